/*
 * Shows a photo given by Uri in a GL image view and lets the user restyle it with preset filters
 * from five groups, then save it. onCreate decodes the image, sizes a square frame, and wires up
 * three things: the save dialog, the intensity bar and the asset loader that the filter library
 * uses for images named in configs. apply switches which strip of option buttons is visible. Each
 * option handler stores a config string in the shared filterConfig field, restyles its own buttons
 * and posts that config to the view, which also reads the field when its surface is created.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * The lint suppression covers the whole class. All handlers share one field, filterConfig, and one
 * view, filterView. A handler writes the field and then posts a read of it to the view. So the
 * last config written is the one on screen, and it is also the one the GL surface picks up if the
 * surface is created after a tap.
 */
@SuppressLint("WrongConstant")
public class Edit_FilterActivity extends AppCompatActivity {


    /**
     * Square frame around the image. onCreate replaces its layout params so that each side equals
     * the screen width. For example, a display 1080 pixels wide gives a 1080 by 1080 frame,
     * whatever the XML declared.
     */
    RelativeLayout rootLayout;
    /**
     * The five category tabs that apply switches on. apply tints the chosen tab and clears the
     * other four. saveButton is separate and only opens the two-choice save dialog.
     */
    ImageButton cubeImageButton, saveButton, gradientImageButton, blendButton, oldEffectButton, sketchButton;
    /**
     * The option strip that is currently shown. It starts as filters_patch, and apply points it at
     * another strip on each tab tap. It therefore always names the strip that the next tap must
     * hide first.
     */
    HorizontalScrollView filtersScroll;
    /**
     * Display size in pixels, read once in onCreate. The width sets the side of the square frame.
     */
    int screenWidth, screenHeight;
    /**
     * resultBitmap is the decoded input; onCreate ends the screen when it is still null, and
     * onDestroy recycles it. scaledBitmap is built from it and is the bitmap actually handed to
     * filterView.
     */
    Bitmap resultBitmap, scaledBitmap;
    /**
     * Kept as a field because inside the anonymous click listener `this` is the listener, not the
     * activity. The dialog builder needs the activity as its context.
     */
    Context activityContext;

    Button backButton1, backButton2, backButton3, backButton4, backButton5, backButton6, backButton7, backButton8, backButton9, backButton10, backButton11, backButton12,
            backButton14, backButton15, backButton16, backButton17, backButton18, backButton19, backButton20, backButton21, backButton22, backButton23, backButton13;

    /**
     * GL view that renders the image with the current filter. Every config and intensity change
     * goes through its setters, called from the UI thread in the seek bar callback or from posted
     * runnables.
     */
    ImageGLSurfaceView filterView;
    Button gradientButton1, gradientButton2, gradientButton3, gradientButton4, gradientButton5, gradientButton6, gradientButton7, gradientButton8, gradientButton9, gradientButton10, gradientButton11,
            gradientButton12, gradientButton13, gradientButton14;

    Button filterButtonA, filterButtonG, filterButtonH, filterButtonI,
            filterButtonJ, filterButtonK, filterButtonL, filterButtonM, filterButtonN, filterButtonO, filterButtonP, filterButtonQ,
            filterButtonR, filterButtonS, filterButtonT, filterButtonU;
    /**
     * onDestroy recycles it only when it holds a bitmap; nothing else in this class reads it.
     */
    Bitmap sourceBitmap;

    /**
     * Heading above the option strip. apply sets it to the chosen group's name, such as "Gradient"
     * or "Old Effect".
     */
    TextView titleText;

    /**
     * Last Uri produced by saveBitmap. It survives across saves, so a save that fails before
     * reaching its Uri step returns the earlier value.
     */
    Uri savedUri;


    /**
     * Current filter config, shared by every option handler, the surface-created callback and the
     * posted runnables. It stays null until the first option tap, and each handler overwrites it
     * only when the tapped id matches one of its cases.
     */
    private String filterConfig;


    /**
     * Uri taken from the "EditImage" extra. The image is read from it once, in onCreate.
     */
    Uri inputUri;
    /**
     * Intensity control. apply shows and hides it together with the option strip, so it is hidden
     * only for the moment between those two steps.
     */
    SeekBar intensitySeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, and setContentView must run before any findViewById.
        // Otherwise every lookup below returns null and the first use of a field throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // make the activity on full screen
        getSupportActionBar().hide();

        // Below Jelly Bean the fullscreen flag is set through setFlags, with the same bit as the
        // mask, so only that bit changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Adds the same flag on every version. On old versions it is therefore set twice, with no
        // further effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only a request. The runtime may ignore it, and nothing later depends on it having run.
        System.gc();


