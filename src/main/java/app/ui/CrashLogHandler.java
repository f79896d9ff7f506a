/*
 * Shared uncaught-exception handler that logs only the thread name and the throwable's message,
 * not its stack trace.
 */
package app.ui;

import android.util.Log;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashLogHandler INSTANCE = new CrashLogHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("EXCEPTION_IN_THREAD", thread.getName() + " : " + throwable.getMessage());
    }
}
