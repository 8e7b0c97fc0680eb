/*
 * Stand-in for the MoPub full-page ad (the MoPub ad service is not rebuilt here): load reports
 * onInterstitialLoaded at once, show opens a full-screen dialog with the word "Ad", and destroy
 * leaves it not ready.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final Activity mActivity;
	private InterstitialAdListener mListener;
	private boolean mReady;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		mActivity = activity;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void load() {
		mReady = true;
		mListener.onInterstitialLoaded(this);
	}

	public Activity getActivity() {
		return mActivity;
	}

	public void destroy() {
		mReady = false;
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView text = new TextView(mActivity);
		text.setText("Ad");
		dialog.setContentView(text);
		dialog.show();
		mReady = false;
		mListener.onInterstitialShown(this);
	}
}
