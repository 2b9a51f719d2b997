/*
 * Runs the start screen: it sizes every view from the screen width, starts the AdMob, Audience
 * Network and Unity Ads SDKs, and routes taps to the store, sharing, a one-time ad-removal
 * purchase or DrumScreen. The views are bound and sized first. The ad, billing and alarm setup
 * follows, then the server-fed grid of other apps is built. The static fields isShowads,
 * loadingLayout and activity are shared with the static ad listeners. Any interstitial that
 * finishes loading while isShowads is still true is shown at once, and an 8100 ms timer ends that
 * phase. Banners from all three networks share one container, with AdMob or Audience Network
 * failures falling back to Unity.
 */
package com.ixterix.electrodrum;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.ixterix.retrofit.APIClient;
import com.ixterix.retrofit.APIInterface;
import com.ixterix.retrofit.GetRingToneByCategory;
import com.ixterix.retrofit.MyConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for every tappable view on the screen and as the Unity Ads
 * initialization listener, whose completion triggers the first Unity interstitial load.
 */
public class MainActivity extends Activity implements  View.OnClickListener, IUnityAdsInitializationListener {
    private static final String TAG = "Electronic Drum";
    /**
     * Created in SetupFacebookAds; loadInterstialAds and showInterstitial both dereference it, so
     * they must run after that call.
     */
    public static InterstitialAd interstitialAdFb;
    /**
     * Static so the static ad callbacks can hide the loading overlay; onDestroy clears it only
     * when the finishing instance is the one stored in activity.
     */
    static LinearLayout loadingLayout;
    /**
     * Starts true while the loading overlay is up; each auto-show path sets it to false before
     * showing, as do purchases and the 8100 ms timer. Nothing here sets it back to true, so at
     * most one interstitial is shown automatically while the process lives.
     */
    static Boolean isShowads = true;
    /**
     * Holds a ready AdMob interstitial; it is null before loading, after a failed load and once
     * the ad has been shown, which makes showInterstitial fall through to Audience Network.
     */
    private static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAdmob;
    private static boolean isFromExit = false;
    /**
     * The static listeners and showInterstitial read resources and show ads through this. It is
     * assigned in onCreate after the ad setup calls and reset in onDestroy, so those callbacks
     * rely on it being set when they fire.
     */
    public static Activity activity = null;
    /**
     * Set when the Unity interstitial placement reports loaded, and cleared on a failed load or
     * when that ad starts showing; showInterstitial checks it first.
     */
    private static boolean isUnityAdsLoaded = false;
    /**
     * Reacts only to the interstitial placement id from resources; other placements loading
     * through this listener change nothing.
     */
    public static IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            if (activity.getResources().getString(R.string.InterstitialUnity).equals(placementId)) {
                isUnityAdsLoaded = true;
                // Auto-show happens only during the loading phase; the flag is cleared before show
                // so a second load callback cannot show another ad.
                if (isShowads) {
                    isShowads = false;
                    UnityAds.show(activity, activity.getResources().getString(R.string.InterstitialUnity), new UnityAdsShowOptions(), showListener);
                    System.out.println("UNITY SHOW 0 ");
                }
            }
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            // Clearing the flag makes showInterstitial skip Unity and try AdMob or Audience
            // Network instead.
            isUnityAdsLoaded = false;
        }
    };
    /**
     * Shared by every Unity show call; it tracks when the interstitial is used up and hides the
     * loading overlay once playback ends.
     */
    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
            // The started ad is spent, so the loaded flag drops until the next load succeeds.
            if (placementId.equals(activity.getResources().getString(R.string.InterstitialUnity))) {
                isUnityAdsLoaded = false;
            }
            isShowads = false;
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
            System.out.println("UNITY SHOW 2 " + state);
            // Any completion state, including a skipped ad, hides the overlay and ends auto-show.
            loadingLayout.setVisibility(View.GONE);
            isShowads = false;
            // A fresh load is requested only after a fully watched interstitial; in other
            // completion states isUnityAdsLoaded stays false until something else loads one.
            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED && placementId.equals(activity.getResources().getString(R.string.InterstitialUnity))) {
                // Load the next interstitial once this one has been played through
                UnityAds.load(activity.getResources().getString(R.string.InterstitialUnity), loadListener);
            }
        }
    };
    AdView BannerFacebook;
    private APIInterface apiInterface;
    private Call<GetRingToneByCategory> call;
    private int width, height;
    /**
     * Request code that identifies the daily reminder PendingIntent; setNotificationAlarm uses the
     * same code to test for an existing alarm and to create one.
     */
    private int RQS_1 = 1212;
    private List<GetRingToneByCategory.Datum> moreAppList;
    private BannerView UnitybannerView;
    private BaseAdView AdmobBannerView;
    /**
     * Filled asynchronously once billing setup and the product query succeed; it stays null until
     * then, and the ad-removal click reads its first element.
     */
    private List<ProductDetails> productDetailsLists;
    /**
     * Receives results of launchBillingFlow. OK and ITEM_ALREADY_OWNED both persist the purchased
     * flag, hide the main banner container and stop auto-shown interstitials; every other code is
     * shown to the user through complain.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            try {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        // The purchased flag and banner hiding are applied for each purchase in
                        // the list, before its state is checked.
                        for (Purchase purchase : purchases) {
                            Toast.makeText(getApplicationContext(), "SUCCESS", Toast.LENGTH_SHORT).show();
                            adViewFacebook.setVisibility(View.GONE);
                            if (adViewFacebook != null) {
                                adViewFacebook.setVisibility(View.GONE);
                            }
                            PreferenceManager.SetisPurchased(true);
                            isShowads = false;
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                // Only a PURCHASED purchase that has not yet been acknowledged is
                                // acknowledged, so pending purchases and repeat deliveries send
                                // nothing; the response listener ignores the result.
                                if (!purchase.isAcknowledged()) {
                                    com.android.billingclient.api.AcknowledgePurchaseParams acknowledgePurchaseParams =
                                            com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.getPurchaseToken())
                                                    .build();
                                    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                                        @Override
                                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                        }
                                    };
                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                                }
                            }
                        }
                    }

                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    // An owned item is handled like a fresh purchase: banner hidden and flag
                    // saved, with no acknowledgement sent from this branch.
                    adViewFacebook.setVisibility(View.GONE);
                    if (adViewFacebook != null) {
                        adViewFacebook.setVisibility(View.GONE);
                    }
                    PreferenceManager.SetisPurchased(true);
                    isShowads = false;
                } else {
                    // Any other response code, such as a user cancel, ends up in an alert dialog
                    // with the numeric code.
                    complain("Error purchasing: " + billingResult.getResponseCode());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    LinearLayout adViewFacebook, static_moreapp;
    private ArrayList<String> skuList;
    private Dialog rate_dialog;
    ImageView tabla, speed_card, piano, stick1, stick2;
    TextView StartGame;
    Button share_btn, moreNmore, ads_btn;
    LinearLayout share_linear, ads_linear;
    TextView share_txt, ads_txt;
    RecyclerView moreapp_recycle;
    private BillingClient billingClient;

    /**
     * Needs setContentView to have run, since every lookup targets activity_main. It finishes with
     * DrawScreen, which reads all of these fields.
     */
    private void DefienIds() {
        tabla = (ImageView) findViewById(R.id.tabla);
        speed_card = (ImageView) findViewById(R.id.speed_card);
        piano = (ImageView) findViewById(R.id.piano);
        StartGame = (TextView) findViewById(R.id.start);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        adViewFacebook = (LinearLayout) findViewById(R.id.adViewFacebook);
        static_moreapp = (LinearLayout) findViewById(R.id.static_moreapp);
        share_btn = (Button) findViewById(R.id.share_btn);
        share_linear = (LinearLayout) findViewById(R.id.share_linear);
        share_txt = (TextView) findViewById(R.id.share_txt);
        moreNmore = (Button) findViewById(R.id.moreNmore);
        stick1 = (ImageView) findViewById(R.id.stick1);
        stick2 = (ImageView) findViewById(R.id.stick2);
        ads_btn = (Button) findViewById(R.id.ads_btn);
        ads_linear = (LinearLayout) findViewById(R.id.ads_linear);
        ads_txt = (TextView) findViewById(R.id.ads_txt);
        DrawScreen();
    }

    /**
     * Sizes views as fractions of the screen width in pixels, against a 720 or 1280 px reference
     * width, so the layout scales with the device. It also wires click listeners and starts the
     * looping animations.
     */
    private void DrawScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) piano.getLayoutParams();
        // Integer arithmetic multiplies before dividing; on a 1920 px wide screen the icons become
        // 1920*55/720 = 146 px square with a 1920*35/720 = 93 px left margin.
        layoutParams.height = layoutParams.width = width * 55 / 720;
        layoutParams.leftMargin = width * 35 / 720;
        // The same LayoutParams object is handed to piano, moreNmore and speed_card, so all three
        // share one size and margin, and a later change to it affects every one of them.
        moreNmore.setLayoutParams(layoutParams);
        speed_card.setLayoutParams(layoutParams);
        moreNmore.setOnClickListener(this);


        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tabla.getLayoutParams();
        // The tabla params are edited in place and not set again, so the new size depends on a
        // later layout pass picking up the changed object.
        layoutParams1.height = layoutParams1.width = width * 55 / 720;


        FrameLayout.LayoutParams layoutParamsStartGame = (FrameLayout.LayoutParams) StartGame.getLayoutParams();
        // The start button is square; at 1920 px width it is 1920*150/720 = 400 px.
        layoutParamsStartGame.height = layoutParamsStartGame.width = width * 150 / 720;
        layoutParamsStartGame.rightMargin = width * 45 / 720;


        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) share_linear.getLayoutParams();
        // This block and the one below scale against 1280 px; at 1920 px width the share panel
        // margins are 30 px and its width is 180 px.
        layoutParams2.leftMargin = layoutParams2.bottomMargin = width * 20 / 1280;
        layoutParams2.width = width * 120 / 1280;
        share_linear.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        share_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 23 / 1280);

        LinearLayout.LayoutParams layoutParamsButton = (LinearLayout.LayoutParams) share_btn.getLayoutParams();
        layoutParamsButton.height = layoutParamsButton.width = width * 85 / 1280;
        layoutParamsButton.bottomMargin = width * 5 / 1280;


        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) stick1.getLayoutParams();
        layoutParams3.height = layoutParams3.width = width * 130 / 1280;
        // Both sticks share one params object, so they always match in size.
        stick2.setLayoutParams(layoutParams3);

        FrameLayout.LayoutParams layoutParamsAds = (FrameLayout.LayoutParams) ads_linear.getLayoutParams();
        // getWidth uses the 1280 px reference; with width 1920, getWidth(10) is 15 and
        // getWidth(100) is 150.
        layoutParamsAds.bottomMargin = layoutParamsAds.rightMargin = getWidth(10);
        layoutParamsAds.width = getWidth(100);
        ads_linear.setOnClickListener(this);
        ads_btn.setOnClickListener(this);
        // Once the removal purchase is saved, the remove-ads button is hidden at start-up.
        if (PreferenceManager.GetisPurchased()) {
            ads_linear.setVisibility(View.GONE);
        }
        ads_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(20));
        LinearLayout.LayoutParams layoutParamsAdsbtn = (LinearLayout.LayoutParams) ads_btn.getLayoutParams();
        layoutParamsAdsbtn.height = layoutParamsAdsbtn.width = getWidth(80);
        layoutParamsAdsbtn.bottomMargin = getWidth(5);


        // The two rotations spin in opposite directions about each view's center, and REVERSE with
        // INFINITE repeats makes each swing back and forth every 1200 ms.
        Animation animation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(1200);

        Animation animation1 = new RotateAnimation(0.0f, -360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setDuration(1200);

        piano.setOnClickListener(this);

        tabla.setOnClickListener(this);
        speed_card.setOnClickListener(this);
        // One scale animation instance drives all three promo icons, so they pulse in step between
        // 95% and 100%.
        Animation animation2 = new ScaleAnimation(
                0.95f, 1f, // Start and end values for the X axis scaling
                0.95f, 1f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        animation2.setRepeatCount(Animation.INFINITE);
        animation2.setRepeatMode(Animation.REVERSE);
        animation2.setDuration(500);
        speed_card.startAnimation(animation2);
        piano.startAnimation(animation2);
        tabla.startAnimation(animation2);

        StartGame.setOnClickListener(this);
        stick1.startAnimation(animation);
        stick2.startAnimation(animation1);
        share_btn.startAnimation(animation1);
        // The loading overlay's inner view gets a top margin scaled to the 1280 px reference.
        LinearLayout.LayoutParams loadinglayoutParamsStartGame = (LinearLayout.LayoutParams) findViewById(R.id.loading).getLayoutParams();
        loadinglayoutParamsStartGame.topMargin = width * 10 / 1280;
    }

    /**
     * Loads an AdMob banner into the main container. If the request fails, the listener hands off
     * to the Unity banner. Only a missing ad unit resource is caught here.
     */
    private void LoadAdmobBanner() {
        try {
            BaseAdView adView = new com.google.android.gms.ads.AdView(this);
            AdmobBannerView = adView;
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.banner_admob));

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.

                    super.onAdFailedToLoad(adError);
                    // Fallback chain: an AdMob failure tries Unity, and a Unity failure leaves the
                    // container empty.
                    LoadUnityBanner();
                }
            });
            try {
                // Clearing first keeps a single banner in the shared container when this runs
                // after another network has filled it.
                adViewFacebook.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            // The view is attached right after loadAd; it stays empty until the ad arrives.
            adViewFacebook.addView(adView);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as LoadAdmobBanner, but it fills the container passed in from the exit dialog and
     * does not store the view in AdmobBannerView, so onDestroy does not destroy it.
     */
    private void LoadAdmobExitBanner(LinearLayout adViewFacebook) {
        BaseAdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));

        // On failure the Unity fallback fills the activity's own adViewFacebook field, not the
        // dialog container passed to this method.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                LoadUnityBanner();
            }
        });
        try {
            adViewFacebook.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adViewFacebook.addView(adView);
    }

    /**
     * Loads an Audience Network 50 dp banner into the main container, keeping a reference so
     * onDestroy can destroy it. On error it clears the container and falls back to the Unity
     * banner.
     */
    private void LoadFbBanner() {
        BannerFacebook = new com.facebook.ads.AdView(this, getResources().getString(R.string.fbBanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adViewFacebook.addView(BannerFacebook);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                try {
                    adViewFacebook.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LoadUnityBanner();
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
        };
        AdView.AdViewLoadConfig loadAdConfig = BannerFacebook.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();
        BannerFacebook.loadAd(loadAdConfig);
    }

    /**
     * The null check keeps a second Unity banner from being created while one is loading or shown.
     * onBannerFailedToLoad resets the field, so a later failure elsewhere can retry.
     */
    private void LoadUnityBanner() {
        if (UnitybannerView == null) {
            try {
                adViewFacebook.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Assigned before load so that repeat calls during loading are ignored; the banner is
            // requested at 320 by 50.
            UnitybannerView = new BannerView(activity, getResources().getString(R.string.unity_banner), new UnityBannerSize(320, 50));
            UnityBannerListener listener = new UnityBannerListener();
            UnitybannerView.setListener(listener);
            UnitybannerView.load();
        }
    }

    /**
     * Requests an AdMob interstitial. When the load finishes during the loading phase it is shown
     * at once, and every dismissal hides the overlay and starts the next load, so one ad is
     * normally kept ready.
     */
    private void SetupAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_admob), adRequest,

                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAdmob = ad;
                        Log.i(TAG, "onAdLoaded  ");
                        System.out.println("ADMOB ADS START SETUP ++++ 2");
                        // Checked twice in this callback: this first check may show before the
                        // full-screen callback is attached, while the second one below also hides
                        // the overlay.
                        if (isShowads) {
                            isShowads = false;
                            interstitialAdmob.show(activity);
                        }
                        // Attached on every load, since each loaded ad object is new.
                        interstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "The ad was dismissed.");
                                System.out.println("ADMOB ADS START SETUP ++++ 3");
                                // Reloading on dismissal refills interstitialAdmob for the next
                                // showInterstitial call.
                                SetupAdmobInterstitial();
                                loadingLayout.setVisibility(View.GONE);
                                isShowads = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                Log.d(TAG, "The ad failed to show.");
                                System.out.println("ADMOB ADS START SETUP ++++ 4");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Set the ad reference to null so the ad is not shown a second time.
                                interstitialAdmob = null;
                                Log.d(TAG, "The ad was shown.");
                                System.out.println("ADMOB ADS START SETUP ++++ 5");
                            }
                        });
                        Log.i(TAG, "onAdLoaded 1 ");
                        System.out.println("ADMOB ADS START SETUP ++++ 6");
                        if (isShowads) {
                            isShowads = false;
                            interstitialAdmob.show(activity);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // With the field null, showInterstitial tries Audience Network next; no
                        // retry is scheduled here.
                        interstitialAdmob = null;
                        System.out.println("ADMOB ADS START SETUP ++++ 7" + loadAdError.getCode());
                    }
                });
        System.out.println("ADMOB ADS START SETUP ++++ 8");
    }

    private void SetupFacebookAds() {
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.fbInterstitial));
    }

    /**
     * Initialization is asynchronous; the interstitial load waits for onInitializationComplete.
     */
    private void SetupUnityAds() {
        UnityAds.initialize(this, getResources().getString(R.string.unity_gameid), false, this);
    }

    /**
     * Tries the networks in order: Unity, then AdMob, then Audience Network. If Unity reports a
     * ready ad it only requests a load, and loadListener shows it only while isShowads is still
     * true. The AdMob path shows directly. Audience Network is shown only if its ad is loaded, and
     * otherwise nothing happens.
     */
    public static void showInterstitial() {
        if (isUnityAdsLoaded) {
            UnityAds.load(activity.getResources().getString(R.string.InterstitialUnity), loadListener);
        } else {
            if (interstitialAdmob != null) {
                interstitialAdmob.show(activity);
            } else {
                if (interstitialAdFb.isAdLoaded()) {
                    interstitialAdFb.show();
                }
            }
        }
    }

    /**
     * Unity requires initialization before loading, so the first interstitial load starts here.
     */
    @Override
    public void onInitializationComplete() {
        UnityAds.load(getResources().getString(R.string.InterstitialUnity), loadListener);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }

    /**
     * Uses the deprecated NetworkInfo API; a missing active network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Loads an Audience Network interstitial into interstitialAdFb; each dismissal triggers a new
     * load, so an ad is normally ready again afterwards. Errors are ignored and no retry happens.
     */
    public static void loadInterstialAds() {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadInterstialAds();
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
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
        };
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAdFb.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        interstitialAdFb.loadAd(loadAdConfig);
    }

    /**
     * Steps run in a set order: the duplicate-launch check, then the layout and views, then the ad
     * SDKs, then activity. After that come the billing client, the purchase product query, the
     * timer that ends the loading phase, the daily alarm and the other-apps grid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launcher starts this activity into a task that already has other activities,
        // this copy closes before inflating anything, so the existing task is simply brought back.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }

        // Full-screen mode hides the status bar; it is set before setContentView so the first
        // layout uses the full height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);


        new Thread(
                () -> {
                    // Initialize the Google Mobile Ads SDK on a background thread.
                    MobileAds.initialize(this, initializationStatus -> {
                    });
                })
                .start();
        AudienceNetworkAds.initialize(this);
        try {
            // Remote WebView debugging is turned on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Views must be bound and sized before the banner loads, because LoadAdmobBanner adds to
        // adViewFacebook.
        DefienIds();

        SetupFacebookAds();
        LoadAdmobBanner();
        SetupUnityAds();
        SetupAdmobInterstitial();

        // Set after the ad setup calls; their callbacks arrive asynchronously and read this
        // static.
        activity = this;

        // The purchases listener must be registered here; launchBillingFlow results are delivered
        // only to it.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // Needs interstitialAdFb from SetupFacebookAds above.
        loadInterstialAds();
        startInappConnection();

        // After 8100 ms the stick animations stop, the loading overlay hides and auto-show of
        // interstitials ends, whether or not any ad appeared.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                if (stick1.getAnimation() != null) {
                    stick1.clearAnimation();
                }
                if (stick2.getAnimation() != null) {
                    stick2.clearAnimation();
                }
                loadingLayout.setVisibility(View.GONE);
                isShowads = false;
            }

        }, 8100);

        setNotificationAlarm();
        setMoreApps();


    }

    /**
     * Fills the two-column grid of other apps from the server when online; offline, on server
     * failure or on a false status, it shows the static fallback layout instead.
     */
    private void setMoreApps() {
        System.out.println("More App : 1 ");
        moreapp_recycle = (RecyclerView) findViewById(R.id.moreapp_recycle);
        System.out.println("More App : 2 ");
        try {
            System.out.println("More App : 3 ");
            if (isNetworkAvailable()) {
                System.out.println("More App : 4 ");
                apiInterface = APIClient.getClient().create(APIInterface.class);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);

                // Item spacing scales with width (15 px at 1920 px) and includes outer edges.
                moreapp_recycle.addItemDecoration(new GridSpacingItemDecoration(2, getWidth(10), true));
                moreapp_recycle.setItemAnimator(new DefaultItemAnimator());
                moreapp_recycle.setLayoutManager(gridLayoutManager);
                System.out.println("More App : 5 ");
                try {
                    System.out.println("More App : 6 ");
                    JsonObject jsonObject = new JsonObject();
                    // The request body carries the app's signing certificate SHA-1 fingerprint
                    // under the key sha1.
                    jsonObject.addProperty("sha1", MyConstants.getCertificateSHA1Fingerprint(getApplicationContext()));
                    System.out.println("SHA ! key " + MyConstants.getCertificateSHA1Fingerprint(getApplicationContext()));
                    call = apiInterface.getBankLoadDetail(jsonObject);
                    System.out.println("More App : 7 ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("More App : 8 ");
                // If building the call threw above, call is not a usable request here and the
                // outer catch takes the resulting exception, so neither view changes.
                call.enqueue(new Callback<GetRingToneByCategory>() {
                    @Override
                    public void onResponse(Call<GetRingToneByCategory> call, Response<GetRingToneByCategory> response) {
                        response.code();
                        System.out.println("More App : 9 ");
                        try {
                            // A null body throws inside this try and is only printed, leaving both
                            // views as they were.
                            if (response.body().status) {
                                moreAppList = response.body().data;
                                System.out.println("More App : 11 ");
                                MoreAppAdapter moreAppAdapter = new MoreAppAdapter(moreAppList);
                                moreapp_recycle.setAdapter(moreAppAdapter);
                                static_moreapp.setVisibility(View.GONE);
                                moreapp_recycle.setVisibility(View.VISIBLE);
                            } else {
                                System.out.println("More App : " + response.body().toString());
                                Toast.makeText(getApplicationContext(), response.body().message, Toast.LENGTH_SHORT).show();
                                static_moreapp.setVisibility(View.VISIBLE);
                                moreapp_recycle.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetRingToneByCategory> call, Throwable t) {
                        // Network or parse failures show a toast and fall back to the static
                        // layout.
                        Toast.makeText(getApplicationContext(), "Can't connect to server", Toast.LENGTH_SHORT).show();
                        static_moreapp.setVisibility(View.VISIBLE);
                        moreapp_recycle.setVisibility(View.GONE);
                    }
                });
            } else {
                static_moreapp.setVisibility(View.VISIBLE);
                moreapp_recycle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules a daily repeating broadcast to NotificationReceiver at 21:40 local time, unless a
     * matching PendingIntent already exists.
     */
    private void setNotificationAlarm() {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 40);
        calendar.set(Calendar.SECOND, 0);
        // If 21:40 today has already passed the first trigger moves to tomorrow; for example at
        // 22:00 it becomes 21:40 the next day, and at 09:00 it stays today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent myIntent = new Intent(getBaseContext(), NotificationReceiver.class);
        // FLAG_NO_CREATE returns null when no PendingIntent with this intent and request code
        // exists, so this tells whether the alarm was set on an earlier launch.
        boolean alarmUp = (PendingIntent.getBroadcast(this, RQS_1,
                myIntent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), RQS_1, myIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        System.out.println("NOTIFICATION set :: ");
        // Skipping when one exists keeps repeated launches from resetting the schedule.
        if (!alarmUp) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            System.out.println("NOTIFICATION set : 1 : ");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!PreferenceManager.GetRATED()) {
            if (PreferenceManager.isFromDrum) {
                Random rand = new Random();
                rand.nextInt(4);
            }
        }
    }

    /**
     * Shows a simple dialog with one OK button; it does nothing once the activity is finishing,
     * since a dialog cannot attach to a finishing window.
     */
    void alert(String message) {
        AlertDialog.Builder builder = (new AlertDialog.Builder(MainActivity.this)).setMessage(message).setNeutralButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface di, int which) {
                try {
                    di.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    void complain(String message) {
        alert("Error: " + message);
    }

    /**
     * Scales a size given for a 1280 px wide screen to the real width; e.g. width 1080, value 80
     * gives 1080*80/1280 = 67. It returns 0 until DrawScreen has stored width.
     */
    public int getWidth(int value) {
        return width * value / 1280;
    }

    /**
     * Replaces the default back action with a custom exit dialog that is sized through getWidth
     * and carries its own banner.
     */
    @Override
    public void onBackPressed() {
        final Dialog Exit_Dialog = new Dialog(MainActivity.this, R.style.Theme_AppCompat_DayNight_NoActionBar);
        Exit_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Exit_Dialog.setContentView(R.layout.out_of_chips);

        // Not cancelable, so the back key and outside taps do not close it; only the close button,
        // the hidden second button or Yes do.
        Exit_Dialog.setCancelable(false);
        LinearLayout main_frame = (LinearLayout) Exit_Dialog.findViewById(R.id.main_frame);
        TextView title_text = (TextView) Exit_Dialog.findViewById(R.id.title_text);
        ImageView title_underline = (ImageView) Exit_Dialog.findViewById(R.id.title_underline);
        TextView message_text = (TextView) Exit_Dialog.findViewById(R.id.message_text);
        Button button = (Button) Exit_Dialog.findViewById(R.id.button);
        Button button1 = (Button) Exit_Dialog.findViewById(R.id.button1);
        Button close_btn = (Button) Exit_Dialog.findViewById(R.id.close_btn);
        // This local container shadows the field of the same name and belongs to the dialog's
        // layout.
        LinearLayout adViewFacebook = (LinearLayout) Exit_Dialog.findViewById(R.id.adViewFacebook);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) title_text.getLayoutParams();
        layoutParams.width = getWidth(550);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) title_underline.getLayoutParams();
        layoutParams1.height = getWidth(5);
        layoutParams1.topMargin = getWidth(5);

        LinearLayout.LayoutParams layoutParams30 = (LinearLayout.LayoutParams) adViewFacebook.getLayoutParams();
        layoutParams30.topMargin = getWidth(20);
        // The exit banner loads while the rest of the dialog is being sized.
        LoadAdmobExitBanner(adViewFacebook);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) message_text.getLayoutParams();
        layoutParams2.height = getWidth(250);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams3.height = getWidth(60);
        layoutParams3.width = getWidth(140);

        LinearLayout.LayoutParams layoutParams31 = (LinearLayout.LayoutParams) button1.getLayoutParams();
        layoutParams31.height = getWidth(60);
        layoutParams31.width = getWidth(140);
        layoutParams31.leftMargin = getWidth(50);


        LinearLayout.LayoutParams layoutParams41 = (LinearLayout.LayoutParams) Exit_Dialog.findViewById(R.id.btn_layout).getLayoutParams();
        layoutParams41.topMargin = getWidth(15);


        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) close_btn.getLayoutParams();
        layoutParams4.height = getWidth(40);
        layoutParams4.width = getWidth(40);
        layoutParams4.topMargin = getWidth(10);
        layoutParams4.rightMargin = getWidth(10);


        message_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(34));
        // The second button is hidden, so its text and listener have no visible effect.
        button1.setVisibility(View.GONE);
        button1.setText("Rate Us");
        button.setText("Yes");
        title_text.setText("Confirmation !");
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(28));
        button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(28));
        title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(20));
        message_text.setText("Are you sure?\n want to leave amazing Electro Drum.");
        // Confirming finishes the activity and then ends the whole process with System.exit,
        // skipping any other open activities.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    Exit_Dialog.dismiss();
                    finish();
                    System.exit(0);
                }
            }
        });


        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Exit_Dialog != null && Exit_Dialog.isShowing()) {
                    Exit_Dialog.dismiss();
                }
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Exit_Dialog != null && Exit_Dialog.isShowing()) {
                    Exit_Dialog.dismiss();
                }
            }
        });
        Exit_Dialog.show();
    }

    /**
     * Connects the billing client and, once setup succeeds, queries the single in-app product so a
     * purchase can start. Every disconnect triggers a fresh connection attempt.
     */
    private void startInappConnection() {

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Get the ProductDetails for Ad Free Version
                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    // The product is one-time (INAPP), which is why no offer token is set in
                    // onClick.
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("electro_removeads")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build();
                    billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult billingResult,
                                                                     QueryProductDetailsResult queryProductDetailsResult) {
                                    if (billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                                        // The list is replaced only on OK, so a failed query
                                        // leaves it null or holding earlier details.
                                        productDetailsLists = queryProductDetailsResult.getProductDetailsList();
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects immediately on every disconnect, with no delay or retry limit.
                startInappConnection();
            }
        });


    }

    /**
     * Releases the banners this activity created and the billing connection before the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (BannerFacebook != null) {
            BannerFacebook.destroy();
        }
        if (AdmobBannerView != null) {
            AdmobBannerView.destroy();
        }
        if (UnitybannerView != null) {
            UnitybannerView.destroy();
        }
        if (billingClient != null) {
            billingClient.endConnection();
        }
        // A newer instance may already have replaced the statics, so they are cleared only when
        // they still point at this instance.
        if (activity == this) {
            activity = null;
            loadingLayout = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Dispatches by view identity. Promo icons and the more-apps button open the store app and
     * fall back to the web store when no app handles market links. Start opens DrumScreen, share
     * sends plain text and remove-ads starts the purchase.
     */
    @Override
    public void onClick(View v) {
        if (v == tabla) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tabla")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tabla")));
            }
        } else if (v == piano) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.piano")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.piano")));
            }
        } else if (v == speed_card) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.speedcard")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.speedcard")));
            }
        } else if (v == StartGame) {
            // The drum screen is started with the application context as the intent's context.
            startActivity(new Intent(getApplicationContext(), DrumScreen.class));
        } else if (v == moreNmore) {
            try {
                Intent intent_rate = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:"
                                + "Example+Studio"));
                startActivity(intent_rate);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id="
                                + "Example+Studio"));
                startActivity(intent);
            }
        } else if (v == share_linear || v == share_btn) {
            // Sends the text straight through ACTION_SEND without a chooser.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check Out World Best Electro Drum app at: https://play.google.com/store/apps/details?id=com.example.electrodrum");
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        } else if (v == ads_btn || v == ads_linear) {
            // Before the product query finishes the details list is null, and if the query
            // returned no products it is empty. Either way get(0) throws and is caught here, so
            // the tap does nothing.
            try {
                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                        Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                        .setProductDetails(productDetailsLists.get(0))

                                        // for One-time purchase, do not set offerToken
                                        .build()
                        );


                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();


                // The result arrives through purchasesUpdatedListener; the returned code is not
                // used here.
                billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Caches the icon, name and container views of one moreapp_custom row.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView app_name;
        ImageView app_icon;
        ConstraintLayout main_container;

        public MyViewHolder(View view) {
            super(view);
            app_icon = (ImageView) view.findViewById(R.id.app_icon);
            app_name = (TextView) view.findViewById(R.id.app_name);
            main_container = (ConstraintLayout) view.findViewById(R.id.main_container);

        }
    }

    /**
     * Adds spacing around the items of a grid with a fixed column count, splitting gaps so every
     * column keeps the same width.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the adapter position, so this assumes each item spans exactly
            // one column.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With 2 columns and spacing 10, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10. Outer edges are 10 and the middle gap is 5+5 = 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top gap; every row gets a bottom gap, so the spacing
                // between rows is 10.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, 2 columns and spacing 10 give column 0 left 0, right 5 and column
                // 1 left 5, right 0, leaving only the 10 px inner gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Swaps the Unity banner into the shared container once it loads, and resets the field on
     * failure so LoadUnityBanner can try again.
     */
    private class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            // Clearing the container first removes any failed banner from another network so only
            // the Unity one stays.
            UnitybannerView = bannerAdView;
            try {
                adViewFacebook.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            adViewFacebook.addView(bannerAdView);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            UnitybannerView = null;
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {

        }

        @Override
        public void onBannerShown(BannerView bannerAdView) {

        }
    }

    /**
     * Binds server entries to rows and drops the entry that links to this app's own store page.
     */
    private class MoreAppAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private final List<GetRingToneByCategory.Datum> datalist;

        public MoreAppAdapter(List<GetRingToneByCategory.Datum> datalist) {
            this.datalist = datalist;
        }

        @Override
        public int getItemCount() {
            return datalist.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Rows fill their grid cell; icon and name are sized by getWidth, so they scale with
            // the screen.
            holder.main_container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            ConstraintLayout.LayoutParams layoutParams2;
            layoutParams2 = (ConstraintLayout.LayoutParams) holder.app_icon.getLayoutParams();
            layoutParams2.width = layoutParams2.height = getWidth(80);

            layoutParams2 = (ConstraintLayout.LayoutParams) holder.app_name.getLayoutParams();
            layoutParams2.width = getWidth(80);
            holder.app_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(28));
            holder.app_name.setSelected(true);
            // The image URL is the API base URL with the api/home/ segment removed, followed by
            // the item's relative image path; on error the default app icon is shown.
            Picasso.get()
                    .load(APIClient.baseUrl().replace("api/home/","") + datalist.get(position).ringtone_image_url)
                    .error(android.R.mipmap.sym_def_app_icon)
                    .into(holder.app_icon);
            holder.app_name.setText(datalist.get(position).ringtone_name);
            try {
                // The removal is posted rather than done during binding, because changing the list
                // and notifying the adapter mid-bind is not allowed.
                moreapp_recycle.post(new Runnable() {
                    @Override
                    public void run() {

                        // An earlier removal may have shortened the list since this item was bound.
                        if (position < datalist.size() && datalist.get(position).ringtone_url.equalsIgnoreCase("https://play.google.com/store/apps/details?id=" + getPackageName())) {
                            datalist.remove(position);
                            notifyItemRemoved(position);
                            // The range update rebinds the rows after the removed one, so their
                            // captured positions and click targets match the shortened list.
                            notifyItemRangeChanged(position, datalist.size());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.main_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same self-link test shown here covers any row not yet removed: tapping
                    // it only shows a toast.
                    if (datalist.get(position).ringtone_url.equalsIgnoreCase("https://play.google.com/store/apps/details?id=" + getPackageName())) {
                        Toast.makeText(getApplicationContext(), "You already in this app", Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(datalist.get(position).ringtone_url)));
                    }
                }
            });
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching, as RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moreapp_custom, parent, false);
            return new MyViewHolder(view);
        }
    }

}
