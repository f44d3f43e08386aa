/*
 * Declares, as Retrofit methods, the HTTP calls for login and registration, verification codes,
 * passwords, push tokens, feedback, devices, device groups, app upgrades and file transfer.
 * Retrofit builds the implementation at runtime, and each method returns an RxJava Observable
 * whose request is sent when it is subscribed. Form endpoints post their @Field arguments as a
 * URL-encoded body. The two multipart uploads send one file part plus an ftag query parameter.
 * Replies arrive as a raw Gson JsonObject that callers read by key, or mapped onto DHBaseResult,
 * while the three @Url downloads fetch any absolute address as a raw ResponseBody.
 */
package com.callavex.http.service;

import com.callavex.http.DHBaseResult;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DHService {

    /**
     * 下载文件
     *
     * @param fileUrl
     * @return
     */
    @GET
    Observable<ResponseBody> downFile(@Url String fileUrl);

    /**
     * 下载app升级文件
     *
     * @param fileUrl
     * @return
     */
    @GET
    Observable<ResponseBody> downAppUpdateFile(@Url String fileUrl);

    /**
     * 播放器——下载语音文件
     *
     * @param voicePath
     * @return
     */
    @GET
    Observable<ResponseBody> downloadVoiceFile(@Url String voicePath);

    /**
     * 上传语音文件
     *
     * @param ftag
     * @param file
     * @return
     */
    @Multipart
    @POST("/comm/voice/upload")
    Observable<JsonObject> uploadVoiceFile(@Query("ftag") String ftag,
                                           @Part MultipartBody.Part file);

    /**
     * 登录
     *
     * @return
     * @code /user/login
     */
    @FormUrlEncoded
    @POST("/user/login")
    Observable<JsonObject> login(@Field("faccount") String faccount,
                                 @Field("fpwd") String fpwd,
                                 @Field("ftoken") String ftoken);

    /**
     * 用户登出
     *
     * @return
     * @code /user/logout
     */
    @FormUrlEncoded
    @POST("/user/logout")
    Observable<DHBaseResult> logout(@Field("ipaddr") String ipaddr);


    /**
     * 第三方登录
     *
     * @return
     * @code /user/thridLogin
     */
    @FormUrlEncoded
    @POST("/user/thridLogin")
    Observable<JsonObject> thirdLogin(@Field("fthridtype") String fthridtype,
                                      @Field("fcode") String fcode);

    /**
     * 用户信息查询
     *
     * @return
     * @code /user/info
     */
    @Deprecated
    @POST("/user/info")
    Observable<JsonObject> queryUserInfo();


    /**
     * 用户信息查询
     *
     * @return
     */
    @POST("/v2/user/info")
    Observable<JsonObject> queryUserInfos();

    /**
     * 用户信息修改
     *
     * @return
     * @code /user/update
     */
    @FormUrlEncoded
    @POST("/user/update")
    Observable<DHBaseResult> updateUserInfo(@Field("fnick") String fnick,
                                            @Field("furl") String furl);


    /**
     * 邮箱注册
     *
     * @return
     * @code /user/emailReg
     */
    @FormUrlEncoded
    @POST("/user/emailReg")
    Observable<JsonObject> registerByEmail(@Field("femail") String femail,
                                           @Field("fpwd") String fpwd,
                                           @Field("fvcode") String fvcode);

    /**
     * 手机号注册
     *
     * @return
     * @code /user/reg
     */
    @FormUrlEncoded
    @POST("/user/reg")
    Observable<JsonObject> phoneRigster(@Field("fcountrycode") String fcountrycode,
                                        @Field("ftel") String ftel,
                                        @Field("fpwd") String fpwd,
                                        @Field("fvcode") String fvcode);

    /**
     * 密码修改
     *
     * @return
     * @code /user/pwdchange
     */
    @FormUrlEncoded
    @POST("/user/pwdchange")
    Observable<DHBaseResult> pwdModify(@Field("foldpwd") String foldpwd,
                                       @Field("fpwd") String fpwd);

    /**
     * 通过手机号短信验证码 重置密码
     *
     * @return
     * @code /user/pwdreset
     */
    @FormUrlEncoded
    @POST("/user/pwdreset")
    Observable<DHBaseResult> pwdReset(@Field("fcountrycode") String fcountrycode,
                                      @Field("ftel") String ftel,
                                      @Field("fpwd") String fpwd,
                                      @Field("fvcode") String fvcode);


    /**
     * 邮箱绑定
     *
     * @return
     * @code /user/bindEmail
     */
    @FormUrlEncoded
    @POST("/user/bindEmail")
    Observable<DHBaseResult> emailBind(@Field("femail") String femail,
                                       @Field("fvcode") String fvcode,
                                       @Field("fpwd") String fpwd);

    /**
     * 手机号绑定
     *
     * @return
     * @code /user/bindPhoneNum
     */
    @FormUrlEncoded
    @POST("/user/bindPhoneNum")
    Observable<DHBaseResult> phoneNumBind(@Field("fcountrycode") String fcountrycode,
                                          @Field("ftel") String ftel,
                                          @Field("fvcode") String fvcode,
                                          @Field("fpwd") String fpwd);


    /**
     * 第三方绑定手机号/邮箱
     *
     * @return
     * @code /user/thridBind
     */
    @FormUrlEncoded
    @POST("/user/thridBind")
    Observable<JsonObject> thirdBindUser(@Field("fthridtype") String fthridtype,
                                         @Field("ftoken") String ftoken,
                                         @Field("ftype") String ftype,
                                         @Field("faccount") String faccount,
                                         @Field("fpwd") String fpwd);

    /**
     * 获取邮箱验证码
     *
     * @return
     * @code /code/emailCode
     */
    @FormUrlEncoded
    @POST("/code/emailCode")
    Observable<DHBaseResult> getEmailCode(@Field("femail") String femail,
                                          @Field("freg") String freg);


    /**
     * 校验邮箱验证码
     *
     * @return
     * @code /code/valiEmailCode
     */
    @FormUrlEncoded
    @POST("/code/valiEmailCode")
    Observable<DHBaseResult> checkEmailCode(@Field("femail") String femail,
                                            @Field("fvcode") String fvcode);

    /**
     * 获取手机号短信验证码
     *
     * @return
     * @code /code/sms
     */
    @FormUrlEncoded
    @POST("/code/sms")
    Observable<DHBaseResult> getPhoneSmsCode(@Field("fcountrycode") String fcountrycode,
                                             @Field("ftel") String ftel,
                                             @Field("freg") String freg);


    /**
     * 校验手机号短信验证码
     *
     * @return
     * @code /code/validate
     */
    @FormUrlEncoded
    @POST("/code/validate")
    Observable<DHBaseResult> checkPhoneSmsCode(@Field("fcountrycode") String fcountrycode,
                                               @Field("ftel") String ftel,
                                               @Field("fvcode") String fvcode);

    /**
     * 上传头像
     *
     * @return
     * @code /res/pic/upload
     */
    @Multipart
    @POST("/res/pic/upload")
    Observable<JsonObject> uploadUserHead(@Query("ftag") String ftag,
                                          @Part MultipartBody.Part file);


    /**
     * 邮箱重置密码
     *
     * @return
     * @code /user/pwdResetByEmail
     */
    @FormUrlEncoded
    @POST("/user/pwdResetByEmail")
    Observable<DHBaseResult> pwdResetByEmail(@Field("femail") String femail,
                                             @Field("fpwd") String fpwd,
                                             @Field("fvcode") String fvcode);

    /**
     * 绑定第三方
     *
     * @return
     * @code /user/bindOpenIdOAuth
     */
    @FormUrlEncoded
    @POST("/user/bindOpenIdOAuth")
    Observable<DHBaseResult> bindWeChatLogin(@Field("fcode") String fcode);


    /**
     * 查询系统消息列表
     *
     * @return
     * @code /user/message/list
     */
    @POST("/user/message/list")
    Observable<JsonObject> getSystemMessagesList();

    /**
     * 获取系统消息详情
     *
     * @return
     * @code /user/message/info
     */
    @FormUrlEncoded
    @POST("/user/message/info")
    Observable<JsonObject> getSysteMsessageInfo(@Field("fmessageid") String fmessageid);


    /**
     * 注册/绑定push token
     *
     * @return
     * @code /push/bindalidevid
     */
    @FormUrlEncoded
    @POST("/push/bindalidevid")
    Observable<DHBaseResult> bindingPushToken(@Field("fuserid") String fuserid,
                                              @Field("isDebug") String isDebug,
                                              @Field("brand") String brand,
                                              @Field("fgetuideviceId") String fgetuideviceId,
                                              @Field("fmeizudeviceId") String fmeizudeviceId,
                                              @Field("falideviceid") String falideviceid,
                                              @Field("fgoogledeviceid") String fgoogledeviceid);

    /**
     * 注销push token
     *
     * @return
     * @code /push/cancelalidevid
     */
    @FormUrlEncoded
    @POST("/push/cancelalidevid")
    Observable<DHBaseResult> unbindALiPush(@Field("fuserid") String fuserid);


    /**
     * 用户反馈
     *
     * @return
     * @code /feedback/save
     */
    @FormUrlEncoded
    @POST("/feedback/save")
    Observable<DHBaseResult> saveUserFeedback(@Field("ftel") String ftel,
                                              @Field("fmsg") String fmsg);


    /**
     * 服务器时间
     *
     * @return
     * @code /comm/serverTime
     */
    @GET("/comm/serverTime")
    Observable<JsonObject> getServerTime();


    /**
     * 查询我的设备列表
     * 带分页的查询-弃用
     *
     * @return
     * @code /device/my
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/device/my")
    Observable<JsonObject> getMyDeviceList(@Field("pageno") String pageno, @Field("pagesize") String pagesize);


    /**
     * 查询我的设备列表
     *
     * @return
     * @code /device/myList
     */
    @POST("/device/myList")
    Observable<JsonObject> getMyDeviceList();

    /**
     * App版本地址查询
     *
     * @return
     * @code /upgrade/info
     */
    @FormUrlEncoded
    @POST("/upgrade/info")
    Observable<JsonObject> getAppUpgradeAddress(@Field("fname") String fname,
                                                @Field("fversionno") String fversionno);


    /**
     * 微信公众号关注事件
     *
     * @return
     * @code /user/followOfficialAccounts
     */
    @FormUrlEncoded
    @POST("/user/followOfficialAccounts")
    Observable<JsonObject> sendWxSubscreMessage(@Field("ftouser") String ftouser,
                                                @Field("fscene") int fscene);


    /**
     * 短信通道选择
     *
     * @return
     * @code /code/smsSupport
     */
    @POST("/code/smsSupport")
    Observable<JsonObject> getSmsSupportCode();

    /**
     * 查询账号
     *
     * @param faccount
     * @return
     * @code /user/findByAccount
     */
    @FormUrlEncoded
    @POST("/user/findByAccount")
    Observable<JsonObject> findUserByAccount(@Field("faccount") String faccount);

    /**
     * 查询我的设备群列表
     *
     * @return
     * @code /group/my
     */
    @FormUrlEncoded
    @POST("/group/my")
    Observable<JsonObject> getMyGroupList(@Field("pageno") String pageno,
                                          @Field("pagesize") String pagesize);

    /**
     * 查询某个设备群详情
     *
     * @param fgroupid
     * @return
     */
    @FormUrlEncoded
    @POST("/group/info")
    Observable<JsonObject> getGroupInfo(@Field("fgroupid") String fgroupid);

    /**
     * 创建群
     *
     * @return
     * @code /group/create
     */
    @FormUrlEncoded
    @POST("/group/create")
    Observable<JsonObject> createGroup(@Field("fdeviceid") String fdeviceid,
                                       @Field("fname") String fname);


    /**
     * 添加群成员
     *
     * @param fgroupId
     * @param fuserId
     * @param fisDevice
     * @return
     */
    @FormUrlEncoded
    @POST("/group/addmember")
    Observable<DHBaseResult> addGroupMember(@Field("fgroupid") String fgroupId,
                                            @Field("fuserid") String fuserId,
                                            @Field("fisdevice") String fisDevice);

    /**
     * 删除群员
     *
     * @param fgroupId
     * @param fuserId
     * @return
     */
    @FormUrlEncoded
    @POST("/group/delmember")
    Observable<DHBaseResult> deleteGroupMember(@Field("fgroupid") String fgroupId,
                                               @Field("fuserid") String fuserId);


    /**
     * 设备更改群
     *
     * @param fgroupId
     * @param fnewgroupid
     * @param fuserid
     * @param fcreatenew
     * @param fname
     * @return
     */
    @FormUrlEncoded
    @POST("/group/move")
    Observable<JsonObject> deviceMoveGroup(@Field("fgroupid") String fgroupId,
                                           @Field("fnewgroupid") String fnewgroupid,
                                           @Field("fuserid") String fuserid,
                                           @Field("fcreatenew") String fcreatenew,
                                           @Field("fname") String fname);

    /**
     * 离开群
     *
     * @param fgroupId
     * @return
     */
    @FormUrlEncoded
    @POST("/group/leave")
    Observable<DHBaseResult> leaveGroup(@Field("fgroupid") String fgroupId);


    /**
     * 加入群
     *
     * @param fgroupid
     * @return
     */
    @FormUrlEncoded
    @POST("/group/join")
    Observable<DHBaseResult> joinGroup(@Field("fgroupid") String fgroupid);

    /**
     * 解散群
     *
     * @param fgroupId
     * @return
     */
    @FormUrlEncoded
    @POST("/group/dissolve")
    Observable<DHBaseResult> dissolveGroup(@Field("fgroupid") String fgroupId);

    /**
     * 修改群信息
     *
     * @param fgroupid
     * @param fname
     * @return
     */
    @FormUrlEncoded
    @POST("/group/update")
    Observable<DHBaseResult> updateGroupInfo(@Field("fgroupid") String fgroupid,
                                             @Field("fname") String fname);


}
