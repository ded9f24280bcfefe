package com.app.grammar;

import android.view.View;

// Initiate onclick listener for the home button
class HomeClickListener implements View.OnClickListener {
	final game4 owner;

	HomeClickListener(game4 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) { owner.onBackPressed(); }
}
