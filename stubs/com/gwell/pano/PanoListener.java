// Stands in for the panorama player's listener (com.gwell.pano.PanoListener, part of the P2P camera SDK,
// not served).
package com.gwell.pano;

public interface PanoListener {
    void onPanoReady();

    void onImageLoaded(int width, String file);

    void onImageSaved(int width, String file);

    void onFrameReady();
}
