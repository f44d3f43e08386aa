/*
 * Lets the user edit a device's list of SOS contacts, each a name and a phone number, and saves
 * the list to the server. On create it reads the device MAC from the intent and fills a
 * name-to-number map from the device's stored contact JSON. The map is shown in a list whose rows
 * can be deleted after a confirm dialog, and an add dialog puts new pairs into the same map. Save
 * joins the map into a name@number string and sends it with HmHttpManage.setWatchSos. On a 200
 * reply it writes the string back into the device's contact JSON and closes the screen.
 */
package com.calrezo.protecthousekeeper;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @describe  设置报警的SOS联系方式
 */
public class SetSOSActivity extends BaseActivity
		implements View.OnTouchListener, View.OnClickListener {
    private ListView listWhiteName; //联系人列表
    private TextView txtRight; //标题栏右侧保存按钮
    private ImageView imgAddWhiteName; //增加按钮

    /**
     * Keyed by name, so adding a name that already exists replaces its number; HashMap iteration
     * order decides both row order and the order in the saved string.
     */
    private HashMap<String, String> whiteNameMap = new HashMap<>(); //储存联系人名字和电话给map

    /**
     * Built in initEvent; the delete and add paths call notifyDataSetChanged on it after changing
     * the map.
     */
    private BaseAdapter adapter;
    /**
     * Stays null when the intent has no extras or isdevice is false; Save then shows an error
     * instead of sending.
     */
    private HmDeviceBase hmDeviceBase;

    /**
     * Parses the stored contact string; for example {"sos":"Ann@123,Bob@456"} fills the map with
     * Ann→123 and Bob→456.
     */
    private void initDeviceData(){
        Bundle b = getIntent().getExtras();
        if(b != null){
            if(b.getBoolean("isdevice", false)){
                String mac = b.getString("device-mac");
                // If no device is found for the MAC, the getContact call below throws on null, the
                // catch logs it, and the map stays empty.
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(mac);
                try {
                    JSONObject contact = new JSONObject(hmDeviceBase.getContact());
                    if (contact.has("sos")) { //查找有无sos字段
                        String sos = contact.getString("sos");
                        if (sos.contains(",")) {  //分离各个的联系人
                            String[] contactArray = sos.split(",");
                            for (int i = 0; i < contactArray.length; i++) {
                                String str = contactArray[i];
                                String[] items = str.split("@"); //联系人的名字和号码 @指名字和号码的连接符
                                // Pieces that do not split into exactly two parts, such as "Ann"
                                // or "a@b@c", are skipped without error.
                                if (items.length == 2) {
                                    whiteNameMap.put(items[0], items[1]);
                                }
                            }
                        } else {  //只有一个联系人
                            String[] items = sos.split("@");
                            if (items.length == 2) {
                                whiteNameMap.put(items[0], items[1]);
                            }
                        }
                    }
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }
        }
    }

    /**
     * Needs initView to have run first, since it uses txtRight, imgAddWhiteName and listWhiteName
     * directly.
     */
    private void initEvent() {
		showHeadView(true);
		showTitleView(true);
		txtRight.setVisibility(View.VISIBLE);

		setTitle(getString(R.string.txt_watch_set_sos_alarm)); //标题
		txtRight.setText(R.string.Save); //保存
		txtRight.setTextColor(getResources().getColor(R.color.btn_regist_color)); //字体颜色
		txtRight.setOnClickListener(this);
		imgAddWhiteName.setOnClickListener(this);
		// The touch listener only scales the view and returns false, so the click listeners set
		// above still receive the tap.
		txtRight.setOnTouchListener(this);
		imgAddWhiteName.setOnTouchListener(this);


        // Reads the map on every call instead of copying it, so edits appear after
        // notifyDataSetChanged.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return whiteNameMap.size();
            }

            @Override
            public Object getItem(int position) {
                if(position >= 0 && position < whiteNameMap.size()){
                    // Converts the keys to an array on each call; positions stay stable only while
                    // the map is unchanged.
                    return whiteNameMap.keySet().toArray()[position];
                }
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if(position >= 0 && position < whiteNameMap.size()){
                    String name = (String) whiteNameMap.keySet().toArray()[position];
                    String phoneNum = whiteNameMap.get(name);
                    // A recycled row is filled again below, including a new delete listener bound
                    // to this row's name.
                    if(convertView == null){
                        getLayoutInflater();
                        convertView = LayoutInflater.from(SetSOSActivity.this).inflate(R.layout.protecthousekeeper_item_white_name, null);
					}

					ImageView imgDelete = convertView.findViewById(R.id.img_delete);
					TextView txtName = convertView.findViewById(R.id.txt_name);
					TextView txtPhoneNumber = convertView.findViewById(R.id.txt_phone_number);

					txtName.setText(name);
					txtPhoneNumber.setText(phoneNum);

					imgDelete.setOnTouchListener(SetSOSActivity.this);
					// The listener captures the name, not the position, so a delete removes the
					// right entry even if rows shift.
					imgDelete.setOnClickListener(new OnDeleteClickListener(name, SetSOSActivity.this));
					return convertView;
				}
				return null;
			}
		};

		listWhiteName.setAdapter(adapter);
	}

	/**
	 * Holds the activity weakly so a row's listener does not keep a finished activity in memory;
	 * if get() returns null, the resulting exception is caught and logged.
	 */
	private static class OnDeleteClickListener implements View.OnClickListener {

		private String name;
		private WeakReference<SetSOSActivity> setSOSActivity;

		public OnDeleteClickListener(String name, SetSOSActivity setSOSActivity) {
			this.name = name;
			this.setSOSActivity = new WeakReference<>(setSOSActivity);
		}

		@Override
		public void onClick(View view)
		{
			try
			{
				MLAlertDialog.Builder builder = new MLAlertDialog.Builder(setSOSActivity.get());
				builder.setTitle(name);
				builder.setMessage(setSOSActivity.get().getString(R.string.sure_to_delete));
				builder.setPositiveButton(setSOSActivity.get().getString(R.string.ok_button),
						new DialogInterface.OnClickListener()
				{
                     public void onClick(DialogInterface dialogInterface, int which)
					 {
						 try
						 {
							 // Removing by name and notifying the adapter drops one row; nothing
							 // is sent to the server until Save.
							 setSOSActivity.get().whiteNameMap.remove(name);
							 setSOSActivity.get().adapter.notifyDataSetChanged();
						 }
						 catch (Exception e)
						 {
							 BaseApplication.getLogger().e(e);
						 }
					 }
				});
				builder.setNegativeButton(setSOSActivity.get().getString(R.string.cancel),
						new DialogInterface.OnClickListener()
				{
                     public void onClick(DialogInterface dialogInterface, int which)
					 {
					 }
				});
				builder.create();
				builder.show();
			}
			catch (Exception e)
			{
				BaseApplication.getLogger().e(e);
			}
		}
	}

	private void initView() {
		listWhiteName = findViewById(R.id.list_white_name);
		txtRight = findViewById(R.id.title_tv_Right);
		imgAddWhiteName = findViewById(R.id.img_add_white_name);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The click is dropped when UsefullUtill.judgeClick returns false for this id with 100 as
		// its argument.
		if (!UsefullUtill.judgeClick(id, 100)) {
			BaseApplication.getLogger().d("点击过快");
			return;
		}
        if(id == R.id.title_tv_Right) {  //保存联系人
            // At most three contacts can be saved; four or more only show a tip and send nothing,
            // although the add dialog itself never blocks a fourth.
            if (whiteNameMap.size() > 3) //储存联系人上限
            {  //联系人过多提示
                XlinkUtils.shortErrTips(getString(R.string.tips_exceed_most_sos_contact));
            } else {
                // For Ann→123 and Bob→456 this builds "Ann@123,Bob@456", the comma going before
                // every entry but the first; an empty map sends an empty string.
                String SOSList = "";
                for (String key : whiteNameMap.keySet()) { //拼接成 名字@号码 并以逗号分隔
                    if (!TextUtils.isEmpty(SOSList)) {
                        SOSList += ",";
                    }
                    SOSList += key + "@" + whiteNameMap.get(key);
                }
                // Checked after the string is built but before any request is made.
                if (hmDeviceBase == null) {
                    XlinkUtils.shortErrTips(getString(R.string.operator_error));
                    return;
                }
                // The callback gets the same string and device so it can write exactly what was
                // sent into the local contact JSON.
                HmHttpManage.getInstance().setWatchSos(hmDeviceBase.getMac(), SOSList, //提交sos联系人
                        new SetSOSListCallback(this, SOSList, hmDeviceBase));
            }
        }else if (id == R.id.img_add_white_name)  //加增联系人按钮
        {
			new MDDialog.Builder(this).setContentView(R.layout.item_md_dialog).setContentViewOperator( //布局添加函数
					view -> {
						// Adapts the shared dialog layout: the second input row is shown, title1
						// is hidden, and both fields start empty.
						view.findViewById(R.id.rl_et1).setVisibility(View.VISIBLE);//显示电话号码输入位
						view.findViewById(R.id.title1).setVisibility(View.GONE);
						EditText edit00 = (ClearEditText) view.findViewById(R.id.edit0);
						edit00.setText("");//联系人名字输入框
						edit00.setHint(SetSOSActivity.this.getString(R.string.tips_watch_input_name));

						EditText edit11 = (ClearEditText) view.findViewById(R.id.edit1);
						edit11.setText("");
						edit11.setHint(SetSOSActivity.this.getString(R.string.tips_watch_input_phone_number));
						// A numeric keyboard for the phone field.
						edit11.setInputType(InputType.TYPE_CLASS_NUMBER);
					}).setTitle(getString(R.string.txt_contact_way)).setPositiveButtonMultiListener(  //确认按钮添加点击函数
					(dialog, contentView) -> {
						// Both values are trimmed; an empty name or number shows a tip and returns
						// before the map changes.
						String name = ((ClearEditText)contentView.findViewById(R.id.edit0)).getText().toString().trim();
						if (SmartHomeUtils.isEmptyString(name))  //判断是否为空
						{
							Activity activity = this;
							XlinkUtils.shortTips(activity, activity.getString(R.string.tips_watch_input_name), 3, null);
							return;
						}
						String phoneNum = ((ClearEditText)contentView.findViewById(R.id.edit1)).getText().toString().trim();
						if (SmartHomeUtils.isEmptyString(phoneNum))  //判断号码是否为空
						{
							Activity activity = this;
							XlinkUtils.shortTips(activity, activity
									.getString(R.string.tips_watch_input_phone_number), 3, null);
							return;
						}
						// An existing name keeps its row and takes the new number; the contact
						// limit is checked only at Save.
						this.whiteNameMap.put(name, phoneNum);
						this.adapter.notifyDataSetChanged();
					}).setWidthMaxDp(600).setShowButtons(true)
					.create().show();
        }

	}


	/**
	 * 保存SOS号码进行
	 */
	private static class SetSOSListCallback extends Dialogback<String> {
		/**
		 * Weak, like the delete listener's reference, because the reply can arrive after the
		 * activity has gone.
		 */
		private WeakReference<SetSOSActivity> setSOSActivity;
		private String SOSList;
		/**
		 * The object returned by HmDeviceBaseManage, whose contact is updated in place on success.
		 */
		private HmDeviceBase hmDeviceBase;

		public SetSOSListCallback(SetSOSActivity setSOSActivity,
								  String SOSList, HmDeviceBase hmDeviceBase) {
			super(setSOSActivity);
			this.setSOSActivity = new WeakReference<>(setSOSActivity);
			this.SOSList = SOSList;
			this.hmDeviceBase = hmDeviceBase;
		}

		@Override
		public void onError(Response<String> response)
		{
			try
			{
				// A null activity makes this throw; the catch logs it, so the error reply is not
				// rethrown.
				setSOSActivity.get().dismissHUMProgress();
				BaseApplication.getLogger().e("code:" + response.code());
				XlinkUtils.shortErrTips(setSOSActivity.get().getString(R.string.operator_error));
			}
			catch (Exception e)
			{
				BaseApplication.getLogger().e(e);
			}
		}

		@Override
		public void onSuccess(Response<String> response)
		{
			BaseApplication.getLogger().d("response" + response.body());
			try
			{
				// A body that is not JSON, or a code that is not an int, goes to the catch below.
				JSONObject jsonObject = new JSONObject(response.body());
				if (jsonObject.has("code"))
				{
					if (jsonObject.getInt("code") == 200)
					{
						JSONObject contactjson;
						// An empty or {} contact starts a fresh object; otherwise existing keys
						// are kept and only sos is replaced, so {"home":"x"} becomes
						// {"home":"x","sos":"Ann@123"}.
						if ((TextUtils.isEmpty(hmDeviceBase.getContact())) || ("{}".equals(hmDeviceBase.getContact()))) {
							contactjson = new JSONObject();
						} else {
							contactjson = new JSONObject(hmDeviceBase.getContact());
						}
						contactjson.put("sos", SOSList);
						hmDeviceBase.setContact(contactjson.toString());
						XlinkUtils.shortSucceedTips(setSOSActivity.get().getString(R.string.gpio_success));
						setSOSActivity.get().finish();
					}
					else
					{
						XlinkUtils.shortErrTips(setSOSActivity.get().getString(R.string.operator_error));
					}
				}
				else
				{
					XlinkUtils.shortErrTips(setSOSActivity.get().getString(R.string.operator_error));
				}
				// Reached on the 200 path, after finish(), and on the error-code paths. A body
				// that is not JSON skips this and is handled in the catch below.
				setSOSActivity.get().dismissHUMProgress();
			}
			catch (Exception e)
			{
				BaseApplication.getLogger().e(e);
				// This path checks for a null activity before using it, so a late failed reply
				// only logs.
				SetSOSActivity activity = setSOSActivity.get();
				if (activity != null) {
					activity.dismissHUMProgress();
					XlinkUtils.shortErrTips(activity.getString(R.string.operator_error));
				}
			}
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first so initView can find its views; initDeviceData runs before
		// initEvent so the adapter's first draw sees the loaded contacts.
		setContentLayout(R.layout.protecthousekeeper_activity_white_list);
		initDeviceData();
		initView();
		initEvent();
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL; pressing shrinks the view to
		// 95% and releasing or cancelling restores it.
		switch (motionEvent.getAction()) {
		case 0:
			float ff = 0.95F;
			view.setScaleX(ff);
			view.setScaleY(ff);
			break;
		case 3:
		case 1:
			ff = 1.0F;
			view.setScaleX(ff);
			view.setScaleY(ff);
			break;
		}
		// Returning false leaves the event unconsumed, so onClick still fires.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the offline guide appears again each time the screen returns
		// while the device is offline.
		if(hmDeviceBase != null && !hmDeviceBase.isOnline()) {
			initGuideDeviceOffline();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
