/*
 * Working replacement for Zomato's AndroidPhotoFilters (served by no registry): adds a fixed
 * brightness to red, green and blue. The screen gives no level, so it is BRIGHTNESS.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    static final int BRIGHTNESS = 40;

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] lut = new int[256];
        for (int c = 0; c < 256; c++) {
            lut[c] = ChannelLut.clamp(c + BRIGHTNESS);
        }
        return ChannelLut.apply(inputImage, lut, lut, lut);
    }
}
