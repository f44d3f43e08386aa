/*
 * HTTP result callback that does nothing on success or on error, so a request can be sent without
 * handling its response.
 */
package com.calrezo.smarthome;

import com.calrezo.baselibrary.http.HttpManage;

import org.apache.http.Header;

class EmptyResultCallback extends HttpManage.ResultCallback<String> {

    @Override
    public void onSuccess(int statusCode, String response) {

    }

    @Override
    public void onError(Header[] headers, HttpManage.Error error) {

    }

}
