package com.nordatra.video;

import android.content.Context;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

class Video {
    public static final int PlayFailStatus = 1;
    public static final int SearchNullStatus = 2;
    public static final int SearchFailStatus = 3;
    public static final int SearchingStatus = 4;
    public static final int LoadingStatus = 5;
    public static final int TimeOutStatus = 6;
    public static final int LoginFailStatus = 7;
    public static final int LoginingStatus = 8;
    public static final int ConnectFailStatus = 9;
    public static final int ConnectingStatus = 10;
    public int error = 0;
    public boolean cangetvideo = false;
    public boolean isloading = true;
    public boolean isplay = false;
    public boolean isrecord = false;
    public float centerX;
    public float centerY;
    public float nscaleRate= 1.0f;
    public float lscaleRate= 1.0f;
    public float lcenterX = -1.0f;
    public float lcenterY = -1.0f;
    public float mLastXStep = 0f;
    public float mLastYStep = 0f;
    public float mLastSpeedX = 0f;
    public float mLastSpeedY = 0f;
    private long videolastTime = 0;
    private int videoTextureHandle = 0;
    private RecordVideoRenderer renderer;

    // number of coordinates per vertex in this array
    static final int COORDS_PER_VERTEX = 3;
    static float squareCoords[] = {
            -1.0f,  1.0f, 0.0f,   // top left
            -1.0f, -1.0f, 0.0f,   // bottom left
            1.0f, -1.0f, 0f,   // bottom right
            1.0f,  1.0f, 0.0f }; // top right

    static float loadinganimation[] = {
            -0.3f,  0.3f, 0.0f,   // top left
            -0.3f, -0.3f, 0.0f,   // bottom left
            0.3f, -0.3f, 0f,   // bottom right
            0.3f,  0.3f, 0.0f,   // top right
            -0.3f,  0.3f, 0.0f,   // top left
            0.3f,  0.3f, 0.0f,   // top right
            0.3f, -0.3f, 0f,   // bottom right
            -0.3f, -0.3f, 0.0f,   // bottom left
    };

    static float recordanimation[] = {
            -0.5f,  0.5f, 0.0f,   // top left
            -0.5f, -0.5f, 0.0f,   // bottom left
            0.5f, -0.5f, 0f,   // bottom right
            0.5f,  0.5f, 0.0f,   // top right
            -0.5f,  0.5f, 0.0f,   // top left
            0.5f,  0.5f, 0.0f,   // top right
            0.5f, -0.5f, 0f,   // bottom right
            -0.5f, -0.5f, 0.0f,   // bottom left
    };

    static float errmsg[] = {
            -0.5f,  0.5f, 0.0f,   // top left
            -0.5f, -0.5f, 0.0f,   // bottom left
            0.5f, -0.5f, 0f,   // bottom right
            0.5f,  0.5f, 0.0f,   // top right
            -0.5f,  0.5f, 0.0f,   // top left
            0.5f,  0.5f, 0.0f,   // top right
            0.5f, -0.5f, 0f,   // bottom right
            -0.5f, -0.5f, 0.0f,   // bottom left
    };

    static float texturecoord[] = {
            1f,  0.0f,   // top left
            1f, 1f,   // bottom left
            0.0f, 1f,    // bottom right
            0.0f,  0.0f   // top right
    };

    private FloatBuffer vertexsquarBuffer;
    private ShortBuffer drawOrderBuffer;
    private FloatBuffer errmsgBuffer;
    private FloatBuffer loadinganimationBuffer;
    private FloatBuffer recordanimationBuffer;
    private FloatBuffer texturecoordBuffer;
    private FloatBuffer ScaletexturecoordBuffer;
    private Context context;
    /**
     * Two triangles, 0-1-2 and 0-2-3, cover the quad spanned by vertices 0..3.
     */
    private final short drawOrder[] = { 0, 1, 2, 0, 2, 3 }; // order to draw vertices
    public int mProgram;
    public int mProgram1;
    private final int vertexStride = COORDS_PER_VERTEX * 4; // 4 bytes per float
    // Set color with red, green, blue and alpha (opacity) values
    private final float color[] = { 1.0f, 1.0f, 1.0f, 1.0f };
    private int mPositionHandle;
    private int mColorHandle;
    private int mMVPMatrixHandle;
    private int mTextureUniformHandle;
    private int mTextureCoordinateHandle;



    public Video(float centerX,float centerY,float width,float height,Context context, RecordVideoRenderer renderer){
        this.renderer = renderer;
        setFrame(centerX,centerY,width,height);
    }

