/*
 * A second finger going down starts the gesture if onScaleBegin agrees. Each move with two or more
 * fingers then refreshes the focus and the span before onScale is called. Any lift or a cancel
 * ends the gesture. Only the first two pointers are read.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.sticker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows a two-finger gesture: the midpoint of the two fingers and the vector from the first to
 * the second, in the event's coordinates.
 */
public final class ScaleDetector {

    /**
     * Default listener: it accepts every start, and its onScale does nothing and returns false.
     */
    public static class ScaleListener {
        public boolean onScaleBegin(ScaleDetector detector) {
            return true;
        }

        public boolean onScale(View view, ScaleDetector detector) {
            return false;
        }
    }

    private final ScaleListener listener;

    public boolean inProgress = false;
    public float focusX;
    public float focusY;
    public Vector2 currentSpanVector = new Vector2(0, 0);

    public ScaleDetector(ScaleListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger going down neither restarts the gesture nor resets the span.
                if (event.getPointerCount() == 2) {
                    update(event);
                    inProgress = listener.onScaleBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    update(event);
                    listener.onScale(view, this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any one finger ends the gesture, even when two stay down.
                inProgress = false;
                break;
        }
        return inProgress;
    }

    private void update(MotionEvent event) {
        float x0 = event.getX(0), y0 = event.getY(0);
        float x1 = event.getX(1), y1 = event.getY(1);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
        // Example: fingers at (100, 200) and (300, 200) give focus (200, 200) and span (200, 0).
        currentSpanVector.set(x1 - x0, y1 - y0);
    }
}
