/*
 * Shows a paged alarm history for the device that DeviceDiaryActivity currently exposes.
 * onViewCreated creates an empty diaryList and its adapter, and initData queues a DiaryManage
 * query whose results come back through MyFindMultiCallback into onFinish. onFinish turns each
 * DataDevice record into a Diary row, marks the records read, and posts a merge into diaryList on
 * mHandler. Pull-to-refresh and load-more queue further queries, and isPullRefresh decides whether
 * the results are prepended or appended. Every queued runnable is kept so that onDestroy can
 * cancel it along with pending handler posts.
 */
package com.calrezo.devicecommon.fragment;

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
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.DeviceDiaryActivity;
import com.calrezo.devicecommon.R;
import com.calrezo.devicecommon.modle.Diary;
import com.calrezo.greendao.SettingTool;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.recyclerview.CustomLoadMoreView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

public class AlarmDiaryFragment extends BaseFragment implements FamiliarRefreshRecyclerView.OnPullRefreshListener, FamiliarRefreshRecyclerView.OnLoadMoreListener{

	/**
	 * Backing list shared with mAdapter. After creation it is changed only inside runnables posted
	 * to mHandler. Date headers depend on neighbouring rows, so row order matters.
	 */
	private List<Diary> diaryList;
	/**
	 * Created once per view; it is the callback passed to every DiaryManage query this fragment
	 * issues.
	 */
	private MyFindMultiCallback findMultiCallback ; 
	private FamiliarRefreshRecyclerView recyclerDiary;
	private RelativeLayout iclNoNewe;
	private FamiliarEasyAdapter<Diary> mAdapter;    //数据Adapter
	/**
	 * Page size for initial and load-more queries; onLoadMore advances offset by the same 10.
	 */
	private int limit = 10;
	/**
	 * Only reaches a query while diaryList is empty; once rows exist, the last row's createDate is
	 * used instead.
	 */
	private int offset = 0;
	/**
	 * Set by onPullRefresh to true and by onLoadMore to false before a query is queued; onFinish
	 * reads it when results arrive.
	 */
	private boolean isPullRefresh;
	/**
	 * Collects the runnable returned by each DiaryManage call so that onDestroy can cancel them
	 * all through SingleThreadUtils.
	 */
	private List<Runnable> runnableList = new ArrayList<>();
	
