/*
 * Reads and writes MemberMessage rows through LitePal's DataSupport on one background thread. A
 * single single-thread executor runs every task, so queued saves, queries and read-marking run one
 * at a time, in the order they were submitted. A query queued after a save therefore sees that
 * save. Results come back through Callback on the executor thread, not the caller's thread.
 * Queries and updates are limited to the current user id taken from BaseApplication.
 */
package com.calrezo.baselibrary.manage;

import android.content.ContentValues;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.MemberMessage;
import com.calrezo.baselibrary.mode.TryRunnable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.crud.DataSupport;

public class MemberMessageManage {

    private static MemberMessageManage instance = null;
    /**
     * Shared by every method here; the ordering between calls relies on it having a single thread.
     */
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private MemberMessageManage() {
    }

    public static MemberMessageManage getInstance() {
        if (instance == null) {
            instance = new MemberMessageManage();
        }
        return instance;
    }

    public interface Callback {
        void callback(List<MemberMessage> messageList);
    }

    /**
     * Lets callers queue their own work behind pending database tasks.
     */
    public void execute(Runnable command) {
        mExecutor.execute(command);
    }

    /**
     * Pages through messages sent to or from memberID, newest first by create_date. For example,
     * offset 20 with limit 20 returns the 21st to 40th newest.
     */
    public void getMemberMessages(final String memberID, final int offset, final int limit, final Callback callback) {

        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                List<MemberMessage> messageList;
                messageList = DataSupport.where("user_id=? and (from=? or to=?)", BaseApplication.getMyApplication().getUserInfo().getId() + "", memberID, memberID)
                        .offset(offset)
                        .limit(limit)
                        .order("create_date desc")
                        .find(MemberMessage.class);
                // Invoked on the executor thread after the query finishes.
                callback.callback(messageList);
            }
        });

    }

    public void saveMemberMessage(final MemberMessage mMessage) {
        if (mMessage == null)
            return;
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                mMessage.save();
            }
        });
    }

    public void saveMemberMessages(final List<MemberMessage> list) {
        // A null list is ignored; the rows are written later on the executor, so this call returns
        // before the save completes.
        if (list == null)
            return;
        mExecutor.execute(new TryRunnable(){
            @Override
            public void exec() {
                DataSupport.saveAll(list);
            }
        });
    }

    /**
     * Sets is_read to 1 on every message between the current user and memberID, in either
     * direction, then logs how many rows changed.
     */
    public void setMemberMessagesRead(final String memberID) {

        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                ContentValues values = new ContentValues();
                values.put("is_read", 1);
                int updateLines = DataSupport.updateAll(MemberMessage.class, values, "user_id=? and (from=? or to=?)",
                        BaseApplication.getMyApplication().getUserInfo().getId() + "", memberID, memberID);
                BaseApplication.getLogger().i("updateLines:" + updateLines);
            }
        });
    }

}
