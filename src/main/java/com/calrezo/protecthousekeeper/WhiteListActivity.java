/*
 * Edits a watch device's whitelist of name and phone contacts and sends it to the server. When
 * started with "isdevice" set to true and a "device-mac" extra, it looks up the cached device and
 * parses the "white" field of its contact JSON, a comma-separated list of name@phone pairs, into a
 * map keyed by name. The list adapter reads that map directly, and the add dialog and the delete
 * confirmations change it in place and then refresh the adapter. Save joins the map back into the
 * same format and refuses more than three entries; on a 200 response it writes the list into the
 * device's cached contact JSON and closes the screen. onCreate runs initDeviceData and initView
 * before initEvent because initEvent uses both the map and the views.
 */
package com.calrezo.protecthousekeeper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteListActivity extends BaseActivity implements
		View.OnTouchListener, View.OnClickListener {
	
	/**
	 * Keyed by name, so adding a contact with an existing name replaces its phone number rather
	 * than adding a row. A HashMap keeps no fixed order, so both the row order and the saved
	 * string follow its iteration order.
	 */
	private HashMap<String, String> whiteNameMap = new HashMap<>();
	
	private BaseAdapter adapter;
	
	private ListView listWhiteName;
	
	private HmDeviceBase hmDeviceBase;
	
	private TextView txtRight;
	
	private ImageView imgAddWhiteName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.protecthousekeeper_activity_white_list);
		initDeviceData();
		initView();
		initEvent();
	}
	
	/**
	 * Leaves the map empty and hmDeviceBase null when there are no extras or "isdevice" is not
	 * true, and Save then shows an error. Any exception while parsing, including one from a device
	 * that the lookup did not find, is logged, and pairs already added are kept.
	 */
	private void initDeviceData() {
		Bundle bundle = getIntent().getExtras();
		if(bundle == null || !bundle.getBoolean("isdevice", false)){
			return;
		}
		String mac = bundle.getString("device-mac");
		hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(mac);
		try {
			JSONObject jsonObject = new JSONObject(hmDeviceBase.getContact());
			if(jsonObject.has("white")){
				String whitePairs = jsonObject.getString("white");
				// Example: "Ann@123,Bob@456" gives two entries, while a single "Ann@123" without a
				// comma takes the else branch. A piece that does not split into exactly two parts,
				// such as "Ann", "Ann@" or "a@b@c", is skipped.
				if(whitePairs.contains(",")){
					String[] talbe =  whitePairs.split(",");
					for(int i=0;i<talbe.length;i++){
						String[] nameAndPhone = talbe[i].split("@");
						if(nameAndPhone.length == 2){
							whiteNameMap.put(nameAndPhone[0], nameAndPhone[1]);
						}
					}
				}else{
					String[] nameAndPhone = whitePairs.split("@");
					if(nameAndPhone.length == 2){
						whiteNameMap.put(nameAndPhone[0], nameAndPhone[1]);
					}
				}
			} 
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}
	}

	/**
	 * Connects the header Save text and the add icon to this activity's click and touch handlers,
	 * then builds an adapter that reads whiteNameMap on every call.
	 */
	private void initEvent() {		
		showHeadView(true);
		showTitleView(true);
		txtRight.setVisibility(View.VISIBLE);		
		setTitle(getString(R.string.txt_watch_set_white_names));
		
		txtRight.setText(R.string.Save);
		txtRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
		
		txtRight.setOnClickListener(this);
		imgAddWhiteName.setOnClickListener(this);
		
		txtRight.setOnTouchListener(this);
		imgAddWhiteName.setOnTouchListener(this);
		
		adapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return whiteNameMap.size();
			}

			@Override
			public Object getItem(int position) {
				if(position >= 0 && position < whiteNameMap.size()){
					// Maps a position to a key by copying the key set into an array on each call,
					// so positions line up with getView only while the map stays unchanged between
					// calls.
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
					// The same key-array lookup as getItem. The phone number is then read from the
					// map by that name.
					String name = (String) whiteNameMap.keySet().toArray()[position];					
					String phone = whiteNameMap.get(name);
					if(convertView == null){
						getLayoutInflater();
						LayoutInflater layoutInflater = LayoutInflater.from(WhiteListActivity.this);
						convertView = layoutInflater.inflate(R.layout.protecthousekeeper_item_white_name, null);
					}
					
					ImageView imgDelete = (ImageView) convertView.findViewById(R.id.img_delete);					
					TextView txtName = (TextView) convertView.findViewById(R.id.txt_name);					
					TextView txtPhoneNumber = (TextView)convertView.findViewById(R.id.txt_phone_number);
									
					txtName.setText(name);
					txtPhoneNumber.setText(phone);
					
					// Rows are recycled, so the delete listener is replaced on each bind to carry
					// the name of the row now shown.
					imgDelete.setOnTouchListener(WhiteListActivity.this);
					imgDelete.setOnClickListener(new OnDeleteClickListener(name,WhiteListActivity.this));
					return convertView;
				}
				return null;
			}
			
		};
		
		listWhiteName.setAdapter(adapter);
	}
	
	/**
	 * 设备离线时显示离线引导
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Runs only when initDeviceData found a device.
		if(hmDeviceBase != null && !hmDeviceBase.isOnline()){
			initGuideDeviceOffline();
		}
	}
	
	private void initView() {	
		listWhiteName = (ListView) findViewById(R.id.list_white_name);
		txtRight = (TextView) findViewById(R.id.title_tv_Right);
		imgAddWhiteName = (ImageView) findViewById(R.id.img_add_white_name);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Scales a pressed view to 95% and restores it on release or cancel. Returning false leaves
	 * the event unconsumed, so the click listeners still fire.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setScaleX(0.95f);
			v.setScaleY(0.95f);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			v.setScaleX(1.0f);
			v.setScaleY(1.0f);
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// When judgeClick rejects a repeat click on this view id within the 100 ms window, the
		// click is only logged.
		if (!UsefullUtill.judgeClick(id, 100L)) {
			BaseApplication.getLogger().d("点击过快");
			return;
		}
		if (id == R.id.title_tv_Right){
			// Up to three contacts can be saved. A fourth blocks saving with a tip, although the
			// add dialog itself sets no limit.
			if(whiteNameMap.size() > 3){
				XlinkUtils.shortErrTips(WhiteListActivity.this.getString(R.string.tips_exceed_most_white_contact));
				return;
			}
			// Builds the format that initDeviceData parses: {Ann=123, Bob=456} becomes
			// "Ann@123,Bob@456", with a comma only before the second and later pairs. An empty map
			// sends an empty string.
			String whiteList = "";
			for(String key:whiteNameMap.keySet()){
				if(!TextUtils.isEmpty(whiteList)){
					whiteList += ",";
				}
				whiteList += key + "@" + whiteNameMap.get(key);
			}
			if(hmDeviceBase == null){
				XlinkUtils.shortErrTips(WhiteListActivity.this.getString(R.string.operator_error));
				return;
			}
			// The callback receives the joined string and the device so the cached contact changes
			// only after the server accepts the list.
			HmHttpManage.getInstance().setWatchWhiteList(hmDeviceBase.getMac(), whiteList, 
						new SetWhiteListCallback(this,whiteList,hmDeviceBase));	
		}else if(id == R.id.img_add_white_name){
			// The dialog reuses a generic layout: edit0 holds the name and edit1 the phone number,
			// with edit1 limited to numeric input.
			new MDDialog.Builder(WhiteListActivity.this)
				.setContentView(R.layout.item_md_dialog)
				.setContentViewOperator(new MDDialog.ContentViewOperator() {
					
					@Override
					public void operate(View contentView) {
						contentView.findViewById(R.id.rl_et1).setVisibility(View.VISIBLE);
						contentView.findViewById(R.id.title1).setVisibility(View.GONE);

						ClearEditText mEdtetName = (ClearEditText) contentView.findViewById(R.id.edit0);
						mEdtetName.setText("");
						mEdtetName.setHint(WhiteListActivity.this.getString(R.string.tips_watch_input_name));						
						ClearEditText mEdtPhoneNumber = (ClearEditText) contentView.findViewById(R.id.edit1);
						mEdtPhoneNumber.setText("");
						mEdtPhoneNumber.setHint(WhiteListActivity.this.getString(R.string.tips_watch_input_phone_number));
						mEdtPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);					
					}
				})
				.setTitle(getString(R.string.txt_contact_way))
				.setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
					
					@Override
					public void onClick(View v, View contentViewLayout) {
						// Both fields are trimmed and must be non-empty. Otherwise a tip is shown,
						// the method returns, and the map stays unchanged.
						String name = ((ClearEditText) contentViewLayout.findViewById(R.id.edit0)).getText().toString().trim();	
						if(SmartHomeUtils.isEmptyString(name)){
							XlinkUtils.shortTips(WhiteListActivity.this, getString(R.string.tips_watch_input_name), 3, null);
							return;
						}
						String phoneNumber = ((ClearEditText) contentViewLayout.findViewById(R.id.edit1)).getText().toString().trim();
						if(SmartHomeUtils.isEmptyString(phoneNumber)){
							XlinkUtils.shortTips(WhiteListActivity.this, getString(R.string.tips_watch_input_phone_number), 3, null);
							return;
						}
						// Only the local map changes here; nothing reaches the device until Save
						// succeeds.
						whiteNameMap.put(name, phoneNumber);
						adapter.notifyDataSetChanged();
					}
				})
				.setWidthMaxDp(600)
				.setShowButtons(true)
				.create()
				.show();
		}
		
	}

	/**
	 * Handles the setWatchWhiteList response. It keeps the activity through a WeakReference and
	 * receives the string that was sent, so it can store exactly that string on success.
	 */
	private static class SetWhiteListCallback extends Dialogback<String> {
		
		private WeakReference<WhiteListActivity> whiteListActivity;
		
		private String whiteList;
		
		private HmDeviceBase hmDeviceBase; 

		public SetWhiteListCallback(WhiteListActivity whiteListActivity,String whiteList,HmDeviceBase hmDeviceBase) {
			super(whiteListActivity);
			this.whiteListActivity = new WeakReference<>(whiteListActivity);
			this.whiteList = whiteList;
			this.hmDeviceBase = hmDeviceBase;
		}

		@Override
		public void onError(Response<String> response) {
			try {
				// Hides the progress indicator, logs the HTTP status and shows a generic error
				// tip; any exception here is only logged.
				whiteListActivity.get().dismissHUMProgress();
				BaseApplication.getLogger().e("code:" + response.code());
				XlinkUtils.shortErrTips(whiteListActivity.get().getString(R.string.operator_error));
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}

		@Override
		public void onSuccess(Response<String> response) {
			try {
				BaseApplication.getLogger().d("response" + response.body());
				JSONObject jsonObject = new JSONObject(response.body());
				// The body must be JSON with a "code" field. A missing code or any value other
				// than 200 shows an error tip and leaves the cached contact unchanged.
				if (jsonObject.has("code")) {
					int code = jsonObject.getInt("code");
					if (code == 200) {
						JSONObject jsonObject2;
						// Only a response with code 200 updates the cached device contact. Other
						// keys in the contact JSON are kept and only "white" is replaced. An empty
						// or "{}" contact, or one that cannot be parsed, starts from a new object.
						if(!TextUtils.isEmpty(hmDeviceBase.getContact()) && !"{}".equals(hmDeviceBase.getContact())){
							try {
								jsonObject2 = new JSONObject(hmDeviceBase.getContact());
							} catch (JSONException je) {
								jsonObject2 = new JSONObject();
							}
						}else{
							jsonObject2 = new JSONObject();
						}
						// put replaces any previous "white" value. For example,
						// {"white":"Ann@1","x":2} becomes {"white":"Ann@1,Bob@2","x":2}.
						jsonObject2.put("white", whiteList);						
						hmDeviceBase.setContact(jsonObject2.toString());
						XlinkUtils.shortSucceedTips(whiteListActivity.get().getString(R.string.gpio_success));
						whiteListActivity.get().finish();						
					} else {
						XlinkUtils.shortErrTips(whiteListActivity.get().getString(R.string.operator_error));
					}
				} else {
					XlinkUtils.shortErrTips(whiteListActivity.get().getString(R.string.operator_error));
				}
				// Reached after both the success and the error branches, so the progress indicator
				// is hidden either way.
				whiteListActivity.get().dismissHUMProgress();
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
				// On a failure the progress indicator is hidden only if the activity still exists.
				WhiteListActivity activity = whiteListActivity.get();
				if (activity != null) {
					activity.dismissHUMProgress();
				}
			}
		}
	}
	
	/**
	 * Delete handler for one row, bound to that row's name when it was bound. It asks for
	 * confirmation in an alert titled with the name before removing the entry.
	 */
	private static class OnDeleteClickListener implements View.OnClickListener {
		
		private String name;
		
		private WeakReference<WhiteListActivity> whiteListActivity;		

		public OnDeleteClickListener(String name,WhiteListActivity whiteListActivity) {
			this.name = name;
			this.whiteListActivity = new WeakReference<>(whiteListActivity);
		}

		@Override
		public void onClick(View v) {
			try {
				MLAlertDialog.Builder builder = new MLAlertDialog.Builder(whiteListActivity.get());
				builder.setTitle(name);
				builder.setMessage(whiteListActivity.get().getString(R.string.sure_to_delete));
				builder.setPositiveButton(whiteListActivity.get().getString(R.string.ok_button),new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									// Removes the entry by name and refreshes the list. As with
									// adding, the device keeps its old list until Save succeeds.
									whiteListActivity.get().whiteNameMap.remove(name);
									whiteListActivity.get().adapter.notifyDataSetChanged();
								} catch (Exception e) {
									BaseApplication.getLogger().e(e);
								}
							}
						});
				builder.setNegativeButton(whiteListActivity.get().getString(R.string.cancel), 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
				builder.create();
				builder.show();
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}
	}

}
