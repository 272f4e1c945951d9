/*
 * Stand-in for GPUImage for Android (an OpenGL ES renderer, not rebuilt here): only the members
 * the app calls. No GL runs: getBitmapWithFilterApplied() returns the image it was given, unchanged.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image;
    }
}
