package com.app.grammar;

import android.view.View;

// Initialize the onclick listener for the restart button
class Game2ButtonListener implements View.OnClickListener {
	final game2 owner;

	Game2ButtonListener(game2 owner) {
		this.owner = owner;
	}

	/**
	 * Every tap calls restart, with no check of the current game state.
	 */
	@Override
	public void onClick(View v) { owner.restart(); }
}
