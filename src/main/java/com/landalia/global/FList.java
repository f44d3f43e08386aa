/*
 * Keeps one shared, in-memory copy of the signed-in account's cameras, read from DataManager, and
 * a separate list of AP-mode cameras near the phone. Every getInstance call runs load, which reads
 * the list again only when the account id or the application object has changed. Changes made
 * through insert and update are written to the database and then broadcast as
 * "com.calrezo.refresh.contants" to this app only. The AP search hands its results to apHandler on
 * the main thread: message 20 adds one camera to a buffer, and message 19 swaps that buffer in as
 * the visible list.
 */
package com.landalia.global;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.IpUtil;
import com.landalia.P2PConnect;
import com.landalia.data.Contact;
import com.landalia.data.DataManager;
import com.landalia.entity.LocalDevice;
import com.landalia.utils.WifiUtils;
import com.p2p.core.P2PHandler;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The account's cameras (kept in DataManager under NpcCommon.mThreeNum) and the cameras near the
 * phone that offer their own AP network ("ap868" devices, found by searchApDevice).
 */
public class FList {
    /**
     * Created lazily inside the synchronized getInstance, which also guards load.
     */
    private static FList instance;
    private final List<Contact> contacts = new ArrayList<>();
    private final List<LocalDevice> apDevices = new ArrayList<>();
    /**
     * Fills up during a search and is moved into apDevices only when the search ends, so readers
     * never see a half-filled list.
     */
    private final List<LocalDevice> foundApDevices = new ArrayList<>();
    /**
     * Holds the account id and the application identity that the contacts list was last read for;
     * it is null until the first load.
     */
    private String loadedFor;
    private boolean isConnectApWifi;

    public static synchronized FList getInstance() {
        if (instance == null) {
            instance = new FList();
        }
        instance.load();
        return instance;
    }

    /** Joins the camera service and reads the signed-in account's cameras when the account (or the app) changed. */
    private void load() {
        P2PConnect.init(BaseApplication.getMyApplication());
        // Adding the application's identity hash makes a new application object force a reload
        // even when the account id is unchanged, for example account "0" gives "0@<hash>".
        String key = NpcCommon.mThreeNum + "@" + System.identityHashCode(BaseApplication.getMyApplication());
        if (!key.equals(loadedFor)) {
            loadedFor = key;
            contacts.clear();
            contacts.addAll(DataManager.findContactByActiveUser(BaseApplication.getMyApplication(), NpcCommon.mThreeNum));
            // AP devices found under the previous account or application are dropped along with
            // its cameras.
            apDevices.clear();
        }
    }

    public int size() {
        return contacts.size();
    }

    public Contact get(int position) {
        // Returns null instead of throwing for a position outside the list, such as -1 or size().
        return position >= 0 && position < contacts.size() ? contacts.get(position) : null;
    }

    /** The camera with this id, or null. */
    public Contact isContact(String contactId) {
        // A linear search that returns the first match. Entries with a null id are skipped, and a
        // null argument never matches.
        for (Contact contact : contacts) {
            if (contact.contactId != null && contact.contactId.equals(contactId)) {
                return contact;
            }
        }
        return null;
    }

    /** The id of the camera whose local address ends in ip (the form a camera on the LAN answers with); ip itself when none. */
    public String getIdfromIp(String ip) {
        for (Contact contact : contacts) {
            if (contact.ipadressAddress != null && String.valueOf(IpUtil.getIPCDeviceIp(contact.ipadressAddress)).equals(ip)) {
                return contact.contactId;
            }
        }
        // Falls back to the input, so callers get back either an id or the same ip string.
        return ip;
    }

    public void insert(Contact contact) {
        if (contact.activeUser == null) {
            contact.activeUser = NpcCommon.mThreeNum;
        }
        DataManager.insertContact(BaseApplication.getMyApplication(), contact);
        contacts.add(contact);
        // Asks the P2P service for the new camera's online status as soon as it is added.
        P2PHandler.getInstance().getFriendStatus(new String[]{contact.contactId});
        sendRefresh();
    }

    public void update(Contact contact) {
        if (contact.activeUser == null) {
            contact.activeUser = NpcCommon.mThreeNum;
        }
        // Only the stored row is rewritten and the list is left as it is, so the contact passed in
        // must be the object held in the list for the cached copy to match; sycnRoomDevice and
        // setDeviceType get it through isContact.
        DataManager.updateContact(BaseApplication.getMyApplication(), contact);
        sendRefresh();
    }

