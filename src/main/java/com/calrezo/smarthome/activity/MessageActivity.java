/*
 * Displays the user's message center, or one category of it, on a single screen. The
 * "message_type" extra selects the mode: 0 lists fixed category rows with unread counts, and the
 * other values list device shares, home invitations, or local diary records (alarm, low power,
 * device state, scene, linkage). Diary queries report through MyFindMultiCallback into
 * dataDeviceList, and HTTP callbacks fill shareModleMap or homeInvitationMap. Each posts
 * MSG_REFRESH_DATA, and refreshUI then rebuilds `datas`, whose rows onBindViewHolder routes to a
 * binder chosen by messageType. Edit mode (showDelBtn) exposes checkboxes and a delete button.
 * Background tasks hold the activity weakly and are tracked in three lists, so onDestroy can
 * release and cancel them.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.DiaryManage;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.HomeInvitation;
import com.calrezo.baselibrary.mode.InvitationState;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SceneIcon;
import com.calrezo.baselibrary.mode.ShareModle;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.smarthome.R;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;
import com.jiongbull.jlog.Logger;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * One activity class serves every message screen. It listens for pull-to-refresh and load-more on
 * the list, handles taps on the title-right text and the delete button, and uses touch events only
 * to dim the title-right text while it is pressed.
 */
