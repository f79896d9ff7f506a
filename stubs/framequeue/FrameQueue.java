package framequeue;

import java.util.ArrayDeque;

/**
 * Stand-in for PhotoMovie's frame queue: the few frames a render has worked out and not yet shown.
 * It keeps at most CAPACITY frames; putting one more drops the oldest.
 */
public class FrameQueue<T> {
    public static final int CAPACITY = 3;
    public final ArrayDeque<T> frames = new ArrayDeque<>();

    public synchronized void put(T frame) {
        if (frames.size() == CAPACITY) {
            frames.removeFirst();
        }
        frames.addLast(frame);
    }

    /** The oldest frame, or null when there is none. */
    public synchronized T take() {
        return frames.pollFirst();
    }

    public synchronized void reset() {
        frames.clear();
    }
}
