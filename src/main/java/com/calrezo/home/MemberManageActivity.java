/*
 * Shows the members of one home in a three-column grid and lets the current user edit or remove
 * members, leave the home, or invite new ones. The activity posts MSG_GET_AND_SHOW_ROOM_INFO,
 * which loads the home from HomeManage by the "home_id" extra and shows the list. The same message
 * finds the current user's entry and starts a one-at-a-time chain of nickname requests. The static
 * network callbacks hold the activity weakly and report back by posting messages to mHandler. Role
 * checks against that entry and the home creator gate editing and deleting. An edit result sends a
 * change request, then reloads the whole home list.
 */
package com.calrezo.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.MemberType;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.home.adapter.HomeMemberAdapter;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.dialog.MenuDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 成员管理Activity
 */
public class MemberManageActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * 获取并显示家信息
     */
    private final static int MSG_GET_AND_SHOW_ROOM_INFO = 10000;
    /**
     * 刷新信息
     */
    private final static int MSG_REFRESH_SHOW_HOME_MEMBERS = 10001;
    /**
     * 获取家成员昵称 完成
     */
    private final static int MSG_GET_HOME_USER_NICK_NAME_COMPLITE = 10002;
    /**
     * 删除家成员 失败
     */
    private final static int MSG_DELETE_MEMBER_FAIL = 10004;
    /**
     * 删除家成员成功
     */
    private final static int MSG_DELETE_MEMBER_SUCCEED = 10005;
    /**
     * 退出当前家组
     */
    private final static int MSG_QUIT_HOME_SUCCEED = 10006;


    /**
     * Request code for HomeMemberSettingActivity; onActivityResult acts only on this code together
     * with RESULT_OK and non-null data.
     */
    private final static int REQUEST_RESET_MEMBER = 1000;
    /**
     * Set when MSG_GET_AND_SHOW_ROOM_INFO runs; click handlers, deleteUser and onActivityResult
     * read it directly and rely on it having been loaded.
     */
    private Home mHome;
    /**
     * The current user's entry in mHome's user list, matched by user id; its role decides whether
     * editing, deleting and inviting are allowed.
     */
    private Home.UserListBean my;
    /**
     * Index in mHome's user list of the member whose nickname request is in flight;
     * GetUserNickNameCallback advances it after each reply.
     */
    private int userIndex = 0;
    private SwipeMenuRecyclerView recyclerHomeMembers;
    private HomeMemberAdapter memberAdapter;
    /**
     * Kept as a field so every request in the nickname chain passes the same callback instance;
     * created in onCreate.
     */
    private HttpManage.ResultCallback<String> getUserNickNameCallback;
    private HttpManage.ResultCallback<String> resetMemberCallback;

    /**
     * Created with no Looper argument, so it handles messages on the thread that built the
     * activity; network callbacks post here instead of touching views themselves.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_AND_SHOW_ROOM_INFO://获取家信息
                    // Re-read on every reload, so changes that GetHomeListCallback stored in
                    // HomeManage are shown.
                    mHome = HomeManage.getInstance().getHome(getIntent().getStringExtra("home_id"));
                    if (mHome != null) {
                        BaseApplication.getLogger().json(UsefullUtill.getJSONStr(mHome.getUser_list()));
                        // Queued rather than called, so showHomeMembers runs after this case has
                        // finished and located my below.
                        mHandler.sendEmptyMessage(MSG_REFRESH_SHOW_HOME_MEMBERS);
                        userIndex = 0;
                        // Starts the nickname chain at member 0, so the user list must hold at
                        // least one member; each reply requests the next one, keeping requests
                        // sequential in list order.
                        HttpManage.getInstance().getOpenInfo(BaseApplication.getMyApplication(), "" + mHome.getUser_list().get(userIndex).getUser_id(), getUserNickNameCallback);
                        for (int i = 0; i < mHome.getUser_list().size(); i++) {
                            Home.UserListBean user = mHome.getUser_list().get(i);
                            // Compares against the logged-in user's id; the loop stops at the
                            // first match, and my keeps its old value if no member matches.
                            if (user.getUser_id() == BaseApplication.getMyApplication().getUserInfo().getId()) {
                                my = user;
                                BaseApplication.getLogger().e(UsefullUtill.getJSONStr(my));
                                break;
                            }
                        }
                    }
                    break;
                case MSG_REFRESH_SHOW_HOME_MEMBERS://刷新信息
                    showHomeMembers();
                    break;
                case MSG_GET_HOME_USER_NICK_NAME_COMPLITE://获取家成员昵称完成
                    // Nicknames and avatars were written straight into the list's member objects,
                    // so a redraw is all that is needed.
                    memberAdapter.notifyDataSetChanged();
                    break;
                case MSG_DELETE_MEMBER_FAIL://删除家成员失败
                    dismissHUMProgress();
                    break;
                case MSG_DELETE_MEMBER_SUCCEED:
                    dismissHUMProgress();
                    // The member was already removed from mHome's list in DeleteUserCallback; the
                    // refresh hands that list to the adapter again.
                    mHandler.sendEmptyMessage(MSG_REFRESH_SHOW_HOME_MEMBERS);
                    break;
                case MSG_QUIT_HOME_SUCCEED://退出家庭成功
                    dismissHUMProgress();
                    // Leaving the home also closes the screens opened for it, then this one.
                    HomeMoreActivity.finishHomeMoreActivity();
                    HomeManaActivity.finishHomeMana();
                    finish();
                    break;
            }
        }
    };

    /**
     * DeleteUserCallback compares the user with my to tell leaving the home apart from removing
     * someone else.
     */
    private void deleteUser(Home.UserListBean user) {
        HttpManage.getInstance().deleteHomeUser(BaseApplication.getMyApplication(), mHome.getId(), user.getUser_id() + "", new DeleteUserCallback(this, user));
    }

    /**
     * 删除用户的回调
     */
    private static class DeleteUserCallback extends HttpManage.ResultCallback<String> {
        /**
         * Weak, so a pending request does not keep a finished activity alive; a cleared reference
         * makes get() return null, which the catch below only logs.
         */
        private WeakReference<MemberManageActivity> memberManageActivity;
        private Home.UserListBean user;

        public DeleteUserCallback(MemberManageActivity mHomeModeSettingActivity, Home.UserListBean user) {
            memberManageActivity = new WeakReference<>(mHomeModeSettingActivity);
            this.user = user;
        }

        @Override
        public void onSuccess(int code, String response) {
            try {
                BaseApplication.getLogger().e(response);
                // Deleting one's own entry means the current user has left: the whole home is
                // dropped from HomeManage and the home screens close.
                if (memberManageActivity.get().my.getUser_id() == user.getUser_id()) {
                    HomeManage.getInstance().removeHome(memberManageActivity.get().mHome);
                    memberManageActivity.get().mHandler.sendEmptyMessage(MSG_QUIT_HOME_SUCCEED);
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), memberManageActivity.get().getResources().getString(R.string.home_more_quit_home_succeed), 3, null);
                } else {
                    // Otherwise only that member leaves the cached list, and the home is stored
                    // again through addHome.
                    memberManageActivity.get().mHome.getUser_list().remove(user);
                    HomeManage.getInstance().addHome(memberManageActivity.get().mHome);
                    memberManageActivity.get().mHandler.sendEmptyMessage(MSG_DELETE_MEMBER_SUCCEED);
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), memberManageActivity.get().getResources().getString(R.string.home_member_manage_delete_member_succeed), 3, null);
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try {
                if (error != null) {
                    BaseApplication.getLogger().e("err code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), memberManageActivity.get().getResources().getString(R.string.home_member_manage_delete_member_fail) + "\t" +
                            SmartHomeUtils.showHttpCode(error.getCode()), 2, null);
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), memberManageActivity.get().getResources().getString(R.string.home_member_manage_delete_member_fail), 2, null);
                }
                // Posted on every error, so the progress HUD shown before deleteUser is dismissed.
                memberManageActivity.get().mHandler.sendEmptyMessage(MSG_DELETE_MEMBER_FAIL);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Reloads every home from the server; used after a member change so roles and expiry times
     * come from the server.
     */
    private void getHomes() {
        HttpManage.getInstance().getHomeList(this, new GetHomeListCallback(this));
    }

    /**
     * 家列表获取的回调
     */
    private static class GetHomeListCallback extends HttpManage.ResultCallback<String> {
        private WeakReference<MemberManageActivity> memberManageActivity;

        public GetHomeListCallback(MemberManageActivity mHomeModeSettingActivity) {
            memberManageActivity = new WeakReference<>(mHomeModeSettingActivity);
        }

        @Override
        public void onSuccess(int code, String response) {
            try {
                // Dismisses the HUD shown in onActivityResult, which stayed up through
                // ResetMemberCallback's success.
                memberManageActivity.get().dismissHUMProgress();
                BaseApplication.getLogger().json(response);
                JSONObject jsonObject = new JSONObject(response);
                JSONArray array = jsonObject.getJSONArray("list");
                int count = jsonObject.getInt("count");
                // With a count of zero nothing is stored or removed and no reload message is
                // posted.
                if (count == 0) {

                } else {
                    int length = array.length();
                    List<Home> homes = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        Home home = UsefullUtill.getModelFromJSONStr(array.get(i).toString(), Home.class);
                        HomeManage.getInstance().addHome(home);
                        homes.add(home);
                    }
                    // Any home held locally but absent from the server reply is removed, relying
                    // on Home equality for removeAll. Example: local {A, B, C} and server {A, C}
                    // leave hs = {B}, so B is removed.
                    List<Home> hs = HomeManage.getInstance().getHome();
                    hs.removeAll(homes);
                    for (int i = 0; i < hs.size(); i++) {
                        HomeManage.getInstance().removeHome(hs.get(i));
                    }
                    // Rebuilds the screen from the refreshed HomeManage data.
                    memberManageActivity.get().mHandler.sendEmptyMessage(MSG_GET_AND_SHOW_ROOM_INFO);
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try {
                memberManageActivity.get().dismissHUMProgress();
                if (error != null) {
                    BaseApplication.getLogger().e("获取失败：" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                } else {
                    BaseApplication.getLogger().e("获取失败");
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * 显示成员列表
     */
    private void showHomeMembers() {
        // The adapter, layout manager and decoration are created only on the first call, so the
        // decoration is added once; later calls just pass the list again.
        if (memberAdapter == null) {
            // Three columns, matching the grid that MemberDecoration draws dividers for.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(MemberManageActivity.this, 3);
            memberAdapter = new HomeMemberAdapter(MemberManageActivity.this, mHome.getUser_list(), this, this);
            recyclerHomeMembers.setAdapter(memberAdapter);
            recyclerHomeMembers.setLayoutManager(gridLayoutManager);
            recyclerHomeMembers.addItemDecoration(new MemberDecoration());//设置分割线
            recyclerHomeMembers.setHasFixedSize(true);
        } else {
            memberAdapter.setUserList(mHome.getUser_list());
        }
    }

    //重设用户时间返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_RESET_MEMBER && data != null) {
            // Falls back to the visitor type when the result carries no member_type.
            int type = data.getIntExtra("member_type", MemberType.visitor.getType());
            String expireTime = data.getStringExtra("expire_time");
            String userId = data.getStringExtra("user_id");
            BaseApplication.getLogger().e("type:" + type + "\texpireTime:" + expireTime + "\tuserId:" + userId);
            showHUDProgress();
            // On success resetMemberCallback reloads the homes, and GetHomeListCallback then
            // dismisses the HUD shown above.
            HttpManage.getInstance().changeHomeUser(this, mHome.getId(), userId, type + "", expireTime, resetMemberCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 重设用户时间
     */
    private static class ResetMemberCallback extends HttpManage.ResultCallback<String> {
        private WeakReference<MemberManageActivity> memberManageActivity;

        public ResetMemberCallback(MemberManageActivity mMemberManageActivity) {
            memberManageActivity = new WeakReference<>(mMemberManageActivity);
        }

        @Override
        public void onSuccess(int code, String response) {
            try {
                BaseApplication.getLogger().e("code:" + code + "\tresponse:" + response);
                // Reloads rather than patching the local member, so the list shows the role and
                // expiry the server stored.
                memberManageActivity.get().getHomes();
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try {
                // Only this error path dismisses the HUD here; on success it stays up until
                // GetHomeListCallback dismisses it.
                memberManageActivity.get().dismissHUMProgress();
                if (error != null) {
                    BaseApplication.getLogger().e("err code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), memberManageActivity.get().getResources().getString(R.string.home_member_manage_reset_member_fail) + "\t" +
                            SmartHomeUtils.showHttpCode(error.getCode()), 2, null);
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), memberManageActivity.get().getResources().getString(R.string.home_member_manage_reset_member_fail), 2, null);
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Checks run in order and the first match stops: the creator cannot be edited, a visitor or
     * member cannot edit anyone, only the creator can edit a super admin, and an admin cannot edit
     * another admin. Example: an admin tapping a plain member passes every check and opens the
     * settings screen.
     */
    @Override
    public void onClick(View view) {
        //重设家成员信息
        if (view.getId() == R.id.img_member_icon || view.getId() == R.id.txt_member_account
                || view.getId() == R.id.txt_member_type) {
            // Ignores views whose tag is not a member entry.
            if (view.getTag() != null && view.getTag() instanceof Home.UserListBean) {
                Home.UserListBean user = (Home.UserListBean) view.getTag();
                BaseApplication.getLogger().e("点击" + user.getUser_id());
                if (user.getUser_id() == mHome.getCreator()) {//点击了创建者
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_member_manage_home_creator_can_not_reset), 2, null);
                } else if (my.getRole() == MemberType.visitor.getType() || my.getRole() == MemberType.member.getType()) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_member_manage_permission_fail_reset_other_member), 2, null);
                } else if (user.getRole() == MemberType.supperAdmin.getType() && my.getUser_id() != mHome.getCreator()) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_member_manage_permission_fail_reset_supper_admin), 2, null);
                } else if (user.getRole() == MemberType.admin.getType() && my.getRole() == MemberType.admin.getType()) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_member_manage_permission_fail_reset_admin), 2, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("member_type", user.getRole());
                    bundle.putInt("member_type_owner", my.getRole());//创建者  还是普通成员
                    // Compares the creator with the logged-in user's id rather than with my.
                    bundle.putBoolean("is_creator", (mHome.getCreator() == BaseApplication.getMyApplication().getUserInfo().getId()));//是不是创建者
                    bundle.putLong("expire_time", user.getExpire_time());//过期时间
                    bundle.putString("user_id", user.getUser_id() + "");//用户ID
                    Intent intent = new Intent(this, HomeMemberSettingActivity.class);
                    intent.putExtras(bundle);
                    // The edited type, expiry and user id come back through onActivityResult under
                    // REQUEST_RESET_MEMBER.
                    startActivityForResult(intent, REQUEST_RESET_MEMBER);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        //长按删除出家（退出家）
        if (v.getId() == R.id.img_member_icon || v.getId() == R.id.txt_member_account
                || v.getId() == R.id.txt_member_type) {
            if (v.getTag() != null && v.getTag() instanceof Home.UserListBean) {
                final Home.UserListBean user = (Home.UserListBean) v.getTag();
                BaseApplication.getLogger().e("点击" + user.getNickname());
                MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
                builder.setTitle(user.getNickname());
                // When the pressed member is the current user the dialog asks about leaving the
                // home, since confirming deletes their own entry.
                builder.setMessage(getString(my.getUser_id() == user.getUser_id() ? R.string.room_make_sure_the_romm_is_quit : R.string.home_member_manage_make_sure_delete_member));
                builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i1) {
                        // Permission checks run only after confirmation, in the same order as
                        // onClick; the super-admin check here uses the logged-in user's id rather
                        // than my.
                        if (user.getUser_id() == mHome.getCreator()) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_member_manage_creator_can_not_delete), 2, null);
                        } else if (my.getRole() == MemberType.visitor.getType() || my.getRole() == MemberType.member.getType()) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_member_manage_permission_fail_delete_member), 2, null);
                        } else if (user.getRole() == MemberType.supperAdmin.getType() && BaseApplication.getMyApplication().getUserInfo().getId() != mHome.getCreator()) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_err_home_supper_admin_can_not_delete), 2, null);
                        } else if (user.getRole() == MemberType.admin.getType() && my.getRole() == MemberType.admin.getType()) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_member_manage_admin_can_not_delete_other_admin), 2, null);
                        } else {
                            // The HUD is dismissed by the fail, success or quit message that
                            // DeleteUserCallback posts.
                            showHUDProgress();
                            deleteUser(user);
                        }
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create();
                builder.show();
            }
        }

        // Returning true consumes the long press.
        return true;
    }

    /**
     * Drives the sequential nickname fetch: each reply fills in the nickname and avatar of the
     * member at userIndex and requests the next. After the last member, or on any error, it posts
     * the completion message. Example: with 3 members, replies for indices 0 and 1 trigger the
     * next request, and the reply for index 2 posts MSG_GET_HOME_USER_NICK_NAME_COMPLITE.
     */
    private static class GetUserNickNameCallback extends HttpManage.ResultCallback<String> {
        private WeakReference<MemberManageActivity> memberManageActivity;

        public GetUserNickNameCallback(MemberManageActivity mMemberManageActivity) {
            memberManageActivity = new WeakReference<>(mMemberManageActivity);
        }

        @Override
        public void onSuccess(int code, String response) {
            try {
                BaseApplication.getLogger().e("response:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Missing fields leave that member's nickname or avatar unchanged.
                    if (jsonObject.has("nickname")) {
                        memberManageActivity.get().mHome.getUser_list().get(memberManageActivity.get().userIndex).setNickname(jsonObject.getString("nickname"));
                    }
                    if (jsonObject.has("avatar")) {
                        memberManageActivity.get().mHome.getUser_list().get(memberManageActivity.get().userIndex).setAvatar(jsonObject.getString("avatar"));
                    }
                    // A next member exists while userIndex is below size - 1.
                    if (memberManageActivity.get().userIndex < memberManageActivity.get().mHome.getUser_list().size() - 1) {
                        memberManageActivity.get().userIndex++;
                        HttpManage.getInstance().getOpenInfo(BaseApplication.getMyApplication(), "" + memberManageActivity.get().mHome.getUser_list().get(memberManageActivity.get().userIndex).getUser_id(), memberManageActivity.get().getUserNickNameCallback);
                    } else {
                        memberManageActivity.get().mHandler.sendEmptyMessage(MSG_GET_HOME_USER_NICK_NAME_COMPLITE);
                    }
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                    // A parse failure ends the chain but still redraws whatever was filled in so
                    // far.
                    memberManageActivity.get().mHandler.sendEmptyMessage(MSG_GET_HOME_USER_NICK_NAME_COMPLITE);
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try {
                if (error != null) {
                    BaseApplication.getLogger().e("err code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                }
                // An error ends the chain; members after userIndex keep whatever nickname they
                // already had.
                memberManageActivity.get().mHandler.sendEmptyMessage(MSG_GET_HOME_USER_NICK_NAME_COMPLITE);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    @Override
    protected void onClickTopRightText(View view) {
        // Inviting needs a role other than member or visitor; if my was never found, the
        // no-permission tip is shown.
        if (my != null && my.getRole() != MemberType.member.getType() && my.getRole() != MemberType.visitor.getType()) {
            final CharSequence items[] = {getString(R.string.home_add_member_invite_account), getString(R.string.home_add_member_ver_code)};
            MenuDialog menuDialog = new MenuDialog(MemberManageActivity.this);
            menuDialog.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Returns early when UsefullUtill.judgeClick with 500 reports false, which the
                    // log calls a click that came too fast.
                    if (!UsefullUtill.judgeClick(R.layout.home_activity_member_manage, 500)) {
                        BaseApplication.getLogger().e("点击过快！");
                        return;
                    }
                    BaseApplication.getLogger().e("点击：" + items[which]);
                    switch (which) {
                        case 0://邀请帐号 注册用户
                            Bundle bundle = new Bundle();
                            // Without a loaded home the invite screen opens with no home_id.
                            if (mHome != null) {
                                bundle.putString("home_id", mHome.getId());
                            }
                            openActivity(HomeAddMemberActivity.class, bundle);
                            break;
                        case 1://二维码邀请
                            Bundle qbundle = new Bundle();
                            if (mHome != null) {
                                qbundle.putString("home_id", mHome.getId());
                                // Role and creator flags are sent only when mHome is loaded, so
                                // the QR screen must handle their absence.
                                qbundle.putInt("member_type_owner", my.getRole());//创建者  还是普通成员
                                qbundle.putBoolean("is_creator", (mHome.getCreator() == BaseApplication.getMyApplication().getUserInfo().getId()));//是不是创建者
                            }
                            openActivity(HomeQRCodeInviteMemberActivity.class, qbundle);
                            break;
                    }
                }
            });
            menuDialog.show();
        } else {
            XlinkUtils.shortTips(this, getString(R.string.permission_fail_add_member), 3, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.home_activity_member_manage);

        recyclerHomeMembers = (SwipeMenuRecyclerView) findViewById(R.id.recycler_member);
        // Built before the first message is posted, because MSG_GET_AND_SHOW_ROOM_INFO passes
        // getUserNickNameCallback to the first nickname request.
        getUserNickNameCallback = new GetUserNickNameCallback(this);
        resetMemberCallback = new ResetMemberCallback(this);

        setTitle(getString(R.string.home_more_member_manage));
        showMoreView(true);
        setMoreImage(R.drawable.std_tittlebar_main_device_add);
        // Queued, so loading runs after onCreate returns and the views found above already exist.
        mHandler.sendEmptyMessage(MSG_GET_AND_SHOW_ROOM_INFO);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
