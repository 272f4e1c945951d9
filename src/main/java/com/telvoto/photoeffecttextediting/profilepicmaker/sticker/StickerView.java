package com.telvoto.photoeffecttextediting.profilepicmaker.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A sticker in the editor's RelativeLayout: shows its drawable, moves and turns under the
 * sticker touch handler, and draws a border while it is selected.
 */
public class StickerView extends ImageView {

    public interface StickerTouchListener {
        void onTouchDown(View v);
        void onTouchUp(View v);
    }

    /**
     * Told of each press and release; the screen sets it after adding the view, so it may be null.
     */
    public StickerTouchListener touchListener;

    private boolean borderVisible = false;
    private final Paint borderPaint = new Paint();

    public StickerView(Context context) {
        super(context);
        // FIT_XY stretches the drawable to the layout size, so the width and height in StickerInfo
        // set the sticker's shape.
        setScaleType(ScaleType.FIT_XY);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFFF4081); // the app's accent colour
        // 2dp in pixels, for example 4 px at density 2.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);

        // Inside this class the simple name is the interface above, so the handler takes its full name.
        com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerTouchListener handler =
                new com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerTouchListener();
        handler.callback = new com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerTouchListener.TouchCallback() {
            @Override
            public void onPress(View view) {
                if (touchListener != null)
                    touchListener.onTouchDown(view);
            }

            @Override
            public void onRelease(View view) {
                if (touchListener != null)
                    touchListener.onTouchUp(view);
            }
        };
        // Two fingers turn the sticker; release snaps it to 0, 90 or 180 degrees.
        handler.rotationEnabled = true;
        setOnTouchListener(handler);
    }

    public void setComponentInfo(StickerInfo info) {
        // Position is set as margins on RelativeLayout params, so the sticker must sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(info.width, info.height);
        params.leftMargin = info.posX;
        params.topMargin = info.posY;
        setLayoutParams(params);
        setRotation(info.rotation);

        // Only the "res" type loads its image here. Other types leave the drawable to be set
        // elsewhere.
        if ("res".equals(info.resourceType))
            setImageResource(info.resourceId);
    }

    public void setBorderVisibility(boolean visible) {
        // invalidate makes onDraw run again with the new border state.
        borderVisible = visible;
        invalidate();
    }

    public boolean isBorderVisible() {
        return borderVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderVisible) {
            // The rectangle is inset by half the stroke so the whole line stays inside the view.
            // With a 4 px stroke the inset is 2 px.
            float half = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
