// Stand-in for the Google measurement service's receiver (not served): a task answers it with a
// Bundle (its value under "r", or the Bundle itself); the caller waits for the answer.
package r4;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class m0_2 {
    private final CountDownLatch answered = new CountDownLatch(1);
    private Bundle bundle;

    /** Called by a task with its answer. */
    public void answer(Bundle bundle) {
        this.bundle = bundle;
        answered.countDown();
    }

    /** Waits up to timeoutMs for the answer: null if none came. */
    public Bundle B(long timeoutMs) {
        try {
            return answered.await(timeoutMs, TimeUnit.MILLISECONDS) ? bundle : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The answer's string, or null. */
    public String C(long timeoutMs) {
        return (String) D(B(timeoutMs), String.class);
    }

    /** The bundle's value ("r") if it is of that type, else null. */
    public static Object D(Bundle bundle, Class<?> type) {
        Object value = bundle == null ? null : bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
