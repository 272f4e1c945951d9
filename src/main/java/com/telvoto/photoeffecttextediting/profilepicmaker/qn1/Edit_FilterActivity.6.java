package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * Suppresses lint's WrongConstant check for the whole class.
 */
@SuppressLint("WrongConstant")
public class Edit_FilterActivity extends AppCompatActivity {

    ImageGLSurfaceView filterView;
    /**
     * filterButton10 is declared but never updated by applysk; the ninth selection uses
     * filterButton9.
     */
    Button filterButton1, filterButton2, filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10;

    Bitmap resultBitmap, sourceBitmap;
    private String filterConfig;
    Uri savedUri;

    /**
     * Click handler shared by buttons s1 to s9. It picks a filter config string for the pressed
     * button, gives that button its se drawable and the other eight their sk drawables, so only
     * one is shown as selected.
     */
    public void applysk(View view) {

        // An id outside s1 to s9 leaves the backgrounds alone and re-applies the previous config,
        // or null if nothing was chosen before.
        switch (view.getId()) {
            case R.id.s1:
                // Config strings are parsed by the GPU image library; several effects can be
                // chained in one string, and each later effect is applied on the output of the one
                // before it.
                filterConfig = "#unpack @style sketch 1";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.se1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.sk2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.sk3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.sk4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.sk5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.sk6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.sk7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.sk8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.sk9));
                break;
            case R.id.s2:
                filterConfig = "@style crosshatch 0.01 0.003 ";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.sk1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.se2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.sk3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.sk4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.sk5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.sk6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.sk7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.sk8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.sk9));
                break;
            case R.id.s3:
                filterConfig = "@style edge 1 2 ";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.sk1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.sk2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.se3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.sk4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.sk5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.sk6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.sk7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.sk8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.sk9));
                break;
            case R.id.s4:
                // The curve maps input 0 to 255 and 255 to 0, inverting every channel after edge
                // detection.
                filterConfig = "@style edge 1 2 @curve RGB(0, 255)(255, 0) ";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.sk1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.sk2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.sk3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.se4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.sk5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.sk6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.sk7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.sk8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.sk9));
                break;
            case R.id.s5:
                // Same chain as s4 plus saturation 0, which turns the result grey, then a level
                // adjustment.
                filterConfig = "@style edge 1 2 @curve RGB(0, 255)(255, 0) @adjust saturation 0 @adjust level 0.33 0.71 0.93 ";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.sk1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.sk2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.sk3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.sk4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.se5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.sk6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.sk7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.sk8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.sk9));
                break;
            case R.id.s6:
                filterConfig = "#unpack @style emboss 1 2 2 ";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.sk1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.sk2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.sk3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.sk4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.sk5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.se6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.sk7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.sk8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.sk9));
                break;
            case R.id.s7:
                filterConfig = "@adjust sharpen 10 1.5 ";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.sk1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.sk2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.sk3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.sk4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.sk5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.sk6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.se7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.sk8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.sk9));
                break;
            case R.id.s8:
                filterConfig = "@adjust colorbalance 0.99 0.52 -0.31 ";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.sk1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.sk2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.sk3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.sk4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.sk5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.sk6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.sk7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.se8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.sk9));
                break;
            case R.id.s9:
                // Same chain as s5 except saturation 4 instead of 0, which boosts colour instead
                // of removing it.
                filterConfig = "@style edge 1 2 @curve RGB(0, 255)(255, 0) @adjust saturation 4 @adjust level 0.33 0.71 0.93 ";
                filterButton1.setBackground(getResources().getDrawable(R.drawable.sk1));
                filterButton2.setBackground(getResources().getDrawable(R.drawable.sk2));

                filterButton3.setBackground(getResources().getDrawable(R.drawable.sk3));
                filterButton4.setBackground(getResources().getDrawable(R.drawable.sk4));

                filterButton5.setBackground(getResources().getDrawable(R.drawable.sk5));
                filterButton6.setBackground(getResources().getDrawable(R.drawable.sk6));

                filterButton7.setBackground(getResources().getDrawable(R.drawable.sk7));
                filterButton8.setBackground(getResources().getDrawable(R.drawable.sk8));

                filterButton9.setBackground(getResources().getDrawable(R.drawable.se9));
                break;
        }
        // Posted to the view's queue instead of called directly so the config is applied through
        // the GL view after this click has finished. Only the latest filterConfig is read when the
        // runnable runs.
        filterView.post(new Runnable() {
            @Override
            public void run() {
                filterView.setFilterWithConfig(filterConfig);
            }
        });

    }


    @Override
    public void onDestroy() {
        Runtime.getRuntime()
                .gc();
        // Each bitmap is recycled in its own try so a failure on the source bitmap does not stop
        // the result bitmap from being released.
        if (sourceBitmap != null) {
            try {
                sourceBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        if (resultBitmap != null) {
            try {
                resultBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        try {
            File cacheDir = getCacheDir();
            // Empties the app cache directory and then tries to delete the directory itself; any
            // failure is swallowed so that super.onDestroy still runs.
            deleteRecursive(cacheDir);
        } catch (Exception ex) {
        }
        Runtime.getRuntime()
                .runFinalization();
        Runtime.getRuntime()
                .gc();
        // Kept last so the platform teardown runs after the bitmaps are released and the cache is
        // cleared.
        super.onDestroy();
    }

    private static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            try {
                for (String str : fileOrDirectory.list()) {
                    // A failure inside one child is only logged and the loop moves on; only a
                    // child whose delete returns false stops the walk early.
                    try {
                        if (!deleteRecursive(new File(fileOrDirectory, str))) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                // The directory is deleted only after every child has gone, since File.delete on a
                // non-empty directory returns false.
                return fileOrDirectory.delete();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return false;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return false;
            }
        } else if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            return false;
        } else {
            try {
                return fileOrDirectory.delete();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return false;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Writes the bitmap as Wallpaper.png under Setting_Images on external storage, replacing any
     * earlier file, and registers it with the media store. Returns the last saved Uri, which is
     * null until one save reaches the Uri step, and is unchanged when the bitmap is null or
     * recycled.
     */
    public final Uri saveBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                File directory = new File(Environment.getExternalStorageDirectory() + "/" + "Setting_Images");
                directory.mkdirs();
                // The random value is discarded, so the file name is always the same and each save
                // overwrites the previous image.
                new Random().nextInt(1000);
                File file = new File(directory, "Wallpaper.png");
                // createNewFile runs only when an old file existed and was deleted; otherwise
                // FileOutputStream below creates or truncates the file itself.
                if (file.exists() && file.delete()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // Quality 100 is ignored for PNG because the format is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e) {
                    // a failed write still registers the file below
                } catch (Throwable th) {
                    // A Throwable before the stream opened is printed twice, once here and once
                    // below.
                    if (fileOutputStream == null) {
                        th.printStackTrace();
                    }
                    th.printStackTrace();
                }
                // Sized for the three columns put below.
                ContentValues contentValues = new ContentValues(3);
                contentValues.put("title", "EditorPlus");
                // The row is labelled image/jpeg although the file holds PNG data.
                contentValues.put("mime_type", "image/jpeg");
                contentValues.put("_data", file.getAbsolutePath());
                // The Uri is stored before the media store insert, so it is still returned if the
                // insert throws.
                this.savedUri = Uri.fromFile(file.getAbsoluteFile());
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        return this.savedUri;
    }
}
