/*
 * Stand-in for the Vitamio media player engine, which is not rebuilt here: its native libraries
 * count as ready.
 */
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
	public static boolean isInitialized(Context context) {
		return true;
	}
}
