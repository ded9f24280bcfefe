/*
 * Hint handler for game1 that gives the cheatbox background to one choice button: the first of
 * buttons 1 to 4, checked in that order, whose label equals owner.option1Text. It then sets
 * owner.skipScoring.
 */
package com.app.grammar;

import android.view.View;

// Initiate onclick listener for the hint button
class Game1HighlightAnswerListener implements View.OnClickListener {
	final game1 owner;

	Game1HighlightAnswerListener(game1 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Highlight the right answer
		if (owner.option1Text.equals(owner.choiceButton1.getText().toString()))
			owner.choiceButton1.setBackgroundResource(R.drawable.cheatbox);
		else if (owner.option1Text.equals(owner.choiceButton2.getText()
				.toString()))
			owner.choiceButton2.setBackgroundResource(R.drawable.cheatbox);
		else if (owner.option1Text.equals(owner.choiceButton3.getText()
				.toString()))
			owner.choiceButton3.setBackgroundResource(R.drawable.cheatbox);
		else if (owner.option1Text.equals(owner.choiceButton4.getText()
				.toString()))
			owner.choiceButton4.setBackgroundResource(R.drawable.cheatbox);
		// Set on every hint tap, even when no label matched and nothing was highlighted.
		owner.skipScoring = true;
	}
}
