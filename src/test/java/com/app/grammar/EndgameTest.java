/*
 * Checks the results screen with gameNumber 4 and scorePercent 91. It must show "91%", its again
 * button must start game4 and finish, and both the home button and the back key must start
 * MainActivity. Each part builds a fresh endgame, so intents started by one part are not read by
 * the next.
 */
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
public class EndgameTest {

	@Test
	public void endgameShowsTheScorePlaysThatGameAgainAndGoesHome() {
		// gameNumber 4 selects GAMES[3], which is game4.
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
