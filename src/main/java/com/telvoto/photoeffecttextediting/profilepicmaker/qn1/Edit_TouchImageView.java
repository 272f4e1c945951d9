/*
 * Keeps the photo's whole placement in three fields, zoom, panX and panY, and rebuilds the image
 * matrix from them in updateMatrix. Pinches, drags, setZoom, a new drawable and a new size each
 * end by calling updateMatrix, which does nothing until both a drawable and a laid-out size exist.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The photo on top of the background: fitted and centred, zoomed by a pinch or setZoom about the
 * centre, panned by a drag. A zoom below 1 shows it smaller than the fit, with the background
 * around it. A single tap performs the view's click.
 */
public class Edit_TouchImageView extends ImageView {
    /**
     * Pinches clamp zoom to this range; setZoom assigns its value directly and does not clamp it.
     */
    static final float MIN_ZOOM = 0.5f;
    static final float MAX_ZOOM = 5.0f;
    /**
     * Multiplies the fit scale; panX and panY are pixel offsets added after centring.
     */
    float zoom = 1.0f;
    float panX;
    float panY;
    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;

    public Edit_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors multiply, so two pinches of 2 from zoom 1 give 4, and a third is held at
                // 5.
                Edit_TouchImageView.this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Edit_TouchImageView.this.zoom * detector.getScaleFactor()));
                Edit_TouchImageView.this.updateMatrix();
                return true;
            }
        });
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return Edit_TouchImageView.this.performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old position minus the new one, so subtracting it moves the
                // photo with the finger.
                Edit_TouchImageView.this.panX -= distanceX;
                Edit_TouchImageView.this.panY -= distanceY;
                Edit_TouchImageView.this.updateMatrix();
                return true;
            }
        });
    }

    // Zoom about the centre, 1 being the fit. It is kept and applied once the view has its size.
    public void setZoom(float scale) {
        this.zoom = scale;
        this.panX = 0;
        this.panY = 0;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        // While a pinch runs, the drag detector gets no events, so two fingers zoom without also
        // panning.
        if (!this.scaleDetector.isInProgress()) {
            this.gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    void updateMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no size or no intrinsic dimensions there is nothing to fit; a plain colour drawable
        // reports -1 and is left unscaled.
        if (drawable == null || width <= 0 || height <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 1000x500 image in a 500x500 area fits at min(0.5, 1.0) = 0.5, and zoom 2
        // makes it 1.0.
        float scale = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight()) * this.zoom;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // With scale 1.0 above, centring gives (500 - 1000) / 2 = -250 across and 0 down, then the
        // pan is added.
        matrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2 + this.panX, (height - drawable.getIntrinsicHeight() * scale) / 2 + this.panY);
        setImageMatrix(matrix);
    }
}
