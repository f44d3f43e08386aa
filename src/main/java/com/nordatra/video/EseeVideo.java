/*
 * Draws one video cell of a multi-pane OpenGL ES 2.0 view. It shows a textured quad with the
 * latest decoded frame or a background, then draws in turn a connection-error bar, a loading
 * animation, a recording badge and a border whose colour shows selection. setFrame lays out every
 * quad in the cell's coordinate space and copies it into direct native-order buffers. The
 * constructor calls setFrame, so the buffers exist before draw runs. draw runs on the GL thread,
 * with mRender, mProgram and mProgram1 assigned by the caller. Pan and zoom state lives in
 * mRender.mContainer and is shared with the container.
 */
package com.nordatra.video;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.nordatra.eseenet.model.MediaType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import org.json.JSONException;
import org.json.JSONObject;

class EseeVideo {

	/**
	 * Passed to the connector when pulling media and capturing a snapshot; also compared with
	 * media.conptr so only this cell's audio is forwarded.
	 */
	public int mConectorhandle = 0;
	/**
	 * Texture id of the video frame from the current pull; 0 means no new frame.
	 */
	public int mVideoTextureHandle = 0;
	public int bitrate = 1;
	/**
	 * While true, draw overlays the current loading animation frame at the cell centre.
	 */
	public boolean isloading = true;
	private FloatBuffer animationBuffer;
	
	private FloatBuffer animationRecBuffer;
	/**
	 * Chooses the border colour, and gates forwarding of audio frames to the audio handler.
	 */
	public boolean selected = false;
	/**
	 * 0 draws no error bar; -1 selects the connect-fail texture, 1 timeout, 2 wrong password; any
	 * other non-zero value also uses connect-fail.
	 */
	public int iserror = 0;
	private int mColorHandle;
	private FloatBuffer vertexBuffer;
	private FloatBuffer linesBuffer;
	private FloatBuffer errmsgBuffer;
	private FloatBuffer indexbackcoordBuffer;
	private ShortBuffer drawListBuffer;
	private FloatBuffer texturecoordBuffer;
	private FloatBuffer ScaletexturecoordBuffer;
	/**
	 * Program for the textured quads; draw looks up vPosition, vColor, u_Texture, a_TexCoordinate
	 * and uMVPMatrix in it.
	 */
	public int mProgram;
	/**
	 * Program for the border lines; only vColor, vPosition and uMVPMatrix are looked up in it.
	 */
	public int mProgram1;
	// number of coordinates per vertex in this array
	static final int COORDS_PER_VERTEX = 3;
	/**
	 * Static, so one array serves all instances; setFrame overwrites it and copies it into this
	 * instance's vertexBuffer, and draw reads only that buffer.
	 */
	static float squareCoords[] = {
			-0.5f, 0.5f, 0.0f, // top left
			-0.5f, -0.5f, 0.0f, // bottom left
			0.5f, -0.5f, 0.0f, // bottom right
			0.5f, 0.5f, 0.0f }; // top right	
	
	/**
	 * Eight vertices drawn as GL_LINES pairs: TL-BL, BR-TR, TL-TR, BR-BL, giving the four edges of
	 * the cell.
	 */
	static float lineCoords[] = {
			-0.5f, 0.5f, 0.0f, // top left
			-0.5f, -0.5f, 0.0f, // bottom left
			0.5f, -0.5f, 0.0f, // bottom right
			0.5f, 0.5f, 0.0f ,// top right
			
			-0.5f, 0.5f, 0.0f, // top left
			0.5f, 0.5f, 0.0f, // top right
			0.5f, -0.5f, 0.0f,// bottom right
			-0.5f, -0.5f, 0.0f, // bottom left
    
        };
	
