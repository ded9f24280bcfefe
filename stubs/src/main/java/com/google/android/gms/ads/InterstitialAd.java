// Stand-in for the ads SDK's InterstitialAd (an ad service, not rebuilt here). No ad ever
// arrives: isLoaded() answers false and show() does nothing, so each game goes on to endgame.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
