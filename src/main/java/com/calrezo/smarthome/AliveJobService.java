/*
 * Runs as a scheduled job that checks whether the app's package is alive and brings it back if it
 * is not. onStartJob records the service in a static field and hands the JobParameters to
 * mHandler. The handler asks SystemUtils for the process state and posts the result back onto the
 * same handler. When the app is not alive it launches MainActivity and, if the CalrezoServer
 * service is not running, starts it and may log back in to the Xlink cloud. Each path ends by
 * calling jobFinished.
 */
package com.calrezo.smarthome;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.activity.MainActivity;
import com.calrezo.smarthome.utilt.SystemUtils;
import com.orhanobut.hawk.Hawk;

import io.xlink.wifi.sdk.XlinkAgent;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {
    private static final String TAG = "KeepAliveService";
    /**
     * What onStopJob removes, so a job that is stopped before it is handled drops its pending
     * message.
     */
    private static final int MESSAGE_ID_TASK = 0x01;

    /**
     * Set by onStartJob; volatile so other threads see the write.
     */
    private static volatile Service mKeepAliveService;

    /**
     * Reports only that onStartJob has stored an instance; nothing shown resets the field to null.
     */
    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }

    /**
     * Built with no Looper argument, so it is tied to the thread that creates the service; the
     * posted Runnable below runs on that same thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            final JobParameters args = (JobParameters) msg.obj;
            SystemUtils.isAPPALive(getApplicationContext(), Constant.PACKAGE_NAME
                    , new SystemUtils.GetAPPAliveCallBack() {
                        @Override
                        public void onCallBack(final boolean isAlive) {
                            //通过一个runnable，将功能派给主线程执行
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    if(!isAlive){
                                        Intent intent = new Intent(AliveJobService.this.getApplicationContext(), MainActivity.class);
                                        // NEW_TASK is required when starting an activity from a
                                        // Service context.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                        //判断服务是否在运行
                                        boolean serviceRunning = SmartHomeUtils.isServiceRunning(getApplicationContext(),
                                                BaseApplication.getMyApplication().getPackageName() + ".CalrezoServer");
                                        if (serviceRunning) {
                                            BaseApplication.getLogger().d("海曼服务正在运行");
                                        } else {
                                            BaseApplication.getLogger().d("海曼服务不在运行");
                                            startCustomService();
                                        }

                                    }
                                    // Reached whether or not the app was alive; false tells the
                                    // scheduler not to reschedule this run.
                                    jobFinished(args, false);
                                }
                            });
                        }
                    });
            // Marks the message as handled; the job is still pending until jobFinished runs.
            return true;
        }
    });

    private void startCustomService() {
        Class serviceClass = null;
        try {
            // The service class is resolved by name from the application's package name plus
            // ".CalrezoServer", so it depends on where that class lives.
            serviceClass = Class.forName(BaseApplication.getMyApplication().getPackageName() + ".CalrezoServer");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        startService(new Intent(this, serviceClass));
        // Reconnects only when there is a network connection and both credentials have been stored
        // under "appId" and "authKey" in Hawk.
        if (XlinkUtils.isConnected(BaseApplication.getMyApplication()) && Hawk.contains("appId") && Hawk.contains("authKey")) {

            BaseApplication.getLogger().d("服务不在连接了。现在正在重连..........");
            int appId = (int) Hawk.get("appId");
            String authKey = (String) Hawk.get("authKey");
            XlinkAgent.getInstance().start();
            XlinkAgent.getInstance().login(appId, authKey);
        }
    }

    @Override
    public boolean onStartJob(JobParameters args) {

        mKeepAliveService = this;
        Message m = Message.obtain(mHandler, MESSAGE_ID_TASK, args);
        mHandler.sendMessage(m);

        // True keeps the job open while the handler works; jobFinished ends it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to retry a job that was stopped.
        mHandler.removeMessages(MESSAGE_ID_TASK);
        return false;
    }
}
