/*
 * Builds and sends requests to one remote IR code server through OkGo, with one method per server
 * operation. Each method posts a multipart form to the same host and names the operation with a
 * function_id field. The raw reply goes to the caller's Callback without being read here. Values
 * that some requests need, such as pa_key and the project and customer codes, live in static
 * fields shared by every caller. All requests are tagged with the instance that sends them.
 */
package com.calrezo.baselibrary.http;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class RemotebleHttpManage {
    // The IR code server; its address comes from the setting, as every server's does.
    private static String host=System.getProperty("calrezo.remoteble.url", "https://212.remoteble.com")+"/c1/call.php";
    /**
     * getInstance creates this on its first call. The class keeps its implicit public constructor,
     * so other code can still make separate instances, and each of those tags its requests with
     * itself.
     */
    private static RemotebleHttpManage instance;
    /**
     * This value is only stored and returned through setTimer and getTimer, and no request in this
     * class reads it.
     */
    public static long timer;
    /**
     * These are static and shared by every caller. Of the three, only pa_key is ever sent, by
     * onUserRegister. user_email and user_pwd are only held here, and the methods' parameters of
     * the same names shadow them.
     */
    public static String pa_key="", user_email="", user_pwd="YOUR_USER_PWD";
    /**
     * onUserRegister sends both codes with every registration, and nothing in this class reassigns
     * them.
     */
    public static String  project_code="YOUR_PROJECT_CODE",customer_code="YOUR_CUSTOMER_CODE";

    /**
     * Every call after the first returns the same object, so requests from all callers of this
     * method share one OkGo tag and can be cancelled together by that tag.
     */
    public static RemotebleHttpManage getInstance() {
        if (instance == null) {
            instance = new RemotebleHttpManage();
        }
        return instance;
    }

    public static long getTimer(){
        return timer;
    }
    public static void setTimer(long time){
        RemotebleHttpManage.timer = time;
    }
    public static String getPa_key(){
        return pa_key;
    }
    public static void setPa_key(String pa_key){
        RemotebleHttpManage.pa_key = pa_key;
    }
    public static String getUser_email(){
        return user_email;
    }
    public static void setUser_email(String useremail){
        RemotebleHttpManage.user_email = useremail;
    }
    public static String getUser_pwd(){
        return user_pwd;
    }
    public static void setUser_pwd(String userpwd){
        RemotebleHttpManage.user_pwd = userpwd;
    }

    /**
     * The address sent is the argument, not the stored user_email field, which the parameter
     * shadows.
     */
    public void onResetPassword(String user_email,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("user_email",user_email)
                .params("function_id","904")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Only the new password, the auth_code and the function_id go into the form, and no account
     * field is attached here.
     */
    public void onDoResetPassword(String new_pwd,String auth_code,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("User_new_pwd",new_pwd)
                .params("auth_code",auth_code)
                .params("function_id","908")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Only the function_id is attached, and none of the stored credential fields are added to this
     * form.
     */
    public void onLogin(Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("function_id","1")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Caller values are mixed with the static project_code, customer_code and pa_key. setPa_key
     * must run before this call if the registration should carry a particular key; otherwise the
     * field's initial value is sent.
     */
    public void onUserRegister(String user_email,String user_pwd,String user_region,String user_hwid,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("user_email", user_email)
                .params("user_pwd", user_pwd)
                .params("user_region", user_region)
                .params("user_hwid", user_hwid)
                .params("project_code", project_code)
                .params("customer_code", customer_code)
                .params("pa_key", pa_key)
                .params("function_id", "900")
                .isMultipart(true)
                .execute(callback);
    }

    public void getSupportedDevice(String region,Callback callback){
            OkGo.<String>post(host)
                    .tag(this)
                    .params("region",region)
                    .params("function_id","2")
                    .isMultipart(true)
                    .execute(callback);
    }

    /**
     * Nothing here writes the reply into timer, and the Callback receives it unparsed.
     */
    public void getServerTimer(Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("function_id","907")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * The form carries only the function_id. The reply is not passed to setPa_key here, so storing
     * the key is left to whoever handles the Callback.
     */
    public void getPAKeyByUser(Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("function_id","909")
                .isMultipart(true)
                .execute(callback);
    }

    public void getSupportedMajor(String region,String deviceId,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("deviceId",deviceId)
                .params("region",region)
                .params("function_id","4")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Unlike most methods here, this one builds a map so that each argument
     * SmartHomeUtils.isEmptyString reports as empty is left off the form entirely. The server then
     * sees no such field at all rather than a blank one. HashMap order does not matter because
     * every form field is named.
     */
    public void getSupportedBrand(String region,String deviceId,String subRegion,String brandx1,String brandx2,Callback callback){
        Map<String,String> map=new HashMap<>();
        if(!SmartHomeUtils.isEmptyString(brandx1)){
            map.put("brandx1",brandx1);
        }
        if(!SmartHomeUtils.isEmptyString(brandx2)){
            map.put("brandx2",brandx2);
        }
        if(!SmartHomeUtils.isEmptyString(subRegion)){
            map.put("subRegion",subRegion);
        }
        if(!SmartHomeUtils.isEmptyString(deviceId)){
            map.put("deviceId",deviceId);
        }
        if(!SmartHomeUtils.isEmptyString(region)){
            map.put("region",region);
        }
        // This is put after the optional fields and is the one field sent whatever the arguments
        // are.
        map.put("function_id","3");
        OkGo.<String>post(host)
                .tag(this)
                .params(map)
                .isMultipart(true)
                .execute(callback);
    }

    public void getMasterKey(String deviceId,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("deviceId",deviceId)
                .params("function_id","8")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * All three arguments are sent as given, with no emptiness check.
     */
    public void getSupportedKey(String region,String deviceId,String codeNum,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("deviceId",deviceId)
                .params("region",region)
                .params("codeNum",codeNum)
                .params("function_id","7")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * This method sends the same fields as getCodeListBandFull, and only the function_id differs.
     */
    public void getCodeListBandQuick(String deviceId,String region,String brandId,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("deviceId",deviceId)
                .params("region",region)
                .params("brandId",brandId)
                .params("function_id","6")
                .isMultipart(true)
                .execute(callback);
    }
    /**
     * The field set is identical to getCodeListBandQuick apart from the function_id.
     */
    public void getCodeListBandFull(String deviceId,String region,String brandId,Callback callback){
       OkGo.<String>post(host)
                    .tag(this)
                    .params("deviceId",deviceId)
                    .params("region",region)
                    .params("brandId",brandId)
                    .params("function_id","5")
                    .isMultipart(true)
                    .execute(callback);
    }

    /**
     * All nine arguments are forwarded unfiltered, even empty ones, unlike getSupportedBrand,
     * which drops them. limit and start travel as strings, so the caller formats any numbers.
     */
    public void getCodeListBrandModel(String region,String deviceId,String brandId,String devModelNum,String remoteModelNum,String brandx1,String brandx2,String limit,
                                      String start,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("region",region)
                .params("deviceId",deviceId)
                .params("brandId",brandId)
                .params("devModelNum",devModelNum)
                .params("remoteModelNum",remoteModelNum)
                .params("brandx1",brandx1)
                .params("brandx2",brandx2)
                .params("limit",limit)
                .params("start",start)
                .params("function_id","11")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * region, deviceId and brandId are sent as given.
     */
    public void getModelNum(String region,String deviceId,String brandId,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("region",region)
                .params("deviceId",deviceId)
                .params("brandId",brandId)
                .params("function_id","14")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * This sends the same fields as getModelNum plus codeNum, under its own function_id.
     */
    public void getModelNumByCodeNum(String region,String deviceId,String brandId,String codeNum,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("region",region)
                .params("deviceId",deviceId)
                .params("brandId",brandId)
                .params("codeNum",codeNum)
                .params("function_id","15")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Both arguments are sent without an emptiness check.
     */
    public void getSubRegion(String region,String deviceId,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("region",region)
                .params("deviceId",deviceId)
                .params("function_id","13")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * id_type and id_value are passed through unchanged, so their meaning is settled by the
     * server.
     */
    public void getBrandId(String id_type,String id_value,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("id_type",id_type)
                .params("id_value",id_value)
                .params("function_id","12")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * The four values s0 to s3 are sent as separate fields in the order given, alongside region,
     * deviceId, brandId and keyId.
     */
    public void getCodeListSignature(String region,String deviceId,String brandId,String keyId,String s0,String s1,String s2,String s3,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("region",region)
                .params("deviceId",deviceId)
                .params("brandId",brandId)
                .params("keyId",keyId)
                .params("s0",s0)
                .params("s1",s1)
                .params("s2",s2)
                .params("s3",s3)
                .params("function_id","10")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * The form carries only the function_id.
     */
    public void getDbVersion(Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("function_id","9")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * region, deviceId and codeNum are sent as given, with no filtering.
     */
    public void getIrDataCode(String region,String deviceId,String codeNum,Callback callback){
        OkGo.<String>post(host)
                .tag(this)
                .params("region",region)
                .params("deviceId",deviceId)
                .params("codeNum",codeNum)
                .params("function_id","502")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Like getSupportedBrand, this keeps only the arguments that SmartHomeUtils.isEmptyString does
     * not report as empty. Each of stPower, stMode, stTemp, stFan and stSwing is therefore
     * optional on the wire, and the function_id is always added.
     */
    public void getIrDataKey(String region,String deviceId,String codeNum,String keyId,String stPower,String stMode,String stTemp,String stFan,String stSwing,Callback callback){
        Map<String,String> map=new HashMap<>();
        if(!SmartHomeUtils.isEmptyString(region)){
            map.put("region",region);
        }
        if(!SmartHomeUtils.isEmptyString(deviceId)){
            map.put("deviceId",deviceId);
        }
        if(!SmartHomeUtils.isEmptyString(codeNum)){
            map.put("codeNum",codeNum);
        }
        if(!SmartHomeUtils.isEmptyString(keyId)){
            map.put("keyId",keyId);
        }
        if(!SmartHomeUtils.isEmptyString(stPower)){
            map.put("stPower",stPower);
        }
        if(!SmartHomeUtils.isEmptyString(stMode)){
            map.put("stMode",stMode);
        }
        if(!SmartHomeUtils.isEmptyString(stTemp)){
            map.put("stTemp",stTemp);
        }
        if(!SmartHomeUtils.isEmptyString(stSwing)){
            map.put("stSwing",stSwing);
        }
        if(!SmartHomeUtils.isEmptyString(stFan)){
            map.put("stFan",stFan);
        }
        map.put("function_id","501");
        // The complete form is logged as JSON before sending, so the log shows exactly which
        // optional fields survived the filter.
        BaseApplication.getLogger().d(Convert.toJson(map));
        OkGo.<String>post(host)
                .tag(this)
                .params(map)
                .isMultipart(true)
                .execute(callback);
    }
}
