// Working replacement for the image cropper com.theartofdev.edmodo.cropper (served nowhere): the crop
// screen that CropImage's builder starts. It shows the source in a CropImageView with the set ratio and
// scale type; its Crop action writes the crop to a file in the cache dir and returns RESULT_OK with it.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends AppCompatActivity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Bundle options = bundle.getBundle(CropImage.CROP_IMAGE_EXTRA_OPTIONS);

        cropImageView = new CropImageView(this, null);
        cropImageView.setScaleType(ImageView.ScaleType.valueOf(options.getString("scaleType", "FIT_CENTER")));
        if (options.containsKey("aspectRatioX"))
            cropImageView.setAspectRatio(options.getInt("aspectRatioX"), options.getInt("aspectRatioY"));
        cropImageView.setFixedAspectRatio(options.getBoolean("fixAspectRatio"));
        setContentView(cropImageView);

        // Decodes the source at full size here on the main thread, whereas the library's crop
        // screen loads the image in the background.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only a Crop action is offered, unlike the library's crop screen, which also has rotate
        // and flip actions.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != Menu.FIRST)
            return super.onOptionsItemSelected(item);
        Bitmap cropped = cropImageView.getCroppedImage();
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(Uri.fromFile(file))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
        return true;
    }
}
