package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.b_2;
import android.support.v7.app.c_2;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

@SuppressLint("WrongConstant")
public class Edit_FilterActivity extends c_2 {


    RelativeLayout rootLayout;
    ImageButton cubeImageButton, saveButton, gradientImageButton, blendButton, oldEffectButton, sketchButton;
    HorizontalScrollView filtersScroll;
    int screenWidth, screenHeight;
    Bitmap resultBitmap, scaledBitmap;
    Context activityContext;

    Button backButton1, backButton2, backButton3, backButton4, backButton5, backButton6, backButton7, backButton8, backButton9, backButton10, backButton11, backButton12,
            backButton14, backButton15, backButton16, backButton17, backButton18, backButton19, backButton20, backButton21, backButton22, backButton23, backButton13;

    Button filterButton1, filterButton2, filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8, filterButton9;

    Button oldButton11, oldButton10, oldButton9, oldButton8, oldButton7, oldButton6, oldButton5, oldButton4, oldButton3, oldButton2, oldButton1;
    ImageGLSurfaceView filterView;
    Button gradientButton1, gradientButton2, gradientButton3, gradientButton4, gradientButton5, gradientButton6, gradientButton7, gradientButton8, gradientButton9, gradientButton10, gradientButton11,
            gradientButton12, gradientButton13, gradientButton14;

    Button filterButtonA, filterButtonG, filterButtonH, filterButtonI,
            filterButtonJ, filterButtonK, filterButtonL, filterButtonM, filterButtonN, filterButtonO, filterButtonP, filterButtonQ,
            filterButtonR, filterButtonS, filterButtonT, filterButtonU;
    Bitmap sourceBitmap;

    TextView titleText;

    Uri savedUri;


    private String filterConfig;


    Uri inputUri;
    SeekBar intensitySeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // make the activity on full screen
        c().a().b();

        // Below API 16 the fullscreen flag is set through setFlags. The addFlags call below then
        // applies it on every version.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();


