/*
 * Static helpers that pick between AdMob and Facebook Audience Network for banners and
 * interstitials, based on the string in splash.ads_status. Status 1 uses AdMob only, 0 uses
 * Facebook only, 2 tries Facebook first and falls back to AdMob, and 3 tries AdMob first and falls
 * back to Facebook. The interstitial objects live in static fields: SendRequestInterAds and
 * SendRequestInterAds_fb must create them before the Display methods run. After each close, the ad
 * reloads and a MainListView timer restarts, and its flags gate the next showing.
 */
package com.evvavan.videossongs;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.evvavan.videossongs.Classes.SharedPrefernces;

public class Method {

   public static String Ads  = "Ads" ;
    /**
     * Set by Disply_Fb_admob_Bnr to the most recent arguments.
     */
    static Context goo_context;
    static SharedPrefernces getPref;
    static View goo_view;

    /**
     * Facebook interstitial shared by SendRequestInterAds_fb and DisplayInterAds_fb. It is
     * replaced by a new instance after each dismissal or failed display, and stays null if no
     * Facebook placement was configured at request time until DisplayInterAds_fb's catch block
     * builds one.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Most recent Facebook banner; each fbBannerAdmob call overwrites it.
     */
    public static AdView adView;

    public static void Disply_Fb_admob_Bnr(Context context, View view) {
        goo_view = view;
        goo_context = context;

        // Both tests accept only the exact string, so "1" or "3" starts with AdMob and "0" or "2"
        // starts with Facebook; any other value shows no banner.
        if (splash.ads_status.matches("1") || (splash.ads_status.contentEquals("3"))) {
            BannerAdmob(context, (RelativeLayout) view.findViewById(R.id.bannerBottom));
        } else if (splash.ads_status.matches("0") || (splash.ads_status.contentEquals("2"))) {
            fbBannerAdmob(context, (RelativeLayout) view.findViewById(R.id.bannerBottom));
        }
    }

