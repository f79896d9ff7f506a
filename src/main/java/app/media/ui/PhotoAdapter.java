/*
 * Runs the draggable photo strip on top of the advrecyclerview draggable support. It shows each
 * PhotoItem's file path as a Glide thumbnail, reports the item id as the row id and reorders its
 * list in onMoveItem. Row taps go to PhotoClickListener and taps on the close area go to
 * RemoveClickListener; both get the holder, so they read the position at click time.
 */
package app.media.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.PhotoHost;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.view.SquareImageView;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import model.PhotoItem;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter implements DraggableItemAdapter<PhotoAdapter.PhotoHolder> {
    /**
     * Kept by reference, so onMoveItem reorders the same list object the caller passed in.
     */
    public final ArrayList<PhotoItem> photos;
    public final Context context;
    public final PhotoHost host;

    public static class PhotoHolder extends AbstractDraggableItemViewHolder {
        public final SquareImageView photoImage;

        public PhotoHolder(View itemView) {
            super(itemView);
            photoImage = (SquareImageView) itemView.findViewById(R.id.imgViewPhoto);
        }
    }

    public PhotoAdapter(ArrayList<PhotoItem> photos, Context context, PhotoHost host) {
        this.photos = photos;
        this.context = context;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);
        PhotoHolder holder = new PhotoHolder(v);
        // Listeners are attached once per created holder rather than on every bind.
        v.setOnClickListener(new PhotoClickListener(this, holder));
        v.findViewById(R.id.item_photo_close_container).setOnClickListener(new RemoveClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Builds a file URI from the stored path; thumbnail(0.1f) shows a tenth-size copy first.
        Glide.with(this.context).load(Uri.fromFile(new File(this.photos.get(position).path))).apply(new RequestOptions()).thumbnail(0.1f).into(((PhotoHolder) holder).photoImage);
    }

    @Override
    public void onMoveItem(int i, int i2) {
        // Removes the element at i, then inserts it at i2 in the shortened list. For example,
        // [A,B,C,D] with onMoveItem(0,2) becomes [B,C,A,D].
        this.photos.add(i2, this.photos.remove(i));
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public long getItemId(int i) {
        // Returns the photo's id rather than its position, so the id stays with the photo when it
        // moves.
        return this.photos.get(i).id;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(PhotoHolder holder, int i) {
        // null sets no range limit, so a row may be dragged anywhere in the list.
        return null;
    }

    @Override
    public void onItemDragFinished(int i, int i2, boolean z) {
    }

    @Override
    public void onItemDragStarted(int i) {
    }

    @Override
    public boolean onCheckCanStartDrag(PhotoHolder holder, int i, int i2, int i3) {
        // Any row may start a drag from any touch point, and onCheckCanDrop lets it drop at any
        // position.
        return true;
    }

    @Override
    public boolean onCheckCanDrop(int i, int i2) {
        return true;
    }
}
