/*
 * Shows a device's operation and alarm records as a paged list grouped under date headers.
 * initData asks DiaryManage for one page of records, chosen by limit and offset, and passes this
 * activity as the callback. onFinish marks that page as read and turns each DataDevice into a
 * Diary row with text, time and icon. It appends the rows to diaryList, ends the refresh or
 * load-more animation and redraws the adapter. The flag isPullRefresh, set by the two listener
 * methods, tells onFinish which animation to end.
 */
package com.calrezo.devicecommon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DiaryManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.modle.Diary;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

public class OperationRecordActivity extends GwBaseActivity implements FamiliarRefreshRecyclerView.OnPullRefreshListener, FamiliarRefreshRecyclerView.OnLoadMoreListener, FindMultiCallback {

    /**
     * Page size passed to each query; onLoadMore advances offset by a literal 10, which matches
     * this only while limit stays 10.
     */
    private int limit = 10;
    /**
     * Index of the first record to fetch; it grows by 10 on each load-more and is never reset
     * here.
     */
    private int offset = 0;

    private FamiliarRefreshRecyclerView recyclerDiary;
    private List<Diary> diaryList;
    private FamiliarEasyAdapter<Diary> mAdapter;
    /**
     * Read in onFinish to choose between pullRefreshComplete and loadMoreComplete.
     */
    private boolean isPullRefresh;

    /**
     * Sends the page request asynchronously through DiaryManage; results arrive in onFinish
     * because this activity is the FindMultiCallback.
     */
    private void initData() {
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        // When isSub is set, records are filtered by the Zigbee MAC of subDevice as well as the
        // device id; otherwise they cover the whole device.
        if (isSub) {
            BaseApplication.getLogger().i("加载数据:" + userInfo.getId() + "\n" + device.getDeviceId() + "\n" + subDevice.getZigbeeMac() + "\n" + limit + "\n" + offset);
            DiaryManage.getInstance().getSubDeviceAlarmDiary(userInfo.getId() + "", device.getDeviceId() + "", subDevice.getZigbeeMac(), limit, offset, this);
        } else {
            BaseApplication.getLogger().i("加载数据:" + userInfo.getId() + "\n" + device.getDeviceId() + "\n" + limit + "\n" + offset);
            DiaryManage.getInstance().getDeviceAlarmDiary(userInfo.getId() + "", device.getDeviceId() + "", limit, offset, this);
        }
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void deviceData(String diaryJson) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_fragment_device_diary);

