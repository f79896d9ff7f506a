package segment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import model.PhotoItem;

/**
 * Stand-in for PhotoMovie's photo segment: one photo of the movie, how long it lasts, and its
 * decoded Bitmap once prepared.
 */
public class FrameQueue {
    public final PhotoItem item;
    public final int duration;
    public volatile Bitmap bitmap;
    public PrepareListener prepareListener;

    public FrameQueue(PhotoItem item, int duration) {
        this.item = item;
        this.duration = duration;
    }

    /** Decodes the photo on a background thread, then tells prepareListener. */
    public void prepare() {
        new Thread(() -> {
            boolean success = prepareNow();
            PrepareListener listener = prepareListener;
            if (listener != null) {
                listener.onPrepared(this, success);
            }
        }, "PrepareSegment").start();
    }

    /** Decodes the photo on this thread, once; false when it can't be read. */
    public boolean prepareNow() {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(item.path);
        }
        return bitmap != null;
    }

    public interface PrepareListener {
        void onPrepared(FrameQueue segment, boolean success);
    }
}
