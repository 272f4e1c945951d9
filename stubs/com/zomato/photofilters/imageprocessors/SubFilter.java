/*
 * Working replacement for Zomato's AndroidPhotoFilters (served by no registry): one step of a
 * Filter, which changes the bitmap's pixels.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    Bitmap process(Bitmap inputImage);
}
