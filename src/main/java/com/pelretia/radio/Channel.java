package com.pelretia.radio;

/**
 * One row of the station list: a station, or an ad placeholder when is_local_banner is set.
 */
public class Channel {
	public String title = "";
	public String local_title = "";
	public String desc = "";
	public String pic = "";
	public boolean is_favour = false;
	public boolean is_local_banner = false;
}
