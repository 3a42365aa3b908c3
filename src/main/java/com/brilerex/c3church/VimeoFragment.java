/*
 * Builds a scrolling list of video rows from MainActivity.vimeoArray, each showing a thumbnail,
 * title and description, and opens the row's vimeo.com link through an app chooser when tapped.
 * onActivityCreated places a loading spinner over the main layout and, once
 * VimeoService.gotAllVideoInfo is true, builds the list into the addToScrollActualVideo container.
 * refreshVideos removes the old scroll view and repeats that build, blankVideos empties the list
 * and shows the spinner, and changeImages reapplies thumbnails by index. Horizontal finger travel
 * on rows or on the list background becomes a SWIPED_LEFT or SWIPED_RIGHT broadcast unless the
 * list scrolled during the gesture; all listeners share that decision through the static scrolling
 * flag and the oldScroll and scrollPosition fields.
 */
package com.brilerex.c3church;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the item-click and touch listener interfaces, but its own handlers do nothing; row
 * and list behaviour comes from the anonymous listeners created while building the list.
 */
public class VimeoFragment extends Fragment implements AdapterView.OnItemClickListener, OnTouchListener
{
    /**
     * Holds the current list; it stays null until a build runs with all video info loaded, and
     * each refreshVideos call replaces it. Touch listeners read this field when an event arrives,
     * not when they are created.
     */
    ScrollView sv;

    /**
     * Static, so it is shared by every touch listener and every instance: cleared on ACTION_DOWN,
     * set on ACTION_CANCEL or when the list moved more than 20 pixels, and checked on ACTION_UP to
     * suppress swipe broadcasts.
     */
    public static boolean scrolling;
    /**
     * Counter reset to 0 before each build and advanced once per row, so each row's tag equals its
     * index in MainActivity.vimeoArray; click handlers use that tag to pick the entry.
     */
    int sermonTag;

    Handler handler = new Handler();
    View view;

    /**
     * Both readings divide getScrollY() by the scroll view's layout height, which is MATCH_PARENT
     * (-1), so the integer division yields the negated scroll offset in pixels: scrollY 300
     * becomes -300.
     */
    float scrollPosition = 0;
    float oldScroll = 0;

    /**
     * Thumbnail views in row order, so view i shows entry i of vimeoArray; each build starts it
     * from empty.
     */
    public static List<ImageView> vimeoImageViews;

    /**
     * Created and added to mainLayout in onActivityCreated; visible whenever video info is not yet
     * complete.
     */
    ProgressBar loadingSpinner;

    Button backToSermonsButton;

