/*
 * Builds a popup that takes the full width, can take focus and keyboard input, and is sized by the
 * height given to the constructor (wrap content if none is given). The two overridden show methods
 * lower the host window's alpha to 0.4 before the popup appears. The dismiss listener installed in
 * initPop sets it back to 1.0, so the dim lasts only while the popup is open.
 */
package com.landalia.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.calrezo.ipc.R;

/**
 * Full-width popup that dims its host while it is shown. The context must be an Activity, because
 * it is cast to one to reach the window; any other context throws ClassCastException.
 */
public class BasePopWindow extends PopupWindow {
	/**
	 * Kept as a plain field so the dismiss listener and dimHost can cast it to Activity and reach
	 * the host window.
	 */
	private Context context;
	private int height;
	public BasePopWindow(Context context) {
		super(context);
		this.context = context;
		// The default height wraps the content; initPop always forces the width to MATCH_PARENT,
		// whichever constructor is used.
		initPop(LinearLayout.LayoutParams.WRAP_CONTENT);
		
	}
	
	public BasePopWindow(Context context, int height) {
		super(context);
		this.context = context;
		initPop(height);
		
	}
	
	public BasePopWindow(Context context, AttributeSet attrs, int height) {
		super(context, attrs);
		this.context = context;
		initPop(height);
	}
	
	private void initPop(int height) {
		
		this.setHeight(height);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setAnimationStyle(R.style.popdown_up);
		// Colour 0 gives a transparent backing; together with focusable and outside-touchable it
		// lets a touch outside the popup close it, which then runs the dismiss listener.
		this.setBackgroundDrawable(new PaintDrawable(0));
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// The popup asks for the soft keyboard, and with ADJUST_RESIZE the content is resized to
		// make room for it.
		this.setInputMethodMode(INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Undoes dimHost, so the host window is restored whatever closes the popup.
				WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
				params.alpha=1.0f;
				((Activity)context).getWindow().setAttributes(params);
			}
		});
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The host is dimmed before the popup is shown, so both change on screen together.
		dimHost();
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		dimHost();
		super.showAsDropDown(anchor, xoff, yoff, gravity);
	}

	// Dim the host activity while the popup is shown
	private void dimHost() {
		WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
		params.alpha=0.4f;
		((Activity)context).getWindow().setAttributes(params);
	}
}
