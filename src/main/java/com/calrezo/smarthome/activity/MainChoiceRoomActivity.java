/*
 * Shows the home's rooms as a stack of cards and saves the room the user taps. onCreate wires the
 * views and sets a transparent status bar and a blurred backdrop. It then builds roomList with a
 * built-in default room at the front and gives that list to the pile adapter. The adapter binds
 * each card's name and background image, copies the name of the card being displayed into the
 * header text, and on a tap stores the room's object id with Hawk under "home-room" and closes the
 * screen. Tapping the outer container closes the screen without storing anything.
 */
package com.calrezo.smarthome.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.gas.widget.BlurBehind;
import com.calrezo.smarthome.R;
import com.calrezo.widget.layout.FadeTransitionImageView;
import com.calrezo.widget.layout.HorizontalTransitionLayout;
import com.calrezo.widget.layout.PileLayout;
import com.calrezo.widget.layout.VerticalTransitionLayout;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class MainChoiceRoomActivity extends GwBaseActivity {
    private HorizontalTransitionLayout countryView;
    private PileLayout pileLayout;
    private VerticalTransitionLayout addressView;
    private FadeTransitionImageView bottomImageView;
    private LinearLayout llChoiceRoom;

    private Animator.AnimatorListener animatorListener;
    private RelativeLayout rGastip;
    private TextView tvNames;
    private int lastDisplay = -1;
    private ObjectAnimator transitionAnimator;
    /**
     * Source of every pile position. Index 0 is the default room added in onCreate, and the stored
     * rooms follow from index 1, so adapter positions index this list directly.
     */
    private List<Room> roomList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_room);

        countryView = findViewById(R.id.countryView);
        pileLayout = findViewById(R.id.pileLayout);
        addressView = findViewById(R.id.addressView);
        bottomImageView = findViewById(R.id.bottomImageView);
        llChoiceRoom = findViewById(R.id.ll_choice_room);
        // The activity itself is the listener, so taps on this container reach onClickListener at
        // the bottom, which only closes the screen.
        llChoiceRoom.setOnClickListener(this);

        tvNames = findViewById(R.id.tv_names);

        StatusBarUtil.setTransparent(this);

        BlurBehind.getInstance()
                .withAlpha(60)
                .withFilterColor(Color.parseColor("#666666"))
                .setBackground(this);

        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                countryView.onAnimationEnd();
                addressView.onAnimationEnd();
                bottomImageView.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

         // The list returned here gets the default room inserted in front. With three stored rooms
         // the pile therefore shows four cards, and position 0 is always the default.
         roomList = RoomManage.getInstance().getHome();
        // The default room has an empty background value, so bindView leaves its url empty and
        // never enters the background switch.
        Room moren = new Room(getResources().getString(R.string.Default_room), "");
        moren.setObjectId("");
        moren.setObjectId("1");
        // After both setter calls the default room's object id is "1", and that value is what a
        // tap on the first card saves.
        roomList.add(0, moren);



        // The pile asks this adapter for a layout, a count and per-position binding. It also
        // reports taps through onItemClick and the shown card through displaying, and every
        // position indexes roomList.
        pileLayout.setAdapter(new PileLayout.Adapter() {//设置堆叠视图的适配器
            @Override
            public int getLayoutId() {
                return R.layout.item_main_choice_room;
            }

            @Override
            public int getItemCount() {
                return roomList.size();
            }

            @Override
            public void bindView(View convertView, int position) {//创建视图
                // The holder is cached in the view's tag, so findViewById runs once per card view
                // and reused views skip the lookups.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder();
                    holder.imageView = convertView.findViewById(R.id.imageView);
                    holder.tvName = convertView.findViewById(R.id.tv_room_name);
                    convertView.setTag(holder);
                }

                Room room = roomList.get(position);
                // The url stays empty unless the room has a non-empty background value.
                String url = "";
                if (!SmartHomeUtils.isEmptyString(room.getRoom_bg_url())) {
                    // Keys "bg_1" through "bg_10" select one of ten fixed remote images. Any other
                    // non-empty value is handed to Glide unchanged, so a room can carry its own
                    // image address.
                    switch (room.getRoom_bg_url()) {

                        case "bg_1":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_1.png";
                            break;
                        case "bg_2":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_2.png";
                            break;
                        case "bg_3":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_3.png";
                            break;
                        case "bg_4":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_4.png";
                            break;
                        case "bg_5":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_5.png";
                            break;
                        case "bg_6":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_6.png";
                            break;
                        case "bg_7":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_7.png";
                            break;
                        case "bg_8":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_8.png";
                            break;
                        case "bg_9":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_9.png";
                            break;
                        case "bg_10":
                            url = "https://cdn.example/miscellaneous/roombg/room_bg_10.png";
                            break;
                        default:
                            url = room.getRoom_bg_url();

                    }
                }
                holder.tvName.setText(room.getRoom_name());

                // Crops the image to fill the card and shows the main_room drawable while loading.
                // RESOURCE keeps only the decoded, cropped result in the disk cache.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.main_room)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Glide first shows a thumbnail at 10% of the full size, then the full image.
                // Binding the request to this activity lets Glide tie its loading to the
                // activity's lifecycle.
                Glide.with(MainChoiceRoomActivity.this).load(url).apply(requestOptions).thumbnail(0.1f).into(holder.imageView);

            }

            @Override
            public void onItemClick(View convertView, int position) {
                super.onItemClick(convertView, position);
                // Saves the selection before closing. For example, tapping the first card stores
                // "1", and tapping position 2 stores the id of the second stored room.
                Hawk.put("home-room", roomList.get(position).getObjectId());
                // finish only schedules the close, so the timing log line below still runs.
                finish();
                BaseApplication.getLogger().e("time:" + System.currentTimeMillis());
            }

            @Override
            public void displaying(int position) {
                // Keeps the header text in step with whichever position the pile reports as
                // displayed.
                Room room = roomList.get(position);
                tvNames.setText(room.getRoom_name());
            }
        });
    }


    private void initSecene(int currentPosition) {
        Room room = roomList.get(currentPosition);
        BaseApplication.getLogger().e("room:"+room.getRoom_name());
        countryView.firstInit(room.getRoom_name());
        addressView.firstInit(room.getObjectId());
        bottomImageView.firstInit(room.getRoom_bg_url());
    }

    /**
     * 展示动画
     *
     * @param currentPosition
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void transitionSecene(int currentPosition) {
        if (transitionAnimator != null) {
            transitionAnimator.cancel();
        }

        Room room = roomList.get(currentPosition);
        BaseApplication.getLogger().e("room:"+room.getRoom_name());
        countryView.saveNextPosition(currentPosition, room.getRoom_name()+"-"+currentPosition);
        addressView.saveNextPosition(currentPosition, room.getObjectId());
        bottomImageView.saveNextPosition(currentPosition, room.getRoom_bg_url());

        transitionAnimator = ObjectAnimator.ofFloat(this, "transitionValue", 0f, 1f);
        transitionAnimator.setDuration(300);
        transitionAnimator.start();
        transitionAnimator.addListener(animatorListener);
    }

    /**
     * Per-card view cache kept in the card view's tag by bindView.
     */
    private static class ViewHolder {
        ImageView imageView;
        TextView tvName;
    }


    @Override
    public void deviceData(String data) {

    }

    @Override
    public void onClickListener(View view) {
        switch (view.getId()) {
            // Closes without writing "home-room", so any previously saved room choice is left as
            // it was.
            case R.id.ll_choice_room:
                finish();
                break;
        }
    }
}
