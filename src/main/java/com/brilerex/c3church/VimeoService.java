package com.brilerex.c3church;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the church's video list for the Videos page. Off the main thread it reads the list from
 * the address in the setting "vimeo_videos_url" (Vimeo's simple API: a JSON array of videos), then
 * on the main thread fills MainActivity.vimeoArray and shows it, then fetches each thumbnail.
 */
public class VimeoService implements Runnable {

	// True once MainActivity.vimeoArray holds the whole list.
	public static boolean gotAllVideoInfo;

	static final String DEFAULT_URL = "https://vimeo.com/api/v2/northgatefellowship/videos.json";

	final MainActivity activity;
	final String address;
	final Handler mainThread = new Handler(Looper.getMainLooper());

	VimeoService(MainActivity activity) {
		this.activity = activity;
		address = PreferenceManager.getDefaultSharedPreferences(activity).getString("vimeo_videos_url", DEFAULT_URL);
	}

	/**
	 * Starts a load in the background. A list that shows is emptied until the new one is in.
	 */
	void start() {
		VimeoFragment page = activity.videosPage();
		if (page != null && gotAllVideoInfo) {
			page.blankVideos();
		}
		new Thread(this).start();
	}

	@Override
	public void run() {
		final List<Object[]> videos = new ArrayList<Object[]>();
		try {
			JSONArray list = new JSONArray(new String(read(address), "UTF-8"));
			for (int i = 0; i < list.length(); i++) {
				JSONObject video = list.getJSONObject(i);
				videos.add(new Object[] {video.getString("title"), video.getString("id"),
						video.getString("upload_date"), video.getString("thumbnail_medium"), null});
			}
		} catch (Exception e) {
			Log.v("VimeoService", "No video list from " + address + ": " + e);
			return;
		}

		mainThread.post(new Runnable() {
			public void run() {
				MainActivity.vimeoArray = videos;
				gotAllVideoInfo = true;
				VimeoFragment page = activity.videosPage();
				if (page != null) {
					page.refreshVideos();
				}
			}
		});

		for (final Object[] video : videos) {
			try {
				byte[] image = read((String) video[3]);
				final Bitmap thumbnail = BitmapFactory.decodeByteArray(image, 0, image.length);
				mainThread.post(new Runnable() {
					public void run() {
						video[4] = thumbnail;
						VimeoFragment page = activity.videosPage();
						if (page != null) {
							page.changeImages();
						}
					}
				});
			} catch (IOException e) {
				Log.v("VimeoService", "No thumbnail from " + video[3] + ": " + e);
			}
		}
	}

	static byte[] read(String address) throws IOException {
		InputStream in = new URL(address).openStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