	/**
	 * A Handler made with no Looper argument posts to the thread that constructs the fragment. It
	 * is used only to post runnables; handleMessage does nothing with messages.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
		};
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.devicecommon_fragment_device_diary, null);
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		diaryList = new ArrayList<Diary>();
		findMultiCallback = new MyFindMultiCallback(AlarmDiaryFragment.this);
        // The progress shown here is dismissed at the start of onFinish, whether or not rows came
        // back.
        DeviceDiaryActivity.showProgress();
		//初始化数据
		initData();
		// These views are assigned after initData has queued the query; onFinish touches them only
		// inside runnables posted to mHandler.
		recyclerDiary = (FamiliarRefreshRecyclerView) view.findViewById(R.id.recycler_diary);
		iclNoNewe = (RelativeLayout) view.findViewById(R.id.icl_no_newe);
		mAdapter = new FamiliarEasyAdapter<Diary>(getActivity(),R.layout.devicecommon_item_diary,diaryList) {
			@Override
			public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
				Diary lhy = AlarmDiaryFragment.this.diaryList.get(position);
				AlarmDiaryFragment.ViewHolder holder1 = new AlarmDiaryFragment.ViewHolder(holder);
				// A date header is shown on the first row and wherever the date differs from the
				// row above. For dates A, A, B, headers appear at positions 0 and 2.
				if(position == 0 || !AlarmDiaryFragment.this.diaryList.get(position).getDateYm().equals(AlarmDiaryFragment.this.diaryList.get(position-1).getDateYm())) {
					holder1.rlTitle.setVisibility(View.VISIBLE);
				}else {
					holder1.rlTitle.setVisibility(View.GONE);
				}
				// An icon resource id of 0 means onFinish found no bundled icon and stored an
				// image URL instead, which is loaded here.
				if(lhy.getImageIconSs() == 0) {
					SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), holder1.imageSs, lhy.getImgUrlSs());
				}else {
					holder1.imageSs.setImageResource(lhy.getImageIconSs());
				}
				holder1.tvDatePTime.setText(lhy.getDatePTime());
				holder1.tvDateYm.setText(lhy.getDateYm());
				holder1.tvDateTimer.setText(lhy.getDateTimer());
				holder1.tvDateSs.setText(lhy.getDateSs());
				// Alarm rows use dark_red; resume records, which onFinish sets to alarm false, use
				// alarm_ss.
				if(lhy.isAlarm()){
					holder1.tvDateSs.setTextColor(AlarmDiaryFragment.this.getResources().getColor(R.color.dark_red));
				}else {
					holder1.tvDateSs.setTextColor(AlarmDiaryFragment.this.getResources().getColor(R.color.alarm_ss));
				}
				// The user line exists only for sub-device texts that contained a newline;
				// otherwise it is hidden.
				if(TextUtils.isEmpty(lhy.getDateSsUser())) {
					holder1.tvSsUser.setVisibility(View.GONE);
				}else {
					holder1.tvSsUser.setText(lhy.getDateSsUser());
					holder1.tvSsUser.setVisibility(View.VISIBLE);
				}
				// The unread marker shows only on the first bind, because the flag is cleared
				// right after. A row scrolled away and rebound loses the marker.
				holder1.notRead.setVisibility(lhy.isShowNew()?View.VISIBLE:View.GONE);
				lhy.setShowNew(false);
			}
		};
		
		recyclerDiary.setColorSchemeColors(getResources().getColor(R.color.fbutton_color_nephritis));
		recyclerDiary.setAdapter(mAdapter);
		recyclerDiary.setLoadMoreView(new CustomLoadMoreView(getActivity()));
		recyclerDiary.setLoadMoreEnabled(true);
		recyclerDiary.setOnPullRefreshListener(AlarmDiaryFragment.this);
		recyclerDiary.setOnLoadMoreListener(AlarmDiaryFragment.this);
	}


	/**
	 * Wraps the library holder and looks up each child view by id. onBindViewHolder builds a new
	 * one on every bind.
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
			tvDateTimer=(TextView) holder.findView(R.id.tv_date_timer);
			imageSs=(ImageView) holder.findView(R.id.image_ss);
			tvDateSs=(TextView) holder.findView(R.id.tv_date_ss);
			notRead=holder.findView(R.id.img_not_read);
			tvSsUser=(TextView) holder.findView(R.id.tv_date_ss_user);
		}
	};
	
	@Override
	public void onDestroy() {
		// Clearing the weak reference stops delivery of results that arrive later.
		// MyFindMultiCallback.onFinish then dereferences null, and that exception is caught and
		// logged there.
		try {
			findMultiCallback.release();
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}
		// Drops pending merges and mark-read posts, then cancels every queued query, so nothing
		// touches the destroyed views.
		mHandler.removeCallbacksAndMessages(null);
		SingleThreadUtils.getIntance().cancelExec(runnableList);
		super.onDestroy();
	}
	
	private void initData() {
		// Loads the next older page. With rows present it passes the last row's createDate as the
		// cursor, with offset 0. Otherwise it uses limit and offset. For example, the first call
		// has offset 0 and an empty list; after 10 rows arrive, load-more sets offset to 10, but
		// the cursor form is used instead.
		UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
		// Sub-device queries also pass the Zigbee MAC; otherwise the calls are the same.
		if (DeviceDiaryActivity.isSub()){
			// 子设备
			BaseApplication.getLogger().i("加载数据:" + userInfo.getId() + "\n" + DeviceDiaryActivity.getCloudDeviceId()+ "\n" + DeviceDiaryActivity.getZigbeeMac() + "\n" + limit + "\n" + offset);
			if(diaryList.size()>0) {
				runnableList.add(DiaryManage.getInstance().getSubDeviceAlarmDiary("" + userInfo.getId(), "" + DeviceDiaryActivity.getCloudDeviceId(), DeviceDiaryActivity.getZigbeeMac(), limit, 0, diaryList.get(diaryList.size()-1).getCreateDate(),findMultiCallback));
			}else {
				runnableList.add(DiaryManage.getInstance().getSubDeviceAlarmDiary("" + userInfo.getId(), "" + DeviceDiaryActivity.getCloudDeviceId(), DeviceDiaryActivity.getZigbeeMac(), limit,offset, findMultiCallback));
			}
		}else {
			BaseApplication.getLogger().i("加载数据:" + userInfo.getId() + "\n" + DeviceDiaryActivity.getCloudDeviceId() + "\n" + limit + "\n" + offset);
			if(diaryList.size()>0) {
				runnableList.add(DiaryManage.getInstance().getDeviceAlarmDiary("" + userInfo.getId(), "" + DeviceDiaryActivity.getCloudDeviceId(), limit, 0, diaryList.get(diaryList.size()-1).getCreateDate(),findMultiCallback));
			}else {
				runnableList.add(DiaryManage.getInstance().getDeviceAlarmDiary("" + userInfo.getId(), "" + DeviceDiaryActivity.getCloudDeviceId(),  limit,offset, findMultiCallback));
			}
		}
	}

	/**
	 * Holds the fragment only weakly so that a pending query does not keep it reachable. A null
	 * reference, either collected or released, ends in the caught exception below.
	 */
	private static class MyFindMultiCallback implements FindMultiCallback {
	    private WeakReference<AlarmDiaryFragment> alarmDiaryFragment;

