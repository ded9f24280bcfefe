/*
 * Runnable that, when run, hands control to game1's finishOrShowAd.
 */
package com.app.grammar;

class Game1RefreshRunnable implements Runnable {
	final game1 owner;

	Game1RefreshRunnable(game1 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.finishOrShowAd();
	}
}
