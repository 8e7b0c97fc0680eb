/*
 * Stand-in for the Play in-app billing helper's purchase: the product id bought.
 */
package com.android.vending.billing.util;

public class Purchase {
	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
