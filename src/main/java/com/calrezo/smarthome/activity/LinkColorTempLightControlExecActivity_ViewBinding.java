/*
 * Binds the activity's annotated view fields and click handlers to views found under a root view,
 * and clears them again. The one-argument constructor uses the window's decor view as the root.
 * The two-argument one looks up each required view by id, assigns it to the target's field, and
 * gives each of the five clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind may be called only once: it nulls the target's fields, detaches the click
 * listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.calrezo.smarthome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrezo.smarthome.R;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.calrezo.widget.togglebutton.ToggleButton;

public class LinkColorTempLightControlExecActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; null afterwards marks the bindings as cleared.
   */
  private LinkColorTempLightControlExecActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach them after the target's fields
   * are nulled.
   */
  private View viewImgBrightnessMin;

  private View viewImgBrightnessMax;

  private View viewTxtLinkExecAddTimeDelay;

  private View viewTitleBarReturn;

  private View viewTitleTvRight;

  public LinkColorTempLightControlExecActivity_ViewBinding(
      LinkColorTempLightControlExecActivity target) {
    // Uses the decor view as the root so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LinkColorTempLightControlExecActivity_ViewBinding(
      final LinkColorTempLightControlExecActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the id is missing from the layout.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.rgpFourWayLightControl = Utils.findRequiredViewAsType(source, R.id.rgp_four_way_light_control, "field 'rgpFourWayLightControl'", RadioGroup.class);
    target.txtLightControlSetting = Utils.findRequiredViewAsType(source, R.id.txt_light_control_setting, "field 'txtLightControlSetting'", TextView.class);
    target.txtLightControl = Utils.findRequiredViewAsType(source, R.id.txt_light_control, "field 'txtLightControl'", TextView.class);
    target.toggleLightControl = Utils.findRequiredViewAsType(source, R.id.toggle_light_control, "field 'toggleLightControl'", ToggleButton.class);
    target.llLightControl = Utils.findRequiredViewAsType(source, R.id.ll_light_control, "field 'llLightControl'", LinearLayout.class);
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPickerPalette.class);
    // One lookup serves both the field and the click handler; castView checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_brightness_min, "field 'imgBrightnessMin' and method 'onViewClicked'");
    target.imgBrightnessMin = Utils.castView(view, R.id.img_brightness_min, "field 'imgBrightnessMin'", ImageView.class);
    viewImgBrightnessMin = view;
    // The debouncing listener ignores clicks that arrive too soon after another one, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.opacitybar = Utils.findRequiredViewAsType(source, R.id.opacitybar, "field 'opacitybar'", OpacityBar.class);
    view = Utils.findRequiredView(source, R.id.img_brightness_max, "field 'imgBrightnessMax' and method 'onViewClicked'");
    target.imgBrightnessMax = Utils.castView(view, R.id.img_brightness_max, "field 'imgBrightnessMax'", ImageView.class);
    viewImgBrightnessMax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_link_exec_add_time_delay, "field 'txtLinkExecAddTimeDelay' and method 'onViewClicked'");
    target.txtLinkExecAddTimeDelay = Utils.castView(view, R.id.txt_link_exec_add_time_delay, "field 'txtLinkExecAddTimeDelay'", TextView.class);
    viewTxtLinkExecAddTimeDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtLinkExecTimeDelay = Utils.findRequiredViewAsType(source, R.id.txt_link_exec_time_delay, "field 'txtLinkExecTimeDelay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_return, "field 'titleBarReturn' and method 'onViewClicked'");
    target.titleBarReturn = Utils.castView(view, R.id.title_bar_return, "field 'titleBarReturn'", ImageView.class);
    viewTitleBarReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_Right, "field 'titleTvRight' and method 'onViewClicked'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_Right, "field 'titleTvRight'", TextView.class);
    viewTitleTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LinkColorTempLightControlExecActivity target = this.target;
    // Guards against a second unbind, since the references below are already gone by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so later calls see the bindings as released.
    this.target = null;

    target.viewTopLine = null;
    target.rgpFourWayLightControl = null;
    target.txtLightControlSetting = null;
    target.txtLightControl = null;
    target.toggleLightControl = null;
    target.llLightControl = null;
    target.colorPicker = null;
    target.imgBrightnessMin = null;
    target.opacitybar = null;
    target.imgBrightnessMax = null;
    target.txtLinkExecAddTimeDelay = null;
    target.txtLinkExecTimeDelay = null;
    target.titleBarReturn = null;
    target.titleTvRight = null;
    target.titleBarTitle = null;
    target.title = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding callbacks.
    viewImgBrightnessMin.setOnClickListener(null);
    viewImgBrightnessMin = null;
    viewImgBrightnessMax.setOnClickListener(null);
    viewImgBrightnessMax = null;
    viewTxtLinkExecAddTimeDelay.setOnClickListener(null);
    viewTxtLinkExecAddTimeDelay = null;
    viewTitleBarReturn.setOnClickListener(null);
    viewTitleBarReturn = null;
    viewTitleTvRight.setOnClickListener(null);
    viewTitleTvRight = null;
  }
}
