/*
 * Lists the user's feedback history as chat rows, loading it from the server in pages of ten and
 * asking for more when the list is scrolled to the top. onCreate posts MSG_GET_USERINFO to
 * mHandler, which waits for user info and then requests the first page. FeedbackListCallback
 * parses each response into Feedback objects in feedbackList and flattens them into DataModel rows
 * in dataModels. It then posts MSG_INIT_FEEDBACK_LIST so the adapter is built or refreshed through
 * the handler. Tapping an image row opens that image full-screen in a popup.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerViewOnScrollListener;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.Feedback;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.popwindow.CommonPopupWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class FeedBackListActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private FrameLayout titleBar;//标题栏
    private FamiliarRecyclerView recyclerFeedbacks;

    /**
     * Posted first from onCreate, then re-posted every 100 ms until the application has user info.
     */
    private static final int MSG_GET_USERINFO = 10_000;//获取用户信息
    /**
     * Posted by the callback after each successful response, whether or not it parsed, to hide the
     * progress HUD and show the rows.
     */
    private static final int MSG_INIT_FEEDBACK_LIST = 10_001;//初始化Adapter
    private FamiliarEasyAdapter<DataModel> mAdapter;


    private TextView txtFeedback;

    private CommonPopupWindow popupWindow;
    /**
     * Every parsed item, null ones included, is appended here, and its size is the offset sent
     * with the next page request; after two full pages, for example, the next request starts at
     * offset 20.
     */
    private List<com.calrezo.smarthome.modle.Feedback> feedbackList;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_USERINFO:
                    userInfo = BaseApplication.getMyApplication().getUserInfo();
                    if (userInfo != null) {
                        // Requests ten items starting at the current feedbackList size, which is 0
                        // on this first request.
                        HttpManage.getInstance().feedbackList(BaseApplication.getMyApplication(), userInfo.getId() + "",
                                feedbackList.size(), 10, feedbackListCallback);
                    } else {
                        sendEmptyMessageDelayed(MSG_GET_USERINFO, 100);
                    }
                    break;
                case MSG_INIT_FEEDBACK_LIST:
                    dismissHUMProgress();
                    initData();
                    break;
            }
        }
    };

    private HttpManage.ResultCallback<String> feedbackListCallback;
    private UserInfo userInfo;
    /**
     * Rows shown by the adapter; this same list instance is handed to the adapter, so rows added
     * by the callback appear once notifyDataSetChanged runs.
     */
    private List<DataModel> dataModels;

    /**
     * The first call creates the adapter and jumps to the last row; later calls only refresh the
     * adapter and leave the scroll position where the user put it.
     */
    private void initData() {


        if (mAdapter == null) {
            mAdapter = new FamiliarEasyAdapter<DataModel>(this, R.layout.home_item_member_message, dataModels) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int i) {
                    holder.findView(R.id.member_message_item).setOnClickListener(FeedBackListActivity.this);
                    TextView txtCreateTime = holder.findView(R.id.txt_create_time);
                    View viewLeft = holder.findView(R.id.view_left);
                    View viewRight = holder.findView(R.id.view_right);
                    // Both bubbles are hidden first because row views are recycled and may still
                    // show the side used by a previous row.
                    viewLeft.setVisibility(View.GONE);
                    viewRight.setVisibility(View.GONE);
                    FeedBackListActivity.DataModel event = null;
                    try {
                        event = dataModels.get(i);
                        // The time header shows on the first row and wherever the time differs
                        // from the row above; with times T1, T1, T2 it shows on rows 0 and 2 only.
                        if (i == 0 || !TextUtils.equals(dataModels.get(i - 1).createTime, event.createTime)) {
                            txtCreateTime.setVisibility(View.VISIBLE);
                            txtCreateTime.setText(event.createTime);
                        } else {
                            txtCreateTime.setVisibility(View.GONE);
                        }

                        View container = null;
                        if (event.isCustomer) {
                            viewRight.setVisibility(View.VISIBLE);
                            ImageView imgCustomer = holder.findView(R.id.img_customer);
                            TextView txtFeedbackCustomer = holder.findView(R.id.txt_feedback_customer);
                            ImageView imgServer = holder.findView(R.id.img_feedback_customer);
                            container = holder.findView(R.id.container_customer_img);
                            imgCustomer.setImageResource(R.drawable.icon_customer);
                            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgCustomer, BaseApplication.getMyApplication().getUserInfo().getAvatar(), R.drawable.icon_customer, true, true);
                            // An image row hides the text, shows the image and stores its address
                            // in the tag for onClick. It then returns early, so the
                            // container-hiding step at the end runs only for text rows.
                            if (!TextUtils.isEmpty(event.img)) {
                                txtFeedbackCustomer.setVisibility(View.GONE);
                                imgServer.setVisibility(View.VISIBLE);
                                container.setVisibility(View.VISIBLE);
                                imgServer.setImageDrawable(BaseApplication.getMyApplication().getResources().getDrawable(R.drawable.img_load_fail));
                                SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgServer, event.img, R.drawable.img_load_fail, true, false);
                                imgServer.setTag(event.img);
                                imgServer.setOnClickListener(FeedBackListActivity.this);
                                return;
                            } else {
                                txtFeedbackCustomer.setText(event.content);
                                txtFeedbackCustomer.setVisibility(View.VISIBLE);
                                imgServer.setVisibility(View.GONE);
                            }
                        } else {
                            // Service rows mirror customer rows on the left side but keep the
                            // fixed service icon instead of loading an avatar.
                            viewLeft.setVisibility(View.VISIBLE);
                            ImageView imgCustomer = holder.findView(R.id.img_customer_service);
                            TextView txtFeedbackCustomer = holder.findView(R.id.txt_feedback_customer_service);
                            ImageView imgServer = holder.findView(R.id.img_feedback_customer_service);
                            container = holder.findView(R.id.container_customer_service_img);
                            imgCustomer.setImageResource(R.drawable.icon__customer_service);
                            if (!TextUtils.isEmpty(event.img)) {
                                imgServer.setVisibility(View.VISIBLE);
                                container.setVisibility(View.VISIBLE);
                                txtFeedbackCustomer.setVisibility(View.GONE);
                                imgServer.setImageDrawable(BaseApplication.getMyApplication().getResources().getDrawable(R.drawable.img_load_fail));
                                SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgServer, event.img, R.drawable.img_load_fail, true, false);
                                imgServer.setTag(event.img);
                                imgServer.setOnClickListener(FeedBackListActivity.this);
                                return;
                            } else {
                                txtFeedbackCustomer.setText(event.content);
                                txtFeedbackCustomer.setVisibility(View.VISIBLE);
                                imgServer.setVisibility(View.GONE);
                            }
                        }
                        // Reached only by text rows; hides the image container that a recycled
                        // image row may have left visible.
                        container.setVisibility(View.GONE);
                    }catch (Exception e){BaseApplication.getLogger().e(e);}
                }
            };
            recyclerFeedbacks.setAdapter(mAdapter);
            // Skips scrolling for an empty list, where the last position size - 1 would be -1.
            if (dataModels.size() > 0) {
                recyclerFeedbacks.scrollToPosition(dataModels.size() - 1);
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces any open popup with a full-screen one showing img, anchored below the title bar. On
     * the first call popupWindow is null, so the exception from dismiss is logged and the method
     * carries on.
     */
    private void showBigImg(String img) {
        try {
            popupWindow.dismiss();

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        View layout_top = LayoutInflater.from(this).inflate(R.layout.popu_big_img, null);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(layout_top)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create();

        View rl_big_image = layout_top.findViewById(R.id.rl_big_image);
        ImageView iv_big_image = layout_top.findViewById(R.id.iv_big_image);
        iv_big_image.setImageResource(R.drawable.img_load_fail);
        SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), iv_big_image, img, R.drawable.img_load_fail, true, false);
        // Tapping anywhere on the enlarged image layout closes the popup through onClick.
        rl_big_image.setOnClickListener(this);
        popupWindow.showAsDropDown(titleBar);
    }

    @Override
    public void onClick(View v) {
        // Routes taps from the header text, from row images, and from the popup's image layout;
        // row images act only when binding gave them a tag.
        switch (v.getId()) {
            case R.id.txt_feed_back:
                finish();
                break;
            case R.id.img_feedback_customer:
            case R.id.img_feedback_customer_service:
                if (v.getTag() != null) {
                    showBigImg(v.getTag().toString());
                }
                break;
            case R.id.rl_big_image:
                try {
                    popupWindow.dismiss();

                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feedback_list);
        titleBar = findViewById(R.id.title_bar);
        txtFeedback = findViewById(R.id.txt_feed_back);
        recyclerFeedbacks = findViewById(R.id.recycler_feedback);

        txtFeedback.setOnClickListener(this);
        txtFeedback.setOnTouchListener(this);

        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.txt_feedback_history));

        feedbackList = new ArrayList<>();
        dataModels = new ArrayList<>();
        feedbackListCallback = new FeedbackListCallback(this);
        // Reaching the top requests the next page at offset feedbackList.size(). Its rows are
        // inserted at the front of dataModels, so they appear above the rows already shown.
        recyclerFeedbacks.addOnScrollListener(new FamiliarRecyclerViewOnScrollListener(recyclerFeedbacks.getLayoutManager()) {
            @Override
            public void onScrolledToTop() {
                showHUDProgress();
                HttpManage.getInstance().feedbackList(BaseApplication.getMyApplication(), userInfo.getId() + "",
                        feedbackList.size(), 10, feedbackListCallback);
            }

            @Override
            public void onScrolledToBottom() {

            }

        });

        mHandler.sendEmptyMessage(MSG_GET_USERINFO);
        showHUDProgress();
    }

    /**
     * Holds the activity only weakly so a pending request does not keep a closed activity in
     * memory; any exception in its handlers, including one from a cleared reference, is logged.
     */
    private static class FeedbackListCallback extends HttpManage.ResultCallback<String> {
        private WeakReference<FeedBackListActivity> feedBackListActivity;

        public FeedbackListCallback(FeedBackListActivity feedBackListActivity) {
            this.feedBackListActivity = new WeakReference<>(feedBackListActivity);
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try {

                // Shows a short tip for the status code and hides the HUD; the list and its rows
                // stay as they were.
                String showhttpcode = SmartHomeUtils.showHttpCode(error.getCode());
                BaseApplication.getLogger().d("Code:" + error.getCode() + showhttpcode);
                XlinkUtils.shortErrTips(SmartHomeUtils.showHttpCode(error.getCode()));

                feedBackListActivity.get().dismissHUMProgress();


            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }

        }

        @Override
        public void onSuccess(int code, String response) {

            try {
                BaseApplication.getLogger().d("code:" + code + "\tresponse:" + response);

                try {
                    // Only a top-level list array is read; a response without one adds nothing but
                    // still triggers the refresh below.
                    JSONObject jsonObjectList = new JSONObject(response);
                    if (jsonObjectList.has("list")) {
                        JSONArray list = jsonObjectList.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            String mobject = list.getString(i);
                            Feedback feedback = UsefullUtill.getModelFromJSONStr(mobject, Feedback.class);
                            // Added before the null check so that a null item still advances the
                            // paging offset.
                            feedBackListActivity.get().feedbackList.add(feedback);
                            if (feedback != null && feedback.getContent() != null) {
                                DataModel dataModel = new DataModel();
                                dataModel.isCustomer = true;
                                dataModel.createTime = feedback.getCreateTime();
                                dataModel.content = feedback.getContent() + "";
                                // Each row is inserted at index 0, so rows end up in reverse of
                                // the order they are made. A feedback with content C, images I1
                                // and I2 and reply R reads top to bottom as R, I2, I1, C, with any
                                // reply images above R. An item later in the response sits above
                                // earlier ones.
                                feedBackListActivity.get().dataModels.add(0, dataModel);
                            }

                            // Each attached image becomes its own customer row with no text.
                            if (feedback != null && feedback.getImages() != null) {
                                try {
                                    for (int j = 0; j < feedback.getImages().size(); j++) {
                                        DataModel dataModel = new DataModel();
                                        dataModel.isCustomer = true;
                                        dataModel.img = feedback.getImages().get(j);
                                        dataModel.createTime = feedback.getCreateTime();
                                        feedBackListActivity.get().dataModels.add(0, dataModel);
                                    }
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }

                            // A non-empty reply text becomes a service row; empty or null replies
                            // add none.
                            if (feedback != null && !TextUtils.isEmpty(feedback.getRecontent())) {
                                DataModel dataModel = new DataModel();
                                dataModel.isCustomer = false;
                                dataModel.createTime = feedback.getCreateTime();
                                dataModel.content = feedback.getRecontent() + "";
                                feedBackListActivity.get().dataModels.add(0, dataModel);
                            }

                            if (feedback != null && feedback.getReImages() != null) {
                                try {
                                    for (int j = 0; j < feedback.getReImages().length; j++) {
                                        DataModel dataModel = new DataModel();
                                        dataModel.isCustomer = false;
                                        dataModel.img = feedback.getReImages()[j];
                                        dataModel.createTime = feedback.getCreateTime();
                                        feedBackListActivity.get().dataModels.add(0, dataModel);
                                    }
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }

                        }
                    }

                } catch (Exception ex) {
                    BaseApplication.getLogger().e(ex);
                }

                // Posted even when parsing failed, so the HUD is dismissed and the adapter is
                // created or refreshed on the handler's thread.
                feedBackListActivity.get().mHandler.sendEmptyMessage(MSG_INIT_FEEDBACK_LIST);

            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending polling and refresh messages so none of them run against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Press feedback for the header text: half opacity while held, full again on release or
     * cancel, and returning false lets the click through.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        return false;
    }

    /**
     * One chat row: isCustomer picks the right-hand user bubble or the left-hand service bubble,
     * and a non-empty img makes it an image row instead of a text row.
     */
    private static class DataModel {
        public boolean isCustomer;
        public String img;
        public String content;
        public String createTime;
    }
}
