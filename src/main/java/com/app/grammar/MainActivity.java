package com.app.grammar;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

/**
 * The menu: one button a game. It also schedules the daily question.
 */
public class MainActivity extends Activity {

	// Opens the game and finishes the menu, as Game4Launcher does
	private void opensOnClick(int buttonId, final Class game) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(v.getContext(), game), 0);
				finish();
			}
		});
	}

	/**
	 * Sends MyReceiver a broadcast every day at 9:00. The same PendingIntent is used each time,
	 * so scheduling again replaces the alarm instead of adding one.
	 */
	private void scheduleDailyQuestion() {
		Calendar next = Calendar.getInstance();
		next.set(Calendar.HOUR_OF_DAY, 9);
		next.set(Calendar.MINUTE, 0);
		if (next.getTimeInMillis() < System.currentTimeMillis())
			next.add(Calendar.DAY_OF_MONTH, 1);
		PendingIntent daily = PendingIntent.getBroadcast(this, 0, new Intent(this, MyReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, daily);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		opensOnClick(R.id.game1, game1.class);
		opensOnClick(R.id.game2, game2.class);
		opensOnClick(R.id.game3, game3.class);
		findViewById(R.id.game4).setOnClickListener(new Game4Launcher(this));
		opensOnClick(R.id.game5, game5.class);
		scheduleDailyQuestion();
	}
}
