package com.calrezo.smarthome;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.TryRunnable;

import org.litepal.crud.DataSupport;

/**
 * Saves the server's pending datalist through LitePal. It sets the refresh and message-task flags,
 * empties the list, and sends message 5 to server.mHandler when any devices are listed.
 */
class SaveDataTask extends TryRunnable {

    private final CalrezoServer server;

    SaveDataTask(CalrezoServer server) {
        this.server = server;
    }

    @Override
    public void exec() {
        DataSupport.saveAll(server.datalist);
        server.isRefreshMessage = true;
        server.isMessageTask = true;
        // Cleared only after saveAll, so the same rows are not saved again on the next run.
        server.datalist.clear();
        // isMessageTask was just set to true, so only the device count decides whether message 5
        // is sent.
        if (DeviceManage.listDev.size() > 0 && server.isMessageTask) {
            server.mHandler.sendEmptyMessage(5);
        }
    }
}
