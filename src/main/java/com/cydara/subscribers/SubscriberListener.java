package com.cydara.subscribers;

/** What a request's caller hears: the start, the answer, or an error code. */
public abstract class SubscriberListener<T> {

    public void onStart() {
    }

    public abstract void onNext(T t);

    public abstract void onError(String error_code, Throwable throwable);
}
