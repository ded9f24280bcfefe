package com.app.grammar;

import com.google.android.gms.ads.AdListener;

class Game2AdListener extends AdListener {
	final game2 owner;

	Game2AdListener(game2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
		// loadAd is always called before openEndgame each time the ad is closed.
		owner.loadAd();
		owner.openEndgame();
	}
}
