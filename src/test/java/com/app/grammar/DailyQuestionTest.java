/*
 * Checks the daily question end to end. MainActivity must schedule one daily alarm whose broadcast
 * targets MyReceiver, and delivering that broadcast must post one notification that shows
 * MyReceiver.questionText and opens game7. game7 must then show that question, toast on a wrong
 * option and mark the right one. A second test draws 500 questions and expects rows from six
 * levels.
 */
package com.app.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyQuestionTest {

	@Test
	public void dailyAlarmPostsAQuestionThatGame7Asks() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// setup runs onCreate, which is where the alarm gets scheduled.
		Robolectric.buildActivity(MainActivity.class).setup();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The alarm does not fire by itself in the test, so the broadcast saved in its
		// PendingIntent is delivered by hand below.
		Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(MyReceiver.class.getName(), broadcast.getComponent().getClassName());

		new MyReceiver().onReceive(context, broadcast);
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
		assertEquals(MyReceiver.questionText, shadowOf(notification).getContentText().toString());
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(game7.class.getName(), opens.getComponent().getClassName());

		// Built from the notification's own intent, as a tap on it would open the screen.
		game7 screen = Robolectric.buildActivity(game7.class, opens).setup().get();
		assertEquals(MyReceiver.questionText, ((TextView) screen.findViewById(R.id.question)).getText().toString());
		Button right = null;
		Button wrong = null;
		// The options are shuffled, so buttons are sorted by their text; wrong ends up as the last
		// non-matching button.
		for (int id : QuizPlay.OPTION_BUTTONS) {
			Button option = (Button) screen.findViewById(id);
			if (option.getText().toString().equals(MyReceiver.answerText)) right = option;
			else wrong = option;
		}
		assertNotNull(right);
		wrong.performClick();
		assertEquals(screen.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
		right.performClick();
		assertEquals(R.drawable.cheatbox, shadowOf(right.getBackground()).getCreatedFromResId());
	}

	@Test
	public void questionsOfEveryLevelCanBeAsked() {
		Set<String> levels = new HashSet<String>();
		// The draws are random, so the count only has to be large enough for every level to turn
		// up.
		for (int i = 0; i < 500; i++) {
			new MyReceiver().pickQuestion();
			String[] row = MyReceiver.questions[MyReceiver.questionIndex];
			levels.add(row[row.length - 1]);
		}
		assertEquals(6, levels.size());
	}
}
