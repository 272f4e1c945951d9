/*
 * Displays the current house ad in a rounded-rectangle full-screen layout. It takes the entry at
 * AdManager.houseAdIndex from AdData.appDetails, then moves the shared cursor forward with
 * wrap-around so repeated launches cycle through the list. Icon and banner images load with Glide
 * from a fixed base address joined to the ad's relative paths, and the name, rating and downloads
 * go into text views. A tap on any content view opens appPackage via AdDisplay.openLink and
 * finishes, while the close image finishes directly. Each exit returns the result code received in
 * the intent.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.helper.AdDisplay;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AdsResponse;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.R;
import com.bumptech.glide.Glide;

/**
 * Fullscreen ad for roundrect mode.
 */
@SuppressLint("ClickableViewAccessibility")
public class FullScreenAdRoundRect extends AppCompatActivity implements View.OnClickListener
{
    private Activity activity;
    private ImageView iconView;
    private ImageView bannerView;
    /**
     * Taken from the "resultCode" extra and 0 if the intent carries none; setResult passes it back
     * whichever way the screen is left.
     */
    private int resultCode;

    private AdsResponse.AppDetail adData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_screen_ad_round_rect);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activity = this;

        try
        {
            Bundle extras = getIntent().getExtras();

            if (extras!=null)
            {
                resultCode = extras.getInt("resultCode",0);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // The cursor must point inside a non-empty list, or get throws before any view is set up.
        adData = AdData.appDetails.get(AdManager.houseAdIndex); // Get current ad data.


        AdManager.houseAdIndex++;

        // Example with one ad: the cursor goes from 0 to 1, 1 is above 0, so it resets and the
        // same ad shows every time.
        if (AdManager.houseAdIndex > AdData.appDetails.size()-1)  // Reset the index to fetch the same ads from the list in a loop.
        {
            AdManager.houseAdIndex = 0;
        }


        View rootView = findViewById(R.id.rootView);
        rootView.setOnClickListener(this);

        iconView = findViewById(R.id.imgAppIcon);
        iconView.setOnClickListener(this);

        TextView txtAppName = findViewById(R.id.txtAppName);
        txtAppName.setOnClickListener(this);

        bannerView = findViewById(R.id.imgAppBanner);
        bannerView.setOnClickListener(this);

        TextView txtRating = findViewById(R.id.txtRating);
        txtRating.setOnClickListener(this);

        TextView txtInstalls = findViewById(R.id.txtInstalls);
        txtInstalls.setOnClickListener(this);

        ImageView btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);


        // A null entry leaves the layout as inflated, and content taps then do nothing.
        if (adData!=null)  // If ad data is not null.
        {
            if (!adData.appIcon.isEmpty())  // If ad icon url is not empty.
            {

                String iconUrl = "http://adserver.example/" + adData.appIcon;

                // Load ad icon image.
                Glide.with(getApplicationContext())
                        .load(iconUrl)
                        .into(iconView);
            }

            // An empty name leaves the layout's own text; the rating and download count below are
            // set without such a check.
            if (!adData.appName.isEmpty())
            {
                // Show ad title.
                txtAppName.setText(adData.appName);
            }

            if (!adData.banner.isEmpty())  // If ad image url is not empty.
            {
                String bannerUrl = "http://adserver.example/" + adData.banner;

                // Load ad banner image.
                Glide.with(getApplicationContext())
                        .load(bannerUrl)
                        .into(bannerView);
            }

            // Show app rating.
            txtRating.setText(adData.rating);


            // Show downloads count.
            txtInstalls.setText(adData.download);
        }

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.txtAppName:
            case R.id.txtRating:
            case R.id.txtInstalls:

            case R.id.imgAppBanner:
            case R.id.imgAppIcon:
            case R.id.rootView:

                // The content branch only acts when there is a package to open; otherwise it falls
                // to break and the screen remains.
                if (adData!=null&&adData.appPackage!=null)
                {
                    // Open the ad's link.
                    AdDisplay.openLink(activity,adData.appPackage);

                    setResult(resultCode);  // Set requested result code.

                    finish();  // Close activity.
                }

                break;

            // Leaves without opening the link, still returning the caller's code.
            case R.id.btnClose:

                setResult(resultCode);  // Set requested result code.

                finish();  // Close activity.

                break;
        }
    }
}
