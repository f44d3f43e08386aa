/*
 * Screen for inviting another account into a home, with an optional role and an optional expiry
 * time. onCreate posts a message to mHandler, which loads the home named by the "home_id" intent
 * extra and finds the logged-in user's entry in its user list; Save and role selection both do
 * nothing until those lookups succeed. The role is chosen in HomeSelectMemberTypeActivity and
 * returned through onActivityResult, and the expiry is chosen in a time picker. Save sends the
 * invite through HttpManage, and a weakly held callback reports back through handler messages that
 * hide the progress HUD and, on success, close the screen.
 */
package com.calrezo.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.InvitationMode;
import com.calrezo.baselibrary.mode.MemberType;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.Header;

/**
 * "添加邀请成员"
 */
public class HomeAddMemberActivity extends BaseActivity  implements View.OnClickListener, View.OnTouchListener {

    /**
     * Message codes handled by mHandler: one for the deferred home lookup and two for the result
     * of the invite request.
     */
    private static final int MSG_GET_HOME_INFO = 10000;
    private static final int MSG_SEND_INVITATION_FAIL = 10001;
    private static final int MSG_SEND_INVITATION_SUCCEED = 10002;

    /**
     * Request code used to start the role picker; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int REQUEST_MEMBER_TYPE = 1000;

    //发送邀请成员操作
    private HttpManage.ResultCallback<String> addHomeMemberCallback;

    //设置保存按钮
    private TextView txtSave;
    //邀请成员的账户信息
    private EditText editInvitationAccount;
    //设置邀请成员的类型
    private TextView txtSetInvitationMemberType;
    //显示邀请成员的结束时间
    private TextView txtInvitationMemberEndTime;
    //设置成员的到期时间
    private TextView txtSetInvitationMemberEndTime;
    //设置成员的角色类型
    private TextView txtSetInvitationMemberTypeInfo;
    //邀请成员的到期时间
    private String memberInvitationEndTimeStr;
    /**
     * Expiry picked in the time picker. While it is null, Save sends an empty string as the end
     * time.
     */
    private Date endDate;
    /**
     * Role picked in the role screen. While it is null, Save falls back to MemberType.visitor.
     */
    private MemberType memberType;
    private Home mHome;
    /**
     * Logged-in user's entry in the home's user list. It stays null if the home is not found or
     * the user is not listed, and that blocks role selection.
     */
    private Home.UserListBean my;

    /**
     * A Handler built without a Looper binds to the thread that creates it, here the activity's
     * main thread. That lets the HTTP callback post messages that touch views and call finish().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_HOME_INFO:
                    // If the extra is missing or the home is unknown, mHome stays null and Save
                    // returns early.
                    mHome = HomeManage.getInstance().getHome(getIntent().getStringExtra("home_id"));
                    if (mHome != null){
                        BaseApplication.getLogger().json(UsefullUtill.getJSONStr(mHome.getUser_list()));
                        for (int i = 0; i < mHome.getUser_list().size(); i++) {
                            Home.UserListBean user = mHome.getUser_list().get(i);
                            // Stops at the first entry whose user id equals the logged-in user's
                            // id.
                            if (user.getUser_id() == BaseApplication.getMyApplication().getUserInfo().getId()){
                                my = user;
                                BaseApplication.getLogger().e(UsefullUtill.getJSONStr(my));
                                break;
                            }
                        }
                    }
                    break;
                case MSG_SEND_INVITATION_FAIL:
                    // A failure only removes the HUD; the screen stays open so the user can edit
                    // and retry.
                    dismissHUMProgress();
                    break;
                case MSG_SEND_INVITATION_SUCCEED:
                    dismissHUMProgress();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.home_activity_add_invitation_member);
        addHomeMemberCallback = new AddHomeMemberCallback(this);

        txtSave = (TextView) findViewById(R.id.title_tv_Right);
        editInvitationAccount = (EditText) findViewById(R.id.edit_invitation_member_account);
        txtSetInvitationMemberType = (TextView) findViewById(R.id.txt_invitation_member_type);
        txtInvitationMemberEndTime = (TextView) findViewById(R.id.txt_invitation_member_end_time);
        txtSetInvitationMemberEndTime = (TextView) findViewById(R.id.txt_home_member_add_set_invitation_end_time);
        txtSetInvitationMemberTypeInfo = (TextView) findViewById(R.id.txt_invitation_member_type_info);
        txtSave.setOnClickListener(this);
        txtSetInvitationMemberType.setOnClickListener(this);
        txtSetInvitationMemberEndTime.setOnClickListener(this);
        txtSetInvitationMemberTypeInfo.setOnClickListener(this);
        txtSetInvitationMemberEndTime.setOnTouchListener(this);
        txtSetInvitationMemberType.setOnTouchListener(this);
        txtSetInvitationMemberTypeInfo.setOnTouchListener(this);
        txtSave.setOnTouchListener(this);
        txtSave.setVisibility(View.VISIBLE);
        txtInvitationMemberEndTime.setVisibility(View.INVISIBLE);
        txtSave.setText(R.string.Save);
        txtSave.setTextColor(getResources().getColor(R.color.btn_regist_color));
        setTitle(getString(R.string.home_member_add_invitation_member));
        // The lookup is posted rather than run here, so it runs on a later pass of the main loop,
        // after onCreate returns.
        mHandler.sendEmptyMessage(MSG_GET_HOME_INFO);
    }

    @Override
    protected void onDestroy() {
        // Drops queued messages so a late callback cannot run the handler, for example calling
        // finish(), after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The role label and its info text open the same picker, so pressing either dims
                // both.
                if (v.getId() == R.id.txt_invitation_member_type || v.getId() == R.id.txt_invitation_member_type_info) {
                    txtSetInvitationMemberTypeInfo.setAlpha(0.5f);
                    txtSetInvitationMemberType.setAlpha(0.5f);
                }
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (v.getId() == R.id.txt_invitation_member_type || v.getId() == R.id.txt_invitation_member_type_info) {
                    txtSetInvitationMemberTypeInfo.setAlpha(1f);
                    txtSetInvitationMemberType.setAlpha(1f);
                }
                v.setAlpha(1f);
                break;
        }

        // Returning false leaves the event unconsumed, so the click still reaches onClick.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_tv_Right) {
            BaseApplication.getLogger().e("点击保存！");
            // Save is ignored until the deferred lookup has found the home.
            if (mHome == null) {
                return;
            }
            String account = editInvitationAccount.getText().toString();
            String endDateStr = "";
            if (endDate != null) {
                // The chosen date is converted to a UTC string for the request. The local-time
                // text shown on screen is built separately in setMemberEndTime.
                endDateStr = Time.getUTCTimeStr(endDate);
                BaseApplication.getLogger().e("endDateStr:" + endDateStr);
            }
            if (!TextUtils.isEmpty(account)) {
                showHUDProgress();
                // Role and invitation mode are sent as decimal strings; with no role picked,
                // MemberType.visitor's type is used.
                HttpManage.getInstance().userInviteHome(this, account, memberType == null ? MemberType.visitor.getType() + "" : memberType.getType() + "", null, endDateStr, InvitationMode.invitation_mode_id.getValue() + "", mHome.getId(), addHomeMemberCallback);
            } else {
                // An empty account sends no request and only shows a short tip.
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.home_member_invitation_account_can_not_empty), 3, null);
            }
        }
        // These are separate if statements, but the three view ids differ, so at most one branch
        // runs per click.
        if (v.getId() == R.id.txt_invitation_member_type || v.getId() == R.id.txt_invitation_member_type_info) {
            BaseApplication.getLogger().e("点击设置成员类型！");
            // Both fields are needed: my supplies the caller's role, and mHome supplies the
            // creator id.
            if (my == null || mHome == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The current choice is put in the bundle only when a role has already been picked.
            if (memberType != null)
                bundle.putInt("member_type", memberType.getType());
            Intent intent = new Intent(this, HomeSelectMemberTypeActivity.class);
            bundle.putInt("member_type_owner", my.getRole());
            // is_creator is true when the home's creator id equals the logged-in user's id.
            bundle.putBoolean("is_creator", mHome.getCreator() == BaseApplication.getMyApplication().getUserInfo().getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_MEMBER_TYPE);
        }
        if (v.getId() == R.id.txt_home_member_add_set_invitation_end_time) {
            BaseApplication.getLogger().e("点击设置成员到期时间！");
            setMemberEndTime();
        }
    }

    /**
     * Static nested class holding the activity only through a WeakReference, so a pending request
     * does not keep a closed screen in memory.
     */
    private static class AddHomeMemberCallback extends HttpManage.ResultCallback<String> {

