/*
 * Loads the image named by the "image_Uri" string extra into a cropping view, offers aspect-ratio
 * presets and a horizontal flip, and on confirm crops, saves and returns the image. Confirming
 * starts CropTask, which sleeps, crops on a background thread, writes a PNG under external storage
 * and registers it with the media store. CropTask then hands back the file URI with result code 4.
 * CropTask and the activity share the croppedBitmap and savedUri fields: doInBackground writes
 * them and onPostExecute reads savedUri to decide whether there is a result. onCropImageComplete
 * is a second route to code 4: from a CropResult it passes either the result URI or an oval-masked
 * bitmap through Edit_ResultImage.spareBitmap.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("WrongConstant")
public class Edit_CropActivity extends AppCompatActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    /**
     * Holds the bitmap cropped by CropTask.doInBackground; it is null until a crop has run.
     */
    Bitmap croppedBitmap;
    Bitmap originalBitmap;
    /**
     * File URI of the PNG written by CropTask; it stays null unless the write succeeded, and
     * onPostExecute returns a result only when it is set.
     */
    Uri savedUri;
    /**
     * The caller must supply "image_Uri" as a string; it is parsed in onCreate and opened through
     * the content resolver.
     */
    Uri sourceUri;
    int quality = 90;
    CropImageView cropImageView;
    Context context;
    ImageButton cropDoneButton;
    ImageButton flipButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        getSupportActionBar().hide();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The fullscreen flag is added here on every API level, so the version check above only
        // sets it a second time on older devices.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        cropImageView = (CropImageView) findViewById(R.id.crop);
        flipButton = (ImageButton) findViewById(R.id.flip);
        context = this;
        cropDoneButton = (ImageButton) findViewById(R.id.Crop_done);
        // Registering this activity lets the view report URI loads and crop results to the two
        // callbacks below.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
        cropImageView.getCropShape();
        sourceUri = Uri.parse(this.getIntent().getStringExtra("image_Uri"));
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(sourceUri);
            // decodeStream returns null when the data is not a decodable image, which the null
            // check below turns into an early finish.
            originalBitmap = BitmapFactory.decodeStream(is);
            // openInputStream throws FileNotFoundException, a subclass of IOException, when the
            // URI cannot be opened, so that case reaches the catch with originalBitmap still null.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An image that cannot be opened or decoded closes the screen with no result, as Back does.
        if (originalBitmap == null) {
            finish();
            return;
        }
        cropImageView.setImageBitmap(originalBitmap);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.flipImageHorizontally();
            }
        });
        cropDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "2" is parsed by doInBackground as seconds: 2 * 1000 gives a 2000 ms sleep
                // before the crop, so the progress dialog shows for at least that long.
                new CropTask().execute("2");
            }
        });

        findViewById(R.id.ratio11btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each preset sets the crop window to width:height units; here 1,1 gives a square
                // window.
                cropImageView.setAspectRatio(1, 1);
            }
        });
        findViewById(R.id.ratio34btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setAspectRatio(3, 4);
            }
        });
        findViewById(R.id.ratio43btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setAspectRatio(4, 3);
            }
        });
        findViewById(R.id.ratio169btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setAspectRatio(16, 9);
            }
        });
        findViewById(R.id.ratio916btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setAspectRatio(9, 16);
            }
        });
        findViewById(R.id.ratio54btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setAspectRatio(5, 4);
            }
        });
        findViewById(R.id.ratio1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 12,5 gives a wide window twelve units across for every five units of height.
                cropImageView.setAspectRatio(12, 5);
            }
        });
        findViewById(R.id.ratio2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 8,10 is the same shape as 4:5, a window slightly taller than it is wide.
                cropImageView.setAspectRatio(8, 10);
            }
        });
        findViewById(R.id.ratio3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns off the fixed ratio, so the last preset's ratio is no longer enforced when
                // the crop window is resized.
                cropImageView.setFixedAspectRatio(false);
            }
        });

    }

    /**
     * Forwards to the superclass and adds no handling of its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the outcome of a URI load in the crop view as a toast; error is null on success and
     * carries the failure otherwise.
     */
    public final void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error == null) {
            Toast.makeText(this, "Image load successful", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Image load failed: " + error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Callback for when a crop finishes. result.getError() holds the failure, if any. When
     * result.getUri() is set it is passed on as the "URI" extra; otherwise the bitmap in
     * result.getBitmap() goes back through the static Edit_ResultImage.spareBitmap.
     */
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.getError() == null) {
            try {
                // The intent goes back to the caller through setResult below; naming
                // Edit_ResultImage does not start that screen from here.
                Intent intent = new Intent(this, Edit_ResultImage.class);
                Bitmap bitmap;
                if (result.getUri() != null) {
                    try {
                        // Here the "URI" extra holds a Uri object, whereas onPostExecute puts the
                        // string form under the same key, so a reader of the result must accept
                        // both forms.
                        intent.putExtra("URI", result.getUri());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError oom) {
                        oom.printStackTrace();
                    } catch (StackOverflowError stckOverflError) {
                        stckOverflError.printStackTrace();
                    }
                }
                else {
                    try {
                        bitmap = null ;
                        // Only the oval crop shape is masked; any other shape passes the library's
                        // bitmap through unchanged.
                        if (cropImageView.getCropShape() == CropImageView.CropShape.OVAL) {
                            // Mask the cropped bitmap to an oval
                            try {
                                // The result bitmap b is recycled after being drawn into the
                                // masked copy, so nothing may read result.getBitmap() after this block.
                                Bitmap b = result.getBitmap();
                                int w = b.getWidth(), h = b.getHeight();

                                // ARGB_8888 keeps an alpha channel, which lets the area outside
                                // the oval stay transparent.
                                Bitmap rvalue = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(rvalue);

                                Paint paint = new Paint();
                                paint.setAntiAlias(true);

                                // Clears the new bitmap to fully transparent so only the oval
                                // drawn next has alpha.
                                canvas.drawARGB(0, 0, 0, 0);

                                // Any opaque color works here, because SRC_IN below replaces the
                                // oval's color with the cropped pixels.
                                paint.setColor(0xFF424242);

                                RectF rect = new RectF(0, 0, w, h);
                                // The oval fills the whole bitmap rectangle, so a 400 by 300 crop
                                // becomes an ellipse 400 wide and 300 tall, with its four corners
                                // left transparent.
                                canvas.drawOval(rect, paint);

                                // SRC_IN keeps the bitmap's pixels only where the oval already has
                                // alpha, which cuts the crop to the oval shape.
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(b, 0, 0, paint);

                                b.recycle();
                                bitmap = rvalue;
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError oom) {
                                oom.printStackTrace();
                            } catch (StackOverflowError stckOverflError) {
                                stckOverflError.printStackTrace();
                            }

                        } else {
                            try {
                                bitmap = result.getBitmap();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError oom) {
                                oom.printStackTrace();
                            } catch (StackOverflowError stckOverflError) {
                                stckOverflError.printStackTrace();
                            }
                        }
                        // Passes the bitmap through a static field instead of the intent; it is
                        // null if masking or reading the result failed in the catches above.
                        Edit_ResultImage.spareBitmap = bitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError oom) {
                        oom.printStackTrace();
                    } catch (StackOverflowError stckOverflError) {
                        stckOverflError.printStackTrace();
                    }
                }
                // Uses result code 4, the same code as CropTask, so the caller handles both routes
                // alike.
                setResult(4, intent);
                finish();
                return;

            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            } catch (StackOverflowError stckOverflError) {
                stckOverflError.printStackTrace();
            }
        }
        // Reached after a crop error, and also when the try block above threw before finish() ran.
        // In that second case result.getError() is null, so this line throws.
        Toast.makeText(this, "Image crop failed: " + result.getError().getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Runs the confirm step: the parameter is a delay in seconds, and the task shows a dialog,
     * sleeps, crops, saves and registers the image, then returns the result on the UI thread.
     */
    final class CropTask extends AsyncTask<String, String, String> {
        private String resp;
        ProgressDialog progressDialog;

        protected final String doInBackground(String... params) {
            publishProgress("Sleeping...");
            try {
                // A parameter that is not a number throws NumberFormatException, which the generic
                // catch below handles, so the crop still runs without the delay.
                Thread.sleep(Integer.parseInt(params[0]) * 1000);
                resp = "Slept for " + params[0] + " seconds";
            } catch (InterruptedException e) {
                e.printStackTrace();
                resp = e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                resp = e.getMessage();
            }
            // The crop, the PNG write and the media-store entry run here on the background thread;
            // onPostExecute hands the result back on the UI thread.
            try {
                // Builds a new bitmap from the crop window currently set in the view; null or
                // recycled output skips the save, leaving savedUri null.
                croppedBitmap = cropImageView.getCroppedImage();
                if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
                    try {
                        // Images go into a Crop_Images folder at the root of external storage,
                        // created on first use.
                        File file = new File(Environment.getExternalStorageDirectory() + "/" + "Crop_Images");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Named by the time of the crop, so a new crop does not overwrite an older one.
                        long k = System.currentTimeMillis();
                        // With k = 1234 the name is Image_crop_1234.png.
                        File file1 = new File(file, String.format("%s_%d.png", "Image_crop", k));
                        // A file already exists only when two crops share the same millisecond; it
                        // is deleted and recreated empty before being overwritten.
                        if (file1.exists()) {
                            if (file1.delete()) {

                                try {
                                    file1.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file1);
                            // PNG is lossless, so Bitmap.compress ignores the quality of 100 here.
                            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.close();

                        } catch (Exception e) {
                            // A failed write registers nothing and leaves savedUri unset.
                            e.printStackTrace();
                            return resp;
                        }
                        // Register the saved image with the media store
                        try {
                            // The capacity of 3 matches the three columns put below.
                            ContentValues values = new ContentValues(3);
                            values.put(MediaStore.MediaColumns.TITLE, "ImageCrop");
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                            // The DATA column holds the absolute file path, which links the media
                            // store row to the written file.
                            values.put(MediaStore.MediaColumns.DATA, file1.getAbsolutePath());
                            // savedUri is set before the insert, so a failed insert still returns
                            // the file URI to the caller.
                            savedUri = Uri.fromFile(file1.getAbsoluteFile());
                            // The content URI returned by insert is not kept; the caller receives
                            // the file URI instead.
                            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return resp;
        }

        @Override
        protected final void onPreExecute() {
            // The dialog is shown before the 2-second sleep starts; it is dismissed in
            // onPostExecute, before the result is handed back.
            progressDialog = ProgressDialog.show(Edit_CropActivity.this,
                    "Please wait", "Image is getting processed");
        }

        @Override
        protected final void onPostExecute(String result) {
            // The dialog is dismissed before finish so it is not left attached to a closing
            // activity.
            progressDialog.dismiss();
            // Without a saved crop the screen closes with no result, as Back does.
            if (savedUri != null) {
                Intent intent = new Intent(Edit_CropActivity.this, Edit_ResultImage.class);
                // The file URI is sent as a string under "URI".
                intent.putExtra("URI", savedUri.toString());
                setResult(4, intent);
            }
            finish();
        }

        @Override
        protected final void onProgressUpdate(String... text) {
        }
    }

}
