/*
 * Stand-in for the Play in-app billing helper's result: a response code, 0 being success.
 */
package com.android.vending.billing.util;

public class IabResult {
	private final int mResponse;

	public IabResult(int response) {
		mResponse = response;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}
}