public class MessageActivity
  extends BaseActivity
  implements FamiliarRefreshRecyclerView.OnPullRefreshListener, View.OnClickListener, FamiliarRefreshRecyclerView.OnLoadMoreListener, View.OnTouchListener
{
  /**
   * What values mHandler accepts; background tasks send these so that list redraws and server read
   * reports start from the main thread.
   */
  private static final int MSG_REFRESH_DATA = 10000;
  private static final int MSG_SET_RECORDS_READ = 10001;
  /**
   * Category codes carried by the "message_type" extra. The switches in this class use the same
   * values as bare literals, so a new category must be added to initData, refreshUI, delMessage,
   * onLoadMore, onPullRefresh and the adapter switch together. Types 6 and 7 have a title and
   * layout but no loader.
   */
  public static final int TYPE_MESSAGE_ALARM = 3;
  public static final int TYPE_MESSAGE_CENTER = 0;
  public static final int TYPE_MESSAGE_DEVICE_SHARE = 1;
  public static final int TYPE_MESSAGE_DEVICE_STATE = 5;
  public static final int TYPE_MESSAGE_HOME_SHARE = 2;
  public static final int TYPE_MESSAGE_LINK = 9;
  public static final int TYPE_MESSAGE_LOW_POWER = 4;
  public static final int TYPE_MESSAGE_OTHER = 7;
  public static final int TYPE_MESSAGE_SCENE = 8;
  public static final int TYPE_MESSAGE_SYSTEM = 6;
  /**
   * Shared result sink for every local diary query started by the get*Message methods. It is
   * created in onCreate before initData starts the first query, and onDestroy clears its activity
   * reference.
   */
  private MyFindMultiCallback findMultiCallback;
  private RelativeLayout iclNoDate;
  /**
   * Set by onLoadMore and cleared when a refresh completes. While true, the next query fetches
   * older records, and MyFindMultiCallback appends results instead of putting them in front.
   */
  private boolean isLoadMore;
  /**
   * Guards onResume so the progress HUD is shown only on the first resume of a list screen, not
   * again after returning from a dialog or another activity.
   */
  private boolean isShowProgress;
  /**
   * Row layout chosen in initData from messageType. It is passed once to the adapter constructor,
   * so it must be set before the adapter is built.
   */
  private int itemLayout;
  private FamiliarEasyAdapter<MessageMode> mAdapter;
  /**
   * Fixed rows of the message center (type 0). initMessageCenterData creates each row once and
   * afterwards only updates it, and InitMessageNumRunnable writes fresh counts into four of them.
   */
  private MessageMode messageModeAlarm;
  private MessageMode messageModeDeviceShare;
  private MessageMode messageModeDeviceState;
  private MessageMode messageModeHomeShare;
  private MessageMode messageModeLowPower;
  private MessageMode messageModeOther;
  private MessageMode messageModeScene;
  private MessageMode messageModeSystem;
  private int messageType;
  /**
   * Running count of diary records received, increased by MyFindMultiCallback and reduced by one
   * per locally deleted record. Only getLinkMessage uses it, as the starting offset for load-more
   * pages.
   */
  private int offset;
  private FamiliarRefreshRecyclerView recyclerDiary;
  /**
   * Edit mode flag. While set, checkboxes show, pull-to-refresh and load-more are disabled, and
   * binders stop marking records read.
   */
  private boolean showDelBtn;
  private TextView txtMessageDel;
  private TextView txtTitleRight;
  /**
   * Rows the adapter binds, always rebuilt on the main thread from dataDeviceList or one of the
   * two maps. Rebuilding creates new MessageMode objects, so checkbox selections do not survive a
   * refresh.
   */
  private List<MessageMode> datas = new ArrayList<>();
  /**
   * Device shares keyed by invite code, so repeated fetches replace entries instead of duplicating
   * them. Concurrent because HTTP callbacks write it while a sort task copies its values on the
   * executor.
   */
  public ConcurrentHashMap<String, ShareModle> shareModleMap = new ConcurrentHashMap<>();
  /**
   * Home invitations keyed by invitation id. The invitee and inviter lists both write here, so an
   * invitation returned by both requests appears once.
   */
  public ConcurrentHashMap<String, HomeInvitation> homeInvitationMap = new ConcurrentHashMap<>();
  /**
   * Diary records for the list categories, in display order. Refresh queries are bounded by the
   * first entry's create date, and load-more queries by the last entry's.
   */
  public List<DataDevice> dataDeviceList = new ArrayList<>();
  /**
   * Runs SortShareDeviceRunnable and SortInvitationRunnable off the main thread; each posts its
   * finished rows back through mHandler.
   */
  private ExecutorService executorService = Executors.newCachedThreadPool();
  /**
   * Tasks handed to the diary layer or SingleThreadUtils, kept so onDestroy can release the
   * MyRunnable ones and cancel every one that has not run yet.
   */
  private List<Runnable> runnableList = new ArrayList<>();
  /**
   * Read-marking tasks started from the message-center badge. Each removes itself when it
   * finishes, and onDestroy releases whatever is left.
   */
  private List<MyRunnable> myRunnableList = new ArrayList<>();
  /**
   * Pending local-delete callbacks. Each removes itself after finishing, and onDestroy releases
   * the rest so a late result cannot reach a destroyed activity.
   */
  private List<MyUpdateOrDeleteCallback> updateOrDeleteCallbackList = new ArrayList<>();
  /**
   * Created on the main thread, so its messages run there. MSG_REFRESH_DATA redraws the list.
   * MSG_SET_RECORDS_READ sends a JSONArray of message IDs to the server as read, and any other
   * obj is ignored.
   */
  private Handler mHandler = new Handler()
  {
    public void handleMessage(Message message)
    {
      if (message.what == MSG_REFRESH_DATA)
      {
        MessageActivity.this.refreshUI();
      }
      else if (message.what == MSG_SET_RECORDS_READ)
      {
        Object obj = message.obj;
        if ((obj != null) && ((obj instanceof JSONArray)))
        {
          HttpManage.getInstance().messageRead(BaseApplication.getMyApplication(), (JSONArray) obj, null);
        }
      }
    }
  };
  
  /**
   * Called after a device share is accepted. It requests the user's subscription list and hands
   * the reply to SubcribeDeviceCallback together with the accepted share.
   */
  private void Getnewdevice(ShareModle shareModle)
  {
    HttpManage.getInstance().getSubscribe(BaseApplication.getMyApplication(), new SubcribeDeviceCallback(shareModle));
  }
  
  /**
   * Binds a row of the alarm and low-power lists (types 3 and 4). The title starts as the
   * notification title from the record's alertValue JSON and is replaced by the device or
   * sub-device name when that device is known locally. The detail text comes from the string
   * resource for the body key, with a measured value appended for temperature, humidity, lock and
   * air-quality messages. The icon is the alarm image for that body text, or otherwise the device
   * icon.
   */
  private void bindAlarmData(FamiliarEasyAdapter.ViewHolder holder, int position)
  {
    CheckBox cbxDel = (CheckBox) holder.findView(R.id.cbx_message_del);
    ImageView imgAlarm = (ImageView) holder.findView(R.id.img_alarm);
    TextView txtAlarm = (TextView) holder.findView(R.id.txt_alarm);
    TextView txtTime = (TextView) holder.findView(R.id.txt_time);
    ImageView imgNotRead = (ImageView) holder.findView(R.id.img_not_read);
    MessageMode mode = datas.get(position);
    imgNotRead.setVisibility(View.GONE);
    // INVISIBLE: the checkbox keeps its space, so row content does not shift when edit mode
    // toggles. The share layouts use GONE instead.
    cbxDel.setVisibility(showDelBtn ? View.VISIBLE : View.INVISIBLE);
    // The row goes into the tag so the listener reads it from the button instead of capturing it.
    // A recycled checkbox still has its previous listener when setChecked runs on the next line,
    // and because the tag already points at the new row, that old listener writes the row's own
    // value back to it.
    cbxDel.setTag(mode);
    cbxDel.setChecked(mode.delChecked);
    cbxDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean checked)
      {
        if ((button.getTag() != null) && ((button.getTag() instanceof MessageMode))) {
          ((MessageMode) button.getTag()).delChecked = checked;
        }
      }
    });
    DataDevice dataDevice = mode.dataDevice;
    if (dataDevice == null) {
      return;
    }
    // The red dot shows the read flag as it was before this bind, and then the in-memory record is
    // marked read, so it clears on the next redraw. Edit mode skips both steps, so entering edit
    // mode marks nothing read.
    if (!showDelBtn)
    {
      imgNotRead.setVisibility(!dataDevice.isRead() ? View.VISIBLE : View.GONE);
      dataDevice.setRead(true);
    }
    // Alarm rows take their time from getDate, while the state, scene and linkage rows parse
    // getCreateDate as a UTC string.
    txtTime.setText(Time.dateToString(dataDevice.getDate(), "yyyy-MM-dd HH:mm:ss"));
    // A record without a body key gets only its time and checkbox; name, text and icon are left as
    // the view already had them.
    if (SmartHomeUtils.isEmptyString(dataDevice.getBodyLocKey())) {
      return;
    }
    SubDevice subDevice = null;
    String name;
    try
    {
      // Any JSON failure, or a missing "notification" or "title" key, leaves the name empty, and
      // the device lookups below may still fill it.
      JSONObject alertValue = new JSONObject(dataDevice.getAlertValue());
      name = "";
      if (alertValue.has("notification"))
      {
        JSONObject notification = alertValue.getJSONObject("notification");
        if (notification.has("title")) {
          name = notification.getString("title");
        }
      }
    }
    catch (Exception e)
    {
      BaseApplication.getLogger().e(e);
      name = "";
    }
    // The last part of the body key is the device type
    String[] keyParts = dataDevice.getBodyLocKey().split("_");
    dataDevice.setDeviceType(UsefullUtill.stringToInt(keyParts[keyParts.length - 1], -1));
    // Starts at icon number 1, so an unknown device still gets a default icon index when loadImage
    // runs.
    int iconNumber = 1;
    XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(UsefullUtill.stringToInt(dataDevice.getDeviceId()));
    // Records of every type outside this list are named after a sub-device, found through the
    // gateway's MAC and the record's subMac. Records of the listed types use the gateway device
    // itself. If the lookup fails, the notification title and icon number 1 stay.
    if ((dataDevice.getDeviceType() != 100) && (dataDevice.getDeviceType() != 1041) && (dataDevice.getDeviceType() != 1042) && (dataDevice.getDeviceType() != 1043) && (dataDevice.getDeviceType() != 1044) && (dataDevice.getDeviceType() != 771))
    {
      if (xlinkDevice != null)
      {
        subDevice = SubDeviceManage.getInstance().getDevice(xlinkDevice.getDeviceMac(), dataDevice.getSubMac());
        if (subDevice != null)
        {
          name = subDevice.getDeviceName();
          iconNumber = subDevice.getIconNumber();
        }
      }
    }
    else if (xlinkDevice != null)
    {
      name = xlinkDevice.getDeviceName();
      iconNumber = xlinkDevice.getIconNumber();
    }
    String bodyString;
    try
    {
      // getBodyString maps the body key to a string resource id. Any failure, including a missing
      // resource, leaves bodyString empty, and then every comparison below fails and only the name
      // is shown.
      bodyString = BaseApplication.getMyApplication().getResources().getString(SmartHomeUtils.getBodyString(dataDevice.getBodyLocKey()));
    }
    catch (Exception e)
    {
      BaseApplication.getLogger().e(e);
      bodyString = "";
    }
    String content;
    // Formatting with an empty argument fills the first placeholder of the body text with nothing,
    // so the value can be appended after it.
    if (!TextUtils.isEmpty(bodyString)) {
      content = String.format(bodyString, "");
    } else {
      content = "";
    }
    if (!SmartHomeUtils.isEmptyString(dataDevice.getData()))
    {
      // Temperature alarms other than for device type 100: while the "setting_temp_company"
      // setting is "on", which is also its default, the raw integer is shown with the cCompany
      // unit. Otherwise getTemp converts the value and fCompany is appended.
      if ((bodyString.equals(getString(R.string.templow_21)) || bodyString.equals(getString(R.string.tempup_21)) || bodyString.equals(getString(R.string.TEMP_ALARM_21))) && (dataDevice.getDeviceType() != 100))
      {
        SettingTool settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());
        int temp = UsefullUtill.stringToInt(dataDevice.getData());
        if ("on".equals(settingTool.getSettingValue("setting_temp_company", "on"))) {
          content = content + UsefullUtill.stringToInt(dataDevice.getData()) + getResources().getString(R.string.cCompany);
        } else {
          content = content + SmartHomeUtils.getTemp(temp, false) + getResources().getString(R.string.fCompany);
        }
      }
      else if (bodyString.equals(getString(R.string.humlow_21)) || bodyString.equals(getString(R.string.humup_21)) || bodyString.equals(getString(R.string.HUM_ALARM_21)))
      {
        content = content + UsefullUtill.stringToInt(dataDevice.getData()) + getResources().getString(R.string.hCompany);
      }
      else if (bodyString.equals(getString(R.string.DoorLockOpen_70)))
      {
        // Data is "<unlock type>.<user id>"
        String[] lockData = dataDevice.getData().split("\\.");
        // The text depends on the unlock type: 0 password, 2 fingerprint, 3 access card, 4 remote.
        // Any other type keeps the formatted body text. For example, data "2.5" selects the
        // fingerprint text and user id 5.
        int unlockType = UsefullUtill.stringToInt(lockData[0]);
        if (unlockType == 0) {
          content = BaseApplication.getMyApplication().getResources().getString(R.string.onoff_Password_unlock);
        } else if (unlockType == 2) {
          content = BaseApplication.getMyApplication().getResources().getString(R.string.onoff_Fingerprint_unlocking);
        } else if (unlockType == 3) {
          content = BaseApplication.getMyApplication().getResources().getString(R.string.onoff_Access_lock);
        } else if (unlockType == 4) {
          content = BaseApplication.getMyApplication().getResources().getString(R.string.devicecommon_The_remote_unlock);
        }
        // With a user part and a known sub-device, getIDtoUserName builds a prefix from the user
        // id and the unlock text. That prefix goes in front of the text; without a sub-device the
        // text stays as chosen above.
        if (lockData.length > 1)
        {
          int lockUserId = UsefullUtill.stringToInt(lockData[1]);
          if (subDevice != null) {
            content = SmartHomeUtils.getIDtoUserName(subDevice, content, "" + lockUserId) + content;
          }
        }
      }
      else if ((getString(R.string.tempup_1043).equals(bodyString) || getString(R.string.templow_1043).equals(bodyString)) && (dataDevice.getDeviceType() != 100))
      {
        SettingTool settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());
        int temp = UsefullUtill.stringToInt(dataDevice.getData());
        if ("on".equals(settingTool.getSettingValue("setting_temp_company", "on"))) {
          content = content + "\n" + UsefullUtill.stringToInt(dataDevice.getData()) + BaseApplication.getMyApplication().getResources().getString(R.string.cCompany);
        } else {
          content = content + "\n" + SmartHomeUtils.getTemp(temp, false) + BaseApplication.getMyApplication().getResources().getString(R.string.fCompany);
        }
      }
      else if (getString(R.string.humlow_1043).equals(bodyString) || getString(R.string.humup_1043).equals(bodyString))
      {
        content = content + "\n" + UsefullUtill.stringToInt(dataDevice.getData()) + BaseApplication.getMyApplication().getResources().getString(R.string.hCompany);
      }
      else if (getString(R.string.CHCO_1043).equals(bodyString))
      {
        // The raw value is divided by 1000 before numFormat with 3, so data "1234" becomes 1.234
        // before the mCompany unit. TOVC below shows its data unchanged with the same unit.
        content = content + "\n" + UsefullUtill.numFormat(UsefullUtill.stringToDouble(dataDevice.getData()) / 1000.0D, 3) + BaseApplication.getMyApplication().getResources().getString(R.string.mCompany);
      }
      else if (getString(R.string.TOVC_1043).equals(bodyString))
      {
        content = content + "\n" + dataDevice.getData() + BaseApplication.getMyApplication().getResources().getString(R.string.mCompany);
      }
      else if (getString(R.string.PM10_1043).equals(bodyString) || getString(R.string.PM25_1043).equals(bodyString))
      {
        content = content + "\n" + dataDevice.getData() + BaseApplication.getMyApplication().getResources().getString(R.string.uCompany);
      }
    }
    // Two spaces separate the name from the content. With both empty, the row shows just the
    // spaces.
    txtAlarm.setText(name + "  " + content);
    // getImageDiary returns 0 when it has no specific alarm image for this type and body text;
    // only then is the device's own icon loaded, with a placeholder drawable.
    int imageDiary = SmartHomeUtils.getImageDiary(this, "" + SmartHomeUtils.getType(dataDevice.getBodyLocKey()), bodyString);
    if (imageDiary == 0) {
      SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgAlarm, dataDevice.getDeviceType(), iconNumber, R.drawable.bg_custom_layout_send);
    } else {
      imgAlarm.setImageResource(imageDiary);
    }
  }
  
  /**
   * Binds a row of the device state list (type 5) according to the record's alert name. "gcm
   * notification" records describe a sub-device going offline. "deviceonline" and "deviceoffline"
   * records describe the gateway itself. Any other alert name sets no text or icon.
   */
  private void bindDeviceOnlineStateData(FamiliarEasyAdapter.ViewHolder holder, int position)
  {
    CheckBox cbxDel = (CheckBox) holder.findView(R.id.cbx_message_del);
    ImageView imgAlarm = (ImageView) holder.findView(R.id.img_alarm);
    TextView txtAlarm = (TextView) holder.findView(R.id.txt_alarm);
    TextView txtTime = (TextView) holder.findView(R.id.txt_time);
    ImageView imgNotRead = (ImageView) holder.findView(R.id.img_not_read);
    MessageMode mode = datas.get(position);
    // The dot and the icon both start hidden; the icon is shown only in branches that also set an
    // image.
    imgNotRead.setVisibility(View.GONE);
    imgAlarm.setVisibility(View.GONE);
    cbxDel.setVisibility(showDelBtn ? View.VISIBLE : View.INVISIBLE);
    cbxDel.setTag(mode);
    cbxDel.setChecked(mode.delChecked);
    cbxDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean checked)
      {
        if ((button.getTag() != null) && ((button.getTag() instanceof MessageMode))) {
          ((MessageMode) button.getTag()).delChecked = checked;
        }
      }
    });
    DataDevice dataDevice = mode.dataDevice;
    if (dataDevice == null) {
      return;
    }
    // The create date is parsed as a UTC string and formatted in the same pattern as the other
    // rows.
    txtTime.setText(Time.dateToString(Time.UTCDateStringDate(dataDevice.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
    if (!showDelBtn)
    {
      imgNotRead.setVisibility(!dataDevice.isRead() ? View.VISIBLE : View.GONE);
      dataDevice.setRead(true);
    }
    XlinkDevice device = DeviceManage.getInstance().getDevice(UsefullUtill.stringToInt(dataDevice.getDeviceId()));
    String alertName = dataDevice.getAlertName();
    switch (alertName)
    {
    case "gcm notification": 
      imgAlarm.setVisibility(View.VISIBLE);
      try
      {
        // The notification title, followed by the offline text, serves as the label in case the
        // sub-device cannot be resolved below.
        JSONObject alertValue = new JSONObject(dataDevice.getAlertValue());
        if (alertValue.has("notification"))
        {
          JSONObject notification = alertValue.getJSONObject("notification");
          if (notification.has("title")) {
            txtAlarm.setText(notification.getString("title") + "  " + getString(R.string.offline));
          }
        }
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
      SubDevice subDevice = null;
      if (device != null) {
        subDevice = SubDeviceManage.getInstance().getDevice(device.getDeviceMac(), dataDevice.getSubMac());
      }
      // Without a local sub-device, the icon is chosen from the type in the body key with icon
      // number 1, and the label keeps the title text.
      if (subDevice == null)
      {
        SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgAlarm, SmartHomeUtils.getType(dataDevice.getBodyLocKey()), 1, R.drawable.bg_custom_layout_send);
        return;
      }
      String deviceName = subDevice.getDeviceName();
      // For sub-devices of types 10, 4 and 3, the split names are joined with "|": {"A","B"} gives
      // "A|B". An empty array gives an empty name.
      if ((subDevice.getDeviceType() == 10) || (subDevice.getDeviceType() == 4) || (subDevice.getDeviceType() == 3))
      {
        String[] splitName = subDevice.getSplitName();
        deviceName = "";
        for (int i = 0; i < splitName.length; i++) {
          if (i == 0) {
            deviceName = splitName[i];
          } else {
            deviceName = deviceName + "|" + splitName[i];
          }
        }
      }
      txtAlarm.setText(deviceName + "  " + getString(R.string.offline));
      imgAlarm.setVisibility(View.VISIBLE);
      SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgAlarm, subDevice.getDeviceType(), subDevice.getIconNumber(), R.drawable.bg_custom_layout_send);
      return;
    case "deviceonline": 
      // If the gateway is unknown locally, the row shows only the state text and no icon.
      if (device == null)
      {
        txtAlarm.setText(getString(R.string.online));
        return;
      }
      txtAlarm.setText(device.getDeviceName() + "  " + getString(R.string.online));
      imgAlarm.setVisibility(View.VISIBLE);
      SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgAlarm, device.getDeviceType(), device.getIconNumber(), R.drawable.bg_custom_layout_send);
      return;
    case "deviceoffline": 
      if (device == null)
      {
        txtAlarm.setText(getString(R.string.offline));
        return;
      }
      txtAlarm.setText(device.getDeviceName() + "  " + getString(R.string.offline));
      imgAlarm.setVisibility(View.VISIBLE);
      SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgAlarm, device.getDeviceType(), device.getIconNumber(), R.drawable.bg_custom_layout_send);
      return;
    default: 
      return;
    }
  }
  
  /**
   * Binds a row of the device share list (type 1). The sentence depends on whether the current
   * user sent the share, received it, or is neither. The state text and the accept, refuse and
   * cancel buttons are chosen from the share's state string. Every bind resets the click
   * listeners, so a recycled row never acts on the share it showed before.
   */
  private void bindDeviceShareData(FamiliarEasyAdapter.ViewHolder holder, int position)
  {
    TextView txtShare = (TextView) holder.findView(R.id.txt_message_device_share);
    TextView txtShareInfo = (TextView) holder.findView(R.id.txt_message_device_share_info);
    CheckBox cbxDel = (CheckBox) holder.findView(R.id.cbx_message_del);
    TextView txtState = (TextView) holder.findView(R.id.txt_message_state);
    TextView btnAccept = (TextView) holder.findView(R.id.btn_accept);
    TextView btnRefuse = (TextView) holder.findView(R.id.btn_refuse);
    TextView btnCancel = (TextView) holder.findView(R.id.btn_cancel);
    // Share rows remove the checkbox (GONE), so the text shifts right when edit mode ends.
    cbxDel.setVisibility(showDelBtn ? View.VISIBLE : View.GONE);
    MessageMode mode = datas.get(position);
    cbxDel.setTag(mode);
    cbxDel.setChecked(mode.delChecked);
    cbxDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean checked)
      {
        if ((button.getTag() != null) && ((button.getTag() instanceof MessageMode))) {
          ((MessageMode) button.getTag()).delChecked = checked;
        }
      }
    });
    // Center rows and rows of other types share no data with this layout, so they are left with
    // only the checkbox set.
    if (mode.messageType != 1) {
      return;
    }
    final ShareModle shareModle = mode.shareModle;
    if (shareModle == null) {
      return;
    }
    StringBuilder builder = new StringBuilder();
    String text;
    // Sender sees the fromtouser text plus the recipient's name, or the numeric user id when the
    // name is empty. Recipient sees the sender's name plus usertofrom. Anyone else sees sender,
    // usertofroms and recipient name.
    if (BaseApplication.getMyApplication().getUserInfo().getId() == shareModle.getFrom_id())
    {
      builder.append(mContext.getResources().getString(R.string.fromtouser));
      if (TextUtils.isEmpty(shareModle.getTo_name())) {
        text = "" + shareModle.getUser_id();
      } else {
        text = shareModle.getTo_name();
      }
    }
    else if (BaseApplication.getMyApplication().getUserInfo().getId() == shareModle.getUser_id())
    {
      builder.append(shareModle.getFrom_name());
      text = mContext.getResources().getString(R.string.usertofrom);
    }
    else
    {
      builder.append(shareModle.getFrom_name());
      builder.append(mContext.getResources().getString(R.string.usertofroms));
      text = shareModle.getTo_name();
    }
    txtShare.setText(builder.append(text).toString());
    try
    {
      // The info line shows the device id and the share's gen date. A ParseException leaves the
      // previous text in place and only prints the trace.
      txtShareInfo.setText(mContext.getResources().getString(R.string.deviceid) + ":" + shareModle.getDevice_id() + "  " + Time.longToString(shareModle.getGen_date(), "yyyy-MM-dd HH:mm"));
    }
    catch (ParseException e)
    {
      e.printStackTrace();
    }
    if ((shareModle.getState() != null) && (!shareModle.getState().equals("")))
    {
      // A pending share offers accept and refuse to anyone but the sender; the sender sees only
      // the cancel button.
      if (shareModle.getState().equals("pending"))
      {
        if (BaseApplication.getMyApplication().getUserInfo().getId() != shareModle.getFrom_id())
        {
          BaseApplication.getMyApplication().getUserInfo().getId();
          shareModle.getUser_id();
          btnAccept.setVisibility(View.VISIBLE);
          btnRefuse.setVisibility(View.VISIBLE);
          txtState.setVisibility(View.GONE);
          btnCancel.setVisibility(View.GONE);
        }
        else
        {
          btnAccept.setVisibility(View.GONE);
          btnRefuse.setVisibility(View.GONE);
          txtState.setVisibility(View.GONE);
          btnCancel.setVisibility(View.VISIBLE);
          btnCancel.setText(mContext.getString(R.string.message_cancel_share));
        }
      }
      else if (shareModle.getState().equals("accept"))
      {
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText(mContext.getResources().getString(R.string.acceptshare));
        if (BaseApplication.getMyApplication().getUserInfo().getId() != shareModle.getFrom_id())
        {
          btnCancel.setVisibility(View.GONE);
        }
        else
        {
          txtState.setVisibility(View.GONE);
          btnCancel.setVisibility(View.VISIBLE);
          btnCancel.setText(mContext.getString(R.string.message_cancel_share));
        }
      }
      else if (shareModle.getState().equals("deny"))
      {
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText(mContext.getResources().getString(R.string.deny));
        btnCancel.setVisibility(View.GONE);
      }
      else if (shareModle.getState().equals("cancel"))
      {
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText(mContext.getResources().getString(R.string.cancelshare));
        btnCancel.setVisibility(View.GONE);
      }
      else if ((shareModle.getState().equals("overtime")) || (shareModle.getState().equals("unsubscribed")))
      {
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText(mContext.getResources().getString(R.string.overtime));
        btnCancel.setVisibility(View.GONE);
      }
    }
    else
    {
      // An empty or null state is shown as accepted. Only the sender of a share with an invite
      // code gets the cancel button in its place.
      btnAccept.setVisibility(View.GONE);
      btnRefuse.setVisibility(View.GONE);
      txtState.setVisibility(View.VISIBLE);
      txtState.setText(mContext.getResources().getString(R.string.acceptshare));
      if ((shareModle == null) || (TextUtils.isEmpty(shareModle.getInvite_code())) || (BaseApplication.getMyApplication().getUserInfo().getId() != shareModle.getFrom_id()))
      {
        btnCancel.setVisibility(View.GONE);
      }
      else
      {
        txtState.setVisibility(View.GONE);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(mContext.getString(R.string.message_cancel_share));
      }
    }
    // Only the sender may cancel a pending or accepted share
    if ((shareModle != null) && (!TextUtils.isEmpty(shareModle.getInvite_code())) && (BaseApplication.getMyApplication().getUserInfo().getId() == shareModle.getFrom_id()) && (("pending".equals(shareModle.getState())) || ("accept".equals(shareModle.getState()))))
    {
      btnCancel.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // The cancel request uses the invite code; on success the callback sets the state to
          // "cancel" and redraws.
          HttpManage.getInstance().cancelShareDevice(BaseApplication.getMyApplication(), shareModle.getInvite_code(), new CancelShareDeviceCallback(MessageActivity.this, shareModle));
        }
      });
    }
    else
    {
      btnCancel.setOnClickListener(null);
    }
    if (shareModle != null)
    {
      // Accept and refuse listeners are set on every row whatever their visibility, each bound to
      // this row's share and invite code.
      btnAccept.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          HttpManage.getInstance().acceptShare(BaseApplication.getMyApplication(), shareModle.getInvite_code(), new AcceptDeviceShareCallback(MessageActivity.this, shareModle));
        }
      });
      btnRefuse.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          HttpManage.getInstance().denyShare(BaseApplication.getMyApplication(), shareModle.getInvite_code(), new RefuseDeviceShareCallback(MessageActivity.this, shareModle));
        }
      });
    }
  }
  
  /**
   * Binds a row of the home invitation list (type 2). The invitee sees who invited them, and the
   * inviter sees whom they invited. A user who is neither gets no sentence set. The numeric status
   * picks the state text and buttons through InvitationState, and the listeners are reset on every
   * bind as for device shares.
   */
  private void bindHomeShareData(FamiliarEasyAdapter.ViewHolder holder, int position)
  {
    TextView txtShare = (TextView) holder.findView(R.id.txt_message_device_share);
    TextView txtShareInfo = (TextView) holder.findView(R.id.txt_message_device_share_info);
    CheckBox cbxDel = (CheckBox) holder.findView(R.id.cbx_message_del);
    TextView txtState = (TextView) holder.findView(R.id.txt_message_state);
    TextView btnAccept = (TextView) holder.findView(R.id.btn_accept);
    TextView btnRefuse = (TextView) holder.findView(R.id.btn_refuse);
    TextView btnCancel = (TextView) holder.findView(R.id.btn_cancel);
    cbxDel.setVisibility(showDelBtn ? View.VISIBLE : View.GONE);
    MessageMode mode = datas.get(position);
    cbxDel.setTag(mode);
    cbxDel.setChecked(mode.delChecked);
    cbxDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean checked)
      {
        if ((button.getTag() != null) && ((button.getTag() instanceof MessageMode))) {
          ((MessageMode) button.getTag()).delChecked = checked;
        }
      }
    });
    // Only type 2 rows carry an invitation.
    if (mode.messageType != 2) {
      return;
    }
    final HomeInvitation invitation = mode.homeInvitation;
    if (invitation == null) {
      return;
    }
    String text;
    if (BaseApplication.getMyApplication().getUserInfo().getId() == invitation.getInvitee())
    {
      // The string resource takes the inviter id in its format placeholder, and "{home}" is then
      // replaced by the home name, so the sentence needs both substitutions.
      text = String.format(mContext.getResources().getString(R.string.home_invitation_user_invite_you_add_home), "" + invitation.getInviter());
      txtShare.setText(text.replace("{home}", invitation.getHome_name()));
    }
    else if (BaseApplication.getMyApplication().getUserInfo().getId() == invitation.getInviter())
    {
      // The invitee is named by account, or by numeric id when the account is empty.
      text = String.format(mContext.getResources().getString(R.string.home_invitation_invite_user_add_home), TextUtils.isEmpty(invitation.getInvitee_account()) ? "" + invitation.getInvitee() : invitation.getInvitee_account());
      txtShare.setText(text.replace("{home}", invitation.getHome_name()));
    }
    try
    {
      // The info line shows the home id and creation time; a ParseException leaves it unchanged.
      txtShareInfo.setText(mContext.getResources().getString(R.string.home_invitation_home_id) + ":" + invitation.getHome_id() + "  " + Time.longToString(invitation.getCreate_time().getTime(), "yyyy-MM-dd HH:mm"));
    }
    catch (ParseException e)
    {
      e.printStackTrace();
    }
    // Statuses 0 to 4 go through InvitationState. Any other value is shown as accepted, and the
    // inviter still gets the cancel button.
    if ((invitation.getStatus() >= 0) && (invitation.getStatus() <= 4))
    {
      if (invitation.getStatus() == InvitationState.invitation_state_wait_accept.getState())
      {
        // Only someone other than the inviter may answer a waiting invitation.
        if (BaseApplication.getMyApplication().getUserInfo().getId() != invitation.getInviter())
        {
          BaseApplication.getMyApplication().getUserInfo().getId();
          invitation.getInvitee();
          btnAccept.setVisibility(View.VISIBLE);
          btnRefuse.setVisibility(View.VISIBLE);
          txtState.setVisibility(View.GONE);
          btnCancel.setVisibility(View.GONE);
        }
        else
        {
          btnAccept.setVisibility(View.GONE);
          btnRefuse.setVisibility(View.GONE);
          txtState.setVisibility(View.GONE);
          btnCancel.setVisibility(View.VISIBLE);
          btnCancel.setText(mContext.getString(R.string.message_cancel_home_invitation));
        }
      }
      else if (invitation.getStatus() == InvitationState.invitation_state_accepted.getState())
      {
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText(mContext.getResources().getString(R.string.acceptshare));
        btnCancel.setVisibility(View.GONE);
      }
      else if (invitation.getStatus() == InvitationState.invitation_state_refused.getState())
      {
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText(mContext.getResources().getString(R.string.deny));
        btnCancel.setVisibility(View.GONE);
      }
      else if (invitation.getStatus() == InvitationState.invitation_state_canceled.getState())
      {
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText(mContext.getResources().getString(R.string.cancelshare));
        btnCancel.setVisibility(View.GONE);
      }
      else if (invitation.getStatus() == InvitationState.invitation_state_invalid.getState())
      {
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        txtState.setText(mContext.getResources().getString(R.string.overtime));
        btnCancel.setVisibility(View.GONE);
      }
    }
    else
    {
      btnAccept.setVisibility(View.GONE);
      btnRefuse.setVisibility(View.GONE);
      txtState.setVisibility(View.VISIBLE);
      txtState.setText(mContext.getResources().getString(R.string.acceptshare));
      if (BaseApplication.getMyApplication().getUserInfo().getId() != invitation.getInviter())
      {
        btnCancel.setVisibility(View.GONE);
      }
      else
      {
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(mContext.getString(R.string.message_cancel_home_invitation));
      }
    }
    // Only the inviter may cancel an invitation that is still waiting
    if ((BaseApplication.getMyApplication().getUserInfo().getId() == invitation.getInviter()) && (invitation.getStatus() == InvitationState.invitation_state_wait_accept.getState()))
    {
      btnCancel.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // Cancelling needs both the invitation id and the home id. On success the callback sets
          // the canceled status locally and redraws.
          HttpManage.getInstance().cancelHomeInvite(BaseApplication.getMyApplication(), invitation.getId(), invitation.getHome_id(), new CancelInviteCallback(MessageActivity.this, invitation));
        }
      });
    }
    else
    {
      btnCancel.setOnClickListener(null);
    }
    if (invitation != null)
    {
      btnAccept.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // Accepting and refusing send the invitation id and home id. The refuse call also passes
          // an empty string as its second argument.
          HttpManage.getInstance().userAcceptHome(BaseApplication.getMyApplication(), invitation.getId(), invitation.getHome_id(), new AcceptInviteCallback(MessageActivity.this, invitation));
        }
      });
      btnRefuse.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          HttpManage.getInstance().userDenyHome(BaseApplication.getMyApplication(), invitation.getId(), "", invitation.getHome_id(), new RefuseInviteCallback(MessageActivity.this, invitation));
        }
      });
    }
  }
  
  /**
   * Binds a row of the linkage list (type 9): a fixed linkage icon, the gateway name and linkage
   * name, and the time followed by the run result.
   */
  private void bindLinkData(FamiliarEasyAdapter.ViewHolder holder, int position)
  {
    CheckBox cbxDel = (CheckBox) holder.findView(R.id.cbx_message_del);
    ImageView imgAlarm = (ImageView) holder.findView(R.id.img_alarm);
    TextView txtAlarm = (TextView) holder.findView(R.id.txt_alarm);
    TextView txtTime = (TextView) holder.findView(R.id.txt_time);
    MessageMode mode = datas.get(position);
    cbxDel.setVisibility(showDelBtn ? View.VISIBLE : View.INVISIBLE);
    cbxDel.setTag(mode);
    cbxDel.setChecked(mode.delChecked);
    cbxDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean checked)
      {
        if ((button.getTag() != null) && ((button.getTag() instanceof MessageMode))) {
          ((MessageMode) button.getTag()).delChecked = checked;
        }
      }
    });
    DataDevice dataDevice = mode.dataDevice;
    if (dataDevice != null)
    {
      // Concatenating with "" turns a null LN into the text "null" rather than throwing.
      String linkName = "" + dataDevice.getLN();
      imgAlarm.setImageResource(R.drawable.gw_icon_linkage);
      // This time text is replaced a few lines below by the version that includes the result.
      txtTime.setText(Time.dateToString(Time.UTCDateStringDate(dataDevice.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
      // The linkage ran only when IS is exactly 1; any other value shows the failure text.
      String result = getString(dataDevice.getIS() == 1 ? R.string.record_exec_succeed : R.string.record_exec_failed);
      XlinkDevice device = DeviceManage.getInstance().getDevice(UsefullUtill.stringToInt(dataDevice.getDeviceId()));
      txtAlarm.setText((device != null ? device.getDeviceName() : "") + "  " + linkName);
      txtTime.setText(Time.dateToString(Time.UTCDateStringDate(dataDevice.getCreateDate()), "yyyy-MM-dd HH:mm:ss") + " " + result);
    }
  }
  
  /**
   * Binds a row of the scene list (type 8). The scene name is a fixed string for ids 20 to 24.
   * Otherwise it is the record's SN, replaced by the local scene's name when one is found for this
   * gateway. The icon comes from that local scene, or a default drawable.
   */
  private void bindSceneData(FamiliarEasyAdapter.ViewHolder holder, int position)
  {
    CheckBox cbxDel = (CheckBox) holder.findView(R.id.cbx_message_del);
    ImageView imgAlarm = (ImageView) holder.findView(R.id.img_alarm);
    TextView txtAlarm = (TextView) holder.findView(R.id.txt_alarm);
    TextView txtTime = (TextView) holder.findView(R.id.txt_time);
    ImageView imgNotRead = (ImageView) holder.findView(R.id.img_not_read);
    MessageMode mode = datas.get(position);
    imgNotRead.setVisibility(View.GONE);
    cbxDel.setVisibility(showDelBtn ? View.VISIBLE : View.INVISIBLE);
    cbxDel.setTag(mode);
    cbxDel.setChecked(mode.delChecked);
    cbxDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean checked)
      {
        if ((button.getTag() != null) && ((button.getTag() instanceof MessageMode))) {
          ((MessageMode) button.getTag()).delChecked = checked;
        }
      }
    });
    DataDevice dataDevice = mode.dataDevice;
    if (dataDevice == null) {
      return;
    }
    // Same read handling as alarm rows: the dot shows the earlier flag and the record is then
    // marked read in memory, except in edit mode.
    if (!showDelBtn)
    {
      imgNotRead.setVisibility(!dataDevice.isRead() ? View.VISIBLE : View.GONE);
      dataDevice.setRead(true);
    }
    Scene scene = null;
    XlinkDevice device = DeviceManage.getInstance().getDevice(UsefullUtill.stringToInt(dataDevice.getDeviceId()));
    String deviceName;
    if (device != null)
    {
      deviceName = device.getDeviceName();
      // A local scene can be found only when the gateway is known, because the lookup uses the
      // gateway's MAC.
      scene = SceneManage.getInstance().getScene(dataDevice.getSD(), device.getDeviceMac());
    }
    else
    {
      deviceName = "";
    }
    String sceneName;
    if (dataDevice.getSD() == 20)
    {
      sceneName = getString(R.string.out_home_state);
    }
    else if (dataDevice.getSD() == 21)
    {
      sceneName = getString(R.string.at_home_state);
    }
    else if (dataDevice.getSD() == 22)
    {
      sceneName = getString(R.string.sleeping_state);
    }
    else if (dataDevice.getSD() == 23)
    {
      sceneName = getString(R.string.scene_mode_movies);
    }
    else if (dataDevice.getSD() == 24)
    {
      sceneName = getString(R.string.scene_mode_eating);
    }
    else
    {
      sceneName = dataDevice.getSN();
      if ((scene != null) && (scene.getPL() != null) && (scene.getPL().getOID() != null)) {
        sceneName = scene.getPL().getOID().getName();
      }
    }
    String userText;
    // In Chinese the user name comes before the activation text, and in other languages after it;
    // the result follows the time on the second line.
    if (SmartHomeUtils.isZh(this)) {
      userText = dataDevice.getUN() + getString(R.string.devicecommon_activon_scene);
    } else {
      userText = getString(R.string.devicecommon_activon_scene) + dataDevice.getUN();
    }
    imgAlarm.setImageResource((scene != null) && (scene.getPL() != null) && (scene.getPL().getOID() != null) ? SceneIcon.getColorSceneIconResId(scene.getPL().getOID().getICON()) : R.drawable.coffee_pressed);
    txtAlarm.setText(deviceName + "  " + sceneName);
    txtTime.setText(Time.dateToString(Time.UTCDateStringDate(dataDevice.getCreateDate()), "yyyy-MM-dd HH:mm:ss") + " " + userText);
  }
  
  /**
   * Deletes diary records from the local database. MyUpdateOrDeleteCallback then removes them from
   * dataDeviceList, redraws and asks the server to delete them. The callback is tracked until it
   * finishes so onDestroy can release it.
   */
  private void delAlarmMessage(List<DataDevice> list)
  {
    showHUDProgress();
    MyUpdateOrDeleteCallback callback = new MyUpdateOrDeleteCallback(this, list);
    this.updateOrDeleteCallbackList.add(callback);
    DiaryManage.getInstance().delDataDevice(list, callback);
  }
  
  /**
   * All selected invitations are deleted in one request by id. DelHomeShareMessageCallback removes
   * them from the map on success or error and then reloads both invitation lists.
   */
  private void delHomeShareMessage(List<HomeInvitation> list)
  {
    showHUDProgress();
    JSONArray array = new JSONArray();
    for (HomeInvitation invitation : list) {
      array.put(invitation.getId());
    }
    HttpManage.getInstance().deleteInvitationHome(BaseApplication.getMyApplication(), array, new DelHomeShareMessageCallback(this, list));
  }
  
  /**
   * Routes the checked rows to the delete path for the current list. Rows missing the model for
   * that list are dropped, and types 0, 6 and 7 delete nothing.
   */
  private void delMessage(List<MessageMode> list)
  {
    switch (this.messageType)
    {
    case 1: 
      List<ShareModle> shareModles = new ArrayList<>();
      for (MessageMode mode : list) {
        if (mode.shareModle != null) {
          shareModles.add(mode.shareModle);
        }
      }
      delShareDeviceMessage(shareModles);
      return;
    case 2: 
      List<HomeInvitation> invitations = new ArrayList<>();
      for (MessageMode mode : list) {
        if (mode.homeInvitation != null) {
          invitations.add(mode.homeInvitation);
        }
      }
      delHomeShareMessage(invitations);
      return;
    case 3: 
    case 4: 
    case 5: 
    case 8: 
    case 9: 
      List<DataDevice> dataDevices = new ArrayList<>();
      for (MessageMode mode : list) {
        if (mode.dataDevice != null) {
          dataDevices.add(mode.dataDevice);
        }
      }
      delAlarmMessage(dataDevices);
      return;
    default: 
      return;
    }
  }
  
  /**
   * Sends one delete request per share. Every callback removes its share from the caller's `list`,
   * and the one that empties it reloads the share list once. For three selected shares there are
   * three requests and one reload. The loop walks a copy, so those removals cannot disturb it.
   */
  private void delShareDeviceMessage(List<ShareModle> list)
  {
    showHUDProgress();
    List<ShareModle> copy = new ArrayList<>();
    copy.addAll(list);
    for (int i = 0; i < copy.size(); i++)
    {
      ShareModle shareModle = copy.get(i);
      HttpManage.getInstance().deleteSharedevice(BaseApplication.getMyApplication(), shareModle.getInvite_code(), new DelShareDeviceCallback(this, list, shareModle));
    }
  }
  
  /**
   * Loads one page of 50 alarm records. With nothing loaded it takes the first page. Load more
   * passes the last record's create date, and a refresh passes the first record's date, so only
   * the other side of the list is fetched. With no local devices nothing is queried and a redraw
   * is posted, which still stops the HUD and refresh indicators.
   */
  private void getAlarmMessage()
  {
    List devices = new ArrayList<>();
    devices.addAll(DeviceManage.getInstance().getDevices());
    if (devices.size() > 0)
    {
      String userId = "" + BaseApplication.getMyApplication().getUserInfo().getId();
      if (this.dataDeviceList.size() <= 0) {
        // The diary layer returns its task, which is kept so onDestroy can release or cancel it if
        // the query has not finished.
        this.runnableList.add(DiaryManage.getInstance().getDeviceAlarmDiaryNoOffLine(userId, devices, 50, 0, this.findMultiCallback));
      } else if (this.isLoadMore) {
        this.runnableList.add(DiaryManage.getInstance().getDeviceAlarmDiaryNoOffLine(userId, devices, 50, 0, this.dataDeviceList.get(this.dataDeviceList.size() - 1).getCreateDate(), this.findMultiCallback));
      } else {
        this.runnableList.add(DiaryManage.getInstance().getDeviceAlarmDiaryNoOffLine(userId, this.dataDeviceList.get(0).getCreateDate(), devices, 50, 0, this.findMultiCallback));
      }
      return;
    }
    this.mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
  }
  
  /**
   * Same paging rules as getAlarmMessage, applied to device online and offline records.
   */
  private void getDeviceStateMessage()
  {
    List devices = new ArrayList<>();
    devices.addAll(DeviceManage.getInstance().getDevices());
    if (devices.size() > 0)
    {
      String userId = "" + BaseApplication.getMyApplication().getUserInfo().getId();
      if (this.dataDeviceList.size() <= 0) {
        this.runnableList.add(DiaryManage.getInstance().getDeviceOnlineState(userId, devices, 50, 0, this.findMultiCallback));
      } else if (this.isLoadMore) {
        this.runnableList.add(DiaryManage.getInstance().getDeviceOnlineState(userId, devices, 50, 0, this.dataDeviceList.get(this.dataDeviceList.size() - 1).getCreateDate(), this.findMultiCallback));
      } else {
        this.runnableList.add(DiaryManage.getInstance().getDeviceOnlineState(userId, this.dataDeviceList.get(0).getCreateDate(), devices, 50, 0, this.findMultiCallback));
      }
      return;
    }
    this.mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
  }
  
  /**
   * Requests the invitations sent to and sent by the user at once. Each reply posts its own
   * redraw, so the list can draw twice, once per reply, with the map merging both by id.
   */
  private void getHomeShareMessage()
  {
    HttpManage.getInstance().getUserInviteeHomeList(BaseApplication.getMyApplication(), "" + BaseApplication.getMyApplication().getUserInfo().getId(), new GetUserInviteeMessageCallback(this));
    HttpManage.getInstance().getUserInviterHomeList(BaseApplication.getMyApplication(), "" + BaseApplication.getMyApplication().getUserInfo().getId(), new GetUserInviterMessageCallback(this));
  }
  
  /**
   * Linkage records are diary category 3, the same MT value the linkage read task marks. Unlike
   * the other lists, load more uses the running offset instead of a date: after 50 records the
   * next page starts at 50, and with nothing loaded it starts at 0. A refresh with records present
   * still asks for records past the first one's date.
   */
  private void getLinkMessage()
  {
    List devices = new ArrayList<>();
    devices.addAll(DeviceManage.getInstance().getDevices());
    if (devices.size() > 0)
    {
      String userId = "" + BaseApplication.getMyApplication().getUserInfo().getId();
      if (this.isLoadMore) {
        this.runnableList.add(DiaryManage.getInstance().getDevicesMessageDiary(userId, devices, 3, 50, this.dataDeviceList.size() > 0 ? this.offset : 0, this.findMultiCallback));
      } else if (this.dataDeviceList.size() > 0) {
        this.runnableList.add(DiaryManage.getInstance().getDevicesMessageDiary(userId, this.dataDeviceList.get(0).getCreateDate(), devices, 3, 50, 0, this.findMultiCallback));
      } else {
        this.runnableList.add(DiaryManage.getInstance().getDevicesMessageDiary(userId, devices, 3, 50, 0, this.findMultiCallback));
      }
      return;
    }
    this.mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
  }
  
  /**
   * Same paging rules as getAlarmMessage, applied to low-power records.
   */
  private void getLowPowerMessage()
  {
    List devices = new ArrayList<>();
    devices.addAll(DeviceManage.getInstance().getDevices());
    if (devices.size() > 0)
    {
      String userId = "" + BaseApplication.getMyApplication().getUserInfo().getId();
      if (this.dataDeviceList.size() <= 0) {
        this.runnableList.add(DiaryManage.getInstance().getDeviceAlarmLowPower(userId, devices, 50, 0, this.findMultiCallback));
      } else if (this.isLoadMore) {
        this.runnableList.add(DiaryManage.getInstance().getDeviceAlarmLowPower(userId, devices, 50, 0, this.dataDeviceList.get(this.dataDeviceList.size() - 1).getCreateDate(), this.findMultiCallback));
      } else {
        this.runnableList.add(DiaryManage.getInstance().getDeviceAlarmLowPower(userId, this.dataDeviceList.get(0).getCreateDate(), devices, 50, 0, this.findMultiCallback));
      }
      return;
    }
    this.mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
  }
  
  /**
   * Scene records are diary category 2, matching the MT value the scene read tasks update; paging
   * follows getAlarmMessage.
   */
  private void getSceneMessage()
  {
    List devices = new ArrayList<>();
    devices.addAll(DeviceManage.getInstance().getDevices());
    if (devices.size() > 0)
    {
      String userId = "" + BaseApplication.getMyApplication().getUserInfo().getId();
      if (this.dataDeviceList.size() <= 0) {
        this.runnableList.add(DiaryManage.getInstance().getDevicesMessageDiary(userId, devices, 2, 50, 0, this.findMultiCallback));
      } else if (this.isLoadMore) {
        this.runnableList.add(DiaryManage.getInstance().getDevicesMessageDiary(userId, devices, 2, 50, 0, this.dataDeviceList.get(this.dataDeviceList.size() - 1).getCreateDate(), this.findMultiCallback));
      } else {
        this.runnableList.add(DiaryManage.getInstance().getDevicesMessageDiary(userId, this.dataDeviceList.get(0).getCreateDate(), devices, 2, 50, 0, this.findMultiCallback));
      }
      return;
    }
    this.mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
  }
  
  /**
   * Fetches the whole share list; the reply is merged into shareModleMap by invite code, so there
   * is no paging.
   */
  private void getShareDeviceMessage()
  {
    HttpManage.getInstance().getlistSharedevice(BaseApplication.getMyApplication(), new GetShareDeviceMessageCallback(this));
  }
  
  /**
   * Sets the title and row layout for the selected type and starts its first load, then builds the
   * adapter and the item click handling. The message center (type 0 and any unknown type) hides
   * the empty view, shows "set all read" in the title, and disables pull-to-refresh and load-more.
   * Its rows come from initMessageCenterData in onResume.
   */
  private void initData()
  {
    switch (this.messageType)
    {
    case 1: 
      setTitle(getString(R.string.Device_sharing));
      this.itemLayout = R.layout.item_message_device_share;
      getShareDeviceMessage();
      break;
    case 2: 
      setTitle(getString(R.string.message_name_home_share));
      this.itemLayout = R.layout.item_message_device_share;
      getHomeShareMessage();
      break;
    case 3: 
      setTitle(getString(R.string.message_name_alarm));
      this.itemLayout = R.layout.item_message_alarm;
      getAlarmMessage();
      break;
    case 4: 
      setTitle(getString(R.string.message_name_low_power));
      this.itemLayout = R.layout.item_message_alarm;
      getLowPowerMessage();
      break;
    case 5: 
      setTitle(getString(R.string.message_name_device_state));
      this.itemLayout = R.layout.item_message_alarm;
      getDeviceStateMessage();
      break;
    case 6: 
      setTitle(getString(R.string.system_msg));
      this.itemLayout = R.layout.item_message_center;
      break;
    case 7: 
      setTitle(getString(R.string.message_name_other));
      this.itemLayout = R.layout.item_message_center;
      break;
    case 8: 
      setTitle(getString(R.string.Scene));
      this.itemLayout = R.layout.item_message_alarm;
      getSceneMessage();
      break;
    case 9: 
      setTitle(getString(R.string.Automation));
      this.itemLayout = R.layout.item_message_alarm;
      getLinkMessage();
      break;
    default: 
      setTitle(getString(R.string.tittle_message_center));
      this.iclNoDate.setVisibility(View.GONE);
      this.txtTitleRight.setVisibility(View.VISIBLE);
      this.txtTitleRight.setText(getString(R.string.title_set_all_read));
      this.recyclerDiary.setPullRefreshEnabled(false);
      this.recyclerDiary.setLoadMoreEnabled(false);
      this.itemLayout = R.layout.item_message_center;
      break;
    }
    // The adapter is built after the switch because it needs the chosen item layout; it binds
    // straight from `datas`, so every change to that list must be followed by a notify call.
    this.mAdapter = new FamiliarEasyAdapter<MessageMode>(this, this.itemLayout, this.datas)
    {
      public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position)
      {
        // A stale position after `datas` was rebuilt would otherwise throw, so out-of-range and
        // null rows are skipped.
        if ((position < 0) || (position >= MessageActivity.this.datas.size())) {
          return;
        }
        if (MessageActivity.this.datas.get(position) == null) {
          return;
        }
        switch (MessageActivity.this.messageType)
        {
        // Type 0 breaks out of the switch to bind a message center row below; every other type
        // returns after its binder.
        case 0: 
          break;
        case 1: 
          MessageActivity.this.bindDeviceShareData(holder, position);
          return;
        case 2: 
          MessageActivity.this.bindHomeShareData(holder, position);
          return;
        case 3: 
        case 4: 
          MessageActivity.this.bindAlarmData(holder, position);
          return;
        case 5: 
          MessageActivity.this.bindDeviceOnlineStateData(holder, position);
          return;
        case 8: 
          MessageActivity.this.bindSceneData(holder, position);
          return;
        case 9: 
          MessageActivity.this.bindLinkData(holder, position);
          return;
        default: 
          return;
        }
        ImageView imgMessage = (ImageView) holder.findView(R.id.img_message);
        TextView txtMessageName = (TextView) holder.findView(R.id.txt_message_name);
        TextView txtMessageState = (TextView) holder.findView(R.id.txt_message_state);
        DragIndicatorView imgNew = (DragIndicatorView) holder.findView(R.id.img_new);
        MessageMode mode = MessageActivity.this.datas.get(position);
        if (mode.messageType != 0) {
          return;
        }
        imgMessage.setImageResource(mode.messageIcon);
        txtMessageName.setText(mode.messageName);
        txtMessageState.setText(mode.messageState);
        imgNew.setVisibility(mode.showNew ? View.VISIBLE : View.GONE);
        // The badge text has a count of at most 99: 0 hides it, 5 shows " 5 ", 42 shows "42 ", and
        // 150 shows "99+". A count of 0 hides it even when showNew is set.
        if (mode.mesaageTimes <= 0) {
          imgNew.setVisibility(View.GONE);
        } else if (mode.mesaageTimes < 10) {
          imgNew.setText(" " + mode.mesaageTimes + " ");
        } else if (mode.mesaageTimes <= 99) {
          imgNew.setText(mode.mesaageTimes + " ");
        } else {
          imgNew.setText("99+");
        }
        imgNew.setTag(mode);
        // A second tag keeps this row's state text view, so the dismiss action can update the text
        // without looking up the row again.
        imgNew.setTag(R.id.txt_message_state, txtMessageState);
        // Dragging the badge away marks that category as read
        imgNew.setOnDismissAction(new DragIndicatorView.OnIndicatorDismiss()
        {
          // Chooses the read task for the dragged category. Device and home share categories only
          // clear their stored counters, and that happens right away on the calling thread.
          // Categories with no entry below (system, other) do nothing.
          public void OnDismiss(DragIndicatorView view)
          {
            if ((view.getTag() == null) || (!(view.getTag() instanceof MessageMode)) || (view.getTag(R.id.txt_message_state) == null) || (!(view.getTag(R.id.txt_message_state) instanceof TextView))) {
              return;
            }
            final MessageMode messageMode = (MessageMode) view.getTag();
            final TextView txtState = (TextView) view.getTag(R.id.txt_message_state);
            int messageName = messageMode.messageName;
            // Runs when the read task finishes. It goes through mHandler, so the row text and HUD
            // are changed on the main thread.
            MyRunnable.ExecCompleteCallback clearStateCallback = new MyRunnable.ExecCompleteCallback()
            {
              public void onExecComplete()
              {
                MessageActivity.this.mHandler.post(new Runnable()
                {
                  public void run()
                  {
                    messageMode.messageState = MessageActivity.this.getString(R.string.message_state_no_message);
                    txtState.setText(messageMode.messageState);
                    MessageActivity.this.dismissHUMProgress();
                  }
                });
              }
            };
            MyRunnable runnable;
            if (messageName == R.string.Automation)
            {
              MessageActivity.this.showHUDProgress();
              runnable = new SetLinkRecordsReadRunnable(MessageActivity.this, clearStateCallback);
            }
            else if (messageName == R.string.Device_sharing)
            {
              MessageActivity.this.showHUDProgress();
              SettingTool.getInstance(BaseApplication.getMyApplication()).clearDeviceShareTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
              messageMode.messageState = MessageActivity.this.getString(R.string.message_state_no_message);
              txtState.setText(messageMode.messageState);
              MessageActivity.this.dismissHUMProgress();
              return;
            }
            else if (messageName == R.string.Scene)
            {
              MessageActivity.this.showHUDProgress();
              runnable = new SetSceneRecordsReadRunnable(MessageActivity.this, clearStateCallback);
            }
            else if (messageName == R.string.message_name_alarm)
            {
              MessageActivity.this.showHUDProgress();
              runnable = new SetAlarmReadRunnable(MessageActivity.this, clearStateCallback);
            }
            else if (messageName == R.string.message_name_device_state)
            {
              MessageActivity.this.showHUDProgress();
              runnable = new SetDeviceStatusReadRunnable(MessageActivity.this, clearStateCallback);
            }
            else if (messageName == R.string.message_name_home_share)
            {
              MessageActivity.this.showHUDProgress();
              SettingTool.getInstance(BaseApplication.getMyApplication()).clearHomeShareTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
              messageMode.messageState = MessageActivity.this.getString(R.string.message_state_no_message);
              txtState.setText(messageMode.messageState);
              MessageActivity.this.dismissHUMProgress();
              return;
            }
            else if (messageName == R.string.message_name_low_power)
            {
              MessageActivity.this.showHUDProgress();
              runnable = new SetLowPowerReadRunnable(MessageActivity.this, clearStateCallback);
            }
            else
            {
              return;
            }
            // Tracked so onDestroy can release the task if it is still queued. MyRunnable.run
            // removes it from the list once it has run.
            MessageActivity.this.myRunnableList.add(runnable);
            SingleThreadUtils.getIntance().execFrist(runnable);
          }
        });
      }
    };
    this.recyclerDiary.setAdapter(this.mAdapter);
    this.recyclerDiary.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener()
    {
      // In the message center, a row opens this activity again for its category and resets that
      // category's stored count. System and other categories open without a reset. In edit mode on
      // a list screen, tapping a row toggles its checkbox and redraws.
      public void onItemClick(FamiliarRecyclerView recyclerView, View view, int position)
      {
        if ((MessageActivity.this.messageType == 0) && (position < MessageActivity.this.datas.size()))
        {
          // Taps closer together than judgeClick allows for this key are logged and ignored, which
          // prevents opening the same category twice.
          if (!UsefullUtill.judgeClick(R.layout.activity_message, 100L))
          {
            BaseApplication.getLogger().d("点击过快！");
            return;
          }
          MessageMode mode = MessageActivity.this.datas.get(position);
          if ((mode == null) || (mode.messageType != 0)) {
            return;
          }
          String userId = "" + BaseApplication.getMyApplication().getUserInfo().getId();
          Bundle bundle = new Bundle();
          switch (mode.messageName)
          {
          case R.string.Automation: 
            bundle.putInt("message_type", 9);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            SettingTool.getInstance(BaseApplication.getMyApplication()).setLinkTimes(userId, 0);
            break;
          case R.string.Device_sharing: 
            bundle.putInt("message_type", 1);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            SettingTool.getInstance(BaseApplication.getMyApplication()).clearDeviceShareTimes(userId);
            break;
          case R.string.Scene: 
            bundle.putInt("message_type", 8);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            SettingTool.getInstance(BaseApplication.getMyApplication()).setSceneTimes(userId, 0);
            break;
          case R.string.system_msg: 
            bundle.putInt("message_type", 6);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            break;
          case R.string.message_name_alarm: 
            bundle.putInt("message_type", 3);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            SettingTool.getInstance(BaseApplication.getMyApplication()).setAlarmTimes(userId, 0);
            break;
          case R.string.message_name_device_state: 
            bundle.putInt("message_type", 5);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            SettingTool.getInstance(BaseApplication.getMyApplication()).setDeviceStateTimes(userId, 0);
            break;
          case R.string.message_name_home_share: 
            bundle.putInt("message_type", 2);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            SettingTool.getInstance(BaseApplication.getMyApplication()).clearHomeShareTimes(userId);
            break;
          case R.string.message_name_low_power: 
            bundle.putInt("message_type", 4);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            SettingTool.getInstance(BaseApplication.getMyApplication()).setLowPowerTimes(userId, 0);
            break;
          case R.string.message_name_other: 
            bundle.putInt("message_type", 7);
            MessageActivity.this.openActivity(MessageActivity.class, bundle);
            break;
          default: 
            break;
          }
        }
        else if ((MessageActivity.this.showDelBtn) && (position < MessageActivity.this.datas.size()))
        {
          MessageMode mode = MessageActivity.this.datas.get(position);
          if (mode != null)
          {
            mode.delChecked = !mode.delChecked;
            MessageActivity.this.mAdapter.notifyDataSetChanged();
          }
        }
      }
    });
  }
  
  /**
   * Creates the eight center rows on the first call, in a fixed order: device share, home share,
   * alarm, low power, device state, scene, system, other. Later calls only refresh state text and
   * the new flag from stored counters. The row text reads message_state_messages with the count,
   * for example "3". InitMessageNumRunnable then recounts four categories from the database and
   * redraws when done.
   */
  private void initMessageCenterData()
  {
    int deviceShareTimes = SettingTool.getInstance(BaseApplication.getMyApplication()).getDeviceShareTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
    String deviceShareState = deviceShareTimes <= 0 ? getString(R.string.message_state_no_message) : String.format(getString(R.string.message_state_messages), "" + deviceShareTimes);
    if (this.messageModeDeviceShare == null)
    {
      // Counts are stored per user id; the badge count is set only when the row is created, and
      // later updates come from InitMessageNumRunnable.
      this.messageModeDeviceShare = new MessageMode(R.drawable.message_device_share, 0, R.string.Device_sharing, deviceShareState, deviceShareTimes > 0, deviceShareTimes);
      this.datas.add(this.messageModeDeviceShare);
    }
    else
    {
      this.messageModeDeviceShare.messageState = deviceShareState;
      this.messageModeDeviceShare.showNew = deviceShareTimes > 0;
    }
    int homeShareTimes = SettingTool.getInstance(BaseApplication.getMyApplication()).getHomeShareTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
    String homeShareState = homeShareTimes <= 0 ? getString(R.string.message_state_no_message) : String.format(getString(R.string.message_state_messages), "" + homeShareTimes);
    if (this.messageModeHomeShare == null)
    {
      this.messageModeHomeShare = new MessageMode(R.drawable.message_home_share, 0, R.string.message_name_home_share, homeShareState, homeShareTimes > 0, homeShareTimes);
      this.datas.add(this.messageModeHomeShare);
    }
    else
    {
      this.messageModeHomeShare.messageState = homeShareState;
      this.messageModeHomeShare.showNew = homeShareTimes > 0;
    }
    int alarmTimes = SettingTool.getInstance(BaseApplication.getMyApplication()).getAlarmTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
    String alarmState = alarmTimes <= 0 ? getString(R.string.message_state_no_message) : String.format(getString(R.string.message_state_messages), "" + alarmTimes);
    if (this.messageModeAlarm == null)
    {
      this.messageModeAlarm = new MessageMode(R.drawable.message_alarm, 0, R.string.message_name_alarm, alarmState, alarmTimes > 0, alarmTimes);
      this.datas.add(this.messageModeAlarm);
    }
    else
    {
      this.messageModeAlarm.messageState = alarmState;
      this.messageModeAlarm.showNew = alarmTimes > 0;
    }
    int lowPowerTimes = SettingTool.getInstance(BaseApplication.getMyApplication()).getLowPowerTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
    String lowPowerState = lowPowerTimes <= 0 ? getString(R.string.message_state_no_message) : String.format(getString(R.string.message_state_messages), "" + lowPowerTimes);
    if (this.messageModeLowPower == null)
    {
      this.messageModeLowPower = new MessageMode(R.drawable.message_low_power, 0, R.string.message_name_low_power, lowPowerState, lowPowerTimes > 0, lowPowerTimes);
      this.datas.add(this.messageModeLowPower);
    }
    else
    {
      this.messageModeLowPower.messageState = lowPowerState;
      this.messageModeLowPower.showNew = lowPowerTimes > 0;
    }
    int deviceStateTimes = SettingTool.getInstance(BaseApplication.getMyApplication()).getDeviceStateTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
    String deviceStateState = deviceStateTimes <= 0 ? getString(R.string.message_state_no_message) : String.format(getString(R.string.message_state_messages), "" + deviceStateTimes);
    if (this.messageModeDeviceState == null)
    {
      this.messageModeDeviceState = new MessageMode(R.drawable.message_device_satae, 0, R.string.message_name_device_state, deviceStateState, deviceStateTimes > 0, deviceStateTimes);
      this.datas.add(this.messageModeDeviceState);
    }
    else
    {
      this.messageModeDeviceState.messageState = deviceStateState;
      this.messageModeDeviceState.showNew = deviceStateTimes > 0;
    }
    int sceneTimes = SettingTool.getInstance(BaseApplication.getMyApplication()).getSceneTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
    String sceneState = sceneTimes <= 0 ? getString(R.string.message_state_no_message) : String.format(getString(R.string.message_state_messages), "" + sceneTimes);
    if (this.messageModeScene == null)
    {
      this.messageModeScene = new MessageMode(R.drawable.message_device_satae, 0, R.string.Scene, sceneState, sceneTimes > 0, sceneTimes);
      this.datas.add(this.messageModeScene);
    }
    else
    {
      this.messageModeScene.messageState = sceneState;
      this.messageModeScene.showNew = sceneTimes > 0;
    }
    // System and other rows have no counter and always show the no-message text.
    String noMessage = getString(R.string.message_state_no_message);
    if (this.messageModeSystem == null)
    {
      this.messageModeSystem = new MessageMode(R.drawable.message_system, 0, R.string.system_msg, noMessage, false, 0);
      this.datas.add(this.messageModeSystem);
    }
    else
    {
      this.messageModeSystem.messageState = noMessage;
      this.messageModeSystem.showNew = false;
    }
    if (this.messageModeOther == null)
    {
      this.messageModeOther = new MessageMode(R.drawable.message_other, 0, R.string.message_name_other, noMessage, false, 0);
      this.datas.add(this.messageModeOther);
    }
    else
    {
      this.messageModeOther.messageState = noMessage;
      this.messageModeOther.showNew = false;
    }
    // Tracked in runnableList so onDestroy can cancel the recount if it has not started.
    InitMessageNumRunnable runnable = new InitMessageNumRunnable(this, new MyRunnable.ExecCompleteCallback()
    {
      public void onExecComplete()
      {
        MessageActivity.this.mHandler.post(new Runnable()
        {
          public void run()
          {
            MessageActivity.this.mAdapter.notifyDataSetChanged();
          }
        });
      }
    });
    this.runnableList.add(runnable);
    SingleThreadUtils.getIntance().execFrist(runnable);
  }
  
  /**
   * Rebuilds rows for the diary-backed lists (types 3, 4, 5, 8, 9). An empty list shows the empty
   * view and forces edit mode off, hiding the edit button and re-enabling refresh and load-more.
   * Both indicators are then stopped and isLoadMore is cleared, so the next query is again a
   * refresh.
   */
  private void refreshAlarmUI()
  {
    if (this.dataDeviceList.size() > 0)
    {
      this.iclNoDate.setVisibility(View.GONE);
      this.txtTitleRight.setVisibility(View.VISIBLE);
    }
    else
    {
      this.iclNoDate.setVisibility(View.VISIBLE);
      this.txtTitleRight.setVisibility(View.GONE);
      this.showDelBtn = false;
      this.txtTitleRight.setText(this.showDelBtn ? R.string.cancel : R.string.Edat);
      this.txtMessageDel.setVisibility(this.showDelBtn ? View.VISIBLE : View.GONE);
      this.recyclerDiary.setPullRefreshEnabled(!this.showDelBtn);
      if (this.showDelBtn) {
        this.recyclerDiary.setLoadMoreEnabled(false);
      } else {
        this.recyclerDiary.setLoadMoreEnabled(true);
      }
    }
    this.datas.clear();
    for (DataDevice dataDevice : this.dataDeviceList) {
      this.datas.add(new MessageMode(this.messageType, dataDevice));
    }
    dismissHUMProgress();
    this.recyclerDiary.pullRefreshComplete();
    if (this.isLoadMore)
    {
      this.recyclerDiary.loadMoreComplete();
      this.isLoadMore = false;
    }
    this.mAdapter.notifyDataSetChanged();
  }
  
  /**
   * Same empty-state handling as refreshAlarmUI for device shares. Sorting and rebuilding run on
   * the executor, and the posted result stops the HUD and indicators.
   */
  private void refreshDeviceShareUI()
  {
    if (this.shareModleMap.size() > 0)
    {
      this.iclNoDate.setVisibility(View.GONE);
      this.txtTitleRight.setVisibility(View.VISIBLE);
    }
    else
    {
      this.iclNoDate.setVisibility(View.VISIBLE);
      this.txtTitleRight.setVisibility(View.GONE);
      this.showDelBtn = false;
      this.txtTitleRight.setText(this.showDelBtn ? R.string.cancel : R.string.Edat);
      this.txtMessageDel.setVisibility(this.showDelBtn ? View.VISIBLE : View.GONE);
      this.recyclerDiary.setPullRefreshEnabled(!this.showDelBtn);
      if (this.showDelBtn) {
        this.recyclerDiary.setLoadMoreEnabled(false);
      } else {
        this.recyclerDiary.setLoadMoreEnabled(true);
      }
    }
    this.executorService.execute(new SortShareDeviceRunnable(this));
  }
  
  /**
   * Same as refreshDeviceShareUI, for home invitations.
   */
  private void refreshHomeShareUI()
  {
    if (this.homeInvitationMap.size() > 0)
    {
      this.iclNoDate.setVisibility(View.GONE);
      this.txtTitleRight.setVisibility(View.VISIBLE);
    }
    else
    {
      this.iclNoDate.setVisibility(View.VISIBLE);
      this.txtTitleRight.setVisibility(View.GONE);
      this.showDelBtn = false;
      this.txtTitleRight.setText(this.showDelBtn ? R.string.cancel : R.string.Edat);
      this.txtMessageDel.setVisibility(this.showDelBtn ? View.VISIBLE : View.GONE);
      this.recyclerDiary.setPullRefreshEnabled(!this.showDelBtn);
      if (this.showDelBtn) {
        this.recyclerDiary.setLoadMoreEnabled(false);
      } else {
        this.recyclerDiary.setLoadMoreEnabled(true);
      }
    }
    this.executorService.execute(new SortInvitationRunnable(this));
  }
  
  /**
   * Entry point of MSG_REFRESH_DATA; types without a list (0, 6, 7) redraw nothing here.
   */
  private void refreshUI()
  {
    switch (this.messageType)
    {
    case 1: 
      refreshDeviceShareUI();
      return;
    case 2: 
      refreshHomeShareUI();
      return;
    case 3: 
    case 4: 
    case 5: 
    case 8: 
    case 9: 
      refreshAlarmUI();
      return;
    default: 
      return;
    }
  }
  
  /**
   * Marks every category read in one background task. The task clears the share counters, marks
   * the local records read, zeroes four counters, reports the IDs to the server and rebuilds the
   * center rows.
   */
  private void setAllRead()
  {
    showHUDProgress();
    SetAllReadRunnable runnable = new SetAllReadRunnable(this);
    this.runnableList.add(runnable);
    SingleThreadUtils.getIntance().execFrist(runnable);
  }
  
  /**
   * Reports read message IDs to the server through mHandler, in batches of at most 1000. It
   * empties the list it is given: 2500 records give batches of 1000, 1000 and 500, three messages.
   * A record whose ID throws is still removed, so the loop ends.
   */
  private void setHttpIsRead(List<DataDevice> list)
  {
    if ((list == null) || (SmartHomeUtils.isEmptyList(list))) {
      return;
    }
    // Report read messages to the server in batches of at most 1000
    while (list.size() > 0)
    {
      JSONArray array = new JSONArray();
      int count = 1000;
      if (1000 > list.size()) {
        count = list.size();
      }
      for (int i = 0; i < count; i++) {
        try
        {
          array.put(list.remove(0).getMessageID());
        }
        catch (Exception e)
        {
          BaseApplication.getLogger().e(e);
        }
      }
      if (array.length() > 0)
      {
        Message message = new Message();
        message.what = MSG_SET_RECORDS_READ;
        message.obj = array;
        this.mHandler.sendMessage(message);
      }
    }
  }
  
  /**
   * Handles the delete button and the title-right text. Rapid repeat taps are ignored. Delete
   * collects checked rows and, if there are any, asks for confirmation with the count in the
   * title. The title-right text marks everything read in the message center, and in lists toggles
   * edit mode.
   */
  public void onClick(View view)
  {
    if (!UsefullUtill.judgeClick(R.layout.activity_message, 100L))
    {
      BaseApplication.getLogger().e("点击过快");
      return;
    }
    int id = view.getId();
    if (id == R.id.message_del)
    {
      // The checked rows are collected now and captured by the dialog, so rows rebuilt before
      // confirmation are not deleted.
      final List<MessageMode> messageDel = new ArrayList<>();
      for (int i = 0; i < this.datas.size(); i++) {
        if (this.datas.get(i).delChecked) {
          messageDel.add(this.datas.get(i));
        }
      }
      if (messageDel.size() <= 0)
      {
        XlinkUtils.shortErrTips(getString(R.string.err_no_message_del));
        return;
      }
      MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
      builder.setTitle(String.format(getString(R.string.title_make_sure_del_message), "" + messageDel.size()));
      builder.setMessage("");
      builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          MessageActivity.this.delMessage(messageDel);
        }
      });
      builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which) {}
      });
      builder.create();
      builder.show();
    }
    else if (id == R.id.title_tv_Right)
    {
      if (this.messageType == 0)
      {
        setAllRead();
        return;
      }
      // While editing, refresh and load-more are disabled so new rows cannot replace `datas` and
      // lose the selections; the redraw shows or hides every checkbox.
      this.showDelBtn = !this.showDelBtn;
      this.txtTitleRight.setText(this.showDelBtn ? R.string.cancel : R.string.Edat);
      this.txtMessageDel.setVisibility(this.showDelBtn ? View.VISIBLE : View.GONE);
      this.recyclerDiary.setPullRefreshEnabled(!this.showDelBtn);
      if (this.showDelBtn) {
        this.recyclerDiary.setLoadMoreEnabled(false);
      } else {
        this.recyclerDiary.setLoadMoreEnabled(true);
      }
      this.mAdapter.notifyDataSetChanged();
    }
  }
  
  /**
   * Finds the views and wires listeners before initData, which uses them. findMultiCallback must
   * exist before initData starts the first diary query. A missing "message_type" extra opens the
   * message center (0).
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_message);
    this.iclNoDate = ((RelativeLayout) findViewById(R.id.icl_no_date));
    this.iclNoDate.setVisibility(View.VISIBLE);
    this.recyclerDiary = ((FamiliarRefreshRecyclerView) findViewById(R.id.recycler_diary));
    this.txtMessageDel = ((TextView) findViewById(R.id.message_del));
    this.txtTitleRight = ((TextView) findViewById(R.id.title_tv_Right));
    showHeadView(true);
    showReturnView(true);
    showTitleView(true);
    this.txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
    this.recyclerDiary.setOnPullRefreshListener(this);
    this.recyclerDiary.setOnLoadMoreListener(this);
    this.txtMessageDel.setOnClickListener(this);
    this.txtTitleRight.setOnClickListener(this);
    this.txtTitleRight.setOnTouchListener(this);
    this.findMultiCallback = new MyFindMultiCallback(this);
    this.messageType = getIntent().getIntExtra("message_type", 0);
    this.txtTitleRight.setText(this.showDelBtn ? R.string.cancel : R.string.Edat);
    // Colors of the pull-to-refresh indicator, as packed ARGB integers.
    this.recyclerDiary.setColorSchemeColors(-45056, -65536, -256, -16711936);
    this.recyclerDiary.setLoadMoreView(new CustomLoadMoreView(this));
    this.recyclerDiary.setLoadMoreEnabled(true);
    initData();
  }
  
  /**
   * Removes pending handler work first, so no redraw or read report runs after this point.
   * Diary-backed lists then have their records marked read locally by SetRecordReadRunnable, which
   * holds no activity reference. Finally every tracked task and callback is released, and queued
   * tasks are cancelled.
   */
  protected void onDestroy()
  {
    this.mHandler.removeCallbacksAndMessages(null);
    this.findMultiCallback.release();
    if ((this.messageType != 0) && (this.messageType != 1) && (this.messageType != 2)) {
      SingleThreadUtils.getIntance().execFrist(new SetRecordReadRunnable(this.messageType));
    }
    while (this.myRunnableList.size() > 0) {
      this.myRunnableList.remove(0).release();
    }
    while (this.updateOrDeleteCallbackList.size() > 0) {
      this.updateOrDeleteCallbackList.remove(0).release();
    }
    while (this.runnableList.size() > 0)
    {
      Runnable runnable = this.runnableList.remove(0);
      if ((runnable instanceof MyRunnable)) {
        ((MyRunnable) runnable).release();
      }
      SingleThreadUtils.getIntance().cancelExec(runnable);
    }
    super.onDestroy();
  }
  
  /**
   * Loads the next page for the current list; ignored in edit mode, where the indicator is stopped
   * at once.
   */
  public void onLoadMore()
  {
    if (this.showDelBtn)
    {
      this.recyclerDiary.loadMoreComplete();
      return;
    }
    this.isLoadMore = true;
    switch (this.messageType)
    {
    case 1: 
      getShareDeviceMessage();
      break;
    case 2: 
      getHomeShareMessage();
      break;
    case 3: 
      getAlarmMessage();
      break;
    case 4: 
      getLowPowerMessage();
      break;
    case 5: 
      getDeviceStateMessage();
      break;
    case 8: 
      getSceneMessage();
      break;
    case 9: 
      getLinkMessage();
      break;
    default: 
      break;
    }
  }
  
  protected void onPause()
  {
    super.onPause();
  }
  
  /**
   * Reloads the current list, ignored in edit mode. A MyRunnable posted for 2000 ms stops the
   * spinner even if the load never reports, for example when there are no devices or the request
   * fails quietly. It is tracked in runnableList so onDestroy can release it.
   */
  public void onPullRefresh()
  {
    if (this.showDelBtn)
    {
      this.recyclerDiary.pullRefreshComplete();
      return;
    }
    switch (this.messageType)
    {
    case 1: 
      getShareDeviceMessage();
      break;
    case 2: 
      getHomeShareMessage();
      break;
    case 3: 
      getAlarmMessage();
      break;
    case 4: 
      getLowPowerMessage();
      break;
    case 5: 
      getDeviceStateMessage();
      break;
    case 8: 
      getSceneMessage();
      break;
    case 9: 
      getLinkMessage();
      break;
    default: 
      break;
    }
    // Stop the refresh indicator after a delay in any case
    MyRunnable stopRefresh = new MyRunnable(this, null)
    {
      public void exec()
      {
        try
        {
          messageActivity.get().recyclerDiary.pullRefreshComplete();
        }
        catch (Exception e)
        {
          BaseApplication.getLogger().e(e);
        }
      }
    };
    this.runnableList.add(stopRefresh);
    this.mHandler.postDelayed(stopRefresh, 2000L);
  }
  
  /**
   * The message center recomputes its rows on every resume so counts changed by a child screen
   * appear. Other lists show the HUD only on their first resume, which their first load dismisses.
   * Types 6 and 7 never load, so they skip it.
   */
  protected void onResume()
  {
    super.onResume();
    if (this.messageType == 0)
    {
      initMessageCenterData();
      this.mAdapter.notifyDataSetChanged();
    }
    else if ((!this.isShowProgress) && (this.messageType != 6) && (this.messageType != 7))
    {
      this.isShowProgress = true;
      showHUDProgress();
    }
  }
  
  /**
   * Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL, so the text is dimmed
   * only while pressed. Returning false lets the click still be delivered.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    int action = event.getAction();
    if (action == 0) {
      view.setAlpha(0.5F);
    } else if ((action == 1) || (action == 3)) {
      view.setAlpha(1.0F);
    }
    return false;
  }
  
  /**
   * Result of accepting a device share. On success it marks the share accepted locally, redraws,
   * and fetches the subscription list. Errors are logged and shown as a short tip.
   */
  private static class AcceptDeviceShareCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    private ShareModle shareModle;
    
    public AcceptDeviceShareCallback(MessageActivity activity, ShareModle shareModle)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.shareModle = shareModle;
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      if (error != null)
      {
        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
      }
    }
    
    /**
     * With the activity already gone, get() returns null and the exception is only logged; the
     * share's state has already been changed by then.
     */
    public void onSuccess(int code, String response)
    {
      try
      {
        this.shareModle.setState("accept");
        this.messageActivity.get().mAdapter.notifyDataSetChanged();
        this.messageActivity.get().Getnewdevice(this.shareModle);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Result of accepting a home invitation; success sets the accepted status locally and redraws,
   * and errors are logged and shown as a tip.
   */
  private static class AcceptInviteCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    private HomeInvitation invitation;
    
    public AcceptInviteCallback(MessageActivity activity, HomeInvitation invitation)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.invitation = invitation;
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      if (error != null)
      {
        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      try
      {
        BaseApplication.getLogger().e(response);
        this.invitation.setStatus(InvitationState.invitation_state_accepted.getState());
        this.messageActivity.get().mAdapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Result of cancelling a home invitation. Success sets the canceled status and redraws. A null
   * error is only logged, and a real one is also shown as a tip.
   */
  private static class CancelInviteCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    private HomeInvitation invitation;
    
    public CancelInviteCallback(MessageActivity activity, HomeInvitation invitation)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.invitation = invitation;
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      Logger logger = BaseApplication.getLogger();
      if (error != null)
      {
        logger.e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
        return;
      }
      logger.e("撤销邀请失败");
    }
    
    public void onSuccess(int code, String response)
    {
      BaseApplication.getLogger().e(response);
      try
      {
        this.invitation.setStatus(InvitationState.invitation_state_canceled.getState());
        this.messageActivity.get().mAdapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Result of cancelling a device share; success sets the state to "cancel" and redraws, so the
   * cancel button disappears on the next bind.
   */
  private static class CancelShareDeviceCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    private ShareModle shareModle;
    
    public CancelShareDeviceCallback(MessageActivity activity, ShareModle shareModle)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.shareModle = shareModle;
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      if (error != null)
      {
        BaseApplication.getLogger().d("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      try
      {
        BaseApplication.getLogger().e("response:" + response);
        this.shareModle.setState("cancel");
        this.messageActivity.get().mAdapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Result of deleting home invitations. Success and error both drop the deleted ids from the map
   * and reload both invitation lists, so the reload decides what remains.
   */
  private static class DelHomeShareMessageCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    private List<HomeInvitation> homeInvitations;
    
    public DelHomeShareMessageCallback(MessageActivity activity, List<HomeInvitation> homeInvitations)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.homeInvitations = homeInvitations;
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      try
      {
        if (error != null)
        {
          BaseApplication.getLogger().e("errCode:" + error.getCode() + "\terrString:" + SmartHomeUtils.showHttpCode(error.getCode()));
          XlinkUtils.shortErrTips(SmartHomeUtils.showHttpCode(error.getCode()));
        }
        for (HomeInvitation invitation : this.homeInvitations) {
          this.messageActivity.get().homeInvitationMap.remove(invitation.getId());
        }
        this.messageActivity.get().getHomeShareMessage();
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      BaseApplication.getLogger().i("code:" + code + "\tresponse:" + response);
      try
      {
        for (HomeInvitation invitation : this.homeInvitations) {
          this.messageActivity.get().homeInvitationMap.remove(invitation.getId());
        }
        this.messageActivity.get().getHomeShareMessage();
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Result of one share delete from delShareDeviceMessage. `shareModlesDel` is the list shared by
   * all requests of that delete, and each result removes its own share. The result that leaves it
   * empty triggers a single reload. On error the share stays in the map, so it stays listed after
   * the reload.
   */
  private static class DelShareDeviceCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    private List<ShareModle> shareModlesDel;
    private ShareModle shareModle;
    
    public DelShareDeviceCallback(MessageActivity activity, List<ShareModle> shareModlesDel, ShareModle shareModle)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.shareModlesDel = shareModlesDel;
      this.shareModle = shareModle;
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      try
      {
        if (error != null) {
          BaseApplication.getLogger().e("code:" + error.getCode() + "\terrString:" + SmartHomeUtils.showHttpCode(error.getCode()));
        }
        this.shareModlesDel.remove(this.shareModle);
        if (this.shareModlesDel.size() <= 0) {
          this.messageActivity.get().getShareDeviceMessage();
        }
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      try
      {
        this.messageActivity.get().shareModleMap.remove(this.shareModle.getInvite_code());
        this.shareModlesDel.remove(this.shareModle);
        if (this.shareModlesDel.size() <= 0) {
          this.messageActivity.get().getShareDeviceMessage();
        }
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Receives the share list as a JSON array. Each entry is parsed into a ShareModle and stored by
   * invite code, skipping entries whose user id is 0. A redraw follows even when the array fails
   * to parse.
   */
  private static class GetShareDeviceMessageCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    
    public GetShareDeviceMessageCallback(MessageActivity activity)
    {
      this.messageActivity = new WeakReference<>(activity);
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      try
      {
        BaseApplication.getLogger().i("error:" + SmartHomeUtils.showHttpCode(error.getCode()));
        this.messageActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      BaseApplication.getLogger().json(response);
      try
      {
        try
        {
          JSONArray array = new JSONArray(response);
          int length = array.length();
          for (int i = 0; i < length; i++)
          {
            ShareModle shareModle = Convert.fromJson(array.getJSONObject(i).toString(), ShareModle.class);
            if (shareModle.getUser_id() != 0) {
              this.messageActivity.get().shareModleMap.put(shareModle.getInvite_code(), shareModle);
            }
          }
        }
        catch (JSONException e)
        {
          BaseApplication.getLogger().e(e);
        }
        this.messageActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Receives invitations sent to the user from the "list" array of the reply. Their end and create
   * times are converted with dateToZhDate before storing by id, and a redraw follows even when
   * parsing fails part way.
   */
  private static class GetUserInviteeMessageCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    
    public GetUserInviteeMessageCallback(MessageActivity activity)
    {
      this.messageActivity = new WeakReference<>(activity);
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      if (error != null) {
        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
      }
      try
      {
        this.messageActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      BaseApplication.getLogger().e(response);
      try
      {
        try
        {
          JSONObject object = new JSONObject(response);
          if (object.has("list"))
          {
            JSONArray list = object.getJSONArray("list");
            for (int i = 0; i < list.length(); i++)
            {
              HomeInvitation invitation = UsefullUtill.getModelFromJSONStr(list.getString(i), HomeInvitation.class);
              invitation.setEnd_time(Time.dateToZhDate(invitation.getEnd_time()));
              invitation.setCreate_time(Time.dateToZhDate(invitation.getCreate_time()));
              this.messageActivity.get().homeInvitationMap.put(invitation.getId(), invitation);
            }
          }
        }
        catch (Exception e)
        {
          BaseApplication.getLogger().e(e);
        }
        this.messageActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Receives invitations the user sent. Those with invitee 0 are skipped; the rest get the same
   * time conversion and are stored by id before a redraw.
   */
  private static class GetUserInviterMessageCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    
    public GetUserInviterMessageCallback(MessageActivity activity)
    {
      this.messageActivity = new WeakReference<>(activity);
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      if (error != null) {
        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
      }
      try
      {
        this.messageActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      try
      {
        BaseApplication.getLogger().e(response);
        try
        {
          JSONObject object = new JSONObject(response);
          if (object.has("list"))
          {
            JSONArray list = object.getJSONArray("list");
            for (int i = 0; i < list.length(); i++)
            {
              HomeInvitation invitation = UsefullUtill.getModelFromJSONStr(list.getString(i), HomeInvitation.class);
              if (invitation.getInvitee() != 0)
              {
                invitation.setEnd_time(Time.dateToZhDate(invitation.getEnd_time()));
                invitation.setCreate_time(Time.dateToZhDate(invitation.getCreate_time()));
                this.messageActivity.get().homeInvitationMap.put(invitation.getId(), invitation);
              }
            }
          }
        }
        catch (Exception e)
        {
          BaseApplication.getLogger().e(e);
        }
        this.messageActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Recounts unread alarm, low-power, device-state and scene records from the local database. It
   * stores each count per user and writes text, new flag and badge count into the matching center
   * rows. It does not redraw; its completion callback does that on the main thread. With no
   * devices every count is 0.
   */
  private static class InitMessageNumRunnable
    extends MessageActivity.MyRunnable
  {
    public InitMessageNumRunnable(MessageActivity activity, MessageActivity.MyRunnable.ExecCompleteCallback callback)
    {
      super(activity, callback);
    }
    
    public void exec()
    {
      List devices = new ArrayList<>();
      devices.addAll(DeviceManage.getInstance().getDevices());
      int alarmCount;
      if (devices.size() > 0) {
        alarmCount = DiaryManage.getInstance().getDeviceAlarmDiaryNoOffLineCount("" + BaseApplication.getMyApplication().getUserInfo().getId(), devices);
      } else {
        alarmCount = 0;
      }
      SettingTool.getInstance(BaseApplication.getMyApplication()).setAlarmTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), alarmCount);
      Activity activity = this.messageActivity.get();
      String alarmState = alarmCount <= 0 ? activity.getString(R.string.message_state_no_message) : String.format(activity.getString(R.string.message_state_messages), "" + alarmCount);
      this.messageActivity.get().messageModeAlarm.messageState = alarmState;
      this.messageActivity.get().messageModeAlarm.showNew = alarmCount > 0;
      this.messageActivity.get().messageModeAlarm.mesaageTimes = alarmCount;
      int lowPowerCount;
      if (devices.size() > 0) {
        lowPowerCount = DiaryManage.getInstance().getDeviceAlarmLowPowerCount("" + BaseApplication.getMyApplication().getUserInfo().getId(), devices);
      } else {
        lowPowerCount = 0;
      }
      SettingTool.getInstance(BaseApplication.getMyApplication()).setLowPowerTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), lowPowerCount);
      Activity activity1 = this.messageActivity.get();
      String lowPowerState = lowPowerCount <= 0 ? activity1.getString(R.string.message_state_no_message) : String.format(activity1.getString(R.string.message_state_messages), "" + lowPowerCount);
      this.messageActivity.get().messageModeLowPower.messageState = lowPowerState;
      this.messageActivity.get().messageModeLowPower.showNew = lowPowerCount > 0;
      this.messageActivity.get().messageModeLowPower.mesaageTimes = lowPowerCount;
      int onlineStateCount;
      if (devices.size() > 0) {
        onlineStateCount = DiaryManage.getInstance().getDeviceOnlineStateCount("" + BaseApplication.getMyApplication().getUserInfo().getId(), devices);
      } else {
        onlineStateCount = 0;
      }
      SettingTool.getInstance(BaseApplication.getMyApplication()).setDeviceStateTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), onlineStateCount);
      Activity activity2 = this.messageActivity.get();
      String onlineState = onlineStateCount <= 0 ? activity2.getString(R.string.message_state_no_message) : String.format(activity2.getString(R.string.message_state_messages), "" + onlineStateCount);
      this.messageActivity.get().messageModeDeviceState.messageState = onlineState;
      this.messageActivity.get().messageModeDeviceState.showNew = onlineStateCount > 0;
      this.messageActivity.get().messageModeDeviceState.mesaageTimes = onlineStateCount;
      int sceneCount;
      if (devices.size() > 0) {
        sceneCount = DiaryManage.getInstance().getDevicesMessageDiaryCount("" + BaseApplication.getMyApplication().getUserInfo().getId(), devices, 2);
      } else {
        sceneCount = 0;
      }
      SettingTool.getInstance(BaseApplication.getMyApplication()).setSceneTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), sceneCount);
      Activity activity3 = this.messageActivity.get();
      String sceneState = sceneCount <= 0 ? activity3.getString(R.string.message_state_no_message) : String.format(activity3.getString(R.string.message_state_messages), "" + sceneCount);
      this.messageActivity.get().messageModeScene.messageState = sceneState;
      this.messageActivity.get().messageModeScene.showNew = sceneCount > 0;
      this.messageActivity.get().messageModeScene.mesaageTimes = sceneCount;
    }
  }
  
  private static class MyFindMultiCallback
    implements FindMultiCallback
  {
    private WeakReference<MessageActivity> messageActivity;
    
    public MyFindMultiCallback(MessageActivity activity)
    {
      this.messageActivity = new WeakReference<>(activity);
    }
    
    /**
     * Merges a diary query result into dataDeviceList. On refresh the new records go before the
     * existing ones: [A,B] plus [N] gives [N,A,B]. On load more they are appended: [A,B] plus [C]
     * gives [A,B,C]. Unread records are marked read in the database and their IDs are sent to the
     * server on the main thread; a redraw is then posted. After release, every step fails inside
     * the try and is only logged.
     */
    public <T> void onFinish(List<T> list)
    {
      try
      {
        List<DataDevice> unreadList = new ArrayList<>();
        List<DataDevice> oldList = new ArrayList<>();
        // On refresh, new records go in front of the existing ones
        if (!this.messageActivity.get().isLoadMore)
        {
          oldList.addAll(this.messageActivity.get().dataDeviceList);
          this.messageActivity.get().dataDeviceList.clear();
        }
        if (!SmartHomeUtils.isEmptyList(list))
        {
          // The offset grows by every record received, read or not, which is what getLinkMessage
          // pages by.
          this.messageActivity.get().offset = this.messageActivity.get().offset + list.size();
          final JSONArray jsonArray = new JSONArray();
          for (DataDevice device : (List<DataDevice>) (List) list)
          {
            this.messageActivity.get().dataDeviceList.add(device);
            if (!device.isRead())
            {
              jsonArray.put(device.getMessageID());
              unreadList.add(device);
            }
          }
          if (unreadList.size() > 0) {
            // The whole result list is handed over once any record in it is unread, not only the
            // unread ones.
            DiaryManage.getInstance().setDataDeviceRead((List) list);
          }
          if (jsonArray.length() > 0) {
            this.messageActivity.get().mHandler.post(new Runnable()
            {
              public void run()
              {
                try
                {
                  HttpManage.getInstance().messageRead(BaseApplication.getMyApplication(), jsonArray, null);
                }
                catch (Exception e)
                {
                  BaseApplication.getLogger().e(e);
                }
              }
            });
          }
        }
        if (!this.messageActivity.get().isLoadMore) {
          this.messageActivity.get().dataDeviceList.addAll(oldList);
        }
        BaseApplication.getLogger().d("offset:" + this.messageActivity.get().offset + "\tsize:" + this.messageActivity.get().dataDeviceList.size());
        this.messageActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
    
    /**
     * Called from onDestroy; results that arrive later find no activity and are ignored.
     */
    public void release()
    {
      this.messageActivity = null;
    }
  }
  
  /**
   * Completion of a local diary delete. The rest runs on the main thread: removing each record
   * from dataDeviceList, lowering offset by one per record, posting a redraw, and then asking the
   * server to delete the same IDs. It always removes itself from the pending list and releases its
   * references at the end.
   */
  private static class MyUpdateOrDeleteCallback
    implements UpdateOrDeleteCallback
  {
    private WeakReference<MessageActivity> messageActivity;
    private List<DataDevice> dataDevicesDel;
    
    public MyUpdateOrDeleteCallback(MessageActivity activity, List<DataDevice> dataDevicesDel)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.dataDevicesDel = dataDevicesDel;
    }
    
    public void onFinish(int rowsAffected)
    {
      try
      {
        this.messageActivity.get().mHandler.post(new Runnable()
        {
          public void run()
          {
            try
            {
              JSONArray array = new JSONArray();
              for (DataDevice device : MyUpdateOrDeleteCallback.this.dataDevicesDel)
              {
                array.put(device.getMessageID());
                // List removal relies on DataDevice equality. The offset is lowered for every
                // record in the delete set, found in the list or not.
                MyUpdateOrDeleteCallback.this.messageActivity.get().dataDeviceList.remove(device);
                MyUpdateOrDeleteCallback.this.messageActivity.get().offset--;
              }
              MyUpdateOrDeleteCallback.this.messageActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
              HttpManage.getInstance().messageDelete(BaseApplication.getMyApplication(), array, new HttpManage.ResultCallback<String>()
              {
                public void onError(Header[] headers, HttpManage.Error error)
                {
                  if (error != null)
                  {
                    BaseApplication.getLogger().e("errCode:" + error.getCode() + "\terrString:" + SmartHomeUtils.showHttpCode(error.getCode()));
                    XlinkUtils.shortErrTips(SmartHomeUtils.showHttpCode(error.getCode()));
                  }
                }
                
                public void onSuccess(int code, String response)
                {
                  BaseApplication.getLogger().e("code:" + code + "\tresponse:" + response);
                }
              });
            }
            catch (Exception e)
            {
              BaseApplication.getLogger().e(e);
            }
            finally
            {
              try
              {
                MyUpdateOrDeleteCallback.this.messageActivity.get().updateOrDeleteCallbackList.remove(MyUpdateOrDeleteCallback.this);
              }
              catch (Exception e)
              {
                BaseApplication.getLogger().e(e);
              }
              // The finally step runs after success and failure alike, so the same callback cannot
              // act twice.
              MyUpdateOrDeleteCallback.this.release();
            }
          }
        });
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
        try
        {
          this.messageActivity.get().updateOrDeleteCallbackList.remove(this);
        }
        catch (Exception e1)
        {
          BaseApplication.getLogger().e(e1);
        }
        release();
      }
    }
    
    public void release()
    {
      this.messageActivity = null;
      this.dataDevicesDel = null;
    }
  }
  
  /**
   * One list row. A message center row uses icon, name resource id, state text, new flag and count
   * with messageType 0. A list row wraps exactly one of a diary record, home invitation or device
   * share under its category type. delChecked holds the edit-mode selection and is lost when rows
   * are rebuilt.
   */
  private static class MessageMode
  {
    public int messageIcon;
    public int messageType;
    public int messageName;
    public String messageState;
    public boolean showNew;
    public int mesaageTimes;
    public DataDevice dataDevice;
    public HomeInvitation homeInvitation;
    public ShareModle shareModle;
    public boolean delChecked;
    
    public MessageMode(int messageIcon, int messageType, int messageName, String messageState, boolean showNew, int mesaageTimes)
    {
      this.messageIcon = messageIcon;
      this.messageType = messageType;
      this.messageName = messageName;
      this.messageState = messageState;
      this.showNew = showNew;
      this.mesaageTimes = mesaageTimes;
    }
    
    public MessageMode(int messageType, DataDevice dataDevice)
    {
      this.messageType = messageType;
      this.dataDevice = dataDevice;
    }
    
    public MessageMode(int messageType, HomeInvitation homeInvitation)
    {
      this.messageType = messageType;
      this.homeInvitation = homeInvitation;
    }
    
    public MessageMode(int messageType, ShareModle shareModle)
    {
      this.messageType = messageType;
      this.shareModle = shareModle;
    }
    
    public MessageMode(int messageType, ShareModle shareModle, boolean delChecked)
    {
      this.messageType = messageType;
      this.shareModle = shareModle;
      this.delChecked = delChecked;
    }
    
    public MessageMode(int messageType, boolean delChecked, DataDevice dataDevice)
    {
      this.messageType = messageType;
      this.delChecked = delChecked;
      this.dataDevice = dataDevice;
    }
    
    public MessageMode(int messageType, boolean delChecked, HomeInvitation homeInvitation)
    {
      this.messageType = messageType;
      this.delChecked = delChecked;
      this.homeInvitation = homeInvitation;
    }
  }
  
  /**
   * Base for background work. It holds the activity weakly and the completion callback only until
   * release, so a queued task does not keep a closed activity alive.
   */
  private static abstract class MyRunnable
    implements Runnable
  {
    protected WeakReference<MessageActivity> messageActivity;
    /**
     * Also held by callbackRef until release, so the callback still exists when exec finishes.
     */
    protected WeakReference<ExecCompleteCallback> execCompleteCallback;
    private ExecCompleteCallback callbackRef;
    
    public MyRunnable(MessageActivity activity, ExecCompleteCallback callback)
    {
      try
      {
        this.messageActivity = new WeakReference<>(activity);
        this.execCompleteCallback = new WeakReference<>(callback);
        this.callbackRef = callback;
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
    
    public abstract void exec();
    
    public void release()
    {
      this.messageActivity = null;
      this.execCompleteCallback = null;
      this.callbackRef = null;
    }
    
    /**
     * Runs exec, then the completion callback, then removes the task from myRunnableList. An
     * exception skips the remaining steps, but release still runs, so the task cannot be run again
     * with live references.
     */
    public void run()
    {
      try
      {
        exec();
        if ((this.execCompleteCallback != null) && (this.execCompleteCallback.get() != null)) {
          this.execCompleteCallback.get().onExecComplete();
        }
        this.messageActivity.get().myRunnableList.remove(this);
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
      finally
      {
        release();
      }
    }
    
    public interface ExecCompleteCallback
    {
      void onExecComplete();
    }
  }
  
  /**
   * Result of refusing a device share; success sets the state to "deny" and redraws, and errors
   * are logged and shown as a tip.
   */
  private static class RefuseDeviceShareCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    private ShareModle shareModle;
    
    public RefuseDeviceShareCallback(MessageActivity activity, ShareModle shareModle)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.shareModle = shareModle;
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      if (error != null)
      {
        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      try
      {
        this.shareModle.setState("deny");
        this.messageActivity.get().mAdapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Result of refusing a home invitation; success sets the refused status and redraws.
   */
  private static class RefuseInviteCallback
    extends HttpManage.ResultCallback<String>
  {
    private WeakReference<MessageActivity> messageActivity;
    private HomeInvitation invitation;
    
    public RefuseInviteCallback(MessageActivity activity, HomeInvitation invitation)
    {
      this.messageActivity = new WeakReference<>(activity);
      this.invitation = invitation;
    }
    
    public void onError(Header[] headers, HttpManage.Error error)
    {
      if (error != null)
      {
        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
      }
    }
    
    public void onSuccess(int code, String response)
    {
      try
      {
        BaseApplication.getLogger().e(response);
        this.invitation.setStatus(InvitationState.invitation_state_refused.getState());
        this.messageActivity.get().mAdapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Background work for the center's "set all read". Unread records are read before the bulk
   * update, because afterwards the query would find none and nothing could be reported to the
   * server. Then the counters are reset, the IDs are reported in batches, and the center rows are
   * rebuilt on the main thread.
   */
  private static class SetAllReadRunnable
    implements Runnable
  {
    private WeakReference<MessageActivity> messageActivity;
    
    public SetAllReadRunnable(MessageActivity activity)
    {
      this.messageActivity = new WeakReference<>(activity);
    }
    
    public void run()
    {
      try
      {
        SettingTool.getInstance(BaseApplication.getMyApplication()).clearDeviceShareTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
        SettingTool.getInstance(BaseApplication.getMyApplication()).clearHomeShareTimes("" + BaseApplication.getMyApplication().getUserInfo().getId());
        List<DataDevice> unreadList = DataSupport.where("userid = ? and isRead=0", "" + BaseApplication.getMyApplication().getUserInfo().getId()).find(DataDevice.class);
        ContentValues values = new ContentValues();
        values.put("isRead", Boolean.TRUE);
        int updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0", "" + BaseApplication.getMyApplication().getUserInfo().getId());
        BaseApplication.getLogger().i("readRecords:" + updated);
        SettingTool.getInstance(BaseApplication.getMyApplication()).setAlarmTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
        SettingTool.getInstance(BaseApplication.getMyApplication()).setLowPowerTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
        SettingTool.getInstance(BaseApplication.getMyApplication()).setDeviceStateTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
        SettingTool.getInstance(BaseApplication.getMyApplication()).setSceneTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
        this.messageActivity.get().setHttpIsRead(unreadList);
        this.messageActivity.get().mHandler.post(new Runnable()
        {
          public void run()
          {
            try
            {
              SetAllReadRunnable.this.messageActivity.get().dismissHUMProgress();
              SetAllReadRunnable.this.messageActivity.get().initMessageCenterData();
            }
            catch (Exception e)
            {
              BaseApplication.getLogger().e(e);
            }
          }
        });
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Marks unread "gcm notification" records read, except those whose alertValue mentions
   * SubDevOffline or LOW_POWER, which belong to the device-state and low-power categories. It
   * resets the alarm counter and reports the IDs. The same find-then-update order applies.
   */
  private static class SetAlarmReadRunnable
    extends MessageActivity.MyRunnable
  {
    public SetAlarmReadRunnable(MessageActivity activity, MessageActivity.MyRunnable.ExecCompleteCallback callback)
    {
      super(activity, callback);
    }
    
    public void exec()
    {
      List<DataDevice> unreadList = DataSupport.where("userid = ? and isRead=0 and alertName = ? and alertValue not like '%SubDevOffline%' and alertValue not like '%LOW_POWER%'", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification").find(DataDevice.class);
      ContentValues values = new ContentValues();
      values.put("isRead", Boolean.TRUE);
      int updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and alertName = ? and alertValue not like '%SubDevOffline%' and alertValue not like '%LOW_POWER%'", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification");
      BaseApplication.getLogger().e("readRecords:" + updated);
      SettingTool.getInstance(BaseApplication.getMyApplication()).setAlarmTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
      this.messageActivity.get().setHttpIsRead(unreadList);
    }
  }
  
  /**
   * Marks read the records of the device-state category: sub-device offline notifications plus
   * "deviceonline" and "deviceoffline" records. It then resets that counter and reports the IDs.
   */
  private static class SetDeviceStatusReadRunnable
    extends MessageActivity.MyRunnable
  {
    public SetDeviceStatusReadRunnable(MessageActivity activity, MessageActivity.MyRunnable.ExecCompleteCallback callback)
    {
      super(activity, callback);
    }
    
    public void exec()
    {
      List<DataDevice> unreadList = DataSupport.where("userid = ? and isRead=0 and ((alertName = ? and alertValue like '%SubDevOffline%') or alertName = ? or alertName = ?)", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification", "deviceonline", "deviceoffline").find(DataDevice.class);
      ContentValues values = new ContentValues();
      values.put("isRead", Boolean.TRUE);
      int updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and ((alertName = ? and alertValue like '%SubDevOffline%') or alertName = ? or alertName = ?)", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification", "deviceonline", "deviceoffline");
      BaseApplication.getLogger().e("readRecords:" + updated);
      SettingTool.getInstance(BaseApplication.getMyApplication()).setDeviceStateTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
      this.messageActivity.get().setHttpIsRead(unreadList);
    }
  }
  
  /**
   * Marks read the "message_notice" records with MT 3, the linkage category, then resets the
   * linkage counter and reports the IDs.
   */
  private static class SetLinkRecordsReadRunnable
    extends MessageActivity.MyRunnable
  {
    public SetLinkRecordsReadRunnable(MessageActivity activity, MessageActivity.MyRunnable.ExecCompleteCallback callback)
    {
      super(activity, callback);
    }
    
    public void exec()
    {
      List<DataDevice> unreadList = DataSupport.where("userid = ? and isRead=0 and alertName = ? and MT = ?", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "message_notice", "3").find(DataDevice.class);
      ContentValues values = new ContentValues();
      values.put("isRead", Boolean.TRUE);
      int updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and alertName = ? and MT = ?", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "message_notice", "3");
      BaseApplication.getLogger().e("readRecords:" + updated);
      SettingTool.getInstance(BaseApplication.getMyApplication()).setLinkTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
      this.messageActivity.get().setHttpIsRead(unreadList);
    }
  }
  
  /**
   * Marks read the "gcm notification" records whose alertValue mentions LOW_POWER, then resets the
   * low-power counter and reports the IDs.
   */
  private static class SetLowPowerReadRunnable
    extends MessageActivity.MyRunnable
  {
    public SetLowPowerReadRunnable(MessageActivity activity, MessageActivity.MyRunnable.ExecCompleteCallback callback)
    {
      super(activity, callback);
    }
    
    public void exec()
    {
      List<DataDevice> unreadList = DataSupport.where("userid = ? and isRead=0 and alertName = ? and alertValue like '%LOW_POWER%'", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification").find(DataDevice.class);
      ContentValues values = new ContentValues();
      values.put("isRead", Boolean.TRUE);
      int updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and alertName = ? and alertValue like '%LOW_POWER%'", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification");
      BaseApplication.getLogger().e("readRecords:" + updated);
      SettingTool.getInstance(BaseApplication.getMyApplication()).setLowPowerTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
      this.messageActivity.get().setHttpIsRead(unreadList);
    }
  }
  
  /**
   * Run from onDestroy. It marks the closed category's local records read with the same filters as
   * the read tasks above, then zeroes its counter. It holds only the type, so it can run after the
   * activity is gone, and it reports nothing to the server. Types other than 3, 4, 5 and 8 do
   * nothing.
   */
  private static class SetRecordReadRunnable
    implements Runnable
  {
    private int messageType;
    
    public SetRecordReadRunnable(int messageType)
    {
      this.messageType = messageType;
    }
    
    public void run()
    {
      ContentValues values;
      int updated;
      switch (this.messageType)
      {
      case 3: 
        values = new ContentValues();
        values.put("isRead", Boolean.TRUE);
        updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and alertName = ? and alertValue not like '%SubDevOffline%' and alertValue not like '%LOW_POWER%'", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification");
        BaseApplication.getLogger().d("readRecords:" + updated);
        SettingTool.getInstance(BaseApplication.getMyApplication()).setAlarmTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
        return;
      case 4: 
        values = new ContentValues();
        values.put("isRead", Boolean.TRUE);
        updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and alertName = ? and alertValue like '%LOW_POWER%'", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification");
        BaseApplication.getLogger().d("readRecords:" + updated);
        SettingTool.getInstance(BaseApplication.getMyApplication()).setLowPowerTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
        return;
      case 5: 
        values = new ContentValues();
        values.put("isRead", Boolean.TRUE);
        updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and ((alertName = ? and alertValue like '%SubDevOffline%') or alertName = ? or alertName = ?)", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "gcm notification", "deviceonline", "deviceoffline");
        BaseApplication.getLogger().d("readRecords:" + updated);
        SettingTool.getInstance(BaseApplication.getMyApplication()).setDeviceStateTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
        return;
      case 8: 
        values = new ContentValues();
        values.put("isRead", Boolean.TRUE);
        updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and alertName = ? and MT = ?", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "message_notice", "2");
        BaseApplication.getLogger().d("readRecords:" + updated);
        SettingTool.getInstance(BaseApplication.getMyApplication()).setSceneTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
        return;
      default: 
        return;
      }
    }
  }
  
  private static class SetSceneRecordsReadRunnable
    extends MessageActivity.MyRunnable
  {
    public SetSceneRecordsReadRunnable(MessageActivity activity, MessageActivity.MyRunnable.ExecCompleteCallback callback)
    {
      super(activity, callback);
    }
    
    public void exec()
    {
      List<DataDevice> unreadList = DataSupport.where("userid = ? and isRead=0 and alertName = ? and MT = ?", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "message_notice", "2").find(DataDevice.class);
      ContentValues values = new ContentValues();
      values.put("isRead", Boolean.TRUE);
      int updated = DataSupport.updateAll(DataDevice.class, values, "userid = ? and isRead=0 and alertName = ? and MT = ?", "" + BaseApplication.getMyApplication().getUserInfo().getId(), "message_notice", "2");
      BaseApplication.getLogger().e("readRecords:" + updated);
      SettingTool.getInstance(BaseApplication.getMyApplication()).setSceneTimes("" + BaseApplication.getMyApplication().getUserInfo().getId(), 0);
      this.messageActivity.get().setHttpIsRead(unreadList);
    }
  }
  
  /**
   * Sorts a snapshot of the invitation map by create time off the main thread and builds type 2
   * rows. It posts them to replace `datas`, then stops the HUD and both indicators and redraws.
   */
  private static class SortInvitationRunnable
    implements Runnable
  {
    private WeakReference<MessageActivity> messageActivity;
    
    public SortInvitationRunnable(MessageActivity activity)
    {
      this.messageActivity = new WeakReference<>(activity);
    }
    
    public void run()
    {
      try
      {
        List<HomeInvitation> invitations = new ArrayList<>();
        invitations.addAll(this.messageActivity.get().homeInvitationMap.values());
        List<MessageMode> sortedRows = null;
        try
        {
          // Newest first
          Collections.sort(invitations, new Comparator<HomeInvitation>()
          {
            // Descending by create time: times 2000 and 1000 give -1 for (2000, 1000), so 2000 is
            // placed first; equal times keep their relative order.
            public int compare(HomeInvitation first, HomeInvitation second)
            {
              if (first.getCreate_time().getTime() == second.getCreate_time().getTime()) {
                return 0;
              }
              return first.getCreate_time().getTime() > second.getCreate_time().getTime() ? -1 : 1;
            }
          });
          // Rows are built only after the sort succeeds. If sorting throws, the old rows stay
          // and the UI completion still runs.
          sortedRows = new ArrayList<>();
          for (HomeInvitation invitation : invitations) {
            sortedRows.add(new MessageMode(2, invitation));
          }
        }
        catch (Exception e)
        {
          BaseApplication.getLogger().e(e);
        }
        final List<MessageMode> rows = sortedRows;
        this.messageActivity.get().mHandler.post(new Runnable()
        {
          public void run()
          {
            try
            {
              if (rows != null)
              {
                SortInvitationRunnable.this.messageActivity.get().datas.clear();
                SortInvitationRunnable.this.messageActivity.get().datas.addAll(rows);
              }
              SortInvitationRunnable.this.messageActivity.get().dismissHUMProgress();
              SortInvitationRunnable.this.messageActivity.get().recyclerDiary.pullRefreshComplete();
              if (SortInvitationRunnable.this.messageActivity.get().isLoadMore)
              {
                SortInvitationRunnable.this.messageActivity.get().isLoadMore = false;
                SortInvitationRunnable.this.messageActivity.get().recyclerDiary.loadMoreComplete();
              }
              SortInvitationRunnable.this.messageActivity.get().mAdapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {
              BaseApplication.getLogger().e(e);
            }
          }
        });
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Same as SortInvitationRunnable for device shares, ordered by gen date and built as type 1
   * rows.
   */
  private static class SortShareDeviceRunnable
    implements Runnable
  {
    private WeakReference<MessageActivity> messageActivity;
    
    public SortShareDeviceRunnable(MessageActivity activity)
    {
      this.messageActivity = new WeakReference<>(activity);
    }
    
    public void run()
    {
      try
      {
        List<ShareModle> shareModles = new ArrayList<>();
        shareModles.addAll(this.messageActivity.get().shareModleMap.values());
        List<MessageMode> sortedRows = null;
        try
        {
          // Newest first
          Collections.sort(shareModles, new Comparator<ShareModle>()
          {
            // Descending by gen date: 2000 comes before 1000, and equal dates return 0.
            public int compare(ShareModle first, ShareModle second)
            {
              if (first.getGen_date() == second.getGen_date()) {
                return 0;
              }
              return first.getGen_date() > second.getGen_date() ? -1 : 1;
            }
          });
          sortedRows = new ArrayList<>();
          for (ShareModle shareModle : shareModles) {
            sortedRows.add(new MessageMode(1, shareModle));
          }
        }
        catch (Exception e)
        {
          BaseApplication.getLogger().e(e);
        }
        final List<MessageMode> rows = sortedRows;
        this.messageActivity.get().mHandler.post(new Runnable()
        {
          public void run()
          {
            try
            {
              if (rows != null)
              {
                SortShareDeviceRunnable.this.messageActivity.get().datas.clear();
                SortShareDeviceRunnable.this.messageActivity.get().datas.addAll(rows);
              }
              SortShareDeviceRunnable.this.messageActivity.get().dismissHUMProgress();
              SortShareDeviceRunnable.this.messageActivity.get().recyclerDiary.pullRefreshComplete();
              if (SortShareDeviceRunnable.this.messageActivity.get().isLoadMore)
              {
                SortShareDeviceRunnable.this.messageActivity.get().isLoadMore = false;
                SortShareDeviceRunnable.this.messageActivity.get().recyclerDiary.loadMoreComplete();
              }
              SortShareDeviceRunnable.this.messageActivity.get().mAdapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {
              BaseApplication.getLogger().e(e);
            }
          }
        });
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
  
  /**
   * Receives the subscription list requested after accepting a share and reads each entry of its
   * "list" array. Parse failures are logged, and request errors are ignored.
   */
  private static class SubcribeDeviceCallback
    extends HttpManage.ResultCallback<String>
  {
    private ShareModle mshareModle;
    
    public SubcribeDeviceCallback(ShareModle shareModle)
    {
      this.mshareModle = shareModle;
    }
    
    public void onError(Header[] headers, HttpManage.Error error) {}
    
    public void onSuccess(int code, String response)
    {
      try
      {
        JSONArray list = new JSONObject(response).getJSONArray("list");
        int length = list.length();
        for (int i = 0; i < length; i++)
        {
          JSONObject item = list.getJSONObject(i);
          item.getInt("id");
          item.getString("product_id");
          this.mshareModle.getDevice_id();
        }
      }
      catch (Exception e)
      {
        BaseApplication.getLogger().e(e);
      }
    }
  }
}
