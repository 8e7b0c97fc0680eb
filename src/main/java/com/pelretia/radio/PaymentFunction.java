package com.pelretia.radio;

import android.content.Context;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;

/**
 * The ad-removal purchase: the billing helper, the listener of the purchase flow and the check of
 * what was bought.
 */
public class PaymentFunction {
	public static final String SKU_REMOVE_AD = "com.pelretia.salvadoreanradio.ad";
	public static IabHelper mHelper;

	public static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isSuccess() && purchase.getSku().equals(SKU_REMOVE_AD)) {
				Globalvar.purchased_removal_ad = true;
			}
		}
	};

	/**
	 * Sets the helper up, reads the owned purchases into purchased_removal_ad and sets
	 * checked_payment, then runs done.
	 */
	public static void checkPayment(Context context, final Runnable done) {
		if (mHelper == null) {
			mHelper = new IabHelper(context);
		}
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) return;
				mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
					@Override
					public void onQueryInventoryFinished(IabResult result, Inventory inv) {
						if (!result.isSuccess()) return;
						Globalvar.purchased_removal_ad = inv.hasPurchase(SKU_REMOVE_AD);
						Globalvar.checked_payment = true;
						done.run();
					}
				});
			}
		});
	}
}
