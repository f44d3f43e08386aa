/*
 * Lets the user pick a new role and an optional invitation expiry for one home member, then
 * returns both to the calling screen. The extras supply the member's current role, the caller's
 * own role, whether the caller created the home, the current expiry and the member's user id. The
 * roles offered depend on the caller, and the adapter shows them with the current role selected.
 * Save returns the selected role, the expiry as a UTC string and the user id with RESULT_OK.
 */
package com.calrezo.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.MemberType;
import com.calrezo.home.adapter.HomeMemberTypesAdapter;
import com.calrezo.utils.Time;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 重置家庭成员权限
 */

public class HomeMemberSettingActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private SwipeMenuRecyclerView recyclerMemberType;
    private HomeMemberTypesAdapter mAdapter;
    private TextView txtSave;
    private TextView txtMemberEndTime;
    private TextView txtSetMemberEndTime;
    private MemberType selectedMembertype;
    private List<MemberType> memberTypes = new ArrayList<>();
    /**
     * -1 when the extra is missing, which never matches the super admin check below.
     */
    private int myRole;
    private boolean isCreator;
    /**
     * Long.MAX_VALUE when the extra is missing; both Long.MAX_VALUE and 0 are treated as "no
     * expiry" below and on save.
     */
    private long expireTime;
    private String memberUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.home_activity_member_setting);
        txtSave = (TextView) findViewById(R.id.title_tv_Right);
        recyclerMemberType = (SwipeMenuRecyclerView) findViewById(R.id.recycler_member_types);
        txtMemberEndTime = (TextView) findViewById(R.id.txt_invitation_member_end_time);
        txtSetMemberEndTime = (TextView) findViewById(R.id.txt_home_member_add_set_invitation_end_time);
        txtSave.setOnClickListener(this);
        txtSetMemberEndTime.setOnClickListener(this);
        txtSave.setOnTouchListener(this);
        txtSetMemberEndTime.setOnTouchListener(this);
        txtSave.setVisibility(View.VISIBLE);
        txtSave.setText(R.string.Save);
        txtSave.setTextColor(getResources().getColor(R.color.btn_regist_color));
        setTitle(getString(R.string.home_member_manage_reset_member));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedMembertype = MemberType.getMemberType(bundle.getInt("member_type", -1));
            myRole = bundle.getInt("member_type_owner", -1);
            isCreator = bundle.getBoolean("is_creator", false);
            expireTime = bundle.getLong("expire_time", Long.MAX_VALUE);
            memberUserId = bundle.getString("user_id", "");
        }
        // Admin is offered only to the home's creator or a super admin. Member and visitor are
        // always offered.
        if (isCreator || myRole == MemberType.supperAdmin.getType()) {
            memberTypes.add(MemberType.admin);
        }
        memberTypes.add(MemberType.member);
        memberTypes.add(MemberType.visitor);
        showMemberTypes();
        // An existing expiry is shown in the same "yyyy-MM-dd HH:mm:ss" form as a newly picked
        // date.
        if (expireTime != Long.MAX_VALUE && expireTime != 0) {
            try {
                txtMemberEndTime.setVisibility(View.VISIBLE);
                txtMemberEndTime.setText(getString(R.string.home_member_invitation_end_time) + Time.longToString(expireTime, "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Expiry picked in this session; when set, it takes precedence over expireTime on save.
     */
    private Date endDate;

    /**
     * 设置邀请有效期
     */
    private void setMemberEndTime() {
        // The picker allows dates from now to 100 years ahead and opens on the current time. Year,
        // month, day, hour and minute are shown, but seconds are not.
        Calendar startcalender = Calendar.getInstance();
        Calendar endcalender = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        endcalender.add(Calendar.YEAR, 100);
        TimePickerView pvTime = new TimePickerView.Builder(HomeMemberSettingActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf;
                try {
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    endDate = date;
                    String str = sdf.format(date);
                    BaseApplication.getLogger().e(str);
                    txtMemberEndTime.setText(getString(R.string.home_member_invitation_end_time) + str);
                    txtMemberEndTime.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    BaseApplication.getLogger().e(ex.getMessage());
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.ml_blue))
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))
                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .setRangDate(startcalender, endcalender)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    /**
     * On first call it creates the adapter with this activity as its listener; onClick handles
     * item views with id txt_could_share_device_name whose tag is a MemberType. Later calls only
     * pass the list and selection to the existing adapter.
     */
    private void showMemberTypes() {
        if (mAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeMemberSettingActivity.this);
            mAdapter = new HomeMemberTypesAdapter(HomeMemberSettingActivity.this, memberTypes, this);
            mAdapter.setSelectedMemberType(selectedMembertype);
            recyclerMemberType.addItemDecoration(new LineDecoration());
            recyclerMemberType.setAdapter(mAdapter);
            recyclerMemberType.setLayoutManager(linearLayoutManager);
        } else {
            mAdapter.setHomeDevices(memberTypes);
            mAdapter.setSelectedMemberType(selectedMembertype);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_tv_Right) {
            BaseApplication.getLogger().e("点击保存！");
            // The selection is read back from the adapter rather than taken from the field, and
            // without one the screen stays open with a tip.
            MemberType selectedObj = mAdapter.getSelectedMemberType();
            selectedMembertype = selectedObj;
            if (selectedMembertype == null) {
                XlinkUtils.shortTips(HomeMemberSettingActivity.this, getString(R.string.home_member_should_choose_member_type), 3, null);
                return;
            } else {
                Intent intent = new Intent();
                String utcTimeStr = "";
                // Expiry order: a date picked here, then the original expireTime if it is real,
                // otherwise "". For example, expireTime 0 with nothing picked returns an empty
                // expire_time.
                if (endDate != null) {
                    utcTimeStr = Time.getUTCTimeStr(endDate);
                    BaseApplication.getLogger().e(utcTimeStr);
                } else if (expireTime != 0 && expireTime != Long.MAX_VALUE) {
                    utcTimeStr = Time.getUTCTimeStr(new Date(expireTime));
                }
                intent.putExtra("member_type", selectedMembertype.getType());
                intent.putExtra("expire_time", utcTimeStr);
                intent.putExtra("user_id", memberUserId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        // A tapped role becomes the selection both here and in the adapter, which is what Save
        // reads back.
        if (v.getId() == R.id.txt_could_share_device_name) {
            if (v.getTag() != null && v.getTag() instanceof MemberType) {
                MemberType obj = (MemberType) v.getTag();
                selectedMembertype = obj;
                mAdapter.setSelectedMemberType(obj);
            }
        }

        if (v.getId() == R.id.txt_home_member_add_set_invitation_end_time) {
            setMemberEndTime();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
