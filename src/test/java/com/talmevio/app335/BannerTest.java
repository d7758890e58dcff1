/*
 * Checks that HomeActivity, FirstActivity and Activity_description each pass one pause and one
 * resume to the banner in their private mAdView field, by planting a counting banner there after
 * setup.
 */
package com.talmevio.app335;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/** Counts what the screen asks of its banner. */
	static class CountingAdView extends AdView {
		int pauses, resumes;

		CountingAdView(Activity activity) {
			super(activity, null);
		}

		@Override
		public void pause() {
			pauses++;
		}

		@Override
		public void resume() {
			resumes++;
		}
	}

	@Test
	public void eachScreenPausesAndResumesItsBanner() throws Exception {
		Intent extras = new Intent().putExtra("no", 1).putExtra("position", "0");
		for (Class<? extends Activity> screen : new Class[] { HomeActivity.class, FirstActivity.class,
				Activity_description.class }) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, extras).setup();
			CountingAdView banner = new CountingAdView(controller.get());
			Field field = screen.getDeclaredField("mAdView");
			field.setAccessible(true);
			// The swap happens after setup, so calls made while the screen was created are not
			// counted; only the pause and resume below are.
			field.set(controller.get(), banner);
			controller.pause();
			// The screen's name as the message tells which screen failed.
			assertEquals(screen.getSimpleName(), 1, banner.pauses);
			controller.resume();
			assertEquals(screen.getSimpleName(), 1, banner.resumes);
		}
	}
}
