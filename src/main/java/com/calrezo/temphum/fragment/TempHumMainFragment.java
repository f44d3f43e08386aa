/*
 * Main screen for a temperature and humidity SubDevice: a custom title bar above humidity and
 * temperature dials, filled from the device that TempHumSecondActivity holds statically.
 * onViewCreated caches the views, wires the return and more buttons to onClick, styles the bar and
 * draws both dials once. onResume only refreshes the title and the new-item marker. The unit
 * setting is read into isC_Company once per view creation, so a change made while the view exists
 * shows only after the view is recreated. onClick throttles taps and routes them to the activity's
 * static helpers.
 */
package com.calrezo.temphum.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.temphum.R;
import com.calrezo.temphum.TempHumMoreMenuActivity;
import com.calrezo.temphum.TempHumSecondActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.divisionCircle.DivisionCircle;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class TempHumMainFragment extends Fragment implements View.OnClickListener {

    private SettingTool settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());

    /**
     * 温度显示控件
     */
    private DivisionCircle circleTemp;
    /**
     * 湿度显示控件
     */
    private DivisionCircle circleHum;
    //标题栏
    //根视图
    private FrameLayout titleBar;
    //返回
    private ImageView titleBarReturn;
    //标题
    private TextView titleBarTitle;
    //二级标题设备下拉列表
    private MaterialSpinner titleBarTitleSpinner;
    //二级标题
    private TextView subTitleBarTitle;
    //加更多
    private ImageView titleBarMore;
    //红点
    private ImageView titleBarRedpoint;
    //新添加的标题
    private TextView titleTvRight;
    //分享
    private ImageView titleBarShare;
    private View viewNew;

    /**
     * True when setting_temp_company is "on" or unset. It selects the cCompany label over the
     * fCompany one when the temperature dial is drawn.
     */
    private boolean isC_Company;

    @Override
    public void onClick(View v) {
        //防止快速点击
        if (!UsefullUtill.judgeClick(R.layout.temphum_layout_main_frag, 500L)) {
            // Both buttons pass the same layout id and a 500 ms value to judgeClick, so they go
            // through one check. A rejected tap is logged and ignored.
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        // Only the return and more buttons register this listener, both in onViewCreated, so these
        // fields are set before any click can arrive.
        if (v.getId() == titleBarReturn.getId()) {
            TempHumSecondActivity.finishTempHumActivity();
        } else if (v.getId() == titleBarMore.getId()) {
            // A virtual device gets a short tip and never opens the menu screen.
            if (TempHumSecondActivity.isVirtualDevice()) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            // With no SubDevice the bundle stays empty and the menu still opens. Otherwise it
            // carries the device and ZigBee MACs, with the isdevice and is-sub flags set to true.
            Bundle bundle = new Bundle();
            SubDevice subDevice = TempHumSecondActivity.getTempHum();
            if (subDevice != null) {
                bundle.putBoolean("isdevice", true);
                bundle.putString("device-mac", subDevice.getDeviceMac());
                bundle.putBoolean("is-sub", true);
                bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
            }
            TempHumSecondActivity.openActivityStatic(TempHumMoreMenuActivity.class, bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.temphum_layout_main_frag, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the device name and its news flag are current whenever the
        // fragment returns to the foreground.
        SubDevice subDevice = TempHumSecondActivity.getTempHum();
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
            // findViewById returns null when the layout has no title_bar_new view, hence this
            // guard.
            if (viewNew != null) {
                //显示状态的控制
                viewNew.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing setting defaults to "on", which means the cCompany label.
        isC_Company = "on".equals(settingTool.getSettingValue("setting_temp_company", "on"));

        //标题栏相关资源获取
        titleBar = (FrameLayout) view.findViewById(R.id.title_bar);

        titleBarReturn = (ImageView) view.findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) view.findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) view.findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) view.findViewById(R.id.sub_title_bar_title);

        titleBarMore = (ImageView) view.findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) view.findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) view.findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) view.findViewById(R.id.title_bar_share);
        viewNew = view.findViewById(R.id.title_bar_new);

        //主见面相关资源获取
        circleHum = (DivisionCircle) view.findViewById(R.id.circle_hum);
        circleTemp = (DivisionCircle) view.findViewById(R.id.circle_temp);

        //标题栏相关事件监听
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);

        //标题栏点击样式改变
        titleBarShare.setVisibility(View.GONE);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarReturn.setImageResource(R.drawable.icon_back_white);
        titleBarMore.setImageResource(R.drawable.icon_more_white);
        // The bar is made transparent, and the white back and more icons plus the white title keep
        // it readable over the screen behind it.
        titleBar.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));

        SubDevice subDevice = TempHumSecondActivity.getTempHum();
        // The dials are drawn only here. With no SubDevice they keep their layout defaults, and
        // onResume never redraws them.
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
            circleHum.setCurrentDegreeScale(UsefullUtill.stringToInt(subDevice.getHumidity()), "%");
            if (isC_Company) {
                circleTemp.setCurrentDegreeScale(UsefullUtill.stringToInt(subDevice.getTemp()), BaseApplication.getMyApplication().obtainString(R.string.cCompany));
            } else {
                // As in TempFragment, the fCompany case also passes SmartHomeUtils.getTemp for 70
                // and for -10 as two extra arguments.
                circleTemp.setCurrentDegreeScale(UsefullUtill.stringToInt(subDevice.getTemp()), BaseApplication.getMyApplication().obtainString(R.string.fCompany), SmartHomeUtils.getTemp(70, false), SmartHomeUtils.getTemp(-10, false));
            }
        }
    }
}
