/*
 * Lets the user tick devices that have no room yet and assigns them to the room id passed in the
 * starting Intent. onCreate builds the views, then the adapter, then the candidate list. Typing in
 * the search box posts a message to mHandler, which either filters allMenuList into the shown
 * moreMenuList or rebuilds both. Clicking a row toggles its tick, and Save posts a message that
 * runs sendRoom; on success it writes the returned room data back into the device, sub-device and
 * contact stores and closes the screen. moreMenuList is the adapter's backing list and is refilled
 * in place, never reassigned after initView.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.RoomDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.ChoiceDevice;
import com.landalia.data.Contact;
import com.landalia.global.FList;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceDeviceToHomeActivity extends BaseActivity implements TextWatcher {
    /**
     * What codes for mHandler: a search change, a save request, and a finished upload that closes
     * the screen.
     */
    private static final int MSG_INIT_DEVICES_DATA = 10001;
    private static final int MSG_SEND_DEVICE_ROOM = 10002;
    private static final int MESSAGE_SUCEESS = 10003;
    /**
     * Target room for every RoomDevice built in sendRoom; it stays null when the Intent has no
     * extras.
     */
    private String seleRoomId;
    /**
     * Rows currently shown; the adapter holds this same list object, so it is cleared and refilled
     * rather than replaced.
     */
    private List<ChoiceDevice> moreMenuList;
    // Every entry built by initMenuData, whatever the current search shows.
    private List<ChoiceDevice> allMenuList = new ArrayList<>();
    private FamiliarEasyAdapter<ChoiceDevice> mAdapter;
    private TextView txtIntelligentDevice;
    private FamiliarRecyclerView recyclerDevice;
    private TextView txtTitleRight;
    private EditText   getEditDeviceSearch(){
        return (EditText) findViewById(R.id.edit_device_search);
    }
    private View getViewTopLine(){
        return findViewById(R.id.view_top_line);
    }
    /**
     * Created on the activity's thread, so filtering, list rebuilds and finish() run on the UI
     * thread even when a message is posted from the HTTP callback.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_INIT_DEVICES_DATA:
                    String key = (String) msg.obj;
                    // A key that SmartHomeUtils.isEmptyString treats as empty goes to
                    // initMenuData, which builds new ChoiceDevice objects with vRightImage false,
                    // so clearing the search drops every earlier tick.
                    if(!SmartHomeUtils.isEmptyString(key)&&msg.obj!=null&& msg.obj instanceof String){
                        filterData((String) msg.obj);
                    }else {
                        initMenuData();
                    }
                    break;
                case MSG_SEND_DEVICE_ROOM:
                    sendRoom();
                    break;
                case MESSAGE_SUCEESS:
                    dismissHUMProgress();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Filters the full set of entries built by initMenuData, so each search text starts from all
     * devices. Only an empty search rebuilds the list. Ticks survive because the same objects are
     * reused.
     */
    private void filterData(String key) {
        List<ChoiceDevice> mSortList = new ArrayList<>();
        // filterData is reached from the handler only with a non-empty key, so this branch is not
        // taken on that path.
        if (TextUtils.isEmpty(key)){
            mSortList =moreMenuList;
        }else{
            mSortList.clear();
            for (ChoiceDevice sortModel : allMenuList) {
                try {
                    String name ="null";
                    // The name built here must match the one shown in onBindViewHolder, so the
                    // user can search for the text they see.
                    if(sortModel.isSub()){//子设备
                        name = sortModel.getSubDevice().getDeviceName();
                        // For device types 3 and 4 the split name parts are joined with "|", e.g.
                        // {"Hall","Porch"} gives "Hall|Porch", and a search for "l|P" then
                        // matches.
                        if(sortModel.getSubDevice().getDeviceType()==4||
                                sortModel.getSubDevice().getDeviceType()==3){
                            String[] splitName = sortModel.getSubDevice().getSplitName();
                            for (int i = 0; i < splitName.length; i++) {
                                if(i==0){
                                    name = splitName[i];
                                }else {
                                    name = name+"|"+splitName[i];
                                }
                            }
                        }
                    }else if(sortModel.isIpc()){
                        name = sortModel.getContact().contactName;
                    }else {
                        name = sortModel.getXlinkDevice().getDeviceName();
                    }
                    BaseApplication.getLogger().e("name:"+name);
                    // Case-sensitive substring match of the trimmed name against the trimmed
                    // search text.
                    if (name.trim().contains(key)) {
                        mSortList.add(sortModel);
                    }
                }catch (Exception e){
                    BaseApplication.getLogger().e(e);
                }
            }
        }
        // Copies the matches into moreMenuList; the entries are the same objects held in
        // allMenuList.
        updateGridView(mSortList);
    }

    private void initEvent() {
        // Binds straight from moreMenuList by position, the same list the adapter was given.
        mAdapter=new FamiliarEasyAdapter<ChoiceDevice>(this, R.layout.item_choice_device, moreMenuList){
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ChoiceDevice menu = moreMenuList.get(position);
                ImageView item_more_menu_right = (ImageView) holder.findView(R.id.image_arrow_right);
                TextView item_more_menu_text = (TextView) holder.findView(R.id.device_name);
                ImageView image_device = (ImageView) holder.findView(R.id.image_device);
                // Each row has exactly one source: a sub-device, a camera contact or a plain
                // device, chosen by the isSub and isIpc flags in that order.
                if(menu.isSub()){
                    String name = menu.getSubDevice().getDeviceName();
                    if(menu.getSubDevice().getDeviceType()==4||
                            menu.getSubDevice().getDeviceType()==3){
                        String[] splitName = menu.getSubDevice().getSplitName();
                        for (int i = 0; i < splitName.length; i++) {
                            if(i==0){
                                name = splitName[i];
                            }else {
                                name = name+"|"+splitName[i];
                            }
                        }
                    }
                    item_more_menu_text.setText(name);
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),image_device,menu.getSubDevice().
                            getDeviceType(),menu.getSubDevice().getIconNumber(),R.drawable.bg_custom_layout_send);
                }else if(menu.isIpc()){
                    item_more_menu_text.setText(menu.getContact().contactName);
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),image_device,2049);
                }else {
                    item_more_menu_text.setText(menu.getXlinkDevice().getDeviceName());
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),image_device,menu.getXlinkDevice().
                            getDeviceType(),menu.getXlinkDevice().getIconNumber(),R.drawable.bg_custom_layout_send);
                }
                item_more_menu_right.setImageResource(R.drawable.common_check_icon_selected);
                // The check icon is always set and only its visibility reflects the tick, so
                // recycled rows never keep a stale state.
                item_more_menu_right.setVisibility(menu.isvRightImage() ? View.VISIBLE : View.GONE);
            }
        };
        recyclerDevice.setAdapter(mAdapter);
        // Toggles the tick on the shared ChoiceDevice object, so the change is also seen through
        // allMenuList and reaches sendRoom even after the filter hides the row.
        recyclerDevice.setOnItemClickListener((parent, itemView, position) -> {
            ChoiceDevice menu = moreMenuList.get(position);
            menu.setvRightImage(!menu.isvRightImage());
            // Removing and re-inserting at the same position leaves the order unchanged before the
            // full refresh.
            moreMenuList.remove(menu);
            moreMenuList.add(position,menu);
            mAdapter.notifyDataSetChanged();
        });

        // Saving goes through the handler rather than calling sendRoom directly.
        txtTitleRight.setOnClickListener(v -> mHandler.sendEmptyMessage(MSG_SEND_DEVICE_ROOM));
        getEditDeviceSearch().addTextChangedListener(this);
    }

    /**
     * Must run before initEvent, which binds the adapter to moreMenuList and attaches listeners to
     * the views found here.
     */
    private void initView() {
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.add_device));
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.Save);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        txtIntelligentDevice = (TextView) findViewById(R.id.txt_intelligent_device);
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        moreMenuList = new ArrayList<>();
    }

    /**
     * Collects every device, sub-device and, once the camera account is logged in, every contact
     * whose room id is empty, in that order. It then snapshots them into allMenuList and refreshes
     * the adapter, so initEvent must already have created mAdapter.
     */
    private void initMenuData() {
        moreMenuList.clear();
        List<XlinkDevice> devices = DeviceManage.getInstance().getDevices();
        for (int i = 0; i < devices.size(); i++) {
            if(SmartHomeUtils.isEmptyString(devices.get(i).getRoomID())){
                ChoiceDevice device = new ChoiceDevice();
                device.setXlinkDevice(devices.get(i));
                device.setSub(false);
                device.setvRightImage(false);
                moreMenuList.add(device);
            }
        }
        List<SubDevice> subDevices = new ArrayList<>();
        // Iterates over a copy of the manager's sub-device list rather than the manager's list
        // itself.
        subDevices.addAll(SubDeviceManage.getInstance().getDevices());
        for (int i = 0; i < subDevices.size(); i++) {
            if(SmartHomeUtils.isEmptyString(subDevices.get(i).getRoomID())){
                ChoiceDevice device = new ChoiceDevice();
                device.setSubDevice(subDevices.get(i));
                device.setSub(true);
                device.setvRightImage(false);
                moreMenuList.add(device);
            }
        }
        // Contacts are only offered when BaseApplication.GW_ACCOUNT_LOGIN_SUCCEED is set;
        // otherwise the list holds only devices and sub-devices.
        if(BaseApplication.GW_ACCOUNT_LOGIN_SUCCEED){
            BaseApplication.getLogger().e("Contact size:"+FList.getInstance().size());
            if(FList.getInstance().size()>0){
                for (int i = 0; i < FList.getInstance().size(); i++) {
                    try {
                        if(FList.getInstance().get(i)!=null){
                            Contact contact = FList.getInstance().get(i);
                            if(TextUtils.isEmpty(contact.roomID)){
                                ChoiceDevice device = new ChoiceDevice();
                                device.setContact(contact);
                                device.setIpc(true);
                                device.setvRightImage(false);
                                moreMenuList.add(device);
                            }
                        }
                    }catch (Exception e){
                        BaseApplication.getLogger().e(e);
                    }
                }
            }
        }
        // Refilled last, so a later search filters exactly the entries built in this pass.
        allMenuList.clear();
        allMenuList.addAll(moreMenuList);
        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_choice_device_to_home);
        // The room id is optional here; without extras, seleRoomId stays null.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            seleRoomId = extras.getString("seleRoomId");
        }
        BaseApplication.getLogger().i("seleRoomId:"+ seleRoomId);
        // Order matters: the views and list, then the adapter, then data that calls
        // notifyDataSetChanged on it.
        initView();
        initEvent();
        initMenuData();
    }

    /**
     * Sends every ticked entry of allMenuList, including ones hidden by the current search, as one
     * JSON array of RoomDevice records posted to "RoomDevice".
     */
    private void sendRoom() {
        showHUDProgress();
        // The exclusion strategy is added for serialization only, so the gson.fromJson call in
        // onSuccess is not affected by it.
        Gson gson = new GsonBuilder() .addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                Expose expose = fieldAttributes.getAnnotation(Expose.class);
                // A field is skipped when it carries @Expose with deserialize set to true.
                return expose != null && expose.deserialize() == true;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // Fields of type int or Integer are left out of the outgoing JSON.
                return clazz == int.class || clazz == Integer.class;
            }
        }).create();

        JSONArray jsonArrays = new JSONArray();
        for (int i = 0; i < allMenuList.size(); i++) {
            ChoiceDevice menu = allMenuList.get(i);
            if(menu.isvRightImage()){
                JSONObject jsonObject = null;
                String jsonString;
                if(menu.isSub()){
                    RoomDevice mRoomDevice = new RoomDevice(seleRoomId, menu.getSubDevice().getDeviceMac(),menu.getSubDevice().getZigbeeMac());
                    jsonString = gson.toJson(mRoomDevice);
                }else{
                    if(menu.isIpc()){
                        // Camera contacts have no MAC, so their device id is "GWIPC" followed by
                        // the contact id; onSuccess strips this prefix again to find the contact.
                        RoomDevice mRoomDevice = new RoomDevice(seleRoomId, "GWIPC"+menu.getContact().contactId, null);
                        jsonString = gson.toJson(mRoomDevice);
                    }else{
                        RoomDevice mRoomDevice = new RoomDevice(seleRoomId,menu.getXlinkDevice().getDeviceMac(), null);
                        jsonString = gson.toJson(mRoomDevice);
                    }
                }
                // If the Gson output cannot be parsed, jsonObject stays null and that null is
                // still put into the array.
                try {
                    jsonObject = new JSONObject(jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                jsonArrays.put(jsonObject);
            }
        }
        BaseApplication.getLogger().i("jsonArrays:"+jsonArrays.toString());
        HttpManage.getInstance().postDataList(BaseApplication.getMyApplication(), jsonArrays.toString(), "RoomDevice", new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e("msg:"+error.getMsg()+"\tcode:"+error.getCode());
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                dismissHUMProgress();
            }

            @Override
            public void onSuccess(int i, String result) {
                BaseApplication.getLogger().json(result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(k);
                        RoomDevice mRoomDevice = gson.fromJson(jsonObject.toString(), RoomDevice.class);
                        // Records without a device id are ignored.
                        if(!SmartHomeUtils.isEmptyString(mRoomDevice.getDevice_id())){
                            XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(mRoomDevice.getDevice_id());
                            // The prefix check comes first, so camera records never reach the
                            // device-store lookup.
                            if(mRoomDevice.getDevice_id().contains("GWIPC")){
                                String gwid = mRoomDevice.getDevice_id().replace("GWIPC","");
                                FList.getInstance().sycnRoomDevice(gwid,mRoomDevice.getRoom_id(),mRoomDevice.getObjectId());
                            }else if(xlinkDevice!=null){
                                // A non-empty sub-device id marks the record as a sub-device
                                // assignment; otherwise the plain device itself gets the room.
                                if(!SmartHomeUtils.isEmptyString(mRoomDevice.getSubdevice_id())){
                                    SubDevice subDevice = SubDeviceManage.getInstance().getDevice(mRoomDevice.getDevice_id(), mRoomDevice.getSubdevice_id());
                                    if(subDevice!=null){
                                        subDevice.setRoomID(mRoomDevice.getRoom_id());
                                        subDevice.setRoomDeviceId(mRoomDevice.getObjectId());
                                        SubDeviceManage.getInstance().addDeviceSync(subDevice);
                                    }
                                }else{
                                    if(mRoomDevice.getDevice_id().contains("GWIPC")){
                                        String gwid = mRoomDevice.getDevice_id().replace("GWIPC","");
                                        FList.getInstance().sycnRoomDevice(gwid,mRoomDevice.getRoom_id(),mRoomDevice.getObjectId());
                                    }else{
                                        xlinkDevice.setRoomID(mRoomDevice.getRoom_id());
                                        xlinkDevice.setRoomDeviceId(mRoomDevice.getObjectId());
                                        BaseApplication.getLogger().i("修改设备属性");
                                        DeviceManage.getInstance().addDevice(xlinkDevice);
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Always closes the screen after a success response, whether or not every record
                // was applied.
                mHandler.sendEmptyMessage(MESSAGE_SUCEESS);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit posts the trimmed search text; the handler decides between filtering and a full
     * rebuild.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String str = getEditDeviceSearch().getText().toString().trim();
        Message message = new Message();
        message.what = MSG_INIT_DEVICES_DATA;
        message.obj = str;
        mHandler.sendMessage(message);

    }
    /**
     * Keeps the adapter's list object and only swaps its contents before the refresh.
     */
    public void updateGridView(List<ChoiceDevice> list) {
        moreMenuList.clear();
        moreMenuList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


}
