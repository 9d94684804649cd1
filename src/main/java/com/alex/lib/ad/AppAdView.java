/*
 * Hosts Google Mobile Ads inside a LinearLayout. init inflates a layout holding a container and
 * two hidden native templates, and loadAd(type, id) dispatches on the AppAdType value to one
 * private loader. Banners become a new AdView appended to the container. The native types fill the
 * matching template and reveal it once the ad arrives. Splash loads an interstitial that is shown
 * over the host Activity as soon as it loads. The interstitial reference is shared state: the load
 * callback sets or clears it, and isFullscreenAdShowing reads it.
 */
package com.alex.lib.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alex.ad.R;
import com.alex.lib.util.AdLog;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class AppAdView extends LinearLayout implements IAdLoader {

    private ViewGroup rootview;
    //外层容器
    private LinearLayout layout_all;

    /**
     * Native template views taken from the inflated layout; both start GONE and become visible
     * only after a native ad is delivered to them.
     */
    private TemplateView template;
    private TemplateView templateBig;

    /**
     * Holds the last interstitial that loaded. It is set on success and cleared on load failure,
     * but nothing here clears it after the ad is shown or dismissed.
     */
    private InterstitialAd mInterstitialAd;


    FullScreenContentCallback mDefaultFullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
        }
    };

    /**
     * Attached to each interstitial at load time, so it must be set before loadAd with SPLASH to
     * take effect; it stays null if never set.
     */
    private FullScreenContentCallback mFullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.mFullScreenContentCallback = callback;
    }

    public AppAdView(Context context) {
        super(context);
        init();
    }

    public AppAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        // The layout is inflated with a null parent, so its root keeps no parent layout params; it
        // becomes this view's child at the end of init.
        rootview = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ad_fragment, null);
        layout_all = rootview.findViewById(R.id.layout_all);

        template = rootview.findViewById(R.id.my_template);
        templateBig = rootview.findViewById(R.id.my_template_big);
        // Empty native slots stay hidden, so they take no space until an ad fills them.
        template.setVisibility(GONE);
        templateBig.setVisibility(GONE);
        addView(rootview);
    }

    @Override
    public void loadAd(int type, String id) {
        loadAd(type, id, null);
    }


    @Override
    public void loadAd(int type, String id, AdListener adListener) {
        // A type that matches no case loads nothing and gives no error.
        switch (type) {
            case AppAdType.BANNER: {
                // Each banner call appends a fresh AdView, so calling twice stacks two banners in
                // the container.
                AdView adView = new AdView(getContext());
                adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                adView.setAdUnitId(id);
                AdSize adSize = new AdSize(AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT);
                adView.setAdSize(adSize);
                layout_all.addView(adView);
                loadAd(adView, id, adListener);
            }
            break;
            case AppAdType.SPLASH:
                // mInterstitialAd may be null or an earlier ad; either way it fails both
                // instanceof checks below and reaches the interstitial branch, which requests a
                // new ad.
                loadAd(mInterstitialAd, id, adListener);
                break;
            case AppAdType.NATIVE:
                loadAd(template, id, adListener);
                break;
            case AppAdType.NATIVEBIG:
                loadAd(templateBig, id, adListener);
                break;
        }
    }

    /**
     * Returns true once any interstitial has loaded, even after it was dismissed, until a later
     * load fails.
     */
    public boolean isFullscreenAdShowing() {
        return mInterstitialAd != null;
    }

    /**
     * Branches on the runtime class of obj; anything that is neither an AdView nor a TemplateView,
     * null included, is treated as an interstitial request. adListener is only attached in the
     * banner branch.
     */
    private void loadAd(Object obj, String id, AdListener adListener) {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (obj instanceof AdView) {
            AdView adView = (AdView) obj;
            adView.loadAd(adRequest);
            adView.setAdListener(adListener);
        } else if (obj instanceof TemplateView) {
            // The ad unit id goes to the AdLoader here; the lambda captures obj, so the ad lands
            // in whichever template was passed.
            AdLoader adLoader = new AdLoader.Builder(getContext(), id)
                    .forNativeAd(
                            (NativeAd nativeAd) -> {
                                TemplateView templateView = (TemplateView) obj;
                                templateView.setNativeAd(nativeAd);
                                templateView.setVisibility(VISIBLE);
                            }
                    ).build();
            adLoader.loadAd(adRequest);
        } else {
            InterstitialAd.load(getContext(), id, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            AdLog.INSTANCE.e("InterstitialAd succ");
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(mFullScreenContentCallback);
                            // Shows immediately after loading; getContext() must be an Activity or
                            // this cast throws ClassCastException.
                            mInterstitialAd.show((Activity) getContext());
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AdLog.INSTANCE.e("InterstitialAd onAdFailedToLoad " + loadAdError.getMessage());
                            mInterstitialAd = null;
                        }
                    });
        }
    }

}
