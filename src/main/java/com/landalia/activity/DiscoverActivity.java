/*
 * Shows a contact's images or videos in one of two fragments, chosen by a radio group, with a
 * header that switches into and out of a selection mode. onCreate reads the contact from the
 * intent, wires the header views and the radio group, then calls changeFragment to show the tab
 * that starts checked. Each radio change calls changeFragment again, which resets the header and
 * hides both fragments. It then adds or shows the checked fragment and records it as
 * currentFragment. Header taps then drive selection on that fragment, and finish opens
 * MainControlActivity with the same contact before closing.
 */
package com.landalia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.ipc.R;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;
import com.landalia.data.Contact;
import com.landalia.fragment.UtilsFrag;

public class DiscoverActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, View.OnTouchListener {
    private ImageView imgBack;
    private RadioGroup rgpImageVideoSelector;
    private UtilsFrag fragImage;
    private UtilsFrag fragVideo;
    /**
     * Receives the header actions; stays null if neither radio button is checked, and the header
     * click paths call it without a check.
     */
    private UtilsFrag currentFragment;
    private ImageView imgHideSelectView;
    private TextView txtRight;
    private Contact contact;

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public int getActivityInfo_2() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);

        StatusBarUtil.setTranslucent(this, 50);

        CloseActivityClass.add(this);
        contact = (Contact) getIntent().getSerializableExtra("contact");
        imgBack = (ImageView) findViewById(R.id.img_back);
        rgpImageVideoSelector = (RadioGroup) findViewById(R.id.rgp_video_image);
        imgHideSelectView = (ImageView) findViewById(R.id.img_hide_select_view);
        txtRight = (TextView) findViewById(R.id.txt_right);

        // Tints the exit-selection icon with the app's button color.
        imgHideSelectView.setColorFilter(getResources().getColor(R.color.btn_regist_color));

        imgBack.setOnClickListener(this);
        imgHideSelectView.setOnClickListener(this);
        txtRight.setOnClickListener(this);

        imgHideSelectView.setOnTouchListener(this);
        txtRight.setOnTouchListener(this);

        rgpImageVideoSelector.setOnCheckedChangeListener(this);

        // The first tab shown is whichever radio button the layout leaves checked.
        changeFragment();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.img_hide_select_view) {
            imgBack.setVisibility(View.VISIBLE);
            imgHideSelectView.setVisibility(View.GONE);
            txtRight.setText(R.string.select);
            // Leaves selection mode: restores the back button and the "select" label, then asks
            // the fragment to drop its selection views.
            currentFragment.hideSelModeView();
        } else if (v.getId() == R.id.txt_right) {//全选
            // The label text serves as the selection state. "select" enters selection mode and
            // shows "select_all", "select_all" becomes "cancel", and "cancel" becomes "select_all"
            // again. Any other text returns early. Each of the three handled cases then calls
            // selectAll on the fragment, so the first tap that enters the mode also triggers it.
            if (txtRight.getText().toString().equals(BaseApplication.getMyApplication().obtainString(R.string.select))) {
                txtRight.setText(R.string.select_all);
                imgBack.setVisibility(View.GONE);
                imgHideSelectView.setVisibility(View.VISIBLE);
            } else if (txtRight.getText().toString().equals(BaseApplication.getMyApplication().obtainString(R.string.select_all))) {
                txtRight.setText(R.string.cancel);
            } else if (txtRight.getText().toString().equals(BaseApplication.getMyApplication().obtainString(R.string.cancel))) {
                txtRight.setText(R.string.select_all);
            } else {
                return;
            }
            currentFragment.selectAll();
        }
    }

    private void changeFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        imgBack.setVisibility(View.VISIBLE);
        imgHideSelectView.setVisibility(View.GONE);
        txtRight.setText(R.string.select);
        // Both fragments are hidden and told to leave selection mode, so only the newly checked
        // one is visible and the header reset above matches it.
        if (fragImage != null) {
            fragImage.hideSelModeView();
            transaction.hide(fragImage);
        }
        if (fragVideo != null) {
            fragVideo.hideSelModeView();
            transaction.hide(fragVideo);
        }
        if (rgpImageVideoSelector.getCheckedRadioButtonId() == R.id.rbtn_image) {
            // Each fragment is created once on its first selection, given the contact and its
            // media kind, and later only shown again, so it keeps its state between tab switches.
            if (fragImage == null) {
                fragImage = new UtilsFrag();
                fragImage.setmContact(contact);
                fragImage.setShowImage(true);
                transaction.add(R.id.fragContainer, fragImage);
            } else {
                transaction.show(fragImage);
            }
            currentFragment = fragImage;
        } else if (rgpImageVideoSelector.getCheckedRadioButtonId() == R.id.rbtn_video) {
            if (fragVideo == null) {
                fragVideo = new UtilsFrag();
                fragVideo.setmContact(contact);
                fragVideo.setShowVideo(true);
                transaction.add(R.id.fragContainer, fragVideo);
            } else {
                transaction.show(fragVideo);
            }
            currentFragment = fragVideo;
        }
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        changeFragment();
    }

    @Override
    public void finish() {
        // Any call to finish, including the back button in onClick, first starts
        // MainControlActivity with the contact, its contactType, connectType 0 and isMonitor true.
        Intent intent = new Intent();
        intent.setClass(this, MainControlActivity.class);
        intent.putExtra("contact", contact);
        intent.putExtra("type", contact.contactType);
        intent.putExtra("connectType", 0);
        intent.putExtra("isMonitor", true);
        startActivity(intent);
        super.finish();
    }

    /**
     * Enters selection mode in the header only, without the selectAll call that the txt_right path
     * makes.
     */
    public void showSelectMode() {
        txtRight.setText(R.string.select_all);
        imgBack.setVisibility(View.GONE);
        imgHideSelectView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the touched view to half opacity while pressed and restores it on release or
        // cancel. Returning false lets the click listeners still receive the touch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_MOVE://移动
                break;
            case MotionEvent.ACTION_UP://手指离开
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}
