/*
 * Handles touches on a sticker view: one finger drags it, two fingers can rotate it through a
 * ScaleDetector, and touches on transparent pixels of an unselected sticker fall through to the
 * views beneath. onTouch feeds every event to the detector first, then asks shouldIgnore. On
 * ACTION_DOWN, shouldIgnore snapshots the view into bitmap and samples the touched pixel, and
 * ignoreGesture carries that decision to the later MOVE and UP events. Release snaps rotation near
 * 0, 90 or 180 degrees, and press and release are reported to an optional callback.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.sticker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public final class StickerTouchListener implements View.OnTouchListener {

    /**
     * Holds one step of a two-finger gesture: translation, pivot, rotation in degrees and the
     * scale limits copied from the listener.
     */
    final class Transform {
        public float dx;
        public float dy;
        public float pivotX;
        public float pivotY;
        public float rotation;
        public float minScale;
        public float maxScale;
    }

    /**
     * Optional hooks for ACTION_DOWN and ACTION_UP; exceptions and errors they throw are caught
     * and printed so touch handling goes on.
     */
    public interface TouchCallback {
        void onPress(View view);
        void onRelease(View view);
    }

    /**
     * Snapshot of the view taken on ACTION_DOWN; later events of the same gesture sample it, and
     * the UP of an ignored gesture recycles it.
     */
    Bitmap bitmap = null;
    /**
     * True while the current gesture began on a transparent pixel, so MOVE events pass through
     * until UP clears it.
     */
    boolean ignoreGesture = false;

    private ScaleDetector scaleDetector;
    /**
     * Pointer that drives dragging; -1 when no gesture is active.
     */
    private int pointerId = -1;
    /**
     * Finger position at ACTION_DOWN, or when the drag pointer changes, in view coordinates; it is
     * the base for move deltas.
     */
    private float lastX;
    private float lastY;

    /**
     * When false, onScale reports zero rotation.
     */
    public boolean rotatable = true;
    /**
     * Set to 0.5 and 8 in the constructor and copied into each Transform.
     */
    public float minScale;
    public float maxScale;

    /**
     * When false, touches are consumed without dragging or callbacks, and onScale zeroes
     * translation.
     */
    public boolean movable = true;

    TouchCallback callback = null;

    /**
     * Gates applying two-finger rotation to the view; it is off by default, so gestures only drag.
     */
    public boolean rotationEnabled = false;

    public StickerTouchListener() {
        // The listener is an inner class, so each step reads rotatable, movable, the scale limits
        // and rotationEnabled from this instance.
        scaleDetector = new ScaleDetector(new StickerScaleListener());

        maxScale = 8f;
        minScale = 0.5f;
    }

    // Returns true when the touch lands on a transparent pixel of the view, so the touch passes through.
    private boolean shouldIgnore(View view, MotionEvent event) {
        try {

            StickerView stickerView = (StickerView) view;

            // A selected sticker with its border shown takes every touch, even on transparent
            // pixels.
            if (stickerView.isBorderVisible())
                return false;

            // Once a gesture starts on a transparent pixel, the rest of it passes through without
            // a new pixel test.
            if (event.getAction() == MotionEvent.ACTION_MOVE && ignoreGesture) {
                return true;
            }

            // UP ends an ignored gesture: the flag resets and the snapshot is freed.
            if (event.getAction() == MotionEvent.ACTION_UP && ignoreGesture) {
                ignoreGesture = false;

                if (bitmap != null)
                    bitmap.recycle();

                return true;
            }

            // the view's position on screen
            int[] location = new int[2];
            // The raw screen point becomes an offset from the view's on-screen top-left.
            view.getLocationOnScreen(location);

            // convert rawX and coordinates according to view
            int rawX = (int) (event.getRawX() - location[0]);
            int rawY = (int) (event.getRawY() - location[1]);

            // correct according to rotation
            float rotation = -view.getRotation();
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            float matrixValues[] = {rawX, rawY};
            matrix.mapPoints(matrixValues);

            rawX = (int) matrixValues[0];
            rawY = (int) matrixValues[1];

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                try {
                    ignoreGesture = false;
                    view.setDrawingCacheEnabled(true);
                    // The cache is copied so the snapshot survives disabling the cache below.
                    bitmap = Bitmap.createBitmap(view.getDrawingCache());

                    // Both ratios reduce to 1 / view.getScaleX(); for a view at scale 2, a point
                    // at 200 becomes 100 in bitmap pixels.
                    float snapshotScaleX = bitmap.getWidth() / (bitmap.getWidth() * view.getScaleX());
                    float snapshotScaleY = bitmap.getHeight() / (bitmap.getHeight() * view.getScaleX());

                    rawX *= snapshotScaleX;
                    rawY *= snapshotScaleY;

                    view.setDrawingCacheEnabled(false);

                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
            }

            // Points outside the snapshot count as not transparent, so the sticker handles the
            // touch.
            if (rawX < 0 || rawY < 0 || rawX > bitmap.getWidth() || rawY > bitmap.getHeight()) {
                return false;
            }

            // Only a pixel equal to Color.TRANSPARENT (0) counts as see-through.
            int color = bitmap.getPixel(rawX, rawY);
            boolean transparent = color == Color.TRANSPARENT; // 0

            // Only the DOWN result is remembered; MOVE events in a handled gesture are re-tested
            // against the same snapshot and pass through over transparent pixels.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ignoreGesture = transparent;
            }

            return transparent;

        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // The detector sees every event, even those passed through below, so its span and focus
        // stay current.
        scaleDetector.onTouchEvent(view, event);

        // Returning false lets the touch reach views underneath.
        if (shouldIgnore(view, event))
            return false;

        // Consumes the event without dragging or callbacks; the detector has already run, so
        // rotation can still apply.
        if (!movable)
            return true;

        final int action = event.getAction();
        // action & getActionMasked() equals the masked action, because masking only clears the
        // pointer-index bits.
        switch (action & event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) != pointerId) {
                    break;
                }

                // When the drag pointer lifts, the other of the first two pointers takes over, and
                // its position becomes the new base so the view does not jump.
                int newPointerIndex = (pointerIndex == 0) ? 1 : 0;

                lastX = event.getX(newPointerIndex);
                lastY = event.getY(newPointerIndex);

                pointerId = event.getPointerId(newPointerIndex);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                pointerId = -1;
                break;
            }
            case MotionEvent.ACTION_UP: {
                pointerId = -1;
                if (callback != null) {

                    try {
                        callback.onRelease(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }

                // snap the rotation to 0, 90 or 180 degrees when it is within 5 degrees of them
                float rotation = view.getRotation();
                if (Math.abs(90 - Math.abs(rotation)) <= 5) {
                    if (rotation > 0) {
                        rotation = 90;
                    } else {
                        rotation = -90;
                    }
                }

                if (Math.abs(0 - Math.abs(rotation)) <= 5) {
                    if (rotation > 0) {
                        rotation = 0;
                    } else {
                        rotation = -0f;
                    }
                }

                if (Math.abs(180 - Math.abs(rotation)) <= 5) {
                    if (rotation > 0) {
                        rotation = 180;
                    } else {
                        rotation = -180;
                    }
                }

                view.setRotation(rotation);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (callback != null) {
                    try {
                        callback.onPress(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }

                // Draws the touched sticker above its siblings.
                view.bringToFront();

                if (view instanceof StickerView) {
                    try {
                        StickerView stickerView = (StickerView) view;
                        stickerView.setBorderVisibility(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }

                }

                lastX = event.getX();
                lastY = event.getY();

                pointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // findPointerIndex returns -1 when the tracked pointer is gone, such as after
                // CANCEL, so no drag happens.
                int pointerIndex = event.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    break;
                }

                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);

                // Dragging pauses while the detector reports a two-finger gesture.
                if (!scaleDetector.inProgress) {
                    float[] delta = new float[2];
                    // lastX and lastY are not updated here: getX is in the view's own frame and
                    // the view follows the finger, so x - lastX is the movement since the previous
                    // event. For example, grabbing at 50 and moving 10 px right gives a delta of
                    // 10, and after the shift the finger is at 50 again locally.
                    delta[0] = x - lastX;
                    delta[1] = y - lastY;

                    // mapVectors turns the local delta into parent units, applying the view's
                    // rotation and scale but not its translation.
                    view.getMatrix().mapVectors(delta);

                    view.setTranslationX(view.getTranslationX() + delta[0]);
                    view.setTranslationY(view.getTranslationY() + delta[1]);
                }

                break;
            }
        }

        return true;
    }

    /**
     * Turns the detector's span vectors into rotation: onScaleBegin records the starting focus and
     * span, and each onScale compares against them.
     */
    final class StickerScaleListener extends ScaleDetector.ScaleListener {

        private float focusX, focusY;

        /**
         * Built while focusX and focusY are still 0; onScaleBegin overwrites it.
         */
        private Vector2 previousVector = new Vector2(focusX, focusY);

        @Override
        public boolean onScaleBegin(ScaleDetector detector) {
            focusX = detector.focusX;
            focusY = detector.focusY;

            previousVector.set(detector.currentSpanVector);
            return true;
        }

        @Override
        public boolean onScale(View view, ScaleDetector detector) {

            Transform transform = new Transform();

            Vector2 currentVector = detector.currentSpanVector;
            // The angle from the span recorded at onScaleBegin to the current span.
            transform.rotation = rotatable ? Vector2.getAngle(previousVector, currentVector) : 0f;

            transform.dx = movable ? detector.focusX - focusX : 0;

            try {
                transform.dy = movable ? detector.focusY - focusY : 0;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }

            transform.pivotX = focusX;
            transform.pivotY = focusY;
            transform.minScale = minScale;
            transform.maxScale = maxScale;

            // Wraps the sum into -180..180; for example, 170 + 20 = 190 becomes -170.
            if (rotationEnabled) {
                float newRotation = transform.rotation + view.getRotation();
                if (newRotation > 180)
                    newRotation = -360 + newRotation;
                else if (newRotation < -180) {
                    newRotation = 360 + newRotation;
                }
                view.setRotation(newRotation);
            }


            return false;
        }
    }
}
