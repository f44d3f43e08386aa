/*
 * Runs submitted Runnables one at a time, in queue order, on a single background thread owned by a
 * lazily created singleton. getIntance builds the instance and starts a worker that loops, taking
 * tasks from a blocking deque and running them. execute appends to the tail, execFrist pushes to
 * the head, and cancelExec removes tasks still waiting. shoutDown stops the loop, interrupts the
 * worker and clears the singleton, so the next getIntance creates a fresh worker.
 */
package com.calrezo.baselibrary.utils;

import com.calrezo.baselibrary.BaseApplication;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public class SingleThreadUtils {

    /**
     * Set true by the worker and false by shoutDown from another thread; volatile so the loop test
     * sees the change.
     */
    private volatile boolean isRunning;

    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private LinkedBlockingDeque<Runnable> runnablesQueue = new LinkedBlockingDeque<>();

    private static SingleThreadUtils intance;
    private SingleThreadUtils() {
    }

    private static synchronized void clearIntance(){
        intance = null;
    }

    public synchronized static SingleThreadUtils getIntance() {
        if(intance == null) {
            intance = new SingleThreadUtils();
            // The worker starts only here, once for each new instance.
            intance.startRun();
        }
        return intance;
    }

    private void startRun() {
         mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                isRunning = true;
                // take blocks while the deque is empty. shutdownNow in shoutDown interrupts it,
                // the exception is logged, and the loop test then ends the loop.
                while (isRunning && !mExecutor.isShutdown()) {
                    try {
                        Runnable take = runnablesQueue.take();
                        take.run();
                    } catch (Exception e) {
                        // Exceptions from a task are caught here, so one failing task does not
                        // stop later ones.
                        BaseApplication.getLogger().e(e);
                    }
                }
            }
        });
    }

    /**
     * Removes only the first equal entry still waiting; a task the worker has already taken keeps
     * running.
     */
    public void cancelExec(Runnable runnable) {
        try{
            runnablesQueue.remove(runnable);
        }catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Empties the caller's list as a side effect.
     */
    public void cancelExec(List<Runnable> runnables) {
        try{
            while (runnables.size() > 0) {
                Runnable runnable = runnables.remove(0);
                cancelExec(runnable);
            }
        }catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * The deque is unbounded, so this does not block; the task runs next, after the one now
     * running.
     */
    public void execFrist(Runnable runnable) {
        try{
            runnablesQueue.putFirst(runnable);
        }catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public void execute(Runnable runnable) {
        try{
            runnablesQueue.put(runnable);
        }catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public void shoutDown() {
        isRunning = false;
        if(mExecutor.isShutdown()) {
            BaseApplication.getLogger().e("thread is shut down");
        }else {
            mExecutor.shutdownNow();
            clearIntance();
        }
    }

}
