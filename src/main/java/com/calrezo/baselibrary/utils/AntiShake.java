/*
 * Debounces repeated actions in two ways. The shared instance keeps one OneClickUtil per key and
 * delegates the decision to it; the key is a tag's toString() or, without a tag, a calling
 * method's name read from the stack. The static isFastDoubleClick instead uses one global
 * timestamp with a 500 ms window.
 */
package com.calrezo.baselibrary.utils;

import java.util.ArrayList;
import java.util.List;

public class AntiShake {
    private static AntiShake instance;

    /**
     * Created lazily on first call; the constructor is public, so separate instances with their
     * own lists can also exist.
     */
    public static AntiShake getInstance() {
        if(instance == null) {
            instance = new AntiShake();
        }
        return instance;
    }

    private List<OneClickUtil> utils;

    public AntiShake() {
        utils = new ArrayList<>();
    }

    public boolean check() {
        // Index 1 of a fresh Throwable's stack is the method that called check(), so each calling
        // method gets its own key.
        return check(new Throwable().getStackTrace()[1].getMethodName());
    }

    public boolean check(Object tag) {
        String methodName;

        methodName = tag == null ? Thread.currentThread().getStackTrace()[2].getMethodName() : tag.toString();

        // Linear search by key; on a miss a new OneClickUtil is registered so later calls with the
        // same key reuse it.
        for (OneClickUtil util : utils) {
            if(util.getMethodName().equals(methodName)) {
                return util.check();
            }
        }

        OneClickUtil util = new OneClickUtil(methodName);

        utils.add(util);

        return util.check();
    }

    public void clearCheck(Object tag) {
        String methodName;

        methodName = tag == null ? Thread.currentThread().getStackTrace()[2].getMethodName() : tag.toString();

        for (OneClickUtil util : utils) {
            if(util.getMethodName().equals(methodName)) {
                util.clearLastClickTime();
            }
        }

        OneClickUtil util = new OneClickUtil(methodName);

        utils.add(util);
    }



    private static long lastClickTime;
    //防止短时间内重复点击按钮
    public static boolean isFastDoubleClick() {
        boolean flag = true;
        long currentClickTime=System.currentTimeMillis();
        long elapsedTime=(currentClickTime-lastClickTime);
        // Example: a click at 1000 ms followed by one at 1300 ms gives 300, so the second returns
        // true and lastClickTime stays 1000; a click at 1600 ms then gives 600, returns false and
        // becomes the new reference.
        if(0< elapsedTime &&elapsedTime<500)
            return flag;
        lastClickTime=currentClickTime;
        flag=false;
        return flag;
    }
}
