/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): the map a MapView shows. The stand-in draws no map: it keeps where the map looks, works out
 * the area that shows from the view's size and the zoom, and tells the listener of each change on
 * the main thread, as the SDK does. Overlays are accepted and not drawn.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** The reason given for a change the app made. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener listener;

    BaiduMap(View view) {
        this.view = view;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = update.status.target;
        float zoom = update.status.zoom;
        // Degrees per pixel at this zoom, 256 pixels covering the world at zoom 0.
        double degrees = 360 / (256 * Math.pow(2, zoom));
        double halfWidth = view.getWidth() * degrees / 2;
        double halfHeight = view.getHeight() * degrees * Math.cos(Math.toRadians(target.latitude)) / 2;
        status = new MapStatus(target, zoom, new LatLngBounds(
                new LatLng(target.latitude + halfHeight, target.longitude + halfWidth),
                new LatLng(target.latitude - halfHeight, target.longitude - halfWidth)));
        final MapStatus changed = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMapStatusChangeStart(changed, REASON_DEVELOPER_ANIMATION);
                    listener.onMapStatusChange(changed);
                    listener.onMapStatusChangeFinish(changed);
                }
            }
        });
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void clear() {
    }
}
