package com.brilerex.c3church;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: MainActivity started as the launcher does, and what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	// Where the video list is read: nothing answers there unless a test says otherwise.
	String videosUrl = "http://127.0.0.1:1/videos.json";

	void start() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("vimeo_videos_url", videosUrl).commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void broadcast(String action) {
		activity.sendBroadcast(new Intent(action));
		idle();
	}

	Class<?> page() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.pageContainer).getClass();
	}

	void rotate(String orientation) {
		RuntimeEnvironment.setQualifiers("+" + orientation);
		controller.configurationChange();
		idle();
	}

	/** The texts that show, in screen order. */
	List<String> texts() {
		List<String> texts = new ArrayList<String>();
		collect(activity.findViewById(R.id.mainLayout), texts, null);
		return texts;
	}

	/** The view that shows the text, or null. */
	TextView find(String text) {
		List<TextView> found = new ArrayList<TextView>();
		collect(activity.findViewById(R.id.mainLayout), new ArrayList<String>(), found);
		for (TextView view : found) {
			if (view.getText().toString().equals(text)) {
				return view;
			}
		}
		return null;
	}

	private static void collect(View view, List<String> texts, List<TextView> views) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
			if (views != null) {
				views.add((TextView) view);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts, views);
			}
		}
	}

	/** Taps the row that shows the text and returns what it started. */
	Intent tap(String text) {
		((View) find(text).getParent()).performClick();
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}
}
