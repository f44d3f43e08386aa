/*
 * Shows a web service page in a WebView inside MainActivity and keeps a new-message indicator in
 * step with MainActivity's flag. onViewCreated finds the views and calls initWebView, which builds
 * a per-user URL, loads it and intercepts link clicks. Links containing "platformapi/startapp" are
 * handed to other apps as intents. A receiver registered in onAttach, plus onResume and
 * onHiddenChanged, post one message to mHandler, which shows or hides the indicator; onDestroy
 * destroys the WebView and unregisters the receiver.
 */
package com.calrezo.smarthome.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.activity.MainActivity;

public class IntegratedServiceFragment extends BaseFragment implements View.OnClickListener {
   private static final int MSG_MESSAGE_NEW_STATE_CHANGE = 10006;
   /**
    * Built with the no-argument constructor, so messages run on the looper of the thread that
    * creates the fragment; this is the only place the indicator's visibility changes.
    */
   private Handler mHandler = new Handler() {
      public void handleMessage(Message msg) {
         if(msg.what == MSG_MESSAGE_NEW_STATE_CHANGE) {
            View indicator = IntegratedServiceFragment.this.newMessage;
            byte visibility;
            if(MainActivity.getHasNewMessage()) {
               visibility = View.VISIBLE;
            } else {
               visibility = View.INVISIBLE;
            }

            indicator.setVisibility(visibility);
         }

      }
   };
   private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
      public void onReceive(Context context, Intent intent) {
         // Acts only while this fragment is MainActivity's current fragment and the action matches
         // exactly; null intents and actions are ignored.
         if(MainActivity.getCurrentFrag() == IntegratedServiceFragment.this && intent != null && intent.getAction() != null && intent.getAction().equals(".new_message_state_change")) {
            // Removing first collapses a burst of broadcasts into one pending refresh.
            IntegratedServiceFragment.this.mHandler.removeMessages(MSG_MESSAGE_NEW_STATE_CHANGE);
            IntegratedServiceFragment.this.mHandler.sendEmptyMessage(MSG_MESSAGE_NEW_STATE_CHANGE);
         }

      }
   };
   private View newMessage;
   private FrameLayout titleBar;
   private ImageView titleBarMore;
   private ImageView titleBarReturn;
   private TextView titleBarTitle;
   private View view;
   private WebView webView;

   /**
    * Set in onAttach so that onDestroy unregisters the receiver once and then clears the flag.
    */
   private boolean isRegisterBroadcast;

   @SuppressLint("JavascriptInterface")
   private void initWebView() {
      this.webView.getSettings().setJavaScriptEnabled(true);
      // Shows the progress HUD when a page starts and dismisses it when the page finishes, both
      // through getContext() cast to MainActivity.
      this.webView.setWebViewClient(new WebViewClient() {
               public void onPageFinished(WebView view, String url) {
                  super.onPageFinished(view, url);
                  ((MainActivity)IntegratedServiceFragment.this.getContext()).dismissHUMProgress();
               }

               public void onPageStarted(WebView view, String url, Bitmap favicon) {
                  super.onPageStarted(view, url, favicon);
                  ((MainActivity)IntegratedServiceFragment.this.getContext()).showHUDProgress(IntegratedServiceFragment.this.getResources().getString(R.string.loading));
               }

               // Returning true always bypasses the WebView's default handling: ordinary links are
               // loaded explicitly in this view, and scheme links leave the page unchanged.
               public boolean shouldOverrideUrlLoading(WebView view, String url) {
                  BaseApplication.getLogger().e("url:" + url);
                  if(IntegratedServiceFragment.this.parseScheme(url)) {
                     try {
                        Uri.parse(url);
                        // URI_INTENT_SCHEME turns an intent: URI into an Intent; adding BROWSABLE
                        // and clearing component and selector limits it to activities that accept
                        // browsable implicit intents.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // If parsing fails or no app handles the intent, the exception is
                        // swallowed and nothing happens.
                        IntegratedServiceFragment.this.startActivity(intent);
                     } catch (Exception e) {
                        // ignore links that cannot be resolved to an app
                     }
                  } else {
                     view.loadUrl(url);
                  }

                  return true;
               }
            });
      String url = System.getProperty("calrezo.service.url", "http://203.0.113.10:3690") + "/service.html?LoginId=" + BaseApplication.getMyApplication().getUserInfo().getId() + "+";
      if(!TextUtils.isEmpty(BaseApplication.getMyApplication().getUserInfo().getPhone()))
         url += BaseApplication.getMyApplication().getUserInfo().getPhone();
      else if(!TextUtils.isEmpty(BaseApplication.getMyApplication().getUserInfo().getEmail()))
         url += BaseApplication.getMyApplication().getUserInfo().getEmail();

      BaseApplication.getLogger().e("url:" + url);
      this.webView.loadUrl(url);
      this.webView.getSettings().setDefaultTextEncodingName("utf-8");
      WebSettings settings = this.webView.getSettings();
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setJavaScriptEnabled(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so pages come from the network without the
      // cache.
      this.webView.getSettings().setCacheMode(2);
   }

   /**
    * Returns true after stepping back in WebView history, or false when there is none so the
    * caller handles the back press.
    */
   public boolean goBack() {
      if(this.webView.canGoBack()) {
         this.webView.goBack();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Subscribes the attaching activity to ".new_message_state_change"; a registration exception is
    * swallowed.
    */
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      IntentFilter filter = new IntentFilter();
      filter.addAction(".new_message_state_change");

      try {
         this.isRegisterBroadcast = true;
         activity.registerReceiver(this.mBroadcastReceiver, filter);
      } catch (Exception e) {
      }
   }

   /**
    * The return button opens MainActivity's drawers instead of navigating back, and does nothing
    * when there is no context.
    */
   public void onClick(View view) {
      if(view.getId() == R.id.title_bar_return && this.getContext() != null) {
         ((MainActivity)this.getContext()).openDrawers();
      }

   }

   /**
    * The layout is inflated once and reused, but onViewCreated still runs on each return,
    * re-running initWebView and loading the URL again.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if(this.view == null) {
         this.view = inflater.inflate(R.layout.layout_integrated_service, (ViewGroup)null);
      }

      return this.view;
   }

   public void onDestroy() {
      this.webView.destroy();
      if(this.isRegisterBroadcast) {
         this.isRegisterBroadcast = false;
         this.getActivity().unregisterReceiver(this.mBroadcastReceiver);
      }
      super.onDestroy();
   }

   /**
    * Refreshes the indicator on becoming visible, since the receiver drops broadcasts while this
    * is not the current fragment.
    */
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if(!hidden) {
         this.mHandler.removeMessages(MSG_MESSAGE_NEW_STATE_CHANGE);
         this.mHandler.sendEmptyMessage(MSG_MESSAGE_NEW_STATE_CHANGE);
      }

   }

   public void onPause() {
      super.onPause();
      this.webView.onPause();
   }

   public void onResume() {
      super.onResume();
      // The WebView resumes only when this is the current fragment; the indicator is refreshed
      // either way.
      if(MainActivity.getCurrentFrag() == this) {
         this.webView.onResume();
      }

      this.mHandler.removeMessages(MSG_MESSAGE_NEW_STATE_CHANGE);
      this.mHandler.sendEmptyMessage(MSG_MESSAGE_NEW_STATE_CHANGE);
   }

   /**
    * Views must be looked up before initWebView, which uses webView; titleBarMore ends hidden, and
    * the return button shows the menu icon.
    */
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.titleBarReturn = (ImageView)view.findViewById(R.id.title_bar_return);
      this.titleBarTitle = (TextView)view.findViewById(R.id.title_bar_title);
      this.titleBarMore = (ImageView)view.findViewById(R.id.title_bar_more);
      this.titleBar = (FrameLayout)view.findViewById(R.id.title_bar);
      this.webView = (WebView)view.findViewById(R.id.web_integrated_service);
      this.newMessage = view.findViewById(R.id.indicator_new);
      this.titleBar.setBackgroundResource(R.color.white);
      this.titleBarReturn.setOnClickListener(this);
      this.titleBarReturn.setVisibility(View.VISIBLE);
      this.titleBarMore.setVisibility(View.VISIBLE);
      this.titleBarTitle.setText(R.string.li_tong_integrated_service);
      this.titleBarMore.setVisibility(View.GONE);
      this.titleBarReturn.setImageResource(R.mipmap.home_menu);
      this.initWebView();
   }

   /**
    * Returns true only for URLs containing "platformapi/startapp"; every other URL gives false and
    * loads in the WebView.
    */
   public boolean parseScheme(String url) {
      if(url.contains("platformapi/startapp")) {
         return true;
      } else {
         url.contains("web-other");
         return false;
      }
   }
}
