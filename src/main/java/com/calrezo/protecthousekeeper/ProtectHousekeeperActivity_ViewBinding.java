/*
 * Binds the views of a ProtectHousekeeperActivity to its fields, connects eight clickable views to
 * the activity's handler methods, and undoes all of it on unbind. The constructor looks up each
 * view by id inside a source view and stores it on the target. For clickable views it also keeps
 * the view in a private field so that unbind can detach the listener later. Each click handler
 * calls straight into the matching onXxxClicked method of the target. unbind may run once: it
 * clears the target reference, so a second call throws.
 */
package com.calrezo.protecthousekeeper;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrezo.widget.CircleIndicator.CircleIndicator;
import com.calrezo.widget.circleprogresslibrary.CircleProgress;

/**
 * @class describe  ProtectHousekeeperActivity ui bind 类
 *
 */
public class ProtectHousekeeperActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ProtectHousekeeperActivity target;

  /**
   * Each of the eight view fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its click listener.
   */
  private View view2131230834;

  private View view2131230835;

  private View view2131230831;

  private View view2131230999;

  private View view2131231150;

  private View view2131231151;

  private View view2131231158;

  private View view2131231135;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set;
   * a view missing at that point makes the required lookup fail.
   */
  public ProtectHousekeeperActivity_ViewBinding(ProtectHousekeeperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id inside source; a missing id or a view of the wrong class makes Utils throw
   * with the quoted field text, so the layout must contain every id used here.
   */
  public ProtectHousekeeperActivity_ViewBinding(final ProtectHousekeeperActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view across the lookup, the cast and the listener
    // setup.
    View view;
    target.hdTitle = Utils.findRequiredViewAsType(source, R.id.hd_title, "field 'hdTitle'", TextView.class);
    // Each clickable view takes three steps: find the plain view, cast it into the typed field,
    // then remember it in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.zigbee_back, "field 'zigbeeBack' and method 'onZigbeeBackClicked'");
    target.zigbeeBack = Utils.castView(view, R.id.zigbee_back, "field 'zigbeeBack'", ImageButton.class);
    view2131230834 = view;
    // DebouncingOnClickListener drops repeat taps that arrive too close together, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZigbeeBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zigbee_ok, "field 'zigbeeOk' and method 'onZigbeeOkClicked'");
    target.zigbeeOk = Utils.castView(view, R.id.zigbee_ok, "field 'zigbeeOk'", ImageButton.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZigbeeOkClicked();
      }
    });
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.bateery = Utils.findRequiredViewAsType(source, R.id.bateery, "field 'bateery'", TextView.class);
    target.chco = Utils.findRequiredViewAsType(source, R.id.chco, "field 'chco'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chco_layout, "field 'chcoLayout' and method 'onChcoLayoutClicked'");
    target.chcoLayout = Utils.castView(view, R.id.chco_layout, "field 'chcoLayout'", RelativeLayout.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChcoLayoutClicked();
      }
    });
    target.pm25 = Utils.findRequiredViewAsType(source, R.id.pm25, "field 'pm25'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pm25_layout, "field 'pm25Layout' and method 'onPm25LayoutClicked'");
    target.pm25Layout = Utils.castView(view, R.id.pm25_layout, "field 'pm25Layout'", RelativeLayout.class);
    // View fields are paired per view, not in field order: pm25Layout goes to view2131231151 and
    // pm10Layout to view2131231150, and unbind uses the same pairing.
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPm25LayoutClicked();
      }
    });
    target.pm10 = Utils.findRequiredViewAsType(source, R.id.pm10, "field 'pm10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pm10_layout, "field 'pm10Layout' and method 'onPm10LayoutClicked'");
    target.pm10Layout = Utils.castView(view, R.id.pm10_layout, "field 'pm10Layout'", RelativeLayout.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPm10LayoutClicked();
      }
    });
    target.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", TextView.class);
    target.tTempc = Utils.findRequiredViewAsType(source, R.id.t_tempc, "field 'tTempc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.temp_layout, "field 'tempLayout' and method 'onTempLayoutClicked'");
    target.tempLayout = Utils.castView(view, R.id.temp_layout, "field 'tempLayout'", RelativeLayout.class);
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTempLayoutClicked();
      }
    });
    target.hum = Utils.findRequiredViewAsType(source, R.id.hum, "field 'hum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hum_layout, "field 'humLayout' and method 'onHumLayoutClicked'");
    target.humLayout = Utils.castView(view, R.id.hum_layout, "field 'humLayout'", RelativeLayout.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHumLayoutClicked();
      }
    });
    target.tvoc = Utils.findRequiredViewAsType(source, R.id.tvoc, "field 'tvoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvoc_layout, "field 'tvocLayout' and method 'onTvocLayoutClicked'");
    target.tvocLayout = Utils.castView(view, R.id.tvoc_layout, "field 'tvocLayout'", RelativeLayout.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvocLayoutClicked();
      }
    });
    target.airtips = Utils.findRequiredViewAsType(source, R.id.airtips, "field 'airtips'", TextView.class);
    target.Lair2bg = Utils.findRequiredViewAsType(source, R.id.Lair2bg, "field 'Lair2bg'", ScrollView.class);
    target.myCircleProgress = Utils.findRequiredViewAsType(source, R.id.myCircleProgress, "field 'myCircleProgress'", CircleProgress.class);
    target.tctable = Utils.findRequiredViewAsType(source, R.id.tctable, "field 'tctable'", TextView.class);
    target.imagetable = Utils.findRequiredViewAsType(source, R.id.imagetable, "field 'imagetable'", ImageView.class);
    target.tdata = Utils.findRequiredViewAsType(source, R.id.tdata, "field 'tdata'", TextView.class);
    target.tdisplay = Utils.findRequiredViewAsType(source, R.id.tdisplay, "field 'tdisplay'", TextView.class);
    target.cCardview = Utils.findRequiredViewAsType(source, R.id.cCardview, "field 'cCardview'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released; the null check
    // makes a second unbind fail fast.
    ProtectHousekeeperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops the activity's references to views of the released
    // layout.
    target.hdTitle = null;
    target.zigbeeBack = null;
    target.zigbeeOk = null;
    target.imgNew = null;
    target.fragmentContainer = null;
    target.indicator = null;
    target.bateery = null;
    target.chco = null;
    target.chcoLayout = null;
    target.pm25 = null;
    target.pm25Layout = null;
    target.pm10 = null;
    target.pm10Layout = null;
    target.temp = null;
    target.tTempc = null;
    target.tempLayout = null;
    target.hum = null;
    target.humLayout = null;
    target.tvoc = null;
    target.tvocLayout = null;
    target.airtips = null;
    target.Lair2bg = null;
    target.myCircleProgress = null;
    target.tctable = null;
    target.imagetable = null;
    target.tdata = null;
    target.tdisplay = null;
    target.cCardview = null;

    // Listeners are detached from the stored views, since each listener holds the target, and then
    // the stored view is dropped.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
  }
}
