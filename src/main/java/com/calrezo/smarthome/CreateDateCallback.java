/*
 * Receives a stored creation date string from a LitePal find, converts it through
 * Time.getUTCTimeStr and then calls server.getMemberMessage with the result on server.myHandler.
 */
package com.calrezo.smarthome;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.utils.Time;

import org.litepal.crud.callback.FindCallback;

class CreateDateCallback implements FindCallback {

    private final CalrezoServer server;

    CreateDateCallback(CalrezoServer server) {
        this.server = server;
    }

    @Override
    public <T> void onFinish(T t) {
        String create_date = (String) t;
        BaseApplication.getLogger().d("create_date:\t" + create_date);
        // An empty or null string leaves this at 0, so getUTCTimeStr(0) is what gets sent.
        long createLong = 0;
        try {
            if (!TextUtils.isEmpty(create_date)) {
                createLong = Long.parseLong(create_date);
            }
            // If parsing throws, this line is skipped and the raw string is passed on unchanged.
            create_date = Time.getUTCTimeStr(createLong);
        } catch (Exception e) {
        }
        BaseApplication.getLogger().d("create_date:\t" + create_date);
        final String finalCreate_date = create_date;
        server.myHandler.post(() -> server.getMemberMessage(finalCreate_date));
    }
}
