/*
 * Renders a paged grid of up to 36 video tiles with OpenGL ES 2.0 and drives each tile's stream
 * through the container's connector. onSurfaceCreated builds two shader programs, loads the
 * status, record and loading textures, then creates the tiles and connects them. onSurfaceChanged
 * sizes the world grid to the container and lays out the current page from the mScreen JSON, whose
 * "count" is cells per page and whose "position" entries are [x, y, width, height] in a 12-by-12
 * cell grid. onDrawFrame plays the page-flip and screen-mode rotations, swapping content at the
 * 90-degree midpoint, then draws the page. The handler reports page and mode changes to the
 * OnVideoChange callback.
 */
package com.nordatra.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoRender implements GLSurfaceView.Renderer {
	public final Context mContext;
	public EseeVideoContainer mContainer;
	/**
	 * mProjMatrix comes from onSurfaceChanged, mVMatrix is the fixed look-at, mMVPMatrix is their
	 * product for each frame, and mRotationMatrix holds the current animation rotation applied on
	 * top.
	 */
	private final float[] mMVPMatrix = new float[16];
	private final float[] mProjMatrix = new float[16];
	private final float[] mVMatrix = new float[16];
	private final float[] mRotationMatrix = new float[16];

	public int mProgram;
	/**
	 * Flat-colour program, linked into mProgram1; like the textured one it writes vPosition *
	 * uMVPMatrix, which in GLSL applies the matrix transposed.
	 */
	private final String vertexShaderCode1 = "uniform mat4 uMVPMatrix;attribute vec4 vPosition;void main() {  gl_Position = vPosition * uMVPMatrix;}";
	private final String fragmentShaderCode1 = "precision mediump float;uniform vec4 vColor;void main() {  gl_FragColor = vColor;}";
	public int mProgram1;
	/**
	 * Textured program, linked into mProgram: the sampled texel is tinted by vColor.
	 */
	private final String vertexShaderCode = "attribute vec2 a_TexCoordinate;varying vec2 v_TexCoordinate;uniform mat4 uMVPMatrix;attribute vec4 vPosition;void main() {  gl_Position = vPosition * uMVPMatrix;v_TexCoordinate = a_TexCoordinate;}";
	private final	String fragmentShaderCode = "precision mediump float;uniform vec4 vColor;uniform sampler2D u_Texture;varying vec2 v_TexCoordinate;void main() {gl_FragColor = (vColor * texture2D(u_Texture, v_TexCoordinate));}";
	private static final String TAG = "EseeVideoRender";
	public int mCureentConectorhandle;
	/**
	 * Frame timers for the two sprite cycles in onDrawFrame: lasttime paces the loading frames
	 * (over 70 ms), lasttime1 the record blink (over 400 ms).
	 */
	private long lasttime = SystemClock.uptimeMillis();
	private long lasttime1 = SystemClock.uptimeMillis();
	public int mBackgroundTextureHandle;
	public int mConnectFailTextureHandle;
	public int mConnectTimeOutTextureHandle;
	public int mConnectErrorPwdTextureHandle;// 连接密码错误
	/**
	 * Fifteen loading frames chosen by animationindex, which onDrawFrame cycles through 0..14.
	 */
	public int mTextureAnimationHandle[] = new int[15];
	public int mVideoRecTextureHandle[] = new int[2];
	public int animationindex = 0;
	public int animationRecIndex = 0;
	
	public boolean mPageChangeDirect;
	public boolean mPageAnimation;
	/**
	 * Rotation angles in degrees, moved by mChangeAngel once per frame while their animation flag
	 * is set.
	 */
	public int mPageAnimationAngel = 0;
	public boolean mScreenModeAnimation;
	public int mScreenModeAnimationAngel = 0;
	public int mChangeAngel;
	public int mAnimationScreenMode;
	public int mPageCount;
	public int mCurrentIndex = 0;
	public int mCurrentPage = 0;
	private OnVideoChange callBack;
	public JSONObject mScreen = null;
	public String fileName;
	public String backImage;
	public String connectFail;
	public String passwordWong;
	public boolean isFishEye;
	public String timeOut;
	/**
	 * Optional drawable names: slots 0..2 are fail, timeout and wrong-password images for Chinese
	 * locales, slots 3..5 the same for others; only slot 0 is tested before any are used.
	 */
	public String[] connstateImage = new String[6];
	public String[] recImage = new String[2];
	public String[] loadingImage;

	public float[] color1 = new float[] { 1f, 0f, 0f, 1f };
	public ArrayList<Integer> openList = new ArrayList<Integer>();
	/**
	 * Tiles laid out as a 6-by-6 block by InitVideo, index = row * 6 + column; pages index into
	 * this array.
	 */
	public EseeVideo mVideo[] = new EseeVideo[36];

	/**
	 * Grid metrics in world units, static so shared by every renderer; CalcCoords replaces these
	 * defaults from the container size.
	 */
	private static float VC_HEIGHT = 1.984f;
	private static float VC_WIDTH = 2.65f;
	private static float POSITION_X = 1.325f;
	private static float POSITION_Y = 0.992f;
	private static float WIDTH_UNIT = 0.66325f;
	private static float HEIGHT_UNIT = 0.49575f;

	/**
	 * Logs and throws on the first pending GL error it reads, so the loop never completes a second
	 * pass.
	 */
	public static void checkGlError(String glOperation) {
		int error;
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			Log.e(TAG, glOperation + ": glError " + error);
			throw new RuntimeException(glOperation + ": glError " + error);
		}
	}

	/**
	 * Creates, sources and compiles one shader of the given GL type and returns its handle; needs
	 * a current GL context.
	 */
	public static int loadShader(int type, String shaderCode) {

		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, shaderCode);
		GLES20.glCompileShader(shader);

		return shader;
	}

	public VideoRender(final Context context, EseeVideoContainer container) {
		mContext = context;
		mContainer = container;
	}

	/**
	 * Starts a flip about the x axis; onDrawFrame applies the new mode when the angle reaches 90,
	 * which at a step of 5 takes 18 frames, then jumps to 270 and finishes at 360.
	 */
	public void AnimationScreenMode(int mode) {
		mAnimationScreenMode = mode;
		mScreenModeAnimationAngel = 0;
		mChangeAngel = 5;
		mScreenModeAnimation = true;
	}

	/**
	 * Fixes the visible height at 2 units and widens by the container aspect, so a 1280x720
	 * container gives VC_WIDTH about 3.556, WIDTH_UNIT about 0.889 and HEIGHT_UNIT 0.5. The
	 * division is in float, so a zero height gives an infinite or NaN width.
	 */
	public void CalcCoords() {
		int vidio_width = mContainer.getWidth();
		int vidio_height = mContainer.getHeight();
		VC_HEIGHT = 2f;
		VC_WIDTH = VC_HEIGHT * vidio_width / vidio_height;
		POSITION_X = VC_WIDTH / 2;
		POSITION_Y = VC_HEIGHT / 2;
		WIDTH_UNIT = VC_WIDTH / 4;
		HEIGHT_UNIT = VC_HEIGHT / 4;
	}

	/**
	 * Snapshot and record calls act on the selected tile's connector handle.
	 */
	public void CaptureSnapshot(String fileName) {
		mContainer.connector.P_CaptureImage(
				mVideo[mCurrentIndex].mConectorhandle, fileName);
	}

	/**
	 * A single page never animates. The direction only sets the rotation sign: false turns by +5
	 * and true by -5; the content swap happens later in onDrawFrame.
	 */
	public void ChangePage(boolean direct) {
		if (mPageCount == 1) {
			return;
		}
		mPageChangeDirect = direct;
		mPageAnimationAngel = 0;
		mChangeAngel = !direct ? 5 : -5;
		mPageAnimation = true;

	}

	/**
	 * With count 4 and 3 pages, true on page 0 wraps to the last page's same slot (1 becomes 9),
	 * otherwise steps back by count; false on the last page wraps with modulo (9 becomes 1),
	 * otherwise steps forward by count.
	 */
	public void ChangePageNow(boolean direct) {
		try {
			int count = mScreen.getInt("count");
			int index = 0;
			if (direct) {
				if(mCurrentIndex < count) {
					index = (mPageCount - 1) * count + mCurrentIndex;
				}
				else {
					index = mCurrentIndex - count;
				}
			} else {
				if(mCurrentPage == (mPageCount - 1)) {
					index = mCurrentIndex % count;
				}
				else {
					index = mCurrentIndex + count;
				}
			}

			// The new index can exceed 35 when pages run past the tile array, so selection is only
			// touched for real tiles.
			if(mCurrentIndex < 36) {
				mVideo[mCurrentIndex].selected = false;
			}
			mCurrentIndex = index;
			if(mCurrentIndex < 36) {
				mVideo[mCurrentIndex].selected = true;
				mCureentConectorhandle = mVideo[mCurrentIndex].mConectorhandle;
			}

			// Cells are a twelfth of the visible width and height; a slot [6, 0, 6, 6] gets left
			// edge POSITION_X - 12 * width_unit, which is -POSITION_X.
			float x = POSITION_X;
			float y = POSITION_Y;
			float width_unit = WIDTH_UNIT / 3;
			float height_unit = HEIGHT_UNIT / 3;

			// Only cells on the new page are placed and opened; every other listed stream is
			// stopped, so at most one page streams at a time.
			int last_page_begin = count * (mCurrentIndex / count);
			mCurrentPage = mCurrentIndex / count;
			for (int i = 0; i < (mPageCount * count); i++) {
				Log.d("mCurrentPage", "msg:" + (mPageCount * count));
				if (i / count == mCurrentPage) {
					// Slot within the page is i - last_page_begin, so "position" needs at least
					// count entries or the lookup throws and the rest is skipped.
					int position_x = mScreen.getJSONArray("position")
							.getJSONArray(i - last_page_begin).getInt(0);
					int position_y = mScreen.getJSONArray("position")
							.getJSONArray(i - last_page_begin).getInt(1);
					int width = mScreen.getJSONArray("position")
							.getJSONArray(i - last_page_begin).getInt(2);
					int height = mScreen.getJSONArray("position")
							.getJSONArray(i - last_page_begin).getInt(3);
					Log.d("mCurrentPage", "i:" + i);
					if(i < 36)
						mVideo[i].setFrame(x - (position_x + width)
								* width_unit, y - (position_y + height)
								* height_unit, width * width_unit, height
								* height_unit);

					if (i < mContainer.mVideoList.length()) {
						mContainer.connector
								.P_OpenVideo(mVideo[i].mConectorhandle);
						// Cleared before each add, so openList ends holding only the last index
						// opened.
						openList.clear();
						openList.add(i);
					}
				} else {
					if (i < mContainer.mVideoList.length()) {
						mContainer.connector
								.P_StopVideo(mVideo[i].mConectorhandle);
					}
				}

			}
			Log.d("changepage", "------- Changepage");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Posted even after a JSON failure; case 2 of the handler reports onPageMove.
		handler.sendEmptyMessage(2);
	}

	/**
	 * A devid containing a dot goes through ConnectVideoByIp with a port, any other through
	 * P_ConnectVideo. A zero handle means no stream is opened for that tile.
	 */
	public void ConnectVideo() {
		try {
			Log.d("1mContainer.mVideoList.length","mContainer.mVideoList.length()............"+ mContainer.mVideoList.length());
			for (int i = 0; i < mContainer.mVideoList.length(); i++) {
				Log.d("2mContainer.mVideoList.length","mContainer.mVideoList.length()............"+ mContainer.mVideoList.length());
				JSONObject info = mContainer.mVideoList.getJSONObject(i);
				if (info.getString("devid").contains(".")) {
					Log.d("connector", "ip  connector.................."+i);
					mVideo[i].mConectorhandle = mContainer.connector
							.ConnectVideoByIp(info.getString("devid"),
									info.getString("user"),
									info.getString("pwd"),
									info.getInt("port"),
									info.getInt("channel"),
									info.getInt("bitrate"),
									info.getString("verify"));
				} else {
					Log.d("connector", "id connector.................."+i);
					mVideo[i].mConectorhandle = mContainer.connector
							.P_ConnectVideo(info.getString("devid"),
									info.getString("user"),
									info.getString("pwd"),
									info.getString("verify"),
									info.getInt("channel"),
									info.getInt("bitrate"));
				}
				if (mVideo[i].mConectorhandle != 0) {
					// Only the first page's cells are opened at connect time; mScreen must already
					// be set, and any JSON error abandons the remaining entries.
					if (i < mScreen.getInt("count")) {
						mContainer.connector
								.P_OpenVideo(mVideo[i].mConectorhandle);
						openList.clear();
						openList.add(i);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disconnects by list position, so tile i must still hold the handle ConnectVideo gave entry
	 * i.
	 */
	public void DisconnectAllVideo() {
		for (int i = 0; i < mContainer.mVideoList.length(); i++) {
			mContainer.connector.P_DisconnectVideo(mVideo[i].mConectorhandle);
		}
	}

	/**
	 * Needs mProgram and mProgram1 already linked, which is why onSurfaceCreated calls this last.
	 * Tiles start in a 6-by-6 block using whatever grid metrics are current; layouts later replace
	 * their frames.
	 */
	public void InitVideo() {
		float x = POSITION_X;
		float y = POSITION_Y;
		for (int i = 0; i < 6; i++) {
			for (int r = 0; r < 6; r++) {
				mVideo[i * 6 + r] = new EseeVideo(x - (r + 1) * WIDTH_UNIT, y - (i + 1)
						* HEIGHT_UNIT, WIDTH_UNIT, HEIGHT_UNIT, mContext,
						i * 6 + r);
				mVideo[i * 6 + r].Index = i * 6 + r;
				mVideo[i * 6 + r].mProgram = mProgram;
				mVideo[i * 6 + r].mProgram1 = mProgram1;
				mVideo[i * 6 + r].mRender = this;
			}
		}
		mVideo[0].selected = true;
		// One video starts in mode 0, any other count in mode 1; the container decides what each
		// mode means.
		if (mContainer.mVideoList.length() == 1) {
			mAnimationScreenMode = 0;
			mContainer.setScreenMode(mAnimationScreenMode);
		} else {
			mAnimationScreenMode = 1;
			mContainer.setScreenMode(mAnimationScreenMode);
		}
		ConnectVideo();
	}

	private static boolean isInitVideo;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Case 1 follows setScreenMode, case 2 follows ChangePageNow.
			case 1:
				if (callBack != null) {
					callBack.onVideoPage(mPageCount, mCurrentPage,
							mAnimationScreenMode);
				}
				break;
			case 2:
				if (callBack != null) {
					callBack.onPageMove(0, mPageCount, mCurrentPage,
							mAnimationScreenMode);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

	public void RecordVideo(String filename) {
		mContainer.connector.P_RecordVideo(
				mVideo[mCurrentIndex].mConectorhandle, filename);
	}

	public void SetLastPosition() {
		// Copies the seventh and eighth values of the selected tile's scaletexturecoord into the
		// container.
		mContainer.mLastx = mVideo[mCurrentIndex].scaletexturecoord[6];
		mContainer.mLasty = mVideo[mCurrentIndex].scaletexturecoord[7];
	}

	/**
	 * x and y are cell coordinates in the 12-by-12 grid; anything outside 0..11 is ignored.
	 */
	public void SetSelected(int x, int y) {
		if (x < 0 || x > 11 || y < 0 || y > 11)
			return;
		try {
			int count = mScreen.getInt("count");
			int selected = -1;
			int last_page_begin = count * (mCurrentIndex / count);
			for (int i = last_page_begin; i < last_page_begin + count; i++) {
				int position_x = mScreen.getJSONArray("position")
						.getJSONArray(i - last_page_begin).getInt(0);
				int position_y = mScreen.getJSONArray("position")
						.getJSONArray(i - last_page_begin).getInt(1);
				int width = mScreen.getJSONArray("position")
						.getJSONArray(i - last_page_begin).getInt(2);
				int height = mScreen.getJSONArray("position")
						.getJSONArray(i - last_page_begin).getInt(3);
				// Bounds are half-open: a slot [0, 0, 6, 6] takes x and y from 0 to 5. The first
				// matching slot wins, and with no match the selection stays.
				if (x < position_x + width && x >= position_x
						&& y < position_y + height && y >= position_y) {
					Log.d("VideoRender", "xindex:" + x + ",yindex:" + y + ",lx:" +position_x + ",ly:" + position_y + ",lw:" + width + ",lh:" + height );
					selected = i;
					break;
				}
			}
			if (selected >= 0) {
				mVideo[mCurrentIndex].selected = false;
				mCurrentIndex = selected;
				mVideo[mCurrentIndex].selected = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}



	/**
	 * Marks only the first tile whose handle matches and ends its loading state.
	 */
	public void SetVideoError(int videoHandle, int iserror) {
		for (int i = 0; i < 36; i++) {
			if (mVideo[i].mConectorhandle == videoHandle) {
				mVideo[i].iserror = iserror;
				mVideo[i].isloading = false;
				break;
			}
		}
	}

	public void SetVideoTexture(int videoHandle, int videoTextureHandle) {
		// A pending fisheye change is applied to the incoming handle before the texture is stored.
		if (mContainer.willChangeFishEye) {
			SwitchFishEye(videoHandle);
		}
		for (int i = 0; i < 36; i++) {
			// cangetvideo is set on the first tile holding this handle, and loading ends once a
			// texture arrives.
			if (mVideo[i].mConectorhandle == videoHandle) {
				mVideo[i].mVideoTextureHandle = videoTextureHandle;
				if (mVideo[i].isloading == true) {
					mVideo[i].isloading = false;
				}
				mVideo[i].cangetvideo = true;
				break;
			}
		}
	}

	/**
	 * Toggles the shared isFishEye flag; turning it on also sets the container's isCorrect, while
	 * turning it off leaves that flag as it is. While isFishEye is set, onDrawFrame clears and
	 * draws nothing.
	 */
	public void SwitchFishEye() {
		mContainer.connector.SwitctFishEye(mVideo[mCurrentIndex].mConectorhandle);
		if (!isFishEye) {
			isFishEye = true;
			mContainer.isCorrect = true;

		} else {
			isFishEye = false;
		}
	}

	public void SwitchFishEye(int conptr) {
		Log.d("conptr","conptr1:"+ conptr);
		mContainer.connector.SwitctFishEye(conptr);
		Log.d("conptr","conptr2:"+ conptr);
		if (!isFishEye) {
			isFishEye = true;
			mContainer.isCorrect = true;

		} else {
			isFishEye = false;
		}
	}

	/**
	 * Accepts 0 to 2; other values are logged and ignored, and valid ones set the container's
	 * isCorrect flag.
	 */
	public void SwitchFishEyeModel(int fishEyeModel) {
		if (fishEyeModel<0 || fishEyeModel>2) {
			Log.e("FishEye","this fishEyeModel is invalid");
			return ;
		}
		mContainer.isCorrect = true;

	}

	/**
	 * Tests the language code of the current configuration locale, which chooses the Chinese or
	 * other status images.
	 */
	public boolean isZh() {
		Locale locale = mContext.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		if (language.endsWith("zh"))
			return true;
		else
			return false;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		if (isFishEye)
			return;

		// Camera sits 3 units from the origin, exactly the near plane set in onSurfaceChanged, so
		// the z = 0 tile plane spans the viewport.
		Matrix.setLookAtM(mVMatrix, 0, 0f, 0f, -3f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
		Matrix.multiplyMM(mMVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0);
		if (mPageAnimation == true) {
			Matrix.setRotateM(mRotationMatrix, 0, mPageAnimationAngel, 0.0f,
					1.0f, 0.0f);
			Matrix.multiplyMM(mMVPMatrix, 0, mRotationMatrix, 0, mMVPMatrix, 0);
			// At plus or minus 90 the page is edge-on, so the content is swapped and the angle
			// jumps to plus or minus 270, also edge-on, letting the new page turn in without
			// showing its back. Steps of 5 hit 90 and 360 exactly; a step that does not divide 90
			// would never stop.
			if (mPageAnimationAngel == -90) {
				ChangePageNow(mPageChangeDirect);
				mPageAnimationAngel = -270;
			}
			if (mPageAnimationAngel == 90) {
				ChangePageNow(mPageChangeDirect);
				mPageAnimationAngel = 270;
			}
			if (mPageAnimationAngel == -360 || mPageAnimationAngel == 360) {
				mPageAnimationAngel = 0;
				mPageAnimation = false;
			} else {
				mPageAnimationAngel += mChangeAngel;
			};
		}
		if (mScreenModeAnimation == true) {
			Matrix.setRotateM(mRotationMatrix, 0, mScreenModeAnimationAngel,
					1.0f, 0.0f, 0.0f);
			Matrix.multiplyMM(mMVPMatrix, 0, mRotationMatrix, 0, mMVPMatrix, 0);
			// Only 90 and 360 are checked here, so this animation relies on the positive step
			// AnimationScreenMode sets.
			if (mScreenModeAnimationAngel == 90) {
				mContainer.setScreenMode(mAnimationScreenMode);
				mScreenModeAnimationAngel = 270;
			}
			if (mScreenModeAnimationAngel == 360) {
				mScreenModeAnimationAngel = 0;
				mScreenModeAnimation = false;
			} else {
				mScreenModeAnimationAngel += mChangeAngel;
			};

		}

		// Without a layout, 16 slots from tile 0 are drawn.
		int count = 16;
		int selectindex = 0;
		int last_page_begin = 0;
		if(mScreen != null) {
			try {
				count = mScreen.getInt("count");
				last_page_begin = count * (mCurrentIndex / count);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// draw the selected video last so it stays on top
		for (int i = last_page_begin; i < (last_page_begin + count); i++) {
			if (i < 36) {
				if (!mVideo[i].selected) {
					mVideo[i].draw(mMVPMatrix, mScreenModeAnimation,
							mPageAnimation);
				} else {
					selectindex = i;
				}
			}
		}
		// selectindex stays 0 when no tile on the page is selected, so tile 0 is drawn then.
		mVideo[selectindex].draw(mMVPMatrix, mScreenModeAnimation,
				mPageAnimation);

		long pastTime = SystemClock.uptimeMillis();
		// Advances at most one step per frame, so a slow frame rate slows the cycle; 15 loading
		// frames and 2 record frames match the texture arrays.
		if (pastTime - lasttime > 70) {
			lasttime = SystemClock.uptimeMillis();
			animationindex++;
			if (animationindex > 14) {
				animationindex = 0;
			}
		}

		pastTime = SystemClock.uptimeMillis();
		if (pastTime - lasttime1 > 400) {
			lasttime1 = SystemClock.uptimeMillis();
			animationRecIndex++;
			if (animationRecIndex > 1) {
				animationRecIndex = 0;
			}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		float ratio = (float) width / height;
		Matrix.frustumM(mProjMatrix, 0, -ratio, ratio, -1, 1, 3, 7);
		Log.d("onSurfaceChanged_fishEye", "width:" + width + ",height:"
				+ height );
		CalcCoords();
		setScreenMode(mScreen);
		Log.d("onSurfaceChanged", "width:" + width + ",height:" +height);

	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		// GL_ONE with GL_ONE_MINUS_SRC_ALPHA blends colours as premultiplied alpha.
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		int vertexShader = ToolsUtil.compileShader(GLES20.GL_VERTEX_SHADER,
				vertexShaderCode);
		int fragmentShader = ToolsUtil.compileShader(
				GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
		mProgram = ToolsUtil.createAndLinkProgram(vertexShader, fragmentShader,
				new String[] { "a_TexCoordinate" });

		vertexShader = ToolsUtil.compileShader(GLES20.GL_VERTEX_SHADER,
				vertexShaderCode1);
		fragmentShader = ToolsUtil.compileShader(
				GLES20.GL_FRAGMENT_SHADER, this.fragmentShaderCode1);
		mProgram1 = ToolsUtil.createAndLinkProgram(vertexShader, fragmentShader, null);

		String packageName = mContext.getPackageName();
		Resources res = mContext.getResources();

		// Each image set falls back to built-in drawable names when no custom name is given.
		if (backImage == null) {
			mBackgroundTextureHandle = ToolsUtil.loadTexture(mContext,
					res.getIdentifier("no_video", "drawable", packageName));
		} else {
			mBackgroundTextureHandle = ToolsUtil.loadTexture(mContext,
					res.getIdentifier(backImage, "drawable", packageName));
		}

		if (isZh()) {
			if (connstateImage[0] == null) {
				mConnectFailTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier("cnnfail", "drawable", packageName));
				mConnectTimeOutTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier("cnntimeout", "drawable",
								packageName));
				mConnectErrorPwdTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier("cnnerrpwd", "drawable", packageName));
			} else {
				mConnectFailTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier(connstateImage[0], "drawable",
								packageName));
				mConnectTimeOutTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier(connstateImage[1], "drawable", packageName));
				mConnectErrorPwdTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier(connstateImage[2], "drawable", packageName));
			}
		} else {
			if (connstateImage[0] == null) {
				mConnectFailTextureHandle = ToolsUtil
						.loadTexture(
								mContext,
								res.getIdentifier("cnnfail_en", "drawable", packageName));
				mConnectTimeOutTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier("cnntimeout_en", "drawable",
								packageName));
				mConnectErrorPwdTextureHandle = ToolsUtil
						.loadTexture(
								mContext,
								res.getIdentifier("cnnerrpwd_en", "drawable", packageName));
			} else {
				mConnectFailTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier(connstateImage[3], "drawable",
								packageName));
				mConnectTimeOutTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier(connstateImage[4], "drawable", packageName));
				mConnectErrorPwdTextureHandle = ToolsUtil.loadTexture(mContext,
						res.getIdentifier(connstateImage[5], "drawable", packageName));
			}
		}

		if (recImage[0] == null) {
			mVideoRecTextureHandle[0] = ToolsUtil.loadTexture(mContext,
					res.getIdentifier("rec_1", "drawable", packageName));
			mVideoRecTextureHandle[1] = ToolsUtil.loadTexture(mContext,
					res.getIdentifier("rec_2", "drawable", packageName));
		} else {
			mVideoRecTextureHandle[0] = ToolsUtil.loadTexture(mContext,
					res.getIdentifier(recImage[0], "drawable", packageName));
			mVideoRecTextureHandle[1] = ToolsUtil.loadTexture(mContext,
					res.getIdentifier(recImage[1], "drawable", packageName));
		}

		// A custom loadingImage must hold at least 15 names.
		if (loadingImage == null) {
			for (int i = 1; i < 16; i++) {
				mTextureAnimationHandle[i - 1] = ToolsUtil.loadTexture(mContext,
						res.getIdentifier("loading" + i, "drawable",
								packageName));
			}
		} else {
			for (int i = 1; i < 16; i++) {
				mTextureAnimationHandle[i - 1] = ToolsUtil.loadTexture(mContext,
						res.getIdentifier(loadingImage[i - 1], "drawable",
								packageName));
			}
		}
		// Runs on every new GL context, so textures are reloaded and all tiles are rebuilt and
		// reconnected each time.
		InitVideo();
	}

	/**
	 * Asks the media scanner to index fileName, if it is set.
	 */
	public void putToSystem() {
		if (fileName != null) {
			MediaScannerConnection.scanFile(mContext, new String[] { fileName },
					null, null);
		}
	}

	public void setCallBack(OnVideoChange callback) {
		callBack = callback;
	}

	/**
	 * Returns early, without the callback message, when the selection is beyond the tile array.
	 */
	public void setScreenMode(JSONObject screen) {
		mScreen = screen;
		float x = POSITION_X;
		float y = POSITION_Y;
		float width_unit = (float) WIDTH_UNIT / 3;
		float height_unit = (float) HEIGHT_UNIT / 3;
		try {
			if(mCurrentIndex >= 36)
				return;
			int count = screen.getInt("count");
			mVideo[mCurrentIndex].selected = false;
			// Selection is clamped into the video list; an empty list clamps -1 back to 0.
			if (mCurrentIndex >= mContainer.mVideoList.length()) {
				mCurrentIndex = mContainer.mVideoList.length() - 1;
			}
			if (mCurrentIndex < 0) {
				mCurrentIndex = 0;
			}
			mVideo[mCurrentIndex].selected = true;

			int last_page_begin = count * (mCurrentIndex / count);
			// Ceiling division: 9 videos at 4 per page give 8 / 4 + 1 = 3 pages, and an empty list
			// gives 1 because Java truncates -1 / 4 to 0.
			mPageCount = (mContainer.mVideoList.length() - 1) / count + 1;
			mCurrentPage = mCurrentIndex / count;
			for (int i = 0; i < (mPageCount * count); i++) {
				if (i / count == mCurrentPage) {
					int position_x = mScreen.getJSONArray("position")
							.getJSONArray(i - last_page_begin).getInt(0);
					int position_y = mScreen.getJSONArray("position")
							.getJSONArray(i - last_page_begin).getInt(1);
					int width = mScreen.getJSONArray("position")
							.getJSONArray(i - last_page_begin).getInt(2);
					int height = mScreen.getJSONArray("position")
							.getJSONArray(i - last_page_begin).getInt(3);
					if (i < 36)
						mVideo[i].setFrame(x - (position_x + width)
								* width_unit, y - (position_y + height)
								* height_unit, width * width_unit, height
								* height_unit);
					if (i < mContainer.mVideoList.length()) {

						mContainer.connector
								.P_OpenVideo(mVideo[i].mConectorhandle);
						openList.clear();
						openList.add(i);
					}
				} else {
					if (i < mContainer.mVideoList.length()) {
						mContainer.connector
								.P_StopVideo(mVideo[i].mConectorhandle);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Case 1 of the handler reports onVideoPage with the new page count, page and mode.
		handler.sendEmptyMessage(1);
	}

}
