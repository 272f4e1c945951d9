package com.telvoto.photoeffecttextediting.profilepicmaker.sticker;

import android.net.Uri;

public final class StickerInfo {

    /**
     * Plain holder; rotation and uri are package-private, visible only inside the sticker package.
     */
    public int id;
    public float scale;
    float rotation;
    public float x;
    public float y;
    public int type;
    public int opacity;
    public String text = "";

    Uri uri;
}
