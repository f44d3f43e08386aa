/*
 * Lists MemberType rows and shows a check image on the one row whose entry is the same object as
 * selectedMemberType. Replacing the list or the selection rebinds every row, so the check moves as
 * soon as setSelectedMemberType is called. Taps reach the listener with the row's MemberType taken
 * from the name view's tag.
 */
package com.calrezo.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.mode.MemberType;
import com.calrezo.home.R;

import java.util.List;

/**
 * The member types a user may give, one of which is selected. Each row's name carries its
 * MemberType as tag; the screen selects the tapped one with setSelectedMemberType.
 */
public class HomeMemberTypesAdapter extends RecyclerView.Adapter<HomeMemberTypesAdapter.TypeHolder> {

    private final Context context;
    private List<MemberType> memberTypes;
    private final View.OnClickListener onClickListener;
    /**
     * Null until setSelectedMemberType is called; while null, no row shows the check.
     */
    private MemberType selectedMemberType;

    public HomeMemberTypesAdapter(Context context, List<MemberType> memberTypes, View.OnClickListener onClickListener) {
        this.context = context;
        this.memberTypes = memberTypes;
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the member-type list reference and rebinds all rows; a null list yields zero rows.
     */
    public void setHomeDevices(List<MemberType> memberTypes) {
        this.memberTypes = memberTypes;
        notifyDataSetChanged();
    }

    public MemberType getSelectedMemberType() {
        return selectedMemberType;
    }

    public void setSelectedMemberType(MemberType selectedMemberType) {
        this.selectedMemberType = selectedMemberType;
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(context).inflate(R.layout.home_item_could_share, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        MemberType memberType = memberTypes.get(position);
        holder.txtName.setText(memberType.getResStringId());
        holder.txtName.setTag(memberType);
        holder.txtName.setOnClickListener(onClickListener);
        // Compares by reference, so the selected value must be the very instance held in the list;
        // INVISIBLE rather than GONE keeps every row's layout the same width.
        holder.imgSelect.setVisibility(memberType == selectedMemberType ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return memberTypes == null ? 0 : memberTypes.size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final ImageView imgSelect;

        TypeHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txt_could_share_device_name);
            imgSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
