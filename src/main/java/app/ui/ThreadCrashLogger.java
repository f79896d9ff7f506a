/*
 * Shared uncaught-exception handler logging, under EXCEPTION_IN_THREAD, the thread name and the
 * throwable's message, without the stack trace.
 */
package app.ui;

import android.util.Log;

public final class ThreadCrashLogger implements Thread.UncaughtExceptionHandler {
    public static final ThreadCrashLogger INSTANCE = new ThreadCrashLogger();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("EXCEPTION_IN_THREAD", thread.getName() + " : " + throwable.getMessage());
    }

}
