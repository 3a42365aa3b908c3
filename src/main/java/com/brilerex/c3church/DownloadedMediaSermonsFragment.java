/*
 * Builds a scrolling list of the downloaded sermons in one series. The series is picked from
 * MainActivity's static maps by downloadSeriesKeys at chosenDownloadIndex. onActivityCreated reads
 * that series and builds every view in code: a header with the dimmed series image and a rounded
 * copy, then one white row per sermon. It attaches the result to a container in the activity
 * layout, so it must run after the layout holding addToScrollActualMediaSermons and seriesName
 * exists. Tapping a row copies that sermon's fields into MainActivity statics and broadcasts
 * SERMON_DETAILS. A horizontal drag that is not a scroll broadcasts SWIPED_LEFT or SWIPED_RIGHT.
 */
package com.brilerex.c3church;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.WordUtils;

/**
 * Also registered as an item-click and touch listener, but both of those callbacks do nothing.
 */
public class DownloadedMediaSermonsFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnTouchListener {
	View view;
	int sermonTag;
	/**
	 * Shared by every instance and every touch listener below. It is cleared on ACTION_DOWN and
	 * set on ACTION_CANCEL or after a large vertical scroll, so a swipe is only reported when it
	 * stays false.
	 */
	public static boolean scrolling;
	public View.OnTouchListener gestureListener;
	Button backToSermonsButton;
	Handler handler = new Handler();
	int REL_SWIPE_MIN_DISTANCE;
	int REL_SWIPE_MAX_OFF_PATH;
	int REL_SWIPE_THRESHOLD_VELOCITY;
	/**
	 * scrollPosition and oldScroll hold the scroll measure taken at release and at touch-down;
	 * their difference decides whether the gesture was a scroll.
	 */
	float scrollPosition=0;
	float oldScroll=0;
	ScrollView scrollView;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.media_sermons_fragment, container,
				false);

		return view;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		// The fragment only gets this callback when the activity handles orientation changes
		// itself instead of being recreated.
		super.onConfigurationChanged(newConfig);

		// The view with id 4000 is looked up from the activity, so this hides or shows the series
		// header built in onActivityCreated. It throws if no such view exists yet.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getActivity().findViewById(4000)
					.setVisibility(View.GONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			getActivity().findViewById(4000)
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Setup for the amount of pixels to use depending on device density for
		// swipping
		REL_SWIPE_MIN_DISTANCE = (int) (120.0f * getActivity()
				.getResources().getDisplayMetrics().densityDpi / 160.0f + 0.5);
		// Each value converts dp to pixels by scaling with densityDpi/160 and rounding through the
		// added 0.5 before truncation. At 320 dpi the three distances come out as 240, 500 and 400
		// pixels.
		REL_SWIPE_MAX_OFF_PATH = (int) (250.0f * getActivity()
				.getResources().getDisplayMetrics().densityDpi / 160.0f + 0.5);
		REL_SWIPE_THRESHOLD_VELOCITY = (int) (200.0f * getActivity()
				.getResources().getDisplayMetrics().densityDpi / 160.0f + 0.5);

		int screenwidth = 0;
		int screenheight = 0;

		RelativeLayout addToScroll = (RelativeLayout) getActivity()
				.findViewById(R.id.addToScrollActualMediaSermons);

		// The ScrollView holds a single vertical LinearLayout. The header and all sermon rows are
		// added to that layout, and the ScrollView is attached to the activity only at the end.
		scrollView = new ScrollView(getActivity());
		scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		scrollView.setBackgroundColor(Color.TRANSPARENT);
		scrollView.setVerticalFadingEdgeEnabled(false);

		LinearLayout mediaLinear = new LinearLayout(getActivity());

		mediaLinear.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		mediaLinear.setBackgroundColor(Color.TRANSPARENT);
		mediaLinear.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(mediaLinear);

		final TextView seriesTitle = (TextView) getActivity().findViewById(
				R.id.seriesName);
		seriesTitle.setSingleLine(true);
		seriesTitle.setEllipsize(TextUtils.TruncateAt.END);
		// The title comes from the first entry of the series, so an empty series throws here. Text
		// is upper-cased and then re-capitalized word by word, e.g. "grace and truth" becomes
		// "Grace And Truth".
		seriesTitle.setText(WordUtils.capitalizeFully(MainActivity.downloadSeriesBitmapArray
				.get(MainActivity.downloadSeriesKeys
						.get(MainActivity.chosenDownloadIndex))
				.get(0).get("series").toUpperCase()));

		float r = getActivity().getResources().getDisplayMetrics().density;
		/* Try to get size of screen in PX */
		int screenHeightInPixels = 0;
		int screenWidthInPixels = 0;

		Point size = new Point();
		WindowManager w = getActivity().getWindowManager();

		// In landscape the two sides are swapped, so screenwidth is always the
		// portrait-orientation width. All header sizes below scale from it against a 768-pixel
		// reference.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			w.getDefaultDisplay().getSize(size);
			if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				screenWidthInPixels = size.x;
				screenHeightInPixels = size.y;
				screenwidth = screenWidthInPixels;
				screenheight = screenHeightInPixels;
			} else {
				screenWidthInPixels = size.y;
				screenHeightInPixels = size.x;
				screenwidth = screenWidthInPixels;
				screenheight = screenHeightInPixels;
			}
		} else {

			Display d = w.getDefaultDisplay();

			if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				screenWidthInPixels = d.getWidth();
				screenHeightInPixels = d.getHeight();
				screenwidth = screenWidthInPixels;
				screenheight = screenHeightInPixels;
			} else {
				screenWidthInPixels = d.getHeight();
				screenHeightInPixels = d.getWidth();
				screenwidth = screenWidthInPixels;
				screenheight = screenHeightInPixels;
			}
		}

		RelativeLayout imageRelativeLayout = new RelativeLayout(getActivity());
		// Header height is 250/768 of that width. With a 768 px width the header is 250 px tall
		// and the background image 390 px, so the image is cut off by the clipped parent.
		LinearLayout.LayoutParams lwm = new LinearLayout.LayoutParams(
				MainActivity.Measuredwidth, 250 * screenwidth / 768);

		imageRelativeLayout.setBackgroundColor(Color.parseColor("#000000"));
		imageRelativeLayout.setId(4000);
		imageRelativeLayout.setClipChildren(true);
		mediaLinear.addView(imageRelativeLayout, lwm);
		ImageView iv = new ImageView(getActivity());
		android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
				screenwidth, screenwidth * 390 / 768);

		Bitmap downloadedBitmap = null;

		try {
			// BitmapFactory.decodeFile returns null when the file cannot be decoded. Any exception
			// is swallowed and the image stays empty.
			downloadedBitmap = BitmapFactory
					.decodeFile(MainActivity.downloadSeriesBitmapArray
							.get(MainActivity.downloadSeriesKeys
									.get(MainActivity.chosenDownloadIndex))
							.get(0).get("bitmap"));
			iv.setImageBitmap(downloadedBitmap);
			// The decoded image is also published to MainActivity for use elsewhere.
			MainActivity.currentSeriesBitmap = downloadedBitmap;

		} catch (Exception e) {

		}

		iv.setAdjustViewBounds(true);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

		// setAlpha(float) exists only from API 11, so older devices use ImageView's 0–255
		// setAlpha. 100/255 is about 0.39, close to the 0.4 used on newer devices.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			iv.setAlpha(0.4f);
		} else {
			iv.setAlpha(100);
		}

		imageRelativeLayout.addView(iv, lp);

		RelativeLayout roundedBitmapRelativeLayout = new RelativeLayout(
				getActivity());

		// The framed box is 470/768 of the width with a 240:470 aspect ratio. At 768 px that gives
		// 470 by 240 pixels, centred over the dimmed image.
		android.widget.RelativeLayout.LayoutParams roundedBitmapRelativeLayoutLp = new android.widget.RelativeLayout.LayoutParams(
				screenwidth * 470 / 768, (screenwidth * 470 / 768) * 240 / 470);
		roundedBitmapRelativeLayout
				.setBackgroundResource(R.drawable.black_cornered_background);
		roundedBitmapRelativeLayout.setId(4000);
		roundedBitmapRelativeLayout.setClipChildren(true);
		roundedBitmapRelativeLayoutLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageRelativeLayout.addView(roundedBitmapRelativeLayout,
				roundedBitmapRelativeLayoutLp);

		ImageView roundedBitmap = new ImageView(getActivity());
		android.widget.RelativeLayout.LayoutParams roundedBitmapLayoutParams = new android.widget.RelativeLayout.LayoutParams(
				screenwidth * 470 / 768, (screenwidth * 470 / 768) * 240 / 470);

		try {
			// The file is decoded a second time so the rounded copy gets its own bitmap. A null
			// decode makes getRoundedCornerBitmap throw, which the empty catch hides.
			downloadedBitmap = BitmapFactory
					.decodeFile(MainActivity.downloadSeriesBitmapArray
							.get(MainActivity.downloadSeriesKeys
									.get(MainActivity.chosenDownloadIndex))
							.get(0).get("bitmap"));
			downloadedBitmap = getRoundedCornerBitmap(downloadedBitmap);
			roundedBitmap.setImageBitmap(downloadedBitmap);
			MainActivity.currentSeriesCorneredBitmap = downloadedBitmap;

		} catch (Exception e) {

		}

		// The rounded image has the same size and centring as the black cornered layout added
		// before it. The 1.5 dp padding lets that background show as a thin border around it.
		roundedBitmap.setPadding((int) (1.5 * r), (int) (1.5 * r),
				(int) (1.5 * r), (int) (1.5 * r));
		roundedBitmap.setAdjustViewBounds(true);
		roundedBitmap.setScaleType(ImageView.ScaleType.FIT_XY);
		roundedBitmapLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageRelativeLayout.addView(roundedBitmap, roundedBitmapLayoutParams);

		// This listener covers touches on the list area outside the rows. It returns true for
		// every event, so it receives the whole gesture.
		mediaLinear.setOnTouchListener(new View.OnTouchListener() {
			private int padding = 0;
			private int initialx = 0;
			private int currentx = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					padding = 0;
					scrolling = false;
					initialx = (int) event.getX();
					currentx = (int) event.getX();
					// With the MATCH_PARENT layout height (-1) this value is the scroll offset
					// negated. The check at release therefore treats a vertical scroll of more
					// than 20 pixels as scrolling.
					oldScroll = scrollView.getScrollY() / scrollView.getLayoutParams().height; 
				}

				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					currentx = (int) event.getX();
				}

				// A ScrollView that takes over a vertical drag sends ACTION_CANCEL to the touched
				// child. Marking scrolling here stops the next release from counting as a swipe.
				if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					scrolling = true;
					initialx = 0;
				}

				if (event.getAction() == MotionEvent.ACTION_UP) {
					scrollPosition = scrollView.getScrollY() / scrollView.getLayoutParams().height; 
					if(scrolling)Log.v("Scroll Check", "Was Scrolling");
					float diff = scrollPosition-oldScroll;
					if(diff < 0)diff = -diff;
					if(diff > 20)scrolling=true;
					if(initialx == 0)Log.v("Returned", "Falsed");
					
					// Left swipe: the finger ended more than REL_SWIPE_MIN_DISTANCE to the left of
					// where it went down. At 320 dpi, a drag from x=500 to x=200 is 300 > 240, so
					// SWIPED_LEFT is sent.
					if (initialx - currentx > REL_SWIPE_MIN_DISTANCE
							&& scrolling == false) {
						Intent intent = new Intent();
						intent.setAction("SWIPED_LEFT");
						getActivity().sendBroadcast(intent);
						padding = 0;

						initialx = 0;
						currentx = 0;
						return true;
					} else if (-initialx + currentx > REL_SWIPE_MIN_DISTANCE
							&& scrolling == false) {
						Log.v("Swiped Right", "Media Swiped Right");
						Intent intent = new Intent();
						intent.setAction("SWIPED_RIGHT");
						getActivity().sendBroadcast(intent);
						padding = 0;

						initialx = 0;
						currentx = 0;
						return true;
					}
					if(scrolling)Log.v("Flipped Scrolling", "Flipped");
					
					padding = 0;

					initialx = 0;
					currentx = 0;

				}

				return true;
			}
		});

		View topDivider = new View(getActivity());
		LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		topDivider.setBackgroundColor(Color.LTGRAY);
		mediaLinear.addView(topDivider, paramsView);

		// Collect the downloaded sermons of the chosen series from Main Activity

		final List<Object[]> tempSermons = new ArrayList<Object[]>();

		// Each row's values are copied into tempSermons so the click listeners can index them by
		// row tag. Array order: title, speaker, date, fixed text, video, notes, description.
		Log.v("Here",
				"Our Series for Downloads is: "
						+ MainActivity.downloadSeriesBitmapArray.get(
								MainActivity.downloadSeriesKeys
										.get(MainActivity.chosenDownloadIndex))
								.size());

		for (int i = 0; i < MainActivity.downloadSeriesBitmapArray.get(
				MainActivity.downloadSeriesKeys
						.get(MainActivity.chosenDownloadIndex)).size(); i++) {
			tempSermons.add(new Object[] {
					MainActivity.downloadSeriesBitmapArray.get(
							MainActivity.downloadSeriesKeys
									.get(MainActivity.chosenDownloadIndex))
							.get(i).get("title"),
					MainActivity.downloadSeriesBitmapArray.get(
							MainActivity.downloadSeriesKeys
									.get(MainActivity.chosenDownloadIndex))
							.get(i).get("speaker"),
					MainActivity.downloadSeriesBitmapArray.get(
							MainActivity.downloadSeriesKeys
									.get(MainActivity.chosenDownloadIndex))
							.get(i).get("date"),
					"Link Is Based On Date And Opened By Player Manager",
					MainActivity.downloadSeriesBitmapArray.get(
							MainActivity.downloadSeriesKeys
									.get(MainActivity.chosenDownloadIndex))
							.get(i).get("video"),
					MainActivity.downloadSeriesBitmapArray.get(
							MainActivity.downloadSeriesKeys
									.get(MainActivity.chosenDownloadIndex))
							.get(i).get("notes"),
					MainActivity.downloadSeriesBitmapArray.get(
							MainActivity.downloadSeriesKeys
									.get(MainActivity.chosenDownloadIndex))
							.get(i).get("description") });
		}

		// The chosen series name is read from the first sermon, like the header title.
		MainActivity.chosenSeries = MainActivity.downloadSeriesBitmapArray.get(
				MainActivity.downloadSeriesKeys
						.get(MainActivity.chosenDownloadIndex)).get(0)
				.get("series");

		// Construct Rows with a loop
		sermonTag = 0;
		// sermonTag runs alongside i, so each row's tag equals its index in tempSermons.
		for (int i = 0; i < tempSermons.size(); i++) {

			RelativeLayout relLayout = new RelativeLayout(getActivity());

			// Phone rows are 80 dp tall and tablet rows 120 dp; titles, margins and text sizes
			// below scale the same way.
			if (!MainActivity.isTablet) {
				relLayout
						.setLayoutParams(new LayoutParams(
								LayoutParams.MATCH_PARENT, (int) (80 * r)));

			} else {
				relLayout
						.setLayoutParams(new LayoutParams(
								LayoutParams.MATCH_PARENT, (int) (120 * r)));

			}

			relLayout.setBackgroundColor(Color.WHITE);
			relLayout.setTag(sermonTag);

			TextView titleTxt = new TextView(getActivity().getBaseContext());
			titleTxt.setId(400);
			titleTxt.setTextColor(Color.BLACK);

			RelativeLayout.LayoutParams relParamsTitle = null;

			if (!MainActivity.isTablet) {
				relParamsTitle = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (40 * r));
				titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
				relParamsTitle.setMargins((int) (10 * r), (int) (8 * r),
						(int) (10 * r), 0);

			} else {
				relParamsTitle = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (60 * r));
				titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
				relParamsTitle.setMargins((int) (20 * r), (int) (15 * r),
						(int) (10 * r), 0);

			}

			titleTxt.setSingleLine(true);
			titleTxt.setEllipsize(TextUtils.TruncateAt.END);
			titleTxt.setText((String) tempSermons.get(i)[0]);
			titleTxt.setTypeface(MainActivity.openSans);
			titleTxt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			relLayout.addView(titleTxt, relParamsTitle);

			TextView speakerDateTxt = new TextView(getActivity()
					.getBaseContext());
			speakerDateTxt.setTextColor(Color.GRAY);
			RelativeLayout.LayoutParams relParamsSpeakerDate = null;

			if (!MainActivity.isTablet) {
				relParamsSpeakerDate = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (40 * r));
				speakerDateTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				// The negative top margin pulls the second line up under the title, which is
				// anchored BELOW id 400. Every row reuses that id, but the rule resolves within
				// its own RelativeLayout.
				relParamsSpeakerDate.setMargins((int) (10 * r),
						(int) (-15 * r), 0, 0);

			} else {
				relParamsSpeakerDate = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (60 * r));
				speakerDateTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
				relParamsSpeakerDate.setMargins((int) (20 * r),
						(int) (-25 * r), 0, 0);

			}

			try {

				// Shows the date entry (index 2) with a fixed suffix.
				speakerDateTxt.setText((String) tempSermons.get(i)[2]
						+ " | C3 Church");

			} catch (Exception e) {

				speakerDateTxt.setText((String) tempSermons.get(i)[2]
						+ " | C3 Church");

			}

			speakerDateTxt.setTypeface(MainActivity.openSans);
			speakerDateTxt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			speakerDateTxt.setBackgroundColor(Color.TRANSPARENT);
			relParamsSpeakerDate.addRule(RelativeLayout.BELOW, 400);
			relLayout.addView(speakerDateTxt, relParamsSpeakerDate);

			View divider = new View(getActivity());
			final RelativeLayout.LayoutParams paramsVi = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, 1);
			// Each row ends with a 1-pixel light-grey line along its bottom edge.
			paramsVi.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			divider.setBackgroundColor(Color.LTGRAY);
			relLayout.addView(divider, paramsVi);

			relLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The row's tag selects its sermon. chosenSermonAudio receives the fixed text
					// at index 3, and chosenSeriesDescription gets the per-sermon description at
					// index 6.
					MainActivity.chosenSermonTitle = (String) tempSermons
							.get((Integer) v.getTag())[0];
					MainActivity.chosenSermonVideo = (String) tempSermons
							.get((Integer) v.getTag())[4];
					MainActivity.chosenSermonNotes = (String) tempSermons
							.get((Integer) v.getTag())[5];
					MainActivity.chosenSermonAudio = (String) tempSermons
							.get((Integer) v.getTag())[3];
					MainActivity.chosenSermonDate = (String) tempSermons
							.get((Integer) v.getTag())[2];
					MainActivity.chosenSeriesDescription = (String) tempSermons
							.get((Integer) v.getTag())[6];
					MainActivity.chosenSermonSpeaker = (String) tempSermons
							.get((Integer) v.getTag())[1];

					Intent intent = new Intent();
					intent.setAction("SERMON_DETAILS");
					getActivity().sendBroadcast(intent);

				}

			});

			// Same swipe detection as the list listener. It returns false except after a swipe, so
			// a plain tap still reaches the click listener, while a swipe is consumed and no
			// SERMON_DETAILS is sent.
			relLayout.setOnTouchListener(new View.OnTouchListener() {
				private int padding = 0;
				private int initialx = 0;
				private int currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = scrollView.getScrollY() / scrollView.getLayoutParams().height; 
					}

					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();
					}
					
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}


					if (event.getAction() == MotionEvent.ACTION_UP) {
						scrollPosition = scrollView.getScrollY() / scrollView.getLayoutParams().height; 
						float diff = scrollPosition-oldScroll;
						if(diff < 0)diff = -diff;
						if(diff > 20)scrolling=true;
						// Because the swipe distance is checked before the click is delivered on
						// release, a long horizontal drag broadcasts a swipe instead of opening
						// the sermon.
						if (initialx - currentx > REL_SWIPE_MIN_DISTANCE
								&& scrolling == false) {

							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							padding = 0;

							initialx = 0;
							currentx = 0;
							return true;

						} else if (-initialx + currentx > REL_SWIPE_MIN_DISTANCE
								&& scrolling == false) {

							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							padding = 0;

							initialx = 0;
							currentx = 0;
							return true;
						}

						// Coordinates are reset after every release so a stale start point cannot
						// carry into the next gesture.
						padding = 0;

						initialx = 0;
						currentx = 0;

					}

					return false;
				}
			});

			mediaLinear.addView(relLayout);

			// The tag counter must advance once per row to stay equal to the tempSermons index.
			sermonTag++;

		}

		addToScroll.addView(scrollView);

	}

	/**
	 * Handles back by clicking the activity's backToSeriesButton, so that button's own listener
	 * performs the navigation.
	 */
	public void backIntercepted() {
		Button backButton = (Button) getActivity().findViewById(
				R.id.backToSeriesButton);
		backButton.performClick();
	}

	/**
	 * Draws an opaque rounded rectangle, then draws the source with SRC_IN so only pixels inside
	 * that shape keep their colour. At density 2 the corner radius is 28 px; corners outside the
	 * shape stay transparent. A null bitmap throws a NullPointerException.
	 */
	public Bitmap getRoundedCornerBitmap(final Bitmap bitmap) {
		float r = getActivity().getResources().getDisplayMetrics().density;
		final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = 14 * r;

		paint.setAntiAlias(true);
		// Starts from a fully transparent canvas. SRC_IN keeps source pixels only where the
		// rounded shape left alpha.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returns false, so touches passed here are not consumed.
		return false;
	}

}
