/*
 * Lets the user pick an email provider or a manual SMTP setup, then opens ModifyBoundEmailActivity
 * with request code 1 to bind it. The adapter's two click callbacks build that intent from the
 * fields below. onActivityResult copies a successful binding back into those same fields and
 * closes the screen. finishActivity is reached from the back button, the back key or a successful
 * result, and returns the fields to the caller; isManualSet decides which keys it writes.
 */
package com.landalia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.ipc.R;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;
import com.landalia.adapter.ChooseEmailAdapter;
import com.landalia.data.Contact;

/**
 * 此类是选择邮箱类型的类
 */
public class ChooseEmailTypeActivity extends BaseActivity {

	/**
	 * Kept so the adapter and the anonymous click listeners can build intents without referring to
	 * the outer activity.
	 */
	private Context context;
	/**
	 * Address for the provider path; it is filled only by a successful non-manual result.
	 */
	String emailAddress = "";//邮箱地址
	boolean isBound = false;
	/**
	 * The manual-path fields (29 to 35) keep the last successful manual values, so reopening
	 * "other email" prefills the form with them.
	 */
	String maddressee = "";//目标邮箱，采用smtp协议
	String msmtpAddress = "";//smtp服务器地址
	String msender = "";//发送者，采用smtp协议
	String memailPwd = "";//邮箱密码
	/**
	 * Stored as a string and parsed to int when the manual form opens; the default "0" sends port
	 * 0.
	 */
	String mport_number = "0";//smtp端口号
	/**
	 * Set by whichever option was clicked last; onActivityResult and finishActivity branch on it.
	 */
	boolean isManualSet = false;//是否是手动设置
	int encryptType = 0;//加密类型

	ChooseEmailAdapter adapter;
	RecyclerView list_email;
	ImageView back_btn;
	boolean isSupportManual;
	boolean isSurportSMTP;
	Contact contact;

	/**
	 * Result code expected from ModifyBoundEmailActivity on success; any other code leaves this
	 * screen's state unchanged.
	 */
	public static final int BOUND_SUCCESS = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_email_type);
		StatusBarUtil.setTranslucent(this, 50);
		CloseActivityClass.add(this);
		Intent intent = getIntent();
		// These flags come from the caller and are only passed on to the adapter and to the next
		// screen.
		isSupportManual = intent.getBooleanExtra("isSupportManual", false);
		isSurportSMTP = intent.getBooleanExtra("isSurportSMTP", false);
		contact = (Contact) intent.getSerializableExtra("contact");
		context = this;
		initUI();
	}

	@Override
	public int getActivityInfo_2() {
		return 97;
	}

	public void initUI() {
		list_email = (RecyclerView) findViewById(R.id.list_email);
		back_btn = (ImageView) findViewById(R.id.back_btn);
		adapter = new ChooseEmailAdapter(context);
		adapter.setisSupportManual(isSupportManual);
		list_email.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		list_email.setAdapter(adapter);
		back_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finishActivity();
			}
		});
		adapter.setonItemClickListener(new ChooseEmailAdapter.onItemClickListener() {
			@Override
			public void onChooseEmailClick(String emailEnd, String emailRoot) {//选择的邮箱
				isManualSet=false;
				Intent intent = new Intent(context, ModifyBoundEmailActivity.class);
				intent.putExtra("contact", contact);
				// The stored address is passed only when it ends with the chosen suffix; otherwise
				// only the suffix is sent, so picking a different provider starts from its domain.
				if (!TextUtils.isEmpty(emailAddress) && emailAddress.endsWith(emailEnd)) {
					intent.putExtra("email", emailAddress);
				} else {
					intent.putExtra("email", emailEnd);
				}
				intent.putExtra("isBound", isBound);
				intent.putExtra("isSurportSMTP", isSurportSMTP);
				intent.putExtra("isSupportManual", isSupportManual);
				intent.putExtra("sendEmail", "");
				intent.putExtra("emailRoot", emailRoot);
				intent.putExtra("emailEnd", emailEnd);
				// Request code 1 must match the check in onActivityResult, or the result is
				// ignored.
				startActivityForResult(intent, 1);
			}

			@Override
			public void onOtherEmailClick() {//其他邮箱
				isManualSet=true;
				Intent intent = new Intent(context, ModifyBoundEmailActivity.class);
				intent.putExtra("contact", contact);
				intent.putExtra("email", maddressee);
				intent.putExtra("senderEmail", msender);
				intent.putExtra("emailRoot", msmtpAddress);
				intent.putExtra("smtpport", Integer.parseInt(mport_number));
				intent.putExtra("encrypt", encryptType);
				intent.putExtra("emailPwd", memailPwd);
				intent.putExtra("isBound", isBound);
				intent.putExtra("isSurportSMTP", isSurportSMTP);
				intent.putExtra("isSupportManual", isSupportManual);
				intent.putExtra("isManualSet", true);
				intent.putExtra("emailEnd", "");
				startActivityForResult(intent, 1);
			}
		});
	}

	/**
	 * 接受邮箱设置结果
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel or any result other than 3 does nothing and the screen stays open.
		if (requestCode == 1 && resultCode == BOUND_SUCCESS) {
			if (data != null) {
				isBound = true;
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					isSurportSMTP = bundle.getBoolean("isSurportSMTP");
					memailPwd = bundle.getString("emailPwd");
					// The launch path chosen by the last click decides which field receives the
					// returned address.
					if (!isManualSet) {
						emailAddress = bundle.getString("emailAddress");
					} else {
						//目标邮箱，采用smtp协议
						maddressee = bundle.getString("emailAddress");
						msmtpAddress = bundle.getString("msmtpAddress");
						msender = bundle.getString("msender");
						mport_number = bundle.getString("mport_number");
						encryptType = bundle.getInt("encryptType");
					}
				}
				// Closes right after a successful binding, so the new values go straight back to
				// the caller.
				finishActivity();
			}
		}
	}

	/**
	 * 关闭该页面
	 */
	public void finishActivity() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isManualSet", isManualSet);
		bundle.putString("emailPwd", memailPwd);
		// Manual setups write the address under "email" and again under "emailAddress" below;
		// provider setups write only "emailAddress".
		bundle.putString(isManualSet ? "email" : "emailAddress", isManualSet ? maddressee : emailAddress);
		if(isManualSet) {
			bundle.putString("emailAddress", maddressee);
			bundle.putString("msmtpAddress", msmtpAddress);
			bundle.putString("msender", msender);
			bundle.putString("mport_number", mport_number);
			bundle.putInt("encryptType", encryptType);
		}
		intent.putExtras(bundle);
		// Result code 2 is used whether or not anything was bound, so the caller must rely on the
		// extras, not the code.
		this.setResult(2, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses go through finishActivity so the result is always set; returning true stops
		// the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finishActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
