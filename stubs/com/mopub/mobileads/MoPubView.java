/*
 * Stand-in for the MoPub banner view (the MoPub ad service is not rebuilt here): the ad unit is not
 * used, loadAd shows the word "Ad" and destroy clears it.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.TextView;

public class MoPubView extends TextView {
	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd() {
		setText("Ad");
	}

	public void destroy() {
		setText(null);
	}
}
