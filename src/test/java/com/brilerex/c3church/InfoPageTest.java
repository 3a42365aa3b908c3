package com.brilerex.c3church;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class InfoPageTest extends AppTest {

	@Before
	public void setUp() {
		start();
	}

	@Test
	public void startShowsTheInfoPageOnceAfterLayout() {
		activity.findViewById(R.id.mainLayout).requestLayout();
		idle();
		assertEquals(Arrays.asList("Service Times", "Northgate Online\n9:00am | 10:45am | 12:00pm",
				"100 Example Ave., Springfield, OH", "Upcoming Events", "Groups", "Visit Our Website",
				"Follow On Instagram", "Follow Us On Twitter", "Like Us On Facebook", "Connection Card", "Give"),
				texts());
	}

	@Test
	public void chooserRowsViewTheirPages() {
		String[][] rows = {
				{"Upcoming Events", "http://www.northgate.example/events"},
				{"Groups", "http://www.northgate.example/groups/"},
				{"Visit Our Website", "http://northgate.example/"},
				{"Connection Card", "https://northgate.churchcenter.com/people/forms/14704"},
				{"Give", "https://northgate.churchcenteronline.com/giving"}};
		for (String[] row : rows) {
			Intent chooser = tap(row[0]);
			assertEquals(row[0], Intent.ACTION_CHOOSER, chooser.getAction());
			Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(Uri.parse(row[1]), view.getData());
		}
	}

	@Test
	public void socialRowsOpenTheAppOnlyWhenItIsInstalled() {
		String[][] rows = {
				{"Follow On Instagram", "com.instagram.android", "https://www.instagram.com/northgatefellowship",
						"http://instagram.com/_u/northgatefellowship"},
				{"Follow Us On Twitter", "com.twitter.android", "https://twitter.com/northgatefellowship",
						"twitter://user?screen_name=northgatefellowship"},
				{"Like Us On Facebook", "com.facebook.katana", "https://www.facebook.com/northgatefellowship",
						"fb://page/100000000001"}};
		for (String[] row : rows) {
			assertEquals(Uri.parse(row[2]), tap(row[0]).getData());
			PackageInfo app = new PackageInfo();
			app.packageName = row[1];
			shadowOf(activity.getPackageManager()).installPackage(app);
			assertEquals(Uri.parse(row[3]), tap(row[0]).getData());
		}
	}
}