        // The list must exist before initData runs, because onFinish appends to it and the adapter
        // shares the same instance.
        diaryList = new ArrayList<>();
        initData();
        recyclerDiary = (FamiliarRefreshRecyclerView) findViewById(R.id.recycler_diary);
        mAdapter = new FamiliarEasyAdapter<Diary>(this, R.layout.devicecommon_item_diary, diaryList) {
            @Override
            public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                Diary diary = diaryList.get(position);
                OperationRecordActivity.ViewHolder viewHolder = new OperationRecordActivity.ViewHolder(holder);
                // A date header is shown on the first row and wherever getDateYm differs from the
                // previous row. For example, rows with keys A, A, B show headers at positions 0
                // and 2 only.
                if (position == 0) {
                    viewHolder.rlTitle.setVisibility(View.VISIBLE);
                } else if (!diaryList.get(position).getDateYm().equals(diaryList.get(position - 1).getDateYm())) {
                    viewHolder.rlTitle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlTitle.setVisibility(View.GONE);
                }
                // Zero means no local drawable was resolved in onFinish, so the image is loaded
                // from the URL stored instead.
                if (diary.getImageIconSs() == 0) {
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), viewHolder.imageSs, diary.getImgUrlSs());
                } else {
                    viewHolder.imageSs.setImageResource(diary.getImageIconSs());
                }


                viewHolder.tvDatePTime.setText(diary.getDatePTime());
                viewHolder.tvDateYm.setText(diary.getDateYm());
                viewHolder.tvDateTimer.setText(diary.getDateTimer());
                viewHolder.tvDateSs.setText(diary.getDateSs());


            }
        };
        recyclerDiary.setAdapter(mAdapter);
        recyclerDiary.setLoadMoreView(new CustomLoadMoreView(this));
        recyclerDiary.setColorSchemeColors(0xFFFF5000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00);
        recyclerDiary.setLoadMoreEnabled(true);
        recyclerDiary.setOnPullRefreshListener(this);
        recyclerDiary.setOnLoadMoreListener(this);
    }


    @Override
    public <T> void onFinish(List<T> list) {
        BaseApplication.getLogger().i("加载完成");
        // Non-empty pages are reported as read both remotely through HttpManage and locally
        // through DiaryManage before they are turned into rows.
        if (list != null && list.size() > 0) {
            HttpManage.getInstance().messageRead((List) list);
            DiaryManage.getInstance().setDataDeviceRead((List) list);
        }
        if (!SmartHomeUtils.isEmptyList(list)) {
            // The generic list is double-cast because the callback is untyped; the code relies on
            // the query returning DataDevice items.
            List<DataDevice> deviceList = (List<DataDevice>) (List) list;
            for (DataDevice dataDevice : deviceList) {
                BaseApplication.getLogger().i(dataDevice.getBodyLocKey());
                String value = null;
                Diary diary = new Diary();
                try {
                    // The body key maps to a string resource id; any failure in that lookup leaves
                    // the action text empty instead of aborting the page.
                    value = BaseApplication.getMyApplication().getResources().getString(SmartHomeUtils.getBodyString(dataDevice.getBodyLocKey()));
                } catch (Exception ex) {
                    BaseApplication.getLogger().e(ex);
                    value = "";
                }
                if (!TextUtils.isEmpty(value)) {
                    // Fills the first format placeholder, if the resource has one, with an empty
                    // string so no raw placeholder shows.
                    value = String.format(value, "");
                } else {
                    value = "";
                }

                diary.setDatePTime(dataDevice.getYear() + "-" + dataDevice.getMonth() + "-" + dataDevice.getDay());
                diary.setDateSs(value);
                diary.setDateTimer(dataDevice.getHH() + ":" + dataDevice.getMm());
                // The header key is SmartHomeUtils.getWeek of the date string, so rows are grouped
                // by equal values of that result.
                diary.setDateYm(SmartHomeUtils.getWeek(this, dataDevice.getYear() + "-" +
                        dataDevice.getMonth() + "-" + dataDevice.getDay()));
                diary.setImageIconSs(SmartHomeUtils.getImageDiary(this, isSub ? subDevice.getDeviceType() + "" : device.getDeviceType() + "", dataDevice.getBodyLocKey()));
                // Fallback icon: if no drawable matched, use the device's type and icon number,
                // overridden by the sub-device that matches the device MAC and the record's
                // subMac, and store the resulting URL.
                if (diary.getImageIconSs() == 0 && device != null) {
                    int iconType = device.getDeviceType();
                    int iconNumber = device.getIconNumber();
                    SubDevice subDevice = SubDeviceManage.getInstance().getDevice(device.getDeviceMac(), dataDevice.getSubMac());
                    if (subDevice != null) {
                        iconType = subDevice.getDeviceType();
                        iconNumber = subDevice.getIconNumber();
                    }
                    String url = SmartHomeUtils.typeToIcon(iconType, iconNumber);
                    diary.setImgUrlSs(url);
                }
                diaryList.add(diary);

            }
        } else {
            BaseApplication.getLogger().e("数据为空!!!");
        }
        // Exceptions from the completion calls are swallowed, so the list is still redrawn below.
        if (isPullRefresh) {
            try {
                recyclerDiary.pullRefreshComplete();
            } catch (Exception e) {
            }
        } else {
            try {
                recyclerDiary.loadMoreComplete();
            } catch (Exception e) {
            }

        }
        // Called only after all rows of the page have been appended, so the whole page is redrawn
        // at once.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMore() {
        // The offset moves forward before the query is sent, so the next request asks for the
        // following page.
        offset += 10;
        initData();
        isPullRefresh = false;
    }

    @Override
    public void onPullRefresh() {
        // Only sets the flag that onFinish reads; no query is sent from here.
        isPullRefresh = true;
    }
    /**
     * Caches the row's views, but a new instance is built on every bind, so each bind repeats the
     * findView lookups.
     */
    private static class ViewHolder {
        //日期分组标题栏
        private RelativeLayout rlTitle;
        //日期
        private TextView tvDatePTime;
        //时间：设置为日期与星期数
        private TextView tvDateYm;
        //条目容器
        private RelativeLayout rlItem;
        //操作时间
        private TextView tvDateTimer;
        //操作设备图片
        private ImageView imageSs;
        //操作什么，例如开、关
        private TextView tvDateSs;

        public ViewHolder(FamiliarEasyAdapter.ViewHolder viewHolder) {

            rlTitle = (RelativeLayout) viewHolder.findView(R.id.rl_title);
            tvDatePTime = (TextView) viewHolder.findView(R.id.tv_date_pTime);
            tvDateYm = (TextView) viewHolder.findView(R.id.tv_date_ym);
            rlItem = (RelativeLayout) viewHolder.findView(R.id.rl_item);
            tvDateTimer = (TextView) viewHolder.findView(R.id.tv_date_timer);
            imageSs = (ImageView) viewHolder.findView(R.id.image_ss);
            tvDateSs = (TextView) viewHolder.findView(R.id.tv_date_ss);

        }
    }
}
