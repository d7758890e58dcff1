/*
 * Tests HomeActivity, the manifest's launcher. Online and with a language chosen, its next button
 * shows a pink progress bar and opens FirstActivity once the interstitial closes. Choosing nothing
 * shows a toast, going offline shows a dialog, and a failed ad load shows a toast yet still opens
 * FirstActivity. Back opens a rate dialog whose three buttons open the store page, dismiss it, or
 * finish the screen. goOffline and assertOfflineDialog are shared with FirstActivityTest.
 */
package com.talmevio.app335;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** Starts the launcher activity that the manifest names, as a user does. */
	static HomeActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails if the manifest's launcher is not HomeActivity.
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
	}

	/** Robolectric starts each test with a connected network; this takes it away. */
	static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, ConnectionDetector reports false and any InterstitialAd load
		// that runs afterwards fails.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static void assertOfflineDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The title tells this dialog apart from the rate dialog.
		assertEquals("Internet Connection Required", shadowOf(dialog).getTitle().toString());
	}

	private static HomeActivity chooseAndGoOn(int language, boolean online) {
		HomeActivity home = launch();
		((Spinner) home.findViewById(R.id.sp_specal)).setSelection(language);
		// Idling delivers the spinner selection before the click, and going offline only
		// afterwards means the click itself sees no network.
		shadowOf(Looper.getMainLooper()).idle();
		if (!online) {
			goOffline();
		}
		home.findViewById(R.id.btn_next).performClick();
		return home;
	}

	@Test
	public void launchShowsBannerAndLanguagesInOrder() {
		HomeActivity home = launch();
		assertTrue(home.findViewById(R.id.adView) instanceof AdView);
		Spinner spinner = (Spinner) home.findViewById(R.id.sp_specal);
		// Fifteen entries: the placeholder at 0, then fourteen languages, so each language's index
		// is its spinner position, for example 3 for Russian.
		assertEquals(15, spinner.getCount());
		assertEquals("Select Language", spinner.getItemAtPosition(0));
		assertEquals("English", spinner.getItemAtPosition(1));
		assertEquals("Russian", spinner.getItemAtPosition(3));
		assertEquals("Indonesian", spinner.getItemAtPosition(14));
	}

	@Test
	public void nothingChosenToastsAndOpensNothing() {
		HomeActivity home = chooseAndGoOn(0, true);
		shadowOf(Looper.getMainLooper()).idle();
		// Index 0 is the placeholder, so the screen refuses to go on.
		assertEquals("Please select Language", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void offlineShowsDialogAndOpensNothing() {
		HomeActivity home = chooseAndGoOn(3, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertOfflineDialog();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void onlineOpensFirstActivityWhenTheAdCloses() {
		HomeActivity home = chooseAndGoOn(3, true);
		// Before the looper runs, the ad load is still pending, so nothing has started yet.
		assertNull(shadowOf(home).getNextStartedActivity());
		ProgressBar bar = (ProgressBar) home.findViewById(R.id.rl_progressbar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// The bar is tinted pink (#EC407A, opaque).
		assertEquals(0xFFEC407A,
				((PorterDuffColorFilter) bar.getIndeterminateDrawable().getCurrent().getColorFilter())
						.getColor());
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
		// Index 3 is passed twice, as the string "3" for type and the int 3 for no; a missing
		// extra would read as the default 0.
		assertEquals("3", next.getStringExtra("type"));
		assertEquals(3, next.getIntExtra("no", 0));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adThatFailsToLoadStillOpensFirstActivityAfterToast() {
		HomeActivity home = chooseAndGoOn(5, true);
		// Going offline only after the click lets the click's check pass, and then the posted load
		// fails; that must show a toast and still open FirstActivity with no 5.
		goOffline();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("no", 0));
	}

	/** Opens the rate dialog with back and answers it with the given button. */
	private static AlertDialog answerRateDialog(HomeActivity home, int button) {
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate this App..", shadowOf(dialog).getTitle().toString());
		// The dialog must carry an icon drawable.
		assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
		dialog.getButton(button).performClick();
		// Idling runs whatever the button's handler posted before the caller checks the results.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void rateDialogYesOpensStorePage() {
		HomeActivity home = launch();
		answerRateDialog(home, AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.talmevio.app335",
				store.getDataString());
		// Yes opens the store without finishing the screen.
		assertFalse(home.isFinishing());
	}

	@Test
	public void rateDialogNeverDismissesAndNotNowFinishes() {
		HomeActivity home = launch();
		// Neutral closes the dialog and keeps the screen open.
		assertFalse(answerRateDialog(home, AlertDialog.BUTTON_NEUTRAL).isShowing());
		assertFalse(home.isFinishing());
		// Negative finishes the screen without opening anything.
		answerRateDialog(home, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
