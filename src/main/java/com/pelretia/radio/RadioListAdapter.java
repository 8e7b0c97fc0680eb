/*
 * Binds a list of Channel objects to list_item rows, including rows that hold a banner ad instead
 * of a station. getView reuses the recycled row when given one, and because a recycled row keeps
 * whatever visibility it had, it resets child visibility whenever it binds a channel. Rows flagged
 * is_local_banner show a MoPub banner only once payment has been checked and ad removal has not
 * been bought, and collapse entirely otherwise. Station rows pick title and description by device
 * locale and draw play, pause, loading or rate indicators from shared Globalvar playback state,
 * reading search-mode indices when search_status is set.
 */
package com.pelretia.radio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;
import com.pelretia.radio.Ads.Ad;
import com.pelretia.salvadoreanradio.R;

import java.util.ArrayList;
import java.util.Locale;

public class RadioListAdapter extends ArrayAdapter<Channel> {
	/**
	 * Same list handed to the ArrayAdapter superclass; getCount and getItem read it directly.
	 */
	private ArrayList<Channel> channel_list;
	private Context mContext;
	private String TAG = "RadioListAdapter";
	public ImageLoader imageLoader; 
	public RadioListAdapter(Context context, ArrayList<Channel> items) {
		super(context, 0, items);
		mContext = context;
		this.imageLoader=new ImageLoader(context);
		channel_list = items;
	}
	
    @Override
    public int getCount() {
        return channel_list.size();
    }

    @Override
    public Channel getItem(int position) {
        return channel_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow a channel when the list is
        // reordered.
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A null convertView means there is no row to recycle; otherwise the old row is rebound,
		// which is why each child's visibility is set again below.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.list_item, null);
		}

