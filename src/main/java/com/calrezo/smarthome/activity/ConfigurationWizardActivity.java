/*
 * Shows a device setup guide web page chosen from the launch extras and leads the user to the next
 * pairing screen. Extras are read first, because both the page address and the later routing
 * depend on the device type, sub-device flag, icon number and AP flag. The page address is built
 * in onCreate and loaded by loadLocalHtml, whose WebView client lets only requests under HOME_URL
 * through. The next button stays disabled until the confirmation checkbox is ticked. A click then
 * opens a follow-up screen chosen by the same type and sub-device flag, and always closes this
 * one.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.button.SmoothCheckBox;

/**
 * 功能：设备配置向导界面
 */
public class ConfigurationWizardActivity extends BaseActivity {

    private FButton btnNext;
    private SmoothCheckBox checkboxOk;

    /**
     * Lowercase prefix; the request filters lowercase each URL before checking that it contains
     * this, so only resources under it load and every other request gets an empty response.
     */
    private static final String HOME_URL = "https://io.heimantech.com/steps";
    private WebView webView;

    /**
     * Device type code from the launch extras; it selects both the guide page suffix and the next
     * screen.
     */
    private int deviceType;
    /**
     * Icon variant; the value 3 picks the "_3" page variants for several types.
     */
    private int iconNumber;
    private boolean isSub;
    /**
     * When true, 0x302 gateways use the AP pages and the AP connect screen instead of the
     * smart-link flow.
     */
    private boolean apSmartlink;

    private TextView tvCheckbox;

