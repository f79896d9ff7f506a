/*
 * Builds the music tab: a horizontal list of nine bundled tracks, plus a device row whose clicks
 * go to MultiClickListener with this fragment and the code 2. Each list entry pairs a track title
 * from string resources with one shared drawable Uri. The adapter's host is a
 * NewProjectErrorListener wrapping this fragment, which is how the list reaches back to it.
 * previewImage and adapter are set only in onCreateView, so they stay null until the view exists.
 */
package movie.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartenia.slideshowmaker_pro.R;

import app.media.ui.MultiClickListener;
import app.media.ui.MusicAdapter;
import model.MusicItem;
import newproject.NewProjectErrorListener;

import java.util.ArrayList;

/**
 * The bundled tracks, in MovieActivity.selectMusic's order, and a row that picks audio from the
 * device. Choices reach callback.
 */
public class MusicFragment extends Fragment {
    /**
     * Not assigned anywhere in this class, so it stays null unless the host sets it.
     */
    public MusicCallback callback;
    // The device row's check mark: set when the device row opens the picker, cleared when a bundled
    // track is picked.
    public ImageView previewImage;
    public MusicAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedBundle) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_movie_music, container, false);
        this.previewImage = (ImageView) inflate.findViewById(R.id.imgDeviceChecked);
        inflate.findViewById(R.id.layoutDevice).setOnClickListener(new MultiClickListener(this, 2));
        RecyclerView recycler = (RecyclerView) inflate.findViewById(R.id.recyclerMusic);
        // This list is built once in this method and never changes length, so RecyclerView can
        // skip re-measuring itself when items change.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Row i plays track i of selectMusic, so the order must stay as it is. Every row shows the
        // same picture.
        Uri picture = Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/music_row");
        ArrayList<MusicItem> list = new ArrayList<>();
        list.add(new MusicItem(getString(R.string.music_love), picture));
        list.add(new MusicItem(getString(R.string.music_friend), picture));
        list.add(new MusicItem(getString(R.string.music_christmas), picture));
        list.add(new MusicItem(getString(R.string.music_positive), picture));
        list.add(new MusicItem(getString(R.string.music_movie), picture));
        list.add(new MusicItem(getString(R.string.music_beach), picture));
        list.add(new MusicItem(getString(R.string.music_summer), picture));
        list.add(new MusicItem(getString(R.string.music_travel), picture));
        list.add(new MusicItem(getString(R.string.music_happy), picture));
        // The wrapper is built from this fragment, so here its fragment field holds a
        // MusicFragment rather than a MainActivity.
        this.adapter = new MusicAdapter(list, getContext(), new NewProjectErrorListener(this));
        recycler.setAdapter(this.adapter);
        return inflate;
    }

    public interface MusicCallback {
    }
}
