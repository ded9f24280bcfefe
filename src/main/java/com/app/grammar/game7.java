package com.app.grammar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The daily question that MyReceiver's notification opens: the row it picked, with its four
 * options in random order. A tap on the right one marks it; any other shows a toast.
 */
public class game7 extends Activity {

	/**
	 * The row of MyReceiver.questions that the notification asks, set by MyReceiver.
	 */
	public static int currentIndex;

	@Override
	public void onBackPressed() {
		startActivityForResult(new Intent(this, MainActivity.class), 0);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game7);
		final Toast toast = Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT);
		String[] row = MyReceiver.questions[currentIndex];
		((TextView) findViewById(R.id.question)).setText(row[0]);
		List<String> options = new ArrayList<String>(Arrays.asList(row).subList(1, 5));
		Collections.shuffle(options);
		int[] buttonIds = {R.id.widget2, R.id.widget3, R.id.widget4, R.id.widget5};
		for (int i = 0; i < buttonIds.length; i++) {
			final Button option = (Button) findViewById(buttonIds[i]);
			option.setText(options.get(i));
			option.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (option.getText().toString().equals(MyReceiver.answerText))
						option.setBackgroundResource(R.drawable.cheatbox);
					else
						toast.show();
				}
			});
		}
		findViewById(R.id.midhome).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
