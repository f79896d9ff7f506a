package music;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stand-in for PhotoMovie's music player: there is no sound device here, so it only keeps the
 * loaded track and the playing state and position. LoadTask reads a track from a URI.
 */
public class UriLoader {
    public Callback loadCallback;
    public Uri uri;
    public byte[] track;
    public boolean playing;
    public int position;

    public void setTrack(Uri uri, byte[] track) {
        this.uri = uri;
        this.track = track;
        this.position = 0;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    public void seekTo(int ms) {
        position = ms;
    }

    public interface Callback {
        void onLoaded(UriLoader loader, Uri uri, byte[] track);
    }

    /** Reads all bytes of a URI off the main thread and hands them to loadCallback on it. */
    public class LoadTask {
        public final Context context;
        public final Uri uri;

        public LoadTask(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        public void execute() {
            new Thread(() -> {
                byte[] bytes;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    bytes = out.toByteArray();
                } catch (Exception e) {
                    Log.e("UriLoader", "cannot read " + uri, e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    Callback callback = loadCallback;
                    if (callback != null) {
                        callback.onLoaded(UriLoader.this, uri, bytes);
                    }
                });
            }, "LoadTrack").start();
        }
    }
}
