/*
 * Keeps an in-memory map from string keys to drawables, held through soft references so the
 * garbage collector may reclaim them under memory pressure; one lazily created instance is reached
 * through getInstance.
 */
package com.calrezo.baselibrary.utils;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * drawable缓存
 */
public class DrawableIconUtils {
    private static DrawableIconUtils instance = null;
    private HashMap<String, SoftReference<Drawable>> imageCache = null;



    private  DrawableIconUtils(){
        imageCache = new HashMap<String, SoftReference<Drawable>>();
    }

    public static  DrawableIconUtils getInstance(){
        if (instance == null) {
            instance = new DrawableIconUtils();
        }
        return instance;
    }

    public   void  clear(){
        imageCache.clear();
    }

    /**
     * Returns null for a null or unknown key, and also when the soft reference has been cleared,
     * so callers must be ready to reload even after a put.
     */
    public   Drawable getDrawableIcon(String keyInfo){
        if (keyInfo == null)
            return null;
        if( imageCache.containsKey(keyInfo)){
            SoftReference<Drawable> softReference = imageCache
                    .get(keyInfo);
            if(softReference == null)
                return  null;
            return softReference.get();
        }
        return  null;
    }


    /**
     * Null keys are ignored; an existing key is replaced with a fresh reference.
     */
    public  void putDrawableIcon(String keyInfo,Drawable drawable) {
        if (keyInfo == null)
            return;
        imageCache.put( keyInfo , new SoftReference<Drawable>(drawable));
    }


    public  void removeDrawableIcon(String keyInfo) {
        if (keyInfo == null)
            return;
         imageCache.remove(keyInfo);
        return ;
    }
}
