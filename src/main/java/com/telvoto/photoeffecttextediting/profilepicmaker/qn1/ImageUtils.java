package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@SuppressLint({ "WrongConstant" })
public final class ImageUtils {
	public static Bitmap cachedBitmap;
	public static Bitmap tempBitmap;
    public static final int[] attrIds = new int[] {R.attr.assetName, R.attr.panEnabled, R.attr.zoomEnabled };
	
	public static int dpToPx(Context context, int dp) {
		// Uses the system display density rather than the passed context's resources. For example,
		// 10 dp at density 2.75 gives 27 after truncation toward zero.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}
	
	// ASCII characters count as half a unit, all others as one.
	public static long measureTextWidth(CharSequence text) {
		double output = 0;
		for (int i = 0; i < text.length(); i++) {
			try {
				char s = text.charAt(i);
				// NUL (0x0000) and DEL (0x007F) fall outside both bounds, so each counts as a full
				// unit.
				if(s > 0x0000 && s < 0x007F) {
					output += 0.5;
				} else {
					output += 1.0;
				}
			} catch(Exception e) {
				e.printStackTrace();
			} catch(OutOfMemoryError e) {
				e.printStackTrace();
			} catch(StackOverflowError e) {
				e.printStackTrace();
			}
		}
	     // Half units are summed as a double and rounded once at the end, half away from zero. For
	     // example, "ab" plus one non-ASCII char gives 0.5 + 0.5 + 1.0 = 2, and "abc" gives 1.5,
	     // which rounds to 2.
	     return Math.round(output);
	}

	public static Bitmap blurBitmap(Bitmap bitmap, Context context, float radius) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Width and height are unchanged, so for an immutable bitmap this returns the caller's
		// bitmap itself; the input is only read.
		Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
		// The output starts as a new copy of the input, never the caller's bitmap, and the blur
		// result then overwrites it in place.
		Bitmap outputBitmap = inputBitmap.copy(inputBitmap.getConfig(), true);
		RenderScript rs = RenderScript.create(context);
		Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
		Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
		// The blur element is taken from the output allocation, so both bitmaps must share the
		// same pixel format.
		ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, tmpOut.getElement());
		theIntrinsic.setRadius(radius);
		theIntrinsic.setInput(tmpIn);
		theIntrinsic.forEach(tmpOut);
		tmpOut.copyTo(outputBitmap);
		tmpIn.destroy();
		tmpOut.destroy();
		theIntrinsic.destroy();
		rs.destroy();
		return outputBitmap;
	}
}
