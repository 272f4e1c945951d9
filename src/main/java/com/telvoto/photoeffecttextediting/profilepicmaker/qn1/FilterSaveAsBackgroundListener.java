/*
 * Handles a dialog button by asking the filter view for its rendered bitmap, saving it with the
 * activity's saveBitmap, and returning the saved URI string under "Bitmap" with result code 3. The
 * code expects saveBitmap to have set activity.savedUri whenever it returns non-null. Both
 * outcomes finish the activity from inside the bitmap callback.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

final class FilterSaveAsBackgroundListener implements DialogInterface.OnClickListener {
    final Edit_FilterActivity activity;
    FilterSaveAsBackgroundListener(Edit_FilterActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.filterView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
            public void get(Bitmap bitmap) {
                // Nothing was saved: the screen ends without a result, as with Back.
                if (activity.saveBitmap(bitmap) == null) {
                    activity.finish();
                    return;
                }
                Intent intent = new Intent(activity, Edit_ResultImage.class);
                intent.putExtra("Bitmap", activity.savedUri.toString());
                // Code 3 marks the save-as-background choice to the caller.
                activity.setResult(3, intent);
                activity.finish();
            }
        });
    }
}
