package com.telvoto.photoeffecttextediting.profilepicmaker.sticker;

import android.net.Uri;

public final class StickerInfo {

    /**
     * Plain holder; uri is package-private, visible only inside the sticker package.
     */
    public int id;
    public float scale;
    public float rotation;
    public float x;
    public float y;
    public int type;
    public int opacity;
    public String text = "";

    // Place and size in px of the sticker's view in its RelativeLayout.
    public int posX;
    public int posY;
    public int width;
    public int height;
    // "res": resourceId is a drawable resource.
    public int resourceId;
    public String resourceType;

    Uri uri;
}
