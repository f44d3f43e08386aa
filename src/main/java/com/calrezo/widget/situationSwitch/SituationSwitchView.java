/*
 * Draws a round four-way switch: four 80-degree pie sectors (bottom, left, top, right) around a
 * center disk, with a ring in the background color between them. Each part shows either its own
 * bitmap in the active color or a shared placeholder bitmap in grey. onDraw derives the center and
 * radius from the measured size and stores them in fields that onTouchEvent then reuses to
 * classify each touch by distance and angle. A touch down marks the part under the finger as
 * pressed and remembers it in touchDownArea; moving into another part clears that memory, and
 * lifting inside the same part calls the matching click callback. A CheckForLongClick posted on
 * the down event fires the long-click callback instead if the gesture is still on the same part
 * after one second.
 */
package com.calrezo.widget.situationSwitch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.calrezo.widget.R;

public class SituationSwitchView extends View {
	
    // enum members
	private enum TouchDownArea {
		/**
		 * Part of the control under the finger at touch down, kept in touchDownArea while the
		 * gesture stays on that part.
		 */
		Touch_Down_Center(0), 
		Touch_Down_Left(1), 
		Touch_Down_Top(2), 
		Touch_Down_Right(3), 
		Touch_Down_Bottom(4);
		private int value;
		private TouchDownArea(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}
	
	/**
	 * Its per-part methods are called from onTouchEvent on ACTION_UP, once the listener has been
	 * passed to setOnClickListener.
	 */
	public interface OnClickListener extends View.OnClickListener {
		void onClickLeft(View view);
		void onClickTop(View view);
		void onClickRight(View view);
		void onClickBottom(View view);
		void onClickCenter(View view);
	}
	
	/**
	 * Its per-part methods are called from CheckForLongClick, once the listener has been passed to
	 * setOnLongClickListener.
	 */
	public interface OnLongClickListener extends View.OnLongClickListener {
		void onLongClickLeft(View view);
		void onLongClickTop(View view);
		void onLongClickRight(View view);
		void onLongClickBottom(View view);
		void onLongClickCenter(View view);
	}
	
    /**
     * Set only when the listener given to setOnClickListener implements the nested interface;
     * while null, no per-part click callback fires.
     */
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    
    // final members
    private final static float PI = (float) Math.PI;
    // degrees per radian
    private final static float PI_ANGLE = 57.295776F;
    
	// members
    private int colorSetted = 0xff1bd8a7;
    /**
     * The pressed variants keep the RGB of the normal colors with alpha 0x7f, so a pressed center
     * renders at about half opacity. That matches the alpha 127 that setPaintAlpha gives pressed
     * sectors.
     */
    private int colorSettedPressed = 0x7f1bd8a7;
    private int colorUnSetted =  0xffd9d9d9;
    private int colorUnSettedPressed = 0x7fd9d9d9; 
	
    /**
     * Written by onDraw from the measured size and read by onTouchEvent for hit testing, so they
     * stay zero until the first draw.
     */
    private int centerX;
	private int centerY;
	private int radius;
	
	/**
	 * paintSetted and paintUnSetted are shared by all five parts and re-tinted before each use;
	 * mPaint paints the separating ring and follows setBackgroundColor.
	 */
	private Paint paintSetted;
	private Paint paintUnSetted;
	private Paint mPaint;
	
	private Bitmap bitmapLeft;
	private Bitmap bitmapTop;
	private Bitmap bitmapRight;
	private Bitmap bitmapBottom;
	private Bitmap bitmapUnSetted;
    private Bitmap bitmapCenter;
	
    /**
     * The pressed flags drive the enlarged, half-transparent drawing and are all cleared on UP and
     * CANCEL. A set flag becomes true when its setter receives a non-null bitmap.
     */
    private boolean leftPressed;
    private boolean topPressed;
    private boolean rightPressed;
    private boolean bottomPressed;
    private boolean centerPressed;
    private boolean leftSetted;
    private boolean topSetted;
    private boolean rightSetted;
    private boolean bottomSetted;
    private boolean centerSetted;
    
