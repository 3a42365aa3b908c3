/*
 * Builds an information screen almost entirely in code. onActivityCreated picks coordinates,
 * converts the swipe thresholds to pixels and registers a one-shot layout listener on a container
 * from the inflated layout. That listener measures the container and fills it with a ScrollView
 * holding a banner, two lines of service text and eight tappable rows separated by dividers. Each
 * row opens a web page, a chooser or an installed social app, and every row and the list itself
 * run the same touch routine, which broadcasts SWIPED_LEFT or SWIPED_RIGHT when a horizontal drag
 * is long enough and the shared scroll state shows no vertical scroll. Text sizes, icon sizes and
 * widths come from a screen-size bucket and from the measured container, and orientation changes
 * adjust views found by numeric id. onPause and onResume set flags that a self-reposting Runnable
 * reads while it cross-fades two image views every five seconds.
 */
package com.brilerex.c3church;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Fragment whose content, apart from the inflated container, is created by
 * onGlobalLayoutListenerHere. The fields below are state read by the lifecycle callbacks, the
 * touch listeners and the rotater Runnable, all of which run on the UI thread.
 */
public class InfoFragment extends Fragment {

	Button requestPrayer,visitSite, viewMap, emailUs, callUs, viewCalendar;
	/**
	 * Both are created by the layout listener: lovelandServiceTimes holds the two-line service
	 * times text and milfordServiceTimes a single line set in MainActivity.openSans. They stay
	 * null until that listener has run.
	 */
	TextView lovelandServiceTimes, milfordServiceTimes;
    /**
     * Static, so one value is shared by every instance and every touch listener of this fragment.
     * Each ACTION_DOWN clears it, and ACTION_CANCEL or more than 20 pixels of scroll between DOWN
     * and UP sets it. While it is true no swipe broadcast is sent.
     */
    public static boolean scrolling = false;
    RelativeLayout rl;
    /**
     * Index into the three-entry image array in rotater. Each run advances it and wraps from 2
     * back to 0, so starting from 0 the first run shows index 1.
     */
    int pictureInt = 0;
    /**
     * rotaterCreated turns true whenever rotater runs, and turns false when rotater stops
     * reposting itself because the fragment is hidden. onResume reads it together with
     * waitingForRotation.
     */
    boolean rotaterCreated = false, gotAddress=false;
    boolean wantAddress;
    /**
     * Filled in onActivityCreated, from MainActivity's coordinates when MainActivity.gotAddress is
     * set and from a fixed fallback pair otherwise.
     */
    double latitude, longitude;
    /**
     * rotater makes frontRotater visible and fades it in over backRotater, then copies the same
     * image to backRotater and hides frontRotater, so backRotater shows the current picture
     * between fades. rotater dereferences both, so they must be assigned before it is posted.
     */
    ImageView frontRotater, backRotater;
    /**
     * switching is true during the one-second fade inside rotater. hidingFragment is set by
     * onPause and cleared by onResume; while it is true rotater neither changes images nor reposts
     * itself. fromPause is set on every pause.
     */
    boolean switching = false, hidingFragment = false, fromPause = false;
    /**
     * True while a further rotater run is expected. rotater clears it at the end of each run and
     * sets it again only when it reposts itself.
     */
    boolean waitingForRotation = false;
    /**
     * Pixel thresholds computed in onActivityCreated from the screen density. The touch listeners
     * compare horizontal travel against this first one, which stays 0 until that method has run.
     */
    int REL_SWIPE_MIN_DISTANCE; // 120.dp;
    /**
     * Derived from 250 dp in onActivityCreated, e.g. 500 pixels at 320 dpi.
     */
    int REL_SWIPE_MAX_OFF_PATH;
    /**
     * Derived from 200 dp in onActivityCreated, e.g. 400 pixels at 320 dpi.
     */
    int REL_SWIPE_THRESHOLD_VELOCITY;
    /**
     * These hold sv's scroll value at UP and at DOWN. The cell and list touch listeners write them.
     */
    float scrollPosition = 0, oldScroll = 0;
    public View.OnTouchListener gestureListener;
    /**
     * Created by the layout listener. Every touch listener reads its scrollY and its layout
     * height, which works because the rows carrying those listeners exist only inside it.
     */
    ScrollView sv;
	/**
	 * Set from the configuration's screen-size bucket to small, normal, large or huge, with
	 * undefined buckets mapped to large. The text-size branches test only normal, large and huge,
	 * so for small, or for Unknown if the lookup throws, the TextViews keep their default size.
	 */
	String screenSizeLocal = "Unknown";

