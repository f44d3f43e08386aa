/*
 * Shows one web page inside this screen, chosen from the intent extras "WEBVIEW_URL", "type" and
 * "icon_number". onCreate stores those extras in fields, maps the page name to a page kind to set
 * the title, and then calls loadWebPage. loadWebPage reads the same fields to build the URL.
 * Because of that, the fields must be assigned before the call. loadWebPage also installs a
 * WebViewClient that gives any request to a host outside a fixed domain list an empty response,
 * and shows a progress HUD while each page loads. The back key walks back through the page history
 * before leaving the screen.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;

import java.util.Locale;

/**
 * 常见问题
 */
public class CommonProblemActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up in onCreate and used by goBack, onKeyDown and loadWebPage, so it must be assigned
     * before loadWebPage runs.
     */
    private WebView webView;
    /**
     * The initial "FAQ" is always overwritten in onCreate by the "WEBVIEW_URL" extra, so the
     * initializer only holds until onCreate runs.
     */
    private String webViewName = "FAQ";//WebView打开指定链接名称
    /**
     * Read from the "type" extra, defaulting to 0. It matters only for the product-manual page
     * kind (2), where it picks the model file. 0 matches no branch, so it gets the generic manual.
     */
    private int deviceType;
    /**
     * Read from the "icon_number" extra, defaulting to 0. Only the value 3 changes anything: for
     * types 17, 18, 19, 20, 22 and 770 it selects the HS3 file instead of the HS1 file in the
     * Chinese, Korean and English branches. The French branch ignores it.
     */
    private int iconNumber;

    @Override
    protected void onCreate(Bundle onCreateTransaction) {
        super.onCreate(onCreateTransaction);
        // The layout must be set before findViewById, or the lookup would not find the WebView.
        setContentLayout(R.layout.activity_common_problem);
        webView = (WebView) findViewById(R.id.web_common_problem);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // These three extras are the only input to the page choice. loadWebPage reads them through
        // the fields rather than through the intent.
        webViewName = intent.getStringExtra("WEBVIEW_URL");
        deviceType = intent.getIntExtra("type", 0);
        iconNumber = intent.getIntExtra("icon_number", 0);
        // Maps the page name to a kind: Echo 0, FAQ 1, ProductManuals 2, UpDateLog 3,
        // service_agreement 4, privacy_policy 5. Any other name leaves -1, so no title is set here
        // and loadWebPage loads nothing. loadWebPage repeats this same switch, so a new page name
        // has to be added in both places.
        int mUrlType = -1;
        switch (webViewName) {
            case "FAQ"://常见问题
                mUrlType = 1;
                break;
            case "Echo"://Echo
                mUrlType = 0;
                break;
            case "ProductManuals"://产品使用说明
                mUrlType = 2;
                break;

            case "UpDateLog"://版本更新日志
                mUrlType = 3;
                break;
            case "service_agreement"://服务协议
                mUrlType = 4;
                break;

            case "privacy_policy"://隐私条款
                mUrlType = 5;
                break;
        }
        // Sets the title from the page kind. Only "Echo" uses a literal string; the others use
        // string resources. Kind -1 skips every branch.
        if (mUrlType == 0) {
            setTitle("Echo");
        } else if (mUrlType == 1) {
            setTitle(getString(R.string.Common_problem));
        } else if (mUrlType == 2) {
            setTitle(getString(R.string.Product_manual));
        } else if (mUrlType == 3) {
            setTitle(getString(R.string.Version_is_introduced));
        } else if (mUrlType == 4) {
            setTitle(getString(R.string.title_calrezo_service_agreement));
        } else if (mUrlType == 5) {
            setTitle(getString(R.string.title_calrezo_privacy_policy));
        }
        // Called last, because it depends on webViewName, deviceType and iconNumber, which are
        // assigned above.
        loadWebPage();
    }


    /**
     * Accepts a URI only if its host equals one of the three listed domains or is a subdomain of
     * one. For example, "a.io.vendor.example" passes because it ends with ".io.vendor.example". A
     * host that only ends with the same letters, without the dot, does not pass. The scheme is not
     * checked, so http and https URLs both pass. A null URI, or one with no host, is rejected.
     */
    private static boolean isAllowedHost(Uri uri) {
        String host = uri == null ? null : uri.getHost();
        if (host == null) {
            return false;
        }
        // Lowercases with Locale.ROOT so the comparison does not depend on the device language,
        // since some locales change how letters like "I" are lowercased.
        host = host.toLowerCase(Locale.ROOT);
        for (String domain : new String[]{"m.vendor-cn.example", "m.vendor.example", "io.vendor.example"}) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the WebView had history and stepped back. onKeyDown uses the result
     * to decide whether the back key is spent on the page.
     */
    private boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    //操作事件
    @Override
    public void onClick(View v) {
    }

    // 返回键：网页可以后退时先返回上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page stepped back, the method returns without calling super, so the activity's
        // own back handling does not run for this press and the screen stays open. With no
        // history, the key goes to super as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && goBack()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the client, chooses the URL from the page kind, locale, application package, device
     * type and icon number, loads it, and then applies the WebView settings.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void loadWebPage() {
        // JavaScript is switched on before any URL is loaded, so the first page can already run
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);

        // The client is created before setWebViewClient and loadUrl, so the first request already
        // passes through the host filter and the progress callbacks.
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the HUD that onPageStarted showed. Each page that starts loading shows it,
                // and each page that finishes hides it.
                dismissHUMProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Shows a progress HUD with the loading string at the start of every page load,
                // including back navigation and followed links.
                showHUDProgress(getResources().getString(R.string.loading));
            }

            // The request-based overload. It is called for the main page and for every
            // subresource, such as images and scripts. A null request, or one with a null URL,
            // goes to the default handling unfiltered.
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (request == null) {
                    return super.shouldInterceptRequest(view, request);
                }
                // WebResourceRequest exists only from API 21, so in practice this overload runs
                // only where the first branch holds.
                if (Build.VERSION.SDK_INT >= 21) {
                    // request.getUrl() 为拦截到请求的url  此处可以对他进行过滤处理
                    Uri uri = request.getUrl();
                    if (uri == null) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    // The lowercased string is used only in the log line below. The host check
                    // uses the Uri itself.
                    String url = uri.toString().toLowerCase();
                    if (!isAllowedHost(uri)) {
                        BaseApplication.getLogger().e("url:" + url);
                        // A response with null MIME type, encoding and data stream makes the
                        // WebView use an empty result for this request instead of fetching it from
                        // the network.
                        return new WebResourceResponse(null, null, null);
                    }
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
                return super.shouldInterceptRequest(view, request);
            }

            // The URL-string overload, kept for WebView versions that call it instead of the
            // request-based one. It applies the same host filter after parsing the string with
            // Uri.parse. An empty or null URL goes to the default handling.
            @SuppressWarnings("deprecation")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return super.shouldInterceptRequest(view, url);
                }
                if (!isAllowedHost(Uri.parse(url))) {
                    return new WebResourceResponse(null, null, null); // 不在允许的域名内，返回空响应
                }
                return super.shouldInterceptRequest(view, url);
            }

            // Every link the user follows is loaded in this same WebView, and returning true stops
            // the system from opening it elsewhere. The navigation itself is not filtered here;
            // the requests it triggers go through shouldInterceptRequest above.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//跳转至URL指向的网页
                return true;
            }
        };
        // Registered before any loadUrl call below, so the filter covers the first page.
        webView.setWebViewClient(mWebViewClient);
        //在WebView本地显示网址：与在地址栏输入网址浏览网页效果一模一样
        String mUrl = "";
        //判断是否是中文语言环境
        boolean language = SmartHomeUtils.isZh(this);
        // 存放网页路径
        String mUrl_zh = "https://io.vendor.example/miscellaneous/productManuals/";
        // All three bases share the same manual folder. Only one is used per call, depending on
        // the language branch, and each gets a file name with a language suffix appended.
        String mUrl_en = "https://io.vendor.example/miscellaneous/productManuals/";
        String mUrl_kr = "https://io.vendor.example/miscellaneous/productManuals/";

        // Recomputes the same page kind as onCreate from webViewName. A name outside the six cases
        // gives -1, and no branch below loads a URL.
        int mUrlType = -1;
        switch (webViewName) {
            case "FAQ"://常见问题
                mUrlType = 1;
                break;
            case "Echo"://Echo
                mUrlType = 0;
                break;
            case "ProductManuals"://产品使用说明
                mUrlType = 2;
                break;

            case "UpDateLog"://版本更新日志
                mUrlType = 3;
                break;
            case "service_agreement"://服务协议
                mUrlType = 4;
                break;

            case "privacy_policy"://隐私条款
                mUrlType = 5;
                break;
        }
        // Language routing: a Chinese locale goes to the final else branch. Otherwise a Korean
        // locale is checked first. French pages are used only when the application package matches
        // one specific name and the locale is French. Everything else gets English pages, so
        // French users of other packages see English.
        if (!language) {
            if (SmartHomeUtils.isKo(this)) {
                // In the Korean branch, the Echo and update-log pages have Korean versions. The
                // FAQ uses the same page as the English branch, and the agreement and privacy
                // pages use the English ones.
                if (mUrlType == 0) {
                    mUrl = "https://io.vendor.example/miscellaneous/echo/usekr.html";
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 1) {
                    mUrl = "http://m.vendor.example/appfaq/appfaq.html";
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 2) {
                    // Picks the model file from deviceType. Types 2, 3 and 4 share one file, 32
                    // and 23 share one, and 1 and 12 both use the RGB file. For example, type 19
                    // with iconNumber 3 gives the base plus "HS3MS_KR.html", and with any other
                    // iconNumber it gives "HS1MS_KR.html".
                    if (deviceType == 1) {
                        mUrl_kr = mUrl_kr + "RGB_KR.html";
                    } else if (deviceType == 2 || deviceType == 3 || deviceType == 4) {
                        mUrl_kr = mUrl_kr + "HS2SWA_KR.html";
                    } else if (deviceType == 17) {
                        if (iconNumber == 3) {
                            mUrl_kr = mUrl_kr + "HS3DS_KR.html";
                        } else {
                            mUrl_kr = mUrl_kr + "HS1DS_KR.html";
                        }
                    } else if (deviceType == 18) {
                        if (iconNumber == 3) {
                            mUrl_kr = mUrl_kr + "HS3WL_KR.html";
                        } else {
                            mUrl_kr = mUrl_kr + "HS1WL_KR.html";
                        }
                    } else if (deviceType == 19) {
                        if (iconNumber == 3) {
                            mUrl_kr = mUrl_kr + "HS3MS_KR.html";
                        } else {
                            mUrl_kr = mUrl_kr + "HS1MS_KR.html";
                        }
                    } else if (deviceType == 20) {
                        if (iconNumber == 3) {
                            mUrl_kr = mUrl_kr + "HS3SA_KR.html";
                        } else {
                            mUrl_kr = mUrl_kr + "HS1SA_KR.html";
                        }
                    } else if (deviceType == 21) {
                        mUrl_kr = mUrl_kr + "HS1HT_KR.html";
                    } else if (deviceType == 22) {
                        if (iconNumber == 3) {
                            mUrl_kr = mUrl_kr + "HS3CG_KR.html";
                        } else {
                            mUrl_kr = mUrl_kr + "HS1CG_KR.html";
                        }
                    } else if (deviceType == 24) {
                        mUrl_kr = mUrl_kr + "HS1CA_KR.html";
                    } else if (deviceType == 28) {
                        mUrl_kr = mUrl_kr + "HS1VS_KR.html";
                    } else if (deviceType == 32 || deviceType == 23) {
                        mUrl_kr = mUrl_kr + "HS2WD_KR.html";
                    } else if (deviceType == 49) {
                        mUrl_kr = mUrl_kr + "HS1EB_KR.html";
                    } else if (deviceType == 12) {
                        mUrl_kr = mUrl_kr + "RGB_KR.html";
                    } else if (deviceType == 50) {
                        mUrl_kr = mUrl_kr + "HS1RC_KR.html";
                    } else if (deviceType == 67) {
                        mUrl_kr = mUrl_kr + "HS1SK_KR.html";
                    } else if (deviceType == 68) {
                        mUrl_kr = mUrl_kr + "HS2SK_KR.html";
                    } else if (deviceType == 69) {
                        mUrl_kr = mUrl_kr + "HS2CM_KR.html";

                    } else if (deviceType == 2049) {
                        mUrl_kr = mUrl_kr + "HS1IPC-1_KR.html";
                    } else if (deviceType == 770) {
                        if (iconNumber == 3) {
                            mUrl_kr = mUrl_kr + "HS3GW_KR.html";
                        } else {
                            mUrl_kr = mUrl_kr + "HS1GW_KR.html";
                        }
                    } else if (deviceType == 100) {
                        mUrl_kr = mUrl_kr + "WS2IRC_KR.html";
                    } else if (deviceType == 771) {
                        mUrl_kr = mUrl_kr + "HS2GW_KR.html";
                    } else if (deviceType == 1041) {
                        mUrl_kr = mUrl_kr + "WS1SK_KR.html";
                    } else if (deviceType == 1042) {
                        mUrl_kr = mUrl_kr + "WS2SK_KR.html";
                    } else if (deviceType == 1044) {
                        mUrl_kr = mUrl_kr + "WS2CG_KR.html";
                    } else {
                        // Fallback for any deviceType not listed, including the default 0. One
                        // specific package name gets its own generic manual file, and every other
                        // package gets the common one.
                        if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                            mUrl_kr = mUrl_kr + "instructionmanual_kr.html";
                        } else {
                            mUrl_kr = mUrl_kr + "instructionmanual_common_kr.html";
                        }
                    }
                    // Loads whichever manual URL was built above. Every path through the chain
                    // appends exactly one file name.
                    webView.loadUrl(mUrl_kr);
                } else if (mUrlType == 3) {
                    mUrl = "https://io.vendor.example/miscellaneous/AppUpdateLog/updatelogkr.html";
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 4) {
                    // One specific package gets the agreement page under the "cvf" folder, and all
                    // others get the default English page. The same pattern repeats for the
                    // privacy page and in the other branches.
                    if ("com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/cvf/smarthome_use_agreement.html";
                    } else {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/smarthome_use_agreement.html";
                    }
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 5) {
                    if ("com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/cvf/smarthome_privacy_policy.html";
                    } else {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/smarthome_privacy_policy.html";
                    }
                    webView.loadUrl(mUrl);
                }
            } else if ("com.galnoria.smarthome".equals(BaseApplication.getMyApplication().getPackageName()) && SmartHomeUtils.isFr(this)) {
                // The French branch uses the same Echo and FAQ pages as the English branch. Only
                // the product manuals differ.
                if (mUrlType == 0) {
                    mUrl = "https://io.vendor.example/miscellaneous/echo/use.html";
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 1) {
                    mUrl = "http://m.vendor.example/appfaq/appfaq.html";
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 2) {
                    // The French manual choice ignores iconNumber: type 17 always gives
                    // "HS1DS_FR.html". It uses French files for most models, but English files for
                    // types 1–4, 12, 28, 67, 69, 2049, 771, 1041 and 1042. The fallback has no
                    // package check and always uses the French generic manual.
                    if (deviceType == 1) {
                        mUrl_en = mUrl_en + "RGB_EN.html";
                    } else if (deviceType == 2 || deviceType == 3 || deviceType == 4) {
                        mUrl_en = mUrl_en + "HS2SWA_EN.html";
                    } else if (deviceType == 17) {
                        mUrl_en = mUrl_en + "HS1DS_FR.html";
                    } else if (deviceType == 18) {
                        mUrl_en = mUrl_en + "HS1WL_FR.html";
                    } else if (deviceType == 19) {
                        mUrl_en = mUrl_en + "HS1MS_FR.html";
                    } else if (deviceType == 20) {
                        mUrl_en = mUrl_en + "HS1SA_FR.html";
                    } else if (deviceType == 21) {
                        mUrl_en = mUrl_en + "HS1HT_FR.html";
                    } else if (deviceType == 22) {
                        mUrl_en = mUrl_en + "HS1CG_FR.html";
                    } else if (deviceType == 24) {
                        mUrl_en = mUrl_en + "HS1CA_FR.html";
                    } else if (deviceType == 28) {
                        mUrl_en = mUrl_en + "HS1VS_EN.html";
                    } else if (deviceType == 32 || deviceType == 23) {
                        mUrl_en = mUrl_en + "HS2WD_FR.html";
                    } else if (deviceType == 49) {
                        mUrl_en = mUrl_en + "HS1EB_FR.html";
                    } else if (deviceType == 12) {
                        mUrl_en = mUrl_en + "RGB_EN.html";
                    } else if (deviceType == 50) {
                        mUrl_en = mUrl_en + "HS1RC_FR.html";
                    } else if (deviceType == 67) {
                        mUrl_en = mUrl_en + "HS1SK_EN.html";
                    } else if (deviceType == 68) {
                        mUrl_en = mUrl_en + "HS2SK_FR.html";
                    } else if (deviceType == 69) {
                        mUrl_en = mUrl_en + "HS2CM_EN.html";
                    } else if (deviceType == 2049) {
                        mUrl_en = mUrl_en + "HS1IPC-1_EN.html";
                    } else if (deviceType == 770) {
                        mUrl_en = mUrl_en + "HS1GW_FR.html";
                    } else if (deviceType == 100) {
                        mUrl_en = mUrl_en + "WS2IRC_FR.html";
                    } else if (deviceType == 771) {
                        mUrl_en = mUrl_en + "HS2GW_EN.html";
                    } else if (deviceType == 1041) {
                        mUrl_en = mUrl_en + "WS1SK_EN.html";
                    } else if (deviceType == 1042) {
                        mUrl_en = mUrl_en + "WS2SK_EN.html";
                    } else if (deviceType == 1044) {
                        mUrl_en = mUrl_en + "WS2CG_FR.html";
                    } else {
                        mUrl_en = mUrl_en + "instructionmanual_fr.html";
                    }
                    webView.loadUrl(mUrl_en);
                } else if (mUrlType == 3) {
                    // French users get the same update-log page as the English branch.
                    mUrl = "https://io.vendor.example/miscellaneous/AppUpdateLog/updatelogus.html";
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 4) {
                    if ("com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/cvf/smarthome_use_agreement.html";
                    } else {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/smarthome_use_agreement.html";
                    }
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 5) {
                    if ("com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/cvf/smarthome_privacy_policy.html";
                    } else {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/smarthome_privacy_policy.html";
                    }
                    webView.loadUrl(mUrl);
                }
            } else {
                // The default branch for locales that are neither Chinese, Korean, nor the French
                // case above.
                if (mUrlType == 0) {
                    mUrl = "https://io.vendor.example/miscellaneous/echo/use.html";

                    webView.loadUrl(mUrl);
                } else if (mUrlType == 1) {
                    mUrl = "http://m.vendor.example/appfaq/appfaq.html";
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 2) {
                    // Same model table as the Korean branch, including the iconNumber 3 variants,
                    // with "_EN" files. For example, type 770 with iconNumber 3 gives
                    // "HS3GW_EN.html", and otherwise "HS1GW_EN.html".
                    if (deviceType == 1) {
                        mUrl_en = mUrl_en + "RGB_EN.html";
                    } else if (deviceType == 2 || deviceType == 3 || deviceType == 4) {
                        mUrl_en = mUrl_en + "HS2SWA_EN.html";
                    } else if (deviceType == 17) {
                        if (iconNumber == 3) {
                            mUrl_en = mUrl_en + "HS3DS_EN.html";
                        } else {
                            mUrl_en = mUrl_en + "HS1DS_EN.html";
                        }
                    } else if (deviceType == 18) {
                        if (iconNumber == 3) {
                            mUrl_en = mUrl_en + "HS3WL_EN.html";
                        } else {
                            mUrl_en = mUrl_en + "HS1WL_EN.html";
                        }
                    } else if (deviceType == 19) {
                        if (iconNumber == 3) {
                            mUrl_en = mUrl_en + "HS3MS_EN.html";
                        } else {
                            mUrl_en = mUrl_en + "HS1MS_EN.html";
                        }
                    } else if (deviceType == 20) {
                        if (iconNumber == 3) {
                            mUrl_en = mUrl_en + "HS3SA_EN.html";
                        } else {
                            mUrl_en = mUrl_en + "HS1SA_EN.html";
                        }
                    } else if (deviceType == 21) {
                        mUrl_en = mUrl_en + "HS1HT_EN.html";
                    } else if (deviceType == 22) {
                        if (iconNumber == 3) {
                            mUrl_en = mUrl_en + "HS3CG_EN.html";
                        } else {
                            mUrl_en = mUrl_en + "HS1CG_EN.html";
                        }
                    } else if (deviceType == 24) {
                        mUrl_en = mUrl_en + "HS1CA_EN.html";
                    } else if (deviceType == 28) {
                        mUrl_en = mUrl_en + "HS1VS_EN.html";
                    } else if (deviceType == 32 || deviceType == 23) {
                        mUrl_en = mUrl_en + "HS2WD_EN.html";
                    } else if (deviceType == 49) {
                        mUrl_en = mUrl_en + "HS1EB_EN.html";
                    } else if (deviceType == 12) {
                        mUrl_en = mUrl_en + "RGB_EN.html";
                    } else if (deviceType == 50) {
                        mUrl_en = mUrl_en + "HS1RC_EN.html";
                    } else if (deviceType == 67) {
                        mUrl_en = mUrl_en + "HS1SK_EN.html";
                    } else if (deviceType == 68) {
                        mUrl_en = mUrl_en + "HS2SK_EN.html";
                    } else if (deviceType == 69) {
                        mUrl_en = mUrl_en + "HS2CM_EN.html";
                    } else if (deviceType == 2049) {
                        mUrl_en = mUrl_en + "HS1IPC-1_EN.html";
                    } else if (deviceType == 770) {
                        if (iconNumber == 3) {
                            mUrl_en = mUrl_en + "HS3GW_EN.html";
                        } else {
                            mUrl_en = mUrl_en + "HS1GW_EN.html";
                        }
                    } else if (deviceType == 100) {
                        mUrl_en = mUrl_en + "WS2IRC_EN.html";
                    } else if (deviceType == 771) {
                        mUrl_en = mUrl_en + "HS2GW_EN.html";
                    } else if (deviceType == 1041) {
                        mUrl_en = mUrl_en + "WS1SK_EN.html";
                    } else if (deviceType == 1042) {
                        mUrl_en = mUrl_en + "WS2SK_EN.html";
                    } else if (deviceType == 1044) {
                        mUrl_en = mUrl_en + "WS2CG_EN.html";
                    } else {
                        // As in the Korean branch, the generic manual for unknown types depends on
                        // whether the package name matches the one specific package.
                        if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                            mUrl_en = mUrl_en + "instructionmanual_en.html";
                        } else {
                            mUrl_en = mUrl_en + "instructionmanual_common_en.html";
                        }
                    }
                    webView.loadUrl(mUrl_en);
                } else if (mUrlType == 3) {
                    mUrl = "https://io.vendor.example/miscellaneous/AppUpdateLog/updatelogus.html";

                    webView.loadUrl(mUrl);
                } else if (mUrlType == 4) {
                    if ("com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/cvf/smarthome_use_agreement.html";
                    } else {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/smarthome_use_agreement.html";
                    }
                    webView.loadUrl(mUrl);
                } else if (mUrlType == 5) {
                    if ("com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/cvf/smarthome_privacy_policy.html";
                    } else {
                        mUrl = "https://io.vendor.example/miscellaneous/user/en/smarthome_privacy_policy.html";
                    }
                    webView.loadUrl(mUrl);
                }
            }
        } else {
            // The Chinese-locale branch. The Echo page is the same as in English, but the FAQ
            // comes from a different host than in the other branches. That host is also on the
            // isAllowedHost list, so its resources are not blanked.
            if (mUrlType == 0) {
                mUrl = "https://io.vendor.example/miscellaneous/echo/use.html";
                webView.loadUrl(mUrl);
            } else if (mUrlType == 1) {
                mUrl = "http://m.vendor-cn.example/appfaq/appfaq.html";
                webView.loadUrl(mUrl);
            } else if (mUrlType == 2) {
                // The Chinese table covers more models than the other languages: types 70, 71,
                // 1043, and 3001/3003 (sharing one file) appear only here. Types 1 and 12 use the
                // "HS1RGB" file rather than "RGB".
                if (deviceType == 1) {
                    mUrl_zh = mUrl_zh + "HS1RGB_ZH.html";
                } else if (deviceType == 2 || deviceType == 3 || deviceType == 4) {
                    mUrl_zh = mUrl_zh + "HS2SWA_ZH.html";
                } else if (deviceType == 17) {
                    if (iconNumber == 3) {
                        mUrl_zh = mUrl_zh + "HS3DS_ZH.html";
                    } else {
                        mUrl_zh = mUrl_zh + "HS1DS_ZH.html";
                    }
                } else if (deviceType == 18) {
                    if (iconNumber == 3) {
                        mUrl_zh = mUrl_zh + "HS3WL_ZH.html";
                    } else {
                        mUrl_zh = mUrl_zh + "HS1WL_ZH.html";
                    }
                } else if (deviceType == 19) {
                    if (iconNumber == 3) {
                        mUrl_zh = mUrl_zh + "HS3MS_ZH.html";
                    } else {
                        mUrl_zh = mUrl_zh + "HS1MS_ZH.html";
                    }
                } else if (deviceType == 20) {
                    if (iconNumber == 3) {
                        mUrl_zh = mUrl_zh + "HS3SA_ZH.html";
                    } else {
                        mUrl_zh = mUrl_zh + "HS1SA_ZH.html";
                    }
                } else if (deviceType == 21) {
                    mUrl_zh = mUrl_zh + "HS1HT_ZH.html";
                } else if (deviceType == 22) {
                    if (iconNumber == 3) {
                        mUrl_zh = mUrl_zh + "HS3CG_ZH.html";
                    } else {
                        mUrl_zh = mUrl_zh + "HS1CG_ZH.html";
                    }
                } else if (deviceType == 24) {
                    mUrl_zh = mUrl_zh + "HS1CA_ZH.html";
                } else if (deviceType == 28) {
                    mUrl_zh = mUrl_zh + "HS1VS_ZH.html";
                } else if (deviceType == 32 || deviceType == 23) {
                    mUrl_zh = mUrl_zh + "HS2WD_ZH.html";
                } else if (deviceType == 49) {
                    mUrl_zh = mUrl_zh + "HS1EB_ZH.html";
                } else if (deviceType == 12) {
                    mUrl_zh = mUrl_zh + "HS1RGB_ZH.html";
                } else if (deviceType == 50) {
                    mUrl_zh = mUrl_zh + "HS1RC_ZH.html";
                } else if (deviceType == 67) {
                    mUrl_zh = mUrl_zh + "HS1SK_ZH.html";
                } else if (deviceType == 68) {
                    mUrl_zh = mUrl_zh + "HS2SK_ZH.html";
                } else if (deviceType == 69) {
                    mUrl_zh = mUrl_zh + "HS2CM_ZH.html";
                } else if (deviceType == 70) {
                    mUrl_zh = mUrl_zh + "HS2DL_ZH.html";
                } else if (deviceType == 71) {
                    mUrl_zh = mUrl_zh + "HS2ESK_ZH.html";
                } else if (deviceType == 2049) {
                    mUrl_zh = mUrl_zh + "HS1IPC-1_ZH.html";
                } else if (deviceType == 3001 || (deviceType == 3003)) {
                    mUrl_zh = mUrl_zh + "NS2CG_ZH.html";
                } else if (deviceType == 770) {
                    if (iconNumber == 3) {
                        mUrl_zh = mUrl_zh + "HS3GW_ZH.html";
                    } else {
                        mUrl_zh = mUrl_zh + "HS1GW_ZH.html";
                    }
                } else if (deviceType == 100) {
                    mUrl_zh = mUrl_zh + "WS2IRC_ZH.html";
                } else if (deviceType == 771) {
                    mUrl_zh = mUrl_zh + "HS2GW_ZH.html";
                } else if (deviceType == 1043) {
                    mUrl_zh = mUrl_zh + "WS1AQ_ZH.html";
                } else if (deviceType == 1041) {
                    mUrl_zh = mUrl_zh + "WS1SK_ZH.html";
                } else if (deviceType == 1042) {
                    mUrl_zh = mUrl_zh + "WS2SK_ZH.html";
                } else if (deviceType == 1044) {
                    mUrl_zh = mUrl_zh + "WS2CG_ZH.html";
                } else {
                    // Generic manual fallback for types not listed above, split by package name as
                    // in the other branches.
                    if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                        mUrl_zh = mUrl_zh + "instructionmanual_zh.html";
                    } else {
                        mUrl_zh = mUrl_zh + "instructionmanual_common_zh.html";
                    }
                }
                webView.loadUrl(mUrl_zh);

            } else if (mUrlType == 3) {
                mUrl = "https://io.vendor.example/miscellaneous/AppUpdateLog/updatelogzh.html";
                webView.loadUrl(mUrl);
            } else if (mUrlType == 4) {
                // The condition is negated compared with the other branches. Every package except
                // the one specific package gets the Simplified Chinese agreement page, and that
                // package gets its English "cvf" page even in Chinese.
                if (!"com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                    mUrl = "https://io.vendor.example/miscellaneous/user/zh-Hans/smarthome_use_agreement.html";
                    webView.loadUrl(mUrl);
                } else {
                    mUrl = "https://io.vendor.example/miscellaneous/user/en/cvf/smarthome_use_agreement.html";
                    webView.loadUrl(mUrl);
                }

            } else if (mUrlType == 5) {
                // Same split as the agreement page: the Simplified Chinese privacy page for all
                // packages except the one specific package, which gets its English "cvf" page.
                if (!"com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                    mUrl = "https://io.vendor.example/miscellaneous/user/zh-Hans/smarthome_privacy_policy.html";
                    webView.loadUrl(mUrl);
                } else {
                    mUrl = "https://io.vendor.example/miscellaneous/user/en/cvf/smarthome_privacy_policy.html";
                    webView.loadUrl(mUrl);
                }

            }
        }
        // 使网页能够自适应屏幕大小
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // These settings are applied after loadUrl has already been called above. UTF-8 is the
        // fallback encoding for pages that do not declare a charset. SINGLE_COLUMN lays content
        // out to the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        // With a wide viewport and overview mode, a page that has no viewport tag is zoomed out to
        // fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        //缓存控制模式：优先使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
}
