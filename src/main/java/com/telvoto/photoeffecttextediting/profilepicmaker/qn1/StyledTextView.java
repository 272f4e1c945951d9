/*
 * Wraps one lazily built EffectTextView as a TextComponent: getMainView creates and styles it on
 * the first call and returns the same instance afterwards. The setters and getters forward to that
 * view and, until it exists, do nothing or return 0 or null. applyShadowLayer and setTextShader
 * use the view with no such check, so getMainView must have run before they are called.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class StyledTextView extends TextComponent {
	/**
	 * Last values passed to setShadow; the default shadow from getMainView and applyShadowLayer
	 * leave them unchanged.
	 */
	int shadowColor;
	int shadowWidth;
	EffectTextView textView;

    public StyledTextView(Context context) {
        super(context);
    }
    @Override
    public final View getMainView() {
    	if(textView != null) {
            return textView;
        }
        textView = new EffectTextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Size in scaled pixels; with a scaled density of 2 this draws at 200 pixels.
        textView.setTextSize(100);
        textView.setShadowLayer(10, 0, 0, Color.BLACK);
        textView.setMaxLines(10);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        return textView;
    }
    
	public final void setTextSize(float textSize) {
		if(textView != null) {
			try{
    			textView.setTextSize(textSize);
    			
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
		}
	}
	/**
	 * Returns pixels, not the scaled units setTextSize takes, so at scaled density 2 a size set as
	 * 100 reads back as 200.
	 */
	public final float getTextSize() {
		if(textView != null) {
			try{
				return textView.getTextSize();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
	public final void setTextColor(int textColor) {
		if(textView != null) {
			try{
				textView.setTextColor(textColor);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	public final String getText() {
		if(textView != null) {
			try{
				return textView.getText().toString();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public final void setText(String txt) {
		if(textView != null) {
			try{
				textView.setText(txt);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public final void setTypefaceStyle(Typeface type, int style) {
		if(textView != null) {
			try{
				textView.setTypeface(type,style);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	public final Typeface getFontType() {
		if(textView != null) {
			try{
				return textView.getTypeface();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public final void setTextGravity(int gravity) {
		if(textView != null) {
			try{
				textView.setGravity(gravity);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Before the view exists the values are not even stored, so the getters keep returning 0.
	 */
	public final void setShadow(int shadowColor,int shadowWidth) {
		if(textView != null) {
			try{
				this.shadowColor = shadowColor;
				this.shadowWidth = shadowWidth;
				textView.setShadowLayer(shadowWidth, 0, 0, shadowColor);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	public final int getShadowColor() {
		if(textView != null) {
			try{
				return shadowColor;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
	public final int getShadowWidth() {
		if(textView != null) {
			try{
				return shadowWidth;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
    public final void applyShadowLayer(float width, int color) {
        // The -2, -2 offset shifts the shadow up and left.
        textView.setShadowLayer(width, -2, -2, color);
    }
    public final void setTextShader(Bitmap shader) {
        // REPEAT tiles the bitmap in both directions across the text; a shader on the paint
        // replaces the solid text color for drawing.
        BitmapShader bs = new BitmapShader(shader, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView.getPaint().setShader(bs);
    }
    @Override
    public final StyledTextView getCurrentTextView() {
    	return this;
    }
}
