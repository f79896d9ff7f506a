package app.media.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.PhotoHost;

import com.bumptech.glide.Glide;
import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.view.SquareImageView;

import model.PhotoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for chosen photos. Row listeners are attached once per holder and read the position from
 * the holder at click time, not from a captured index.
 */
public class PhotoAdapter extends RecyclerView.Adapter implements k7.d_2 {
    public final ArrayList<PhotoItem> photos;
    public final Context context;
    public final PhotoHost host;

    public static class PhotoHolder extends l7.a_2 {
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
        // Attached here rather than in bind, so each holder gets one listener for its lifetime.
        v.setOnClickListener(new PhotoClickListener(this, holder));
        v.findViewById(R.id.item_photo_close_container).setOnClickListener(new RemoveClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Glide.with(this.context).load(Uri.fromFile(new File(this.photos.get(position).path))).a(new f3.f_2()).G(0.1f).into(((PhotoHolder) holder).photoImage);
    }

    @Override
    public void c(int i, int i2) {
        // Removes the element at i, then inserts it at i2 in the shortened list. For example,
        // [A,B,C,D] with c(0,2) becomes [B,C,A,D].
        this.photos.add(i2, this.photos.remove(i));
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public long getItemId(int i) {
        // The id comes from PhotoItem.id, so it follows the photo across moves rather than its
        // index.
        return this.photos.get(i).id;
    }

    @Override
    public k7.i_2 h(RecyclerView.ViewHolder holder, int i) {
        return null;
    }

    @Override
    public void l(int i, int i2, boolean z) {
    }

    @Override
    public void m(int i) {
    }

    @Override
    public boolean j(RecyclerView.ViewHolder holder, int i, int i2, int i3) {
        // Returns true for every argument.
        return true;
    }
}
