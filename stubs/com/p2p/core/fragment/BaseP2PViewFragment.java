// Stands in for the P2P camera SDK's video fragment base (com.p2p.core.BaseP2PViewFragment, not served):
// as BaseP2PviewActivity, for a video shown in a fragment.
package com.p2p.core.fragment;

import com.p2p.core.P2PView;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

public class BaseP2PViewFragment extends Fragment {
    protected P2PView pView;

    protected void onAvBytesPerSec(int bytesPerSec) {
    }

    public void initP2PView(int videoQuality, int monitorMode, android.view.GestureDetector.OnGestureListener listener) {
        pView = new P2PView(getContext());
        final android.view.GestureDetector detector = new android.view.GestureDetector(getContext(), listener);
        pView.setGestures((v, e) -> detector.onTouchEvent(e));
    }

    public void startPlay() {
        if (pView != null) {
            pView.setPlaying(true);
        }
    }

    public void setScreenOritation(int orientation) {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(orientation);
        }
    }
}