	/**
	 * Only the first four vertices are indexed by drawOrder; setFrame rewrites those four as a
	 * 0.3-wide square at the cell centre.
	 */
	static float loadinganimation[] ={
		-0.5f, 0.5f, 0.0f,
		-0.5f, -0.5f, 0.0f,
		0.5f, -0.5f, 0.0f,
		0.5f, 0.5f, 0.0f,
		
		
		-0.5f, 0.5f, 0.0f,
		0.5f, 0.5f, 0.0f,
		0.5f, -0.5f, 0.0f,
		-0.5f, -0.5f, 0.0f,
	};
	
	static float recordanimation[] ={
		-0.5f, 0.5f, 0.0f,
		-0.5f, -0.5f, 0.0f,
		0.5f, -0.5f, 0.0f,
		0.5f, 0.5f, 0.0f,
		
		
		-0.5f, 0.5f, 0.0f,
		0.5f, 0.5f, 0.0f,
		0.5f, -0.5f, 0.0f,
		-0.5f, -0.5f, 0.0f,
	};
		
	static float errmsg[] ={
		-0.5f, 0.5f, 0.0f,
		-0.5f, -0.5f, 0.0f,
		0.5f, -0.5f, 0.0f,
		0.5f, 0.5f, 0.0f,
		
		
		-0.5f, 0.5f, 0.0f,
		0.5f, 0.5f, 0.0f,
		0.5f, -0.5f, 0.0f,
		-0.5f, -0.5f, 0.0f,
	};
	
	/**
	 * Texture coordinate per vertex in the order TL, BL, BR, TR: (1,0), (1,1), (0,1), (0,0).
	 */
	static float texturecoord[] = {
		1.0f,0.0f,
		1.0f,1.0f,
		0.0f,1.0f,
		0.0f,0.0f,
	};
	
	/**
	 * Zoomed texture coordinates in the same corner order; GenScalecorrds overwrites them and
	 * ResetScalecoord copies texturecoord back.
	 */
	public static float scaletexturecoord[] = {
		1.0f,0.0f,
		1.0f,1.0f,
		0.0f,1.0f,
		0.0f,0.0f,
	};
	/**
	 * Last non-zero frame texture; rebound when a pass brings no new frame, so the cell keeps its
	 * previous picture instead of the background.
	 */
	public int lastVideoTextureHandle = 0;
	/**
	 * setFrame lays this out as a 0.3-wide square in the cell's top-left corner.
	 */
	public static float indexbackcoord[] ={
		-0.5f, 0.5f, 0.0f,
		-0.5f, -0.5f, 0.0f,
		0.5f, -0.5f, 0.0f,
		0.5f, 0.5f, 0.0f,
		
		
		-0.5f, 0.5f, 0.0f,
		0.5f, 0.5f, 0.0f,
		0.5f, -0.5f, 0.0f,
		-0.5f, -0.5f, 0.0f,
	};
	
	/**
	 * Becomes true the first time a frame texture is bound; the record badge is drawn only after
	 * that.
	 */
	public boolean isPlay = false;
	/**
	 * Two triangles, 0-1-2 and 0-2-3, cover the quad TL, BL, BR, TR, using only the first four
	 * vertices of each buffer.
	 */
	private final short drawOrder[] = { 0, 1, 2, 0, 2, 3 }; // order to draw
															// vertices
	private final int vertexStride = COORDS_PER_VERTEX * 4; // 4 bytes per
															// float
	private int mPositionHandle;
	private int mMVPMatrixHandle;
	private int mTextureUniformHandle;
	private int mTextureCoordinateHandle;
	public VideoRender mRender;
	float color[] = { 1.0f, 1.0f, 1.0f, 1.0f };
	float color2[] = { 1.0f, 1.0f, 1.0f, 1.0f };
	public MediaType media;
	public int Index;
	
	private Context mContext;
	
	public boolean cangetvideo = false;
	
	public boolean isaudia = false;
	
	/**
	 * Lays out the geometry and starts with an empty MediaType; mRender is not set here, so draw
	 * may only run after the caller assigns it.
	 */
	public EseeVideo(float x, float y, float width, float height,
			Context context, int index) {
		mContext = context;
		setFrame(x, y, width, height);

		lastime = SystemClock.uptimeMillis();

		media = new MediaType();
		

	}
	

