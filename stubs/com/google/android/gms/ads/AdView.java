/*
 * Stand-in for the Google banner ad view (Google's ad service is not rebuilt here); the app only
 * names it as a field type.
 */
package com.google.android.gms.ads;

public class AdView {
}