	    public MyFindMultiCallback(AlarmDiaryFragment fragment) {
	        alarmDiaryFragment = new WeakReference<>(fragment);
	    }

	    @Override
	    public <T> void onFinish(List<T> allDevice) {
	        try {
	        	alarmDiaryFragment.get().onFinish(allDevice);
	        }catch (Exception e){
	            BaseApplication.getLogger().e(e);
	        }
	    }

	    public void release() {
	        alarmDiaryFragment = null;
	    }
	}
	
	/**
	 * 查询数据回调
	 * @param dataDeviceList
	 * @param <T>
	 */
	public <T> void onFinish(List<T> dataDeviceList){
		// Runs on whatever thread DiaryManage calls back on. List and view changes are therefore
		// posted to mHandler rather than made here.
		BaseApplication.getLogger().i("加载完成");
        DeviceDiaryActivity.dismissProgress();
        // Snapshot of the flag, so that a later refresh or load-more cannot change how this batch
        // is merged.
        final boolean pullRefresh = isPullRefresh;
        final List<Diary> dairyList = new ArrayList<>();
		// dairyList collects the new rows. They are merged into diaryList on mHandler's thread,
		// where the adapter reads it.
        //修改数据库,表示已读
        if(dataDeviceList != null && dataDeviceList.size() > 0){
			// Marks the same records read both remotely and locally, once per non-empty batch. The
			// elements are treated as DataDevice through an unchecked cast.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					HttpManage.getInstance().messageRead((List<DataDevice>) dataDeviceList);
					DiaryManage.getInstance().setDataDeviceRead((List<DataDevice>) dataDeviceList);
				}
			});
        }
        if(SmartHomeUtils.isEmptyList(dataDeviceList)){
            BaseApplication.getLogger().e("数据为空!!!");
        }else {
            for (DataDevice sp: (List<DataDevice>) dataDeviceList){
            	BaseApplication.getLogger().d(sp.getBodyLocKey());
        		BaseApplication.getLogger().d("alertValue:"+sp.getAlertValue());
        		Diary dairy = new Diary();
				// Unread records start with the new marker that the adapter shows once.
				dairy.setShowNew(!sp.isRead());
				dairy.setAlarm(true);

				// Epoch milliseconds as a string. initData uses the last row's value and
				// onPullRefresh the first row's value as query cursors.
				dairy.setCreateDate(sp.getDate().getTime() + "");
        		// Records with an empty body key produce no row.
        		if(!SmartHomeUtils.isEmptyString(sp.getBodyLocKey())){
                    String bodyString = "";
                    // If the lookup fails, bodyString stays empty, so none of the resume,
                    // temperature or humidity comparisons below match it.
                    try {
                        bodyString = BaseApplication.getMyApplication().getResources().getString(SmartHomeUtils.getBodyString(sp.getBodyLocKey()));
                    }catch (Exception e){
                        BaseApplication.getLogger().e(e);
                    }

                    //恢复类消息不标记为报警
                    if (bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_17))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_18))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_19))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_20))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_22))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_24))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_67))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_17))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_19))||
							bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.ALRM_RESUME_18))){
						// Resume records keep a row but lose the alarm colouring.
						dairy.setAlarm(false);
					}
					// format fills the first placeholder with an empty string and trim removes the
					// leftover spaces. A text with no placeholder comes back unchanged.
					String ss = "";
					if (!TextUtils.isEmpty(bodyString))
						ss = String.format(bodyString, "").trim();
					// Rows whose text equals the unknow string are kept only in debug builds;
					// release builds drop them.
					if (BaseApplication.isApkInDebug(BaseApplication.getMyApplication()) ||
                            !ss.equals(BaseApplication.getMyApplication().obtainString(R.string.unknow))){

						if(ss.equals(BaseApplication.getMyApplication().obtainString(R.string.unknow))){
							BaseApplication.getLogger().d("alertValue:"+sp.getAlertValue());
						}
						if(DeviceDiaryActivity.getDeviceType() == 1043) {
							BaseApplication.getLogger().d("alertValue:"+sp.getAlertValue());
						}
						// An unpadded year-month-day string, used both for header grouping and as
						// the input to getWeek.
						dairy.setDateYm(sp.getYear()+"-"+sp.getMonth()+"-"+sp.getDay());
						if(DeviceDiaryActivity.isSub()){
							//子设备处理
							//处理返回数据
							if(ss.contains("\n")) {
								String[] str = ss.split("\n");
								dairy.setDateSs(str[0]);
								dairy.setDateSsUser(str[1]);
							}else {
								dairy.setDateSs(ss);
							}
							// Temperature and humidity alarms with data get the reading appended
							// on a new line. When setting_temp_company is "on", the default, the
							// raw value gets the cCompany suffix; otherwise getTemp(t,false)
							// converts it and fCompany is appended.
							if(!SmartHomeUtils.isEmptyString(sp.getData())) {
								if (bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.templow_21)) ||
										bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.tempup_21)) ||
										bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.TEMP_ALARM_21)) ||
										bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.tempup_26)) ||
										bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.templow_26))) {
									int t = UsefullUtill.stringToInt(sp.getData());
									if ("on".equals(SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_temp_company", "on"))) {
										dairy.setDateSs(ss + "\n" + UsefullUtill.stringToInt(sp.getData()) + BaseApplication.getMyApplication().getResources().getString(R.string.cCompany));
									} else {
										dairy.setDateSs(ss + "\n" + SmartHomeUtils.getTemp(t,false) + BaseApplication.getMyApplication().getResources().getString(R.string.fCompany));
									}
								} else if (bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.humup_21)) ||
										bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.humlow_21)) ||
										bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.HUM_ALARM_21))) {
									dairy.setDateSs(ss + "\n" + UsefullUtill.stringToInt(sp.getData()) + BaseApplication.getMyApplication().getResources().getString(R.string.hCompany));
								}
							}
							// Unpadded hour, minute and second joined by colons.
							dairy.setDateTimer(sp.getHH() + ":" + sp.getMm() + ":" + sp.getSs());
							dairy.setDatePTime(SmartHomeUtils.getWeek(BaseApplication.getMyApplication(),sp.getYear() + "-" + sp.getMonth() + "-" + sp.getDay()));
							// The type comes from the body key. getImageDiary returns a bundled
							// icon id, or 0 when there is none, in which case typeToIcon builds a
							// URL from the type and an icon number.
							int type = SmartHomeUtils.getType(sp.getBodyLocKey());
							dairy.setImageIconSs(SmartHomeUtils.getImageDiary(DeviceDiaryActivity.isSub()?BaseApplication.getMyApplication():BaseApplication.getMyApplication(), type + "", bodyString));
							if(dairy.getImageIconSs() == 0){
								int attachedGatewayIconNumber = DeviceDiaryActivity.getDeviceIconNumber();
								// For device types 769, 770 and 771, the icon number of the
								// matching sub device, looked up by device MAC and the record's
								// sub MAC, replaces the device's own when found.
								if(DeviceDiaryActivity.getDeviceType() == 770 || DeviceDiaryActivity.getDeviceType() == 771 || DeviceDiaryActivity.getDeviceType() == 769){
									SubDevice subDevice = SubDeviceManage.getInstance().getDevice(DeviceDiaryActivity.getDeviceMac(), sp.getSubMac());
									if (subDevice != null){
										attachedGatewayIconNumber = subDevice.getIconNumber();
									}
								}
								dairy.setImgUrlSs(SmartHomeUtils.typeToIcon(type,attachedGatewayIconNumber));
							}
						}else {
							//主设备处理
							if(DeviceDiaryActivity.getDeviceType() == 770 || DeviceDiaryActivity.getDeviceType() == 771 || DeviceDiaryActivity.getDeviceType() == 769) {
								SubDevice subDevice = SubDeviceManage.getInstance().getDevice(DeviceDiaryActivity.getDeviceMac(), sp.getSubMac());
								if (subDevice != null){
									dairy.setDateSs(subDevice.getDeviceName() + ss);
								}else {
									dairy.setDateSs(DeviceDiaryActivity.getDeviceName() + ss);
								}
							}else
							if(DeviceDiaryActivity.getDeviceType() == 100 || DeviceDiaryActivity.getDeviceType() == 1041
									|| DeviceDiaryActivity.getDeviceType() == 1042 || DeviceDiaryActivity.getDeviceType() == 1043 || DeviceDiaryActivity.getDeviceType() == 1044){
								dairy.setDateSs(ss);
								if(!SmartHomeUtils.isEmptyString(sp.getData())) {
									if (bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.templow_21)) ||
											bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.tempup_21)) ||
											bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.TEMP_ALARM_21))
											){
										//温度
										int t = (int) Float.parseFloat(sp.getData());
										if ("on".equals(SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_temp_company", "on"))) {
											dairy.setDateSs(ss + "\n" + UsefullUtill.stringToInt(sp.getData()) + BaseApplication.getMyApplication().getResources().getString(R.string.cCompany));
										} else {
											dairy.setDateSs(ss + "\n" + SmartHomeUtils.getTemp(t,false) + BaseApplication.getMyApplication().getResources().getString(R.string.fCompany));
										}
									} else if (bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.humup_21)) ||
											bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.humlow_21)) ||
											bodyString.equals(BaseApplication.getMyApplication().obtainString(R.string.HUM_ALARM_21))) {
										//湿度
										dairy.setDateSs(ss + "\n" + UsefullUtill.stringToInt(sp.getData()) + BaseApplication.getMyApplication().getResources().getString(R.string.hCompany));
									}
									// Type 1043 can then overwrite the text using its own set of
									// strings, so its own match wins. For CH2O, data "85" becomes
									// 0.085 before numFormat rounds it to 3 places.
									if(DeviceDiaryActivity.getDeviceType() == 1043) {
										//1043设备处理
										if(BaseApplication.getMyApplication().obtainString(R.string.tempup_1043).equals(bodyString) || BaseApplication.getMyApplication().obtainString(R.string.templow_1043).equals(bodyString)){
											//温度
											int t = UsefullUtill.stringToInt(sp.getData());
											if ("on".equals(SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_temp_company", "on"))) {
												dairy.setDateSs(ss + "\n" + UsefullUtill.stringToInt(sp.getData()) + BaseApplication.getMyApplication().getResources().getString(R.string.cCompany));
											} else {
												dairy.setDateSs(ss + "\n" + SmartHomeUtils.getTemp(t,false) + BaseApplication.getMyApplication().getResources().getString(R.string.fCompany));
											}
										}else
										if(BaseApplication.getMyApplication().obtainString(R.string.humlow_1043).equals(bodyString) || BaseApplication.getMyApplication().obtainString(R.string.humup_1043).equals(bodyString)){
											//湿度
											dairy.setDateSs(ss + "\n" + UsefullUtill.stringToInt(sp.getData()) + BaseApplication.getMyApplication().getResources().getString(R.string.hCompany));
										}else
										if(BaseApplication.getMyApplication().obtainString(R.string.CHCO_1043).equals(bodyString)){
											//CH2O,公式:value/1000
											dairy.setDateSs(ss + "\n" + UsefullUtill.numFormat(UsefullUtill.stringToDouble(sp.getData()) / 1000, 3) + BaseApplication.getMyApplication().getResources().getString(R.string.mCompany));
										}else
										if(BaseApplication.getMyApplication().obtainString(R.string.TOVC_1043).equals(bodyString)){
											//TVOC,公式:value
											dairy.setDateSs(ss + "\n" + sp.getData() + BaseApplication.getMyApplication().getResources().getString(R.string.mCompany));
										}else
										if(BaseApplication.getMyApplication().obtainString(R.string.PM10_1043).equals(bodyString) || BaseApplication.getMyApplication().obtainString(R.string.PM25_1043).equals(bodyString)){
											//PM10&PM25,公式:value
											dairy.setDateSs(ss + "\n" + sp.getData() + BaseApplication.getMyApplication().getResources().getString(R.string.uCompany));
										}
									}
								}
							}
							dairy.setDateTimer(sp.getHH() + ":" + sp.getMm() + ":" + sp.getSs());
							dairy.setDatePTime(SmartHomeUtils.getWeek(BaseApplication.getMyApplication(),sp.getYear() + "-" + sp.getMonth() + "-" + sp.getDay()));
							int type = SmartHomeUtils.getType(sp.getBodyLocKey());
							dairy.setImageIconSs(SmartHomeUtils.getImageDiary(DeviceDiaryActivity.isSub()?BaseApplication.getMyApplication():BaseApplication.getMyApplication(),type+"",bodyString));
							if(dairy.getImageIconSs() == 0){
								int attachedGatewayIconNumber = DeviceDiaryActivity.getDeviceIconNumber();
								if(DeviceDiaryActivity.getDeviceType() == 770 || DeviceDiaryActivity.getDeviceType() == 771 || DeviceDiaryActivity.getDeviceType() == 769){
									SubDevice subDevice = SubDeviceManage.getInstance().getDevice(DeviceDiaryActivity.getDeviceMac(), sp.getSubMac());
									if (subDevice != null){
										attachedGatewayIconNumber = subDevice.getIconNumber();
									}
								}
								dairy.setImgUrlSs(SmartHomeUtils.typeToIcon(type,attachedGatewayIconNumber));
							}
						}
						//最终添加
						dairyList.add(dairy);
					}
        		}
            }
        }
        // Merging on mHandler keeps every write to diaryList on the adapter's thread. If 10 rows
        // are shown and a refresh returns 3, they occupy indexes 0 to 2 and the old rows move to 3
        // to 12. A load-more of 10 fills 10 to 19.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
            	try {
                	// The fetched rows go before the old ones on a refresh, after them otherwise.
                	diaryList.addAll(pullRefresh ? 0 : diaryList.size(), dairyList);
                	// Stops the indicator that matches the gesture. The initial load has the flag
                	// false, so it calls loadMoreComplete. Failures here are ignored so that the
                	// list still updates.
                	try {
                		if(pullRefresh){
                    		recyclerDiary.pullRefreshComplete();
                    	}else{
                        	recyclerDiary.loadMoreComplete();
                    	}
					}catch(Exception e){ }

                    // The no-data layout is shown only when the merged list is empty, not when a
                    // single batch is empty.
                    if (SmartHomeUtils.isEmptyList(diaryList)){
                        iclNoNewe.setVisibility(View.VISIBLE);
                    }else{
                        iclNoNewe.setVisibility(View.GONE);
                    }
            		// The whole list is redrawn, so headers are recomputed for rows next to the
            		// inserted block.
            		mAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					BaseApplication.getLogger().e(e);
				}	
            }
        });
	}


	@Override
	public void onLoadMore() {
		// Kept in step with limit. It matters only if diaryList is still empty when load-more
		// fires.
		offset+=10;
		// Cleared before initData queues the query. onFinish reads this flag when results arrive
		// to decide whether rows are prepended or appended.
		isPullRefresh=false;
		initData();
	}


	@Override
	public void onPullRefresh() {
		//下拉刷新: 已有数据时以第一条数据的创建时间查询, limit为50
		isPullRefresh=true;
		BaseApplication.getLogger().i("下拉刷新");
		UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
		BaseApplication.getLogger().i("下拉刷新2");
		// With rows present, newer records are fetched after the first row's createDate, up to 50,
		// at offset 0. The argument order differs from initData's calls, which pass the cursor
		// last.
		if(diaryList.size()>0){
			BaseApplication.getLogger().i("下拉刷新3");
			if (DeviceDiaryActivity.isSub()){
				// 子设备
				BaseApplication.getLogger().i("下拉刷新"+diaryList.get(0).getCreateDate());
				runnableList.add(DiaryManage.getInstance().getSubDeviceAlarmDiary("" + userInfo.getId(), "" + DeviceDiaryActivity.getCloudDeviceId(), DeviceDiaryActivity.getZigbeeMac(), diaryList.get(0).getCreateDate(), 50,0, findMultiCallback));
			}else {
				runnableList.add(DiaryManage.getInstance().getDeviceAlarmDiary("" + userInfo.getId(), "" + DeviceDiaryActivity.getCloudDeviceId(),  diaryList.get(0).getCreateDate(), 50, 0, findMultiCallback));
			}
		}else {
			// With no rows, the fallback matches initData's first-page query. It uses the current
			// offset, which load-more may already have advanced.
			BaseApplication.getLogger().i("下拉刷新4");
			if (DeviceDiaryActivity.isSub()){
				// 子设备
				runnableList.add(DiaryManage.getInstance().getSubDeviceAlarmDiary("" + userInfo.getId(), "" + DeviceDiaryActivity.getCloudDeviceId(), DeviceDiaryActivity.getZigbeeMac(), limit,offset, findMultiCallback));
			}else {
				runnableList.add(DiaryManage.getInstance().getDeviceAlarmDiary("" + userInfo.getId(), "" + DeviceDiaryActivity.getCloudDeviceId(),  limit,offset, findMultiCallback));
			}
		}
	}
	
}
