// Stands in for the P2P camera SDK's monitor screen base (com.p2p.core.BaseMonitorActivity, not served):
// it calls a camera through P2PHandler and plays its video (the placeholder frame) once the camera is
// ready, or tells the screen why it was refused.
package com.p2p.core;

public class BaseMonitorActivity extends BaseP2PviewActivity {

    /** Calls the camera; onVideoReady or onCallReject follows. */
    public void callDevice(String contactId, String password, int ip) {
        P2PHandler.getInstance().call(contactId, password, ip, new P2PHandler.CallListener() {
            @Override
            public void onReady(int deviceType) {
                if (!isFinishing()) {
                    startPlay();
                    onVideoReady(deviceType);
                }
            }

            @Override
            public void onReject(int reason) {
                if (!isFinishing()) {
                    stopPlay();
                    onCallReject(reason);
                }
            }
        });
    }

    protected void onVideoReady(int deviceType) {
    }

    /** reason 0: wrong password, 1: the camera is not reached. */
    protected void onCallReject(int reason) {
    }
}
