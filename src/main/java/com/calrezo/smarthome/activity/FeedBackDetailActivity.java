/*
 * Shows one feedback entry as a short chat: the user's message sits on the right with their
 * avatar, and the service reply sits on the left when one exists. The entry and a created flag
 * arrive as intent extras in onCreate, and onResume then builds the rows into the container once.
 * Leaving through the back key or the top-left button finishes the screen. Unless created was
 * passed as true, it first opens the feedback list.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.Feedback;

public class FeedBackDetailActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private ImageView imgPhotoSelector;//图片添加按钮
    private TextView txtSend;//发送按钮
    private EditText editFeedback;//反馈内容
    private TextView txtCreateTime;
    private LinearLayout feedbackContainer;
    private Feedback feedback;
    /**
     * Read from the created intent extra, with false as the default; while false, leaving this
     * screen opens FeedBackListActivity before finishing.
     */
    private boolean created;
    /**
     * Set once the rows are built so that later onResume calls, such as returning from another
     * screen, do not add the same bubbles a second time.
     */
    private boolean rowsAdded;

    @Override
    public void onBackPressed() {
        if (!created) {
            openActivity(FeedBackListActivity.class);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_photo_selector://图片添加
                break;
            case R.id.txt_send://发送
                break;
        }
    }

    @Override
    protected void onClickedTopLeftButtton(View view) {
        if (!created) {
            openActivity(FeedBackListActivity.class);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feedback_detail);
        imgPhotoSelector = findViewById(R.id.img_photo_selector);
        txtSend = findViewById(R.id.txt_send);
        editFeedback = findViewById(R.id.edit_feed_back);
        txtCreateTime = findViewById(R.id.txt_create_time);
        feedbackContainer = findViewById(R.id.feedback_container);

        imgPhotoSelector.setOnClickListener(this);
        txtSend.setOnClickListener(this);

        imgPhotoSelector.setOnTouchListener(this);
        txtSend.setOnTouchListener(this);

        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.txt_feed_back));

        // If reading the extras throws, the error is only logged; feedback stays null so onResume
        // builds no rows, and created stays false.
        try {
            feedback = (Feedback) getIntent().getSerializableExtra("feedback");
            created = getIntent().getBooleanExtra("created", false);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Rows need both a received feedback and no earlier build; with feedback null the screen
        // keeps only its static layout.
        if (feedback != null && !rowsAdded) {
            rowsAdded = true;
            txtCreateTime.setText(feedback.getCreateTime());
            View view = LayoutInflater.from(this).inflate(R.layout.item_feedback_right, feedbackContainer, false);
            TextView txtFeedbackCustomer = view.findViewById(R.id.txt_feedback_customer);
            ImageView imgCustomer = view.findViewById(R.id.img_customer);

            txtFeedbackCustomer.setText(feedback.getContent());
            // The default customer icon is set first so it shows until, or instead of, the avatar
            // loaded from the application's current user info.
            imgCustomer.setImageResource(R.drawable.icon_customer);
            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgCustomer, BaseApplication.getMyApplication().getUserInfo().getAvatar(), R.drawable.icon_customer, true, true);


            txtFeedbackCustomer.setVisibility(View.VISIBLE);
            feedbackContainer.addView(view);

            // The service bubble is added only for a non-empty reply text, and because it is added
            // second it appears below the user's bubble.
            if (!SmartHomeUtils.isEmptyString(feedback.getRecontent())) {
                View leftview = LayoutInflater.from(this).inflate(R.layout.item_feedback_left, feedbackContainer, false);
                TextView txtFeedbackCustomerService = leftview.findViewById(R.id.txt_feedback_customer_service);
                ImageView imgCustomerService = leftview.findViewById(R.id.img_customer_service);

                imgCustomerService.setImageResource(R.drawable.icon__customer_service);
                txtFeedbackCustomerService.setText(feedback.getRecontent());
                txtFeedbackCustomerService.setVisibility(View.VISIBLE);
                feedbackContainer.addView(leftview);
            }
        }

    }

    /**
     * Dims the pressed view to half opacity and restores it on release or cancel; returning false
     * leaves the event unconsumed so the click listener still receives it.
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
}
