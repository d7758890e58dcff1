// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.ads;

/** Callbacks of an ad; each does nothing unless overridden. */
public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
