package com.calrezo.baselibrary;

/**
 * App-wide constants: the application id and the broadcast actions that are sent in one part of
 * the app and received in another, so both sides use the same string.
 */
public class Constant {

    /** The application id; the FileProvider authority is PACKAGE_NAME + ".fileProvider". */
    public static final String PACKAGE_NAME = "com.calrezo.smarthome";

    /** Sent after the account was changed or bound anew, so screens reload the signed-in user. */
    public static final String BROADCAST_LOGIN = PACKAGE_NAME + ".BROADCAST_LOGIN";
    /** Sent while a device firmware update progresses. */
    public static final String BROADCAST_ACTION_UPDATE_PROGRESS_DEVICE = PACKAGE_NAME + ".UPDATE_PROGRESS_DEVICE";
    /** Sent with extras device-mac, description and device_version when a newer firmware exists. */
    public static final String BROADCAST_ACTION_SHOW_DEVICE_UPDATE_DIALOG = PACKAGE_NAME + ".SHOW_DEVICE_UPDATE_DIALOG";
    /** Sent when the notification settings were saved or reloaded. */
    public static final String BROADCAST_ACTION_NOTIFY_CONTROL_SETTING_CHANGE = PACKAGE_NAME + ".NOTIFY_CONTROL_SETTING_CHANGE";
    /** Sent with extra "state" after a remote-controller code was sent. */
    public static final String BROADCAST_SEND_RC_DATA_SUCCESS = PACKAGE_NAME + ".SEND_RC_DATA_SUCCESS";
    /** Prefix of the per-member message action; the member's user id follows it. */
    public static final String MEMBER_MESSAGE_COME = PACKAGE_NAME + ".MEMBER_MESSAGE_COME_";

    /**
     * A fixed access key above 0. No device is given it: ScanDevuceActivity sets a random key of
     * its own on each new Wi-Fi device.
     */
    public static final int passwrods = 8888;

    /** Whether a camera screen starts with the record-audio permission granted. */
    public static final boolean IPC_RECORD_AUDIO_PERMISSION = false;
}
