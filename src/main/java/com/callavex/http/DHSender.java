/*
 * Sends the app's HTTP API calls through one shared Retrofit and OkHttp setup. Each request method
 * picks one of three base URLs (general API, resource/upload or push) and calls cutoverService so
 * the shared Retrofit and its three service interfaces point at that base. It then builds the call
 * and passes it to toSubscribe, which runs it on the io scheduler and delivers the result on the
 * Android main thread to a DHProgressSubscriber wrapping the caller's listener and dialog flag.
 * Every outgoing request passes through an interceptor that appends common query parameters taken
 * from shared preferences and the Context, so initContext must run before the first request.
 * Password arguments are converted to their MD5 string before they are handed to a service method.
 */
package com.callavex.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.callavex.http.service.DHBlelockService;
import com.callavex.http.service.DHDoorbellService;
import com.callavex.http.service.DHService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cydara.utils.HttpUtils;
import com.cydara.utils.MD5;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one OkHttp client builder, one Retrofit builder and the three service proxies created from
 * it; every request method reads the proxies after cutoverService has made them match the base URL
 * it needs.
 */
public class DHSender {
    /**
     * Null until initContext is called; the interceptor dereferences it on every request
     * (preferences and getPackageName), so it has to be set before any call executes.
     */
    private Context context;
    /**
     * Default base for most calls; the setters below replace it, and the new value only takes
     * effect on the next request that chooses it.
     */
    private String ordinaryApiUrl = "http://api.vendor.example";
    /**
     * Base used for uploads and for the download methods.
     */
    private String resUploadUrl = "http://res.vendor.example";
    /**
     * Base used only by bindingPushToken and unbindALiPush.
     */
    private String pushUrl = "http://push.vendor.example";
    /**
     * The base URL the current retrofit and services were built with; cutoverService compares
     * against it to decide whether a rebuild is needed.
     */
    private String nowHttpUrl = "";
    /**
     * Kept after the first build so cutoverService can change only the base URL and rebuild,
     * reusing the converter, call adapter and client already set on it.
     */
    private Retrofit.Builder retrofitBuilder;
    private Retrofit retrofit;
    /**
     * The three service proxies are always recreated together from the same Retrofit, so they
     * always share one base URL.
     */
    private DHService service;
    private DHDoorbellService doorbellService;
    private DHBlelockService blelockService;
    /**
     * Kept as a builder rather than a built client so OpenHttpLog can append an interceptor and
     * build a new client later.
     */
    private OkHttpClient.Builder httpBuilder;

    /**
     * The JVM initializes this holder class, and so builds INSTANCE, the first time getInstance
     * touches it, so the shared sender is created lazily and once without explicit locking.
     */
    private static class DHSenderHolder{
        private final static DHSender INSTANCE = new DHSender();
    }

    public static DHSender getInstance(){
        return DHSenderHolder.INSTANCE;
    }

    /**
     * Seconds: a connection attempt gives up after 10 s, while an established exchange may wait up
     * to 60 s for a read or a write (the next two constants), which leaves room for file uploads
     * and downloads.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 60;
    private static final int DEFAULT_WRITE_TIMEOUT = 60;


    /**
     * createHttpBuilder must run first because createRetrofitAndService builds the client from
     * httpBuilder. The httpInterceptor and md5 fields are already assigned here, since field
     * initializers run before the constructor body. The context is still null at this point, which
     * only matters once a request actually executes.
     */
    public DHSender(){
        createHttpBuilder();
        createRetrofitAndService();
    }

