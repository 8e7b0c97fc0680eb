/*
 * Robolectric tests of the station rows drawn from the bundled data. Titles and descriptions
 * follow the default locale, favourites come from the database, and pictures load from URLs or
 * fall back to the launcher icon. The playing row shows a spinner, then pause, rate and auto-stop
 * time. Setup writes one favourite and a stop time before the app starts, so the start reads them.
 */
package com.pelretia.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelretia.salvadoreanradio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RowsTest {
	private ListView list;
	private ListAdapter adapter;

	@Before
	public void setUp() {
		TestApp.reset();
		DataAdapter db = new DataAdapter(RuntimeEnvironment.getApplication());
		// Makes row 1 a favourite; JSONtoList matches on the exact title.
		db.getWritableDatabase().execSQL("INSERT INTO favour (title) VALUES (?)", new Object[]{"Radio Two"});
		db.getWritableDatabase().execSQL("INSERT INTO setting (name, value) VALUES (?, ?)", new Object[]{"stop_time", "22:30"});
		// Closed before the start; JSONtoList opens the helper again itself.
		db.close();
		list = TestApp.startMain().findViewById(R.id.list);
		adapter = list.getAdapter();
	}

	@After
	public void tearDown() {
		// The default locale is process-wide, so it is put back for later tests.
		Locale.setDefault(Locale.US);
	}

	private View row(int position) {
		return adapter.getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int visibility(View row, int id) {
		return row.findViewById(id).getVisibility();
	}

	@Test
	public void titlesAndDescriptionsFollowTheLocale() {
		Locale.setDefault(Locale.US);
		assertEquals("Radio One", text(row(0), R.id.title));
		// In the US locale, row 0 shows the title and a description of local title, newline, desc.
		// In es-SV the two titles swap places.
		assertEquals("Radio Uno\nNews and music", text(row(0), R.id.desc));
		assertEquals("Radio Three", text(row(3), R.id.title));
		// Row 3 is expected to hide its description view entirely.
		assertEquals(View.GONE, visibility(row(3), R.id.desc));

		Locale.setDefault(new Locale("es", "SV"));
		assertEquals("Radio Uno", text(row(0), R.id.title));
		assertEquals("Radio One\nNews and music", text(row(0), R.id.desc));
		assertEquals("Radio Two", text(row(1), R.id.title));
		assertEquals("Talk", text(row(1), R.id.desc));
	}

	@Test
	public void favouriteFromDatabaseShowsItsIcon() {
		assertEquals(View.GONE, visibility(row(0), R.id.favour_ico));
		assertEquals(View.VISIBLE, visibility(row(1), R.id.favour_ico));
	}

	@Test
	public void pictureIsLauncherIconForEmptyPicAndLoadsFromUrlOnce() throws Exception {
		ImageView launcher = row(3).findViewById(R.id.pic);
		// Row 3's empty pic is expected to show the launcher icon, with no download.
		assertEquals(R.drawable.ic_launcher, shadowOf(launcher.getDrawable()).getCreatedFromResId());

		File png = File.createTempFile("pic", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Row 1 gets a file URL that does not exist and row 0 a real 4x4 PNG, both readable
		// through URL.openStream.
		Globalvar.channel_list.get(1).pic = "file:/missing/picture.png";
		Globalvar.channel_list.get(0).pic = png.toURI().toString();
		ImageView missing = row(1).findViewById(R.id.pic);
		ImageView fetched = row(0).findViewById(R.id.pic);
		// Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so the
		// worker's handler post is delivered.
		for (int i = 0; i < 100 && fetched.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(fetched.getDrawable());
		// Opening the missing file throws in the worker, which leaves that view empty.
		assertNull(missing.getDrawable());
		// The file is gone before the row is drawn again, so a picture there must come from the
		// memory cache.
		png.delete();
		assertNotNull(((ImageView) row(0).findViewById(R.id.pic)).getDrawable());
	}

	@Test
	public void playingRowShowsSpinnerThenPauseRateAndAutoStop() {
		// With play_status 0, selected row 1 is expected to show the spinner instead of its play
		// icon. Previous row 0 shows the play icon, and row 3 shows none.
		Globalvar.current_index = 1;
		Globalvar.last_index = 0;
		assertEquals(View.VISIBLE, visibility(row(1), R.id.progressicon));
		assertEquals(View.GONE, visibility(row(1), R.id.playicon));
		assertEquals(R.drawable.play, shadowOf(((ImageView) row(0).findViewById(R.id.playicon)).getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, visibility(row(3), R.id.playicon));

		// play_status 1 with dl_rate 64 is expected to give the pause icon, "64kb/s" and the 22:30
		// stop time stored in setUp.
		Globalvar.play_status = 1;
		Globalvar.dl_rate = 64;
		View playing = row(1);
		assertEquals(R.drawable.pause, shadowOf(((ImageView) playing.findViewById(R.id.playicon)).getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, visibility(playing, R.id.progressicon));
		assertEquals("64kb/s", text(playing, R.id.rate));
		assertEquals("Auto stop: 22:30", text(playing, R.id.stoptime));
	}
}
