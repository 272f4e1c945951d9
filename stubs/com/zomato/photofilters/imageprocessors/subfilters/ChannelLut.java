/*
 * Working replacement for Zomato's AndroidPhotoFilters (served by no registry): maps each
 * pixel's red, green and blue through a 256-entry table, in place; alpha is kept.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

final class ChannelLut {
    private ChannelLut() {
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    static Bitmap apply(Bitmap bitmap, int[] red, int[] green, int[] blue) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | red[(p >> 16) & 0xFF] << 16 | green[(p >> 8) & 0xFF] << 8 | blue[p & 0xFF];
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
