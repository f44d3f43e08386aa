/*
 * Hosts a two-page pager for a temperature/humidity sub-device: the main page and the details
 * page. It publishes the live activity in a static field so that other code can call the static
 * helpers. Those helpers show or dismiss progress, open screens, close the activity, and read the
 * gateway, the sub-device and the virtual flag. Each helper does nothing, or returns null or
 * false, while no instance is set.
 */
package com.calrezo.temphum;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.temphum.fragment.TempHumDetailsFragment;
import com.calrezo.temphum.fragment.TempHumMainFragment;
import com.calrezo.widget.rd.PageIndicatorView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TempHumSecondActivity extends GwBaseActivity {
    /**
     * Set only near the end of a successful onCreate. It is cleared by finish,
     * finishTempHumActivity and onDestroy.
     */
    private static TempHumSecondActivity instance;
    private ViewPager viewPager;
    private PageIndicatorView pageIndicatorView;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;

    public static void showProgress() {
        if (instance != null) {
            instance.showHUDProgress();
        }
    }

    public static void dismisProgress() {
        if (instance != null) {
            instance.dismissHUMProgress();
        }
    }


    //静态方法跳转界面
    public static void openActivityStatic(Class<?> cls, Bundle bundle) {
        // Starts the screen from the live activity's context, so calls made while no instance is
        // set are dropped.
        if (instance != null) {
            instance.openActivity(cls, bundle);
        }
    }

    //关闭当前界面
    public static void finishTempHumActivity() {
        if (instance != null) {
            instance.finish();
            instance = null;
        }
    }

    //获取当前网关设备
    public static XlinkDevice getGateway() {
        // The device, subDevice and isVirtualDevice fields are inherited from GwBaseActivity.
        return instance != null ? instance.device : null;
    }

    //获取当前温湿度设备
    public static SubDevice getTempHum() {
        return instance != null ? instance.subDevice : null;
    }

    //获取当前设备是否是体验设备
    public static boolean isVirtualDevice() {
        return instance != null ? instance.isVirtualDevice : false;
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void deviceData(String data) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // Clears the field only if it still points at this activity, so a newer instance that
        // already replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temphum_activity_temp_hum_second);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Without a sub-device, the activity closes and broadcasts a sync error, returning before
        // instance is set.
        if(subDevice == null){
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        // A virtual device gets fixed readings, humidity "60" and temperature "26", before any
        // fragment reads getTempHum.
        if(isVirtualDevice){
            subDevice.setHumidity("60");
            subDevice.setTemp("26");
        }
        instance = this;
        viewPager = findViewById(R.id.viewPager);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        mFragments = new ArrayList<>();

        TempHumMainFragment tempHumMainFragment = new TempHumMainFragment();
        mFragments.add(tempHumMainFragment);

        TempHumDetailsFragment information = new TempHumDetailsFragment();
        mFragments.add(information);

        // Serves the fixed list: position 0 is the main fragment and position 1 the details
        // fragment, so getCount is 2.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        viewPager.setAdapter(mAdapter);
        // The indicator is bound after setAdapter, so it sees both pages.
        pageIndicatorView.setViewPager(viewPager);

    }
    @Override
    protected void onDestroy() {
        // The same guard as in finish, for activities destroyed without calling finish.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
