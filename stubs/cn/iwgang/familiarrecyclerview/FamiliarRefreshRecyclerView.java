// Stands in for cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView (FamiliarRecyclerView library, not
// served by Maven Central): a FamiliarRecyclerView inside a pull-to-refresh layout, which also asks for more rows
// when the list is scrolled to its end, showing a load-more view there until loadMoreComplete().
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FamiliarRefreshRecyclerView extends SwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onPullRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final FamiliarRecyclerView recyclerView;
    private IFamiliarLoadMore loadMoreView;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadingMore;

    public FamiliarRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public FamiliarRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new FamiliarRecyclerView(context, attrs, true);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                boolean horizontal = rv.getLayoutManager() != null && rv.getLayoutManager().canScrollHorizontally();
                boolean atEnd = horizontal ? dx > 0 && !rv.canScrollHorizontally(1) : dy > 0 && !rv.canScrollVertically(1);
                if (atEnd) {
                    startLoadMore();
                }
            }
        });
    }

    public FamiliarRecyclerView getFamiliarRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnItemClickListener(FamiliarRecyclerView.OnItemClickListener listener) {
        recyclerView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(FamiliarRecyclerView.OnItemLongClickListener listener) {
        recyclerView.setOnItemLongClickListener(listener);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setOnPullRefreshListener(final OnPullRefreshListener listener) {
        setOnRefreshListener(listener == null ? null : listener::onPullRefresh);
    }

    public void pullRefreshComplete() {
        setRefreshing(false);
    }

    public void setLoadMoreView(IFamiliarLoadMore view) {
        loadMoreView = view;
        showFooter();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        showFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void loadMoreComplete() {
        loadingMore = false;
        if (loadMoreView != null) {
            loadMoreView.showNormal();
        }
    }

    private void showFooter() {
        recyclerView.setFooterView(loadMoreEnabled && loadMoreView != null ? loadMoreView.getView() : null);
    }

    private void startLoadMore() {
        if (!loadMoreEnabled || loadingMore || isRefreshing() || onLoadMoreListener == null) {
            return;
        }
        loadingMore = true;
        if (loadMoreView != null) {
            loadMoreView.showLoading();
        }
        onLoadMoreListener.onLoadMore();
    }
}
