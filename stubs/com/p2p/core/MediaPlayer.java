// Stands in for the P2P camera SDK's player (com.p2p.core.MediaPlayer, not served): no video is decoded
// here. It keeps the mute state and the playback control asked for, counts frames (the placeholder frame
// the monitor shows), and saves that frame where a screenshot is asked for.
package com.p2p.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaPlayer {

    public interface IVideoPTS {
    }

    private static final MediaPlayer instance = new MediaPlayer();
    private static int playbackState;
    private static long frameId;
    private boolean mute;

    public static MediaPlayer getInstance() {
        return instance;
    }

    public void _SetMute(boolean mute) throws IOException {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    /** A gesture on the video (2 fling, 3 long press); the placeholder frame doesn't move. */
    public void _OnGesture(int type, int fingers, float x, float y) throws IOException {
    }

    /** Playback of a recording: the control asked for becomes the state; 1 when taken. */
    public static int iRecFilePlayingControl(int control, int index, byte[] data) {
        playbackState = control;
        return 1;
    }

    public static int getPlaybackState() {
        return playbackState;
    }

    /** The id of the frame shown now; each call moves on one frame. */
    public static long GetVideoFrameId() {
        return ++frameId;
    }

    public static void setP2PLibVersion(int[] contactIds, short[] versions, int count) {
    }

    /** Saves the shown frame as a JPEG; 0 when saved, -1 when not. */
    public static int ScreenShot(String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            frame().compress(Bitmap.CompressFormat.JPEG, 90, out);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** The placeholder frame as PNG bytes. */
    static byte[] placeholderFrame() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        paint.setTextSize(24);
        canvas.drawText("camera", 120, 96, paint);
        return bitmap;
    }
}
