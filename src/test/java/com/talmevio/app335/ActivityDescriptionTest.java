/*
 * Tests paging in Activity_description: it is opened at a string position with type "3", and its
 * pre and next buttons move the pager. Each move must swap in a fresh interstitial that is shown
 * once it loads. The private interstitial field is read by reflection so ad objects can be
 * compared across a click.
 */
package com.talmevio.app335;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ActivityDescriptionTest {

	private static Activity_description open(String position) {
		Intent intent = new Intent().putExtra("position", position).putExtra("type", "3");
		return Robolectric.buildActivity(Activity_description.class, intent).setup().get();
	}

	private static InterstitialAd interstitial(Activity_description description) throws Exception {
		Field field = Activity_description.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		return (InterstitialAd) field.get(description);
	}

	/** Clicks a button and checks the page it reaches, the buttons, and a fresh interstitial shown. */
	private static void click(Activity_description description, int button, int page) throws Exception {
		InterstitialAd before = interstitial(description);
		// Running pending tasks first lets any earlier ad load settle, so after the click the only
		// pending task is the new ad's load.
		shadowOf(Looper.getMainLooper()).idle();
		description.findViewById(button).performClick();
		assertEquals(page, ((ViewPager) description.findViewById(R.id.pager)).getCurrentItem());
		// With three pages, pre shows above page 0 and next below page 2; for page 2 that means
		// pre visible and next gone.
		assertButtons(description, page > 0, page < 2);
		assertNotSame(before, interstitial(description));
		// A busy looper shows that the click posted a load for the new ad.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		shadowOf(Looper.getMainLooper()).idle();
		// Online, the load sets loaded to true and only show() clears it, so false here means the
		// screen showed the ad once it loaded.
		assertFalse(interstitial(description).isLoaded());
	}

	private static void assertButtons(Activity_description description, boolean pre, boolean next) {
		assertEquals(pre ? View.VISIBLE : View.GONE, description.findViewById(R.id.button_pre).getVisibility());
		assertEquals(next ? View.VISIBLE : View.GONE, description.findViewById(R.id.button_next).getVisibility());
	}

	@Test
	public void pagesThroughThreeEntriesWithFreshAdsAndGoesBack() throws Exception {
		Activity_description description = open("0");
		assertEquals(3, ((ViewPager) description.findViewById(R.id.pager)).getAdapter().getCount());
		assertButtons(description, false, true);
		click(description, R.id.button_next, 1);
		click(description, R.id.button_next, 2);
		click(description, R.id.button_pre, 1);
		description.findViewById(R.id.back).performClick();
		assertTrue(description.isFinishing());
	}

	@Test
	public void opensOnTheLastPageWithNextHidden() {
		// The position extra is a string, and "2" opens the last of the three pages.
		Activity_description description = open("2");
		assertEquals(2, ((ViewPager) description.findViewById(R.id.pager)).getCurrentItem());
		assertButtons(description, true, false);
	}
}
