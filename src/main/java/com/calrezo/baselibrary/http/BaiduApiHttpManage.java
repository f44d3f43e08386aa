/*
 * Posts a text to the translation endpoint with a signed parameter set and returns the raw OkHttp
 * response. getFanyi builds a random salt and signs the app id, text, salt and key with MD5. It
 * then sends everything as form parameters through OkGo's blocking execute(), so it must not run
 * on the main thread.
 */
package com.calrezo.baselibrary.http;

import com.calrezo.datacom.aes.MD5;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName BaiduApiHttpManage
 * @Description 百度api的网络使用类
 */

public class BaiduApiHttpManage {

    // The translate server; its address comes from the setting, as every server's does.
    private static String host = System.getProperty("calrezo.baidu.url", "https://fanyi-api.baidu.com") + "/api/trans/vip/translate";

    private static BaiduApiHttpManage instance;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static BaiduApiHttpManage getInstance(){

        if (instance == null){
            instance = new BaiduApiHttpManage();
        }

        return instance;
    }

    /**
     * 获取百度翻译的内容
     * @param str
     * @return
     */
    public Response getFanyi(String str){



        // Math.random() lies in [0, 1), so the salt runs from 100000 to 999999; for example, 0.5
        // gives 5.5 * 100000 = 550000.
        int salt = (int) ((Math.random()*9+1)*100000);
        try {
            str = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Joins the app id, text, salt and key in this order; the same str and salt values are
        // sent below as q and salt.
        String signTxt = "YOUR_BAIDU_APP_ID"+str+salt+"YOUR_BAIDU_SECRET_KEY";

        String sign = MD5.GetMD5Code(signTxt,true);

        Map<String,String> params = new HashMap<>();
        params.put("q",str);
        params.put("from","auto");
        // The source language is left to detection and the output is English.
        params.put("to","en");
        params.put("appid","YOUR_BAIDU_APP_ID");
        params.put("salt",""+salt);
        params.put("sign",sign);

        // Stays null when the request throws IOException, so callers get null rather than an
        // exception and must check for it.
        Response response = null;
        try {


            // tag(this) marks the request with this singleton.
            response = ((PostRequest) ((PostRequest) OkGo.post(host).tag(this)).params(params)).execute();

        } catch (IOException e) {
            e.printStackTrace();
        }


        return response;
    }





}
