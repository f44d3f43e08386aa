/*
 * Shows the help pages in a WebView; the URL is built from the device language. A progress overlay
 * shows while each page loads. The back key steps through the page history first. Once history
 * runs out, the overridden finish opens ApMonitorActivity before closing.
 */
package com.landalia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.ipc.R;
import com.landalia.data.Contact;

/**
 * @ClassName CommonProblemsActivity
 * @Description 常见问题
 */
public class CommonProblemsActivity extends com.calrezo.baselibrary.BaseActivity{

	private WebView webView;
	private Contact contact;

	/**
	 * The device language code is appended, so a device set to English loads the URL ending in
	 * language=en.
	 */
	private static final String HOME_URL = "http://faq.example/help/?language=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_common_problems);
		// May be null; finish only forwards it when present.
		contact = (Contact)this.getIntent().getSerializableExtra("contact");
		webView = (WebView) findViewById(R.id.webview);
		showHeadView(true);
		showReturnView(true);
		showTitleView(true);
		setTitle(getString(R.string.Common_problem));
		String url = HOME_URL + this.getResources().getConfiguration().locale.getLanguage();
		BaseApplication.getLogger().e("url:" + url);
		loadLocalHtml(url);
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	public void loadLocalHtml(String url) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dismissHUMProgress();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Each page start shows the overlay, and the delayed task hides it after 5000 ms
				// even if onPageFinished never arrives.
				super.onPageStarted(view, url, favicon);
				showHUDProgress(getResources().getString(R.string.loading));
				webView.postDelayed(new Runnable() {

					@Override
					public void run() {
						dismissHUMProgress();
					}
				}, 5000);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links load inside this same WebView, and returning true keeps them from opening
				// elsewhere.
				view.loadUrl(url);
				return true;
			}
		});

		// LOAD_NO_CACHE fetches every page from the network, so nothing loads when the device is
		// offline.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setRenderPriority(WebSettings.RenderPriority.LOW);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setDomStorageEnabled(true);
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With history available the back key only goes back one page and does not leave the
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
			// Calls the overridden finish, so leaving by the back key also opens the camera
			// screen.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Every finish, including the one from the back key, opens the camera's screen (ApMonitorActivity). It passes the
	 * contact and its type when present, always with connectType 0 and isMonitor true.
	 */
	@Override
    public void finish() {
		Intent it = new Intent();
		it.setClass(CommonProblemsActivity.this, ApMonitorActivity.class);
		if (null != contact) {
			it.putExtra("contact", contact);
			it.putExtra("type", contact.contactType);
		}
		it.putExtra("connectType", 0);
		it.putExtra("isMonitor", true);
		startActivity(it);
        super.finish();
    }
}
