/*
 * Sets the texts of four buttons from string resources chosen by the int extra "no", and loads a
 * banner ad and an interstitial ad. The next button leads to MainActivity. The other three buttons
 * open Activity_description at page 0, 1 or 2. Both paths first ask ConnectionDetector whether
 * there is a connection. If there is, they show an overlay with a progress bar, load a new
 * interstitial into the shared field, and navigate only once that ad closes or fails to load.
 * Otherwise they show an alert dialog and stay on this screen.
 */
package com.talmevio.app335;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FirstActivity extends Activity implements View.OnClickListener {

	private Button nextButton;
	AdRequest adRequest;
	private AdView mAdView;
	private InterstitialAd interstitial;
	private Button but1;
	private Button but2;
	private Button but3;
	/**
	 * Overlay shown together with the progress bar while navigation waits on an ad callback; both
	 * are hidden again in those callbacks.
	 */
	RelativeLayout rl;
	ProgressBar rl_progressbar;

	ConnectionDetector cd;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		rl_progressbar = (ProgressBar) findViewById(R.id.pb);
		rl = (RelativeLayout) findViewById(R.id.rl);

		rl_progressbar.getIndeterminateDrawable().setColorFilter(
				Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		// An empty listener still makes the view clickable, so taps on the progress bar are
		// consumed there and do not reach views behind it.
		rl_progressbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		cd = new ConnectionDetector(getApplicationContext());

		nextButton = (Button) findViewById(R.id.next);
		but1 = (Button) findViewById(R.id.but1);
		but2 = (Button) findViewById(R.id.but2);
		but3 = (Button) findViewById(R.id.but3);

		// getExtras() must not be null, so this activity needs to be started with extras. getInt
		// returns 0 when "no" is missing, and 0 matches no case.
		int no = getIntent().getExtras().getInt("no");
		// "no" is the spinner position from HomeActivity. For example, 9 sets the four French
		// strings. Values outside 2 to 14, such as 1, leave the texts from the layout.
		switch (no) {
		case 2:

			nextButton.setText(R.string.spanish1);
			but1.setText(R.string.spanish2);
			but2.setText(R.string.spanish3);
			but3.setText(R.string.spanish4);
			break;
		case 3:
			// Russian add
			nextButton.setText(R.string.russian1);
			but1.setText(R.string.russian2);
			but2.setText(R.string.russian3);
			but3.setText(R.string.russian4);
			break;
		case 4:
			// Thai add
			nextButton.setText(R.string.thai1);
			but1.setText(R.string.thai2);
			but2.setText(R.string.thai3);
			but3.setText(R.string.thai4);
			break;
		case 5:
			// Arabic add
			nextButton.setText(R.string.arabic1);
			but1.setText(R.string.arabic2);
			but2.setText(R.string.arabic3);
			but3.setText(R.string.arabic4);
			break;
		case 6:
			// Afrikan add
			nextButton.setText(R.string.africans1);
			but1.setText(R.string.africans2);
			but2.setText(R.string.africans3);
			but3.setText(R.string.africans4);
			break;
		case 7:
			// CHINESE add
			nextButton.setText(R.string.chinese1);
			but1.setText(R.string.chinese2);
			but2.setText(R.string.chinese3);
			but3.setText(R.string.chinese4);
			break;
		case 8:
			// DUTCH add
			nextButton.setText(R.string.dutch1);
			but1.setText(R.string.dutch2);
			but2.setText(R.string.dutch3);
			but3.setText(R.string.dutch4);
			break;
		case 9:
			// FRENCH add
			nextButton.setText(R.string.french1);
			but1.setText(R.string.french2);
			but2.setText(R.string.french3);
			but3.setText(R.string.french4);
			break;
		case 10:
			// GREEK add
			nextButton.setText(R.string.greek1);
			but1.setText(R.string.greek2);
			but2.setText(R.string.greek3);
			but3.setText(R.string.greek4);
			break;
		case 11:
			// GERMAN add
			nextButton.setText(R.string.german1);
			but1.setText(R.string.german2);
			but2.setText(R.string.german3);
			but3.setText(R.string.german4);
			break;
		case 12:
			// Italian add
			nextButton.setText(R.string.italian1);
			but1.setText(R.string.italian2);
			but2.setText(R.string.italian3);
			but3.setText(R.string.italian4);
			break;
		case 13:
			// JAPANESE add
			nextButton.setText(R.string.japanese1);
			but1.setText(R.string.japanese2);
			but2.setText(R.string.japanese3);
			but3.setText(R.string.japanese4);
			break;
		case 14:
			// INDONESIAN add
			nextButton.setText(R.string.indonesian1);
			but1.setText(R.string.indonesian2);
			but2.setText(R.string.indonesian3);
			but3.setText(R.string.indonesian4);
			break;
		}

		// This one request is reused by every later interstitial load in this activity.
		adRequest = new AdRequest.Builder()
				.build();

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(adRequest);

		// create interstial Ad
		interstitial = new InterstitialAd(FirstActivity.this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(getResources().getString(
				R.string.interstial_ad_unit_id));
		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});

		// The three content buttons share the activity's own onClick below, which tells them apart
		// by view id.
		but1.setOnClickListener(this);
		but2.setOnClickListener(this);
		but3.setOnClickListener(this);

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The overlay stays up until one of the two callbacks below hides it and starts
				// MainActivity.
				if (cd.isConnectingToInternet()) {
					rl_progressbar.setVisibility(View.VISIBLE);
					rl.setVisibility(View.VISIBLE);
					// create interstial Ad
					interstitial = new InterstitialAd(FirstActivity.this);
					// Insert the Ad Unit ID
					interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
					// Load ads into Interstitial Ads
					interstitial.loadAd(adRequest);
					interstitial.setAdListener(new AdListener() {
						public void onAdLoaded() {
							displayInterstitial();
						}

						// Navigation waits until the user dismisses the ad, so the ad is seen
						// before the next screen opens.
						public void onAdClosed() {
							rl_progressbar.setVisibility(View.GONE);
							rl.setVisibility(View.GONE);
							Intent i = new Intent(FirstActivity.this,
									MainActivity.class);
							startActivity(i);
							super.onAdClosed();
						}

						// A failed load still navigates, so the user is not left stuck behind the
						// overlay.
						public void onAdFailedToLoad(int errorCode) {
							rl_progressbar.setVisibility(View.GONE);
							rl.setVisibility(View.GONE);
							Intent i = new Intent(FirstActivity.this,
									MainActivity.class);
							startActivity(i);
							super.onAdFailedToLoad(errorCode);
						}
					});

				} else {

					// With no connection the overlay is hidden and a dialog is shown. Its Ok
					// button only closes it, and the user stays here.
					rl_progressbar.setVisibility(View.GONE);
					rl.setVisibility(View.GONE);
					// Internet Connection is not present
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							FirstActivity.this);
					// Setting Dialog Title
					alertDialog.setTitle("Internet Connection Required");
					// Setting Dialog Message
					alertDialog
							.setMessage("Please connect to working Internet connection");

					// On pressing Ok button
					alertDialog.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});

					// Showing Alert Message
					alertDialog.show();
				}

			}
		});
	}

	/**
	 * Maps the tapped button to a page index string that Activity_description parses with
	 * Integer.parseInt. The intent is final so the ad callbacks can add "type" and start it later.
	 */
	@Override
	public void onClick(View v) {
		// if connected to internet
		if (cd.isConnectingToInternet()) {
			// start next activity
			final Intent i = new Intent(FirstActivity.this,
					Activity_description.class);
			rl_progressbar.setVisibility(View.VISIBLE);
			rl.setVisibility(View.VISIBLE);

			// Only these three ids are registered with this listener, so "position" is always set
			// before the intent can be started.
			switch (v.getId()) {
			case R.id.but1:
				i.putExtra("position", "0");
				break;
			case R.id.but2:
				i.putExtra("position", "1");
				break;

			case R.id.but3:
				i.putExtra("position", "2");
				break;
			}
			// create interstial Ad
			interstitial = new InterstitialAd(FirstActivity.this);
			// Insert the Ad Unit ID
			interstitial.setAdUnitId(getResources().getString(
					R.string.interstial_ad_unit_id));
			// Load ads into Interstitial Ads
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					displayInterstitial();
				}

				public void onAdClosed() {
					rl_progressbar.setVisibility(View.GONE);
					rl.setVisibility(View.GONE);
					// Forwards the "type" string that HomeActivity put into this activity's own
					// intent, read when the callback runs.
					i.putExtra("type",
							getIntent().getStringExtra("type"));
					startActivity(i);
					super.onAdClosed();
				}

				public void onAdFailedToLoad(int errorCode) {
					rl_progressbar.setVisibility(View.GONE);
					rl.setVisibility(View.GONE);
					i.putExtra("type",
							getIntent().getStringExtra("type"));
					startActivity(i);
					super.onAdFailedToLoad(errorCode);
				}
			});

		} else {

			rl_progressbar.setVisibility(View.GONE);
			rl.setVisibility(View.GONE);
			// Internet Connection is not present
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					FirstActivity.this);
			// Setting Dialog Title
			alertDialog.setTitle("Internet Connection Required");
			// Setting Dialog Message
			alertDialog
					.setMessage("Please connect to working Internet connection");

			// On pressing Ok button
			alertDialog.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

			// Showing Alert Message
			alertDialog.show();
		}
	}

	/**
	 * The banner is paused before super.onPause, and in onResume it is resumed after
	 * super.onResume.
	 */
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Resume the AdView.
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	/**
	 * Acts on whichever interstitial the field holds now, which is the one most recently built by
	 * a click, and shows it only if it has loaded.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
