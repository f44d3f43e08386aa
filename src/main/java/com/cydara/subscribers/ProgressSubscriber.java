/*
 * RxJava observer that passes request results to a SubscriberListener and drives the base-URL
 * failover in the ServiceHub that HttpMethods holds. A result clears the hub's tried paths, and a
 * socket failure marks the current path tried, then calls the retry listener, which should issue
 * the request again. An error whose message is a number goes on as that code. Every terminal event
 * first disposes the stored subscription.
 */
package com.cydara.subscribers;

import android.util.Log;

import com.cydara.http.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.NoSuchAlgorithmException;

/**
 * 对观察者订阅的OnSubscribe做进一步操作，耦合的是SubscriberListener
 */
public class ProgressSubscriber<T> implements Observer<T> {

    private SubscriberListener subscriberListener;
    private Disposable disposable;
    private ProgressHandler handler;
    private OnRetryListener onRetryListener;
    private static final String TAG = "ProgressSubscriber";

    public ProgressSubscriber(SubscriberListener subscriberListener) {
        this.subscriberListener = subscriberListener;
        // The handler is built from the same listener that receives results.
        handler = new ProgressHandler(subscriberListener);
    }

    public void closeSubscriber() {
        // The isDisposed check makes repeat calls do nothing, so onNext followed by onComplete
        // disposes and collects garbage only once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            Log.e("wxy", "is gc");
            System.gc();
        }
    }

    @Override
    public void onComplete() {
        closeSubscriber();
    }

    @Override
    public void onError(Throwable e) {
        closeSubscriber();
        try {
            String errorCode = e.getMessage();
            // Parsing is the test: a message such as "404" reaches the listener as "404", while a
            // null or non-numeric message throws NumberFormatException and lands in the catch
            // below.
            Integer.valueOf(errorCode);
            if (subscriberListener != null) {
                subscriberListener.onError(e.getMessage(), e);
            }
        } catch (Exception er) {
            //请求超时关闭当前请求，使用下一个前置路径，并重新执行
            if (e instanceof SocketException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
                // ConnectException is already a SocketException. The path is marked tried before
                // onRetry so that the retry's getNextPath skips it. The listener gets an error on
                // this branch only when no retry runs.
                HttpMethods.getInstance().getServiceHub().addRunedPath();
                if (onRetryListener != null) {
                    try {
                        onRetryListener.onRetry();
                        return;
                    } catch (Exception c) {
                        Log.e(TAG, "Throwable:__onRetry" + c.toString());
                    }
                }
                if (subscriberListener != null) {
                    subscriberListener.onError("30401003", e);
                }
                return;
            }
            //未知异常不重试
            Log.e(TAG, "Throwable:" + e.toString());
            // Recorded as tried here too, so the next getNextPath skips this path even though no
            // retry is made.
            HttpMethods.getInstance().getServiceHub().addRunedPath();
            if (subscriberListener != null) {
                subscriberListener.onError("30401003", e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // Disposing on the first item means one result per subscription is delivered.
        closeSubscriber();
        // Success ends the round, so the next failure starts over from the full list.
        HttpMethods.getInstance().getServiceHub().clearAllPath();
        if (subscriberListener != null) {
            subscriberListener.onNext(t);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so the terminal events can dispose it.
        disposable = d;
    }

    /**
     * 订阅开始，一般是显示加载框
     */
    public void onSubscriberStart() {
        if (handler != null)
            handler.obtainMessage(1).sendToTarget();
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }


    /**
     * Any exception thrown from onRetry is logged, and the failure is then reported to the
     * listener as if no retry listener were set.
     */
    public interface OnRetryListener {

        void onRetry() throws UnsupportedEncodingException, NoSuchAlgorithmException;

    }
}
