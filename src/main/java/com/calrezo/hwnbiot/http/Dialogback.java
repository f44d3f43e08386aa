/*
 * Abstract JSON callback whose constructor keeps nothing of its Context and whose start and finish
 * hooks are empty.
 */
package com.calrezo.hwnbiot.http;

import android.content.Context;

import com.lzy.okgo.request.base.Request;

public abstract class Dialogback<T> extends JsonCallback<T> {

    protected Dialogback(Context context) {

    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onFinish() {
    }
}
