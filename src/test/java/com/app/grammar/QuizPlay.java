package com.app.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays a game as a person would: started from the menu, answered through its buttons. The right
 * option is read from MyReceiver.questions, whose rows of each level are the games' rows.
 */
abstract class QuizPlay {
	static final int[] MENU_BUTTONS = {R.id.game1, R.id.game2, R.id.game3, R.id.game4, R.id.game5};
	static final int[] OPTION_BUTTONS = {R.id.widget2, R.id.widget3, R.id.widget4, R.id.widget5};

	final int game;
	Activity screen;

	QuizPlay(int game) {
		this.game = game;
	}

	static void registerSounds() {
		for (int sound : new int[] {R.raw.right, R.raw.wrong})
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.app.grammar/" + sound),
					new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** Follows the intent that the given screen started, and returns the screen it opens. */
	static Activity follow(Activity from, Class<? extends Activity> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	static final Class[] GAMES = {game1.class, game2.class, game3.class, game4.class, game5.class};

	void startFromMenu() {
		registerSounds();
		endgame.soundEnabled = true;
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(MENU_BUTTONS[game - 1]).performClick();
		screen = follow(menu, GAMES[game - 1]);
		assertTrue(menu.isFinishing());
	}

	String question() {
		return ((TextView) screen.findViewById(R.id.question)).getText().toString();
	}

	/** The game's rows: those of its level in MyReceiver.questions, in order. */
	List<String[]> levelRows() {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : MyReceiver.questions)
			if (row[row.length - 1].equals(String.valueOf(game))) rows.add(row);
		return rows;
	}

	/** The stage of the shown question: its row's position among the game's rows, over 3. */
	int stage() {
		List<String[]> rows = levelRows();
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i)[0].equals(question())) return i / 3;
		throw new AssertionError("not a level " + game + " question: " + question());
	}

	String rightOption() {
		for (String[] row : levelRows())
			if (row[0].equals(question())) return row[1];
		throw new AssertionError("not a level " + game + " question: " + question());
	}

	Button option(boolean right) {
		String rightText = rightOption();
		for (int id : OPTION_BUTTONS) {
			Button button = (Button) screen.findViewById(id);
			if (button.getText().toString().equals(rightText) == right) return button;
		}
		throw new AssertionError("no such option");
	}

	void answer(boolean right) {
		option(right).performClick();
	}

	/** Answers right the given number of times, waits out the end dialog and returns endgame. */
	Activity answerRightToTheEnd(int answers) {
		for (int i = 0; i < answers; i++) answer(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return follow(screen, endgame.class);
	}
}