	/**
	 * Only inflates the layout; the list is added later into a container of this layout.
	 * attachToRoot is false because the fragment machinery attaches the returned view to container
	 * itself.
	 */
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.info_fragment, container, false);
	}
	/**
	 * Only forwards to the base class; no visibility handling happens here.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Runs when the fragment receives a configuration change. Landscape hides the views with ids
	 * 1501 and 4000 and gives the view with id 1500 a smaller negative top margin plus a bottom
	 * margin. Portrait shows those views again and applies the larger negative top margin with no
	 * bottom margin.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Density factor for converting dp to pixels, e.g. 2.0 on a 320 dpi screen.
		float scale = getActivity().getResources().getDisplayMetrics().density;
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			// findViewById returns null when an id is absent from the activity's views, and the
			// casts can fail. Any such exception is caught and ignored, which leaves the layout as
			// it was.
			try {
				// Ids are looked up in the activity's whole hierarchy, not only in this fragment's
				// view.
				ImageView infoBar = (ImageView) getActivity().findViewById(1501);
				infoBar.setVisibility(View.GONE);
				ImageView logo = (ImageView) getActivity().findViewById(4000);
				logo.setVisibility(View.GONE);
				RelativeLayout addToScrollActual = (RelativeLayout) getActivity().findViewById(1500);
				// Replacement params with width wrapping content, height filling the parent and
				// horizontal centering. They take the place of whatever params the view had
				// before.
				final LinearLayout.LayoutParams addToScrollActualParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				addToScrollActualParams.gravity = Gravity.CENTER_HORIZONTAL;
				// The negative top margin pulls the view upward by 30 dp. At density 2.0 this sets
				// -60 pixels on top and 40 pixels below.
				addToScrollActualParams.setMargins(0, (int)(-30*scale), 0, (int)(20*scale));
				addToScrollActual.setLayoutParams(addToScrollActualParams);
			}catch (Exception e){
				
			}
		}else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
			// Portrait reverses the landscape visibility changes for the same three ids.
			try {
				ImageView infoBar = (ImageView) getActivity().findViewById(1501);
				infoBar.setVisibility(View.VISIBLE);
				ImageView logo = (ImageView) getActivity().findViewById(4000);
				logo.setVisibility(View.VISIBLE);
				RelativeLayout addToScrollActual = (RelativeLayout) getActivity().findViewById(1500);
				final LinearLayout.LayoutParams addToScrollActualParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				addToScrollActualParams.gravity = Gravity.CENTER_HORIZONTAL;
				// Portrait pulls the view up by 60 dp with no bottom margin, e.g. -120 pixels on
				// top at density 2.0.
				addToScrollActualParams.setMargins(0, (int)(-60*scale), 0, (int)(0*scale));
				addToScrollActual.setLayoutParams(addToScrollActualParams);
			}catch (Exception e){

			}
		}
	}

	/**
	 * Runs once the host activity has been created, so getActivity() and the inflated layout are
	 * available. It picks coordinates, converts the swipe thresholds to pixels and defers building
	 * the list until the container has been laid out.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.v("Firing", "HERE");

        // MainActivity's static flag decides whether its coordinates are copied or fixed fallback
        // values are used.
        if (MainActivity.gotAddress) {
            latitude = MainActivity.latitude;
            longitude = MainActivity.longitude;
        } else {
            latitude = 40.153070;
            longitude = -83.0159102;
        }

        final DisplayMetrics metrics = this.getResources().getDisplayMetrics();

        // dp-to-pixel conversion: dp times densityDpi over 160, plus 0.5 so the int cast rounds to
        // the nearest pixel. At 240 dpi, 120 dp gives 180.5, which becomes 180; at 320 dpi it
        // becomes 240.
        REL_SWIPE_MIN_DISTANCE = (int) (120.0f * metrics.densityDpi / 160.0f + 0.5);
        REL_SWIPE_MAX_OFF_PATH = (int) (250.0f * metrics.densityDpi / 160.0f + 0.5);
        REL_SWIPE_THRESHOLD_VELOCITY = (int) (200.0f * metrics.densityDpi / 160.0f + 0.5);


		// The container may not be measured yet at this point, so its width and height can still
		// read 0; the listener below waits for a layout pass before reading them. The id must
		// resolve to a view in the activity, because the result is used without a null check.
		RelativeLayout addToScrollActual = (RelativeLayout) getActivity().findViewById(R.id.addToScrollActualVideo);
		ViewTreeObserver vtoHere = addToScrollActual.getViewTreeObserver();
		// Registered on each onActivityCreated call; the listener removes itself on its first run.
		vtoHere.addOnGlobalLayoutListener(onGlobalLayoutListenerHere);
        // The coordinate choice is made again here, and the pair assigned in this block is what
        // latitude and longitude hold once the method returns.
        if (MainActivity.gotAddress) {
            latitude = MainActivity.latitude;
            longitude = MainActivity.longitude;
        } else {
            latitude = 41.703044;
            longitude = -81.246351;
        }

    }

	/**
	 * Reports whether a package is present by asking PackageManager for its info. A returned
	 * record means true and NameNotFoundException means false. getActivity() is dereferenced
	 * directly, so the fragment must be attached.
	 */
	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getActivity().getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

    /**
     * One-shot listener that builds the entire scrolling list. Reading sizes here, after a layout
     * pass, gives the container's real dimensions instead of the zeros it reports before
     * measurement.
     */
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListenerHere = new ViewTreeObserver.OnGlobalLayoutListener(){

        @Override
        public void onGlobalLayout() {

            // Looked up again by id, since the listener holds no reference to the container it was
            // registered on.
            RelativeLayout addToScrollActual = (RelativeLayout) getActivity().findViewById(R.id.addToScrollActualVideo);


			// Starts as the container's height and is replaced below by its width when the width
			// is larger. Margins throughout the list are fractions of this value.
			int actualHeight = addToScrollActual.getHeight();
			Log.v("Home Height", "INFOrlrl Content Height: " + addToScrollActual.getHeight());
			// Removed before anything is added, because adding sv at the end causes another layout
			// pass that would otherwise rebuild and append a second list. API levels below 16
			// offer only the older method name.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				addToScrollActual.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListenerHere);
			} else {
				addToScrollActual.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListenerHere);
			}


			float scale = getResources().getDisplayMetrics().density;

			// Vertical spacing is based on the longer side of the container
			if (addToScrollActual.getHeight() < addToScrollActual.getWidth()) {
				// For instance a 1280 by 700 container gives actualHeight 1280, so a 1.5 percent
				// margin becomes 19 pixels.
				actualHeight = addToScrollActual.getWidth();
			}


			// fillViewport stretches the list to at least the ScrollView's height when the list is
			// shorter. The fading edge is off and both layers are transparent, so the container's
			// background shows through.
			sv = new ScrollView(getActivity());
			sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			sv.setBackgroundColor(Color.TRANSPARENT);
			sv.setVerticalFadingEdgeEnabled(false);
			sv.setFillViewport(true);
			// Vertical column that receives, in order, the banner, the title, the two service text
			// lines, then eight pairs of divider and row. The touch listener attached next sees
			// touches that land outside the rows.
			LinearLayout addToScroll = new LinearLayout(getActivity());
			addToScroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			addToScroll.setBackgroundColor(Color.TRANSPARENT);
			addToScroll.setOrientation(LinearLayout.VERTICAL);

			// This handles touches on the whole list outside the cells. Like the cells, it records
			// the scroll at DOWN and at UP to tell a scroll from a swipe. It always returns true.
			addToScroll.setOnTouchListener(new View.OnTouchListener() {
				// initialx and currentx hold the x of the DOWN and of the latest MOVE, so each
				// listener tracks its own gesture independently of the rows'.
				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// A new gesture clears the shared scrolling flag and records where it started.
					// sv's layout height is MATCH_PARENT, which is -1, so the integer division
					// stores minus the scroll offset: scrollY 300 gives -300.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					// Only the horizontal position is tracked; vertical movement is judged by the
					// scroll offset instead.
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();
					}
					// The parent ScrollView cancels the child's gesture when it takes over a
					// vertical drag. Treating that as a scroll means the zeroed initialx can never
					// produce a swipe, since both swipe branches require scrolling to be false.
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {
						// The same division gives the scroll offset at release, and the next line
						// takes the absolute change. Example: DOWN at scrollY 100 stores -100 and
						// UP at 150 stores -150, so tempDif is 50; that is over 20, the gesture
						// counts as a scroll and no swipe is sent.
						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						if (scrolling) {
							Log.v("Scroll Check", "Was Scrolling");
						}
                        float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}
						// initialx is 0 here after a CANCEL, or when the finger really started at
						// the left edge.
						if (initialx == 0) {
							Log.v("Returned", "Falsed");
						}
						// Left swipe when the finger ended left of where it started by more than
						// the threshold. At 320 dpi the threshold is 240, so initialx 600 and
						// currentx 300 give 300 and broadcast SWIPED_LEFT. The positions are reset
						// before returning so the next gesture starts clean.
						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							// This branch runs when currentx minus initialx exceeds the threshold,
							// e.g. 100 to 400 at 320 dpi gives 300 over 240 and broadcasts
							// SWIPED_RIGHT. Both actions are plain broadcasts sent through the
							// activity.
							Log.v("Swiped Right", "Media Swiped Right");
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if (scrolling) {
							// Only logs; a scrolled gesture sends nothing.
							Log.v("Flipped Scrolling", "Flipped");
						}
						// Reached when neither swipe fired, so the next gesture starts from zeroed
						// positions.
						initialx = 0;
						currentx = 0;
						padding = 0;
					}

					// Returning true from ACTION_DOWN keeps the remaining events of the gesture
					// coming to this listener.
					return true;
				}
			});

			// The column becomes sv's single child, the one direct child a ScrollView can hold.
			sv.addView(addToScroll);

			try {
				// Masks the size bucket out of screenLayout. The default branch also covers an
				// undefined bucket, which is mapped to large.
				int screenLayoutSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
				switch (screenLayoutSize) {
					case Configuration.SCREENLAYOUT_SIZE_XLARGE:
						Log.v("XLARGE SCREEN", "We have a XLARGE screen");
						screenSizeLocal = "huge";
						break;
					case Configuration.SCREENLAYOUT_SIZE_LARGE:
						Log.v("LARGE SCREEN", "We have a large screen");
						screenSizeLocal = "large";
						break;
					case Configuration.SCREENLAYOUT_SIZE_NORMAL:
						Log.v("NORMAL SCREEN", "We have a normal screen");
						screenSizeLocal = "normal";
						break;
					case Configuration.SCREENLAYOUT_SIZE_SMALL:
						Log.v("SMALL SCREEN", "We have a small screen");
						screenSizeLocal = "small";
						break;
					default:
						screenSizeLocal = "large";
						break;
				}
			} catch (Exception e) {

			}
			// displayWidth is the screen width as it would be in portrait, because landscape uses
			// the shorter y dimension: a 1920 by 1080 landscape display gives 1080. It feeds the
			// row width on large and huge screens.
			Point sizePoint = new Point();

			Display display = getActivity().getWindowManager().getDefaultDisplay();

			int displayWidth, displayHeight;

			// API 13 and later fill a Point via getSize. Older levels fall back to the deprecated
			// getWidth and getHeight with the same orientation swap.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				display.getSize(sizePoint);
				displayWidth = (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? sizePoint.x : sizePoint.y;
				displayHeight = (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? sizePoint.y : sizePoint.x;
			} else {
				display = getActivity().getWindowManager().getDefaultDisplay();
				displayWidth = getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? display.getWidth() : display.getHeight();
				displayHeight = getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? display.getHeight() : display.getWidth();
			}
			// Full-width banner at the top of the column; adjustViewBounds lets its height follow
			// the image, and FIT_XY fills the resulting bounds.
			ImageView COENImg = new ImageView(getActivity());
			LinearLayout.LayoutParams COENImgParams = new LinearLayout.LayoutParams(//
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			COENImg.setImageResource(R.drawable.thatallwouldknowjesus_banner);
			COENImg.setAdjustViewBounds(true);
			COENImg.setScaleType(ImageView.ScaleType.FIT_XY);
			COENImgParams.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(COENImg, COENImgParams);

			LinearLayout.LayoutParams serviceTimesTitleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView serviceTimesTitle = new TextView(getActivity().getBaseContext());
			serviceTimesTitle.setTextColor(Color.parseColor("#f68920"));
			serviceTimesTitle.setText("Service Times");
			serviceTimesTitle.setTypeface(null, Typeface.BOLD);

			// Text size depends on the bucket. The top margin is 2 percent of actualHeight, e.g.
			// 25 pixels for 1280, with 2 dp below. Small and Unknown skip all three branches and
			// keep the default size and no margins.
			if (screenSizeLocal.equals("normal")) {
				serviceTimesTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
				serviceTimesTitleParams.setMargins((int) (0 * scale), (int) (actualHeight * .02), (int) (0 * scale), (int) (2 * scale));
			}
			if (screenSizeLocal.equals("large")) {
				serviceTimesTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
				serviceTimesTitleParams.setMargins((int) (0 * scale), (int) (actualHeight * .02), (int) (0 * scale), (int) (2 * scale));
			}
			if (screenSizeLocal.equals("huge")) {
				serviceTimesTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 56);
				serviceTimesTitleParams.setMargins((int) (0 * scale), (int) (actualHeight * .02), (int) (0 * scale), (int) (2 * scale));
			}
			serviceTimesTitle.setTypeface(Typeface.SANS_SERIF);
			serviceTimesTitle.setGravity(Gravity.CENTER);
			addToScroll.addView(serviceTimesTitle, serviceTimesTitleParams);


			LinearLayout.LayoutParams lovelandServiceTimesTitleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// First service-text line: gray text split over two lines by the newline, sized per
			// bucket from 18 to 25 dp.
			lovelandServiceTimes = new TextView(getActivity().getBaseContext());
			lovelandServiceTimes.setTextColor(Color.parseColor("#6f6f6f"));
			lovelandServiceTimes.setText("Northgate Online\n9:00am | 10:45am | 12:00pm");
			if (screenSizeLocal.equals("normal")) {
				lovelandServiceTimes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			}
			if (screenSizeLocal.equals("large")) {
				lovelandServiceTimes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("huge")) {
				lovelandServiceTimes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
			}
			lovelandServiceTimes.setGravity(Gravity.CENTER);
			addToScroll.addView(lovelandServiceTimes, lovelandServiceTimesTitleParams);

			LinearLayout.LayoutParams milfordServiceTimesTitleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Second service-text line in MainActivity.openSans, sized from 14 dp on normal
			// screens up to 34 dp on huge ones.
			milfordServiceTimes = new TextView(getActivity().getBaseContext());
			milfordServiceTimes.setTextColor(Color.parseColor("#6f6f6f"));
			milfordServiceTimes.setText("100 Example Ave., Springfield, OH");
			if (screenSizeLocal.equals("normal")) {
				milfordServiceTimes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			}
			if (screenSizeLocal.equals("large")) {
				milfordServiceTimes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			}
			if (screenSizeLocal.equals("huge")) {
				milfordServiceTimes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
			}
			milfordServiceTimes.setTypeface(MainActivity.openSans);
			milfordServiceTimes.setGravity(Gravity.CENTER);
			addToScroll.addView(milfordServiceTimes, milfordServiceTimesTitleParams);

			// Each divider is a 280 by 1 dp image centered horizontally. Only this first one gets
			// a top margin, 3 percent of actualHeight, e.g. 38 pixels for 1280.
			ImageView divider1ImgFirst = new ImageView(getActivity());
			LinearLayout.LayoutParams divider1ImgParamsFirst = new LinearLayout.LayoutParams(//
					(int) (280 * scale), (int) (1 * scale));
			divider1ImgParamsFirst.setMargins(0, (int) (0.03 * actualHeight), 0, (int) (0));
			divider1ImgFirst.setImageResource(R.drawable.blog_divider);
			divider1ImgParamsFirst.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(divider1ImgFirst, divider1ImgParamsFirst);

			// Events row, the template for all eight rows: a RelativeLayout holding an icon with
			// id 500 and a label placed to its right.
			final RelativeLayout upcomingEventsCell = new RelativeLayout(getActivity());
			final LinearLayout.LayoutParams upcomingEventsCellParams;
			// On large and huge screens the row is 73 percent of displayWidth wide, e.g. 788
			// pixels for 1080, so every row has the same width; otherwise it wraps its content.
			if(screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				upcomingEventsCellParams = new LinearLayout.LayoutParams((int) (displayWidth * .73f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			else
				upcomingEventsCellParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			upcomingEventsCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			// Tapping opens the events page through a chooser, so the user picks the app that
			// handles it each time.
			upcomingEventsCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent upcomingEventsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.northgate.example/events"));
					startActivity(Intent.createChooser(upcomingEventsIntent, "Open Upcoming Events Page With..."));
				};
			});
			// Same gesture routine as the list's listener, but it returns false when no swipe
			// fired, which lets the view's own touch handling run and deliver the click. After a
			// swipe it returns true on UP, so that release is consumed and the click does not
			// fire.
			upcomingEventsCell.setOnTouchListener((new View.OnTouchListener() {

				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						// Same conversion as in the list listener: minus the scroll offset in
						// pixels, compared with the value taken at UP.
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();

					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						// A cancel here means the ScrollView took the gesture, so this row neither
						// swipes nor clicks.
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						// More than 20 pixels of scroll between DOWN and UP marks the gesture as a
						// scroll, which blocks both swipe broadcasts below.
						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}

						// Same thresholds as the list listener: with a 240-pixel threshold a drag
						// from 600 to 300 sends SWIPED_LEFT and the click is skipped.
						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						}

						initialx = 0;
						currentx = 0;
						padding = 0;
					}
					return false;
				}
			}));
			// Top and bottom margins are 1.5 percent of actualHeight whichever branch runs, e.g.
			// 19 pixels each for 1280.
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				upcomingEventsCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (screenSizeLocal.equals("huge"))
				upcomingEventsCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			else
				upcomingEventsCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			upcomingEventsCell.setBackgroundColor(Color.TRANSPARENT);
			ImageView upcomingEventsImgCell = new ImageView(getActivity());
			// RIGHT_OF rules resolve against sibling ids inside the same RelativeLayout, so every
			// row can reuse 500 for its icon.
			upcomingEventsImgCell.setId(500);
			final RelativeLayout.LayoutParams upcomingEventsImgCellParams;
			// Large and huge screens get a 90 dp icon inset 20 dp from the left; others get a 60
			// dp icon flush left. Both keep 10 dp before the label.
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large")) {
				upcomingEventsImgCellParams = new RelativeLayout.LayoutParams(
						(int) (90 * scale), (int) (90 * scale));
				upcomingEventsImgCellParams.setMargins((int) (20 * scale), 0, (int) (10 * scale), 0);
			} else {
				upcomingEventsImgCellParams = new RelativeLayout.LayoutParams(
						(int) (60 * scale), (int) (60 * scale));
				upcomingEventsImgCellParams.setMargins(0, 0, (int) (10 * scale), 0);
			}

			upcomingEventsImgCell.setImageResource(R.drawable.calendar_info_button);
			upcomingEventsCell.addView(upcomingEventsImgCell, upcomingEventsImgCellParams);

			TextView upcomingEventsTextViewForAbout = new TextView(getActivity());
			RelativeLayout.LayoutParams upcomingEventsAboutParams;
			// On normal screens the label is capped at 225 dp wide so longer text wraps; elsewhere
			// it wraps its content.
			if (screenSizeLocal.equals("normal")) {
				upcomingEventsAboutParams = new RelativeLayout.LayoutParams(
						(int) (225 * scale),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				upcomingEventsAboutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			upcomingEventsTextViewForAbout.setText("Upcoming Events");
			upcomingEventsTextViewForAbout.setBackgroundColor(Color.TRANSPARENT);
			upcomingEventsTextViewForAbout.setTypeface(MainActivity.openSans);
			upcomingEventsTextViewForAbout.setTextColor(Color.parseColor("#333333"));
			// Label sizes are 23, 33 and 43 dp for normal, large and huge; small and Unknown keep
			// the default.
			if (screenSizeLocal.equals("normal")) {
				upcomingEventsTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("large")) {
				upcomingEventsTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
			}
			if (screenSizeLocal.equals("huge")) {
				upcomingEventsTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
			}
			// The label is centered vertically in the row and laid out to the right of the icon
			// with id 500.
			upcomingEventsAboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			upcomingEventsAboutParams.addRule(RelativeLayout.RIGHT_OF, 500);

			upcomingEventsCell.addView(upcomingEventsTextViewForAbout, upcomingEventsAboutParams);
			// The row goes into the column only after its children are in place. Row order in the
			// column follows these addView calls.
			addToScroll.addView(upcomingEventsCell, upcomingEventsCellParams);

			// Dividers from here on have no margins; the rows' own 1.5 percent margins space them.
			ImageView divider2ImgFirst = new ImageView(getActivity());
			LinearLayout.LayoutParams divider2ImgParamsFirst = new LinearLayout.LayoutParams(//
					(int) (280 * scale), (int) (1 * scale));
			divider2ImgFirst.setImageResource(R.drawable.blog_divider);
			divider2ImgParamsFirst.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(divider2ImgFirst, divider2ImgParamsFirst);

			// Groups row, built like the events row; only the page, the icon and the label differ.
			final RelativeLayout lifeGroupCell = new RelativeLayout(getActivity());
			final LinearLayout.LayoutParams lifeGroupCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				lifeGroupCellParams = new LinearLayout.LayoutParams((int) (displayWidth * .73f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			else
				lifeGroupCellParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			lifeGroupCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			lifeGroupCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the groups page through a chooser, like the events row.
					Intent lifeGroupsIntent= new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.northgate.example/groups/"));
					startActivity(Intent.createChooser(lifeGroupsIntent, "Open Groups Page With..."));
				}

				;
			});
			// Same swipe routine as the events row, with its own per-gesture positions.
			lifeGroupCell.setOnTouchListener((new View.OnTouchListener() {

				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();

					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}

						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						}

						initialx = 0;
						currentx = 0;
						padding = 0;
					}
					return false;
				}
			}));
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				lifeGroupCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (screenSizeLocal.equals("huge"))
				lifeGroupCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			else
				lifeGroupCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			lifeGroupCell.setBackgroundColor(Color.TRANSPARENT);
			ImageView lifeGroupImgCell = new ImageView(getActivity());
			// Reuses id 500, which stays unambiguous because it is resolved only inside this row.
			lifeGroupImgCell.setId(500);
			final RelativeLayout.LayoutParams lifeGroupImgCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large")) {
				lifeGroupImgCellParams = new RelativeLayout.LayoutParams(
						(int) (90 * scale), (int) (90 * scale));
				lifeGroupImgCellParams.setMargins((int) (20 * scale), 0, (int) (10 * scale), 0);
			} else {
				lifeGroupImgCellParams = new RelativeLayout.LayoutParams(
						(int) (60 * scale), (int) (60 * scale));
				lifeGroupImgCellParams.setMargins(0, 0, (int) (10 * scale), 0);
			}

			lifeGroupImgCell.setImageResource(R.drawable.life_group_info_button);
			lifeGroupCell.addView(lifeGroupImgCell, lifeGroupImgCellParams);

			TextView lifeGroupTextViewForAbout = new TextView(getActivity());
			RelativeLayout.LayoutParams lifeGroupAboutParams;
			if (screenSizeLocal.equals("normal")) {
				lifeGroupAboutParams = new RelativeLayout.LayoutParams(
						(int) (225 * scale),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				lifeGroupAboutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			lifeGroupTextViewForAbout.setText("Groups");
			lifeGroupTextViewForAbout.setBackgroundColor(Color.TRANSPARENT);
			lifeGroupTextViewForAbout.setTypeface(MainActivity.openSans);
			lifeGroupTextViewForAbout.setTextColor(Color.parseColor("#333333"));
			if (screenSizeLocal.equals("normal")) {
				lifeGroupTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("large")) {
				lifeGroupTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
			}
			if (screenSizeLocal.equals("huge")) {
				lifeGroupTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
			}
			lifeGroupAboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			lifeGroupAboutParams.addRule(RelativeLayout.RIGHT_OF, 500);

			lifeGroupCell.addView(lifeGroupTextViewForAbout, lifeGroupAboutParams);
			addToScroll.addView(lifeGroupCell, lifeGroupCellParams);

			ImageView divider3ImgFirst = new ImageView(getActivity());
			LinearLayout.LayoutParams divider3ImgParamsFirst = new LinearLayout.LayoutParams(//
					(int) (280 * scale), (int) (1 * scale));
			divider3ImgFirst.setImageResource(R.drawable.blog_divider);
			divider3ImgParamsFirst.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(divider3ImgFirst, divider3ImgParamsFirst);

			// Website row with the same structure as the events row; its click opens the site
			// through a chooser.
			final RelativeLayout websiteCell = new RelativeLayout(getActivity());
			final LinearLayout.LayoutParams websiteCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				websiteCellParams = new LinearLayout.LayoutParams((int) (displayWidth * .73f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			else
				websiteCellParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			websiteCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			websiteCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent websiteIntent= new Intent(Intent.ACTION_VIEW, Uri.parse("http://northgate.example/"));
					startActivity(Intent.createChooser(websiteIntent, "View Northgate Fellowship Website With..."));
				}

				;
			});
			// Same swipe routine; returning false when no swipe fired is what lets the website
			// click through.
			websiteCell.setOnTouchListener((new View.OnTouchListener() {

				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();

					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}

						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						}

						initialx = 0;
						currentx = 0;
						padding = 0;
					}
					return false;
				}
			}));
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				websiteCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (screenSizeLocal.equals("huge"))
				websiteCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			else
				websiteCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			websiteCell.setBackgroundColor(Color.TRANSPARENT);
			ImageView websiteImgCell = new ImageView(getActivity());
			websiteImgCell.setId(500);
			final RelativeLayout.LayoutParams websiteImgCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large")) {
				websiteImgCellParams = new RelativeLayout.LayoutParams(
						(int) (90 * scale), (int) (90 * scale));
				websiteImgCellParams.setMargins((int) (20 * scale), 0, (int) (10 * scale), 0);
			} else {
				websiteImgCellParams = new RelativeLayout.LayoutParams(
						(int) (60 * scale), (int) (60 * scale));
				websiteImgCellParams.setMargins(0, 0, (int) (10 * scale), 0);
			}

			websiteImgCell.setImageResource(R.drawable.website_info_button);
			websiteCell.addView(websiteImgCell, websiteImgCellParams);

			TextView websiteTextViewForAbout = new TextView(getActivity());
			RelativeLayout.LayoutParams websiteAboutParams;
			if (screenSizeLocal.equals("normal")) {
				websiteAboutParams = new RelativeLayout.LayoutParams(
						(int) (225 * scale),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				websiteAboutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			websiteTextViewForAbout.setText("Visit Our Website");
			websiteTextViewForAbout.setBackgroundColor(Color.TRANSPARENT);
			websiteTextViewForAbout.setTypeface(MainActivity.openSans);
			websiteTextViewForAbout.setTextColor(Color.parseColor("#333333"));
			if (screenSizeLocal.equals("normal")) {
				websiteTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("large")) {
				websiteTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
			}
			if (screenSizeLocal.equals("huge")) {
				websiteTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
			}
			websiteAboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			websiteAboutParams.addRule(RelativeLayout.RIGHT_OF, 500);

			websiteCell.addView(websiteTextViewForAbout, websiteAboutParams);
			addToScroll.addView(websiteCell, websiteCellParams);


			ImageView divider4ImgFirst = new ImageView(getActivity());
			LinearLayout.LayoutParams divider4ImgParamsFirst = new LinearLayout.LayoutParams(//
					(int) (280 * scale), (int) (1 * scale));
			divider4ImgFirst.setImageResource(R.drawable.blog_divider);
			divider4ImgParamsFirst.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(divider4ImgFirst, divider4ImgParamsFirst);

			// Instagram row: same layout, but its click prefers the installed app over the
			// browser.
			final RelativeLayout instagramCell = new RelativeLayout(getActivity());
			final LinearLayout.LayoutParams instagramCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				instagramCellParams = new LinearLayout.LayoutParams((int) (displayWidth * .73f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			else
				instagramCellParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			instagramCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			instagramCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checks for the app package directly, the same way isAppInstalled does,
					// before choosing between app and web.
					final PackageManager packageManager = getActivity().getPackageManager();
					boolean appInstalled = false;
					try {
						packageManager.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
						appInstalled = true;
					} catch (PackageManager.NameNotFoundException e) {
						appInstalled = false;
					}
					if (appInstalled) {
						// With the app installed, the profile link is sent to that package only.
						// If starting it throws, the same profile opens as a web link instead.
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("http://instagram.com/_u/northgatefellowship"));
							intent.setPackage("com.instagram.android");
							startActivity(intent);
						} catch (Exception e) {
							Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/northgatefellowship"));
							startActivity(sendIntent);
						}
					} else {
						// Without the app, the web profile opens in whatever handles the link,
						// without a chooser.
						Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/northgatefellowship"));
						startActivity(sendIntent);

					}
					Log.v("Touched Cell", "Tag: " + v.getTag());
				}

				;
			});
			// Same swipe routine as the other rows.
			instagramCell.setOnTouchListener((new View.OnTouchListener() {

				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();

					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}

						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						}

						initialx = 0;
						currentx = 0;
						padding = 0;
					}
					return false;
				}
			}));
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				instagramCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (screenSizeLocal.equals("huge"))
				instagramCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			else
				instagramCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			instagramCell.setBackgroundColor(Color.TRANSPARENT);
			ImageView instagramImgCell = new ImageView(getActivity());
			instagramImgCell.setId(500);
			final RelativeLayout.LayoutParams instagramImgCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large")) {
				instagramImgCellParams = new RelativeLayout.LayoutParams(
						(int) (90 * scale), (int) (90 * scale));
				instagramImgCellParams.setMargins((int) (20 * scale), 0, (int) (10 * scale), 0);
			} else {
				instagramImgCellParams = new RelativeLayout.LayoutParams(
						(int) (60 * scale), (int) (60 * scale));
				instagramImgCellParams.setMargins(0, 0, (int) (10 * scale), 0);
			}

			instagramImgCell.setImageResource(R.drawable.instagram_button);
			instagramCell.addView(instagramImgCell, instagramImgCellParams);

			TextView instagramTextViewForAbout = new TextView(getActivity());
			RelativeLayout.LayoutParams instagramAboutParams;
			if (screenSizeLocal.equals("normal")) {
				instagramAboutParams = new RelativeLayout.LayoutParams(
						(int) (225 * scale),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				instagramAboutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			instagramTextViewForAbout.setText("Follow On Instagram");
			instagramTextViewForAbout.setBackgroundColor(Color.TRANSPARENT);
			instagramTextViewForAbout.setTypeface(MainActivity.openSans);
			instagramTextViewForAbout.setTextColor(Color.parseColor("#333333"));
			if (screenSizeLocal.equals("normal")) {
				instagramTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("large")) {
				instagramTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
			}
			if (screenSizeLocal.equals("huge")) {
				instagramTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
			}
			instagramAboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			instagramAboutParams.addRule(RelativeLayout.RIGHT_OF, 500);

			instagramCell.addView(instagramTextViewForAbout, instagramAboutParams);
			addToScroll.addView(instagramCell, instagramCellParams);


			ImageView divider5ImgFirst = new ImageView(getActivity());
			LinearLayout.LayoutParams divider5ImgParamsFirst = new LinearLayout.LayoutParams(//
					(int) (280 * scale), (int) (1 * scale));
			divider5ImgFirst.setImageResource(R.drawable.blog_divider);
			divider5ImgParamsFirst.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(divider5ImgFirst, divider5ImgParamsFirst);

			// Twitter row: same layout. Its click uses the app's own URI scheme when the app
			// package is present and the web profile otherwise.
			final RelativeLayout twitterCell = new RelativeLayout(getActivity());
			final LinearLayout.LayoutParams twitterCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				twitterCellParams = new LinearLayout.LayoutParams((int) (displayWidth * .73f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			else
				twitterCellParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			twitterCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			twitterCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final PackageManager packageManager = getActivity().getPackageManager();
					boolean appInstalled = false;
					try {
						packageManager.getPackageInfo("com.twitter.android", PackageManager.GET_ACTIVITIES);
						appInstalled = true;
					} catch (PackageManager.NameNotFoundException e) {
						appInstalled = false;
					}
					if (appInstalled) {
						// The screen name is appended to the app's scheme URI, so only that
						// package is expected to handle it.
						Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + "northgatefellowship"));
						startActivity(sendIntent);
					} else {
						Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/northgatefellowship"));
						startActivity(sendIntent);

					}
				}

				;
			});
			twitterCell.setOnTouchListener((new View.OnTouchListener() {

				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();

					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}

						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						}

						initialx = 0;
						currentx = 0;
						padding = 0;
					}
					return false;
				}
			}));
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				twitterCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (screenSizeLocal.equals("huge"))
				twitterCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			else
				twitterCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			twitterCell.setBackgroundColor(Color.TRANSPARENT);
			ImageView twitterImgCell = new ImageView(getActivity());
			twitterImgCell.setId(500);
			final RelativeLayout.LayoutParams twitterImgCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large")) {
				twitterImgCellParams = new RelativeLayout.LayoutParams(
						(int) (90 * scale), (int) (90 * scale));
				twitterImgCellParams.setMargins((int) (20 * scale), 0, (int) (10 * scale), 0);
			} else {
				twitterImgCellParams = new RelativeLayout.LayoutParams(
						(int) (60 * scale), (int) (60 * scale));
				twitterImgCellParams.setMargins(0, 0, (int) (10 * scale), 0);
			}

			twitterImgCell.setImageResource(R.drawable.twitter_info_button);
			twitterCell.addView(twitterImgCell, twitterImgCellParams);

			TextView twitterTextViewForAbout = new TextView(getActivity());
			RelativeLayout.LayoutParams twitterAboutParams;
			if (screenSizeLocal.equals("normal")) {
				twitterAboutParams = new RelativeLayout.LayoutParams(
						(int) (225 * scale),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				twitterAboutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			twitterTextViewForAbout.setText("Follow Us On Twitter");
			twitterTextViewForAbout.setBackgroundColor(Color.TRANSPARENT);
			twitterTextViewForAbout.setTypeface(MainActivity.openSans);
			twitterTextViewForAbout.setTextColor(Color.parseColor("#333333"));
			if (screenSizeLocal.equals("normal")) {
				twitterTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("large")) {
				// Large screens use 31 dp here, against 33 on the events, groups, website,
				// Instagram, Facebook and connection card rows.
				twitterTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 31);
			}
			if (screenSizeLocal.equals("huge")) {
				twitterTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
			}
			twitterAboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			twitterAboutParams.addRule(RelativeLayout.RIGHT_OF, 500);

			twitterCell.addView(twitterTextViewForAbout, twitterAboutParams);
			addToScroll.addView(twitterCell, twitterCellParams);


			ImageView divider6ImgFirst = new ImageView(getActivity());
			LinearLayout.LayoutParams divider6ImgParamsFirst = new LinearLayout.LayoutParams(//
					(int) (280 * scale), (int) (1 * scale));
			divider6ImgFirst.setImageResource(R.drawable.blog_divider);
			divider6ImgParamsFirst.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(divider6ImgFirst, divider6ImgParamsFirst);

			// Facebook row: same layout. With the app installed it opens a page URI carrying a
			// numeric page id; otherwise it opens the web page.
			final RelativeLayout facebookCell = new RelativeLayout(getActivity());
			final LinearLayout.LayoutParams facebookCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				facebookCellParams = new LinearLayout.LayoutParams((int) (displayWidth * .73f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			else
				facebookCellParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			facebookCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			facebookCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final PackageManager packageManager = getActivity().getPackageManager();
					boolean appInstalled = false;
					try {
						packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
						appInstalled = true;
					} catch (PackageManager.NameNotFoundException e) {
						appInstalled = false;
					}
					if (appInstalled) {
						// The app URI names the page by numeric id rather than by the name used in
						// the web link.
						Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000001"));
						startActivity(sendIntent);
					} else {
						Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/northgatefellowship"));
						startActivity(sendIntent);

					}
				}

				;
			});
			facebookCell.setOnTouchListener((new View.OnTouchListener() {

				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();

					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}

						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						}

						initialx = 0;
						currentx = 0;
						padding = 0;
					}
					return false;
				}
			}));
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				facebookCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (screenSizeLocal.equals("huge"))
				facebookCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			else
				facebookCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			facebookCell.setBackgroundColor(Color.TRANSPARENT);
			ImageView facebookImgCell = new ImageView(getActivity());
			facebookImgCell.setId(500);
			final RelativeLayout.LayoutParams facebookImgCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large")) {
				facebookImgCellParams = new RelativeLayout.LayoutParams(
						(int) (90 * scale), (int) (90 * scale));
				facebookImgCellParams.setMargins((int) (20 * scale), 0, (int) (10 * scale), 0);
			} else {
				facebookImgCellParams = new RelativeLayout.LayoutParams(
						(int) (60 * scale), (int) (60 * scale));
				facebookImgCellParams.setMargins(0, 0, (int) (10 * scale), 0);
			}

			facebookImgCell.setImageResource(R.drawable.facebook_info_button);
			facebookCell.addView(facebookImgCell, facebookImgCellParams);

			TextView facebookTextViewForAbout = new TextView(getActivity());
			RelativeLayout.LayoutParams facebookAboutParams;
			if (screenSizeLocal.equals("normal")) {
				facebookAboutParams = new RelativeLayout.LayoutParams(
						(int) (225 * scale),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				facebookAboutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			facebookTextViewForAbout.setText("Like Us On Facebook");
			facebookTextViewForAbout.setBackgroundColor(Color.TRANSPARENT);
			facebookTextViewForAbout.setTypeface(MainActivity.openSans);
			facebookTextViewForAbout.setTextColor(Color.parseColor("#333333"));
			if (screenSizeLocal.equals("normal")) {
				facebookTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("large")) {
				facebookTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
			}
			if (screenSizeLocal.equals("huge")) {
				facebookTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
			}
			facebookAboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			facebookAboutParams.addRule(RelativeLayout.RIGHT_OF, 500);

			facebookCell.addView(facebookTextViewForAbout, facebookAboutParams);
			addToScroll.addView(facebookCell, facebookCellParams);

			ImageView divider7ImgFirst = new ImageView(getActivity());
			LinearLayout.LayoutParams divider7ImgParamsFirst = new LinearLayout.LayoutParams(//
					(int) (280 * scale), (int) (1 * scale));
			divider7ImgFirst.setImageResource(R.drawable.blog_divider);
			divider7ImgParamsFirst.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(divider7ImgFirst, divider7ImgParamsFirst);

			// Connection card row: same layout. Its click opens a form page through a chooser and
			// then logs the row's tag.
			final RelativeLayout connectionCardCell = new RelativeLayout(getActivity());
			final LinearLayout.LayoutParams connectionCardCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				connectionCardCellParams = new LinearLayout.LayoutParams((int) (displayWidth * .73f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			else
				connectionCardCellParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			connectionCardCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			connectionCardCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent connectionCardIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://northgate.churchcenter.com/people/forms/14704"));
					startActivity(Intent.createChooser(connectionCardIntent, "Open Connection Card With..."));
					Log.v("Touched Cell", "Tag: " + v.getTag());
				}

				;
			});
			connectionCardCell.setOnTouchListener((new View.OnTouchListener() {

				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();

					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}

						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						}

						initialx = 0;
						currentx = 0;
						padding = 0;
					}
					return false;
				}
			}));
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				connectionCardCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (screenSizeLocal.equals("huge"))
				connectionCardCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			else
				connectionCardCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			connectionCardCell.setBackgroundColor(Color.TRANSPARENT);
			ImageView connectionCardImgCell = new ImageView(getActivity());
			connectionCardImgCell.setId(500);
			final RelativeLayout.LayoutParams connectionCardImgCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large")) {
				connectionCardImgCellParams = new RelativeLayout.LayoutParams(
						(int) (90 * scale), (int) (90 * scale));
				connectionCardImgCellParams.setMargins((int) (20 * scale), 0, (int) (10 * scale), 0);
			} else {
				connectionCardImgCellParams = new RelativeLayout.LayoutParams(
						(int) (60 * scale), (int) (60 * scale));
				connectionCardImgCellParams.setMargins(0, 0, (int) (10 * scale), 0);
			}

			connectionCardImgCell.setImageResource(R.drawable.connect_card_info_button);
			connectionCardCell.addView(connectionCardImgCell, connectionCardImgCellParams);

			TextView connectionCardTextViewForAbout = new TextView(getActivity());
			RelativeLayout.LayoutParams connectionCardAboutParams;
			if (screenSizeLocal.equals("normal")) {
				connectionCardAboutParams = new RelativeLayout.LayoutParams(
						(int) (225 * scale),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				connectionCardAboutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			connectionCardTextViewForAbout.setText("Connection Card");
			connectionCardTextViewForAbout.setBackgroundColor(Color.TRANSPARENT);
			connectionCardTextViewForAbout.setTypeface(MainActivity.openSans);
			connectionCardTextViewForAbout.setTextColor(Color.parseColor("#333333"));
			if (screenSizeLocal.equals("normal")) {
				connectionCardTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("large")) {
				connectionCardTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
			}
			if (screenSizeLocal.equals("huge")) {
				connectionCardTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
			}
			connectionCardAboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			connectionCardAboutParams.addRule(RelativeLayout.RIGHT_OF, 500);

			connectionCardCell.addView(connectionCardTextViewForAbout, connectionCardAboutParams);
			addToScroll.addView(connectionCardCell, connectionCardCellParams);

			ImageView divider8ImgFirst = new ImageView(getActivity());
			LinearLayout.LayoutParams divider8ImgParamsFirst = new LinearLayout.LayoutParams(//
					(int) (280 * scale), (int) (1 * scale));
			divider8ImgFirst.setImageResource(R.drawable.blog_divider);
			divider8ImgParamsFirst.gravity = Gravity.CENTER_HORIZONTAL;
			addToScroll.addView(divider8ImgFirst, divider8ImgParamsFirst);

			// Giving row, the last one in the column: same layout, and it opens the giving page
			// through a chooser.
			final RelativeLayout givingCell = new RelativeLayout(getActivity());
			final LinearLayout.LayoutParams givingCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				givingCellParams = new LinearLayout.LayoutParams((int) (displayWidth * .73f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			else
				givingCellParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			givingCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			givingCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent givingIntent= new Intent(Intent.ACTION_VIEW, Uri.parse("https://northgate.churchcenteronline.com/giving"));
					startActivity(Intent.createChooser(givingIntent, "Open Northgate Fellowship's Giving Page With..."));
				}

				;
			});
			givingCell.setOnTouchListener((new View.OnTouchListener() {

				private int padding = 0, initialx = 0, currentx = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						padding = 0;
						scrolling = false;
						initialx = (int) event.getX();
						currentx = (int) event.getX();
						oldScroll = (sv.getScrollY() / sv.getLayoutParams().height);
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						currentx = (int) event.getX();

					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						scrolling = true;
						initialx = 0;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						scrollPosition = (sv.getScrollY() / sv.getLayoutParams().height);
						float tempDif = (scrollPosition - oldScroll) < 0 ? -(scrollPosition - oldScroll) : scrollPosition - oldScroll;
						if (tempDif > 20.00) {
							scrolling = true;
						}

						if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_LEFT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						} else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && !scrolling) {
							Intent intent = new Intent();
							intent.setAction("SWIPED_RIGHT");
							getActivity().sendBroadcast(intent);
							initialx = 0;
							currentx = 0;
							padding = 0;
							return true;
						}

						initialx = 0;
						currentx = 0;
						padding = 0;
					}
					return false;
				}
			}));
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large"))
				givingCellParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (screenSizeLocal.equals("huge"))
				givingCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			else
				givingCellParams.setMargins((int) (0 * scale),
						(int) (0.015 * actualHeight), 0, (int) (0.015 * actualHeight));
			givingCell.setBackgroundColor(Color.TRANSPARENT);
			ImageView givingImgCell = new ImageView(getActivity());
			givingImgCell.setId(500);
			final RelativeLayout.LayoutParams givingImgCellParams;
			if (screenSizeLocal.equals("huge") || screenSizeLocal.equals("large")) {
				givingImgCellParams = new RelativeLayout.LayoutParams(
						(int) (90 * scale), (int) (90 * scale));
				givingImgCellParams.setMargins((int) (20 * scale), 0, (int) (10 * scale), 0);
			} else {
				givingImgCellParams = new RelativeLayout.LayoutParams(
						(int) (60 * scale), (int) (60 * scale));
				givingImgCellParams.setMargins(0, 0, (int) (10 * scale), 0);
			}

			givingImgCell.setImageResource(R.drawable.give_info_button);
			givingCell.addView(givingImgCell, givingImgCellParams);

			TextView givingTextViewForAbout = new TextView(getActivity());
			RelativeLayout.LayoutParams givingAboutParams;
			if (screenSizeLocal.equals("normal")) {
				givingAboutParams = new RelativeLayout.LayoutParams(
						(int) (225 * scale),
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				givingAboutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			givingTextViewForAbout.setText("Give");
			givingTextViewForAbout.setBackgroundColor(Color.TRANSPARENT);
			givingTextViewForAbout.setTypeface(MainActivity.openSans);
			givingTextViewForAbout.setTextColor(Color.parseColor("#333333"));
			if (screenSizeLocal.equals("normal")) {
				givingTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			}
			if (screenSizeLocal.equals("large")) {
				// Large screens use 31 dp here, matching the Twitter row.
				givingTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 31);
			}
			if (screenSizeLocal.equals("huge")) {
				givingTextViewForAbout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
			}
			givingAboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			givingAboutParams.addRule(RelativeLayout.RIGHT_OF, 500);

			givingCell.addView(givingTextViewForAbout, givingAboutParams);
			addToScroll.addView(givingCell, givingCellParams);

			// Attaching sv last shows the fully built list at once. This addition triggers the
			// layout pass that the earlier listener removal keeps from rebuilding the list.
			addToScrollActual.addView(sv);

		}
	};

