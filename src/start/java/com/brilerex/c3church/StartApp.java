package com.brilerex.c3church;

import org.junit.Test;

/**
 * The start, not a test: runs MainActivity with Robolectric as its host and prints the text that
 * each page shows, from Info on, swiping left. Run it with the README's start command; its
 * -Dvimeo.url sets the address of the video list.
 */
public class StartApp extends AppTest {

	@Test
	public void showEachPage() throws InterruptedException {
		videosUrl = System.getProperty("vimeo.url", VimeoService.DEFAULT_URL);
		start();
		for (int i = 0; i < 50 && !VimeoService.gotAllVideoInfo; i++) {
			Thread.sleep(100);
			idle();
		}
		for (int i = 0; i < activity.pageCount(); i++) {
			System.out.println("== " + activity.page.getClass().getSimpleName());
			for (String text : texts()) {
				System.out.println(text);
			}
			broadcast("SWIPED_LEFT");
		}
	}
}
