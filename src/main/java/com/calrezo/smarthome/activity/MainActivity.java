/*
 * Hosts three pages in one container and switches them by hiding and showing them, not by
 * replacing them, so each keeps its state while currentFrag names the visible one. State that
 * other screens read lives in static fields: the selected gateway, the device commands go to, and
 * the new-message flag. Two receivers, registered in onCreate and unregistered in onDestroy, drive
 * updates: sync-error broadcasts restart CalrezoServer, and device or message broadcasts reselect
 * the gateway or redraw the drawer menu. onCreate selects a gateway and builds the menu before
 * adding the pages and starting the service.
 */
package com.calrezo.smarthome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.CalrezoServer;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.fragment.HomeFragment;
import com.calrezo.smarthome.fragment.IntegratedServiceFragment;
import com.calrezo.smarthome.fragment.RoomFragment;
import com.calrezo.smarthome.modle.LeftMain;
import com.calrezo.utils.UsefullUtill;
import com.landalia.P2PConnect;

import java.util.ArrayList;
import java.util.List;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.SendPipeListener;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen of the signed-in account: its pages in the content area (the rooms with their
 * devices first, the home, the integrated service), chosen in the bottom bar, and the account's
 * menu in the left drawer. It starts the service that keeps the account's devices, has it sync
 * them again when a screen finds its device gone, and keeps a gateway selected whose sub-devices
 * the pages show.
 */
public class MainActivity extends GwBaseActivity {

    /** The menu entries of the left drawer; each LeftMain carries one of these as its deviceType. */
    static final int MENU_ADD_DEVICE = 1;
    /**
     * The values only need to be distinct; onLeftMenu switches on them, not on menu positions.
     */
    static final int MENU_ROOMS = 2;
    static final int MENU_HOMES = 3;
    static final int MENU_MESSAGES = 4;
    static final int MENU_SCENES = 5;
    static final int MENU_SETTING = 6;
    static final int MENU_EMAIL = 7;
    static final int MENU_PHONE = 8;
    static final int MENU_AUTHORIZE = 9;
    static final int MENU_FEEDBACK = 10;
    static final int MENU_PROBLEMS = 11;

    /**
     * Static, so it outlives a recreated activity and other screens can read it through
     * getHasNewMessage. The message broadcast sets it, and opening the messages entry clears it.
     */
    private static boolean hasNewMessage;
    /**
     * The visible page, static so other classes can read it through getCurrentFrag; showPage and
     * onBackPressed compare pages with it by identity.
     */
    private static Fragment currentFrag;
    /** The gateway whose devices the main screen shows, and that new sub-devices join. */
    private static XlinkDevice selectedGateway;
    /** The device the main screen's commands go to (a tapped Wi-Fi device, or a sub-device's gateway). */
    private static XlinkDevice xLinkDevice;

    private DrawerLayout drawerLayout;
    private RoomFragment roomFragment;
    private HomeFragment homeFragment;
    private IntegratedServiceFragment serviceFragment;
    private TextView[] tabs;
    private final List<LeftMain> leftMainList = new ArrayList<>();
    private FamiliarEasyAdapter<LeftMain> leftAdapter;

