package record;

import android.os.Handler;
import segment.FrameQueue;

/**
 * Stand-in for PhotoMovie's encoder start-up: once the first segment is prepared, it starts the
 * saver's recording on the saver's thread (through handler). The segment is the one it listens to.
 */
public class FrameEncoder implements FrameQueue.PrepareListener {
    public final VideoSaver saver;
    public final Handler handler;
    public final VideoSaver.RecordListener listener;

    public FrameEncoder(VideoSaver saver, FrameQueue segment, Handler handler,
                        VideoSaver.RecordListener listener) {
        this.saver = saver;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onPrepared(FrameQueue segment, boolean success) {
        if (success) {
            handler.post(() -> saver.startRecord(listener));
        } else {
            saver.handlerThread.quitSafely();
            listener.onRecordFinish(false);
        }
    }
}
