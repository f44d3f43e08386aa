/*
 * Keeps the device cloud session and the app's device state running in the background. onCreate
 * starts a work thread and the XlinkAgent, logs in with the stored credentials and registers
 * netListener; onStartCommand then lists and connects the account's devices and queues message
 * fetches. Data a device sends reaches deviceData through netListener, which updates the device,
 * sub-device, scene and link managers and broadcasts to the screens. A reported state starts
 * getMessage, whose new messages collect in datalist and are stored by SaveDataTask. All database
 * work here is queued on the single executor thread, so tasks run one at a time in the order they
 * were queued.
 */
package com.calrezo.smarthome;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceIconManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.MemberMessageManage;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.DeviceSS;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.MemberMessage;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.TryRunnable;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.watch.WatchesBloodpressure;
import com.calrezo.baselibrary.mode.watch.WatchesHeartrate;
import com.calrezo.baselibrary.mode.watch.WatchesLocation;
import com.calrezo.baselibrary.mode.watch.WatchesPushData;
import com.calrezo.baselibrary.mode.watch.WatchesStep;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.gas.json.GasJson;
import com.calrezo.wifimetrtingplugin.json.WifiMetrtingPluginJson;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.push.PushService;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;
import io.xlink.wifi.sdk.listener.XlinkNetListener;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * The app's background service. It signs in to the device cloud, keeps the account's devices in
 * DeviceManage (and the gateways' sub-devices in SubDeviceManage) up to date from what the
 * devices report, tells the screens through broadcasts, and fetches the account's messages.
 */
public class CalrezoServer extends Service {

    /** Sent after a batch of messages was stored (SaveDataTask). */
    static final int MSG_MESSAGES_SAVED = 5;
    /**
     * Scheduling again under the same job id replaces the earlier job, so repeated start calls
     * leave a single periodic job.
     */
    private static final int ALIVE_JOB_ID = 1;

    /**
     * Holds messages found to be new but not yet stored; getMessage fills it on the executor
     * thread and hands it on to SaveDataTask through this service.
     */
    final List<DataDevice> datalist = new ArrayList<>();
    /**
     * mHandler reads and clears this flag, so a refresh gets one change broadcast however many
     * batches are stored; volatile makes a write from another thread visible to the main thread.
     */
    volatile boolean isRefreshMessage;
    volatile boolean isMessageTask;
    /**
     * Every getMessage call overwrites this with its isStart argument; the fetches here pass the
     * current value back in, so it changes only when a caller passes a different one.
     */
    volatile boolean isStart = true;
    volatile String createDate;
    volatile String queryCreate;

    /**
     * A single thread, so the check for an already kept message and the store that follows cannot
     * interleave with another fetch's store or with a watch push's save.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Its looper backs myHandler; onDestroy quits it.
     */
    private HandlerThread workThread;
    /** Runs the message fetches off the main thread. */
    Handler myHandler;

    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread sends to
     * it; loadDevices also hands this handler to SmartHomeUtils.subscribeToDevice.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both must hold: a saved batch sends nothing unless a refresh asked for it, and the
            // flag is cleared first so later batches send no more.
            if (msg.what == MSG_MESSAGES_SAVED && isRefreshMessage) {
                isRefreshMessage = false;
                sendBroadcast(new Intent(".new_message_state_change"));
            }
        }
    };

    private final XlinkNetListener netListener = new XlinkNetListener() {
        @Override
        public void onRecvPipeData(XDevice xDevice, byte[] data) {
            // Devices are matched by MAC; data from a device that is not in DeviceManage is
            // dropped.
            XlinkDevice device = DeviceManage.getInstance().getDevice(xDevice.getMacAddress());
            if (device != null) {
                // The payload is JSON text, decoded as UTF-8 before deviceData parses it.
                deviceData(device, new String(data, StandardCharsets.UTF_8));
            }
        }

        @Override
        public void onDeviceStateChanged(XDevice xDevice, boolean online) {
            XlinkDevice device = DeviceManage.getInstance().getDevice(xDevice.getMacAddress());
            if (device != null) {
                // 1 means online and 0 offline, on the same scale connect uses, where 2 means a
                // direct connection.
                device.setDeviceState(online ? 1 : 0);
                // The device is put back so DeviceManage holds the new state before the screens
                // are told.
                DeviceManage.getInstance().addDevice(device);
                broadcast("data_xlinkdevice", device.getDeviceMac(), null, null);
            }
        }
    };

    /**
     * Starts the service (it stays running until stopped) and schedules AliveJobService, which
     * starts the app again when it is gone.
     */
    public static void start(Context context) {
        // The service is started before the job is scheduled; without a JobScheduler the service
        // still runs, only without the periodic job.
        context.startService(new Intent(context, CalrezoServer.class));
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            // The period is 15 * 60 * 1000 = 900000 ms, fifteen minutes.
            scheduler.schedule(new JobInfo.Builder(ALIVE_JOB_ID, new ComponentName(context, AliveJobService.class))
                    .setPeriodic(15 * 60 * 1000L).build());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        workThread = new HandlerThread("CalrezoServer");
        workThread.start();
        myHandler = new Handler(workThread.getLooper());
        XlinkAgent agent = XlinkAgent.getInstance();
        agent.start();
        // Login needs both stored values; when either is missing, the agent runs without logging
        // in.
        if (Hawk.isBuilt() && Hawk.contains("appId") && Hawk.contains("authKey")) {
            agent.login((int) Hawk.get("appId"), (String) Hawk.get("authKey"));
        }
        // Added after start and login, and removed first in onDestroy.
        agent.addXlinkListener(netListener);
        // Push is registered only once the NB cloud user id is known.
        if (!SmartHomeUtils.isEmptyString(HmHttpManage.getUserId())) {
            registerPush();
        }
    }

    /** Registers with the push service and hands its token to the NB cloud, which pushes the watches' data through it. */
    private void registerPush() {
        String token = PushService.register(new PushService.Receiver() {
            @Override
            public void onMessage(final String content) {
                // Pushed content is handled on the executor, so its parsing and saving leave the
                // push thread and queue behind any message store.
                executor.execute(new TryRunnable() {
                    @Override
                    public void exec() {
                        watchData(content);
                    }
                });
            }
        });
        // The token is kept for later requests and sent along with the package name; a successful
        // reply needs no action.
        HmHttpManage.setTpushToken(token);
        HmHttpManage.getInstance().onRegisterXG(getPackageName(), token, new Dialogback<Object>(this) {
            @Override
            public void onSuccess(Response<Object> response) {
            }
        });
    }

    /**
     * A watch's pushed data (WatchesPushData): its steps, heart rates, blood pressures and places
     * are kept for the signed-in user, with the date parts of their createtime (seconds) that the
     * charts group by.
     */
    void watchData(String content) {
        // Needs a signed-in user: the id from getUserInfo() is copied onto the data and then onto
        // every dated row and place.
        WatchesPushData data = Convert.fromJson(content, WatchesPushData.class);
        data.setUserid(BaseApplication.getMyApplication().getUserInfo().getId() + "");
        // Rows of all four kinds go into one list and are written by a single saveAll call at the
        // end.
        List<DataSupport> rows = new ArrayList<>();
        // list() turns a missing array into an empty one, so a push that carries only some kinds
        // still stores those.
        for (WatchesStep step : list(data.getStep())) {
            String[] d = dateParts(step.getCreatetime());
            step.setYear(d[0]);
            step.setMonth(d[1]);
            step.setDay(d[2]);
            step.setHH(d[3]);
            step.setMm(d[4]);
            step.setSs(d[5]);
            step.setUserid(data.getUserid());
            rows.add(step);
        }
        for (WatchesHeartrate rate : list(data.getHeartrate())) {
            String[] d = dateParts(rate.getCreatetime());
            rate.setYear(d[0]);
            rate.setMonth(d[1]);
            rate.setDay(d[2]);
            rate.setHH(d[3]);
            rate.setMm(d[4]);
            rate.setSs(d[5]);
            rate.setUserid(data.getUserid());
            rows.add(rate);
        }
        for (WatchesBloodpressure pressure : list(data.getBloodpressure())) {
            String[] d = dateParts(pressure.getCreatetime());
            pressure.setYear(d[0]);
            pressure.setMonth(d[1]);
            pressure.setDay(d[2]);
            pressure.setHH(d[3]);
            pressure.setMm(d[4]);
            pressure.setSs(d[5]);
            pressure.setUserid(data.getUserid());
            rows.add(pressure);
        }
        // Places are stored with only the user id and no date parts.
        for (WatchesLocation location : list(data.getLocation())) {
            location.setUserid(data.getUserid());
            rows.add(location);
        }
        DataSupport.saveAll(rows);
    }

    private static <T> List<T> list(List<T> list) {
        // Returns the argument itself when it is not null, so the caller iterates the pushed
        // objects directly.
        return list == null ? new ArrayList<T>() : list;
    }

    /** yyyy, MM, dd, HH, mm, ss of a time in seconds. */
    private static String[] dateParts(String seconds) {
        // The seconds become milliseconds (×1000) for Date, and the space-separated pattern splits
        // into six parts: index 0 is the year, 1 the month, 2 the day, 3 the hour, 4 the minute
        // and 5 the second.
        return Time.dateToString(new Date(UsefullUtill.stringToLong(seconds) * 1000), "yyyy MM dd HH mm ss").split(" ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Devices are listed again on every start command, including the restart that START_STICKY
        // brings.
        loadDevices();
        // the icons each device type may take, for the icon screens and the device lists
        HmHttpManage.getInstance().onDeviceIcon(0, new Dialogback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                DeviceIconManage.getInstance().putDeviceIcons(response.body());
            }
        });
        // Message work needs a signed-in user; without one, only the devices and icons are loaded.
        if (BaseApplication.getMyApplication().getUserInfo() != null) {
            final String userId = BaseApplication.getMyApplication().getUserInfo().getId() + "";
            executor.execute(new TryRunnable() {
                @Override
                public void exec() {
                    // Both newest dates are read on the executor thread and passed to their
                    // callbacks in this order, member messages first.
                    new CreateDateCallback(CalrezoServer.this).onFinish(DataSupport.where("user_id = ?", userId)
                            .max(MemberMessage.class, "create_date", String.class));
                    String newest = DataSupport.where("userid = ?", userId).max(DataDevice.class, "createDate", String.class);
                    new QueryCreateDateCallback(CalrezoServer.this).onFinish(newest);
                    // the backfill fetches the older ones; those that came after the newest kept one are fetched here
                    if (!SmartHomeUtils.isEmptyString(newest)) {
                        // Passing isStart hands the current field value back, leaving it
                        // unchanged.
                        getMessage(newest, isStart, "$gt", "asc");
                    }
                }
            });
        }
        // If the system kills the service, it recreates it and calls onStartCommand again with a
        // null intent, which this method does not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The listener goes first so no device callback reaches a service being torn down;
        // shutdown lets queued executor tasks finish but accepts no new ones.
        XlinkAgent.getInstance().removeListener(netListener);
        workThread.quit();
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * Lists the account's devices from the cloud into DeviceManage, connects to each and asks
     * every gateway for its sub-devices and its version.
     */
    void loadDevices() {
        // The reply is a JSON object whose "list" array holds one entry for each device of the
        // account.
        HttpManage.getInstance().getSubscribe(this, new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                try {
                    JSONArray list = new JSONObject(response).getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        // Each entry becomes an XlinkDevice that is connected and subscribed right
                        // away; the results arrive later through the listeners.
                        connect(SmartHomeUtils.subscribeToDevice(list.getJSONObject(i).toString(), mHandler));
                    }
                    // Sent once after the loop rather than per device, and not sent when the reply
                    // could not be parsed.
                    sendBroadcast(new Intent("data-seledevice_gw"));
                } catch (JSONException e) {
                    // A malformed entry stops the loop, and devices already connected stay
                    // connected.
                    BaseApplication.getLogger().e(e);
                }
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e("devices: " + (error == null ? "" : error.getCode()));
            }
        });
    }

    private void connect(final XlinkDevice device) {
        XDevice xDevice = DeviceManage.getXDevice(device);
        // A device for which no XDevice is found is neither connected nor subscribed.
        if (xDevice == null) {
            return;
        }
        XlinkAgent.getInstance().connectDevice(xDevice, xDevice.getAccessKey(), new ConnectDeviceListener() {
            @Override
            public void onConnectDevice(XDevice x, int code) {
                // CODE_OK gives 2, CODE_CLOUD gives 1 and any other code gives 0, meaning offline.
                device.setDeviceState(code == XlinkAgent.CODE_OK ? 2 : code == XlinkAgent.CODE_CLOUD ? 1 : 0);
                DeviceManage.getInstance().addDevice(device);
                // Reached only for a device that connected by either route and whose type is in
                // 769..771. Its reply comes back through onRecvPipeData to deviceData, which
                // handles these same OIDs: the DEV list, WSV, ENKEY, SD scenes and LD links.
                if (device.getDeviceState() != 0 && device.getDeviceType() >= 769 && device.getDeviceType() <= 771) {
                    String read = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, Arrays.asList("2.1.1.0", "2.1.1.1", "2.1.1.1.1", "2.1.1.2.0", "2.1.1.3.0"));
                    XlinkAgent.getInstance().sendPipeData(x, read.getBytes(StandardCharsets.UTF_8), null);
                }
            }
        });
        // Subscribing runs alongside the connection; a failure is only logged and does not change
        // the device state.
        XlinkAgent.getInstance().subscribeDevice(xDevice, xDevice.getAccessKey(), new SubscribeDeviceListener() {
            @Override
            public void onSubscribeDevice(XDevice x, int code) {
                if (code != XlinkAgent.CODE_OK) {
                    BaseApplication.getLogger().e("subscribe " + device.getDeviceMac() + ": " + code);
                }
            }
        });
    }

    /**
     * What a device sent: its sub-devices, their state, renames and deletions, its scenes and
     * linkages, its keys and version; a Wi-Fi device's state, kept on it for its tile. A reported
     * state fetches the new messages, which the cloud made of it.
     */
    void deviceData(XlinkDevice device, String data) {
        JSONObject pl;
        try {
            // Input that is not JSON, or that has no PL object, is ignored without any broadcast.
            pl = new JSONObject(data).optJSONObject("PL");
        } catch (JSONException e) {
            return;
        }
        if (pl == null) {
            return;
        }
        // Set when a branch dealt with sub-devices; those branches send their own broadcasts, so
        // the device-level one at the end is skipped.
        boolean sub = false;
        // a state the device reported, which the cloud keeps as a message too
        boolean event = false;
        // Each PL key is an OID mapped to its value; values that are not objects are skipped.
        for (Iterator<String> it = pl.keys(); it.hasNext(); ) {
            String oid = it.next();
            JSONObject value = pl.optJSONObject(oid);
            if (value == null) {
                continue;
            }
            // For example, "2.1.1.0.254.5" splits into six parts, and p[5], which is "5", is the
            // sub-device index.
            String[] p = oid.split("\\.");
            // The full list of the gateway's sub-devices; each entry goes through subDeviceData.
            if ("2.1.1.0".equals(oid) && value.optJSONArray("DEV") != null) {
                JSONArray devs = value.optJSONArray("DEV");
                for (int i = 0; i < devs.length(); i++) {
                    subDeviceData(device, devs.optJSONObject(i));
                }
                sub = true;
            } else if (oid.startsWith("2.1.1.0.254.") && p.length == 6) {
                SubDevice sd = SubDeviceManage.getInstance().getDevice(device.getDeviceMac(), index(p[5]));
                // The name changes only for a known sub-device whose value carries a name, but the
                // rename broadcast goes out either way.
                if (sd != null && value.has("name")) {
                    sd.setDeviceName(value.optString("name"));
                    SubDeviceManage.getInstance().addDevice(sd);
                }
                sendBroadcast(new Intent("change-device-name"));
                sub = true;
            } else if (oid.startsWith("2.1.1.0.255.") && p.length == 6) {
                SubDevice sd = SubDeviceManage.getInstance().getDevice(device.getDeviceMac(), index(p[5]));
                if (sd != null) {
                    SubDeviceManage.getInstance().removeDevice(sd);
                }
                // Sent whether or not the index matched a kept sub-device.
                sendBroadcast(new Intent("remove-device"));
                sub = true;
            } else if (oid.startsWith("2.1.1.0.") && p.length >= 7 && (value.has("SS") || value.has("SE"))) {
                subDeviceData(device, value);
                sub = event = true;
            } else if ("2.1.1.2.0".equals(oid) && value.has("SD")) {
                // The value is wrapped back into the {"PL": {oid: value}} shape that Scene and
                // Link are read from.
                SceneManage.getInstance().addScene(device.getDeviceMac(), Convert.fromJson(kept(oid, value), Scene.class));
            } else if ("2.1.1.3.0".equals(oid) && value.has("LD")) {
                LinkManage.getInstance().addLink(device.getDeviceMac(), Convert.fromJson(kept(oid, value), Link.class));
            } else if (oid.startsWith("2.1.1.3.255.") && p.length == 6) {
                // An index that is not a number becomes -1.
                LinkManage.getInstance().removeLink(device.getDeviceMac(), index(p[5]));
            } else if ("2.1.1.1.1".equals(oid) && value.has("ENKEY")) {
                // The device's ENKEY is kept on it and stored through DeviceManage.
                device.setAesKey(value.optString("ENKEY"));
                DeviceManage.getInstance().addDevice(device);
            } else if (WifiMetrtingPluginJson.STATE_OID.equals(oid)) {
                // Each value missing from the report keeps what the device already holds.
                device.setRelayOnoff(value.optInt(WifiMetrtingPluginJson.RO, device.getRelayOnoff()));
                device.setPower(value.optInt(WifiMetrtingPluginJson.PW, device.getPower()));
                DeviceManage.getInstance().addDevice(device);
                event = true;
            } else if ("2.1.1.255.5.8".equals(oid)) {
                // an air detector's readings: its tile shows the AQI
                device.setPower(value.optInt("AQI", device.getPower()));
                DeviceManage.getInstance().addDevice(device);
                event = true;
            } else if (GasJson.GAS_OID.MESSAGE_DATA.equals(oid)) {
                // a gas detector's: its tile shows the ppm and the alarm level
                device.setPower(value.optInt("GAS", device.getPower()));
                device.setAlarmVoice(value.optInt("GASAlarm", device.getAlarmVoice()));
                DeviceManage.getInstance().addDevice(device);
                event = true;
            } else if ("2.1.1.1".equals(oid) && value.has("WSV")) {
                // A version report starts the firmware check for the "wifi" part; the ZSV from the
                // same report is handed to the callback along with it.
                HttpManage.getInstance().checkFirmware(this, device.getProductId(), device.getDeviceId(), "wifi",
                        new DeviceUpdateCallback(this, value.optString("WSV"), device, value.optString("ZSV")));
            }
        }
        // Device-level changes end in a single device broadcast, sent after all OIDs are read.
        if (!sub) {
            broadcast("data_xlinkdevice", device.getDeviceMac(), null, null);
        }
        // Needs a signed-in user; the fetch runs once per report, however many state OIDs the
        // report held.
        if (event && BaseApplication.getMyApplication().getUserInfo() != null) {
            final String userId = BaseApplication.getMyApplication().getUserInfo().getId() + "";
            executor.execute(new TryRunnable() {
                @Override
                public void exec() {
                    // the messages after the newest kept one; all of them while none is kept
                    String newest = DataSupport.where("userid = ?", userId).max(DataDevice.class, "createDate", String.class);
                    getMessage(newest, isStart, SmartHomeUtils.isEmptyString(newest) ? "$gte" : "$gt", "asc");
                }
            });
        }
    }

    /** Keeps what a gateway reported of one sub-device ({ZM, ZN, ZT, ZX, RD, SS, SE}) and tells the screens. */
    private void subDeviceData(XlinkDevice gateway, JSONObject json) {
        // Entries without a ZM are dropped, since the ZigBee MAC is the key a sub-device is stored
        // and looked up by.
        if (json == null || SmartHomeUtils.isEmptyString(json.optString("ZM"))) {
            return;
        }
        SubDevice sd = SubDeviceManage.getInstance().getDevice(gateway.getDeviceMac(), json.optString("ZM"));
        // Name and room are taken only when a sub-device is first seen, so later reports do not
        // overwrite them; renames come through the 254 OIDs in deviceData.
        if (sd == null) {
            sd = new SubDevice();
            sd.setDeviceMac(gateway.getDeviceMac());
            sd.setZigbeeMac(json.optString("ZM"));
            sd.setDeviceName(json.optString("ZN"));
            sd.setRoomID(json.optString("RD"));
        }
        // The gateway link is refreshed on every report, while ZX and ZT keep their current values
        // when missing.
        sd.setWifiDevice(gateway);
        sd.setIndex(json.optInt("ZX", sd.getIndex()));
        sd.setDeviceType(json.optInt("ZT", sd.getDeviceType()));
        // A report with an SS object is a state update; one without it (SE only) is broadcast as
        // the "se" type.
        String type = "data_subdevice_type_ss";
        JSONObject ss = json.optJSONObject("SS");
        if (ss != null) {
            // A missing OL counts as online.
            sd.setOnlineStatus(ss.optInt("OL", 1) == 1);
            // The state is applied twice, through the bean overload and the raw-JSON overload of
            // typeSetSS.
            SmartHomeUtils.typeSetSS(sd, Convert.fromJson(ss.toString(), DeviceSS.PLBean.OIDBean.DEVBean.SSBean.class));
            SmartHomeUtils.typeSetSS(sd, ss);
        } else {
            type = "data_subdevice_type_se";
        }
        // Stored before the broadcast, so a receiver that reads SubDeviceManage sees this report.
        SubDeviceManage.getInstance().addDevice(sd);
        broadcast("data-subdevice", gateway.getDeviceMac(), sd.getZigbeeMac(), type);
    }

    /** A scene or linkage the gateway reported under oid, as its model reads it: {"PL": {oid: value}}. */
    private static String kept(String oid, JSONObject value) {
        // For example, oid "2.1.1.2.0" with value {"SD": ...} gives {"PL": {"2.1.1.2.0": {"SD":
        // ...}}}; the result is "{}" if building fails.
        try {
            return new JSONObject().put("PL", new JSONObject().put(oid, value)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static int index(String s) {
        try {
            // Text that is not a whole number, such as "x", gives -1 instead of throwing.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void broadcast(String action, String mac, String zigbeeMac, String subType) {
        Intent intent = new Intent(action);
        intent.putExtra("device-mac", mac);
        // The ZigBee MAC and sub-type are added only for sub-device broadcasts, while device-mac
        // is always set.
        if (zigbeeMac != null) {
            intent.putExtra("zigbee-mac", zigbeeMac);
            intent.putExtra("data_subdevice_type", subType);
        }
        sendBroadcast(intent);
    }

    /**
     * Fetches the account's device messages created before ("$lt"), from ("$gte") or after ("$gt")
     * createDate, in order ("asc" or "desc"), and stores those not kept yet (SaveDataTask).
     */
    void getMessage(String createDate, boolean isStart, String queryCreate, String order) {
        // The flag is stored before the request, so it already holds for this fetch before the
        // reply arrives.
        this.isStart = isStart;
        HttpManage.getInstance().getMessages(this, createDate, queryCreate, order, new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                try {
                    JSONArray list = new JSONObject(response).getJSONArray("list");
                    // Needs a signed-in user; without one, the NullPointerException is caught
                    // below and the batch is dropped with a log entry.
                    final String userId = BaseApplication.getMyApplication().getUserInfo().getId() + "";
                    final List<DataDevice> messages = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        // Null for a message whose sender is not a known device; getMemberMessage
                        // keeps exactly those.
                        DataDevice message = toDataDevice(list.getJSONObject(i), userId);
                        if (message != null) {
                            messages.add(message);
                        }
                    }
                    // Parsing stays on the reply thread, while the database check and the store go
                    // to the executor.
                    executor.execute(new TryRunnable() {
                        @Override
                        public void exec() {
                            // fetches overlap (a device reports while one runs): each message is kept once, and only new ones set the dot
                            for (DataDevice message : messages) {
                                // A message already stored under the same user and messageID is
                                // skipped.
                                if (DataSupport.where("userid = ? and messageID = ?", userId, message.getMessageID()).count(DataDevice.class) == 0) {
                                    datalist.add(message);
                                }
                            }
                            // SaveDataTask runs on this same executor thread, and only when
                            // something new was found.
                            if (!datalist.isEmpty()) {
                                new SaveDataTask(CalrezoServer.this).run();
                            }
                        }
                    });
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e("messages: " + (error == null ? "" : error.getCode()));
            }
        });
    }

    /**
     * A device message of the cloud ({id, from: device id, create_date, is_read, content,
     * alert_name, alert_value}) as a diary record; null for another kind. alert_value is the
     * device's message, {MT, WM, WT, TM, MG: {SM: the sub-device's MAC, SS, SE and the other
     * points}}, an alarm's with its notification {title, body_loc_key, body_loc_args}: the points
     * become the record's columns, the key its bodyLocKey and the first argument its data.
     */
    private static DataDevice toDataDevice(JSONObject json, String userId) throws JSONException {
        // The sender's device id, taken from "from", finds the device; a sender that is not a
        // known device gives null.
        XlinkDevice device = DeviceManage.getInstance().getDevice(json.optInt("from"));
        if (device == null) {
            return null;
        }
        String alertValue = json.optString("alert_value");
        // An alert_value that is not a JSON object leaves MG and notification null and MT at 0.
        JSONObject value = alertValue.startsWith("{") ? new JSONObject(alertValue) : new JSONObject();
        JSONObject mg = value.optJSONObject("MG");
        JSONObject message = new JSONObject();
        // Points are copied from MG, then MG.SE, then MG.SS, so a key in SS overwrites the same
        // key from SE or MG, and nested objects are skipped. For example, MG {SM: "a", SS: {OL:
        // 1}} gives the columns SM "a" and OL 1.
        for (JSONObject points : new JSONObject[]{mg, mg == null ? null : mg.optJSONObject("SE"), mg == null ? null : mg.optJSONObject("SS")}) {
            for (Iterator<String> it = points == null ? null : points.keys(); it != null && it.hasNext(); ) {
                String key = it.next();
                Object point = points.get(key);
                if (!(point instanceof JSONObject)) {
                    // a list (OFL, LEL, CWL) is kept as its text
                    message.put(key, point instanceof JSONArray ? point.toString() : point);
                }
            }
        }
        JSONObject notification = value.optJSONObject("notification");
        JSONArray args = notification == null ? null : notification.optJSONArray("body_loc_args");
        // The fixed columns are put after the points and overwrite any point of the same name.
        // subMac falls back to the device's MAC when MG has no SM, and data falls back to content
        // when there are no body_loc_args.
        message.put("userid", userId).put("messageID", json.optString("id"))
                .put("deviceId", device.getDeviceId() + "").put("deviceMac", device.getDeviceMac())
                .put("subMac", mg != null && mg.has("SM") ? mg.getString("SM") : device.getDeviceMac())
                .put("deviceType", device.getDeviceType()).put("createDate", json.optString("create_date"))
                .put("alertName", json.optString("alert_name")).put("alertValue", alertValue)
                .put("bodyLocKey", notification == null ? null : notification.optString("body_loc_key"))
                .put("MT", value.optInt("MT")).put("isRead", json.optBoolean("is_read"))
                .put("data", args != null && args.length() > 0 ? args.optString(0) : json.optString("content"));
        // create_date is parsed as a UTC string, and the resulting Date is formatted into the six
        // part columns.
        Date date = Time.UTCDateStringDate(json.optString("create_date"));
        String[][] parts = {{"year", "yyyy"}, {"month", "MM"}, {"day", "dd"}, {"HH", "HH"}, {"mm", "mm"}, {"ss", "ss"}};
        for (String[] part : parts) {
            message.put(part[0], Time.dateToString(date, part[1]));
        }
        // The record is mapped from the JSON through Convert; the Date is set separately on the
        // result.
        DataDevice dataDevice = Convert.fromJson(message.toString(), DataDevice.class);
        dataDevice.setDate(date);
        return dataDevice;
    }

    /** Fetches the members' messages sent after createDate and stores them. */
    void getMemberMessage(String createDate) {
        // Uses the same messages call as getMessage, always for messages after createDate, oldest
        // first.
        HttpManage.getInstance().getMessages(this, createDate, "$gt", "asc", new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                try {
                    JSONArray list = new JSONObject(response).getJSONArray("list");
                    List<MemberMessage> messages = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject json = list.getJSONObject(i);
                        // Keeps only messages whose sender is not a known device, which are the
                        // ones toDataDevice turns away.
                        if (DeviceManage.getInstance().getDevice(json.optInt("from")) == null) {
                            MemberMessage message = Convert.fromJson(json.toString(), MemberMessage.class);
                            messages.add(message);
                            // One broadcast per message, with the sender's id appended to the
                            // action.
                            sendBroadcast(new Intent(Constant.MEMBER_MESSAGE_COME + message.getFrom()));
                        }
                    }
                    // The whole batch is stored in one call, after every broadcast has gone out.
                    MemberMessageManage.getInstance().saveMemberMessages(messages);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e("member messages: " + (error == null ? "" : error.getCode()));
            }
        });
    }

    /** Asks the cloud whether the gateway's ZigBee (MCU) firmware, at version ZSV, has a newer one. */
    void checkGatewayMcuFirmware(XlinkDevice device, String ZSV) {
        // An empty or missing ZSV sends no request.
        if (SmartHomeUtils.isEmptyString(ZSV)) {
            return;
        }
        // The same check as for the Wi-Fi firmware but for the "mcu" part; the callback gets no
        // further version to check.
        HttpManage.getInstance().checkFirmware(this, device.getProductId(), device.getDeviceId(), "mcu",
                new DeviceUpdateCallback(this, ZSV, device, null));
    }
}
