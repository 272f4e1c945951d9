/*
 * Runs the main editing screen: a square canvas where a decoded photo sits over a blurred or
 * patterned background, with stickers layered on top, and the whole canvas can be captured, saved
 * as a PNG and shared. onCreate decodes the incoming image URI, builds the blurred background and
 * wires the tool buttons, each of which tints itself and toggles one panel. Edit_FilterActivity,
 * Edit_SettingsActivity and Edit_CropActivity run as child activities; onActivityResult decodes
 * the image they return, replaces topBitmap and records in imageSource which URI the next child
 * activity should receive. Saving goes through showAdAndShare, which may first open an ad activity
 * whose request-code-400 return triggers the capture; otherwise captureRootBitmap, saveBitmap and
 * the share screen run at once.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdBasic;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdGradient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdRoundRect;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.receiver.NetworkReceiver;
import com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerInfo;
import com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

@SuppressLint({"WrongConstant"})
public class Edit_ResultImage extends AppCompatActivity implements StickerView.StickerTouchListener {
    // Static, so it belongs to the class rather than this instance. Assigned in onCreate from the
    // launch URI and used by the blur button as the background source until a filter return with
    // result code 3 switches that role to scaledimg.
    static Bitmap receivedBitmap;
    static Bitmap spareBitmap;
    // Bitmap the blur button picks just before scaling: scaledimg when useScaledBackground is set,
    // otherwise receivedBitmap.
    Bitmap blurSource;
    // Copy of the filtered top image scaled to a screenHeight square, made only in the
    // result-code-3 branch of onActivityResult; it becomes the blur source once
    // useScaledBackground is true.
    Bitmap scaledimg;
    ImageView blurbottomimg;
    ImageButton stickerButton;
    ImageButton button2;
    ImageButton saveButton;
    ImageButton cropButton;
    ImageButton blurButton;
    ImageButton patternButton;
    ImageButton scaleButton;
    ImageButton rotateButton;
    ImageButton filterButton;
    LinearLayout scaleLayout;
    LinearLayout buttonLayout;
    Context context;
    HorizontalScrollView patterns;
    HorizontalScrollView effect_Pixel_category;
    boolean filterApplied;
    boolean imagePicked;
    EditTextDialog textDialog;
    // editedUri, croppedUri, filteredUri and pickedUri are each written in onActivityResult
    // together with the matching imageSource value, so the filter, settings and crop buttons can
    // look up the URI of the newest stage of the image.
    Uri editedUri;
    Uri croppedUri;
    Uri filteredUri;
    Uri resultUri;
    // Set by saveBitmap to a file URI of the saved PNG, or left null when saving fails; both share
    // paths test it before starting Edit_ShareActivity.
    Uri shareUri;
    // Holds the launch URI at first, then is overwritten by the imageSource switch each time a
    // child activity is started, so it holds the URI last handed out.
    Uri selectedImageUri;
    Uri pickedUri;
    int screenHeight;
    int screenWidth;
    int stickerResource;
    // Stage the top image comes from: 0 is the launch image (the default), 1 a RESULT_OK return on
    // request code 1, 2 a filter return, 3 a crop return, 5 a return with result code 5. The
    // switches map 4 to croppedUri, as they do 3.
    int imageSource;
    Edit_TouchImageView topimg;
    private View selectedView;
    public ArrayList<View> sv;
    RelativeLayout root;
    RelativeLayout rotateLayout;
    RelativeLayout blur_layout;
    SeekBar rotateSeekBar;
    SeekBar blurseekbar;
    TextView rotateText;
    TextView blurtext;
    Bitmap filteredBitmap;
    Bitmap shareImg;
    // The background source squared to screenWidth by the blur button; the blur seek bar re-blurs
    // this copy on every change, so it must be assigned before that listener fires.
    Bitmap blurScaled;
    Bitmap pickedBitmap;
    // Current top-layer image. Replaced by each successful child-activity result; rotated views
    // are derived from it without changing it, and onDestroy recycles it.
    Bitmap topBitmap;
    // Turns true after a return with result code 3 and is not reset in this class, so from then on
    // the blur button blurs scaledimg instead of receivedBitmap.
    boolean useScaledBackground = false;
    // Request code for Edit_CropActivity; onActivityResult accepts a crop only when it comes back
    // with result code 4.
    int cropRequestCode = 4;
    // settingsRequestCode and filterRequestCode are both 1, so onActivityResult cannot tell
    // Edit_SettingsActivity and Edit_FilterActivity apart by request code; it branches on the
    // result code instead (RESULT_OK, 2 or 3).
    int settingsRequestCode = 1;
    int filterRequestCode = 1;
    // These three flags together encode where the rotate button stands in its four-step cycle;
    // they start as (true, false, true), the unrotated state.
    Boolean rotateStep1 = Boolean.valueOf(true);
    Boolean rotateStep2 = Boolean.valueOf(false);
    Boolean rotateStep3 = Boolean.valueOf(true);

    // Order matters: the canvas is sized before any sticker can be added, and the image is decoded
    // before any listener is attached. A null decode finishes the activity and returns early, so
    // no listener is set at all; an exception during loading is only printed and setup continues
    // with topBitmap possibly null.
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_image);
        getSupportActionBar().hide();
        // FLAG_FULLSCREEN is set a second time below for every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();
        this.context = this;
        // Screen size in pixels; screenWidth fixes the canvas square and the blurred background
        // size, while screenHeight is used only for the scaledimg copy made on a result-code-3
        // return.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.root = (RelativeLayout) findViewById(R.id.root);
        this.buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
        this.scaleLayout = (LinearLayout) findViewById(R.id.scale_layout);
        this.blurbottomimg = (ImageView) findViewById(R.id.bottom_image);
        this.topimg = (Edit_TouchImageView) findViewById(R.id.top_image);
        this.filterButton = (ImageButton) findViewById(R.id.button4);
        this.blurButton = (ImageButton) findViewById(R.id.button3);
        this.button2 = (ImageButton) findViewById(R.id.button2);
        this.stickerButton = (ImageButton) findViewById(R.id.button1);
        this.scaleButton = (ImageButton) findViewById(R.id.btnset10);
        this.rotateButton = (ImageButton) findViewById(R.id.button6);
        this.cropButton = (ImageButton) findViewById(R.id.button8);
        this.patternButton = (ImageButton) findViewById(R.id.button9);
        this.saveButton = (ImageButton) findViewById(R.id.save_image1);
        this.effect_Pixel_category = (HorizontalScrollView) findViewById(R.id.effect_Pixel_category);
        this.patterns = (HorizontalScrollView) findViewById(R.id.patterns);
        this.rotateSeekBar = (SeekBar) findViewById(R.id.rotate_value);
        this.rotateText = (TextView) findViewById(R.id.rotate_val);
        this.blurseekbar = (SeekBar) findViewById(R.id.Bluge_value);
        this.blurtext = (TextView) findViewById(R.id.Bul_val);
        this.blur_layout = (RelativeLayout) findViewById(R.id.Bluge_layout);
        this.rotateLayout = (RelativeLayout) findViewById(R.id.rotate_layout);
        System.out.println("LayoutWidth:" + this.root.getWidth() + "LayoutHeight:" + this.root.getHeight());
        // Makes the editing canvas a square screenWidth on each side, centred in its parent.
        // Both the capture and the sticker centring depend on this square.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.screenWidth, this.screenWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.root.setLayoutParams(params);
        this.sv = new ArrayList<>();
        this.textDialog = new EditTextDialog(this);
        // Replaces the text of the view the dialog reports back; the cast means that view must be
        // a StyledTextView, otherwise a ClassCastException is thrown.
        this.textDialog.textSetListener = new EditTextDialog.TextSetListener() {
            @Override
            public final void onSetText(View view, String str) {
                ((StyledTextView) view).setText(str);
            }
        };
        InputStream inputStream = null;
        // Edit_ChooseOption.gridOpened selects which intent extra carries the image: "picture"
        // when set, "image_Uri" otherwise. The flag is cleared on the way in, so a later launch
        // reads "image_Uri" unless something sets the flag again. Both branches otherwise do the
        // same work.
        if (Edit_ChooseOption.gridOpened) {
            try {
                Edit_ChooseOption.gridOpened = false;
                this.selectedImageUri = Uri.parse(getIntent().getStringExtra("picture"));
                try {
                    // If the URI cannot be opened the error is only printed and inputStream stays
                    // null; decodeStream then returns null and the check below closes the screen.
                    inputStream = getContentResolver().openInputStream(this.selectedImageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                receivedBitmap = BitmapFactory.decodeStream(inputStream);
                // A null decode, from a missing stream or from data BitmapFactory cannot read,
                // finishes the activity and returns before any listener is attached.
                if (receivedBitmap == null) {
                    finish();
                    return;
                }
                inputStream.close();
                // Background: the photo stretched to a screenWidth square, ignoring its aspect
                // ratio, then passed through ImageUtils.blurBitmap with 20.0f. On a
                // 1080-pixel-wide screen a 4000x3000 photo becomes a 1080x1080 blurred bitmap.
                this.blurbottomimg.setImageBitmap(ImageUtils.blurBitmap(Bitmap.createScaledBitmap(receivedBitmap, this.screenWidth, this.screenWidth, true), getApplicationContext(), 20.0f));
                System.out.println("RecivedImageWidth:" + receivedBitmap.getWidth() + "RecivedImageHeight:" + receivedBitmap.getHeight());
                // Because maxWidth and maxHeight equal the bitmap's own size (dividing by 1
                // changes nothing), scaleToFit skips its ratio step and returns a bitmap of the
                // same size.
                this.topBitmap = scaleToFit(receivedBitmap, receivedBitmap.getWidth() / 1, receivedBitmap.getHeight() / 1);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        } else {
            try {
                this.selectedImageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
                try {
                    inputStream = getContentResolver().openInputStream(this.selectedImageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                receivedBitmap = BitmapFactory.decodeStream(inputStream);
                if (receivedBitmap == null) {
                    finish();
                    return;
                }
                inputStream.close();
                this.blurbottomimg.setImageBitmap(ImageUtils.blurBitmap(Bitmap.createScaledBitmap(receivedBitmap, this.screenWidth, this.screenWidth, true), getApplicationContext(), 20.0f));
                System.out.println("RecivedImageWidth:" + receivedBitmap.getWidth() + "RecivedImageHeight:" + receivedBitmap.getHeight());
                this.topBitmap = scaleToFit(receivedBitmap, receivedBitmap.getWidth() / 1, receivedBitmap.getHeight() / 1);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        // If loading threw rather than returning null, topBitmap is still null here and the view
        // is given null.
        this.topimg.setImageBitmap(this.topBitmap);
        this.topimg.setZoom(0.9f);
        // Toggles the pattern strip. Panels switch between VISIBLE and INVISIBLE and each toggle
        // tests only for INVISIBLE, so a panel that is VISIBLE or GONE at this point gets hidden
        // by the tap.
        this.patternButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.patternButton.setColorFilter(Color.parseColor("#6DE2D4"));
                Edit_ResultImage.this.blurButton.setColorFilter(0);
                Edit_ResultImage.this.stickerButton.setColorFilter(0);
                Edit_ResultImage.this.scaleButton.setColorFilter(0);
                Edit_ResultImage.this.rotateButton.setColorFilter(0);
                Edit_ResultImage.this.filterButton.setColorFilter(0);
                Edit_ResultImage.this.button2.setColorFilter(0);
                // Each tool button toggles its own panel, hides the others and tints only itself.
                if (Edit_ResultImage.this.patterns.getVisibility() == View.INVISIBLE) {
                    Edit_ResultImage.this.patterns.setVisibility(View.VISIBLE);
                } else {
                    Edit_ResultImage.this.patterns.setVisibility(View.INVISIBLE);
                }
                Edit_ResultImage.this.blur_layout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.rotateLayout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.effect_Pixel_category.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.scaleLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Unlike the other tool buttons, closing the scale panel also removes this button's tint,
        // so here the tint tracks whether the panel is open. This handler leaves blur_layout as it
        // is.
        this.scaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.scaleButton.setColorFilter(Color.parseColor("#6DE2D4"));
                Edit_ResultImage.this.blurButton.setColorFilter(0);
                Edit_ResultImage.this.stickerButton.setColorFilter(0);
                Edit_ResultImage.this.patternButton.setColorFilter(0);
                Edit_ResultImage.this.rotateButton.setColorFilter(0);
                Edit_ResultImage.this.filterButton.setColorFilter(0);
                Edit_ResultImage.this.button2.setColorFilter(0);
                if (Edit_ResultImage.this.scaleLayout.getVisibility() == View.INVISIBLE) {
                    try {
                        Edit_ResultImage.this.scaleLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Edit_ResultImage.this.scaleButton.setColorFilter(0);
                        Edit_ResultImage.this.scaleLayout.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Edit_ResultImage.this.patterns.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.effect_Pixel_category.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.rotateLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Rebuilds the blurred background on every tap, whether the tap opens or closes the panel
        // holding rotateSeekBar.
        this.blurButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.blurButton.setColorFilter(Color.parseColor("#6DE2D4"));
                Edit_ResultImage.this.patternButton.setColorFilter(0);
                Edit_ResultImage.this.stickerButton.setColorFilter(0);
                Edit_ResultImage.this.scaleButton.setColorFilter(0);
                Edit_ResultImage.this.rotateButton.setColorFilter(0);
                Edit_ResultImage.this.filterButton.setColorFilter(0);
                Edit_ResultImage.this.button2.setColorFilter(0);
                // A pattern chosen through applyShade lives in the view's background; removing it
                // lets the new blurred image show, so this blur replaces any chosen pattern.
                if (Edit_ResultImage.this.blurbottomimg.getBackground() != null) {
                    try {
                        Edit_ResultImage.this.blurbottomimg.setBackground(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                // Crops and ordinary filter returns change only topBitmap, so unless a
                // result-code-3 filter return set useScaledBackground, the background is rebuilt
                // from the launch image.
                if (Edit_ResultImage.this.useScaledBackground) {
                    try {
                        Edit_ResultImage.this.blurSource = Edit_ResultImage.this.scaledimg;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Edit_ResultImage.this.blurSource = Edit_ResultImage.receivedBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                // Squares the source to screenWidth per side; a non-square source is stretched,
                // e.g. 800x1200 becomes 1080x1080 on a 1080-wide screen.
                Edit_ResultImage.this.blurScaled = Bitmap.createScaledBitmap(Edit_ResultImage.this.blurSource, Edit_ResultImage.this.screenWidth, Edit_ResultImage.this.screenWidth, true);
                Bitmap bitmap = ImageUtils.blurBitmap(Edit_ResultImage.this.blurScaled, Edit_ResultImage.this.getApplicationContext(), 20.0f);
                Edit_ResultImage.this.blurbottomimg.setImageBitmap(bitmap);
                // blurScaled is assigned above because setProgress fires the bar's listener, which
                // blurs blurScaled with progress + 1, giving 21 for 20. If progress was already
                // 20, no change callback fires and the 20.0f blur just set stays.
                Edit_ResultImage.this.rotateSeekBar.setProgress(20);
                if (Edit_ResultImage.this.rotateLayout.getVisibility() == View.INVISIBLE) {
                    try {
                        Edit_ResultImage.this.rotateLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Edit_ResultImage.this.rotateLayout.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("BlurWidth:" + bitmap.getWidth() + "BlurHeight:" + bitmap.getHeight());
                Edit_ResultImage.this.patterns.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.effect_Pixel_category.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.blur_layout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.scaleLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Taps on either image layer hide every sticker border, deselecting whatever sticker was
        // active.
        this.topimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.clearSelection();
            }
        });
        this.blurbottomimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.clearSelection();
            }
        });
        // Each tap adds a new st1 sticker at the centre, even when the same tap closes the sticker
        // strip; other stickers come from effctpixel.
        this.stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.stickerResource = R.drawable.st1;
                Edit_ResultImage.this.addResourceView(Edit_ResultImage.this.stickerResource);
                Edit_ResultImage.this.stickerButton.setColorFilter(Color.parseColor("#6DE2D4"));
                Edit_ResultImage.this.blurButton.setColorFilter(0);
                Edit_ResultImage.this.patternButton.setColorFilter(0);
                Edit_ResultImage.this.scaleButton.setColorFilter(0);
                Edit_ResultImage.this.rotateButton.setColorFilter(0);
                Edit_ResultImage.this.filterButton.setColorFilter(0);
                Edit_ResultImage.this.button2.setColorFilter(0);
                if (Edit_ResultImage.this.effect_Pixel_category.getVisibility() == View.INVISIBLE) {
                    Edit_ResultImage.this.effect_Pixel_category.setVisibility(View.VISIBLE);
                } else {
                    Edit_ResultImage.this.effect_Pixel_category.setVisibility(View.INVISIBLE);
                }
                Edit_ResultImage.this.blur_layout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.rotateLayout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.patterns.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.scaleLayout.setVisibility(View.INVISIBLE);
            }
        });
        System.out.println("ScrenWidth:" + this.screenWidth + "ScreenHeight:" + this.screenHeight);
        // Rotation only changes what the view shows: topBitmap stays unrotated, and each step
        // rotates that same source by an absolute angle, so angles do not accumulate across taps.
        this.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.rotateButton.setColorFilter(Color.parseColor("#6DE2D4"));
                Edit_ResultImage.this.blurButton.setColorFilter(0);
                Edit_ResultImage.this.stickerButton.setColorFilter(0);
                Edit_ResultImage.this.scaleButton.setColorFilter(0);
                Edit_ResultImage.this.patternButton.setColorFilter(0);
                Edit_ResultImage.this.filterButton.setColorFilter(0);
                Edit_ResultImage.this.button2.setColorFilter(0);
                if (Edit_ResultImage.this.topimg == null) {
                    try {
                        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // With a null topBitmap only a marker is printed, rotateBitmap then throws
                        // on it and the catch blocks print the error; the step flags have already
                        // advanced by then.
                        Bitmap bitmap = Edit_ResultImage.this.topBitmap;
                        if (bitmap == null) {
                            try {
                                System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (StackOverflowError e) {
                                e.printStackTrace();
                            }
                        }
                        // Cycles the top image through 90, 180, 270 degrees and back to the original
                        if (Edit_ResultImage.this.rotateStep1.booleanValue()) {
                            try {
                                Edit_ResultImage.this.rotateStep1 = Boolean.valueOf(false);
                                Edit_ResultImage.this.topimg.setImageBitmap(Edit_ResultImage.rotateBitmap(bitmap, 90.0f));
                                System.out.println("@#########@@@@@@@@@@@@");
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (StackOverflowError e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Traced flags (step1, step2, step3): (T,F,T) shows 90 and becomes
                                // (F,F,T); the next tap reaches here, shows 180 and becomes
                                // (F,T,T); the next fails the test below, shows 270 and becomes
                                // (F,T,F); the fourth shows the unrotated bitmap and restores
                                // (T,F,T). Setting step1 true first is what lets the nested tests
                                // pass.
                                Edit_ResultImage.this.rotateStep1 = Boolean.valueOf(true);
                                System.out.println("++++++++++++++++++++++++++++++");
                                if (Edit_ResultImage.this.rotateStep1.booleanValue() && !Edit_ResultImage.this.rotateStep2.booleanValue()) {
                                    try {
                                        Edit_ResultImage.this.rotateStep2 = Boolean.valueOf(true);
                                        Edit_ResultImage.this.rotateStep1 = Boolean.valueOf(false);
                                        Edit_ResultImage.this.topimg.setImageBitmap(Edit_ResultImage.rotateBitmap(bitmap, 180.0f));
                                        System.out.println("*************************");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } catch (OutOfMemoryError e) {
                                        e.printStackTrace();
                                    } catch (StackOverflowError e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Edit_ResultImage.this.rotateStep2 = Boolean.valueOf(false);
                                        Edit_ResultImage.this.rotateStep1 = Boolean.valueOf(true);
                                        if (Edit_ResultImage.this.rotateStep1.booleanValue() && !Edit_ResultImage.this.rotateStep2.booleanValue()
                                                && Edit_ResultImage.this.rotateStep3.booleanValue()) {
                                            try {
                                                Edit_ResultImage.this.rotateStep1 = Boolean.valueOf(false);
                                                Edit_ResultImage.this.rotateStep2 = Boolean.valueOf(true);
                                                Edit_ResultImage.this.rotateStep3 = Boolean.valueOf(false);
                                                Edit_ResultImage.this.topimg.setImageBitmap(Edit_ResultImage.rotateBitmap(bitmap, 270.0f));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } catch (OutOfMemoryError e) {
                                                e.printStackTrace();
                                            } catch (StackOverflowError e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                Edit_ResultImage.this.rotateStep1 = Boolean.valueOf(true);
                                                Edit_ResultImage.this.rotateStep2 = Boolean.valueOf(false);
                                                Edit_ResultImage.this.rotateStep3 = Boolean.valueOf(true);
                                                Edit_ResultImage.this.topimg.setImageBitmap(bitmap);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } catch (OutOfMemoryError e) {
                                                e.printStackTrace();
                                            } catch (StackOverflowError e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } catch (OutOfMemoryError e) {
                                        e.printStackTrace();
                                    } catch (StackOverflowError e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (StackOverflowError e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Edit_ResultImage.this.patterns.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.blur_layout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.rotateLayout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.effect_Pixel_category.setVisibility(View.INVISIBLE);
            }
        });
        // This bar drives the background blur: each change re-blurs blurScaled with progress + 1,
        // so progress 0 gives 1 and 20 gives 21, always starting from blurScaled rather than the
        // previous result. Its panel is made visible only by the blur button, which assigns
        // blurScaled first.
        this.rotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Edit_ResultImage.this.rotateText.setText("" + Integer.toString(seekBar.getProgress()));
                Edit_ResultImage.this.blurbottomimg.setImageBitmap(ImageUtils.blurBitmap(Edit_ResultImage.this.blurScaled, Edit_ResultImage.this.getApplicationContext(), Edit_ResultImage.this.rotateSeekBar.getProgress() + 1));
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Each change only updates the label and starts a new SleepTask with "5"; no image is
        // touched here. onPreExecute runs at once for every change, while on API 11 and later the
        // background sleeps run one after another, so three quick changes show three dialogs
        // closing about 5, 10 and 15 seconds later.
        this.blurseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Edit_ResultImage.this.blurtext.setText("" + Integer.toString(seekBar.getProgress()));
                new SleepTask().execute(new String[]{"5"});
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Hides every panel before starting Edit_FilterActivity, which receives the newest image
        // URI under the extra "EditImage".
        this.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.filterButton.setColorFilter(Color.parseColor("#6DE2D4"));
                Edit_ResultImage.this.blurButton.setColorFilter(0);
                Edit_ResultImage.this.stickerButton.setColorFilter(0);
                Edit_ResultImage.this.scaleButton.setColorFilter(0);
                Edit_ResultImage.this.rotateButton.setColorFilter(0);
                Edit_ResultImage.this.patternButton.setColorFilter(0);
                Edit_ResultImage.this.button2.setColorFilter(0);
                Edit_ResultImage.this.blur_layout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.rotateLayout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.effect_Pixel_category.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.patterns.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.scaleLayout.setVisibility(View.INVISIBLE);
                // Picks the URI matching imageSource; 0 and any unlisted value keep
                // selectedImageUri as it is. toString below throws if the mapped URI is null, and
                // the click handler does not catch it.
                switch (Edit_ResultImage.this.imageSource) {
                    case 0:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.selectedImageUri;
                        break;
                    case 1:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.pickedUri;
                        break;
                    case 2:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.filteredUri;
                        break;
                    case 3:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.croppedUri;
                        break;
                    case 4:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.croppedUri;
                        break;
                    case 5:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.editedUri;
                        break;
                    default:
                        break;
                }
                Intent intent = new Intent(Edit_ResultImage.this, Edit_FilterActivity.class);
                intent.putExtra("EditImage", Edit_ResultImage.this.selectedImageUri.toString());
                // Returns arrive with request code 1 and result code 2 or 3; onActivityResult
                // shows the filtered image, and with 3 also replaces the background.
                Edit_ResultImage.this.startActivityForResult(intent, Edit_ResultImage.this.filterRequestCode);
                Edit_ResultImage.runGarbageCollection();
                Edit_ResultImage.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        this.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Edit_ResultImage.this.button2.setColorFilter(Color.parseColor("#6DE2D4"));
                Edit_ResultImage.this.blurButton.setColorFilter(0);
                Edit_ResultImage.this.stickerButton.setColorFilter(0);
                Edit_ResultImage.this.scaleButton.setColorFilter(0);
                Edit_ResultImage.this.rotateButton.setColorFilter(0);
                Edit_ResultImage.this.filterButton.setColorFilter(0);
                Edit_ResultImage.this.patternButton.setColorFilter(0);
                Edit_ResultImage.this.blur_layout.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.rotateLayout.setVisibility(View.INVISIBLE);
                // Same source-to-URI mapping as the filter button, so the settings screen receives
                // the latest stage of the image.
                switch (Edit_ResultImage.this.imageSource) {
                    case 0:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.selectedImageUri;
                        break;
                    case 1:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.pickedUri;
                        break;
                    case 2:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.filteredUri;
                        break;
                    case 3:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.croppedUri;
                        break;
                    case 4:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.croppedUri;
                        break;
                    case 5:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.editedUri;
                        break;
                    default:
                        break;
                }
                // Edit_SettingsActivity gets the URI under "image_Uri"; because it shares request
                // code 1 with the filter screen, any RESULT_OK return on request code 1 is handled
                // by the first branch of onActivityResult, which sets imageSource to 1.
                Intent intent = new Intent(Edit_ResultImage.this, Edit_SettingsActivity.class);
                intent.putExtra("image_Uri", Edit_ResultImage.this.selectedImageUri.toString());
                Edit_ResultImage.this.startActivityForResult(intent, Edit_ResultImage.this.settingsRequestCode);
                Edit_ResultImage.runGarbageCollection();
                Edit_ResultImage.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                Edit_ResultImage.this.patterns.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.effect_Pixel_category.setVisibility(View.INVISIBLE);
                Edit_ResultImage.this.scaleLayout.setVisibility(View.INVISIBLE);
            }
        });
        this.cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When blurbottomimg is null the exit dialog is offered instead of starting a
                // crop.
                if (Edit_ResultImage.this.blurbottomimg == null) {
                    Edit_ResultImage.this.showExitDialog();
                    return;
                }
                switch (Edit_ResultImage.this.imageSource) {
                    case 0:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.selectedImageUri;
                        break;
                    case 1:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.pickedUri;
                        break;
                    case 2:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.filteredUri;
                        break;
                    case 3:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.croppedUri;
                        break;
                    case 4:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.croppedUri;
                        break;
                    case 5:
                        Edit_ResultImage.this.selectedImageUri = Edit_ResultImage.this.editedUri;
                        break;
                    default:
                        break;
                }
                Intent intent = new Intent(Edit_ResultImage.this, Edit_CropActivity.class);
                intent.putExtra("image_Uri", Edit_ResultImage.this.selectedImageUri.toString());
                // A crop is accepted only when it returns with result code 4 on this request code
                // 4.
                Edit_ResultImage.this.startActivityForResult(intent, Edit_ResultImage.this.cropRequestCode);
                Edit_ResultImage.runGarbageCollection();
                Edit_ResultImage.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Start state: these four panels hidden; scaleLayout keeps the visibility the layout gives
        // it.
        this.patterns.setVisibility(View.INVISIBLE);
        this.blur_layout.setVisibility(View.INVISIBLE);
        this.rotateLayout.setVisibility(View.INVISIBLE);
        this.effect_Pixel_category.setVisibility(View.INVISIBLE);
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sharing is started first and the temporary file from Edit_ChooseOption is
                // deleted afterwards. When an ad path is taken, the capture happens later in
                // onActivityResult, so it runs after this deletion.
                Edit_ResultImage.this.showAdAndShare();
                if (Edit_ChooseOption.tempFile != null) {
                    try {
                        Edit_ResultImage.this.deleteRecursively(Edit_ChooseOption.tempFile);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return;
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }

    // Adds a 140 dp square sticker, unrotated, drawn from a drawable resource and centred in root,
    // then shows its border. Each listed error is only printed; one thrown before addView leaves
    // root unchanged.
    public final void addResourceView(int resource) {
        try {
            StickerInfo info = new StickerInfo();
            // Centring is half of root minus half the sticker. If 70 dp converts to 210 px and
            // root is 1080 wide, posX = 540 - 210 = 330 and the 420 px sticker spans 330 to 750.
            // root's size is known only after layout; a call before that gives 0 and negative
            // positions.
            info.posX = (this.root.getWidth() / 2) - ImageUtils.dpToPx(this, 70);
            info.posY = (this.root.getHeight() / 2) - ImageUtils.dpToPx(this, 70);
            info.height = ImageUtils.dpToPx(this, 140);
            info.width = ImageUtils.dpToPx(this, 140);
            info.rotation = 0.0f;
            info.resourceId = resource;
            info.resourceType = "res";
            StickerView stickerview = new StickerView(this);
            stickerview.setComponentInfo(info);
            // The new sticker's border is shown but earlier stickers are not deselected here, so
            // several can show borders until one is touched and onTouchDown clears the others.
            this.root.addView(stickerview);
            stickerview.touchListener = this;
            stickerview.setBorderVisibility(true);
        } catch (OutOfMemoryError err) {
            err.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException err) {
            err.printStackTrace();
        } catch (ActivityNotFoundException err) {
            err.printStackTrace();
        } catch (Resources.NotFoundException err) {
            err.printStackTrace();
        } catch (NullPointerException err) {
            err.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        } catch (IllegalArgumentException err) {
            err.printStackTrace();
        }
    }

    // Only a touch on a different view clears all borders and records it as selected; touching the
    // selected view again does nothing. This method only turns borders off.
    @Override
    public void onTouchDown(View view) {
        if (view != this.selectedView) {
            clearSelection();
            this.selectedView = view;
        }
    }

    // Hides the border of every StickerView child of root and leaves other children alone.
    // captureRootBitmap calls it first so borders are off when the canvas is drawn.
    public final void clearSelection() {
        int count = this.root.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                View child = this.root.getChildAt(i);
                if (child instanceof StickerView) {
                    try {
                        ((StickerView) child).setBorderVisibility(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    // Rotates about the origin and lets Bitmap.createBitmap size the result to the rotated bounds
    // with filtering, so 90 and 270 swap width and height: 1200x800 becomes 800x1200. A null
    // source throws.
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    // Scales the bitmap to fit inside maxWidth x maxHeight with its aspect ratio kept, using the
    // smaller of the two ratios; when the size already matches both limits it is scaled by 1.
    private static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float targetWidth = maxWidth;
        float targetHeight = maxHeight;
        // Example: 1200x800 into 600x600 gives ratios 0.5 and 0.75; the smaller, 0.5, yields
        // 600x400. The same rule enlarges when both ratios exceed 1.
        if (height != maxHeight || width != maxWidth) {
            float widthRatio = targetWidth / (float) width;
            float scale = targetHeight / (float) height;
            if (widthRatio < scale) {
                scale = widthRatio;
            }
            targetWidth = (float) width * scale;
            targetHeight = (float) height * scale;
        }
        // The int casts truncate, so 333.9 becomes 333; a result of 0 in either direction makes
        // createScaledBitmap throw IllegalArgumentException.
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, true);
    }

    // Maps each sticker thumbnail id to the drawable of the same number and adds it at the centre
    // through addResourceView; stickerResource keeps the last choice. An id not listed adds
    // nothing.
    public void effctpixel(View v) {
        switch (v.getId()) {
            case R.id.st1:
                this.stickerResource = R.drawable.st1;
                addResourceView(this.stickerResource);
                return;
            case R.id.st10:
                this.stickerResource = R.drawable.st10;
                addResourceView(this.stickerResource);
                return;
            case R.id.st11:
                this.stickerResource = R.drawable.st11;
                addResourceView(this.stickerResource);
                return;
            case R.id.st12:
                this.stickerResource = R.drawable.st12;
                addResourceView(this.stickerResource);
                return;
            case R.id.st13:
                this.stickerResource = R.drawable.st13;
                addResourceView(this.stickerResource);
                return;
            case R.id.st14:
                this.stickerResource = R.drawable.st14;
                addResourceView(this.stickerResource);
                return;
            case R.id.st15:
                this.stickerResource = R.drawable.st15;
                addResourceView(this.stickerResource);
                return;
            case R.id.st16:
                this.stickerResource = R.drawable.st16;
                addResourceView(this.stickerResource);
                return;
            case R.id.st17:
                this.stickerResource = R.drawable.st17;
                addResourceView(this.stickerResource);
                return;
            case R.id.st18:
                this.stickerResource = R.drawable.st18;
                addResourceView(this.stickerResource);
                return;
            case R.id.st19:
                this.stickerResource = R.drawable.st19;
                addResourceView(this.stickerResource);
                return;
            case R.id.st2:
                this.stickerResource = R.drawable.st2;
                addResourceView(this.stickerResource);
                return;
            case R.id.st20:
                this.stickerResource = R.drawable.st20;
                addResourceView(this.stickerResource);
                return;
            case R.id.st3:
                this.stickerResource = R.drawable.st3;
                addResourceView(this.stickerResource);
                return;
            case R.id.st4:
                this.stickerResource = R.drawable.st4;
                addResourceView(this.stickerResource);
                return;
            case R.id.st5:
                this.stickerResource = R.drawable.st5;
                addResourceView(this.stickerResource);
                return;
            case R.id.st6:
                this.stickerResource = R.drawable.st6;
                addResourceView(this.stickerResource);
                return;
            case R.id.st7:
                this.stickerResource = R.drawable.st7;
                addResourceView(this.stickerResource);
                return;
            case R.id.st8:
                this.stickerResource = R.drawable.st8;
                addResourceView(this.stickerResource);
                return;
            case R.id.st9:
                this.stickerResource = R.drawable.st9;
                addResourceView(this.stickerResource);
                return;
            default:
                return;
        }
    }

    // Image branches are tested in order and at most one runs: RESULT_OK on request 1, request 1
    // with result 2 or 3, request 4 with result 4, then any request with result 5. The request-400
    // check below is separate and runs afterwards. Each image branch shows its bitmap and records
    // imageSource with the matching URI; on failure the error is printed and whatever was assigned
    // before the failing step stays assigned.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        InputStream imageStream = null;
        // Reads the URI from the "Image" extra. A stream that cannot be opened leaves imageStream
        // null, decodeStream returns null and close() then throws, so the catch skips the
        // assignments to topBitmap, imageSource and pickedUri.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = Uri.parse(data.getStringExtra("Image"));
                try {
                    imageStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                this.pickedBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                this.topBitmap = this.pickedBitmap;
                this.topimg.setImageBitmap(this.topBitmap);
                this.imagePicked = true;
                this.imageSource = 1;
                this.pickedUri = uri;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        } else if (requestCode == this.filterRequestCode && resultCode == 2 && data != null) {
            try {
                this.resultUri = Uri.parse(data.getStringExtra("Bitmap"));
                try {
                    imageStream = getContentResolver().openInputStream(this.resultUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                this.filteredBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                this.topBitmap = this.filteredBitmap;
                this.topimg.setImageBitmap(this.topBitmap);
                this.filterApplied = true;
                this.filteredUri = this.resultUri;
                this.imageSource = 2;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        } else if (requestCode == this.filterRequestCode && resultCode == 3 && data != null) {
            try {
                this.resultUri = Uri.parse(data.getStringExtra("Bitmap"));
                InputStream resultStream;
                try {
                    resultStream = getContentResolver().openInputStream(this.resultUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    resultStream = null;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    resultStream = null;
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                    resultStream = null;
                }
                this.filteredBitmap = BitmapFactory.decodeStream(resultStream);
                resultStream.close();
                this.topBitmap = this.filteredBitmap;
                this.topimg.setImageBitmap(this.topBitmap);
                this.filterApplied = true;
                this.filteredUri = this.resultUri;
                this.imageSource = 2;
                System.out.println("LayoutWidth:" + this.root.getWidth() + "LayoutHeight:" + this.root.getHeight());
                System.out.println("Srchwidth:" + this.screenWidth + "SrcHeight:" + this.screenHeight);
                // On a 1080x1920 screen scaledimg is 1920x1920, while the blur button later
                // rescales it to 1080x1080 as blurScaled.
                this.scaledimg = Bitmap.createScaledBitmap(this.topBitmap, this.screenHeight, this.screenHeight, true);
                this.blurbottomimg.setImageBitmap(this.scaledimg);
                // From here on the blur button uses scaledimg, since no later result clears the
                // flag. Clearing the background drops any pattern chosen through applyShade.
                this.useScaledBackground = true;
                this.blurbottomimg.setBackground(null);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        } else if (requestCode == this.cropRequestCode && resultCode == 4) {
            try {
                Uri uri = Uri.parse(data.getStringExtra("URI"));
                try {
                    imageStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                // topBitmap is assigned before close(), so a failed open leaves topBitmap null
                // while the view still shows the previous image.
                this.topBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                this.topimg.setImageBitmap(this.topBitmap);
                this.imageSource = 3;
                this.croppedUri = uri;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        } else if (resultCode == 5) {
            try {
                int pos = data.getExtras().getInt("position");
                String[] filepath = data.getStringArrayExtra("filepath");
                data.getStringArrayExtra("filename");
                this.topBitmap = BitmapFactory.decodeFile(filepath[pos]);
                this.topimg.setImageBitmap(this.topBitmap);
                this.imageSource = 5;
                this.editedUri = Uri.fromFile(new File(filepath[pos]));
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        // Request code 400 is the one the full-screen ad activities are started with in
        // showAdAndShare, so their return triggers the capture and share whatever result code they
        // give. The steps match shareCapturedImage.
        if (requestCode == 400) {
            this.shareImg = captureRootBitmap();
            saveBitmap(this.shareImg);
            if (this.shareUri != null) {
                Intent intent = new Intent(this, Edit_ShareActivity.class);
                ImageUtils.cachedBitmap = this.shareImg;
                intent.putExtra("imageToShare-uri", this.shareUri.toString());
                startActivityForResult(intent, 2);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Recycles topBitmap, then deletes the app cache directory with everything in it, the
    // directory included; exceptions from that deletion are swallowed without output. The garbage
    // collection calls are only requests.
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        Bitmap bitmap = this.topBitmap;
        if (bitmap != null) {
            try {
                // Recycling frees the pixels of the object topBitmap points to, which is also
                // pickedBitmap or filteredBitmap when the last result came from those branches.
                bitmap.recycle();
                this.topBitmap = null;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        try {
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    // Depth-first delete returning true only when everything under and including path is gone. It
    // returns false at the first child whose call returns false, leaving the remaining children
    // and the directory; a child whose call throws is skipped and the loop goes on. A null path, a
    // path that is neither directory nor file, or a null list() result gives false.
    private static boolean deleteDirectory(File path) {
        if (path != null && path.isDirectory()) {
            try {
                for (String child : path.list()) {
                    try {
                        if (!deleteDirectory(new File(path, child))) {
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
                return path.delete();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
            return false;
        }
        if (path != null && path.isFile()) {
            return path.delete();
        }
        return false;
    }

    // Writes a PNG named Image_crop_N.png, N being the current time in milliseconds, into "Photo
    // Effect" on external storage. shareUri is set only when the file is written and registered
    // with the media store, and stays null otherwise; the share callers then read it.
    public final void saveBitmap(Bitmap bitmap) {
        // Cleared first, so a call that returns early never leaves the URI of an earlier save
        // behind.
        this.shareUri = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            File file;
            try {
                File sdCard = new File(Environment.getExternalStorageDirectory() + "/Photo Effect");
                if (!sdCard.exists()) {
                    // The result of mkdirs is not checked; if the folder is missing, opening the
                    // stream below throws and the method returns with shareUri null.
                    sdCard.mkdirs();
                }
                file = new File(sdCard, String.format("%s_%d.png", "Image_crop", System.currentTimeMillis()));
                // An empty file is recreated only when a file of that exact name already exists
                // and is deleted; otherwise FileOutputStream below creates the file.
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
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
            FileOutputStream out = null;
            try {
                // The file is registered with the media store only after it is written
                try {
                    out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                    } catch (Exception compressError) {
                        compressError.printStackTrace();
                        return;
                    }
                } catch (Exception writeError) {
                    writeError.printStackTrace();
                    return;
                } catch (Throwable throwable) {
                    if (out == null) {
                        throwable.printStackTrace();
                    }
                    throwable.printStackTrace();
                    return;
                }
                ContentValues content = new ContentValues(3);
                content.put("title", "ImageCrop");
                content.put("mime_type", "image/png");
                // The title, MIME type and data-path columns point the new media store entry at
                // the absolute path of the PNG just written.
                content.put("_data", file.getAbsolutePath());
                // The file URI is stored before the insert call, so it is set once the PNG is on
                // disk even if the insert then throws into the catch below.
                this.shareUri = Uri.fromFile(file.getAbsoluteFile());
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    // Draws the root square, with stickers deselected, into a new ARGB_8888 bitmap of the root's
    // size, e.g. 1080x1080 on a 1080-wide screen. The drawing-cache copy supplies only the width
    // and height; the returned bitmap is painted by v.draw.
    public final Bitmap captureRootBitmap() {
        clearSelection();
        View v = findViewById(R.id.root);
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        return bm;
    }

    // Each pattern id puts the matching app_pattern drawable into the bottom view's background and
    // clears its image bitmap, so the pattern shows instead of the blur. An id not listed changes
    // nothing, and the blur button clears this background again.
    public void applyShade(View view) {
        int id = view.getId();
        if (id == R.id.pattren1) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern1));
                // The image is cleared after the background is set; if the blurred bitmap stayed,
                // it would be drawn over the pattern.
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren2) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern2));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren3) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern3));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren4) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern4));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren5) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern5));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren6) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern6));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren7) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern7));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren8) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern8));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren9) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern9));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren10) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern10));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren11) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern11));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren12) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern12));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren13) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern13));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren14) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern14));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren15) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern15));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren16) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern16));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren17) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern17));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren18) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern18));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren19) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern19));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren20) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern20));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren21) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern21));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren22) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern22));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren23) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern23));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren24) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern24));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren25) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern25));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        // The pattren26 and pattren27 branches catch only Resources.NotFoundException, so an
        // OutOfMemoryError while loading those two drawables propagates out of this method.
        if (id == R.id.pattren26) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern26));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren27) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern27));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren28) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern28));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren29) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern29));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        if (id == R.id.pattren30) {
            try {
                this.blurbottomimg.setBackground(getResources().getDrawable(R.drawable.app_pattern30));
                this.blurbottomimg.setImageBitmap(null);
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
    }

    // Deletes children before the directory itself, because a non-empty directory cannot be
    // deleted. Results of delete are ignored and a child that throws is skipped, so files can be
    // left behind with nothing reported; a null listFiles result is caught and the directory
    // delete is still attempted.
    public final void deleteRecursively(File dirOrFile) {
        if (dirOrFile.isDirectory()) {
            try {
                for (File file : dirOrFile.listFiles()) {
                    try {
                        deleteRecursively(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        dirOrFile.delete();
    }

    // YES finishes this activity and the canvas with it; NO only closes the dialog. Reached from
    // the back button and from the crop button's null check.
    public final void showExitDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
        dialogBuilder.setTitle("Do you want to exit");
        dialogBuilder.setMessage("You will loose the current Process.\nDo You Want To Proceed");
        dialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Edit_ResultImage.this.finish();
            }
        });
        dialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.show();
    }

    // Back never leaves directly; it always goes through the exit dialog.
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    // Finalization and collection are only requested from the runtime; nothing here frees a
    // bitmap. Called right after each child activity is started.
    public static void runGarbageCollection() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    // Captures the canvas, saves it, and returns quietly when saveBitmap leaves shareUri null. The
    // bitmap is handed over in the static ImageUtils.cachedBitmap and the file URI in the
    // "imageToShare-uri" extra, with request code 2.
    private void shareCapturedImage() {
        this.shareImg = captureRootBitmap();
        saveBitmap(this.shareImg);
        if (this.shareUri == null) {
            return;
        }
        Intent intent = new Intent(this, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = this.shareImg;
        intent.putExtra("imageToShare-uri", this.shareUri.toString());
        startActivityForResult(intent, 2);
    }

    // Shows an interstitial or full screen ad depending on the rotation counters, otherwise shares directly
    private void showAdAndShare() {
        if (NetworkReceiver.isNetworkAvailable()) {
            // This method's own increment and reset make showCount go 0, 1, 0, 1 across online
            // taps: 0 opens the interstitial with a ShareAfterAdListener for this activity, 1
            // opens a full-screen ad or shares directly, and any other value just shares.
            switch (AdManager.showCount) {
                case 0:
                    // This method starts no share on this path.
                    AdManager.showInterstitial(new ShareAfterAdListener(this));
                    break;
                // With AdData.appDetails present, the share waits for the ad activity's return on
                // request code 400; without it the share runs immediately.
                case 1:
                    if (AdData.appDetails != null) {
                        // adInterval picks the ad style in the order 1, 2, 3. Style 3 resets it to
                        // 0 before the shared increment below, so the next value is 1 again. Any
                        // other value opens no ad but is still incremented, and no share happens
                        // on that tap.
                        if (AdManager.adInterval == 1) {
                            startActivityForResult(new Intent(this, FullScreenAdBasic.class).putExtra("resultCode", 400), 400);
                        } else if (AdManager.adInterval == 2) {
                            startActivityForResult(new Intent(this, FullScreenAdGradient.class).putExtra("resultCode", 400), 400);
                        } else if (AdManager.adInterval == 3) {
                            AdManager.adInterval = 0;
                            startActivityForResult(new Intent(this, FullScreenAdRoundRect.class).putExtra("resultCode", 400), 400);
                        }
                        AdManager.adInterval++;
                        break;
                    }
                    shareCapturedImage();
                    break;
                default:
                    shareCapturedImage();
                    break;
            }
            // Example: showCount 1 becomes 2 and is reset to 0, so the next online tap opens the
            // interstitial again.
            if (++AdManager.showCount > 1) {
                AdManager.showCount = 0;
            }
        } else {
            // Offline, both ad counters stay as they are and the share happens at once.
            shareCapturedImage();
        }
    }

    // Ending a touch changes nothing; the selection stays until another view is touched.
    @Override
    public void onTouchUp(View view) {
    }

    // Shows a modal progress dialog, sleeps on a background thread for params[0] seconds, then
    // dismisses the dialog; it produces no image. resp holds a status text or the exception
    // message and is passed to onPostExecute, which does not read it.
    final class SleepTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        private String resp;

        private SleepTask() {
        }

        @Override
        protected final String doInBackground(String... params) {
            publishProgress(new String[]{"Sleeping..."});
            try {
                // "5" gives 5 * 1000 = 5000 ms. A non-numeric argument throws
                // NumberFormatException, caught below, so no sleep happens and the dialog closes
                // almost at once.
                Thread.sleep(Integer.parseInt(params[0]) * 1000);
                this.resp = "Slept for " + params[0] + " seconds";
            } catch (InterruptedException e) {
                e.printStackTrace();
                this.resp = e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                this.resp = e.getMessage();
            }
            // The posted Runnable is empty, so this only queues a no-op on the UI thread.
            Edit_ResultImage.this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                }
            });
            return this.resp;
        }

        @Override
        protected final void onPreExecute() {
            // Runs on the UI thread inside execute, before the background work starts.
            this.progressDialog = ProgressDialog.show(Edit_ResultImage.this, "Please wait", "Image is getting processed");
        }

        @Override
        protected final void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground returns and closes the dialog this task
            // opened.
            this.progressDialog.dismiss();
        }

        @Override
        protected final void onProgressUpdate(String... values) {
        }
    }
}