        private WeakReference<HomeAddMemberActivity> homeAddMemberActivity;

        public AddHomeMemberCallback(HomeAddMemberActivity activity) {
            homeAddMemberActivity = new WeakReference<>(activity);
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try {
                if (error != null) {
                    // Logs the numeric error code together with the text
                    // SmartHomeUtils.showHttpCode gives for it.
                    BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.home_invitation_send_invitation_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.home_invitation_send_invitation_fail), 3, null);
                }
                // If the activity has been collected, get() returns null. The resulting exception
                // is caught below and logged, so no message is posted.
                homeAddMemberActivity.get().mHandler.sendEmptyMessage(MSG_SEND_INVITATION_FAIL);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(int i, String msg) {
            try {
                BaseApplication.getLogger().e(msg);
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.home_invitation_send_invitation_succeed), 3, null);
                // The success message makes the handler hide the HUD and finish the screen.
                homeAddMemberActivity.get().mHandler.sendEmptyMessage(MSG_SEND_INVITATION_SUCCEED);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave any earlier role choice unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_MEMBER_TYPE) {
            if (data != null) {
                // Passes -1 to MemberType.getMemberType when the result has no "member_type"
                // extra.
                memberType = MemberType.getMemberType(data.getIntExtra("member_type", -1));
                BaseApplication.getLogger().d("memberType:" + getString(memberType.getResStringId()));
                txtSetInvitationMemberTypeInfo.setText(memberType.getResStringId());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a picker that starts at the current time and is limited to the range from now to one
     * hundred years ahead. Seconds are hidden, so only year through minute can be chosen.
     */
    private void setMemberEndTime() {
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置系统时间的后一百年
        endDate.add(Calendar.YEAR, 100);
        // 时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // This format is only used for the on-screen label. The request gets a UTC
                    // string built from the stored Date at save time.
                    SimpleDateFormat formats = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    // Qualified with the outer class because the local Calendar named endDate
                    // shadows the field.
                    HomeAddMemberActivity.this.endDate = date;
                    memberInvitationEndTimeStr = formats.format(date);
                    BaseApplication.getLogger().e(memberInvitationEndTimeStr);
                    txtInvitationMemberEndTime.setText(getString(R.string.home_member_invitation_end_time) + memberInvitationEndTimeStr);
                    // The end-time label, hidden in onCreate, becomes visible only after a date
                    // has been picked.
                    txtInvitationMemberEndTime.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    BaseApplication.getLogger().e(ex.getMessage());
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.ml_blue))
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))
                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        // The endDate field changes only when the selection listener fires, so until then any
        // earlier choice is kept.
        pvTime.show();
    }
}
