/*
 * Layout that wraps the panorama view, watches every touch passing through it with a
 * GestureDetector, and shows or hides a set of linked control views. isShowLinks holds the
 * intended visibility. ShowControl and HindenControl set it and apply it to LinkedViews, while
 * changeVisibly flips it and reports the new state to the registered PanoParentRelativeListner. A
 * single tap in landscape toggles the controls before the listener hears about the tap.
 */
package com.p2p.core.pano;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.p2p.core.GestureDetector;

public class PanoParentRelativelayout extends RelativeLayout {

	public static final int SHOWTYPE_MUST_SHOW = 1, SHOWTYPE_MUST_HIDEN = 2, SHOWTYPE_MUST_NORMAL = 0;

	public PanoParentRelativelayout(Context context) {
		this(context, null);
	}

	public PanoParentRelativelayout(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public PanoParentRelativelayout(Context context, AttributeSet attr, int defId) {
		super(context, attr, defId);
		initUI(context);
	}

	/**
	 * Runs after the field initializers, so listener is already set. setWithAndHigh receives a
	 * null config here, so overrides must accept null.
	 */
	private void initUI(Context context) {
		setWithAndHigh(null);
		mGestureDetector = new GestureDetector(context, listener);

	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setWithAndHigh(newConfig);
	}

	/**
	 * Empty hook, called with null at construction and with the new config on every configuration
	 * change.
	 */
	public void setWithAndHigh(Configuration config){
	}

	private boolean isShowLinks = false;

	public void HindenControl() {
		// The flag changes even with no linked views, so a later setLinkedView followed by
		// showVisible(SHOWTYPE_MUST_NORMAL) still applies it.
		isShowLinks = false;
		if(LinkedViews == null){
			return;
		}
		for (int i = 0; i < LinkedViews.length; i++) {
			LinkedViews[i].setVisibility(View.INVISIBLE);
		}
	}

	public void ShowControl() {
		isShowLinks = true;
		if(LinkedViews == null){
			return;
		}
		for (int i = 0; i < LinkedViews.length; i++) {
			LinkedViews[i].setVisibility(View.VISIBLE);
			// Raised above the other children so the controls are drawn over the video.
			LinkedViews[i].bringToFront();
		}

	}

	public void changeVisibly() {
		if (isShowLinks) {
			HindenControl();
		} else {
			ShowControl();
		}
		// Reports the state after the toggle, so it is true when the controls were just shown.
		if (PanoParentListner != null) {
			PanoParentListner.onLinkViewStateChange(isShowLinks);
		}
	}

	public View[] getLinkedView() {
		return LinkedViews;
	}

	public void setLinkedView(View[] view) {
		LinkedViews = view;
	}

	public void setPanoParentRelativeListner(PanoParentRelativeListner listner) {
		PanoParentListner = listner;

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mGestureDetector != null) {
			// Fed before super so gestures are seen even when a child consumes the event; the
			// detector's result does not change the return value.
			mGestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	protected GestureDetector mGestureDetector = null;

	private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// In landscape a tap toggles the linked controls
			if (getScreenOritation() == Configuration.ORIENTATION_LANDSCAPE) {
				changeVisibly();
			}
			if (PanoParentListner != null) {
				PanoParentListner.onSingleTapUp(PanoParentRelativelayout.this,e);
			}
			return super.onSingleTapUp(e);
		}

	};

	public int getScreenOritation() {
		Context mContext = getContext();
		// With no context this falls back to portrait, so taps then never toggle the controls.
		if (mContext == null) {
			return Configuration.ORIENTATION_PORTRAIT;
		}
		return mContext.getResources().getConfiguration().orientation;
	}

	private View[] LinkedViews;

	public interface PanoParentRelativeListner {
		public void onSingleTapUp(View parent,MotionEvent event);

		public void onLinkViewStateChange(boolean showLinks);
	}

	private PanoParentRelativeListner PanoParentListner;

	private final static float HIGH_PERSENT = (float) 1.1;

	public void showVisible(int type) {
		switch (type) {
		case SHOWTYPE_MUST_SHOW:
			ShowControl();
			break;
		case SHOWTYPE_MUST_HIDEN:
			HindenControl();
			break;
		case SHOWTYPE_MUST_NORMAL:
		// Reapplies the current flag, for example after the linked views were replaced.
		default:
			if (isShowLinks) {
				ShowControl();
			} else {
				HindenControl();
			}
			break;
		}

	}

}
