package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.HomeInvitation;
import com.calrezo.baselibrary.mode.InvitationState;
import com.calrezo.baselibrary.mode.ShareModle;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import info.hoang8f.widget.FButton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private FamiliarRefreshRecyclerView recyclerDiary;



    private RelativeLayout iclNoDate;
    private static final int MSG_REFRESH_MESSAGE = 10000;

    public static ConcurrentHashMap<String, Object> shareModleMap = new ConcurrentHashMap<>();
    public static ArrayList<Object> listDev = new ArrayList<>();
    private FamiliarEasyAdapter<Object> mAdapter;


    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dismissHUMProgress();
                    getMessaging();
                    if (!SmartHomeUtils.isEmptyList(listDev)) {
                        iclNoDate.setVisibility(View.GONE);
                    }
                    mHandler.sendEmptyMessage(2);
                    break;
                case 2:
                    mAdapter.notifyDataSetChanged();
                    break;
                case MSG_REFRESH_MESSAGE:
                    upDateList();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void Getnewdevice(final ShareModle mshareModle) {
        HttpManage.getInstance().getSubscribe(MessagingActivity.this, new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {

            }

            @Override
            public void onSuccess(int code, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject tmpObj = jsonArray.getJSONObject(i);
                        int id = tmpObj.getInt("id");
                        String product_id = tmpObj.getString("product_id");
                        String deviceid = "" + mshareModle.getDevice_id();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public static synchronized ArrayList<Object> getMessaging() {

        listDev.clear();

        for (Map.Entry<String, Object> entry : shareModleMap.entrySet()) {

            listDev.add(entry.getValue());

        }

        Collections.sort(listDev, new Comparator<Object>() { //按时间排序
            @Override
            public int compare(Object o1, Object o2) {
                long o1time = 0, o2time = 0;

                if (o1 instanceof ShareModle) {
                    o1time = ((ShareModle) o1).getGen_date();
                }
                if (o2 instanceof ShareModle) {
                    o2time = ((ShareModle) o2).getGen_date();
                }


                if (o1 instanceof HomeInvitation) {
                    o1time = ((HomeInvitation) o1).getCreate_time().getTime();
                }
                if (o2 instanceof HomeInvitation) {
                    o2time = ((HomeInvitation) o2).getCreate_time().getTime();
                }

                return o1time > o2time ? -1 : (o1time < o2time ? 1 : 0);
            }
        });

        return listDev;
    }

    public static void removeScene(String sceneId) {
        shareModleMap.remove(sceneId);
    }

    private void upDateList() {
        HttpManage.getInstance().getlistSharedevice(this, new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().i("error:" + SmartHomeUtils.showHttpCode(error.getCode()));
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess(int code, String response) {
                BaseApplication.getLogger().json(response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject mJSON = jsonArray.getJSONObject(i);
                        ShareModle mshareModle = Convert.fromJson(mJSON.toString(), ShareModle.class);
                        addMessaging(mshareModle);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(1);
            }
        });
        HttpManage.getInstance().getUserInviteeHomeList(this, "" + BaseApplication.getMyApplication().getUserInfo().getId(), getInvitedHomeListCallback);
        HttpManage.getInstance().getUserInviterHomeList(this, "" + BaseApplication.getMyApplication().getUserInfo().getId(), getSendInvitationHomeListCallback);
    }

    public void addMessaging(HomeInvitation mHomeInvitation) {
        Object o = shareModleMap.get(mHomeInvitation.getId());
        shareModleMap.put(mHomeInvitation.getId(), mHomeInvitation);
    }

    public void addMessaging(ShareModle mshareModle) {
        Object o = shareModleMap.get(mshareModle.getInvite_code());
        shareModleMap.put(mshareModle.getInvite_code(), mshareModle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.devicecommon_fragment_device_diary);
        iclNoDate = (RelativeLayout) findViewById(R.id.icl_no_date);
        iclNoDate.setVisibility(View.VISIBLE);
        recyclerDiary = (FamiliarRefreshRecyclerView) findViewById(R.id.recycler_diary);

        setTitle(getResources().getString(R.string.news));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);

        recyclerDiary.setOnRefreshListener(this);
        recyclerDiary.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {


            @Override
            public boolean onItemLongClick(FamiliarRecyclerView parent, final View view, final int position) {


                final Object o = listDev.get(position);
                if (o != null && o instanceof ShareModle) {
                    final ShareModle shareModle = (ShareModle) o;
                    HttpManage.getInstance().deleteSharedevice(MessagingActivity.this, shareModle.getInvite_code(), new HttpManage.ResultCallback<String>() {
                        @Override
                        public void onError(Header[] headers, HttpManage.Error error) {
                        }

                        @Override
                        public void onSuccess(int code, String response) {
                            removeScene(shareModle.getInvite_code());
                            getMessaging();
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                }


                return true;
            }
        });

        mAdapter = new FamiliarEasyAdapter<Object>(this, R.layout.item_frd, listDev) {

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {

                final Object o = listDev.get(position);

                TextView txtName = (TextView) holder.findView(R.id.sencenname);
                TextView modename = (TextView) holder.findView(R.id.device_name);
                TextView textsencen = (TextView) holder.findView(R.id.textsencen);
                RelativeLayout rlFrdName = (RelativeLayout) holder.findView(R.id.heng_layout_name);
                RelativeLayout modepic = (RelativeLayout) holder.findView(R.id.gwlayout);
                final FButton AccButton = (FButton) holder.findView(R.id.primary_button);
                FButton modebutton = (FButton) holder.findView(R.id.Accept);
                FButton refbutton = (FButton) holder.findView(R.id.Refuse);
                TextView stringid = (TextView) holder.findView(R.id.textmessaging);


                AccButton.setShadowEnabled(false);
                modebutton.setShadowEnabled(false);
                refbutton.setShadowEnabled(false);

                modebutton.setButtonColor(mContext.getResources().getColor(R.color.blue));
                refbutton.setButtonColor(mContext.getResources().getColor(R.color.red_text_color));

                modepic.setVisibility(View.GONE);
                rlFrdName.setVisibility(View.GONE);


                View.OnClickListener rejectListener;

                if (o != null && o instanceof ShareModle) {
                    final ShareModle shareModle = (ShareModle) o;
                    String toName = "";
                    if (BaseApplication.getMyApplication().getUserInfo().getId() == shareModle.getFrom_id()) {

                        toName = mContext.getResources().getString(R.string.fromtouser) + shareModle.getTo_name();
                    } else {

                        if (BaseApplication.getMyApplication().getUserInfo().getId() == shareModle.getUser_id()) {
                            toName = shareModle.getFrom_name() + mContext.getResources().getString(R.string.usertofrom);
                        } else {

                            toName = shareModle.getFrom_name() + mContext.getResources().getString(R.string.usertofroms) + shareModle.getTo_name();
                        }
                    }
                    txtName.setText(toName);
                    try {
                        String time = Time.longToString(shareModle.getGen_date(), "yyyy/MM/dd HH:mm");
                        textsencen.setText(time + "        " + mContext.getResources().getString(R.string.deviceid) + ":" + shareModle.getDevice_id());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    if (shareModle.getState() != null && !shareModle.getState().equals("")) {
                        if (shareModle.getState().equals("pending")) {
                            if (BaseApplication.getMyApplication().getUserInfo().getId() == shareModle.getFrom_id()) {

                                //设备已邀请好友，行复显示等待对方确认
                                modebutton.setVisibility(View.GONE);
                                refbutton.setVisibility(View.GONE);
                                stringid.setVisibility(View.VISIBLE);
                                stringid.setText(mContext.getResources().getString(R.string.pending));
                                AccButton.setVisibility(View.VISIBLE);

                                AccButton.setText(mContext.getString(R.string.message_cancel_share));
                            } else {
                                modebutton.setVisibility(View.VISIBLE);
                                refbutton.setVisibility(View.VISIBLE);
                                stringid.setVisibility(View.GONE);
                                AccButton.setVisibility(View.GONE);

                            }
                        } else if (shareModle.getState().equals("accept")) {
                            modebutton.setVisibility(View.GONE);
                            refbutton.setVisibility(View.GONE);
                            stringid.setVisibility(View.VISIBLE);
                            stringid.setText(mContext.getResources().getString(R.string.acceptshare));

                            if (BaseApplication.getMyApplication().getUserInfo().getId() != shareModle.getFrom_id()) {
                                AccButton.setVisibility(View.GONE);
                            } else {
                                AccButton.setVisibility(View.VISIBLE);
                                AccButton.setText(mContext.getString(R.string.message_cancel_share));
                            }
                        } else if (shareModle.getState().equals("deny")) {

                            modebutton.setVisibility(View.GONE);
                            refbutton.setVisibility(View.GONE);
                            stringid.setVisibility(View.VISIBLE);
                            stringid.setText(mContext.getResources().getString(R.string.deny));
                            AccButton.setVisibility(View.GONE);
                        } else if (shareModle.getState().equals("cancel")) {

                            modebutton.setVisibility(View.GONE);
                            refbutton.setVisibility(View.GONE);
                            stringid.setVisibility(View.VISIBLE);
                            stringid.setText(mContext.getResources().getString(R.string.cancelshare));
                            AccButton.setVisibility(View.GONE);
                        } else if (shareModle.getState().equals("overtime") || shareModle.getState().equals("unsubscribed")) {
                            modebutton.setVisibility(View.GONE);
                            refbutton.setVisibility(View.GONE);
                            stringid.setVisibility(View.VISIBLE);
                            stringid.setText(mContext.getResources().getString(R.string.overtime));
                            AccButton.setVisibility(View.GONE);
                        }
                    } else {
                        modebutton.setVisibility(View.GONE);
                        refbutton.setVisibility(View.GONE);
                        stringid.setVisibility(View.VISIBLE);
                        stringid.setText(mContext.getResources().getString(R.string.acceptshare));
                        if (shareModle == null || TextUtils.isEmpty(shareModle.getInvite_code())
                                || BaseApplication.getMyApplication().getUserInfo().getId() != shareModle.getFrom_id()) {
                            AccButton.setVisibility(View.GONE);
                        } else {
                            AccButton.setVisibility(View.VISIBLE);
                            AccButton.setText(mContext.getString(R.string.message_cancel_share));

                        }
                    }

                    if (shareModle == null || TextUtils.isEmpty(shareModle.getInvite_code()) || BaseApplication.getMyApplication().getUserInfo().getId() != shareModle.getFrom_id()
                            || !(TextUtils.isEmpty(shareModle.getState()) || "pending".equals(shareModle.getState()) || "accept".equals(shareModle.getState()))) {
                        AccButton.setOnClickListener(null);
                    } else {
                        AccButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HttpManage.getInstance().cancelShareDevice(BaseApplication.getMyApplication(), shareModle.getInvite_code(), new HttpManage.ResultCallback<String>() {
                                    @Override
                                    public void onError(Header[] headers, HttpManage.Error error) {
                                        if (error != null) {
                                            BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(int code, String response) {
                                        BaseApplication.getLogger().e("response:" + response);
                                        shareModle.setState("cancel");
                                        notifyDataSetChanged();

                                    }
                                });
                            }
                        });
                    }

                    if (shareModle == null) return;
                    modebutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HttpManage.getInstance().acceptShare(MessagingActivity.this, shareModle.getInvite_code(), new HttpManage.ResultCallback<String>() {
                                @Override
                                public void onError(Header[] headers, HttpManage.Error error) {
                                    if (error != null) {
                                        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                                    }
                                }

                                @Override
                                public void onSuccess(int code, String response) {
                                    shareModle.setState("accept");
                                    notifyDataSetChanged();
                                    Getnewdevice(shareModle);
                                }
                            });
                        }
                    });

                    rejectListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HttpManage.getInstance().denyShare(MessagingActivity.this, shareModle.getInvite_code(), new HttpManage.ResultCallback<String>() {
                                @Override
                                public void onError(Header[] headers, HttpManage.Error error) {
                                    if (error != null) {
                                        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                                    }
                                }

                                @Override
                                public void onSuccess(int code, String response) {
                                    shareModle.setState("deny");
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                } else if (o != null && o instanceof HomeInvitation) {
                    final HomeInvitation invitation = (HomeInvitation) o;
                    String str = "";
                    if (BaseApplication.getMyApplication().getUserInfo().getId() ==  invitation.getInvitee()) {

                        str = String.format(mContext.getResources().getString(R.string.home_invitation_user_invite_you_add_home), invitation.getInviter() + "");
                        txtName.setText(str.replace("{home}", invitation.getHome_name()));
                    } else if (BaseApplication.getMyApplication().getUserInfo().getId() == invitation.getInviter()) {

                        str = String.format(mContext.getResources().getString(R.string.home_invitation_invite_user_add_home), invitation.getInvitee_account() + "");
                        txtName.setText(str.replace("{home}", invitation.getHome_name()));
                    }

                    try {
                        String time = Time.longToString(invitation.getCreate_time().getTime(), "yyyy/MM/dd HH:mm");
                        textsencen.setText(time + "        " + mContext.getResources().getString(R.string.home_invitation_home_id) + ":" + invitation.getHome_id());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    if (invitation.getStatus() < 0 || invitation.getStatus() > 4) {
                        modebutton.setVisibility(View.GONE);
                        refbutton.setVisibility(View.GONE);
                        stringid.setVisibility(View.VISIBLE);
                        stringid.setText(mContext.getResources().getString(R.string.acceptshare));
                        if (BaseApplication.getMyApplication().getUserInfo().getId() != invitation.getInviter()) {
                            AccButton.setVisibility(View.GONE);
                        } else {
                            AccButton.setVisibility(View.VISIBLE);
                            AccButton.setText(mContext.getString(R.string.message_cancel_home_invitation));
                        }
                    } else if (invitation.getStatus() == InvitationState.invitation_state_wait_accept.getState()) {
                        if (BaseApplication.getMyApplication().getUserInfo().getId() == invitation.getInviter()) {

                            //设备已邀请好友，行复显示等待对方确认
                            modebutton.setVisibility(View.GONE);
                            refbutton.setVisibility(View.GONE);
                            stringid.setVisibility(View.VISIBLE);
                            stringid.setText(mContext.getResources().getString(R.string.pending));
                            AccButton.setVisibility(View.VISIBLE);

                            AccButton.setText(mContext.getString(R.string.message_cancel_home_invitation));
                        } else {
                            if (BaseApplication.getMyApplication().getUserInfo().getId() == invitation.getInvitee()) {
                                modebutton.setVisibility(View.VISIBLE);
                                refbutton.setVisibility(View.VISIBLE);

                            } else {
                                modebutton.setVisibility(View.VISIBLE);
                                refbutton.setVisibility(View.VISIBLE);

                            }
                            stringid.setVisibility(View.GONE);
                            AccButton.setVisibility(View.GONE);
                        }
                    } else if (invitation.getStatus() == InvitationState.invitation_state_accepted.getState()) {
                        modebutton.setVisibility(View.GONE);
                        refbutton.setVisibility(View.GONE);
                        stringid.setVisibility(View.VISIBLE);
                        stringid.setText(mContext.getResources().getString(R.string.acceptshare));
                        AccButton.setVisibility(View.GONE);
                    } else if (invitation.getStatus() == InvitationState.invitation_state_refused.getState()) {
                        modebutton.setVisibility(View.GONE);
                        refbutton.setVisibility(View.GONE);
                        stringid.setVisibility(View.VISIBLE);
                        stringid.setText(mContext.getResources().getString(R.string.deny));
                        AccButton.setVisibility(View.GONE);
                    } else if (invitation.getStatus() == InvitationState.invitation_state_canceled.getState()) {
                        modebutton.setVisibility(View.GONE);
                        refbutton.setVisibility(View.GONE);
                        stringid.setVisibility(View.VISIBLE);
                        stringid.setText(mContext.getResources().getString(R.string.cancelshare));
                        AccButton.setVisibility(View.GONE);
                    } else if (invitation.getStatus() == InvitationState.invitation_state_invalid.getState()) {
                        modebutton.setVisibility(View.GONE);
                        refbutton.setVisibility(View.GONE);
                        stringid.setVisibility(View.VISIBLE);
                        stringid.setText(mContext.getResources().getString(R.string.overtime));
                        AccButton.setVisibility(View.GONE);
                    }

                    if (BaseApplication.getMyApplication().getUserInfo().getId() != invitation.getInviter() || invitation.getStatus() != InvitationState.invitation_state_wait_accept.getState()) {
                        AccButton.setOnClickListener(null);
                    } else {
                        AccButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HttpManage.getInstance().cancelHomeInvite(BaseApplication.getMyApplication(), invitation.getId(), invitation.getHome_id(), new HttpManage.ResultCallback<String>() {
                                    @Override
                                    public void onError(Header[] headers, HttpManage.Error error) {
                                        if (error != null) {
                                            BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                                        } else {
                                            BaseApplication.getLogger().e("撤销邀请失败");
                                        }
                                    }

                                    @Override
                                    public void onSuccess(int code, String response) {
                                        BaseApplication.getLogger().e(response);
                                        invitation.setStatus(InvitationState.invitation_state_canceled.getState());
                                        notifyDataSetChanged();

                                    }
                                });
                            }
                        });
                    }

                    if (invitation == null) return;
                    modebutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HttpManage.getInstance().userAcceptHome(MessagingActivity.this, invitation.getId(), invitation.getHome_id(), new HttpManage.ResultCallback<String>() {
                                @Override
                                public void onError(Header[] headers, HttpManage.Error error) {
                                    if (error != null) {
                                        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                                    }
                                }

                                @Override
                                public void onSuccess(int code, String response) {
                                    BaseApplication.getLogger().e(response);
                                    invitation.setStatus(InvitationState.invitation_state_accepted.getState());
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });

                    rejectListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HttpManage.getInstance().userDenyHome(MessagingActivity.this, invitation.getId(), "", invitation.getHome_id(), new HttpManage.ResultCallback<String>() {
                                @Override
                                public void onError(Header[] headers, HttpManage.Error error) {
                                    if (error != null) {
                                        BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                                    }
                                }

                                @Override
                                public void onSuccess(int code, String response) {
                                    BaseApplication.getLogger().e(response);
                                    invitation.setStatus(InvitationState.invitation_state_refused.getState());
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                } else {
                    return;
                }


                refbutton.setOnClickListener(rejectListener);
            }
        };
        recyclerDiary.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        //启动下拉刷新子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    mHandler.sendEmptyMessage(MSG_REFRESH_MESSAGE);

                    Thread.sleep(2000);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerDiary.setRefreshing(false);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showHUDProgress();
        upDateList();
    }


    private HttpManage.ResultCallback<String> getInvitedHomeListCallback = new HttpManage.ResultCallback<String>() {


        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            if (error != null) {
                BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
            }
        }

        @Override
        public void onSuccess(int code, String response) {
            BaseApplication.getLogger().e(response);
            try {
                JSONObject json = new JSONObject(response);
                if (json.has("list")) {
                    JSONArray array = json.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        HomeInvitation model = UsefullUtill.getModelFromJSONStr(array.getString(i), HomeInvitation.class);
                        model.setEnd_time(Time.dateToZhDate(model.getEnd_time()));
                        model.setCreate_time(Time.dateToZhDate(model.getCreate_time()));
                        addMessaging(model);
                    }
                }
            } catch (JSONException e) {
                BaseApplication.getLogger().e(e);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
            mHandler.sendEmptyMessage(1);
        }
    };

    private HttpManage.ResultCallback<String> getSendInvitationHomeListCallback = new HttpManage.ResultCallback<String>() {

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            if (error != null) {
                BaseApplication.getLogger().e("code:" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
            }
        }

        @Override
        public void onSuccess(int code, String response) {
            BaseApplication.getLogger().e(response);
            try {
                JSONObject json = new JSONObject(response);
                if (json.has("list")) {
                    JSONArray array = json.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        HomeInvitation model = UsefullUtill.getModelFromJSONStr(array.getString(i), HomeInvitation.class);
                        model.setEnd_time(Time.dateToZhDate(model.getEnd_time()));
                        model.setCreate_time(Time.dateToZhDate(model.getCreate_time()));
                        addMessaging(model);
                    }
                }
            } catch (JSONException e) {
                BaseApplication.getLogger().e(e);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
            mHandler.sendEmptyMessage(1);
        }
    };

}
