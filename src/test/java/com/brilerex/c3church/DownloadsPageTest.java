package com.brilerex.c3church;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class DownloadsPageTest extends AppTest {
	File downloads = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads.json");

	@Before
	public void setUp() throws IOException {
		File image = new File(downloads.getParentFile(), "series.png");
		ImageIO.write(new BufferedImage(47, 24, BufferedImage.TYPE_INT_RGB), "png", image);
		String[][] sermons = {
				{"living hope", "First", "Ann Lee", "2026-12-06", "Hope that lasts"},
				{"advent", "Waiting", "Bo Park", "2026-12-13", "The coming king"},
				{"living hope", "Second", "Cy Diaz", "2026-12-20", "Hope at work"}};
		StringBuilder json = new StringBuilder("[");
		for (String[] sermon : sermons) {
			json.append(json.length() > 1 ? "," : "").append("{\"series\":\"").append(sermon[0])
					.append("\",\"title\":\"").append(sermon[1]).append("\",\"speaker\":\"").append(sermon[2])
					.append("\",\"date\":\"").append(sermon[3]).append("\",\"description\":\"").append(sermon[4])
					.append("\",\"notes\":\"\",\"video\":\"/sdcard/").append(sermon[1])
					.append(".mp4\",\"bitmap\":\"").append(image).append("\"}");
		}
		try (FileOutputStream out = new FileOutputStream(downloads)) {
			out.write(json.append(']').toString().getBytes("UTF-8"));
		}
	}

	void showDownloads() {
		start();
		broadcast("SWIPED_LEFT");
		broadcast("SWIPED_LEFT");
		assertEquals(DownloadedMediaSermonsFragment.class, page());
	}

	static final List<String> LIVING_HOPE = Arrays.asList("Series", "Living Hope",
			"First", "2026-12-06 | C3 Church", "Second", "2026-12-20 | C3 Church");

	@Test
	public void theDownloadsPageShowsTheFirstSeriesWithItsImage() {
		showDownloads();
		assertEquals(LIVING_HOPE, texts());
		assertEquals(47, MainActivity.currentSeriesBitmap.getWidth());
		assertEquals(47, MainActivity.currentSeriesCorneredBitmap.getWidth());
	}

	@Test
	public void aTapOnASermonShowsItsDetails() {
		showDownloads();
		tap("Second");
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Second", dialog.getTitle());
		assertEquals("Cy Diaz\n2026-12-20\n\nHope at work", dialog.getMessage());
	}

	@Test
	public void backListsTheSeriesAndPickingOneShowsItsSermons() {
		showDownloads();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] {"living hope", "advent"}, shadowOf(list).getItems());
		shadowOf(list).clickOnItem(1);
		idle();
		assertEquals(Arrays.asList("Series", "Advent", "Waiting", "2026-12-13 | C3 Church"), texts());
	}

	@Test
	public void landscapeHidesTheHeaderAndPortraitShowsIt() {
		showDownloads();
		rotate("land");
		assertEquals(View.GONE, activity.findViewById(4000).getVisibility());
		rotate("port");
		assertEquals(View.VISIBLE, activity.findViewById(4000).getVisibility());
	}

	@Test
	public void aSecondStartShowsEachSermonOnce() {
		showDownloads();
		showDownloads();
		assertEquals(LIVING_HOPE, texts());
	}

	@Test
	public void withoutDownloadsThereIsNoDownloadsPage() {
		showDownloads();
		downloads.delete();
		start();
		broadcast("SWIPED_LEFT");
		broadcast("SWIPED_LEFT");
		assertEquals(VimeoFragment.class, page());
	}
}
