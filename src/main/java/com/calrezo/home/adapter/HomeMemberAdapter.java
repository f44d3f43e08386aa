/*
 * Shows each member of a home in a grid cell with a picture, a display name and a role label. The
 * list is held by reference, and setUserList swaps it and redraws every cell. The display name
 * comes from the nickname, then the name HomeManage keeps for the user id, then the bare id. The
 * same listener objects given at construction go on three views of each cell.
 */
package com.calrezo.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.MemberType;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.home.R;

import java.util.List;

/**
 * The members of a home in a grid: picture, name and role. The picture, name and role views carry
 * the member (Home.UserListBean) as their tag and report clicks and long clicks to the screen.
 */
public class HomeMemberAdapter extends RecyclerView.Adapter<HomeMemberAdapter.MemberHolder> {

    private final Context context;
    /**
     * Kept as passed, not copied, and may be null, in which case getItemCount reports no rows, so
     * onBindViewHolder never reads it.
     */
    private List<Home.UserListBean> userList;
    private final View.OnClickListener onClickListener;
    /**
     * Null when the three-argument constructor is used; binding then leaves long clicks unset.
     */
    private final View.OnLongClickListener onLongClickListener;

    public HomeMemberAdapter(Context context, List<Home.UserListBean> userList, View.OnClickListener onClickListener) {
        this(context, userList, onClickListener, null);
    }

    public HomeMemberAdapter(Context context, List<Home.UserListBean> userList, View.OnClickListener onClickListener,
                             View.OnLongClickListener onLongClickListener) {
        this.context = context;
        this.userList = userList;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Replaces the list reference and rebinds every cell, with no per-item change tracking.
     */
    public void setUserList(List<Home.UserListBean> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(context).inflate(R.layout.home_item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        Home.UserListBean user = userList.get(position);
        // The name the cloud gave last, else the one kept for this member.
        String name = user.getNickname();
        if (TextUtils.isEmpty(name)) {
            // The id is turned into a string for the lookup, so user id 42 is looked up as "42".
            name = HomeManage.getInstance().getMemberName(user.getUser_id() + "");
        }
        // When both the nickname and the kept name are empty, the id itself is shown, for example
        // "42".
        holder.txtAccount.setText(TextUtils.isEmpty(name) ? user.getUser_id() + "" : name);
        holder.txtType.setText(MemberType.getMemberType(user.getRole()).getResStringId());
        // The default head picture is set first because holders are recycled; without it, a member
        // with no avatar would show the previous member's picture.
        holder.imgIcon.setImageResource(R.drawable.main_right_image_head);
        if (!TextUtils.isEmpty(user.getAvatar())) {
            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), holder.imgIcon, user.getAvatar(), R.drawable.main_right_image_head, true, true);
        }
        for (View view : new View[]{holder.imgIcon, holder.txtAccount, holder.txtType}) {
            view.setTag(user);
            view.setOnClickListener(onClickListener);
            // Only set when a listener was given, so these views never get a long-click handler
            // otherwise.
            if (onLongClickListener != null) {
                view.setOnLongClickListener(onLongClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return userList == null ? 0 : userList.size();
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView imgIcon;
        final TextView txtAccount;
        final TextView txtType;

        MemberHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_member_icon);
            txtAccount = (TextView) itemView.findViewById(R.id.txt_member_account);
            txtType = (TextView) itemView.findViewById(R.id.txt_member_type);
        }
    }
}
