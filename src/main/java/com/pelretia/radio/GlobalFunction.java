/*
 * Supports the app's start-up. One helper stores the platform's device id in Globalvar, and one
 * reads a bundled asset as UTF-8 text. JSONtoList parses the JSON text held in
 * Globalvar.JSON_string into the shared channel list and banner. It opens and closes the database
 * itself to read the favourite titles.
 */
package com.pelretia.radio;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GlobalFunction {

	public static void get_device_id(Context context) {
		Globalvar.device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Reads 4096-byte chunks until read returns -1, then decodes the whole buffer as UTF-8 at
	 * once, so a character split across two chunks still decodes. The finally block closes the
	 * stream even when reading throws.
	 */
	public static String loadAssetTextAsString(Context context, String name) throws IOException {
		InputStream in = context.getAssets().open(name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * Turns Globalvar.JSON_string into Globalvar.channel_list and banner_item; a channel is a
	 * favourite when its title is in the database's favour table.
	 */
	public static void JSONtoList(Context context, DataAdapter mDbHelper) throws JSONException {
		// Text that is not JSON, or that lacks a "channels" array, throws here, before the list is
		// cleared, so the earlier list is kept.
		JSONObject json = new JSONObject(Globalvar.JSON_string);
		JSONArray channels = json.getJSONArray("channels");
		mDbHelper.open("read");
		ArrayList<String> favours = mDbHelper.getfavour();
		mDbHelper.close();

		Globalvar.channel_list.clear();
		for (int i = 0; i < channels.length(); i++) {
			JSONObject c = channels.getJSONObject(i);
			Channel channel = new Channel();
			channel.title = c.optString("title");
			channel.local_title = c.optString("local_title");
			channel.desc = c.optString("desc");
			channel.pic = c.optString("pic");
			channel.is_local_banner = c.optBoolean("is_local_banner");
			// A channel counts as a favourite only on an exact title match.
			channel.is_favour = favours.contains(channel.title);
			Globalvar.channel_list.add(channel);
		}

		JSONObject banner = json.optJSONObject("banner");
		// Cleared first so data without a "banner" object leaves banner_item null rather than
		// keeping the previous banner.
		Globalvar.banner_item = null;
		if (banner != null) {
			Globalvar.banner_item = new BannerItem();
			Globalvar.banner_item.type = banner.optString("type");
			Globalvar.banner_item.banner_html = banner.optString("banner_html");
			Globalvar.banner_item.banner_url_html = banner.optString("banner_url_html");
		}
	}
}
