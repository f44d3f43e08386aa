/*
 * Loads images into ImageViews through Glide, choosing a placeholder, error image, transformation
 * or cache signature for each kind of picture, and for some calls hands the decoded image back as
 * a Bitmap through loadBitmapListner. One shared instance, obtained with getInstance, holds a weak
 * reference to the application context, and every loading method except loadCancel and loadBitmap
 * passes that context to Glide.with. Methods that show the image bind Glide to the view, sometimes
 * with a RequestListener that returns false so Glide still sets the image. loadAlarm and
 * loadSystemMessage instead load into a SimpleTarget and only deliver the bitmap, while
 * loadAlarmRecoder and loadWeixinHeader go through the private loadUri overloads.
 */
package com.landalia.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.ipc.R;

import java.io.File;
import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @Description: 封装图片加载工具类
 */

public class ImageLoaderUtils<T extends ImageView> {

    /**
     * Holds the application context from getInstance, not the caller's context, so the shared
     * instance does not keep an Activity reachable; get() is read on each load.
     */
    private WeakReference<Context> mActivityReference;
    /**
     * Created lazily by the first getInstance call; later calls return this same object and ignore
     * their context argument.
     */
    private static ImageLoaderUtils instance;

    private ImageLoaderUtils(Context context) {
        mActivityReference = new WeakReference<Context>(context);
    }