    /**
     * Created by SendRequestInterAds and used by DisplayInterAds without a null check, so that
     * request must come first. adRequest is kept so every reload reuses it.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterAds;
    public static AdRequest adRequest;

    public static void BannerAdmob(final Context context, final RelativeLayout adContain) {
        getPref = new SharedPrefernces(context);
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);

        final RelativeLayout click_layout = new RelativeLayout(context);

        // 50dp converted to pixels
        int bannerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F,
                context.getResources().getDisplayMetrics());
        // For example, on a display density of 2.0 the 50dp height becomes 100 pixels.
        click_layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                bannerHeight));

        // Both views go into the same RelativeLayout with no position rules, so click_layout,
        // added second, is drawn above the top of the ad.
        adContain.addView(adView);
        adContain.addView(click_layout);

        // AdMob needs both the size and the unit ID before loadAd, so both are set before the
        // request is built.
        adView.setAdSize(AdSize.SMART_BANNER);

        if (splash.banner_goo != null) {
            adView.setAdUnitId(splash.banner_goo);
        } else {
            // The views added above stay in the container; hiding the container is what removes
            // them from the screen.
            adContain.setVisibility(View.GONE);
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Only status 3 falls back to Facebook. The container is still hidden below, and
                // the Facebook banner's onAdLoaded makes it visible again if that banner loads.
                if (splash.ads_status.matches("3")) {
                    fbBannerAdmob(context, adContain);
                }
                if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                    Log.e("ADMOB", "BANNER_ERROR_CODE_NO_FILL");
                } else if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                    Log.e("ADMOB", "BANNER_ERROR_CODE_INTERNAL_ERROR");
                } else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                    Log.e("ADMOB", "BANNER_CODE_INVALID_REQUEST");
                } else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    Log.e("ADMOB", "BANNER_ERROR_CODE_NETWORK_ERROR");
                } else {
                    Log.e("ADMOB", "onAdFailedToLoad:" + errorCode);
                }
                adContain.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("Admob_Loaded_notclick", "---------------------------------");
                adContain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("Admob_Touch", "===========");
            }
        });
        click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.w("Clicked_Banner_Ads", "-------");
            }
        });

    }

    public static void fbBannerAdmob(final Context context, final RelativeLayout adContain) {

        // The banner goes into the same container as any failed AdMob banner, so after a fallback
        // both views sit in it.
        adView = new AdView(context, splash.banner_fb, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContain.addView(adView);
        adView.loadAd();
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Status 2 falls back to AdMob on any Facebook error. This cannot loop, because
                // BannerAdmob falls back to Facebook only under status 3.
                if (splash.ads_status.matches("2")) {
                    BannerAdmob(context, adContain);
                }
                Log.e("FBADMOB", "onAdFailedToLoad:");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FBADMOB", "ONLOAD_fb:");
                adContain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("FBADMOB", "CLIK_fb:");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    public static void Disply_Fb_admob_Inter(final Context context){

        // Statuses 1 and 0 check only their own network's timer flag. Statuses 2 and 3 need both
        // flags true, so a cool-down on either network blocks the interstitial.
        if (splash.ads_status .matches("1") || (splash.ads_status.contentEquals("1"))
                ) {
            if (MainListView.isStartTimer) {
                DisplayInterAds(context);
            }
        }
        else if (splash.ads_status.matches("0") || (splash.ads_status.contentEquals("0"))
                ){
            if (MainListView.isStartTimer_fb) {
                DisplayInterAds_fb(context);
            }
        }
        else if (splash.ads_status .matches("2") || (splash.ads_status.contentEquals("2"))
                ){
            if (MainListView.isStartTimer & MainListView.isStartTimer_fb) {
                DisplayInterAds_fb(context);
            }
        }
        else if (splash.ads_status .matches("3") || (splash.ads_status.contentEquals("3"))
                ){
            if (MainListView.isStartTimer & MainListView.isStartTimer_fb) {
                DisplayInterAds(context);
            }
        }

    }

    public static void SendRequestInterAds(Context context) {

        // Each call builds a new InterstitialAd, so any ad already loaded in the previous instance
        // is dropped.
        mInterAds = new com.google.android.gms.ads.InterstitialAd(context);
        mInterAds.setAdUnitId(splash.intertitial_goo);
        adRequest = new AdRequest.Builder().build();
        mInterAds.loadAd(adRequest);
        Log.d(Ads, "Send New Ads Request................ :) ");
    }

    public static void DisplayInterAds(final Context context) {
        // If no ad is loaded, the same request is sent again so a later call can show one; under
        // status 3 the Facebook interstitial is tried right away instead.
        if (mInterAds.isLoaded()) {
            mInterAds.show();
            Log.w(Ads, "Ads Is Show................ :) ");
        } else {
            if (splash.ads_status.matches("3")) {
                DisplayInterAds_fb(context);
            }
            Log.e("AdsLoaded", "Ads not loaded................ :) ");
            mInterAds.loadAd(adRequest);
        }

        // The listener is attached on every call, after any show, replacing the previous one; it
        // is what restarts the cool-down when the ad closes.
        mInterAds.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(Ads, "onAdClosed");
                mInterAds.loadAd(adRequest);
                // Disply_Fb_admob_Inter shows no AdMob interstitial while this flag is false; the
                // timer started next runs for MainListView.COUNTER_TIME.
                MainListView.isStartTimer = false;
                MainListView.Timer(MainListView.COUNTER_TIME).start();
                Log.w(Ads, "Send New Ads Request................ :) ");

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(Ads, "onAdLeftApplication....");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.w(Ads, "Inters_onAdFailedToLoad===" + errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(Ads, "onAdOpened....---------------------------------------- :) ");
            }

            @Override
            public void onAdLoaded() {
            }
        });

    }

    public static void SendRequestInterAds_fb(Context context) {

        // With no Facebook placement configured, interstitialAd keeps its previous value, and if
        // that is null the loadAd below throws into the empty catch.
        if (splash.intertitial_fb != null) {
            interstitialAd = new InterstitialAd(context, splash.intertitial_fb);
        }
        try {
            interstitialAd.loadAd();
        } catch (Exception error) {
        }
    }

    public static void DisplayInterAds_fb(final Context context) {

        try {
            // A null interstitialAd throws here, which sends control to the catch block that
            // rebuilds and reloads the ad.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                // Under status 2 the AdMob interstitial is offered while the Facebook one reloads.
                if (splash.ads_status.matches("2")) {
                    DisplayInterAds(context);
                }
                interstitialAd.loadAd();
            }
        } catch (Exception error) {

            if (interstitialAd != null) {
                // The old instance is destroyed before the reference is replaced.
                interstitialAd.destroy();
            }
            interstitialAd = null;

            if (splash.intertitial_fb != null) {
                interstitialAd = new InterstitialAd(context, splash.intertitial_fb);
            } else {
                interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
            }
            if (splash.ads_status.matches("2")) {
                DisplayInterAds(context);
            }
            interstitialAd.loadAd();
        }
        // Attaches to whichever instance exists now, including one just rebuilt in the catch
        // block.
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("adds_fb", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // A fresh instance is created after each dismissal instead of reloading the old
                // one. It has no listener until the next DisplayInterAds_fb call attaches one.
                interstitialAd.destroy();
                interstitialAd = null;

                if (splash.intertitial_fb != null) {
                    interstitialAd = new InterstitialAd(context, splash.intertitial_fb);
                } else {
                    interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
                }
                // Disply_Fb_admob_Inter shows no Facebook interstitial while this flag is false;
                // the timer runs for MainListView.COUNTER_TIME_fb.
                MainListView.isStartTimer_fb = false;
                MainListView.Timer_fb(MainListView.COUNTER_TIME_fb).start();
                interstitialAd.loadAd();
                Log.e("adds_fb", "Interstitial ad dismissed_fb.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("adds_fb", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("adds_fb", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("adds_fb", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("adds", "Interstitial ad impression logged!");
            }
        });
    }

}
