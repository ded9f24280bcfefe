package com.app.grammar;

import android.view.View;
import android.widget.Button;

/**
 * Level 3 quiz: game2's play on the level "3" rows of MyReceiver.questions, with game3's own
 * listeners and no hint.
 */
public class game3 extends game2
{
	@Override
	int level()
	{
		return 3;
	}

	@Override
	void listen(Button restartButton,Button hintButton)
	{
		choiceButton1.setOnClickListener(new Game3Choice1Listener(this));
		choiceButton2.setOnClickListener(new Game3Choice2Listener(this));
		choiceButton3.setOnClickListener(new Game3Choice3Listener(this));
		choiceButton4.setOnClickListener(new Game3Choice4Listener(this));
		returnButton.setOnClickListener(new Game3ReturnListener(this));
		restartButton.setOnClickListener(new Game3ButtonListener(this));
		hintButton.setVisibility(View.GONE);
		interstitial.setAdListener(new Game3AdListener(this));
	}
}