    /**
     * Inertia step after a pan. It reuses the last pan step, scaled by |speed| / 10000, so a speed
     * of 500 moves it 0.05 of a step. Each call divides both speeds by 1.05, so the motion fades
     * out.
     */
    private void DelayMove() {
        int sleepTime = 10000;
        float xxx = mLastSpeedX / sleepTime;
        float yyy = mLastSpeedY / sleepTime;
        xxx = xxx <0? xxx*-1:xxx;
        yyy = yyy <0? yyy*-1:yyy;

        lcenterX += mLastXStep*xxx;
        lcenterY += mLastYStep*yyy;
        checkmLast();
        mLastSpeedX /=1.05f;
        mLastSpeedY /=1.05f;
    }
    public float[] scaletexturecoord = {
            1f,  0.0f,   // top left
            1f, 1f,   // bottom left
            0.0f, 1f,    // bottom right
            0.0f,  0.0f   // top right
    };

    /**
     * Builds the texture window shown when zoomed. It is 1/nscaleRate wide, and the focal point
     * (centerX, centerY, as fractions) sits at lcenterX/lcenterY. For example, with nscaleRate 2,
     * lcenterX 0.5 and centerX 0.5: dis 0.5, left 0.25, right 0.75.
     */
    private void GenScalecorrds() {
        float nscalerate = nscaleRate;

        float dis = (float) (1/(float)nscalerate);
        float left = lcenterX-centerX*dis;
        float right = left +dis;
        float down = lcenterY-centerY*dis;
        float up = down+dis;

        // The clamps slide the window back inside 0..1 without changing its size. This holds
        // because Draw calls this only when nscaleRate > 1, which keeps dis below 1.
        if (left < 0)
        {
            left = 0 ;
            right = dis;
        }
        if (right >1) {
            left = 1 - dis;
            right = 1;
        }
        if (down < 0)
        {
            down = 0;
            up = dis;
        }
        if (up > 1) {
            down = 1 - dis;
            up = 1;
        }

        // The corners follow the same layout as texturecoord, where the top left vertex takes u =
        // right. Slots 6 and 7 (left, down) are read back by setLastPosition.
        scaletexturecoord[0] = right;
        scaletexturecoord[1] = down;
        scaletexturecoord[2] = right;
        scaletexturecoord[3] = up;
        scaletexturecoord[4] = left;
        scaletexturecoord[5] = up;
        scaletexturecoord[6] = left;
        scaletexturecoord[7] = down;

        // A new direct buffer is allocated on every call. The buffer is a copy, so later edits to
        // scaletexturecoord only take effect after the next call.
        ByteBuffer bb = ByteBuffer.allocateDirect(scaletexturecoord.length * 4);
        bb.order(ByteOrder.nativeOrder());
        ScaletexturecoordBuffer = bb.asFloatBuffer();
        ScaletexturecoordBuffer.put(scaletexturecoord);
        ((Buffer) ScaletexturecoordBuffer).position(0);
    }

    /**
     * After this runs, slots 6 and 7 are 0, so a following setLastPosition puts lcenterX and
     * lcenterY at 0.
     */
    private void ResetScalecoord()
    {
        for (int i = 0; i < 8; i++) {
            scaletexturecoord[i] = texturecoord[i];
        }

    }

    public void Draw(float[] mvpMatrix) {

        // Inertia runs only while both speed magnitudes are above 10. Once either one decays to 10
        // or less, the drift stops.
        if (Math.abs(mLastSpeedX) > 10 && Math.abs(mLastSpeedY) > 10) {
            DelayMove();
        }

        if (nscaleRate > 1.0f) {
            GenScalecorrds();
        }
        else
            ResetScalecoord();

        GLES20.glUseProgram(mProgram);
        // get handle to vertex shader's vPosition member
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
                GLES20.GL_FLOAT, false,
                vertexStride, vertexsquarBuffer);

        // get handle to fragment shader's vColor member
        mColorHandle = GLES20.glGetUniformLocation(mProgram, "vColor");
        GLES20.glUniform4fv(mColorHandle, 1, color, 0);


