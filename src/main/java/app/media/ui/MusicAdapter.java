/*
 * Shows a list of MusicItem rows, each with its name and its uri image loaded center-cropped by
 * Glide. The row at selectedPosition shows a check icon and every other row shows an uncheck icon.
 * Each holder registers a MultiClickListener of kind 0, which moves selectedPosition and refreshes
 * the list. MusicFragment's kind 2 handler sets selectedPosition to -1, which clears every check.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.view.SquareImageView;

import model.MusicItem;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter {
    public final ArrayList<MusicItem> musics;
    public final Context context;
    public final MusicHost host;
    /**
     * Set to 0 in the constructor; -1 means no row is checked.
     */
    public int selectedPosition;

    public interface MusicHost {
    }

    public class MusicHolder extends RecyclerView.ViewHolder {
        // Owning adapter, used by the click handler.
        public final MusicAdapter adapter = MusicAdapter.this;
        public final SquareImageView musicImage;
        public final SquareImageView uncheckedImage;
        public final TextView nameText;

        public MusicHolder(View itemView) {
            super(itemView);
            this.musicImage = (SquareImageView) itemView.findViewById(R.id.imgMusic);
            this.uncheckedImage = (SquareImageView) itemView.findViewById(R.id.imgUnChecked);
            this.nameText = (TextView) itemView.findViewById(R.id.nameMusic);
            // Kind 0 casts target back to MusicHolder, so the holder itself is passed.
            itemView.setOnClickListener(new MultiClickListener(this, 0));
        }
    }

    public MusicAdapter(ArrayList<MusicItem> musics, Context context, MusicHost host) {
        this.musics = musics;
        this.context = context;
        this.host = host;
        this.selectedPosition = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new MusicHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MusicHolder musicHolder = (MusicHolder) holder;
        // Only the check icon differs between branches; both set the name and image, so a reused
        // holder is fully overwritten.
        if (this.selectedPosition == position) {
            musicHolder.nameText.setText(this.musics.get(position).name);
            Glide.with(this.context).load(this.musics.get(position).uri).apply(new RequestOptions().centerCrop()).into(musicHolder.musicImage);
            musicHolder.uncheckedImage.setImageResource(R.drawable.ic_music_check_shape);
            return;
        }
        musicHolder.nameText.setText(this.musics.get(position).name);
        Glide.with(this.context).load(this.musics.get(position).uri).apply(new RequestOptions().centerCrop()).into(musicHolder.musicImage);
        musicHolder.uncheckedImage.setImageResource(R.drawable.ic_music_uncheck_shape);
    }

    @Override
    public int getItemCount() {
        return this.musics.size();
    }
}
