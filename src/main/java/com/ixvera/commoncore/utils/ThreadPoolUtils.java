/*
 * Runs submitted tasks on one static cached thread pool, which creates threads on demand and
 * reuses idle ones. newInstance returns the same shared object every time.
 */
package com.ixvera.commoncore.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared pool for background work.
 */
public class ThreadPoolUtils {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final ThreadPoolUtils INSTANCE = new ThreadPoolUtils();

    public static ThreadPoolUtils newInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
