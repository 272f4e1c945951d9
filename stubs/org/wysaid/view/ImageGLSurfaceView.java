/*
 * Stand-in for the CGE GPU filter view (org.wysaid, an OpenGL renderer, not rebuilt here): only
 * the members the app calls. It shows the bitmap unfiltered, calls the surface callback once it is
 * attached, fetches the images a filter config names through CGENativeLibrary's loader, and hands
 * back a copy of the shown bitmap as the result.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGENativeLibrary;

public class ImageGLSurfaceView extends ImageView {
    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap bitmap;
    private String filterConfig;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp;
        super.setImageBitmap(bmp);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
        CGENativeLibrary.loadConfigImages(config);
    }

    // Nothing is rendered, so there is no filter strength to change.
    public void setFilterIntensity(float intensity) {
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        // Answers at once on the caller's thread; the library answers later from its GL thread.
        callback.get(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }
}
