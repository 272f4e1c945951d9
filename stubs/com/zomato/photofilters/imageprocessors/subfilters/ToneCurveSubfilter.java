/*
 * Working replacement for Zomato's AndroidPhotoFilters (served by no registry): maps red, green
 * and blue through a smooth curve (a natural cubic spline) through the knots, given by x.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubfilter implements SubFilter {
    private final Point[] knots;

    public ToneCurveSubfilter(Point[] knots) {
        this.knots = knots;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] lut = curve();
        return ChannelLut.apply(inputImage, lut, lut, lut);
    }

    // Second derivatives m of the spline (0 at both ends), then the curve sampled at 0..255;
    // levels outside the knots take the nearest end knot's value.
    private int[] curve() {
        int n = knots.length;
        float[] m = new float[n];
        float[] c = new float[n];
        for (int i = 1; i < n - 1; i++) {
            float h0 = knots[i].x - knots[i - 1].x;
            float h1 = knots[i + 1].x - knots[i].x;
            float d = 6 * ((knots[i + 1].y - knots[i].y) / h1 - (knots[i].y - knots[i - 1].y) / h0);
            float pivot = 2 * (h0 + h1) - h0 * c[i - 1];
            c[i] = h1 / pivot;
            m[i] = (d - h0 * m[i - 1]) / pivot;
        }
        for (int i = n - 2; i > 0; i--) {
            m[i] -= c[i] * m[i + 1];
        }
        int[] lut = new int[256];
        int k = 0;
        for (int level = 0; level < 256; level++) {
            while (k < n - 2 && level > knots[k + 1].x) {
                k++;
            }
            Point a = knots[k];
            Point b = knots[k + 1];
            float t = Math.max(a.x, Math.min(b.x, level));
            float h = b.x - a.x;
            float u = b.x - t;
            float v = t - a.x;
            lut[level] = ChannelLut.clamp(m[k] * u * u * u / (6 * h) + m[k + 1] * v * v * v / (6 * h)
                    + (a.y / h - m[k] * h / 6) * u + (b.y / h - m[k + 1] * h / 6) * v);
        }
        return lut;
    }
}