        // Each lookup casts to the type the layout must hold for that id. An id bound to another
        // view type throws ClassCastException here at startup rather than later at a tap.
        rootLayout = (RelativeLayout) findViewById(R.id.Root);
        intensitySeekBar = (SeekBar) findViewById(R.id.seek);
        titleText = (TextView) findViewById(R.id.Title1);
        // The back1 to back23 fields are declared further down, next to applyfilter; a Java method
        // may use fields declared after it. Each id looked up here must match a case in
        // applyfilter, which resets all twenty-three buttons on every tap. So a null here would
        // fail on the first cube tap, not only when this button is tapped.
        back1 = (Button) findViewById(R.id.back1);
        back2 = (Button) findViewById(R.id.back2);
        back3 = (Button) findViewById(R.id.back3);
        back4 = (Button) findViewById(R.id.back4);
        back5 = (Button) findViewById(R.id.back5);
        back6 = (Button) findViewById(R.id.back6);
        back7 = (Button) findViewById(R.id.back7);
        back8 = (Button) findViewById(R.id.back8);
        back9 = (Button) findViewById(R.id.back9);
        back10 = (Button) findViewById(R.id.back10);
        back11 = (Button) findViewById(R.id.back11);
        back12 = (Button) findViewById(R.id.back12);
        back13 = (Button) findViewById(R.id.back13);
        back14 = (Button) findViewById(R.id.back14);
        back15 = (Button) findViewById(R.id.back15);
        back16 = (Button) findViewById(R.id.back16);
        back17 = (Button) findViewById(R.id.back17);
        back18 = (Button) findViewById(R.id.back18);
        back19 = (Button) findViewById(R.id.back19);
        back20 = (Button) findViewById(R.id.back20);
        back21 = (Button) findViewById(R.id.back21);
        back22 = (Button) findViewById(R.id.back22);
        back23 = (Button) findViewById(R.id.back23);
        // Ids g1 to g15 are the gradient options that applygrd switches on. thumbButton1 to
        // thumbButton15 are the buttons each of its cases restyles, all fifteen of them on every
        // tap.
        thumbButton1 = (Button) findViewById(R.id.g1);
        thumbButton2 = (Button) findViewById(R.id.g2);
        thumbButton3 = (Button) findViewById(R.id.g3);
        thumbButton4 = (Button) findViewById(R.id.g4);
        thumbButton5 = (Button) findViewById(R.id.g5);
        thumbButton6 = (Button) findViewById(R.id.g6);
        thumbButton7 = (Button) findViewById(R.id.g7);
        thumbButton8 = (Button) findViewById(R.id.g8);
        thumbButton9 = (Button) findViewById(R.id.g9);
        thumbButton10 = (Button) findViewById(R.id.g10);
        thumbButton11 = (Button) findViewById(R.id.g11);
        thumbButton12 = (Button) findViewById(R.id.g12);
        thumbButton13 = (Button) findViewById(R.id.g13);
        thumbButton14 = (Button) findViewById(R.id.g14);
        thumbButton15 = (Button) findViewById(R.id.g15);
        // Ids b1 to b15 belong to applybok. Every one of its cases sets the background of all
        // fifteen of these fields, so each must be found here.
        bokehButton1 = (Button) findViewById(R.id.b1);
        bokehButton2 = (Button) findViewById(R.id.b2);
        bokehButton3 = (Button) findViewById(R.id.b3);
        bokehButton4 = (Button) findViewById(R.id.b4);
        bokehButton5 = (Button) findViewById(R.id.b5);
        bokehButton6 = (Button) findViewById(R.id.b6);
        bokehButton7 = (Button) findViewById(R.id.b7);
        bokehButton8 = (Button) findViewById(R.id.b8);
        bokehButton9 = (Button) findViewById(R.id.b9);
        bokehButton10 = (Button) findViewById(R.id.b10);
        bokehButton11 = (Button) findViewById(R.id.b11);
        bokehButton12 = (Button) findViewById(R.id.b12);
        bokehButton13 = (Button) findViewById(R.id.b13);
        bokehButton14 = (Button) findViewById(R.id.b14);
        bokehButton15 = (Button) findViewById(R.id.b15);
        // Ids old1 to old11 are looked up for applyold, whose every case restyles exactly these
        // eleven buttons.
        oldButton1 = (Button) findViewById(R.id.old1);
        oldButton2 = (Button) findViewById(R.id.old2);
        oldButton3 = (Button) findViewById(R.id.old3);
        oldButton4 = (Button) findViewById(R.id.old4);
        oldButton5 = (Button) findViewById(R.id.old5);
        oldButton6 = (Button) findViewById(R.id.old6);
        oldButton7 = (Button) findViewById(R.id.old7);
        oldButton8 = (Button) findViewById(R.id.old8);
        oldButton9 = (Button) findViewById(R.id.old9);
        oldButton10 = (Button) findViewById(R.id.old10);
        oldButton11 = (Button) findViewById(R.id.old11);
        // Ids s1 to s9 are the sketch options of applysk. Each of its cases sets the backgrounds
        // of these nine buttons.
        filterButton1 = (Button) findViewById(R.id.s1);
        filterButton2 = (Button) findViewById(R.id.s2);
        filterButton3 = (Button) findViewById(R.id.s3);
        filterButton4 = (Button) findViewById(R.id.s4);
        filterButton5 = (Button) findViewById(R.id.s5);
        filterButton6 = (Button) findViewById(R.id.s6);
        filterButton7 = (Button) findViewById(R.id.s7);
        filterButton8 = (Button) findViewById(R.id.s8);
        filterButton9 = (Button) findViewById(R.id.s9);
        // The five tab buttons whose ids apply switches on and whose tints it sets.
        cubeImageButton = (ImageButton) findViewById(R.id.cbtn1);
        gradientImageButton = (ImageButton) findViewById(R.id.gbtn2);
        blendButton = (ImageButton) findViewById(R.id.bbtn3);
        oldEffectButton = (ImageButton) findViewById(R.id.obtn4);
        sketchButton = (ImageButton) findViewById(R.id.sbtn5);

