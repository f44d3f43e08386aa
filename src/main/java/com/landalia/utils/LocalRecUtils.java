/*
 * Finds local screenshot images and recorded MP4 videos, orders them newest first, parses a date
 * out of their file names, and writes a JPEG first-frame image beside a video. getLocalRecFile
 * walks the video directory recursively, while getLocalImageList reads only the top level of the
 * screenshot directory; both pass their files to fileReverse, which sorts by last-modified time,
 * newest first. The image path always comes from getVideoFileFirstFrameImg, so the background
 * writer in GetFirstFrameThread and delVideoFileFirstFrameImg work on the same file.
 */
package com.landalia.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.landalia.entity.LocalRec;
import com.landalia.global.AppConfig;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalRecUtils
{
    public static final String TAG = "LocalRecUtils";

    /*
   * 删除文件
   */
    public static void delVideoFileFirstFrameImg(File file)
    {
        // The image path is derived from the video path by swapping the extension; a null file
        // gives an empty path and so a File that does not exist.
        File ImgFile = new File(getVideoFileFirstFrameImg(file));
        if (ImgFile.exists())
            ImgFile.delete();

    }

    /*
    *文件反转
     */
    public static void fileReverse(List<File> fileList)
    {
        // The list is copied to an array so it can be sorted with Arrays.sort and then written
        // back into the caller's list in place.
        File[] fs = fileList.toArray(new File[fileList.size()]);
        File[] effectiveFiles = fs;
        if (fs != null)
        {
            if (effectiveFiles.length > 0)
            {
                Arrays.sort(effectiveFiles, new Comparator<File>()
                {
                    @Override
                    public int compare(File lhs, File rhs)
                    {
                        // A positive difference means lhs is newer, and it is placed first, so the
                        // result runs from newest to oldest; equal times keep their relative order
                        // because Arrays.sort on objects is stable.
                        long r = lhs.lastModified() - rhs.lastModified();
                        if (r > 0)
                        {
                            return -1;
                        }
                        else if(r ==0)
                        {
                            return 0;
                        }
                        return 1;
                    }

                    @Override
                    public boolean equals(Object object) { return true; }
                });
                // Clearing and refilling keeps the caller's list object, so callers see the sorted
                // order without a return value.
                fileList.clear();
                Collections.addAll(fileList, effectiveFiles);
            }
        }

    }

    /**
     * Same newest-first ordering as the List overload, but sorts the given array in place; null or
     * empty arrays are left alone.
     */
    public static void fileReverse( File[] effectiveFiles)
    {
        if (effectiveFiles != null)
        {
            if (effectiveFiles.length > 0)
            {
                Arrays.sort(effectiveFiles, new Comparator<File>()
                {
                    @Override
                    public int compare(File lhs, File rhs)
                    {
                        long r = lhs.lastModified() - rhs.lastModified();
                        if (r > 0)
                        {
                            return -1;
                        }
                        else if(r ==0)
                        {
                            return 0;
                        }
                        return 1;
                    }

                    @Override
                    public boolean equals(Object object) { return true; }
                });

            }
        }

    }

    /**
     * 遍历文件
     * @param path
     * @param mp4Files
     */
    private static void getAllMP4Files(String path, List<File> mp4Files)
    {
        File file = new File(path);

        if (file.exists())
        {
            File[] tempList = null;
            try
            {
                // listFiles returns null on an I/O error or if the path is not a directory; that
                // case and any exception are treated as an empty directory.
                tempList = file.listFiles();
            }
            catch (Exception e)
            {
            }
            if (tempList == null)
            {
                tempList = new File[0];
            }
            for (File mFile : tempList)
            {
                if (mFile.isDirectory())
                {
                    // Recursion visits every subdirectory, so files at any depth are added to the
                    // same accumulating list.
                    getAllMP4Files(mFile.getAbsolutePath(), mp4Files);
                }
                else
                {
                    // The match is case sensitive: only ".mp4" and ".MP4" pass, so a name ending
                    // in ".Mp4" is skipped.
                    if ((mFile.getName().endsWith(".mp4")) ||(mFile.getName().endsWith(".MP4")))
                    {
                        mp4Files.add(mFile);
                    }
                }
            }
        }
    }

    /**
     * 对于截图和本地视频文件的文件名解析
     * @param file
     * @param type
     * @return
     */
    public static LocalRec getInfo(File file, int type)
    {
        String fileName = file.getName();
        String[] result = null;
        LocalRec localRec = null;
        // Names are split on underscore, hyphen, dot, space or hash. For example "a_b_c_d_e.jpg"
        // yields [a, b, c, d, e, jpg], six parts.
        result = fileName.split("_|-|\\.| |#");
        if (type == LocalRec.Type.TypeImage)
        {
            localRec = new LocalRec();
            localRec.localName=fileName;
            // With more than four parts, parts 1 to 3 form the date, so the example above gives
            // "b-c-d"; shorter names get the fixed default date.
            if (result.length<=4){
                localRec.recDate="1970-01-01";
            }else {
                localRec.recDate = result[1] + "-" + result[2] + "-" + result[3];
            }
            localRec.setLastModify(file.lastModified());
            localRec.file = file;
            localRec.type = LocalRec.Type.TypeImage;
        }
        if (type == LocalRec.Type.TypeVideo)
        {
            localRec = new LocalRec();
            localRec.localName=fileName;
            // Video names need more than nine parts, and the date comes from parts 6 to 8.
            if (result.length<=9){
                localRec.recDate="1970-01-01";
            }else {
                localRec.recDate = result[6] + "-" + result[7] + "-" + result[8];
            }

            localRec.setLastModify(file.lastModified());
            localRec.file = file;
            localRec.type = LocalRec.Type.TypeVideo;
        }
        // Null when type matches neither the image nor the video constant.
        return localRec;
    }


    public static List<File> getLocalImageList()
    {
        File[] effectiveFiles = new File[0];
        File temp;
        List<File> mList = new ArrayList<>();
        String strRec = AppConfig.Relese.SCREENSHORT;
        temp = new File(strRec);
        if (temp.exists())
        {
            FileFilter filters = new FileFilter()
            {

                @Override
                public boolean accept(File f)
                {
                    // Only lowercase ".jpg" names are kept, and subdirectories are not searched.
                    return f.getName().endsWith(".jpg");
                }
            };
            try
            {
                effectiveFiles = temp.listFiles(filters);
                // Sorting inside the try means a failing listFiles call leaves the result null,
                // which the check below turns into an empty list.
                fileReverse(effectiveFiles);
            }
            catch (Exception e)
            {
            }
            if (effectiveFiles == null)
            {
                effectiveFiles = new File[0];
            }
            mList = new ArrayList<>();
            Collections.addAll(mList, effectiveFiles);
        }
        return mList;
    }

    /**
     * 获取本地录制文件列表
     *
     * @return
     */
    public static List<File> getLocalRecFile()
    {
        List<File> list = new ArrayList<File>();
        getAllMP4Files(AppConfig.Relese.LOCALVIDEO_PATH, list);
        fileReverse(list);
        return list;
    }

    public static  String  getVideoFileFirstFrameImg(File file){
        // Returns an empty string for a null file or an empty path and logs the case.
        if(file!=null &&  !TextUtils.isEmpty(file.getPath())){
            // Only a trailing "MP4"/"mp4" extension is replaced. Example:
            // "/mp4/a.mp4" becomes "/mp4/a.jpg".
            String path = getVideoFileFirstFrameImg(file.getPath());
            return  path;
        }else{
            Log.d("LocalRecUtils","file!=null&& !TextUtils.isEmpty(file.getPath()");
        }

        return "";

    }

    public static void persistLocalVideoFirstFrame(String path){
        // The thumbnail is made and written off the caller's thread; the method returns at once,
        // so the image may not exist yet when it returns.
        Thread getFirstFrameThread =new  GetFirstFrameThread(path);
        getFirstFrameThread.setPriority(Thread.MAX_PRIORITY);   //将线程优先级设置为最高
        getFirstFrameThread.start();
    }

    public static String getVideoFileFirstFrameImg(String path){
        if(TextUtils.isEmpty(path)){
            return "";
        }else{
            // The pattern is anchored at the end, so a path not ending in "MP4" or "mp4" is
            // returned unchanged.
            path =path.replaceAll("(MP4|mp4)$","jpg");
            return  path;
        }

    }




    /**
     * Holds the video path, builds a mini-size thumbnail from it, and writes the encoded bytes to
     * the matching ".jpg" path, replacing any file already there.
     */
    static class GetFirstFrameThread extends  Thread{
        String pathname;

        public GetFirstFrameThread(String pathname){
            this.pathname=pathname;
        }

        @Override
        public void run() {
            String  firstFrameFilePathStr= LocalRecUtils.getVideoFileFirstFrameImg(this.pathname);
            //生成首帧
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(this.pathname, MediaStore.Video.Thumbnails.MINI_KIND);
            // When no thumbnail can be made, nothing is written and no error is raised.
            if(bitmap!=null){
                byte[] pic = Utils.bmpToByteArray(bitmap, true);
                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(firstFrameFilePathStr);//生成pic图片来存储二进制流
                    fos1.write(pic);
                    fos1.flush();//确认全部写入
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The stream is closed in finally so the file handle is released even when
                        // the write fails.
                        if (fos1 != null)
                            fos1.close();//关掉输出流
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }


}
