/*
 * Shows one home's details (name, member grid, shared device list and header image) and opens
 * member or device pages on tap. Almost all work runs through mHandler messages on the main
 * thread. onCreate loads the Home by the "home_id" extra and queues MSG_GET_AND_SHOW_ROOM_INFO,
 * onResume queues icon, device and member refreshes, and each HTTP callback turns its result into
 * another message. Member profiles are fetched one at a time, and userIndex, shared between the
 * handler and GetUserNickNameCallback, marks the current member. Shared-device responses are
 * parsed on a single-thread executor, which posts the finished list back to the handler for
 * showSharedDevices to sort and show.
 */
package com.calrezo.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.HomeDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.DrawableIconUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.home.adapter.HomeDeviceAdapter;
import com.calrezo.home.adapter.HomeMemberAdapter;
import com.calrezo.utils.UsefullUtill;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeManaActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Message ids handled by mHandler, each naming one step of loading or refreshing the screen.
     * Sending one from another thread moves that step onto the main thread.
     */
    private static final int MSG_GET_AND_SHOW_ROOM_INFO = 10000;
    private static final int MSG_GET_SHARED_DEVICES = 10001;
    private static final int MSG_GET_SHARED_DEVICES_SUCCEED = 10002;
    private static final int MSG_REFRESH_SHOW_HOME_MEMBERS = 10003;
    private static final int MSG_GET_HOME_ICON = 10004;
    private static final int MSG_DOWNLOAD_HOME_ICON = 10005;
    private static final int MSG_GET_HOME_USER_NICK_NAME_COMPLITE = 10007;
    private static final int MSG_NEW_MESSAGE_COME = 10008;
    /**
     * Weak reference to the most recently created instance, read only by finishHomeMana so other
     * screens can close this one without holding it in memory.
     */
    private static WeakReference<HomeManaActivity> instance;

    /**
     * Callback objects are built once in onCreate and reused for every request of their kind,
     * which lets the nickname chain pass the same callback to each following request.
     */
    private HttpManage.ResultCallback<String> getDevicesCallback;
    private HttpManage.ResultCallback<String> getHomeIconCallback;

    /**
     * Forwards the raw shared-device JSON to mHandler as MSG_GET_SHARED_DEVICES_SUCCEED. Parsing
     * happens later on the executor, not in the network callback.
     */
    private static class GetDevicesCallback extends HttpManage.ResultCallback<String> {

        /**
         * Weak, so a pending request does not keep a finished activity alive. Once it is cleared,
         * get() returns null and the call below throws, which the catch logs.
         */
        private WeakReference<HomeManaActivity> homeManaActivity;

        public GetDevicesCallback(HomeManaActivity homeManaActivity){
            this.homeManaActivity = new WeakReference<>(homeManaActivity);
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            // A null error is dropped without logging, since there is no code to read from it.
            if(error == null) return;

            try{
                BaseApplication.getLogger().e("error code:"+error.getCode()+"\terror str:"+ SmartHomeUtils.showHttpCode(error.getCode()));
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(int statusCode, String response) {
            try{
                BaseApplication.getLogger().e("response:"+response);
                Message message = new Message();
                message.what = MSG_GET_SHARED_DEVICES_SUCCEED;
                message.obj = response;
                // Hands the string to the main thread, where the handler checks that the executor
                // is still running before any parsing starts.
                homeManaActivity.get().mHandler.sendMessage(message);
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Reads the home's properties. The icon URL goes to mHandler for display, while location, Lat
     * and Lon are stored straight into HomeManage under the current home id. Each key is optional
     * and read from its nested "value" field, e.g. {"Lat":{"value":"31.2"}} stores "31.2" as the
     * latitude.
     */
    private static class GetHomeIconCallback extends HttpManage.ResultCallback<String> {

        private WeakReference<HomeManaActivity> homeManaActivity;

        public GetHomeIconCallback(HomeManaActivity homeManaActivity){
            this.homeManaActivity = new WeakReference<>(homeManaActivity);
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try{
                BaseApplication.getLogger().e("err code:"+error.getCode()+SmartHomeUtils.showHttpCode(error.getCode()));
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(final int statusCode, final String response) {
            try{
                BaseApplication.getLogger().e("response:"+response);
                // A JSONException stops reading at the failing key, so keys already handled stay
                // stored and later ones are skipped.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("home_icon")) {
                        JSONObject iconObject = jsonObject.getJSONObject("home_icon");
                        if (iconObject.has("value")) {
                            String iconStr = iconObject.getString("value");
                            Message message = new Message();
                            message.what = MSG_DOWNLOAD_HOME_ICON;
                            message.obj = iconStr;
                            // The image is not loaded here; MSG_DOWNLOAD_HOME_ICON caches the URL
                            // and loads it on the main thread.
                            homeManaActivity.get().mHandler.sendMessage(message);
                        }
                    }
                    if (jsonObject.has("location")) {
                        JSONObject locationObject = jsonObject.getJSONObject("location");
                        if (locationObject.has("value")) {
                            String location = locationObject.getString("value");
                            HomeManage.getInstance().putHomeLocation(homeManaActivity.get().mHome.getId(), location);
                        }
                    }
                    if (jsonObject.has("Lat")) {
                        JSONObject latObject = jsonObject.getJSONObject("Lat");
                        if (latObject.has("value")) {
                            String lat = latObject.getString("value");
                            HomeManage.getInstance().putHomeLat(homeManaActivity.get().mHome.getId(), lat);
                        }
                    }
                    if (jsonObject.has("Lon")) {
                        JSONObject lonObject = jsonObject.getJSONObject("Lon");
                        if (lonObject.has("value")) {
                            String lon = lonObject.getString("value");
                            HomeManage.getInstance().putHomeLon(homeManaActivity.get().mHome.getId(), lon);
                        }
                    }
                }catch (JSONException e){
                    BaseApplication.getLogger().e(e);
                }
            }catch(Exception e){
                BaseApplication.getLogger().e(e);
            }
        }
    }

    private HttpManage.ResultCallback<String> getUserNickNameCallback;

    /**
     * Fetches member profiles one after another. Each success updates the member at userIndex. It
     * then either requests the next member with this same callback or, after the last one, sends
     * MSG_GET_HOME_USER_NICK_NAME_COMPLITE so the grid redraws once.
     */
    private static class GetUserNickNameCallback extends HttpManage.ResultCallback<String> {

        private WeakReference<HomeManaActivity> homeManaActivity;

        public GetUserNickNameCallback(HomeManaActivity homeManaActivity){
            this.homeManaActivity = new WeakReference<>(homeManaActivity);
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try{
                BaseApplication.getLogger().e("err code:"+error.getCode()+SmartHomeUtils.showHttpCode(error.getCode()));
                // An error for one member ends the chain here. Members after it keep the nickname
                // and avatar they already had, and the grid still redraws.
                homeManaActivity.get().mHandler.sendEmptyMessage(MSG_GET_HOME_USER_NICK_NAME_COMPLITE);
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(final int statusCode, final String response) {
            try{
                BaseApplication.getLogger().e("response:"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The member is taken from userIndex at reply time, which matches the request
                    // only because requests are made one at a time.
                    Home.UserListBean userListBean = homeManaActivity.get().mHome.getUser_list().get(homeManaActivity.get().userIndex);
                    if(jsonObject.has("nickname")){
                        String nickName = jsonObject.getString("nickname");
                        userListBean.setNickname(nickName);
                        // Both values are also cached in HomeManage keyed by the user id as text;
                        // onDestroy later looks the avatar URL up there.
                        HomeManage.getInstance().putMemberName(userListBean.getUser_id()+"", nickName);
                    }
                    if(jsonObject.has("avatar")){
                        String avatar = jsonObject.getString("avatar");
                        userListBean.setAvatar(avatar);
                        HomeManage.getInstance().putMemberIconUrl(userListBean.getUser_id()+"", avatar);
                    }

                    // With 4 members, replies for indexes 0, 1 and 2 each start the next request.
                    // The reply for index 3 fails this test and ends the chain.
                    if(homeManaActivity.get().userIndex < homeManaActivity.get().mHome.getUser_list().size() - 1){
                        homeManaActivity.get().userIndex ++;

                        HttpManage.getInstance().getOpenInfo(BaseApplication.getMyApplication(), homeManaActivity.get().mHome.getUser_list().get(homeManaActivity.get().userIndex).getUser_id()+"", homeManaActivity.get().getUserNickNameCallback);

                    }else{
                        homeManaActivity.get().mHandler.sendEmptyMessage(MSG_GET_HOME_USER_NICK_NAME_COMPLITE);
                    }

                }catch (Exception e){
                    // Any failure while handling a reply, including an index outside the list,
                    // also ends the chain with a redraw.
                    BaseApplication.getLogger().e(e);
                    homeManaActivity.get().mHandler.sendEmptyMessage(MSG_GET_HOME_USER_NICK_NAME_COMPLITE);
                }

            }catch(Exception e){

                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * The home shown here, looked up once in onCreate. If it stays null,
     * MSG_GET_AND_SHOW_ROOM_INFO closes the screen.
     */
    private Home mHome;
    /**
     * The logged-in user's own entry in mHome's user list, found by matching user ids.
     */
    private Home.UserListBean my;
    private ImageView imgHomeHeader;
    private HomeMemberAdapter memberAdapter;
    private HomeDeviceAdapter homeDeviceAdapter;
    private SwipeRefreshLayout refreshHomeManage;

    private SwipeMenuRecyclerView recyclerHomeMembers;
    private SwipeMenuRecyclerView recyclerSharedDevices;
    /**
     * Shared devices given to the device adapter. The same list object is kept and only cleared
     * and refilled on the main thread.
     */
    private List<HomeDevice> sharedDevices = new ArrayList<>();
    private TextView txtHomeName;
    private TextView txtMemberTotal;
    private TextView txtShareDevicesTotal;
    /**
     * Index into mHome's user list of the member whose profile is being fetched. It is reset to 0
     * when the room info is shown and advanced by GetUserNickNameCallback.
     */
    private int userIndex = 0;
    /**
     * One worker thread, so shared-device responses are parsed one at a time in the order they
     * arrive. It is shut down in onDestroy.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_NEW_MESSAGE_COME:
                    // The receiver can fire before the member grid has been built, so the adapter
                    // is checked first.
                    if(memberAdapter != null){
                        memberAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_GET_HOME_USER_NICK_NAME_COMPLITE:
                    // The profile chain has written nicknames and avatars into the member beans in
                    // place, so a redraw is enough to show them.
                    memberAdapter.notifyDataSetChanged();
                    break;
                case MSG_REFRESH_SHOW_HOME_MEMBERS:
                    showHomeMembers();
                    break;
                // Fills the header from the cached Home, then starts the network work: shared
                // devices, the member grid redraw and the profile chain.
                case MSG_GET_AND_SHOW_ROOM_INFO: //显示家庭
                    if(mHome != null){
                        mHandler.sendEmptyMessage(MSG_GET_SHARED_DEVICES);
                        setTitle(mHome.getName());
                        txtHomeName.setText(mHome.getName());
                        txtMemberTotal.setText(getString(R.string.home_manage_total_member)+mHome.getUser_list().size());
                        BaseApplication.getLogger().json(UsefullUtill.getJSONStr(mHome.getUser_list()));
                        // sharedDevices is still empty when this runs from onCreate, so the total
                        // reads 0 until the device response supplies the server's count.
                        txtShareDevicesTotal.setText(getString(R.string.home_manage_share_devices_total) + sharedDevices.size());
                        mHandler.sendEmptyMessage(MSG_REFRESH_SHOW_HOME_MEMBERS);
                        // A cached icon URL is shown at once, so the header is not blank while
                        // MSG_GET_HOME_ICON fetches the current one.
                        String iconUrl = HomeManage.getInstance().getHomeIconUrl(mHome.getId());
                        if(!TextUtils.isEmpty(iconUrl)){
                            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgHomeHeader, iconUrl, R.drawable.main_right_image_head, true, true);                        }

                        userIndex = 0;
                        // Starts the profile chain with the first member, so the user list needs
                        // at least one entry here; later members follow from
                        // GetUserNickNameCallback.
                        HttpManage.getInstance().getOpenInfo(BaseApplication.getMyApplication(), mHome.getUser_list().get(userIndex).getUser_id()+"", getUserNickNameCallback);

                        // Stops at the first entry whose id matches the logged-in user; if none
                        // matches, my keeps its earlier value.
                        for(int i = 0;i < mHome.getUser_list().size();i ++){
                            Home.UserListBean userListBean = mHome.getUser_list().get(i);
                            if(userListBean.getUser_id() == BaseApplication.getMyApplication().getUserInfo().getId()){
                                my = userListBean;
                                BaseApplication.getLogger().e(UsefullUtill.getJSONStr(my));
                                break;
                            }
                        }
                    }else{
                        // Without a Home nothing on this screen can be shown, so a short error tip
                        // appears and the activity closes.
                        XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.err_home_data_err));
                        finish();
                    }
                    break;
                case MSG_GET_SHARED_DEVICES: //获取共享设备
                    if(mHome != null){
                        HttpManage.getInstance().GetDeviceHomeList(BaseApplication.getMyApplication(), mHome.getId(), getDevicesCallback);
                    }
                    break;
                case MSG_GET_SHARED_DEVICES_SUCCEED: //获取共享设备成功
                    // After onDestroy calls shutdownNow the executor rejects new tasks, so late
                    // responses are dropped here instead of being submitted.
                    if(msg.obj != null && !mExecutorService.isShutdown()) {
                        String response = msg.obj.toString();
                        mExecutorService.execute(new GetShareDevicesSucceed(HomeManaActivity.this, response));
                    }
                    break;
                case MSG_GET_HOME_ICON: //获取家庭头像地址和位置信息
                    if(mHome != null){
                        HttpManage.getInstance().getHomeProperty(BaseApplication.getMyApplication(), mHome.getId(), getHomeIconCallback);
                    }
                    break;
                case MSG_DOWNLOAD_HOME_ICON:
                    // Starts empty, so a missing obj skips both caching and loading.
                    String iconUrl = "";
                    if(msg.obj != null){
                        iconUrl = msg.obj.toString();
                    }
                    if(!TextUtils.isEmpty(iconUrl)){
                        if(mHome != null){
                            // Caching the URL under the home id lets MSG_GET_AND_SHOW_ROOM_INFO
                            // show the image straight away on the next visit.
                            HomeManage.getInstance().putHomeIconUrl(mHome.getId(), iconUrl);
                        }
                        SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgHomeHeader, iconUrl, R.drawable.main_right_image_head, true, true);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(final View view) {
        // judgeClick is given this layout and 200. When it returns false, the click is only logged
        // and otherwise ignored.
        if(!UsefullUtill.judgeClick(R.layout.home_activity_mana, 200)){
            BaseApplication.getLogger().e("点击过快！");
            return;
        }

        if(view.getId() == R.id.img_member_icon ||
                view.getId() == R.id.txt_member_account ||
                view.getId() == R.id.txt_member_type) {
            // These views carry their member as a tag; a missing or different tag ends the click
            // before the cast.
            if(view.getTag() == null || !(view.getTag() instanceof Home.UserListBean)) return;
            Home.UserListBean userListBean = (Home.UserListBean) view.getTag();

            BaseApplication.getLogger().e("点击"+userListBean.getUser_id());
            // Tapping your own entry does nothing; other members open MemberMessageActivity with
            // their user_id.
            if(BaseApplication.getMyApplication().getUserInfo().getId() != userListBean.getUser_id()) {
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", userListBean.getUser_id());
                openActivity(MemberMessageActivity.class, bundle);
            }
        }else if(view.getId() == R.id.img_shared_device_icon ||
                view.getId() == R.id.txt_shared_device_name ||
                view.getId() == R.id.txt_shared_device_owner_name){ //点击设备
            if(view.getTag() == null || !(view.getTag() instanceof HomeDevice)) return;
            HomeDevice homeDevice = (HomeDevice) view.getTag();
            if(homeDevice.getMac() == null) {
                BaseApplication.getLogger().e("mac:"+homeDevice.getMac());
                return;
            }
            // The type from the product id is a fallback; a device known to DeviceManage under
            // this MAC overrides it with its own type.
            int deviceType = SmartHomeUtils.getTypeByProductId(homeDevice.getProduct_id());
            XlinkDevice device = DeviceManage.getInstance().getDevice(homeDevice.getMac());
            if(device != null){
                deviceType = device.getDeviceType();
            }
            Bundle bundle;
            // open the control page that belongs to the device type
            switch (deviceType) {
                // Every branch passes the same three extras and differs only in the activity class
                // name, which is opened by name through startActivityForName.
                case 100:
                    bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", homeDevice.getMac());
                    bundle.putBoolean("is-sub", false);
                    startActivityForName("com.calrezo.remotecontroller.activity.RemoteListActivity", bundle);
                    break;

                // 769, 770, 771 and any type not listed share the default branch and open
                // GwActivity.
                case 769:
                case 770:
                case 771:
                default:
                    bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", homeDevice.getMac());
                    bundle.putBoolean("is-sub", false);
                    startActivityForName("com.calrezo.gateway.GwActivity", bundle);
                    break;
                case 1043:
                    bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", homeDevice.getMac());
                    bundle.putBoolean("is-sub", false);
                    startActivityForName("com.calrezo.air.Air2Activity", bundle);
                    break;
                case 1042:
                    bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", homeDevice.getMac());
                    bundle.putBoolean("is-sub", false);
                    startActivityForName("com.calrezo.wifimetrtingplugin.WifiMetrtingPluginActivity", bundle);
                    break;
                case 1044:
                    bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", homeDevice.getMac());
                    bundle.putBoolean("is-sub", false);
                    startActivityForName("com.calrezo.gas.activity.SecondGasActivity", bundle);
                    break;
            }
        }
    }

    @Override
    protected void onClickTopRightText(final View view) {
        // Ignored when no Home was loaded, since the next page is opened with its id.
        if(mHome == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("home_id", mHome.getId());
        openActivity(HomeMoreActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.home_activity_mana);
        instance = new WeakReference<>(this);
        // The callbacks must exist before any request is made. Each holds only a weak reference to
        // this activity.
        getUserNickNameCallback = new GetUserNickNameCallback(this);
        getDevicesCallback = new GetDevicesCallback(this);
        getHomeIconCallback = new GetHomeIconCallback(this);

        imgHomeHeader = (ImageView)findViewById(R.id.img_home_head_pic);
        txtHomeName = (TextView)findViewById(R.id.txt_home_name);
        txtMemberTotal = (TextView)findViewById(R.id.txt_member_total);
        txtShareDevicesTotal = (TextView)findViewById(R.id.txt_share_devices_total);
        recyclerHomeMembers = (SwipeMenuRecyclerView)findViewById(R.id.recycler_home_member);
        recyclerSharedDevices = (SwipeMenuRecyclerView)findViewById(R.id.recycler_shared_devices);
        refreshHomeManage = (SwipeRefreshLayout)findViewById(R.id.refresh_home_manage);
        refreshHomeManage.setColorSchemeColors(getResources().getColor(R.color.fbutton_color_nephritis));
        refreshHomeManage.setOnRefreshListener(this);

        imgHomeHeader.setOnClickListener(this);
        setTitle(getString(R.string.home_manage_tittle));
        showHeadView(true);
        showMoreView(true);

        // Any exception from reading the extra or from the lookup is logged and leaves mHome null,
        // which MSG_GET_AND_SHOW_ROOM_INFO turns into an error tip and finish().
        try{
            String homeStr = getIntent().getStringExtra("home_id");
            mHome = HomeManage.getInstance().getHome(homeStr);

        }catch (Exception e){
            BaseApplication.getLogger().e(e);
        }

        // Queued rather than handled directly, so the room info is shown after onCreate returns
        // and before the 200 ms messages from onResume.
        mHandler.sendEmptyMessage(MSG_GET_AND_SHOW_ROOM_INFO);

    }

    /**
     * Closes the last created instance from elsewhere. If none was created or it has been
     * collected, the resulting exception is caught and logged.
     */
    public static synchronized void finishHomeMana(){
        try {
            instance.get().finish();
        }catch(Exception e){
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    protected void onDestroy() {
        // shutdownNow comes first, so no new parse task is accepted. Then every queued message and
        // runnable is dropped, including the delayed ones from onResume and onRefresh.
        mExecutorService.shutdownNow();
        mHandler.removeCallbacksAndMessages(null);
        if(mHome != null){
            List<Home.UserListBean> homeUers = mHome.getUser_list();
            if(homeUers != null){
                // Drops the cached avatar drawables of every other member, found by the icon URL
                // stored in HomeManage; the logged-in user's own icon stays cached.
                for(Home.UserListBean userListBean : homeUers){
                    if(userListBean != null){
                        if(userListBean.getUser_id() != BaseApplication.getMyApplication().getUserInfo().getId()){
                            DrawableIconUtils.getInstance().removeDrawableIcon(HomeManage.getInstance().getMemberIconUrl(userListBean.getUser_id()+""));
                        }
                    }
                }
            }
        }

        // registed keeps a receiver that was never registered from being unregistered; any failure
        // is only logged.
        if(registed){
            registed = false;
            try{
                unregisterReceiver(receiver);
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        mHandler.sendEmptyMessage(MSG_GET_SHARED_DEVICES);
        mHandler.sendEmptyMessage(MSG_REFRESH_SHOW_HOME_MEMBERS);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshHomeManage.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Parses a shared-device response off the main thread and posts the results back through
     * mHandler, so views and sharedDevices are changed only on the main thread.
     */
    private static class GetShareDevicesSucceed implements Runnable{

        private WeakReference<HomeManaActivity> homeManaActivity;
        private String sharedDevicesInfo;

        public GetShareDevicesSucceed(HomeManaActivity homeManaActivity, String sharedDevicesInfo) {
            this.homeManaActivity = new WeakReference<>(homeManaActivity);
            this.sharedDevicesInfo = sharedDevicesInfo;
        }

        @Override
        public void run() {
            try{
                JSONObject jsonObject = new JSONObject(sharedDevicesInfo);
                // count and list are read independently: a response with only count updates the
                // total and leaves the shown list as it was.
                if(jsonObject.has("count")){
                    final int sharedDevicesTotal = jsonObject.getInt("count");
                    homeManaActivity.get().mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                homeManaActivity.get().txtShareDevicesTotal.setText(BaseApplication.getMyApplication().obtainString(R.string.home_manage_share_devices_total) + sharedDevicesTotal);
                            }catch(Exception e){
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                }

                if(jsonObject.has("list")){
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    int devicesNum = jsonArray.length();

                    BaseApplication.getLogger().d("devicesNum:"+devicesNum);
                    // Built locally and handed over in one post, so the activity's list never
                    // changes while this worker is still filling it.
                    final List<HomeDevice> sharedDevices = new ArrayList<>();
                    for(int i = 0;i < devicesNum;i ++){
                        // Every entry is passed to subscribeToDevice with the handler, even one
                        // that then fails to parse into a HomeDevice.
                        SmartHomeUtils.subscribeToDevice(jsonArray.getString(i), homeManaActivity.get().mHandler);
                        HomeDevice homeDevice = UsefullUtill.getModelFromJSONStr(jsonArray.getString(i), HomeDevice.class);
                        // Entries that fail to parse are skipped, so the shown list can be shorter
                        // than count.
                        if(homeDevice != null){
                            sharedDevices.add(homeDevice);
                        }
                    }
                    homeManaActivity.get().mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Clearing and adding keeps the same list object the adapter was
                                // given.
                                homeManaActivity.get().sharedDevices.clear();
                                homeManaActivity.get().sharedDevices.addAll(sharedDevices);
                                homeManaActivity.get().showSharedDevices();
                                BaseApplication.getLogger().d("current time:"+System.currentTimeMillis());
                                // Stops the pull-to-refresh spinner as soon as the list is shown,
                                // ahead of the 2-second timeout from onRefresh.
                                homeManaActivity.get().refreshHomeManage.setRefreshing(false);
                                BaseApplication.getLogger().d("current time:"+System.currentTimeMillis());
                            }catch(Exception e){
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });

                }

            }catch(JSONException e){
                BaseApplication.getLogger().e(e);
            }catch(Exception e){
                BaseApplication.getLogger().e(e);
            }

        }
    }

    /**
     * For example, 60 dp at density 1.5 gives (int) 90.5 = 90, and 120 dp at density 2.75 gives
     * (int) 330.5 = 330.
     */
    private int dp2px(Context context, float dp){
        float density = context.getResources().getDisplayMetrics().density; //获取当前手机的像素密度（1个dp对应几个px）
        int px = (int)(dp * density + 0.5f); // 行业默认入招式，四舍五入， 0.5f
        return px;
    }

    /**
     * Sizes the member grid to fit all its rows, then builds the adapter on the first call and
     * afterwards only swaps its list.
     */
    private void showHomeMembers(){
        if(mHome != null && mHome.getUser_list() != null){
            // Rows are the member count divided by 3, rounded up, each 120 dp plus 1 px. For 7
            // members at density 2 that is 2 + 1 = 3 rows of 241 px, so 723 px.
            int needHeight = (mHome.getUser_list().size() / 3 + (mHome.getUser_list().size() % 3 == 0 ? 0 : 1)) * (dp2px(this, 120) + 1);
            ViewGroup.LayoutParams params = recyclerHomeMembers.getLayoutParams();
            // LayoutParams are set again only when the height changes, since setLayoutParams
            // requests a new layout pass.
            if(params.height != needHeight){
                params.height = needHeight;
                recyclerHomeMembers.setLayoutParams(params);
            }

        }

        // The first call creates a 3-column grid with the member decoration. Adding the decoration
        // only here keeps it from stacking on every refresh.
        if(memberAdapter == null && mHome != null){
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            memberAdapter = new HomeMemberAdapter(this, mHome.getUser_list(), this);
            recyclerHomeMembers.setAdapter(memberAdapter);
            recyclerHomeMembers.setLayoutManager(layoutManager);
            recyclerHomeMembers.addItemDecoration(new MemberDecoration());
            recyclerHomeMembers.setHasFixedSize(true);
        }else if(mHome != null){
            memberAdapter.setUserList(mHome.getUser_list());
        }

    }

    /**
     * Sizes the device list to one 60 dp plus 1 px row per device and sorts it by device weight.
     * It then builds the adapter on the first call or hands the sorted list over later.
     */
    private void showSharedDevices(){
        if(sharedDevices != null){
            int needHeight = sharedDevices.size() * (dp2px(this, 60) + 1);
            ViewGroup.LayoutParams params = recyclerSharedDevices.getLayoutParams();
            if(params.height != needHeight){
                params.height = needHeight;
                recyclerSharedDevices.setLayoutParams(params);
            }

            Collections.sort(sharedDevices, new Comparator<HomeDevice>() {
                @Override
                public int compare(HomeDevice dev1, HomeDevice dev2) {
                    // the device type, shifted so that the devices come out in the wanted order
                    int deviceType = SmartHomeUtils.getTypeByProductId(dev1.getProduct_id());
                    // Same rule as onClick: a device known to DeviceManage under its MAC gives the
                    // type, otherwise the product id does.
                    XlinkDevice device = DeviceManage.getInstance().getDevice(dev1.getMac());
                    if(device != null) {
                        deviceType = device.getDeviceType();
                    }
                    // The weight is the type plus a fixed offset for the listed types; any other
                    // type keeps its own value as its weight.
                    int weight1 = deviceType;
                    switch (deviceType) {
                        case 100:
                            weight1 -= 6000;
                            break;
                        case 2049:
                            weight1 += 6000;
                            break;
                        case 4000:
                            weight1 -= 4005;
                            break;
                        case 770:
                            weight1 += 5000;
                            break;
                        case 771:
                            weight1 += 4000;
                            break;
                        case 1041:
                            weight1 += 28000;
                            break;
                        case 1042:
                            weight1 += 26000;
                            break;
                        case 1043:
                            weight1 += 2000;
                            break;
                        // Paired types get the same offset, so their own values still order them:
                        // 3004 weighs -996 and comes before 3000 at -1000.
                        case 3000:
                        case 3004:
                            weight1 -= 4000;
                            break;
                        case 3001:
                        case 3005:
                            weight1 -= 4001;
                            break;
                        case 3002:
                        case 3006:
                            weight1 -= 4003;
                            break;
                        case 3003:
                        case 3007:
                            weight1 -= 4004;
                            break;
                    }
                    deviceType = SmartHomeUtils.getTypeByProductId(dev2.getProduct_id());
                    device = DeviceManage.getInstance().getDevice(dev2.getMac());
                    if(device != null) {
                        deviceType = device.getDeviceType();
                    }
                    int weight2 = deviceType;
                    switch (deviceType) {
                        case 100:
                            weight2 -= 6000;
                            break;
                        case 2049:
                            weight2 += 6000;
                            break;
                        case 4000:
                            weight2 -= 4005;
                            break;
                        case 770:
                            weight2 += 5000;
                            break;
                        case 771:
                            weight2 += 4000;
                            break;
                        case 1041:
                            weight2 += 28000;
                            break;
                        case 1042:
                            weight2 += 26000;
                            break;
                        case 1043:
                            weight2 += 2000;
                            break;
                        case 3000:
                        case 3004:
                            weight2 -= 4000;
                            break;
                        case 3001:
                        case 3005:
                            weight2 -= 4001;
                            break;
                        case 3002:
                        case 3006:
                            weight2 -= 4003;
                            break;
                        case 3003:
                        case 3007:
                            weight2 -= 4004;
                            break;
                    }
                    // weight2 - weight1 sorts by falling weight. For a 1041 and a 100 device the
                    // weights are 29041 and -5900, giving -34941, so the 1041 device is listed
                    // first.
                    return weight2 - weight1;
                }
            });
        }

        // The adapter and its line decoration are created once; later calls pass the re-sorted
        // list to setDevices.
        if(homeDeviceAdapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            homeDeviceAdapter = new HomeDeviceAdapter(HomeManaActivity.this, sharedDevices, this);

            recyclerSharedDevices.addItemDecoration(new LineDecoration());
            recyclerSharedDevices.setAdapter(homeDeviceAdapter);
            recyclerSharedDevices.setLayoutManager(layoutManager);
        }else{
            homeDeviceAdapter.setDevices(sharedDevices);
        }

    }


    /**
     * True while receiver is registered. It is set in onResume and cleared in onDestroy, so
     * registration happens once per activity.
     */
    private boolean registed;

    @Override
    protected void onResume() {
        super.onResume();
        // Delayed by 200 ms, so on a fresh start MSG_GET_AND_SHOW_ROOM_INFO, queued in onCreate,
        // is handled first.
        mHandler.sendEmptyMessageDelayed(MSG_GET_HOME_ICON, 200);
        mHandler.sendEmptyMessageDelayed(MSG_GET_SHARED_DEVICES, 200);
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_SHOW_HOME_MEMBERS, 200);
        if(!registed){
            registed = true;
            IntentFilter intentFilter = new IntentFilter();
            if(mHome != null && mHome.getUser_list() != null){
                for(int i = 0;i < mHome.getUser_list().size();i ++){
                    // One action per member, built from Constant.MEMBER_MESSAGE_COME plus the user
                    // id. The set is fixed when the receiver is first registered.
                    intentFilter.addAction(Constant.MEMBER_MESSAGE_COME + mHome.getUser_list().get(i).getUser_id());
                }
            }

            try{
                // Registered on the first resume only and kept until onDestroy, not dropped on
                // pause.
                registerReceiver(receiver, intentFilter);
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Any matching broadcast only redraws the member grid; the intent's contents are not read.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                mHandler.sendEmptyMessage(MSG_NEW_MESSAGE_COME);
            }
        }
    };

}
