// Stands in for com.lib.scaleimage.PhotoViewListener (a photo-viewer module, not served by Maven Central):
// told when the shown photo is tapped.
package com.lib.scaleimage;

public interface PhotoViewListener {
    void onPhotoClicked();
}
