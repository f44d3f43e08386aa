package com.calrezo.baselibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: a head view (the common title bar) above the content set with
 * setContentLayout, a progress HUD, and starting screens by class or by class name.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private ProgressDialog hudProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Shows layoutId below the head view: return closes the screen, more and the right text call onClickTopRightText. */
    public void setContentLayout(int layoutId) {
        super.setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutId, content, true);
        findViewById(R.id.title_bar_return).setOnClickListener(v -> finish());
        findViewById(R.id.title_bar_more).setOnClickListener(this::onClickTopRightText);
        findViewById(R.id.title_tv_Right).setOnClickListener(this::onClickTopRightText);
    }

    protected void onClickTopRightText(View view) {
    }

    public void showHeadView(boolean show) {
        setShown(R.id.title_bar, show);
    }

    public void showTitleView(boolean show) {
        setShown(R.id.title_bar_title, show);
    }

    public void showReturnView(boolean show) {
        setShown(R.id.title_bar_return, show);
    }

    public void showMoreView(boolean show) {
        setShown(R.id.title_bar_more, show);
    }

    private void setShown(int id, boolean show) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
        TextView titleView = findViewById(R.id.title_bar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showHUDProgress() {
        showHUDProgress(null);
    }

    public void showHUDProgress(String message) {
        if (isFinishing()) {
            return;
        }
        if (hudProgress == null) {
            hudProgress = new ProgressDialog(this);
            hudProgress.setCancelable(true);
            hudProgress.setCanceledOnTouchOutside(false);
        }
        hudProgress.setMessage(message);
        hudProgress.show();
    }

    public void dismissHUMProgress() {
        if (hudProgress != null && hudProgress.isShowing()) {
            hudProgress.dismiss();
        }
    }

    /** Tells the user that the device is offline, so its commands won't reach it. */
    public void initGuideDeviceOffline() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.device_offline)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForName(String className) {
        startActivityForName(className, null);
    }

    /** Starts a screen of another part by its class name. */
    public void startActivityForName(String className, Bundle bundle) {
        try {
            openActivity(Class.forName(className), bundle);
        } catch (ClassNotFoundException e) {
            BaseApplication.getLogger().e("no screen " + className);
        }
    }

    @Override
    protected void onDestroy() {
        dismissHUMProgress();
        super.onDestroy();
    }
}
