package com.pelretia.radio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelretia.radio.Ads.Ad;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Puts the app's static state back as at a cold start, and starts it as a user would. */
class TestApp {
	static void reset() {
		Globalvar.purchased_removal_ad = false;
		Globalvar.checked_payment = false;
		Globalvar.search_status = false;
		Globalvar.current_index = -1;
		Globalvar.last_index = -1;
		Globalvar.play_status = 0;
		Globalvar.stop_time = "";
		Globalvar.channel_list.clear();
		Ad.mMoPubInterstitial = null;
		PaymentFunction.mHelper = null;
	}

	/** Launches SplashActivity, runs its task and opens the activity it starts. */
	static MainActivity startMain() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (!splash.isFinishing() || !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
			throw new AssertionError("SplashActivity did not move on to MainActivity");
		}
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}
}