		Channel objItem = channel_list.get(position);
		if (objItem != null) {
			
			TextView txt_title = (TextView) v.findViewById(R.id.title);
			TextView txt_desc = (TextView) v.findViewById(R.id.desc);
			ImageView favour_ico = (ImageView) v.findViewById(R.id.favour_ico);
			ImageView img_pic = (ImageView) v.findViewById(R.id.pic);
			RelativeLayout itemLayout = (RelativeLayout) v.findViewById(R.id.item);
			ImageView playicon = (ImageView) v.findViewById(R.id.playicon);
			ProgressBar progressicon = (ProgressBar) v.findViewById(R.id.progressicon);
			// Reset before branching, because a recycled row may have been collapsed as an empty
			// banner row.
			itemLayout.setVisibility(View.VISIBLE);
			TextView txt_rate = (TextView) v.findViewById(R.id.rate);
			TextView txt_stoptime = (TextView) v.findViewById(R.id.stoptime);
			LinearLayout adLayout = (LinearLayout) v.findViewById(R.id.adlayout);
			adLayout.setVisibility(View.GONE);
			if(objItem.is_local_banner) {
				favour_ico.setVisibility(View.GONE);
				// A banner is shown only after the payment check has run and found no ad-removal
				// purchase; until that check completes, the row stays collapsed just as it does
				// for a buyer.
				if(Globalvar.purchased_removal_ad == false && Globalvar.checked_payment) {
					//set show ad
					txt_title.setVisibility(View.GONE);
					txt_desc.setVisibility(View.GONE);
					img_pic.setVisibility(View.GONE);
					playicon.setVisibility(View.GONE);
					progressicon.setVisibility(View.GONE);
					txt_rate.setVisibility(View.GONE);
					txt_stoptime.setVisibility(View.GONE);
					itemLayout.setVisibility(View.VISIBLE);
					adLayout.setVisibility(View.VISIBLE);
					// A recycled row may already hold a banner from an earlier bind; destroying and
					// clearing it stops banners and their resources from stacking up.
					for (int i = 0; i < adLayout.getChildCount(); i++) {
						((MoPubView) adLayout.getChildAt(i)).destroy();
					}
					adLayout.removeAllViews(); //very important
					Ad.createMopubBanner(mContext, adLayout);
				}else{
					//set nothing
					favour_ico.setVisibility(View.GONE);
					txt_title.setVisibility(View.GONE);
					txt_desc.setVisibility(View.GONE);
					img_pic.setVisibility(View.GONE);
					playicon.setVisibility(View.GONE);
					progressicon.setVisibility(View.GONE);
					txt_rate.setVisibility(View.GONE);
					txt_stoptime.setVisibility(View.GONE);
					adLayout.setVisibility(View.GONE);
					itemLayout.setVisibility(View.GONE);
				}
				
			}else{
				itemLayout.setVisibility(View.VISIBLE);
				txt_title.setVisibility(View.VISIBLE);
				txt_desc.setVisibility(View.VISIBLE);
				img_pic.setVisibility(View.VISIBLE);
				playicon.setVisibility(View.VISIBLE);
				progressicon.setVisibility(View.VISIBLE);
				adLayout.setVisibility(View.GONE);
				String title = "";
				if(objItem.is_favour) {
					favour_ico.setVisibility(View.VISIBLE);
				}else{
					favour_ico.setVisibility(View.GONE);
				}
				String desc = "";
				// Locale strings such as "en_US" contain "en" and take this branch, which always
				// shows the main title and puts local_title above the description when it differs;
				// a locale such as "es_SV" takes the other branch.
				if(Locale.getDefault().toString().contains("en")) {
					title = objItem.title;
					txt_title.setText(title);
					if(objItem.title.equals(objItem.local_title)) {
						desc = objItem.desc;
					}else{
						desc = objItem.local_title + "\n" + objItem.desc;
					}	
				}else{
					// An empty local_title falls back to the main title alone. Otherwise
					// local_title is the heading, and the main title, if different, goes above the
					// description. Example: title "Radio X", local_title "Radio Equis", desc
					// "News" gives heading "Radio Equis" and description "Radio X\nNews".
					if(objItem.local_title.equals("")) {
						title = objItem.title;
						txt_title.setText(title);
						desc = objItem.desc; 
					}else{
						title = objItem.local_title;
						txt_title.setText(title);
						if(objItem.title.equals(objItem.local_title)) {
							desc = objItem.desc;
						}else{
							desc = objItem.title + "\n" + objItem.desc;
						}
					}
					
				}
				
				// Empty only when desc is empty and no second title was prepended, so a lone title
				// row does not leave a blank line.
				if(desc.isEmpty()){
					txt_desc.setVisibility(View.GONE);
				}else{
					txt_desc.setText(desc);
					txt_desc.setVisibility(View.VISIBLE);
				}
				// load the image
				Boolean loadpic = false;
				if(!loadpic) {
					// Channels without a picture address show the launcher icon; otherwise
					// ImageLoader fills img_pic from objItem.pic.
					if(!objItem.pic.equals("")){
						imageLoader.DisplayImage(objItem.pic, img_pic);
					}else{
						img_pic.setImageResource(R.drawable.ic_launcher);
					}
				}

				// Search mode tracks its own current and last indices, so the same position can
				// hold different states in the two modes; both branches apply the same rules.
				if(Globalvar.search_status){
					if(Globalvar.search_current_index != position) {

						// The previously played row keeps a play icon so it can be restarted;
						// every other row hides all playback indicators.
						if(Globalvar.last_search_index == position) {
							playicon.setVisibility(View.VISIBLE);
							progressicon.setVisibility(View.GONE);
							playicon.setImageResource(R.drawable.play);
							txt_rate.setVisibility(View.GONE);
							txt_stoptime.setVisibility(View.GONE);
						}else{
							playicon.setVisibility(View.GONE);
							progressicon.setVisibility(View.GONE);
							txt_rate.setVisibility(View.GONE);
							txt_stoptime.setVisibility(View.GONE);
						}
					}else{
						// play_status 0 on the current row shows the spinner. Any other value
						// shows pause, the download rate, and the stop time when one is set.
						if(Globalvar.play_status == 0){
							playicon.setVisibility(View.GONE);
							progressicon.setVisibility(View.VISIBLE);
							txt_rate.setVisibility(View.GONE);
							txt_stoptime.setVisibility(View.GONE);
						}else{
							playicon.setVisibility(View.VISIBLE);
							playicon.setImageResource(R.drawable.pause);
							progressicon.setVisibility(View.GONE);
							txt_rate.setVisibility(View.VISIBLE);
							// Example: dl_rate 64 shows "64kb/s".
							txt_rate.setText(Globalvar.dl_rate+"kb/s");
							txt_stoptime.setVisibility(View.VISIBLE);
							// An empty stop_time means no auto-stop is set; otherwise the
							// auto_stop string is shown, followed by ": " and the time.
							if(Globalvar.stop_time.equals("")) {
								txt_stoptime.setVisibility(View.GONE);
							}else{
								txt_stoptime.setVisibility(View.VISIBLE);
								txt_stoptime.setText(R.string.auto_stop);
								txt_stoptime.append(": "+ Globalvar.stop_time);
							}	
						}
					}
				}else{
					if(Globalvar.current_index != position) {

						if(Globalvar.last_index == position) {
							playicon.setVisibility(View.VISIBLE);
							progressicon.setVisibility(View.GONE);
							playicon.setImageResource(R.drawable.play);
							txt_rate.setVisibility(View.GONE);
							txt_stoptime.setVisibility(View.GONE);
						}else{
							playicon.setVisibility(View.GONE);
							progressicon.setVisibility(View.GONE);
							txt_rate.setVisibility(View.GONE);
							txt_stoptime.setVisibility(View.GONE);
						}
					}else{
						if(Globalvar.play_status == 0){
							playicon.setVisibility(View.GONE);
							progressicon.setVisibility(View.VISIBLE);
							txt_rate.setVisibility(View.GONE);
							txt_stoptime.setVisibility(View.GONE);
						}else{
							playicon.setVisibility(View.VISIBLE);
							playicon.setImageResource(R.drawable.pause);
							progressicon.setVisibility(View.GONE);
							txt_rate.setVisibility(View.VISIBLE);
							txt_rate.setText(Globalvar.dl_rate+"kb/s");
							txt_stoptime.setVisibility(View.VISIBLE);
							if(Globalvar.stop_time.equals("")) {
								txt_stoptime.setVisibility(View.GONE);
							}else{
								txt_stoptime.setVisibility(View.VISIBLE);
								txt_stoptime.setText(R.string.auto_stop);
								txt_stoptime.append(": "+ Globalvar.stop_time);
							}	
						}
					}	
				}	
			}			
		}
	return v;
	}
}
