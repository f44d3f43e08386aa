/*
 * Shows scene icons as checkable tiles and keeps at most one of them selected, while a touch
 * helper can reorder or remove entries in the backing list. Each checkbox carries its icon as a
 * tag. A shared listener turns check changes into updates of selectedSceneIcon, and a change of
 * selection rebinds all rows so that every other box is unchecked.
 */
package com.calrezo.smarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.mode.SceneIcon;
import com.calrezo.smarthome.R;
import com.calrezo.widget.helper.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

public class SceneIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    private Context context;

    private List<SceneIcon> results;
    /**
     * Always compared by reference, never with equals; null means nothing is selected.
     */
    private SceneIcon selectedSceneIcon;

    /**
     * Reads the icon from the button's tag. Unchecking clears the selection only when that button
     * holds the selected icon, so the old box being unchecked during a rebind does not wipe out a
     * new pick.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setSelectedSceneIcon((SceneIcon) buttonView.getTag());
                    } else {
                        if (selectedSceneIcon == buttonView.getTag()) {
                            selectedSceneIcon = null;
                        }
                    }
                }
            };


    public SceneIconAdapter(Context context, List<SceneIcon> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_icon, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bind((ItemViewHolder) holder, position);
        }
    }

    private void bind(final ItemViewHolder holder, final int position) {
        SceneIcon sceneIcon = results.get(position);
        // The tag is set before setChecked because a recycled holder still has the listener from
        // its last bind. With the new tag in place, setChecked(false) leaves the selection alone,
        // and setChecked(true) does nothing because that icon is already selected.
        holder.checkBoxSceneIcon.setTag(sceneIcon);
        holder.checkBoxSceneIcon.setButtonDrawable(sceneIcon.getIconResId());
        if (this.selectedSceneIcon == sceneIcon) {
            holder.checkBoxSceneIcon.setChecked(true);
        } else {
            holder.checkBoxSceneIcon.setChecked(false);
        }
        // Positions 0, 3, 6 and so on hide the left view; position 4 gives 4 % 3 = 1, so it shows.
        if (position % 3 != 0) {
            holder.viewLeft.setVisibility(View.VISIBLE);
        } else {
            holder.viewLeft.setVisibility(View.GONE);
        }
        holder.checkBoxSceneIcon.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Returns the same list the adapter edits, so moves and removals appear in it.
     */
    public List<SceneIcon> getResults() {
        return results;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View item;
        public CheckBox checkBoxSceneIcon;
        public View viewLeft;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item = itemView;

            checkBoxSceneIcon = item.findViewById(R.id.check_icon_scene);
            viewLeft = item.findViewById(R.id.view_left);
            // Tapping anywhere on the row toggles the box, which then goes through the shared
            // listener.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBoxSceneIcon.setChecked(!checkBoxSceneIcon.isChecked());
                }
            });
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // This also removes the entry from the caller's list; the notify keeps the RecyclerView in
        // step.
        results.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps only the two entries and always accepts the move.
        Collections.swap(results, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public SceneIcon getSelectedSceneIcon() {
        return selectedSceneIcon;
    }

    public void setSelectedSceneIcon(SceneIcon selectedSceneIcon) {
        // Picking the same icon again skips the full rebind. A real change rebinds every row so
        // the previously checked box is cleared.
        if (this.selectedSceneIcon != selectedSceneIcon) {
            this.selectedSceneIcon = selectedSceneIcon;
            notifyDataSetChanged();
        }
    }
}
