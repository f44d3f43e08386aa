/*
 * Lets the user pick Chinese or English as the display language of an NB-IoT gas device. The
 * device is found from the intent's MAC extra. Every onResume fetches its current point and ticks
 * the row that matches the stored language code: 0 means Chinese, and anything else means English.
 * Tapping a row sends a "language" set command with code 0 or 1 through HmHttpManage, using the
 * device held by the open NbGasActivity. The tick moves once that request reports success.
 */
package com.calrezo.hwnbiot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.modle.HmNbPoint;
import com.calrezo.hwnbiot.modle.HmSetPoint;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.Response;

public class NbGasLanguageActivity extends GwBaseActivity{
    private ImageView btnback;
    private ImageView btnok;
    private TextView title;
    private TextView cN;
    private TextView uS;
    private RelativeLayout setLayout;
    private RelativeLayout cNRe;
    private RelativeLayout uSRe;
    private RelativeLayout themetable;
    private ImageView imgCN;
    private ImageView imgUS;
    private HmDeviceBase hmDeviceBase;
    private HmNbPoint hmNbPoint;

    /**
     * Same lookup as in NbGasActivity: the MAC extra resolves the device only when isdevice is
     * true; otherwise hmDeviceBase stays null.
     */
    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isDevice = bundle.getBoolean("isdevice", false);
            if (isDevice) {
                String macList = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(macList);

            }
        }
    }

    /**
     * Registers both language rows with this activity so their clicks reach onClickListener,
     * resolves the device and sets fixed labels. The title bar's more button is hidden because a
     * choice is sent as soon as a row is tapped.
     */
    private void initEven() {
        cNRe.setOnClickListener(this);
        uSRe.setOnClickListener(this);
        getIntent().getExtras();
        initDeviceData();

        cN.setText(getResources().getString(R.string.CN));
        uS.setText(getResources().getString(R.string.US));


        title.setText(getResources().getString(R.string.gateway_Device_language));
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnok.setVisibility(View.GONE);
    }

    /**
     * Precondition: hmNbPoint and its device point are non-null. onResume calls this only after
     * checking both.
     */
    private void initMenuData(){

        // Language code 0 ticks the Chinese row; any other value, not just 1, ticks the English
        // row.
        if(hmNbPoint.getDPoint().getLanguage()==0){
            //中文
            imgCN.setVisibility(View.VISIBLE);
            imgUS.setVisibility(View.GONE);
        } else{
            //英文
            imgCN.setVisibility(View.GONE);
            imgUS.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        setLayout = (RelativeLayout) findViewById(R.id.set_layout);
        cNRe = (RelativeLayout) findViewById(R.id.CN_re);
        cN = (TextView) findViewById(R.id.CN);
        imgCN = (ImageView) findViewById(R.id.img_CN);
        uSRe = (RelativeLayout) findViewById(R.id.US_re);
        uS = (TextView) findViewById(R.id.US);
        imgUS = (ImageView) findViewById(R.id.img_US);
        title = (TextView) findViewById(R.id.title_bar_title);
        btnback = (ImageView)findViewById(R.id.title_bar_return);
        btnok = (ImageView)findViewById(R.id.title_bar_more);

    }
    @Override
    public void deviceData(String data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_choice);
        StatusBarUtil.setTranslucent(this,50);
        XlinkUtils.StatusBarLightMode(this);
        initView();
        initEven();
    }

    /**
     * Both branches build the same set command and differ only in the language code and in which
     * tick is shown. The device ID comes from NbGasActivity's live instance, not from this
     * activity's own hmDeviceBase.
     */
    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.CN_re) {
            final HmDeviceBase nbGasDevice = NbGasActivity.getGasDevice();
            HmSetPoint hmSetPoint = new HmSetPoint();
            hmSetPoint.setMethod("language");
            HmSetPoint.ParamsBean paramsBean = new HmSetPoint.ParamsBean();
            // Code 0 is the value initMenuData reads back as Chinese.
            paramsBean.setLanguage(0);
            hmSetPoint.setParams(paramsBean);
            HmHttpManage.getInstance().setNBPoint(hmSetPoint.getJsonString(), nbGasDevice.getId(), new Dialogback<Object>(NbGasActivity.getInstance()) {
                @Override
                public void onSuccess(Response<Object> response) {
                    if (response!=null&&response.body()!=null){
                        BaseApplication.getLogger().e(response.body().toString());
                    }
                    // The tick moves only in onSuccess. The response body is logged but not
                    // inspected, so any success callback counts as applied.
                    imgCN.setVisibility(View.VISIBLE);
                    imgUS.setVisibility(View.GONE);

                }
            });

        }
        if (v.getId() == R.id.US_re) {
            final HmDeviceBase nbGasDevice = NbGasActivity.getGasDevice();
            HmSetPoint hmSetPoint = new HmSetPoint();
            hmSetPoint.setMethod("language");
            HmSetPoint.ParamsBean paramsBean = new HmSetPoint.ParamsBean();
            // Code 1 is the value sent for English, which initMenuData shows on the English row.
            paramsBean.setLanguage(1);
            hmSetPoint.setParams(paramsBean);
            HmHttpManage.getInstance().setNBPoint(hmSetPoint.getJsonString(), nbGasDevice.getId(), new Dialogback<Object>(NbGasActivity.getInstance()) {
                @Override
                public void onSuccess(Response<Object> response) {
                    if (response!=null&&response.body()!=null){
                        BaseApplication.getLogger().e(response.body().toString());
                    }
                    imgCN.setVisibility(View.GONE);
                    imgUS.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so the tick reflects the language stored on the device.
        // Nothing changes unless the response is 200 and has a device point.
        HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(),new Dialogback<HmNbPoint>(this) {
            @Override
            public void onSuccess(Response<HmNbPoint> response) {
                if (response!=null&&response.code()==200&&response.body()!=null&&response.body().getDPoint()!=null){
                    hmNbPoint = response.body();
                    initMenuData();
                }
            }
        });
    }
}
