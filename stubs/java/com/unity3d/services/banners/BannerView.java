/* Stand-in for the Unity Ads SDK (no ad server here): only the members that the app calls; every load answers, on the main thread, as a network with no ad to give. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner that stays empty: its load fails with no fill. */
public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);
    }

    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
            }
        });
    }

    /** A destroyed banner answers no more loads. */
    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
