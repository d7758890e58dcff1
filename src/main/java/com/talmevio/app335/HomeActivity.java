/*
 * Entry screen where the user picks a language from a spinner, whose chosen index is kept in type.
 * The next button rejects the placeholder entry. Otherwise, when ConnectionDetector reports a
 * connection, it shows a progress bar, loads a fresh interstitial, and starts FirstActivity with
 * the index once that ad closes or fails to load. A banner ad loads in onCreate and follows the
 * pause and resume lifecycle. The back key opens a rating dialog instead of leaving at once.
 */
package com.talmevio.app335;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends Activity {

	ProgressBar rl_progressbar;
	AdRequest adRequest;
	private InterstitialAd interstitial;
	private AdView mAdView;

	ConnectionDetector cd;
	/**
	 * Spinner position, where 0 is the "Select Language" placeholder and 1 to 14 follow the
	 * adapter order; FirstActivity has cases for 2 to 14.
	 */
	int type = 0;

	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// create adView and set the banner id
		adRequest = new AdRequest.Builder()
				.build();

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(adRequest);

		cd = new ConnectionDetector(getApplicationContext());

		rl_progressbar = (ProgressBar) findViewById(R.id.rl_progressbar);
		// Tints the spinning drawable by multiplying it with an opaque ARGB colour.
		rl_progressbar.getIndeterminateDrawable().setColorFilter(
				0xFFEC407A, PorterDuff.Mode.MULTIPLY);
		// An empty listener makes the progress bar clickable, so it consumes taps while it is
		// shown.
		rl_progressbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// create interstial Ad
		interstitial = new InterstitialAd(HomeActivity.this);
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

		// The order of the items below sets the numbers passed on; for example, picking "French"
		// gives position 9, which FirstActivity maps to its French strings.
		Spinner sp_spec = (Spinner) findViewById(R.id.sp_specal);
		final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				HomeActivity.this, android.R.layout.simple_spinner_dropdown_item);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerArrayAdapter.add("Select Language");
		spinnerArrayAdapter.add("English");
		spinnerArrayAdapter.add("Spanish");
		spinnerArrayAdapter.add("Russian");
		spinnerArrayAdapter.add("Thai");
		spinnerArrayAdapter.add("Arabic");
		spinnerArrayAdapter.add("Africans");
		spinnerArrayAdapter.add("Chinese");
		spinnerArrayAdapter.add("Dutch");
		spinnerArrayAdapter.add("French");
		spinnerArrayAdapter.add("Greek");
		spinnerArrayAdapter.add("German");
		spinnerArrayAdapter.add("Iitalian");
		spinnerArrayAdapter.add("Japanese");
		spinnerArrayAdapter.add("Indonesian");

		sp_spec.setAdapter(spinnerArrayAdapter);

		sp_spec.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				// Stored on every selection, so type stays 0 until the user picks a real language.
				type = position;

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		Button btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The two checks are exclusive: position 0 only shows a toast, and any other value
				// goes on to load the ad.
				if (type == 0) {
					Toast.makeText(getApplicationContext(),
							"Please select Language", 2000).show();
				}
				if (type != 0) {
					// The progress bar is shown before the connectivity check, and the
					// no-connection branch hides it again.
					rl_progressbar.setVisibility(View.VISIBLE);
					// if connected to internet
					if (cd.isConnectingToInternet()) {
						// create interstial Ad
						interstitial = new InterstitialAd(HomeActivity.this);
						// Insert the Ad Unit ID
						interstitial.setAdUnitId(getResources().getString(
								R.string.interstial_ad_unit_id));
						// Load ads into Interstitial Ads
						interstitial.loadAd(adRequest);
						// The callbacks read type when they run, so a selection changed while the
						// ad loads is the one sent on.
						interstitial.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								displayInterstitial();
							}

							@Override
							public void onAdClosed() {
								rl_progressbar.setVisibility(View.GONE);
								Intent i = new Intent(HomeActivity.this,
										FirstActivity.class);
								// The same index goes out twice: as a string "type", which
								// FirstActivity forwards, and as an int "no", which FirstActivity
								// reads with getInt to pick its texts.
								i.putExtra("type", String.valueOf(type));
								i.putExtra("no", type);
								startActivity(i);
								super.onAdClosed();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
								// A failed load shows a toast but still opens FirstActivity.
								rl_progressbar.setVisibility(View.GONE);
								Toast.makeText(getApplicationContext(),
										"Please check your internet connection",
										2000).show();
								Intent i = new Intent(HomeActivity.this,
										FirstActivity.class);
								i.putExtra("type", String.valueOf(type));
								i.putExtra("no", type);
								startActivity(i);
								super.onAdFailedToLoad(errorCode);
							}
						});
					} else {
						// Without a connection the progress bar is hidden and a dialog with an Ok
						// button that only closes it is shown.
						rl_progressbar.setVisibility(View.GONE);
						// Internet Connection is not present
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(
								HomeActivity.this);

						alertDialog.setTitle("Internet Connection Required");
						// Setting Dialog Message
						alertDialog
								.setMessage("Please connect to working Internet connection");
						// On pressing Ok button
						alertDialog.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
						// Showing Alert Message
						alertDialog.show();
					}
				}
			}
		});
	}

	@Override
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

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Replaces the default back action without calling super, so back opens this dialog instead of
	 * closing the screen. Yes opens a view intent for the store page built from getPackageName().
	 * Never only dismisses the dialog. Not Now calls finishAffinity. setCancelable(true) lets back
	 * or an outside tap close the dialog and keep this screen.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
		builder.setIcon(R.drawable.ic);
		builder.setTitle("Rate this App..");
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ getPackageName())));
			}
		});
		builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("Not Now",
				new DialogInterface.OnClickListener() {
					// finishAffinity is an API 16 method, which this annotation marks for the lint
					// check.
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public void onClick(DialogInterface dialog, int id) {

						// Finishes this activity and those below it in the current task that share
						// its affinity.
						finishAffinity();
					}
				});
		AlertDialog exit = builder.create();
		exit.show();
	}
}
