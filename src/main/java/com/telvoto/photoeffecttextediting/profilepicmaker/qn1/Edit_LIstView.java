/*
 * Lists the strings of the first array that QuoteXmlParser.parseCategories returns for the file
 * named in the "urlValue" extra, under a title taken from the "stickerTextName" extra. Tapping a
 * row returns that string as "categoryData" with result code 11 and finishes. The cancel button
 * finishes with no result set. onStart adds a banner through the same Facebook, AdMob, hidden
 * fallback chain, and onStop removes it.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Edit_LIstView extends AppCompatActivity {
    ImageButton cancelButton;
    TextView titleView;
    ListView listView;
    /**
     * Bound in onCreate to the same R.id.getText view as titleView.
     */
    TextView headerText;
    /**
     * Result code passed to setResult on a row tap, which lets a caller tell a chosen row from a
     * cancel.
     */
    int resultCode = 11;
    private RelativeLayout adContainer;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);
        headerText = (TextView) findViewById(R.id.getText);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        adContainer = (RelativeLayout) findViewById(R.id.adView);

        titleView = (TextView) findViewById(R.id.getText);
        listView = (ListView) findViewById(R.id.alltextList);
        cancelButton = (ImageButton) findViewById(R.id.cancelBack);

        titleView.setText(getIntent().getStringExtra("stickerTextName"));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String val = (String) listView.getItemAtPosition(position);
                // This intent only carries the chosen string back through setResult and is not
                // started here.
                Intent data = new Intent(getApplicationContext(),
                        Edit_CategoryGridView.class);
                System.out.println("Selected Quotation_______" + val);
                data.putExtra("categoryData", val);
                setResult(resultCode, data);
                finish();

            }
        });
        try {

            // The parser object is created first and then dropped; only the static call below
            // produces the list.
            new QuoteXmlParser(getApplicationContext());
            // Only the first array is shown. A missing "urlValue" extra makes new File throw, and
            // an empty result makes get(0) throw; in both cases the catch leaves the list without
            // an adapter.
            String quotes[] = QuoteXmlParser.parseCategories(
                    new File(getIntent().getStringExtra("urlValue"))).get(0);
            List<String> titles = new ArrayList<String>(quotes.length);
            System.out.println("Length of array -----------" + quotes.length);
            for (String quote : quotes) {
                System.out.println("*******************************"
                        + quote);
                titles.add(quote);

            }
            listView.setAdapter(new ArrayAdapter<String>(
                    getApplicationContext(), R.layout.single_rowtext,
                    R.id.noautoText, titles));
        } catch (Exception e) {
            System.out.println("exception s" + e);
            e.printStackTrace();
        }
        // Finishing without setResult hands the caller the default RESULT_CANCELED.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Removes the banner added in onStart, so restarts don't stack banners in the
            // container.
            adContainer.removeAllViews();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loadAd(true, false);
    }

    /**
     * Tries Facebook first and AdMob on its error, then hides the container on an AdMob failure or
     * on any exception.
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
}
