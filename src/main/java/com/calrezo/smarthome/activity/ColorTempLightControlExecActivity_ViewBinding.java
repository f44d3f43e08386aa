/*
 * Binds views from a layout tree to fields of a ColorTempLightControlExecActivity and wires its
 * click handling. The constructor finds each required view by id and casts it to the field's type.
 * Four clickable views get debounced listeners that all forward to the activity's onViewClicked.
 * Those four views are also held here, so unbind can detach their listeners after it has nulled
 * the activity's fields. unbind may run only once per binding.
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

public class ColorTempLightControlExecActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value to detect a second call.
     */
    private ColorTempLightControlExecActivity target;

    /**
     * Kept apart from the activity's fields because unbind clears those first and still needs
     * these views to remove their listeners.
     */
    private View imgBrightnessMinView;
    private View imgBrightnessMaxView;
    private View titleBarReturnView;
    private View titleTvRightView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups below fail.
     */
    public ColorTempLightControlExecActivity_ViewBinding(ColorTempLightControlExecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ColorTempLightControlExecActivity_ViewBinding(final ColorTempLightControlExecActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error Butter Knife raises when the id is absent
        // from the source tree or the view has the wrong type.
        target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
        target.rgpFourWayLightControl = Utils.findRequiredViewAsType(source, R.id.rgp_four_way_light_control, "field 'rgpFourWayLightControl'", RadioGroup.class);
        target.txtLightControlSetting = Utils.findRequiredViewAsType(source, R.id.txt_light_control_setting, "field 'txtLightControlSetting'", TextView.class);
        target.txtLightControl = Utils.findRequiredViewAsType(source, R.id.txt_light_control, "field 'txtLightControl'", TextView.class);
        target.toggleLightControl = Utils.findRequiredViewAsType(source, R.id.toggle_light_control, "field 'toggleLightControl'", ToggleButton.class);
        target.llLightControl = Utils.findRequiredViewAsType(source, R.id.ll_light_control, "field 'llLightControl'", LinearLayout.class);
        target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPickerPalette.class);
        // The lookup and the cast are split because the same view is both stored as a field and
        // given a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.img_brightness_min, "field 'imgBrightnessMin' and method 'onViewClicked'");
        target.imgBrightnessMin = Utils.castView(view, R.id.img_brightness_min, "field 'imgBrightnessMin'", ImageView.class);
        imgBrightnessMinView = view;
        // Rapid repeated taps are debounced before reaching the activity. The same handler serves
        // all four views, so onViewClicked must branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.opacitybar = Utils.findRequiredViewAsType(source, R.id.opacitybar, "field 'opacitybar'", OpacityBar.class);
        view = Utils.findRequiredView(source, R.id.img_brightness_max, "field 'imgBrightnessMax' and method 'onViewClicked'");
        target.imgBrightnessMax = Utils.castView(view, R.id.img_brightness_max, "field 'imgBrightnessMax'", ImageView.class);
        imgBrightnessMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_return, "field 'titleBarReturn' and method 'onViewClicked'");
        target.titleBarReturn = Utils.castView(view, R.id.title_bar_return, "field 'titleBarReturn'", ImageView.class);
        titleBarReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_tv_Right, "field 'titleTvRight' and method 'onViewClicked'");
        target.titleTvRight = Utils.castView(view, R.id.title_tv_Right, "field 'titleTvRight'", TextView.class);
        titleTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // titleBarTitle and title are bound without listeners, so unbind only has to null them.
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'title'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken and the field is cleared before any other step, so a repeated call
        // fails at the null check.
        ColorTempLightControlExecActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.titleBarReturn = null;
        target.titleTvRight = null;
        target.titleBarTitle = null;
        target.title = null;

        // Each listener is removed through the saved view reference because the activity's fields
        // are already null. This drops the anonymous listeners' hold on the activity.
        imgBrightnessMinView.setOnClickListener(null);
        imgBrightnessMinView = null;
        imgBrightnessMaxView.setOnClickListener(null);
        imgBrightnessMaxView = null;
        titleBarReturnView.setOnClickListener(null);
        titleBarReturnView = null;
        titleTvRightView.setOnClickListener(null);
        titleTvRightView = null;
    }
}
