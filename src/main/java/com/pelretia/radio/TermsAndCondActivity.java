/*
 * Shows fixed terms-and-conditions text in four titled sections, rendered from small HTML
 * snippets, above an ad area. When ad removal has not been bought, it fills adLayout with a MoPub
 * banner. If Globalvar.banner_item is an "igt_banner", it also shows that item in the banner
 * WebView, whose taps open banner_url_html in a browser. Buyers get both ad views hidden. A close
 * menu item finishes the activity.
 */
package com.pelretia.radio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelretia.radio.Ads.Ad;
import com.pelretia.salvadoreanradio.R;

public class TermsAndCondActivity extends Activity {
	private String TAG = "TermsAndCondActivity";
	private Context mContext = this;
	private ScrollView mScrollView;
	LinearLayout adLayout;
	/**
	 * WebView used only for igt_banner items; hidden when ads have been removed.
	 */
	private WebView banner;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terms_and_condition);
		TextView terms1_title = (TextView)findViewById(R.id.terms1_title);
		// Html.fromHtml turns the <u> tag into underlined text, which plain setText would show as
		// literal tags.
		terms1_title.setText(Html.fromHtml("<u>1. Content</u>"));
		TextView terms1 = (TextView)findViewById(R.id.terms1);
		// <br> becomes a line break, adding space before the next section; the escaped quotes
		// render as plain double quotes.
		terms1.setText(Html.fromHtml("Forever Radio (we) work hard to gather the best radio streams that are broadcasting over the internet worldwide. We hope to offer best experience to our user and all the contents in App are believed in \"fair use\". If you believe any content made available in App is violating any copyrights, please contact us so we can investigate and remove any inappropriate contents. <br>Please notice we are not responsible for what could be said on those radios. We don't check in any way the accuracy or completeness of the information delivered by the radios that are listed in the in our apps. We do not accept any liability arising from any inaccuracy or omission in this information. Logos and radio streams are properties of their copyright owners. No part of the data made available in our apps may in any form or by any means be reproduced, stored in a retrieval system or transmitted without express written permission. As a user of our apps, you agree to respect the licenses of each content (images) made available in our apps. You are not allowed to: (1) extract or reproduce large parts of our database. (2) use of robots, spiders, or any automatic device, or use of any manual process to copy or scrape the app content for any purpose without the express written permission from us. <br>"));
		TextView terms2_title = (TextView)findViewById(R.id.terms2_title);
		terms2_title.setText(Html.fromHtml("<u>2. Privacy Policy</u>"));
		TextView terms2 = (TextView)findViewById(R.id.terms2);
		terms2.setText(Html.fromHtml("Your privacy is important to us and we provide this policy which explains our information practices and usage. Algerian Radio may collect information including device info and browsing activity for statistical and security reasons as well as for improving the user experience. We will not share any personal information of anyone who uses our apps with third parties without your consent. We reserve the right to change this policy at anytime without notifying users. <br>"));
		TextView terms3_title = (TextView)findViewById(R.id.terms3_title);
		terms3_title.setText(Html.fromHtml("<u>3. Interruptions and Omissions in this Service</u>"));
		TextView terms3 = (TextView)findViewById(R.id.terms3);
		terms3.setText(Html.fromHtml("Whilst we take every care to ensure that the standard of this app remains high and to maintain the continuity of it, the Internet is not an inherently stable medium, and errors, omissions, interruptions of service and delays may occur at any time. As a result, Algerian Radio does not accept any ongoing obligation or responsibility to operate our apps (or any particular part of it) or to provide the service offered on our apps. <br>"));
		TextView terms4_title = (TextView)findViewById(R.id.terms4_title);
		terms4_title.setText(Html.fromHtml("<u>4. User Conduct</u>"));
		TextView terms4 = (TextView)findViewById(R.id.terms4);
		// Unlike the first three sections, this text has no trailing <br>, as it is the last one.
		terms4.setText(Html.fromHtml("You agree not to use our apps to do any of the following: Upload, post, e-mail, transmit, distribute or otherwise publish any message, information, text or other material (\"Material\") that may be considered to be unlawful, harmful, libelous, tortious, defamatory, obscene, vulgar, pornographic, indecent, lewd, harassing, threatening, invasive of privacy or publicity rights, abusive, inflammatory, hateful, or racially, ethnically or otherwise objectionable; Upload or transmit any Material that would constitute or encourage a criminal offense, violate the rights of any party, or that would otherwise create liability or violate any local, state, national, or international law; Upload, e-mail, transmit, or otherwise make available any Material that might infringe any patent, trademark, trade secret, copyright, or other intellectual or proprietary right of any party; Impersonate any person or entity or otherwise misrepresent your affiliation with a person or entity; Without Algerian Radio written permission, distribute, publish, or make available any unsolicited or unauthorized promotions, advertising or solicitations for funds, goods or services, including junk mail, spam, and chain letters; Harm minors in any way; or Upload, post, e-mail, transmit, or otherwise make available any Material that contains software viruses or any other computer code, files, or programs designed to interrupt, destroy, or limit the functionality of any computer software or hardware or telecommunications equipment."));
		// The scroll view holding the four sections is made visible here, whatever its layout
		// setting.
		mScrollView = (ScrollView)findViewById(R.id.scrollView1);
		mScrollView.setVisibility(View.VISIBLE);
		banner = (WebView) findViewById(R.id.banner);
		adLayout = (LinearLayout)findViewById(R.id.adlayout) ;
		// Ad views are set up only when ad removal has not been bought; the MoPub banner is
		// created whatever banner_item holds.
		if(!Globalvar.purchased_removal_ad){
			adLayout.setVisibility(View.VISIBLE);
			Ad.createMopubBanner(mContext, adLayout);
			// Type matching ignores case, and the null checks let a missing banner_item skip both
			// branches. A channel_banner, or any other type, leaves the WebView as the layout
			// declares it.
			if(Globalvar.banner_item != null && Globalvar.banner_item.type.equalsIgnoreCase("channel_banner")){
				// channel banners are not shown on this screen
			}
			else if(Globalvar.banner_item != null && Globalvar.banner_item.type.equalsIgnoreCase("igt_banner")){
				createIGTBanner();
			}
		}else{
			// INVISIBLE, unlike GONE, hides both ad views but keeps their space in the layout.
			adLayout.setVisibility(View.INVISIBLE);
			banner.setVisibility(View.INVISIBLE);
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
	
	/**
	 * Called only when banner_item is non-null and of type igt_banner, so the reads of it below
	 * have a value at setup time.
	 */
	private void createIGTBanner(){
		banner.setVisibility(View.VISIBLE);
		// Built-in zoom controls are off, so the banner cannot be pinch-zoomed.
		banner.getSettings().setBuiltInZoomControls(false);
		banner.getSettings().setJavaScriptEnabled(true);
		// The trans color lets the banner sit on the screen background.
		banner.setBackgroundColor(getResources().getColor(R.color.trans));
		// banner_html is handed to loadUrl, so the WebView treats it as an address to load rather
		// than as markup.
		banner.loadUrl(Globalvar.banner_item.banner_html);
		banner.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    // banner_item is read again at touch time, not when the listener is set. Only the
			    // ACTION_UP that ends a tap opens the page, so a tap opens it once. Returning
			    // false lets the WebView handle the touch as well.
			    if (event.getAction() == MotionEvent.ACTION_UP) {
			    	// The view intent lets the system choose which app opens banner_url_html.
			    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Globalvar.banner_item.banner_url_html));
			    	startActivity(browserIntent);
			    }
				return false;
			}
		});
		
	}
}
