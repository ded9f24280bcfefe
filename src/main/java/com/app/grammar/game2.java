/*
 * Runs a seven-stage quiz. onCreate keeps the rows whose last entry equals level(), finds the
 * views, wires the listeners and calls restart. Outside listeners call onCorrectAnswer and
 * onWrongAnswer, and both score through addScore, where the package-visible skipScoring voids one
 * answer's points. The seventh right answer stores the game number and percentage in endgame's
 * static fields, then posts a Game2RefreshRunnable for 3 seconds later. Sound players exist only
 * between onResume and onPause.
 */
package com.app.grammar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Level 2 quiz, played as game1: seven stages, each asking one of its three rows drawn at
 * random. The rows are the level "2" rows of MyReceiver.questions, in order; game3 plays the
 * level "3" rows the same way.
 */
public class game2 extends Activity
{
	/**
	 * Always row[1] of the shown row. The shuffle can put it on any button, so a button's text,
	 * not its position, identifies the right one.
	 */
	String correctText;
	Button choiceButton1,choiceButton2,choiceButton3,choiceButton4,returnButton;
	/**
	 * Voids the points of one addScore call only; addScore and restart both clear it.
	 */
	boolean skipScoring=false;
	public InterstitialAd interstitial;
	private Button soundButton;
	private ImageView stageImage;
	private TextView questionText;
	private Toast toast;
	private ProgressDialog endDialog;
	private MediaPlayer rightSound,wrongSound;
	/**
	 * Made with no looper argument, so posted runnables run on the thread that built the activity.
	 */
	private Handler handler=new Handler();
	private Random random=new Random();
	/**
	 * Filled once in onCreate and indexed as stage*3 plus 0 to 2, so seven stages need 21 rows.
	 */
	private List<String[]> rows=new ArrayList<String[]>();
	private String[] row;
	/**
	 * 0 to 6 while playing; reaching 7 ends the game before STAGE_PICTURES is read again.
	 */
	private int stage=0;
	private int total=0;
	/**
	 * Grows by 3 for every answer, right or wrong, and is the percentage's denominator.
	 */
	private int maxScore=0;
	private static final int[] STAGE_PICTURES={R.drawable.sb1,R.drawable.sb2,R.drawable.sb3,
			R.drawable.sb4,R.drawable.sb5,R.drawable.sb6,R.drawable.sb7};

	// the level whose rows this game asks, and the game number that endgame gets
	int level()
	{
		return 2;
	}

	// shows the current row again, its options reshuffled
	private void showQuestion()
	{
		stageImage.setBackgroundResource(STAGE_PICTURES[stage]);
		questionText.setText(row[0]);
		correctText=row[1];
		// Copied into a new list because shuffling the subList view would reorder the row itself.
		// row[1] would then stop being the right option when the row is shown again.
		List<String> options=new ArrayList<String>(Arrays.asList(row).subList(1,5));
		Collections.shuffle(options);
		choiceButton1.setText(options.get(0));
		choiceButton2.setText(options.get(1));
		choiceButton3.setText(options.get(2));
		choiceButton4.setText(options.get(3));
	}

	// draws one of the current stage's three rows
	private void drawQuestion()
	{
		// nextInt(3) gives 0 to 2, so stage 2, for example, reads row 6, 7 or 8.
		row=rows.get(stage*3+random.nextInt(3));
		showQuestion();
	}

	final void restart()
	{
		stage=0;
		total=0;
		maxScore=0;
		skipScoring=false;
		// Puts every option back on the plain abox background before the first question.
		resetOptionBackgrounds();
		drawQuestion();
	}

	// every answer can earn 3; after the hint it earns nothing
	private void addScore(int points)
	{
		if(!skipScoring){total=total+points;}
		maxScore=maxScore+3;
		// Cleared after every answer, so a skip covers exactly one answer.
		skipScoring=false;
	}

	final void onCorrectAnswer()
	{
		addScore(3);
		stage++;
		// The right answer at stage 6 makes stage 7, which ends the game instead of drawing a row.
		if(stage<7){drawQuestion();}
		else{showEndDialog();}
	}

	final void onWrongAnswer()
	{
		// A wrong answer still earns 1 of 3 and reshows the same row, reshuffled, so the stage
		// stays.
		addScore(1);
		showQuestion();
	}

	final void resetOptionBackgrounds()
	{
		choiceButton1.setBackgroundResource(R.drawable.abox);
		choiceButton2.setBackgroundResource(R.drawable.abox);
		choiceButton3.setBackgroundResource(R.drawable.abox);
		choiceButton4.setBackgroundResource(R.drawable.abox);
	}

