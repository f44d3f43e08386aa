/*
 * Binds a new email address to the signed-in account, reusing the phone password-recovery layout.
 * The user enters an email and taps the code label to ask the server for a verification code. A
 * handler then counts down 120 seconds before that label can be tapped again. Submitting checks
 * the email, the code and a 6 to 16 character password, shows a progress HUD and calls the reset
 * endpoint. On success the cached user info is updated, the stored account name is replaced if it
 * was an email, a login broadcast goes out when an account is stored, and the screen closes.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.orhanobut.hawk.Hawk;

import org.apache.http.Header;

public class ResetEmailActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * What value for countdown ticks; onDestroy removes pending ones so no tick updates views
	 * after the activity is gone.
	 */
	private final static int MSG_REFRESH_VERCODE_TIME = 10000;
	
	private EditText editPhoneNum;
	private EditText editVerCode;
	private TextView txtVerCode;
	private EditText editPassword;
	private TextView txtPasswordRemind;
	private EditText editPasswordNextTime;
	private TextView txtPasswordNextTimeRemind;
	private Button btnSubmit;
	private TextView txtGetBackPasswordUseEmail;
	
	// Counts down until the verification code can be requested again
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH_VERCODE_TIME:{
				try {
					// obj holds the absolute deadline in milliseconds, and each tick reposts it
					// unchanged every 500 ms until the clock passes it. For example, 30.2 s after
					// the start, 89.8 s remain, and integer division shows 89.
					long refreshTime = (long)msg.obj;
					long currentTime = System.currentTimeMillis();
					if(currentTime<=refreshTime){
						Message mess  = new Message();
						mess.what = MSG_REFRESH_VERCODE_TIME;
						mess.obj = msg.obj;
						sendMessageDelayed(mess, 500);
						
						long time_second = (refreshTime-System.currentTimeMillis())/1000;
						txtVerCode.setText(time_second+""+getString(R.string.second));
					}else{
						// Once the deadline has passed, the label is re-enabled and no further
						// tick is posted, which ends the loop.
						txtVerCode.setClickable(true);
						txtVerCode.setText(R.string.txt_get_verification_code);
					}
				}catch(Exception e){}
			}break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout belongs to phone password recovery, so onCreate relabels and hides parts of
		// it below.
		setContentLayout(R.layout.activity_phone_get_back_password);
		
		editPhoneNum = (EditText) findViewById(R.id.edit_phone_num);
		editVerCode = (EditText) findViewById(R.id.edit_verification_code);
		txtVerCode = (TextView) findViewById(R.id.txt_get_verification_code);
		editPassword = (EditText) findViewById(R.id.edit_password);
		editPasswordNextTime = (EditText) findViewById(R.id.edit_password_next_time);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		txtGetBackPasswordUseEmail = (TextView) findViewById(R.id.txt_use_email_get_back_password);
		txtPasswordRemind = (TextView) findViewById(R.id.txt_password_remind);
		txtPasswordNextTimeRemind = (TextView) findViewById(R.id.txt_password_next_time_remind);
		
		btnSubmit.setOnClickListener(this);
		txtVerCode.setOnClickListener(this);
		
		showHeadView(true);
		setTitle(getString(R.string.binding_email));
		showReturnView(true);
		
		// The first field becomes an email field, and the email-recovery link and the second
		// password field are hidden because this form takes one password.
		editPhoneNum.setHint(getString(R.string.input_email_address));
		editPhoneNum.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		
		txtGetBackPasswordUseEmail.setVisibility(View.INVISIBLE);
		editPasswordNextTime.setVisibility(View.INVISIBLE);
		btnSubmit.setText(R.string.binding_email);
		
	}

	/**
	 * Only reports the outcome as a tip and shows no HUD; the caller starts the countdown whatever
	 * the result.
	 */
	private void getResetEmailCode(String email){
		HttpManage.getInstance().getResetEmailCode(this, email, new HttpManage.ResultCallback<String>() {
			@Override
			public void onSuccess(int responseCode, String response) {
				BaseApplication.getLogger().d("code:"+responseCode+"\tresponse:"+response);
				XlinkUtils.shortInfoTips(getString(R.string.tips_get_email_code_succeed));
				
			}
			
			@Override
			public void onError(Header[] headers, HttpManage.Error e) {
				String tips;
				if(e==null){
					tips = getString(R.string.tips_get_email_code_fail);
				}else{
					BaseApplication.getLogger().e("errorCode:"+e.getCode()+"\terrorMsg:"+e.getMsg());
					tips = getString(R.string.tips_get_email_code_fail)+"\t"+SmartHomeUtils.showHttpCode(e.getCode());
				}
				XlinkUtils.shortErrTips(tips);
			}
		});
	}
	
	/**
	 * Both callbacks dismiss the HUD that onClick shows before calling this, so it never stays up
	 * after a reply.
	 */
	private void resetEmail(String email,String code,String password){
		HttpManage.getInstance().resetEmail(this, email, code, password, new HttpManage.ResultCallback<String>() {
			@Override
			public void onSuccess(int responseCode, String response) {
				dismissHUMProgress();
				BaseApplication.getLogger().d("code:"+responseCode+"\tresponse:"+response);
				XlinkUtils.shortSucceedTips(getString(R.string.tips_reset_email_succeed));
				BaseApplication.getMyApplication().getUserInfo().setEmail(email);
				// The stored account is replaced only when it was an email, so a phone-number
				// login name is kept, but the broadcast is sent whenever any account is stored.
				if(Hawk.contains("MY_ACCOUNT")){
					if(SmartHomeUtils.isEmial((String)Hawk.get("MY_ACCOUNT"))){
						Hawk.put("MY_ACCOUNT", email);
					}
					sendBroadcast(new Intent(Constant.BROADCAST_LOGIN));
				}
				finish();
			}
			
			@Override
			public void onError(Header[] headers, HttpManage.Error e) {
				dismissHUMProgress();
				String tips;
				if(e==null){
					tips = getString(R.string.tips_reset_email_fail);
				}else{
					BaseApplication.getLogger().e("errorCode:"+e.getCode()+"\terrorMsg:"+e.getMsg());
					tips = getString(R.string.tips_reset_email_fail)+"\t"+SmartHomeUtils.showHttpCode(e.getCode());
				}
				XlinkUtils.shortErrTips(tips);
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Drops queued countdown ticks, which would otherwise keep reposting themselves after the
		// activity is destroyed.
		mHandler.removeMessages(MSG_REFRESH_VERCODE_TIME);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Taps that judgeClick rejects for this view id, with interval argument 100L, are only
		// logged and ignored.
		boolean judgeClick = UsefullUtill.judgeClick(v.getId(), 100L);
		if(!judgeClick){
			BaseApplication.getLogger().d("点击过快");
			return;
		}
		String account;
		switch (v.getId()) {
		case R.id.txt_get_verification_code:
			account = editPhoneNum.getText().toString();
			if(!SmartHomeUtils.isEmial(account)){
				XlinkUtils.shortErrTips(getString(R.string.input_email_address));
				return;
			}
			
			// The request is sent before the countdown starts, and the countdown runs even if the
			// request later fails.
			getResetEmailCode(account);
			
			// The deadline is 120000 ms, or 120 s, ahead. The label shows 120 at once, and the
			// first handler tick follows after 500 ms.
			long reflashTime = System.currentTimeMillis()+120000L;
			txtVerCode.setClickable(false);
			txtVerCode.setText("120"+getString(R.string.second));
			Message mess = new Message();
			mess.what = MSG_REFRESH_VERCODE_TIME;
			mess.obj = reflashTime;
			mHandler.sendMessageDelayed(mess, 500);
			
			break;
		case R.id.btn_submit:
			account = editPhoneNum.getText().toString();
			if(!SmartHomeUtils.isEmial(account)){
				XlinkUtils.shortErrTips(getString(R.string.input_email_address));
				return;
			}
			String verCode = editVerCode.getText().toString();
			if(TextUtils.isEmpty(verCode)){
				XlinkUtils.shortErrTips(getString(R.string.input_verification_code));
				return;
			}
			String password = editPassword.getText().toString();
			// The length range is inclusive: a 5-character password is rejected, while 6 and 16
			// characters are accepted.
			if(TextUtils.isEmpty(password)||password.length()<6||password.length()>16){
				XlinkUtils.shortErrTips(R.string.input_correct_format_pwd);
				return;
			}
			// The HUD is shown before the request and dismissed in either callback of resetEmail.
			showHUDProgress();
			resetEmail(account, verCode, password);
			break;
		}
	}
}
