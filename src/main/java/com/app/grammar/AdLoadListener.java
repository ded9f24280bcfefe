/*
 * On ad close, calls the owning game4's loadAd, then its openEndGameScreen.
 */
package com.app.grammar;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
	final game4 owner;

	AdLoadListener(game4 owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
		owner.loadAd();
		owner.openEndGameScreen();
	}
}