	final void playRightSound()
	{
		// MediaPlayer.create can return null, and the players are released in onPause.
		if(endgame.soundEnabled&&rightSound!=null){rightSound.start();}
	}

	final void playWrongSound()
	{
		if(endgame.soundEnabled&&wrongSound!=null){wrongSound.start();}
		// The toast shows even when sound is off.
		toast.show();
	}

	// turns the sound of every screen off or on
	private void toggleSound()
	{
		endgame.soundEnabled=!endgame.soundEnabled;
		showSoundSetting();
	}

	private void showSoundSetting()
	{
		soundButton.setBackgroundResource(endgame.soundEnabled?R.drawable.on:R.drawable.off);
	}

	// a spinner that can't be cancelled, then after 3 seconds the ad or endgame
	private void showEndDialog()
	{
		endgame.gameNumber=level();
		// Float division avoids integer truncation. For example, one wrong and seven right answers
		// give 22 of 24, 91.67%, which rounds to 92.
		endgame.scorePercent=Math.round(total*100f/maxScore);
		endDialog=new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
		endDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		endDialog.setCancelable(false);
		endDialog.setMessage("Please wait...");
		endDialog.show();
		// Game2RefreshRunnable is given this activity and runs after 3000 ms on the handler's
		// thread.
		handler.postDelayed(new Game2RefreshRunnable(this),3000);
	}

	final void refresh()
	{
		// Dismissed first, so neither the ad nor endgame opens behind a spinner that is still
		// showing.
		endDialog.dismiss();
		// With an ad shown, this method opens nothing more; endgame opens here only when no ad is
		// loaded.
		if(interstitial.isLoaded()){interstitial.show();}
		else{openEndgame();}
	}

	public void loadAd()
	{
		if(!interstitial.isLoaded()){interstitial.loadAd(new AdRequest.Builder().build());}
	}

	public void openEndgame()
	{
		startActivityForResult(new Intent(this,endgame.class),0);
		finish();
	}

	// hands the buttons and the ad their listeners
	void listen(Button restartButton,Button hintButton)
	{
		// game3 overrides this method with its own listeners, so a change to the wiring here does
		// not reach game3.
		choiceButton1.setOnClickListener(new Game2Choice1Listener(this));
		choiceButton2.setOnClickListener(new Game2Choice2Listener(this));
		choiceButton3.setOnClickListener(new Game2Choice3Listener(this));
		choiceButton4.setOnClickListener(new Game2Choice4Listener(this));
		returnButton.setOnClickListener(new Game2ReturnListener(this));
		restartButton.setOnClickListener(new Game2ButtonListener(this));
		hintButton.setOnClickListener(new Game2HighlightAnswerListener(this));
		interstitial.setAdListener(new Game2AdListener(this));
	}

	@Override
	public void onBackPressed()
	{
		startActivityForResult(new Intent(this,MainActivity.class),0);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game2);
		// the last entry of a row is its level
		for(String[] question:MyReceiver.questions)
		{
			// String.valueOf(level()) lets a subclass's override pick its own level's rows.
			if(question[question.length-1].equals(String.valueOf(level()))){rows.add(question);}
		}
		// One toast is made here and reused for every wrong answer.
		toast=Toast.makeText(this,R.string.wrong_answer,Toast.LENGTH_SHORT);
		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		loadAd();
		questionText=(TextView) findViewById(R.id.question);
		stageImage=(ImageView) findViewById(R.id.b1);
		choiceButton1=(Button) findViewById(R.id.widget2);
		choiceButton2=(Button) findViewById(R.id.widget3);
		choiceButton3=(Button) findViewById(R.id.widget4);
		choiceButton4=(Button) findViewById(R.id.widget5);
		returnButton=(Button) findViewById(R.id.midhome);
		soundButton=(Button) findViewById(R.id.sound);
		soundButton.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {toggleSound();}});
		showSoundSetting();
		// listen needs the choice buttons, returnButton and interstitial to be assigned already.
		// restart comes last because it writes to the views.
		listen((Button) findViewById(R.id.restart),(Button) findViewById(R.id.cheat));
		restart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// New players are made on every resume because onPause releases them; QuizTest expects two
		// live players after each resume.
		rightSound=MediaPlayer.create(this,R.raw.right);
		wrongSound=MediaPlayer.create(this,R.raw.wrong);
	}

	@Override
	protected void onPause()
	{
		// Released before super.onPause, leaving no players until the next onResume.
		if(rightSound!=null){rightSound.release();}
		if(wrongSound!=null){wrongSound.release();}
		super.onPause();
	}
}
