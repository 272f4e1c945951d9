/*
 * Creates, loads and shows ads from three ad libraries, and holds static ad state that other code
 * reads. The banner and rectangle factories build a view, attach a listener that passes every
 * callback on to the caller's listener, start the load and return the view for the caller to
 * place. loadNativeAd binds a Facebook native ad into a container it is given. showInterstitial
 * works on one static AdMob interstitial that AppController.onCreate creates, so that method
 * relies on startup having run first.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"StaticFieldLeak"})
public final class AdManager extends AdsBase {
    // Set from the server's first version entry when that entry's code is above 3. Otherwise it
    // stays 0.
    public static float serverVersion;
    // Set to true together with serverVersion. Nothing in this class resets it.
    public static boolean updateAvailable;
    public static boolean adsEnabled = true;
    public static int showCount = 0;
    public static int houseAdIndex = 0;
    public static int loadCount = 0;
    public static int failCount = 0;
    public static int impressionCount = 0;
    public static int lastAdIndex = 0;
    public static int bannerIndex = 0;
    public static int maxRetries = 0;
    public static int adInterval = 1;
    public static int sessionCount = 0;
    public static InterstitialAd facebookInterstitial;
    // AppController.onCreate assigns this and gives it its unit id. showInterstitial uses it
    // without a null check.
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;

    // Requests a Facebook native ad. When the ad loads, this inflates native_ad_unit into
    // adContainer, fills the views and registers them for clicks. Exceptions thrown by the
    // listener or while binding are caught and dropped, so they never reach the ad library's
    // callback.
    public static void loadNativeAd(final Context context, final ViewGroup adContainer, final NativeAdListener listener) {
        final NativeAd nativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            public final void onError(Ad ad, AdError adError) {
                try {
                    listener.onError(ad, adError);
                } catch (Exception ignored) {
                }
            }

            public final void onMediaDownloaded(Ad ad) {
            }

            public final void onAdLoaded(Ad ad) {
                try {
                    if (nativeAd != ad) {
                        listener.onAdLoaded(ad);
                    }
                    // Clears any earlier view registration before the ad is bound to a new layout.
                    nativeAd.unregisterView();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The layout is inflated with attachToRoot false and then added explicitly.
                    // Each load adds one more child to adContainer.
                    View adView = inflater.inflate(R.layout.native_ad_unit, adContainer, false);
                    adContainer.addView(adView);
                    adContainer.setVisibility(View.VISIBLE);
                    ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, nativeAd, true), 0);
                    AdIconView adIconView = adView.findViewById(R.id.native_ad_icon);
                    TextView titleView = adView.findViewById(R.id.native_ad_title);
                    TextView bodyView = adView.findViewById(R.id.native_ad_body);
                    MediaView mediaView = adView.findViewById(R.id.native_ad_media);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    TextView socialContextView = adView.findViewById(R.id.native_ad_social_context);
                    Button button = adView.findViewById(R.id.native_ad_call_to_action);
                    socialContextView.setText(nativeAd.getAdSocialContext());
                    button.setText(nativeAd.getAdCallToAction());
                    // INVISIBLE, not GONE, so the button keeps its space when the ad has no call
                    // to action.
                    button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    titleView.setText(nativeAd.getAdvertiserName());
                    bodyView.setText(nativeAd.getAdBodyText());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    // Only the icon, the media view and the button respond to taps. The title and
                    // body text are not clickable.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adIconView);
                    clickableViews.add(mediaView);
                    clickableViews.add(button);
                    // Ties impressions and clicks to adContainer, and uses mediaView and
                    // adIconView as the ad's media and icon slots.
                    nativeAd.registerViewForInteraction(adContainer, mediaView, adIconView, clickableViews);
                    // The caller is told about success only after the layout has been bound.
                    listener.onAdLoaded(ad);
                } catch (Exception ignored) {
                }
            }

            public final void onAdClicked(Ad ad) {
            }

            public final void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    // Creates a 50-dp-high Facebook banner and passes each of its four callbacks straight to
    // listener. The load starts before the view is returned, and the caller adds the view to its
    // layout.
    public static AdView createFacebookBanner(Context context, final AdListener listener) {
        AdView adView = new AdView(context, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            public final void onError(Ad ad, AdError adError) {
                listener.onError(ad, adError);
            }

            public final void onAdLoaded(Ad ad) {
                listener.onAdLoaded(ad);
            }

            public final void onAdClicked(Ad ad) {
                listener.onAdClicked(ad);
            }

            public final void onLoggingImpression(Ad ad) {
                listener.onLoggingImpression(ad);
            }
        });
        adView.loadAd();
        return adView;
    }

    // Does the same for an AdMob standard banner. All seven callbacks go to listener, and an empty
    // request is loaded before the view is returned.
    public static com.google.android.gms.ads.AdView createAdMobBanner(Context context, final com.google.android.gms.ads.AdListener listener) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            public final void onAdClosed() {
                listener.onAdClosed();
            }

            public final void onAdFailedToLoad(int i) {
                listener.onAdFailedToLoad(i);
            }

            public final void onAdLeftApplication() {
                listener.onAdLeftApplication();
            }

            public final void onAdOpened() {
                listener.onAdOpened();
            }

            public final void onAdLoaded() {
                listener.onAdLoaded();
            }

            public final void onAdClicked() {
                listener.onAdClicked();
            }

            public final void onAdImpression() {
                listener.onAdImpression();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    // If the shared interstitial has finished loading, this installs a forwarding listener and
    // shows the ad. Otherwise it starts a new load and at once reports onAdFailedToLoad(1), so the
    // caller can go on without an ad. Example: the first call after startup finds nothing loaded,
    // so it fails with 1 and starts a load. A later call can then show that ad.
    public static void showInterstitial(final com.google.android.gms.ads.AdListener adListener) {
        if (admobInterstitial.isLoaded()) {
            // The listener is replaced on every show, so only the latest caller gets the
            // callbacks.
            admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                public final void onAdLoaded() {
                    adListener.onAdLoaded();
                }

                public final void onAdFailedToLoad(int i) {
                    adListener.onAdFailedToLoad(i);
                }

                public final void onAdOpened() {
                    adListener.onAdOpened();
                }

                public final void onAdLeftApplication() {
                    adListener.onAdLeftApplication();
                }

                public final void onAdClosed() {
                    // Reloading on close keeps an ad ready for the next call. The reload starts
                    // before the caller's onAdClosed runs.
                    admobInterstitial.loadAd(new AdRequest.Builder().build());
                    adListener.onAdClosed();
                }
            });
            admobInterstitial.show();
            return;
        }
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        // This code 1 is produced here, not by the SDK. It is reported before the new load
        // finishes.
        adListener.onAdFailedToLoad(1);
    }

    // Works like createAdMobBanner but uses the 300x250 medium rectangle size.
    public static com.google.android.gms.ads.AdView createAdMobRectangle(Context context, final com.google.android.gms.ads.AdListener listener) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            public final void onAdClosed() {
                listener.onAdClosed();
            }

            public final void onAdFailedToLoad(int i) {
                listener.onAdFailedToLoad(i);
            }

            public final void onAdLeftApplication() {
                listener.onAdLeftApplication();
            }

            public final void onAdOpened() {
                listener.onAdOpened();
            }

            public final void onAdLoaded() {
                listener.onAdLoaded();
            }

            public final void onAdClicked() {
                listener.onAdClicked();
            }

            public final void onAdImpression() {
                listener.onAdImpression();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    // Shows the StartApp splash with activity_splash_ as its custom screen. The activity's saved
    // state is passed to the SDK unchanged.
    public static void showSplashAd(Activity activity, Bundle savedInstanceState) {
        StartAppAd.showSplash(activity, savedInstanceState, new SplashConfig().setTheme(SplashConfig.Theme.USER_DEFINED).setCustomScreen(R.layout.activity_splash_));
    }
}
