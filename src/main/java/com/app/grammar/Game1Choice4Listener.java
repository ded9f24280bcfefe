/*
 * Click handler for game1's fourth choice button; it judges that button's label against
 * owner.option1Text.
 */
package com.app.grammar;

import android.view.View;

// Initiate onclick listener for choice button 4
class Game1Choice4Listener implements View.OnClickListener {
	final game1 owner;

	Game1Choice4Listener(game1 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.resetOptionBackgrounds();
		// Exact, case-sensitive text match; right and wrong answers each play a sound first, then
		// call the owner's matching callback.
		if (owner.option1Text.equals(owner.choiceButton4.getText().toString())) {
			owner.playRightSound();
			owner.onCorrectAnswer();
		} else {
			owner.playWrongSound();
			owner.onWrongAnswer();

		}
	}
}
