package com.app.grammar;

import android.view.View;

// Initialize the onclick listener for the restart button
class Game3ButtonListener implements View.OnClickListener {
	final game3 owner;

	Game3ButtonListener(game3 owner) {
		this.owner = owner;
	}

	/**
	 * Every tap calls restart, with no check of the current game state.
	 */
	@Override
	public void onClick(View v) { owner.restart(); }
}
