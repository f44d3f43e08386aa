package com.calrezo.remotecontroller.manage;

import com.calrezo.remotecontroller.modle.SupportedKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The keys of the remote on screen, by key name, in the order they arrived. Like RcDeviceManage,
 * getSupportedKey() refills and returns one shared list.
 */
public class SupportedKeyManage {
    private static SupportedKeyManage instance;
    private static final Map<String, SupportedKey> supportedKeyMap = new LinkedHashMap<>();
    private static final ArrayList<SupportedKey> supportedKeyList = new ArrayList<>();

    public static synchronized SupportedKeyManage getInstance() {
        if (instance == null) {
            instance = new SupportedKeyManage();
        }
        return instance;
    }

    /** Keeps the key under its name, replacing one of that name. */
    public synchronized void addSupportedKey(SupportedKey supportedKey) {
        if (supportedKey != null) {
            supportedKeyMap.put(supportedKey.getKey(), supportedKey);
        }
    }

    public synchronized void removeSupportedKey(SupportedKey supportedKey) {
        if (supportedKey != null) {
            supportedKeyMap.remove(supportedKey.getKey());
        }
    }

    public synchronized void clearSupportedKey() {
        supportedKeyMap.clear();
    }

    /** All keys, in the shared list. */
    public synchronized ArrayList<SupportedKey> getSupportedKey() {
        supportedKeyList.clear();
        supportedKeyList.addAll(supportedKeyMap.values());
        return supportedKeyList;
    }

    /** The key of this name, or null. */
    public synchronized SupportedKey getSupportedKey(String key) {
        return supportedKeyMap.get(key);
    }

    /** The first key with this short label (KeyLabel7), or null. */
    public synchronized SupportedKey getSupportedKey7(String keyLabel7) {
        for (SupportedKey supportedKey : supportedKeyMap.values()) {
            if (keyLabel7 != null && keyLabel7.equals(supportedKey.getKeyLabel7())) {
                return supportedKey;
            }
        }
        return null;
    }

    /** The first key with this key id, or null. */
    public synchronized SupportedKey getSupportedKeyID(String keyId) {
        for (SupportedKey supportedKey : supportedKeyMap.values()) {
            if (keyId != null && keyId.equals(supportedKey.getKeyId())) {
                return supportedKey;
            }
        }
        return null;
    }

    /** The first air-conditioner key that sets exactly this state, or null. */
    public synchronized SupportedKey getSupportedAC(String temp, String fan, String mode, String power, String swing) {
        for (SupportedKey k : supportedKeyMap.values()) {
            if (same(temp, k.getStTemp()) && same(fan, k.getStFan()) && same(mode, k.getStMode())
                    && same(power, k.getStPower()) && same(swing, k.getStSwing())) {
                return k;
            }
        }
        return null;
    }

    private static boolean same(String wanted, String value) {
        return wanted != null && wanted.equals(value);
    }
}