    public static ImageLoaderUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 加载圆形裁剪的图片
     *
     * @param imagePath
     * @param targetView
     */
    public void loadRemberPoint(String imagePath, T targetView) {

        // The listener sets the drawable itself and returns false, so Glide's own view target
        // receives the same drawable as well; on failure it returns false so the error drawable is
        // still shown.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                targetView.setImageDrawable(resource);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                return false;
            }
        };

        // The file is used only for its modification time, which feeds the cache signature below;
        // the image itself is loaded from the imagePath string.
        File file = new File(imagePath);
        CropCircleTransformation circleCrop = new CropCircleTransformation();
        RequestOptions options = new RequestOptions().placeholder(R.drawable.remember_defalt).error(R.drawable.remember_defalt);
        // The signature joins path and lastModified: path "/p/a.png" last written at 1700 ms gives
        // key "/p/a.png1700", so rewriting the file changes the key and the old cached circle is
        // not reused; a missing file gives lastModified 0.
        RequestOptions options1 = RequestOptions.bitmapTransform(circleCrop).signature(new ObjectKey(imagePath + String.valueOf(file.lastModified())));

        // Both option sets are applied in order and Glide merges them, so the placeholder and
        // error from options and the circle crop and signature from options1 all take effect.
        Glide
                .with(mActivityReference.get())
                .load(imagePath)
                .apply(options)
                .apply(options1)
                .listener(requestListener)
                .into(targetView)
        ;
    }

    /**
     * 加载图片并通过监听返回Bitmap
     *
     * @param imagePath
     * @param targetView
     * @param reftesListener
     */
    public void loadAlarm(String imagePath, T targetView, final loadBitmapListner<T> reftesListener) {

        // Loads into a SimpleTarget that is not tied to targetView, so nothing is displayed here;
        // targetView is only passed back to the listener with the decoded Bitmap, and no error
        // callback is made.
        Glide
                .with(mActivityReference.get())
                .asBitmap()
                .load(imagePath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (reftesListener != null) {
                            reftesListener.onComplete(imagePath, targetView, resource);
                        }
                    }
                });


    }

    /**
     * 加载底部圆角的图片
     *
     * @param error
     * @param imagePath
     * @param targetView
     * @param reftesListener
     */
    public void loadAlarmRecoder(String imagePath, T targetView, int error, final loadBitmapListner<T> reftesListener) {

        // Typed as RequestListener<Object> so it can pass through the raw RequestListener
        // parameter of the transforming loadUri; toBitmap turns the arriving resource, Bitmap or
        // Drawable, into a Bitmap.
        RequestListener<Object> requestListener = new RequestListener<Object>() {

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target,
                                           DataSource dataSource, boolean isFirstResource) {

                if (reftesListener != null) {
                    // Exceptions from the caller's callback or the conversion are logged instead
                    // of propagating into Glide; model.toString() yields imagePath because the
                    // model is that String.
                    try {
                        // The bitmap passed on is the decoded resource.
                        reftesListener.onComplete(model.toString(), targetView, toBitmap(resource));
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target,
                                        boolean isFirstResource) {
                // Reports the failure to the caller but still returns false, so Glide shows the
                // alarm_default error image.
                if (reftesListener != null) {
                    try {
                        reftesListener.onError(model.toString(), targetView);
                    } catch (Exception ee) {
                        BaseApplication.getLogger().e(ee);
                    }
                }
                return false;
            }
        };
        // The error argument becomes the corner radius, with margin 0 and only the bottom corners
        // rounded; for example, error 12 rounds the two bottom corners with a 12-pixel radius.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(error, 0, RoundedCornersTransformation.CornerType.BOTTOM);
        loadUri(R.drawable.alarm_default, R.drawable.alarm_default, imagePath, targetView, roundedCornersTransformation, requestListener);
    }

    /**
     * 加载系统消息截屏,并返回图片Bitmap
     *
     * @param path
     * @param targetView
     * @param reftesListener
     */

    public void loadSystemMessage(String path, T targetView, final loadBitmapListner<T> reftesListener) {

        // Only the Bitmap reaches the caller; targetView is not loaded here and no error callback
        // is made.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (reftesListener != null) {
                    reftesListener.onComplete(path, targetView, resource);
                }
            }
        };
        // Skipping the memory cache makes repeated calls for the same path decode again instead of
        // returning a bitmap held in memory; the disk cache setting is left as is.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);
        Glide
                .with(mActivityReference.get())
                .asBitmap()
                .load(path).apply(options)
                .into(simpleTarget);
    }


    /**
     * 直接通过路径加载图片
     *
     * @param imagePath
     * @param targetView
     * @param reftesListener
     */
    public void loadFromPath(String imagePath, T targetView, final loadBitmapListner<T> reftesListener) {

        // The casts to String hold because imagePath is a String model. onComplete receives the
        // decoded drawable as a bitmap.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {

                if (reftesListener != null) {
                    reftesListener.onComplete((String) model, targetView, toBitmap(resource));
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                if (reftesListener != null) {
                    reftesListener.onError((String) model, targetView);
                }
                return false;
            }
        };

        // Glide shows the drawable in targetView because the listener returns false, and the
        // listener also hands the caller a Bitmap made from that drawable.
        Glide
                .with(mActivityReference.get())
                .load(imagePath)
                .listener(requestListener)
                .into(targetView)
        ;

    }


    /**
     * 加载图库，截屏中的图片和视频
     *
     * @param path
     * @param targetView
     */
    public void loadScreenShot(String path, T targetView) {
        // The same image serves as both placeholder and error, so the view shows
        // default_system_msg_img while loading and after a failure.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_system_msg_img).error(R.drawable.default_system_msg_img);
        Glide
                .with(mActivityReference.get())
                .load(path)
                .apply(options)
                .into(targetView)
        ;
    }

    /**
     * 加载图库，截屏中的图片和视频
     *
     * @param path
     * @param targetView
     */
    public void loadVideo(String path, T targetView) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_system_msg_img).error(R.drawable.default_system_msg_img);
        // asBitmap with a file Uri makes Glide decode one still image from the local file, a frame
        // in the case of a video; path must be a filesystem path, not a URL.
        Glide
                .with(mActivityReference.get())
                .asBitmap()
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(targetView)
        ;
    }


    public void loadHeader(String path, T targetView) {

        File file = new File(path);
        // A signature of path plus lastModified refreshes the cached header when the file is
        // rewritten, while an unchanged file keeps hitting the cache.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.header_icon).error(R.drawable.header_icon).signature(new ObjectKey(path + String.valueOf(file.lastModified())));
        Glide
                .with(mActivityReference.get())
                .load(path)
                .apply(options)
                .into(targetView)
        ;
    }

    public void loadWeixinHeader(String uri, T targetView) {
        // The listener sets the drawable itself as well; on failure it prints the exception and
        // returns false so the wx_user_default_img error image appears.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                targetView.setImageDrawable(resource);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                e.printStackTrace();
                return false;
            }
        };

        // Null arguments are rejected before any Glide call, with a NullPointerException carrying
        // this message.
        if (uri == null || targetView == null) {
            throw new NullPointerException("loadWeixinHeader's parems uri or targetView is not be null");
        }
        loadUri(R.drawable.wx_user_default_img, R.drawable.wx_user_default_img, uri, targetView, requestListener);
    }

    public void loadHeadResouce(int imgUrlId, T targetView) {
        // Only a placeholder is set, no error image.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.header_icon);
        Glide
                .with(mActivityReference.get())
                .load(imgUrlId)
                .apply(options)
                .into(targetView)
        ;
    }

    public void loadResouce(int imgUrlId, T targetView) {
        Glide
                .with(mActivityReference.get())
                .load(imgUrlId)
                .into(targetView)
        ;
    }

    public void loadBitmap(Bitmap bitmap, T targetView) {
        targetView.setImageBitmap(bitmap);
    }

    public void loadCancel(Context context, T imageView) {
        // Uses the passed context rather than the stored one; clear cancels any pending request
        // for the view and releases its resources.
        Glide
                .with(context)
                .clear(imageView);
    }

    /**
     * Plain load with placeholder and error drawables and the given listener; loadWeixinHeader
     * uses it.
     */
    private void loadUri(int placeholder, int error, String imagePath, T view, final RequestListener<Drawable> requestListener) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        Glide
                .with(mActivityReference.get())
                .load(imagePath)
                .apply(options)
                .listener(requestListener)
                .into(view);
    }

    /**
     * The raw RequestListener parameter accepts the RequestListener<Object> from loadAlarmRecoder,
     * and the transformation and error drawable are set through bitmapTransform.
     */
    private void loadUri(int placeholder, int error, String imagePath, T view, Transformation to, final RequestListener requestListener) {
        RequestOptions options = new RequestOptions().placeholder(placeholder);
        RequestOptions options1 = RequestOptions.bitmapTransform(to).error(error);
        Glide
                .with(mActivityReference.get())
                .load(imagePath)
                .apply(options1)
                .listener(requestListener)
                .into(view);
    }

    /**
     * Returns a Bitmap unchanged, converts a Drawable with SmartHomeUtils.drawableToBitmap and
     * gives null for any other type, so onComplete can receive null.
     */
    private static Bitmap toBitmap(Object resource) {
        if (resource instanceof Bitmap) {
            return (Bitmap) resource;
        }
        return resource instanceof Drawable ? SmartHomeUtils.drawableToBitmap((Drawable) resource) : null;
    }

    /**
     * onComplete receives the decoded image as a bitmap.
     */
    public interface loadBitmapListner<T extends ImageView> {
        /**
         * Called after a successful load with the path or model string, the view passed in and the
         * image as a Bitmap, which may be null when toBitmap cannot convert it.
         */
        public void onComplete(String url, T taregtView, Bitmap bitmap);

        /**
         * Called on a failed load, by loadAlarmRecoder and loadFromPath only.
         */
        public void onError(String url, T target);

    }
}
