/*
 * Stand-in for the Play in-app billing helper's inventory: the purchases that are owned.
 */
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public Inventory(Purchase... owned) {
		for (Purchase p : owned) {
			mPurchaseMap.put(p.getSku(), p);
		}
	}

	public boolean hasPurchase(String sku) {
		return mPurchaseMap.containsKey(sku);
	}
}
