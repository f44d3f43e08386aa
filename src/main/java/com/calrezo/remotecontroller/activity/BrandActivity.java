/*
 * Shows a searchable list of supported brands and opens a control screen for the brand the user
 * taps. onCreate builds the views, and initView posts MESSAGE_GET_DATA so the brands already held
 * by the SupportedBrandManage singleton are shown at once. getData then fetches brands for the
 * Region and rctype extras, merges four key-to-value maps into that singleton by brand key, and
 * posts MESSAGE_GET_DATA again. Every rebuild of the list goes through mHandler. Search edits post
 * MSG_INIT_DEVICES_DATA, which either filters through updateGridView or reloads the full list.
 * Both paths end by posting MESSAGE_GET_DATA, which builds a new adapter over persons and rewires
 * the side bar.
 */
package com.calrezo.remotecontroller.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.back.Dialogback;
import com.calrezo.baselibrary.http.RemotebleHttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.utils.CacheActivity;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.adapter.PingyinAdapter;
import com.calrezo.remotecontroller.manage.SupportedBrandManage;
import com.calrezo.remotecontroller.modle.SupportedBrand;
import com.calrezo.widget.wavesidebar.WaveSideBar;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own TextWatcher for the search box; initEvent registers it, and only
 * afterTextChanged does any work.
 */
