/*
 * Shows a list of member roles, limited by the caller's role, and returns the chosen one to the
 * calling activity. onCreate reads the current selection and the caller's role from the extras,
 * builds the list and shows it with HomeMemberTypesAdapter. Row clicks update the selection, and
 * the Save title button returns it as the member_type result and finishes.
 */
package com.calrezo.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.MemberType;
import com.calrezo.home.adapter.HomeMemberTypesAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectMemberTypeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * member type adapter
     */
    private HomeMemberTypesAdapter mAdapter;
    /**
     * all(member types)
     */
    private List<MemberType> memberTypes = new ArrayList<MemberType>();
    /**
     * selected member type
     */
    private MemberType selectedMembertype;
    /**
     * The caller's role from member_type_owner, -1 when that key is absent; together with
     * isCreator it decides whether admin is listed.
     */
    private int myRole;
    private boolean isCreator;
    private SwipeMenuRecyclerView recyclerMemberType;
    private TextView txtSave;

    /**
     * Creates the adapter, the divider and the vertical layout on the first call; later calls only
     * refresh the list and the selection. Called once, from onCreate.
     */
    private void showMemberTypes() {

        if (mAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mAdapter = new HomeMemberTypesAdapter(this, memberTypes, this);
            mAdapter.setSelectedMemberType(selectedMembertype);

            // 添加分割线。
            LineDecoration line = new LineDecoration();
            recyclerMemberType.addItemDecoration(line);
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

            // The selection is read back from the adapter, which holds the latest row choice.
            selectedMembertype = mAdapter.getSelectedMemberType();

            // With no selection the user gets a tip and stays on this screen; otherwise the
            // numeric type is returned with RESULT_OK under the same member_type key the caller
            // passes in.
            if (selectedMembertype == null) {
                XlinkUtils.shortTips(HomeSelectMemberTypeActivity.this, HomeSelectMemberTypeActivity.this.getString(R.string.home_member_should_choose_member_type),
                        3, null);
                return;
            } else {
                Intent intent = new Intent();
                intent.putExtra("member_type", selectedMembertype.getType());
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        // Row clicks from the adapter carry the row's MemberType as the view tag; a missing tag or
        // one of another type is ignored.
        if (v.getId() == R.id.txt_could_share_device_name) {
            if (v.getTag() == null) {
                return;
            }

            if (!(v.getTag() instanceof MemberType)) {
                return;
            }

            selectedMembertype = (MemberType) v.getTag();
            // notify dataChanged
            mAdapter.setSelectedMemberType(selectedMembertype);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.home_activity_select_member_type);

        txtSave = (TextView) findViewById(R.id.title_tv_Right);
        recyclerMemberType = (SwipeMenuRecyclerView) findViewById(R.id.recycler_member_types);

        txtSave.setOnClickListener(this);

        txtSave.setOnTouchListener(this);

        txtSave.setVisibility(View.VISIBLE);
        txtSave.setText(R.string.Save);
        txtSave.setTextColor(getResources().getColor(R.color.btn_regist_color));
        setTitle(getString(R.string.home_member_type));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int type = bundle.getInt("member_type", -1);
            // The role passed in as member_type is preselected in the list.
            selectedMembertype = MemberType.getMemberType(type);
            myRole = bundle.getInt("member_type_owner", -1);
            isCreator = bundle.getBoolean("is_creator", false);
        }

        // Admin appears only for the creator or a super admin, while member and visitor are always
        // listed; for example, isCreator true gives [admin, member, visitor].
        if (isCreator || myRole == MemberType.supperAdmin.getType()) {
            memberTypes.add(MemberType.admin);
        }
        memberTypes.add(MemberType.member);
        memberTypes.add(MemberType.visitor);

        showMemberTypes();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressed feedback sets half opacity on down and full opacity on up or cancel; the method
        // returns false so the click still reaches onClick.
        float alpha = 1.0f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                alpha = 0.5f;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                alpha = 1.0f;
                break;

            default:
                return false;
        }
        v.setAlpha(alpha);
        return false;
    }
}
