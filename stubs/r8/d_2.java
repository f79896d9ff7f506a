package r8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Stand-in for the Matisse photo picker's preview pager adapter: one page per image of list h.
 */
public class d_2 extends PagerAdapter {
    public final ArrayList<n8.c> h = new ArrayList<>();

    @Override
    public int getCount() {
        return h.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        Glide.with(page).load(h.get(position).path).into(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
