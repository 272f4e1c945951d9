/*
 * An activity that sets its layout and registers an asset-backed image loader with
 * CGENativeLibrary when it is created. The loader turns a requested name into a Bitmap decoded
 * from the app's assets. Its completion callback recycles that bitmap.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public class Edit_ApplyEffect extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_effect);

		CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);

	}

	public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
		@Override
		public Bitmap loadImage(String name, Object arg) {
			Bitmap bmp = null;
			try {
				// The name is opened as a path inside the app's assets. An IOException from
				// opening or closing returns null. decodeStream also returns null when the bytes
				// cannot be decoded.
				InputStream is = getAssets().open(name);
				bmp = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				return null;
			}
			return bmp;
		}

		@Override
		public void loadImageOK(Bitmap bmp, Object arg) {
			// Frees the bitmap's pixel memory when this callback runs, so the bitmap can no longer
			// be drawn afterwards.
			bmp.recycle();
		}
	};
}
