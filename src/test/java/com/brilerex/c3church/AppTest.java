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
		for (TextView view : shown(activity.findViewById(R.id.mainLayout), new ArrayList<TextView>())) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/** The view that shows the text, or null. */
	TextView find(String text) {
		for (TextView view : shown(activity.findViewById(R.id.mainLayout), new ArrayList<TextView>())) {
			if (view.getText().toString().equals(text)) {
				return view;
			}
		}
		return null;
	}

	/** Adds the visible views below view that show a text. */
	private static List<TextView> shown(View view, List<TextView> views) {
		if (view.getVisibility() != View.VISIBLE) {
			return views;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			views.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				shown(((ViewGroup) view).getChildAt(i), views);
			}
		}
		return views;
	}

	/** Taps the row that shows the text and returns what it started. */
	Intent tap(String text) {
		((View) find(text).getParent()).performClick();
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}
}
