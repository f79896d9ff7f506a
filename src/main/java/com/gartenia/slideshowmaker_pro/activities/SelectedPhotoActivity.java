/*
 * Gathers photos for a new movie in a horizontal list backed by photos. Picker results are
 * appended in onActivityResult, a drag manager wraps PhotoAdapter for reordering, and Next passes
 * the paths in list order to MovieActivity. photos is shared by reference with PhotoAdapter, so
 * every change must be followed by a notify on the wrapped adapter.
 */
package com.gartenia.slideshowmaker_pro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartenia.slideshowmaker_pro.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import java.util.ArrayList;

import app.media.ui.PhotoAdapter;
import app.ui.BaseAppActivity;
import app.ui.SelectedPhotoBinder;
import model.PhotoItem;

/**
 * Chooses the photos of a new movie: adds them from the picker, previews, removes and reorders
 * them (long press drags one to another place), then goes on to MovieActivity.
 */
public class SelectedPhotoActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Tags the picker request so that onActivityResult can recognise its answer.
     */
    public static final int REQUEST_PICK = 1;

    /**
     * This is the same instance PhotoAdapter is given, so additions here appear after
     * notifyDataSetChanged.
     */
    public ArrayList<PhotoItem> photos = new ArrayList<>();
    public PhotoItem selectedPhoto;
    public ImageView previewImage;
    // The adapter the list shows: PhotoAdapter wrapped by the drag manager.
    public RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_photo);
        previewImage = (ImageView) findViewById(R.id.preview_image);

        RecyclerView list = (RecyclerView) findViewById(R.id.photo_list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerViewDragDropManager dragManager = new RecyclerViewDragDropManager();
        // Drags start only on a long press, never on a move, so a plain swipe still scrolls the
        // list.
        dragManager.setInitiateOnLongPress(true);
        dragManager.setInitiateOnMove(false);
        // SelectedPhotoBinder lets PhotoAdapter's rows call back into this activity.
        PhotoAdapter photoAdapter = new PhotoAdapter(photos, this, new SelectedPhotoBinder(this));
        // The drag manager needs stable ids.
        photoAdapter.setHasStableIds(true);
        adapter = dragManager.createWrappedAdapter(photoAdapter);
        list.setAdapter(adapter);
        dragManager.attachRecyclerView(list);

        findViewById(R.id.bt_add_photos).setOnClickListener(this);
        findViewById(R.id.bt_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_photos:
                startActivityForResult(new Intent(this, q8.a_2.class), REQUEST_PICK);
                return;
            case R.id.bt_next:
                // With no photos, Next only shows a toast and stays on this screen.
                if (photos.isEmpty()) {
                    Toast.makeText(this, R.string.photo_none, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The photos' paths, in the list's order.
                ArrayList<String> paths = new ArrayList<>();
                for (PhotoItem photo : photos) {
                    paths.add(photo.path);
                }
                Intent intent = new Intent(this, MovieActivity.class);
                // The paths are sent under the PHOTO key, in the order of photos.
                intent.putStringArrayListExtra("PHOTO", paths);
                startActivity(intent);
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker hands back the chosen paths.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            // New picks are appended after the existing ones. Picking the same file twice adds two
            // items, each with its own id.
            for (String path : data.getStringArrayListExtra(q8.a_2.EXTRA_RESULT_SELECTION_PATH)) {
                photos.add(new PhotoItem(path));
            }
            // Called on the wrapped adapter, which is the one the list actually holds.
            adapter.notifyDataSetChanged();
        }
    }
}
