/*
 * Each tap first resets the owner's button backgrounds, then compares this button's text with
 * choiceOne. A match plays right and moves on; otherwise it plays wrong and retries.
 */
package com.app.grammar;

import android.view.View;

// Initiate onclick listener for answer button 1
class AnswerOneListener implements View.OnClickListener {
	final game4 owner;

	AnswerOneListener(game4 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.resetButtonBackgrounds();
		if (owner.choiceOne.equals(owner.answerButtonOne.getText().toString())) {
			owner.playRightAndCount();
			owner.nextQuestion();
		} else {
			owner.playWrongAndShowToast();
			owner.retryQuestion();
		}
	}
}
