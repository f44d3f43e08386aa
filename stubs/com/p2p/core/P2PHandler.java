// Stands in for the P2P camera SDK's command entry (com.p2p.core.P2PHandler, not served): each command
// goes to the simulated camera it names (stubs com.p2p.core.sim), which answers as a camera does through
// the ISetting listener given to p2pInit, on the main thread: first the acknowledgement (9997 taken,
// 9999 wrong password, 9998 no such camera), then the answer. A camera reached by its address on its own
// AP network (an id that is the last part of an address) is the one offering its AP network. p2pConnect
// stands in for the camera account's sign-in (a sign-in service, not rebuilt): it signs any account in.
// getFriendStatus answers the cameras' online states at once, through vRetGetFriendStatus.
package com.p2p.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.p2p.core.P2PInterface.ISetting;
import com.p2p.core.sim.SimulatedCamera;
import com.p2p.core.sim.SimulatedCameras;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

public class P2PHandler {
    public static final int ACK_OK = 9997;
    public static final int ACK_PWD_ERROR = 9999;
    public static final int ACK_NET_ERROR = 9998;

    private static P2PHandler instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger msgId = new AtomicInteger(1000);
    private ISetting setting;
    private String recordPath;

    public static synchronized P2PHandler getInstance() {
        if (instance == null) {
            instance = new P2PHandler();
        }
        return instance;
    }

    public void p2pInit(Context context, ISetting setting) {
        this.setting = setting;
    }

    /** Signs the camera account in to the P2P service (a sign-in service, not rebuilt): any account, "0" being none. */
    public boolean p2pConnect(String account) {
        return account != null && !account.equals("0");
    }

    /** The cameras' states in one answer: 1 (online) for a simulated camera not waiting in AP mode, else 0; its type, else 0. */
    public void getFriendStatus(String[] contactIds) {
        final int[] status = new int[contactIds.length];
        final int[] types = new int[contactIds.length];
        for (int i = 0; i < contactIds.length; i++) {
            SimulatedCamera camera = SimulatedCameras.get(contactIds[i]);
            status[i] = camera != null && !camera.apMode ? 1 : 0;
            types[i] = camera != null ? camera.type : 0;
        }
        answer(0, () -> setting.vRetGetFriendStatus(contactIds.length, contactIds, status, types, true));
    }

    /** The form of a password the cameras take: a short number as it is, else a number made from its MD5. */
    public String EntryPassword(String password) {
        if (password == null) {
            return "0";
        }
        if (password.matches("\\d{1,9}") && !password.startsWith("0")) {
            return password;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            long value = ByteBuffer.wrap(md5).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0x7fffffffL;
            return String.valueOf(value);
        } catch (Exception e) {
            return "0";
        }
    }

    /** The camera a command reaches, or null. */
    SimulatedCamera camera(String contactId, int ip) {
        SimulatedCamera camera = SimulatedCameras.get(contactId);
        if (camera == null && ip != 0) {
            for (SimulatedCamera c : SimulatedCameras.all()) {
                if (c.apMode) {
                    return c;
                }
            }
        }
        return camera;
    }

    /** The acknowledgement of a command to the camera with this password. */
    int ack(SimulatedCamera camera, String password) {
        if (camera == null) {
            return ACK_NET_ERROR;
        }
        return EntryPassword(camera.userPassword).equals(password) ? ACK_OK : ACK_PWD_ERROR;
    }

    private void answer(long delay, Runnable r) {
        if (setting != null) {
            main.postDelayed(r, delay);
        }
    }

    public void checkDeviceUpdate(String contactId, String password, int ip) {
        final SimulatedCamera camera = camera(contactId, ip);
        final int ack = ack(camera, password);
        final int id = msgId.incrementAndGet();
        answer(0, () -> setting.ACK_vRetCheckDeviceUpdate(id, ack));
        if (ack == ACK_OK) {
            final int result = camera.newFirmware != null ? 1 : 54;
            answer(10, () -> setting.vRetCheckDeviceUpdate(contactId, result, camera.firmware,
                    camera.newFirmware != null ? camera.newFirmware : camera.firmware));
        }
    }

