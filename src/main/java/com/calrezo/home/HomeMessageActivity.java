/*
 * Shows one home's messages in a paged list and lets the user select and delete them.
 * getHomeMessages fetches a page from offset with size limit and stores the parsed messages in
 * homeMessageMap by id. Every network callback posts MSG_REFRESH_UI to mHandler, so perRefreshUI
 * runs there: it rebuilds homeMessageModeList from the map, newest first, and notifies the
 * adapter. The adapter keeps each row's delete check in a HomeMessageMode wrapper. The title
 * button toggles edit mode (showDelBtn), and the delete button asks for confirmation before
 * delMessage removes the checked messages.
 */
package com.calrezo.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.HomeMessage;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeMessageActivity extends BaseActivity implements FamiliarRefreshRecyclerView.OnPullRefreshListener, View.OnClickListener, FamiliarRefreshRecyclerView.OnLoadMoreListener {
    /**
     * What value in Message.what makes mHandler run perRefreshUI.
     */
    private static final int MSG_REFRESH_UI = 100000;
    /**
     * Holds every message received so far, keyed by id, so a message returned again by a later
     * page replaces its entry instead of being duplicated; the displayed list is always rebuilt
     * from this map.
     */
    private ConcurrentHashMap<String, HomeMessage> homeMessageMap = new ConcurrentHashMap<>();
    private RelativeLayout iclNoDate;
    //显示数据
    private List<HomeMessageMode> homeMessageModeList = new ArrayList<HomeMessageMode>();
    private FamiliarEasyAdapter<HomeMessageMode> mAdapter;
    private FamiliarRefreshRecyclerView recyclerDiary;
    private boolean showDelBtn;
    private TextView txtMessageDel;
    private TextView txtTitleRight;
    private String homeId;
    /**
     * Page size; offset counts messages already received, so after two full pages offset is 20 and
     * the next request starts there.
     */
    private int limit = 10;
    private int offset;
    /**
     * Set by onLoadMore while its request is pending, so perRefreshUI knows to close the load-more
     * footer.
     */
    private boolean isLoadMore;
    /**
     * Callbacks post here so that perRefreshUI, which changes views, runs on the Looper of the
     * thread that created the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_UI) {
                perRefreshUI();
            }
        }
    };

    /**
     * Asks the server to delete all of the home's messages; the result is only logged, and neither
     * the map nor the list changes.
     */
    private void delAllHomeMessages(String homeId) {
        HttpManage.getInstance().delAllHomeMessage(BaseApplication.getMyApplication(), homeId, new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e(null != error ?
                        "errCode:" + error.getCode() + "\terrString:" + SmartHomeUtils.showHttpCode(error.getCode())
                        : "error is null");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().d("response:" + response);
            }
        });
    }

    /**
     * list delete
     */
    private void delMessage(List<HomeMessage> list) {
        // Sends one delete request per message and refreshes once, after the last reply. Example:
        // with 3 messages where 2 succeed and 1 fails, the map loses 2 entries, offset drops by 2,
        // and one refresh is posted after the third reply.
        showHUDProgress();
        final List<HomeMessage> homeMessages = new ArrayList<>();
        // The copy tracks requests still pending, independent of the caller's list.
        homeMessages.addAll(list);

        for (int i = 0; i < list.size(); i++) {
            final HomeMessage homeMessage = list.get(i);
            HttpManage.getInstance().delHomeMessage(BaseApplication.getMyApplication(), homeId, homeMessage.getId(), new HttpManage.ResultCallback<String>() {
                @Override
                public void onError(Header[] headers, HttpManage.Error error) {
                    BaseApplication.getLogger().e(null != error ?
                            "errCode:" + error.getCode() + "\terrString:" + SmartHomeUtils.showHttpCode(error.getCode())
                            : "error is null");
                    // A failed delete still counts as answered so the refresh fires; that message
                    // stays in the map and remains on screen.
                    homeMessages.remove(homeMessage);
                    if (homeMessages.size() <= 0) {
                        mHandler.sendEmptyMessage(MSG_REFRESH_UI);
                    }
                }

                @Override
                public void onSuccess(int statusCode, String response) {
                    BaseApplication.getLogger().d("response:" + response);
                    // The server list shrank by one, so the paging position moves back. Example:
                    // offset 20 and 3 successful deletes give 17, and the next page is requested
                    // from 17.
                    offset--;
                    homeMessages.remove(homeMessage);
                    homeMessageMap.remove(homeMessage.getId());
                    if (homeMessages.size() <= 0) {
                        mHandler.sendEmptyMessage(MSG_REFRESH_UI);
                    }
                }
            });
        }
    }

    /**
     * Requests the next page of up to limit messages starting at offset. Success and error both
     * post the refresh, which also dismisses the progress HUD shown here.
     */
    private void getHomeMessages() {
        showHUDProgress();
        HttpManage.getInstance().getHomeMessages(BaseApplication.getMyApplication(), homeId, offset, limit,
                new HttpManage.ResultCallback<String>() {
                    @Override
                    public void onError(Header[] headers, HttpManage.Error error) {
                        BaseApplication.getLogger().e(null != error ?
                                "errCode:" + error.getCode() + "\terrString:" + SmartHomeUtils.showHttpCode(error.getCode())
                                : "error is null");
                        mHandler.sendEmptyMessage(MSG_REFRESH_UI);
                    }

                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseApplication.getLogger().d("response:" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("list")) {
                                JSONArray jsonArray = object.getJSONArray("list");
                                // Offset advances by the number of entries returned, even if some
                                // fail to parse, so it stays aligned with the server's list; an
                                // empty list leaves it unchanged.
                                offset += jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    HomeMessage msg = UsefullUtill.getModelFromJSONStr(jsonArray.getString(i), HomeMessage.class);
                                    if (null != msg) {
                                        homeMessageMap.put(msg.getId(), msg);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A malformed response is only logged; the refresh below still runs,
                            // so the HUD is dismissed.
                            BaseApplication.getLogger().e(e);
                        }

                        mHandler.sendEmptyMessage(MSG_REFRESH_UI);
                    }
                });
    }

    private void initData() {
        // Binds rows from homeMessageModeList, which perRefreshUI replaces on each refresh.
        mAdapter = new FamiliarEasyAdapter<HomeMessageMode>(this, R.layout.item_home_message, homeMessageModeList) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                CheckBox cbxMessageDel = (CheckBox) viewHolder.findView(R.id.cbx_message_del);
                TextView txtTittle = (TextView) viewHolder.findView(R.id.txt_tittle);
                TextView txtContent = (TextView) viewHolder.findView(R.id.txt_content);
                TextView txtTime = (TextView) viewHolder.findView(R.id.txt_time);
                HomeMessageMode hm = homeMessageModeList.get(position);
                if (null != hm) {
                    // The tag is set before setChecked, so the change event that setChecked fires
                    // writes into this row's wrapper, and with the value it already holds, not
                    // into the wrapper of the item a recycled view showed before.
                    cbxMessageDel.setTag(hm);
                    cbxMessageDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (null != compoundButton.getTag() && compoundButton.getTag() instanceof HomeMessageMode) {
                                HomeMessageMode hm = (HomeMessageMode) compoundButton.getTag();
                                hm.delChecked = b;
                            }
                        }
                    });
                    cbxMessageDel.setChecked(hm.delChecked);

                    HomeMessage hmt = hm.homeMessage;
                    if (null != hmt) {
                        // The checkbox appears only in edit mode and only when the current user
                        // created the message or the home. The message creator is compared as a
                        // string, and the home creator as a number.
                        if (showDelBtn && (hmt.getCreator().equals("" + BaseApplication.getMyApplication().getUserInfo().getId()) ||
                                HomeManage.getInstance().getHomeCreator(homeId) == BaseApplication.getMyApplication().getUserInfo().getId()))
                            cbxMessageDel.setVisibility(View.VISIBLE);
                        else
                            cbxMessageDel.setVisibility(View.GONE);

                        txtTittle.setText(hmt.getTitle());
                        String content = hmt.getContent();
                        // Content may be a JSON object with a "content" field; if it is not, the
                        // parse error is logged and the raw string is shown.
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            content = jsonObject.getString("content");
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                        txtContent.setText(content);
                        // The member name is replaced by the user's own nickname when the current
                        // user wrote the message.
                        String name = HomeManage.getInstance().getMemberName(hmt.getCreator());
                        if (hmt.getCreator().equals("" + BaseApplication.getMyApplication().getUserInfo().getId()))
                            name = BaseApplication.getMyApplication().getUserInfo().getNickname();
                        // The UTC creation time is formatted as date and time, followed by two
                        // spaces and the author name.
                        txtTime.setText(Time.dateToString(Time.UTCDateStringDate(hmt.getCreate_time()),
                                "yyyy-MM-dd HH:mm:ss") + "  " + name);
                    }
                }
            }
        };
        recyclerDiary.setAdapter(mAdapter);
        // Tapping a row in edit mode toggles its check, using the same permission test as the
        // checkbox visibility, so rows whose checkbox is hidden cannot be selected.
        recyclerDiary.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                if (showDelBtn && position < homeMessageModeList.size()) {
                    HomeMessageMode hm = homeMessageModeList.get(position);
                    if (null != hm) {
                        HomeMessage homeMessage = hm.homeMessage;
                        if (null != homeMessage && (homeMessage.getCreator().equals("" + BaseApplication.getMyApplication().getUserInfo().getId()) ||
                                HomeManage.getInstance().getHomeCreator(homeId) == BaseApplication.getMyApplication().getUserInfo().getId())) {

                            hm.delChecked = !hm.delChecked;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on mHandler after every fetch or delete batch. It switches between the empty view and
     * the list, then replaces the displayed rows with a sorted copy of the map.
     */
    private void perRefreshUI() {
        if (homeMessageMap.size() > 0) {
            iclNoDate.setVisibility(View.GONE);
            txtTitleRight.setVisibility(View.VISIBLE);
        } else {
            iclNoDate.setVisibility(View.VISIBLE);
            txtTitleRight.setVisibility(View.GONE);
            // With no messages left, edit mode is turned off, the title button is hidden, and load
            // more is re-enabled with a new footer view.
            showDelBtn = false;
            txtTitleRight.setText(showDelBtn ? R.string.cancel : R.string.Edat);
            txtMessageDel.setVisibility(showDelBtn ? View.VISIBLE : View.GONE);
            if (showDelBtn) {
                recyclerDiary.setLoadMoreEnabled(false);
                recyclerDiary.setLoadMoreView(null);
            } else {
                recyclerDiary.setLoadMoreView(new CustomLoadMoreView(this));
                recyclerDiary.setLoadMoreEnabled(true);
            }
        }

        // Sorts newest first. Example: a 10:05 message comes before a 09:30 one. The comparator
        // returns 0 when either time fails to parse or both are equal.
        List<HomeMessage> list = new ArrayList<>();
        list.addAll(homeMessageMap.values());
        Collections.sort(list, new Comparator<HomeMessage>() {
            @Override
            public int compare(HomeMessage o1, HomeMessage o2) {

                Date date1 = Time.UTCDateStringDate(o1.getCreate_time());
                Date date2 = Time.UTCDateStringDate(o2.getCreate_time());

                if (null != date1 && null != date2 && date1.getTime() != date2.getTime()) {
                    return date1.getTime() > date2.getTime() ? -1 : 1;
                }
                return 0;
            }
        });
        // Each message gets a new wrapper, so every delete check is cleared whenever the list
        // refreshes.
        homeMessageModeList.clear();
        for (HomeMessage hm : list) {
            homeMessageModeList.add(new HomeMessageMode(hm));
        }
        // Closes the load-more footer only when this refresh answers an onLoadMore request.
        if (isLoadMore) {
            recyclerDiary.loadMoreComplete();
            isLoadMore = false;
        }
        // Dismisses the HUD shown by getHomeMessages or delMessage.
        dismissHUMProgress();

        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The home id is required; without it the activity finishes before any layout or request
        // is set up.
        homeId = getIntent().getStringExtra("home_id");

        if (null == homeId) {
            BaseApplication.getLogger().e("mHome is null");
            finish();
            return;
        }
        setContentLayout(R.layout.activity_message);

        iclNoDate = (RelativeLayout) findViewById(R.id.icl_no_date);
        iclNoDate.setVisibility(View.VISIBLE);
        recyclerDiary = (FamiliarRefreshRecyclerView) findViewById(R.id.recycler_diary);
        txtMessageDel = (TextView) findViewById(R.id.message_del);
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        txtTitleRight.setOnClickListener(this);
        txtMessageDel.setOnClickListener(this);
        recyclerDiary.setOnPullRefreshListener(this);
        recyclerDiary.setOnLoadMoreListener(this);
        txtTitleRight.setText(showDelBtn ? R.string.cancel : R.string.Edat);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        recyclerDiary.setColorSchemeColors(0xFFFF5000, Color.RED, Color.YELLOW, Color.GREEN);
        // Pull-to-refresh is off and onPullRefresh does nothing, so new pages arrive only through
        // load more.
        recyclerDiary.setPullRefreshEnabled(false);
        recyclerDiary.setLoadMoreView(new CustomLoadMoreView(this));
        recyclerDiary.setLoadMoreEnabled(true);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.news));
        // The adapter is attached before the first fetch, so the first refresh has a list to
        // notify.
        initData();
        getHomeMessages();
    }


    /**
     * Pairs a message with the checked state of its row; perRefreshUI creates new instances on
     * each refresh.
     */
    private static class HomeMessageMode {
        public HomeMessageMode(HomeMessage homeMessage) {
            this.homeMessage = homeMessage;
        }

        public boolean delChecked;
        public HomeMessage homeMessage;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPullRefresh() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == txtTitleRight.getId()) {
            // Toggles edit mode. While editing, load more is disabled and its footer removed, so
            // no page fetch rebuilds the list and clears the checks during selection.
            showDelBtn = !showDelBtn;

            txtTitleRight.setText(showDelBtn ? R.string.cancel : R.string.Edat);
            txtMessageDel.setVisibility(showDelBtn ? View.VISIBLE : View.GONE);
            if (showDelBtn) {
                recyclerDiary.setLoadMoreEnabled(false);
                recyclerDiary.setLoadMoreView(null);
            } else {
                recyclerDiary.setLoadMoreView(new CustomLoadMoreView(this));
                recyclerDiary.setLoadMoreEnabled(true);
            }

            // Rebinds all rows so the checkboxes show or hide for the new mode.
            mAdapter.notifyDataSetChanged();
        } else if (v.getId() == txtMessageDel.getId()) {
            // Collects the checked messages from the current list; if none are checked, a tip is
            // shown and nothing is sent.
            final List<HomeMessage> homeMessagesDel = new ArrayList<>();
            for (int i = 0; i < homeMessageModeList.size(); i++) {
                HomeMessageMode hm = homeMessageModeList.get(i);
                if (null != hm && hm.delChecked) {
                    HomeMessage homeMessage = hm.homeMessage;
                    if (null != homeMessage) {
                        homeMessagesDel.add(homeMessage);
                    }
                }
            }
            if (homeMessagesDel.size() <= 0) {
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.err_no_message_del));
                return;
            }
            final MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
            // The confirmation title shows the number of selected messages, passed to the format
            // string as text.
            builder.setTitle(String.format(BaseApplication.getMyApplication().obtainString(R.string.title_make_sure_del_message), homeMessagesDel.size() + ""));
            builder.setMessage("");
            builder.setPositiveButton(getString(R.string.ok_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Deletion starts only when the user confirms; the cancel button only
                            // closes the dialog.
                            delMessage(homeMessagesDel);
                        }
                    });
            builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                        }
                    });
            builder.create();
            builder.show();
        }

    }

    @Override
    public void onLoadMore() {
        // In edit mode the load-more trigger is closed at once without a request.
        if (showDelBtn) {
            recyclerDiary.loadMoreComplete();
            return;
        }
        // The flag is set before the request so that perRefreshUI closes the footer when the reply
        // arrives.
        isLoadMore = true;
        getHomeMessages();
    }
}
