package com.app.grammar;

/**
 * Calls showAdThenNext on the game4 instance it holds whenever run is called.
 */
class ResultDelayTask implements Runnable {
	final game4 owner;

	ResultDelayTask(game4 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showAdThenNext();
	}
}
