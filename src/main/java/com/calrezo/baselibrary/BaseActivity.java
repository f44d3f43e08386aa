package com.calrezo.baselibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calrezo.baselibrary.utils.AppLanguageUtils;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import com.calrezo.utils.permission.PermissionManager;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: a head view (the common title bar) above the content set with
 * setContentLayout, a progress HUD, the rename dialog, permission requests, and starting screens by
 * class or by class name.
 */
public class BaseActivity extends AppCompatActivity {

    /** Where the screen is in its life: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed. */
    public int activityState;
    protected Context mContext;
    private static final int PERMISSION_REQUEST = 1000;
    private ProgressDialog hudProgress;
    /** Work the screen queued on SingleThreadUtils; what has not run yet is dropped when it is destroyed. */
    protected List<Runnable> runnableList = new ArrayList<>();
    /** The view that holds the layout given to setContentLayout (below the head view). */
    protected View contentLayout;

    /** Every screen shows the language picked in MoreLanguageActivity, kept in the "language" preferences. */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = newBase.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "default");
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase, language));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activityState = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityState = 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityState = 3;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityState = 4;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityState = 5;
    }

    /** Shows layoutId below the head view: return closes the screen, more and the right text call onClickTopRightText. */
    public void setContentLayout(int layoutId) {
        super.setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutId, content, true);
        contentLayout = content;
        findViewById(R.id.title_bar_return).setOnClickListener(this::onClickedTopLeftButtton);
        findViewById(R.id.title_bar_more).setOnClickListener(this::onClickTopRightText);
        findViewById(R.id.title_tv_Right).setOnClickListener(this::onClickTopRightText);
        if (getStatusBarColor() != 0) {
            getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
        }
    }

    /** The colour resource of the status bar for screens set with setContentLayout; 0 keeps the theme's. */
    protected int getStatusBarColor() {
        return 0;
    }

    protected void onClickTopRightText(View view) {
    }

    /** The head view's return button: closes the screen. */
    protected void onClickedTopLeftButtton(View view) {
        finish();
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

    /** The image of the head view's more button. */
    public void setMoreImage(int resId) {
        ImageView view = findViewById(R.id.title_bar_more);
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /** The image of the head view's return button. */
    public void setReturnImage(int resId) {
        ImageView view = findViewById(R.id.title_bar_return);
        if (view != null) {
            view.setImageResource(resId);
        }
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

    /** Asks with title and message: confirm calls onConfirm, cancel onCancel. */
    public void showDialog(String title, String message, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, onConfirm)
                .setNegativeButton(R.string.cancel, onCancel)
                .show();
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

    public void showChangeNameDialog(String title, String hint, String name, MDDialog.OnMultiClickListener listener) {
        showChangeNameDialog(0, title, hint, name, listener);
    }

    /**
     * Asks for a name in the edit field edit0, under the prompt hint and prefilled with name; at
     * most maxLength characters when maxLength is above 0. The listener gets the clicked button and
     * the dialog's content.
     */
    public void showChangeNameDialog(final int maxLength, String title, final String hint, final String name,
                                     MDDialog.OnMultiClickListener listener) {
        new MDDialog.Builder(this)
                .setTitle(title)
                .setContentView(R.layout.item_md_dialog)
                .setContentViewOperator(contentView -> {
                    TextView prompt = contentView.findViewById(R.id.title1);
                    prompt.setText(hint);
                    prompt.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
                    ClearEditText edit = contentView.findViewById(R.id.edit0);
                    if (maxLength > 0) {
                        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    }
                    if (!TextUtils.isEmpty(name)) {
                        edit.setText(name);
                        edit.setSelection(edit.getText().length());
                    }
                })
                .setPositiveButtonMultiListener(listener)
                .create()
                .show();
    }

    public void checkPermissions(PerimissionsCallback callback, PermissionEnum... permissions) {
        PermissionManager.with(this).tag(PERMISSION_REQUEST).permission(permissions).callback(callback).checkAsk();
    }

    /** Tells which permissions were refused and offers the app's settings, where they can be granted. */
    public void PermissionDenied(ArrayList<PermissionEnum> permissions) {
        StringBuilder message = new StringBuilder(getString(R.string.Permission_denied));
        for (PermissionEnum permission : permissions) {
            message.append('\n').append(permission.toString());
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        SingleThreadUtils.getIntance().cancelExec(runnableList);
        dismissHUMProgress();
        super.onDestroy();
        activityState = 6;
    }
}
