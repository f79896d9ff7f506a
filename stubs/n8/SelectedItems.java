package n8;

import android.content.Context;

import com.gartenia.slideshowmaker_pro.R;

import java.util.ArrayList;

/**
 * Stand-in for the Matisse photo picker's selected item collection: the picked items in order.
 */
public class SelectedItems {
    public final ArrayList<c> items = new ArrayList<>();
    public final Context context;
    public final PickSpec spec;

    public SelectedItems(Context context, PickSpec spec) {
        this.context = context;
        this.spec = spec;
    }

    public boolean i(c item) {
        return items.contains(item);
    }

    public void l(c item) {
        items.remove(item);
    }

    /** Returns why item may not be added (past the most photos one may pick), or null. */
    public b_2 h(c item) {
        if (items.size() < spec.maxSelectable) {
            return null;
        }
        return new b_2(context.getString(R.string.picker_over_max, spec.maxSelectable));
    }

    public void a(c item) {
        items.add(item);
    }

    /** The item's number, from 1. */
    public int d(c item) {
        return items.indexOf(item) + 1;
    }
}
