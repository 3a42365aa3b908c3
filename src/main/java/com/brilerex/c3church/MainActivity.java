package com.brilerex.c3church;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

		showPage(0);
	}

	/**
	 * Puts page number index in place of the one that shows: 0 Info.
	 */
	void showPage(int index) {
		pageIndex = index;
		page = new InfoFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.pageContainer, page).commit();
		getSupportFragmentManager().executePendingTransactions();
	}
}
