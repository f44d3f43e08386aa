/*
 * Builds the parameter map for a speech recognizer from SharedPreferences. The constructor
 * registers which preference keys hold string, integer and boolean values, and it picks a writable
 * sample directory. fetch then reads those keys through parseParamArr. It also adds the tip sound
 * resources and the outfile path when the matching switches are set. The key lists are static, so
 * every instance shares them.
 */
package com.calrezo.baselibrary.voice.recognization;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 将UI中的所有参数封装到map中。
 */
public class CommonRecogParams {
    private static final String TAG = CommonRecogParams.class.getSimpleName();

    /**
     * These lists are static and each constructor call appends to them, so a second instance adds
     * the same keys again. Reading a key twice only rewrites the same map entry.
     */
    protected static ArrayList<String> stringParams = new ArrayList<String>();

    protected static ArrayList<String> intParams = new ArrayList<String>();

    protected static ArrayList<String> boolParams = new ArrayList<String>();

    protected String samplePath;

    public CommonRecogParams(Activity activity) {

        String[] stringParamArr = {
                // VAD策略,vad-模式,vad-内部,vad-自定义
                "vad",
                // 开放API想从文件进行识别，先要写入文件，参数值为文件绝对路径。
                "infile", };
        for (String s : stringParamArr) {
            stringParams.add(s);
        }

        String[] intParamArr = {
                // VAD 的结尾参数，静音多长后结束识别
                "vad.endpoint-timeout", };
        Collections.addAll(intParams, intParamArr);

        String[] boolParamArr = {
                // 录音音频文件,如果需要喂数据，则修改为true
                "accept-audio-data",
                // 录音音量数据输出
                "accept-audio-volume", };
        Collections.addAll(boolParams, boolParamArr);

        initSamplePath(activity);
    }

    /**
     * Keys absent from the preferences are skipped, so no entry is put for them and the map
     * carries only values the user actually stored.
     */
    private void parseParamArr(SharedPreferences preferences, Map<String, Object> m) {
        // String
        for (String key : stringParams) {
            if (preferences.contains(key)) {
                // Drops everything from the first comma on, so a stored value of 800, note becomes
                // 800; values that end up empty are not put in the map.
                String val = preferences.getString(key, "").replaceAll(",.*", "").trim();
                if (val != null && !"".equals(val)) {
                    m.put(key, val);
                }
            }
        }

        // integer
        for (String key : intParams) {
            if (preferences.contains(key)) {
                String val = preferences.getString(key, "").replaceAll(",.*", "").trim();
                if (val != null && !"".equals(val)) {
                    // Integer.parseInt throws NumberFormatException if the trimmed text is not a
                    // whole number, for example 800ms.
                    m.put(key, Integer.parseInt(val));
                }
            }
        }

        // boolean
        for (String key : boolParams) {
            if (preferences.contains(key)) {
                boolean b = preferences.getBoolean(key, false); // 都为false
                m.put(key, b);
            }
        }
    }

    /**
     * 处理SharedPreferences里的参数， 可直接传入SDK。
     */
    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = new HashMap<String, Object>();

        parseParamArr(sp, map);

        // 提示音
        boolean tipsSound = sp.getBoolean("_tips_sound", false); // 都为false
        // When the switch is on, the five sound keys map to raw resource ids of the bundled tip
        // sounds.
        if (tipsSound) {
            map.put("sound_start", R.raw.bdspeech_recognition_start);
            map.put("sound_end", R.raw.bdspeech_speech_end);
            map.put("sound_success", R.raw.bdspeech_recognition_success);
            map.put("sound_error", R.raw.bdspeech_recognition_error);
            map.put("sound_cancel", R.raw.bdspeech_recognition_cancel);
        }
        // 保存到文件
        boolean outfile = sp.getBoolean("_outfile", false);
        if (outfile) {
            // Uses the samplePath chosen by initSamplePath during construction.
            map.put("outfile", samplePath + "/outfile.pcm");
            BaseApplication.getLogger().i(TAG, "语音录音文件将保存在："+samplePath + "/outfile.pcm");
        }
        return map;
    }

    /**
     * 样例log等写入的基础目录。
     */
    protected void initSamplePath(Activity activity) {
        String sampleDir = "baiduASR";
        // The first choice is a baiduASR folder at the root of shared external storage.
        samplePath = Environment.getExternalStorageDirectory().toString() + "/" + sampleDir;
        if (!FileUtil.makeDir(samplePath)) {
            try{
                // The fallback is the app-specific external files directory. If that lookup
                // returns null or the folder cannot be made, the exception is caught and
                // samplePath keeps the last value assigned.
                samplePath = activity.getApplication().getExternalFilesDir(sampleDir).getAbsolutePath();
                if (!FileUtil.makeDir(samplePath)) {
                    throw new RuntimeException("创建临时目录失败 :" + samplePath);
                }
            }catch (Exception e){

            }

        }
    }
}
