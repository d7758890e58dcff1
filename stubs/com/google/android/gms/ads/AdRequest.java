// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing here. */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
