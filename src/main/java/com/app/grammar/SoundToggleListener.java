package com.app.grammar;

import android.view.View;

// Initiate onclick listener for the sound button
class SoundToggleListener implements View.OnClickListener {
	final game4 owner;

	SoundToggleListener(game4 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) { owner.toggleSound(); }
}
