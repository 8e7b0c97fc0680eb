/*
 * Shows MoPub ads only when payment status has been checked and ad removal has not been bought.
 * There are two kinds: a banner placed in a given layout, and a full-page interstitial that shows
 * itself once loaded. Both ad objects sit in static fields, so every caller shares one banner and
 * one interstitial. Globalvar's payment flags must be set before calling, otherwise nothing is
 * created.
 */
package com.pelretia.radio.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pelretia.radio.DataAdapter;
import com.pelretia.radio.Globalvar;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class Ad {

    public static AdView adView;
    public static InterstitialAd mInterstitial;
    /**
     * Overwritten on each createMopubBanner call; an earlier banner stays in its layout but is no
     * longer referenced here.
     */
    public static MoPubView moPubView;
    public static MoPubInterstitial mMoPubInterstitial;

    private static String TAG = "Ad";

    DataAdapter mDbHelper = null;

    public static void createMopubBanner(Context context, LinearLayout view) {
        // Before the payment check completes, checked_payment is false and no banner is made, even
        // for users without the purchase.
        if (!Globalvar.purchased_removal_ad && Globalvar.checked_payment) {
            moPubView = new MoPubView(context);
            moPubView.setAdUnitId(Globalvar.MOPUB_BANNER_ID);
            view.addView(moPubView);
            moPubView.loadAd();
            // The layout is made visible only on this path, so it keeps its prior visibility when
            // ads are suppressed.
            view.setVisibility(View.VISIBLE);
        }

    }

    public static void createMopubFullPage(final Activity activity) {
        if (!Globalvar.purchased_removal_ad && Globalvar.checked_payment) {

            // Created once per activity and then reused, so the listener is attached only when it
            // is created and later calls from the same activity just reload. One made for an
            // earlier activity is destroyed and replaced, so none keeps or runs on that activity.
            if (mMoPubInterstitial == null || mMoPubInterstitial.getActivity() != activity) {
                if (mMoPubInterstitial != null) {
                    mMoPubInterstitial.destroy();
                }

                mMoPubInterstitial = new MoPubInterstitial(activity, Globalvar.MOPUB_FULLPAGE_ID);
                // Show the interstitial as soon as it has loaded
                mMoPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                    @Override
                    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        // If isReady is false here, the loaded ad is simply not shown.
                        if (interstitial.isReady()) {
                            interstitial.show();
                        }
                    }

                    @Override
                    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

                    }

                    @Override
                    public void onInterstitialShown(MoPubInterstitial interstitial) {

                    }

                    @Override
                    public void onInterstitialClicked(MoPubInterstitial interstitial) {

                    }

                    @Override
                    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    }
                });
                mMoPubInterstitial.load();
            } else {
                // When this reload finishes, the listener attached at creation shows the ad again.
                mMoPubInterstitial.load();
            }



        }

    }

}
