package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Does the same as Edit_FilterActivity$2, but returns result code 2, which lets the caller tell
 * the two buttons apart.
 */
final class Edit_FilterActivity$3 implements DialogInterface.OnClickListener {
    final Edit_FilterActivity activity;
    Edit_FilterActivity$3(Edit_FilterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.filterView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
            public final void get(Bitmap bitmap) {
                // Nothing was saved: the screen ends without a result, as with Back.
                if (activity.saveBitmap(bitmap) == null) {
                    activity.finish();
                    return;
                }
                Intent intent = new Intent(activity, Edit_ResultImage.class);
                // The Uri string goes under the key "Bitmap", not "URI" as on the crop path.
                intent.putExtra("Bitmap", activity.savedUri.toString());
                activity.setResult(2, intent);
                activity.finish();
            }
        });
    }
}
