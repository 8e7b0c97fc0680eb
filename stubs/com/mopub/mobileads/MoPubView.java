/*
 * Stand-in for the MoPub banner view (the MoPub ad service is not rebuilt here): loadAd shows the
 * word "Ad".
 */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.TextView;

public class MoPubView extends TextView {
	private String mAdUnitId;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd() {
		setText("Ad");
	}
}
