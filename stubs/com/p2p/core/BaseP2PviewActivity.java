// Stands in for the P2P camera SDK's video screen base (com.p2p.core.BaseP2PviewActivity, not served). It
// stands on the app's BaseActivity here, so that the camera screens keep its permission requests. It
// makes the video view (pView, which the screen places), plays the placeholder frame, and saves the shown
// frame as a screenshot; the SDK's hooks are empty until a screen fills them.
package com.p2p.core;

import android.view.View;

import com.calrezo.baselibrary.BaseActivity;

public class BaseP2PviewActivity extends BaseActivity {
    protected P2PView pView;

    protected void onCaptureScreenResult(boolean isSuccess, int errorCode) {
    }

    protected void onGoBack() {
    }

    protected void onGoFront() {
    }

    protected void onExit() {
    }

    protected int onPreFinshByLoginAnother() {
        return 0;
    }

    protected void onAvBytesPerSec(int bytesPerSec) {
    }

    /** Colours the status bar like the video's background. */
    public void addStatusBar() {
        getWindow().setStatusBarColor(0xff000000);
    }

    public void initP2PView(int width, int height, ThreeDGestureDetector detector) {
        pView = new P2PView(this);
        pView.setGestures((v, e) -> detector.onTouchEvent(e));
    }

    public void initP2PView(int width, int height, android.view.GestureDetector.OnGestureListener listener) {
        pView = new P2PView(this);
        final android.view.GestureDetector detector = new android.view.GestureDetector(this, listener);
        pView.setGestures((v, e) -> detector.onTouchEvent(e));
    }

    /** The video plays: the view shows the placeholder frame. */
    public void startPlay() {
        if (pView != null) {
            pView.setPlaying(true);
            pView.setVisibility(View.VISIBLE);
        }
    }

    public void stopPlay() {
        if (pView != null) {
            pView.setPlaying(false);
        }
    }

    /** Saves the shown frame to path and tells onCaptureScreenResult. */
    public void captureScreen(String path) {
        boolean saved = pView != null && pView.isPlaying() && MediaPlayer.ScreenShot(path) == 0;
        onCaptureScreenResult(saved, saved ? 0 : -1);
    }
}