    /**
     * Runs once per call. Because it is added before any logging interceptor from OpenHttpLog, the
     * logger sees the request with the common parameters already attached. The response is passed
     * back untouched.
     */
    private Interceptor httpInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request newRequest = addPublicParameter(request);
            Response response = chain.proceed(newRequest);
            return response;
        }
    };

    /**
     * Each setting applies to every client later built from this builder, including the rebuild
     * triggered by OpenHttpLog.
     */
    private void createHttpBuilder(){
        httpBuilder = new OkHttpClient.Builder();
        httpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.addInterceptor(httpInterceptor);
        // With retry on connection failure turned off, a dropped or refused connection reaches the
        // subscriber as an error instead of OkHttp quietly sending the same request again.
        httpBuilder.retryOnConnectionFailure(false);
    }

    /**
     * Builds a new client from httpBuilder and resets the active base to ordinaryApiUrl. It is
     * used by the constructor and by OpenHttpLog, so after enabling logging the general base is
     * active even if a resource or push call ran just before. The next cutoverService call
     * switches again when a method asks for another base.
     */
    private void createRetrofitAndService(){
        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory( GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpBuilder.build())
                .baseUrl(ordinaryApiUrl);
        // Recorded so the first general-API call finds the base unchanged and skips a rebuild.
        nowHttpUrl = ordinaryApiUrl;
        retrofit = retrofitBuilder.build();
        service = retrofit.create(DHService.class);
        doorbellService = retrofit.create(DHDoorbellService.class);
        blelockService = retrofit.create(DHBlelockService.class);
    }

    /**
     * 校验请求前缀是否已被更换
     * */
    private void cutoverService(String url){
        // Example: after login the active base is ordinaryApiUrl. uploadUserHead then passes
        // resUploadUrl, which differs, so Retrofit and all three services are rebuilt. A second
        // upload returns here at once. Alternating between bases rebuilds on every switch, and the
        // comparison is by exact string, so the same host written differently still counts as a
        // change.
        if(nowHttpUrl.equals(url))
            return;
        nowHttpUrl = url;
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a string that is not a
        // valid http or https URL. Proxies created from the previous Retrofit keep their old base,
        // which is why all three are created again below.
        retrofitBuilder.baseUrl(url);
        retrofit = retrofitBuilder.build();
        service = retrofit.create(DHService.class);
        doorbellService = retrofit.create(DHDoorbellService.class);
        blelockService = retrofit.create(DHBlelockService.class);
    }

    /**
     * Example: a request to path?x=1 leaves as
     * path?x=1&fappversion=…&fipaddr=…&fplatform=1&fpkname=<package>&fapplan=<language>&sessionid=….
     * addQueryParameter appends rather than replaces, so a parameter a service method already set
     * under one of these names is sent twice.
     */
    private Request addPublicParameter(Request request){
        HttpUrl.Builder urlAddBuilder = request.url().newBuilder();
        // Both values are read from shared preferences through DHSharedPrefreUtils under these
        // keys on every request. Whatever the helper returns for a missing key is sent as is, and
        // OkHttp adds a null value as a bare name without "=".
        urlAddBuilder.addQueryParameter("fappversion", DHSharedPrefreUtils.getInstance().getStringData(context, "HTTP_FAPPVERSION"));
        urlAddBuilder.addQueryParameter("fipaddr", DHSharedPrefreUtils.getInstance().getStringData(context, "HTTP_FIPADDR"));
        urlAddBuilder.addQueryParameter("fplatform", "1");
        urlAddBuilder.addQueryParameter("fpkname", context.getPackageName());
        // The language value is computed from the context on each request, so a locale change is
        // picked up without rebuilding anything.
        urlAddBuilder.addQueryParameter("fapplan", HttpUtils.getCountryLanguage(context));

        // The stored session id is attached only while the HTTP_IS_TO_LOGIN flag is true.
        // Otherwise the parameter is still present with an empty value, so the server receives
        // sessionid= on every call.
        urlAddBuilder.addQueryParameter("sessionid",
                DHSharedPrefreUtils.getInstance().getBooleanData(context, "HTTP_IS_TO_LOGIN") ?
                        DHSharedPrefreUtils.getInstance().getStringData(context,"HTTP_SESSIONID") : "");

        // The method and body are carried over unchanged, so multipart uploads and form posts pass
        // through as well as GETs. The Connection: close header asks the server to end the
        // connection after the response, so connections are not kept for reuse between calls.
        return request.newBuilder().method(request.method(), request.body())
                .addHeader("Connection","close")
                .url(urlAddBuilder.build()).build();
    }

    /**
     * One helper shared by every method that hashes a credential before handing it to a service
     * method.
     */
    private MD5 md5 = new MD5();

    /***
     * 通过Subscriber来获取返回的消息
     */
    private <T> void toSubscribe(Observable<T> o, final DHProgressSubscriber<T> s) {
        // onSubscriberStart runs once per subscription, before any onNext or onError reaches s.
        // The request runs on the io scheduler, and disposal also happens there. s receives
        // onNext, onError and onComplete on the Android main thread, so listener code may update
        // views directly.
        o.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                s.onSubscriberStart();
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Only stores the three bases; nothing is rebuilt here. The change takes effect lazily on the
     * next request whose chosen base string differs from nowHttpUrl, so this can be called between
     * requests without other steps.
     */
    public void setSeverUrl(String ordinaryApiUrl, String resUploadUrl, String pushUrl) {
        this.ordinaryApiUrl = ordinaryApiUrl;
        this.resUploadUrl = resUploadUrl;
        this.pushUrl = pushUrl;
    }

    /**
     * Same lazy effect: if the old general URL was active, the next general call sees a different
     * string and rebuilds. Calls already subscribed keep the proxies they were built with.
     */
    public void setOrdinaryApiUrl(String ordinaryApiUrl){
        this.ordinaryApiUrl = ordinaryApiUrl;
    }

    public void setResUploadUrl(String resUploadUrl) {
        this.resUploadUrl = resUploadUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * Adds a BODY-level logger after the parameter interceptor, then rebuilds Retrofit and the
     * services from httpBuilder. Each call appends another logger to the same builder, so calling
     * it twice logs every request twice.
     */
    public void OpenHttpLog(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpBuilder.addInterceptor(interceptor);
        createRetrofitAndService();
    }

    /**
     * initial Context
     * @param context
     */
    public void initContext(Context context){
        // Must be called before the first request, because the interceptor reads shared
        // preferences, the package name and the language through this context on every call.
        this.context = context;
    }

    /**
     * uploadUserHead
     * @param userId your userId
     * @param filePath FILE path
     * @param subscriberListener request return listener
     */
    public void uploadUserHead(String userId, String filePath, DHSubscriberListener<JsonObject> subscriberListener, boolean isNeedDialg){
        // The existence check runs on the caller's thread before any network work. A missing file
        // is reported as an IOException through the same toSubscribe path, so the listener gets
        // the error the same way as a network failure, and the active base is not switched.
        File file = new File(filePath);
        if(!file.exists()){
            Log.e("DHSender", "file not exists");
            toSubscribe(Observable.<JsonObject>error(new IOException("file not exists")), new DHProgressSubscriber(subscriberListener, isNeedDialg));
            return;
        }
        cutoverService(resUploadUrl);
        // The form field is aImage and the filename sent is always file.jpg, whatever the real
        // file is called. The body is streamed from the file with an octet-stream type.
        MultipartBody.Part picPart = MultipartBody.Part.createFormData("aImage", "file.jpg", RequestBody.create(MediaType.parse("application/octet-stream"), file));
        toSubscribe(service.uploadUserHead(userId, picPart), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * uploadAudioFile
     * @param userId your userId
     * @param filePath FILE path
     * @param subscriberListener request return listener
     */
    public void uploadAudioFile(String userId, String filePath, DHSubscriberListener<JsonObject> subscriberListener, boolean isNeedDialg){
        // Same flow as uploadUserHead: check that the file exists, switch to the resource base,
        // then send one multipart part.
        File file = new File(filePath);
        if(!file.exists()){
            Log.e("DHSender", "file not exists");
            toSubscribe(Observable.<JsonObject>error(new IOException("file not exists")), new DHProgressSubscriber(subscriberListener, isNeedDialg));
            return;
        }
        cutoverService(resUploadUrl);
        // The field is aVoice and the filename sent is always androidAudio.amr. The content type
        // is octet-stream, like the image upload.
        MultipartBody.Part audioPart = MultipartBody.Part.createFormData("aVoice", "androidAudio.amr", RequestBody.create(MediaType.parse("application/octet-stream"), file));
        toSubscribe(service.uploadVoiceFile(userId, audioPart), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * uploadPictureByProgress
     * @param userId your userId
     * @param part the part of file and name
     * @param subscriberListener request return listener
     */
    public void uploadPictureByProgress(String userId, MultipartBody.Part part, DHSubscriberListener<JsonObject> subscriberListener, boolean isNeedDialg){
        // No existence check here. The caller builds the part, including its field name, filename
        // and body, and it goes to the same service method as uploadUserHead.
        cutoverService(resUploadUrl);
        toSubscribe(service.uploadUserHead(userId, part), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * uploadPushToken
     * @param token your FCM token
     * @param subscriberListener request return listener
     */
    public void bindingPushToken(String userId, String token, String packageName, String packageId, String language, String fpID, String type, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        // Push binding and unbinding are the only calls on pushUrl. All seven arguments are
        // forwarded unchanged, without hashing or checks.
        cutoverService(pushUrl);
        toSubscribe(service.bindingPushToken(userId, token, packageName, packageId, language, fpID, type), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * unbindALiPush
     * @param userId your userId
     * @param subscriberListener request return listener
     */
    public void unbindALiPush(String userId, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        // Uses the same base as bindingPushToken, so a bind followed by an unbind does not rebuild
        // Retrofit between them.
        cutoverService(pushUrl);
        toSubscribe(service.unbindALiPush(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * getAppUpgradeAddress
     * @param fpID your appId
     * @param subscriberListener request return listener
     */
    public void getAppUpgradeAddress(String fpID, DHSubscriberListener<JsonObject> subscriberListener, boolean isNeedDialg){
        // The first argument is the literal "1", the same value the interceptor sends as
        // fplatform.
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getAppUpgradeAddress("1", fpID), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * The raw ResponseBody is delivered to the listener, which reads the bytes itself. The url
     * argument is forwarded to the service method unchanged.
     */
    public void downAppUpdateFile(String url, DHSubscriberListener<ResponseBody> subscriberListener,boolean isNeedDialg){
        cutoverService(resUploadUrl);
        toSubscribe(service.downAppUpdateFile(url), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * registerByEmail
     * @param email your Email
     * @param pwd your password
     * @param emifyCode your emailCode
     * @param subscriberListener request return listener
     */
    public void registerByEmail(String email, String pwd, String emifyCode, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        // The password is replaced by its MD5 string before the call, so the plain value is never
        // passed to the service. The email and the verification code go unchanged.
        cutoverService(ordinaryApiUrl);
        pwd = md5.getMD5ofStr(pwd);
        toSubscribe(service.registerByEmail(email, pwd, emifyCode), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * login
     * @param account your loginAccount
     * @param pwd your password
     * @param type login type
     * @param subscriberListener request return listener
     */
    public void login(String account, String pwd, String type, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        // Hashing the password here the same way as in registerByEmail and phoneRigster means a
        // password set through either path reaches the service in the same form at login.
        cutoverService(ordinaryApiUrl);
        pwd = md5.getMD5ofStr(pwd);
        toSubscribe(service.login(account, pwd, type), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * logout
     * @param userId your userId
     * @param subscriberListener request return listener
     */
    public void logout(String userId, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        // Only userId is passed explicitly; the interceptor still appends sessionid from
        // preferences if the login flag is set.
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.logout(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * updateUserInfo
     * @param userId your userId
     * @param userInfo content
     * @param subscriberListener request return listener
     */
    public void updateUserInfo(String userId, String userInfo, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        // userInfo is forwarded as one string, so whatever encoding the caller chose reaches the
        // service unchanged.
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.updateUserInfo(userId, userInfo), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * pwdModify
     * @param oldPwd your old password
     * @param newPwd your new password
     * @param subscriberListener request return listener
     */
    public void pwdModify(String oldPwd, String newPwd, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        // Both the old and the new password are hashed with the same helper, so each reaches the
        // service in the form login uses.
        cutoverService(ordinaryApiUrl);
        oldPwd = md5.getMD5ofStr(oldPwd);
        newPwd = md5.getMD5ofStr(newPwd);
        toSubscribe(service.pwdModify(oldPwd, newPwd), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * getPhoneSmsCode
     * @param phoneNumber cellPhoneNumber
     * @param type type
     * @param subscriberListener request return listener
     */
    public void getPhoneSmsCode(String phoneNumber, String type, String phoneCode, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        // Nothing here checks or hashes the arguments. An empty number or code is sent as given,
        // and any rejection comes back through the listener.
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getPhoneSmsCode(phoneNumber,type ,phoneCode), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Email counterpart of getPhoneSmsCode on the general base, with the same pass-through of
     * arguments.
     */
    public void getEmailCode(String email, String type, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getEmailCode(email,type), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * checkPhoneSmsCode
     * @param phoneNumber cellPhoneNumber
     * @param smsCode you smsCode
     * @param type type
     * @param subscriberListener request return listener
     */
    public void checkPhoneSmsCode(String phoneNumber, String smsCode, String type, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        // Only forwards the code; the verdict arrives as a DHBaseResult on the main thread.
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.checkPhoneSmsCode(phoneNumber, smsCode ,type), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Same pass-through as checkPhoneSmsCode, keyed by email instead of phone number and type.
     */
    public void checkEmailCode(String email, String smsCode, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.checkEmailCode(email, smsCode ), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * pwdReset
     * @param phoneNumber cellPhoneNumber
     * @param smsCode smsCode
     * @param password your password
     * @param subscriberListener request return listener
     */
    public void pwdReset(String phoneNumber, String smsCode, String password, String email, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        // Only the password is hashed; phone number, code and email are passed as given.
        cutoverService(ordinaryApiUrl);
        password = md5.getMD5ofStr(password);
        toSubscribe(service.pwdReset(phoneNumber, smsCode, password, email), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Hashes the new password the same way as pwdReset, then forwards the email and the
     * verification code unchanged.
     */
    public void pwdResetByEmail(String email, String password, String emifyCode, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        password = md5.getMD5ofStr(password);
        toSubscribe(service.pwdResetByEmail(email, password,emifyCode), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Doorbell settings go through doorbellService, which is built from the same Retrofit, so it
     * shares the general base, the timeouts and the interceptor parameters. All seven values are
     * forwarded unchanged.
     */
    public void setVideobellAttr(String userId, String fvabdevicempid, String fvabdevicename, String fvabdeviceid, String fvabvideobellname, String puserid, String fvabdevicepmnumber, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.setVideobellAttr(userId, fvabdevicempid, fvabdevicename, fvabdeviceid, fvabvideobellname, puserid, fvabdevicepmnumber), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }



    /**
     * The feedback text is forwarded as given; the base is the general API.
     */
    public void saveUserFeedback(String userId, String content, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.saveUserFeedback(userId,content), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * No credential is hashed here: only the external id and its type are sent, and a JsonObject
     * comes back.
     */
    public void thirdLogin(String openId, String openType, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.thirdLogin(openId, openType), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Links an external account to userId on the general base. The nickname is forwarded
     * unchanged.
     */
    public void thirdBindUser(String userId, String openId, String openType, String nickname, String email, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        email = md5.getMD5ofStr(email);
        toSubscribe(service.thirdBindUser(userId, openId, openType,nickname,email), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * userPwd is hashed before the call, while the phone number, identify code and area code go
     * unchanged.
     */
    public void phoneRigster(String phoneNumber, String identifyCode, String userPwd, String areaCode, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        userPwd = md5.getMD5ofStr(userPwd);
        toSubscribe(service.phoneRigster(phoneNumber, identifyCode, userPwd,areaCode), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void emailBind(String userId, String email, String userPwd, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        // An empty or null password becomes null instead of being hashed, so no hash is sent when
        // the caller supplies none. A non-empty one is hashed like at login.
        userPwd = TextUtils.isEmpty(userPwd) ? null : md5.getMD5ofStr(userPwd);
        toSubscribe(service.emailBind(userId, email, userPwd), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void phoneNumBind(String userId, String phoneNum, String areaCode, String userPwd, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        // Same empty-password rule as emailBind, applied before the phone number and area code are
        // sent.
        userPwd = TextUtils.isEmpty(userPwd) ? null : md5.getMD5ofStr(userPwd);
        toSubscribe(service.phoneNumBind(userId, phoneNum, areaCode, userPwd), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * The code argument is forwarded unchanged on the general base.
     */
    public void bindWeChatLogin(String appCode, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.bindWeChatLogin(appCode), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Takes no arguments, yet the request still carries every parameter the interceptor appends.
     * The JsonObject result goes to the listener.
     */
    public void getServerTime(DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getServerTime(), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * The doorbell getters below all use doorbellService on the general base and differ only in
     * which service method they call and which id they pass.
     */
    public void getDoorbellAlarmInfo(String userId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.getAlarmInfo(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void getDoorbellTimeZone(String userId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.getTimeZone(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void getDoorbellVideoFormat(String userId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.getVideoFormat(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * The only doorbell getter without a user id; the interceptor's parameters are the only values
     * sent with it from this class.
     */
    public void getDoorbellLeaveMessageWaitTime(DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.getDoorbellLeaveMessageWaitTime(), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Deprecated; queryUserInfos below calls a different service method on the same base.
     */
    @Deprecated
    public void queryUserInfo(DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.queryUserInfo(), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void queryUserInfos( DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.queryUserInfos(), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Unlike the deprecated overload below, this passes no userId or role. The only per-user
     * values this class adds to the request are the interceptor parameters, such as sessionid.
     */
    public void getMyDeviceList(DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getMyDeviceList(), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    @Deprecated
    public void getMyDeviceList(String userId, String userRole, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getMyDeviceList(userId, userRole), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * All five ids are forwarded as strings; nothing here checks whether groupId and targetGroupId
     * differ.
     */
    public void deviceMoveGroup(String userId, String deviceId, String groupId, String targetGroupId, String userRole, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.deviceMoveGroup(userId, deviceId, groupId, targetGroupId, userRole), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Takes no arguments and returns a JsonObject; the base is the general API.
     */
    public void getSmsSupportCode(DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getSmsSupportCode(), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Device updates and lookups go through doorbellService rather than the general service, but
     * they still use ordinaryApiUrl.
     */
    public void updateDeviceInfo(String userId, String deviceId, String deviceName, String headUrl, String localID, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.updateDeviceInfo(userId, deviceId, deviceName, headUrl, localID), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void getDeviceInfo(String deviceId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.getDeviceInfo(deviceId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Returns only a DHBaseResult, so success or failure is all the listener learns.
     */
    public void unbindDevice(String deviceId, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.unbindDevice(deviceId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * The group operations below all use the general service and the general base. The ones that
     * create or read data return a JsonObject, while join, leave, dissolve, rename and member
     * changes return a DHBaseResult.
     */
    public void createGroup(String userId, String groupName, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.createGroup(userId, groupName), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void joinGroup(String groupId, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.joinGroup(groupId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void leaveGroup(String groupId, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.leaveGroup(groupId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void dissolveGroup(String groupId, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.dissolveGroup(groupId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void updateGroupInfo(String groupId, String groupName, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.updateGroupInfo(groupId, groupName), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * userRole is passed alongside userId, as in the deprecated getMyDeviceList overload.
     */
    public void getMyGroupList(String userId, String userRole, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getMyGroupList(userId, userRole), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void addGroupMember(String userId, String groupId, String memberAccount, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.addGroupMember(userId, groupId, memberAccount), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void deleteGroupMember(String userId, String groupId, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.deleteGroupMember(userId, groupId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Takes a userId, not a group id.
     */
    public void getGroupInfo(String userId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getGroupInfo(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void findUserByAccount(String userId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.findUserByAccount(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * The date, limit and key are all strings forwarded unchanged, so the limit travels as text
     * rather than a number.
     */
    public void getDoorbellRemoteRecordList(String userId, String fav_doorbellempid, String fav_date_str, String fav_limit, String fav_key, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.getRemoteRecordList(userId, fav_doorbellempid, fav_date_str, fav_limit, fav_key), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Reads one system message by id; getSystemMessagesList below reads the list with no
     * arguments.
     */
    public void getSysteMsessageInfo(String messageId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getSysteMsessageInfo(messageId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void getSystemMessagesList(DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.getSystemMessagesList(), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Lock operations from here on go through blelockService, built from the same Retrofit and so
     * sharing the general base and the interceptor parameters. The log is sent as one string.
     */
    public void uploadLockRecord(String userId, String fareclocklog, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg){
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.uploadLockRecord(userId, fareclocklog), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * The device id and brand are boxed Integers, so a caller can pass null; this method forwards
     * them without checks.
     */
    public void bindLock(String userId, Integer fablpdeviceid, String fablpdevicename, Integer fablpbrand, String fablpmac, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.bindLock(userId, fablpdeviceid, fablpdevicename, fablpbrand, fablpmac), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void getLockAttr(String userId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.getLockAttr(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * page and pageSize are Integers forwarded as given; no default page is applied here.
     */
    public void getLockRecordList(String userId, String fablpmpid, String fablpdevicemnnumber, Integer page, Integer pageSize, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.getLockRecordList(userId, fablpmpid, fablpdevicemnnumber, page, pageSize), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Returns a JsonObject, while rsetLockAttr, unbindLock and bindByQrcode below return a
     * DHBaseResult.
     */
    public void lockShare(String userId, String fablpdeviceid, String fablpdevicesname, String puserid, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.lockShare(userId, fablpdeviceid, fablpdevicesname, puserid), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void rsetLockAttr(String userId, String fablpdeviceid, Integer fablpbrand, String fablpdevicesname, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.rsetLockAttr(userId, fablpdeviceid, fablpbrand, fablpdevicesname), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void unbindLock(String userId, String fablpdeviceid, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.unbindLock(userId, fablpdeviceid), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void bindByQrcode(String userId, String fablpdeviceid, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.bindByQrcode(userId, fablpdeviceid), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Pages the share list by device id alone, with no user id.
     */
    public void getlockShareList(String fablpdeviceid, Integer page, Integer pageSize, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.getlockShareList(fablpdeviceid, page, pageSize), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Arguments go in the order userId, puserid, device id, matching this method's own parameter
     * order.
     */
    public void StopLockAllShare(String userId, String puserid, String fablpdeviceid, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.StopLockAllShare(userId, puserid ,fablpdeviceid), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Both the shared user's id and account are forwarded, together with the device id.
     */
    public void stopLockShare(String userId, String puserId, String puserAccoun, String fablpdeviceid, DHSubscriberListener<DHBaseResult> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.stopLockShare(userId, puserId, puserAccoun, fablpdeviceid), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * type is a boxed Integer forwarded unchanged.
     */
    public void getLockDynaCip(String userId, Integer type, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.getLockDynaCip(userId, type), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * authCode is forwarded as given. authcode below takes only userId and returns a JsonObject.
     */
    public void confirmLockBind(String userId, String authCode, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.confirmLockBind(userId, authCode), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void authcode(String userId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.authcode(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void confirmLockDynaCip(String userId, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.confirmLockDynaCip(userId), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * pwdLength is a primitive int, so unlike the Integer paging values it can never be null. No
     * password text is hashed here because only a length is sent.
     */
    public void createNumcip(String userId, int pwdLength, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.createNumcip(userId, pwdLength), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Same Integer paging as getLockRecordList, keyed by userId alone.
     */
    public void getLockNumcipList(String userId, Integer page, Integer pageSize, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.getLockNumcipList(userId, page, pageSize), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * numcip is sent as given and is not hashed.
     */
    public void deleteLockNumcip(String userId, String numcip, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.deleteLockNumcip(userId, numcip), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Both this lookup and findOwner below take only the device id.
     */
    public void getLockManageID(String fablpdeviceid, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.getLockManageID(fablpdeviceid), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    public void findOwner(String fablpdeviceid, DHSubscriberListener<JsonObject> subscriberListener,boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(blelockService.findOwner(fablpdeviceid), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Switches to the resource base like the other downloads, and the raw ResponseBody reaches the
     * listener for it to read.
     */
    public void downloadAudioFile(String url,DHSubscriberListener<ResponseBody>  subscriberListener,boolean isNeedDialg){
        cutoverService(resUploadUrl);
        toSubscribe(service.downloadVoiceFile(url), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * Goes through doorbellService on the general base. All four values, including the token and
     * the channel, are forwarded unchanged.
     */
    public void getDeviceSongList(String puserid,String fabvdevicempid,String fav_token,String fav_channel, DHSubscriberListener<JsonObject> subscriberListener, boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(doorbellService.getDeviceSongList(puserid,fabvdevicempid,fav_token,fav_channel), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * The URL argument is handed to the service method unchanged; the base still switches to
     * resUploadUrl first, so the following general call rebuilds again.
     */
    public void downFile(String absotulePathUrl, DHSubscriberListener<ResponseBody>  subscriberListener, boolean isNeedDialg) {
        cutoverService(resUploadUrl);
        toSubscribe(service.downFile(absotulePathUrl), new DHProgressSubscriber(subscriberListener, isNeedDialg));
    }

    /**
     * templateType is a primitive int forwarded unchanged, and the outcome arrives as a
     * DHBaseResult on the main thread.
     */
    public void sendWxSubMessage(String userId, int templateType, DHSubscriberListener<DHBaseResult> subscriberListener, boolean isNeedDialg) {
        cutoverService(ordinaryApiUrl);
        toSubscribe(service.sendWxSubscreMessage(userId,templateType), new DHProgressSubscriber(subscriberListener,isNeedDialg));
    }
}
