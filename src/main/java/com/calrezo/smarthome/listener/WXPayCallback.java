/*
 * Receives a payment result as one integer error code through onResp.
 */
package com.calrezo.smarthome.listener;

/**
 * 微信支付 回调
 */

public interface WXPayCallback {

    void onResp(int errCode);
}
