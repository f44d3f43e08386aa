/*
 * Shows a gateway's alarm history as a list that supports pull-to-refresh and load-more. Each
 * query goes through DiaryManage with the gateway's sub-device MACs, the user id and the cloud
 * device id. The Runnable it returns is kept in runnableList so that onDestroy can cancel
 * everything through SingleThreadUtils. MyFindMultiCallback takes the returned DataDevice records,
 * marks them read and turns each into a Diary with a date, text and icon. It then posts the merge
 * into diaryList to mHandler. onViewCreated must run before the other methods, because it builds
 * subMacs, diaryList, the adapter and the first callback that they all use.
 */
package com.calrezo.gateway.fragment;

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
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.R;
import com.calrezo.devicecommon.modle.Diary;
import com.calrezo.gateway.GwActivity;
import com.calrezo.greendao.SettingTool;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

/**
 * The refresh recycler view calls back into this class through the two listener interfaces it
 * implements.
 */
public class AlarmDiaryFragment extends BaseFragment implements FamiliarRefreshRecyclerView.OnPullRefreshListener, FamiliarRefreshRecyclerView.OnLoadMoreListener {

    /**
     * Empty-state view, shown after every merge that leaves diaryList empty.
     */
    private RelativeLayout iclNoNewe;
    private FamiliarRefreshRecyclerView recyclerDiary;
    /**
     * Page size for the first query and for load-more queries.
     */
    private int limit = 10;
    /**
     * Grows by 10 on each load more, and only onPullRefresh reads it, in its empty-list branch.
     */
    private int offset = 0;
    /**
     * The adapter is built on this same instance, so merges clear and refill it rather than
     * replacing it.
     */
    private List<Diary> diaryList;
    private FamiliarEasyAdapter<Diary> mAdapter;
    /**
     * Mode of the query being queued. Each callback copies it when created, so overlapping queries
     * keep their own mode.
     */
    private boolean isPullRefresh;
    /**
     * Replaced before every query, so each query gets a callback that has copied the isPullRefresh
     * value current at that moment.
     */
    private MyFindMultiCallback findMultiCallback;
    /**
     * Filled once in onViewCreated and passed unchanged to every query.
     */
    private List<String> subMacs = new ArrayList<>();
    /**
     * Gains one entry per query and is never pruned; onDestroy cancels all the entries together.
     */
    private List<Runnable> runnableList = new ArrayList<>();