        mTextureUniformHandle = GLES20.glGetUniformLocation(mProgram, "u_Texture");
        mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgram, "a_TexCoordinate");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);


        // When cangetvideo is false, videoTextureHandle is cleared, so the background stays bound
        // below.
        if (!cangetvideo) {
            videoTextureHandle = 0;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.backgroundTextureHandle);
        }
        else {
            long curTime = SystemClock.uptimeMillis();
            long difftime = curTime - videolastTime;
            // A new playback texture is fetched at most once every randererSpeed milliseconds. In
            // between, the last handle is drawn again.
            if (difftime > renderer.randererSpeed) {
                videolastTime = SystemClock.uptimeMillis();
                videoTextureHandle = renderer.connect.GetPlaybackTexture();
            }
        }

        if (videoTextureHandle == 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.backgroundTextureHandle);
        else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, videoTextureHandle);
            // isplay is set here once a video texture has been bound, and nothing in this class
            // clears it.
            isplay = true;
        }

        GLES20.glUniform1i(mTextureUniformHandle, 0);

        // Prepare the texture coordinates
        if (nscaleRate > 1.0f) {
            if (ScaletexturecoordBuffer == null) {
                Log.d("ScaletexturecoordBuffer", "ScaletexturecoordBuffer is null");
                GenScalecorrds();
            }

            ((Buffer) ScaletexturecoordBuffer).position(0);
            GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false,
                    0, ScaletexturecoordBuffer);
        }
        else
        {
            ((Buffer) texturecoordBuffer).position(0);
            GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false,
                    0, texturecoordBuffer);
        }

        GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);

        // get handle to shape's transformation matrix
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        // Apply the projection and view transformation
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);

        GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
                GLES20.GL_UNSIGNED_SHORT, drawOrderBuffer);
        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);

        // The loading overlay is drawn after the frame with the same program. It reuses the 0..3
        // indices, so only the first four of its eight vertices are used.
        if (isloading) {
            mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
            GLES20.glEnableVertexAttribArray(mPositionHandle);
            GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
                    GLES20.GL_FLOAT, false,
                    vertexStride, loadinganimationBuffer);

            mTextureUniformHandle = GLES20.glGetUniformLocation(mProgram, "u_Texture");
            mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgram, "a_TexCoordinate");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.loadingAnimationTextureHandles.get(renderer.loadinganimationIndex));
            GLES20.glUniform1i(mTextureUniformHandle, 0);



            ((Buffer) texturecoordBuffer).position(0);
            GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false,
                    0, texturecoordBuffer);
            GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);


            GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
                    GLES20.GL_UNSIGNED_SHORT, drawOrderBuffer);
            // Disable vertex array
            GLES20.glDisableVertexAttribArray(mPositionHandle);
        }


        // The record overlay appears only while recording and after a video texture has been bound
        // at least once.
        if (isrecord && isplay) {
            mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
            GLES20.glEnableVertexAttribArray(mPositionHandle);
            GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
                    GLES20.GL_FLOAT, false,
                    vertexStride, recordanimationBuffer);

            mTextureUniformHandle = GLES20.glGetUniformLocation(mProgram, "u_Texture");
            mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgram, "a_TexCoordinate");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.recordAnimationTextureHandles.get(renderer.recordanimationIndex));
            GLES20.glUniform1i(mTextureUniformHandle, 0);



            ((Buffer) texturecoordBuffer).position(0);
            GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false,
                    0, texturecoordBuffer);
            GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);


            GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
                    GLES20.GL_UNSIGNED_SHORT, drawOrderBuffer);
            // Disable vertex array
            GLES20.glDisableVertexAttribArray(mPositionHandle);
        }

    }

    /**
     * Moves lcenterX and lcenterY so the zoom window's edges land back on 0 or 1. This is the same
     * clamp GenScalecorrds applies. For example, with dis 0.5, centerX 0.5 and left below 0,
     * lcenterX becomes 0.25, which gives left = 0.
     */
    public void checkmLast()
    {
        float nscalerate = nscaleRate;

        float dis = (float) (1/(float)nscalerate);
        float left = lcenterX-centerX*dis;
        float down = lcenterY-centerY*dis;

        float right = left +dis;
        float up = down+dis;

        if (left < 0)
            lcenterX = centerX*dis;
        if (right >1)
            lcenterX = 1-dis+centerX*dis;

        if (down < 0)
            lcenterY = centerY*dis;

        if (up > 1)
            lcenterY = 1-dis+centerY*dis;
    }

    /**
     * Converts a pixel drag to texture units, reduced by the zoom. For example, 100 px on a 1000
     * px wide screen at nscaleRate 2 gives 0.05. The step is kept so DelayMove can continue the
     * motion.
     */
    public void panVideo(float x,float y,int swidth,int sheigth) {
        float xdis = x/swidth/nscaleRate;
        float ydis = y/sheigth/nscaleRate;
        lcenterX += xdis;
        lcenterY += ydis;

        checkmLast();

        mLastXStep = xdis;
        mLastYStep = ydis;
    }

    /**
     * Quad corners run top left, bottom left, bottom right, top right. The top edge is top +
     * height, so y grows upward.
     */
    public void setFrame(float left,float top,float width,float height){
        squareCoords[0] = left;
        squareCoords[1] = top+height;
        squareCoords[2] = 0.0f;

        squareCoords[3] = left;
        squareCoords[4] = top;
        squareCoords[5] = 0.0f;

        squareCoords[6] = left+width;
        squareCoords[7] = top;
        squareCoords[5] = 0.0f;

        squareCoords[9] = left+width;
        squareCoords[10] = top+height;
        squareCoords[11] = 0.0f;

        // The record and error quads are a 0.4 by 0.2 box in the frame's top right corner. For
        // example, with left -1 and width 2, newleft is 0.6.
        float bigcirclewidth = 0.4f;
        float bigcircleheight = 0.2f;

        float newleft = left+(width-bigcirclewidth);
        float newbottom = top+(height-bigcircleheight);

        recordanimation[0] = newleft;
        recordanimation[1] = newbottom+bigcircleheight;
        recordanimation[2] = 0.0f;

        recordanimation[3] = newleft;
        recordanimation[4] = newbottom;
        recordanimation[5] = 0.0f;

        recordanimation[6] = newleft+bigcirclewidth;
        recordanimation[7] = newbottom;
        recordanimation[5] = 0.0f;

        recordanimation[9] = newleft+bigcirclewidth;
        recordanimation[10] = newbottom+bigcircleheight;
        recordanimation[11] = 0.0f;

        errmsg[0] = newleft;
        errmsg[1] = newbottom+bigcircleheight;
        errmsg[2] = 0.0f;

        errmsg[3] = newleft;
        errmsg[4] = newbottom;
        errmsg[5] = 0.0f;

        errmsg[6] = newleft+bigcirclewidth;
        errmsg[7] = newbottom;
        errmsg[5] = 0.0f;

        errmsg[9] = newleft+bigcirclewidth;
        errmsg[10] = newbottom+bigcircleheight;
        errmsg[11] = 0.0f;

        // initialize vertex byte buffer for shape coordinates
        ByteBuffer bb = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                squareCoords.length * 4);
        // use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder());
        // create a floating point buffer from the ByteBuffer
        vertexsquarBuffer = bb.asFloatBuffer();

        // add the coordinates to the FloatBuffer
        vertexsquarBuffer.put(squareCoords);
        // set the buffer to read the first coordinate
        ((Buffer) vertexsquarBuffer).position(0);

        ByteBuffer bb5 = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                errmsg.length * 4);
        // use the device hardware's native byte order
        bb5.order(ByteOrder.nativeOrder());

        // create a floating point buffer from the ByteBuffer
        errmsgBuffer = bb5.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        errmsgBuffer.put(errmsg);
        // set the buffer to read the first coordinate
        ((Buffer) errmsgBuffer).position(0);


        ByteBuffer bb4 = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                loadinganimation.length * 4);
        // use the device hardware's native byte order
        bb4.order(ByteOrder.nativeOrder());

        // create a floating point buffer from the ByteBuffer
        loadinganimationBuffer = bb4.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        loadinganimationBuffer.put(loadinganimation);
        // set the buffer to read the first coordinate
        ((Buffer) loadinganimationBuffer).position(0);

        ByteBuffer bb6 = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                recordanimation.length * 4);
        // use the device hardware's native byte order
        bb6.order(ByteOrder.nativeOrder());

        // create a floating point buffer from the ByteBuffer
        recordanimationBuffer = bb6.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        recordanimationBuffer.put(recordanimation);
        // set the buffer to read the first coordinate
        ((Buffer) recordanimationBuffer).position(0);

        ByteBuffer bb7 = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                texturecoord.length * 4);
        // use the device hardware's native byte order
        bb7.order(ByteOrder.nativeOrder());

        // create a floating point buffer from the ByteBuffer
        texturecoordBuffer = bb7.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        texturecoordBuffer.put(texturecoord);
        // set the buffer to read the first coordinate
        ((Buffer) texturecoordBuffer).position(0);

        ByteBuffer dlb = ByteBuffer.allocateDirect(
                // (# of coordinate values * 2 bytes per short)
                drawOrder.length * 2);
        dlb.order(ByteOrder.nativeOrder());
        drawOrderBuffer = dlb.asShortBuffer();
        drawOrderBuffer.put(drawOrder);
        ((Buffer) drawOrderBuffer).position(0);
    }


    public void setLastPosition()
    {
        lcenterX = scaletexturecoord[6];
        lcenterY = scaletexturecoord[7];
    }


    /**
     * centerX and centerY must hold pixel positions on entry. They are divided into fractions
     * here, so calling this twice without resetting them divides them twice.
     */
    public void setScaleCenter(int width,int height){

        centerX = centerX/width;
        centerY = centerY/height;

        // A negative lcenterX is the initial -1 and means no zoom window exists yet, so the focal
        // point becomes the window anchor.
        if (lcenterX < 0)
        {
            lcenterX = centerX;
            lcenterY = centerY;
        }
        else
        {
            // Otherwise the anchor starts from the current window's bottom left corner (left,
            // down) and moves by the focal offset, reduced by the zoom.
            setLastPosition();
            lcenterX = lcenterX +centerX/nscaleRate;
            lcenterY = lcenterY+centerY/nscaleRate;
        }
    }
}
