/*
 * Holds one shared scheduled executor, created when the class is first used. It is exposed only
 * through scheduled, which returns the future so callers can cancel a pending task.
 */
package com.talnozo.doctor.util;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工具：延时任务在后台池线程上执行
 */
public class ThreadPoolUtil {

    /**
     * The core size is the processor count but at least 2, for example 8 threads on an 8-core
     * device.
     */
    private static final ScheduledExecutorService SCHEDULED = new ScheduledThreadPoolExecutor(
            Math.max(2, Runtime.getRuntime().availableProcessors()), new ThreadFactory() {
        // Threads are numbered from 1, giving the names bm-pool-1, bm-pool-2 and so on.
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "bm-pool-" + count.getAndIncrement());
            // Pool threads never keep the process alive on their own.
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadPoolUtil() {
    }

    /**
     * 延时执行
     *
     * @param runnable 任务
     * @param delay    延时
     * @param unit     延时单位
     */
    public static ScheduledFuture<?> scheduled(Runnable runnable, long delay, TimeUnit unit) {
        return SCHEDULED.schedule(runnable, delay, unit);
    }
}
