/*
 * Robolectric tests of how the ad-removal purchase shapes the screens. With the IabHelper shown
 * here, which owns nothing and cancels purchases, the ads stay. With PaidHelper, which owns the
 * removal and completes purchases, the ad row collapses and the support screen sends the user to
 * the store. Each test starts from TestApp.reset so the static payment state does not carry over.
 */
package com.pelretia.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.mopub.mobileads.MoPubView;
import com.pelretia.salvadoreanradio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentAdsTest {

	/** A billing helper that owns the ad removal and whose purchase flow succeeds: test code only. */
	static class PaidHelper extends IabHelper {
		PaidHelper() {
			super(RuntimeEnvironment.getApplication());
		}

		@Override
		public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
			// Answers the inventory query at once with SKU_REMOVE_AD owned, so checkPayment sets
			// purchased_removal_ad and runs its callback during the start itself.
			listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK), new Inventory(new Purchase(PaymentFunction.SKU_REMOVE_AD)));
		}

		@Override
		public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
			// Reports extraData as the bought product id, so the listener's SKU check passes only
			// when the caller passes SKU_REMOVE_AD as extra data.
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK), new Purchase(extraData));
		}
	}

	@Before
	public void setUp() {
		TestApp.reset();
	}

	private static View adRow(MainActivity main) {
		ListView list = main.findViewById(R.id.list);
		// Position 2 is the is_local_banner row of the bundled data, as StartTest checks.
		return list.getAdapter().getView(2, null, list);
	}

	@Test
	public void unpaidStartShowsBannerAndFullPageAndPurchaseFlowKeepsAds() {
		MainActivity main = TestApp.startMain();
		View row = adRow(main);
		assertTrue(Globalvar.checked_payment);
		assertEquals(View.VISIBLE, row.findViewById(R.id.item).getVisibility());
		ViewGroup adLayout = row.findViewById(R.id.adlayout);
		MoPubView banner = (MoPubView) adLayout.getChildAt(0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ListView list = main.findViewById(R.id.list);
		// Draws the same row into its old view. The checks expect the earlier banner to be
		// destroyed (MoPubView.destroy empties its text) and no second banner to be added.
		list.getAdapter().getView(2, row, list);
		assertEquals("", banner.getText().toString());
		assertEquals(1, adLayout.getChildCount());

		shadowOf(main).clickMenuItem(R.id.menuSupport);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SupportUsActivity.class.getName(), intent.getComponent().getClassName());
		SupportUsActivity support = Robolectric.buildActivity(SupportUsActivity.class, intent).setup().get();
		support.findViewById(R.id.button1).performClick();
		// The IabHelper here reports a cancel, so the flag stays false and the support screen
		// stays open.
		assertFalse(Globalvar.purchased_removal_ad);
		assertFalse(support.isFinishing());
		shadowOf(support).clickMenuItem(R.id.menuClose);
		assertTrue(support.isFinishing());

		MainActivity next = TestApp.startMain();
		// A second start must show the full-page dialog on the new activity; the dialog's context
		// wraps the activity, hence getBaseContext.
		assertEquals(next, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
	}

	@Test
	public void paidHelperCollapsesAdRowsAndSupportUsOpensMarket() {
		// Set before the start because checkPayment creates its own helper only when mHelper is
		// null.
		PaymentFunction.mHelper = new PaidHelper();
		View row = adRow(TestApp.startMain());
		assertTrue(Globalvar.purchased_removal_ad);
		assertEquals(View.GONE, row.findViewById(R.id.item).getVisibility());
		assertNull(ShadowDialog.getLatestDialog());

		SupportUsActivity support = Robolectric.buildActivity(SupportUsActivity.class).setup().get();
		assertEquals("market://details?id=com.pelretia.salvadoreanradio", shadowOf(support).getNextStartedActivity().getDataString());
		assertTrue(support.isFinishing());
	}

	@Test
	public void successfulPurchaseFromSupportUsRemovesAds() {
		// SupportUsActivity is opened directly, so the checked flag that a MainActivity start
		// would set is set by hand. purchased_removal_ad is still false from reset, so only the
		// button's purchase flow can turn it true.
		Globalvar.checked_payment = true;
		PaymentFunction.mHelper = new PaidHelper();
		SupportUsActivity support = Robolectric.buildActivity(SupportUsActivity.class).setup().get();
		support.findViewById(R.id.button1).performClick();
		assertTrue(Globalvar.purchased_removal_ad);
	}
}
