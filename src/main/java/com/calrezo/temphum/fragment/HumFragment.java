/*
 * Shows humidity on a DivisionCircle dial. onCreateView inflates the layout and onViewCreated
 * caches the dial. onResume then redraws it with a percent unit from the value that
 * TempHumThirdActivity holds statically, so the reading is re-read each time the fragment returns
 * to the foreground.
 */
package com.calrezo.temphum.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.temphum.R;
import com.calrezo.temphum.TempHumThirdActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.divisionCircle.DivisionCircle;

public class HumFragment extends BaseFragment{
    /**
     * 湿度显示控件
     */
    private DivisionCircle circleHum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.temphum_frag_hum, container, false);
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
        // This relies on onViewCreated having run first so that circleHum is set. The activity's
        // string value goes through UsefullUtill.stringToInt before it is drawn.
        circleHum.setCurrentDegreeScale(UsefullUtill.stringToInt(TempHumThirdActivity.getHum()), "%");
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        circleHum = (DivisionCircle) root.findViewById(R.id.circle_hum);
    }
}
