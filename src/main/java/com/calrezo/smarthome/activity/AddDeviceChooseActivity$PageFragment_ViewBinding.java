/*
 * Binds the five views of AddDeviceChooseActivity.PageFragment from its inflated layout and clears
 * them on unbind. The fragment creates this binder in onCreateView and calls unbind in
 * onDestroyView, so the fields are only usable between those two calls.
 */
package com.calrezo.smarthome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.calrezo.smarthome.R;
import com.calrezo.widget.scrollview.MyScrollView;

public class AddDeviceChooseActivity$PageFragment_ViewBinding implements Unbinder {
  private AddDeviceChooseActivity.PageFragment target;

  public AddDeviceChooseActivity$PageFragment_ViewBinding(
      AddDeviceChooseActivity.PageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted field name is used in that error message.
    target.recyclerWifiDevice = Utils.findRequiredViewAsType(source, R.id.recycler_wifi_device, "field 'recyclerWifiDevice'", FamiliarRecyclerView.class);
    target.recyclerSubDevice = Utils.findRequiredViewAsType(source, R.id.recycler_sub_device, "field 'recyclerSubDevice'", FamiliarRecyclerView.class);
    target.recyclerNbDevice = Utils.findRequiredViewAsType(source, R.id.recycler_nb_device, "field 'recyclerNbDevice'", FamiliarRecyclerView.class);
    target.nestedScrollParentLayout = Utils.findRequiredViewAsType(source, R.id.nested_scroll_parent_layout, "field 'nestedScrollParentLayout'", MyScrollView.class);
    target.recyclerMobileDevice = Utils.findRequiredViewAsType(source, R.id.recycler_mobile_device, "field 'recyclerMobileDevice'", FamiliarRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddDeviceChooseActivity.PageFragment target = this.target;
    // A second unbind on the same binder throws, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerWifiDevice = null;
    target.recyclerSubDevice = null;
    target.recyclerNbDevice = null;
    target.nestedScrollParentLayout = null;
    target.recyclerMobileDevice = null;
  }
}
