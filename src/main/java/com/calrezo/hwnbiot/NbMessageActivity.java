/*
 * Shows a paged list of alarm messages for one device, which it looks up by MAC from the launching
 * intent's extras. onCreate resolves the device and binds the views, then sets up the title bar
 * and the list adapter and sends the first request. Every fetch goes through initData, whose
 * success callback merges the rows into diaryList and posts MESSAGE_GET_ALARM to the handler. The
 * handler then refreshes the adapter, ends the pull-refresh or load-more indicator and shows or
 * hides the empty-state view. isPullRefresh and offset are set by the refresh and load-more
 * triggers and read by the callback.
 */
package com.calrezo.hwnbiot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.modle.HmAlarmList;
import com.calrezo.hwnbiot.modle.HmGetAlarm;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;
import com.calrezo.widget.segmentcontrol.SegmentControl;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NbMessageActivity extends GwBaseActivity implements NbMoreActivity.OnDeviceDeleteListener, FamiliarRefreshRecyclerView.OnPullRefreshListener, FamiliarRefreshRecyclerView.OnLoadMoreListener {

    private View viewtopline;
    private FrameLayout titlebar;
    private ImageView titlebarshare;
    private ImageView titlebarredpoint;
    private ImageView titlebarmore;
    private SegmentControl titlebartitle;
    private TextView titlebartitletext;
    private ImageView titlebarreturn;
    private RelativeLayout iclNoNewe;


    private HmDeviceBase hmDeviceBase;//设备基类


    /**
     * Message code the request callback posts to mHandler so the list is updated through the
     * handler.
     */
    private static final int MESSAGE_GET_ALARM = 0x442;
    private FamiliarRefreshRecyclerView recyclerdiary;
    private List<HmAlarmList.ListBean> diaryList;
    private FamiliarEasyAdapter<HmAlarmList.ListBean> mAdapter;
    /**
     * Set by onPullRefresh or onLoadMore before each request; it decides how the callback merges
     * rows and which completion call the handler makes.
     */
    private boolean isPullRefresh = false;
    private int limit = 50;
    /**
     * Row index the next request starts from; both triggers overwrite it before requesting, and a
     * non-empty response adds 50 to it.
     */
    private int offset = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_GET_ALARM) {
                mAdapter.notifyDataSetChanged();
                if (isPullRefresh) {
                    // Exceptions from the completion calls are ignored so the empty-state check
                    // below still runs.
                    try {
                        recyclerdiary.pullRefreshComplete();
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        recyclerdiary.loadMoreComplete();
                    } catch (Exception e) {
                    }
                }
                if (SmartHomeUtils.isEmptyList(diaryList)) {
                    iclNoNewe.setVisibility(View.VISIBLE);
                } else {
                    iclNoNewe.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hwnbiot_activity_message);
        // Order matters: initDeviceData sets hmDeviceBase and initView finds the views, and
        // initEven reads both. An exception is logged and skips the remaining steps.
        try {
            initDeviceData();
            initView();
            initEven();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }


    @Override
    public void deviceData(String dataJson) {


    }

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_more) {
            Bundle args = new Bundle();
            args.putBoolean("isdevice", true);
            // Uses the same extra keys that initDeviceData reads, so the next screen can look up
            // the same device.
            args.putString("device-mac", hmDeviceBase.getMac());
            args.putBoolean("is-sub", false);
            openActivity(NbMoreActivity.class, args);
            // The listener is set through a static setter; when the device is deleted there,
            // onDeviceDelete closes this screen too.
            NbMoreActivity.setOnDeviceDeleteListener(this);
        } else if (id == R.id.title_bar_return) {
            finish();
        }
    }

    @Override
    public void onDeviceDelete() {
        finish();
    }

    private void initEven() {
        titlebartitle.setVisibility(View.GONE);
        titlebartitletext.setVisibility(View.VISIBLE);
        titlebartitletext.setText(hmDeviceBase == null ? "" : hmDeviceBase.getName());
        titlebarreturn.setOnClickListener(this);
        titlebarmore.setVisibility(View.VISIBLE);
        titlebarshare.setVisibility(View.GONE);
        titlebarmore.setOnClickListener(this);
        if (hmDeviceBase != null) {
            // getProductId() + "" turns the id into a string whatever its numeric type; for these
            // three ids the more button stays hidden.
            if ("10018".equals(hmDeviceBase.getProductId() + "") || "10015".equals(hmDeviceBase.getProductId() + "") || "10024".equals(hmDeviceBase.getProductId() + "")) {
                titlebarmore.setVisibility(View.GONE);
            }
        }
        diaryList = new ArrayList<>();
        // The adapter holds the same diaryList instance that the request callback changes, so
        // notifyDataSetChanged shows the merged rows.
        mAdapter = new FamiliarEasyAdapter<HmAlarmList.ListBean>(this, R.layout.devicecommon_item_diary, diaryList) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                HmAlarmList.ListBean listBean = diaryList.get(position);
                NbMessageActivity.ViewHolder viewHolder = new NbMessageActivity.ViewHolder(holder);
                // The first ten characters of createTime are the day key, so createTime must have
                // at least eleven characters. For example, the row at position 3 shows its header
                // only if its key differs from the row at position 2, so rows with the same key
                // sit under one header.
                String s = listBean.getCreateTime().substring(0, 10);
                if (position == 0) {
                    viewHolder.rlTitle.setVisibility(View.VISIBLE);
                } else {
                    String s1 = diaryList.get(position - 1).getCreateTime().substring(0, 10);
                    if (s.equals(s1)) {
                        viewHolder.rlTitle.setVisibility(View.GONE);
                    } else {
                        viewHolder.rlTitle.setVisibility(View.VISIBLE);
                    }
                }
                // The icon comes from the device's product id and not from the alarm row, so every
                // row shows the same image.
                SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), viewHolder.imageSs, SmartHomeUtils.getNbPidToType(hmDeviceBase.getProductId()));
                viewHolder.tvDatePTime.setText(SmartHomeUtils.getWeek(BaseApplication.getMyApplication(), listBean.getCreateTime().substring(0, 10)));
                viewHolder.tvDateYm.setText(listBean.getCreateTime().substring(0, 10));
                // Takes the text after the character at index 10, which separates the day key from
                // the rest of the timestamp.
                viewHolder.tvDateTimer.setText(listBean.getCreateTime().substring(11, listBean.getCreateTime().length()));
                viewHolder.tvDateSs.setText(listBean.getAlarmContent());
            }
        };
        recyclerdiary.setAdapter(mAdapter);
        recyclerdiary.setLoadMoreView(new CustomLoadMoreView(this));
        recyclerdiary.setColorSchemeColors(0xFFFF5000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00);
        recyclerdiary.setLoadMoreEnabled(true);
        recyclerdiary.setOnPullRefreshListener(this);
        recyclerdiary.setOnLoadMoreListener(this);
        initData();

    }

    /**
     * Builds the request from the current limit and offset, sent as strings, plus the device MAC
     * and product id, with the descending flag set.
     */
    private void initData() {
        HmGetAlarm hmGetAlarm = new HmGetAlarm();
        HmGetAlarm.CustomBean customBean = new HmGetAlarm.CustomBean();
        HmGetAlarm.HelpBean helpBean = new HmGetAlarm.HelpBean();
        helpBean.setLimit(limit + "");
        helpBean.setOffset(offset + "");
        customBean.setMac(hmDeviceBase.getMac());
        customBean.setProductId(hmDeviceBase.getProductId() + "");
        hmGetAlarm.setCustom(customBean);
        hmGetAlarm.setHelp(helpBean);
        hmGetAlarm.setDesc(true);
        HmHttpManage.getInstance().getAlarmList(hmGetAlarm, new Dialogback<HmAlarmList>(NbMessageActivity.this) {
            @Override
            public void onSuccess(Response<HmAlarmList> response) {
                try {
                    // A count of "0" leaves the list unchanged. A null body or count throws, and
                    // the catch turns that into a logged error.
                    if (!response.body().getHelp().getCount().equals("0")) {
                        List<HmAlarmList.ListBean> dataNum = new ArrayList<>();
                        // On refresh, the rows already loaded are saved in dataNum and the list is
                        // cleared. New rows not already in dataNum (checked with ListBean.equals)
                        // go first, then the saved rows follow. Example: loaded [A, B] and
                        // response [C, A] give [C, A, B].
                        if (isPullRefresh) {
                            dataNum.addAll(diaryList);
                            diaryList.clear();
                        }
                        BaseApplication.getLogger().json(Convert.formatJson(response.body()));
                        if (isPullRefresh) {
                            for (int i = 0; i < response.body().getList().size(); i++) {
                                HmAlarmList.ListBean itemBean = response.body().getList().get(i);
                                if (!dataNum.contains(itemBean)) {
                                    diaryList.add(itemBean);
                                }
                            }
                            diaryList.addAll(dataNum);
                        } else {
                            // Load-more appends the page to the end without a duplicate check.
                            diaryList.addAll(response.body().getList());
                        }
                        // Adds a fixed 50 whatever the page size; onLoadMore replaces it with the
                        // list size before the next page.
                        offset = offset + 50;
                    }
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }

                // Posted even when the count was zero or parsing failed, so the refresh or
                // load-more indicator always stops.
                mHandler.sendEmptyMessage(MESSAGE_GET_ALARM);
            }
        });
    }

    /**
     * Only looks up a device when the isdevice extra is true. If the MAC is unknown, it finishes
     * the activity and broadcasts a device sync error.
     */
    private void initDeviceData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isDevice = extras.getBoolean("isdevice", false);//智能设备类型
            if (isDevice) {
                String devicemac = extras.getString("device-mac");//设备的mac
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(devicemac);
                if (null == hmDeviceBase) {
                    finish();
                    BaseApplication.sendDeviceSyncErrBroadcast();
                }
            }
        }
    }

    private void initView() {
        recyclerdiary = (FamiliarRefreshRecyclerView) findViewById(R.id.recycler_diary);
        viewtopline = findViewById(R.id.view_top_line);
        titlebar = (FrameLayout) findViewById(R.id.title_bar);
        titlebarshare = (ImageView) findViewById(R.id.title_bar_share);
        titlebarredpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titlebarmore = (ImageView) findViewById(R.id.title_bar_more);
        titlebartitle = (SegmentControl) findViewById(R.id.title_bar_title);
        titlebartitletext = (TextView) findViewById(R.id.title_bar_title_text);
        titlebarreturn = (ImageView) findViewById(R.id.title_bar_return);
        iclNoNewe = (RelativeLayout) findViewById(R.id.icl_no_newe);
    }

    /**
     * Refresh asks again for the first page of 50; the callback then puts new rows ahead of the
     * rows already shown.
     */
    @Override
    public void onPullRefresh() {
        isPullRefresh = true;
        limit = 50;
        offset = 0;
        initData();
    }

    @Override
    public void onLoadMore() {
        isPullRefresh = false;
        // Starts the next page right after the rows already held, so the page boundary follows
        // what has actually loaded.
        offset = diaryList.size();
        initData();
    }

    /**
     * Finds the item views through the adapter's holder; a new one is made on every bind.
     */
    private static class ViewHolder {
        private RelativeLayout rlTitle;
        private TextView tvDatePTime;
        private TextView tvDateYm;
        private RelativeLayout rlItem;
        private TextView tvDateTimer;
        private ImageView imageSs;
        private TextView tvDateSs;
        private View notRead;

        public ViewHolder(FamiliarEasyAdapter.ViewHolder holder) {
            rlTitle = holder.findView(R.id.rl_title);
            tvDatePTime = holder.findView(R.id.tv_date_pTime);
            tvDateYm = holder.findView(R.id.tv_date_ym);
            rlItem = holder.findView(R.id.rl_item);
            tvDateTimer = holder.findView(R.id.tv_date_timer);
            imageSs = holder.findView(R.id.image_ss);
            tvDateSs = holder.findView(R.id.tv_date_ss);
            notRead = holder.findView(R.id.img_not_read);
        }
    }
}
