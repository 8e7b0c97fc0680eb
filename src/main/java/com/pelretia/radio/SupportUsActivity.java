/*
 * Offers an in-app purchase that removes ads, or sends users who already bought it to the app's
 * store page. onCreate branches on Globalvar.purchased_removal_ad. If it is set, the activity
 * opens the market listing and closes itself; otherwise it wires button1 to start the purchase
 * flow through PaymentFunction's shared helper and listener. The close menu item finishes the
 * activity.
 */
package com.pelretia.radio;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pelretia.salvadoreanradio.R;

public class SupportUsActivity extends Activity {
	private String TAG = "SupportUsActivity";
	private ActionBar mActionBar;
	Context mContext = this;
	Button btn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support_us);
		if(Globalvar.purchased_removal_ad){
			// already purchased: open the store page instead, then exit
	        Uri uri_rate = Uri.parse("market://details?id=" + getPackageName());           
	        Intent iRate = new Intent(Intent.ACTION_VIEW, uri_rate);
	        try {
	            startActivity(iRate);
	            finish(); 
	        } catch (ActivityNotFoundException e) {
	            Toast.makeText(this, "Unable to find market app", Toast.LENGTH_LONG).show();
	        }
		}else{
			//show support us purchase button
			btnlistener();
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        	case R.id.menuClose: 
        		finish();
        		return true;
        	default:
        		return super.onOptionsItemSelected(item);
        }
    }
	
	
	private void btnlistener() {
		btn = (Button) findViewById(R.id.button1);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// mContext is this activity, so the cast holds. The product id is also passed
					// as the extra payload, and the purchase result goes to PaymentFunction's
					// shared listener. Any exception thrown here shows the purchase_error toast
					// instead.
					PaymentFunction.mHelper.launchPurchaseFlow((Activity)mContext, "com.pelretia.salvadoreanradio.ad", 10001, 
							PaymentFunction.mPurchaseFinishedListener, "com.pelretia.salvadoreanradio.ad");    		
				}catch(Exception e) {
					e.printStackTrace();
					Toast t = Toast.makeText(mContext, getResources().getString(R.string.purchase_error), Toast.LENGTH_LONG);
					t.show();
				}
			}
		});
	}

	
}
