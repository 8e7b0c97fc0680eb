/*
 * Robolectric tests of the start path through SplashActivity. With the bundled asset, the list
 * holds four rows and the banner is set, the menu offers terms and support, and only the
 * permission not yet granted is requested. With an asset that is not JSON, the app still reaches
 * MainActivity, with an empty list.
 */
package com.pelretia.radio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.Menu;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelretia.salvadoreanradio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		TestApp.reset();
	}

	@Test
	public void splashOpensStationListOfAssetAndAsksForMissingPermissions() {
		// Grants every listed permission except fine location, so the last request is expected to
		// name only that one.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		MainActivity main = TestApp.startMain();

		ListAdapter adapter = ((ListView) main.findViewById(R.id.list)).getAdapter();
		// Four entries, with the is_local_banner row at index 2.
		assertEquals(4, adapter.getCount());
		assertEquals("Radio One", ((Channel) adapter.getItem(0)).title);
		assertTrue(((Channel) adapter.getItem(2)).is_local_banner);
		assertEquals("igt_banner", Globalvar.banner_item.type);
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertNotNull(main.getActionBar());
		assertNotNull(menu.findItem(R.id.menuTerms));
		assertNotNull(menu.findItem(R.id.menuSupport));
		// The request is expected to come from PermissionRequest with its own request code.
		assertEquals(PermissionRequest.REQUEST_ID_MULTIPLE_PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestCode);
		assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
	}

	/**
	 * Robolectric shadow replacing loadAssetTextAsString. instrumentedPackages in the Config lets
	 * the app's own package be shadowed.
	 */
	@Implements(GlobalFunction.class)
	public static class ShadowNotJsonAsset {
		@Implementation
		protected static String loadAssetTextAsString(Context context, String name) {
			// Not JSON, so JSONtoList throws before touching the list, which reset left empty.
			return "not json";
		}
	}

	@Test
	@Config(shadows = ShadowNotJsonAsset.class, instrumentedPackages = "com.pelretia.radio")
	public void dataThatIsNotJsonStillEndsOnMainActivity() {
		MainActivity main = TestApp.startMain();
		// The raw text still reaches Globalvar.JSON_string even though parsing failed.
		assertEquals("not json", Globalvar.JSON_string);
		// Zero rows, since the cleared list was never filled.
		assertEquals(0, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());
	}
}