    /**
     * Handles no messages; it is used only through post(), which runs the merge and the
     * read-marking on this handler's looper.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Load-more query. findMultiCallback must already hold a non-refresh callback, because the
     * result is appended.
     */
    private void initData(){
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        BaseApplication.getLogger().i("加载数据:"+userInfo.getId()+"\n"
                + GwActivity.getCloudDeviceId()+"\n"
                + limit+"\n"
                + offset);
        // When the list is non-empty, the last entry's create date goes to the query along with
        // the limit and offset 0. When it is empty, only the limit and offset 0 are passed.
        if (diaryList.size() > 0) {
            runnableList.add(DiaryManage.getInstance()
                    .getDeviceAlarmDiaryNoOffLine(subMacs,
                            "" + userInfo.getId(),
                            "" + GwActivity.getCloudDeviceId(),
                            limit,
                            0,
                            diaryList.get(diaryList.size() - 1).getCreateDate(),
                            findMultiCallback));
        } else {
            runnableList.add(DiaryManage.getInstance()
                    .getDeviceAlarmDiaryNoOffLine(subMacs,
                            "" + userInfo.getId(),
                            "" + GwActivity.getCloudDeviceId(),
                            limit,
                            0,
                            findMultiCallback));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the inflated root are not applied against
        // a container.
        return inflater.inflate(R.layout.devicecommon_fragment_device_diary, null);
    }

    @Override
    public void onDestroy() {
        // Cancels every query this fragment has queued through SingleThreadUtils.
        SingleThreadUtils.getIntance().cancelExec(runnableList);
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The queries built in initData pass a literal 0 as the offset, so this counter only
        // reaches the query in onPullRefresh.
        offset += 10;
        isPullRefresh = false;
        // The new callback copies isPullRefresh=false, so its rows are appended after the existing
        // ones.
        findMultiCallback = new MyFindMultiCallback(this);
        initData();
    }

    @Override
    public void onPullRefresh() {
        // Set before the callback is built, because the constructor copies the flag.
        isPullRefresh = true;
        findMultiCallback = new MyFindMultiCallback(this);
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        // A non-empty list sends the first entry's create date with a count of 50 and offset 0. An
        // empty list sends limit and offset instead.
        if (diaryList.size() > 0) {
            runnableList.add(DiaryManage.getInstance()
                    .getDeviceAlarmDiaryNoOffLine(subMacs,
                            "" + userInfo.getId(),
                            "" + GwActivity.getCloudDeviceId(),
                            diaryList.get(0).getCreateDate(),
                            50,
                            0,
                            findMultiCallback));
        } else {
            runnableList.add(DiaryManage.getInstance()
                    .getDeviceAlarmDiaryNoOffLine(subMacs,
                            "" + userInfo.getId(),
                            "" + GwActivity.getCloudDeviceId(),
                            limit,
                            offset,
                            findMultiCallback));
        }
    }

    /**
     * Holds the fragment only through a WeakReference, so a query still waiting does not keep the
     * fragment reachable through this callback.
     */
    private static class MyFindMultiCallback implements FindMultiCallback{
        private WeakReference<AlarmDiaryFragment> alarmDiaryFragment;
        private final boolean pullRefresh;

        public MyFindMultiCallback(AlarmDiaryFragment alarmDiaryFragment) {
            this.alarmDiaryFragment = new WeakReference<>(alarmDiaryFragment);
            // Snapshot of the mode, so a later query that flips isPullRefresh does not change how
            // this result is merged.
            this.pullRefresh = alarmDiaryFragment.isPullRefresh;
        }

        @Override
        public <T> void onFinish(final List<T> dataDeviceList) {
            BaseApplication.getLogger().i("加载完成");
            try {
                final List<Diary> oldDiaries = new ArrayList<>();
                final List<Diary> newDiaries = new ArrayList<>();

                if (dataDeviceList != null && dataDeviceList.size() > 0) {
                    // Marks the received records read through both HttpManage and DiaryManage.
                    alarmDiaryFragment.get().mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            HttpManage.getInstance().messageRead((List<DataDevice>) dataDeviceList);
                            DiaryManage.getInstance().setDataDeviceRead((List<DataDevice>) dataDeviceList);
                        }
                    });
                }
                if (!SmartHomeUtils.isEmptyList(dataDeviceList)) {
                    for (DataDevice dataDevice : (List<DataDevice>) dataDeviceList) {
                        //设备信息
                        BaseApplication.getLogger().d(dataDevice.getAlertValue());
                        // A Diary is added only when the record has a non-empty body loc key, so
                        // records without one produce no row.
                        Diary diary = new Diary();
                        // Stores the epoch milliseconds of the record's date as a string. The
                        // queries later pass this value back as their cursor.
                        diary.setCreateDate("" + dataDevice.getDate().getTime());
                        // Defaults to the gateway name and is replaced with the sub-device name
                        // when that device is found.
                        diary.setDateSsUser(GwActivity.getDeviceName());
                        if (!SmartHomeUtils.isEmptyString(dataDevice.getBodyLocKey())) {
                            SubDevice subDevice = SubDeviceManage.getInstance().getDevice(GwActivity.getDeviceMac(), dataDevice.getSubMac());
                            if (subDevice != null) {
                                diary.setDateSsUser(subDevice.getDeviceName());
                            }

                            String content = "";
                            String bodystring = "";
                            try {
                                // getBodyString maps the key to a string resource id. If the
                                // lookup fails, bodystring stays empty and the error is logged.
                                bodystring = BaseApplication.getMyApplication().getResources().getString(SmartHomeUtils.getBodyString(dataDevice.getBodyLocKey()));

                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                            if (!TextUtils.isEmpty(bodystring)){

                                // Fills the template with the still-empty content, so content
                                // becomes the bare alarm text.
                                content = String.format(bodystring, content);
                            }
                            BaseApplication.getLogger().d("bodylockey:" + dataDevice.getBodyLocKey() + "\tcontent:" + content);
                            // This "year-month-day" string is also the grouping key that decides
                            // where section headers appear in onBindViewHolder.
                            diary.setDateYm(dataDevice.getYear() + "-"
                                    + dataDevice.getMonth() + "-"
                                    + dataDevice.getDay());
                            diary.setDateSs(content);

                            // 判断是否需要显示详细信息
                            if (!SmartHomeUtils.isEmptyString(dataDevice.getData())) {
                                if (bodystring.equals(alarmDiaryFragment.get().getString(R.string.templow_21)) ||
                                        bodystring.equals(alarmDiaryFragment.get().getString(R.string.tempup_21)) ||
                                        bodystring.equals(alarmDiaryFragment.get().getString(R.string.TEMP_ALARM_21))) {
                                    //下面 - 上面 - 正常

                                    SettingTool settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());
                                    // Parsed as a float and truncated, so "23.7" gives 23; only
                                    // the Fahrenheit branch uses this value.
                                    int tempType = (int) Float.parseFloat(dataDevice.getData());
                                    // The "setting_temp_company" setting defaults to "on", which
                                    // selects the Celsius text and its unit.
                                    if ("on".equals(settingTool.getSettingValue("setting_temp_company", "on"))) { //摄氏度
                                        content += (UsefullUtill.stringToInt(dataDevice.getData()) +alarmDiaryFragment.get().getResources().getString(R.string.cCompany));
                                    } else {  //华氏度
                                        content += (SmartHomeUtils.getTemp(tempType, false) +alarmDiaryFragment.get().getResources().getString(R.string.fCompany));
                                    }
                                    diary.setDateSs(content);
                                } else if (bodystring.equals(alarmDiaryFragment.get().getString(R.string.humlow_21)) ||
                                        bodystring.equals(alarmDiaryFragment.get().getString(R.string.humup_21)) ||
                                        bodystring.equals(alarmDiaryFragment.get().getString(R.string.HUM_ALARM_21)) ) {
                                    // Humidity alarms get the data as an integer followed by the
                                    // hCompany unit.
                                    content += (UsefullUtill.stringToInt(dataDevice.getData()) +alarmDiaryFragment.get().getResources().getString(R.string.hCompany));
                                    diary.setDateSs(content);
                                }
                                // DoorLockOpen_70=门锁开锁_70
                                else if(bodystring.equals(alarmDiaryFragment.get().getString(R.string.DoorLockOpen_70))) {
                                    // Data is split on dots: the first part is the unlock type and
                                    // the optional second part is a user number. For example,
                                    // "2.5" gives type 2 and user 5.
                                    String datasStrings[] = dataDevice.getData().split("\\.");
                                    int type = UsefullUtill.stringToInt(datasStrings[0]);
                                    // 0 密码开锁 onoff_Password_unlock
                                    // 2 指纹开锁 onoff_Fingerprint_unlocking
                                    // 3 开门键开锁 onoff_Access_lock
                                    // 4 远程开锁 devicecommon_The_remote_unlock
                                    switch (type)
                                    {
                                        case 0:
                                            content = BaseApplication.getMyApplication().getResources().getString(R.string.onoff_Password_unlock);
                                            break;
                                        case 2:
                                            content =  BaseApplication.getMyApplication().getResources().getString(R.string.onoff_Fingerprint_unlocking);
                                            break;
                                        case 3:
                                            content =  BaseApplication.getMyApplication().getResources().getString(R.string.onoff_Access_lock);
                                            break;
                                        case 4:
                                            content =  BaseApplication.getMyApplication().getResources().getString(R.string.devicecommon_The_remote_unlock);
                                            break;
                                        default:
                                            break;
                                    }
                                    //有用户序号并且有子设备
                                    if (datasStrings.length>1 && subDevice!=null )
                                    {
                                        int id = UsefullUtill.stringToInt(datasStrings[1]);

                                        // Puts the name that SmartHomeUtils resolves for that user
                                        // number in front of the unlock text.
                                        content = SmartHomeUtils.getIDtoUserName(subDevice,content,""+id)+content;

                                    }


                                    diary.setDateSs(content);

                                }
                            }
                            diary.setDateTimer(dataDevice.getHH() + ":" + dataDevice.getMm() + ":" + dataDevice.getSs());
                            // Weekday label derived from the same year-month-day string.
                            diary.setDatePTime(SmartHomeUtils.getWeek(BaseApplication.getMyApplication(),
                                    dataDevice.getYear() + "-"
                                            + dataDevice.getMonth() + "-"
                                            + dataDevice.getDay()));
                            // An icon resource of 0 means none matched, and the row then falls
                            // back to an image URL.
                            diary.setImageIconSs(SmartHomeUtils.getImageDiary(BaseApplication.getMyApplication(), SmartHomeUtils.getType(dataDevice.getBodyLocKey()) + "", bodystring));
                            if (diary.getImageIconSs() == 0) {
                                // The last "_" segment of the key is parsed as an int, with -1
                                // passed as the fallback. For example, "abc_21" gives 21.
                                String[] bodyList = dataDevice.getBodyLocKey().split("_");
                                int bodyLockey = UsefullUtill.stringToInt(bodyList[bodyList.length - 1], -1);
                                // The gateway's icon number is used unless the sub-device is
                                // known.
                                int numberNo = GwActivity.getDeviceIconNumber();
                                if (subDevice != null) {
                                    numberNo = subDevice.getIconNumber();
                                }
                                diary.setImgUrlSs(SmartHomeUtils.typeToIcon(bodyLockey, numberNo));
                                BaseApplication.getLogger().e("url:" + diary.getImgUrlSs());
                            }
                            newDiaries.add(diary);

                        }

                    }
                } else {
                    BaseApplication.getLogger().e("数据为空!!!");
                }
                // Posted even when no records came back, so the refresh or load-more indicator is
                // still completed.
                alarmDiaryFragment.get().mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<Diary> diaryList = alarmDiaryFragment.get().diaryList;
                            // In refresh mode new rows go in front of the old ones. For example,
                            // old [A,B] with new [C] becomes [C,A,B]. In load-more mode new rows
                            // are appended.
                            if (pullRefresh) {
                                oldDiaries.addAll(diaryList);
                                diaryList.clear();
                            }
                            diaryList.addAll(newDiaries);
                            if (pullRefresh) {
                                diaryList.addAll(oldDiaries);
                            }
                            // Completes whichever indicator matches this callback's mode;
                            // exceptions from the view are swallowed.
                            if (pullRefresh) {
                                try {
                                    alarmDiaryFragment.get().recyclerDiary.pullRefreshComplete();
                                } catch (Exception e) { }

                            } else {
                                try {
                                    alarmDiaryFragment.get().recyclerDiary.loadMoreComplete();
                                } catch (Exception e) { }

                            }
                            if (SmartHomeUtils.isEmptyList(alarmDiaryFragment.get().diaryList)) {
                                alarmDiaryFragment.get().iclNoNewe.setVisibility(View.VISIBLE);
                            } else {
                                alarmDiaryFragment.get().iclNoNewe.setVisibility(View.GONE);
                            }

                            // Rebinds every row, because a refresh shifts all positions.
                            alarmDiaryFragment.get().mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }


    /**
     * Queries the same way as onPullRefresh, except that an empty list sends offset 0 instead of
     * the running offset. In the fragment lifecycle this runs after onViewCreated, so diaryList
     * already exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPullRefresh = true;
        findMultiCallback = new MyFindMultiCallback(this);
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        if (diaryList.size() > 0) {
            runnableList.add(DiaryManage.getInstance()
                    .getDeviceAlarmDiaryNoOffLine(subMacs,
                            "" + userInfo.getId(),
                            "" + GwActivity.getCloudDeviceId(),
                            diaryList.get(0).getCreateDate(),
                            50,
                            0,
                            findMultiCallback));
        } else {
            runnableList.add(DiaryManage.getInstance()
                    .getDeviceAlarmDiaryNoOffLine(subMacs,
                            "" + userInfo.getId(),
                            "" + GwActivity.getCloudDeviceId(),
                            limit,
                            0,
                            findMultiCallback));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Collects the Zigbee MAC of every non-null sub-device of the gateway.
        XlinkDevice mGateway = GwActivity.getMGateway();
        if (mGateway != null) {
            List<SubDevice> subDevice1s = new ArrayList<>();
            subDevice1s.addAll(SubDeviceManage.getInstance().getGwDevices(mGateway.getDeviceMac()));
            for (int j = 0; j < subDevice1s.size(); j++) {
                SubDevice subDevice = subDevice1s.get(j);
                if (subDevice != null) {
                    subMacs.add(subDevice.getZigbeeMac());
                }
            }
            // For gateway device type 771, the gateway's own MAC is queried as well.
            if (mGateway.getDeviceType()== 771 ){


                subMacs.add(mGateway.getDeviceMac());

            }

        }
        // diaryList must exist before the adapter below wraps it.
        findMultiCallback = new MyFindMultiCallback(this);
        diaryList = new ArrayList<>();
        recyclerDiary = (FamiliarRefreshRecyclerView) view.findViewById(R.id.recycler_diary);
        iclNoNewe = (RelativeLayout) view.findViewById(R.id.icl_no_newe);
        mAdapter = new FamiliarEasyAdapter<Diary>(getActivity(), R.layout.devicecommon_item_diary, diaryList) {
            @Override
            public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, final int position) {
                final Diary diary = AlarmDiaryFragment.this.diaryList.get(position);
                final AlarmDiaryFragment.ViewHolder viewHolder = new AlarmDiaryFragment.ViewHolder(holder);

                // A date header is shown on the first row and wherever dateYm changes from the
                // previous row. For example, dates a, a, b show headers on rows 0 and 2.
                if (position == 0 || !AlarmDiaryFragment.this.diaryList.get(position).getDateYm().equals(AlarmDiaryFragment.this.diaryList.get(position-1).getDateYm())) {
                    viewHolder.rlTitle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlTitle.setVisibility(View.GONE);
                }
                // A non-zero resource id wins; otherwise the image is loaded from the URL set in
                // onFinish.
                if (diary.getImageIconSs() == 0) {
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), viewHolder.imageSs, diary.getImgUrlSs());
                } else {
                    viewHolder.imageSs.setImageResource(diary.getImageIconSs());
                }
                viewHolder.tvDatePTime.setText(diary.getDatePTime());
                viewHolder.tvDateYm.setText(diary.getDateYm());
                viewHolder.tvDateTimer.setText(diary.getDateTimer());
                viewHolder.tvDateSs.setText(diary.getDateSs().trim());
                //增加配件类型
                if (!TextUtils.isEmpty(diary.getDateSsUser())) {

                    viewHolder.txtDateSsUser.setVisibility(View.VISIBLE);
                    viewHolder.txtDateSsUser.setText(diary.getDateSsUser().trim());
                } else {

                    viewHolder.txtDateSsUser.setVisibility(View.GONE);
                }

            }
        };
        recyclerDiary.setAdapter(mAdapter);
        recyclerDiary.setLoadMoreView(new CustomLoadMoreView(getActivity()));
        recyclerDiary.setColorSchemeColors(0xFFFF5000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00);
        recyclerDiary.setLoadMoreEnabled(true);
        recyclerDiary.setOnPullRefreshListener(this);
        recyclerDiary.setOnLoadMoreListener(this);
    }

    /**
     * Resolves the row's views from the library holder; a new instance is created on every bind.
     */
    private static class ViewHolder {

        private RelativeLayout rlTitle;
        private TextView tvDatePTime;
        private TextView tvDateYm;
        private RelativeLayout rlItem;
        private TextView tvDateTimer;
        private ImageView imageSs;
        private TextView tvDateSs;
        private TextView txtDateSsUser;

        public ViewHolder(FamiliarEasyAdapter.ViewHolder holder) {
            rlTitle = holder.findView(R.id.rl_title);
            tvDatePTime = holder.findView(R.id.tv_date_pTime);
            tvDateYm = holder.findView(R.id.tv_date_ym);
            rlItem = holder.findView(R.id.rl_item);
            tvDateTimer = holder.findView(R.id.tv_date_timer);
            imageSs = holder.findView(R.id.image_ss);
            tvDateSs = holder.findView(R.id.tv_date_ss);
            txtDateSsUser = holder.findView(R.id.tv_date_ss_user);
        }
    }
}
