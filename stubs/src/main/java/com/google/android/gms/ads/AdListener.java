// Stand-in for the ads SDK's AdListener (an ad service, not rebuilt here): the callbacks
// that the games override, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
