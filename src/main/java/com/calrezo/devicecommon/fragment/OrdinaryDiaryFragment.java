/*
 * Shows one device's diary records in a pull-to-refresh list that can load further pages.
 * onViewCreated creates the row list and a weakly held callback, starts the first request through
 * initData, and wires the adapter and the refresh and load-more listeners. onPullRefresh and
 * onLoadMore request more records through DiaryManage, keyed on the creation time of the first or
 * the last row. Each finished request reaches onFinish through MyFindMultiCallback, which turns
 * the raw DataDevice records into Diary rows by record type and by the device or sub-device type
 * read from DeviceDiaryActivity's static getters, then posts the merge and view updates to
 * mHandler. Every request Runnable is kept in runnableList so onDestroy can cancel them all after
 * releasing the callback, and results that arrive later are dropped.
 */
package com.calrezo.devicecommon.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DiaryManage;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SceneIcon;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.DeviceDiaryActivity;
import com.calrezo.devicecommon.R;
import com.calrezo.devicecommon.modle.Diary;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

/**
 * Acts as both listeners of recyclerDiary, which onViewCreated registers last. A pull gesture
 * calls onPullRefresh and reaching the end of the list calls onLoadMore. Each gesture ends when
 * onFinish's posted runnable calls pullRefreshComplete or loadMoreComplete.
 */
