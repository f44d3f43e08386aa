/*
 * Lists the smart fences of one watch device, lets the user add, edit or delete them, and switches
 * the whole fence feature on or off. onCreate looks the device up from the intent extras. Every
 * onResume then asks the server for the current fences and enable flag, and GetSmartFenceCallback
 * writes them into fenceList and enable, which the ListView adapter and the title-bar icon read.
 * Add and edit pass the list as JSON to SmartFenceSetActivity. Delete and toggle upload a whole
 * list through setSmartFence and change local state only when the server replies with code 200.
 */
package com.calrezo.protecthousekeeper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.watch.WatchesSmartFence;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.popwindow.CommonPopupWindow;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartFenceManagerActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private ImageView imgAddSmartFence;
    private ImageView imgMore;
    private ListView listSmartFence;

    /**
     * Stays null unless the intent carries isdevice set to true; in that case onResume loads
     * nothing.
     */
    private HmDeviceBase hmDeviceBase;

    /**
     * Reset to false and then refilled by every successful load; each setSmartFence call sends it
     * (or its negation) along with the list.
     */
    private boolean enable;//电子围栏是否使能，true：使能

    /**
     * Local copy of the server's fence list and the adapter's backing data. GetSmartFenceCallback
     * refills it, DeleteSmartFenceCallback removes from it, and its size caps adding at six.
     */
    private List<WatchesSmartFence> fenceList = new ArrayList<>();

    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.protecthousekeeper_activity_smart_fence_manager);
        initDeviceData();
        initView();
        // Must run after initView, because it attaches listeners and the adapter to the views
        // found there.
        initEvent();
    }

    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or a false isdevice flag leaves hmDeviceBase null; otherwise the device
        // is looked up by its device-mac extra.
        if (null != bundle && bundle.getBoolean("isdevice", false)) {
            String mac = bundle.getString("device-mac");
            hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(mac);
        }
    }


    private void initView() {
        imgAddSmartFence = (ImageView) findViewById(R.id.img_add_smart_fence);
        listSmartFence = (ListView) findViewById(R.id.list_smart_fence);
        imgMore = (ImageView) findViewById(R.id.title_bar_more);
    }

    private void initEvent() {
        setTitle(getString(R.string.title_watch_smart_fence));
        imgAddSmartFence.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        imgAddSmartFence.setOnTouchListener(this);
        imgMore.setOnTouchListener(this);
        // Reads fenceList directly, so callers change the list and then call notifyDataSetChanged
        // to redraw.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return fenceList.size();
            }

            @Override
            public Object getItem(int position) {
                // Positions outside the list return null instead of throwing.
                if (position >= 0 && position < fenceList.size()) {
                    return fenceList.get(position);
                }
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused; a new row is inflated only when none is offered.
                if (null == convertView) {
                    getLayoutInflater();
                    convertView = LayoutInflater.from(SmartFenceManagerActivity.this).inflate(R.layout.protecthousekeeper_item_smart_fence, null);
                }
                // Each row shows only the fence's address, and only for an in-range position.
                if (position >= 0 && position < fenceList.size()) {
                    TextView txtAddress = (TextView) convertView.findViewById(R.id.txt_smart_fence_name);
                    txtAddress.setText(fenceList.get(position).getAddress());
                }
                return convertView;
            }
        };
        listSmartFence.setAdapter(adapter);
        // Returning false leaves the long press unconsumed. showPopupEdit closes any open popup
        // first, so repeated calls still leave only one menu on screen.
        listSmartFence.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                BaseApplication.getLogger().d("position:" + position);
                showPopupEdit(view, position);
                return false;
            }
        });
        listSmartFence.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseApplication.getLogger().d("position:" + position);
                showPopupEdit(view, position);
            }
        });
    }

    private CommonPopupWindow popupWindow;

    /**
     * Builds a two-entry menu (edit, delete) for the fence at position and shows it over the
     * tapped row. Positions outside fenceList are ignored.
     */
    private void showPopupEdit(View parent, int position) {
        if (position >= 0 && position < fenceList.size()) {
            // Only one menu is kept in popupWindow; the previous one is closed before the new one
            // replaces it.
            if (null != popupWindow) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            final WatchesSmartFence fence = fenceList.get(position);
            final List<String> strings = new ArrayList<>();
            strings.add(getString(R.string.txt_edit_smart_fence));
            strings.add(getString(R.string.txt_delete_smart_fence));
            View v = LayoutInflater.from(this).inflate(R.layout.layout_familiar_recycler, null);
            FamiliarRecyclerView familiarRecyclerView = (FamiliarRecyclerView) v.findViewById(R.id.recycler_conditions);
            FamiliarEasyAdapter<String> adapter = new FamiliarEasyAdapter<String>(this, R.layout.protecthousekeeper_item_edit_smart_fence, strings) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    TextView txt_launch_condition = (TextView) holder.findView(R.id.txt_launch_condition);
                    BaseApplication.getLogger().i(strings.get(position));
                    txt_launch_condition.setText(strings.get(position));
                }
            };
            familiarRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(FamiliarRecyclerView parent_, View itemView, final int position) {
                    // Chooses the action by comparing the clicked text with the same string
                    // resources that filled the menu, so both must come from the same resources.
                    final String txt = strings.get(position);
                    BaseApplication.getLogger().i("点击那个？" + txt);
                    if (getString(R.string.txt_edit_smart_fence).equals(txt)) {
                        if (null != popupWindow) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        // Copying the original extras keeps isdevice and device-mac, so the editor
                        // can resolve the same device.
                        Bundle bundle = new Bundle();
                        bundle.putAll(getIntent().getExtras());
                        List<WatchesSmartFence> list = new ArrayList<>();
                        list.addAll(fenceList);
                        // fence was taken from fenceList, so this removes that entry from the copy
                        // and leaves fenceList itself untouched.
                        list.remove(fence);
                        bundle.putString("fenceList", UsefullUtill.getJSONStr(list));//传递除了它自己的其它围栏信息
                        bundle.putString("fence", UsefullUtill.getJSONStr(fence));//被编辑的围栏
                        bundle.putBoolean("isEnable", SmartFenceManagerActivity.this.enable);
                        openActivity(SmartFenceSetActivity.class, bundle);
                    } else if (getString(R.string.txt_delete_smart_fence).equals(txt)) {
                        if (null != popupWindow) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        MLAlertDialog.Builder alert = new MLAlertDialog.Builder(SmartFenceManagerActivity.this);
                        alert.setTitle(fence.getAddress());
                        alert.setMessage(getString(R.string.tips_makesure_delete_fence));
                        // Deletion uploads the remaining fences with the current enable flag.
                        // fenceList changes only in DeleteSmartFenceCallback after the server
                        // confirms.
                        alert.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showHUDProgress();
                                List<WatchesSmartFence> list = new ArrayList<>();
                                list.addAll(fenceList);
                                list.remove(fence);
                                HmHttpManage.getInstance().setSmartFence(hmDeviceBase.getMac(), enable, list, new DeleteSmartFenceCallback(SmartFenceManagerActivity.this,fence));
                            }
                        });
                        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alert.create();
                        alert.show();
                    }
                }
            });
            // The menu's item click handler is set above, before the adapter and the popup are
            // attached.
            familiarRecyclerView.setAdapter(adapter);


            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(v).setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).create();
            // Aligns the popup's right edge with the row's right edge and lifts it by the row
            // height. For example, a 1080-wide, 150-high row and a popup reporting width 300 give
            // offsets 780 and -150.
            popupWindow.showAsDropDown(parent, parent.getMeasuredWidth() - popupWindow.getWidth(), -parent.getMeasuredHeight());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //1、获取下发过的围栏数据2、设备离线时显示离线引导
        if (null != hmDeviceBase) {
            // GetSmartFenceCallback dismisses the progress shown while the fences load.
            showHUDProgress();
            // Running on every resume also reloads the list after returning from
            // SmartFenceSetActivity, so added or edited fences appear.
            HmHttpManage.getInstance().getSmartFence(hmDeviceBase.getMac(), new GetSmartFenceCallback(this));
            if (!hmDeviceBase.isOnline()) {
                // The offline guide is shown alongside the load request, not instead of it.
                initGuideDeviceOffline();
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // When judgeClick with 200 returns false, the click is logged and dropped, which filters
        // rapid repeated taps on the same view.
        if (!UsefullUtill.judgeClick(id, 200)) {
            BaseApplication.getLogger().d("点击过快！");
            return;
        }
        if (id == R.id.img_add_smart_fence) {
            // With six fences already in the list, for example, the tip appears and
            // SmartFenceSetActivity is not opened.
            if (fenceList.size() >= 6) {
                XlinkUtils.shortInfoTips(getString(R.string.tips_exceed_most_smart_fence));
                return;
            }
            Bundle bundle = new Bundle();
            // Unlike edit, no "fence" key is put, and fenceList holds every existing fence.
            bundle.putAll(getIntent().getExtras());
            bundle.putString("fenceList", UsefullUtill.getJSONStr(fenceList));
            bundle.putBoolean("isEnable", enable);
            openActivity(SmartFenceSetActivity.class, bundle);
        } else if (id == R.id.title_bar_more) {
            showHUDProgress();
            // Sends the negated flag with the unchanged list. enable itself flips only in
            // ControlSmartFenceEnableCallback once the server replies with code 200.
            HmHttpManage.getInstance().setSmartFence(hmDeviceBase.getMac(), !enable, fenceList, new ControlSmartFenceEnableCallback(this));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.95f);
                v.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setScaleX(1);
                v.setScaleY(1);
                break;
        }
        // Returning false leaves the event unconsumed, so onClick still fires after the scale
        // feedback.
        return false;
    }

    /**
     * Holds the activity only through a WeakReference. If the activity is gone, get() yields null
     * and the resulting exception is caught and logged by the handlers' catch blocks.
     */
    private static class GetSmartFenceCallback extends Dialogback<String> {
        private WeakReference<SmartFenceManagerActivity> smartFenceManagerActivity;

        public GetSmartFenceCallback(SmartFenceManagerActivity smartFenceManagerActivity) {
            super(smartFenceManagerActivity);
            this.smartFenceManagerActivity = new WeakReference<>(smartFenceManagerActivity);
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            try {
                smartFenceManagerActivity.get().dismissHUMProgress();
                XlinkUtils.shortErrTips(smartFenceManagerActivity.get().getString(R.string.tips_get_smart_fences_fail));
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                // The progress is dismissed first, so it closes whether the body parses or not.
                smartFenceManagerActivity.get().dismissHUMProgress();
                BaseApplication.getLogger().d("response:" + response.body());
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.has("code")) {
                    if (jsonObject.getInt("code") == 200) {
                        // Resetting before parsing means a reply without isEnable counts as
                        // disabled, and one without fenceList counts as no fences.
                        smartFenceManagerActivity.get().enable = false;
                        smartFenceManagerActivity.get().fenceList.clear();
                        if (jsonObject.has("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data.has("isEnable")) {
                                smartFenceManagerActivity.get().enable = data.getBoolean("isEnable");
                            }
                            if (data.has("fenceList")) {
                                JSONArray array = data.getJSONArray("fenceList");
                                for (int i = 0; i < array.length(); i++) {
                                    // Each array element is read as a JSON string and mapped into
                                    // a WatchesSmartFence.
                                    WatchesSmartFence smartFence = UsefullUtill.getModelFromJSONStr(array.getString(i), WatchesSmartFence.class);
                                    smartFenceManagerActivity.get().fenceList.add(smartFence);
                                }
                            }
                        }
                        // The toggle icon becomes visible only after a successful load, and its
                        // image shows the loaded state.
                        smartFenceManagerActivity.get().imgMore.setVisibility(View.VISIBLE);
                        if (smartFenceManagerActivity.get().enable) {
                            smartFenceManagerActivity.get().imgMore.setImageResource(R.drawable.icon_smart_fence_enable);
                        } else {
                            smartFenceManagerActivity.get().imgMore.setImageResource(R.drawable.icon_smart_fence_disable);
                        }
                        smartFenceManagerActivity.get().adapter.notifyDataSetChanged();
                        return;
                    }
                }
                // Reached when code is missing or not 200; in that case fenceList and enable keep
                // their previous values.
                XlinkUtils.shortErrTips(smartFenceManagerActivity.get().getString(R.string.tips_get_smart_fences_fail));
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Completes the enable toggle started in onClick, with the same weak-reference and exception
     * handling as the other callbacks.
     */
    private static class ControlSmartFenceEnableCallback extends Dialogback<String> {
        private WeakReference<SmartFenceManagerActivity> smartFenceManagerActivity;

        public ControlSmartFenceEnableCallback(SmartFenceManagerActivity smartFenceManagerActivity) {
            super(smartFenceManagerActivity);
            this.smartFenceManagerActivity = new WeakReference<>(smartFenceManagerActivity);
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            try {
                smartFenceManagerActivity.get().dismissHUMProgress();
                XlinkUtils.shortErrTips(smartFenceManagerActivity.get().getString(R.string.operator_error));
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                smartFenceManagerActivity.get().dismissHUMProgress();
                BaseApplication.getLogger().d("response:" + response.body());
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.has("code")) {
                    if (jsonObject.getInt("code") == 200) {
                        XlinkUtils.shortSucceedTips(smartFenceManagerActivity.get().getString(R.string.gpio_success));
                        // The server was sent !enable, so flipping the local flag on code 200
                        // brings it in line. The icon is then redrawn to match.
                        smartFenceManagerActivity.get().enable = !smartFenceManagerActivity.get().enable;
                        smartFenceManagerActivity.get().imgMore.setVisibility(View.VISIBLE);
                        if (smartFenceManagerActivity.get().enable) {
                            smartFenceManagerActivity.get().imgMore.setImageResource(R.drawable.icon_smart_fence_enable);
                        } else {
                            smartFenceManagerActivity.get().imgMore.setImageResource(R.drawable.icon_smart_fence_disable);
                        }
                        return;
                    }
                }
                XlinkUtils.shortErrTips(smartFenceManagerActivity.get().getString(R.string.operator_error));
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Completes a confirmed deletion; deletedFence is the object that was left out of the uploaded
     * list.
     */
    private static class DeleteSmartFenceCallback extends Dialogback<String> {
        private WeakReference<SmartFenceManagerActivity> smartFenceManagerActivity;
        private WatchesSmartFence deletedFence;

        public DeleteSmartFenceCallback(SmartFenceManagerActivity smartFenceManagerActivity,WatchesSmartFence deletedFence) {
            super(smartFenceManagerActivity);
            this.smartFenceManagerActivity = new WeakReference<>(smartFenceManagerActivity);
            this.deletedFence = deletedFence;
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            try {
                smartFenceManagerActivity.get().dismissHUMProgress();
                XlinkUtils.shortErrTips(smartFenceManagerActivity.get().getString(R.string.operator_error));
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                smartFenceManagerActivity.get().dismissHUMProgress();
                BaseApplication.getLogger().d("response:" + response.body());
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.has("code")) {
                    if (jsonObject.getInt("code") == 200) {
                        XlinkUtils.shortSucceedTips(smartFenceManagerActivity.get().getString(R.string.gpio_success));
                        // Removes the local entry only after the server has accepted the shortened
                        // list, then redraws the rows.
                        smartFenceManagerActivity.get().fenceList.remove(deletedFence);
                        smartFenceManagerActivity.get().adapter.notifyDataSetChanged();
                        return;
                    }
                }
                XlinkUtils.shortErrTips(smartFenceManagerActivity.get().getString(R.string.operator_error));
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }
}
