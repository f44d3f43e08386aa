/*
 * Supplies a PileLayout with one card per room, drawn from the list handed to the constructor. The
 * layout asks for the item count and layout id, then calls bindView for each position. bindView
 * fills in the room name and loads a cropped, transformed picture through Glide. The picture
 * source comes from the room's background value: ten short keys map to fixed asset addresses, and
 * any other non-empty value is loaded as given. Views found on the first bind are cached in the
 * item view's tag, so later binds skip the lookups.
 */
package com.calrezo.smarthome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.utils.GlideCircleTransform;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.widget.layout.PileLayout;

import java.util.List;

public class MainChoiceRoonAdapter extends PileLayout.Adapter {

    /**
     * Kept by reference rather than copied, so later changes the caller makes to this list show up
     * in the count and in binds.
     */
    private List<Room> roomList;
    private Context context;

    public MainChoiceRoonAdapter(Context context, List<Room> roomList) {
        this.context = context;
        this.roomList = roomList;
    }

    /**
     * Holds the two child views of one card so findViewById runs only once per item view.
     */
    private static class ViewHolder {
        private ImageView imageView;
        private TextView tvName;
    }

    @Override
    public int getItemCount() {
        // Reads the list's current size on every call.
        return roomList.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_choice_room;
    }

    @Override
    public void bindView(View view, int position) {

        // A reused view already carries its holder in its tag. A fresh view has no tag, so its
        // children are looked up once and stored.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_room_name);
            view.setTag(viewHolder);
        }

        Room room = roomList.get(position);

        // Stays empty when the room has no background value, and that empty string is what reaches
        // Glide.
        String roomIcon = "";

        if (!SmartHomeUtils.isEmptyString(room.getRoom_bg_url())) {
            String bgValue = room.getRoom_bg_url();
            String bgValueUrl = "";
            // Example: "bg_3" becomes the room_bg_3 asset address. A value matching none of the
            // ten keys, such as a full image address, falls to default and is used unchanged.
            switch (bgValue) {
                case "bg_1":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_1.png";
                    break;
                case "bg_2":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_2.png";
                    break;
                case "bg_3":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_3.png";
                    break;
                case "bg_4":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_4.png";
                    break;
                case "bg_5":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_5.png";
                    break;
                case "bg_6":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_6.png";
                    break;
                case "bg_7":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_7.png";
                    break;
                case "bg_8":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_8.png";
                    break;
                case "bg_9":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_9.png";
                    break;
                case "bg_10":
                    bgValueUrl = "https://assets.example/miscellaneous/roombg/room_bg_10.png";
                    break;
                default:
                    bgValueUrl = room.getRoom_bg_url();
                    break;
            }
            roomIcon = bgValueUrl;
        }

        BaseApplication.getLogger().e("RoomName:" + room.getRoom_name());

        viewHolder.tvName.setText(room.getRoom_name());

        // The main_room drawable is shown as the placeholder while the image loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .placeholder(R.drawable.main_room)
                .transform(new GlideCircleTransform(context, 10));

        // thumbnail(0.1f) requests a tenth-size version that is shown until the full image
        // arrives.
        Glide.with(context).load(roomIcon).thumbnail(0.1f).apply(options).into(viewHolder.imageView);

    }

    @Override
    public void displaying(int position) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Adds nothing beyond the base class's click handling.
        super.onItemClick(view, position);
    }


}
