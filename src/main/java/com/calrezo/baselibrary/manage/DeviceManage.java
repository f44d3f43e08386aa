package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.TryRunnable;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

import org.json.JSONObject;

/**
 * The account's Wi-Fi devices (gateways, plugs, sensors, IR controllers...) by MAC, as the cloud
 * lists them and as their reports change them; each is also written to the database.
 */
public class DeviceManage {

    /** The type of the Wi-Fi IR remote controller. */
    public static final int TYPE_RC = 100;
    /** The role the cloud gives the account on a device it owns (0 admin, 1 shared user). */
    public static final String ROLE_OWNER = "0";

    private static DeviceManage instance;

    public static ConcurrentHashMap<String, XlinkDevice> deviceMap = new ConcurrentHashMap<>();

    /** Every device, refreshed whenever a device is added or removed and by getDevices(). */
    public static List<XlinkDevice> listDev = new ArrayList<>();

    /** One thread writes the database, so writes keep their order. */
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public synchronized static DeviceManage getInstance() {
        if (instance == null) {
            instance = new DeviceManage();
        }
        return instance;
    }

    /**
     * Keeps dev under its MAC, replacing the copy kept before, and stores it. A device without
     * its SDK handle gets it back from its JSON form.
     */
    public void addDevice(final XlinkDevice dev) {
        if (dev == null || SmartHomeUtils.isEmptyString(dev.getDeviceMac())) {
            return;
        }
        getXDevice(dev);
        deviceMap.put(dev.getDeviceMac(), dev);
        getDevices();
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                dev.saveOrUpdate("deviceMac = ?", dev.getDeviceMac());
            }
        });
    }

    /** The SDK handle of dev, rebuilt from its JSON form (xDevice) when dev was stored without it. */
    public static XDevice getXDevice(XlinkDevice dev) {
        if (dev.getxLinkDevice() == null && !SmartHomeUtils.isEmptyString(dev.getxDevice())) {
            try {
                dev.setxLinkDevice(XlinkAgent.JsonToDevice(new JSONObject(dev.getxDevice())));
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
        return dev.getxLinkDevice();
    }

    public XlinkDevice getDevice(String mac) {
        return mac == null ? null : deviceMap.get(mac);
    }

    public XlinkDevice getDevice(int deviceId) {
        for (XlinkDevice dev : deviceMap.values()) {
            if (dev.getDeviceId() == deviceId) {
                return dev;
            }
        }
        return null;
    }

    /** Forgets the device and deletes its record. */
    public void removeDevice(final String mac) {
        if (mac == null) {
            return;
        }
        deviceMap.remove(mac);
        getDevices();
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                XlinkDevice.deleteAll(XlinkDevice.class, "deviceMac = ?", mac);
            }
        });
    }

    public synchronized List<XlinkDevice> getDevices() {
        listDev = new ArrayList<>(deviceMap.values());
        return listDev;
    }

    /** roomId "0" gives every device, "1" those in no room, any other those of that room. */
    public synchronized List<XlinkDevice> getDevices(String roomId) {
        List<XlinkDevice> list = new ArrayList<>();
        for (XlinkDevice dev : deviceMap.values()) {
            boolean noRoom = SmartHomeUtils.isEmptyString(dev.getRoomID());
            if ("0".equals(roomId) || ("1".equals(roomId) && noRoom) || (!noRoom && dev.getRoomID().equals(roomId))) {
                list.add(dev);
            }
        }
        return list;
    }

    public synchronized List<XlinkDevice> getRcDevices() {
        List<XlinkDevice> list = new ArrayList<>();
        for (XlinkDevice dev : deviceMap.values()) {
            if (dev.getDeviceType() == TYPE_RC) {
                list.add(dev);
            }
        }
        return list;
    }

    /** The devices the account owns (not those shared with it). */
    public synchronized List<XlinkDevice> getOwnerDevices() {
        List<XlinkDevice> list = new ArrayList<>();
        for (XlinkDevice dev : deviceMap.values()) {
            if (ROLE_OWNER.equals(dev.getRole())) {
                list.add(dev);
            }
        }
        return list;
    }
}
