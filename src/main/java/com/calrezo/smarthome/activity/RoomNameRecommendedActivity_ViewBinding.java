/*
 * Connects the fields and the back-arrow click of RoomNameRecommendedActivity to views in its
 * inflated layout, and undoes that link on unbind. The one-argument constructor searches the
 * window's decor view, so it can only run after the activity's content view is set. Every lookup
 * is required, so a missing id or a wrong view type throws with the quoted field name in the
 * message. The back arrow's view is kept so unbind can detach its listener; unbind may run once,
 * and a second call throws.
 */
package com.calrezo.smarthome.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrezo.smarthome.R;
import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.widget.flexbox.widget.TagFlowLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class RoomNameRecommendedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a repeated unbind is detected.
   */
  private RoomNameRecommendedActivity target;

  /**
   * Held only so unbind can remove the click listener installed in the constructor.
   */
  private View titleBarReturnView;

  public RoomNameRecommendedActivity_ViewBinding(RoomNameRecommendedActivity target) {
    // Uses the decor view as the search root, so every bound id must be somewhere in the window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public RoomNameRecommendedActivity_ViewBinding(final RoomNameRecommendedActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message points at each
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.title_bar_return, "field 'titleBarReturn' and method 'onViewClicked'");
    target.titleBarReturn = Utils.castView(view, R.id.title_bar_return, "field 'titleBarReturn'", ImageView.class);
    titleBarReturnView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Plain field bindings: each one finds the view by id and casts it to the field's type in one
    // step.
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.txtLockTypeTips = Utils.findRequiredViewAsType(source, R.id.txt_lock_type_tips, "field 'txtLockTypeTips'", TextView.class);
    target.txtLockType = Utils.findRequiredViewAsType(source, R.id.txt_lock_type, "field 'txtLockType'", TextView.class);
    target.txtNikeName = Utils.findRequiredViewAsType(source, R.id.txt_nike_name, "field 'txtNikeName'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomNameRecommendedActivity target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so the binding no longer keeps the
    // activity reachable.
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
    target.etName = null;
    target.txtLockTypeTips = null;
    target.txtLockType = null;
    target.txtNikeName = null;
    target.flowLayout = null;
    target.llUser = null;
    target.llUserType = null;
    target.llUserName = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the anonymous class.
    titleBarReturnView.setOnClickListener(null);
    titleBarReturnView = null;
  }
}
