package com.app.grammar;

import com.google.android.gms.ads.AdListener;

class Game3AdListener extends AdListener {
	final game3 owner;

	Game3AdListener(game3 owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
		// loadAd is always called before openEndgame each time the ad is closed.
		owner.loadAd();
		owner.openEndgame();
	}
}