    /**
     * Reads the launch extras into the fields, with defaults of false, 0 for type and 1 for icon
     * number. If there are no extras at all, the fields keep their Java defaults, so iconNumber
     * stays 0 rather than 1.
     */
    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isSub = bundle.getBoolean("is-sub", false);
            deviceType = bundle.getInt("type");
            iconNumber = bundle.getInt("icon_number", 1);
            apSmartlink = bundle.getBoolean("ap_smart-link", false);
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void loadLocalHtml(String link) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        // The client shows a loading HUD while pages load, filters sub-resource requests and
        // handles in-page navigation.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                dismissHUMProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Each page start also schedules a dismissal 5 seconds later, so the HUD is hidden
                // even if onPageFinished is never called.
                showHUDProgress(getResources().getString(R.string.loading));
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissHUMProgress();
                    }
                }, 5000);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (request == null) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    // On older platforms the call goes through unchanged; the String overload
                    // below does the filtering there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Uri url = request.getUrl();
                        if (url == null) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        String lastUrl = url.toString(); // 拦截url
                        // Lowercasing only affects the comparison. A non-matching URL, such as an
                        // image from another host, is answered with an empty response built from
                        // null MIME type, encoding and data, so nothing from it is loaded.
                        lastUrl = lastUrl.toLowerCase();
                        if (lastUrl.contains(HOME_URL)) {
                            return super.shouldInterceptRequest(view, request);
                        } else {
                            // 返回自定义的
                            BaseApplication.getLogger().e("url:" + lastUrl);
                            WebResourceResponse webResourceResponse = new WebResourceResponse(null, null, null);
                            return webResourceResponse;
                        }
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    // Same filter as the request-based overload above: lowercase the URL, allow it
                    // only if it contains HOME_URL, otherwise return an empty response.
                    url = url.toLowerCase();
                    if (url.contains(HOME_URL)) {
                        return super.shouldInterceptRequest(view, url);
                    } else {
                        // 返回自定义的
                        WebResourceResponse webResourceResponse = new WebResourceResponse(null, null, null);
                        return webResourceResponse;
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The start URL closes the guide after a short toast. Returning true for every URL
                // means no link clicked in the page ever navigates the WebView.
                if ("http://start/".equals(url)) {
                    Toast.makeText(getApplicationContext(), "开始体验", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return true;
            }
        });

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.LOW);
        // 多窗口
        webSettings.setSupportMultipleWindows(true);
        //设置 DOM storage API可能
        webSettings.setDomStorageEnabled(true);
        //启动应用缓存
        webSettings.setAppCacheEnabled(true);
        // Settings and the client are applied before loadUrl so that they already govern the first
        // request.
        webView.loadUrl(link);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read right after the layout is set, because the title, page address and
        // button routing below all use them.
        setContentLayout(R.layout.activity_configuration_wizar);
        initDeviceData();
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        checkboxOk = (SmoothCheckBox) findViewById(R.id.checkbox_ok);
        tvCheckbox = (TextView) findViewById(R.id.tv_checkbox);
        // Tapping the label toggles the checkbox and sets the button to the same new state, so the
        // label acts as part of the checkbox.
        tvCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = false;
                if (checkboxOk.isChecked()) {
                    checked = false;
                    checkboxOk.setChecked(checked);
                } else {
                    checked = true;
                    checkboxOk.setChecked(checked);
                }
                btnNext.setEnabled(checked);
            }
        });
        // btnNext is assigned here, after the label listener that uses it; this works because that
        // listener cannot run until onCreate has returned.
        btnNext = (FButton) findViewById(R.id.btn_next);
        // Starts disabled, so the user must confirm the checkbox before moving on.
        btnNext.setEnabled(false);

        checkboxOk.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                btnNext.setEnabled(isChecked);
            }
        });

        // Forwards type, icon number and sub-device flag to the next screen, which is picked by
        // class name.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", deviceType);
                bundle.putInt("icon_number", iconNumber);
                bundle.putBoolean("is-sub", isSub);

                // Top-level devices: 0x64 and 0x412 to 0x414 go to smart-link; 0x303 goes to
                // scanning; 0x302 goes to AP connect only when apSmartlink is set. Any other type
                // starts nothing, but the screen still closes.
                if (!isSub) {
                    switch (deviceType) {
                        case 0x64:
                            bundle.putBoolean("isdevice", false);
                            startActivityForName("com.calrezo.devicecommon.SmartlinkActivity", bundle);
                            break;
                        case 0x302:// 302gw
                            bundle.putBoolean("isdevice", false);
                            bundle.putBoolean("ap_smart-link", apSmartlink);
                            if (apSmartlink) {
                                startActivityForName("com.calrezo.smarthome.activity.GatewayAPConnectActivity", bundle);
                            } else {
                                startActivityForName("com.calrezo.devicecommon.SmartlinkActivity", bundle);
                            }
                            break;
                        case 0x303:// 303gw
                            bundle.putBoolean("isdevice", false);
                            startActivityForName("com.calrezo.devicecommon.ScanDevuceActivity", bundle);
                            break;
                        case 0x412:
                        case 0x413:
                        case 0x414:
                            bundle.putBoolean("isdevice", false);
                            startActivityForName("com.calrezo.devicecommon.SmartlinkActivity", bundle);
                            break;
                        default:
                            break;
                    }

                } else {
                    // Sub-devices need a selected gateway with a MAC address. Without one, only a
                    // tip is shown, and finish() below still closes the screen.
                    if (SmartHomeUtils.isEmptyString(MainActivity.getSelectedGateway().getDeviceMac())) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.You_did_not_add_a_gateway), 3, null);
                    } else {
                        BaseApplication.getLogger().e("mac:" + MainActivity.getSelectedGateway().getDeviceMac() + "isSub:" + isSub);
                        bundle.putBoolean("isdevice", true);
                        Bundle extras = getIntent().getExtras();
                        if (null != extras) {
                            // Passes on the device MAC received from the caller, if any, and sets
                            // isdevice to true to mark the sub-device path.
                            bundle.putString("device-mac", extras.getString("device-mac"));
                        }
                        startActivityForName("com.calrezo.devicecommon.SubScanDeviceActivity", bundle);
                    }
                }

                finish();
            }
        });

        webView = findViewById(R.id.webview);

        // One specific application package, with icon 1 and type 0x302, gets a fixed default
        // title. Every other case takes its title from the type and sub-device flag.
        if (BaseApplication.getMyApplication().getPackageName().equals("com.tongyonghulian.smarthome") && iconNumber == 1 && deviceType == 0x302) {

            setTitle(BaseApplication.getMyApplication().obtainString(R.string.tyhulian_default_name));
        } else {

            setTitle(SmartHomeUtils.typeToNikeName(isSub, deviceType));
        }

        // The address is the base page plus a productName value built from a type suffix, an
        // underscore and a language code. Example: sub-device type 0x16, icon 3, Korean locale
        // gives productName=gas_3_kr. An unmatched type adds no suffix and yields productName=_en
        // for English.
        String link = HOME_URL + "/device.html?productName=";

        // Chinese is checked before Korean, and any other locale falls back to "en".
        String lang = "en";
        if (SmartHomeUtils.isZh(this)) {
            lang = "zh";
        } else {
            if (SmartHomeUtils.isKo(BaseApplication.getMyApplication())) {
                lang = "kr";
            }
        }
        // Sub-devices and top-level devices use separate suffix tables, because the same code
        // means different devices in each; for example 0x05 gives irc here, while top-level irc is
        // 0x64.
        if (isSub) {
            switch (deviceType) {
                case 0x31:
                    link += "sos";
                    break;
                case 0x32:
                    link += "sw";
                    break;
                // rgb灯
                case 0x01:
                case 0x0A:
                case 0x0b:
                case 0x0c:
                    link += "rgb";
                    break;
                // 单火线开关
                case 0x02:
                    link += "1sw";
                    break;
                // 双火线开关
                case 0x03:
                    link += "2sw";
                    break;
                // 三火线开关
                case 0x04:
                    link += "3sw";
                    break;
                case 0x05:
                    link += "irc";
                    break;
                case 0x06:    //PIR人体红外
                case 0x19:
                case 0x1B:
                case 0x1D:
                    link += "pir";
                    break;
                case 0x13:
                    // For this type, and for the scene switch, gas, smoke, water and door types
                    // below, icon 3 selects a variant page and any other icon uses the base page.
                    if (iconNumber == 3) {
                        link += "pir_3";
                    } else {
                        link += "pir";
                    }
                    break;
                case 0x09:
                case 0x0d:
                case 0x0e:
                case 0x0f:
                case 0x10:
                case 0x1e:
                case 0x1f:
                    if (iconNumber == 3) {
                        link += "scene_switch_86";
                    } else {
                        link += "ss";
                    }
                    break;
                case 0x20:
                    link += "night_light";
                    break;

                //aq
                case 0x1a:
                    link += "zigbee_aq";
                    break;
                //sc
                case 0x1c:
                    link += "sc";
                    break;
                //temp_hum
                case 0x15:
                    link += "temp_hum";
                    break;
                //co
                case 0x18:
                    link += "co";
                    break;
                //light_alarm
                case 0x17:
                    link += "light_alarm";
                    break;
                //gas
                case 0x16:
                    if (iconNumber == 3) {
                        link += "gas_3";
                    } else {
                        link += "gas";
                    }
                    break;

                //smorke
                case 0x14:
                    if (iconNumber == 3) {
                        link += "smorke_3";
                    } else {
                        link += "smorke";
                    }
                    break;

                // water
                case 0x12:
                    if (iconNumber == 3) {
                        link += "water_3";
                    } else {
                        link += "water";
                    }
                    break;

                // door
                case 0x11:
                    if (iconNumber == 3) {
                        link += "door_3";
                    } else {
                        link += "door";
                    }
                    break;

                //plug
                case 0x43:
                    link += "plug";
                    break;

                //eplug
                case 0x44:
                    link += "e_plug";
                    break;

                //me_plug
                case 0x47:
                    link += "me_plug";
                    break;
                //idl
                case 0x46:
                    link += "idl";
                    break;
                //dln
                case 0x45:
                    link += "dln";
                    break;
                default:
                    break;
            }
        } else {
            switch (deviceType) {
                case 0x64:
                    link += "irc";
                    break;
                case 0x301:// gw
                    link += "gw";
                    break;
                case 0x302:// 302gw
                    // For the one specific package the suffix is fixed. Otherwise the icon picks
                    // the "_3" form and apSmartlink adds "_ap"; for example icon 3 with AP gives
                    // gw_3_ap, and icon 1 without AP gives gw.
                    if ("com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                        link += "tyhl_3";
                    } else {
                        if (iconNumber == 3) {
                            if (apSmartlink) {
                                link += "gw_3_ap";
                            } else {
                                link += "gw_3";
                            }
                        } else {
                            if (apSmartlink) {
                                link += "gw_ap";
                            } else {
                                link += "gw";
                            }
                        }
                    }

                    break;
                case 0x303:// 303gw
                    link += "gw2";
                    break;

                case 0x411:
                    link += "plug";
                    break;
                case 0x412:
                    link += "wifi_e_plug";
                    break;
                case 0x413:
                    link += "aq";
                    break;
                case 0x414:
                    link += "ws2cg";
                    break;

                default:
                    break;
            }
        }

        // The language code is appended after the type switch, so it is always the last part of
        // the address.
        link += "_" + lang;
        BaseApplication.getLogger().e(link);

        loadLocalHtml(link);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView history first, and only leaves the screen once there is
        // no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {   //表示按返回键
            webView.goBack();   //后退

            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
