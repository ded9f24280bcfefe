/*
 * Runnable that, when run, calls refresh on its game2 owner.
 */
package com.app.grammar;

class Game2RefreshRunnable implements Runnable {
	final game2 owner;

	Game2RefreshRunnable(game2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refresh();
	}
}