        // Pixel size of the current display. On a screen 1080 wide and 2340 tall, screenWidth is
        // 1080 and the frame becomes 1080 by 1080.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // square root layout sized to the screen width
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        // Centers the square in its parent. Layout params and their rules are read by the parent
        // view, so these assume that Root sits inside a RelativeLayout.
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


        // Replaces the params from the XML outright. Any width, height, margins or rules declared
        // there for Root are dropped in favour of the square centred params.
        rootLayout.setLayoutParams(rootParams);

        filterView = (ImageGLSurfaceView) findViewById(R.id.Filter_img);
        filtersScroll = (HorizontalScrollView) findViewById(R.id.filters_patch);
        activityContext = this;


        saveButton = (ImageButton) findViewById(R.id.save);
        // The click only builds and shows the dialog. Nothing is written until one of its two
        // buttons is pressed, and cancelling the dialog calls neither listener.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "OK" choice saves the filtered image and returns it with result 3, so the
                // photo screen also applies it as background.
                AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                builder.setTitle("Select Option");
                builder.setMessage("Do you want to apply the current image as background ?");
                builder.setPositiveButton("OK", new FilterSaveAsBackgroundListener(Edit_FilterActivity.this));
                // The "NO" choice saves it too and returns it with result 2, for the photo only.
                builder.setNegativeButton("NO", new FilterSaveAsPhotoListener(Edit_FilterActivity.this));
                // show() both creates and displays the dialog. A new builder is made on each
                // click, so the dialog always reflects the current activity.
                builder.show();
            }
        });

        // Must be registered before any config that names an image is applied, because the library
        // fetches such images through this callback. It is a static call on the library class, so
        // it sets one callback for the library as a whole, not for this view. The null is the arg
        // value handed back to loadImage and loadImageOK, which both ignore it.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback,null);

        // The launching intent must carry the image Uri in the "EditImage" extra as a string. The
        // null check below covers only a Uri that cannot be opened or decoded.
        inputUri = Uri.parse(getIntent().getStringExtra("EditImage"));
        InputStream inputStream = null;

        // Two failures end the same way. If openInputStream throws, the catch skips decoding. If
        // decodeStream cannot read the data, it returns null. In both cases resultBitmap stays
        // null and the check below finishes the screen.
        try {
            inputStream = getContentResolver().openInputStream(inputUri);
            resultBitmap = BitmapFactory.decodeStream(inputStream);
            // Closed straight after decoding, because the bitmap holds its own pixels and no
            // longer needs the stream. This line is skipped when decoding throws, since control
            // jumps to the catch.
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An image that cannot be opened or decoded ends the screen as a cancel, as Back does.
        if (resultBitmap == null) {
            finish();
            return;
        }
        // Asks for a bitmap of the source's own size, with filtering on. A 1200 by 900 input gives
        // a 1200 by 900 result, so no resizing takes place.
        scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, resultBitmap.getWidth(), resultBitmap.getHeight(), true);

        // The image and the first filter are set only once the GL surface exists, which happens
        // after onCreate has run. Any filter chosen before then is picked up here through the
        // shared field.
        filterView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                // scaledBitmap, not resultBitmap, is what the view renders and what its filters
                // apply to.
                filterView.setImageBitmap(scaledBitmap);
                // filterConfig is only assigned by the filter buttons, so the surface starts with
                // whatever filter this field holds at creation.
                filterView.setFilterWithConfig(filterConfig);
            }
        });

        filterView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);

        // Intensity is applied on every change, including changes made in code, because fromUser
        // is never checked. getProgress() returns the same value as the progress argument here.
        // The value scales whatever filter is current at that moment.
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar runs from 0 to 10, so the intensity moves from 0 to 1 in steps of 0.1.
                filterView.setFilterIntensity(seekBar.getProgress() / 10f);
            }

            // Start and stop of dragging need no work, because intensity is already applied on
            // every change.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }



    /**
     * A field initializer, so the callback exists before onCreate registers it. For an image name
     * inside a filter config, the library calls loadImage to get a bitmap and later calls
     * loadImageOK once it has finished with that bitmap.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {

        @Override
        public Bitmap loadImage(String name, Object arg) {

            try {
                InputStream is = getAssets().open(name);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                return bitmap;
            } catch (IOException e) {
                // A missing or unreadable asset yields null instead of an exception, so an unknown
                // image name in a config cannot crash this callback.
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // Recycled at once because the library has finished with it. The bitmap must not be
            // used after this call.
            bmp.recycle();
        }
    } ;


    /**
     * Switches the visible option strip for the tapped category tab. The old strip is hidden
     * before the field is reassigned; swapping those steps would leave two strips visible. For
     * example, tapping obtn4 while Cubes is shown hides filters_patch, points the field at
     * old_scroll, sets the title to "Old Effect", tints that tab and then shows old_scroll with
     * the seek bar.
     */
    public void apply(View view) {
        filtersScroll.setVisibility(View.INVISIBLE);
        intensitySeekBar.setVisibility(View.INVISIBLE);

        // An id that matches no case leaves the field unchanged, so the strip just hidden is shown
        // again at the end.
        switch (view.getId()) {
            case R.id.cbtn1:
                // Looks up the same strip that onCreate stored, so going back to Cubes restores
                // the first strip.
                filtersScroll = (HorizontalScrollView) findViewById(R.id.filters_patch);
                titleText.setText("Cubes");
                // ImageView.setColorFilter with a single color tints in SRC_ATOP mode.
                // Color.TRANSPARENT in that mode leaves the icon as drawn, which is how the other
                // tabs are cleared. Every case tints one tab and clears the other four, so one tab
                // is highlighted after any tap on a known tab.
                cubeImageButton.setColorFilter(Color.parseColor("#6DE2D4"));
                gradientImageButton.setColorFilter(Color.TRANSPARENT);
                blendButton.setColorFilter(Color.TRANSPARENT);
                oldEffectButton.setColorFilter(Color.TRANSPARENT);
                sketchButton.setColorFilter(Color.TRANSPARENT);

                break;

            case R.id.bbtn3:
                // The tab titled "Blend" shows the strip whose id is bokeh_scroll; the title and
                // the id use different words.
                filtersScroll = (HorizontalScrollView) findViewById(R.id.bokeh_scroll);
                titleText.setText("Blend");
                blendButton.setColorFilter(Color.parseColor("#6DE2D4"));
                cubeImageButton.setColorFilter(Color.TRANSPARENT);
                gradientImageButton.setColorFilter(Color.TRANSPARENT);
                oldEffectButton.setColorFilter(Color.TRANSPARENT);
                sketchButton.setColorFilter(Color.TRANSPARENT);
                break;

            case R.id.obtn4:
                // The old-effect group shows old_scroll and tints obtn4.
                filtersScroll = (HorizontalScrollView) findViewById(R.id.old_scroll);
                titleText.setText("Old Effect");
                oldEffectButton.setColorFilter(Color.parseColor("#6DE2D4"));
                cubeImageButton.setColorFilter(Color.TRANSPARENT);
                blendButton.setColorFilter(Color.TRANSPARENT);
                gradientImageButton.setColorFilter(Color.TRANSPARENT);
                sketchButton.setColorFilter(Color.TRANSPARENT);
                break;

            case R.id.gbtn2:
                // The gradient group uses the strip whose id is gradient and tints gbtn2.
                filtersScroll = (HorizontalScrollView) findViewById(R.id.gradient);
                titleText.setText("Gradient");
                gradientImageButton.setColorFilter(Color.parseColor("#6DE2D4"));
                cubeImageButton.setColorFilter(Color.TRANSPARENT);
                blendButton.setColorFilter(Color.TRANSPARENT);
                oldEffectButton.setColorFilter(Color.TRANSPARENT);
                sketchButton.setColorFilter(Color.TRANSPARENT);

                break;

            case R.id.sbtn5:
                // The sketch group uses sketch_scroll and tints sbtn5.
                filtersScroll = (HorizontalScrollView) findViewById(R.id.sketch_scroll);
                titleText.setText("Sketch");
                sketchButton.setColorFilter(Color.parseColor("#6DE2D4"));
                gradientImageButton.setColorFilter(Color.TRANSPARENT);
                blendButton.setColorFilter(Color.TRANSPARENT);
                oldEffectButton.setColorFilter(Color.TRANSPARENT);
                cubeImageButton.setColorFilter(Color.TRANSPARENT);
                break;

        }
        // Showing comes last, so the strip just chosen and the seek bar are the ones left visible.
        filtersScroll.setVisibility(View.VISIBLE);
        intensitySeekBar.setVisibility(View.VISIBLE);

    }

    // Not used.
    Button actionButton;
    /**
     * Buttons restyled by applyfilter. onCreate finds them by ids back1 to back23.
     */
    Button back1,back2,back3,back4,back5,back6,back7,back8,back9,back10,back11,back12,back13,back14,back15,back16,back17,back18,back19,back20,back21,back22,back23;
    /**
     * Handles the twenty-three cube options. Each case stores a lookup config naming cube_N.png,
     * gives the tapped button its selected drawable and every other button its plain eN drawable;
     * the shared tail then posts the config. Each case resets the other twenty-two buttons by
     * hand, so adding an option means adding a new case plus a reset line in every existing case.
     */
    public void applyfilter(View v) {
        switch (v.getId())
        {
            // Tapping back1 stores the config for cube_1.png, which the library then loads through
            // loadImageCallback from the assets folder.
            case R.id.back1:
                filterConfig = "@adjust lut cube_1.png";
                // The selected drawable for back1 is c1. Every other case uses dN instead, for
                // example d2 for back2 and d23 for back23.
                back1.setBackground(getResources().getDrawable(R.drawable.c1));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            // The same pattern as back1, with cube_2.png, d2 for the tapped button and e1 given
            // back to the first button.
            case R.id.back2:
                filterConfig = "@adjust lut cube_2.png";
                back2.setBackground(getResources().getDrawable(R.drawable.d2));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back3:
                filterConfig = "@adjust lut cube_3.png";
                back3.setBackground(getResources().getDrawable(R.drawable.d3));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back4:
                filterConfig = "@adjust lut cube_4.png";
                back4.setBackground(getResources().getDrawable(R.drawable.d4));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back5:
                filterConfig = "@adjust lut cube_5.png";
                back5.setBackground(getResources().getDrawable(R.drawable.d5));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                // This line ends the back5 case and also opens the back6 case after its break. The
                // back7 and back9 cases start the same way.
                break;     case R.id.back6:
                filterConfig = "@adjust lut cube_6.png";
                back6.setBackground(getResources().getDrawable(R.drawable.d6));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;    case R.id.back7:
                filterConfig = "@adjust lut cube_7.png";
                back7.setBackground(getResources().getDrawable(R.drawable.d7));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back8:
                filterConfig = "@adjust lut cube_8.png";
                back8.setBackground(getResources().getDrawable(R.drawable.d8));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;  case R.id.back9:
                filterConfig = "@adjust lut cube_9.png";
                back9.setBackground(getResources().getDrawable(R.drawable.d9));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back10:
                filterConfig = "@adjust lut cube_10.png";
                back10.setBackground(getResources().getDrawable(R.drawable.d10));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back11:
                filterConfig = "@adjust lut cube_11.png";
                back11.setBackground(getResources().getDrawable(R.drawable.d11));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back12:
                filterConfig = "@adjust lut cube_12.png";
                back12.setBackground(getResources().getDrawable(R.drawable.d12));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back13:
                filterConfig = "@adjust lut cube_13.png";
                back13.setBackground(getResources().getDrawable(R.drawable.d13));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back14:
                filterConfig = "@adjust lut cube_14.png";
                back14.setBackground(getResources().getDrawable(R.drawable.d14));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back15:
                filterConfig = "@adjust lut cube_15.png";
                back15.setBackground(getResources().getDrawable(R.drawable.d15));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back16:
                filterConfig = "@adjust lut cube_16.png";
                back16.setBackground(getResources().getDrawable(R.drawable.d16));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back17:
                filterConfig = "@adjust lut cube_17.png";
                back17.setBackground(getResources().getDrawable(R.drawable.d17));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back18:
                filterConfig = "@adjust lut cube_18.png";
                back18.setBackground(getResources().getDrawable(R.drawable.d18));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back19:
                filterConfig = "@adjust lut cube_19.png";
                back19.setBackground(getResources().getDrawable(R.drawable.d19));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back20:
                filterConfig = "@adjust lut cube_20.png";
                back20.setBackground(getResources().getDrawable(R.drawable.d20));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back21:
                filterConfig = "@adjust lut cube_21.png";
                back21.setBackground(getResources().getDrawable(R.drawable.d21));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back22:
                filterConfig = "@adjust lut cube_22.png";
                back22.setBackground(getResources().getDrawable(R.drawable.d22));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            // The last option. It stores cube_23.png, selects back23 with d23 and resets back1 to
            // back22.
            case R.id.back23:
                filterConfig = "@adjust lut cube_23.png";
                back23.setBackground(getResources().getDrawable(R.drawable.d23));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));

                break;
        }

        // Posting runs the call on the UI thread after this click handler returns. The runnable
        // reads filterConfig when it runs, not when it was posted. An id that matched no case
        // leaves the field unchanged, so the current filter is applied again.
        filterView.post(new Runnable() {
            @Override
            public void run() {
                filterView.setFilterWithConfig(filterConfig);
            }
        });
    }

    /**
     * The fifteen gradient option buttons restyled by applygrd.
     */
    Button thumbButton1 ;
    Button thumbButton2 ;
    Button thumbButton3 ;
    Button thumbButton4 ;
    Button thumbButton5 ;
    Button thumbButton6 ;
    Button thumbButton7 ;
    Button thumbButton8 ;
    Button thumbButton9 ;
    Button thumbButton10;
    Button thumbButton11;
    Button thumbButton12;
    Button thumbButton13;
    Button thumbButton14;
    Button thumbButton15;

    // Highlights the chosen gradient thumbnail and applies its blend overlay to the image
    public void applygrd(View view) {
        // Each case stores a blend config naming back_N.png, sets the tapped button to its gN
        // drawable and gives every other button gdN. The cases are listed as g1, then g10 to g15,
        // then g2 to g9; the order has no effect on which case matches.
        switch (view.getId()) {
            case R.id.g1:
                // back_1.png is read from the assets folder through loadImageCallback when the
                // view applies this config.
                this.filterConfig = "#unpack @krblend ol back_1.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.g1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            // Tapping g10 loads back_10.png. thumbButton10 gets g10 and the other fourteen get
            // their gdN drawables.
            case R.id.g10:
                this.filterConfig = "#unpack @krblend ol back_10.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.g10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g11:
                this.filterConfig = "#unpack @krblend ol back_11.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.g11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g12:
                this.filterConfig = "#unpack @krblend ol back_12.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.g12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g13:
                this.filterConfig = "#unpack @krblend ol back_13.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.g13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g14:
                this.filterConfig = "#unpack @krblend ol back_14.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.g14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g15:
                this.filterConfig = "#unpack @krblend ol back_15.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.g15));
                break;
            // Tapping g2 loads back_2.png. The second button gets g2 and all the others gdN.
            case R.id.g2:
                this.filterConfig = "#unpack @krblend ol back_2.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.g2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g3:
                this.filterConfig = "#unpack @krblend ol back_3.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.g3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g4:
                this.filterConfig = "#unpack @krblend ol back_4.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.g4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g5:
                this.filterConfig = "#unpack @krblend ol back_5.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.g5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g6:
                this.filterConfig = "#unpack @krblend ol back_6.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.g6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g7:
                this.filterConfig = "#unpack @krblend ol back_7.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.g7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g8:
                this.filterConfig = "#unpack @krblend ol back_8.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.g8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g9:
                this.filterConfig = "#unpack @krblend ol back_9.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.g9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            // An unknown id changes nothing in the switch. The post below then re-applies whatever
            // config is already stored.
            default:
                break;
        }
        // The runnable names filterView and filterConfig without `this`; inside the anonymous
        // class both still refer to this activity's fields, read at run time.
        this.filterView.post(new Runnable() {
            @Override
            public void run() {
                filterView.setFilterWithConfig(filterConfig);
            }
        });
    }

    // Holds the bokeh filter buttons and the handler that applies the chosen bokeh overlay
    // and highlights the button of the chosen option.
    Button bokehButton1, bokehButton2, bokehButton3, bokehButton4, bokehButton5,
            bokehButton6, bokehButton7, bokehButton8, bokehButton9, bokehButton10,
            bokehButton11, bokehButton12, bokehButton13, bokehButton14, bokehButton15;
    /**
     * Handles the fifteen bokeh options. Each case stores a config naming bokeh_N.png, gives the
     * tapped button bokN and the rest their plain drawables. The plain names are not uniform: bk1
     * and bk2 for the first two buttons, then bk03 up to bk015. So a new option must copy the
     * exact names from an existing case.
     */
    public void applybok(View view) {
        switch (view.getId()) {
            case R.id.b1:
                // bokeh_1.png is fetched from the assets folder through loadImageCallback.
                filterConfig = "#unpack @krblend ol bokeh_1.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bok1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b2:
                filterConfig = "#unpack @krblend ol bokeh_2.png 100";
                // From b2 on, the first button's plain drawable is bk1. The b1 case itself uses
                // bok1 as its selected look.
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bok2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b3:
                filterConfig = "#unpack @krblend ol bokeh_3.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bok3));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b4:
                filterConfig = "#unpack @krblend ol bokeh_4.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bok4));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b5:
                filterConfig = "#unpack @krblend ol bokeh_5.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bok5));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b6:
                filterConfig = "#unpack @krblend ol bokeh_6.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bok6));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b7:
                filterConfig = "#unpack @krblend ol bokeh_7.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bok7));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b8:
                filterConfig = "#unpack @krblend ol bokeh_8.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bok8));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b9:
                filterConfig = "#unpack @krblend ol bokeh_9.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bok9));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b10:
                filterConfig = "#unpack @krblend ol bokeh_10.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bok10));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b11:
                filterConfig = "#unpack @krblend ol bokeh_11.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bok11));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b12:
                filterConfig = "#unpack @krblend ol bokeh_12.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bok12));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b13:
                filterConfig = "#unpack @krblend ol bokeh_13.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bok13));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b14:
                filterConfig = "#unpack @krblend ol bokeh_14.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bok14));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b15:
                filterConfig = "#unpack @krblend ol bokeh_15.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bok15));
                break;
        }

        // This switch has no default branch. An unmatched id still reaches this post and
        // re-applies the last config.
        filterView.post(new Runnable() {
            @Override
            public void run() {
                filterView.setFilterWithConfig(filterConfig);
            }
        });
    }

    /**
     * Buttons for the old-effect presets. applyold restyles oldButton1 to oldButton11.
     */
    Button oldButton1, oldButton2, oldButton3, oldButton4, oldButton5, oldButton6, oldButton7, oldButton8, oldButton9, oldButton10, oldButton11, oldButton12;

    // Highlights the tapped "old" preset button, resets the others and applies the preset's filter.
    public void applyold(View view) {
        // Unlike the other groups, the presets here are of mixed kinds. The first three name
        // lookup images in assets; the rest are built only from commands written into the string.
        // So only old1 to old3 go through loadImageCallback. Each case gives the tapped button odN
        // and every other button oldN.
        switch (view.getId()) {
            case R.id.old1:
                // The lookup image here is edgy_amber.png. old2 and old3 use foggy_night.png and
                // late_sunset.png, all read from the assets folder.
                filterConfig = "@adjust lut edgy_amber.png";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.od1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old2:
                // Selects old2 with od2 and resets old1 to old1. Every non-tapped button reuses
                // its plain oldN drawable.
                filterConfig = "@adjust lut foggy_night.png";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.od2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old3:
                filterConfig = "@adjust lut late_sunset.png";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.od3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old4:
                // A single hsv command with six arguments and no image.
                filterConfig = "@adjust hsv -1 -1 -1 -1 -1 -1";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.od4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old5:
                // Several commands in one string, each starting with @, passed as a single config.
                // old6 uses the same @colormul values followed by different curves.
                filterConfig = "@colormul mat 0.34 0.48 0.22 0.34 0.48 0.22 0.34 0.48 0.22 @curve R(0, 29)(20, 48)(83, 103)(164, 166)(255, 239)G(0, 30)(30, 61)(66, 94)(151, 160)(255, 241)B(2, 48)(82, 93)(166, 143)(255, 199)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.od5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old6:
                filterConfig = "@colormul mat 0.34 0.48 0.22 0.34 0.48 0.22 0.34 0.48 0.22 @curve R(0, 0)(9, 10)(47, 38)(87, 69)(114, 92)(134, 116)(175, 167)(218, 218)(255, 255)G(40, 0)(45, 14)(58, 34)(74, 55)(125, 118)(192, 205)(255, 255)B(0, 0)(15, 16)(37, 31)(71, 55)(108, 88)(159, 151)(204, 201)(255, 255)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.od6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old7:
                // Built only from a @curve command, with no image and no other step.
                filterConfig = "@curve R(81, 3)(161, 129)(232, 253)G(91, 0)(164, 136)(255, 225)B(76, 0)(196, 162)(255, 225)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.od7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old8:
                // old8 and old10 both start by setting saturation to 0 and then apply their own
                // curves. old11 starts the same way but follows with a level command instead.
                filterConfig = "@adjust saturation 0 @curve R(9, 13)(37, 13)(63, 23)(81, 43)(91, 58)(103, 103)(159, 239)(252, 242)G(3, 20)(29, 20)(56, 19)(77, 37)(107, 108)(126, 184)(137, 217)(150, 248)(182, 254)(255, 255)B(45, 17)(78, 51)(96, 103)(131, 202)(255, 255)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.od8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old9:
                // No image is named, so nothing is loaded from the assets folder for this preset.
                filterConfig = "@vigblend mix 10 10 30 255 91 0 1.0 0.5 0.5 3 @curve R(0, 31)(35, 75)(81, 139)(109, 174)(148, 207)(255, 255)G(0, 24)(59, 88)(105, 146)(130, 171)(145, 187)(180, 214)(255, 255)B(0, 96)(63, 130)(103, 157)(169, 194)(255, 255)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.od9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old10:
                filterConfig = "@adjust saturation 0 @curve R(0, 49)(16, 44)(34, 56)(74, 120)(120, 185)(151, 223)(255, 255)G(0, 46)(34, 73)(85, 129)(111, 164)(138, 192)(170, 215)(255, 255)B(0, 77)(51, 101)(105, 143)(165, 182)(210, 213)(250, 229)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.od10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old11:
                filterConfig = "@adjust saturation 0 @adjust level 0 0.83921 0.8772";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.od11));
                break;
            // An id outside old1 to old11 leaves the config unchanged. The post below still runs
            // and re-applies it.
            default:
                break;

        }
        filterView.post(new Runnable() {
            @Override
            public void run() {
                filterView.setFilterWithConfig(filterConfig);
            }
        });
    }

    /**
     * Sketch option buttons. applysk restyles filterButton1 to filterButton9.
     */
    Button filterButton1, filterButton2, filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9, filterButton10;

    /**
     * Handles the nine sketch options. Each case stores a style config, gives the tapped button
     * seN and the other eight skN, then posts the config. There is no default branch, so an
     * unknown id re-applies the current config.
     */
    public void applysk(View view) {

        switch (view.getId()) {
            case R.id.s1:
                // Only s1 and s6 begin with #unpack, as the gradient and bokeh configs do; the
                // others are plain command chains. No sketch config names an image, so none of
                // them goes through loadImageCallback.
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
                // Several sketch configs end with a trailing space. The strings are passed to the
                // view exactly as written.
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
                // s4 is s3's edge command with a curve added after it. s5 extends s4 further with
                // saturation and level steps.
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
                // The second config in this group, after s1, that starts with #unpack.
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
                // A single color-balance command; the only option here that does not start with a
                // @style or sharpen step.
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
                // The same chain as s5, except that the saturation argument is 4 instead of 0.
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
        filterView.post(new Runnable() {
            @Override
            public void run() {
                filterView.setFilterWithConfig(filterConfig);
            }
        });

    }


    /**
     * Teardown runs in this order: a collection hint, recycling of the two bitmaps, deletion of
     * the cache directory, finalization and collection hints, and super.onDestroy last. Each
     * recycle is wrapped so that a failure is printed and the next step still runs.
     */
    @Override
    public void onDestroy() {
        Runtime.getRuntime()
                .gc();
        // Recycling frees the pixel memory at once. A recycled bitmap cannot be drawn again, so
        // this is done only as the activity ends.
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
        // resultBitmap is null when onCreate ended early, and then nothing is recycled here.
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
        // Deletes the app's whole cache directory, the directory itself included, not only files
        // written by this screen. The boolean result is ignored and any exception is swallowed, so
        // teardown always continues.
        try {
            File cacheDir = getCacheDir();
            deleteRecursive(cacheDir);
        } catch (Exception ex) {
        }
        // Another request only, like the gc calls around it; nothing depends on finalizers having
        // run.
        Runtime.getRuntime()
                .runFinalization();
        Runtime.getRuntime()
                .gc();
        // Called after the cleanup above.
        super.onDestroy();
    }

    /**
     * Deletes a file or a whole directory tree depth first, and returns true only if everything
     * was removed. For a folder holding a.txt and sub/b.txt: a.txt is deleted, the call on sub
     * deletes b.txt and then sub, and finally the folder itself. A null argument, or a path that
     * is neither a file nor a directory, returns false.
     */
    private static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            try {
                // list() returns null on an I/O error. The for loop then throws, and the outer
                // catch returns false.
                for (String str : fileOrDirectory.list()) {
                    try {
                        // The first child that cannot be deleted stops the walk. Later entries
                        // stay, and this directory is left in place too.
                        if (!deleteRecursive(new File(fileOrDirectory, str))) {
                            return false;
                        }
                    } catch (Exception e) {
                        // An exception while handling one child is printed and the loop moves on,
                        // so that child is not treated as a failure here. The directory delete
                        // below then returns false if the child is still there.
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                // Reached only after every child call returned true or threw. The result of
                // deleting the directory itself becomes the return value.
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
            // Also reached for a path that does not exist, since it is neither a directory nor a
            // file.
            return false;
        } else {
            try {
                // A plain file, so the result of File.delete is returned directly.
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
     * recycled. A failed write returns null.
     */
    public final Uri saveBitmap(Bitmap bitmap) {
        // A null or recycled bitmap skips all work and returns savedUri as it stands.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // The folder Setting_Images sits at the root of external storage, so writing there
                // requires external storage access.
                File directory = new File(Environment.getExternalStorageDirectory() + "/" + "Setting_Images");
                // mkdirs returns false both when the folder already exists and when it cannot be
                // made, and the result is not checked. A missing folder shows up instead as the
                // stream constructor throwing, and the method then returns null.
                directory.mkdirs();
                new Random().nextInt(1000);
                // The name is fixed, so every save replaces the previous file.
                File file = new File(directory, "Wallpaper.png");
                // If the old file exists and is deleted, an empty one is created in its place. If
                // the delete fails, this step is skipped; the stream below still truncates the
                // existing file, so the write goes ahead in either case.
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
                // Declared outside the try so that the Throwable branch can check whether the
                // stream was ever opened.
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                    // A failed write registers nothing and sets no Uri.
                    e.printStackTrace();
                    return null;
                } catch (Throwable th) {
                    // This branch catches Errors, which the Exception branch does not, such as
                    // OutOfMemoryError while compressing. It also returns null without touching
                    // the media store.
                    if (fileOutputStream == null) {
                        th.printStackTrace();
                    }
                    th.printStackTrace();
                    return null;
                }
                // The three keys are the media store's columns for title, mime type and file path.
                // The initial capacity matches the three puts.
                ContentValues contentValues = new ContentValues(3);
                contentValues.put("title", "EditorPlus");
                contentValues.put("mime_type", "image/png");
                contentValues.put("_data", file.getAbsolutePath());
                // Set before the media store calls, so if the delete or insert throws, the catch
                // below still returns this new Uri. It is a file Uri built from the path; the
                // content Uri that insert returns is not kept.
                this.savedUri = Uri.fromFile(file.getAbsoluteFile());
                // The file keeps its name from save to save, so its earlier row is removed first.
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getAbsolutePath()});
                // The old rows for this path are removed above before this single row is added, so
                // repeated saves do not pile up rows for the same path.
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } catch (Exception e) {
                // Failures here, such as a media store call throwing, are printed only. The method
                // then returns whatever savedUri held at that point.
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        // Returns the Uri of this save when the write succeeded. Two successful saves return equal
        // Uris, since the path never changes.
        return this.savedUri;
    }
}
