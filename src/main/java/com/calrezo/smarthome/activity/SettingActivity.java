/*
 * Reads and writes string values in SettingTool under the five keys below. Four switches go
 * through bindToggle, which sets each toggle from the stored value and saves every change at once.
 * The temperature unit flips when its label or its value is tapped. The cache entry measures
 * getCacheDir recursively on start and after clearing. ButterKnife.bind runs in onCreate before
 * any view field is used, and its Unbinder is released in onDestroy.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.smarthome.BuildConfig;
import com.calrezo.smarthome.R;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.io.File;

/**
 * The app's settings, kept in SettingTool as "on"/"off": the alarm sound, vibration, message
 * details, automatic updates and the temperature unit (on: ℃, off: ℉). It leads to the phone
 * notification controls, the language, the push services, clears the cache and tells the version.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys of the stored settings, visible to other classes in this package; each holds "on" or
     * "off".
     */
    static final String SETTING_VOICE = "setting_voice";
    static final String SETTING_VIBRATION = "setting_vibration";
    static final String SETTING_SHOW_DETAIL_MESSAGE = "setting_show_detail_message";
    static final String SETTING_AUTO_UPDATE = "setting_auto_update";
    static final String SETTING_TEMP_COMPANY = "setting_temp_company";

    ToggleButton toggleSettingAuUpdate;
    LinearLayout btnCheckAppVersion;
    TextView txtAppVersion;
    TextView txtSettingShowDetailMessage;
    TextView txtSettingShowDetailMessageNotice;
    ToggleButton toggleSettingShowMessage;
    RelativeLayout containerSettingShowMessage;
    TextView txtSettingVoice;
    ToggleButton toggleSettingVoice;
    TextView txtSettingVibration;
    ToggleButton toggleSttingVibration;
    TextView txtTempCompany;
    TextView txtTempCompanyInfo;
    TextView txtNotifyControlSetting;
    TextView txtUpdate;
    View containerAutoUpdate;
    TextView notiLanguageSetting;
    TextView txtClearCache;
    TextView txtCacheInfo;
    TextView txtPushSever;
    TextView txtPushSeverInfo;
    View containerPushServer;

    private Unbinder unbinder;
    private SettingTool settingTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_setting);
        // Binding comes right after the layout is set and before the view fields below are read.
        unbinder = ButterKnife.bind(this);
        setTitle(getString(R.string.main_menu_setting));
        settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());

        bindToggle(toggleSettingVoice, SETTING_VOICE);
        bindToggle(toggleSttingVibration, SETTING_VIBRATION);
        bindToggle(toggleSettingShowMessage, SETTING_SHOW_DETAIL_MESSAGE);
        bindToggle(toggleSettingAuUpdate, SETTING_AUTO_UPDATE);

        txtAppVersion.setText(BuildConfig.VERSION_NAME);
        txtTempCompany.setOnClickListener(this);
        txtTempCompanyInfo.setOnClickListener(this);
        txtNotifyControlSetting.setOnClickListener(this);
        notiLanguageSetting.setOnClickListener(this);
        txtClearCache.setOnClickListener(this);
        containerPushServer.setOnClickListener(this);
        showTempCompany();
        showCacheSize();
    }

    /** The toggle shows the setting (on unless set off) and keeps what the user sets. */
    private void bindToggle(ToggleButton toggle, final String key) {
        // Any stored value other than "off" reads as on, so a missing key (default "on") shows the
        // toggle on.
        toggle.setToggleStatus(!"off".equals(settingTool.getSettingValue(key, "on")));
        // Each change is written immediately; there is no separate save step.
        toggle.setOnToggleChanged((v, on) -> settingTool.setSettingValue(key, on ? "on" : "off"));
    }

    private void showTempCompany() {
        // Unlike the toggles, only exactly "on" counts as Celsius here; a missing key defaults to
        // "on", so ℃ is the default.
        boolean celsius = "on".equals(settingTool.getSettingValue(SETTING_TEMP_COMPANY, "on"));
        txtTempCompanyInfo.setText(celsius ? R.string.cCompany : R.string.fCompany);
    }

    private void showCacheSize() {
        // Bytes become whole kilobytes by integer division: 5000 bytes show as 4.
        txtCacheInfo.setText(getString(R.string.main_cache_size, size(getCacheDir()) / 1024));
    }

    /**
     * Sums file lengths under the given file, recursing into directories; listFiles gives null for
     * a directory it cannot list, which then counts as 0.
     */
    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            size += size(files[i]);
        }
        return size;
    }

    /**
     * Deletes depth-first, so each directory's contents go before the directory itself and it is
     * empty when deleted. The directory passed in is kept.
     */
    private static void clear(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            clear(files[i]);
            files[i].delete();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The label and its value both flip the unit: "on" becomes "off" (℃ to ℉), any other value
        // becomes "on", and the text is then refreshed.
        if (id == R.id.txt_temp_company || id == R.id.txt_temp_company_info) {
            boolean celsius = "on".equals(settingTool.getSettingValue(SETTING_TEMP_COMPANY, "on"));
            settingTool.setSettingValue(SETTING_TEMP_COMPANY, celsius ? "off" : "on");
            showTempCompany();
        } else if (id == R.id.noti_control_setting) {
            openActivity(NotifyControlSettingActivity.class);
        } else if (id == R.id.noti_language_setting) {
            openActivity(MoreLanguageActivity.class);
        } else if (id == R.id.container_push_server) {
            startActivityForName("com.calrezo.smarthome.activity.PushSettingActivity");
        } else if (id == R.id.txt_clear_cache) {
            // The size is measured again after clearing rather than set to zero, so files that
            // could not be deleted still count.
            clear(getCacheDir());
            showCacheSize();
            XlinkUtils.shortSucceedTips(getString(R.string.main_cache_cleared));
        }
    }

    /** The version check: this is the app's newest version, as no newer one is offered. */
    public void onViewClicked() {
        // The message joins the current-version label, VERSION_NAME and the latest-version text;
        // nothing is fetched.
        XlinkUtils.shortTips(this, getString(R.string.current_version) + " " + BuildConfig.VERSION_NAME + ", "
                + getString(R.string.main_latest_version), XlinkUtils.TIP_INFO, null);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
