/*
 * DisplayImage first records which URL each ImageView now wants and answers from the cache at once
 * when it can. Otherwise one of three worker threads downloads and decodes the picture, caches it
 * and posts it to the main thread.
 */
package com.pelretia.radio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches and decodes pictures off the UI thread and keeps the decoded ones in memory. A row that
 * was recycled for another URL while its picture loaded is left alone.
 */
public class ImageLoader {
	/**
	 * Holds at most 50 bitmaps, counted per entry because sizeOf is not overridden; the least
	 * recently used is dropped first.
	 */
	private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(50);
	/**
	 * Weak keys, so this map does not keep views alive.
	 */
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bmp;
				try (InputStream in = new URL(url).openStream()) {
					bmp = BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					// Any failure to open or decode leaves the view as it was. Nothing is cached,
					// so a later call tries again.
					return;
				}
				if (bmp == null) return;
				memoryCache.put(url, bmp);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Checked on the main thread because the view may have been given another
						// URL while this one loaded.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(bmp);
						}
					}
				});
			}
		});
	}
}
