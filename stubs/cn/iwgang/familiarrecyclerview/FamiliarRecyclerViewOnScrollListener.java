// Stands in for cn.iwgang.familiarrecyclerview.FamiliarRecyclerViewOnScrollListener (FamiliarRecyclerView
// library, not served by Maven Central): tells when a scroll has reached the top or the bottom of the list.
package cn.iwgang.familiarrecyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FamiliarRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager layoutManager;

    public FamiliarRecyclerViewOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onScrolledToTop();

    public abstract void onScrolledToBottom();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
        int delta = horizontal ? dx : dy;
        if (delta < 0 && !(horizontal ? recyclerView.canScrollHorizontally(-1) : recyclerView.canScrollVertically(-1))) {
            onScrolledToTop();
        } else if (delta > 0 && !(horizontal ? recyclerView.canScrollHorizontally(1) : recyclerView.canScrollVertically(1))) {
            onScrolledToBottom();
        }
    }
}
