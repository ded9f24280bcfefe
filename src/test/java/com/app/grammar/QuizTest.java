/*
 * Runs each test once for every game number from 1 to 5. The @Before step opens the game from the
 * menu through QuizPlay, so each test starts on stage 0 with sound on. The tests cover stage flow
 * and score, the hint, the shared sound switch and home button, and whether each pause releases
 * the two sound players that each resume creates.
 */
package com.app.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Each of the five games, started from the menu and played through its own listeners. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizTest extends QuizPlay {

	@ParameterizedRobolectricTestRunner.Parameters(name = "game{0}")
	public static Collection<Object[]> games() {
		// Each array is the constructor's argument, the game number.
		return Arrays.asList(new Object[][] {{1}, {2}, {3}, {4}, {5}});
	}

	public QuizTest(int game) {
		super(game);
	}

	@Before
	public void start() {
		startFromMenu();
	}

	@Test
	public void wrongAnswerKeepsTheStageAndSevenRightOnesEndTheGame() {
		assertEquals(0, stage());
		assertEquals(R.drawable.sb1, shadowOf(screen.findViewById(R.id.b1).getBackground()).getCreatedFromResId());
		String question = question();
		answer(false);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(screen.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
		assertEquals(question, question());
		answer(true);
		assertEquals(1, stage());
		assertEquals(R.drawable.sb2, shadowOf(screen.findViewById(R.id.b1).getBackground()).getCreatedFromResId());
		// 1 for the wrong answer and 3 for each of the seven right ones: 22 of 24
		answerRightToTheEnd(6);
		assertEquals(game, endgame.gameNumber);
		// 22 of 24 is 91.67%, which Math.round turns into 92.
		assertEquals(92, endgame.scorePercent);
	}

	@Test
	public void hintShowsTheRightOptionAndTheNextAnswerScoresNothing() {
		View hint = screen.findViewById(R.id.cheat);
		// game3 hides its hint button, so there is nothing to press.
		if (game == 3) {
			assertEquals(View.GONE, hint.getVisibility());
			return;
		}
		String right = rightOption();
		hint.performClick();
		// game5 shows the right option as a toast instead of highlighting a button.
		if (game == 5)
			assertEquals(right, ShadowToast.getTextOfLatestToast());
		else
			assertEquals(R.drawable.cheatbox, shadowOf(option(true).getBackground()).getCreatedFromResId());
		// 0 for the hinted answer and 3 for each of the other six: 18 of 21
		answerRightToTheEnd(7);
		// 18 of 21 is 85.7%, which rounds to 86.
		assertEquals(86, endgame.scorePercent);
	}

	@Test
	public void soundButtonSwitchesTheSharedSettingAndHomeOpensTheMenu() {
		// startFromMenu set sound on, so the first tap turns it off.
		screen.findViewById(R.id.sound).performClick();
		assertFalse(endgame.soundEnabled);
		screen.findViewById(R.id.sound).performClick();
		assertTrue(endgame.soundEnabled);
		screen.findViewById(R.id.midhome).performClick();
		follow(screen, MainActivity.class);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void leavingTheScreenReleasesEverySoundPlayerItMade() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Players created before this line, including the menu-opened screen's, are not collected.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// A second screen is built directly, so only its own players are counted.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(GAMES[game - 1]).setup();
		// setup resumes the activity, which creates the right and wrong players.
		assertEquals(2, unreleased(players));
		controller.pause().stop();
		assertEquals(0, unreleased(players));
		// Resuming again makes two new players, while the released ones stay in END.
		controller.restart().start().resume();
		assertEquals(2, unreleased(players));
		controller.pause().stop();
		assertEquals(0, unreleased(players));
	}

	private static long unreleased(List<ShadowMediaPlayer> players) {
		// END is the state a player reaches once released.
		return players.stream().filter(player -> player.getState() != ShadowMediaPlayer.State.END).count();
	}
}
