/*
 * Creates a home invitation on the server for a chosen member role, then turns it into a QR code
 * image that is shown and offered for sharing. onCreate builds the role list from intent extras
 * and shows it through HomeMemberTypesAdapter. A click on the create button sends userInviteHome
 * with the selected role, and addHomeMemberCallback forwards the returned invite_id to mHandler.
 * The handler packs home_id and invite_id into a JSON string, loads the home icon with Glide or
 * falls back to a bundled drawable, and showImgQRCode renders the code with that logo. The
 * rendered bitmap is set on imgQRCode, saved to a file and handed to an ACTION_SEND chooser.
 */
package com.calrezo.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.InvitationMode;
import com.calrezo.baselibrary.mode.MemberType;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.home.adapter.HomeMemberTypesAdapter;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.imageview.AwesomeQRCode;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeQRCodeInviteMemberActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * member type adapter
     */
    private HomeMemberTypesAdapter mAdapter;
    /**
     * all(member types)
     */
    private List<MemberType> memberTypes = new ArrayList<MemberType>();
    /**
     * selected member type
     */
    private MemberType selectedMembertype;
    /**
     * Role of the current user, taken from the member_type_owner extra and -1 when absent;
     * together with isCreator it decides whether admin is offered.
     */
    private int myRole;
    /**
     * Resolved from the home_id extra; it stays null when the intent has no extras, and the create
     * button then sends nothing.
     */
    private Home mHome;
    private boolean isCreator;
    private ImageView imgQRCode;
    private Button btnCreateQRCode;

    private SwipeMenuRecyclerView recyclerMemberType;
    private TextView txtSave;

    private static final int MSG_CREATE_INVITE_ID_QR_CODE = 10000;

    /**
     * Created while the activity is constructed, so it runs on the UI thread's looper; the request
     * callback posts here so the QR work starts on the UI thread whatever thread that callback
     * runs on.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            int msgId = msg.what;
            Object objMsg = msg.obj;

            switch (msgId) {
                case MSG_CREATE_INVITE_ID_QR_CODE:

                    // Only a message carrying an invite_id goes on; a null obj is ignored.
                    if (objMsg != null) {
                        String invite_id = objMsg.toString();
                        String homeId = mHome.getId();

                        // The QR payload is a JSON object with two keys, for example
                        // {"home_id":"h1","invite_id":"i9"}; if building it throws, the error is
                        // logged and inviteStr stays empty.
                        JSONObject jsonObject = new JSONObject();
                        String inviteStr = "";
                        try {
                            jsonObject.put("home_id", homeId);
                            jsonObject.put("invite_id", invite_id);

                            inviteStr = jsonObject.toString();
                        } catch (JSONException e) {
                            BaseApplication.getLogger().e(e);
                        }

                        String imgUrl = HomeManage.getInstance().getHomeIconUrl(mHome.getId());

                        // Without an icon URL, the bundled home drawable becomes the logo at once
                        // and Glide is not used.
                        if (TextUtils.isEmpty(imgUrl)) {
                            Bitmap logo = BitmapFactory.decodeResource(HomeQRCodeInviteMemberActivity.this.getResources(), R.drawable.main_right_home);
                            showImgQRCode(inviteStr, logo);
                            return;
                        }

                        // Copied to a final local so the anonymous Glide target can read it.
                        final String content = inviteStr;

                        // The icon is cached on disk in both its source and transformed forms, and
                        // it is loaded without animation because it is only turned into a bitmap.
                        RequestOptions options = new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(HomeQRCodeInviteMemberActivity.this).
                                load(imgUrl).
                                apply(options).
                                into(new SimpleTarget<Drawable>() {
                                    // A failed icon load still produces a QR code, with the
                                    // bundled drawable as its logo.
                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        Bitmap logo = BitmapFactory.decodeResource(HomeQRCodeInviteMemberActivity.this.getResources(), R.drawable.main_right_home);
                                        showImgQRCode(content, logo);
                                    }

                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                                        Bitmap logo = null;

                                        // The renderer takes a Bitmap logo, so the Drawable is
                                        // converted; a null resource falls back to the bundled
                                        // drawable.
                                        if (resource == null) {
                                            logo = BitmapFactory.decodeResource(HomeQRCodeInviteMemberActivity.this.getResources(), R.drawable.main_right_home);
                                        } else {
                                            logo = SmartHomeUtils.drawableToBitmap(resource);
                                        }

                                        showImgQRCode(content, logo);
                                    }
                                });
                    }

                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Handles the result of the invite request. On success it parses the JSON response and passes
     * invite_id to mHandler only when the key is present; a response that lacks the key or fails
     * to parse is only logged, so no QR code appears.
     */
    private HttpManage.ResultCallback<String> addHomeMemberCallback = new HttpManage.ResultCallback<String>() {

        @Override
        public void onSuccess(int statusCode, String response) {
            BaseApplication.getLogger().e(response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("invite_id")) {
                    String inviteId = jsonObject.getString("invite_id");
                    Message msgCreateQRCode = new Message();
                    msgCreateQRCode.what = MSG_CREATE_INVITE_ID_QR_CODE;
                    msgCreateQRCode.obj = inviteId;
                    mHandler.sendMessage(msgCreateQRCode);
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            // With an error object, the failure tip gets the text for its HTTP code appended after
            // a tab; without one, the plain failure text is shown.
            if (error != null) {
                int errCode = error.getCode();
                BaseApplication.getLogger().e("code:" + errCode + "\t" + SmartHomeUtils.showHttpCode(errCode));
                XlinkUtils.shortTips(HomeQRCodeInviteMemberActivity.this, HomeQRCodeInviteMemberActivity.this.getString(R.string.home_create_invite_qr_code_fail) + "\t"
                        + SmartHomeUtils.showHttpCode(errCode), 3, null);
            } else {
                XlinkUtils.shortTips(HomeQRCodeInviteMemberActivity.this, HomeQRCodeInviteMemberActivity.this.getString(R.string.home_create_invite_qr_code_fail), 3, null);
            }

        }
    };


    /**
     * share img
     */
    private void shareImg(String dlgTitle, String subject, String content,
                          Uri uri) {
        // Nothing is shared without an image URI.
        if (uri == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Subject and text extras are added only when they are non-empty; showImgQRCode passes
        // empty strings, so its share carries just the image.
        if (subject != null && !"".equals(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if (content != null && !"".equals(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }

        // 设置弹出框标题
        if (dlgTitle != null && !"".equals(dlgTitle)) { // 自定义标题
            // With a title the user picks a target from a chooser; without one the intent is
            // started directly.
            startActivity(Intent.createChooser(intent, dlgTitle));
        } else {
            startActivity(intent);
        }
    }

    /**
     * Renders content asynchronously as a QR code with the given logo, size 800 and margin 10;
     * render errors are only logged and no image is shown.
     */
    private void showImgQRCode(String content, Bitmap logo) {
        new AwesomeQRCode.Renderer().contents(content).logo(logo).size(800).margin(10).renderAsync(new AwesomeQRCode.Callback() {

            @Override
            public void onError(AwesomeQRCode.Renderer renderer, Exception e) {
                BaseApplication.getLogger().e(e);
            }

            @Override
            public void onRendered(AwesomeQRCode.Renderer renderer, final Bitmap bitmap) {

                // runOnUiThread moves the view update, the file save and the share onto the UI
                // thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        imgQRCode.setImageBitmap(bitmap);
                        // The bitmap is saved to a file so it can be shared by URI; if the
                        // returned path makes File or Uri throw, the error is logged and the share
                        // is skipped.
                        String path = UsefullUtill.saveBitmap(BaseApplication.getMyApplication(), bitmap);

                        try {
                            Uri imageUri = Uri.fromFile(new File(path));
                            // The chooser title comes from home_add_member_ver_code, and the
                            // subject and text are empty.
                            shareImg(HomeQRCodeInviteMemberActivity.this.getString(R.string.home_add_member_ver_code), "", "", imageUri);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            }
        });

    }

    /**
     * The first call creates the adapter with this activity as its click listener and adds a
     * LineDecoration divider and a vertical LinearLayoutManager. Later calls only push the list
     * and the selection into the existing adapter. In this class it is called once, from onCreate.
     */
    private void showMemberTypes() {

        if (mAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mAdapter = new HomeMemberTypesAdapter(this, memberTypes, this);
            mAdapter.setSelectedMemberType(selectedMembertype);

            // 添加分割线。
            LineDecoration line = new LineDecoration();
            recyclerMemberType.addItemDecoration(line);
            recyclerMemberType.setAdapter(mAdapter);
            recyclerMemberType.setLayoutManager(linearLayoutManager);

        } else {
            mAdapter.setHomeDevices(memberTypes);
            mAdapter.setSelectedMemberType(selectedMembertype);
        }
    }

    @Override
    public void onClick(View v) {
        // The mHome check stops the request when the home could not be resolved from the extras.
        if (v.getId() == R.id.btn_create_qr_code && mHome != null) {

            // The role is sent as its numeric type in a String, and visitor is used when nothing
            // is selected; the invitation mode is also sent as a string, and the result goes to
            // addHomeMemberCallback.
            HttpManage.getInstance().userInviteHome(HomeQRCodeInviteMemberActivity.this, null,
                    ((mAdapter.getSelectedMemberType() == null) ? MemberType.visitor.getType() : mAdapter.getSelectedMemberType().getType()) + "", null, null,
                    InvitationMode.invitation_mode_ver_code.getValue() + "", mHome.getId(), addHomeMemberCallback);
        }

        // Row clicks from the adapter arrive here with the row's MemberType as the view tag; a
        // missing tag or a tag of another type is ignored.
        if (v.getId() == R.id.txt_could_share_device_name) {
            if (v.getTag() == null) {
                return;
            }

            if (!(v.getTag() instanceof MemberType)) {
                return;
            }

            // Both the field and the adapter are updated, so the list shows the new choice and the
            // next invite request reads it from the adapter.
            selectedMembertype = (MemberType) v.getTag();
            // notify dataChanged
            mAdapter.setSelectedMemberType(selectedMembertype);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the member type selection layout; here the Save title button is hidden and the QR
        // image and create button are shown.
        setContentLayout(R.layout.home_activity_select_member_type);

        txtSave = (TextView) findViewById(R.id.title_tv_Right);
        recyclerMemberType = (SwipeMenuRecyclerView) findViewById(R.id.recycler_member_types);
        imgQRCode = (ImageView) findViewById(R.id.img_qr_code);
        btnCreateQRCode = (Button) findViewById(R.id.btn_create_qr_code);

        txtSave.setOnClickListener(this);
        btnCreateQRCode.setOnClickListener(this);

        txtSave.setOnTouchListener(this);
        btnCreateQRCode.setOnTouchListener(this);

        txtSave.setVisibility(View.INVISIBLE);
        imgQRCode.setVisibility(View.VISIBLE);
        btnCreateQRCode.setVisibility(View.VISIBLE);

        txtSave.setText(R.string.Save);
        txtSave.setTextColor(getResources().getColor(R.color.btn_regist_color));
        setTitle(getString(R.string.home_member_type));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Extras are read only when a bundle exists; otherwise myRole stays 0, isCreator stays
            // false and mHome stays null.
            mHome = HomeManage.getInstance().getHome(getIntent().getStringExtra("home_id"));
            int type = bundle.getInt("member_type", -1);
            selectedMembertype = MemberType.getMemberType(type);
            myRole = bundle.getInt("member_type_owner", -1);
            isCreator = bundle.getBoolean("is_creator", false);
        }

        // Admin is offered only to the creator or a super admin, while member and visitor are
        // always listed; for example, isCreator true gives [admin, member, visitor].
        if (isCreator || myRole == MemberType.supperAdmin.getType()) {
            memberTypes.add(MemberType.admin);
        }
        memberTypes.add(MemberType.member);
        memberTypes.add(MemberType.visitor);

        showMemberTypes();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims a pressed view to half opacity and restores it on release or cancel, while other
        // actions leave alpha alone; returning false lets the click listener still fire.
        float alpha = 1.0f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                alpha = 0.5f;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                alpha = 1.0f;
                break;

            default:
                return false;
        }
        v.setAlpha(alpha);
        return false;
    }
}
