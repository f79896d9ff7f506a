/*
 * Builds a horizontal RecyclerView of seven transition choices. Each choice is a TransferItem of a
 * preview drawable, a localized label and an integer code, and the items go to a TransferAdapter
 * together with a MyVideoErrorListener tied to this fragment.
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

import app.media.ui.TransferAdapter;
import listeners.MyVideoErrorListener;
import model.TransferItem;

import java.util.ArrayList;

public class TransferFragment extends Fragment {
    public RecyclerView recycler;
    public TransferCallback listener;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedBundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_movie_transfer, container, false);
        this.recycler = (RecyclerView) inflate.findViewById(R.id.recyclerTransfer);
        // Declares that item changes do not alter the RecyclerView's own size, so it can skip
        // remeasuring itself on adapter updates.
        this.recycler.setHasFixedSize(true);
        this.recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Items appear in list order, so the integer codes run 8, 5, 4, 6, 7, 2, 3 from left to
        // right. Reordering these lines reorders the strip without changing any item's code.
        ArrayList<TransferItem> list = new ArrayList();
        list.add(new TransferItem(R.drawable.gradient_transfer, getString(R.string.str_gradient), 8));
        list.add(new TransferItem(R.drawable.window_transfer, getString(R.string.str_window), 5));
        list.add(new TransferItem(R.drawable.tranlastion_transfer, getString(R.string.str_tranlation), 4));
        list.add(new TransferItem(R.drawable.leftright_transfer, getString(R.string.str_leftright), 6));
        list.add(new TransferItem(R.drawable.up_down_transfer, getString(R.string.str_updown), 7));
        list.add(new TransferItem(R.drawable.thaw_transfer, getString(R.string.str_thaw), 2));
        list.add(new TransferItem(R.drawable.scale_transfer, getString(R.string.str_scale), 3));
        this.recycler.setAdapter(new TransferAdapter(list, getContext(), new MyVideoErrorListener(this, 6)));
        return inflate;
    }

    public interface TransferCallback {
    }
}
