/*
 * Working replacement for Zomato's AndroidPhotoFilters (served by no registry): darkens the
 * image towards its corners with a radial shade drawn over it. The screen gives no strength, so
 * the shade's alpha at the corners is ALPHA.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    static final int ALPHA = 160;

    /**
     * Context ignored here; the library loads its vignette picture with it.
     */
    public VignetteSubfilter(Context context) {
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        Paint paint = new Paint();
        paint.setShader(new RadialGradient(width / 2f, height / 2f, (float) Math.hypot(width, height) / 2f,
                new int[] {Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(ALPHA, 0, 0, 0)},
                new float[] {0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        new Canvas(inputImage).drawRect(0, 0, width, height, paint);
        return inputImage;
    }
}
