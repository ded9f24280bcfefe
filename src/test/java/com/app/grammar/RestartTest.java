/*
 * Only for games 2 and 3: one wrong and one right answer move play to stage 1. The restart button
 * must then return to stage 0 and clear the score.
 */
package com.app.grammar;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** game2 and game3 start over from their restart button. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RestartTest extends QuizPlay {

	@ParameterizedRobolectricTestRunner.Parameters(name = "game{0}")
	public static Collection<Object[]> games() {
		return Arrays.asList(new Object[][] {{2}, {3}});
	}

	public RestartTest(int game) {
		super(game);
	}

	@Test
	public void restartGoesBackToTheFirstStageWithNoScore() {
		startFromMenu();
		answer(false);
		answer(true);
		assertEquals(1, stage());
		screen.findViewById(R.id.restart).performClick();
		assertEquals(0, stage());
		answerRightToTheEnd(7);
		// Had restart kept the first two answers, the score would be 25 of 27, which is 93%.
		assertEquals(100, endgame.scorePercent);
	}
}
