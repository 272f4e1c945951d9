/*
 * Home screen activity that offers three actions: pick a gallery image and open it in
 * Edit_ResultImage, open Edit_Imageffect, or open Edit_Gridview. Each action is gated by ads
 * through static counters in AdManager that all three buttons share. A counter value of 0 shows an
 * interstitial and runs the action from its callbacks. A value of 1 launches an in-house
 * full-screen ad for a request code (200, 300 or 400), and onActivityResult resumes the action
 * when that screen returns. onStart fetches ad data from the server, or falls back to a cached
 * file. onResume rotates a circular banner and may show an update dialog, and onDestroy deletes
 * the cache directory.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import okhttp3.ResponseBody;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.receiver.NetworkReceiver;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdBasic;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdGradient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdRoundRect;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AppController;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.helper.AdDisplay;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.ResponseStore;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.rest.ApiClient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.rest.ApiInterface;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AdsResponse;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AppState;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.dialog.ExitDialog;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint({"WrongConstant"})
public class Edit_ChooseOption extends AppCompatActivity implements OnClickListener{

    // Recycled and set to null in onDestroy when it is non-null.
    Bitmap bitmap;



    ImageView galleryButton;
    ImageView gridButton;
    // Static, so it keeps its value across instances; it is set to true each time this screen
    // starts Edit_Gridview.
    static boolean gridOpened = false;


    RelativeLayout secondLayout;
    RelativeLayout firstLayout;

    RelativeLayout thirdLayout;
    static File tempFile;


    // Holds the native or banner ad that loadAd chooses; it is hidden when offline or when every
    // ad source in the fallback chain fails.
    public RelativeLayout adContainer;



    // Uri returned by the image picker, forwarded to Edit_ResultImage as a string extra.
    Uri imageUri;


    // The flag starts out false until the storage permission result arrives.
    boolean permissionGranted = false;
    // Kept across activity recreation under the key "picUri" by onSaveInstanceState and
    // onRestoreInstanceState.
    private Uri picUri = null;


    // Builds the screen, wires the three action buttons and the banner animation, asks for storage
    // permissions, and starts the bottom ad load.
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // On API below 16 the fullscreen flag is set through setFlags; on newer versions it is
        // added again after setContentView below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Remove notification bar

        /*-- Start ads configuration --*/
        // The flag is cleared before the splash ad is shown, so the splash appears at most once
        // while the flag stays false, even when this screen is recreated.
        if (AdManager.adsEnabled) {
            AdManager.adsEnabled = false;
            AdManager.showSplashAd(this, savedInstanceState);
        }
        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        setContentView(R.layout.chooseoption);
        adContainer = findViewById(R.id.adView);
        // Preloads the interstitial so that a later click with showCount 0 has an ad ready to
        // show.
        AppController.loadInterstitialAd();


        this.galleryButton = findViewById(R.id.gallery);

        this.gridButton=findViewById(R.id.gridbutton);


        this.secondLayout = findViewById(R.id.secondlayout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.firstLayout = findViewById(R.id.firstLayout);
        this.thirdLayout=findViewById(R.id.third_layout);


        // Gallery button. Online with showCount 0: the interstitial shows, and pickImage runs when
        // it closes or fails to load. Online with showCount 1: an in-house ad screen starts with
        // request code 200 and onActivityResult calls pickImage. Offline: pickImage runs at once
        // and the counters are untouched.
        this.firstLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {//gallery button click
                if (NetworkReceiver.isNetworkAvailable()) {
                    switch (AdManager.showCount) {
                        case 0:
                            AdManager.showInterstitial(new AdListener() {
                                @Override
                                public final void onAdClosed() {
                                    pickImage();
                                }

                                @Override
                                public final void onAdFailedToLoad(int i) {
                                    pickImage();
                                }
                            });
                            break;
                        case 1:
                            // When no in-house ad data has been cached, the case falls through to
                            // running the action directly, so the click is never lost.
                            if (AdData.appDetails != null) {
                                // adInterval cycles 1, 2, 3. At 1 the basic ad shows and the
                                // counter becomes 2; at 2 the gradient ad shows and it becomes 3;
                                // at 3 it is reset to 0, the round-rect ad shows, and the ++ below
                                // makes it 1. For any other value no ad screen starts and this
                                // click runs no action, but the counter still advances.
                                if (AdManager.adInterval == 1) {
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdBasic.class)
                                                    .putExtra("resultCode", 200), 200);
                                } else if (AdManager.adInterval == 2) {
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdGradient.class)
                                                    .putExtra("resultCode", 200), 200);
                                } else if (AdManager.adInterval == 3) {
                                    AdManager.adInterval = 0;
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdRoundRect.class)
                                                    .putExtra("resultCode", 200), 200);
                                }
                                AdManager.adInterval++;
                                break;
                            }
                            pickImage();
                            break;
                        default:
                            pickImage();
                            break;
                    }
                    // showCount alternates: 0 becomes 1, and 1 becomes 2, which is over 1, so it
                    // resets to 0. Clicks therefore alternate between the interstitial and the
                    // in-house ad, and this counter is shared by all three buttons.
                    if (++AdManager.showCount > 1) {
                        AdManager.showCount = 0;
                        return;
                    }
                    return;
                }
                pickImage();
            }
        });


        // Same ad gating as the gallery button, but the action opens Edit_Imageffect, and the
        // in-house ad uses request code 300.
        this.secondLayout.setOnClickListener(new OnClickListener() { // editing effects button click
            public final void onClick(View view) {
                if (NetworkReceiver.isNetworkAvailable()) {
                    switch (AdManager.showCount) {
                        case 0:
                            AdManager.showInterstitial(new AdListener() {

                                @Override
                                public final void onAdClosed() {
                                    startActivity(new Intent(Edit_ChooseOption.this, Edit_Imageffect.class));
                                }

                                @Override
                                public final void onAdFailedToLoad(int i) {
                                    startActivity(new Intent(Edit_ChooseOption.this, Edit_Imageffect.class));
                                }
                            });
                            break;
                        case 1:
                            if (AdData.appDetails != null) {
                                // Same 1, 2, 3 rotation of adInterval as the gallery button; this
                                // counter is the one shared with the other buttons.
                                if (AdManager.adInterval == 1) {
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdBasic.class)
                                                    .putExtra("resultCode", 300), 300);
                                } else if (AdManager.adInterval == 2) {
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdGradient.class)
                                                    .putExtra("resultCode", 300), 300);
                                } else if (AdManager.adInterval == 3) {
                                    AdManager.adInterval = 0;
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdRoundRect.class)
                                                    .putExtra("resultCode", 300), 300);
                                }
                                AdManager.adInterval++;
                                break;
                            }
                            startActivity(new Intent(Edit_ChooseOption.this, Edit_Imageffect.class));
                            break;
                        default:
                            startActivity(new Intent(Edit_ChooseOption.this, Edit_Imageffect.class));
                            break;
                    }
                    // Same wrap of showCount from 2 back to 0 as the gallery button.
                    if (++AdManager.showCount > 1) {
                        AdManager.showCount = 0;
                        return;
                    }
                    return;
                }
                startActivity(new Intent(Edit_ChooseOption.this, Edit_Imageffect.class));
            }
        });


        // Same ad gating with request code 400. On each path freeMemory runs before Edit_Gridview
        // starts, and gridOpened is then set.
        this.thirdLayout.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Intent intent;
                if (NetworkReceiver.isNetworkAvailable()) {
                    switch (AdManager.showCount) {
                        case 0:
                            AdManager.showInterstitial(new AdListener() {
                                @Override
                                public final void onAdClosed() {
                                    Intent intent = new Intent(Edit_ChooseOption.this, Edit_Gridview.class);
                                    Edit_ChooseOption.freeMemory();
                                    Edit_ChooseOption.this.startActivity(intent);
                                    Edit_ChooseOption.gridOpened = true;
                                }

                                @Override
                                public final void onAdFailedToLoad(int i) {
                                    Intent intent = new Intent(Edit_ChooseOption.this, Edit_Gridview.class);
                                    Edit_ChooseOption.freeMemory();
                                    Edit_ChooseOption.this.startActivity(intent);
                                    Edit_ChooseOption.gridOpened = true;
                                }
                            });
                            break;
                        case 1:
                            if (AdData.appDetails != null) {
                                // Same 1, 2, 3 rotation of adInterval as the other buttons.
                                if (AdManager.adInterval == 1) {
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdBasic.class)
                                                    .putExtra("resultCode", 400), 400);
                                } else if (AdManager.adInterval == 2) {
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdGradient.class)
                                                    .putExtra("resultCode", 400), 400);
                                } else if (AdManager.adInterval == 3) {
                                    AdManager.adInterval = 0;
                                    Edit_ChooseOption.this.startActivityForResult(
                                            new Intent(Edit_ChooseOption.this, FullScreenAdRoundRect.class)
                                                    .putExtra("resultCode", 400), 400);
                                }
                                AdManager.adInterval++;
                                break;
                            }
                            intent = new Intent(Edit_ChooseOption.this, Edit_Gridview.class);
                            freeMemory();
                            startActivity(intent);
                            gridOpened = true;
                            break;
                        default:
                            intent = new Intent(Edit_ChooseOption.this, Edit_Gridview.class);
                            freeMemory();
                            startActivity(intent);
                            gridOpened = true;
                            break;
                    }
                    // Same wrap of showCount from 2 back to 0 as the other buttons.
                    if (++AdManager.showCount > 1) {
                        AdManager.showCount = 0;
                        return;
                    }
                    return;
                }
                intent = new Intent(Edit_ChooseOption.this, Edit_Gridview.class);
                freeMemory();
                startActivity(intent);
                gridOpened = true;
            }
        });

        //Request for storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Request code 51 is the only code that onRequestPermissionsResult records.
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
        }
        // The read-permission request uses code 1, which onRequestPermissionsResult ignores
        // through its default branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},1);
        }

        /*-- Start ads configuration --*/
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);
        // The two animations restart each other from their end listeners, so the banner pulses in
        // and out for as long as the view lives.
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);
        bannerLayout = findViewById(R.id.llAdView);
        bannerImage = findViewById(R.id.imgAd);
        // Routes banner taps to this activity's onClick, which checks for R.id.imgAd.
        bannerImage.setOnClickListener(this);
        bannerLayout.startAnimation(zoomIn);
        zoomIn.setAnimationListener(new AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                bannerLayout.startAnimation(zoomOut);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        zoomOut.setAnimationListener(new AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                bannerLayout.startAnimation(zoomIn);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        // Online, loadAd starts its fallback chain with the native ad; offline, the ad area is
        // hidden. Exceptions here are ignored, so ad setup cannot stop the screen from opening.
        try {
            if (NetworkReceiver.isNetworkAvailable()) {
                loadAd(true, false, false);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        /*-- End ads configuration --*/
    }

    // Starts the system picker for images; its result arrives in onActivityResult under request
    // code 20.
    public void pickImage() {


        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(pickIntent, 20);

    }




    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Stores picUri so that onRestoreInstanceState can put it back after the activity is
        // recreated.
        savedInstanceState.putParcelable("picUri", picUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        picUri = savedInstanceState.getParcelable("picUri");
    }


    // Code 20 handles the picker result, and codes 200, 300 and 400 come back from the in-house ad
    // screens. The checks are independent ifs, but the codes differ, so at most one branch runs.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful pick continues; a cancelled picker returns a result other than
        // RESULT_OK and nothing happens.
        if (requestCode == 20 && resultCode == RESULT_OK) {//picks image from gallery
            try {
                // If data or its uri is null, the NullPointerException below is caught by the
                // Exception handler and no screen opens.
                imageUri = data.getData();
                Intent intent = new Intent(Edit_ChooseOption.this, Edit_ResultImage.class);
                intent.putExtra("image_Uri", this.imageUri.toString());

                freeMemory();

                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }


        // Any result code, including a back press out of the ad screen, resumes the gallery action
        // the user chose.
        if (requestCode == 200) {
            this.pickImage();

        }


        if(requestCode==300)
        {
            // Resumes the editing-effects action after the in-house ad returns with code 300.
            startActivity(new Intent(Edit_ChooseOption.this, Edit_Imageffect.class));


        }

        if(requestCode==400)
        {
            // Resumes the grid action after code 400, with the same freeMemory step and flag as
            // the direct path.
            Intent i= new Intent(Edit_ChooseOption.this, Edit_Gridview.class);
            Edit_ChooseOption.freeMemory();
            startActivity(i);
            gridOpened = true;

        }

    }


    @Override
    public void onPostResume()
    {
        super.onPostResume();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }


    // Only request code 51, the write permission, is examined; the flag becomes true only when the
    // first result is granted.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 51:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    permissionGranted = true;

                } else {
                    return;
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        // The bitmap is recycled and cleared, and the cache directory is deleted before the
        // superclass teardown.
        Runtime.getRuntime().gc();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // delete cache directory when activity destroyed
        try {
            // Deletes the cache directory itself as well as its contents; any failure is ignored
            // so that teardown still completes.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }


    // Deletes depth-first, because File.delete fails on a directory that is not empty. For
    // cache/a/b.txt, b.txt goes first, then a, then cache. It returns false and stops at the first
    // child that cannot be deleted, which leaves the remaining siblings in place.
    private static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory == null) {
            return false;
        }

        if (fileOrDirectory.isDirectory()) {
            try {
                // list() can return null for an unreadable directory; the resulting
                // NullPointerException is caught below and reported as false.
                for (String child : fileOrDirectory.list()) {
                    if (!deleteRecursive(new File(fileOrDirectory, child)))
                        return false;
                }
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
        } else if (fileOrDirectory.isFile()) {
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
        } else {
            return false;
        }
    }

    // Asks the VM to run pending finalizers and collect garbage before a heavier screen starts.
    // These calls are only hints the runtime may act on.
    public static void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    /*-- Start ads configuration --*/

    private RelativeLayout bannerLayout;
    private ImageView bannerImage;
    // Created in onResume, shown by showUpdateDialog, and dismissed by either of its buttons.
    private AlertDialog updateDialog;

    @Override
    public void onClick(View v) {
        // Only the banner image is registered with this listener, so other views never reach this
        // branch.
        if (v.getId() == R.id.imgAd) {
            try {
                // bannerIndex is the banner currently shown, shared with loadBannerImage. The
                // click opens that banner's link and then shows the next banner. With 3 banners,
                // index 2 wraps to 0.
                AdDisplay.openLink(this, AdData.response.circleAds.get(AdManager.bannerIndex).link);
                // Any exception from a bad index or a missing response is caught below, so a tap
                // cannot crash the screen.
                loadBannerImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadBannerImage() {
        // The index is advanced before use, so each call shows the next banner. With 2 banners and
        // bannerIndex 0, this shows banner 1, then banner 0 on the following call; an index past a
        // shorter new list also wraps to 0. The caller must ensure the list is non-empty.
        if (++AdManager.bannerIndex
                >= AdData.response.circleAds.size()) {
            AdManager.bannerIndex = 0;
        }
        // The layout is made visible on every call because onResume or onStart may have hidden it
        // earlier.
        bannerLayout.setVisibility(View.VISIBLE);
        // The icon field holds a path relative to the ad server, and Glide loads the combined
        // address asynchronously into the banner.
        String url = "http://adserver.example/"
                + AdData.response.circleAds.get(AdManager.bannerIndex).icon;
        Glide.with(this).load(url).into(bannerImage);
    }

    // Each resume advances to the next banner. The null and empty checks satisfy loadBannerImage's
    // precondition of a non-empty list.
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (NetworkReceiver.isNetworkAvailable() && AdData.response != null
                    && AdData.response.circleAds != null
                    && AdData.response.circleAds.size() != 0) {
                loadBannerImage();
            } else {
                bannerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // AppState.loaded is set only after the dialog is actually shown. It is not set
        // when building the dialog fails, so a later resume tries again.
        if (AdManager.updateAvailable && !AppState.loaded) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            // The title shows the version reported by the server.
            mBuilder.setTitle("New Version "
                    + AdManager.serverVersion + " Available");
            mBuilder.setMessage(this.getResources().getString(R.string.getUpdateData));
            mBuilder.setPositiveButton("Update", (dialog, id)
                    -> onUpdateClick(dialog, id));
            mBuilder.setNegativeButton("No Thanks", (dialog, id)
                    -> onLaterClick(dialog, id));
            try {
                updateDialog = mBuilder.create();
                // onResume already runs on the UI thread, so this posts nothing and calls
                // showUpdateDialog at once.
                runOnUiThread(()
                        -> showUpdateDialog());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Online, the ad data for this package name is fetched asynchronously; every failure path
    // falls back to the last saved response.
    @Override
    public void onStart() {
        super.onStart();
        if (NetworkReceiver.isNetworkAvailable()) {
            ApiClient.getClient()
                    .create(ApiInterface.class)
                    .getHomeAdsData(this.getPackageName())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            String json;
                            try {
                                // A null body leaves the current AdData.response unchanged and
                                // does not read the file.
                                if (response.body() != null) {
                                    json = response.body().string();
                                    // The parsed response replaces the shared ad data that every
                                    // screen reads.
                                    AdData.response = new Gson()
                                            .fromJson(json, AdsResponse.class);
                                    if (AdData.response != null) {
                                        if (AdData.response.circleAds != null
                                                && AdData.response.circleAds.size() != 0) {
                                            loadBannerImage();
                                        } else {
                                            bannerLayout.setVisibility(View.GONE);
                                        }
                                        // appDetails is refreshed before the raw JSON is saved, so
                                        // that loadAdsFromFile can rebuild the same state later
                                        // while offline.
                                        cacheAds();
                                        ResponseStore.writeFile(ResponseStore.getFile(Edit_ChooseOption.this), json);
                                        return;
                                    }
                                    // Gson returned null for the body, so the cached copy is used
                                    // instead.
                                    loadAdsFromFile();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadAdsFromFile();
                            }
                        }

                        @Override
                        public final void onFailure(Call<ResponseBody> call, Throwable t) {
                            try {
                                t.printStackTrace();
                            } catch (Exception e) {
                            }
                            // A network or HTTP-level failure also uses the cached copy.
                            loadAdsFromFile();
                        }
                    });
        } else {
            loadAdsFromFile();
        }
    }

    // Reads the file written by onStart line by line, joining the lines with newline characters,
    // and parses the result into AdData.response. A missing file is caught and logged, leaving the
    // current ad data as it was.
    private void loadAdsFromFile() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(ResponseStore.getFile(this)));
            StringBuilder sb = new StringBuilder();
            String line = null;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            while (line != null) {
                sb.append(line)
                        .append("\n");
                try {
                    line = reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            AdData.response = new Gson()
                    .fromJson(sb.toString(), AdsResponse.class);
            // cacheAds needs a non-null response, so it is skipped when parsing yields null.
            if (AdData.response != null) {
                cacheAds();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Copies the server's ad list into AdData.appDetails only when it is non-empty, so an empty
    // list keeps any earlier value. appDetails decides whether in-house ads and the exit dialog
    // are used. AdData.response must be non-null on entry.
    private static void cacheAds() {
        if (AdData.response.adsDetails != null
                && AdData.response.adsDetails.size() != 0) {
            AdData.appDetails = AdData.response.adsDetails;
        }
    }

    // Exactly one flag is true per call, and each failure callback calls again with the next flag,
    // so the order is native ad, then AdMob rectangle, then Facebook banner, then hidden. An
    // exception at any step hides the container.
    private void loadAd(boolean nativeAd, boolean admob, boolean fb) {
        try {
            if (nativeAd) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.WHITE);
                // Draws a two-pixel outline around the white background of the native ad.
                drawable.setStroke(2, 0xFF4267B2);

                adContainer.setBackground(drawable);
                AdManager.loadNativeAd(this, adContainer, new NativeAdListener() {
                    @Override
                    public final void onError(Ad ad, AdError adError) {
                        loadAd(false, true, false);
                    }

                    @Override
                    public final void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public final void onAdClicked(Ad ad) {
                    }

                    @Override
                    public final void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public final void onMediaDownloaded(Ad ad) {
                    }
                });
            } else if (admob) {
                // The border background is cleared, since the banner fallbacks draw their own
                // content.
                adContainer.setBackground(null);
                adContainer.addView(AdManager.createAdMobRectangle(this, new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                        loadAd(false, false, true);

                    }
                }));
            } else if (fb) {
                adContainer.setBackground(null);
                adContainer.addView(AdManager.createFacebookBanner(this, new com.facebook.ads.AdListener() {
                    @Override
                    public final void onError(Ad ad, AdError adError) {
                        loadAd(false, false, false);
                    }

                    @Override
                    public final void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public final void onAdClicked(Ad ad) {
                    }

                    @Override
                    public final void onLoggingImpression(Ad ad) {
                    }
                }));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            adContainer.setVisibility(View.GONE);
        }
    }

    // Called When "Update" Button Clicked
    private void onUpdateClick(DialogInterface dialog, int which) {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        AdDisplay.openLink(this, getPackageName());
    }

    // Called When "No Thanks" Button Clicked
    private void onLaterClick(DialogInterface dialog, int which) {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    // AppState.loaded becomes true only after show(), so the dialog appears at most once while
    // that flag stays set.
    private void showUpdateDialog() {
        if (updateDialog != null) {
            updateDialog.show();
            AppState.loaded = true;
        }
    }

    // The exit dialog is shown only when online and in-house ad data is cached; otherwise back
    // behaves normally and finishes the activity.
    @Override
    public void onBackPressed() {
        if (NetworkReceiver.isNetworkAvailable() && AdData.appDetails != null) {
            new ExitDialog(this).dialog.show();
        } else {
            super.onBackPressed();
        }
    }
}
