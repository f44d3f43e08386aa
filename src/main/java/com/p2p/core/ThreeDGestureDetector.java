/*
 * Sorts a single-finger touch sequence into a tap or a move and reports it to the listener when
 * the finger lifts. onTouchEvent must get every event of a gesture in order: ACTION_DOWN stores
 * the start point and a copy of the event, ACTION_MOVE turns a tap into a move once the position
 * changes, and ACTION_UP picks the callback. A second pointer marks the gesture as ignored.
 */
package com.p2p.core;

import android.content.Context;
import android.view.MotionEvent;

public class ThreeDGestureDetector {

    /**
     * Pixel distance below which a finished move is still reported as a tap; down at (0,0) and up
     * at (6,8) gives exactly 10, so it counts as a move.
     */
    public static final int MIN_MOVE_DISTANCE = 10;

    public enum ThreeDGestureType{
        USE_LESS,
        SINGLE_TAP,
        SINGLE_MOVE
    }

    ThreeDGestureListener listener;
    boolean isMultiplePointer = false;
    private ThreeDGestureType gestureType = ThreeDGestureType.USE_LESS;
    private MotionEvent downPointEvent;
    /**
     * A value of -1 means no down point is stored; ACTION_UP resets both coordinates to it.
     */
    private float downX = -1;
    private float downY = -1;

    public ThreeDGestureDetector(Context context, ThreeDGestureListener listener){
        this.listener = listener;
    }

    public interface ThreeDGestureListener {

        void onSingleMove(MotionEvent event1, MotionEvent event2);
        void onSingleTap(MotionEvent event);
    }

    /**
     * Straight-line distance between the two events' positions, or 0 when either is null.
     */
    private double calculateDistance(MotionEvent p1, MotionEvent p2){
        double result = 0;
        if(p1 != null && p2 != null){
            result = Math.sqrt(Math.pow((p1.getX() - p2.getX()), 2) + Math.pow((p1.getY() - p2.getY()), 2));
        }
        return result;
    }

    public boolean onTouchEvent(MotionEvent event){
        boolean ret = true;
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                if(event.getPointerCount() > 1){
                    gestureType = ThreeDGestureType.USE_LESS;
                }else {
                    gestureType = ThreeDGestureType.SINGLE_TAP;
                    downX = event.getX();
                    downY = event.getY();
                }
                // Copies the event because Android reuses the passed one; the copy is recycled on
                // ACTION_UP or ACTION_CANCEL.
                downPointEvent = MotionEvent.obtain(event);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                gestureType = ThreeDGestureType.USE_LESS;
                break;

            case MotionEvent.ACTION_MOVE:
                // Any coordinate change, even a fraction of a pixel, makes it a move; small moves
                // are turned back into taps on ACTION_UP.
                if(gestureType != ThreeDGestureType.USE_LESS && (downX != event.getX() || downY != event.getY())){
                    gestureType = ThreeDGestureType.SINGLE_MOVE;
                }else {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if(ThreeDGestureType.SINGLE_MOVE == gestureType && listener != null){
                    if(MIN_MOVE_DISTANCE > calculateDistance(downPointEvent, event)){
                        listener.onSingleTap(event);
                    }else {
                        listener.onSingleMove(downPointEvent, event);
                    }
                    gestureType = ThreeDGestureType.USE_LESS;
                }else if(ThreeDGestureType.SINGLE_TAP == gestureType && listener != null){
                    listener.onSingleTap(event);
                    gestureType = ThreeDGestureType.USE_LESS;
                }else{
                    gestureType = ThreeDGestureType.USE_LESS;
                }
                downX = downY = -1;
                if(downPointEvent != null){
                    downPointEvent.recycle();
                    downPointEvent = null;
                }
                break;
            // Only frees the stored down event.
            case MotionEvent.ACTION_CANCEL:
                if(downPointEvent != null){
                    downPointEvent.recycle();
                    downPointEvent = null;
                }
                break;
        }
        return ret;
    }

}
