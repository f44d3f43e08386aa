/*
 * Emitter base whose onError silently drops errors; subclasses implement the rest.
 */
package com.calrezo.baselibrary.utils;

import io.reactivex.ObservableEmitter;

public abstract class SimpleSubscriber<T> implements ObservableEmitter<T> {
    @Override
    public void onError(Throwable e) {

    }
}
