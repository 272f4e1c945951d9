package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.c_2;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.helper.AdDisplay;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.helper.AdStore;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.rest.model.AdsResponse;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.views.CircleImageView;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.R;
import com.c.a.e_2;

/**
 * Fullscreen ad for gradient mode.
 */
@SuppressLint("ClickableViewAccessibility")
public class FullScreenAdGradient extends c_2 implements View.OnClickListener
{
    /**
     * Shares the rotation and result logic of the basic ad screen, but has no description fields.
     */
    private Activity activity;
    private CircleImageView iconView;
    private ImageView bannerView;
    private int resultCode;

    private AdsResponse.AdItem adData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_screen_ad_gradient);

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


        // Throws on an empty ad list. The cursor advances before the layout is built, so a failed
        // screen still consumes an ad.
        adData = AdStore.adItems.get(AdManager.clickCount);  // Get current ad data.


        AdManager.clickCount++;

        // Wraps to 0 after the last item, so the ads repeat in a loop.
        if (AdManager.clickCount > AdStore.adItems.size()-1)  // Reset click count to fetch same ads from list in a loop.
        {
            AdManager.clickCount = 0;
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

        TextView btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);


        if (adData!=null)  // If ad data is not null.
        {
            if (!adData.iconPath.isEmpty())  // If ad icon url is not empty.
            {
                String iconUrl = "http://adserver.example/" + adData.iconPath;

                // Load ad icon image.
                e_2.b(getApplicationContext())
                        .a(iconUrl)
                        .a(iconView);
            }

            if (!adData.appName.isEmpty())  // If ad title is not empty.
            {
                // Show ad title.
                txtAppName.setText(adData.appName);
            }

            if (!adData.bannerPath.isEmpty())  // If ad image url is not empty.
            {
                String bannerUrl = "http://adserver.example/" + adData.bannerPath;

                // Load ad banner image.
                e_2.b(getApplicationContext())
                        .a(bannerUrl)
                        .a(bannerView);
            }

            // Show app rating.
            txtRating.setText(adData.rating);


            // Show downloads count.
            txtInstalls.setText(adData.installs);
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

                // Without a link, a tap leaves the screen open; only close ends it.
                if (adData!=null&&adData.appLink!=null)
                {
                    // Open the ad's link.
                    AdDisplay.openLink(activity,adData.appLink);

                    setResult(resultCode);  // Set requested result code.

                    finish();  // Close activity.
                }

                break;

            case R.id.btnClose:

                // Returns the code the caller passed in, with 0 by default, same as a click on the
                // ad.
                setResult(resultCode);  // Set requested result code.

                finish();  // Close activity.
                break;
        }
    }

}
