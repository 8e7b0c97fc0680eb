/*
 * Static fields shared by the screens: the loaded data, the payment result, and the playing and
 * search row indexes.
 */
package com.pelretia.radio;

import java.util.ArrayList;

/**
 * Static state shared by the screens. At start no row is playing, so the indexes are -1.
 */
public class Globalvar {
	public static final String MOPUB_BANNER_ID = "banner";
	public static final String MOPUB_FULLPAGE_ID = "fullpage";

	public static String device_id = "";
	public static boolean purchased_removal_ad = false;
	/**
	 * Set true only after the billing inventory query succeeds in PaymentFunction.checkPayment, at
	 * the same time purchased_removal_ad is read.
	 */
	public static boolean checked_payment = false;

	public static String JSON_string = "";
	public static ArrayList<Channel> channel_list = new ArrayList<Channel>();
	public static BannerItem banner_item = null;

	public static boolean search_status = false;
	public static int search_current_index = -1;
	public static int last_search_index = -1;
	public static int current_index = -1;
	public static int last_index = -1;
	public static int play_status = 0;
	public static int dl_rate = 0;
	public static String stop_time = "";
}
