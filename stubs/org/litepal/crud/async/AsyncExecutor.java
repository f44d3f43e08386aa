// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: runs one database
// task on its own thread and hands the result to the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public abstract class AsyncExecutor<R> {

    private static Handler handler;
    private R result;
    private boolean done;
    private Runnable pending;

    protected AsyncExecutor(final Callable<R> task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                R r = null;
                try {
                    r = task.call();
                } catch (Exception e) {
                    android.util.Log.e("LitePal", "async task failed", e);
                }
                Runnable p;
                synchronized (AsyncExecutor.this) {
                    result = r;
                    done = true;
                    p = pending;
                }
                if (p != null) {
                    mainHandler().post(p);
                }
            }
        }).start();
    }

    private static synchronized Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Hands the result to the callback on the main thread once the task is done. */
    protected void deliver(final Deliverer<R> deliverer) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                deliverer.deliver(result);
            }
        };
        synchronized (this) {
            if (!done) {
                pending = r;
                return;
            }
        }
        mainHandler().post(r);
    }

    protected interface Deliverer<R> {
        void deliver(R result);
    }
}