public void refreshServiceTimes(){
}

	/**
	 * Switches a view's bitmap background to repeat on both axes. A null background, or any
	 * drawable other than a BitmapDrawable, is left untouched.
	 */
	public static void fixBackgroundRepeat(View view) {
		Drawable bg = view.getBackground();
		if (bg != null) {
			if (bg instanceof BitmapDrawable) {
				BitmapDrawable bmp = (BitmapDrawable) bg;
				bmp.mutate(); // make sure that we aren't sharing state anymore
				// REPEAT on X and Y tiles the bitmap across the view instead of stretching it.
				bmp.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			}
		}
	}
	

    /**
     * Clears hidingFragment, so a rotater run that is still queued goes on changing images. When
     * rotater has not run and nothing is pending, it only marks waitingForRotation; no run is
     * posted here.
     */
    @Override
    public void onResume() {
        super.onResume();
        hidingFragment = false;
        if (rotaterCreated == false && !waitingForRotation) {
            waitingForRotation = true;
        }

    }

    /**
     * Marks the fragment hidden: the next rotater run skips the image change and does not repost
     * itself. fromPause records that a pause happened.
     */
    @Override
    public void onPause() {
        super.onPause();
        hidingFragment = true;
        fromPause = true;
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void onStart(){
        super.onStart();
    }

    /**
     * Cross-fade step that reposts itself. Each run, unless the fragment is hidden, advances
     * pictureInt, fades frontRotater in over one second and then hands the image to backRotater.
     * It then schedules itself five seconds later while visible, or marks itself stopped.
     */
    private Runnable rotater = new Runnable() {
        public void run() {
            rotaterCreated = true;
            if (!hidingFragment) {
                // Picture list indexed by pictureInt; its three entries match the wrap at 2 below.
                final Integer[] pics = {R.drawable.android_icon, R.drawable.android_icon, R.drawable.android_icon};
                // Advance, then wrap: 0 becomes 1, 1 becomes 2, and 2 becomes 3, which resets to
                // 0.
                pictureInt++;
                if (pictureInt > 2)
                    pictureInt = 0;

                frontRotater.setImageResource(pics[pictureInt]);
                frontRotater.setVisibility(View.VISIBLE);
                switching = true;
                // Alpha goes from fully transparent to opaque over 1000 ms, revealing the new
                // image over the old one that backRotater still shows.
                AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
                alpha.setDuration(1000);
                frontRotater.startAnimation(alpha);
                // Fires when the fade ends. backRotater takes the new image before frontRotater
                // hides, so the same picture remains visible afterwards; the inner run reads
                // pictureInt at that moment.
                frontRotater.postDelayed(new Runnable() {
                    public void run() {
                        switching = false;
                        backRotater.setImageResource(pics[pictureInt]);
                        frontRotater.setVisibility(View.INVISIBLE);
                    }
                }, 1000);
            }

            // Schedule the next slide in 5 seconds unless the fragment is hidden
            waitingForRotation = false;
            // The delay counts from the start of this run, so the one-second fade takes the first
            // second of each five-second cycle.
            if (!hidingFragment) {
                waitingForRotation = true;
                // Posting on frontRotater runs the next step on the UI thread, like the fade
                // callback above.
                frontRotater.postDelayed(rotater, 5000);
            } else
                rotaterCreated = false;
        }
    };
}
