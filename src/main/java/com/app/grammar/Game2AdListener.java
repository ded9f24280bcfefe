package com.app.grammar;

import com.google.android.gms.ads.a_2;

class Game2AdListener extends a_2 {
	final game2 owner;

	Game2AdListener(game2 owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
		// loadAd is always called before openEndgame each time the superclass calls a().
		owner.loadAd();
		owner.openEndgame();
	}
}
