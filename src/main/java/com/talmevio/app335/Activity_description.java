/*
 * Shows three pages in a ViewPager and opens on the page whose index arrives as the string extra
 * "position". The previous and next buttons step one page at a time and are hidden at the two
 * ends. Every page change, by swipe or by button, builds and loads a new interstitial ad and shows
 * it as soon as it has loaded. A banner ad loads in onCreate and is paused and resumed with the
 * activity.
 */
package com.talmevio.app335;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Activity_description extends Activity {
	private AdView mAdView;
	ViewPager viewPager;
	PagerAdapter adapter;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	/**
	 * Holds the pages the adapter shows; getlist fills it in onCreate, and that call must come
	 * before the adapter is built from this list.
	 */
	ArrayList<model> bhim_english = new ArrayList<model>();

	/**
	 * Index of the page now shown, from 0 to 2; onCreate sets it from the intent and
	 * onPageSelected keeps it current.
	 */
	int listposition = 0;
	Button next, pre;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_description);

		RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// create adView and set the banner id
		adRequest = new AdRequest.Builder()
				.build();

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(adRequest);

		// create interstial Ad
		interstitial = new InterstitialAd(Activity_description.this);
		// Insert the Ad Unit ID
		interstitial
				.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
		});

		getlist();

		next = (Button) findViewById(R.id.button_next);
		pre = (Button) findViewById(R.id.button_pre);

		// The extra must be a decimal string; FirstActivity sends "0", "1" or "2", so "1" opens
		// the middle page.
		listposition = Integer.parseInt(getIntent().getStringExtra("position"));

		// The end indices 0 and 2 match the three pages added by getlist, so a start of 0 hides
		// the previous button and a start of 2 hides the next one.
		if (listposition == 0) {
			pre.setVisibility(View.GONE);
		}
		if (listposition == 2) {
			next.setVisibility(View.GONE);
		}
		viewPager = (ViewPager) findViewById(R.id.pager);

		adapter = new ViewPagerAdapter(Activity_description.this, bhim_english);
		viewPager.setAdapter(adapter);

		viewPager.setCurrentItem(listposition);

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Steps by one from the pager's own current item, not from listposition; the
				// buttons are hidden at the ends, so a press cannot leave the range 0 to 2.
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

			}
		});

		pre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			}
		});

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				// Both buttons are recomputed on every change, so moving from page 0 to page 1
				// makes the previous button visible again.
				listposition = position;
				if (listposition == 0) {
					pre.setVisibility(View.GONE);
				} else {
					pre.setVisibility(View.VISIBLE);
				}
				if (listposition == 2) {
					next.setVisibility(View.GONE);
				} else {
					next.setVisibility(View.VISIBLE);
				}

				// A fresh ad object is built on every page selection, and its listener shows the
				// ad once it loads, so each move can bring up an interstitial.
				interstitial = new InterstitialAd(getApplicationContext());
				// Insert the Ad Unit ID
				interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
				// Load ads into Interstitial Ads
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						displayInterstitial();
					}
				});
			}
		});
	}

	// fills the pager with three pages
	public void getlist() {

		// Three empty items; the count must match the last index 2 that is hard-coded for hiding
		// the next button.
		model m = new model();
		model m1 = new model();
		model m2 = new model();

		bhim_english.add(m);

		bhim_english.add(m1);
		bhim_english.add(m2);

	}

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
	 * Called from onAdLoaded; it shows the ad held in the field only if that ad reports it has
	 * loaded.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
