package app.tasks

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

/**
 * A worker's foreground step: once [future] (the work's own future) is still live, the worker's
 * foreground info is chained to the result (DispatchRunnable, action 0).
 */
class WorkManagerTask(val future: SettableFuture<Void>, val worker: ListenableWorker)
