/*
 * Shows and edits the user identities stored on the current sub-device. initData parses the
 * device's user-list JSON into userListList, and the adapter built in initEven displays that list.
 * The add buttons start ChoiceUserIdentityActivity for a result. The returned lockType, nikeName
 * and userId are appended on a background thread, unless an entry with the same userId and
 * lockType already exists. The title's right text posts MESSAGE_SEND_DATA, and the handler then
 * writes the whole list back onto subDevice and passes it to SubDeviceManage.
 */
package com.calrezo.onoff;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.UserList;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户身份识别设置
 */

public class UserIdentitySettingsActivity extends GwBaseActivity {

	//--------------标题-------------//
    private TextView titletvRight;
    private ImageView titlebarredpoint;
    private ImageView titlebarshare;
    private ImageView titlebarmore;
    private TextView subtitlebartitle;
    private MaterialSpinner titlebartitlespinner;
    private TextView titlebartitle;
    private ImageView titlebarreturn;
    private FrameLayout titlebar;
    //---------------------------//
    private FamiliarRecyclerView recycleruser;
    private RelativeLayout btnllwifilist;
    private ImageButton btnwifilist;
    private List<UserList> userListList;
    private FamiliarEasyAdapter<UserList> mAdapter;

    /**
     * These are the message codes mHandler switches on. MESSAGE_SEND_DATA shares the value 1000
     * with REQUEST_TIMER without clashing, because one is a Handler message code and the other is
     * an activity request code.
     */
    private static final int MESSAGE_SEND_DATA = 1000;
    private static final int MESSAGE_UP_UI = 1001;

	/**
	 * Request code passed to startActivityForResult when opening ChoiceUserIdentityActivity;
	 * onActivityResult only accepts results carrying it.
	 */
	private static final int REQUEST_TIMER = 1000;
	
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SEND_DATA:
                    sendUserList();
                    break;
                case MESSAGE_UP_UI:
                	mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_user_ldentit_setting);
        // subDevice comes from GwBaseActivity. Without it the screen closes and a sync-error
        // broadcast is sent, and it returns before any view is touched.
        if (subDevice==null){
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        // The order matters: initView binds recycleruser, which initEven gives its adapter, and
        // initEven creates userListList, which initData fills.
        initView();
        initEven();
        initData();
    }

    private void initData() {
        // An empty user-list string skips parsing and leaves the list empty. Otherwise each array
        // element is re-serialized and converted into a UserList through Convert.fromJson.
        String userList = subDevice.getUserList();
        if(!SmartHomeUtils.isEmptyString(userList)){
            BaseApplication.getLogger().json(userList);
            try {
                JSONArray jsonArray = new JSONArray(userList);
                for(int i = 0;i<jsonArray.length();i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    UserList userList1 = Convert.fromJson(object.toString(), UserList.class);
                    userListList.add(userList1);
                }
				// If an element fails to parse, the catch skips this refresh message, but entries
				// added before the failing element stay in the list.
				mHandler.sendEmptyMessage(MESSAGE_UP_UI);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void initEven() {
        userListList = new ArrayList<>();
        // The adapter holds the same list instance that initData, onActivityResult and
        // sendUserList use, so notifyDataSetChanged is enough to show changes. text_nikename shows
        // the nickname, text_id shows the userId and text_type shows the lockType.
        mAdapter = new FamiliarEasyAdapter<UserList>(this, R.layout.onoff_item_user_list, userListList) {
			@Override
			public void onBindViewHolder(ViewHolder holder, int position) 
			{
				UserList userList = userListList.get(position);
				TextView textId = (TextView) holder.findView(R.id.text_nikename);
				TextView textState = (TextView) holder.findView(R.id.text_id);
				TextView textName = (TextView) holder.findView(R.id.text_type);
				textId.setText(userList.getNikeName());
				textState.setText(userList.getUserId());
				textName.setText(userList.getLockType());
			}
        };
        recycleruser.setAdapter(mAdapter);
    }

    private void initView() {
        titletvRight = (TextView) findViewById(R.id.title_tv_Right);
        titlebarredpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titlebarmore = (ImageView) findViewById(R.id.title_bar_more);
        subtitlebartitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titlebartitlespinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        titlebartitle = (TextView) findViewById(R.id.title_bar_title);
        titlebarreturn = (ImageView) findViewById(R.id.title_bar_return);
        recycleruser = (FamiliarRecyclerView) findViewById(R.id.recycler_user);
        btnllwifilist = (RelativeLayout) findViewById(R.id.btn_ll_wifi_list);
        btnwifilist = (ImageButton) findViewById(R.id.btn_wifi_list);
		titletvRight.setVisibility(View.VISIBLE);
		titletvRight.setText(getResources().getString(R.string.ok_button));
        titlebarreturn.setOnClickListener(this);
        btnllwifilist.setOnClickListener(this);
        btnwifilist.setOnClickListener(this);
		titletvRight.setOnClickListener(this);
        titlebartitle.setText(getString(R.string.devicecommon_User_identity_settings));
    }

    /**
     * 发送数据
     */
    private void sendUserList() {
        // The whole current list is serialized and replaces the device's stored user list. The
        // success tip is shown after handing the device to SubDeviceManage, without checking any
        // result.
        String gsonString = Convert.toJson(userListList);
        subDevice.setUserList(gsonString);
        SubDeviceManage.getInstance().addDevice(subDevice);
        XlinkUtils.shortTips(this, getResources().getString(R.string.set_wifi_success), Toast.LENGTH_LONG, null);
    }
	
    /**
     * Incoming sub-device data is ignored on this screen.
     */
    @Override
    public void deviceData(String subdeviceData) {

    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an RESULT_OK result for REQUEST_TIMER is handled. A cancelled picker or null extras
		// leave the list unchanged.
		if (resultCode == RESULT_OK && requestCode == REQUEST_TIMER) 
		{
        	final Bundle extras = data.getExtras();   
			if (extras != null) {
				// The list is updated off the UI thread, and the refresh is then posted as
				// MESSAGE_UP_UI so the adapter is notified through mHandler.
				new Thread(){
					public void run()
					{
						String lockType = extras.getString("lockType");
						String nikeName = extras.getString("nikeName");
						String userId = extras.getString("userId");
						BaseApplication.getLogger().e("lockType:" + lockType);
						BaseApplication.getLogger().e("nikeName:" + nikeName);
						BaseApplication.getLogger().e("userId:" + userId);

						UserList userList = new UserList();
						userList.setLockType(lockType);
						userList.setNikeName(nikeName);
						userList.setUserId(userId);
						// A duplicate needs both userId and lockType to match. For example, with
						// an entry userId "5" and lockType "A" present, adding "5"/"B" is
						// accepted, while "5"/"A" shows an error tip and returns without adding.
						for(UserList userlist : userListList){
							if(userId.equals(userlist.getUserId()) && lockType.equals(userlist.getLockType())){
								XlinkUtils.shortErrTips("请勿重复添加");
								return;
							}
						}
						userListList.add(userList);
						mHandler.sendEmptyMessage(MESSAGE_UP_UI);
					}
				}.start();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
    public void onClickListener(View v) {
        int id = v.getId();
        // Leaving here does not save: additions live only in userListList until the right title
        // text is tapped.
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.btn_ll_wifi_list || id == R.id.btn_wifi_list) {
            //添加用户
            startActivityForResult(new Intent(this, ChoiceUserIdentityActivity.class), REQUEST_TIMER);
        } else if (id == R.id.title_tv_Right) {
            //保存
            mHandler.sendEmptyMessage(MESSAGE_SEND_DATA);
        }
    }



}
