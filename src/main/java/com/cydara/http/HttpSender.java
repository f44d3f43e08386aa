/*
 * Builds and holds the one Retrofit client the app's HTTP calls go through, and tracks the debug
 * or release server choice. initContext must run first: it stores the Context and builds an OkHttp
 * client whose interceptors retarget tagged requests, add common query parameters, follow one
 * redirect and log. cutoverService then sets the base URL and builds the Retrofit that getRetrofit
 * returns, which is null until that call. The String setters persist debug mode and hosts,
 * getHttpMode reads them back and applies them, and toSubscribe runs a call on an IO thread with
 * results on the main thread.
 */
package com.cydara.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cydara.entity.HttpMode;
import com.cydara.subscribers.ProgressSubscriber;
import com.cydara.utils.HttpUtils;
import com.cydara.utils.MD5;
import com.cydara.utils.SharedPrefreUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.logging.HttpLoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpSender {
    private Context context;
    /**
     * Seconds applied to the connect, read and write timeouts alike.
     */
    private final static int DEFAULT_TIMEOUT = 10;

    /**
     * Preference keys under which the String overloads of setMode and setAddedServerMode persist
     * the mode and hosts that getHttpMode reads back.
     */
    public final static String KEY_HTTPMODE = "http_mode";
    public final static String KEY_HTTPDEBUG_HOST = "http_debug_host";
    public final static String KEY_ADDED_SERVER_MODE = "added_server_mode";
    public final static String KEY_ADDED_SERVER_DEBUG_HOST = "added_server_debug_host";

    /**
     * In-memory mode that getHttpMode returns when no mode is persisted; the HttpMode overloads of
     * setMode and setAddedServerMode and closeDebugMode overwrite it.
     */
    private HttpMode httpMode = HttpMode.RELEASE;
    private String hostApi;
    private String addedServerApi;

    private OkHttpClient.Builder httpBuilder;
    private Retrofit.Builder retrofitBuilder;
    private Retrofit retrofit;

    /**
     * Second interceptor in the chain: it adds the common parameters, then handles redirects
     * itself because initHttp turns automatic redirects off.
     */
    private Interceptor httpInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Response response;


            // A request still carrying a url_name header is forwarded unchanged, with no common
            // parameters and no redirect handling.
            List<String> urlHeaders = request.headers("url_name");
            if (urlHeaders != null && urlHeaders.size() > 0) {
                return chain.proceed(request);
            } else {
                Request income = addPublicParameter(chain.request());
                response = chain.proceed(income);

                // 重定向的时候
                int code = response.code();
                String location = response.headers().get("Location");
                // Only a 301, 302 or 307 with a non-empty Location is followed, and only once: a
                // further redirect from the second request goes back to the caller as it is.
                if (code == 302 || code == 301 || code == 307) {
                    if (!TextUtils.isEmpty(location)) {
                        HttpUrl redirectUrl = income.url().resolve(location);
                        if (redirectUrl != null) {
                            response.close();
                            // The redirected request keeps the original method, headers and body
                            // and continues down the chain, so it is logged but not given the
                            // parameters again.
                            response = chain.proceed(income.newBuilder().url(redirectUrl).build());
                        }
                    }
                }

                return response;
            }
        }
    };


    /**
     * First interceptor: a url_name header of "wx" moves the request to a fixed external host
     * while keeping path and query; any url_name header is stripped before sending.
     */
    private Interceptor urlInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();
            HttpUrl oldHttpUrl = oldRequest.url();
            HttpUrl baseUrl = oldHttpUrl;
            Request.Builder newBuilder = oldRequest.newBuilder();

            List<String> urlHeaders = oldRequest.headers("url_name");
            if (urlHeaders != null && urlHeaders.size() > 0) {
                newBuilder.removeHeader("url_name");
                String urlName = urlHeaders.get(0);
                if ("wx".equals(urlName)) {
                    baseUrl = HttpUrl.parse("https://api.weixin.qq.com/");
                }
            } else {
                baseUrl = oldHttpUrl;
            }

            // Only scheme, host and port are taken from baseUrl, so when baseUrl is the original
            // URL this rebuild leaves the request unchanged.
            HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();

            Request request = newBuilder
                    .url(newHttpUrl)
                    .build();
            return chain.proceed(request);
        }
    };

    /**
     * Writes OkHttp traffic to logcat under the RetrofitLog tag; initHttp sets its level.
     */
    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

        @Override
        public void log(String message) {
            Log.i("RetrofitLog", "retrofitBack = " + message);
        }
    });

    /**
     * Must be called before any request, getHttpMode, the String setters or cutoverService, since
     * they use the Context or the builders made here; calling it again makes a new builder that
     * takes effect at the next cutoverService.
     */
    public void initContext(Context context) {
        this.context = context;
        HttpMethods.getInstance().initContext(context);

        initHttp();
    }

    private void initHttp() {
        // Full request and response bodies are logged only when the app is built debuggable;
        // otherwise logging is off.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        httpBuilder = new OkHttpClient.Builder();
        //关闭自动重定向，由拦截器处理
        httpBuilder.followRedirects(false);
        httpBuilder.followSslRedirects(false);
        //设置超时
        httpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Application interceptors run in the order added, so the host is rewritten before
        // parameters are added, and the logger sees the final request.
        httpBuilder.addInterceptor(urlInterceptor);
        //设置拦截器
        httpBuilder.addInterceptor(httpInterceptor);
        httpBuilder.addInterceptor(loggingInterceptor);

        httpBuilder.retryOnConnectionFailure(true);

        // No base URL is set yet, so building this Retrofit would fail; cutoverService supplies
        // it.
        retrofitBuilder = new Retrofit.Builder()
                .client(httpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * 添加公共参数
     */
    private Request addPublicParameter(Request request) {
        // addQueryParameter appends, so a parameter already in the URL under the same name ends up
        // twice; the stored values are read from SharedPrefreUtils on every request.
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.addQueryParameter("AppID", SharedPrefreUtils.getInstance().getStringData(context,"HTTP_APPID"));
        builder.addQueryParameter("AppToken", SharedPrefreUtils.getInstance().getStringData(context,"HTTP_APPTOKEN"));
        builder.addQueryParameter("Language", HttpUtils.getLanguage(context));
        builder.addQueryParameter("AppOS", "3");
        builder.addQueryParameter("AppName", context.getPackageName());
        builder.addQueryParameter("AppVersion", HttpUtils.getBitProcessingVersion(context));
        builder.addQueryParameter("PackageName", context.getPackageName());
        builder.addQueryParameter("ApiVersion", "1");
        // User and session parameters are added only while the stored IS_TO_LOGIN flag is true.
        if (SharedPrefreUtils.getInstance().getBooleanData(context,"IS_TO_LOGIN")) {
            builder.addQueryParameter("UserID", SharedPrefreUtils.getInstance().getStringData(context,"HTTP_USERID"));
            builder.addQueryParameter("SessionID", SharedPrefreUtils.getInstance().getStringData(context,"HTTP_SESSIONID"));
        }
        String httpMode = SharedPrefreUtils.getInstance().getHttpMode(context, HttpSender.KEY_ADDED_SERVER_DEBUG_HOST);
            // && binds tighter than ||, so Token is added when the request's string form contains
            // VAS_BASEPATH, or when a non-empty added-server debug host is stored and appears in
            // it.
            if (request.toString().contains(ServicePath.VAS_BASEPATH) || !TextUtils.isEmpty(httpMode) && request.toString().contains(httpMode)) {
            builder.addQueryParameter("Token", SharedPrefreUtils.getInstance().getStringData(context,"TOKEN"));
            builder.addQueryParameter("JavaApiVersion", "V1");
        }

        // On a match with the digest stored by setHttpSerialNumber, the URL as it was before the
        // parameters were added is logged at error level.
        if ("15AC56B9D04278CE86D888BE52667ABF".equals(httpSerialNumber)) {
            Log.e("httpsender","\n\n------------------------------------\n\n" + httpUrl + "\n\n------------------------------------\n\n");
        }

        // The method and body carry over unchanged; only the URL is replaced with the
        // parameterised one.
        return request.newBuilder()
                .method(request.method(), request.body())
                .url(builder.build())
                .build();
    }


    /**
     * Hands the host list to ServicePath and returns this so calls can be chained;
     * setAddedServerNames does the same for the added-server list.
     */
    public HttpSender setDomainNames(List<String> domainNames) {
        ServicePath.getInstance().setCloud_links_Service(domainNames);
        return this;
    }

    public HttpSender setAddedServerNames(List<String> names) {
        ServicePath.getInstance().setVasSrvice(names);
        return this;
    }

    /**
     * Created once, on the first getInstance call, under the JVM's class initialisation lock.
     */
    private static class HttpSenderHolder {
        private static final HttpSender INSTANCE = new HttpSender();
    }

    public static HttpSender getInstance() {
        return HttpSenderHolder.INSTANCE;
    }

    /**
     * Changes only in-memory fields; setAddedServerMode writes the same httpMode field, so
     * whichever runs last decides the mode.
     */
    public HttpSender setMode(HttpMode httpMode, String hostApi) {
        this.httpMode = httpMode;
        this.hostApi = hostApi;
        return this;
    }

    public HttpSender setAddedServerMode(HttpMode httpMode, String addedServerApi) {
        this.httpMode = httpMode;
        this.addedServerApi = addedServerApi;
        return this;
    }

    /**
     * Resets only the in-memory mode; a mode persisted through setMode(String, String) still wins
     * in getHttpMode.
     */
    public HttpSender closeDebugMode() {
        this.httpMode = HttpMode.RELEASE;
        return this;
    }

    /**
     * A persisted mode overrides the field: "0" switches to debug and applies the stored host
     * lists, any other value gives RELEASE without touching the fields, and an empty value returns
     * the field.
     */
    public HttpMode getHttpMode() {
        String httpMode = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_HTTPMODE);
        String httpHost = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_HTTPDEBUG_HOST);
        String httpHost2 = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_ADDED_SERVER_DEBUG_HOST);
        if (TextUtils.isEmpty(httpMode)) {
            return this.httpMode;
        } else {
            if (httpMode.equals("0")) {
                // Each debug read also blanks hostApi and addedServerApi.
                setMode(HttpMode.DEBUG, "");
                setAddedServerMode(HttpMode.DEBUG, "");
                if (!TextUtils.isEmpty(httpHost)) {
                    if (httpHost.contains("|")) {
                        // The pattern escapes | because it is regex alternation; "h1|h2" gives
                        // [h1, h2], which goes to ServicePath.
                        String[] str = httpHost.split("\\|");
                        List<String> domainList = new ArrayList<>(Arrays.asList(str));
                        setDomainNames(domainList);
                    } else {
                        List<String> newServer = new ArrayList<>();
                        newServer.add(httpHost);
                        setDomainNames(newServer);
                    }
                }

                // The added-server host is parsed the same way and handed over through
                // setAddedServerNames.
                if (!TextUtils.isEmpty(httpHost2)) {
                    List<String> domainList;
                    if (httpHost2.contains("|")) {
                        String[] str = httpHost2.split("\\|");
                        domainList = new ArrayList<>(Arrays.asList(str));
                    } else {
                        domainList = new ArrayList<>();
                        domainList.add(httpHost2);
                    }
                    setAddedServerNames(domainList);
                }

                return HttpMode.DEBUG;
            } else {
                return HttpMode.RELEASE;
            }
        }
    }

    /**
     * Null until cutoverService has built it.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Persists mode and host for the next getHttpMode call, where "0" means debug; it writes the
     * same mode key as setAddedServerMode(String, String), so the later call decides.
     */
    public HttpSender setMode(String httpMode, String httpHost) {
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPMODE, httpMode);
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPDEBUG_HOST, httpHost);
        return this;
    }

    /**
     * Persists the added-server host under its own key while sharing the mode key with setMode.
     */
    public HttpSender setAddedServerMode(String httpMode, String httpHost) {
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPMODE, httpMode);
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_ADDED_SERVER_DEBUG_HOST, httpHost);
        return this;
    }

    /**
     * doOnSubscribe sits above subscribeOn, so onSubscriberStart runs on an IO thread, as does the
     * request; results reach s on the main thread.
     */
    public <T> void toSubscribe(Observable<T> o, final ProgressSubscriber<T> s) {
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
     * Digest of the serial number given to setHttpSerialNumber, compared in addPublicParameter.
     */
    private String httpSerialNumber = "";

    public void setHttpSerialNumber(String serialNumber) {
        MD5 md5 = new MD5();
        // Only the digest is kept, not the raw serial.
        this.httpSerialNumber = md5.getMD5ofStr(serialNumber);
    }

    public void cutoverService(String baseUrl) {
        // Mutates the shared builder and replaces retrofit, so services created from the old
        // instance keep the old base URL; Retrofit rejects a base URL whose path does not end in
        // "/".
        retrofitBuilder.baseUrl(baseUrl);
        retrofit = retrofitBuilder.build();
    }
}
