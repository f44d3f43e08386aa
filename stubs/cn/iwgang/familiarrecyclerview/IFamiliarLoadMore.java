// Stands in for the load-more view contract of the FamiliarRecyclerView library (not served by Maven Central):
// the view that FamiliarRefreshRecyclerView shows after the last row, idle or loading.
package cn.iwgang.familiarrecyclerview;

import android.view.View;

public interface IFamiliarLoadMore {
    View getView();

    void showNormal();

    void showLoading();
}
