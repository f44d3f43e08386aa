/*
 * Generated ButterKnife binder that connects the night-light screen's layout views to fields on a
 * NightLightActivity and later releases them. A constructor looks up each view by resource id
 * under a root view and assigns it to the matching field. unbind() then sets those same fields
 * back to null. It must be called at most once per binder.
 */
package com.calrezo.rgb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.seekbar.LightSeekBar;
import com.calrezo.widget.view.DinProTextView;
import com.calrezo.widget.view.GradientBackgroundView;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class NightLightActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind(), which is how a repeated unbind is
   * detected.
   */
  private NightLightActivity target;

  /**
   * Convenience form that binds against the window's decor view, so the activity's content view
   * must already be set or the lookups below fail.
   */
  public NightLightActivity_ViewBinding(NightLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in one pass; the first missing view stops construction, so the activity is
   * never left with only some of these fields bound.
   */
  public NightLightActivity_ViewBinding(NightLightActivity target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view has a different type.
    target.titleBarReturn = Utils.findRequiredViewAsType(source, R.id.title_bar_return, "field 'titleBarReturn'", ImageView.class);
    target.indicatorNew = Utils.findRequiredViewAsType(source, R.id.indicator_new, "field 'indicatorNew'", DragIndicatorView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarTitleSpinner = Utils.findRequiredViewAsType(source, R.id.title_bar_title_spinner, "field 'titleBarTitleSpinner'", MaterialSpinner.class);
    target.subTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_bar_title, "field 'subTitleBarTitle'", TextView.class);
    target.titleBarMore = Utils.findRequiredViewAsType(source, R.id.title_bar_more, "field 'titleBarMore'", ImageView.class);
    target.titleBarRedpoint = Utils.findRequiredViewAsType(source, R.id.title_bar_redpoint, "field 'titleBarRedpoint'", ImageView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_Right, "field 'titleTvRight'", TextView.class);
    target.titleBarShare = Utils.findRequiredViewAsType(source, R.id.title_bar_share, "field 'titleBarShare'", ImageView.class);
    target.titleBarNew = Utils.findRequiredViewAsType(source, R.id.title_bar_new, "field 'titleBarNew'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", FrameLayout.class);
    target.viewGradientBack = Utils.findRequiredViewAsType(source, R.id.view_gradient_back, "field 'viewGradientBack'", GradientBackgroundView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    // The layout id and the field name differ here; the id seekbar_circle is what must exist in
    // the layout.
    target.mPureVerticalSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_circle, "field 'mPureVerticalSeekBar'", LightSeekBar.class);
    target.imgRgbNightLightOn = Utils.findRequiredViewAsType(source, R.id.img_rgb_night_light_on, "field 'imgRgbNightLightOn'", ImageView.class);
    target.imgRgbNightLightOff = Utils.findRequiredViewAsType(source, R.id.img_rgb_night_light_off, "field 'imgRgbNightLightOff'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", DinProTextView.class);
    target.txtRgbPowerOnoff = Utils.findRequiredViewAsType(source, R.id.txt_rgb_power_onoff, "field 'txtRgbPowerOnoff'", TextView.class);
    target.txtRgbTiming = Utils.findRequiredViewAsType(source, R.id.txt_rgb_timing, "field 'txtRgbTiming'", TextView.class);
    target.txtRgbCountdownTime = Utils.findRequiredViewAsType(source, R.id.txt_rgb_countdown_time, "field 'txtRgbCountdownTime'", TextView.class);
    target.txtRgbChoice = Utils.findRequiredViewAsType(source, R.id.txt_rgb_choice, "field 'txtRgbChoice'", TextView.class);
    // Plain findRequiredView with no type check, so this container can be any View subclass.
    target.containerElectricQuantity = Utils.findRequiredView(source, R.id.container_electric_quantity, "field 'containerElectricQuantity'");
    target.iconElectricQuantity = Utils.findRequiredViewAsType(source, R.id.icon_electric_quantity, "field 'iconElectricQuantity'", ImageView.class);
    target.txtElectricQuantity = Utils.findRequiredViewAsType(source, R.id.txt_electric_quantity, "field 'txtElectricQuantity'", TextView.class);
  }

  /**
   * Clears every field assigned in the constructor so the activity stops holding references to its
   * views.
   */
  @Override
  public void unbind() {
    NightLightActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partly failed unbind cannot be repeated.
    this.target = null;

    target.titleBarReturn = null;
    target.indicatorNew = null;
    target.titleBarTitle = null;
    target.titleBarTitleSpinner = null;
    target.subTitleBarTitle = null;
    target.titleBarMore = null;
    target.titleBarRedpoint = null;
    target.titleTvRight = null;
    target.titleBarShare = null;
    target.titleBarNew = null;
    target.titleBar = null;
    target.viewGradientBack = null;
    target.rlBackground = null;
    target.mPureVerticalSeekBar = null;
    target.imgRgbNightLightOn = null;
    target.imgRgbNightLightOff = null;
    target.tvLevel = null;
    target.txtRgbPowerOnoff = null;
    target.txtRgbTiming = null;
    target.txtRgbCountdownTime = null;
    target.txtRgbChoice = null;
    target.containerElectricQuantity = null;
    target.iconElectricQuantity = null;
    target.txtElectricQuantity = null;
  }
}