        rootLayout = (RelativeLayout) findViewById(R.id.Root);
        intensitySeekBar = (SeekBar) findViewById(R.id.seek);
        titleText = (TextView) findViewById(R.id.Title1);
        backButton1 = (Button) findViewById(R.id.back1);
        backButton2 = (Button) findViewById(R.id.back2);
        backButton3 = (Button) findViewById(R.id.back3);
        backButton4 = (Button) findViewById(R.id.back4);
        backButton5 = (Button) findViewById(R.id.back5);
        backButton6 = (Button) findViewById(R.id.back6);
        backButton7 = (Button) findViewById(R.id.back7);
        backButton8 = (Button) findViewById(R.id.back8);
        backButton9 = (Button) findViewById(R.id.back9);
        backButton10 = (Button) findViewById(R.id.back10);
        backButton11 = (Button) findViewById(R.id.back11);
        backButton12 = (Button) findViewById(R.id.back12);
        backButton13 = (Button) findViewById(R.id.back13);
        backButton14 = (Button) findViewById(R.id.back14);
        backButton15 = (Button) findViewById(R.id.back15);
        backButton16 = (Button) findViewById(R.id.back16);
        backButton17 = (Button) findViewById(R.id.back17);
        backButton18 = (Button) findViewById(R.id.back18);
        backButton19 = (Button) findViewById(R.id.back19);
        backButton20 = (Button) findViewById(R.id.back20);
        backButton21 = (Button) findViewById(R.id.back21);
        backButton22 = (Button) findViewById(R.id.back22);
        backButton23 = (Button) findViewById(R.id.back23);
        filterButtonA = (Button) findViewById(R.id.g1);
        gradientButton1 = (Button) findViewById(R.id.g2);
        gradientButton2 = (Button) findViewById(R.id.g3);
        gradientButton3 = (Button) findViewById(R.id.g4);
        gradientButton4 = (Button) findViewById(R.id.g5);
        gradientButton5 = (Button) findViewById(R.id.g6);
        gradientButton6 = (Button) findViewById(R.id.g7);
        gradientButton7 = (Button) findViewById(R.id.g8);
        gradientButton8 = (Button) findViewById(R.id.g9);
        gradientButton9 = (Button) findViewById(R.id.g10);
        gradientButton10 = (Button) findViewById(R.id.g11);
        gradientButton11 = (Button) findViewById(R.id.g12);
        gradientButton12 = (Button) findViewById(R.id.g13);
        gradientButton13 = (Button) findViewById(R.id.g14);
        gradientButton14 = (Button) findViewById(R.id.g15);
        filterButtonG = (Button) findViewById(R.id.b1);
        filterButtonH = (Button) findViewById(R.id.b2);
        filterButtonI = (Button) findViewById(R.id.b3);
        filterButtonJ = (Button) findViewById(R.id.b4);
        filterButtonK = (Button) findViewById(R.id.b5);
        filterButtonL = (Button) findViewById(R.id.b6);
        filterButtonM = (Button) findViewById(R.id.b7);
        filterButtonN = (Button) findViewById(R.id.b8);
        filterButtonO = (Button) findViewById(R.id.b9);
        filterButtonP = (Button) findViewById(R.id.b10);
        filterButtonQ = (Button) findViewById(R.id.b11);
        filterButtonR = (Button) findViewById(R.id.b12);
        filterButtonS = (Button) findViewById(R.id.b13);
        filterButtonT = (Button) findViewById(R.id.b14);
        filterButtonU = (Button) findViewById(R.id.b15);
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
        filterButton1 = (Button) findViewById(R.id.s1);
        filterButton2 = (Button) findViewById(R.id.s2);
        filterButton3 = (Button) findViewById(R.id.s3);
        filterButton4 = (Button) findViewById(R.id.s4);
        filterButton5 = (Button) findViewById(R.id.s5);
        filterButton6 = (Button) findViewById(R.id.s6);
        filterButton7 = (Button) findViewById(R.id.s7);
        filterButton8 = (Button) findViewById(R.id.s8);
        filterButton9 = (Button) findViewById(R.id.s9);
        cubeImageButton = (ImageButton) findViewById(R.id.cbtn1);
        gradientImageButton = (ImageButton) findViewById(R.id.gbtn2);
        blendButton = (ImageButton) findViewById(R.id.bbtn3);
        oldEffectButton = (ImageButton) findViewById(R.id.obtn4);
        sketchButton = (ImageButton) findViewById(R.id.sbtn5);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // square root layout sized to the screen width
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        // -1 is RelativeLayout.TRUE, which turns the centering rule on.
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);


        rootLayout.setLayoutParams(rootParams);

        filterView = (ImageGLSurfaceView) findViewById(R.id.Filter_img);
        filtersScroll = (HorizontalScrollView) findViewById(R.id.filters_patch);
        activityContext = this;


        saveButton = (ImageButton) findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "OK" choice saves the edited image, then opens the finish screen.
                // finishAffinity clears the earlier activities in the task, so back does not
                // return to the editor.
                b_2.a_2 builder = new b_2.a_2(activityContext);
                builder.a("Select Option");
                builder.b("Do you want to apply the current image as background ?");
                builder.a("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity  = (Activity)activityContext;
                        FinalProcess.savePPImage(activity);
                        startActivity(new Intent(getApplicationContext(), FinishActivity.class));
                        finishAffinity();
                        finish();
                    }
                });
                // The "NO" choice only closes the dialog and leaves the current filter in place.
                builder.b("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.b();
            }
        });

        // The callback must be registered before any filter config that names an image is applied.
        // Otherwise the native side has no way to load textures from assets.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback,null);

        // The caller must pass the image URI as the "EditImage" extra. Uri.parse throws on a null
        // string.
        inputUri = Uri.parse(getIntent().getStringExtra("EditImage"));
        InputStream inputStream = null;

        try {
            // If the URI cannot be opened, the stream stays null and the decode below has nothing
            // to read.
            inputStream = getContentResolver().openInputStream(inputUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        resultBitmap = BitmapFactory.decodeStream(inputStream);
        // The target size equals the source size, so the scale factor is 1:1. For example, a
        // 1200x900 input stays 1200x900.
        scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, resultBitmap.getWidth(), resultBitmap.getHeight(), true);

        // The bitmap and filter can only be pushed once the GL surface exists. Both are applied
        // here rather than directly in onCreate.
        filterView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                filterView.setImageBitmap(scaledBitmap);
                // filterConfig is never assigned in this class, so the surface starts with
                // whatever filter this field holds at creation.
                filterView.setFilterWithConfig(filterConfig);
            }
        });

        filterView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);

        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is divided as an int before being widened to the intensity, so it
                // moves in whole steps only: progress 7 gives 0, 25 gives 2 and 100 gives 10.
                filterView.setFilterIntensity(seekBar.getProgress() / 10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }



    /**
     * Supplies images that filter configurations refer to by name, reading them from the app's
     * assets.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {

        @Override
        public Bitmap loadImage(String name, Object arg) {

            try {
                // The name comes from the filter configuration and is resolved against the app
                // assets. A missing asset returns null to the native library instead of throwing.
                InputStream is = getAssets().open(name);
                return BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // The bitmap is recycled as soon as the library reports it loaded, so any bitmap
            // returned by loadImage must not be kept or reused by the activity afterwards.
            bmp.recycle();
        }
    } ;


    /**
     * Click handler for the five category tabs. It shows the chosen panel of filter buttons and
     * the intensity bar, and sets the title to match.
     */
    public void apply(View view) {
        // The panel that is currently shown is hidden before filtersScroll is reassigned. If this
        // ran after the switch, the old panel would stay visible next to the new one.
        filtersScroll.setVisibility(View.INVISIBLE);
        intensitySeekBar.setVisibility(View.INVISIBLE);

        switch (view.getId()) {
            case R.id.cbtn1:
                // Each case points filtersScroll at its own panel and highlights only its own tab.
                // The other four tabs are reset to transparent, so exactly one tab stays tinted.
                filtersScroll = (HorizontalScrollView) findViewById(R.id.filters_patch);
                titleText.setText("Cubes");
                cubeImageButton.setColorFilter(Color.parseColor("#6DE2D4"));
                gradientImageButton.setColorFilter(Color.TRANSPARENT);
                blendButton.setColorFilter(Color.TRANSPARENT);
                oldEffectButton.setColorFilter(Color.TRANSPARENT);
                sketchButton.setColorFilter(Color.TRANSPARENT);

                break;

            case R.id.bbtn3:
                filtersScroll = (HorizontalScrollView) findViewById(R.id.bokeh_scroll);
                titleText.setText("Blend");
                blendButton.setColorFilter(Color.parseColor("#6DE2D4"));
                cubeImageButton.setColorFilter(Color.TRANSPARENT);
                gradientImageButton.setColorFilter(Color.TRANSPARENT);
                oldEffectButton.setColorFilter(Color.TRANSPARENT);
                sketchButton.setColorFilter(Color.TRANSPARENT);
                break;

            case R.id.obtn4:
                filtersScroll = (HorizontalScrollView) findViewById(R.id.old_scroll);
                titleText.setText("Old Effect");
                oldEffectButton.setColorFilter(Color.parseColor("#6DE2D4"));
                cubeImageButton.setColorFilter(Color.TRANSPARENT);
                blendButton.setColorFilter(Color.TRANSPARENT);
                gradientImageButton.setColorFilter(Color.TRANSPARENT);
                sketchButton.setColorFilter(Color.TRANSPARENT);
                break;

            case R.id.gbtn2:
                filtersScroll = (HorizontalScrollView) findViewById(R.id.gradient);
                titleText.setText("Gradient");
                gradientImageButton.setColorFilter(Color.parseColor("#6DE2D4"));
                cubeImageButton.setColorFilter(Color.TRANSPARENT);
                blendButton.setColorFilter(Color.TRANSPARENT);
                oldEffectButton.setColorFilter(Color.TRANSPARENT);
                sketchButton.setColorFilter(Color.TRANSPARENT);

                break;

            case R.id.sbtn5:
                filtersScroll = (HorizontalScrollView) findViewById(R.id.sketch_scroll);
                titleText.setText("Sketch");
                sketchButton.setColorFilter(Color.parseColor("#6DE2D4"));
                gradientImageButton.setColorFilter(Color.TRANSPARENT);
                blendButton.setColorFilter(Color.TRANSPARENT);
                oldEffectButton.setColorFilter(Color.TRANSPARENT);
                cubeImageButton.setColorFilter(Color.TRANSPARENT);
                break;

        }
        // If the clicked view matches no case, filtersScroll keeps its previous panel and that
        // same panel is shown again.
        filtersScroll.setVisibility(View.VISIBLE);
        intensitySeekBar.setVisibility(View.VISIBLE);

    }


}
