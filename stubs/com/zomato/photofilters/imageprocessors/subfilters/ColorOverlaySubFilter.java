/*
 * Working replacement for Zomato's AndroidPhotoFilters (served by no registry): adds a colour
 * (r, g, b factors 0..1) over the image. The screen gives no depth, so it is DEPTH.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
    static final int DEPTH = 90;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] r = new int[256];
        int[] g = new int[256];
        int[] b = new int[256];
        for (int c = 0; c < 256; c++) {
            r[c] = ChannelLut.clamp(c + DEPTH * red);
            g[c] = ChannelLut.clamp(c + DEPTH * green);
            b[c] = ChannelLut.clamp(c + DEPTH * blue);
        }
        return ChannelLut.apply(inputImage, r, g, b);
    }
}
