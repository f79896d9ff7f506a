/*
 * Lists the video files held in the static MyVideoActivity.videos list. Each row gets a
 * Glide-loaded frame sized from ScreenMetrics, plus share, delete and play listeners built with
 * the row's bind-time position. Because those listeners keep that position, the delete path calls
 * notifyDataSetChanged so every row is rebound with current positions.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.activities.MyVideoActivity;

import screen.ScreenMetrics;

import java.io.File;

public class VideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final VideoHost host;

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView playButton;
        public final ImageView shareButton;
        public final ImageView thumbImage;

        public VideoHolder(View itemView) {
            super(itemView);
            this.thumbImage = (ImageView) itemView.findViewById(R.id.iv_thumb_image);
            this.playButton = (ImageView) itemView.findViewById(R.id.ivPlayButton);
            this.shareButton = (ImageView) itemView.findViewById(R.id.share);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.delete);
        }
    }

    public interface VideoHost {
    }

    public VideoAdapter(Context context, VideoHost host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowvideo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        // Marked non-recyclable, so RecyclerView does not return this holder to its pool for reuse
        // at another position.
        videoHolder.setIsRecyclable(false);
        // The width is half the screen and the height is the screen height divided by 3.5; for
        // example, 1080x1920 gives 540x548 after the int cast.
        videoHolder.thumbImage.getLayoutParams().width = ScreenMetrics.screenWidth / 2;
        videoHolder.thumbImage.getLayoutParams().height = (int) (ScreenMetrics.screenHeight / 3.5d);
        RequestManager requestManager = Glide.with(this.context);
        File file = MyVideoActivity.videos.get(position);
        // Caches on disk but skips the memory cache and the fade-in. ThumbnailLoadListener sets
        // the drawable and reveals the play button itself.
        requestManager.asDrawable().load(file).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().centerCrop()
                .listener(new ThumbnailLoadListener(this, videoHolder)).into(videoHolder.thumbImage);
        videoHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        videoHolder.deleteButton.setOnClickListener(new DeleteDialogListener(this, position));
        videoHolder.itemView.setOnClickListener(new PlayClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return MyVideoActivity.videos.size();
    }
}
