package com.brilerex.c3church;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

public class SwipeTest extends AppTest {

	@Before
	public void setUp() {
		start();
	}

	static void touch(View view, int action, float x) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1, 0));
		idle();
	}

	static void drag(View view, float fromX, float toX) {
		touch(view, MotionEvent.ACTION_DOWN, fromX);
		touch(view, MotionEvent.ACTION_MOVE, toX);
		touch(view, MotionEvent.ACTION_UP, toX);
	}

	@Test
	public void dragsLongerThan120dpMoveBetweenPagesAndStopAtTheEnds() {
		drag((View) find("Groups").getParent(), 10, 300);
		assertEquals(InfoFragment.class, page());
		drag((View) find("Groups").getParent(), 300, 10);
		assertEquals(VimeoFragment.class, page());
		broadcast("SWIPED_LEFT");
		assertEquals(VimeoFragment.class, page());
		broadcast("SWIPED_RIGHT");
		assertEquals(InfoFragment.class, page());
	}

	@Test
	public void shortDragsAndScrollsAreNoSwipesButALaterSwipeOnTheBannerIs() {
		View row = (View) find("Groups").getParent();
		drag(row, 300, 200);
		assertEquals(InfoFragment.class, page());

		ScrollView list = (ScrollView) find("Service Times").getParent().getParent();
		touch(row, MotionEvent.ACTION_DOWN, 300);
		list.scrollTo(0, 300);
		assertTrue(list.getScrollY() > 20);
		touch(row, MotionEvent.ACTION_MOVE, 10);
		touch(row, MotionEvent.ACTION_UP, 10);
		assertEquals(InfoFragment.class, page());

		drag((View) find("Service Times").getParent(), 300, 10);
		assertEquals(VimeoFragment.class, page());
	}

	@Test
	public void landscapeHidesTheVideosBannerAndPortraitShowsIt() {
		rotate("land");
		rotate("port");
		MainActivity.vimeoArray = new ArrayList<Object[]>();
		MainActivity.vimeoArray.add(new Object[] {"Sunday", "7", "2026-12-13", null, null});
		VimeoService.gotAllVideoInfo = true;
		broadcast("SWIPED_LEFT");
		rotate("land");
		assertEquals(View.GONE, activity.findViewById(4000).getVisibility());
		rotate("port");
		assertEquals(View.VISIBLE, activity.findViewById(4000).getVisibility());
	}
}
