/*
 * Shows whether the signed-in user has linked a QQ, WeChat or Weibo account and lets them link or
 * unlink one. Tapping an unlinked row asks for storage permission, then uses ShareSDK to fetch the
 * platform user. onComplete posts the result to the handler, which stores the platform's source
 * code, open id, token and name in Hawk and calls the bind service; QQ first fetches its open id
 * over HTTP. Tapping a linked row opens a confirmation dialog that calls the unbind service. A
 * successful bind or unbind reloads the user info, and MSG_SETTING_BIND_STATE then repaints the
 * three rows from the application's UserInfo.
 */
package com.calrezo.smarthome.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 授权管理
 *
 * @see BaseActivity
 */
public class AuthorizeManaActivity extends BaseActivity implements
		View.OnClickListener, PlatformActionListener {
	/**
	 * Every step of binding runs as a message on this handler. ShareSDK and HTTP callbacks reach
	 * fields and views only by posting here, and each case posts the next one, so the flow is a
	 * chain of message codes.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_AUTH_COMPLETE:
				// This progress is dismissed only by MSG_SETTING_BIND_STATE or by an openid, bind or
				// unbind error callback.
				showHUDProgress();
				Object[] objSet = (Object[]) msg.obj;
				String platformName = (String) objSet[0];
				BaseApplication.getLogger().d("platformName:" + platformName);
				// The shared platform field is set here and read again by MSG_BIND_THIRD for the
				// token. For QQ that read happens only after the open-id request returns, so a
				// second authorization finishing in between would change which token is sent.
				platform = ShareSDK.getPlatform(platformName);
				String username = platform.getDb().getUserName();
				String userImg = platform.getDb().getUserIcon();
				String token = platform.getDb().getToken();
				BaseApplication.getLogger().d(
						"username:" + username + "\tuserImg:" + userImg);
				if ((qq != null) && (platformName.equals(qq.getName()))) {
					Hawk.put("qq_user_img", userImg);
					// The source values 5, 4 and 6 match THIRD_SOURCE_QQ, THIRD_SOURCE_WECHAT and
					// THIRD_SOURCE_WB. They are sent to the bind service as text and compared
					// again in showDelete.
					Hawk.put("source", 5);
					Hawk.put("access_token", platform.getDb().getToken());
					Hawk.put("name", platform.getDb().getUserName());
					// 绑定在取得 QQ openid 之后进行
					HttpManage.getInstance().getQQOpenId(
							BaseApplication.getMyApplication(), token,
							getQQOpenIdCallback);
					return;
				} else if ((weChat != null)
						&& (platformName.equals(weChat.getName()))) {
					Hawk.put("wx_user_img", userImg);
					@SuppressWarnings("unchecked")
					HashMap<String, Object> res = (HashMap<String, Object>) objSet[1];
					Hawk.put("source", 4);
					Hawk.put("open_id", res.get("openid"));
					Hawk.put("name",  platform.getDb().getUserName());
					Hawk.put("access_token", platform.getDb().getToken());

				} else if ((wb != null) && (platformName.equals(wb.getName()))) {
					Hawk.put("wb_user_img", userImg);
					Hawk.put("open_id", platform.getDb().getUserId());
					Hawk.put("source", 6);
					Hawk.put("access_token", token);
					Hawk.put("name", platform.getDb().getUserName());
				} else {
					return;
				}

				handler.sendEmptyMessage(MSG_BIND_THIRD);
				break;
			// msg.obj is the Platform passed to onError, so the instanceof checks choose the tip
			// text for that platform.
			case MSG_AUTH_ERROR:
				// 失败
				Object obj = msg.obj;
				if (obj != null) {
					if (obj instanceof SinaWeibo) {
						XlinkUtils.shortTips(
								BaseApplication.getMyApplication(),
								getString(R.string.NO_WEIBO),
								3, null);

					} else if (obj instanceof QQ) {
						XlinkUtils
								.shortTips(BaseApplication.getMyApplication(),
										getString(R.string.NO_QQ),
										2, null);

					} else if (obj instanceof Wechat) {
						XlinkUtils.shortTips(
								BaseApplication.getMyApplication(),
								getString(R.string.NO_WEIXIN),
								2, null);
					}

				}
				break;
			case MSG_GET_QQ_OPEN_ID_COMPLETE:
				// The open id parsed by getQQOpenIdCallback; it replaces any open_id left in Hawk
				// by an earlier WeChat or Weibo bind.
				String openid = (String) msg.obj;
				Hawk.put("open_id", openid);
				handler.sendEmptyMessage(MSG_BIND_THIRD);
				break;
			// open_id and source come from what MSG_AUTH_COMPLETE or MSG_GET_QQ_OPEN_ID_COMPLETE
			// just stored, with "" and 0 as defaults if absent. Source is sent as text, so QQ
			// sends "5".
			case MSG_BIND_THIRD:
				HttpManage.getInstance().onBindthird(
						BaseApplication.getMyApplication(),
						Hawk.get("open_id", ""), platform.getDb().getToken(),
						"" + Hawk.get("source", 0), BindThirdCallback);
				break;

			// Both bind and unbind success land here. The user info is refetched so that the open
			// ids shown reflect the server, and the rows are repainted whether or not the fetch
			// succeeds.
			case MSG_THIRD_LOGIN_SUCCEED:
				HttpManage.getInstance().getUserInfo(
						BaseApplication.getMyApplication(),
						new HttpManage.ResultCallback<String>() {

							@Override
							public void onError(Header[] headers, HttpManage.Error e) {
								BaseApplication.getLogger().d(
										e.getMsg() + "\t" + e.getCode());
								handler.sendEmptyMessage(MSG_SETTING_BIND_STATE);
							}

							@Override
							public void onSuccess(int statusCode, String res) {
								BaseApplication.getLogger().d("response:" + res);
								// The parsed UserInfo replaces the application-wide copy and is
								// also saved in Hawk under "UserInfo".
								BaseApplication
										.getMyApplication()
										.setUserInfo(
												Convert.fromJson(
														res,
														UserInfo.class));
								Hawk.put(
										"UserInfo",
										BaseApplication.getMyApplication()
												.getUserInfo());
								handler.sendEmptyMessage(MSG_SETTING_BIND_STATE);
							}
						});
				break;
			case MSG_SETTING_BIND_STATE:
				dismissHUMProgress();
				// Refreshing the field here keeps onClick's bound/unbound decision in step with
				// the repainted rows. If no user info exists, the rows keep their current text.
				userInfo = BaseApplication.getMyApplication().getUserInfo();
				if (null != userInfo) {
					// A row counts as bound when its open id is non-empty; the same test in
					// onClick chooses between binding and unbinding.
					if (!TextUtils.isEmpty(userInfo.getQq_open_id())) {
						txtQQLogin.setText(R.string.txt_bound);
						txtQQAuthorization
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.authorization_qq, 0, 0, 0);// 已授权
					} else {
						txtQQLogin.setText(R.string.txt_unbound);
						txtQQAuthorization
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.unauthorization_qq, 0, 0, 0);// 未授权
					}
					if (!TextUtils.isEmpty(userInfo.getWx_open_id())) {
						txtWechatLogin.setText(R.string.txt_bound);
						txtWechatAuthorization
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.authorization_wechat, 0, 0,
										0);// 已授权
					} else {
						txtWechatLogin.setText(R.string.txt_unbound);
						txtWechatAuthorization
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.unauthorization_wechat, 0,
										0, 0);// 未授权
					}
					if (!TextUtils.isEmpty(userInfo.getWb_open_id())) {
						txtWbLogin.setText(R.string.txt_bound);
						txtWbAuthorization
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.authorization_wb, 0, 0, 0);// 已授权
					} else {
						txtWbLogin.setText(R.string.txt_unbound);
						txtWbAuthorization
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.unauthorization_wb, 0, 0, 0);// 未授权
					}
				}
				break;
			}
		}
	};
	/**
	 * Snapshot read by onClick; it is taken in onCreate and refreshed on every
	 * MSG_SETTING_BIND_STATE.
	 */
	private UserInfo userInfo;
	/**
	 * 第三方平台
	 */
	private Platform platform, qq, weChat, wb;

	private static final int MSG_AUTH_COMPLETE = 1;

	private static final int MSG_AUTH_ERROR = 2;

	/**
	 * The handler's switch has no case for this code, so a cancelled authorization leaves the
	 * screen unchanged.
	 */
	private static final int MSG_AUTH_CANCEL = 3;

	private static final int MSG_GET_QQ_OPEN_ID_COMPLETE = 4;
	private static final int MSG_BIND_THIRD = 5;
	private static final int MSG_THIRD_LOGIN_SUCCEED = 6;
	private static final int MSG_SETTING_BIND_STATE = 8;
	/**
	 * Source codes identifying each platform to the bind and unbind services and in Hawk's
	 * "source" entry.
	 */
	private static final int THIRD_SOURCE_WECHAT = 4;
	private static final int THIRD_SOURCE_QQ = 5;
	private static final int THIRD_SOURCE_WB = 6;

	private View qqLogin, wechatLogin, wbLogin;
	private TextView txtQQLogin, txtWechatLogin, txtWbLogin,
			txtQQAuthorization, txtWechatAuthorization, txtWbAuthorization;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_authorize_mana);
		txtQQLogin = (TextView) findViewById(R.id.txt_qq_login);
		txtWechatLogin = (TextView) findViewById(R.id.txt_wechat_login);
		txtWbLogin = (TextView) findViewById(R.id.txt_wb_login);

		qqLogin = findViewById(R.id.ll_qq_login);
		wechatLogin = findViewById(R.id.ll_wechat_login);
		wbLogin = findViewById(R.id.ll_wb_login);

		txtQQAuthorization = (TextView) findViewById(R.id.txt_qq_authorization);
		txtWechatAuthorization = (TextView) findViewById(R.id.txt_wechat_authorization);
		txtWbAuthorization = (TextView) findViewById(R.id.txt_wb_authorization);

		qqLogin.setOnClickListener(this);
		wechatLogin.setOnClickListener(this);
		wbLogin.setOnClickListener(this);

		showHeadView(true);
		showReturnView(true);
		showTitleView(true);
		setTitle(getString(R.string.txt_authorize_mana));
		userInfo = BaseApplication.getMyApplication().getUserInfo();
		// Posting the message makes the first paint of the rows go through the same code used
		// after bind and unbind.
		handler.sendEmptyMessage(MSG_SETTING_BIND_STATE);
	}

	/**
	 * 点击的方法
	 *
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Taps rejected by UsefullUtill.judgeClick are dropped before any user state is read.
		if (!UsefullUtill.judgeClick(R.layout.activity_authorize_mana, 100)) {
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
		// Each path that falls through to showDelete sets source; the paths that leave it at 0 all
		// return first.
		int source = 0;
		switch (v.getId()) {
		case R.id.ll_qq_login:
			BaseApplication.getLogger().e("点击QQ登录！");
			// Without user info there is no bound state to test, so the tap is ignored.
			if (userInfo == null) {
				return;
			} else {
				if (TextUtils.isEmpty(userInfo.getQq_open_id())) {
					checkPermissions(new PerimissionsCallback() {

						@Override
						public void onGranted(
								ArrayList<PermissionEnum> permissionEnums) {
							if (BaseApplication
									.isApkInDebug(BaseApplication
											.getMyApplication())) {
								XlinkUtils
										.shortTips(
												BaseApplication
														.getMyApplication(),
												BaseApplication
														.getMyApplication()
														.obtainString(
																R.string.Permission_is_granted),
												1, null);
							}
							// The platform field is filled only after permission is granted, and
							// the handler matches platform names against it, so a result arriving
							// before this would be ignored.
							qq = ShareSDK.getPlatform(QQ.NAME);
							authorize(qq);
						}

						@Override
						public void onDenied(
								ArrayList<PermissionEnum> permissionEnums) {
							XlinkUtils
									.shortErrTips(BaseApplication
											.getMyApplication()
											.obtainString(
													R.string.Permission_denied));
							PermissionDenied(permissionEnums);
						}
					}, PermissionEnum.WRITE_EXTERNAL_STORAGE);
					// Returning skips the unbind dialog; binding continues through the ShareSDK
					// callbacks.
					return;
				} else {
					// Literal 5 equals THIRD_SOURCE_QQ, which showDelete uses to pick the QQ
					// texts.
					source = 5;
				}
				break;
			}
		case R.id.ll_wechat_login:
			BaseApplication.getLogger().e("点击微信登录！");
			if (userInfo == null) {
				return;
			} else {
				if (TextUtils.isEmpty(userInfo.getWx_open_id())) {
					checkPermissions(new PerimissionsCallback() {

						@Override
						public void onGranted(
								ArrayList<PermissionEnum> permissionEnums) {
							if (BaseApplication
									.isApkInDebug(BaseApplication
											.getMyApplication())) {
								XlinkUtils
										.shortTips(
												BaseApplication
														.getMyApplication(),
												BaseApplication
														.getMyApplication()
														.obtainString(
																R.string.Permission_is_granted),
												1, null);
							}
							weChat = ShareSDK.getPlatform(Wechat.NAME);
							authorize(weChat);
						}

						@Override
						public void onDenied(
								ArrayList<PermissionEnum> permissionEnums) {
							XlinkUtils
									.shortErrTips(BaseApplication
											.getMyApplication()
											.obtainString(
													R.string.Permission_denied));
							PermissionDenied(permissionEnums);
						}
					}, PermissionEnum.WRITE_EXTERNAL_STORAGE);
					return;
				} else {
					source = THIRD_SOURCE_WECHAT;

				}
				break;
			}
		case R.id.ll_wb_login:
			BaseApplication.getLogger().e("点击微博登录！");
			if (userInfo == null) {
				return;
			} else {
				if (TextUtils.isEmpty(userInfo.getWb_open_id())) {
					checkPermissions(new PerimissionsCallback() {

						@Override
						public void onGranted(
								ArrayList<PermissionEnum> permissionEnums) {
							if (BaseApplication
									.isApkInDebug(BaseApplication
											.getMyApplication())) {
								XlinkUtils
										.shortTips(
												BaseApplication
														.getMyApplication(),
												BaseApplication
														.getMyApplication()
														.obtainString(
																R.string.Permission_is_granted),
												1, null);
							}
							wb = ShareSDK.getPlatform(SinaWeibo.NAME);
							authorize(wb);
						}

						@Override
						public void onDenied(
								ArrayList<PermissionEnum> permissionEnums) {
							XlinkUtils
									.shortErrTips(BaseApplication
											.getMyApplication()
											.obtainString(
													R.string.Permission_denied));
							PermissionDenied(permissionEnums);
						}
					}, PermissionEnum.WRITE_EXTERNAL_STORAGE);
					return;
				} else {
					source = THIRD_SOURCE_WB;

				}
				break;
			}
		default:
			return;
		}

		// Reached only when the tapped platform is already bound, so the dialog always offers
		// unbinding.
		showDelete(source);
	}

	/**
	 * 授权
	 *
	 * @param platform
	 */
	private void authorize(Platform platform) {
		// Registering this activity as listener routes the SDK result to onComplete, onError or
		// onCancel. showUser(null) requests the current user's profile, which completes with
		// ACTION_USER_INFOR.
		if (platform == null) {
			return;
		}
		// false:use SSO，true:web
		platform.setPlatformActionListener(this);
		platform.SSOSetting(false);
		// 获取用户的相关属性
		platform.showUser(null);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		BaseApplication.getLogger().d(
				"platform:" + platform + "\taction:" + action + "res:"
						+ res.toString());
		// Only the user-info action continues to binding; other completed actions are only logged.
		if (action == Platform.ACTION_USER_INFOR) {
			Message msg = Message.obtain();
			msg.what = MSG_AUTH_COMPLETE;
			// The handler unpacks this pair as objSet[0] and objSet[1].
			msg.obj = new Object[] { platform.getName(), res };
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		BaseApplication.getLogger().d(
				"platform:" + platform + "\taction:" + action);
		// Unlike onComplete and onCancel, errors are posted for any action.
		Message msg = new Message();
		msg.what = MSG_AUTH_ERROR;
		msg.obj = platform;
		handler.sendMessage(msg);

	}

	@Override
	public void onCancel(Platform platform, int action) {
		BaseApplication.getLogger().d(
				"platform:" + platform + "\taction:" + action);
		if (action == Platform.ACTION_USER_INFOR) {
			handler.sendEmptyMessage(MSG_AUTH_CANCEL);
		}
	}

	/**
	 * 一些回调函数
	 */
	private HttpManage.ResultCallback<String> getQQOpenIdCallback = new HttpManage.ResultCallback<String>() {
		@Override
		public void onSuccess(int statusCode, String res) {
			BaseApplication.getLogger().d("code:" + statusCode + "\tresponse:" + res);
			// Takes the text from the first '{' through the first '}', e.g. 'callback(
			// {"client_id":"a","openid":"b"} );' gives '{"client_id":"a","openid":"b"}'. The
			// response must hold a '{' before a '}', or the substring throws into the catch below.
			try {
				String jsonStr = res.substring(res.indexOf("{"), res.indexOf("}")+1);
				BaseApplication.getLogger().d("jsonStr:" + jsonStr );
				JSONObject jsonObject = new JSONObject(jsonStr);
				// A response without an openid key posts nothing, so binding does not continue.
				if(jsonObject.has("openid")){
					Message msg = new Message();
					msg.what = MSG_GET_QQ_OPEN_ID_COMPLETE;
					msg.obj = jsonObject.getString("openid");
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}

		@Override
		public void onError(Header[] headers, HttpManage.Error e) {
			if (e != null) {
				BaseApplication.getLogger().d(
						"Code:" + e.getCode() + SmartHomeUtils.showHttpCode(e.getCode()));
			}
			// Ends the progress shown at MSG_AUTH_COMPLETE, since no bind request follows.
			dismissHUMProgress();
		}
	};


	/**
	 * On success the unbind follows the bind path through MSG_THIRD_LOGIN_SUCCEED. On error, the
	 * generic OTHER_ER text is replaced by the unbind-failure message and other codes show their
	 * mapped text; the progress is dismissed only when an error object is present.
	 */
	private HttpManage.ResultCallback<String> unbindCallback = new HttpManage.ResultCallback<String>() {
		@Override
		public void onSuccess(int statusCode, String res) {
			BaseApplication.getLogger().d(
					"code:" + statusCode + "\tresponse:" + res);
			handler.sendEmptyMessage(MSG_THIRD_LOGIN_SUCCEED);
		}

		@Override
		public void onError(Header[] headers, HttpManage.Error e) {
			if (e != null) {
				String showStr = SmartHomeUtils.showHttpCode(e.getCode());
				BaseApplication.getLogger().d(
						"Code:" + e.getCode() + SmartHomeUtils.showHttpCode(e.getCode()));
				if(BaseApplication.getMyApplication().obtainString(R.string.OTHER_ER).equals(showStr)) {
					XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.unbind_fail));
				}else{
					XlinkUtils.shortErrTips(showStr);
				}
				dismissHUMProgress();
			}
		}
	};
	/**
	 * Mirrors unbindCallback, but the generic error text is replaced by the bind-failure message.
	 */
	private HttpManage.ResultCallback<String> BindThirdCallback = new HttpManage.ResultCallback<String>() {
		@Override
		public void onSuccess(int statusCode, String res) {
			BaseApplication.getLogger().d(
					"code:" + statusCode + "\tresponse:" + res);
			handler.sendEmptyMessage(MSG_THIRD_LOGIN_SUCCEED);
		}

		@Override
		public void onError(Header[] headers, HttpManage.Error e) {
			if (e != null) {
				String showStr = SmartHomeUtils.showHttpCode(e.getCode());
				BaseApplication.getLogger().d(
						"Code:" + e.getCode() + SmartHomeUtils.showHttpCode(e.getCode()));
				if(BaseApplication.getMyApplication().obtainString(R.string.OTHER_ER).equals(showStr)) {
					XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.bind_fail));
				}else{
					XlinkUtils.shortErrTips(showStr);
				}
				dismissHUMProgress();
			}
		}
	};

	// 解绑确认提示
	private void showDelete(final int source) {
		MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
		String title = "", message = "";
		// A source other than the three constants leaves the title and message empty.
		if (source == THIRD_SOURCE_QQ) {
			title = getString(R.string.qq_login);
			message = getString(R.string.unbind_qq_login);
		} else if (source == THIRD_SOURCE_WECHAT) {
			title = getString(R.string.wechat_login);
			message = getString(R.string.unbind_wechat_login);
		} else if (source == THIRD_SOURCE_WB) {
			title = getString(R.string.micro_blog_login);
			message = getString(R.string.unbind_wb_login);
		}

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(getString(R.string.ok_button),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showHUDProgress();
						HttpManage.getInstance().onUnbindthird(
								BaseApplication.getMyApplication(),
								source + "", unbindCallback);
						// The default Integer.MAX_VALUE matches no source code, so a missing entry
						// is never deleted. The entry is removed as soon as the request is issued,
						// before its result arrives.
						if (Hawk.contains("source")
								&& Hawk.get("source", Integer.MAX_VALUE) == source) {
							Hawk.delete("source");
						}
					}
				});
		// The cancel listener does nothing, so no unbind request is sent.
		builder.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.create();
		builder.show();
	}

}
