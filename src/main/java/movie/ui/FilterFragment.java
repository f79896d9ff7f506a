/*
 * Shows filter choices as a horizontal strip. Each onCreateView inflates the layout, builds ten
 * FilterItems with localized names and type codes 0 to 9, and gives them to FilterAdapter. The
 * adapter's host is a kind 7 MyVideoErrorListener wrapping this fragment, which is the route by
 * which a choice comes back here.
 */
package movie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartenia.slideshowmaker_pro.R;

import app.media.ui.FilterAdapter;
import listeners.MyVideoErrorListener;
import model.FilterItem;

import java.util.ArrayList;

/**
 * Horizontal list of filter choices, built fresh on each inflate. Choices reach callback.
 */
public class FilterFragment extends Fragment {
    /**
     * Not assigned in this class, so it stays null until set from outside.
     */
    public FilterCallback callback;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedBundle) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_movie_filter, container, false);
        RecyclerView recycler = (RecyclerView) inflate.findViewById(R.id.recyclerFilter);
        // A fixed size tells the list that its own size does not change with the adapter's
        // contents, which saves layout passes.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The third argument is the filter's type code: 0 no filter, 1 to 9 the filters that the
        // filter click handler builds for them.
        ArrayList<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(R.drawable.filter_none, getString(R.string.filter_none), 0));
        list.add(new FilterItem(R.drawable.filter_gray, getString(R.string.filter_gray), 1));
        list.add(new FilterItem(R.drawable.filter_sepia, getString(R.string.filter_sepia), 2));
        list.add(new FilterItem(R.drawable.filter_invert, getString(R.string.filter_invert), 3));
        list.add(new FilterItem(R.drawable.filter_blur, getString(R.string.filter_blur), 4));
        list.add(new FilterItem(R.drawable.filter_tone1, getString(R.string.filter_tone1), 5));
        list.add(new FilterItem(R.drawable.filter_tone2, getString(R.string.filter_tone2), 6));
        list.add(new FilterItem(R.drawable.filter_tone3, getString(R.string.filter_tone3), 7));
        list.add(new FilterItem(R.drawable.filter_tone4, getString(R.string.filter_tone4), 8));
        list.add(new FilterItem(R.drawable.filter_tone5, getString(R.string.filter_tone5), 9));
        // A fresh list on each call means the names are reread from resources every time the view
        // is made.
        recycler.setAdapter(new FilterAdapter(list, getContext(), new MyVideoErrorListener(this, 7)));
        return inflate;
    }

    public interface FilterCallback {
    }
}
