package com.telvoto.photoeffecttextediting.profilepicmaker.sticker;

import android.graphics.PointF;

public final class Vector2 extends PointF {

    public Vector2(float x, float y) {
        super(x, y);
    }

    // Signed angle in degrees, from -180 to 180, that turns "from" onto "to" (positive is clockwise on screen).
    public static float getAngle(Vector2 from, Vector2 to) {
        // The difference of two atan2 values lies between -360 and 360, so one wrap brings it into
        // range. Example: from 170 to -170 gives -340, which becomes 20.
        float angle = (float) Math.toDegrees(Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x));
        if (angle > 180)
            angle -= 360;
        else if (angle <= -180)
            angle += 360;
        return angle;
    }
}
