package com.brilerex.c3church;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the pages, one at a time inside R.id.mainLayout, and holds the state that the fragments
 * read.
 */
public class MainActivity extends FragmentActivity {

	// Where the church is; while gotAddress is false the Info page uses its own coordinates.
	public static boolean gotAddress;
	public static double latitude, longitude;

	public static Typeface openSans;
	public static boolean isTablet;
	public static int Measuredwidth;

	// One entry per video: title, id, upload date, thumbnail address, thumbnail Bitmap or null.
	public static List<Object[]> vimeoArray = new ArrayList<Object[]>();

	// The downloaded sermons, grouped by series name; downloadSeriesKeys keeps the series in order.
	public static Map<String, List<Map<String, String>>> downloadSeriesBitmapArray = new HashMap<String, List<Map<String, String>>>();
	public static List<String> downloadSeriesKeys = new ArrayList<String>();
	public static int chosenDownloadIndex;
	public static Bitmap currentSeriesBitmap, currentSeriesCorneredBitmap;
	public static String chosenSeries, chosenSeriesDescription, chosenSermonTitle, chosenSermonSpeaker,
			chosenSermonDate, chosenSermonVideo, chosenSermonNotes, chosenSermonAudio;

	int pageIndex;
	Fragment page;

	// The pages broadcast their swipes: left shows the next page, right the previous one. The
	// Downloads page broadcasts SERMON_DETAILS once it has filled the chosenSermon fields.
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("SWIPED_LEFT".equals(intent.getAction()) && pageIndex < pageCount() - 1) {
				showPage(pageIndex + 1);
			} else if ("SWIPED_RIGHT".equals(intent.getAction()) && pageIndex > 0) {
				showPage(pageIndex - 1);
			} else if ("SERMON_DETAILS".equals(intent.getAction())) {
				new AlertDialog.Builder(MainActivity.this).setTitle(chosenSermonTitle)
						.setMessage(chosenSermonSpeaker + "\n" + chosenSermonDate + "\n\n" + chosenSeriesDescription)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		openSans = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
		isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		Measuredwidth = size.x;

		readDownloads(new File(getFilesDir(), "downloads.json"));

		IntentFilter filter = new IntentFilter("SWIPED_LEFT");
		filter.addAction("SWIPED_RIGHT");
		filter.addAction("SERMON_DETAILS");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}

		showPage(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new VimeoService(this).start();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (page instanceof DownloadedMediaSermonsFragment) {
			((DownloadedMediaSermonsFragment) page).backIntercepted();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The Series button of the Downloads page: lists the downloaded series, and shows the sermons
	 * of the one picked.
	 */
	public void showSeriesList(View button) {
		new AlertDialog.Builder(this).setItems(downloadSeriesKeys.toArray(new String[0]),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						chosenDownloadIndex = which;
						showPage(pageIndex);
					}
				}).show();
	}

	/**
	 * Groups the sermons of the downloads file (a JSON array of objects with string fields such as
	 * series, title, speaker, date, description, notes, video and bitmap) by series, in file order.
	 * No file means no downloads.
	 */
	static void readDownloads(File file) {
		downloadSeriesBitmapArray.clear();
		downloadSeriesKeys.clear();
		chosenDownloadIndex = 0;
		if (!file.exists()) {
			return;
		}
		try {
			byte[] data = new byte[(int) file.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				in.readFully(data);
			} finally {
				in.close();
			}
			JSONArray sermons = new JSONArray(new String(data, "UTF-8"));
			for (int i = 0; i < sermons.length(); i++) {
				JSONObject sermon = sermons.getJSONObject(i);
				Map<String, String> fields = new HashMap<String, String>();
				for (Iterator<String> names = sermon.keys(); names.hasNext();) {
					String name = names.next();
					fields.put(name, sermon.getString(name));
				}
				String series = sermon.getString("series");
				if (!downloadSeriesBitmapArray.containsKey(series)) {
					downloadSeriesBitmapArray.put(series, new ArrayList<Map<String, String>>());
					downloadSeriesKeys.add(series);
				}
				downloadSeriesBitmapArray.get(series).add(fields);
			}
		} catch (IOException | JSONException e) {
			Log.v("Downloads", "Unreadable " + file + ": " + e);
		}
	}

	int pageCount() {
		return downloadSeriesKeys.isEmpty() ? 2 : 3;
	}

	/**
	 * Puts page number index in place of the one that shows: 0 Info, 1 Videos, 2 Downloads.
	 */
	void showPage(int index) {
		// What the last page put beside the container, such as the Videos spinner, goes with it.
		ViewGroup mainLayout = (ViewGroup) findViewById(R.id.mainLayout);
		mainLayout.removeViews(1, mainLayout.getChildCount() - 1);
		pageIndex = index;
		page = index == 0 ? new InfoFragment() : index == 1 ? new VimeoFragment() : new DownloadedMediaSermonsFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.pageContainer, page).commit();
		getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * The Videos page, when it is the one that shows.
	 */
	VimeoFragment videosPage() {
		return page instanceof VimeoFragment && page.getView() != null ? (VimeoFragment) page : null;
	}
}
