// Stands in for cn.iwgang.familiarrecyclerview.FamiliarRecyclerView (FamiliarRecyclerView library, not served
// by Maven Central): a RecyclerView with header views, a load-more footer slot, dividers, and item click and
// long-click listeners that report the position in the caller's own adapter (headers not counted).
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.smarthome.R;

import java.util.ArrayList;
import java.util.List;

public class FamiliarRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(FamiliarRecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position);
    }

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 10000;

    private final List<View> headers = new ArrayList<>();
    private View footer;
    private WrapAdapter wrapAdapter;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private Drawable divider;
    private int dividerHeight;
    private boolean headerDividersEnabled = true;

    public FamiliarRecyclerView(Context context) {
        this(context, null);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /** A list inside another view (FamiliarRefreshRecyclerView) that takes only the frv_ attributes of its host. */
    FamiliarRecyclerView(Context context, AttributeSet hostAttrs, boolean inner) {
        super(context);
        init(context, hostAttrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FamiliarRecyclerView);
        int manager = a.getInt(R.styleable.FamiliarRecyclerView_frv_layoutManager, 0);
        int orientation = a.getInt(R.styleable.FamiliarRecyclerView_frv_layoutManagerOrientation, VERTICAL);
        int spanCount = a.getInt(R.styleable.FamiliarRecyclerView_frv_spanCount, 2);
        divider = a.getDrawable(R.styleable.FamiliarRecyclerView_frv_divider);
        dividerHeight = a.getDimensionPixelSize(R.styleable.FamiliarRecyclerView_frv_dividerHeight,
                divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1));
        a.recycle();
        if (getLayoutManager() == null) {
            setLayoutManager(manager == 1 ? new GridLayoutManager(context, spanCount, orientation, false)
                    : new LinearLayoutManager(context, orientation, false));
        }
        if (divider != null && dividerHeight > 0) {
            addItemDecoration(new Divider());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyItemInserted(headers.size() - 1);
        }
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    public void setHeaderDividersEnabled(boolean enabled) {
        headerDividersEnabled = enabled;
        invalidateItemDecorations();
    }

    /** The footer slot after the rows; FamiliarRefreshRecyclerView puts its load-more view here. */
    void setFooterView(View view) {
        if (footer == view) {
            return;
        }
        boolean had = footer != null;
        footer = view;
        if (wrapAdapter == null) {
            return;
        }
        int at = headers.size() + wrapAdapter.innerCount();
        if (had && view != null) {
            getRecycledViewPool().clear();
            wrapAdapter.notifyDataSetChanged();
        } else if (had) {
            wrapAdapter.notifyItemRemoved(at);
        } else {
            wrapAdapter.notifyItemInserted(at);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        spanWholeRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanWholeRows();
    }

    private boolean isRow(int position) {
        return wrapAdapter != null && position >= headers.size() && position < headers.size() + wrapAdapter.innerCount();
    }

    /** In a grid, headers and the footer take a whole line. */
    private void spanWholeRows() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        if (old instanceof WholeRowLookup) {
            return;
        }
        grid.setSpanSizeLookup(new WholeRowLookup() {
            @Override
            public int getSpanSize(int position) {
                return isRow(position) ? old.getSpanSize(position - headers.size()) : grid.getSpanCount();
            }
        });
    }

    private abstract static class WholeRowLookup extends GridLayoutManager.SpanSizeLookup {
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headers.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        int innerCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + innerCount() + (footer == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER + position;
            }
            return isRow(position) ? inner.getItemViewType(position - headers.size()) : TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER || (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size())) {
                View view = viewType == TYPE_FOOTER ? footer : headers.get(viewType - TYPE_HEADER);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (view.getLayoutParams() == null) {
                    boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
                    view.setLayoutParams(horizontal ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                            : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(view) {
                };
            }
            final ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAbsoluteAdapterPosition() - headers.size();
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onItemClick(FamiliarRecyclerView.this, v, position);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getAbsoluteAdapterPosition() - headers.size();
                return onItemLongClickListener != null && position >= 0
                        && onItemLongClickListener.onItemLongClick(FamiliarRecyclerView.this, v, position);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isRow(position)) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }
    }

    /** A line below each row (and each header while header dividers are on), drawn from frv_divider. */
    private class Divider extends ItemDecoration {
        private boolean draws(View child, RecyclerView parent) {
            int position = parent.getChildAdapterPosition(child);
            return position != NO_POSITION && (isRow(position) || (headerDividersEnabled && position < headers.size()));
        }

        @Override
        public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            if (draws(view, parent)) {
                outRect.set(0, 0, 0, dividerHeight);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (draws(child, parent)) {
                    divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight);
                    divider.draw(c);
                }
            }
        }
    }
}
