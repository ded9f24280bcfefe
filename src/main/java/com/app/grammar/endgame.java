package com.app.grammar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The results screen that every game opens at its end, after setting gameNumber and
 * scorePercent. soundEnabled is the sound setting that every screen shares.
 */
public class endgame extends Activity {

	public static int gameNumber;
	public static int scorePercent;
	public static boolean soundEnabled = true;

	// gameNumber 1 to 5 names the game that "Play again" opens
	private static final Class[] GAMES = {game1.class, game2.class, game3.class, game4.class, game5.class};

	private void open(Class screen) {
		startActivityForResult(new Intent(this, screen), 0);
		finish();
	}

	@Override
	public void onBackPressed() {
		open(MainActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.endgame);
		((TextView) findViewById(R.id.score)).setText(scorePercent + "%");
		findViewById(R.id.again).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(GAMES[gameNumber - 1]);
			}
		});
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
