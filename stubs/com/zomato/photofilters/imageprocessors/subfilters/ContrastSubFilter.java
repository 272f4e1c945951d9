/*
 * Working replacement for Zomato's AndroidPhotoFilters (served by no registry): stretches red,
 * green and blue away from mid grey. The screen gives no level, so it is CONTRAST.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    static final float CONTRAST = 1.4f;

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] lut = new int[256];
        for (int c = 0; c < 256; c++) {
            lut[c] = ChannelLut.clamp(((c / 255f - 0.5f) * CONTRAST + 0.5f) * 255f);
        }
        return ChannelLut.apply(inputImage, lut, lut, lut);
    }
}
