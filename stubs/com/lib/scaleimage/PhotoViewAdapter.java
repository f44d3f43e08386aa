// Stands in for com.lib.scaleimage.PhotoViewAdapter (a photo-viewer module, not served by Maven Central): the
// pages of a viewer of the local records - a photo that zooms, or a video's first frame that starts the video
// when tapped (hidden while a video plays over the pager).
package com.lib.scaleimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.landalia.entity.LocalRec;

import java.io.File;
import java.util.List;

public class PhotoViewAdapter extends PagerAdapter {

    public interface VideoPlayCallBack {
        void play(File file);
    }

    private final Context context;
    private final List<LocalRec> records;
    private PhotoViewListener photoClicked;
    private VideoPlayCallBack videoPlayCallBack;
    private boolean playing;

    /** The callers pass true for {@code flag}; photos zoom either way. */
    public PhotoViewAdapter(Context context, List<LocalRec> records, boolean flag) {
        this.context = context;
        this.records = records;
    }

    public void setPhotoClicked(PhotoViewListener listener) {
        photoClicked = listener;
    }

    public void setVideoPlayCallBack(VideoPlayCallBack callBack) {
        videoPlayCallBack = callBack;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final LocalRec rec = records.get(position);
        View page;
        if (rec.type == LocalRec.Type.TypeVideo) {
            FrameLayout frame = new FrameLayout(context);
            ImageView frameShot = new ImageView(context);
            if (rec.file != null) {
                frameShot.setImageBitmap(ThumbnailUtils.createVideoThumbnail(rec.file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
            }
            ImageView play = new ImageView(context);
            play.setImageResource(android.R.drawable.ic_media_play);
            frame.addView(frameShot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            frame.setOnClickListener(v -> {
                if (videoPlayCallBack != null && rec.file != null) {
                    videoPlayCallBack.play(rec.file);
                }
            });
            frame.setVisibility(playing ? View.INVISIBLE : View.VISIBLE);
            page = frame;
        } else {
            ScaleImageView photo = new ScaleImageView(context, () -> {
                if (photoClicked != null) {
                    photoClicked.onPhotoClicked();
                }
            });
            if (rec.file != null) {
                photo.setImageBitmap(decode(rec.file));
            }
            page = photo;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The photo scaled down to about the screen's size. */
    private Bitmap decode(File file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        int max = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= max && max > 0) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), opts);
    }
}
