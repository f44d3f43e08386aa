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

public class ColorTempLightControlActivity_ViewBinding implements Unbinder {
  private ColorTempLightControlActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners. Views without a
   * click handler are bound straight into the target and need no field here.
   */
  private View titleBarReturnView;
  private View titleBarMoreView;
  private View imgBrightnessMinView;
  private View imgBrightnessMaxView;
  private View txtRgbPowerOnoffView;
  private View txtRgbTimingView;

  /**
   * The lookup starts from the window's decor view, so the content view must already be set.
   * Otherwise every required lookup below fails at bind time.
   */
  public ColorTempLightControlActivity_ViewBinding(ColorTempLightControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColorTempLightControlActivity_ViewBinding(final ColorTempLightControlActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only shapes the error thrown when the id is absent from the layout. A
    // missing view stops the bind rather than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.title_bar_return, "field 'titleBarReturn' and method 'onViewClicked'");
    // The cast fails if the layout declares a different view type under this id.
    target.titleBarReturn = Utils.castView(view, R.id.title_bar_return, "field 'titleBarReturn'", ImageView.class);
    titleBarReturnView = view;
    // All six clickable views call the same onViewClicked, which has to tell them apart by the
    // view passed in. Clicks go through the debouncing listener rather than straight to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.indicatorNew = Utils.findRequiredViewAsType(source, R.id.indicator_new, "field 'indicatorNew'", DragIndicatorView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarTitleSpinner = Utils.findRequiredViewAsType(source, R.id.title_bar_title_spinner, "field 'titleBarTitleSpinner'", MaterialSpinner.class);
    target.subTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_bar_title, "field 'subTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_more, "field 'titleBarMore' and method 'onViewClicked'");
    target.titleBarMore = Utils.castView(view, R.id.title_bar_more, "field 'titleBarMore'", ImageView.class);
    titleBarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleBarRedpoint = Utils.findRequiredViewAsType(source, R.id.title_bar_redpoint, "field 'titleBarRedpoint'", ImageView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_Right, "field 'titleTvRight'", TextView.class);
    target.titleBarShare = Utils.findRequiredViewAsType(source, R.id.title_bar_share, "field 'titleBarShare'", ImageView.class);
    target.titleBarNew = Utils.findRequiredViewAsType(source, R.id.title_bar_new, "field 'titleBarNew'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", FrameLayout.class);
    target.rgbImageview = Utils.findRequiredViewAsType(source, R.id.rgb_imageview, "field 'rgbImageview'", ImageView.class);
    target.imageRgbTop = Utils.findRequiredViewAsType(source, R.id.image_rgb_top, "field 'imageRgbTop'", ImageView.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    target.txtRgbOnOffState = Utils.findRequiredViewAsType(source, R.id.txt_rgb_on_off_state, "field 'txtRgbOnOffState'", TextView.class);
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPickerPalette.class);
    view = Utils.findRequiredView(source, R.id.img_brightness_min, "field 'imgBrightnessMin' and method 'onViewClicked'");
    target.imgBrightnessMin = Utils.castView(view, R.id.img_brightness_min, "field 'imgBrightnessMin'", ImageView.class);
    imgBrightnessMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.opacitybar = Utils.findRequiredViewAsType(source, R.id.opacitybar, "field 'opacitybar'", OpacityBar.class);
    view = Utils.findRequiredView(source, R.id.img_brightness_max, "field 'imgBrightnessMax' and method 'onViewClicked'");
    target.imgBrightnessMax = Utils.castView(view, R.id.img_brightness_max, "field 'imgBrightnessMax'", ImageView.class);
    imgBrightnessMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rgb_power_onoff, "field 'txtRgbPowerOnoff' and method 'onViewClicked'");
    target.txtRgbPowerOnoff = Utils.castView(view, R.id.txt_rgb_power_onoff, "field 'txtRgbPowerOnoff'", TextView.class);
    txtRgbPowerOnoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rgb_timing, "field 'txtRgbTiming' and method 'onViewClicked'");
    target.txtRgbTiming = Utils.castView(view, R.id.txt_rgb_timing, "field 'txtRgbTiming'", TextView.class);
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
    // Reading target and then nulling it means a second unbind throws instead of silently doing
    // nothing. The null check has to stay before any field is touched.
    ColorTempLightControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's references are cleared here. The views themselves stay attached to the
    // layout.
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
    target.rgbImageview = null;
    target.imageRgbTop = null;
    target.colorPickerView = null;
    target.txtRgbOnOffState = null;
    target.colorPicker = null;
    target.imgBrightnessMin = null;
    target.opacitybar = null;
    target.imgBrightnessMax = null;
    target.txtRgbPowerOnoff = null;
    target.txtRgbTiming = null;

    // Each listener captures the final target, so it is detached here. Otherwise these views would
    // keep the activity reachable after unbinding.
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