    public OnTouchListener gestureListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself; the list is built later, in onActivityCreated.
        view = inflater.inflate(R.layout.vimeo_fragment,container,false);
        return view;
    }

    /**
     * Only runs when the activity handles the configuration change instead of being recreated. The
     * banner is found by the id 4000 set during the build; if no such view exists yet,
     * findViewById returns null and the resulting exception is ignored, as is a wrong-type cast.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            try{
                ImageView bannerImage = (ImageView) getActivity().findViewById(4000);
                bannerImage.setVisibility(View.GONE);
            }
            catch (Exception ignored) {
            }
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            try {
                ImageView bannerImage = (ImageView) getActivity().findViewById(4000);
                bannerImage.setVisibility(View.VISIBLE);
            }
            catch (Exception ignored) {
            }
        }
    }

    int REL_SWIPE_MIN_DISTANCE;
    int REL_SWIPE_MAX_OFF_PATH;
    int REL_SWIPE_THRESHOLD_VELOCITY;

    //Called When Fragment is Created and Loaded
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mainLayout must exist in the activity's layout. A new spinner is centred in it each time
        // this method runs.
        RelativeLayout mLayout = (RelativeLayout) getActivity().findViewById(R.id.mainLayout);

        ContextThemeWrapper progressWrapper;

        // Holo themes exist from Honeycomb (API 11) on; older devices fall back to the plain light
        // theme, and the wrapper gives the spinner that theme's default progress style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            progressWrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        }
        else
        {
            progressWrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Light_NoTitleBar);
        }

        loadingSpinner = new ProgressBar(progressWrapper);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLayout.addView(loadingSpinner, rlLayoutParams);

        // Replaced with an empty list even when data is not ready, so changeImages has no views to
        // index until a build fills it.
        vimeoImageViews = new ArrayList<ImageView>();

        // When video info is incomplete nothing else is built here and sv stays null;
        // refreshVideos can build the list once the flag is set.
        if (VimeoService.gotAllVideoInfo)
        {
            loadingSpinner.setVisibility(View.INVISIBLE);

            final DisplayMetrics dm = getResources().getDisplayMetrics();
            // Converts density-independent distances to pixels; adding 0.5 before the int cast
            // rounds to nearest. At 213 dpi: 120 * 213 / 160 = 159.75, plus 0.5 is 160.25, giving
            // 160. At 240 dpi the minimum swipe is 180 pixels, the off-path limit 375 and the
            // velocity threshold 300.
            REL_SWIPE_MIN_DISTANCE = (int)(120.0f * dm.densityDpi / 160.0f + 0.5);
            REL_SWIPE_MAX_OFF_PATH = (int)(250 * dm.densityDpi / 160.0f + 0.5);
            REL_SWIPE_THRESHOLD_VELOCITY = (int)(200 * dm.densityDpi / 160.0f + 0.5);

            // Receives the finished scroll view once all rows have been added.
            RelativeLayout addToScrollActualLayout = (RelativeLayout) getActivity().findViewById(R.id.addToScrollActualVideo);

            sv = new ScrollView(getActivity());

            RelativeLayout.LayoutParams svParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sv.setLayoutParams(svParams);

            sv.setBackgroundColor(Color.TRANSPARENT);
            sv.setVerticalFadingEdgeEnabled(false);

            final LinearLayout ll = new LinearLayout(getActivity());

            RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ll.setLayoutParams(llParams);
            ll.setBackgroundColor(Color.TRANSPARENT);

            ll.setOrientation(LinearLayout.VERTICAL);

            // Detects swipes that start on the list itself rather than on a row, such as on the
            // banner, which is not clickable. Returning true for every event, ACTION_DOWN
            // included, keeps the list as the target of the rest of that gesture.
            ll.setOnTouchListener(new View.OnTouchListener() {
                private int padding = 0;
                private int initialx = 0;
                private int currentx = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //Up-Down Detect
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        padding = 0;
                        scrolling = false;

                        //Set Up Start Scroll
                        initialx = (int) event.getX();
                        currentx = (int) event.getX();
                        oldScroll = sv.getScrollY() / sv.getLayoutParams().height;

                    }
                    // Only the latest x is kept; the path between down and up is not examined.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        currentx = (int) event.getX();
                    }
                    // ScrollView cancels its children's gesture once it takes over a vertical
                    // drag, so a cancel marks the gesture as a scroll; this view gets no ACTION_UP
                    // for that gesture.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        scrolling = true;
                        initialx = 0;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        scrollPosition = sv.getScrollY() / sv.getLayoutParams().height;

                        if (scrolling == true) {
                            Log.v("Scroll Check", "Was Scrolling");
                        }

                        // Same units as oldScroll. Example: scrollY 300 at down and 350 at up
                        // gives -300 and -350, a difference of 50, which exceeds 20 and marks the
                        // gesture as a scroll, so no swipe is sent.
                        float difference = scrollPosition - oldScroll;
                        if (difference < 0) {
                            difference = difference * -1;
                        }

                        //check difference of e values, and then determine if it was a scroll or not. If there is mass scroll, then don't scroll.
                        if (difference > 20) {
                            scrolling = true;
                        }

                        // initialx is 0 after a reset or cancel, and also when the touch began at
                        // x 0; this branch only logs.
                        if (initialx == 0) {
                            Log.v("Returned", "Falsed");
                        }

                        // Left swipe: the finger moved left by more than REL_SWIPE_MIN_DISTANCE
                        // without a scroll. At 240 dpi the threshold is 180, so down at x 400 and
                        // up at x 150 (travel 250) broadcasts SWIPED_LEFT, while up at x 300
                        // (travel 100) reaches the else branch.
                        if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && scrolling == false) {
                            // left swipe
                            Intent intent = new Intent();
                            intent.setAction("SWIPED_LEFT");
                            // The intent carries only an action string; any receiver registered
                            // for it gets the broadcast, and nothing here waits for a result.
                            getActivity().sendBroadcast(intent);

                            padding = 0;
                            initialx = 0;
                            currentx = 0;

                            // Positions are reset first so a stale start cannot count toward a
                            // later gesture.
                            return true;//Don't scroll
                        } else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && scrolling == false) { //Check direction
                            // Right Swipe
                            Log.v("Swiped Right", "Media Swiped Right");

                            // Mirror of the left case: rightward travel above the threshold, such
                            // as 150 to 400 at 240 dpi.
                            Intent intent = new Intent();
                            intent.setAction("SWIPED_RIGHT");
                            getActivity().sendBroadcast(intent);

                            padding = 0;
                            initialx = 0;
                            currentx = 0;

                            return true;//Don't scroll
                        } else {
                            if (scrolling == true) {
                                Log.v("Flipped Scrolling", "Flipped");
                            }

                            // Neither swipe: positions are reset and the event falls through to
                            // the final return.
                            padding = 0;
                            initialx = 0;
                            currentx = 0;
                        }

                    }
                    padding = 0;
                    padding = padding * -1;

                    return true;//DEFAULT - Scroll
                }
            });


            // ScrollView accepts only one direct child, so the banner and every row go into this
            // vertical LinearLayout.
            sv.addView(ll);

            ImageView header = new ImageView(getActivity());
            LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins of -1 raw pixel on each side let the banner extend one pixel past both
            // edges.
            headerParams.setMargins(-1, 0, -1, 0);
            header.setImageResource(R.drawable.videos_banner);
            header.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // With full width and WRAP_CONTENT height, adjustViewBounds lets the banner's height
            // follow the image's aspect ratio.
            header.setAdjustViewBounds(true);
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                header.setVisibility(View.VISIBLE);
            }
            else
            {
                header.setVisibility(View.GONE);
            }
            // onConfigurationChanged finds the banner by this id to show it in portrait and hide
            // it in landscape, matching the initial visibility chosen above.
            header.setId(4000);

            ll.addView(header, headerParams);

            //Get Scale Density
            float scale = getActivity().getResources().getDisplayMetrics().density;

            //Add Videos
            sermonTag = 0;
            // One row per vimeoArray entry, in array order; an empty array leaves only the banner.
            // Each entry is an Object array read at index 0 for the title, 1 for the path appended
            // to the vimeo.com link, 2 for the description and 4 for the thumbnail bitmap.
            for(int i = 0; i < MainActivity.vimeoArray.size(); i++)
            {
                RelativeLayout vimeoCell = new RelativeLayout(getActivity());

                // Row height is 80 dp on phones and 120 dp on tablets; scale is the display
                // density factor, so at 2.0 these become 160 and 240 pixels.
                if (!MainActivity.isTablet) {
                    vimeoCell.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * scale)));
                }
                else
                {
                    vimeoCell.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * scale)));
                }

                vimeoCell.setBackgroundColor(Color.WHITE);
                // Stored as an Integer and read back by the click handler to choose the entry.
                vimeoCell.setTag(sermonTag);

                ImageView vimeoImage = new ImageView(getActivity());
                // Ids 1400 and 400 repeat in every row; RelativeLayout rules resolve only among
                // siblings in the same cell, so each row's texts position against their own
                // thumbnail and title.
                vimeoImage.setId(1400);
                RelativeLayout.LayoutParams iParams;
                if (MainActivity.isTablet) {
                    iParams = new RelativeLayout.LayoutParams((int) (160 * scale), (int) (120 * scale));
                }
                else
                {
                    // 107 by 80 dp is close to the 4:3 shape of the tablet's 160 by 120.
                    iParams = new RelativeLayout.LayoutParams((int) (107 * scale), (int) (80 * scale));
                }
                // These margins are raw pixels and are not scaled by density.
                iParams.setMargins(-4, 0, 5, 0);
                // Entry 4 must be a Bitmap or null for this cast to succeed.
                vimeoImage.setImageBitmap((Bitmap) MainActivity.vimeoArray.get(i)[4]);
                // Added in row order so changeImages can match view index to array index.
                vimeoImageViews.add(vimeoImage);
                vimeoCell.addView(vimeoImage, iParams);

                TextView vimeoTitleText = new TextView(getActivity().getBaseContext());
                vimeoTitleText.setId(400);
                RelativeLayout.LayoutParams vimeoTitleParams;

                if (!MainActivity.isTablet)
                    vimeoTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * scale));
                else
                    vimeoTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * scale));

                vimeoTitleText.setTextColor(Color.BLACK);

                if (!MainActivity.isTablet)
                    vimeoTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                else {
                    vimeoTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                    vimeoTitleText.setPadding((int) (10 * scale), 0, (int) (10 * scale), 0);
                }

                // Long titles stay on one line and end in an ellipsis.
                vimeoTitleText.setSingleLine(true);
                vimeoTitleText.setEllipsize(TextUtils.TruncateAt.END);
                vimeoTitleText.setText((String) MainActivity.vimeoArray.get(i)[0]); //Set Title Text
                vimeoTitleText.setTypeface(MainActivity.openSans);
                vimeoTitleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                if (!MainActivity.isTablet)
                    vimeoTitleParams.setMargins((int) (10 * scale), (int) (8 * scale), (int) (10 * scale), 0);
                else
                    vimeoTitleParams.setMargins((int) (10 * scale), (int) (8 * scale), (int) (10 * scale), 0);
                // Places the title to the right of this row's thumbnail.
                vimeoTitleParams.addRule(RelativeLayout.RIGHT_OF, 1400);

                vimeoCell.addView(vimeoTitleText, vimeoTitleParams);

                TextView vimeoContentText = new TextView(getActivity().getBaseContext());
                RelativeLayout.LayoutParams vimeoContentParams;
                if (!MainActivity.isTablet)
                    vimeoContentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * scale));
                else
                    vimeoContentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * scale));
                vimeoContentText.setTextColor(Color.GRAY);
                if (!MainActivity.isTablet)
                    vimeoContentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                else {
                    vimeoContentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    vimeoContentText.setPadding((int) (10 * scale), 0, (int) (10 * scale), 0);
                }

                vimeoContentText.setText((String) MainActivity.vimeoArray.get(i)[2]); //Set Content Text
                vimeoContentText.setTypeface(MainActivity.openSans);
                vimeoContentText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                if (MainActivity.isTablet)
                    vimeoContentParams.setMargins((int) (10 * scale), (int) (-15 * scale), 0, 0);
                else
                    vimeoContentParams.setMargins((int) (10 * scale), (int) (-15 * scale), 0, 0);
                // Placed below the title with a -15 dp top margin. On a phone the title spans 8 to
                // 48 dp from the row top, so the description runs from 33 to 73 dp inside the 80
                // dp row; on a tablet it runs from 53 to 113 dp of 120.
                vimeoContentParams.addRule(RelativeLayout.BELOW, 400);
                vimeoContentParams.addRule(RelativeLayout.RIGHT_OF, 1400);

                vimeoCell.addView(vimeoContentText, vimeoContentParams);

                View divider = new View(getActivity());

                //Color Divider
                RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // A one-pixel light grey line pinned to the bottom of each row separates rows.
                dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                divider.setBackgroundColor(Color.LTGRAY);

                vimeoCell.addView(divider, dividerParams);

                vimeoCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.v("Checking Vimeo Press", "Here: " + MainActivity.vimeoArray.get((int) v.getTag())[1]);

                        // The tag, not a loop variable, selects the entry, so each row opens the
                        // item it was built from. Entry 1 is appended to the vimeo.com path with
                        // autoplay=1, and the chooser lets the user pick which app opens it.
                        int pos = (Integer) v.getTag();

                        Intent videoAppOpenIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/" + MainActivity.vimeoArray.get(pos)[1].toString() + "?autoplay=1"));
                        startActivity(Intent.createChooser(videoAppOpenIntent, "View video with..."));

                        Log.v("Touched Cell", "Tag: " + v.getTag());
                    }
                });

                // Same swipe rules as the list listener, but it returns false except when a swipe
                // is detected on ACTION_UP. Returning false lets the row's own touch handling run,
                // which performs the click; returning true on a swipe skips that handling, so a
                // swipe does not also open the video.
                vimeoCell.setOnTouchListener(new OnTouchListener() {

                    private int padding = 0;
                    private int initialx = 0;
                    private int currentx = 0;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //Up-Down Detect
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            padding = 0;
                            // Clearing the static flag here also clears it for the list listener
                            // and every other row.
                            scrolling = false;

                            //Set Up Start Scroll
                            initialx = (int) event.getX();
                            currentx = (int) event.getX();
                            oldScroll = sv.getScrollY() / sv.getLayoutParams().height;

                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            currentx = (int) event.getX();
                        }
                        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            // Reached when the ScrollView takes over a drag; with no ACTION_UP to
                            // follow, this gesture produces neither a swipe nor a click on the
                            // row.
                            scrolling = true;
                            initialx = 0;
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            scrollPosition = sv.getScrollY() / sv.getLayoutParams().height;

                            float difference = scrollPosition - oldScroll;
                            if (difference < 0) {
                                difference = difference * -1;
                            }

                            //check difference of e values, and then determine if it was a scroll or not. If there is mass scroll, then don't scroll.
                            if (difference > 20) {
                                scrolling = true;
                            }

                            // x is measured within the row, which spans the list's width, so the
                            // same pixel threshold applies as on the list background.
                            if (((initialx - currentx) > REL_SWIPE_MIN_DISTANCE) && (scrolling == false))
                            {
                                // left swipe
                                Intent intent = new Intent();
                                intent.setAction("SWIPED_LEFT");
                                getActivity().sendBroadcast(intent);

                                padding = 0;
                                initialx = 0;
                                currentx = 0;

                                return true;//Don't scroll
                            } else if (((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE) && (scrolling == false)) { //Check direction
                                // Right Swipe
                                Intent intent = new Intent();
                                intent.setAction("SWIPED_RIGHT");
                                getActivity().sendBroadcast(intent);

                                padding = 0;
                                initialx = 0;
                                currentx = 0;

                                return true;//Don't scroll
                            } else {

                                padding = 0;
                                initialx = 0;
                                currentx = 0;
                            }

                        }
                        padding = 0;
                        padding = padding * -1;

                        // false hands the event on to the row's own handling, which is what makes
                        // the click listener fire on a plain tap.
                        return false;//DEFAULT - Scroll
                    }
                });

                ll.addView(vimeoCell);

                // Advances with i, keeping each row's tag equal to its array index.
                sermonTag++;
            }
            //End For Loop

            addToScrollActualLayout.addView(sv);
        }
    }

    /**
     * Removes the list content but leaves the scroll view in its container. It needs a prior
     * build, since sv is null until one has run; vimeoImageViews still holds the removed
     * thumbnails until the next build clears it.
     */
    public void blankVideos()
    {
        sv.removeAllViews();
        loadingSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Reapplies entry 4 of each vimeoArray item to the thumbnail at the same index, so bitmaps
     * placed in the array after the build become visible. vimeoImageViews must hold at least as
     * many views as vimeoArray has entries, or get(i) throws.
     */
    public void changeImages()
    {
        for(int i = 0; i < MainActivity.vimeoArray.size(); i++)
        {
            vimeoImageViews.get(i).setImageBitmap((Bitmap) MainActivity.vimeoArray.get(i)[4]);
        }
    }

    /**
     * With incomplete info it only shows the spinner and leaves any current list in place.
     * Otherwise it rebuilds everything as onActivityCreated does, except that it empties the
     * existing thumbnail list instead of creating a new one and removes the old scroll view first.
     */
    public void refreshVideos()
    {
        if(!VimeoService.gotAllVideoInfo)
            loadingSpinner.setVisibility(View.VISIBLE);
        else
        {
            loadingSpinner.setVisibility(View.INVISIBLE);

            // Emptied before the loop refills it, keeping view indexes aligned with the array.
            vimeoImageViews.clear();

            final DisplayMetrics dm = getResources().getDisplayMetrics();
            REL_SWIPE_MIN_DISTANCE = (int)(120.0f * dm.densityDpi / 160.0f + 0.5);
            REL_SWIPE_MAX_OFF_PATH = (int)(250 * dm.densityDpi / 160.0f + 0.5);
            REL_SWIPE_THRESHOLD_VELOCITY = (int)(200 * dm.densityDpi / 160.0f + 0.5);

            // Same container as the first build; removing the old view first leaves only one list
            // in it.
            RelativeLayout addToScrollActualLayout = (RelativeLayout) getActivity().findViewById(R.id.addToScrollActualVideo);

            // A new scroll view replaces the old one, in the layout and in sv. All touch listeners
            // read sv when they run, so they measure the view built here.
            addToScrollActualLayout.removeView(sv);
            sv = new ScrollView(getActivity());

            RelativeLayout.LayoutParams svParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sv.setLayoutParams(svParams);

            sv.setBackgroundColor(Color.TRANSPARENT);
            sv.setVerticalFadingEdgeEnabled(false);

            final LinearLayout ll = new LinearLayout(getActivity());

            RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ll.setLayoutParams(llParams);
            ll.setBackgroundColor(Color.TRANSPARENT);

            ll.setOrientation(LinearLayout.VERTICAL);

            // Same gesture rules as the list listener in onActivityCreated: a static scrolling
            // flag, a 20-pixel scroll limit and REL_SWIPE_MIN_DISTANCE of horizontal travel.
            ll.setOnTouchListener(new View.OnTouchListener() {
                private int padding = 0;
                private int initialx = 0;
                private int currentx = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    //Up-Down Detect
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        padding = 0;
                        scrolling = false;

                        //Set Up Start Scroll
                        initialx = (int) event.getX();
                        currentx = (int) event.getX();
                        oldScroll = sv.getScrollY() / sv.getLayoutParams().height;

                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        currentx = (int) event.getX();
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        scrolling = true;
                        initialx = 0;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // With MATCH_PARENT height this is again the negated scroll offset,
                        // comparable to oldScroll.
                        scrollPosition = sv.getScrollY() / sv.getLayoutParams().height;

                        if (scrolling == true) {
                            Log.v("Scroll Check", "Was Scrolling");
                        }

                        float difference = scrollPosition - oldScroll;
                        if (difference < 0) {
                            difference = difference * -1;
                        }

                        //check difference of e values, and then determine if it was a scroll or not. If there is mass scroll, then don't scroll.
                        if (difference > 20) {
                            scrolling = true;
                        }

                        if (initialx == 0) {
                            Log.v("Returned", "Falsed");
                        }

                        // Left swipe when travel from initialx to currentx exceeds the threshold
                        // and no scroll was seen.
                        if ((initialx - currentx) > REL_SWIPE_MIN_DISTANCE && scrolling == false) {
                            // left swipe
                            Intent intent = new Intent();
                            intent.setAction("SWIPED_LEFT");
                            getActivity().sendBroadcast(intent);

                            padding = 0;
                            initialx = 0;
                            currentx = 0;

                            return true;//Don't scroll
                        } else if ((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE && scrolling == false) { //Check direction
                            // Right Swipe
                            Log.v("Swiped Right", "Media Swiped Right");

                            Intent intent = new Intent();
                            intent.setAction("SWIPED_RIGHT");
                            getActivity().sendBroadcast(intent);

                            padding = 0;
                            initialx = 0;
                            currentx = 0;

                            return true;//Don't scroll
                        } else {
                            if (scrolling == true) {
                                Log.v("Flipped Scrolling", "Flipped");
                            }

                            padding = 0;
                            initialx = 0;
                            currentx = 0;
                        }

                    }
                    padding = 0;
                    padding = padding * -1;

                    // Consumes every event so the list keeps receiving the rest of the gesture.
                    return true;//DEFAULT - Scroll
                }
            });

            // The single child of the new scroll view; the banner and rows are added to it below.
            sv.addView(ll);
            ImageView header = new ImageView(getActivity());
            LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerParams.setMargins(-1, 0, -1, 0);
            header.setImageResource(R.drawable.videos_banner);
            header.setScaleType(ImageView.ScaleType.FIT_CENTER);
            header.setAdjustViewBounds(true);
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                header.setVisibility(View.VISIBLE);
            }
            else
            {
                header.setVisibility(View.GONE);
            }
            // The banner gets id 4000 again, so onConfigurationChanged finds the one in the
            // rebuilt list.
            header.setId(4000);

            ll.addView(header, headerParams);

            //Get Scale Density
            float scale = getActivity().getResources().getDisplayMetrics().density;

            //Add Videos
            sermonTag = 0;
            // Rebuilds one row per current entry, so rows added to or removed from vimeoArray
            // since the last build appear here.
            for(int i = 0; i < MainActivity.vimeoArray.size(); i++)
            {
                RelativeLayout vimeoCell = new RelativeLayout(getActivity());
                if (!MainActivity.isTablet) {
                    vimeoCell.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * scale)));
                }
                else
                {
                    vimeoCell.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * scale)));
                }
                vimeoCell.setBackgroundColor(Color.WHITE);
                // Tag restarts from 0 with sermonTag, matching the refilled thumbnail list.
                vimeoCell.setTag(sermonTag);

                ImageView vimeoImage = new ImageView(getActivity());
                // As in the first build, this id only needs to be unique within the row.
                vimeoImage.setId(1400);
                RelativeLayout.LayoutParams iParams;
                if (MainActivity.isTablet) {
                    iParams = new RelativeLayout.LayoutParams((int) (160 * scale), (int) (120 * scale));
                }
                else
                {
                    iParams = new RelativeLayout.LayoutParams((int) (107 * scale), (int) (80 * scale));
                }
                iParams.setMargins(-4, 0, 5, 0);
                // Entry 4 must be a Bitmap or null for this cast to succeed.
                vimeoImage.setImageBitmap((Bitmap)MainActivity.vimeoArray.get(i)[4]);
                vimeoImageViews.add(vimeoImage);
                vimeoCell.addView(vimeoImage, iParams);

                TextView vimeoTitleText = new TextView(getActivity().getBaseContext());
                vimeoTitleText.setId(400);
                RelativeLayout.LayoutParams vimeoTitleParams;
                if (!MainActivity.isTablet)
                    vimeoTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(40*scale));
                else
                    vimeoTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(60*scale));
                vimeoTitleText.setTextColor(Color.BLACK);
                if (!MainActivity.isTablet)
                    vimeoTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                else {
                    vimeoTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,32);
                    vimeoTitleText.setPadding((int)(10*scale),0,(int)(10*scale),0);
                }
                vimeoTitleText.setSingleLine(true);
                vimeoTitleText.setEllipsize(TextUtils.TruncateAt.END);
                vimeoTitleText.setText((String)MainActivity.vimeoArray.get(i)[0]); //Set Title Text
                vimeoTitleText.setTypeface(MainActivity.openSans);
                vimeoTitleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                if (!MainActivity.isTablet)
                    vimeoTitleParams.setMargins((int)(10*scale),(int)(8*scale),(int)(10*scale),0);
                else
                    vimeoTitleParams.setMargins((int)(10*scale),(int)(8*scale),(int)(10*scale),0);
                // Title to the right of the thumbnail; the description below relies on the title's
                // id 400.
                vimeoTitleParams.addRule(RelativeLayout.RIGHT_OF, 1400);
                vimeoCell.addView(vimeoTitleText, vimeoTitleParams);

                TextView vimeoContentText = new TextView(getActivity().getBaseContext());
                RelativeLayout.LayoutParams vimeoContentParams;
                if (!MainActivity.isTablet)
                    vimeoContentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(40*scale));
                else
                    vimeoContentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(60*scale));
                vimeoContentText.setTextColor(Color.GRAY);
                if (!MainActivity.isTablet)
                    vimeoContentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                else {
                    vimeoContentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
                    vimeoContentText.setPadding((int)(10*scale),0,(int)(10*scale),0);
                }
                vimeoContentText.setText((String) MainActivity.vimeoArray.get(i)[2]); //Set Content Text
                vimeoContentText.setTypeface(MainActivity.openSans);
                vimeoContentText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                if (MainActivity.isTablet)
                    vimeoContentParams.setMargins((int)(10*scale),(int)(-15*scale),0,0);
                else
                    vimeoContentParams.setMargins((int)(10*scale),(int)(-15*scale),0,0);
                // Same placement as the first build: below the title, overlapping it by 15 dp, and
                // right of the thumbnail.
                vimeoContentParams.addRule(RelativeLayout.BELOW, 400);
                vimeoContentParams.addRule(RelativeLayout.RIGHT_OF, 1400);
                vimeoCell.addView(vimeoContentText, vimeoContentParams);

                View divider = new View(getActivity());

                //Color Divider
                RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                divider.setBackgroundColor(Color.LTGRAY);
                vimeoCell.addView(divider, dividerParams);

                vimeoCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.v("Checking Vimeo Press", "Here: " + MainActivity.vimeoArray.get((int) v.getTag())[1]);

                        // A tag that is not an Integer would make this cast throw; every row here
                        // is tagged with an int.
                        int pos = (Integer) v.getTag();

                        Intent videoAppOpenIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/" + MainActivity.vimeoArray.get(pos)[1].toString() + "?autoplay=1"));
                        startActivity(Intent.createChooser(videoAppOpenIntent, "View video with..."));

                        Log.v("Touched Cell", "Tag: " + v.getTag());
                    }
                });

                // Row listener with the same rules as in onActivityCreated: false by default so
                // taps still click, true only when a swipe is broadcast.
                vimeoCell.setOnTouchListener(new OnTouchListener() {

                    private int padding = 0;
                    private int initialx = 0;
                    private int currentx = 0;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //Up-Down Detect
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            padding = 0;
                            scrolling = false;

                            //Set Up Start Scroll
                            initialx = (int) event.getX();
                            currentx = (int) event.getX();
                            // Reads the sv assigned in this call, because the field is looked up
                            // when the event arrives.
                            oldScroll = sv.getScrollY() / sv.getLayoutParams().height;

                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            currentx = (int) event.getX();
                        }
                        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            // A ScrollView takeover ends the gesture for this row without an
                            // ACTION_UP.
                            scrolling = true;
                            initialx = 0;
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            scrollPosition = sv.getScrollY() / sv.getLayoutParams().height;

                            float difference = scrollPosition - oldScroll;
                            if (difference < 0) {
                                difference = difference * -1;
                            }

                            //check difference of e values, and then determine if it was a scroll or not. If there is mass scroll, then don't scroll.
                            if (difference > 20) {
                                scrolling = true;
                            }

                            // At 320 dpi the threshold is 240 pixels, so a row swipe must travel
                            // farther than on a 240 dpi screen, where it is 180.
                            if (((initialx - currentx) > REL_SWIPE_MIN_DISTANCE) && (scrolling == false))
                            {
                                // left swipe
                                Intent intent = new Intent();
                                intent.setAction("SWIPED_LEFT");
                                getActivity().sendBroadcast(intent);

                                padding = 0;
                                initialx = 0;
                                currentx = 0;

                                return true;//Don't scroll
                            } else if (((-initialx + currentx) > REL_SWIPE_MIN_DISTANCE) && (scrolling == false)) { //Check direction
                                // Right Swipe
                                Intent intent = new Intent();
                                intent.setAction("SWIPED_RIGHT");
                                getActivity().sendBroadcast(intent);

                                padding = 0;
                                initialx = 0;
                                currentx = 0;

                                return true;//Don't scroll
                            } else {

                                padding = 0;
                                initialx = 0;
                                currentx = 0;
                            }

                        }
                        padding = 0;
                        padding = padding * -1;

                        // Leaves the event to the row's own handling so an ordinary tap reaches
                        // the click listener.
                        return false;//DEFAULT - Scroll
                    }
                });

                ll.addView(vimeoCell);

                // Keeps tag and array index equal for the next row.
                sermonTag++;
            }
            //End For Loop

            addToScrollActualLayout.addView(sv);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so a view using the fragment as its touch listener keeps its default
        // handling.
        return false;
    }

    /**
     * Does nothing; rows handle taps through their own click listeners.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
