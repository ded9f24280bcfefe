package com.app.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void eachMenuButtonOpensItsGameAndClosesTheMenu() {
		for (int game = 1; game <= 5; game++) {
			MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
			menu.findViewById(QuizPlay.MENU_BUTTONS[game - 1]).performClick();
			QuizPlay.follow(menu, QuizPlay.GAMES[game - 1]);
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void endgameShowsTheScorePlaysThatGameAgainAndGoesHome() {
		endgame.gameNumber = 4;
		endgame.scorePercent = 91;
		Activity results = Robolectric.buildActivity(endgame.class).setup().get();
		assertEquals("91%", ((TextView) results.findViewById(R.id.score)).getText().toString());
		results.findViewById(R.id.again).performClick();
		QuizPlay.follow(results, game4.class);
		assertTrue(results.isFinishing());

		results = Robolectric.buildActivity(endgame.class).setup().get();
		results.findViewById(R.id.home).performClick();
		QuizPlay.follow(results, MainActivity.class);
		results = Robolectric.buildActivity(endgame.class).setup().get();
		results.onBackPressed();
		QuizPlay.follow(results, MainActivity.class);
	}
}
