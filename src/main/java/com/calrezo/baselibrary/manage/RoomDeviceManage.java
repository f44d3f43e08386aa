/*
 * Caches RoomDevice records, which tie a device and subdevice to a room, in static maps, and
 * persists them with LitePal on a single-thread executor so database work stays off the calling
 * thread. homeMap is keyed by objectId; roomDevicesMap is keyed by "deviceId-subdeviceId" and lets
 * syncSubDeviceRoom fill in a SubDevice's room. Adds and updates write both maps first, then queue
 * saveOrUpdate matched on objectId; removeHome(RoomDevice) also queues a delete, while
 * removeHome(String) changes memory only.
 */
package com.calrezo.baselibrary.manage;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.RoomDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.TryRunnable;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.crud.DataSupport;

public class RoomDeviceManage {
	private static RoomDeviceManage instance;
	/**
	 * Keyed by objectId and static, so every caller shares the same cache.
	 */
	public static ConcurrentHashMap<String, RoomDevice> homeMap = new ConcurrentHashMap<String, RoomDevice>();
	
	//key- device_id-subdevice_id
	public static ConcurrentHashMap<String, RoomDevice> roomDevicesMap = new ConcurrentHashMap<String, RoomDevice>();
	public static ArrayList<RoomDevice> listHome = new ArrayList<RoomDevice>();
	
	/**
	 * One worker thread means saves and deletes for a record reach the database in call order.
	 */
	private ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	public static synchronized RoomDeviceManage getInstance() {
		if (instance == null) {
			instance = new RoomDeviceManage();
		}
		return instance;
	}
	public void addHome(final RoomDevice  roomDevice) {
		if (roomDevice == null) {
			return;
		}
		
		// Records without an objectId are ignored, since both the map key and the database match
		// use it.
		if(roomDevice.getObjectId() == null){
		    return;
		}
		
		// Index for syncSubDeviceRoom, filled only when both ids are present. updateHome puts the
		// new record in it, and the remove methods take the record out of it.
		if(!TextUtils.isEmpty(roomDevice.getDevice_id()) && !TextUtils.isEmpty(roomDevice.getSubdevice_id())){
		    roomDevicesMap.put(roomDevice.getDevice_id() + "-" + roomDevice.getSubdevice_id(), roomDevice);
		}
		homeMap.put(roomDevice.getObjectId(), roomDevice);
		
		mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                boolean isSuccess = roomDevice.saveOrUpdate("objectId = ?", roomDevice.getObjectId());
                BaseApplication.getLogger().i("更新房间设备：" + isSuccess + "\n" + roomDevice.getObjectId());
            }
        });
	}
	public RoomDevice getHome(String id) {
		if(id == null){
		    return null;
		}
		return homeMap.get(id);
	}
	/**
	 * Refills and returns the shared static listHome, so a later call changes a list an earlier
	 * caller still holds; order follows map iteration, not insertion.
	 */
	public synchronized ArrayList<RoomDevice> getHome() {
		listHome.clear();
		for (Map.Entry<String, RoomDevice> entry : homeMap.entrySet()) {
			listHome.add(entry.getValue());
		}
		return listHome;
	}
	public void removeHome(final RoomDevice roomDevice) {
		if (roomDevice == null) {
			return;
		}
		if(roomDevice.getObjectId() == null){
		    return;
		}

		homeMap.remove(roomDevice.getObjectId());
		// The key is built as in addHome, e.g. device "A1" and subdevice "05" give "A1-05".
		roomDevicesMap.remove(roomDevice.getDevice_id() + "-" + roomDevice.getSubdevice_id());
		
		mExecutor.execute(new TryRunnable() {
			@Override
			public void exec() {
				int r = DataSupport.deleteAll(RoomDevice.class,
						"objectId = ?", roomDevice.getObjectId());
				BaseApplication.getLogger().i("删除房间设备：" + r);
				
			};
		});
	}
	
	/**
	 * Drops the record from both maps without queueing a database delete.
	 */
	public void removeHome(String objectId) {
	    if(objectId == null){
	        return;
	    }
	    
	    RoomDevice roomDevice = homeMap.remove(objectId);
	    if(roomDevice != null){
	        roomDevicesMap.remove(roomDevice.getDevice_id() + "-" + roomDevice.getSubdevice_id());
	    }
	}
	
	/**根据zigbee设备信息同步SubDevice中的房间ID号
	 * @param device
	 * @return
	 */
	public SubDevice syncSubDeviceRoom(SubDevice device){
		if(device == null){
			return device;
		}
		
		// An existing room id is kept; the lookup only fills a blank one. Device MAC "A1" and
		// Zigbee MAC "05" give the key "A1-05", matching a RoomDevice with device_id "A1" and
		// subdevice_id "05".
		if(TextUtils.isEmpty(device.getRoomID())){
			RoomDevice roomDevice = roomDevicesMap.get(device.getDeviceMac() + "-" + device.getZigbeeMac());
			if(roomDevice != null){
				device.setRoomID(roomDevice.getRoom_id());
				device.setRoomDeviceId(roomDevice.getObjectId());
			}
		}
		
		return device;
	}
	
	public void updateHome(final RoomDevice roomDevice) {
	    if(roomDevice == null){
	        return;
	    }
	    if(roomDevice.getObjectId() == null){
            return;
        }
	    
	    homeMap.remove(roomDevice.getObjectId());
	    // The record replaces whatever homeMap held under its objectId.
	    homeMap.put(roomDevice.getObjectId(), roomDevice);
	    if(!TextUtils.isEmpty(roomDevice.getDevice_id()) && !TextUtils.isEmpty(roomDevice.getSubdevice_id())){
	        roomDevicesMap.put(roomDevice.getDevice_id() + "-" + roomDevice.getSubdevice_id(), roomDevice);
	    }
	    
	    mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                boolean isSuccess = roomDevice.saveOrUpdate("objectId = ?", roomDevice.getObjectId());
                BaseApplication.getLogger().i("更新房间设备：" + isSuccess + "\n" + roomDevice.getObjectId());
            }
        });
	}
}