    /** Keeps the room a camera was put in (a room's device id is "GWIPC" + the camera's id). */
    public void sycnRoomDevice(String contactId, String roomId, String objectId) {
        Contact contact = isContact(contactId);
        if (contact != null) {
            contact.roomID = roomId;
            update(contact);
        }
    }

    public void setDefenceState(String contactId, int state) {
        Contact contact = isContact(contactId);
        if (contact != null) {
            // Sets the field in memory only: nothing is written to the database and no refresh is
            // broadcast.
            contact.defenceState = state;
        }
    }

    public void setDeviceType(String contactId, int type, int subType) {
        Contact contact = isContact(contactId);
        if (contact != null) {
            contact.contactType = type;
            contact.subType = subType;
            update(contact);
        }
    }

    public void setUpdate(String contactId, int result, String curVersion, String upVersion) {
        Contact contact = isContact(contactId);
        if (contact != null) {
            // These fields are also changed in memory only, with no database write and no
            // broadcast.
            contact.Update = result;
            contact.cur_version = curVersion;
            contact.up_version = upVersion;
        }
    }

    /** The cameras' online states (and types) as the P2P service reports them. */
    public void frushContact(int count, String[] contactIds, int[] status, int[] types) {
        // The loop stops at whichever is smaller, count or contactIds.length; status and types
        // must be at least that long. For example, count 3 with two ids runs indices 0 and 1 only.
        for (int i = 0; i < count && i < contactIds.length; i++) {
            Contact contact = isContact(contactIds[i]);
            if (contact != null) {
                contact.onLineState = status[i];
                contact.contactType = types[i];
            }
        }
        sendRefresh();
    }

    /**
     * Does the same as the four-argument form, but also copies the sub type and defence state;
     * idProperty and requestResult are not read.
     */
    public void frushContact(int count, String[] contactIds, int[] idProperty, int[] status, int[] types,
                             int[] subTypes, int[] defenceStates, byte requestResult) {
        for (int i = 0; i < count && i < contactIds.length; i++) {
            Contact contact = isContact(contactIds[i]);
            if (contact != null) {
                contact.onLineState = status[i];
                contact.contactType = types[i];
                contact.subType = subTypes[i];
                contact.defenceState = defenceStates[i];
            }
        }
        sendRefresh();
    }

    private void sendRefresh() {
        // setPackage limits the broadcast to receivers inside this app.
        Intent intent = new Intent("com.calrezo.refresh.contants");
        intent.setPackage(BaseApplication.getMyApplication().getPackageName());
        BaseApplication.getMyApplication().sendBroadcast(intent);
    }

    public void setIsConnectApWifi(boolean isConnectApWifi) {
        this.isConnectApWifi = isConnectApWifi;
    }

    public int getAp868DeviceListSize() {
        return apDevices.size();
    }

    public LocalDevice getAp868DeviceByPosition(int position) {
        return position >= 0 && position < apDevices.size() ? apDevices.get(position) : null;
    }

    public void deleteApDevice(String contactId) {
        // Walks backwards so that removing an entry does not shift entries not yet checked; every
        // entry with that id is removed.
        for (int i = apDevices.size() - 1; i >= 0; i--) {
            if (apDevices.get(i).contactId.equals(contactId)) {
                apDevices.remove(i);
            }
        }
    }

    /**
     * Looks for cameras offering their AP network among the Wi-Fi networks the phone sees; the list
     * is replaced when the search ends, and "com.calrezo.AP_SEARCH_END" tells it.
     */
    public void searchApDevice() {
        // The handler must be set before the search starts so that WifiUtils can report each
        // camera it finds and the end of the search.
        WifiUtils.getInstance().setHandler(apHandler);
        WifiUtils.getInstance().getAPmodeDevice();
    }

    /**
     * Bound to the main looper, so handleMessage, and with it every change to foundApDevices and
     * apDevices from a search, runs on the main thread.
     */
    private final Handler apHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 20) {
                Bundle data = msg.getData();
                LocalDevice device = new LocalDevice();
                device.contactId = data.getString("id");
                device.name = data.getString("name");
                device.address = (InetAddress) data.getSerializable("address");
                device.flag = data.getInt("flag");
                device.type = data.getInt("type");
                device.isEncrypt = data.getBoolean("isEncrypt");
                foundApDevices.add(device);
            } else if (msg.what == 19) {
                apDevices.clear();
                apDevices.addAll(foundApDevices);
                foundApDevices.clear();
                Intent intent = new Intent("com.calrezo.AP_SEARCH_END");
                intent.setPackage(BaseApplication.getMyApplication().getPackageName());
                BaseApplication.getMyApplication().sendBroadcast(intent);
            }
        }
    };
}
