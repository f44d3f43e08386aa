/*
 * Shows locally saved images and recorded videos in a swipeable full-screen pager, opening on the
 * record passed in the launching intent. initUI loads every record through LocalRecUtils, groups
 * them newest date first, passes the list to PhotoViewAdapter and moves the pager to the starting
 * record. currentLocalRec holds the record on screen and is kept current by page selection and by
 * deletion, and the share button is shown or hidden to match its type. Videos play in a separate
 * VideoView that the adapter starts through the play callback, and stopPlay reverses that state.
 */
package com.landalia.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.calrezo.ipc.R;
import com.landalia.entity.LocalRec;
import com.landalia.utils.LocalRecUtils;
import com.landalia.utils.T;
import com.landalia.utils.Utils;
import com.landalia.widget.ConfirmOrCancelDialog;
import com.landalia.widget.SharePopWindow;
import com.lib.scaleimage.PhotoViewAdapter;
import com.lib.scaleimage.PhotoViewListener;
import com.lib.scaleimage.PhotoViewPagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageSeeActivity extends BaseActivity implements PhotoViewListener, View.OnClickListener, PhotoViewAdapter.VideoPlayCallBack {
    private Intent mIntent;
    private PhotoViewPagerImpl mViewPager;
    private Context mContext;
    /**
     * Record currently on screen. Starts as the intent extra and is reassigned on page change and
     * after a delete, and share, delete and the share button's visibility all act on it.
     */
    private LocalRec currentLocalRec;
    private ImageView iv_back, iv_delete, iv_share;
    /**
     * Starts empty and is replaced by the sorted list in sortRecList before the adapter is built.
     */
    private List<LocalRec> recList = new ArrayList<LocalRec>();
    private PhotoViewAdapter pagerAdapter;
    private RelativeLayout rl_content;
    private String callId;

    private ConfirmOrCancelDialog deleteDialog;
    private VideoView videoView;

    /**
     * Index of the last selected page, written in onPageSelected.
     */
    private int lastItem=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagegallay);
        mContext = this;
        mIntent = getIntent();
        // Must be read before initUI, because getCurrentRecPosition and the initial share
        // visibility both depend on it.
        currentLocalRec = (LocalRec) mIntent.getSerializableExtra("localrec");
        callId = getIntent().getStringExtra("callId");
        initUI();
    }

    public void initUI() {
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);

        // The list must be loaded and sorted before the adapter is created from it.
        initRecList();
        pagerAdapter = new PhotoViewAdapter(mContext, recList, true);
        pagerAdapter.setPhotoClicked(this);
        pagerAdapter.setVideoPlayCallBack(this);
        mViewPager = (PhotoViewPagerImpl) findViewById(R.id.viewer);
        // Keeps one page on each side of the visible page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        // If the starting record is not found this passes -1, and ViewPager clamps a negative
        // index to the first page.
        mViewPager.setCurrentItem(getCurrentRecPosition());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                lastItem=position;
                currentLocalRec = recList.get(position);
                if (currentLocalRec.type == LocalRec.Type.TypeVideo) {
                    hideShare();
                } else {
                    showShare();
                }
                // Stops only the playback state. The adapter's pages are redrawn once scrolling
                // goes idle.
                stopPlay();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pages are refreshed only once the swipe has settled.
                if(state==ViewPager.SCROLL_STATE_IDLE){
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });
        videoView = (VideoView) findViewById(R.id.vv_play);

        // Sets the share button for the first page, because onPageSelected does not fire for the
        // initial setCurrentItem.
        if (currentLocalRec.type == LocalRec.Type.TypeVideo) {
            hideShare();
        } else {
            showShare();
        }
    }

    private void initRecList() {
        List<LocalRec> list = getAllLocalRec();
        recList = list;
        sortRecList(recList);
    }

    /**
     * Collects all videos first, then all images. Entries whose recDate is exactly 1970-01-01 are
     * dropped, so recDate must be non-null for every file LocalRecUtils returns.
     */
    public List<LocalRec> getAllLocalRec() {
        List<LocalRec> list = new ArrayList<LocalRec>();
        List<File> localRecFile = LocalRecUtils.getLocalRecFile();
        List<File> localImageList = LocalRecUtils.getLocalImageList();
        LocalRec info;
        for (int i = 0; i < localRecFile.size(); i++) {
            info = LocalRecUtils.getInfo(localRecFile.get(i), LocalRec.Type.TypeVideo);
            if(!info.recDate.equals("1970-01-01"))
                list.add(info);
        }
        for (int i = 0; i < localImageList.size(); i++) {
            info = LocalRecUtils.getInfo(localImageList.get(i), LocalRec.Type.TypeImage);
            if(!info.recDate.equals("1970-01-01")) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Builds a new list by taking each distinct date in descending order and appending every
     * record with that date in its existing order. For example, A(d1), B(d2), C(d1) with d2 later
     * becomes B, A, C. Each date pass scans the whole list, so the cost grows with dates times
     * records.
     */
    private void sortRecList(List<LocalRec> list) {
        List<LocalRec> recList = new ArrayList<LocalRec>();
        List<String> localRecDateList = getLocalRecDateList(list);
        for (int i = 0; i < localRecDateList.size(); i++) {
            String date = localRecDateList.get(i);
            for (int j = 0; j < list.size(); j++) {
                LocalRec currentRec = list.get(j);
                if (currentRec.recDate.equals(date)) {
                    recList.add(currentRec);
                }
            }

        }
        this.recList = recList;
    }

    /**
     * Returns each distinct recDate once, in first-seen order, before sorting.
     */
    public List<String> getLocalRecDateList(List<LocalRec> list) {
        List<String> recDateList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            LocalRec currentRec = list.get(i);
            String recDate = currentRec.getRecDate();
            if (!recDateList.contains(recDate)) {
                recDateList.add(recDate);
            }
        }
        // newest date first
        Collections.sort(recDateList, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Sorts descending by plain string comparison, which matches calendar order only
                // while every date uses the same fixed-width, zero-padded layout.
                if (lhs.compareTo(rhs) > 0)
                    return -1;
                else if (lhs.compareTo(rhs) < 0)
                    return 1;
                else
                    return 0;
            }
        });
        return recDateList;
    }

    /**
     * Finds the record with a linear scan using LocalRec.equals. It returns -1 when
     * currentLocalRec is absent or null.
     */
    public int getCurrentRecPosition() {
        for (int i = 0; i < recList.size(); i++) {
            LocalRec info = recList.get(i);
            if (info.equals(currentLocalRec)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getActivityInfo_2() {
        return 54;
    }

    @Override
    public void onPhotoClicked() {
        finishActivity();
    }

    public void finishActivity() {
        this.finish();
    }

    @Override
    public void onClick(View arg0) {
        if (arg0.getId() == R.id.iv_back) {
            finish();
            return;
        } else if (arg0.getId() == R.id.iv_share) {
            share();
            return;
        } else if (arg0.getId() == R.id.iv_delete) {
            showDelDialog();
            return;
        }
    }

    /**
     * Only images open the share popup, which receives the file path. Videos show a not-supported
     * message, and if the share-app check fails a not-installed message appears instead.
     */
    private void share() {
        if (Utils.isWeixinAvilible(mContext)) {
            if (currentLocalRec.type == LocalRec.Type.TypeImage) {
                SharePopWindow fp = new SharePopWindow(mContext);
                fp.filePath = currentLocalRec.file.getPath();
                fp.showAtLocation(rl_content, Gravity.BOTTOM, 0, 0);
            } else if (currentLocalRec.type == LocalRec.Type.TypeVideo) {
                T.showShort(mContext, R.string.share_type_not_support);
            }
        } else {
            T.showShort(mContext, R.string.wechat_not_install);
        }
    }

    public void hideShare() {
        iv_share.setVisibility(View.GONE);
    }

    public void showShare() {
        iv_share.setVisibility(View.VISIBLE);
    }

    public void showDelDialog() {
        deleteDialog = new ConfirmOrCancelDialog(mContext);
        deleteDialog.setTitle(R.string.sure_to_delete);
        deleteDialog.setOnNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setOnYesClickListener(new View.OnClickListener() {
            // Each dialog gets a new listener, so this flag starts false for every delete.
            boolean needBack = false;

            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // This is checked before removal. Deleting the last page means there is no
                // following record to move to, so the pager jumps back to the first page.
                if (getCurrentRecPosition() == recList.size() - 1) {
                    needBack = true;
                }
                if (currentLocalRec != null && currentLocalRec.type == LocalRec.Type.TypeImage) {
                    if(currentLocalRec.file != null)
                        currentLocalRec.file.delete();
                } else if (currentLocalRec != null && currentLocalRec.type == LocalRec.Type.TypeVideo) {
                    if(currentLocalRec.file != null)
                        currentLocalRec.file.delete();
                }
                // The broadcast carries the deleted record so other screens can refresh. It is
                // sent before the record is removed from the list here.
                Intent intent = new Intent("com.calrezo.PHOTO_NEED_REFRESH");
                intent.putExtra("currentLocalRec", currentLocalRec);
                mContext.sendBroadcast(intent);
                // The index is taken before removal. Afterwards the same index points at the
                // record that followed. For example, in a list of three, deleting index 1 leaves
                // the former third record at index 1.
                int index = getCurrentRecPosition();
                recList.remove(currentLocalRec);
                pagerAdapter.notifyDataSetChanged();
                // When the last remaining record is deleted, the buttons are hidden and the viewer
                // closes, since there is nothing left to show.
                if (recList.size() == 0) {
                    iv_share.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.GONE);
                    finish();
                } else {
                    // currentLocalRec is set by hand here because this path does not go through
                    // onPageSelected.
                    if (needBack) {
                        mViewPager.setCurrentItem(0);
                        currentLocalRec = recList.get(0);
                    } else {
                        currentLocalRec = recList.get(index);
                    }
                    // The share button's visibility is updated for the record that is now current.
                    if (currentLocalRec != null && currentLocalRec.type == LocalRec.Type.TypeVideo) {
                        hideShare();
                    } else {
                        showShare();
                    }
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void play(File file) {
        if(videoView.getVisibility()==View.VISIBLE)return;
        pagerAdapter.setPlaying(true);
        pagerAdapter.notifyDataSetChanged();
        videoView.setVisibility(View.VISIBLE);
        MediaController mc = new MediaController(this);
        videoView.setMediaController(mc);
        iv_delete.setVisibility(View.GONE);
        Uri uri = Uri.parse(file.getPath());
        videoView.setVideoURI(uri);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                pagerAdapter.notifyDataSetChanged();
                // Returning false leaves VideoView's own error handling in place after stopPlay
                // has reset the screen.
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the video ends, the pages and buttons return to their non-playing state.
                stopPlay();
                pagerAdapter.notifyDataSetChanged();
            }
        });
        videoView.start();
    }

    /**
     * Pauses rather than releasing the player. It hides the VideoView, shows delete again and
     * clears the adapter's playing flag. Callers that need the pages redrawn call
     * notifyDataSetChanged themselves.
     */
    private void stopPlay() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.setVisibility(View.GONE);
            }
            iv_delete.setVisibility(View.VISIBLE);
            pagerAdapter.setPlaying(false);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
