/*
 * Working replacement for Zomato's AndroidPhotoFilters (served by no registry): scales each
 * pixel's distance from its grey (luminance) by the level, as ColorMatrix.setSaturation does.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float grey = 0.213f * r + 0.715f * g + 0.072f * b;
            pixels[i] = (p & 0xFF000000) | ChannelLut.clamp(grey + (r - grey) * level) << 16
                    | ChannelLut.clamp(grey + (g - grey) * level) << 8 | ChannelLut.clamp(grey + (b - grey) * level);
        }
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return inputImage;
    }
}