	/**
	 * Makes the snapshot in draw happen once per instance, on the first frame that is bound.
	 */
	public boolean isFirstCapture = false;
	/**
	 * Inertial pan. |speed|/10000 scales the step, and the step carries the direction. Then
	 * checkmLast runs and the speed decays by 1.05. Example: speed 500, step 0.2 moves 0.01, and
	 * the next speed is about 476.2. draw calls this while either speed is above 10, so 500 falls
	 * below 10 after about 81 frames.
	 */
	private void DelayMove() {
		
		float dlx = (mRender.mContainer).mLastSpeedX / 10000f;
		float dly = (mRender.mContainer).mLastSpeedY / 10000f;
		
		if(dlx < 0){
			dlx *= -1;
		}
		
		if(dly < 0){
			dly *= -1;
		}
		(mRender.mContainer).mLastx += (mRender.mContainer).mLastXStep * dlx;
		(mRender.mContainer).mLasty += (mRender.mContainer).mLastYStep * dly;

		(mRender.mContainer).checkmLast();
        
		(mRender.mContainer).mLastSpeedX = (mRender.mContainer).mLastSpeedX/1.05f;
		(mRender.mContainer).mLastSpeedY = (mRender.mContainer).mLastSpeedY/1.05f;
		
		Log.d("DelayMove", "lstep:" + mRender.mContainer.mLastXStep * dlx + ",lstepy:" + mRender.mContainer.mLastYStep * dly);
	}

	/**
	 * Crops the texture to the zoomed window. qx=1/scale is the window width in texture space. The
	 * left edge is mLastx-mCenterx*qx, the top edge mLasty-mCentery*qx. Example: scale 2 gives qx
	 * 0.5; mLastx 0.6 and mCenterx 0.5 give x1=0.35 and x3=0.85.
	 */
	private void GenScalecorrds() {
		float qx = (mRender.mContainer).mScale;
		qx = 1f / qx;
		float x1, y1;
		float x2, y2;
		float x3, y3;
		float x4, y4;
		x1 = (x2 = (mRender.mContainer).mLastx
				- (mRender.mContainer).mCenterx * qx);
		y1 = (y4 = (mRender.mContainer).mLasty
				- (mRender.mContainer).mCentery * qx);
		x3 = (x4 = x1 + qx);
		y2 = (y3 = y1 + qx);

		// Shifts the window back inside [0,1] while keeping its width qx. Example: x1=-0.15
		// becomes x1=0 and x3=0.5. Only called for scale above 1, so qx is below 1.
		if (x1 < 0) {

			x4 = x3 = qx;
			x1 = x2 = 0;
		}

		// Clamps the right edge to 1 and places the left edge at 1-qx.
		if (x4 > 1) {
			x4 = x3 = 1;
			x1 = x2 = 1 - qx;
		}

		if (y1 < 0) {
			y2 = y3 = qx;
			y1 = y4 = 0;
		}
		if (y2 > 1) {
			y2 = y3 = 1;
			y1 = y4 = 1 - qx;
		}
		// Writes corners in the same order as texturecoord, with 0 replaced by the low edge and 1
		// by low+qx, so the zoomed image keeps its orientation.
		scaletexturecoord[0] =  x4 ;
		scaletexturecoord[1] =  y4;
		scaletexturecoord[2] = x3;
		scaletexturecoord[3] =  y3;
		scaletexturecoord[4]= x2;
		scaletexturecoord[5] =  y2;
		scaletexturecoord[6] = x1;
		scaletexturecoord[7] =  y1;

		// A new direct buffer is filled on each call, because draw reads ScaletexturecoordBuffer
		// rather than the array.
		ByteBuffer bb = ByteBuffer.allocateDirect(scaletexturecoord.length * 4);
		bb.order(ByteOrder.nativeOrder());
		ScaletexturecoordBuffer = bb.asFloatBuffer();
		ScaletexturecoordBuffer.put(scaletexturecoord);
		ScaletexturecoordBuffer.position(0);

	}

