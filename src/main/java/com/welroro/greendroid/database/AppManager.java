/*
 * Keeps one eagerly created instance holding a Handler bound to the main looper. Its extra post
 * overload accepts a Callable.
 */
package com.welroro.greendroid.database;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Holds the main-thread handler that ProfileManager notifies its listener on.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final MainHandler handler = new MainHandler();

    public static AppManager getInstance() {
        return instance;
    }

    public MainHandler getHandler() {
        return handler;
    }

    public static class MainHandler extends Handler {
        MainHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Runs the callable on the main thread and discards its result. A checked exception is
         * rethrown there, wrapped in RuntimeException.
         */
        public boolean post(final Callable<?> task) {
            return post((Runnable) () -> {
                try {
                    task.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }
}
