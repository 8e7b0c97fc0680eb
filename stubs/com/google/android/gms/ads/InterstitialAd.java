/*
 * Stand-in for the Google full-page ad (Google's ad service is not rebuilt here); the app only
 * names it as a field type.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
}
