/*
 * Lets the user choose a room background, either one of ten preset keys shown as remote images in
 * a list, or a photo from the device gallery. Either way the choice goes back to the caller as the
 * "room-bg-url" extra with RESULT_OK, and the activity finishes. A preset tap returns the key
 * itself (for example "bg_3"), not the image address. A gallery pick returns a file path resolved
 * from the picked URI through content provider queries. The gallery opens only after
 * checkPermissions grants storage read and write, and onActivityResult sends the picker result to
 * one of two path handlers depending on the platform level.
 */
package com.calrezo.smarthome.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.FileStorage;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

public class ChoicePhotoActivity extends BaseActivity implements View.OnClickListener {
    private FamiliarRecyclerView recyclerPhoto;
    private FamiliarEasyAdapter<String> mAdapter;
    private List<String> stringList;
    private static final int REQUEST_CHOICE_PHOTO = 1002;
    private FButton btnPickImage;

    /**
     * Request codes matched in onActivityResult: 1 is the gallery picker started by
     * selectFromAlbum, 3 is the crop screen started by cropPhoto.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_PICTURE_CUT = 3;
    /**
     * Set by the two image handlers and read again when a crop result arrives.
     */
    private String imagePath; //图片路径
    private Uri imageUri; //图片的URI地址
    private Bitmap bitmap = null;

    //这是帮助系统裁剪图片
    private void cropPhoto() {
        // The crop app writes its result into a new file from FileStorage, addressed by a file
        // URI.
        Uri outPutUri = Uri.fromFile(new FileStorage().createCropFile());//创建裁剪文件
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From API 24 the receiving crop app needs an explicit grant to read imageUri.
        if (Build.VERSION.SDK_INT >= 24) intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予URI读取权限
        intent.setDataAndType(imageUri, "image/*");//设置数据和类型
        intent.putExtra("crop", "true");//允许对图片进行裁剪
        intent.putExtra("aspectX", 1);//让裁剪保持1:1的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);//支持缩放
        // With return-data false the cropper saves its output to the "output" URI instead of
        // putting a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("output", outPutUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);//关闭人脸识别
        startActivityForResult(intent, REQUEST_PICTURE_CUT);
    }

    /**
     * Queries the resolver with an optional selection and reads the MediaStore DATA column of the
     * first row. Returns null when the query gives no cursor, no rows or no such column. The
     * cursor is closed on every path where one was returned.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the provider has no DATA column.
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    //低版本的处理
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        imageUri = uri;
        // Before KitKat the picker returns a plain content URI, so it is queried directly with no
        // selection.
        imagePath = getImagePath(imageUri, null);
        Bundle bundle = new Bundle();
        bundle.putString("room-bg-url", imagePath);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //4.4以上 获取路径
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        //重置图片的路径
        imagePath = null;
        // imagePath was reset just above, so a URI that no branch below handles is returned as a
        // null path.
        imageUri = data.getData();
        if (DocumentsContract.isDocumentUri(this, imageUri)) {
            //判断是否是Document的Uri类型 如果是Document则通过Document中的id来进行处理 而不是直接获取Uri获取图片的路径
            String docId = DocumentsContract.getDocumentId(imageUri);//拿到相关的id
            // Media document ids have the form "type:number". The number is the row id in the
            // external images table, so for the docId "image:42" the selection becomes "_id=42".
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                //com.android.providers.media.documents 判断类型对不对
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
                // A downloads document id is turned into a long by UsefullUtill.stringToLong and
                // appended to the public downloads content URI, which is then queried for its DATA
                // column.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), UsefullUtill.stringToLong(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            //如果不是Document类型就使用普通的方式处理 content 普通情况下的Uri进行处理
            imagePath = getImagePath(imageUri, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            imagePath = imageUri.getPath();
        }
        // Same result contract as a preset tap: the path goes under "room-bg-url", and the
        // activity closes.
        Bundle bundle = new Bundle();
        bundle.putString("room-bg-url", imagePath);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void selectFromAlbum() {
        // ACTION_PICK on the external images collection. The chosen item comes back to
        // onActivityResult under REQUEST_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the activity stays open for another choice.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    if(data == null) return;
                    // Document URIs exist from KitKat (API 19), so only those versions need the
                    // DocumentsContract branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//当版本大于等于versionCode.KITEKAT 就使用这个方法进行处理
                        handleImageOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                    break;
                case REQUEST_PICTURE_CUT:
                    try {
                        // Reads imagePath into the bitmap field; decodeFile returns null rather
                        // than a bitmap when the file cannot be decoded.
                        bitmap = BitmapFactory.decodeFile(imagePath);//先把裁剪后的照片解析成bitmap
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pick_image:
                // The gallery opens only in onGranted; on denial the user gets an error tip and
                // the base class's PermissionDenied handling.
                checkPermissions(new PerimissionsCallback() {
                    @Override
                    public void onGranted(ArrayList<PermissionEnum> permissionEnums) {
                        // The "granted" tip is shown only in debug builds.
                        if (BaseApplication.isApkInDebug(BaseApplication.getMyApplication())) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.Permission_is_granted), Toast.LENGTH_LONG, null);
                        }

                        selectFromAlbum();
                    }

                    @Override
                    public void onDenied(ArrayList<PermissionEnum> permissionEnums) {
                        XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.Permission_denied));
                        PermissionDenied(permissionEnums);
                    }
                }, PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_choice_photo);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.choice_bg));
        // The list order sets the display order, and the position of a tap indexes straight back
        // into this list.
        stringList = new ArrayList<>();
        stringList.add("bg_1");
        stringList.add("bg_2");
        stringList.add("bg_3");
        stringList.add("bg_4");
        stringList.add("bg_5");
        stringList.add("bg_6");
        stringList.add("bg_7");
        stringList.add("bg_8");
        stringList.add("bg_9");
        stringList.add("bg_10");
        recyclerPhoto = findViewById(R.id.recycler_photo);
        btnPickImage = findViewById(R.id.btn_pick_image);
        btnPickImage.setOnClickListener(this);
        // Each row maps its key to a fixed remote image address through the switch below.
        mAdapter = new FamiliarEasyAdapter<String>(this, R.layout.item_choice_photo, stringList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                String deviceId = stringList.get(position);
                ImageView imageView = holder.findView(R.id.image_bg);
                String imgUrl = "";
                // A key not listed in the switch leaves imgUrl empty.
                switch (deviceId) {
                    case "bg_1":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_1.png";
                        break;
                    case "bg_2":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_2.png";
                        break;
                    case "bg_3":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_3.png";
                        break;
                    case "bg_4":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_4.png";
                        break;
                    case "bg_5":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_5.png";
                        break;
                    case "bg_6":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_6.png";
                        break;
                    case "bg_7":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_7.png";
                        break;
                    case "bg_8":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_8.png";
                        break;
                    case "bg_9":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_9.png";
                        break;
                    case "bg_10":
                        imgUrl = "https://cdn.example/miscellaneous/roombg/room_bg_10.png";
                        break;
                }
                // centerCrop fills the row, main_room shows while loading, and RESOURCE caches the
                // decoded, transformed image rather than the downloaded source.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.main_room)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                Glide.with(ChoicePhotoActivity.this).load(imgUrl).apply(options).into(imageView);
            }
        };
        recyclerPhoto.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View itemView, int position) {
                // The key, not the image address, is returned, so the caller must resolve it on
                // its own side.
                String deviceId = stringList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("room-bg-url", deviceId);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerPhoto.setAdapter(mAdapter);
    }

}
