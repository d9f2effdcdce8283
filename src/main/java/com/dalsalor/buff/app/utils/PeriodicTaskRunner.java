package com.dalsalor.buff.app.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs background work on its own small pool of threads of the given priority: execute for a
 * one-off task, schedule for a task repeated at a fixed rate.
 */
public class PeriodicTaskRunner {
    private final ScheduledThreadPoolExecutor executor;

    public PeriodicTaskRunner(int poolSize, int threadPriority) {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "periodic-task-" + count.incrementAndGet());
            thread.setDaemon(true);
            thread.setPriority(threadPriority);
            return thread;
        };
        executor = new ScheduledThreadPoolExecutor(poolSize, factory);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void schedule(Runnable task, long initialDelay, long period, TimeUnit unit) {
        executor.scheduleAtFixedRate(task, initialDelay, period, unit);
    }
}
