package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.TryRunnable;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The rooms of the current home, cached by objectId and mirrored to LitePal. The single-thread
 * executor applies database writes in call order.
 */
public class RoomManage {

    private static RoomManage instance;
    public static ConcurrentHashMap<String, Room> homeMap = new ConcurrentHashMap<String, Room>();
    public static ArrayList<Room> listHome = new ArrayList<Room>();

    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static synchronized RoomManage getInstance() {
        if (instance == null) {
            instance = new RoomManage();
        }
        return instance;
    }

    /** Caches the room and writes it to its row (found by objectId), or a new one. */
    public void addHome(final Room room) {
        if (room == null || room.getObjectId() == null) {
            return;
        }
        homeMap.put(room.getObjectId(), room);
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                boolean isSuccess = room.saveOrUpdate("objectId = ?", room.getObjectId());
                BaseApplication.getLogger().i("更新房间：" + isSuccess + "\n" + room.getObjectId());
            }
        });
    }

    public Room getHome(String id) {
        if (id == null) {
            return null;
        }
        return homeMap.get(id);
    }

    /**
     * Refills and returns the shared static list, so a list held by a caller changes on the next
     * call.
     */
    public synchronized ArrayList<Room> getHome() {
        listHome.clear();
        for (Map.Entry<String, Room> entry : homeMap.entrySet()) {
            listHome.add(entry.getValue());
        }
        return listHome;
    }

    /** Forgets the room and deletes its row. */
    public void removeHome(final String objectId) {
        if (objectId == null) {
            return;
        }
        homeMap.remove(objectId);
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                int r = DataSupport.deleteAll(Room.class, "objectId = ?", objectId);
                BaseApplication.getLogger().i("删除房间：" + r);
            }
        });
    }

    /** Forgets every room of the cache and deletes their rows (a new home, or signing out). */
    public synchronized void clearHome() {
        homeMap.clear();
        listHome.clear();
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                DataSupport.deleteAll(Room.class);
            }
        });
    }
}
