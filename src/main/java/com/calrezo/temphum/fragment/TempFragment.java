/*
 * Shows temperature on a DivisionCircle dial, using the value that TempHumThirdActivity holds
 * statically. onViewCreated caches the dial. onResume reads the stored unit setting and the
 * temperature on every resume, so a setting changed elsewhere takes effect when the fragment comes
 * back to the foreground.
 */
package com.calrezo.temphum.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.temphum.R;
import com.calrezo.temphum.TempHumThirdActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.divisionCircle.DivisionCircle;

public class TempFragment extends BaseFragment {
    /**
     * 温度显示控件
     */
    private DivisionCircle circleTemp;

    /**
     * Shared settings store, obtained with the application context when the fragment is
     * constructed.
     */
    private SettingTool settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.temphum_frag_temp, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing setting_temp_company value defaults to "on", so the cCompany label is used
        // unless the setting holds some other value.
        if ("on".equals(settingTool.getSettingValue("setting_temp_company", "on"))) {
            circleTemp.setCurrentDegreeScale(UsefullUtill.stringToInt(TempHumThirdActivity.getTemp()), BaseApplication.getMyApplication().obtainString(R.string.cCompany));
        } else {
            // The other branch passes the fCompany label plus two extra values,
            // SmartHomeUtils.getTemp for 70 and for -10. The cCompany branch does not pass these.
            circleTemp.setCurrentDegreeScale(UsefullUtill.stringToInt(TempHumThirdActivity.getTemp()), BaseApplication.getMyApplication().obtainString(R.string.fCompany), SmartHomeUtils.getTemp(70, false), SmartHomeUtils.getTemp(-10, false));
        }
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        circleTemp = (DivisionCircle) root.findViewById(R.id.circle_temp);
    }
}
