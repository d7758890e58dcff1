/*
 * Tests FirstActivity opened as HomeActivity would open it, with the language index as both a
 * string "type" and an int "no". Its labels follow that index. Its page buttons and its next
 * button show a progress overlay and start the next screen only after the interstitial's posted
 * load and close run on the main looper. Offline, a dialog appears instead.
 */
package com.talmevio.app335;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	/** FirstActivity as HomeActivity opens it, after choosing the language at this index. */
	static FirstActivity open(int no) {
		Intent intent = new Intent().putExtra("type", String.valueOf(no)).putExtra("no", no);
		return Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
	}

	private static String[] labels(FirstActivity first) {
		String[] texts = new String[4];
		int[] ids = { R.id.next, R.id.but1, R.id.but2, R.id.but3 };
		for (int i = 0; i < 4; i++) {
			texts[i] = ((Button) first.findViewById(ids[i])).getText().toString();
		}
		return texts;
	}

	@Test
	public void labelsFollowTheChosenLanguage() {
		// Index 3 gives Russian labels and index 1 English, the same order as HomeActivity's
		// language spinner.
		assertEquals("Далее,Страница 1,Страница 2,Страница 3", String.join(",", labels(open(3))));
		assertEquals("Next,Page 1,Page 2,Page 3", String.join(",", labels(open(1))));
	}

	@Test
	public void pageButtonsOpenDescriptionAtTheirPageForwardingType() {
		int[] buttons = { R.id.but1, R.id.but2, R.id.but3 };
		for (int page = 0; page < 3; page++) {
			// A fresh screen for each page keeps each started intent apart.
			FirstActivity first = open(7);
			first.findViewById(buttons[page]).performClick();
			assertEquals(View.VISIBLE, first.findViewById(R.id.rl).getVisibility());
			assertEquals(View.VISIBLE, first.findViewById(R.id.pb).getVisibility());
			// Nothing starts until the looper runs the ad's load and then its posted close.
			assertNull(shadowOf(first).getNextStartedActivity());
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.GONE, first.findViewById(R.id.rl).getVisibility());
			Intent next = shadowOf(first).getNextStartedActivity();
			assertEquals(Activity_description.class.getName(), next.getComponent().getClassName());
			// Button order maps to page index, so but1 gives "0" and but3 gives "2"; type "7" is
			// passed on as received.
			assertEquals(String.valueOf(page), next.getStringExtra("position"));
			assertEquals("7", next.getStringExtra("type"));
		}
	}

	@Test
	public void nextOpensMainActivityWhenTheAdCloses() {
		FirstActivity first = open(2);
		first.findViewById(R.id.next).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(View.VISIBLE, main.getWindow().getDecorView().getVisibility());
	}

	@Test
	public void adsThatFailToLoadStillOpenTheNextScreens() {
		FirstActivity first = open(2);
		first.findViewById(R.id.but2).performClick();
		first.findViewById(R.id.next).performClick();
		// Going offline after both clicks but before the looper runs lets the click-time
		// connection checks pass while the ads' posted loads run offline and fail.
		HomeActivityTest.goOffline();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(),
				shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		// Each getNextStartedActivity call consumes one intent, so this second call reaches the
		// description intent from but2, position "1".
		assertEquals("1", shadowOf(first).getNextStartedActivity().getStringExtra("position"));
	}

	@Test
	public void offlineShowsDialogAndOpensNothing() {
		FirstActivity first = open(2);
		HomeActivityTest.goOffline();
		for (int id : new int[] { R.id.next, R.id.but1 }) {
			first.findViewById(id).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			HomeActivityTest.assertOfflineDialog();
			// The overlay never appears when the connection check fails.
			assertEquals(View.GONE, first.findViewById(R.id.rl).getVisibility());
			assertNull(shadowOf(first).getNextStartedActivity());
		}
	}
}
