/*
 * Debounces repeated taps per instance: check() compares the current wall-clock time with the last
 * accepted tap and records a new time only when the gap exceeds one second.
 */
package com.calrezo.baselibrary.utils;

import com.calrezo.baselibrary.BaseApplication;

import java.util.Calendar;

public class OneClickUtil
{
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private String methodName;

    public OneClickUtil(String methodName)
    {
        super();
        this.methodName = methodName;
    }

    /**
     * 是否为重复点击
     * @return 距上次点击不超过MIN_CLICK_DELAY_TIME时返回true
     */
    public boolean check()
    {
        boolean flag = true;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // 距上次点击超过间隔才视为新的点击
        BaseApplication.getLogger().e( "currentTime:" + currentTime +
                "lastClickTime:" + (currentTime - lastClickTime));

        // Strictly greater: taps at 5000 then 5800 ms give 800, a duplicate, without moving
        // lastClickTime; a gap of exactly 1000 also counts as a duplicate. The initial 0 lets the
        // first call pass.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME)
        {
            flag = false;
            lastClickTime = currentTime;
        }
        return flag;
    }

    public void clearLastClickTime()
    {
        this.lastClickTime = 0;
    }

    public String getMethodName()
    {
        return methodName;
    }
}
