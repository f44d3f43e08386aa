/*
 * Connects a SettingActivity's view fields to the views in its layout, attaches one click handler,
 * and undoes both in unbind. The constructor looks up each view by resource id under a source
 * view, casts it to the field's type, and stores it straight into the activity's fields. The
 * check-version button also gets a debounced listener that calls the activity's onViewClicked.
 * That button is kept in this binding so unbind can detach its listener. unbind clears every bound
 * field and the listener, and works only once per binding.
 */
package com.calrezo.smarthome.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrezo.smarthome.R;
import com.calrezo.widget.togglebutton.ToggleButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and a second unbind call
   * detects that.
   */
  private SettingActivity target;

  /**
   * Holds the check-version button so unbind can remove the click listener attached in the
   * constructor.
   */
  private View view2131296482;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: an id missing from the layout fails with the quoted field
   * description, and a view of another class fails the cast.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.toggleSettingAuUpdate = Utils.findRequiredViewAsType(source, R.id.toggle_setting_au_update, "field 'toggleSettingAuUpdate'", ToggleButton.class);
    // Fetched as a plain View first because the same object is both cast into the field and given
    // the listener below.
    view = Utils.findRequiredView(source, R.id.btn_check_app_version, "field 'btnCheckAppVersion' and method 'onViewClicked'");
    target.btnCheckAppVersion = Utils.castView(view, R.id.btn_check_app_version, "field 'btnCheckAppVersion'", LinearLayout.class);
    view2131296482 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.txt_app_version, "field 'txtAppVersion'", TextView.class);
    target.txtSettingShowDetailMessage = Utils.findRequiredViewAsType(source, R.id.txt_setting_show_detail_message, "field 'txtSettingShowDetailMessage'", TextView.class);
    target.txtSettingShowDetailMessageNotice = Utils.findRequiredViewAsType(source, R.id.txt_setting_show_detail_message_notice, "field 'txtSettingShowDetailMessageNotice'", TextView.class);
    target.toggleSettingShowMessage = Utils.findRequiredViewAsType(source, R.id.toggle_setting_show_detail_message, "field 'toggleSettingShowMessage'", ToggleButton.class);
    target.containerSettingShowMessage = Utils.findRequiredViewAsType(source, R.id.container_setting_show_detail_message, "field 'containerSettingShowMessage'", RelativeLayout.class);
    target.txtSettingVoice = Utils.findRequiredViewAsType(source, R.id.txt_setting_voice, "field 'txtSettingVoice'", TextView.class);
    target.toggleSettingVoice = Utils.findRequiredViewAsType(source, R.id.toggle_setting_voice, "field 'toggleSettingVoice'", ToggleButton.class);
    target.txtSettingVibration = Utils.findRequiredViewAsType(source, R.id.txt_setting_vibration, "field 'txtSettingVibration'", TextView.class);
    target.toggleSttingVibration = Utils.findRequiredViewAsType(source, R.id.toggle_setting_vibration, "field 'toggleSttingVibration'", ToggleButton.class);
    target.txtTempCompany = Utils.findRequiredViewAsType(source, R.id.txt_temp_company, "field 'txtTempCompany'", TextView.class);
    target.txtTempCompanyInfo = Utils.findRequiredViewAsType(source, R.id.txt_temp_company_info, "field 'txtTempCompanyInfo'", TextView.class);
    target.txtNotifyControlSetting = Utils.findRequiredViewAsType(source, R.id.noti_control_setting, "field 'txtNotifyControlSetting'", TextView.class);
    target.txtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'txtUpdate'", TextView.class);
    // Stored without a type cast, so any view class at this id is accepted.
    target.containerAutoUpdate = Utils.findRequiredView(source, R.id.container_auto_update, "field 'containerAutoUpdate'");
    target.notiLanguageSetting = Utils.findRequiredViewAsType(source, R.id.noti_language_setting, "field 'notiLanguageSetting'", TextView.class);
    target.txtClearCache = Utils.findRequiredViewAsType(source, R.id.txt_clear_cache, "field 'txtClearCache'", TextView.class);
    target.txtCacheInfo = Utils.findRequiredViewAsType(source, R.id.txt_cache_info, "field 'txtCacheInfo'", TextView.class);
    target.txtPushSever = Utils.findRequiredViewAsType(source, R.id.txt_push_sever, "field 'txtPushSever'", TextView.class);
    target.txtPushSeverInfo = Utils.findRequiredViewAsType(source, R.id.txt_push_sever_info, "field 'txtPushSeverInfo'", TextView.class);
    target.containerPushServer = Utils.findRequiredView(source, R.id.container_push_server, "field 'containerPushServer'");
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleSettingAuUpdate = null;
    target.btnCheckAppVersion = null;
    target.txtAppVersion = null;
    target.txtSettingShowDetailMessage = null;
    target.txtSettingShowDetailMessageNotice = null;
    target.toggleSettingShowMessage = null;
    target.containerSettingShowMessage = null;
    target.txtSettingVoice = null;
    target.toggleSettingVoice = null;
    target.txtSettingVibration = null;
    target.toggleSttingVibration = null;
    target.txtTempCompany = null;
    target.txtTempCompanyInfo = null;
    target.txtNotifyControlSetting = null;
    target.txtUpdate = null;
    target.containerAutoUpdate = null;
    target.notiLanguageSetting = null;
    target.txtClearCache = null;
    target.txtCacheInfo = null;
    target.txtPushSever = null;
    target.txtPushSeverInfo = null;
    target.containerPushServer = null;

    // The listener's anonymous class captures the target activity, so removing it stops the button
    // from keeping that activity reachable.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
