/*
 * Saves queued data records on a background thread and reports when the queue drains. The
 * singleton's constructor submits one endless loop to a shared cached thread pool. addData puts
 * records into a static blocking queue, and the loop takes them one at a time. It saves each
 * DataDevice and fires the completion listener, then clears it, whenever the queue is empty after
 * a record. setOnDataExecComplite and the loop share the listener under the instance's lock.
 */
package com.calrezo.baselibrary.utils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.DataDevice;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.litepal.crud.DataSupport;

public class SmartHomeDataUtils {

    private static SmartHomeDataUtils instance;

    private static ExecutorService mExecutor = Executors.newCachedThreadPool();

    /**
     * Static and unbounded, so every caller of addData feeds the same single loop.
     */
    private static BlockingQueue<DataSupport> dataQueue = new LinkedBlockingQueue<>();

    private OnDataExecComplite onDataExecComplite;

    private SmartHomeDataUtils() {
        execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        DataSupport data = dataQueue.take();
                        // Records that are not DataDevice are taken off the queue and dropped
                        // without being saved.
                        if(data != null && data instanceof  DataDevice) {
                            DataDevice dataDevice = (DataDevice) data;
                            dataDevice.save();
                        }

                        // notify once when the queue has been drained
                        if(dataQueue.size() == 0) {
                            OnDataExecComplite listener;
                            // Cleared when fired, so a listener must be set again to hear about
                            // the next drain.
                            synchronized (SmartHomeDataUtils.this) {
                                listener = onDataExecComplite;
                                onDataExecComplite = null;
                            }
                            // Called outside the lock and on the worker thread, so
                            // setOnDataExecComplite on other threads is not held up by the
                            // callback.
                            if (listener != null) {
                                listener.onDataExecComplite();
                            }
                        }
                    } catch (Exception e) {
                        // A failed save is logged and the loop goes on to the next record.
                        BaseApplication.getLogger().e(e);
                    }
                }
            }
        });
    }

    private  static void execute(Runnable runnable) {
        if (!mExecutor.isShutdown()) {
            mExecutor.execute(runnable);
        } else {
            // After shutdown the runnable is dropped and only logged.
            BaseApplication.getLogger().e("thread is shutdown!");
        }
    }

    public interface OnDataExecComplite {
        void onDataExecComplite();
    }

    public synchronized static SmartHomeDataUtils getInstance() {
        if (instance == null) {
            instance = new SmartHomeDataUtils();
        }
        return instance;
    }

    private static void shutdownNow() {
        mExecutor.shutdownNow();
    }

    public void addData(DataSupport data) {
        // Null is ignored, so it can never reach the queue.
        if(data == null) {
            return;
        }
        try{
            dataQueue.put(data);
        }catch (InterruptedException e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Replaces any listener still waiting; a listener set after a drain waits for the next time
     * the queue empties.
     */
    public void setOnDataExecComplite(OnDataExecComplite onDataExecComplite) {
        synchronized (this) {
            this.onDataExecComplite = onDataExecComplite;
        }
    }

}
