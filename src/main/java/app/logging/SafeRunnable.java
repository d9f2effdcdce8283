/*
 * Runs task.b() and sends any thrown Exception's stack trace to FileLogger.logThrowable instead of
 * letting it leave run; Errors still propagate.
 */
package app.logging;

import androidx.appcompat.widget.g_2;

public final class SafeRunnable implements Runnable {
    public final g_2 task;

    public SafeRunnable(g_2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.b();
        } catch (Exception exception) {
            FileLogger.logThrowable(exception);
        }

    }
}
