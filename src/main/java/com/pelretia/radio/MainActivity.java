/*
 * The station list screen. It binds the shared channel list to the list view, asks for
 * permissions, then starts the payment check. The check's callback redraws the rows and calls
 * Ad.createMopubFullPage. The menu opens the terms and support screens.
 */
package com.pelretia.radio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.pelretia.radio.Ads.Ad;
import com.pelretia.salvadoreanradio.R;

/**
 * The station list. Once the payment check is done the list is drawn again with its ad rows and
 * the full-page ad is shown.
 */
public class MainActivity extends Activity {
	private RadioListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		PermissionRequest.checkPermissions(this);
		adapter = new RadioListAdapter(this, Globalvar.channel_list);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		PaymentFunction.checkPayment(this, new Runnable() {
			@Override
			public void run() {
				// Runs only once the billing setup and the inventory query both succeed. If either
				// fails, neither the redraw nor the next call happens.
				adapter.notifyDataSetChanged();
				Ad.createMopubFullPage(MainActivity.this);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menuTerms:
				startActivity(new Intent(this, TermsAndCondActivity.class));
				return true;
			case R.id.menuSupport:
				startActivity(new Intent(this, SupportUsActivity.class));
				return true;
			default:
				// Any other item goes to the framework.
				return super.onOptionsItemSelected(item);
		}
	}
}
