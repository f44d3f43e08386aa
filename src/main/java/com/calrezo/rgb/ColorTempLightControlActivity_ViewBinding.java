/*
 * Connects a ColorTempLightControlActivity to the views of its layout using ButterKnife's helpers.
 * The constructor looks up each view by resource id and stores it in the activity's fields. For
 * six of those views it also installs a click listener that forwards the clicked view to the
 * activity's single onViewClicked method. It keeps its own references to those six views so that
 * unbind can detach the listeners later. unbind then clears every field it set and may be called
 * only once.
 */
package com.calrezo.rgb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerView;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Each instance binds one activity; create it after the layout is inflated, or the required
 * lookups will not find their views.
 */
public class ColorTempLightControlActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind uses null here to detect a second call.
   */
  private ColorTempLightControlActivity target;

  /**
   * These six fields keep the views that have click listeners, so unbind can remove the listeners
   * after the activity's own fields are already null.
   */
  private View titleBarReturnView;
  private View titleBarMoreView;
  private View imgBrightnessMinView;
  private View imgBrightnessMaxView;
  private View txtRgbPowerOnoffView;
  private View txtRgbTimingView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public ColorTempLightControlActivity_ViewBinding(ColorTempLightControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing from the source hierarchy, ButterKnife throws and
   * the description string names the field, so binding stops at the first missing view.
   */
  public ColorTempLightControlActivity_ViewBinding(final ColorTempLightControlActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in two steps here because the uncast view is also kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.title_bar_return, "field 'title_bar_return' and method 'onViewClicked'");
    target.title_bar_return = Utils.castView(view, R.id.title_bar_return, "field 'title_bar_return'", ImageView.class);
    titleBarReturnView = view;
    // The anonymous listener captures the final target, which keeps the activity reachable from
    // the view until unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets one handler serve all six clickable views.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use the combined find-and-cast call and are not kept here.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_new, "field 'indicatorView'", DragIndicatorView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.title_spinner = Utils.findRequiredViewAsType(source, R.id.title_bar_title_spinner, "field 'title_spinner'", MaterialSpinner.class);
    target.subtitle_bar_title = Utils.findRequiredViewAsType(source, R.id.sub_title_bar_title, "field 'subtitle_bar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_more, "field 'title_bar_more' and method 'onViewClicked'");
    target.title_bar_more = Utils.castView(view, R.id.title_bar_more, "field 'title_bar_more'", ImageView.class);
    titleBarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title_bar_redpoint = Utils.findRequiredViewAsType(source, R.id.title_bar_redpoint, "field 'title_bar_redpoint'", ImageView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_Right, "field 'titleTvRight'", TextView.class);
    target.title_bar_share = Utils.findRequiredViewAsType(source, R.id.title_bar_share, "field 'title_bar_share'", ImageView.class);
    target.title_bar_new = Utils.findRequiredViewAsType(source, R.id.title_bar_new, "field 'title_bar_new'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", FrameLayout.class);
    target.rgb_imageview = Utils.findRequiredViewAsType(source, R.id.rgb_imageview, "field 'rgb_imageview'", ImageView.class);
    target.img_rgb_top = Utils.findRequiredViewAsType(source, R.id.image_rgb_top, "field 'img_rgb_top'", ImageView.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    target.txt_rgb_on_off_state = Utils.findRequiredViewAsType(source, R.id.txt_rgb_on_off_state, "field 'txt_rgb_on_off_state'", TextView.class);
    // colorPicker and colorPickerView are separate fields with different view types, bound from
    // different ids.
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPickerPalette.class);
    view = Utils.findRequiredView(source, R.id.img_brightness_min, "field 'img_brightness_min' and method 'onViewClicked'");
    target.img_brightness_min = Utils.castView(view, R.id.img_brightness_min, "field 'img_brightness_min'", ImageView.class);
    imgBrightnessMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.opacityBar = Utils.findRequiredViewAsType(source, R.id.opacitybar, "field 'opacityBar'", OpacityBar.class);
    view = Utils.findRequiredView(source, R.id.img_brightness_max, "field 'img_brightness_max' and method 'onViewClicked'");
    target.img_brightness_max = Utils.castView(view, R.id.img_brightness_max, "field 'img_brightness_max'", ImageView.class);
    imgBrightnessMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rgb_power_onoff, "field 'txt_rgb_power_onoff' and method 'onViewClicked'");
    target.txt_rgb_power_onoff = Utils.castView(view, R.id.txt_rgb_power_onoff, "field 'txt_rgb_power_onoff'", TextView.class);
    txtRgbPowerOnoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rgb_timing, "field 'txt_rgb_timing' and method 'onViewClicked'");
    target.txt_rgb_timing = Utils.castView(view, R.id.txt_rgb_timing, "field 'txt_rgb_timing'", TextView.class);
    txtRgbTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local, checking it, then setting the field to null makes a second unbind throw
    // IllegalStateException instead of clearing the fields again.
    ColorTempLightControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any use of these fields
    // afterwards will see null.
    target.title_bar_return = null;
    target.indicatorView = null;
    target.titleBarTitle = null;
    target.title_spinner = null;
    target.subtitle_bar_title = null;
    target.title_bar_more = null;
    target.title_bar_redpoint = null;
    target.titleTvRight = null;
    target.title_bar_share = null;
    target.title_bar_new = null;
    target.titleBar = null;
    target.rgb_imageview = null;
    target.img_rgb_top = null;
    target.colorPickerView = null;
    target.txt_rgb_on_off_state = null;
    target.colorPicker = null;
    target.img_brightness_min = null;
    target.opacityBar = null;
    target.img_brightness_max = null;
    target.txt_rgb_power_onoff = null;
    target.txt_rgb_timing = null;

    // Setting each listener to null removes the last reference from the view to the activity held
    // by the captured target, and the view fields are then cleared too.
    titleBarReturnView.setOnClickListener(null);
    titleBarReturnView = null;
    titleBarMoreView.setOnClickListener(null);
    titleBarMoreView = null;
    imgBrightnessMinView.setOnClickListener(null);
    imgBrightnessMinView = null;
    imgBrightnessMaxView.setOnClickListener(null);
    imgBrightnessMaxView = null;
    txtRgbPowerOnoffView.setOnClickListener(null);
    txtRgbPowerOnoffView = null;
    txtRgbTimingView.setOnClickListener(null);
    txtRgbTimingView = null;
  }
}