public class BrandActivity extends GwBaseActivity implements TextWatcher {
    /**
     * Set from the "rctype" extra in initView, passed to the brand query in getData, and forwarded
     * to RCTControlActivity on a tap; it stays null when the intent has no extras.
     */
    private String rctype;
    /**
     * Set from the "Region" extra and used the same way as rctype: in the brand query and in the
     * bundle for RCTControlActivity.
     */
    private String Region;
    private ExpandableListView lvContent;
    private PingyinAdapter<SupportedBrand> adapter;
    /**
     * Letters for the side bar. Tapping a letter scrolls only when it matches one of the adapter's
     * group types, compared case-insensitively.
     */
    private static final String[] DEFAULT_INDEX_ITEMS = {"@", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private WaveSideBar sideBar;
    /**
     * The list the next adapter is built from. initView, getData, the empty-search branch and
     * updateGridView each replace it, and each replacement is followed by a MESSAGE_GET_DATA post
     * so the adapter is rebuilt over the new list.
     */
    ArrayList<SupportedBrand> persons = new ArrayList<SupportedBrand>();
    private TextView titleTvRight;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private ImageView titleBarShare;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private static final int MSG_INIT_DEVICES_DATA = 10001;
    private final int MESSAGE_GET_DATA = 1000;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so all list rebuilds run there in the order they are posted.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_GET_DATA: {
                    // Hides the expand/collapse arrow on each group header.
                    lvContent.setGroupIndicator(null);
                    // A new adapter is made on every MESSAGE_GET_DATA, so the groups and the
                    // side-bar lookup always reflect the persons list current at that moment.
                    adapter = new PingyinAdapter<SupportedBrand>(lvContent, persons, R.layout.item_brand) {

                        @Override
                        public String getItemName(SupportedBrand str) {
                            // Builds the label in this way. CN "Ab" with brandName "sony" gives
                            // "Ab Sony". If CN equals brandName, only the CN text is used. With CN
                            // empty and brandName "sony" the label is "Sony". If both are empty,
                            // the result is null.
                            String name = null;
                            if (!SmartHomeUtils.isEmptyString(str.getBrandNameCN())) {
                                name = str.getBrandNameCN();
                                if (!SmartHomeUtils.isEmptyString(str.getBrandName())) {
                                    if (!str.getBrandNameCN().equals(str.getBrandName())) {
                                        name = name + " " + SmartHomeUtils.toUpperCaseFirstOne(str.getBrandName());
                                    }
                                }
                            } else if (!SmartHomeUtils.isEmptyString(str.getBrandName())) {
                                name = SmartHomeUtils.toUpperCaseFirstOne(str.getBrandName());
                            }
                            return name;
                        }

                        @Override
                        public void onItemClick(SupportedBrand devData, View view, int position) {
                            // Shows the position and the item's string form in a short toast.
                            Toast.makeText(view.getContext(), position + " " + devData, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public ViewHolder getViewHolder(SupportedBrand person) {
                            return new DataViewHolder(person);
                        }

                        // Binds one row. getHolder registers the holder as the row's click
                        // listener, so a tap on the row runs onClick below.
                        class DataViewHolder extends ViewHolder implements View.OnClickListener {
                            public TextView tvName;

                            public DataViewHolder(SupportedBrand person) {
                                super(person);
                            }

                            @Override
                            public ViewHolder getHolder(View v) {
                                tvName = v.findViewById(R.id.tv_name);
                                v.setOnClickListener(this);
                                return this;
                            }

                            @Override
                            public void show() {

                                // Uses the same label rule as getItemName: CN first, then the
                                // capitalised brandName appended when the two differ.
                                String showName = null;
                                if (!SmartHomeUtils.isEmptyString(getItem().getBrandNameCN())) {
                                    showName = getItem().getBrandNameCN();
                                    if (!SmartHomeUtils.isEmptyString(getItem().getBrandName())) {
                                        if (!getItem().getBrandNameCN().equals(getItem().getBrandName())) {
                                            showName = showName + " " +
                                                    SmartHomeUtils.toUpperCaseFirstOne(getItem().getBrandName());
                                        }
                                    }
                                } else if (!SmartHomeUtils.isEmptyString(getItem().getBrandName())) {
                                    showName = SmartHomeUtils.toUpperCaseFirstOne(getItem().getBrandName());
                                }

                                tvName.setText(showName);
                            }

                            @Override
                            public void onClick(View v) {
                                // Rebuilds the shown label so the control screen gets the same
                                // "name" text the row displays.
                                String showName = null;
                                if (!SmartHomeUtils.isEmptyString(getItem().getBrandNameCN())) {
                                    showName = getItem().getBrandNameCN();
                                    if (!SmartHomeUtils.isEmptyString(getItem().getBrandName())) {
                                        if (!getItem().getBrandNameCN().equals(getItem().getBrandName())) {
                                            showName = showName + " " +
                                                    SmartHomeUtils.toUpperCaseFirstOne(getItem().getBrandName());
                                        }
                                    }
                                } else if (!SmartHomeUtils.isEmptyString(getItem().getBrandName())) {
                                    showName = SmartHomeUtils.toUpperCaseFirstOne(getItem().getBrandName());
                                }

                                // Builds the extras for RCTControlActivity: Region, rctype, the
                                // label, and the brand key as "brandId". It also sets the flags
                                // Control=false, isdevice=true and is-sub=false. device-mac is
                                // read from device when the row is tapped.
                                Bundle bundle = new Bundle();
                                bundle.putString("Region", Region);
                                bundle.putString("rctype", rctype);
                                bundle.putString("name", showName);
                                bundle.putString("brandId", getItem().getKey());
                                bundle.putBoolean("Control", false);
                                bundle.putBoolean("isdevice", true);
                                bundle.putString("device-mac", device.getDeviceMac());
                                bundle.putBoolean("is-sub", false);
                                openActivity(RCTControlActivity.class, bundle);
                            }
                        }
                    };
                    // Expands the groups once the adapter is attached, so every brand row is
                    // visible without tapping its header.
                    adapter.expandGroup();
                    // The index items, offset, start position and lazy flag are set again on every
                    // rebuild, along with a new listener bound to the new adapter.
                    sideBar.setIndexItems(DEFAULT_INDEX_ITEMS);
                    sideBar.setMaxOffset(100);
                    sideBar.setPosition(0);
                    sideBar.setLazyRespond(false);
                    sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                        @Override
                        public void onSelectIndexItem(String s) {

                            // Scans every group type of the current adapter and selects each group
                            // whose type equals the tapped letter, ignoring case. A letter with no
                            // matching group leaves the list where it is.
                            int size = adapter.getKeyMapList().getTypes().size();
                            for (int i = 0; i < size; i++) {
                                String p = adapter.getKeyMapList().getTypes().get(i);
                                if (s.toUpperCase().equals(p.toUpperCase())) {
                                    lvContent.setSelectedGroup(i);
                                }
                            }
                        }
                    });
                    break;
                }
                case MSG_INIT_DEVICES_DATA: {
                    // Non-empty search text is filtered. Empty text reloads the singleton's full
                    // list, which restores all brands once the search box is cleared.
                    if (!SmartHomeUtils.isEmptyString(((String) msg.obj))
                            && msg.obj != null && msg.obj instanceof String) {
                        filterData((String) msg.obj);
                    } else {
                        persons = SupportedBrandManage.getInstance().getSupportedDevice();
                        mHandler.sendEmptyMessage(MESSAGE_GET_DATA);
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };


    /**
     * Filters the brand list by the search text and refreshes the adapter.
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<SupportedBrand> filterDateList = new ArrayList<SupportedBrand>();

        // Empty text reaches this branch only through a direct call; the handler sends empty text
        // to its full-list branch instead.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = persons;
        } else {
            filterDateList.clear();
            // Always scans the singleton's full list, not persons. Typing more letters therefore
            // filters all brands again rather than narrowing the previous result.
            for (SupportedBrand person : SupportedBrandManage.getInstance().getSupportedDevice()) {

                String name = null;
                // Unlike the shown label, this joins the raw CN and brandName with "/" and does
                // not capitalise them.
                if (!SmartHomeUtils.isEmptyString(person.getBrandNameCN())) {
                    name = person.getBrandNameCN();
                    if (!SmartHomeUtils.isEmptyString(person.getBrandName())) {
                        if (!person.getBrandNameCN().equals(person.getBrandName())) {
                            name = name + "/" + person.getBrandName();
                        }
                    }
                } else if (!SmartHomeUtils.isEmptyString(person.getBrandName())) {
                    name = person.getBrandName();
                }
                BaseApplication.getLogger().e("name:" + name);
                // The match is a case-sensitive substring test of the trimmed search text against
                // the raw names joined with "/", not the shown form. For example, CN "Ab" with
                // brandName "sony" gives "Ab/sony": typing "sony" matches, but "Sony" does not.
                if (name != null && name.trim().contains(filterStr)) {
                    filterDateList.add(person);
                }
            }
        }
        // Hands the matches to updateGridView, which copies them into persons and triggers the
        // rebuild.
        updateGridView(filterDateList);
    }


    private void getData() {
        // Logs the two query values before the request.
        BaseApplication.getLogger().d("Region:" + Region + "rctype:" + rctype);
        // Requests brands for Region and rctype with the remaining three query arguments empty.
        // The Dialogback is bound to this activity.
        RemotebleHttpManage.getInstance().getSupportedBrand(Region, rctype, "", "", "", new Dialogback<Remoteble<Object>>(this) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                // Empties the singleton before merging, so brands from an earlier response do not
                // remain in the list.
                SupportedBrandManage.getInstance().clearSupportedDevice();
                BaseApplication.getLogger().e("message:" + response.message());
                BaseApplication.getLogger().e("code:" + response.code());
                BaseApplication.getLogger().e("body" + response.body().data);
                try {
                    // The data must hold all four objects: brandName, brandNameCN, brandNameZH and
                    // isManuf. Each maps a brand key to a value. All four are read before any
                    // merge, so if one is missing, getJSONObject throws before anything is added.
                    // The singleton then stays empty and the list shows no brands.
                    JSONObject data = new JSONObject(Convert.toJson(response.body().data));
                    JSONObject brandName = data.getJSONObject("brandName");
                    JSONObject brandNameCN = data.getJSONObject("brandNameCN");
                    JSONObject brandNameZH = data.getJSONObject("brandNameZH");
                    JSONObject isManuf = data.getJSONObject("isManuf");
                    // Each of the four loops merges by key in the same way. An existing entry is
                    // reused, otherwise a new one is made, and an empty value never overwrites a
                    // field. For example, brandName {"12":"sony"} and brandNameCN {"12":""} give
                    // entry 12 with brandName "sony" and CN left unset.
                    for (Iterator iterator = brandName.keys(); iterator.hasNext(); ) {
                        String key = (String) iterator.next();
                        String value = brandName.getString(key);

                        SupportedBrand temp = SupportedBrandManage.getInstance().getSupportedDevice(key);
                        if (temp == null) {
                            temp = new SupportedBrand();
                        }
                        if (!SmartHomeUtils.isEmptyString(value))
                            temp.setBrandName(value);
                        temp.setKey(key);
                        SupportedBrandManage.getInstance().addSupportedDevice(temp);
                    }

                    // Fills brandNameCN, which takes priority in the labels and in search.
                    for (Iterator iterator = brandNameCN.keys(); iterator.hasNext(); ) {
                        String key = (String) iterator.next();
                        String value = brandNameCN.getString(key);

                        SupportedBrand temp = SupportedBrandManage.getInstance().getSupportedDevice(key);
                        if (temp == null) {
                            temp = new SupportedBrand();
                        }
                        if (!SmartHomeUtils.isEmptyString(value))
                            temp.setBrandNameCN(value);
                        temp.setKey(key);
                        SupportedBrandManage.getInstance().addSupportedDevice(temp);
                    }

                    // brandNameZH is stored but not read by the label or search code here.
                    for (Iterator iterator = brandNameZH.keys(); iterator.hasNext(); ) {
                        String key = (String) iterator.next();
                        String value = brandNameZH.getString(key);

                        SupportedBrand temp = SupportedBrandManage.getInstance().getSupportedDevice(key);
                        if (temp == null) {
                            temp = new SupportedBrand();
                        }
                        if (!SmartHomeUtils.isEmptyString(value))
                            temp.setBrandNameZH(value);
                        temp.setKey(key);
                        SupportedBrandManage.getInstance().addSupportedDevice(temp);
                    }

                    // Stores the isManuf value per key, with the same rule that an empty value is
                    // skipped.
                    for (Iterator iterator = isManuf.keys(); iterator.hasNext(); ) {
                        String key = (String) iterator.next();
                        String value = isManuf.getString(key);

                        SupportedBrand temp = SupportedBrandManage.getInstance().getSupportedDevice(key);
                        if (temp == null) {
                            temp = new SupportedBrand();
                        }
                        if (!SmartHomeUtils.isEmptyString(value))
                            temp.setIsManuf(value);
                        temp.setKey(key);
                        SupportedBrandManage.getInstance().addSupportedDevice(temp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block even when parsing fails, so the list always shows
                // whatever the singleton holds after this response.
                persons.clear();
                persons = SupportedBrandManage.getInstance().getSupportedDevice();
                mHandler.sendEmptyMessage(MESSAGE_GET_DATA);
            }
        });
    }

    @Override
    public void finish() {
        // The activity is removed from CacheActivity in both finish and onDestroy, matching the
        // addActivity call at the end of onCreate.
        CacheActivity.removeActivity(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        CacheActivity.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        // Makes the status bar translucent with alpha 50, then switches it to light mode.
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        // initView must run before getData. It reads Region and rctype, which the request needs,
        // and shows the cached brands before the network result arrives.
        initView();
        initEvent();
        getData();
        // Registers with CacheActivity only after the views are set up and the request has
        // started.
        CacheActivity.addActivity(this);
    }

    @Override
    public void onClickListener(View view) {
        // Only the back arrow is handled; initView registers the activity as its click listener.
        if (view.getId() == R.id.title_bar_return) {
            finish();
        }
    }

    private void initEvent() {
        // Looks up the side bar again by the same id as initView, so the field refers to the same
        // view.
        sideBar = findViewById(R.id.side_bar);
        // Each edit of the search box reaches afterTextChanged, which posts a filter message.
        getEditDeviceSearch().addTextChangedListener(this);
    }

    private void initView() {
        //init view
        lvContent = findViewById(R.id.lv_content);
        sideBar = findViewById(R.id.side_bar);

        // Defaults to an empty title when the intent carries no extras.
        String name = "";
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            rctype = mBundle.getString("rctype");
            Region = mBundle.getString("Region");
            name = mBundle.getString("name");
        }
        titleBar = findViewById(R.id.title_bar);
        titleBarReturn = findViewById(R.id.title_bar_return);
        titleBarTitle = findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = findViewById(R.id.sub_title_bar_title);
        titleBarMore = findViewById(R.id.title_bar_more);
        titleBarRedpoint = findViewById(R.id.title_bar_redpoint);
        titleTvRight = findViewById(R.id.title_tv_Right);
        titleBarShare = findViewById(R.id.title_bar_share);
        titleBarReturn.setOnClickListener(this);
        titleBarTitle.setText(name);
        //get devices data
        persons = SupportedBrandManage.getInstance().getSupportedDevice();
        mHandler.sendEmptyMessage(MESSAGE_GET_DATA);
    }

    @Override
    public void deviceData(String jsonData) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so input made only of spaces counts as empty and shows the full
        // list.
        String filterStr = getEditDeviceSearch().getText().toString().trim();
        // Filtering goes through the handler rather than running here, so it is queued in order
        // with the rebuild messages.
        Message msg = new Message();
        msg.what = MSG_INIT_DEVICES_DATA;
        msg.obj = filterStr;
        mHandler.sendMessage(msg);
    }

    /**
     * Replaces the shown brands with the given list.
     *
     * @param filterDateList
     */
    public void updateGridView(List<SupportedBrand> filterDateList) {
        // Copies the given list, so later changes to the caller's list do not affect the rows
        // shown.
        persons = new ArrayList<SupportedBrand>(filterDateList);
        mHandler.sendEmptyMessage(MESSAGE_GET_DATA);
    }

    private EditText getEditDeviceSearch() {
        // Looked up on each call instead of being cached in a field.
        return findViewById(R.id.edit_device_search);
    }


}
