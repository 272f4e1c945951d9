package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Does the same as FilterSaveAsBackgroundListener, but returns result code 2, which lets the
 * caller tell the two buttons apart.
 */
final class FilterSaveAsPhotoListener implements DialogInterface.OnClickListener {
    final Edit_FilterActivity activity;
    FilterSaveAsPhotoListener(Edit_FilterActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The bitmap arrives later through the callback, so the screen stays open until get()
        // runs.
        activity.filterView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
            public void get(Bitmap bitmap) {
                // Nothing was saved: the screen ends without a result, as with Back.
                if (activity.saveBitmap(bitmap) == null) {
                    activity.finish();
                    return;
                }
                Intent intent = new Intent(activity, Edit_ResultImage.class);
                // The Uri string goes under the key "Bitmap", not "URI" as on the crop path.
                intent.putExtra("Bitmap", activity.savedUri.toString());
                // Code 2 marks the photo choice, as against 3 for the background.
                activity.setResult(2, intent);
                activity.finish();
            }
        });
    }
}
