/*
 * Shows every entry of the EditorPlus folder on external storage as a decoded bitmap in a grid,
 * and opens Edit_PreviewActivity with the tapped entry's path in the "ImagePath" extra. When the
 * network is up, taps take turns through the shared AdManager.showCount. One tap waits for an
 * interstitial to close or fail to load. The next may start an in-house full-screen ad for request
 * 200, and its return in onActivityResult opens the preview for selectedPosition. onStart adds a
 * banner that falls back from Facebook to AdMob to hidden, and onStop removes it. A pulsing circle
 * ad cycles through AdData.response.circleAds using the shared AdManager.bannerIndex.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdBasic;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdGradient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdRoundRect;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.helper.AdDisplay;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.receiver.NetworkReceiver;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Edit_Gridview extends AppCompatActivity implements View.OnClickListener {
    /**
     * Raw result of listFiles, used only by the loop in onCreate; the grid reads imagePaths
     * instead.
     */
    File[] files;
    Context context = this;
    /**
     * Holds the bitmap most recently decoded by GridAdapter.getView; each cell that is drawn
     * overwrites it.
     */
    Bitmap bitmap;
    /**
     * Absolute paths in listFiles order; a grid position indexes this list directly, both for
     * drawing a cell and for the preview extra.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();
    private RelativeLayout adContainer;
    /**
     * Pulsing container around the circle ad image; onResume hides it when there is no network or
     * no circle ads.
     */
    private RelativeLayout llAdContainer;
    private ImageView adImage;
    /**
     * Tapped grid position, saved before any ad starts so that onActivityResult, which receives no
     * position, can still open the right image.
     */
    private int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview);
        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();
        // A child name with a leading slash still resolves under the storage root, giving
        // root/EditorPlus; a missing folder leaves imagePaths empty and the grid blank.
        File folder = new File(Environment.getExternalStorageDirectory(), "/EditorPlus");
        if (folder.isDirectory()) {
            try {
                // listFiles returns null when the folder can't be read; the loop then throws, the
                // outer catch swallows it, and the grid stays empty. Entries that are not images
                // are added too.
                files = folder.listFiles();
                for (File file : files) {
                    try {
                        imagePaths.add(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError o) {
                        o.printStackTrace();
                    } catch (StackOverflowError stackOverflowError) {
                        stackOverflowError.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            }
        }

        adContainer = (RelativeLayout) findViewById(R.id.adView);
        GridView gridview = (GridView) findViewById(R.id.gridviewimage);

        // imagePaths is complete by this point and nothing shown here adds to it later, so the
        // adapter's count stays fixed for the activity's life.
        gridview.setAdapter(new GridAdapter());
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                selectedPosition = position;
                // Offline taps skip every ad and leave showCount unchanged, opening the preview at
                // once.
                if (NetworkReceiver.isNetworkAvailable()) {
                    // Alternates between the interstitial and the in-house full screen ads
                    switch (AdManager.showCount) {
                        case 0:
                            // Both callbacks open the preview, so navigation waits until the
                            // interstitial closes or fails to load.
                            AdManager.showInterstitial(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent in1 = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
                                    in1.putExtra("ImagePath", imagePaths.get(position).toString());
                                    startActivity(in1);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Intent in1 = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
                                    in1.putExtra("ImagePath", imagePaths.get(position).toString());
                                    startActivity(in1);
                                }
                            });
                            break;
                        case 1:
                            // Case 1 checks AdData.appDetails but then shows in-house
                            // activities; with no interstitial it goes straight to the preview.
                            if (AdData.appDetails != null) {
                                // adInterval rotates through three in-house styles: 1 starts Basic
                                // and becomes 2, 2 starts Gradient and becomes 3, and 3 is reset
                                // to 0, starts RoundRect, and the increment below makes it 1. Any
                                // other value starts nothing and is only incremented.
                                if (AdManager.adInterval == 1) {
                                    Intent adBasic = new Intent(Edit_Gridview.this, FullScreenAdBasic.class).putExtra("resultCode", 200);
                                    startActivityForResult(adBasic, 200);
                                } else if (AdManager.adInterval == 2) {
                                    Intent adGradient = new Intent(Edit_Gridview.this, FullScreenAdGradient.class).putExtra("resultCode", 200);
                                    startActivityForResult(adGradient, 200);
                                } else if (AdManager.adInterval == 3) {
                                    AdManager.adInterval = 0;
                                    Intent adRoundRect = new Intent(Edit_Gridview.this, FullScreenAdRoundRect.class).putExtra("resultCode", 200);
                                    startActivityForResult(adRoundRect, 200);
                                }
                                AdManager.adInterval += 1;
                            } else {
                                Intent in1 = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
                                in1.putExtra("ImagePath", imagePaths.get(selectedPosition).toString());
                                startActivity(in1);
                            }
                            break;
                        default:
                            Intent in1 = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
                            in1.putExtra("ImagePath", imagePaths.get(selectedPosition).toString());
                            startActivity(in1);
                            break;
                    }
                    // Once showCount is 0 or 1 it stays in that range: 0 becomes 1, and 1 becomes
                    // 2 and is reset to 0, so consecutive online taps alternate between the two
                    // cases.
                    AdManager.showCount++;
                    if (AdManager.showCount > 1) {
                        AdManager.showCount = 0;
                    }
                } else {
                    Intent in1 = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
                    in1.putExtra("ImagePath", imagePaths.get(selectedPosition).toString());
                    startActivity(in1);
                }

            }
        });
        findViewById(R.id.btnBack1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each animation's onAnimationEnd starts the other, so the circle ad keeps zooming in and
        // out for as long as the view is animating.
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(Edit_Gridview.this, R.anim.zoom_out_img_animation);
        final Animation zoomInAnimation = AnimationUtils.loadAnimation(Edit_Gridview.this, R.anim.zoom_in_img_animation);
        llAdContainer = (RelativeLayout) findViewById(R.id.llAdView);
        adImage = (ImageView) findViewById(R.id.imgAd);
        adImage.setOnClickListener(this);
        llAdContainer.startAnimation(zoomInAnimation);
        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation paramAnimation) {

            }

            public void onAnimationRepeat(Animation paramAnimation) {

            }

            public void onAnimationEnd(Animation paramAnimation) {
                llAdContainer.startAnimation(zoomOutAnimation);
            }
        });
        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation paramAnimation) {

            }

            public void onAnimationRepeat(Animation paramAnimation) {

            }

            public void onAnimationEnd(Animation paramAnimation) {
                llAdContainer.startAnimation(zoomInAnimation);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent responseIntent) {
        // Only the request code is checked, so the preview opens whatever result the ad screen
        // returns, including the cancel result from a back press.
        if (requestCode == 200) {
            Intent in1 = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
            in1.putExtra("ImagePath", imagePaths.get(selectedPosition).toString());
            startActivity(in1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAd:
                try {
                    // bannerIndex indexes the shared ad list and wraps to 0 at its size; a null or
                    // empty list throws and the click is ignored by the catch.
                    AdDisplay.openLink(this, AdData.response.circleAds.get(AdManager.bannerIndex).link);
                    // The index advances after the link opens, so the icon loaded below belongs to
                    // the next ad. Example: with three ads and bannerIndex 2, ad 2's link opens,
                    // the index wraps to 0, and ad 0's icon is shown.
                    AdManager.bannerIndex += 1;
                    if (AdManager.bannerIndex >= AdData.response.circleAds.size()) {
                        AdManager.bannerIndex = 0;
                    }
                    Glide.with(this).load("http://adserver.example/" + AdData.response.circleAds.get(AdManager.bannerIndex).icon).into(adImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (NetworkReceiver.isNetworkAvailable() && AdData.response != null && AdData.response.circleAds != null && AdData.response.circleAds.size() != 0) {
                // The index moves before the icon loads, so each resume shows the next ad. With
                // three ads and bannerIndex 2, it wraps to 0 and ad 0 is shown.
                AdManager.bannerIndex += 1;
                if (AdManager.bannerIndex >= AdData.response.circleAds.size()) {
                    AdManager.bannerIndex = 0;
                }
                llAdContainer.setVisibility(View.VISIBLE);
                // The URL is built from the banner's icon; if anything in this block throws, the
                // catch leaves the ad area as it was.
                Glide.with(this).load("http://adserver.example/" + AdData.response.circleAds.get(AdManager.bannerIndex).icon).into(adImage);
            } else {
                // Hidden when offline, when no response is stored, or when the circle ad list is
                // null or empty.
                llAdContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Clears the banner that onStart adds, so banners don't pile up in the container
            // across stop and start cycles.
            adContainer.removeAllViews();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the banner chain with Facebook; loadAd's listeners move on to AdMob and then to
        // hiding the container.
        loadAd(true, false);
    }

    /**
     * The flags pick the stage. (true, false) adds a Facebook banner whose error calls (false,
     * true). That adds an AdMob banner whose load failure calls (false, false), which hides the
     * container. Any exception while building or adding a banner also hides it.
     */
    private void loadAd(boolean isFBAdMob, boolean isAdMob) {
        try {
            if (isFBAdMob) {
                adContainer.addView(AdManager.createFacebookBanner(this, new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadAd(false, true);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }));
            } else if (isAdMob) {
                adContainer.addView(AdManager.createAdMobBanner(this, new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        loadAd(false, false);
                    }
                }));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        System.gc();
        // Resets the shared Edit_ChooseOption.gridOpened flag to false before this screen closes.
        Edit_ChooseOption.gridOpened = false;
        this.finish();
        super.onBackPressed();
    }

    /**
     * Adapter over imagePaths: the count is the list size, and item and id are the position
     * itself, not the path.
     */
    public final class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public final int getCount() {
            return imagePaths.size();
        }

        public final Object getItem(int position) {
            return position;
        }

        public final long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the ViewHolder from a recycled view's tag, or inflates a new cell and tags it. It
         * then decodes the file at full size on every call, including for recycled cells, on the
         * calling thread. A file that is not an image decodes to null, and the cell shows no
         * picture.
         */
        public final View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                try {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.activity_grid_view_adapter,
                            null);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    convertView.setTag(holder);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError o) {
                    o.printStackTrace();
                } catch (StackOverflowError stackOverflowError) {
                    stackOverflowError.printStackTrace();
                }
            } else {
                try {
                    holder = (ViewHolder) convertView.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError o) {
                    o.printStackTrace();
                } catch (StackOverflowError stackOverflowError) {
                    stackOverflowError.printStackTrace();
                }
            }
            bitmap = BitmapFactory.decodeFile(imagePaths.get(position));
            holder.image.setImageBitmap(bitmap);
            System.out.println("position-----------------" + position);
            return convertView;
        }
    }

    /**
     * Keeps the cell's ImageView in the view tag so that recycled cells skip findViewById.
     */
    final class ViewHolder {
        ImageView image;
    }
}
