/*
 * Stand-in for the CGE GPU filter engine (org.wysaid, a native renderer, not rebuilt here): only
 * the members the app calls. It keeps the app's image loader and, as the engine does, asks it for
 * each image file a filter config names.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    private static LoadImageCallback loadImageCallback;
    private static Object loadImageArg;

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageArg = arg;
    }

    // Loads the images a config names (the words ending in .png or .jpg) through the callback.
    public static void loadConfigImages(String config) {
        if (config == null || loadImageCallback == null) {
            return;
        }
        for (String word : config.trim().split("\\s+")) {
            if (word.endsWith(".png") || word.endsWith(".jpg")) {
                Bitmap bmp = loadImageCallback.loadImage(word, loadImageArg);
                if (bmp != null) {
                    loadImageCallback.loadImageOK(bmp, loadImageArg);
                }
            }
        }
    }
}
