/*
 * Robolectric tests of the terms screen opened from the MainActivity menu. They check its texts,
 * its MoPub banner and the data's banner page in a WebView, where a tap opens the banner's link
 * page. A "channel_banner" type hides the WebView, and an owned ad removal leaves both ad areas
 * invisible.
 */
package com.pelretia.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;
import com.pelretia.salvadoreanradio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {
	private MainActivity main;

	@Before
	public void setUp() {
		TestApp.reset();
		main = TestApp.startMain();
	}

	/**
	 * Goes through the menu so the test uses the intent MainActivity builds, and checks that it
	 * targets TermsAndCondActivity.
	 */
	private TermsAndCondActivity openFromMenu() {
		shadowOf(main).clickMenuItem(R.id.menuTerms);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(TermsAndCondActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(TermsAndCondActivity.class, intent).setup().get();
	}

	@Test
	public void unpaidTermsShowTextsBannersAndTouchOpensBannerPage() {
		TermsAndCondActivity terms = openFromMenu();
		assertEquals("1. Content", ((TextView) terms.findViewById(R.id.terms1_title)).getText().toString());
		assertTrue(((TextView) terms.findViewById(R.id.terms4)).getText().toString().startsWith("You agree"));
		assertTrue(((ViewGroup) terms.findViewById(R.id.adlayout)).getChildAt(0) instanceof MoPubView);

		WebView banner = terms.findViewById(R.id.banner);
		// The WebView is expected to load the page named in the banner data.
		assertEquals("https://example.com/banner.html", shadowOf(banner).getLastLoadedUrl());
		// Drops activities started earlier, so the next check sees only what the tap starts.
		shadowOf(terms).clearNextStartedActivities();
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make one tap.
		banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals("https://example.com/", shadowOf(terms).getNextStartedActivity().getDataString());
		// One tap is expected to start exactly one activity.
		assertNull(shadowOf(terms).getNextStartedActivity());

		shadowOf(terms).clickMenuItem(R.id.menuClose);
		assertTrue(terms.isFinishing());
	}

	@Test
	public void channelBannerAddsNothing() {
		// Changes the shared banner_item loaded at start, before the screen is opened.
		Globalvar.banner_item.type = "channel_banner";
		WebView banner = openFromMenu().findViewById(R.id.banner);
		assertNull(shadowOf(banner).getLastLoadedUrl());
		// A channel banner loads nothing and hides the WebView (GONE), while ad removal leaves it
		// INVISIBLE.
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void removedAdsLeaveAdViewsInvisible() {
		// Set after the start, so only the terms screen sees the removal.
		Globalvar.purchased_removal_ad = true;
		TermsAndCondActivity terms = openFromMenu();
		assertEquals(View.INVISIBLE, terms.findViewById(R.id.adlayout).getVisibility());
		assertEquals(View.INVISIBLE, terms.findViewById(R.id.banner).getVisibility());
	}
}
