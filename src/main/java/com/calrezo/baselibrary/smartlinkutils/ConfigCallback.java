package com.calrezo.baselibrary.smartlinkutils;

/**
 * 配网回调接口
 */

public interface ConfigCallback {
    /**
     * 配网成功
     * 参数：moduleIP，mac
     */
    public void onConfigSucceed(String moduleIP, String mac);

    /**
     * 配网失败
     */
    public void onErr();
}
