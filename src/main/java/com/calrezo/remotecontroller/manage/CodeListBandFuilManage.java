package com.calrezo.remotecontroller.manage;

import com.calrezo.remotecontroller.modle.CodeListBandFull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The code sets the IR code server lists for a brand by key, in the order they arrived. Like RcDeviceManage, getCodeListBandFull() refills and
 * returns one shared list, which the screens' adapters hold.
 */
public class CodeListBandFuilManage {
    private static CodeListBandFuilManage instance;
    private static final Map<String, CodeListBandFull> map = new LinkedHashMap<>();
    private static final ArrayList<CodeListBandFull> list = new ArrayList<>();

    public static synchronized CodeListBandFuilManage getInstance() {
        if (instance == null) {
            instance = new CodeListBandFuilManage();
        }
        return instance;
    }

    public synchronized void addCodeListBandFull(CodeListBandFull item) {
        if (item != null) {
            map.put(item.getKey(), item);
        }
    }

    public synchronized void clearCodeListBandFull() {
        map.clear();
    }

    public synchronized ArrayList<CodeListBandFull> getCodeListBandFull() {
        list.clear();
        list.addAll(map.values());
        return list;
    }

    /** The entry of this key, or null. */
    public synchronized CodeListBandFull getCodeListBandFull(String key) {
        return map.get(key);
    }
}
