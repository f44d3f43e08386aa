/*
 * Shows the remote's user-defined keys in a list. Tapping a key sends it, a long press opens a
 * popup to rename or delete it, and the custom button starts learning a new key. initData refills
 * the list from SupportedKeyManage, and list and toast updates go through mHandler messages, so
 * the HTTP callbacks only post messages for view work. Rename and delete both go through
 * chageVdataRCCommand, which edits the local key store, writes the full key list into the holding
 * activity's rcDevice as JSON and PUTs that device to the server, then reloads the list on
 * success.
 */
package com.calrezo.remotecontroller.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.github.skydoves.ElasticAction;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.AntiShake;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.activity.RCStudyActivity;
import com.calrezo.remotecontroller.adapter.TVBoxAdapter;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.manage.TVAnyEventType;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.widget.popwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomFragment extends RCBaseFragment implements View.OnClickListener {

    private RelativeLayout irButtonModelRelative, irButtonCustomRelative;
    private FamiliarRefreshRecyclerView mRecyclerView;
    /**
     * Created once in initView and handed to TVBoxAdapter, so it must be refilled in place, never
     * reassigned, or the adapter would keep showing a stale list.
     */
    private ArrayList<SupportedKey> mainList;
    private TVBoxAdapter mAdapter;
    /**
     * Message codes for mHandler: the two ADD_CODE results come from the HTTP callbacks in
     * chageVdataRCCommand, and MESSAGE_UP_DATA comes from initData.
     */
    private static final int MESSAGE_ADD_CODE_FAILED = 1002;
    private static final int MESSAGE_ADD_CODE_SUCCESSFUL = 1003;
    private static final int MESSAGE_UP_DATA = 1024;
    /**
     * Kept as a field so the item listener built in rcDeviceOnLongClick can dismiss the popup that
     * is created after that listener.
     */
    private CommonPopupWindow popupWindow;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UP_DATA:
                    // Only logs each label before the refresh; the adapter already shares
                    // mainList, so notifyDataSetChanged is all the redraw needs.
                    for (int i = 0; i < mainList.size(); i++) {
                        SupportedKey supportedKey = mainList.get(i);
                        BaseApplication.getLogger().e("KeyLabel7:" + supportedKey.getKeyLabel7());
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case MESSAGE_ADD_CODE_FAILED:
                    getHoldingActivity().dismissHUMProgress();
                    XlinkUtils.shortTips(getActivity(), getResources().getString(R.string.operation_failed), 3, null);
                    break;
                case MESSAGE_ADD_CODE_SUCCESSFUL:
                    getHoldingActivity().dismissHUMProgress();
                    XlinkUtils.shortTips(getActivity(), getResources().getString(R.string.operation_success), 3, null);
                    // After a successful upload, the list is rebuilt from the updated key store so
                    // a rename or delete appears at once.
                    initData();
                    break;
            }
        }
    };

    /**
     * Called from onResume, from the UP_UI event and after a successful upload; the notify is
     * posted rather than done inline so every caller refreshes the adapter the same way.
     */
    private void initData() {
        mainList.clear();
        ArrayList<SupportedKey> temporaryList = SupportedKeyManage.getInstance().getSupportedKey();
        mainList.addAll(temporaryList);
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    /**
     * 长按进行设备 删除 还是 修改名称 的 操作
     *
     * @param view
     * @param supportedKey
     */
    private void rcDeviceOnLongClick(View view, final SupportedKey supportedKey) {
        // The popup's two rows are matched by their displayed text in the click listener, so the
        // strings added here must be the same resources compared there.
        final List<String> strings = new ArrayList<>();

        strings.add(getString(R.string.Modify_name));
        strings.add(getString(R.string.Delete_device));
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_familiar_recycler, null);
        FamiliarRecyclerView recyclerView = (FamiliarRecyclerView) popView.findViewById(R.id.recycler_conditions);
        FamiliarEasyAdapter adapter = new FamiliarEasyAdapter<String>(getActivity(),
                R.layout.item_condition, strings) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                TextView textView = (TextView) holder.findView(R.id.txt_launch_condition);
                BaseApplication.getLogger().i(strings.get(position));
                textView.setText(strings.get(position));
            }
        };
        recyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // Dismissed before acting so the popup is gone before either dialog opens.
                popupWindow.dismiss();
                String s = strings.get(position);
                BaseApplication.getLogger().i("点击那个？" + s);

                if (s.equals(getResources().getString(R.string.Modify_name))) {
                    getHoldingActivity().showChangeNameDialog(getString(R.string.chage_device), getString(R.string.home_shared_device_name),
                            supportedKey.getKeyLabel7(), new MDDialog.OnMultiClickListener() {
                                @Override
                                public void onClick(View view, View iView) {
                                    String name = ((ClearEditText) iView.findViewById(R.id.edit0)).getText().toString();
                                    if (SmartHomeUtils.isEmptyString(name)) {
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                                        return;
                                    }
                                    // The duplicate check is skipped when the name is unchanged,
                                    // so confirming the old name still saves instead of reporting
                                    // a clash with itself.
                                    if (!name.equals(supportedKey.getKeyLabel7()) && SupportedKeyManage.getInstance().getSupportedKey7(name) != null) {
                                        XlinkUtils.shortErrTips(getString(R.string.rc_custom_The_key_name_cannot_be_the_same));
                                        return;
                                    }
                                    // The key object is changed in place before upload;
                                    // chageVdataRCCommand with true then stores it through
                                    // addSupportedKey.
                                    supportedKey.setKeyLabel7(name);
                                    chageVdataRCCommand(supportedKey, true);
                                }
                            });
                } else if (s.equals(getResources().getString(R.string.Delete_device))) {
                    // Deletion happens only on the first (confirm) button; the second listener
                    // does nothing, so cancelling leaves the key untouched.
                    getHoldingActivity().showDeleteDialog(supportedKey.getKeyLabel7(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            chageVdataRCCommand(supportedKey, false);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                }
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(popView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        // Centres the popup above the pressed item. For a 300-pixel-wide, 100-pixel-tall item and
        // a 200×80 popup, the x offset is (300−200)/2 = 50 and the y offset is −(80+100) = −180,
        // which lifts it from below the item to above it.
        popupWindow.showAsDropDown(view, (view.getMeasuredWidth() - popupWindow.getWidth()) / 2, -(popupWindow.getHeight() + view.getMeasuredHeight()));
    }

    /**
     * 保存或删除按键，并上传遥控器数据
     *
     * @param supportedKey
     */
    public void chageVdataRCCommand(final SupportedKey supportedKey, final boolean isRename) {
        getHoldingActivity().showHUDProgress(getResources().getString(R.string.Saving_keys));
        // The exclusion strategy skips any field whose @Expose has deserialize true, which is
        // Gson's default for that annotation, so those rcDevice fields are left out of the upload
        // body.
        Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                Expose serExpose = f.getAnnotation(Expose.class);
                if (serExpose != null && serExpose.deserialize()) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();

        // The local key store is changed before the request, so the irData built below already
        // reflects the rename or deletion.
        if (isRename) {
            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
        } else {
            SupportedKeyManage.getInstance().removeSupportedKey(supportedKey);
        }
        // The holding activity's list is replaced with the store's current keys, and that list is
        // serialised into the device's irData. The whole key set is sent each time, not just the
        // edited key.
        getHoldingActivity().supportedKeyList = SupportedKeyManage.getInstance().getSupportedKey();
        String irData = Convert.toJson(getHoldingActivity().supportedKeyList);
        getHoldingActivity().rcDevice.setIrData(irData);
        String params = gson.toJson(getHoldingActivity().rcDevice);
        // The PUT targets the RemoteDevices collection using the device's objectId. Both outcomes
        // are reported through mHandler, so the HUD is dismissed and a toast is shown on the
        // handler's thread.
        HttpManage.getInstance().putData(getActivity(), params, "RemoteDevices", getHoldingActivity().rcDevice.getObjectId(), new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                mHandler.sendEmptyMessage(MESSAGE_ADD_CODE_FAILED);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().json(response);
                // The server's reply replaces the activity's device and is registered with
                // RcDeviceManage, so later edits start from the saved version.
                getHoldingActivity().rcDevice = Convert.fromJson(response, RcDevice.class);
                RcDeviceManage.getInstance().addRcDevice(getHoldingActivity().rcDevice);
                mHandler.sendEmptyMessage(MESSAGE_ADD_CODE_SUCCESSFUL);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        irButtonModelRelative = (RelativeLayout) view.findViewById(R.id.irButtonModelRelative);
        irButtonCustomRelative = (RelativeLayout) view.findViewById(R.id.irButtonCustomRelative);
        mRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.mRecyclerView);

        // The list starts empty here; onResume fills it through initData after the views exist.
        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View iview, final int position) {
                // The elastic animation runs for 400 ms, and the send is delayed by the same 400
                // ms so the code goes out after the press effect ends.
                ElasticAction.doAction(iview, 400, 0.85f, 0.85f);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The fast double-click check runs inside the delayed task, so rapid taps
                        // are filtered when sending, not when animating.
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }
                        SupportedKey supportedKey = mainList.get(position);
                        // Keys are sent by their label, with 3 as the second argument for every
                        // custom key.
                        getHoldingActivity().sendCode(supportedKey.getKeyLabel7(), 3);
                    }

                }, 400);

            }
        });
        mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(FamiliarRecyclerView parent, View itemView, int position) {
                SupportedKey supportedKey = mainList.get(position);
                rcDeviceOnLongClick(itemView, supportedKey);
                // Returning true consumes the long press, so the normal item click does not also
                // fire and send the key.
                return true;
            }
        });
        irButtonModelRelative.setOnClickListener(this);
        irButtonCustomRelative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (AntiShake.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.irButtonCustomRelative) {
            // New keys can be added only while fewer than 30 exist; at 30 or more, the limit tip
            // is shown instead of the name dialog.
            if (mainList.size() < 30) {
                getHoldingActivity().showChangeNameDialog(getResources().getString(R.string.Custom_button), getResources().getString(R.string.set_rc_btn_name), null, new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View view, View iView) {
                        String name = ((ClearEditText) iView.findViewById(R.id.edit0)).getText().toString();
                        if (SmartHomeUtils.isEmptyString(name)) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                            return;
                        }
                        // A new name is rejected if the store already has a key under it, checked
                        // before leaving for the learning screen.
                        if (SupportedKeyManage.getInstance().getSupportedKey(name) != null) {
                            XlinkUtils.shortErrTips(getString(R.string.rc_custom_The_key_name_cannot_be_the_same));
                            return;
                        }
                        // Passes the gateway MAC, the remote's objectId and the chosen name to
                        // RCStudyActivity. The key is not stored here; the list reloads later
                        // through UP_UI or onResume.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isdevice", true);
                        bundle.putString("device-mac", ((GwBaseActivity) getHoldingActivity()).device.getDeviceMac());
                        bundle.putBoolean("is-sub", false);
                        bundle.putString("OBJID", getHoldingActivity().rcDevice.getObjectId());
                        bundle.putString("name", name);
                        openActivity(RCStudyActivity.class, bundle);
                    }
                });
            } else {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.ir_key_max_tips), 3, null);
            }
        }
    }

    // Called on the UI thread when a TVAnyEventType is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        BaseApplication.getLogger().e(msg);
        // Only the UP_UI message reloads the list; any other TVAnyEventType message is just
        // logged.
        if (event.getMsg().equals("UP_UI")) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up keys learned in RCStudyActivity or changed elsewhere
        // while this fragment was hidden.
        initData();
    }
}