public class OrdinaryDiaryFragment extends BaseFragment implements FamiliarRefreshRecyclerView.OnPullRefreshListener,
        FamiliarRefreshRecyclerView.OnLoadMoreListener {

    /**
     * Given diaryList at construction, and its onBindViewHolder reads the diaryList field
     * directly. The addAll in onFinish's posted runnable, followed by notifyDataSetChanged, is
     * what makes new rows appear.
     */
    private FamiliarEasyAdapter<Diary> mAdapter;
    /**
     * Rows in display order, null until onViewCreated. onPullRefresh reads the first element's
     * createDate and initData reads the last element's. The order onFinish keeps, with refresh
     * batches in front and all others at the end, therefore decides which record each next request
     * is keyed on. In this class the list itself is changed only by that addAll.
     */
    private List<Diary> diaryList;
    /**
     * Null until onViewCreated finds it. onFinish's posted runnable uses it to end the refresh or
     * load-more animation.
     */
    private FamiliarRefreshRecyclerView recyclerDiary;

    /**
     * The empty-state layout. After every merged batch it is shown when the whole diaryList is
     * empty and hidden otherwise.
     */
    private RelativeLayout iclNoDate;

    /**
     * Decides how the next batch is merged: true prepends it and ends the pull-refresh animation,
     * false appends it and ends load-more. Only onPullRefresh and onLoadMore set it, so the first
     * load from onViewCreated sees the default false and appends.
     */
    private boolean isPullRefresh;

    /**
     * Page size for the first page and for load-more requests. For example, the first load asks
     * with 10, while a pull refresh on a non-empty list passes a fixed 50 instead.
     */
    private int limit = 10;
    /**
     * Advanced by 10 on each load-more and included in initData's debug log.
     */
    private int offset = 0;

    /**
     * Collects the Runnable returned by every DiaryManage request so onDestroy can pass them all
     * to SingleThreadUtils.cancelExec. It grows by one per request and is not trimmed when a
     * request completes.
     */
    private List<Runnable> runnableList = new ArrayList<>();

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment. onFinish posts its read-marking and its list merge here, so
     * the list the adapter reads is changed on that thread.
     */
    private Handler mHandler = new Handler() {

        // Runnables given to post run directly on the looper and never pass through this method,
        // and this class only posts Runnables.
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
        }
    };

    private void GwDiary() {
    }

    private MyFindMultiCallback findMultiCallback;

    /**
     * Picks the icon number used to build a record's image URL. The default is
     * DeviceDiaryActivity's icon number. It is replaced by the stored SubDevice's own number when
     * one exists for the activity's device MAC and the record's sub MAC. A null record returns the
     * default without a lookup.
     */
    private int getIconNumber(DataDevice dataDevice) {
        int iconNumber = DeviceDiaryActivity.getDeviceIconNumber();
        if (dataDevice == null) {
            return iconNumber;
        }
        // The lookup is keyed on both the device MAC from DeviceDiaryActivity and the record's sub
        // MAC. A miss keeps the default, so records of sub-devices the store does not know still
        // get an icon.
        SubDevice device = SubDeviceManage.getInstance().getDevice(DeviceDiaryActivity.getDeviceMac(), dataDevice.getSubMac());
        if (device != null) {
            iconNumber = device.getIconNumber();
        }
        return iconNumber;
    }

    /**
     * Starts one page request and returns at once; the results arrive later in onFinish through
     * findMultiCallback. Two things choose the call: whether DeviceDiaryActivity shows a
     * sub-device, and its mode (empty, Scene or anything else). When diaryList has rows, the last
     * row's createDate is sent: in place of the 0 for sub-devices, and as an extra argument after
     * 0 otherwise. So a load-more on an empty list sends the same request as the first page.
     */
    private void initData() {

        // getUserInfo must return a non-null value here, because every branch reads its id without
        // a check. The id and the cloud device id are turned into text by prefixing an empty
        // string.
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        // Sub-device requests go through getSubDeviceOrdinaryDiary with the ZigBee MAC. The other
        // requests go through getDeviceOrdinaryDiary with the device MAC.
        if (DeviceDiaryActivity.isSub()) {
            BaseApplication.getLogger().d("加载数据:" + userInfo.getId() + "\n" + DeviceDiaryActivity.getCloudDeviceId() + "\n" + DeviceDiaryActivity.getZigbeeMac() + "\n" + limit + "\n" + offset);
            // The last row is the key because onFinish appends load-more batches at the end. With
            // rows [C, B] shown, B's createDate is sent.
            if (diaryList.size() > 0) {
                Runnable runnable = DiaryManage.getInstance()
                        .getSubDeviceOrdinaryDiary(
                                "" + userInfo.getId()
                                , "" + DeviceDiaryActivity.getCloudDeviceId()
                                , DeviceDiaryActivity.getZigbeeMac()
                                , limit
                                , diaryList.get(diaryList.size() - 1).getCreateDate()
                                , findMultiCallback);
                // Kept so onDestroy can cancel it if the fragment is destroyed before the request
                // finishes.
                runnableList.add(runnable);
            } else {
                // With an empty list this is the same request the first load from onViewCreated
                // makes for a sub-device.
                Runnable runnable = DiaryManage.getInstance()
                        .getSubDeviceOrdinaryDiary(
                                "" + userInfo.getId()
                                , "" + DeviceDiaryActivity.getCloudDeviceId()
                                , DeviceDiaryActivity.getZigbeeMac()
                                , limit
                                , 0
                                , findMultiCallback);
                runnableList.add(runnable);
            }

        } else {
            BaseApplication.getLogger().d("加载数据:" + userInfo.getId() + "\n" + DeviceDiaryActivity.getCloudDeviceId() + "\n" + limit + "\n" + offset);
            // An empty mode selects the plain device request. getMode() is compared with "Scene"
            // only in the else branch, after this emptiness check.
            if (SmartHomeUtils.isEmptyString(DeviceDiaryActivity.getMode())) {
                // 用户信息
                BaseApplication.getLogger().d("userID:" + userInfo.getId() + "\tdeviceId:" + DeviceDiaryActivity.getCloudDeviceId() + "\tsubMac:" + DeviceDiaryActivity.getDeviceMac());

                // Same paging rule as the sub-device branch: when rows exist, the last row's
                // createDate follows limit and 0.
                if (diaryList.size() > 0) {
                    Runnable runnable = DiaryManage.getInstance().getDeviceOrdinaryDiary(
                            "" + userInfo.getId(),
                            "" + DeviceDiaryActivity.getCloudDeviceId(),
                            DeviceDiaryActivity.getDeviceMac(),
                            limit,
                            0,
                            diaryList.get(diaryList.size() - 1).getCreateDate(),
                            findMultiCallback);
                    runnableList.add(runnable);
                } else {
                    Runnable runnable = DiaryManage.getInstance().getDeviceOrdinaryDiary(
                            "" + userInfo.getId(),
                            "" + DeviceDiaryActivity.getCloudDeviceId(),
                            DeviceDiaryActivity.getDeviceMac(),
                            limit,
                            0,
                            findMultiCallback);
                    runnableList.add(runnable);
                }

            } else {

                // Scene mode differs only by the extra argument 2 placed before limit; the paging
                // rule matches the other branches.
                if (DeviceDiaryActivity.getMode().equals("Scene")) {
                    if (diaryList.size() > 0) {
                        Runnable runnable = DiaryManage.getInstance().getDeviceOrdinaryDiary(
                                "" + userInfo.getId(),
                                "" + DeviceDiaryActivity.getCloudDeviceId(),
                                DeviceDiaryActivity.getDeviceMac(),
                                2,
                                limit,
                                0,
                                diaryList.get(diaryList.size() - 1).getCreateDate(),
                                findMultiCallback
                        );
                        runnableList.add(runnable);
                    } else {
                        Runnable runnable = DiaryManage.getInstance().getDeviceOrdinaryDiary(
                                "" + userInfo.getId(),
                                "" + DeviceDiaryActivity.getCloudDeviceId(),
                                DeviceDiaryActivity.getDeviceMac(),
                                2,
                                limit,
                                0,
                                findMultiCallback
                        );
                        runnableList.add(runnable);
                    }

                } else {
                    // Any other non-empty mode sends exactly the requests of the empty-mode
                    // branch.
                    if (diaryList.size() > 0) {
                        Runnable runnable = DiaryManage.getInstance().getDeviceOrdinaryDiary(
                                "" + userInfo.getId(),
                                "" + DeviceDiaryActivity.getCloudDeviceId(),
                                DeviceDiaryActivity.getDeviceMac(),
                                limit,
                                0,
                                diaryList.get(diaryList.size() - 1).getCreateDate(),
                                findMultiCallback);
                        runnableList.add(runnable);
                    } else {
                        Runnable runnable = DiaryManage.getInstance().getDeviceOrdinaryDiary(
                                "" + userInfo.getId(),
                                "" + DeviceDiaryActivity.getCloudDeviceId(),
                                DeviceDiaryActivity.getDeviceMac(),
                                limit,
                                0,
                                findMultiCallback);
                        runnableList.add(runnable);
                    }

                }
            }
        }

    }

    /**
     * Inflating with a null parent means the root's layout_* attributes from the XML are not
     * applied. All setup of the returned view happens in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.devicecommon_fragment_device_diary, null);
    }

    /**
     * Tears down in this order: cut the callback's link to the fragment, cancel the pending
     * requests, then let the base class finish. Releasing first means a request that completes
     * anyway hands its result to a callback whose reference is gone. That result is logged and
     * dropped instead of reaching this fragment.
     */
    @Override
    public void onDestroy() {
        // findMultiCallback is created only in onViewCreated. If the view was never created it is
        // null here, and the resulting NullPointerException is caught and logged so teardown goes
        // on.
        try {
            findMultiCallback.release();

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

        // Passes the whole list, including requests whose results have already arrived.
        SingleThreadUtils.getIntance().cancelExec(runnableList);

        super.onDestroy();
    }

    /**
     * Turns one batch of DataDevice records into Diary rows and merges them into diaryList. On
     * pull refresh the new rows go in front of the existing ones; otherwise they are appended. The
     * list is changed in place, never replaced, because the adapter holds this same instance. The
     * merge and all view work are posted through mHandler.
     */
    public <T> void onFinish(
            final List<T> dataDeviceList) {
        // Runs for every batch, even an empty one, so the progress shown by onViewCreated is
        // hidden as soon as the first result comes back.
        DeviceDiaryActivity.dismissProgress();
        // size() is called before any null check, so a null list throws here. MyFindMultiCallback
        // catches and logs that exception, and nothing from the call is posted or merged.
        BaseApplication.getLogger().i("加载完成 size:" + dataDeviceList.size());

        // The batch is built in newDiaries and merged on mHandler's thread, where the adapter
        // reads the list. Example: shown [C, B], refresh returns [E, D], the list ends as
        // [E, D, C, B]. On load more the batch is simply appended.
        final boolean pullRefresh = isPullRefresh;
        final List<Diary> newDiaries = new ArrayList<>();
        // Only a non-empty batch is marked read. The raw list goes to both HttpManage.messageRead
        // and DiaryManage.setDataDeviceRead, run from mHandler's thread. Each row's new-badge flag
        // is still taken from the record's own isRead value in the loop below.
        if (dataDeviceList != null && dataDeviceList.size() > 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    HttpManage.getInstance().messageRead((List<DataDevice>) dataDeviceList);
                    DiaryManage.getInstance().setDataDeviceRead((List<DataDevice>) dataDeviceList);
                }
            });

        }
        // Reinterprets the generic list as DataDevice through a raw List cast. Every element must
        // be a DataDevice; any other type throws ClassCastException on access. MyFindMultiCallback
        // logs that exception, and the merge below is then never posted for this batch.
        for (DataDevice dataDevice : (List<DataDevice>) (List) dataDeviceList) {
            Diary diary = new Diary();
            // A record not yet read gets the new badge. The adapter shows the badge on the row's
            // first bind and then clears the flag.
            diary.setShowNew(!dataDevice.isRead());
            // The parts are joined as they come, with no padding added here; values 9, 5 and 3
            // give 9:5:3.
            diary.setDateTimer(dataDevice.getHH() + ":" + dataDevice.getMm() + ":" + dataDevice.getSs());
            // Besides being shown, this year-month-day text is what the adapter compares between
            // neighbouring rows to decide where a date header appears.
            diary.setDateYm(dataDevice.getYear() + "-" + dataDevice.getMonth() + "-" + dataDevice.getDay());
            // The weekday label is derived from the same year-month-day text. It is set only when
            // getWeek returns a non-empty string; otherwise the row keeps Diary's own default.
            String week = SmartHomeUtils.getWeek(BaseApplication.getMyApplication(), dataDevice.getYear() +
                    "-"
                    + dataDevice.getMonth() +
                    "-"
                    + dataDevice.getDay());
            if (!SmartHomeUtils.isEmptyString(week)) {
                diary.setDatePTime(week);
            }

            // Every branch below writes the row text into this variable. When no branch sets it,
            // it stays empty, and the record is dropped before being added unless the app is a
            // debug build.
            String dateText = "";
            // The record's time in epoch milliseconds, as text. It is the paging key: initData
            // sends the last row's value and onPullRefresh sends the first row's.
            diary.setCreateDate("" + dataDevice.getDate().getTime());
            BaseApplication.getLogger().i("Create Time:" + dataDevice.getCreateDate() + "MT:" + dataDevice.getMT() + "\tMessID:" + dataDevice.getMessageID() + "\talertValue:" + dataDevice.getAlertValue());
            // Dispatches on the record's MT value. 0 and 1 decode device state fields. 2 describes
            // a scene. 3 shows the LN value with a succeeded or failed note. 7 and 8 show an
            // update version. 9 and 10 use the gateway_Add_sub_device and Delete_device texts. 4,
            // 5 and 6 only join raw fields. Any other value leaves the text empty.
            switch (dataDevice.getMT()) {
                // MT 0 is decoded only for sub-devices. For any other device no text is set, so
                // the record is dropped in release builds.
                case 0:
                    if (DeviceDiaryActivity.isSub()) {
                        int subType = DeviceDiaryActivity.getSubDeviceType();
                        // The sub-device image URL is set first. The adapter uses it only while
                        // the drawable id is 0, so any branch below that sets a drawable takes
                        // precedence.
                        diary.setImgUrlSs(SmartHomeUtils.typeToIcon(subType, getIconNumber(dataDevice)));
                        // OL is checked before everything else. When present it alone decides the
                        // row, 1 meaning online and any other value offline, and the type-specific
                        // fields are not read.
                        int OL = dataDevice.getOL();
                        // Integer.MAX_VALUE marks a field as absent from this record; every field
                        // in this method is compared with it before its value is used.
                        if (OL != Integer.MAX_VALUE) {
                            if (OL == 1) {
                                dateText = BaseApplication.getMyApplication().obtainString(R.string.online);
                                diary.setImageIconSs(R.drawable.diary_device_online);
                            } else {
                                dateText = BaseApplication.getMyApplication().obtainString(R.string.offline);
                                diary.setImageIconSs(R.drawable.diary_device_offline);
                            }
                        } else {
                            // All fields are read up front, though each sub-type uses only a few
                            // of them.
                            int OF = dataDevice.getOF();
                            int OF1 = dataDevice.getOF1();
                            int OF2 = dataDevice.getOF2();
                            int OF3 = dataDevice.getOF3();
                            int RO = dataDevice.getRO();
                            int Sh = dataDevice.getSh();
                            int UO = dataDevice.getUO();
                            int ST = dataDevice.getST();
                            int SH1 = dataDevice.getSh1();
                            int SH2 = dataDevice.getSh2();
                            int SH3 = dataDevice.getSh3();
                            int LE = dataDevice.getLE();
                            int CR = dataDevice.getCR();
                            int CG = dataDevice.getCG();
                            int CB = dataDevice.getCB();
                            // Decoding depends on the sub-device type from DeviceDiaryActivity,
                            // not on anything in the record, so every record in one list is read
                            // as the same type.
                            switch (subType) {
                                // Types 1, 12 and 32 share the light handling. OF, LE, CR and Sh
                                // are tried in that order, and the first one present alone sets
                                // the text. With none present, the text stays empty.
                                case 1:
                                case 12:
                                case 32:
                                    if (OF != Integer.MAX_VALUE) {
                                        if (OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.rgb_on);
                                            diary.setImageIconSs(R.drawable.diary_light_on);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.rgb_off);
                                            diary.setImageIconSs(R.drawable.diary_light_off);
                                        }
                                    } else if (LE != Integer.MAX_VALUE) {
                                        // LE is scaled from 0..255 to a whole percent by integer
                                        // division. LE 128 gives 12800 / 255 = 50, so the row
                                        // reads the rgb_lighting text followed by 50%.
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.rgb_lighting) + (LE * 100 / 255) + "%";
                                        diary.setImageIconSs(R.drawable.diary_light_open);
                                    } else if (CR != Integer.MAX_VALUE) {
                                        // Only CR is tested for presence. CR, CG and CB are each
                                        // divided by 256, which keeps the high byte of a 16-bit
                                        // value. Example: CR 65280, CG 32768 and CB 2560 give 255,
                                        // 128 and 10.
                                        int colorR = CR / 256;
                                        int colorG = CG / 256;
                                        int colorB = CB / 256;
                                        BaseApplication.getLogger().e("colorR:" + colorR + "\tcolorG:" + colorG + "\tcolorB:" + colorB);
                                        // Each quotient becomes two hex digits by prefixing 0
                                        // whenever Integer.toHexString returns something other
                                        // than two characters. 255 gives ff, 128 gives 80 and 10
                                        // gives 0a, so the example above yields #ff800a. This
                                        // holds for quotients from 0 to 255.
                                        String color = "#" + (((Integer.toHexString(colorR).length() == 2)) ? Integer.toHexString(colorR) : "0" + Integer.toHexString(colorR))
                                                + (((Integer.toHexString(colorG).length() == 2)) ? Integer.toHexString(colorG) : "0" + Integer.toHexString(colorG))
                                                + (((Integer.toHexString(colorB).length() == 2)) ? Integer.toHexString(colorB) : "0" + Integer.toHexString(colorB));

                                        // Stored on the row so the adapter paints the row text in
                                        // this color through Color.parseColor.
                                        diary.setColor(color);
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.rgb_color) + color;
                                        diary.setImageIconSs(R.drawable.diary_light_open);
                                    } else if (Sh != Integer.MAX_VALUE) {
                                        diary.setImageIconSs(R.drawable.diary_time);
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                    }
                                    break;

                                // Type 2 formats the onoff strings with an empty name. Only OF1
                                // and the timer SH1 are decoded.
                                case 2:
                                    if (OF1 != Integer.MAX_VALUE) {
                                        if (OF1 == 1) {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), "");
                                            diary.setImageIconSs(R.drawable.diary_light_on);
                                        } else {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), "");
                                            diary.setImageIconSs(R.drawable.diary_light_off);
                                        }
                                    } else if (SH1 != Integer.MAX_VALUE) {
                                        diary.setImageIconSs(R.drawable.diary_time);
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                    }
                                    break;

                                // The sub-device name holds the per-switch names separated by the
                                // literal sequence &^$, escaped because split takes a regex.
                                // Example: "Hall&^$Porch" gives [Hall, Porch]. The first name is
                                // read without a length check.
                                case 3: {
                                    String[] switchNames = DeviceDiaryActivity.getSubDeviceName().split("\\&\\^\\$");
                                    if (OF1 != Integer.MAX_VALUE) {
                                        if (OF1 == 1) {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), switchNames[0]);
                                            diary.setImageIconSs(R.drawable.diary_light_on);
                                        } else {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), switchNames[0]);
                                            diary.setImageIconSs(R.drawable.diary_light_off);
                                        }
                                    } else if (OF2 != Integer.MAX_VALUE) {
                                        // A missing second name falls back to the second_switch
                                        // string. split drops trailing empty strings, so "Hall&^$"
                                        // yields only [Hall] and also takes the fallback.
                                        String name = switchNames.length > 1 ? switchNames[1] : BaseApplication.getMyApplication().obtainString(R.string.second_switch);
                                        if (OF2 == 1) {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), name);
                                            diary.setImageIconSs(R.drawable.diary_light_on);
                                        } else {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), name);
                                            diary.setImageIconSs(R.drawable.diary_light_off);
                                        }
                                    } else if (SH1 != Integer.MAX_VALUE || SH2 != Integer.MAX_VALUE) {
                                        diary.setImageIconSs(R.drawable.diary_time);
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                    }
                                    break;
                                }

                                // Type 4 adds a third switch to the type 3 logic. OF1, OF2 and OF3
                                // are tried in order, then any of the three timers SH1 to SH3.
                                case 4: {
                                    String[] switchNames = DeviceDiaryActivity.getSubDeviceName().split("\\&\\^\\$");
                                    if (OF1 != Integer.MAX_VALUE) {
                                        if (OF1 == 1) {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), switchNames[0]);
                                            diary.setImageIconSs(R.drawable.diary_light_on);
                                        } else {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), switchNames[0]);
                                            diary.setImageIconSs(R.drawable.diary_light_off);
                                        }
                                    } else if (OF2 != Integer.MAX_VALUE) {
                                        String name = switchNames.length > 1 ? switchNames[1] : BaseApplication.getMyApplication().obtainString(R.string.second_switch);
                                        if (OF2 == 1) {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), name);
                                            diary.setImageIconSs(R.drawable.diary_light_on);
                                        } else {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), name);
                                            diary.setImageIconSs(R.drawable.diary_light_off);
                                        }
                                    } else if (OF3 != Integer.MAX_VALUE) {
                                        // The third name falls back to third_switch when the split
                                        // gives fewer than three parts.
                                        String name = switchNames.length > 2 ? switchNames[2] : BaseApplication.getMyApplication().obtainString(R.string.third_switch);
                                        if (OF3 == 1) {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), name);
                                            diary.setImageIconSs(R.drawable.diary_light_on);
                                        } else {
                                            dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), name);
                                            diary.setImageIconSs(R.drawable.diary_light_off);
                                        }
                                    } else if (SH1 != Integer.MAX_VALUE || SH2 != Integer.MAX_VALUE || SH3 != Integer.MAX_VALUE) {
                                        diary.setImageIconSs(R.drawable.diary_time);
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                    }
                                    break;
                                }

                                // Type 28 shows the raw ST number as the text. The drawable id is
                                // reset to 0 so the adapter loads the image URL instead.
                                case 28:
                                    if (ST != Integer.MAX_VALUE) {
                                        dateText = "" + ST;
                                        diary.setImageIconSs(0);
                                        diary.setImgUrlSs(SmartHomeUtils.typeToIcon(28, getIconNumber(dataDevice)));
                                    }
                                    break;

                                // Types 68 and 71 report RO as power on or off. When RO is absent,
                                // the AlertValue is logged and only a present Sh produces a timer
                                // row.
                                case 68:
                                case 71:
                                    if (RO != Integer.MAX_VALUE) {
                                        if (RO == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
                                            diary.setImageIconSs(R.drawable.diary_plug_on);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
                                            diary.setImageIconSs(R.drawable.diary_plug_off);
                                        }
                                    } else {
                                        BaseApplication.getLogger().e("AlertValue:" + dataDevice.getAlertValue());
                                        if (Sh != Integer.MAX_VALUE) {
                                            diary.setImageIconSs(R.drawable.diary_time);
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                        }
                                    }
                                    break;

                                // Type 67 tries RO first and then UO; a record with neither keeps
                                // an empty text.
                                case 67:
                                    if (RO != Integer.MAX_VALUE) {
                                        if (RO == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
                                            diary.setImageIconSs(R.drawable.diary_plug_on);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
                                            diary.setImageIconSs(R.drawable.diary_plug_off);
                                        }
                                    } else if (UO != Integer.MAX_VALUE) {
                                        if (UO == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.plugin_usb_on);
                                            diary.setImageIconSs(R.drawable.diary_ac_open);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.plugin_usb_off);
                                            diary.setImageIconSs(R.drawable.diary_ac_close);
                                        }
                                    }
                                    break;

                                // For type 50, OF 1, 2 and 3 each have their own text and icon,
                                // and any other present value reads as Disarm. In this MT 0 path
                                // the SOS row is not flagged as an alarm, so it keeps the
                                // non-alarm text color.
                                case 50:
                                    if (OF != Integer.MAX_VALUE) {
                                        if (OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.OutAway);
                                            diary.setImageIconSs(R.drawable.diary_waichubufang);
                                        } else if (OF == 2) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
                                            diary.setImageIconSs(R.drawable.diary_zaijiabufang);
                                        } else if (OF == 3) {
                                            diary.setImageIconSs(R.drawable.diary_sos);
                                            dateText = "SOS";
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.Disarm);
                                            diary.setImageIconSs(R.drawable.diary_chefang);
                                        }
                                    }
                                    break;

                                // Type 49 shows SOS for any present OF value, without the alarm
                                // flag in this path.
                                case 49:
                                    if (OF != Integer.MAX_VALUE) {
                                        diary.setImageIconSs(R.drawable.diary_sos);
                                        dateText = "SOS";
                                    }
                                    break;

                                // Type 17 maps OF 3 and 2 to the doors_and_pir arm and disarm
                                // texts, OF 1 to Open and anything else to Close. Without OF, a
                                // present Sh gives a timer row.
                                case 17:
                                    if (OF != Integer.MAX_VALUE) {
                                        if (OF == 3) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_arm);
                                            diary.setImageIconSs(R.drawable.diary_door_open);
                                        } else if (OF == 2) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_dis_arm);
                                            diary.setImageIconSs(R.drawable.diary_door_closer);
                                        } else if (OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.Open);
                                            diary.setImageIconSs(R.drawable.diary_door_open);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.Close);
                                            diary.setImageIconSs(R.drawable.diary_door_closer);
                                        }
                                    } else if (Sh != Integer.MAX_VALUE) {
                                        diary.setImageIconSs(R.drawable.diary_time);
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                    }
                                    break;

                                // Type 18 flags OF 3 and OF 1 as alarms, which the adapter paints
                                // dark red; 2 and any other value do not.
                                case 18:
                                    if (OF != Integer.MAX_VALUE) {
                                        if (OF == 3) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.water_tamper_water);
                                            diary.setImageIconSs(R.drawable.diary_wl_leak);
                                            diary.setAlarm(true);
                                        } else if (OF == 2) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.water_tamper_no_water);
                                            diary.setImageIconSs(R.drawable.diary_wl);
                                        } else if (OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.water_on);
                                            diary.setImageIconSs(R.drawable.diary_wl_leak);
                                            diary.setAlarm(true);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
                                            diary.setImageIconSs(R.drawable.diary_wl);
                                        }
                                    }
                                    break;

                                // Type 19 uses the same OF scheme as type 18, with 3 and 1 as
                                // alarms. Its OF value is logged before decoding.
                                case 19:
                                    BaseApplication.getLogger().i("OF:" + OF);
                                    if (OF != Integer.MAX_VALUE) {
                                        if (OF == 3) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.pir_tamper_somebody_passby);
                                            diary.setImageIconSs(R.drawable.diary_hs1ms_man);
                                            diary.setAlarm(true);
                                        } else if (OF == 2) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.pir_tamper_no_body_passby);
                                            diary.setImageIconSs(R.drawable.diary_hs1ms);
                                        } else if (OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.pir_open);
                                            diary.setImageIconSs(R.drawable.diary_hs1ms_man);
                                            diary.setAlarm(true);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.pir_close);
                                            diary.setImageIconSs(R.drawable.diary_hs1ms);
                                        }
                                    } else if (Sh != Integer.MAX_VALUE) {
                                        diary.setImageIconSs(R.drawable.diary_time);
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                    }
                                    break;

                                // Type 20 has no separate case for OF 2: 2 and any value other
                                // than 3 or 1 read as alarm_off.
                                case 20:
                                    if (OF != Integer.MAX_VALUE) {
                                        if (OF == 3) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.smoke_tamper_smoke_alarm);
                                            diary.setImageIconSs(R.drawable.diary_hs1sa_smoke);
                                            diary.setAlarm(true);
                                        } else if (OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.smoke_on);
                                            diary.setImageIconSs(R.drawable.diary_hs1sa_smoke);
                                            diary.setAlarm(true);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
                                            diary.setImageIconSs(R.drawable.diary_hs1sa);
                                        }
                                    }
                                    break;

                                // Types 22 here and 24 below treat OF 3 and OF 1 alike as an alarm
                                // and every other present value as alarm_off.
                                case 22:
                                    if (OF != Integer.MAX_VALUE) {
                                        if (OF == 3 || OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.gas_gas_alarm);
                                            diary.setImageIconSs(R.drawable.diary_hs1cg_smoke);
                                            diary.setAlarm(true);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
                                            diary.setImageIconSs(R.drawable.diary_hs1cg);
                                        }
                                    }
                                    break;

                                // Type 23 clears the drawable id up front, so the URL icon set
                                // earlier is the default. A record with neither OF nor DT keeps
                                // that image and an empty text.
                                case 23:
                                    diary.setImageIconSs(0);
                                    diary.setImgUrlSs(SmartHomeUtils.typeToIcon(23, getIconNumber(dataDevice)));
                                    if (OF != Integer.MAX_VALUE) {
                                        // OF 1 switches to the SOS drawable and the
                                        // activated_by_device text; any other OF value keeps the
                                        // URL icon.
                                        if (OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.sound_and_light_alarm_activated_by_device);
                                            diary.setImageIconSs(R.drawable.diary_sos);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.sound_and_light_alarm_inactivated);
                                            diary.setImageIconSs(0);
                                            diary.setImgUrlSs(SmartHomeUtils.typeToIcon(23, getIconNumber(dataDevice)));
                                        }
                                    } else {
                                        // DT is shown as a whole number of seconds between the
                                        // reset_alarm_time and second strings.
                                        int dt = dataDevice.getDT();
                                        if (dt != Integer.MAX_VALUE) {
                                            diary.setImageIconSs(0);
                                            diary.setImgUrlSs(SmartHomeUtils.typeToIcon(23, getIconNumber(dataDevice)));
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.reset_alarm_time) + dt + BaseApplication.getMyApplication().obtainString
                                                    (R.string.second);
                                        }
                                    }
                                    break;

                                case 24:
                                    if (OF != Integer.MAX_VALUE) {
                                        if (OF == 3 || OF == 1) {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.co_co_alarm);
                                            diary.setImageIconSs(R.drawable.diary_hs1ca_co);
                                            diary.setAlarm(true);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
                                            diary.setImageIconSs(R.drawable.diary_hs1ca);
                                        }
                                    }
                                    break;

                                // Any other sub-type leaves the text empty.
                                default:
                                    break;
                            }
                        }
                    }
                    // Ends MT 0 for both the sub-device path and the empty non-sub-device path.
                    break;

                // MT 1 repeats the MT 0 sub-device decoding without the OL check, and also covers
                // non-sub-devices of device type 770 or 771. After decoding, a user text is added
                // when the record carries a user name.
                case 1:
                    if (DeviceDiaryActivity.isSub()) {
                        // As in MT 0, this URL is only a fallback; a drawable set below takes
                        // precedence in the adapter.
                        diary.setImgUrlSs(SmartHomeUtils.typeToIcon(DeviceDiaryActivity.getSubDeviceType(), getIconNumber(dataDevice)));
                        int subType = DeviceDiaryActivity.getSubDeviceType();
                        int OF = dataDevice.getOF();
                        int OF1 = dataDevice.getOF1();
                        int OF2 = dataDevice.getOF2();
                        int OF3 = dataDevice.getOF3();
                        int RO = dataDevice.getRO();
                        int Sh = dataDevice.getSh();
                        int UO = dataDevice.getUO();
                        int ST = dataDevice.getST();
                        int SH1 = dataDevice.getSh1();
                        int SH2 = dataDevice.getSh2();
                        int SH3 = dataDevice.getSh3();
                        int LE = dataDevice.getLE();
                        int CR = dataDevice.getCR();
                        int CG = dataDevice.getCG();
                        int CB = dataDevice.getCB();
                        switch (subType) {
                            case 1:
                            case 12:
                            case 32:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.rgb_on);
                                        diary.setImageIconSs(R.drawable.diary_light_on);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.rgb_off);
                                        diary.setImageIconSs(R.drawable.diary_light_off);
                                    }
                                } else if (LE != Integer.MAX_VALUE) {
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.rgb_lighting) + (LE * 100 / 255) + "%";
                                    diary.setImageIconSs(R.drawable.diary_light_open);
                                } else if (CR != Integer.MAX_VALUE) {
                                    int colorR = CR / 256;
                                    int colorG = CG / 256;
                                    int colorB = CB / 256;
                                    BaseApplication.getLogger().e("colorR:" + colorR + "\tcolorG:" + colorG + "\tcolorB:" + colorB);
                                    String color = "#" + (((Integer.toHexString(colorR).length() == 2)) ? Integer.toHexString(colorR) : "0" + Integer.toHexString(colorR))
                                            + (((Integer.toHexString(colorG).length() == 2)) ? Integer.toHexString(colorG) : "0" + Integer.toHexString(colorG))
                                            + (((Integer.toHexString(colorB).length() == 2)) ? Integer.toHexString(colorB) : "0" + Integer.toHexString(colorB));

                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.rgb_color) + color;
                                    diary.setColor(color);
                                    diary.setImageIconSs(R.drawable.diary_light_open);
                                } else if (Sh != Integer.MAX_VALUE) {
                                    diary.setImageIconSs(R.drawable.diary_time);
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                } else {
                                    // a light record without any known field is not listed
                                    continue;
                                }
                                break;

                            case 2:
                                if (OF1 != Integer.MAX_VALUE) {
                                    if (OF1 == 1) {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), "");
                                        diary.setImageIconSs(R.drawable.diary_light_on);
                                    } else {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), "");
                                        diary.setImageIconSs(R.drawable.diary_light_off);
                                    }
                                } else if (SH1 != Integer.MAX_VALUE) {
                                    diary.setImageIconSs(R.drawable.diary_time);
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                }
                                break;

                            case 3: {
                                String[] switchNames = DeviceDiaryActivity.getSubDeviceName().split("\\&\\^\\$");
                                if (OF1 != Integer.MAX_VALUE) {
                                    if (OF1 == 1) {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), switchNames[0]);
                                        diary.setImageIconSs(R.drawable.diary_light_on);
                                    } else {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), switchNames[0]);
                                        diary.setImageIconSs(R.drawable.diary_light_off);
                                    }
                                } else if (OF2 != Integer.MAX_VALUE) {
                                    String name = switchNames.length > 1 ? switchNames[1] : BaseApplication.getMyApplication().obtainString(R.string.second_switch);
                                    if (OF2 == 1) {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), name);
                                        diary.setImageIconSs(R.drawable.diary_light_on);
                                    } else {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), name);
                                        diary.setImageIconSs(R.drawable.diary_light_off);
                                    }
                                } else if (SH1 != Integer.MAX_VALUE || SH2 != Integer.MAX_VALUE) {
                                    diary.setImageIconSs(R.drawable.diary_time);
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                }
                                break;
                            }

                            case 4: {
                                String[] switchNames = DeviceDiaryActivity.getSubDeviceName().split("\\&\\^\\$");
                                if (OF1 != Integer.MAX_VALUE) {
                                    if (OF1 == 1) {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), switchNames[0]);
                                        diary.setImageIconSs(R.drawable.diary_light_on);
                                    } else {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), switchNames[0]);
                                        diary.setImageIconSs(R.drawable.diary_light_off);
                                    }
                                } else if (OF2 != Integer.MAX_VALUE) {
                                    String name = switchNames.length > 1 ? switchNames[1] : BaseApplication.getMyApplication().obtainString(R.string.second_switch);
                                    if (OF2 == 1) {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), name);
                                        diary.setImageIconSs(R.drawable.diary_light_on);
                                    } else {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), name);
                                        diary.setImageIconSs(R.drawable.diary_light_off);
                                    }
                                } else if (OF3 != Integer.MAX_VALUE) {
                                    String name = switchNames.length > 2 ? switchNames[2] : BaseApplication.getMyApplication().obtainString(R.string.third_switch);
                                    if (OF3 == 1) {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_on), name);
                                        diary.setImageIconSs(R.drawable.diary_light_on);
                                    } else {
                                        dateText = String.format(BaseApplication.getMyApplication().obtainString(R.string.onoff_off), name);
                                        diary.setImageIconSs(R.drawable.diary_light_off);
                                    }
                                } else if (SH1 != Integer.MAX_VALUE || SH2 != Integer.MAX_VALUE || SH3 != Integer.MAX_VALUE) {
                                    diary.setImageIconSs(R.drawable.diary_time);
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                }
                                break;
                            }

                            case 28:
                                if (ST != Integer.MAX_VALUE) {
                                    dateText = "" + ST;
                                    diary.setImageIconSs(0);
                                    diary.setImgUrlSs(SmartHomeUtils.typeToIcon(28, getIconNumber(dataDevice)));
                                }
                                break;

                            // Same as in MT 0, except that Sh is checked before the AlertValue is
                            // logged. The log happens only when neither RO nor Sh is present.
                            case 68:
                            case 71:
                                if (RO != Integer.MAX_VALUE) {
                                    if (RO == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
                                        diary.setImageIconSs(R.drawable.diary_plug_on);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
                                        diary.setImageIconSs(R.drawable.diary_plug_off);
                                    }
                                } else if (Sh != Integer.MAX_VALUE) {
                                    diary.setImageIconSs(R.drawable.diary_time);
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                } else {
                                    BaseApplication.getLogger().e("AlertValue:" + dataDevice.getAlertValue());
                                }
                                break;

                            case 67:
                                if (RO != Integer.MAX_VALUE) {
                                    if (RO == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
                                        diary.setImageIconSs(R.drawable.diary_plug_on);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
                                        diary.setImageIconSs(R.drawable.diary_plug_off);
                                    }
                                } else if (UO != Integer.MAX_VALUE) {
                                    if (UO == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.plugin_usb_on);
                                        diary.setImageIconSs(R.drawable.diary_ac_open);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.plugin_usb_off);
                                        diary.setImageIconSs(R.drawable.diary_ac_close);
                                    }
                                }
                                break;

                            // Same mapping as in MT 0, but here OF 3 also sets the alarm flag, so
                            // the SOS row is painted dark red.
                            case 50:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.OutAway);
                                        diary.setImageIconSs(R.drawable.diary_waichubufang);
                                    } else if (OF == 2) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
                                        diary.setImageIconSs(R.drawable.diary_zaijiabufang);
                                    } else if (OF == 3) {
                                        diary.setImageIconSs(R.drawable.diary_sos);
                                        diary.setAlarm(true);
                                        dateText = "SOS";
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.Disarm);
                                        diary.setImageIconSs(R.drawable.diary_chefang);
                                    }
                                }
                                break;

                            // Unlike MT 0, an SOS record here is flagged as an alarm.
                            case 49:
                                if (OF != Integer.MAX_VALUE) {
                                    diary.setImageIconSs(R.drawable.diary_sos);
                                    diary.setAlarm(true);
                                    dateText = "SOS";
                                }
                                break;

                            case 17:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 3) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_arm);
                                        diary.setImageIconSs(R.drawable.diary_door_open);
                                    } else if (OF == 2) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_dis_arm);
                                        diary.setImageIconSs(R.drawable.diary_door_closer);
                                    } else if (OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.Open);
                                        diary.setImageIconSs(R.drawable.diary_door_open);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.Close);
                                        diary.setImageIconSs(R.drawable.diary_door_closer);
                                    }
                                } else if (Sh != Integer.MAX_VALUE) {
                                    diary.setImageIconSs(R.drawable.diary_time);
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                }
                                break;

                            case 18:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 3) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.water_tamper_water);
                                        diary.setImageIconSs(R.drawable.diary_wl_leak);
                                        diary.setAlarm(true);
                                    } else if (OF == 2) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.water_tamper_no_water);
                                        diary.setImageIconSs(R.drawable.diary_wl);
                                    } else if (OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.water_on);
                                        diary.setImageIconSs(R.drawable.diary_wl_leak);
                                        diary.setAlarm(true);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
                                        diary.setImageIconSs(R.drawable.diary_wl);
                                    }
                                }
                                break;

                            case 19:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 3) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.pir_tamper_somebody_passby);
                                        diary.setImageIconSs(R.drawable.diary_hs1ms_man);
                                        diary.setAlarm(true);
                                    } else if (OF == 2) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.pir_tamper_no_body_passby);
                                        diary.setImageIconSs(R.drawable.diary_hs1ms);
                                    } else if (OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.pir_open);
                                        diary.setImageIconSs(R.drawable.diary_hs1ms_man);
                                        diary.setAlarm(true);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.pir_close);
                                        diary.setImageIconSs(R.drawable.diary_hs1ms);
                                    }
                                } else if (Sh != Integer.MAX_VALUE) {
                                    diary.setImageIconSs(R.drawable.diary_time);
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.diary_set_timer);
                                }
                                break;

                            case 20:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 3) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.smoke_tamper_smoke_alarm);
                                        diary.setImageIconSs(R.drawable.diary_hs1sa_smoke);
                                        diary.setAlarm(true);
                                    } else if (OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.smoke_on);
                                        diary.setImageIconSs(R.drawable.diary_hs1sa_smoke);
                                        diary.setAlarm(true);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
                                        diary.setImageIconSs(R.drawable.diary_hs1sa);
                                    }
                                }
                                break;

                            case 22:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 3 || OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.gas_gas_alarm);
                                        diary.setImageIconSs(R.drawable.diary_hs1cg_smoke);
                                        diary.setAlarm(true);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
                                        diary.setImageIconSs(R.drawable.diary_hs1cg);
                                    }
                                }
                                break;

                            // Differs from MT 0 only in the text for OF 1, which uses
                            // sound_and_light_alarm_activated.
                            case 23:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.sound_and_light_alarm_activated);
                                        diary.setImageIconSs(R.drawable.diary_sos);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.sound_and_light_alarm_inactivated);
                                        diary.setImageIconSs(0);
                                        diary.setImgUrlSs(SmartHomeUtils.typeToIcon(23, getIconNumber(dataDevice)));
                                    }
                                } else {
                                    int dt = dataDevice.getDT();
                                    if (dt != Integer.MAX_VALUE) {
                                        diary.setImageIconSs(0);
                                        diary.setImgUrlSs(SmartHomeUtils.typeToIcon(23, getIconNumber(dataDevice)));
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.reset_alarm_time) + dt + BaseApplication.getMyApplication().obtainString
                                                (R.string.second);
                                    }
                                }
                                break;

                            case 24:
                                if (OF != Integer.MAX_VALUE) {
                                    if (OF == 3 || OF == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.co_co_alarm);
                                        diary.setImageIconSs(R.drawable.diary_hs1ca_co);
                                        diary.setAlarm(true);
                                    } else {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
                                        diary.setImageIconSs(R.drawable.diary_hs1ca);
                                    }
                                }
                                break;

                            default:
                                break;
                        }
                    } else {
                        // Non-sub-device records are decoded only for device types 770 and 771.
                        // Other types keep an empty text and are dropped in release builds,
                        // because the drop test at the end looks only at that text and not at the
                        // user text.
                        int deviceType = DeviceDiaryActivity.getDeviceType();
                        if (deviceType == 770 || deviceType == 771) {
                            // armtype takes precedence over all settings fields. Values 1, 2 and 0
                            // map to OutAway, gateway_at_home and Disarm. Other present values
                            // leave the text empty, since the switch has no default.
                            int type = dataDevice.getArmtype();
                            if (type != Integer.MAX_VALUE) {
                                switch (type) {
                                    case 1:
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.OutAway);
                                        diary.setImageIconSs(R.drawable.diary_waichubufang);
                                        break;

                                    case 2:
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
                                        diary.setImageIconSs(R.drawable.diary_zaijiabufang);
                                        break;
                                    case 0:
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.Disarm);
                                        diary.setImageIconSs(R.drawable.diary_chefang);
                                        break;
                                }
                            } else {
                                // Settings fields are tried in a fixed order: AV, alarm level,
                                // sound level, betimer, language, then the light fields. Only the
                                // first one present is shown.
                                int AV = dataDevice.getAV();
                                int AlarmLevel = dataDevice.getAlarmlevel();
                                int soundLevel = dataDevice.getSoundlevel();
                                int betimer = dataDevice.getBetimer();
                                String gwLanguage = dataDevice.getGwlanguage();
                                // AV 0, 1 and 2 each append a different fixed number to the
                                // gateway_alarm_sound text. Any other present AV leaves the text
                                // empty but still sets the voice icon.
                                if (AV != Integer.MAX_VALUE) {
                                    if (AV == 0) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.gateway_alarm_sound) + " 110";
                                    } else if (AV == 1) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.gateway_alarm_sound) + " 119";
                                    } else if (AV == 2) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.gateway_alarm_sound) + " 112";
                                    }
                                    diary.setImageIconSs(R.drawable.diary_voice_b);
                                } else if (AlarmLevel != Integer.MAX_VALUE) {
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Alarm_volume) + AlarmLevel;
                                    diary.setImageIconSs(R.drawable.diary_voice_b);
                                } else if (soundLevel != Integer.MAX_VALUE) {
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_beep_volume) + soundLevel;
                                    diary.setImageIconSs(R.drawable.diary_voice_b);
                                } else if (betimer != Integer.MAX_VALUE) {
                                    // betimer is shown in seconds. A value of 30 gives the
                                    // alarm_long text, then 30, then the second string.
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_alarm_long) + betimer + BaseApplication.getMyApplication().obtainString(R.string.second);
                                    diary.setImageIconSs(R.drawable.diary_voice_b);
                                } else if (!SmartHomeUtils.isEmptyString(gwLanguage)) {
                                    if (gwLanguage.equals("CN")) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.CN);
                                        diary.setImageIconSs(R.drawable.diary_zhongwen);
                                    } else if (gwLanguage.equals("US")) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.US);
                                        diary.setImageIconSs(R.drawable.diary_yingwen);
                                    } else if (gwLanguage.equals("3")) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.txt_gw_language_Korean);
                                        diary.setImageIconSs(R.drawable.diary_yingwen);
                                    } else if (gwLanguage.equals("4")) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.txt_gw_language_french);
                                        diary.setImageIconSs(R.drawable.diary_yingwen);
                                    }
                                    // The device_language prefix is added even when the code
                                    // matched none of the four values. Such a record reads as the
                                    // prefix alone and is not dropped as empty.
                                    dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_device_language) + dateText;
                                } else {
                                    // The light fields are the last fallback: on/off first, then
                                    // lgTimer in seconds, then gwLightLevel as a percent.
                                    int gwlightOnOff = dataDevice.getGwlightonoff();
                                    int lgTimer = dataDevice.getLgtimer();
                                    int gwLightLevel = dataDevice.getGwlightlevel();
                                    if (gwlightOnOff != Integer.MAX_VALUE) {
                                        if (gwlightOnOff == 1) {
                                            diary.setImageIconSs(R.drawable.diary_light_open);
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.Turn_on_the_net);
                                        } else {
                                            dateText = BaseApplication.getMyApplication().obtainString(R.string.Turn_off_the_net);
                                            diary.setImageIconSs(R.drawable.diary_light_close);
                                        }
                                    } else if (lgTimer != Integer.MAX_VALUE) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_n_light_long) + lgTimer + BaseApplication.getMyApplication()
                                                .obtainString(R.string.second);
                                        diary.setImageIconSs(R.drawable.diary_light_open);
                                    } else if (gwLightLevel != Integer.MAX_VALUE) {
                                        dateText = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_gw_light) + gwLightLevel + "%";
                                        diary.setImageIconSs(R.drawable.diary_light_open);
                                    }
                                }
                            }
                        }
                    }
                    // The user text is built only when UN is non-empty. Chinese locales put the
                    // name before the devicecommon_activon_scene text and others put it after, so
                    // a name X gives X followed by the text, or the text followed by X.
                    if (!SmartHomeUtils.isEmptyString(dataDevice.getUN())) {
                        if (SmartHomeUtils.isZh(BaseApplication.getMyApplication().getCurrentActivity())) {
                            diary.setDateSsUser(dataDevice.getUN() + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_activon_scene));
                        } else {
                            diary.setDateSsUser(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_activon_scene) + dataDevice.getUN());
                        }
                    }
                    break;

                // MT 2 describes a scene. The text starts as the record's SN, and SD values 20 to
                // 24 replace it with fixed state strings. Any other SD uses the stored scene's
                // name when the scene, its PL and its OID are all present; otherwise SN stays.
                case 2: {
                    dateText = dataDevice.getSN();
                    // The scene is looked up by SD and the device MAC before the SD checks,
                    // because the icon below needs it for every SD value, 20 to 24 included.
                    Scene activeScene = SceneManage.getInstance().getScene(dataDevice.getSD(), DeviceDiaryActivity.getDeviceMac());
                    if (dataDevice.getSD() == 20) {
                        dateText = BaseApplication.getMyApplication().obtainString(R.string.out_home_state);
                    } else if (dataDevice.getSD() == 21) {
                        dateText = BaseApplication.getMyApplication().obtainString(R.string.at_home_state);
                    } else if (dataDevice.getSD() == 22) {
                        dateText = BaseApplication.getMyApplication().obtainString(R.string.sleeping_state);
                    } else if (dataDevice.getSD() == 23) {
                        dateText = BaseApplication.getMyApplication().obtainString(R.string.scene_mode_movies);
                    } else if (dataDevice.getSD() == 24) {
                        dateText = BaseApplication.getMyApplication().obtainString(R.string.scene_mode_eating);
                    } else {
                        if (activeScene != null && activeScene.getPL() != null) {
                            if (activeScene.getPL().getOID() != null) {
                                dateText = activeScene.getPL().getOID().getName();
                            }
                        }
                    }
                    // Unlike MT 1, the user text is set here whether or not UN is empty.
                    if (SmartHomeUtils.isZh(BaseApplication.getMyApplication().getCurrentActivity())) {
                        diary.setDateSsUser(dataDevice.getUN() + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_activon_scene));
                    } else {
                        diary.setDateSsUser(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_activon_scene) + dataDevice.getUN());
                    }
                    // The icon comes from the scene's OID icon through SceneIcon. A missing scene,
                    // PL or OID falls back to coffee_pressed.
                    if (activeScene != null && activeScene.getPL() != null) {
                        if (activeScene.getPL().getOID() != null) {
                            diary.setImageIconSs(SceneIcon.getColorSceneIconResId(activeScene.getPL().getOID().getICON()));
                        } else {
                            diary.setImageIconSs(R.drawable.coffee_pressed);
                        }
                    } else {
                        diary.setImageIconSs(R.drawable.coffee_pressed);
                    }
                    break;
                }

                // MT 3 shows the LN value as text and puts the outcome in the user text: IS 1 is
                // success and any other value is failure.
                case 3:
                    dateText = "" + dataDevice.getLN();
                    diary.setImageIconSs(R.drawable.gw_icon_linkage);
                    if (dataDevice.getIS() == 1) {
                        diary.setDateSsUser(BaseApplication.getMyApplication().obtainString(R.string.record_exec_succeed));
                    } else {
                        diary.setDateSsUser(BaseApplication.getMyApplication().obtainString(R.string.record_exec_failed));
                    }
                    break;

                // MT 4, 5 and 6 set no icon fields, so the row keeps whatever image fields a new
                // Diary starts with.
                case 4:
                    dateText = (dataDevice.getIS() + dataDevice.getTD()) + "";
                    break;

                case 5:
                    dateText = (dataDevice.getIS() + dataDevice.getTD()) + dataDevice.getSubMac() + "";
                    break;

                case 6:
                    dateText = (dataDevice.getIS() + dataDevice.getDL() + dataDevice.getOF()) + "";
                    break;

                // MT 7 concerns the main device, so its image uses DeviceDiaryActivity's device
                // type. MT 8 below uses the sub-device type instead.
                case 7:
                    diary.setImgUrlSs(SmartHomeUtils.typeToIcon(DeviceDiaryActivity.getDeviceType(), getIconNumber(dataDevice)));
                    dateText = BaseApplication.getMyApplication().obtainString(R.string.check_device_update) + dataDevice.getVS();
                    break;

                // The sub-device's own name is prefixed when SubDeviceManage knows the device;
                // otherwise only the update text and the version are shown.
                case 8: {
                    diary.setImgUrlSs(SmartHomeUtils.typeToIcon(DeviceDiaryActivity.getSubDeviceType(), getIconNumber(dataDevice)));
                    SubDevice subDevice = SubDeviceManage.getInstance().getDevice(DeviceDiaryActivity.getDeviceMac(), dataDevice.getSubMac());
                    if (subDevice != null) {
                        dateText = subDevice.getDeviceName()
                                + BaseApplication.getMyApplication().obtainString(R.string.check_device_update)
                                + dataDevice.getVS();
                    } else {
                        dateText = BaseApplication.getMyApplication().obtainString(R.string.check_device_update)
                                + dataDevice.getVS();
                    }
                    break;
                }

                // The device is named by its type nickname plus the first four characters of its
                // sub MAC, so ABCD1234 gives ABCD. A sub MAC shorter than four characters throws
                // StringIndexOutOfBoundsException, which MyFindMultiCallback catches, and the
                // batch stops before its merge is posted.
                case 9:
                    dateText = BaseApplication.getMyApplication().obtainString(R.string.gateway_Add_sub_device) + SmartHomeUtils.typeToNikeName(true, dataDevice.getSubType()) + dataDevice.getSubMac()
                            .substring(0, 4);
                    // The image uses the record's own sub type rather than DeviceDiaryActivity's.
                    diary.setImgUrlSs(SmartHomeUtils.typeToIcon(dataDevice.getSubType(), getIconNumber(dataDevice)));
                    if (SmartHomeUtils.isZh(BaseApplication.getMyApplication().getCurrentActivity())) {
                        diary.setDateSsUser(dataDevice.getUN() + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_activon_scene));
                    } else {
                        diary.setDateSsUser(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_activon_scene) + dataDevice.getUN());
                    }
                    break;

                // MT 10 mirrors MT 9 for a deleted device, with the same four-character MAC rule
                // and the same user text.
                case 10:
                    diary.setImgUrlSs(SmartHomeUtils.typeToIcon(dataDevice.getSubType(), getIconNumber(dataDevice)));
                    dateText = BaseApplication.getMyApplication().obtainString(R.string.Delete_device) + SmartHomeUtils.typeToNikeName(true, dataDevice.getSubType()) + dataDevice.getSubMac()
                            .substring(0, 4);
                    if (SmartHomeUtils.isZh(BaseApplication.getMyApplication().getCurrentActivity())) {
                        diary.setDateSsUser(dataDevice.getUN() + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_activon_scene));
                    } else {
                        diary.setDateSsUser(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_activon_scene) + dataDevice.getUN());
                    }
                    break;

                default:
                    break;
            }

            // The only filter on rows. An empty text drops the record in release builds, while
            // debug builds keep it, so records that matched no branch still appear with a blank
            // text.
            if (TextUtils.isEmpty(dateText) && !BaseApplication.isApkInDebug(BaseApplication.getMyApplication())) {
                continue;
            }
            diary.setDateSs(dateText);
            newDiaries.add(diary);
        }

        // An empty batch is only logged here. The merge below is still posted, so the refresh or
        // load-more animation ends and the empty-state view is updated.
        if (SmartHomeUtils.isEmptyList(dataDeviceList)) {
            BaseApplication.getLogger().i("数据为空!!!");
        }
        // View and adapter updates are posted to mHandler so they run on the thread that owns its
        // looper, the one the fragment was created on. Which completion call is made depends on
        // isPullRefresh when the batch arrived.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Inserts at index 0 on refresh and at the current size otherwise. An empty
                // newDiaries leaves the list unchanged.
                diaryList.addAll(pullRefresh ? 0 : diaryList.size(), newDiaries);
                // Any exception from ending the animation is swallowed, so the empty-state and
                // adapter updates below still run.
                try {
                    if (pullRefresh) {
                        recyclerDiary.pullRefreshComplete();
                    } else {
                        recyclerDiary.loadMoreComplete();
                    }
                } catch (Exception e) {
                }

                // Checked on the whole merged list, not on the batch. An empty load-more page
                // leaves the empty view hidden when rows already exist.
                if (SmartHomeUtils.isEmptyList(diaryList)) {
                    iclNoDate.setVisibility(View.VISIBLE);
                } else {
                    iclNoDate.setVisibility(View.GONE);
                }
                // Rebinds the rows. onBindViewHolder resets showNew, so every row bound here also
                // loses its new badge for later binds.
                mAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Called by recyclerDiary when the end of the list is reached. Clearing isPullRefresh makes
     * the batch append, and initData then keys the request on the last row.
     */
    @Override
    public void onLoadMore() {
        offset = offset + 10;
        isPullRefresh = false;
        initData();
    }

    /**
     * Requests records relative to the newest row shown. With rows present, the first row's
     * createDate is sent ahead of 50 and 0, an argument order unlike initData's load-more calls.
     * With no rows, the calls match initData's first-page requests exactly.
     */
    @Override
    public void onPullRefresh() {
        // Set before the request so onFinish prepends the result and ends the refresh animation.
        isPullRefresh = true;
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        // The first row is the key because refresh batches are put in front. With rows [C, B]
        // shown, C's createDate is sent.
        if (diaryList.size() > 0) {
            if (DeviceDiaryActivity.isSub()) {
                Runnable runnable = DiaryManage.getInstance()
                        .getSubDeviceOrdinaryDiary(
                                "" + userInfo.getId()
                                , "" + DeviceDiaryActivity.getCloudDeviceId()
                                , DeviceDiaryActivity.getZigbeeMac()
                                , diaryList.get(0).getCreateDate()
                                , 50
                                , 0
                                , findMultiCallback);
                runnableList.add(runnable);
            } else {
                if (SmartHomeUtils.isEmptyString(DeviceDiaryActivity.getMode())) {
                    Runnable runnable = DiaryManage.getInstance()
                            .getDeviceOrdinaryDiary("" + userInfo.getId(),
                                    "" + DeviceDiaryActivity.getCloudDeviceId(),
                                    DeviceDiaryActivity.getDeviceMac(),
                                    diaryList.get(0).getCreateDate(),
                                    50,
                                    0,
                                    findMultiCallback);
                    runnableList.add(runnable);
                } else {

                    // Scene mode again inserts 2, here after the creation time and before 50.
                    if (DeviceDiaryActivity.getMode().equals("Scene")) {
                        Runnable runnable = DiaryManage.getInstance()
                                .getDeviceOrdinaryDiary("" + userInfo.getId(),
                                        "" + DeviceDiaryActivity.getCloudDeviceId(),
                                        DeviceDiaryActivity.getDeviceMac(),
                                        diaryList.get(0).getCreateDate(),
                                        2,
                                        50,
                                        0,
                                        findMultiCallback);
                        runnableList.add(runnable);
                    } else {
                        Runnable runnable = DiaryManage.getInstance()
                                .getDeviceOrdinaryDiary("" + userInfo.getId(),
                                        "" + DeviceDiaryActivity.getCloudDeviceId(),
                                        DeviceDiaryActivity.getDeviceMac(),
                                        diaryList.get(0).getCreateDate(),
                                        50,
                                        0,
                                        findMultiCallback);
                        runnableList.add(runnable);
                    }
                }
            }
        } else {
            // With an empty list, the refresh reloads the first page with limit, the same request
            // initData makes.
            if (DeviceDiaryActivity.isSub()) {
                Runnable runnable = DiaryManage.getInstance()
                        .getSubDeviceOrdinaryDiary("" + userInfo.getId(),
                                "" + DeviceDiaryActivity.getCloudDeviceId(),
                                DeviceDiaryActivity.getZigbeeMac(),
                                limit,
                                0,
                                findMultiCallback);
                runnableList.add(runnable);
            } else {
                if (SmartHomeUtils.isEmptyString(DeviceDiaryActivity.getMode())) {
                    // 用户信息
                    BaseApplication.getLogger().d("userID:" + userInfo.getId() + "\tdeviceId:" + DeviceDiaryActivity.getCloudDeviceId() + "\tmac:" + DeviceDiaryActivity.getDeviceMac());
                    Runnable runnable = DiaryManage.getInstance().getDeviceOrdinaryDiary(
                            "" + userInfo.getId(),
                            "" + DeviceDiaryActivity.getCloudDeviceId(),
                            DeviceDiaryActivity.getDeviceMac(),
                            limit,
                            0,
                            findMultiCallback);
                    runnableList.add(runnable);

                } else {
                    if (DeviceDiaryActivity.getMode().equals("Scene")) {
                        Runnable runnable = DiaryManage.getInstance()
                                .getDeviceOrdinaryDiary("" + userInfo.getId(),
                                        "" + DeviceDiaryActivity.getCloudDeviceId(),
                                        DeviceDiaryActivity.getDeviceMac(),
                                        2,
                                        limit,
                                        0,
                                        findMultiCallback);
                        runnableList.add(runnable);
                    } else {
                        Runnable runnable = DiaryManage.getInstance()
                                .getDeviceOrdinaryDiary("" + userInfo.getId(),
                                        "" + DeviceDiaryActivity.getCloudDeviceId(),
                                        DeviceDiaryActivity.getDeviceMac(),
                                        limit,
                                        0,
                                        findMultiCallback);
                        runnableList.add(runnable);

                    }
                }
            }
        }
    }

    /**
     * The setup order matters: diaryList and findMultiCallback must exist before initData reads
     * the list size and passes the callback. The adapter and recyclerDiary are assigned after the
     * request starts. onFinish touches them only inside mHandler.post, so when mHandler's looper
     * is the one running this method, that posted work cannot start before this method returns.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new empty list for each view creation, so the first request always takes the
        // first-page variant of its initData branch.
        diaryList = new ArrayList<>();
        // Holds this fragment only weakly. Every request made in this class shares this one
        // callback.
        findMultiCallback = new MyFindMultiCallback(this);
        // Hidden again by the first onFinish, whether or not that batch has rows.
        DeviceDiaryActivity.showProgress();

        initData();

        iclNoDate = (RelativeLayout) view.findViewById(R.id.icl_no_date);

        recyclerDiary = (FamiliarRefreshRecyclerView) view.findViewById(R.id.recycler_diary);

        // The item layout is devicecommon_item_diary. Each bind reads the current contents of the
        // diaryList field, so rows merged later are seen without rebuilding the adapter.
        mAdapter = new FamiliarEasyAdapter<Diary>(getActivity(), R.layout.devicecommon_item_diary, diaryList) {

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                Diary diary = diaryList.get(position);
                // A fresh wrapper is built on every bind, so each bind repeats the view lookups.
                final OrdinaryDiaryFragment.ViewHolder holder = new OrdinaryDiaryFragment.ViewHolder(viewHolder);
                // A date header shows on the first row and wherever the dateYm text differs from
                // the row above, so rows dated A, A, B show headers at positions 0 and 2. The row
                // above is read only when the position is above 0.
                if (position == 0 || !diaryList.get(position).getDateYm().equals(diaryList.get(position - 1).getDateYm())) {
                    holder.rlTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.rlTitle.setVisibility(View.GONE);
                }
                // A non-zero drawable id takes precedence; 0 means the image is loaded from
                // imgUrlSs through SmartHomeUtils.loadImage.
                if (diary.getImageIconSs() != 0) {
                    holder.imageSs.setImageResource(diary.getImageIconSs());
                } else {
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), holder.imageSs, diary.getImgUrlSs(), true);
                }
                holder.tvDatePTime.setText(diary.getDatePTime());
                holder.tvDateYm.setText(diary.getDateYm());
                holder.tvDateTimer.setText(diary.getDateTimer());
                holder.tvDateSs.setText(diary.getDateSs());

                // The user text view is hidden when the text is empty, so rows without a user or
                // an outcome collapse.
                if (!TextUtils.isEmpty(diary.getDateSsUser())) {
                    holder.txtDateSsUser.setVisibility(View.VISIBLE);
                    holder.txtDateSsUser.setText(diary.getDateSsUser());
                } else {
                    holder.txtDateSsUser.setVisibility(View.GONE);
                }

                // Sets the base text color from the alarm flag: dark_red for alarms, alarm_ss
                // otherwise. The block below may then change it for rows that are not alarms.
                if (diary.isAlarm()) {
                    holder.tvDateSs.setTextColor(getResources().getColor(R.color.dark_red));
                } else {
                    holder.tvDateSs.setTextColor(getResources().getColor(R.color.alarm_ss));
                }

                // The badge is shown from the flag, and the flag is then cleared on the shared
                // Diary. A row therefore shows its badge on its first bind only; scrolling away
                // and back hides it.
                holder.notRead.setVisibility(diary.isShowNew() ? View.VISIBLE : View.GONE);
                diary.setShowNew(false);
                try {
                    // Rows not flagged as alarms are first set to a fixed grey with alpha 0xE5
                    // (229 / 255, about 90%), then to the record's own color when it has one.
                    // Color.parseColor throws on malformed text; the catch logs it and the grey
                    // stays.
                    if (!diary.isAlarm()) {
                        holder.tvDateSs.setTextColor(Color.parseColor("#E5666666"));
                    }
                    if (!TextUtils.isEmpty(diary.getColor())) {
                        String color = diary.getColor();
                        BaseApplication.getLogger().e("color:" + color);
                        holder.tvDateSs.setTextColor(Color.parseColor(color));
                    }
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e.getMessage());
                }
            }
        };
        // Sets the color of the pull-refresh indicator.
        recyclerDiary.setColorSchemeColors(getResources().getColor(R.color.fbutton_color_nephritis));
        // The adapter and the load-more view are set, and load-more is enabled, before the two
        // listeners are registered last.
        recyclerDiary.setAdapter(mAdapter);
        recyclerDiary.setLoadMoreView(new CustomLoadMoreView(getActivity()));
        recyclerDiary.setLoadMoreEnabled(true);
        recyclerDiary.setOnPullRefreshListener(this);
        recyclerDiary.setOnLoadMoreListener(this);

    }

    /**
     * Wraps the library's view holder with typed fields for one diary row. Each field is looked up
     * by id in devicecommon_item_diary when a wrapper is constructed.
     */
    private static class ViewHolder {

        private TextView tvDatePTime;
        private TextView tvDateYm;
        private TextView tvDateTimer;
        private TextView txtDateSsUser;
        private TextView tvDateSs;
        private ImageView imageSs;
        private RelativeLayout rlTitle;
        private RelativeLayout rlItem;
        private View notRead;

        public ViewHolder(FamiliarEasyAdapter.ViewHolder viewHolder) {
            rlTitle = viewHolder.findView(R.id.rl_title);
            tvDatePTime = viewHolder.findView(R.id.tv_date_pTime);
            tvDateYm = viewHolder.findView(R.id.tv_date_ym);
            rlItem = viewHolder.findView(R.id.rl_item);
            tvDateTimer = viewHolder.findView(R.id.tv_date_timer);
            imageSs = viewHolder.findView(R.id.image_ss);
            tvDateSs = viewHolder.findView(R.id.tv_date_ss);
            txtDateSsUser = viewHolder.findView(R.id.tv_date_ss_user);
            notRead = viewHolder.findView(R.id.img_not_read);
        }
    }

    /**
     * Carries a finished request back to the fragment without keeping it alive. It holds the
     * fragment only through a WeakReference, so pending requests do not stop it from being
     * collected.
     */
    private static class MyFindMultiCallback implements FindMultiCallback {

        private WeakReference<OrdinaryDiaryFragment> ordinaryDiaryFragment;

        public MyFindMultiCallback(OrdinaryDiaryFragment context) {
            ordinaryDiaryFragment = new WeakReference<OrdinaryDiaryFragment>(context);
        }

        /**
         * Forwards a result. When the fragment has been collected, get() returns null; after
         * release(), the reference field itself is null. Both cases throw a NullPointerException
         * that the catch logs, so the result is dropped. Exceptions thrown inside the fragment's
         * onFinish are caught and logged the same way.
         */
        @Override
        public <T> void onFinish(List<T> list) {
            try {
                ordinaryDiaryFragment.get().onFinish(list);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        /**
         * Called from the fragment's onDestroy. From then on, every forwarded result ends in the
         * logged NullPointerException and is dropped.
         */
        public void release() {
            ordinaryDiaryFragment = null;
        }
    }
}
