/*
 * Lets the user manage one home, chosen by the "home_id" intent extra: it builds a settings menu
 * for that home and sends each tap to renaming, changing the photo, location, messages, members,
 * devices, or deleting or leaving the home. Each resume looks the home up again through HomeManage
 * and rebuilds the menu. A main-thread Handler turns the results of the delete, quit and rename
 * HTTP calls into UI steps. Changing the photo runs as a chain: a camera or gallery result gives a
 * file path in tempPhotoPath, Luban compression reports to onCompressListener, which starts a
 * square crop into room.png. The crop result is then uploaded, and the returned download URL is
 * saved as a home property together with the stored location and coordinates.
 */
package com.calrezo.home;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.FileStorage;
import com.calrezo.utils.SmartHomeSave;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import com.calrezo.widget.UCropView.WeiChatCropActivity;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.kevin.crop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen state is kept in fields shared by the handler, the dialogs and the result callbacks;
 * mHome must be loaded before any menu action runs, which initData guarantees by running only when
 * mHome is non-null.
 */
public class HomeMoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Points at the live screen so finishHomeMoreActivity can close it from elsewhere; onCreate
     * sets it, and finishHomeMoreActivity and onDestroy clear it.
     */
    private static HomeMoreActivity instance;

    /**
     * Message codes for mHandler; they only need to be distinct from each other, their values
     * carry no other meaning.
     */
    private static final int MSG_GET_HOME = 10000;
    private static final int MSG_SHOW_HOME_SETTING = 10001;
    private static final int MSG_DELETE_HOME_SUCCEED = 10002;
    private static final int MSG_RESET_HOME_NAME_SUCCEED = 10003;
    private static final int MSG_DELETE_HOME_FAIL = 10004;
    private static final int MSG_RESET_HOME_NAME_FAIL = 10005;
    /**
     * The home being edited, looked up again on every resume; stays null when HomeManage has no
     * home for the extra's id, and then no menu is built.
     */
    private Home mHome;
    /**
     * 拍照获取图片
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Absolute path of the picture to compress. takePhoto sets it before the camera starts and the
     * gallery handlers set it after a pick; the camera result branch reads it back, because the
     * camera result itself carries no path.
     */
    String tempPhotoPath;
    /**
     * 相册获取图片
     */
    private static final int GALLERY_REQUEST_CODE = 2;

    private FamiliarRecyclerView recyclerHomeSettings;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;
    private List<MoreMenu> moreMenuList;

    /**
     * Crop output; onCompressListener sets it just before the crop starts and the crop-result
     * branch reads it, so it must not be changed in between.
     */
    private Uri mDestinationUri;
    /**
     * Created during construction on the main thread, so every message, including those sent from
     * HTTP callbacks, is handled on that thread where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_HOME:
                    // Reads the extra again each time, so a rename or location change stored in
                    // HomeManage shows up on return; the menu is drawn in a separate message
                    // rather than inline.
                    mHome = HomeManage.getInstance().getHome(getIntent().getStringExtra("home_id"));
                    mHandler.sendEmptyMessage(MSG_SHOW_HOME_SETTING);
                    break;
                case MSG_SHOW_HOME_SETTING:
                    if (mHome != null) {
                        initData();
                    }
                    break;
                case MSG_DELETE_HOME_SUCCEED:
                    // Leaving and deleting share this exit: the home is dropped from the manager,
                    // the home management screen is closed through its static method, and this
                    // screen finishes.
                    dismissHUMProgress();
                    HomeManage.getInstance().removeHome(mHome);
                    HomeManaActivity.finishHomeMana();
                    finish();
                    break;
                // Also used when leaving a home fails; the error tip was already shown by the
                // callback, so only the progress indicator is hidden here.
                case MSG_DELETE_HOME_FAIL:
                    dismissHUMProgress();
                    break;
                case MSG_RESET_HOME_NAME_FAIL:
                    dismissHUMProgress();
                    break;
                // The rename callback already updated the home object's name, so re-posting the
                // show message rebuilds the menu with the new name.
                case MSG_RESET_HOME_NAME_SUCCEED:
                    dismissHUMProgress();
                    mHandler.sendEmptyMessage(MSG_SHOW_HOME_SETTING);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the compressed picture from UsefullUtill.photoCompress; onStart and onError do
     * nothing, so a failed compression ends the photo chain without any message.
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            if (file != null && file.exists()) {
                // The crop always writes to the same room.png in the app photo folder, so each new
                // crop overwrites the previous output.
                mDestinationUri = Uri.fromFile(new File(SmartHomeSave.getSmarthomePhotoPath() + File.separator + "room.png"));
                startCropActivity(Uri.fromFile(file));
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    @Override
    public void finish() {
        // The same listener reset is done in onDestroy, so it runs on both exit paths.
        Luban.with(this).setCompressListener(null);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons of the photo source sheet reach here; each carries its Dialog as
        // tag, so dismissDialog closes the sheet before the permission check starts.
        int i = v.getId();
        if (R.id.btn_phone_takephoto == i) {
            dismissDialog(v);
            // Camera capture needs storage read and write plus camera access; on grant a tip
            // appears only in debug builds and then the camera opens, on denial an error tip is
            // shown and PermissionDenied from the base screen takes over.
            checkPermissions(new PerimissionsCallback() {
                        @Override
                        public void onGranted(ArrayList<PermissionEnum> permissions) {
                            if (BaseApplication.isApkInDebug(BaseApplication.getMyApplication())) {
                                XlinkUtils.shortSucceedTips(BaseApplication.getMyApplication().obtainString(R.string.Permission_is_granted));
                            }
                            takePhoto();
                        }

                        @Override
                        public void onDenied(ArrayList<PermissionEnum> permissions) {
                            XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.Permission_denied));
                            PermissionDenied(permissions);
                        }
                    },
                    PermissionEnum.READ_EXTERNAL_STORAGE,
                    PermissionEnum.WRITE_EXTERNAL_STORAGE,
                    PermissionEnum.CAMERA
            );
        }
        if (R.id.btn_local_photo == i) {
            dismissDialog(v);
            // Picking from the gallery asks only for the two storage permissions; grant and denial
            // are handled as in the camera branch.
            checkPermissions(new PerimissionsCallback() {
                @Override
                public void onGranted(ArrayList<PermissionEnum> permissions) {
                    if (BaseApplication.isApkInDebug(BaseApplication.getMyApplication())) {
                        XlinkUtils.shortSucceedTips(BaseApplication.getMyApplication().obtainString(R.string.Permission_is_granted));
                    }
                    choosePhoto();
                }

                @Override
                public void onDenied(ArrayList<PermissionEnum> permissions) {
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.Permission_denied));
                    PermissionDenied(permissions);
                }
            },
                    PermissionEnum.READ_EXTERNAL_STORAGE,
                    PermissionEnum.WRITE_EXTERNAL_STORAGE
            );
        }
        if (R.id.set_head_pic_dialog_btn_cancel == i) {
            dismissDialog(v);
        }
    }

    /**
     * The picked image comes back as a content Uri in the result intent under
     * GALLERY_REQUEST_CODE, and handleImageOnKitKat or handleImageBeforeKitKat turns it into a
     * file path.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定拍照完成后保存照片的路径
        tempPhotoPath = SmartHomeSave.getSmarthomePhotoPath() + File.separator + System.currentTimeMillis() + ".jpg";
        // On Android N and later the camera app receives a content Uri, so it is granted read
        // access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // This timestamp-named file, such as photoFolder/<millis>.jpg, is only the target below
        // Android N; on newer systems the path is replaced below.
        File file = new File(tempPhotoPath);
        /*必须使用 tempPhotoPath 保存图片绝对路径，后面裁切图片需要使用*/
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileStorage fileStorage = new FileStorage();
            File iconFile = fileStorage.createIconFile();
            tempPhotoPath = iconFile.getPath();
            imageUri = FileProvider.getUriForFile(this, Constant.PACKAGE_NAME + ".fileProvider",
                    iconFile);
        } else {
            imageUri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT the camera writes the full image to the Uri and the result intent is
        // not read for the camera case.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout so finishHomeMoreActivity works as soon as the screen exists.
        instance = this;
        setContentLayout(R.layout.home_activity_home_more);
        recyclerHomeSettings = (FamiliarRecyclerView) findViewById(R.id.recycler_home_setting);
        showHeadView(true);
        setTitle(getString(R.string.more));
        // Created once and then only cleared and refilled by initData; the adapter keeps this same
        // list, so notifyDataSetChanged sees the new rows.
        moreMenuList = new ArrayList<>();
    }

    /**
     * Does nothing when no screen is alive, and clears the reference after finishing so a second
     * call is also a no-op.
     */
    public static void finishHomeMoreActivity() {
        if (instance != null) {
            instance.finish();
            instance = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including from the location, member and device
        // screens, so the home and menu are always reloaded from HomeManage.
        mHandler.sendEmptyMessage(MSG_GET_HOME);
    }

    @Override
    protected void onDestroy() {
        Luban.with(this).setCompressListener(null);
        super.onDestroy();
        // Cleared after the base teardown so finishHomeMoreActivity no longer reaches a destroyed
        // screen.
        instance = null;
    }

    /**
     * Builds the menu rows in a fixed order: photo, name, the optional location row, send message,
     * messages, members, devices, and one closing row. That is eight rows, or nine when the
     * location row is present.
     */
    private void initData() {
        moreMenuList.clear();
        moreMenuList.add(new MoreMenu(getString(R.string.home_more_reset_home_photo), "", true));
        // Only the name row shows a right-hand value besides the location row; the others pass an
        // empty string.
        moreMenuList.add(new MoreMenu(getString(R.string.home_more_reset_home_name), mHome.getName(), true));
        // 家庭位置菜单仅在 com.calrezo.smarthome 包中显示
        if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
            moreMenuList.add(new MoreMenu(getString(R.string.home_location), HomeManage.getInstance().getHomeLocation(mHome.getId()), true));
        }
        moreMenuList.add(new MoreMenu(getString(R.string.home_more_send_message), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.news), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.home_more_member_manage), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.home_more_device_manage), "", true));
        // The closing row depends on ownership: when the home's creator equals the logged-in
        // user's id the row deletes the home, otherwise it leaves it.
        if (mHome.getCreator() == BaseApplication.getMyApplication().getUserInfo().getId()) {
            moreMenuList.add(new MoreMenu(getString(R.string.home_Delete_family), "", true));
        } else {
            moreMenuList.add(new MoreMenu(getString(R.string.home_more_quit_home), "", true));
        }
        // The adapter and click listener are made on the first call only; later calls reuse them
        // and just refresh the rows.
        if (mAdapter == null) {
            mAdapter = new FamiliarEasyAdapter<MoreMenu>(HomeMoreActivity.this, R.layout.item_more_menu, moreMenuList) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    MoreMenu moreMenu = moreMenuList.get(position);
                    ImageView imageArrowRight = (ImageView) holder.findView(R.id.image_arrow_right);
                    TextView textViewLeft = (TextView) holder.findView(R.id.tv_Left);
                    TextView textViewRight = (TextView) holder.findView(R.id.tv_Right);
                    textViewLeft.setText(moreMenu.getLeftText());
                    textViewRight.setText(moreMenu.getRightText());
                    // Every row built in initData passes true, so the arrow is shown on all of
                    // them.
                    imageArrowRight.setVisibility(moreMenu.isVRightImage() ? View.VISIBLE : View.GONE);
                }
            };
            recyclerHomeSettings.setAdapter(mAdapter);
            recyclerHomeSettings.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                    // Rows are matched by their label text against the same string resources used
                    // to build them, not by position, so the optional location row does not shift
                    // the others.
                    String menu = moreMenuList.get(position).getLeftText();
                    BaseApplication.getLogger().e("点击：" + menu);
                    // judgeClick is keyed by this layout id; when it returns false the tap is
                    // logged as too fast and ignored.
                    if (!UsefullUtill.judgeClick(R.layout.home_activity_home_more, 200)) {
                        BaseApplication.getLogger().e("点击过快！");
                        return;
                    }
                    if (getString(R.string.home_more_reset_home_photo).equals(menu)) {
                        showSetHeadPicDialog();
                    } else if (getString(R.string.home_more_reset_home_name).equals(menu)) {
                        showMDDialog(mHome);
                    } else if (getString(R.string.home_location).equals(menu)) {
                        // Opening the location screen needs location, network state, storage and
                        // internet permissions; on grant it receives the home id, the stored
                        // location text and the stored latitude and longitude.
                        checkPermissions(new PerimissionsCallback() {
                                    @Override
                                    public void onGranted(ArrayList<PermissionEnum> permissions) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("home_id", mHome.getId());
                                        bundle.putString("location", HomeManage.getInstance().getHomeLocation(mHome.getId()));
                                        bundle.putDouble("Lat", HomeManage.getInstance().getHomeLat(mHome.getId()));
                                        bundle.putDouble("Lon", HomeManage.getInstance().getHomeLon(mHome.getId()));
                                        openActivity(HomeLocationChooseActivity.class, bundle);
                                    }

                                    @Override
                                    public void onDenied(ArrayList<PermissionEnum> permissions) {
                                        PermissionDenied(permissions);
                                    }
                                },
                                PermissionEnum.ACCESS_COARSE_LOCATION,
                                PermissionEnum.ACCESS_FINE_LOCATION,
                                PermissionEnum.ACCESS_NETWORK_STATE,
                                PermissionEnum.WRITE_EXTERNAL_STORAGE,
                                PermissionEnum.INTERNET
                        );
                    } else if (getString(R.string.home_more_member_manage).equals(menu)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("home_id", mHome.getId());
                        openActivity(MemberManageActivity.class, bundle);
                    } else if (getString(R.string.home_more_device_manage).equals(menu)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("home_id", mHome.getId());
                        openActivity(HomeDeviceManageActivity.class, bundle);
                    } else if (getString(R.string.home_Delete_family).equals(menu)) {
                        // Deleting asks for confirmation in a dialog titled with the home name; OK
                        // shows progress and starts the delete, while Cancel only closes the
                        // dialog.
                        MLAlertDialog.Builder builder = new MLAlertDialog.Builder(HomeMoreActivity.this);
                        builder.setTitle(mHome.getName());
                        builder.setMessage(getString(R.string.home_make_sure_the_home_is_deleted));
                        builder.setPositiveButton(getString(R.string.ok_button),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                showHUDProgress();
                                                delteHome(mHome);
                                            }
                                        });
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.create();
                        builder.show();
                    } else if (getString(R.string.home_more_quit_home).equals(menu)) {
                        // Leaving uses the same confirmation pattern, with OK starting quitHome.
                        MLAlertDialog.Builder builder = new MLAlertDialog.Builder(HomeMoreActivity.this);
                        builder.setTitle(mHome.getName());
                        builder.setMessage(getString(R.string.room_make_sure_the_romm_is_quit));
                        builder.setPositiveButton(getString(R.string.ok_button),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                showHUDProgress();
                                                quitHome();
                                            }
                                        });
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.create();
                        builder.show();
                    } else if (getString(R.string.home_more_send_message).equals(menu)) {
                        Bundle bundle = new Bundle();
                        // Each of these two screens gets the home id when a home is loaded and an
                        // empty bundle otherwise.
                        if (mHome != null) {
                            bundle.putString("home_id", mHome.getId());
                        }
                        openActivity(HomeSendMessageActivity.class, bundle);
                    } else if (getString(R.string.news).equals(menu)) {
                        Bundle bundle = new Bundle();
                        if (mHome != null) {
                            bundle.putString("home_id", mHome.getId());
                        }
                        openActivity(HomeMessageActivity.class, bundle);
                    }
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves the home by removing the logged-in user from it, with the user id sent as a string;
     * success drops the home locally and takes the same exit as deletion through
     * MSG_DELETE_HOME_SUCCEED.
     */
    private void quitHome() {
        HttpManage.getInstance().deleteHomeUser(BaseApplication.getMyApplication(), mHome.getId(), "" + BaseApplication.getMyApplication().getUserInfo().getId(), new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                // With an error object the tip carries the text from SmartHomeUtils.showHttpCode
                // for its code; without one only the generic failure text is shown. Either way
                // progress is hidden through the fail message.
                if (error != null) {
                    BaseApplication.getLogger().e("err code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_quit_home_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode()), 2, null);
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_quit_home_fail), 2, null);
                }
                mHandler.sendEmptyMessage(MSG_DELETE_HOME_FAIL);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().e(response);
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_quit_home_succeed), 3, null);
                HomeManage.getInstance().removeHome(mHome);
                mHandler.sendEmptyMessage(MSG_DELETE_HOME_SUCCEED);
            }
        });
    }

    /**
     * Reached only from the delete row, which is shown only to the home's creator; the result is
     * reported through the same handler messages as leaving.
     */
    private void delteHome(final Home home) {

        HttpManage.getInstance().deleteHome(HomeMoreActivity.this, home.getId(), new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                // The failure tip adds the code text only when an error object is present.
                if (error != null) {
                    BaseApplication.getLogger().e("删除失败：" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_delete_home_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode()), 2, null);
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_delete_home_fail), 2, null);
                }
                mHandler.sendEmptyMessage(MSG_DELETE_HOME_FAIL);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().json(response);
                // The home passed in is removed from the manager before the success message makes
                // the screen finish.
                HomeManage.getInstance().removeHome(home);
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_delete_home_succeed), 3, null);
                mHandler.sendEmptyMessage(MSG_DELETE_HOME_SUCCEED);
            }
        });
    }

    /**
     * Rename dialog prefilled with the current name. An empty entry only shows a tip and sends
     * nothing; otherwise progress is shown and changeHomeName is called.
     */
    private void showMDDialog(final Home home) {
        final MDDialog mdDialog = new MDDialog.Builder(this)
                .setContentView(R.layout.item_md_dialog)
                .setContentViewOperator(new MDDialog.ContentViewOperator() {
                    @Override
                    public void operate(View contentView) {
                        EditText clearEditText = (ClearEditText) contentView.findViewById(R.id.edit0);
                        clearEditText.setText(home.getName());
                        clearEditText.setHint(getResources().getString(R.string.Enter_Family_Name));
                    }
                })
                .setTitle(getResources().getString(R.string.home_more_reset_home_name))
                .setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View v, View contentViewLayout) {
                        EditText mEdit = (ClearEditText) contentViewLayout.findViewById(R.id.edit0);
                        final String homename = mEdit.getText().toString();
                        if (TextUtils.isEmpty(mEdit.getText())) {
                            XlinkUtils.shortTips(HomeMoreActivity.this, getResources().getString(R.string.name_isempty), 3, null);
                        } else {
                            showHUDProgress(getResources().getString(R.string.gateway_Send_in));
                            HttpManage.getInstance().changeHomeName(HomeMoreActivity.this, home.getId(), homename, new HttpManage.ResultCallback<String>() {
                                @Override
                                public void onError(Header[] headers, HttpManage.Error error) {
                                    if (error != null) {
                                        BaseApplication.getLogger().e("修改房间名称：" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode()));
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_reset_home_name_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode()), 2, null);
                                    } else {
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_reset_home_name_fail), 2, null);
                                    }
                                    mHandler.sendEmptyMessage(MSG_RESET_HOME_NAME_FAIL);
                                }

                                // On success the shared home object gets the new name and is
                                // stored again in HomeManage, so the lookup on the next resume
                                // also returns the new name; the menu refresh goes through
                                // mHandler.
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    home.setName(homename);
                                    HomeManage.getInstance().addHome(home);
                                    mHandler.sendEmptyMessage(MSG_RESET_HOME_NAME_SUCCEED);
                                }
                            });

                        }
                    }
                }).setWidthMaxDp(600)
                .setShowButtons(true).create();
        mdDialog.show();
    }

    /**
     * Shows the photo source sheet. Back closes it but a touch outside does not, and the three
     * buttons route to onClick with the Dialog as their tag.
     */
    private void showSetHeadPicDialog() {
        final View dialog = LayoutInflater.from(this).inflate(
                R.layout.layout_set_head_pic_dialog, null);
        final Dialog mDialog = new Dialog(this, R.style.dialog_set_head_pic);
        mDialog.setContentView(dialog);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);// 点击dialog外面，dialog不会自动消失

        Button btnPhoneTakePhoto = (Button) dialog.findViewById(R.id.btn_phone_takephoto);// 手机拍照
        Button btnLocalPhoto = (Button) dialog.findViewById(R.id.btn_local_photo);// 从相册图片选取
        Button cancle = (Button) dialog.findViewById(R.id.set_head_pic_dialog_btn_cancel);// 取消

        // The tag is how onClick finds and closes this sheet, because the sheet is not kept in a
        // field.
        btnPhoneTakePhoto.setTag(mDialog);
        btnLocalPhoto.setTag(mDialog);
        cancle.setTag(mDialog);

        btnPhoneTakePhoto.setOnClickListener(HomeMoreActivity.this);
        btnLocalPhoto.setOnClickListener(HomeMoreActivity.this);
        cancle.setOnClickListener(HomeMoreActivity.this);

        // Window settings are applied after show; full width, wrap height, bottom gravity and zero
        // decor padding make a sheet that spans the screen width at the bottom.
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Views with no tag or a tag that is not a Dialog are ignored, so calling this is harmless for
     * any view.
     */
    private void dismissDialog(View v) {
        Object tag = v.getTag();
        if (tag == null)
            return;
        if (tag instanceof Dialog) {
            ((Dialog) tag).dismiss();
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row matching the query. It returns null when
     * the cursor is null, empty or lacks that column, and closes the cursor whenever one was
     * returned.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null,
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Cancelled or failed results are ignored here; the base class is still called for every
        // result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    // Gallery results without a data Uri end with the crop error toast; from API
                    // 19 document Uris need the extra handling in handleImageOnKitKat.
                    if (data.getData() != null) {
                        if (Build.VERSION.SDK_INT >= 19) {
                            handleImageOnKitKat(data);
                        } else {
                            handleImageBeforeKitKat(data);
                        }
                    } else {
                        Toast.makeText(this, R.string.crop_photo_err,
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    // The path comes from takePhoto; an exception from starting compression is
                    // only logged, so the chain stops without a message.
                    if (!TextUtils.isEmpty(tempPhotoPath)) {
                        try {
                            UsefullUtill.photoCompress(HomeMoreActivity.this, new File(tempPhotoPath), onCompressListener);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    } else {
                        Toast.makeText(this, R.string.crop_photo_err,
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                // 裁剪完成
                case 69:
                    BaseApplication.getLogger().e("剪裁图片完成！");
                    // The crop output is decoded from the fixed destination path, and both the
                    // path and the bitmap go to uploadXFile, whose result arrives in
                    // uploadHomeIconCallback.
                    Bitmap avatar = BitmapFactory.decodeFile(mDestinationUri.getPath());
                    HttpManage.getInstance().uploadXFile(this, mDestinationUri.getPath(), avatar, uploadHomeIconCallback);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the crop screen with WeiChatCropActivity as its target, locked to a 1:1 ratio, writing
     * to mDestinationUri; the result returns to onActivityResult.
     */
    private void startCropActivity(Uri uri) {
        UCrop.of(uri, mDestinationUri)
                .withTargetActivity(WeiChatCropActivity.class)
                .withAspectRatio(1, 1)
                .start(this);
    }

    /**
     * Handles the upload result; only a successful upload goes on to save the icon as a home
     * property.
     */
    private HttpManage.ResultCallback<String> uploadHomeIconCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            if (error != null) {
                BaseApplication.getLogger().e("err code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_upload_home_icon_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode()), 2, null);
            } else {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_upload_home_icon_fail), 2, null);
            }
        }

        // Builds a property body such as
        // {"home_icon":{"name":"download_url","value":"<url>"},"location":{"name":"location","value":"<text>"},"Lat":{...},"Lon":{...}}.
        // The URL is empty when the response has no download_url; location is added only when
        // non-empty, and Lat or Lon only when not equal to 1000.1.
        @Override
        public void onSuccess(int statusCode, final String response) {
            BaseApplication.getLogger().e("response:" + response);
            String p = "";
            String download_url = "";
            try {
                JSONObject body = new JSONObject(response);
                if (body.has("download_url")) {
                    download_url = body.getString("download_url");
                    // The icon URL is also cached in HomeManage for this home, before and apart
                    // from the property save.
                    if (mHome != null) {
                        HomeManage.getInstance().putHomeIconUrl(mHome.getId(), download_url);
                    }
                }
                JSONObject avatar = new JSONObject();
                avatar.put("name", "download_url");
                avatar.put("value", download_url);
                JSONObject postBody = new JSONObject();
                postBody.put("home_icon", avatar);
                String location = HomeManage.getInstance().getHomeLocation(mHome.getId());
                if (!TextUtils.isEmpty(location)) {
                    JSONObject locationJsonObject = new JSONObject();
                    locationJsonObject.put("name", "location");
                    locationJsonObject.put("value", location);
                    postBody.put("location", locationJsonObject);
                }
                double Lat = HomeManage.getInstance().getHomeLat(mHome.getId());
                if (Lat != 1000.1) {
                    JSONObject LatJsonObject = new JSONObject();
                    LatJsonObject.put("name", "Lat");
                    LatJsonObject.put("value", "" + Lat);
                    postBody.put("Lat", LatJsonObject);
                }
                double Lon = HomeManage.getInstance().getHomeLon(mHome.getId());
                if (Lon != 1000.1) {
                    JSONObject LatJsonObject = new JSONObject();
                    LatJsonObject.put("name", "Lon");
                    LatJsonObject.put("value", "" + Lon);
                    postBody.put("Lon", LatJsonObject);
                }
                // If building the JSON throws, p stays empty and that empty string is still sent
                // below.
                p = postBody.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseApplication.getLogger().e(p);
            HttpManage.getInstance().setHomeProperty(BaseApplication.getMyApplication(), p, mHome.getId(), saveHomeIconInfoCallback);
        }
    };

    /**
     * Reports the property save with a tip only; the menu is not refreshed from here.
     */
    private HttpManage.ResultCallback<String> saveHomeIconInfoCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            if (error != null) {
                BaseApplication.getLogger().e("err code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_save_home_icon_info_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode()), 2, null);
            } else {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_save_home_icon_info_fail), 2, null);
            }
        }

        @Override
        public void onSuccess(int statusCode, String response) {
            BaseApplication.getLogger().e("response:" + response);
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.home_more_save_home_icon_info_succeed), 3, null);
        }
    };

    /**
     * Turns a picked Uri into a file path for compression. tempPhotoPath is reset first, so a
     * document from an authority not handled below ends with the error toast rather than an old
     * camera path.
     */
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        tempPhotoPath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri
                    .getAuthority())) {
                // Media document ids have the form type:number, such as "image:42", which gives
                // the selection _id=42 on the external images table.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                // 根据图片路径和条件获取图片真实路径
                tempPhotoPath = getImagePath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri
                    .getAuthority())) {
                // For downloads the whole document id is turned into a number and appended to the
                // public downloads Uri before the same DATA query.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        UsefullUtill.stringToLong(docId));
                // 根据图片URI和部分路径获取图片真实路径
                tempPhotoPath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则根据图片URI和辅助路径获取图片真实路径
            tempPhotoPath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path, so no query is needed.
            tempPhotoPath = uri.getPath();
        }
        // Every branch ends here: a non-empty path is compressed, and onCompressListener continues
        // into the crop.
        if (!TextUtils.isEmpty(tempPhotoPath)) {
            try {
                UsefullUtill.photoCompress(HomeMoreActivity.this, new File(tempPhotoPath), onCompressListener);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        } else {
            Toast.makeText(this, R.string.crop_photo_err,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Before API 19 the picked Uri is queried directly for its DATA column; a null or empty result
     * shows the crop error toast.
     */
    private void handleImageBeforeKitKat(Intent data) {
        tempPhotoPath = getImagePath(data.getData(), null);
        if (!TextUtils.isEmpty(tempPhotoPath)) {
            try {
                UsefullUtill.photoCompress(HomeMoreActivity.this, new File(tempPhotoPath), onCompressListener);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        } else {
            Toast.makeText(this, R.string.crop_photo_err,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
