/*
 * Shows one device's alarm records as a paged, pull-to-refresh list of entries grouped by day.
 * onCreate resolves the device from the intent extras and wires the adapter and the listeners.
 * Records are read from the LitePal store by device id and user id in runnables handed to
 * SingleThreadUtils, using the oldest shown record as the cursor for older pages and the newest
 * for refreshes. Each result is turned into Diary rows on the UI thread by processData, and then
 * refreshUI ends the spinner and redraws. The isPullRefresh flag is set by the listener callbacks
 * before a task is queued and is read later by processData and refreshUI.
 */
package com.calrezo.protecthousekeeper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.watch.WatchesAlarm;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.modle.Diary;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AlarmDiaryActivity extends BaseActivity implements FamiliarRefreshRecyclerView.OnPullRefreshListener, FamiliarRefreshRecyclerView.OnLoadMoreListener {
    private RelativeLayout iclNoNewe;
    private FamiliarRefreshRecyclerView recyclerDiary;
    private FamiliarEasyAdapter<Diary> mAdapter;
    /**
     * Rows shown by the adapter, kept newest first. The adapter reads this same list, so changes
     * appear on the next notifyDataSetChanged. The last element's create date is the cursor for
     * older pages and the first element's is the cursor for refreshes.
     */
    private List<Diary> diaryList;
    /**
     * Set to true by onPullRefresh and to false by onLoadMore. The load queued in onResume leaves
     * it unchanged, so it keeps its last value, which is false before any callback.
     */
    private boolean isPullRefresh;
    private HmDeviceBase hmDeviceBase;
    /**
     * Rows per older page. Refresh queries take up to 50 instead.
     */
    private static final int LIMIT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.protecthousekeeper_activity_alarm_diary);
        initDeviceData();
        diaryList = new ArrayList<>();
        recyclerDiary = (FamiliarRefreshRecyclerView) findViewById(R.id.recycler_diary);
        iclNoNewe = (RelativeLayout) findViewById(R.id.icl_no_newe);

        mAdapter = new FamiliarEasyAdapter<Diary>(this, R.layout.devicecommon_item_diary, diaryList) {
            @Override
            public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int i) {
                Diary diary = diaryList.get(i);
                AlarmDiaryActivity.ViewHolder vh = new AlarmDiaryActivity.ViewHolder(holder);
                // Show the date header only for the first entry of each day
                if (i == 0) {
                    vh.rlTitle.setVisibility(View.VISIBLE);
                } else if (!diaryList.get(i).getDateYm().equals(diaryList.get(i - 1).getDateYm())) {
                    vh.rlTitle.setVisibility(View.VISIBLE);
                } else {
                    vh.rlTitle.setVisibility(View.GONE);
                }

                // Icon 0 means processData chose no drawable for this alarm type, so the image URL
                // it stored is loaded instead.
                if (diary.getImageIconSs() == 0) {
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), vh.imageSs, diary.getImgUrlSs());
                } else {
                    vh.imageSs.setImageResource(diary.getImageIconSs());
                }
                vh.tvDatePTime.setText(diary.getDatePTime());
                vh.tvDateYm.setText(diary.getDateYm());
                vh.tvDateTimer.setText(diary.getDateTimer());
                vh.tvDateSs.setText(diary.getDateSs());
                // processData marks every row it builds as an alarm, so its rows take the dark red
                // colour.
                if (diary.isAlarm()) {
                    vh.tvDateSs.setTextColor(getResources().getColor(R.color.dark_red));
                } else {
                    vh.tvDateSs.setTextColor(getResources().getColor(R.color.alarm_ss));
                }

                if (TextUtils.isEmpty(diary.getDateSsUser())) {
                    vh.tvSsUser.setVisibility(View.GONE);
                } else {
                    vh.tvSsUser.setText(diary.getDateSsUser());
                    vh.tvSsUser.setVisibility(View.VISIBLE);
                }

                vh.notRead.setVisibility(diary.isShowNew() ? View.VISIBLE : View.GONE);
                // Cleared after binding, so a later rebind of the same row hides the marker.
                diary.setShowNew(false);
            }
        };
        recyclerDiary.setColorSchemeColors(getResources().getColor(R.color.fbutton_color_nephritis));
        recyclerDiary.setAdapter(mAdapter);
        recyclerDiary.setLoadMoreView(new CustomLoadMoreView(this));
        recyclerDiary.setLoadMoreEnabled(true);
        recyclerDiary.setOnPullRefreshListener(this);
        recyclerDiary.setOnLoadMoreListener(this);

        if (hmDeviceBase != null) {
            setTitle(hmDeviceBase.getName());
        }
        refreshUI();

    }

    /**
     * When the extras are missing or "isdevice" is false, hmDeviceBase stays null and onCreate
     * sets no title. The query methods read its id.
     */
    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isDevice = bundle.getBoolean("isdevice", false);
            if (isDevice) {
                String macId = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(macId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume with no entries shown queues the first page, with the progress HUD
        // shown until refreshUI dismisses it.
        if (SmartHomeUtils.isEmptyList(diaryList)) {
            showHUDProgress();
            SingleThreadUtils.getIntance().execFrist(new LoadMoreDataRunnable(this));
        }
        // Checked on every resume, so the offline guide can appear again after returning to the
        // screen.
        if (hmDeviceBase != null && !hmDeviceBase.isOnline()) {
            initGuideDeviceOffline();
        }

    }

    /**
     * Returns up to LIMIT records strictly older than the cursor, newest first, for the current
     * device and user. The cursor is a seconds value as text. For example, "1700000000" yields at
     * most 10 rows whose createtime is below it.
     */
    private List<WatchesAlarm> loadMoreData(String currentOldDate) {
        List<WatchesAlarm> datas = DataSupport.where("deviceid=? and userid=? and createtime < ?", hmDeviceBase.getId() + "", BaseApplication.getMyApplication().getUserInfo().getId() + "", currentOldDate)
                .limit(LIMIT).order("createtime desc").find(WatchesAlarm.class);
        return datas;
    }

    /**
     * Runs on the UI thread. It converts each record to a Diary and either appends the rows (when
     * loading more) or puts them in front of the existing rows (on refresh).
     */
    private void processData(List<WatchesAlarm> alarmLists) {
        // On pull refresh, new entries go before the ones already shown
        List<Diary> oldData = new ArrayList<>();
        if (isPullRefresh) {
            oldData.addAll(diaryList);
            diaryList.clear();
        }
        for (WatchesAlarm alarm : alarmLists) {
            Diary diary = new Diary();
            diary.setAlarm(true);
            diary.setCreateDate(alarm.getCreatetime());
            String type = alarm.getType();
            // Types other than "sos" and "tumble" get no text and keep icon 0, so the adapter
            // loads the image URL below instead. A null type counts as such an other type.
            switch (type == null ? "" : type) {
                case "sos":
                    diary.setDateSs(getString(R.string.txt_watch_alarm_sos));
                    diary.setImageIconSs(R.drawable.icon_watch_alarm_sos);
                    break;
                case "tumble":
                    diary.setDateSs(getString(R.string.txt_watch_alarm_tumble));
                    diary.setImageIconSs(R.drawable.icon_watch_alarm_tumble);
                    break;
            }
            // Set for every row, but the adapter uses it only when the icon is still 0.
            diary.setImgUrlSs(SmartHomeUtils.typeToIcon(4000));
            // createtime holds seconds, and appending "000" turns the text into milliseconds. For
            // example, "1700000000" becomes "1700000000000" before it is parsed into a Date.
            Date date = new Date(UsefullUtill.stringToLong(alarm.getCreatetime() + "000"));
            String dateYear = Time.dateToString(date, "yyyy");
            String dateMonth = Time.dateToString(date, "MM");
            String dateDay = Time.dateToString(date, "dd");
            String dateH = Time.dateToString(date, "HH");
            String dateM = Time.dateToString(date, "mm");
            String dateS = Time.dateToString(date, "ss");
            diary.setDateTimer(dateH + ":" + dateM + ":" + dateS);
            // The week label is derived from the same yyyy-MM-dd string that is stored as dateYm
            // below.
            String pTime = SmartHomeUtils.getWeek(BaseApplication.getMyApplication(), dateYear + "-" + dateMonth + "-" + dateDay);
            diary.setDatePTime(pTime);
            diary.setDateYm(dateYear + "-" + dateMonth + "-" + dateDay);
            diaryList.add(diary);
        }
        // The new rows come back newest first and are all newer than the old ones, so putting them
        // ahead of oldData keeps the whole list in descending order.
        if (isPullRefresh) {
            diaryList.addAll(oldData);
        }
    }

    /**
     * Returns up to 50 records strictly newer than the newest shown one, newest first, for the
     * current device and user.
     */
    private List<WatchesAlarm> pullRefreshData(String currentNewDate) {
        List<WatchesAlarm> datas = DataSupport.where("deviceid=? and userid=? and createtime > ?", hmDeviceBase.getId() + "", BaseApplication.getMyApplication().getUserInfo().getId() + "", currentNewDate).
                limit(50).order("createtime desc").find(WatchesAlarm.class);
        return datas;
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
    public void onLoadMore() {
        // Set before queueing, so processData appends the rows and refreshUI calls
        // loadMoreComplete.
        isPullRefresh = false;
        SingleThreadUtils.getIntance().execFrist(new LoadMoreDataRunnable(this));
    }

    /**
     * Reads the next older page off the UI thread. It holds the activity only weakly, so a queued
     * task does not keep the screen alive. Any exception in the background part, including one
     * from a cleared reference, is logged and handed to postRefreshUI so the indicators still
     * stop.
     */
    private static class LoadMoreDataRunnable implements Runnable {
        private WeakReference<AlarmDiaryActivity> alarmDiaryActivity;

        public LoadMoreDataRunnable(AlarmDiaryActivity alarmDiaryActivity) {
            this.alarmDiaryActivity = new WeakReference<AlarmDiaryActivity>(alarmDiaryActivity);
        }

        @Override
        public void run() {
            try {
                // Default cursor is the current time in seconds, so with no rows shown the first
                // page is the newest 10 records.
                String currentOldDate = System.currentTimeMillis() / 1000 + "";
                if (alarmDiaryActivity.get().diaryList.size() > 0) {
                    currentOldDate = alarmDiaryActivity.get().diaryList.get(alarmDiaryActivity.get().diaryList.size() - 1).getCreateDate();
                }
                final List<WatchesAlarm> alarmLists = alarmDiaryActivity.get().loadMoreData(currentOldDate);
                // diaryList is changed on the UI thread, right before the adapter is notified.
                alarmDiaryActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The finally block runs refreshUI even if processData throws, so the
                        // spinner and the refresh indicator always stop. The outer catch logs
                        // failures from either call.
                        try {
                            try {
                                alarmDiaryActivity.get().processData(alarmLists);
                            } finally {
                                alarmDiaryActivity.get().refreshUI();
                            }
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
                postRefreshUI(alarmDiaryActivity);
            }
        }
    }

    @Override
    public void onPullRefresh() {
        isPullRefresh = true;
        // With nothing shown there is no newest row to use as a cursor, so the older-page query
        // starting from now runs instead. Because isPullRefresh is true, processData still puts
        // the rows in front of the empty old list.
        if (SmartHomeUtils.isEmptyList(diaryList)) {
            SingleThreadUtils.getIntance().execFrist(new LoadMoreDataRunnable(this));
        } else {
            // Otherwise only records newer than the first shown row are fetched.
            SingleThreadUtils.getIntance().execFrist(new PullRefreshDataRunnable(this));
        }
    }

    private static class PullRefreshDataRunnable implements Runnable {
        private WeakReference<AlarmDiaryActivity> alarmDiaryActivity;

        public PullRefreshDataRunnable(AlarmDiaryActivity alarmDiaryActivity) {
            this.alarmDiaryActivity = new WeakReference<AlarmDiaryActivity>(alarmDiaryActivity);
        }

        @Override
        public void run() {
            try {
                String currentNewDate = System.currentTimeMillis() / 1000 + "";
                if (alarmDiaryActivity.get().diaryList.size() > 0) {
                    // Index 0 is the newest row, because the list is kept in descending order.
                    currentNewDate = alarmDiaryActivity.get().diaryList.get(0).getCreateDate();
                }
                final List<WatchesAlarm> alarmLists = alarmDiaryActivity.get().pullRefreshData(currentNewDate);
                alarmDiaryActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            try {
                                alarmDiaryActivity.get().processData(alarmLists);
                            } finally {
                                alarmDiaryActivity.get().refreshUI();
                            }
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
                postRefreshUI(alarmDiaryActivity);
            }
        }
    }

    /**
     * Called after a background failure to stop the indicators on the UI thread. It does nothing
     * when the activity has already been collected.
     */
    private static void postRefreshUI(WeakReference<AlarmDiaryActivity> ref) {
        final AlarmDiaryActivity activity = ref.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.refreshUI();
                }
            });
        }
    }

    /**
     * Ends the indicator that matches isPullRefresh and dismisses the HUD. It shows the empty view
     * when diaryList has no rows, then redraws.
     */
    private void refreshUI() {
        dismissHUMProgress();
        try {
            // Errors from the completion calls are ignored, so the empty view and the redraw still
            // happen.
            try {
                if (isPullRefresh) {
                    recyclerDiary.pullRefreshComplete();
                } else {
                    recyclerDiary.loadMoreComplete();
                }
            } catch (Exception e) {
            }
            if (SmartHomeUtils.isEmptyList(diaryList)) {
                iclNoNewe.setVisibility(View.VISIBLE);
            } else {
                iclNoNewe.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Looks up the item views each time a row is bound. The adapter builds a new one on every bind
     * rather than caching it.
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
        private TextView tvSsUser;

        public ViewHolder(FamiliarEasyAdapter.ViewHolder holder) {
            rlTitle = (RelativeLayout) holder.findView(R.id.rl_title);
            tvDatePTime = (TextView) holder.findView(R.id.tv_date_pTime);
            tvDateYm = (TextView) holder.findView(R.id.tv_date_ym);
            rlItem = (RelativeLayout) holder.findView(R.id.rl_item);
            tvDateTimer = (TextView) holder.findView(R.id.tv_date_timer);
            imageSs = (ImageView) holder.findView(R.id.image_ss);
            tvDateSs = (TextView) holder.findView(R.id.tv_date_ss);
            notRead = holder.findView(R.id.img_not_read);
            tvSsUser = (TextView) holder.findView(R.id.tv_date_ss_user);
        }
    }
}
