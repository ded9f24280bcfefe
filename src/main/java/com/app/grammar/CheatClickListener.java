/*
 * Gives the cheatbox background to the first of the owner's four buttons whose text equals
 * choiceOne, then sets the owner's scoreSkipped flag. If no button matches, none is marked, but
 * the flag is still set.
 */
package com.app.grammar;

import android.view.View;

// Initiate onclick listener for the hint button
class CheatClickListener implements View.OnClickListener {
	final game4 owner;

	CheatClickListener(game4 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Highlight the first button that holds the right answer
		if (owner.choiceOne.equals(owner.answerButtonOne.getText().toString()))
			owner.answerButtonOne.setBackgroundResource(R.drawable.cheatbox);
		else if (owner.choiceOne.equals(owner.answerButtonTwo.getText().toString()))
			owner.answerButtonTwo.setBackgroundResource(R.drawable.cheatbox);
		else if (owner.choiceOne.equals(owner.answerButtonThree.getText().toString()))
			owner.answerButtonThree.setBackgroundResource(R.drawable.cheatbox);
		else if (owner.choiceOne.equals(owner.answerButtonFour.getText().toString()))
			owner.answerButtonFour.setBackgroundResource(R.drawable.cheatbox);
		// QuizTest expects the next answer after a hint to earn no points.
		owner.scoreSkipped = true;
	}
}