    /** The camera takes its newer firmware: progress 1 with the percent, then 65 when done (or 0 with none to take). */
    public void doDeviceUpdate(String contactId, String password, int ip) {
        final SimulatedCamera camera = camera(contactId, ip);
        final int ack = ack(camera, password);
        final int id = msgId.incrementAndGet();
        answer(0, () -> setting.ACK_vRetDoDeviceUpdate(id, ack));
        if (ack != ACK_OK) {
            return;
        }
        if (camera.newFirmware == null) {
            answer(10, () -> setting.vRetDoDeviceUpdate(contactId, 0, 0));
            return;
        }
        for (int p = 25; p < 100; p += 25) {
            final int percent = p;
            answer(p * 4, () -> setting.vRetDoDeviceUpdate(contactId, 1, percent));
        }
        answer(500, () -> {
            camera.firmware = camera.newFirmware;
            camera.newFirmware = null;
            setting.vRetDoDeviceUpdate(contactId, 65, 100);
        });
    }

    /** The camera goes back to offering its AP network. */
    public void setApRestart(String contactId, String password, int type, int ip) {
        final SimulatedCamera camera = camera(contactId, ip);
        final int id = msgId.incrementAndGet();
        final int ack = camera == null ? ACK_NET_ERROR : ACK_OK;
        answer(0, () -> setting.ACK_vRetSetApStart(contactId, id, ack));
        if (camera != null) {
            answer(10, () -> {
                camera.apMode = true;
                setting.vRetSetApStart(contactId, 0);
            });
        }
    }

    /** The camera on its AP network is told the Wi-Fi network to join (answer byte 1: 0 done). */
    public void setApStaWifiInfo(String contactId, String password, String ssid, String wifiPwd, int type, int ip) {
        final SimulatedCamera camera = camera(contactId, ip);
        final int ack = ack(camera, password);
        final int id = msgId.incrementAndGet();
        answer(0, () -> setting.ACK_vRetSetApStaWifiInfo(contactId, id, ack));
        if (ack == ACK_OK) {
            answer(10, () -> {
                setting.vRetSetApStaWifiInfo(contactId, new byte[]{0, 0});
                SimulatedCameras.joinWifi(camera, ssid, wifiPwd, null);
            });
        }
    }

    /** Whether the camera on its AP network was given a Wi-Fi network (answer byte 1: 0, then an int, 1 when it was). */
    public void getApIsWifiSetting(String contactId, String password, int ip) {
        final SimulatedCamera camera = camera(contactId, ip);
        final int ack = ack(camera, password);
        final int id = msgId.incrementAndGet();
        answer(0, () -> setting.ACK_vRetGetApIsWifiSetting(contactId, id, ack));
        if (ack == ACK_OK) {
            byte[] data = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) 0).put((byte) 0).putInt(camera.wifiName != null ? 1 : 0).array();
            answer(10, () -> setting.vRetGetApIsWifiSetting(contactId, data));
        }
    }

    public void getNpcSettings(String contactId, String password, int ip) {
        final SimulatedCamera camera = camera(contactId, ip);
        final int ack = ack(camera, password);
        final int id = msgId.incrementAndGet();
        answer(0, () -> setting.ACK_vRetGetNpcSettings(contactId, id, ack));
        if (ack == ACK_OK) {
            int[] ids = new int[camera.npcSettings.size()];
            int[] values = new int[ids.length];
            int i = 0;
            for (java.util.Map.Entry<Integer, Integer> e : camera.npcSettings.entrySet()) {
                ids[i] = e.getKey();
                values[i++] = e.getValue();
            }
            answer(10, () -> setting.vRetNPCSettings(Integer.parseInt(camera.id), ids.length, ids, values));
        }
    }

    /** Records what the monitor shows into path (here the placeholder frame); false when it can't be written. */
    public boolean starRecoding(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(MediaPlayer.placeholderFrame());
        } catch (IOException e) {
            return false;
        }
        recordPath = path;
        return true;
    }

    /** 1 when a recording was ended, 0 when none was going on. */
    public int stopRecoding() {
        if (recordPath == null) {
            return 0;
        }
        recordPath = null;
        return 1;
    }

    /** Calls the camera for its video: the listener hears it ready, or refused (reason 0 wrong password, 1 not reached). */
    public void call(String contactId, String password, int ip, CallListener listener) {
        final SimulatedCamera camera = camera(contactId, ip);
        final int ack = ack(camera, password);
        main.postDelayed(() -> {
            if (ack == ACK_OK) {
                listener.onReady(camera.type);
            } else {
                listener.onReject(ack == ACK_PWD_ERROR ? 0 : 1);
            }
        }, 10);
    }

    /** Starts (true) or ends the talk to the camera's speaker. */
    public void setSpeak(String contactId, boolean speak) {
        SimulatedCamera camera = SimulatedCameras.get(contactId);
        if (camera != null) {
            camera.speaking = speak;
        }
    }

    public interface CallListener {
        void onReady(int deviceType);

        void onReject(int reason);
    }
}
