package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.helper.AdDisplay;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AdsResponse;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.R;
import com.bumptech.glide.Glide;

/**
 * Fullscreen ad for basic mode.
 */
@SuppressLint("ClickableViewAccessibility")
public class FullScreenAdBasic extends AppCompatActivity implements View.OnClickListener
{
    /**
     * The three fullscreen ad activities share the same rotation and result handling; a change to
     * one should be matched in the others.
     */
    private Activity activity;
    private ImageView iconView;
    private ImageView bannerView;
    private int resultCode;

    private AdsResponse.AppDetail adData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_screen_ad_basic);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activity = this;

        try
        {
            Bundle extras = getIntent().getExtras();

            if (extras!=null)
            {
                // The caller's requested code is echoed back on close or click, with 0 by default.
                resultCode = extras.getInt("resultCode",0);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // houseAdIndex is a shared cursor into the ad list. An empty list throws here, and so does a
        // cursor past the end if the list shrank.
        adData = AdData.appDetails.get(AdManager.houseAdIndex);  // Get current ad data.


        AdManager.houseAdIndex++;

        // Wraps after the last item. For example, with 3 ads the cursor runs 0, 1, 2, 0.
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

        TextView txtDescription1 = findViewById(R.id.txtDescription1);
        txtDescription1.setOnClickListener(this);

        TextView txtDescription2 = findViewById(R.id.txtDescription2);
        txtDescription2.setOnClickListener(this);

        LinearLayout btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);


        if (adData != null)  // If ad data is not null.
        {
            if (!adData.appIcon.isEmpty())  // If ad icon url is not empty.
            {
                String iconUrl = "http://adserver.example/" + adData.appIcon;

                // Load ad icon image.
                Glide.with(getApplicationContext())
                        .load(iconUrl)
                        .into(iconView);
            }


            if (!adData.appName.isEmpty())  // If ad title is not empty.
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


            if (!adData.description.isEmpty())
            {
                // split drops trailing empty pieces, so "One. Two." gives ["One", " Two"] and
                // "Single" gives one piece, which shows on line 1 alone.
                String arr[] = adData.description.split("\\.");

                if (arr.length==1)
                {
                    // Show the one sentence and hide the second line.
                    txtDescription1.setText(arr[0]);
                    txtDescription2.setVisibility(View.GONE);
                }
                else
                {
                    // Any index past 0 only shows arr[1], so sentences after the second are not
                    // shown.
                    for (int i = 0 ; i < arr.length ; i++)  // Show ad text.
                    {
                        if (i==0)
                        {
                            if (!arr[0].isEmpty())
                            {
                                txtDescription1.setText(arr[0]);
                            }
                            else
                            {
                                txtDescription1.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            if (!arr[1].isEmpty())
                            {
                                txtDescription2.setText(arr[1]);
                            }
                            else
                            {
                                txtDescription2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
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
            case R.id.txtDescription1:
            case R.id.txtDescription2:
            case R.id.rootView:

                // Tapping anywhere on the ad opens it, but the screen only closes when a link
                // exists. Otherwise the tap does nothing.
                if (adData!=null&&adData.appPackage!=null)
                {
                    // Open the ad's link.
                    AdDisplay.openLink(activity,adData.appPackage);

                    setResult(resultCode);  // Set requested result code.

                    finish();  // Close activity.
                }

                break;


            // Closing returns the same result code as a click, so the caller cannot tell the two
            // apart by the code.
            case R.id.btnClose:

                setResult(resultCode);  // Set requested result code.

                finish();  // Close activity.
                break;
        }
    }
}