    /**
     * Created on the constructing thread's looper; it delivers the one-second long-click check and
     * is emptied on UP and CANCEL.
     */
    private Handler mHandler;
    /**
     * Part the current gesture began on. It becomes null when the finger moves into another part
     * or outside, or after a long click has fired. A non-null value is what lets ACTION_UP report
     * a click.
     */
    private TouchDownArea touchDownArea;

    /**
     * 构造 View
     * @param context
     */
    public SituationSwitchView(Context context) {
        this(context, null);
    }

    /**
     * 构造 View
     * @param context
     * @param attrs
     */
    public SituationSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造 View
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public SituationSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
        
        // Default placeholder drawn on every part that has no bitmap of its own; setBitmapUnSetted
        // replaces it.
        bitmapUnSetted = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_situation_unkown);
        
        mHandler = new Handler();
   }
    
    /**
     * Draw an arc button.
     * @param canvas
     * @param rect
     * @param isSetted
     * @param isPressed
     * @param startAngle
     * @param sweepAngle
     * @param bitmap
     * @param bitmapX
     * @param bitmapY
     */
    private void drawArcButton(Canvas canvas, RectF rect, boolean isSetted, boolean isPressed, float startAngle, float sweepAngle, Bitmap bitmap, int bitmapX, int bitmapY) {
    	
    	Paint paintTarget;
    	Bitmap bitmapTarget;
    	
    	// 设置 Paint
    	if (isSetted) {
    		paintTarget = paintSetted;
    		bitmapTarget = bitmap;
    		
    		// 设置画笔颜色
    		setPaintAlpha(paintSetted, isPressed);
    		// A pressed sector is widened by one degree on each side, so the bottom one goes from
    		// 50..130 to 49..131 and appears to swell. The wedge is drawn to the center, and the
    		// disks painted later in onDraw cover its inner part.
    		if (isPressed) {
    			startAngle -= 1;
    			sweepAngle += 2;
    		}
    		canvas.drawArc(rect, startAngle, sweepAngle, true, paintSetted);
    	} else {
    		paintTarget = paintUnSetted;
    		bitmapTarget = bitmapUnSetted;
    		
    		// 设置画笔颜色
    		setPaintAlpha(paintUnSetted, isPressed);
    		if (isPressed) {
    			startAngle -= 1;
    			sweepAngle += 2;
    		}
    		canvas.drawArc(rect, startAngle, sweepAngle, true, paintUnSetted);
    	}
		
		drawBitmap(canvas, paintTarget, bitmapTarget, isPressed, bitmapX, bitmapY);
    }
    
    /**
     * Draw a bitmap.
     * @param canvas
     * @param paint
     * @param bitmap
     * @param isPressed
     * @param x
     * @param y
     */
    private void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap, boolean isPressed, int x, int y) {
    	// With a null bitmap, such as after setBitmapUnSetted(null), only the colored shape is
    	// drawn.
    	if (bitmap == null)
    		return;

		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		
		// Icons fit a square of 2/9 of the radius, 4 px larger when pressed, and the shorter side
		// is scaled to keep the aspect ratio. For example, radius 100 gives 22, so a 40x20 bitmap
		// is drawn 22x11, or 26x13 when pressed.
		int iconSize = radius * 2 / 9;
		int drawIconWidth = iconSize + (isPressed ? 4 : 0);
		int drawIconHeight = iconSize + (isPressed ? 4 : 0);
		if (bitmap.getWidth() != bitmap.getHeight()) {
			if (bitmap.getWidth() > bitmap.getHeight()) {
				drawIconHeight = drawIconWidth * bitmap.getHeight() / bitmap.getWidth();
			} else {
				drawIconWidth = drawIconHeight * bitmap.getWidth() / bitmap.getHeight();
			}
		}
		
		// The box is centered on (x, y); halving with integer division makes it one pixel narrower
		// than computed when a side is odd.
		Rect dst = new Rect(x - drawIconWidth / 2, y - drawIconHeight / 2, x + drawIconWidth / 2, y + drawIconHeight / 2);
		
		// The bitmap is drawn with the same paint as its shape, so a pressed icon gets the same
		// reduced alpha.
		canvas.drawBitmap(bitmap, src, dst, paint);
    }
    
    /**
     * 初始化画笔
     */
	private void initPaint() {
		paintSetted = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintSetted.setAntiAlias(true);
		paintSetted.setStyle(Paint.Style.FILL);
		paintSetted.setStrokeWidth((int)Math.floor(1));
		paintSetted.setColor(colorSetted);
        
		paintUnSetted = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintUnSetted.setAntiAlias(true);
		paintUnSetted.setStyle(Paint.Style.FILL);
		paintUnSetted.setStrokeWidth((int)Math.floor(1));
		paintUnSetted.setColor(colorUnSetted);
        
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth((int)Math.floor(1));
        mPaint.setColor(Color.WHITE);
	}
	
	/**
	 * 设置画笔透明度
	 * @param paint
	 * @param isPressed
	 */
	private void setPaintAlpha(Paint paint, boolean isPressed) {
		// Only the alpha changes; the RGB from initPaint or setPaintColor is kept.
		paint.setAlpha(255);
		if (isPressed)
			paint.setAlpha(127);
	}
	
	/**
	 * 设置画笔颜色
	 * @param paint
	 * @param isPressed
	 * @param colorPressed
	 * @param color
	 */
	private void setPaintColor(Paint paint, boolean isPressed, int colorPressed, int color) {
		// Replaces the whole ARGB value, alpha included, which also overrides any alpha left by
		// setPaintAlpha during the sector drawing.
		paint.setColor(color);
		if (isPressed)
			paint.setColor(colorPressed);
	}
	
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        
        // For example, a 300x200 view gives a center of (150, 100) and, after the next steps, a
        // radius of 100.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        
        // 半径取宽高较小者的一半
        radius = centerX;
        if (viewWidth > viewHeight)
            radius = centerY;
        
		// 画背景
        RectF rect = new RectF((float)(centerX - radius), (float)(centerY - radius), (float)(centerX + radius), (float)(centerY + radius));
        
        // Sectors start at 50, 140, 230 and 320 degrees, measured clockwise from the positive x
        // axis as Canvas does. Each sweeps 80 degrees, which leaves 10-degree gaps. Icons sit on
        // each sector's bisector at 7/9 of the radius, 77 px for radius 100.
        drawArcButton(canvas, rect, bottomSetted, bottomPressed, 50f, 80f, bitmapBottom, centerX, centerY + radius * 7 / 9);
        drawArcButton(canvas, rect, leftSetted, leftPressed, 140f, 80f, bitmapLeft, centerX - radius * 7 / 9, centerY);
        drawArcButton(canvas, rect, topSetted, topPressed, 230f, 80f, bitmapTop, centerX, centerY - radius * 7 / 9);
        drawArcButton(canvas, rect, rightSetted, rightPressed, 320f, 80f, bitmapRight, centerX + radius * 7 / 9, centerY);
		
		// 画中心圆
		canvas.drawCircle(centerX, centerY, radius * 5 / 9, mPaint);
		
		// The ring from 4/9 to 5/9 of the radius (44 to 55 px for radius 100) keeps mPaint's
		// color. The center disk is drawn 2 px larger when pressed.
		Paint paintTarget;
		Bitmap bitmapTarget;
		if (centerSetted) {
    		paintTarget = paintSetted;
    		bitmapTarget = bitmapCenter;
    		
    		// 设置画笔颜色
    		setPaintColor(paintSetted, centerPressed, colorSettedPressed, colorSetted);
			canvas.drawCircle(centerX, centerY, radius * 4 / 9 + (centerPressed ? 2 : 0), paintSetted);
    	} else {
    		paintTarget = paintUnSetted;
    		bitmapTarget = bitmapUnSetted;
    		
    		// 设置画笔颜色
    		setPaintColor(paintUnSetted, centerPressed, colorUnSettedPressed, colorUnSetted);
			canvas.drawCircle(centerX, centerY, radius * 4 / 9 + (centerPressed ? 2 : 0), paintUnSetted);
    	}
		
		drawBitmap(canvas, paintTarget, bitmapTarget, centerPressed, centerX, centerY);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			float x = event.getX();
			float y = event.getY();
			
			// Distance from the center picks the part. Up to 4/9 of the radius is the center and
			// 5/9 to the full radius is the sector ring. Touches in the separating ring or outside
			// the circle match nothing.
			float opp = x - centerX;
			float adj = y - centerY;
			float distance = (float) Math.sqrt((double)(opp * opp + adj * adj));
			if (distance <= radius * 4 / 9) {
				touchDownArea = TouchDownArea.Touch_Down_Center;
				
				centerPressed = true;
				invalidate();
			} else if (distance >= radius * 5 / 9 && distance <= radius) {
				// With screen y growing downward, atan2 yields clockwise angles that match
				// drawArc, and negative results are shifted into 0..360. A point straight below
				// the center gives pi/2, which is 90 degrees and falls in the bottom sector. A
				// point straight above gives -90, shifted to 270, the top sector.
				float pi = (float) Math.atan2(event.getY() - centerY, event.getX() - centerX);
				Log.d(SituationSwitchView.class.getName(), "pi:" + pi);
				float angle = pi * PI_ANGLE;
				if (angle < 0) angle = 360f + angle;
				Log.d(SituationSwitchView.class.getName(), "angle:" + angle);
				
				// Points in the 10-degree gaps, such as 45 degrees, match no branch and leave
				// touchDownArea unchanged.
				if (angle >= 50 && angle <= 130) {
					touchDownArea = TouchDownArea.Touch_Down_Bottom;
					
					bottomPressed = true;
					
					invalidate();
				} else if (angle >= 140 && angle <= 220) {
					touchDownArea = TouchDownArea.Touch_Down_Left;
					leftPressed = true;
					
					invalidate();
				} else if (angle >= 230 && angle <= 310) {
					touchDownArea = TouchDownArea.Touch_Down_Top;
					topPressed = true;
					
					invalidate();
				} else if ((angle >= 320 && angle <= 360) || (angle >= 0 && angle <= 40)) {
					touchDownArea = TouchDownArea.Touch_Down_Right;
					rightPressed = true;
					
					invalidate();
				}
			}
			
			// Posted on every down with the area found now, which may be null. After 1000 ms the
			// runnable checks whether the gesture is still on that part.
			CheckForLongClick checkForLongClick = new CheckForLongClick(touchDownArea);
			mHandler.postDelayed(checkForLongClick, 1000);
			break;
		}
		
		case MotionEvent.ACTION_MOVE: {
			float x = event.getX();
			float y = event.getY();
			
			float opp = x - centerX;
			float adj = y - centerY;
			float distance = (float) Math.sqrt((double)(opp * opp + adj * adj));
			// Entering a part other than the one touched down clears touchDownArea, so this
			// gesture reports neither click nor long click, although the new part is shown
			// pressed. Moving back does not restore the area. Moves within the separating ring or
			// a gap change nothing.
			if (distance <= radius * 4 / 9) {
				if (touchDownArea != TouchDownArea.Touch_Down_Center) {
					touchDownArea = null;
					
					centerPressed = true;
					leftPressed = false;
					topPressed = false;
					rightPressed = false;
					bottomPressed = false;
					invalidate();
				}
			} else if (distance >= radius * 5 / 9 && distance <= radius) {
				float pi = (float) Math.atan2(event.getY() - centerY, event.getX() - centerX);
				
				Log.d(SituationSwitchView.class.getName(), "pi:" + pi);
				float angle = pi * PI_ANGLE;
				if (angle < 0) angle = 360f + angle;
				Log.d(SituationSwitchView.class.getName(), "angle:" + angle);
				
				if (angle >= 50 && angle <= 130) {
					if (touchDownArea != TouchDownArea.Touch_Down_Bottom) {
						touchDownArea = null;
						
						bottomPressed = true;
						centerPressed = false;
						leftPressed = false;
						topPressed = false;
						rightPressed = false;
						
						invalidate();
					}
				} else if (angle >= 140 && angle <= 220) {
					if (touchDownArea != TouchDownArea.Touch_Down_Left) {
						touchDownArea = null;
						
						leftPressed = true;
						centerPressed = false;
						topPressed = false;
						rightPressed = false;
						bottomPressed = false;
						
						invalidate();
					}
				} else if (angle >= 230 && angle <= 310) {
					if (touchDownArea != TouchDownArea.Touch_Down_Top) {
						touchDownArea = null;
						
						topPressed = true;
						centerPressed = false;
						leftPressed = false;
						rightPressed = false;
						bottomPressed = false;
						
						invalidate();
					}
				} else if ((angle >= 320 && angle <= 360) || (angle >= 0 && angle <= 40)) {
					if (touchDownArea != TouchDownArea.Touch_Down_Right) {
						touchDownArea = null;
						
						rightPressed = true;
						centerPressed = false;
						leftPressed = false;
						topPressed = false;
						bottomPressed = false;
						
						invalidate();
					}
				}
			} else if (distance > radius) {
				// Leaving the outer circle drops the gesture and clears every highlight.
				touchDownArea = null;
				
				centerPressed = false;
				leftPressed = false;
				topPressed = false;
				rightPressed = false;
				bottomPressed = false;
				invalidate();
			}
			break;
		}
		
		case MotionEvent.ACTION_CANCEL:
			// Cancel drops the gesture state, and the next steps also remove the pending
			// long-click check.
			touchDownArea = null;
			centerPressed = false;
			leftPressed = false;
			topPressed = false;
			rightPressed = false;
			bottomPressed = false;
			mHandler.removeCallbacksAndMessages(null);
			invalidate();
			break;
		
		case MotionEvent.ACTION_UP: {
			// A click is reported only when the finger lifts inside the same part it went down on
			// and the area survived moves and the long-click check. A fired long click nulls the
			// area, so no click follows it.
			if (touchDownArea != null) {
				float x = event.getX();
				float y = event.getY();
				
				float opp = x - centerX;
				float adj = y - centerY;
				float distance = (float) Math.sqrt((double)(opp * opp + adj * adj));
				if (distance <= radius * 4 / 9) {
					if (touchDownArea == TouchDownArea.Touch_Down_Center) {
						if (onClickListener != null)
							onClickListener.onClickCenter(this);
					}
				} else if (distance >= radius * 5 / 9 && distance <= radius) {
					float pi = (float) Math.atan2(event.getY() - centerY, event.getX() - centerX);
					
					Log.d(SituationSwitchView.class.getName(), "pi:" + pi);
					float angle = pi * PI_ANGLE;
					if (angle < 0) angle = 360f + angle;
					Log.d(SituationSwitchView.class.getName(), "angle:" + angle);
					
					if (angle >= 50 && angle <= 130) {
						if (touchDownArea == TouchDownArea.Touch_Down_Bottom) {
							if (onClickListener != null)
								onClickListener.onClickBottom(this);
						}
					} else if (angle >= 140 && angle <= 220) {
						if (touchDownArea == TouchDownArea.Touch_Down_Left) {
							if (onClickListener != null)
								onClickListener.onClickLeft(this);
						}
					} else if (angle >= 230 && angle <= 310) {
						if (touchDownArea == TouchDownArea.Touch_Down_Top) {
							if (onClickListener != null)
								onClickListener.onClickTop(this);
						}
					} else if ((angle >= 320 && angle <= 360) || (angle >= 0 && angle <= 40)) {
						if (touchDownArea == TouchDownArea.Touch_Down_Right) {
							if (onClickListener != null)
								onClickListener.onClickRight(this);
						}
					}
				}
			}
			
			touchDownArea = null;
			centerPressed = false;
			leftPressed = false;
			topPressed = false;
			rightPressed = false;
			bottomPressed = false;
			// Removes the pending long-click runnable, so a release before one second cancels it.
			mHandler.removeCallbacksAndMessages(null);
			invalidate();
			break;
		}
		}
		
		// The base View handling still runs, so the listeners passed to the setters may also get
		// their plain onClick or onLongClick.
		return super.onTouchEvent(event);
	}
	
	@Override
	public void setBackgroundColor(int backgroundColor) {
		super.setBackgroundColor(backgroundColor);
		
        // The ring between the sectors and the center takes the new background color.
        mPaint.setColor(backgroundColor);
        invalidate();
	}
	
	public void setBitmapBottom(Bitmap bitmapBottom) {
		this.bitmapBottom = bitmapBottom;
		// A null bitmap marks the part unset, so it is drawn in grey with the placeholder. The
		// other bitmap setters follow the same rule for their parts.
		bottomSetted = bitmapBottom != null;
		invalidate();
	}
	
	public void setBitmapCenter(Bitmap bitmapCenter) {
		this.bitmapCenter = bitmapCenter;
		centerSetted = bitmapCenter != null;
		invalidate();
	}
	
	public void setBitmapLeft(Bitmap bitmapLeft) {
		this.bitmapLeft = bitmapLeft;
		leftSetted = bitmapLeft != null;
		invalidate();
	}
	
	public void setBitmapRight(Bitmap bitmapRight) {
		this.bitmapRight = bitmapRight;
		rightSetted = bitmapRight != null;
		invalidate();
	}
	
	public void setBitmapTop(Bitmap bitmapTop) {
		this.bitmapTop = bitmapTop;
		topSetted = bitmapTop != null;
		invalidate();
	}
	
	public void setBitmapUnSetted(Bitmap bitmapUnSetted) {
		// Changes no set flag, so it affects only parts that have no bitmap.
		this.bitmapUnSetted = bitmapUnSetted;
		invalidate();
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		super.setOnClickListener(l);
		
		// The listener always goes to the base View as well. Passing a plain listener later leaves
		// the previously stored per-part listener in place.
		if (l instanceof OnClickListener)
			onClickListener = (OnClickListener) l;
	}
	
	@Override
	public void setOnLongClickListener(View.OnLongClickListener l) {
		super.setOnLongClickListener(l);
		
		// Stored only when it implements the nested interface, as in setOnClickListener.
		if (l instanceof OnLongClickListener)
			onLongClickListener = (OnLongClickListener) l;
	}
	
	/**
	 * Runs one second after a down. If the long-click listener exists and the gesture is still on
	 * the captured area, it nulls that area so ACTION_UP reports no click, then calls the matching
	 * long-click method.
	 */
	private class CheckForLongClick implements Runnable {
		
		private TouchDownArea touchDownArea;
		
		public CheckForLongClick(TouchDownArea touchDownArea) {
			this.touchDownArea = touchDownArea;
		}
		
		public void run() {
			if (onLongClickListener == null)
				return;
			
			// A runnable left from an earlier gesture, or one posted after the finger changed
			// parts, sees a null or different area and returns.
			if (SituationSwitchView.this.touchDownArea == null || touchDownArea != SituationSwitchView.this.touchDownArea)
				return;
			
			SituationSwitchView.this.touchDownArea = null;
			
			switch (touchDownArea) {
			case Touch_Down_Center:
				onLongClickListener.onLongClickCenter(SituationSwitchView.this);
				break;
				
			case Touch_Down_Left:
				onLongClickListener.onLongClickLeft(SituationSwitchView.this);
				break;
				
			case Touch_Down_Top:
				onLongClickListener.onLongClickTop(SituationSwitchView.this);
				break;
				
			case Touch_Down_Right:
				onLongClickListener.onLongClickRight(SituationSwitchView.this);
				break;
				
			case Touch_Down_Bottom:
				onLongClickListener.onLongClickBottom(SituationSwitchView.this);
				break;

			default:
				break;
			}
		}
		
		public void setTouchDownArea(TouchDownArea touchDownArea) {
			this.touchDownArea = touchDownArea;
		}
	}
}
