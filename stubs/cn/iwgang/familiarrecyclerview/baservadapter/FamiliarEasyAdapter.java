// Stands in for cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter (FamiliarRecyclerView library,
// not served by Maven Central): an adapter that shows one row layout per item of a list; the caller fills the
// row in onBindViewHolder, finding its views through ViewHolder.findView.
package cn.iwgang.familiarrecyclerview.baservadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class FamiliarEasyAdapter<T> extends RecyclerView.Adapter<FamiliarEasyAdapter.ViewHolder> {
    protected final Context mContext;
    private final int layoutId;
    protected List<T> mData;

    public FamiliarEasyAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