    /** Tells the user when a command from the main screen did not reach its device. */
    public SendPipeListener sendPipeListener = new SendPipeListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int code, int messageId) {
            // Only failures react here: the spinner is dismissed and an offline tip is shown. A
            // successful send leaves the spinner to whatever handles the device's answer.
            if (code != XlinkAgent.CODE_OK) {
                dismissHUMProgress();
                XlinkUtils.shortTips(MainActivity.this, getString(R.string.device_offline_operation_failed), XlinkUtils.TIP_ERR, null);
            }
        }
    };

    /**
     * Restarts CalrezoServer whenever a screen reports its device or sub-device missing;
     * LinkManaActivity, for one, sends this broadcast when it opens without a device.
     */
    private final BroadcastReceiver syncErrReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CalrezoServer.start(MainActivity.this);
        }
    };

    /** Keeps a gateway selected as devices come and go, and marks new messages in the menu. */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message action only sets the dot and redraws the menu. Any other registered
            // action re-runs selectGateway and rebroadcasts data-seledevice_gw only when the
            // selection changed. This receiver also hears that rebroadcast, but unless the devices
            // changed meanwhile, the second run finds the same gateway and sends nothing.
            if (".new_message_state_change".equals(intent.getAction())) {
                hasNewMessage = true;
                initLeftMenu();
            } else if (selectGateway()) {
                sendBroadcast(new Intent("data-seledevice_gw"));
            }
        }
    };

    public static boolean getHasNewMessage() {
        return hasNewMessage;
    }

    public static Fragment getCurrentFrag() {
        return currentFrag;
    }

    public static XlinkDevice getSelectedGateway() {
        return selectedGateway;
    }

    public static void setSelectedGateway(XlinkDevice gateway) {
        selectedGateway = gateway;
    }

    public static void setXLinkDevice(XlinkDevice device) {
        xLinkDevice = device;
    }

    /** The account's gateways, in the order DeviceManage keeps them. */
    public static List<XlinkDevice> getGateways() {
        List<XlinkDevice> gateways = new ArrayList<>();
        for (XlinkDevice device : DeviceManage.getInstance().getDevices()) {
            // Device types 769 to 771 inclusive count as gateways; null entries are skipped.
            if (device != null && device.getDeviceType() >= 769 && device.getDeviceType() <= 771) {
                gateways.add(device);
            }
        }
        return gateways;
    }

    /**
     * Keeps the selected gateway when the account still has it (as its newest copy), else selects
     * the first gateway, or none. True when the selection changed.
     */
    static boolean selectGateway() {
        List<XlinkDevice> gateways = getGateways();
        // Starts from the first gateway; the loop swaps in the entry whose MAC matches the current
        // selection, so a kept gateway becomes DeviceManage's current object for it.
        XlinkDevice selected = gateways.isEmpty() ? null : gateways.get(0);
        for (XlinkDevice gateway : gateways) {
            if (selectedGateway != null && gateway.getDeviceMac().equals(selectedGateway.getDeviceMac())) {
                selected = gateway;
            }
        }
        // Compares MACs, not objects, so a newer copy of the same gateway reports false. E.g. with
        // gateways [A, B] and B selected, the result is B and false; if B disappears it is A and
        // true; with none left and B selected it is null and true.
        boolean changed = selected == null ? selectedGateway != null
                : selectedGateway == null || !selected.getDeviceMac().equals(selectedGateway.getDeviceMac());
        selectedGateway = selected;
        return changed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.main_drawer);
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        TextView userName = findViewById(R.id.main_left_user_name);
        userName.setText(userInfo.getNickname());
        TextView userAccount = findViewById(R.id.main_left_user_account);
        userAccount.setText(SmartHomeUtils.isEmptyString(userInfo.getEmail()) ? userInfo.getPhone() : userInfo.getEmail());
        SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), findViewById(R.id.main_left_user_avatar),
                userInfo.getAvatar(), R.drawable.icon_customer, true, true);
        // Both receivers use RECEIVER_NOT_EXPORTED, so only this app's own broadcasts reach them;
        // onDestroy unregisters each one.
        IntentFilter filter = new IntentFilter(BaseApplication.BROADCAST_DEVICE_SYNC_ERR);
        filter.addAction(BaseApplication.BROADCAST_SUBDEVICE_SYNC_ERR);
        registerReceiver(syncErrReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter stateFilter = new IntentFilter("data-seledevice_gw");
        stateFilter.addAction("remove-device");
        stateFilter.addAction(".new_message_state_change");
        registerReceiver(stateReceiver, stateFilter, Context.RECEIVER_NOT_EXPORTED);
        // The result is ignored here: no rebroadcast is needed because the pages do not exist yet.
        selectGateway();
        initLeftMenu();
        P2PConnect.init(this);
        initPages();
        CalrezoServer.start(this);
    }

    /** Adds the three pages once, the rooms shown and the others hidden; the tabs switch them. */
    private void initPages() {
        roomFragment = RoomFragment.getInstance();
        if (roomFragment.isAdded()) {
            // still the page of another main screen: this one gets its own
            RoomFragment.setInstanceNull();
            roomFragment = RoomFragment.getInstance();
        }
        homeFragment = new HomeFragment();
        serviceFragment = new IntegratedServiceFragment();
        currentFrag = roomFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Pages that the fragment manager restored into main_content after a recreation are
        // removed first, so the container holds only the three new pages.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.main_content) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(R.id.main_content, roomFragment)
                .add(R.id.main_content, homeFragment).hide(homeFragment)
                .add(R.id.main_content, serviceFragment).hide(serviceFragment)
                .commitNow();
        // tabs and pages share indexes, so tab i shows pages[i]; the rooms tab starts selected to
        // match the page added visible.
        tabs = new TextView[]{findViewById(R.id.main_tab_room), findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_service)};
        final Fragment[] pages = {roomFragment, homeFragment, serviceFragment};
        for (int i = 0; i < tabs.length; i++) {
            final Fragment page = pages[i];
            tabs[i].setOnClickListener(v -> showPage(page));
        }
        tabs[0].setSelected(true);
    }

    /** Shows page (one of the three) and hides the one shown before. */
    public void showPage(Fragment page) {
        // Tapping the tab of the page already shown does nothing. currentFrag is updated before
        // commitNow, so it already names the new page when the transaction runs.
        if (page == currentFrag) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(currentFrag).show(page);
        currentFrag = page;
        transaction.commitNow();
        // Exactly one tab ends up selected: the one whose page is now shown.
        tabs[0].setSelected(page == roomFragment);
        tabs[1].setSelected(page == homeFragment);
        tabs[2].setSelected(page == serviceFragment);
    }

    /** Shows the rooms page (the room kept under "home-room" is the one it shows). */
    public void showRoomPage() {
        showPage(roomFragment);
    }

    /** Fills the drawer's menu; the messages entry carries a red dot while new messages wait. */
    private void initLeftMenu() {
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        // The list is refilled in place because the adapter was built on this same list object;
        // each index is reset to the entry's position.
        leftMainList.clear();
        leftMainList.add(new LeftMain(R.drawable.main_left_add_device, getString(R.string.add_device), MENU_ADD_DEVICE));
        leftMainList.add(new LeftMain(R.drawable.main_left_rooms, getString(R.string.main_menu_rooms), MENU_ROOMS));
        leftMainList.add(new LeftMain(R.drawable.main_left_homes, getString(R.string.main_menu_homes), MENU_HOMES));
        leftMainList.add(new LeftMain(R.drawable.main_left_messages, getString(R.string.main_menu_messages), MENU_MESSAGES, hasNewMessage));
        leftMainList.add(new LeftMain(R.drawable.main_left_scenes, getString(R.string.Scene), MENU_SCENES));
        leftMainList.add(new LeftMain(R.drawable.main_left_setting, getString(R.string.main_menu_setting), MENU_SETTING));
        // The email entry's label depends on whether the account has an email yet, the same test
        // onLeftMenu uses to pick InitEmailActivity or ResetEmailActivity.
        leftMainList.add(new LeftMain(R.drawable.main_left_email, getString(SmartHomeUtils.isEmptyString(userInfo.getEmail())
                ? R.string.txt_use_email_init : R.string.main_menu_change_email), MENU_EMAIL));
        leftMainList.add(new LeftMain(R.drawable.main_left_phone, getString(R.string.main_menu_change_phone), MENU_PHONE));
        leftMainList.add(new LeftMain(R.drawable.main_left_authorize, getString(R.string.main_menu_authorize), MENU_AUTHORIZE));
        leftMainList.add(new LeftMain(R.drawable.main_left_feedback, getString(R.string.txt_feed_back), MENU_FEEDBACK));
        leftMainList.add(new LeftMain(R.drawable.main_left_problems, getString(R.string.Common_problem), MENU_PROBLEMS));
        for (int i = 0; i < leftMainList.size(); i++) {
            leftMainList.get(i).setIndex(i);
        }
        // After the first call only the data is refreshed; the adapter and the item click listener
        // are set once.
        if (leftAdapter != null) {
            leftAdapter.notifyDataSetChanged();
            return;
        }
        FamiliarRecyclerView menu = findViewById(R.id.main_left_menu);
        leftAdapter = new FamiliarEasyAdapter<LeftMain>(this, R.layout.item_main_left_menu, leftMainList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                LeftMain leftMain = leftMainList.get(position);
                ImageView icon = holder.findView(R.id.image_left_menu);
                TextView text = holder.findView(R.id.tv_left_menu);
                icon.setImageResource(leftMain.getImageView());
                text.setText(leftMain.getText());
                holder.findView(R.id.image_left_menu_new).setVisibility(leftMain.isNew() ? View.VISIBLE : View.GONE);
            }
        };
        menu.setAdapter(leftAdapter);
        // A position maps to its entry through leftMainList, and onLeftMenu dispatches on that
        // entry's MENU_ value.
        menu.setOnItemClickListener((parent, view, position) -> onLeftMenu(leftMainList.get(position)));
    }

    /** Opens the screen of a drawer entry and closes the drawer. */
    void onLeftMenu(LeftMain leftMain) {
        // The drawer closes before any screen opens. The add-device and scene entries pass the
        // selected gateway's MAC as "device-mac" only while one is selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        Bundle bundle = new Bundle();
        switch (leftMain.getDeviceType()) {
            case MENU_ADD_DEVICE:
                if (selectedGateway != null) {
                    bundle.putString("device-mac", selectedGateway.getDeviceMac());
                }
                openActivity(AddDeviceChooseActivity.class, bundle);
                break;
            case MENU_ROOMS:
                openActivity(RoomMoreActivity.class);
                break;
            case MENU_HOMES:
                // The homes are fetched first; HomeListCallback opens the home screen once the
                // list arrives.
                HttpManage.getInstance().getHomeList(this, new HomeListCallback());
                break;
            case MENU_MESSAGES:
                // The dot is cleared and the menu redrawn before the messages screen opens, so the
                // dot is gone on return.
                hasNewMessage = false;
                initLeftMenu();
                startActivityForName("com.calrezo.smarthome.activity.MessageActivity");
                break;
            case MENU_SCENES:
                if (selectedGateway != null) {
                    bundle.putString("device-mac", selectedGateway.getDeviceMac());
                }
                openActivity(LinkManaActivity.class, bundle);
                break;
            case MENU_SETTING:
                openActivity(SettingActivity.class);
                break;
            case MENU_EMAIL:
                boolean noEmail = SmartHomeUtils.isEmptyString(BaseApplication.getMyApplication().getUserInfo().getEmail());
                openActivity(noEmail ? InitEmailActivity.class : ResetEmailActivity.class);
                break;
            case MENU_PHONE:
                openActivity(ResetPhoneActivity.class);
                break;
            case MENU_AUTHORIZE:
                openActivity(AuthorizeManaActivity.class);
                break;
            case MENU_FEEDBACK:
                openActivity(FeedBackActivity.class);
                break;
            case MENU_PROBLEMS:
                bundle.putString("WEBVIEW_URL", "FAQ");
                openActivity(CommonProblemActivity.class, bundle);
                break;
        }
    }

    /** Keeps the cloud's homes in HomeManage and opens the first of them, the account's home. */
    private class HomeListCallback extends HttpManage.ResultCallback<String> {
        @Override
        public void onSuccess(int code, String response) {
            Bundle bundle = new Bundle();
            try {
                // The stored homes are cleared before the fetched ones are added; home_id is the
                // first entry's id and is left out for an empty list. On a JSON error it is
                // logged, and the home screen still opens with what was added so far.
                JSONArray list = new JSONObject(response).getJSONArray("list");
                HomeManage.getInstance().clearHome();
                for (int i = 0; i < list.length(); i++) {
                    HomeManage.getInstance().addHome(UsefullUtill.getModelFromJSONStr(list.getString(i), Home.class));
                }
                if (list.length() > 0) {
                    bundle.putString("home_id", list.getJSONObject(0).getString("id"));
                }
            } catch (JSONException e) {
                BaseApplication.getLogger().e(e);
            }
            startActivityForName("com.calrezo.home.HomeManaActivity", bundle);
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            // An error without details shows only the base message; otherwise its HTTP code text
            // is appended.
            XlinkUtils.shortErrTips(getString(R.string.err_home_data_err) + (error == null ? "" : SmartHomeUtils.showHttpCode(error.getCode())));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then lets the service page step back within itself
        // while goBack returns true, and only then leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (currentFrag == serviceFragment && serviceFragment.goBack()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(syncErrReceiver);
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    /**
     * Same as setXLinkDevice; since the field is static, the chosen device stays set across
     * instances.
     */
    public void setDevice(XlinkDevice xlinkDevice) {
        setXLinkDevice(xlinkDevice);
    }

    /** Sends to the device set last with setDevice or setXLinkDevice. */
    @Override
    public boolean sendData(String data, SendPipeListener listener) {
        // The static xLinkDevice becomes the target just before each send, so commands go to the
        // device chosen last from any page; with none chosen, the target is left as it was.
        if (xLinkDevice != null) {
            setXlinkDevice(xLinkDevice);
        }
        return super.sendData(data, listener);
    }

    public void openDrawers() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void deviceData(String data) {
        // Device answers reaching the main screen itself are only logged.
        BaseApplication.getLogger().json(data);
    }

    @Override
    public void onClickListener(View v) {
    }
}
