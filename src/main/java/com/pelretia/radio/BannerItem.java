package com.pelretia.radio;

/**
 * The banner of the station data: its type ("igt_banner" or "channel_banner"), the page it shows
 * and the page a touch on it opens.
 */
public class BannerItem {
	public String type = "";
	public String banner_html = "";
	public String banner_url_html = "";
}
