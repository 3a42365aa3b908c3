package com.brilerex.c3church;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VideosPageTest extends AppTest {
	HttpServer server;
	// Each answer of the list waits for a permit, so that a test sees the page before the list is in.
	Semaphore listAnswers = new Semaphore(0);

	@Before
	public void setUp() throws Exception {
		VimeoService.gotAllVideoInfo = false;
		MainActivity.vimeoArray = new ArrayList<Object[]>();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = png.toByteArray();
			if (path.equals("/videos.json")) {
				listAnswers.acquireUninterruptibly();
				String thumbs = "http://127.0.0.1:" + server.getAddress().getPort() + "/thumb";
				body = ("[{\"id\":101,\"title\":\"Hope\",\"upload_date\":\"2026-12-13 10:30:00\",\"thumbnail_medium\":\"" + thumbs
						+ "\"},{\"id\":202,\"title\":\"Advent\",\"upload_date\":\"2026-12-06 18:00:00\",\"thumbnail_medium\":\"" + thumbs
						+ "\"}]").getBytes("UTF-8");
			}
			exchange.sendResponseHeaders(path.equals("/error") ? 500 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		videosUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/videos.json";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	boolean spinning() {
		View spinner = ((ViewGroup) activity.findViewById(R.id.mainLayout)).getChildAt(1);
		return spinner instanceof ProgressBar && spinner.getVisibility() == View.VISIBLE;
	}

	ImageView thumbnail(String title) {
		return (ImageView) ((View) find(title).getParent()).findViewById(1400);
	}

	void showList() throws InterruptedException {
		start();
		broadcast("SWIPED_LEFT");
		assertTrue(spinning());
		assertEquals(Arrays.asList(), texts());
		listAnswers.release();
		waitFor(() -> VimeoService.gotAllVideoInfo);
		waitFor(() -> thumbnail("Hope").getDrawable() != null && thumbnail("Advent").getDrawable() != null);
	}

	@Test
	public void theSpinnerShowsUntilTheListIsInThenRowsAndThumbnails() throws InterruptedException {
		showList();
		assertFalse(spinning());
		assertEquals(Arrays.asList("Hope", "2026-12-13 10:30:00", "Advent", "2026-12-06 18:00:00"), texts());
	}

	@Test
	public void aTapOnARowOpensItsVideoThroughTheChooser() throws InterruptedException {
		showList();
		Intent chooser = tap("Advent");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("https://vimeo.com/202?autoplay=1"), view.getData());
	}

	@Test
	public void aReloadWhileTheListShowsBlanksItAndRebuildsIt() throws InterruptedException {
		showList();
		controller.pause().resume();
		assertTrue(spinning());
		assertEquals(Arrays.asList(), texts());
		listAnswers.release();
		waitFor(() -> !spinning());
		waitFor(() -> thumbnail("Advent").getDrawable() != null);
		assertEquals(Arrays.asList("Hope", "2026-12-13 10:30:00", "Advent", "2026-12-06 18:00:00"), texts());
	}

	@Test
	public void aListThatArrivesAfterThePageIsBuiltReplacesTheOldOne() throws InterruptedException {
		showList();
		broadcast("SWIPED_RIGHT");
		controller.pause().resume();
		broadcast("SWIPED_LEFT");
		List<Object[]> old = MainActivity.vimeoArray;
		listAnswers.release();
		waitFor(() -> MainActivity.vimeoArray != old);
		assertEquals(Arrays.asList("Hope", "2026-12-13 10:30:00", "Advent", "2026-12-06 18:00:00"), texts());
	}

	@Test
	public void aServerErrorLeavesTheSpinner() throws InterruptedException {
		videosUrl = videosUrl.replace("videos.json", "error");
		start();
		broadcast("SWIPED_LEFT");
		Thread.sleep(300);
		idle();
		assertTrue(spinning());
		assertFalse(VimeoService.gotAllVideoInfo);
		assertNull(find("Hope"));
	}
}