	/**
	 * Restores only the array; with scale at or below 1, draw uses texturecoordBuffer, so
	 * ScaletexturecoordBuffer is not rebuilt.
	 */
	private void ResetScalecoord() {
		for (int i = 0; i < 8; i++) {
			scaletexturecoord[i] = texturecoord[i];
		}
	}

	
	
	public boolean isRecord = false;

 
	
	private long lastime = 0;

	/**
	 * isao or isvo true skips pulling media, so the cell shows the last frame or the background.
	 * Draw order is main quad, error bar, loading animation, record badge, then border, so later
	 * layers cover earlier ones.
	 */
	public void draw(float[] mvpMatrix1, boolean isao, boolean isvo) {

		GLES20.glUseProgram(mProgram);
		// Local copy of the 16 matrix values, uploaded to both programs.
		float[] mvpMatrix = new float[16];
		for (int i = 0; i < 16; ++i) {
			mvpMatrix[i] = mvpMatrix1[i];
		}
		

		
		
		
	     // Only positive speeds above 10 start a DelayMove step this frame.
	     if((mRender.mContainer).mLastSpeedX > 10 || (mRender.mContainer).mLastSpeedY > 10){
	           DelayMove();
	          }
			// Zoom above 1 recomputes the cropped coordinates; otherwise the array returns to the
			// full texture.
			if (mRender.mContainer.mScale > 1.0f) {
				GenScalecorrds();
			} else {
	            ResetScalecoord();
			}
		// get handle to vertex shader's vPosition member
		mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");

		// Enable a handle to the triangle vertices
		GLES20.glEnableVertexAttribArray(mPositionHandle);

		// Prepare the triangle coordinate data
		GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
				GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);

		// 这儿说视频或者图片的颜色，这里总是白的
		mColorHandle = GLES20.glGetUniformLocation(mProgram, "vColor");

		// Set color for drawing the triangle
		GLES20.glUniform4fv(mColorHandle, 1, color, 0);
		VideoRender.checkGlError("glUniform4fv");

