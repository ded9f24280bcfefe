package com.app.grammar;

import com.google.android.gms.ads.a_2;

class Game3AdListener extends a_2 {
	final game3 owner;

	Game3AdListener(game3 owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
		// loadAd is always called before openEndgame each time the superclass calls a().
		owner.loadAd();
		owner.openEndgame();
	}
}
