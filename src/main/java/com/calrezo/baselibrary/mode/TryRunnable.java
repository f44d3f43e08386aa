/*
 * Runnable base that calls exec from run and logs any Exception it throws, so the task ends
 * quietly.
 */
package com.calrezo.baselibrary.mode;

import com.calrezo.baselibrary.BaseApplication;

public abstract class TryRunnable implements Runnable {

    @Override
    public void run() {
        try {
            exec();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public abstract void exec();

}