		mTextureUniformHandle = GLES20
				.glGetUniformLocation(mProgram, "u_Texture");
		mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgram,
				"a_TexCoordinate");

		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

		// Until video may be fetched, the cell shows the background texture.
		if(cangetvideo == false){
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,
					mRender.mBackgroundTextureHandle);			
		}else{
			if(!isao && !isvo){
				// 读取媒体数据直到拿到视频帧，期间的音频帧交给音频处理
				while(true){
					// The only exit from this loop is a non-zero frame_type. frame_type 0 is
					// treated as audio, and each pass takes the next media item from the
					// connector.
					media = (MediaType) mRender.mContainer.connector.GetMediaType(mConectorhandle);
					if(media.frame_type != 0){
						mVideoTextureHandle = media.texture;
						break;
					}else{
						// Audio reaches the handler only for the selected cell and only when the
						// item belongs to this connection. dispatchMessage runs the handler on
						// this GL thread before the loop continues.
						if(selected && media.conptr == mConectorhandle){
							Log.d("videoAudio", "audio number:" + Index);
							Message msg = new Message();
							msg.what = 0;
							msg.obj = media.frame_buffer;
							mRender.mContainer.aHandler.dispatchMessage(msg);
							mVideoTextureHandle = 0;
						}
					}
				}
				
				
				

			}
			

		// Before any frame has arrived, both ids are 0 and the background is shown.
		if (mVideoTextureHandle == 0 && lastVideoTextureHandle == 0) {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,
					mRender.mBackgroundTextureHandle);
		} else {
			if (mVideoTextureHandle != 0) {
				lastVideoTextureHandle = mVideoTextureHandle;

				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mVideoTextureHandle);
				
				isPlay = true;
				
				if(!isFirstCapture){
					isFirstCapture = true;
					String filename = null;
					try {
					 // The snapshot name comes from the list entry at Index. A devid containing a
					 // dot adds the port. Example: devid A1 on channel 3 gives A1_3.png.
					 JSONObject  serverjson = mRender.mContainer.mVideoList.getJSONObject(Index) ;
					    
					  
					 if(serverjson.getString("devid").contains(".") == false)
					  {
						   filename = serverjson.getString("devid") + "_" + serverjson.getInt("channel") + ".png";
					  }else{
							  filename = serverjson.getString("devid") + "_" + serverjson.getInt("channel") + "_" + serverjson.getInt("port") + ".png";
					  }
						mRender.fileName = FileName.getDataFileName(this.mContext, filename);
						mRender.mContainer.connector.P_CaptureImage(mConectorhandle, FileName.getDataFileName(this.mContext, filename));
						Log.d("Capture", "success:" + FileName.getDataFileName(this.mContext, filename));
					} catch (JSONException e) {
						Log.e("Capture", "fail" + filename);		
						e.printStackTrace();
					}
				}
			} else {
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,
						lastVideoTextureHandle);
			}
		}
	}
		// The sampler reads texture unit 0, the unit made active above.
		GLES20.glUniform1i(mTextureUniformHandle, 0);
		VideoRender.checkGlError("glUniform1i");

		// The same scale test as above picks the cropped or the full texture coordinates.
		if (mRender.mContainer.mScale > 1.0f) {

			ScaletexturecoordBuffer.position(0);
			GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2,
					GLES20.GL_FLOAT, false, 0, ScaletexturecoordBuffer);
		} else {
			texturecoordBuffer.position(0);
			GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2,
					GLES20.GL_FLOAT, false, 0, texturecoordBuffer);
		}
		GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);

		// get handle to shape's transformation matrix
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
		VideoRender.checkGlError("glGetUniformLocation");

		// Pass the projection and view transformation to the shader
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
		VideoRender.checkGlError("glUniformMatrix4fv");

		// Draw the square
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
				GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

		// Disable vertex array
		GLES20.glDisableVertexAttribArray(mPositionHandle);
		
		//绘制连接错误信息
		if(iserror != 0){
			
			// The error bar is 0.5 wide and 0.08 high, centred in the cell. Example: cell x=-1,
			// y=-1, w=1, h=1 spans (-0.75,-0.54) to (-0.25,-0.46).
			mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");

			// Enable a handle to the triangle vertices
			GLES20.glEnableVertexAttribArray(mPositionHandle);

			// Prepare the triangle coordinate data
			GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
					GLES20.GL_FLOAT, false, vertexStride, errmsgBuffer);

		
			
			mTextureUniformHandle = GLES20
					.glGetUniformLocation(mProgram, "u_Texture");
			mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgram,
					"a_TexCoordinate");

			
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);


			
		
			
			int defaultTextureId;
			// Picks the message texture from the error code; unknown codes fall back to
			// connect-fail.
			switch(iserror)
			{
			case -1:
				defaultTextureId = mRender.mConnectFailTextureHandle;
				break;
			case 1:
				defaultTextureId = mRender.mConnectTimeOutTextureHandle;
				break;
			case 2:
				defaultTextureId = mRender.mConnectErrorPwdTextureHandle;
				break;
			default:
				defaultTextureId = mRender.mConnectFailTextureHandle;
				break;
			}
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,
					 defaultTextureId);

			GLES20.glUniform1i(mTextureUniformHandle, 0);
		

			texturecoordBuffer.position(0);
			GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2,
					GLES20.GL_FLOAT, false, 0, texturecoordBuffer);
	
			GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);

		

			// Draw the square
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
					GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

			// Disable vertex array
			GLES20.glDisableVertexAttribArray(mPositionHandle);
		}

		//结束连接绘制信息
		
		//开始绘制连接动画
		if(isloading){
			
		
			
			// The frame index comes from mRender.animationindex, so every cell shows the same
			// animation frame.
			mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");

			// Enable a handle to the triangle vertices
			GLES20.glEnableVertexAttribArray(mPositionHandle);

			// Prepare the triangle coordinate data
			GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
					GLES20.GL_FLOAT, false, vertexStride, animationBuffer);

	
			
			mTextureUniformHandle = GLES20
					.glGetUniformLocation(mProgram, "u_Texture");
			mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgram,
					"a_TexCoordinate");

			
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,
					 mRender.mTextureAnimationHandle[mRender.animationindex]);

			GLES20.glUniform1i(mTextureUniformHandle, 0);

			texturecoordBuffer.position(0);
			GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2,
					GLES20.GL_FLOAT, false, 0, texturecoordBuffer);
			GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);
		

			// Draw the square
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
					GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

			// Disable vertex array
			GLES20.glDisableVertexAttribArray(mPositionHandle);
		}
		//结束连接动画绘制
		
		//开始绘制录像标志
		if(isRecord && isPlay){
			// The recording badge is a 0.4 by 0.2 quad in the top-right corner. Its frame index
			// comes from mRender.animationRecIndex.
			mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");

			// Enable a handle to the triangle vertices
			GLES20.glEnableVertexAttribArray(mPositionHandle);

			// Prepare the triangle coordinate data
			GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
					GLES20.GL_FLOAT, false, vertexStride, animationRecBuffer);

	
			mTextureUniformHandle = GLES20
					.glGetUniformLocation(mProgram, "u_Texture");
			mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgram,
					"a_TexCoordinate");
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,
					 mRender.mVideoRecTextureHandle[mRender.animationRecIndex]);

			GLES20.glUniform1i(mTextureUniformHandle, 0);
			texturecoordBuffer.position(0);
			GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2,
					GLES20.GL_FLOAT, false, 0, texturecoordBuffer);
			GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);
		

			// Draw the square
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
					GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

			// Disable vertex array
			GLES20.glDisableVertexAttribArray(mPositionHandle);
		
		}
		//结束绘制录像标识
		
		//开始绘制框线
		GLES20.glUseProgram(mProgram1);
		// The border uses the second program with the same matrix, and draws no texture.
		mColorHandle = GLES20.glGetUniformLocation(mProgram1, "vColor");
		mPositionHandle = GLES20.glGetAttribLocation(mProgram1, "vPosition");

		// Enable a handle to the triangle vertices
		GLES20.glEnableVertexAttribArray(mPositionHandle);

		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram1, "uMVPMatrix");
		VideoRender.checkGlError("glGetUniformLocation");

		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
		VideoRender.checkGlError("glUniformMatrix4fv");

		GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
				GLES20.GL_FLOAT, false, COORDS_PER_VERTEX * 4, linesBuffer);
		
		// Selected cells take the renderer's color1; the others use white color2.
		if(selected){
			GLES20.glUniform4fv(mColorHandle, 1, mRender.color1, 0);
		}else{
			GLES20.glUniform4fv(mColorHandle, 1, color2, 0);	
		}
		GLES20.glLineWidth(2f);
		// Eight vertices drawn as GL_LINES give four segments, one per edge.
		GLES20.glDrawArrays(GLES20.GL_LINES, 0, 8);

		// Disable vertex array
		GLES20.glDisableVertexAttribArray(mPositionHandle);
	

		
	}

	
	//设置当前视频框的位置与大小
	public void setFrame(float x, float y, float width, float height) {

		// Corners go in the order TL, BL, BR, TR, with y+height as the top edge. drawOrder and the
		// texture coordinates rely on this order.
		lineCoords[0] = x;
		lineCoords[1] = y + height;
		lineCoords[2] = 0;
		lineCoords[3] = x;
		lineCoords[4] = y;
		lineCoords[5] = 0;
		lineCoords[6] = x + width;
		lineCoords[7] = y;// bottom right
		lineCoords[5] = 0;
		lineCoords[9] = x + width;
		lineCoords[10] = y + height;// top right
		lineCoords[11] = 0;

		lineCoords[12] = x;
		lineCoords[13] = y + height;
		lineCoords[14] = 0;
		lineCoords[15] = x + width;
		lineCoords[16] = y + height;
		lineCoords[17] = 0;
		lineCoords[18] = x + width;
		lineCoords[19] = y;// bottom right
		lineCoords[20] = 0;
		lineCoords[21] = x;
		lineCoords[22] = y;// bottom left
		lineCoords[23] = 0;

		
		squareCoords[0] = x;
		squareCoords[1] = y + height;
		squareCoords[2] = 0;
		squareCoords[3] = x;
		squareCoords[4] = y;
		squareCoords[5] = 0;
		squareCoords[6] = x + width;
		squareCoords[7] = y;// bottom right
		squareCoords[5] = 0;
		squareCoords[9] = x + width;
		squareCoords[10] = y + height;// top right
		squareCoords[11] = 0;

		// Offsets of 0.25 and 0.04, half of 0.5 and 0.08, centre the error bar.
		float cx = x + (width/2-0.25f);
		float cy = y + (height/2-0.04f);
		errmsg[0] = cx;
		errmsg[1] = cy + 0.08f;
		errmsg[2] = 0;
		errmsg[3] = cx;
		errmsg[4] = cy;
		errmsg[5] = 0;
		errmsg[6] = cx + 0.5f;
		errmsg[7] = cy;// bottom right
		errmsg[5] = 0;
		errmsg[9] = cx + 0.5f;
		errmsg[10] = cy + 0.08f;// top right
		errmsg[11] = 0;

		// Half of 0.3 is 0.15, which centres the loading square.
		cx = x + (width/2-0.15f);
		cy = y + (height/2-0.15f);
		loadinganimation[0] = cx;
		loadinganimation[1] = cy + 0.3f;
		loadinganimation[2] = 0;
		loadinganimation[3] = cx;
		loadinganimation[4] = cy;
		loadinganimation[5] = 0;
		loadinganimation[6] = cx + 0.3f;
		loadinganimation[7] = cy;// bottom right
		loadinganimation[5] = 0;
		loadinganimation[9] = cx + 0.3f;
		loadinganimation[10] = cy + 0.3f;// top right
		loadinganimation[11] = 0;
		
	
		// The badge spans x+w-0.4 to x+w and y+h-0.2 to y+h. Example: x=0, w=1, h=1 gives x 0.6 to
		// 1 and y 0.8 to 1.
		cx = x + (width-0.4f);
		cy = y + (height-0.2f);
		recordanimation[0] = cx;
		recordanimation[1] = cy + 0.2f;
		recordanimation[2] = 0;
		recordanimation[3] = cx;
		recordanimation[4] = cy;
		recordanimation[5] = 0;
		recordanimation[6] = cx + 0.4f;
		recordanimation[7] = cy;// bottom right
		recordanimation[5] = 0;
		recordanimation[9] = cx + 0.4f;
		recordanimation[10] = cy + 0.2f;// top right
		recordanimation[11] = 0;
	
		// A 0.3 square whose top-left corner is the cell's top-left corner.
		cx = x ;
		cy = y + (height-0.3f);
		indexbackcoord[0] = cx;
		indexbackcoord[1] = cy + 0.3f;
		indexbackcoord[2] = 0;
		indexbackcoord[3] = cx;
		indexbackcoord[4] = cy;
		indexbackcoord[5] = 0;
		indexbackcoord[6] = cx + 0.3f;
		indexbackcoord[7] = cy;// bottom right
		indexbackcoord[5] = 0;
		indexbackcoord[9] = cx + 0.3f;
		indexbackcoord[10] = cy + 0.3f;// top right
		indexbackcoord[11] = 0;

		// initialize vertex byte buffer for shape coordinates
		ByteBuffer bb = ByteBuffer.allocateDirect(
		// (number of coordinate values * 4 bytes per float)
				squareCoords.length * 4);
		// use the device hardware's native byte order
		bb.order(ByteOrder.nativeOrder());

		// create a floating point buffer from the ByteBuffer
		vertexBuffer = bb.asFloatBuffer();
		// add the coordinates to the FloatBuffer
		vertexBuffer.put(squareCoords);
		// set the buffer to read the first coordinate
		vertexBuffer.position(0);

		// initialize vertex byte buffer for shape coordinates
		bb = ByteBuffer.allocateDirect(
		// (number of coordinate values * 4 bytes per float)
				lineCoords.length * 4);
		// use the device hardware's native byte order
		bb.order(ByteOrder.nativeOrder());

		// create a floating point buffer from the ByteBuffer
		linesBuffer = bb.asFloatBuffer();
		// add the coordinates to the FloatBuffer
		linesBuffer.put(lineCoords);
		// set the buffer to read the first coordinate
		linesBuffer.position(0);

		// Texture coordinates are constant, but they are rebuilt here along with the other
		// buffers.
		bb = ByteBuffer.allocateDirect(
				// (# of coordinate values * 4 bytes per float)
				texturecoord.length * 4);
		bb.order(ByteOrder.nativeOrder());

		
		texturecoordBuffer = bb.asFloatBuffer();
		texturecoordBuffer.put(texturecoord);
		texturecoordBuffer.position(0);
		
		
		// Copies whatever scaletexturecoord holds now; while zoomed, GenScalecorrds replaces this
		// buffer on each draw.
		bb = ByteBuffer.allocateDirect(
				// (# of coordinate values * 4 bytes per float)
				scaletexturecoord.length * 4);
		bb.order(ByteOrder.nativeOrder());
		ScaletexturecoordBuffer = bb.asFloatBuffer();
		ScaletexturecoordBuffer.put(scaletexturecoord);
		ScaletexturecoordBuffer.position(0);
		
		bb = ByteBuffer.allocateDirect(
				// (# of coordinate values * 4 bytes per float)
				loadinganimation.length * 4);
		bb.order(ByteOrder.nativeOrder());
		animationBuffer = bb.asFloatBuffer();
		animationBuffer.put(loadinganimation);
		animationBuffer.position(0);

		bb = ByteBuffer.allocateDirect(
				// (# of coordinate values * 4 bytes per float)
				recordanimation.length * 4);
		bb.order(ByteOrder.nativeOrder());
		animationRecBuffer = bb.asFloatBuffer();
		animationRecBuffer.put(recordanimation);
		animationRecBuffer.position(0);

		bb = ByteBuffer.allocateDirect(
				// (# of coordinate values * 4 bytes per float)
				errmsg.length * 4);
		bb.order(ByteOrder.nativeOrder());
		errmsgBuffer = bb.asFloatBuffer();
		errmsgBuffer.put(errmsg);
		errmsgBuffer.position(0);

		
		bb = ByteBuffer.allocateDirect(indexbackcoord.length*4);
		bb.order(ByteOrder.nativeOrder());
		indexbackcoordBuffer = bb.asFloatBuffer();
		indexbackcoordBuffer.put(indexbackcoord);
		indexbackcoordBuffer.position(0);

		// Indices use 2 bytes each, matching GL_UNSIGNED_SHORT in glDrawElements.
		ByteBuffer dlb = ByteBuffer.allocateDirect(
		// (# of coordinate values * 2 bytes per short)
				drawOrder.length * 2);
		dlb.order(ByteOrder.nativeOrder());
		drawListBuffer = dlb.asShortBuffer();
		drawListBuffer.put(drawOrder);
		drawListBuffer.position(0);

	}
}
