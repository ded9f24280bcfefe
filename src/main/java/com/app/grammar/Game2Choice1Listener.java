/*
 * Click handler for game2's first choice button; it judges that button's label against
 * owner.correctText.
 */
package com.app.grammar;

import android.view.View;

// Initiate onclick listener for choice button 1
class Game2Choice1Listener implements View.OnClickListener {
	final game2 owner;

	Game2Choice1Listener(game2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.resetOptionBackgrounds();
		// Exact, case-sensitive text match; right and wrong answers each play a sound first, then
		// call the owner's matching callback.
		if (owner.correctText.equals(owner.choiceButton1.getText().toString())) {
			owner.playRightSound();
			owner.onCorrectAnswer();
		} else {
			owner.playWrongSound();
			owner.onWrongAnswer();

		}
	}
}
