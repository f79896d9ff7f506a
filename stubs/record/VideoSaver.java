package record;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import app.ui.ThreadCrashLogger;
import frame.MovieFrame;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import photomovie.MovieSpec;
import render.MovieRender;
import segment.FrameQueue;

/**
 * Stand-in for PhotoMovie's VideoSaver, the H.264 encoder and MP4 muxer: there is no encoder here.
 * It writes each frame of the movie as the JPEG of the photo the render picked, scaled to width x
 * height, one after another, then the bytes of the music file, then a short text line last, so that
 * the file begins with the movie's first frame, which a thumbnail shows.
 */
public class VideoSaver {
    public final HandlerThread handlerThread;
    public int width;
    public int height;
    public int bitRate;
    public int frameRate;
    public int iFrameInterval;
    public String outputPath;
    public boolean outputConfigured;
    public String musicPath;
    public MovieRender dataSource;

    public VideoSaver(Context context) {
        handlerThread = new HandlerThread("VideoSaver");
        handlerThread.setUncaughtExceptionHandler(ThreadCrashLogger.INSTANCE);
        handlerThread.start();
    }

    /** Records on this thread; on any failure the partial file is deleted. */
    public void startRecord(RecordListener listener) {
        File file = new File(outputPath);
        try {
            write(file, listener);
        } catch (IOException e) {
            file.delete();
            listener.onRecordFinish(false);
            return;
        } finally {
            handlerThread.quitSafely();
        }
        listener.onRecordFinish(true);
    }

    private void write(File file, RecordListener listener) throws IOException {
        MovieSpec spec = dataSource.movieSpec;
        if (width <= 0 || height <= 0) {
            throw new IOException("no frame size " + width + "x" + height);
        }
        for (FrameQueue segment : spec.segments) {
            if (!segment.prepareNow()) {
                throw new IOException("cannot read " + segment.item.path);
            }
        }
        int total = (int) ((long) spec.duration * frameRate / 1000);
        p7.a_2 filter;
        synchronized (dataSource.filterLock) {
            filter = dataSource.filter;
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            dataSource.drawSynchronously = true;
            for (int i = 0; i < total; i++) {
                dataSource.drawFrame((int) ((long) i * 1000 / frameRate));
                MovieFrame frame = dataSource.frameQueue.take();
                Bitmap photo = spec.segments.get(frame.segmentIndex).bitmap;
                Bitmap scaled = Bitmap.createScaledBitmap(photo, width, height, true);
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
                if (scaled != photo) {
                    scaled.recycle();
                }
                listener.onRecordProgress(i + 1, total);
            }
            if (musicPath != null) {
                try (InputStream in = new FileInputStream(musicPath)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            String summary = "frames=" + total + " fps=" + frameRate + " size=" + width + "x" + height
                    + " effect=" + spec.effectIndex + " filter=" + (filter == null ? "none" : filter.name()) + "\n";
            out.write(summary.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface RecordListener {
        void onRecordProgress(int current, int total);

        void onRecordFinish(boolean success);
    }
}
