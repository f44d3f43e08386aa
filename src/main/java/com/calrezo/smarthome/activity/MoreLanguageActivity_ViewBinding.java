/*
 * Connects MoreLanguageActivity's annotated view fields and its return-arrow handler to the
 * inflated views, and clears all of them on unbind. The constructor looks up each view by id and
 * installs a click listener. unbind nulls the fields, detaches that listener and rejects a second
 * call.
 */
package com.calrezo.smarthome.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.calrezo.smarthome.R;

public class MoreLanguageActivity_ViewBinding implements Unbinder {
  private MoreLanguageActivity target;

  private View titleBarReturnView;

  /**
   * With only the activity given, lookups start from the window's decor view, which holds the
   * whole content layout.
   */
  public MoreLanguageActivity_ViewBinding(MoreLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreLanguageActivity_ViewBinding(final MoreLanguageActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type fails at once with an exception naming the
    // field, rather than leaving the field null.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.recyclerDevice = Utils.findRequiredViewAsType(source, R.id.recycler_device, "field 'recyclerDevice'", FamiliarRecyclerView.class);
    target.titleBarShare = Utils.findRequiredViewAsType(source, R.id.title_bar_share, "field 'titleBarShare'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onViewClicked'");
    titleBarReturnView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreLanguageActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.recyclerDevice = null;
    target.titleBarShare = null;
    target.titleBar = null;

    // Removing the listener stops the return-arrow view from holding on to the activity after
    // unbind.
    titleBarReturnView.setOnClickListener(null);
    titleBarReturnView = null;
  }
}
