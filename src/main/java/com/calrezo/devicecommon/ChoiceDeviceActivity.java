/*
 * Lets the user pick one sub-device of the current gateway and returns that choice to the caller.
 * onCreate runs initView, then initEven, then initData, and that order matters: initView creates
 * the list and reads the "linkedIndexs" extra, initEven builds the adapter over that list, and
 * initData fills and sorts the list and then refreshes the adapter. Devices whose index is in
 * linkedIndexs get a different right-hand icon and ignore taps. Tapping any other device opens
 * ChoiceAlarmTypeActivity for a result, and the static chioceDevice carries the picked device
 * until onActivityResult adds its MACs to the reply and finishes.
 */
package com.calrezo.devicecommon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.HeaderAndFooterViewUtil;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.modle.ClothDevice;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChoiceDeviceActivity extends GwBaseActivity implements View.OnTouchListener {

    /**
     * Request code that ties the ChoiceAlarmTypeActivity launch to its handling in
     * onActivityResult.
     */
    private static final int REQUEST_ADD_EXECLIST=1000;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private FamiliarRecyclerView recyclerDevice;
    private FamiliarEasyAdapter<ClothDevice> mAdapter;
    /**
     * Backing list shared by the adapter, the item click handler and the sort; it is created once
     * in initView and is cleared and refilled rather than replaced.
     */
    private List<ClothDevice> clothDeviceList;
    /**
     * Indices of devices that are already linked; it stays null when the intent carries no
     * "linkedIndexs" extra, and every use checks for that.
     */
    private List<Integer> linkedIndexs;
    /**
     * Static, so it is shared by all instances and keeps its value across launches; it is only
     * read in onActivityResult.
     */
    private static SubDevice chioceDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        initView();
        initEven();
        initData();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Clearing first makes a repeat call rebuild the list instead of appending duplicates.
        clothDeviceList.clear();
        List<SubDevice>datas=new ArrayList<>();
        // With no gateway device, an empty MAC string is passed to the manager.
        datas.addAll(SubDeviceManage.getInstance().getGwDevices(device!=null?device.getDeviceMac():""));
        for (int i = 0; i < datas.size(); i++) {
            SubDevice subDevice = datas.get(i);
            // 过滤无用的设备（设备过滤）
            if(subDevice != null
                    &&(subDevice.getDeviceType()!=1)
                    &&(subDevice.getDeviceType()!=12)
                    &&(subDevice.getDeviceType()!=2)
                    &&(subDevice.getDeviceType()!=3)
                    &&(subDevice.getDeviceType()!=4)
                    &&(subDevice.getDeviceType()!=5)
                    &&(subDevice.getDeviceType()!=6)
                    &&(subDevice.getDeviceType()!=16)
                    &&(subDevice.getDeviceType()!=30)
                    &&(subDevice.getDeviceType()!=31)
                    &&(subDevice.getDeviceType()!=8)
                    &&(subDevice.getDeviceType()!=9)
                    &&(subDevice.getDeviceType()!=10)
                    &&(subDevice.getDeviceType()!=13)
                    &&(subDevice.getDeviceType()!=14)
                    &&(subDevice.getDeviceType()!=15)
                    &&(subDevice.getDeviceType()!=23)
                    &&(subDevice.getDeviceType()!=25)
                    &&(subDevice.getDeviceType()!=26)
                    &&(subDevice.getDeviceType()!=27)
                    &&(subDevice.getDeviceType()!=67)
                    &&(subDevice.getDeviceType()!=69)
                    &&(subDevice.getDeviceType()!=11)
                    &&(subDevice.getDeviceType()!=32)
                    &&(subDevice.getDeviceType()!=29)){
                ClothDevice clothDevice=new ClothDevice();
                clothDevice.setView(false);
                clothDevice.setSubDevice(subDevice);
                clothDeviceList.add(clothDevice);
            }
        }
        // Sorting happens before the refresh so the adapter draws the final order.
        subDeviceSort();
        mAdapter.notifyDataSetChanged();
    }

    private void initEven() {
        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(R.string.Select_device);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The adapter is given the same list instance that initData later fills, so
        // notifyDataSetChanged is enough to show new data.
        mAdapter=new FamiliarEasyAdapter<ClothDevice>(this, R.layout.devicecommon_item_device, clothDeviceList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                final ClothDevice device = clothDeviceList.get(position);
                if ( device == null) {
                    return;
                }
                SubDevice subDevice = device.getSubDevice();
                TextView txtDeviceName = (TextView) holder.findView(R.id.txt_device_name);
                ImageView imgDeviceIcon = holder.findView(R.id.img_icon_device);
                ImageView imgRightIcon=holder.findView(R.id.img_icon_right);
                // The default arrow icon is set on every bind because recycled holders may still
                // show the linked icon from an earlier row.
                imgRightIcon.setImageResource(R.drawable.personal_next);
                if(subDevice!=null){
                    String name = subDevice.getDeviceName();
                    // For types 3 and 4, the split name parts are joined with "|" (["A","B"] gives
                    // "A|B"); an empty array leaves the plain device name.
                    if (subDevice.getDeviceType() == 4 || subDevice.getDeviceType() == 3) {
                        String[] splitName = subDevice.getSplitName();
                        for (int i = 0; i < splitName.length; i++) {
                            if (i == 0) {
                                name = splitName[i];
                            } else {
                                name = name + "|" + splitName[i];
                            }
                        }
                    }
                    txtDeviceName.setText(name);
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgDeviceIcon, subDevice.getDeviceType(),subDevice.getIconNumber(), R.drawable.bg_custom_layout_send);
                }
                // A device whose index equals any entry in linkedIndexs gets the linked icon; the
                // loop stops at the first match.
                if(subDevice!=null&&linkedIndexs!=null&&linkedIndexs.size()>0){
                    for (int i=0;i<linkedIndexs.size();i++){
                        BaseApplication.getLogger().e("index:"+linkedIndexs.get(i)+"\tsubIndex:"+subDevice.getIndex());
                        if(linkedIndexs.get(i)==subDevice.getIndex()){
                            imgRightIcon.setImageResource(R.drawable.phone_registration_password);
                            break;
                        }
                    }
                }
            }
        };
        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setNestedScrollingEnabled(false);
        recyclerDevice.setHasFixedSize(true);
        recyclerDevice.addHeaderView(HeaderAndFooterViewUtil.getHeadView(this,true,0,getString(R.string.intelligent_device)));
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                SubDevice subDevice = clothDeviceList.get(position).getSubDevice();
                // Taps on devices that are already linked are ignored, matching the icon set
                // during binding.
                if(subDevice!=null&&linkedIndexs!=null&&linkedIndexs.size()>0) {
                    for (int i = 0; i < linkedIndexs.size(); i++) {
                        if (linkedIndexs.get(i) == subDevice.getIndex()) {
                            return;
                        }
                    }
                }
                // When the sub-device is null the bundle stays empty, so the next screen starts
                // without a type or name.
                Bundle bundle=new Bundle();
                if(subDevice!=null){
                    String name = subDevice.getDeviceName();
                    // This uses the same "|" join as the list row, so the next screen receives the
                    // text the user saw.
                    if (subDevice.getDeviceType() == 4 || subDevice.getDeviceType() == 3) {
                        String[] splitName = subDevice.getSplitName();
                        for (int i = 0; i < splitName.length; i++) {
                            if (i == 0) {
                                name = splitName[i];
                            } else {
                                name = name + "|" + splitName[i];
                            }
                        }
                    }
                    bundle.putInt("device-up-type",subDevice.getDeviceType());
                    bundle.putString("name", name);
                }
                Intent intent = new Intent(ChoiceDeviceActivity.this, ChoiceAlarmTypeActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_ADD_EXECLIST);
                // The choice is remembered after launching so the result handler can attach this
                // device's MACs.
                chioceDevice=subDevice;
            }
        });
    }


    /**
     * Dims a touched view to half opacity while it is pressed and restores it on release or
     * cancel; returning false lets click handling still receive the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha((float) 0.5);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha((float) 1);
                break;
        }
        return false;
    }


    private void initView() {
        recyclerDevice=(FamiliarRecyclerView)findViewById(R.id.recycler_device);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        clothDeviceList=new ArrayList<>();
        // The extra is a JSON array of indices; a null or empty extra leaves linkedIndexs null.
        String linkedIndexJsonStr=getIntent().getStringExtra("linkedIndexs");
        BaseApplication.getLogger().e(linkedIndexJsonStr);
        if(!TextUtils.isEmpty(linkedIndexJsonStr)){
            List list=UsefullUtill.getModelFromJSONStr(linkedIndexJsonStr,List.class);
            linkedIndexs=new ArrayList<>();
            for (int i=0;i<list.size();i++){
                try{
                    if(list.get(i)!=null){
                        // The double cast only succeeds when the parsed element is a Double, e.g.
                        // 3.0 becomes 3; any other element type throws, and that element is logged
                        // and skipped.
                        linkedIndexs.add((int)(double)list.get(i));
                    }
                }catch (Exception e){
                    BaseApplication.getLogger().e(e);
                }

            }

        }
    }


    /**
     * 设备排序
     */
    private void subDeviceSort(){
        // Ordering comes from SmartHomeUtils.deviceCompare, which is given both devices' type,
        // online status and zigbee MAC.
        Collections.sort(clothDeviceList,new Comparator<ClothDevice>() {
            @Override
            public int compare(ClothDevice o1, ClothDevice o2) {
                if(o1!=null&&o2!=null&&o1.getSubDevice()!=null&&o2.getSubDevice()!=null){
                    return SmartHomeUtils.deviceCompare(o1.getSubDevice().getDeviceType(), o2.getSubDevice().getDeviceType(), o1.getSubDevice().isOnlineStatus(), o2.getSubDevice().isOnlineStatus(),o1.getSubDevice().getZigbeeMac(),o2.getSubDevice().getZigbeeMac());

                }
                // A pair in which either wrapper or sub-device is null counts as equal, so such
                // entries keep no defined place.
                return 0;
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to this screen's own request with a data intent is handled; all
        // other results go straight to the superclass.
        if(resultCode == RESULT_OK&&requestCode==REQUEST_ADD_EXECLIST){
            if(data!=null){
                if(chioceDevice!=null){
                    // The picked device's zigbee and device MACs are added to the data returned by
                    // ChoiceAlarmTypeActivity, and that intent then becomes this activity's
                    // result.
                    data.putExtra("zigbee-mac",chioceDevice.getZigbeeMac());
                    data.putExtra("device-mac",chioceDevice.getDeviceMac());
                }
                setResult(RESULT_OK,data);
                if(chioceDevice!=null){
                    BaseApplication.getLogger().e("index:"+chioceDevice.getIndex());
                }
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void deviceData(String deviceData) {

    }

    @Override
    public void onClickListener(View v) {
        // UsefullUtill.judgeClick is called with a layout id and 500, and a click it rejects is
        // logged and ignored.
        if(!UsefullUtill.judgeClick(R.layout.devicecommon_activity_timer,500)){
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }
    }
}
