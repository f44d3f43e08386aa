/*
 * Plays recorded video onto a GLSurfaceView through a single Video object. onSurfaceCreated
 * compiles two shader programs, loads the loading-animation, record-indicator and background
 * textures, and then builds the Video. onSurfaceChanged sets the viewport, recomputes the shared
 * layout values and the projection. onDrawFrame advances both animation frame indices by elapsed
 * time, draws the Video and, while it plays, reports the playback timestamp to the player's
 * listener. onSurfaceCreated must run first, since the other callbacks use video.
 */
package com.nordatra.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RecordVideoRenderer implements GLSurfaceView.Renderer {

    /**
     * Static layout values in view units, shared by every instance; CalcCoords overwrites these
     * starting values on each surface change.
     */
    private static float POSITION_X = 1.325f;
    private static float POSITION_Y = 0.992f;

    private static float WIDTH_UNIT = 0.66325f;
    private static float HEIGHT_UNIT = 0.49575f;

    private static float VC_WIDTH = 2.65f;
    private static float VC_HEIGHT = 1.984f;

    /**
     * Flat-colour program (mProgram1); vPosition * uMVPMatrix puts the vector on the left, which
     * GLSL evaluates as multiplying by the transposed matrix.
     */
    private final String vertexShaderCode1 =
            "uniform mat4 uMVPMatrix;" +
                    "attribute vec4 vPosition;" +
                    "void main() {" +
                    "  gl_Position = vPosition * uMVPMatrix;" +
                    "}";

    private final String fragmentShaderCode1 =
            "precision mediump float;" +
                    "uniform vec4 vColor;" +
                    "void main() {" +
                    "  gl_FragColor = vColor;" +
                    "}";


    /**
     * Textured program (mProgram); the vertex shader copies a_TexCoordinate into v_TexCoordinate
     * so the fragment shader can sample u_Texture at that point.
     */
    private final String vertexShaderCode =
            "attribute vec2 a_TexCoordinate;" +
                    "varying vec2 v_TexCoordinate;" +
                    "uniform mat4 uMVPMatrix;" +
                    "attribute vec4 vPosition;" +
                    "void main() {" +
                    "  gl_Position = vPosition * uMVPMatrix;" +
                    "v_TexCoordinate = a_TexCoordinate;" +
                    "}";

    private final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform vec4 vColor;" +
                    "uniform sampler2D u_Texture;" +
                    "varying vec2 v_TexCoordinate;" +
                    "void main() " +
                    "{" +
                    "gl_FragColor = (texture2D(u_Texture, v_TexCoordinate));" +
                    "}";
    private static boolean isInitVideo;
    public int mProgram;
    public int mProgram1;
    public int backgroundTextureHandle;

    public int connectFailTextureHandler, connectingTextureHandler,
            searchingTextureHandler;
    public int loginingTextureHandler, loginFailTextureHandler,
            timeOutTextureHandler;
    public int loadingTextureHandler;
    public int playFailTextureHandler;
    public int searchFailTextureHandler, searchNullTextureHanlder;
    public int p2pHandler;
    public int playbackHandler;
    public char[] channel;
    public String attConnecting = null, attConnectFail = null,
            attLogining = null, attLoginFail = null, attTimeOut = null,
            attLoading = null;
    public String attSearching = null, attSearchFail = null,
            attSearchNull = null, attPlayFail = null;
    public int errortextHandle = 0;
    public ArrayList<Bitmap> loadingBitmap = new ArrayList<>();
    public ArrayList<Bitmap> recordBitmap = new ArrayList<>();

    private Context context;

    public ArrayList<Integer> loadingAnimationTextureHandles = new ArrayList<Integer>();
    public ArrayList<Integer> recordAnimationTextureHandles = new ArrayList<Integer>();

    private float[] mProjMatrix = new float[16];
    private float[] mVMatrix = new float[16];
    private final float[] mMVPMatrix = new float[16];
    public int loadinganimationIndex = 0;
    public int recordanimationIndex = 0;

    public videoconnect connect;
    public String verify = "";
    public int port = 0;
    public RecordPlayControl control;
    public int recordIndex = 0;

    public float randererSpeed = 20;
    public long startTime;
    public long startRecordTime;
    public long endTime;
    public long endRecordTime;
    public long loadingAnimationTime;
    public long recordAnimationTime;
    public String name;
    public String pwd;
    public String deviceIdOrIp;
    /**
     * Milliseconds between animation frames, set in onSurfaceCreated from the number of loaded
     * frames.
     */
    private int loadinganimationRate;
    private int recordanimationRate;
    public List<Map<String, String>> list = new ArrayList<Map<String, String>>();

    public RecordPlayer player;
    public Video video;

    public String errortext = null;

    public RecordVideoRenderer(Context context, RecordPlayer player) {
        super();

        this.context = context;
        this.player = player;
    }

    /**
     * Fixes the view height at 2 units and scales the width by the aspect ratio; for example,
     * 1280x720 gives VC_WIDTH about 3.556, POSITION_X about 1.778, POSITION_Y 1, WIDTH_UNIT about
     * 0.889 and HEIGHT_UNIT 0.5.
     */
    public void CalcCoords() {
        int mScreenWidth = player.getWidth();
        int mScreenHeight = player.getHeight();
        VC_HEIGHT = 2;
        VC_WIDTH = (float) mScreenWidth / mScreenHeight * VC_HEIGHT;
        POSITION_X = VC_WIDTH / 2;
        POSITION_Y = VC_HEIGHT / 2;
        WIDTH_UNIT = VC_WIDTH / 4;
        HEIGHT_UNIT = VC_HEIGHT / 4;
    }

    /**
     * Must run after both programs are linked, because it copies their handles into the new Video.
     */
    public void InitVideo() {
        video = new Video(POSITION_X - WIDTH_UNIT, POSITION_Y - HEIGHT_UNIT,
                WIDTH_UNIT, HEIGHT_UNIT, context, RecordVideoRenderer.this);
        video.mProgram = mProgram;
        video.mProgram1 = mProgram1;
    }

    /**
     * Marks the Video ready to show frames and clears its loading and error state.
     */
    public void SetVideoTexture() {
        Log.d("SetVideoTexture", "SetVideoTexture");
        video.cangetvideo = true;
        video.isloading = false;
        video.error = 0;
    }

    @Override
    public void onDrawFrame(GL10 unused) {

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The eye sits at z=-3 looking at the origin, so the z=0 plane lies on the frustum's near
        // plane (3), where the visible half-height is 1 and the half-width is ratio, matching
        // VC_HEIGHT 2 and VC_WIDTH.
        Matrix.setLookAtM(mVMatrix, 0, 0, 0, -3, 0f, 0f, 0f, 0f, 1.0f, 0.0f);

        Matrix.multiplyMM(mMVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0);

        // With 15 frames the interval is 1000/15 = 66 ms, so the index moves after at least 67 ms
        // and wraps to 0 after the last frame, giving a cycle of about one second.
        if (SystemClock.uptimeMillis() - loadingAnimationTime > loadinganimationRate) {
            loadingAnimationTime = SystemClock.uptimeMillis();
            loadinganimationIndex++;
            if (loadinganimationIndex == loadingAnimationTextureHandles.size()) {
                loadinganimationIndex = 0;
            }
        }
        // With 2 record frames the interval is 500 ms, so the indicator alternates about once per
        // second.
        if (SystemClock.uptimeMillis() - recordAnimationTime > recordanimationRate) {
            recordAnimationTime = SystemClock.uptimeMillis();
            recordanimationIndex++;
            if (recordanimationIndex == recordAnimationTextureHandles.size()) {
                recordanimationIndex = 0;
            }
        }

        video.Draw(mMVPMatrix);

        // Each frame during playback pushes connect's current playback timestamp to the listener,
        // so connect must be set before playback starts.
        if (video.isplay && player.realListener != null) {
            long start = connect.GetPlaybackTimestamp();
            player.realListener.realTime(start);

        }

    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {

        GLES20.glViewport(0, 0, width, height);

        float ratio = (float) width / height;

        // CalcCoords must run before setFrame, because the frame is computed from the values it
        // writes.
        CalcCoords();

        // WIDTH_UNIT/3*12 equals 4*WIDTH_UNIT, which is VC_WIDTH, so the frame starts at
        // -VC_WIDTH/2, -VC_HEIGHT/2 and covers the whole view centred on the origin.
        video.setFrame((POSITION_X - WIDTH_UNIT / 3 * 12), (POSITION_Y
                - HEIGHT_UNIT / 3 * 12), WIDTH_UNIT / 3 * 12, HEIGHT_UNIT / 3
                * 12);

        Matrix.frustumM(mProjMatrix, 0, -ratio, ratio, -1, 1, 3, 7);

        Log.d("onSurfaceChanged", "width:" + width + ",height:" + height);

    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(0.2f, 0.2f, 0.2f, 1.0f);
        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA blends correctly only for colours already multiplied
        // by alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE,
                GLES20.GL_ONE_MINUS_SRC_ALPHA);

        mProgram = ToolsUtil.createAndLinkProgram(ToolsUtil.compileShader(
                GLES20.GL_VERTEX_SHADER, vertexShaderCode), ToolsUtil
                .compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode),
                new String[]{"a_TexCoordinate"});

        mProgram1 = ToolsUtil.createAndLinkProgram(ToolsUtil.compileShader(
                GLES20.GL_VERTEX_SHADER, vertexShaderCode1), ToolsUtil
                .compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode1),
                null);

        int textureHandle = 0;

        String pakageName = context.getPackageName();
        Resources res = context.getResources();
        int resourceId;
        // A recreated surface brings a new GL context, and clearing the lists here keeps handles
        // from appending twice.
        loadingAnimationTextureHandles.clear();
        recordAnimationTextureHandles.clear();
        // Looks up the drawables loading1 to loading15, then rec_1 and rec_2, by name in this
        // package.
        for (int i = 1; i < 16; ++i) {
            resourceId = res.getIdentifier("loading" + i, "drawable",
                    pakageName);
            textureHandle = ToolsUtil.loadTexture(context, resourceId);
            loadingAnimationTextureHandles.add(textureHandle);
        }
        for (int i = 1; i < 3; ++i) {
            resourceId = res.getIdentifier("rec_" + i, "drawable", pakageName);
            textureHandle = ToolsUtil.loadTexture(context, resourceId);
            recordAnimationTextureHandles.add(textureHandle);
        }


        resourceId = res.getIdentifier("no_video", "drawable", pakageName);

        backgroundTextureHandle = ToolsUtil.loadTexture(context, resourceId);
        loadingAnimationTime = SystemClock.uptimeMillis();
        recordAnimationTime = SystemClock.uptimeMillis();
        // The rates come from the list sizes, so adding or removing frames keeps each full cycle
        // at about one second.
        loadinganimationRate = 1000 / loadingAnimationTextureHandles.size();
        recordanimationRate = 1000 / recordAnimationTextureHandles.size();


        // Replaces video on every surface creation, so state kept in the old Video is lost.
        InitVideo();

    }

    /**
     * Stores the message, loads a texture for it into errortextHandle, and clears the Video's
     * loading flag.
     */
    public void setErrortext(String errortext) {
        this.errortext = errortext;
        errortextHandle = ToolsUtil.loadTextureError(errortext);
        video.isloading = false;

    }

}
