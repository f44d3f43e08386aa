package com.calrezo.smarthome;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindCallback;

/**
 * Receives the stored createDate from a LitePal find and starts a message query on the server. An
 * empty value queries with "$gte" from that date straight away. Otherwise the minimum createDate
 * of the current user's DataDevice rows replaces it, and the query uses "$lt", meaning messages
 * older than anything stored.
 */
class QueryCreateDateCallback implements FindCallback {

    private final CalrezoServer server;

    QueryCreateDateCallback(CalrezoServer server) {
        this.server = server;
    }

    @Override
    public <T> void onFinish(T t) {

        server.createDate = (String) t;
        BaseApplication.getLogger().i("createDate:\t" + server.createDate);
        // On this branch getMessage runs on the callback's own thread with no handler post.
        if (SmartHomeUtils.isEmptyString(server.createDate)) {
            server.queryCreate = "$gte";
            server.getMessage(server.createDate, server.isStart, server.queryCreate, "desc");
        } else {
            // The database query runs on the single worker thread, and getMessage is then posted
            // to server.mHandler.
            SingleThreadUtils.getIntance().execute(() -> {
                // With no logged-in user nothing is queried and no fetch starts.
                if (BaseApplication.getMyApplication().getUserInfo() == null) {
                    return;
                }
                // Overwrites the value just received with the earliest date among this user's
                // rows, compared as a string.
                server.createDate = DataSupport.where("userid = ?", BaseApplication.getMyApplication().getUserInfo().getId() + "").min(DataDevice.class, "createDate", String.class);
                BaseApplication.getLogger().i("createDate:\t" + server.createDate);
                server.queryCreate = "$lt";
                server.mHandler.post(() -> server.getMessage(server.createDate, server.isStart, server.queryCreate, "desc"));
            });
        }
    }
}
