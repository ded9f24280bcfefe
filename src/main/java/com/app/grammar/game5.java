/*
 * Runs a seven-stage multiple-choice grammar quiz on one screen. onCreate shuffles each stage's
 * three questions with filler, shows the first one, and wires four answer buttons, a hint button,
 * a sound toggle and a home button. A correct pick goes through rightans, which advances the
 * current stage's position, and then nextQuestion, which scores the question and moves stageTrack
 * to the next stage. A wrong pick goes through wrongans and retryQuestion, which score the try and
 * show the same question again with its answers reshuffled. When stageTrack reaches stageCount,
 * closegame stores a percentage in endgame's static fields, waits three seconds behind a spinner,
 * then opens endgame either directly or after a loaded interstitial ad closes.
 */
package com.app.grammar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class game5 extends Activity {
	
	private static final int BUTTONS_COUNT = 4;
	private TextView question;
	Button b1;
	Button b2;
	Button b3;
	Button b4;
	private Button hint;
	ImageView stageImage;
	private String ques;
	/**
	 * Holds column 1 of the current row, which is the correct answer: each click handler compares
	 * its button's choice to it, and the hint toast shows it.
	 */
	String ans;
	private String ans2;
	private String ans3;
	private String ans4;
	public InterstitialAd interstitial;
	/**
	 * update reloads the row only while this equals "5". Every row's last field is "5", so the
	 * reload happens on every call.
	 */
	private String correct;
	private Button homebutton;
	private ProgressDialog my_dialog;
	private Button soundButton;
	/**
	 * choice1 to choice4 are the shuffled answers in button order, b1 to b4.
	 */
	private String choice1;
	private String choice2;
	private String choice3;
	private String choice4;
	private Toast toast;
	private Context context;
	private MediaPlayer wrongSound;
	private MediaPlayer rightSound;
	/**
	 * Created on the main thread, so the Runnable that closegame posts later runs there and can
	 * touch the dialog and views.
	 */
	private Handler handler = new Handler();
	private int mTimerSec = 0;
	private Handler mHandler = new Handler();
	/**
	 * addScore adds 3, 1 or 0 here and 3 to maxscore for each scored try; closegame turns the pair
	 * into a percentage.
	 */
	private int score = 0;
	/**
	 * Set by retryQuestion just before addScore and cleared by addScore, so it affects only that
	 * one try.
	 */
	private boolean partialCredit = false;
	private int maxscore = 0;
	/**
	 * Set by the hint button; the next addScore gives no points for that try and then clears it.
	 */
	boolean cheat = false;
	/**
	 * Pool of offsets 0 to nox-1 still to be drawn, keyed and valued by the offset. filler empties
	 * it once per stage, and intilizer refills it.
	 */
	private HashMap remaining = new HashMap();
	/**
	 * selected1 to selected7 map a position to an offset within that stage's three rows.
	 */
	private HashMap selected1 = new HashMap();
	private HashMap selected2 = new HashMap();
	private HashMap selected3 = new HashMap();
	private HashMap selected4 = new HashMap();
	private HashMap selected5 = new HashMap();
	private HashMap selected6 = new HashMap();
	private HashMap selected7 = new HashMap();
	/**
	 * Current stage from 0 to 6; the value stageCount (7) means the game is over.
	 */
	private int stageTrack = 0;
	private int level = 0;
	private int stageCount = 7;
	private int stepCounter = 0;
	/**
	 * pos1 to pos7 index into the matching selected map; rightans advances only the current
	 * stage's counter.
	 */
	private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	private int pos4 = 0;
	private int pos5 = 0;
	private int pos6 = 0;
	private int pos7 = 0;
	//questions per stage
	private int nox = 3;
	/**
	 * Math.random() is in [0,1), so times 3 gives [0,3), ceil gives 0 to 3, and minus 1 gives -1
	 * to 2. A result of -1 needs an exact 0, and filler rejects it because no key -1 exists.
	 */
	private int randomIndex = (int) Math.ceil(Math.random() * nox) - 1;
	/**
	 * Holds 21 rows, which is stageCount times nox; rows 3s to 3s+2 belong to stage s. Column 0 is
	 * the sentence, column 1 the correct answer, columns 2 to 4 wrong options, and column 5 the
	 * value update checks.
	 */
	private String[][] stringArray = {
			{
			"Daniel _____ have a guitar, but he sold it when he moved.",
			"used to",
			"would",
			"used",
			"had",
			"5"
			},
			
			{
			"Jake isn't feeling well today. He _____ to the doctor.",
			"should go",
			"shall go",
			"may go",
			"would go",
			"5"
			},
			
			{
			"Joshua's grandmother lives _____ in Southern Oregon.",
			"somewhere",
			"anywhere",
			"wherever",
			"where",
			"5"
			},
			
			{
			"The weather was bad when we went to Puerto Rico. It rained _____ the time.",
			"most of",
			"most",
			"almost",
			"the most",
			"5"
			},
			
			{
			"Liz is a _____ swimmer than Beth.",
			"better",
			"good",
			"best",
			"more good",
			"5"
			},
			
			{
			"What is the _____ river in the world?",
			"second longest",
			"second longer",
			"longer",
			"longest second",
			"5"
			},
			
			{
			"If I ______ you, I wouldn't do it",
			"were",
			"am",
			"would",
			"had been",
			"5"
			},
			
			{
			"If it ____ for your help, I couldn't have done it.",
			"had not been",
			"were not",
			"had been",
			"had been not",
			"5"
			},
			
			{
			"This is the hospital _____ my aunt works.",
			"where",
			"who",
			"when",
			"what",
			"5"
			},
			
			{
			"_____ is responsible for this accident should be punished.",
			"Whoever",
			"Who",
			"Whose",
			"Wherever",
			"5"
			},
			
			{
			"I heard someone _____ in the park.",
			"scream",
			"screams",
			"to scream",
			"was screamed",
			"5"
			},
			
			{
			"The police found a lot of _____ cars in the garage.",
			"stolen",
			"stealing",
			"stole",
			"steal",
			"5"
			},
			
			{
			"Time is more precious _____.",
			"than anything else",
			"than all over",
			"in all the things",
			"than nothing else",
			"5"
			},
			
			{
			"He talks as if he ____ everything.",
			"knows",
			"knew",
			"has known",
			"were known",
			"5"
			},
			
			{
			"What do you think ____?",
			"his job is",
			"his job",
			"is it his job",
			"about his job is",
			"5"
			},
			
			{
			"Is it _____ for you to attend the meeting for me?",
			"possible",
			"capable",
			"able",
			"can",
			"5"
			},
			
			{
			"The baseball game last night was very  _____.",
			"exciting",
			"excited",
			"excite",
			"to excite",
			"5"
			},
			
			{
			"You're late again!  You ____ here by 8 o'clock!",
			"should have come",
			"must have come",
			"may have come",
			"cannot have come",
			"5"
			},
			
			{
			"They looked very happy.  They _____ the game.",
			"must have won",
			"should have won",
			"cannot have won",
			"need have won",
			"5"
			},
			
			{
			"I tried _____ her, but I couldn't.",
			"to call",
			"call",
			"called",
			"to be called",
			"5"
			},
			
			{
			"We are very busy _____ for the party today.",
			"preparing",
			"prepared",
			"to prepare",
			"prepares",
			"5"
			}
	};

	//stage image in the middle
	private void stage(int x){
		// Shifting by one makes stage index 0 show sb1 and stage index 6 show sb7. Any value
		// outside that range leaves the image unchanged.
		int stage1 = x + 1;
		
		try{
			if(stage1 == 0){
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable sh = getResources().getDrawable(R.drawable.sb0);
				stageImage.setBackgroundDrawable(sh);
			}
			else if(stage1 == 1){
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable sh = getResources().getDrawable(R.drawable.sb1);
				stageImage.setBackgroundDrawable(sh);
			}
			else if(stage1 == 2){
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable sh = getResources().getDrawable(R.drawable.sb2);
				stageImage.setBackgroundDrawable(sh);
			}
			else if(stage1 == 3){
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable sh = getResources().getDrawable(R.drawable.sb3);
				stageImage.setBackgroundDrawable(sh);
			}
			else if(stage1 == 4){
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable sh = getResources().getDrawable(R.drawable.sb4);
				stageImage.setBackgroundDrawable(sh);
			}
			else if(stage1 == 5){
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable sh = getResources().getDrawable(R.drawable.sb5);
				stageImage.setBackgroundDrawable(sh);
			}
			else if(stage1 == 6){
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable sh = getResources().getDrawable(R.drawable.sb6);
				stageImage.setBackgroundDrawable(sh);
			}
			else if(stage1 == 7){
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable sh = getResources().getDrawable(R.drawable.sb7);
				stageImage.setBackgroundDrawable(sh);
			}
		}
		catch(NullPointerException e){
		}
		catch(Exception e){
		}
	}
	
	private void closegame(View v){
		endgame.gameNumber = 5;
		// addScore always runs before any close and adds 3 to maxscore, so maxscore is never zero
		// here. The division keeps its fraction for Math.round: 16 of 21 gives 1600 / 21 = 76.2, so 76.
		endgame.scorePercent = Math.round((score * 100f)/maxscore);
		// The dialog cannot be cancelled, so it stays up for the whole wait. setMessage is called
		// after show inside its own try, so a failure there does not stop the close.
		my_dialog = new ProgressDialog(b1.getContext(),R.style.AppCompatAlertDialogStyle);		
		my_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    my_dialog.setCancelable(false);
		my_dialog.show(); 
        try{
		  my_dialog.setMessage("Please wait...");
        }
        catch(Exception e){}
		// After 3 seconds the spinner goes away and the game moves on to the ad or to endgame.
		handler.postDelayed(new Runnable(){
			public void run(){
				my_dialog.dismiss();
				showAdOrNext();
			}
		}, 3 * 1000);
	}	

	//shuffle the four options into the four choices
	private void shuffleChoices(String a,String b, String c, String d) {

		// Draws without replacement: each pass takes a random remaining entry and removes it, so
		// the four choices are always a permutation of a to d. For example, with [a,b,c,d] and
		// draws 2,0,1,0, the passes give c, a, d and b.
		Random rand = new Random();
		ArrayList<String> arrayString = new ArrayList<String>();
		arrayString.add(a);
		arrayString.add(b);
		arrayString.add(c);
		arrayString.add(d);

		for (int j = BUTTONS_COUNT; j>0;j--){
			if(j==4){
				int index = rand.nextInt(arrayString.size());
				choice1 = arrayString.get(index);
				arrayString.remove(index);
			}else if(j==3){
				int index = rand.nextInt(arrayString.size());
				choice2 = arrayString.get(index);
				arrayString.remove(index);
			}else if(j==2){
				int index = rand.nextInt(arrayString.size());
				choice3 = arrayString.get(index);
				arrayString.remove(index);
			}else if(j==1){
				int index = rand.nextInt(arrayString.size());
				choice4 = arrayString.get(index);
				arrayString.remove(index);
			}
		}
	}

    private void update(int x) {

		// The bound of 21 keeps x inside stringArray; a larger x leaves the screen as it was.
		if (x < nox * stageCount) {
			if (correct.equals("5")) {

				//question
				ques = stringArray[x][0];
				//option 1
				ans = stringArray[x][1];

				//option 2
				ans2 = stringArray[x][2];

				//option 3
				ans3 = stringArray[x][3];

				//option 4
				ans4 = stringArray[x][4];
				
				correct = stringArray[x][5];

			}
				
			//set question on Textview
			question.setText(ques);
			
			// shuffle
			shuffleChoices(ans, ans2, ans3, ans4);
			
			//set a random option to button
			b1.setText(choice1);
			b2.setText(choice2);
			b3.setText(choice3);
			b4.setText(choice4);
		}
	}

	final void resetOptionBackgrounds() {
		// Each click handler calls this first, so all four buttons return to the abox background.
		b1.setBackgroundResource(R.drawable.abox);
		b2.setBackgroundResource(R.drawable.abox);
		b3.setBackgroundResource(R.drawable.abox);
		b4.setBackgroundResource(R.drawable.abox);
	}
	
	private void reset(){
		
		// onCreate calls this after filler, so the first question comes from stage 0, position 0.
		// Neither the selected maps nor the score are cleared here.
		try{
			Drawable sh = getResources().getDrawable(R.drawable.sb1);
		 	stageImage.setBackgroundDrawable(sh);
		
			stageTrack = 0;
			level = 0;
			stageCount = 7;
			stepCounter = 0;
			pos1 = 0;
			pos7 = 0;
			pos5 = 0;
			pos2 = 0;
			pos6 = 0;
			pos4 = 0;
			pos3 = 0;
		}
		catch(NullPointerException e){
		}
		catch(Exception e){
		}
		
	}
	
	final void rightans() {

		try{
		 	  // MediaPlayer.create can return null, and the catches keep a missing or failed
		 	  // player from ending the click.
		 	  if(endgame.soundEnabled){
		  			rightSound.start();
		    	}
		}
		catch(NullPointerException e){
		}
		catch(Exception e){
		}
		
		// Must run before nextQuestion: it advances the position of the stage being left, before
		// nextStage moves stageTrack.
		nextPosition();
	}

	final void wrongans() {

		try{
		  //play a sound when wrong answer is selected		  
			 if(endgame.soundEnabled){
				wrongSound.start();
	    	  }
		  
			// The same Toast, built once in onCreate, is shown on every wrong pick.
			toast.show();//toast for wrong answer
		}
		catch(NullPointerException e){
		}
		catch(Exception e){
		}
	}
	
	final void toggleSound() {
		
		//sound on or off, pressing the sound button will turn it on or off
		if (endgame.soundEnabled) {
			soundButton.setBackgroundResource(R.drawable.off);
			// endgame.soundEnabled is static, so the choice carries over to other screens that read it.
			endgame.soundEnabled = false;
		} else {
			soundButton.setBackgroundResource(R.drawable.on);
			endgame.soundEnabled = true;
		}
	}

	//show the saved sound setting on the sound button
	private void updateSoundButton() {
		if (endgame.soundEnabled) {
			soundButton.setBackgroundResource(R.drawable.on);
		} else {
			soundButton.setBackgroundResource(R.drawable.off);
		}
	}
	
	//move to the next question position of the current stage
	private void nextPosition(){
		// A stageTrack outside 0 to 6 changes nothing.
		if (stageTrack == 0) {
			pos1++;
		} else if (stageTrack == 1) {
			pos2++;
		} else if (stageTrack == 2) {
			pos3++;
		} else if (stageTrack == 3) {
			pos4++;
		} else if (stageTrack == 4) {
			pos5++;
		} else if (stageTrack == 5) {
			pos6++;
		} else if (stageTrack == 6) {
			pos7++;
		}
	}
	
	//advance the stage, closing the game at the highest stage
	private void nextStage(){
		if (stageTrack >= stageCount) {
			closegame(question);
		} else {
			stepCounter++;
			// stepCounter is 1 here on every call, so every call advances exactly one stage.
			if (stepCounter >= 1) {
				stepCounter = 0;
				// stageCount is 7, so reaching stage 7 ends the game, and stageTrack never goes above
				// it.
				if (stageTrack < stageCount) {
					stageTrack++;
					if (stageTrack == stageCount) {
						closegame(question);
					}
				} else {
					stageTrack = stageCount;
					closegame(question);
				}
			}
		}
	}

	//index of the current question: shuffled position plus stage offset
	private int getQuestionIndex(){
		// For example, at stage 2 with pos3 at 0 and selected3 holding 1 at key 0, the result is 1
		// + 2 * 3 = 7, the second row of stage 2. The cast and unboxing need filler to have filled
		// that position first.
		int stageIndex = stageTrack;
		int addIndex = 0;
		if (stageIndex == 0){
			addIndex = (Integer) selected1.get(pos1);
		}else if(stageIndex == 1){
			addIndex = (Integer) selected2.get(pos2);
		}else if(stageIndex == 2){
			addIndex = (Integer) selected3.get(pos3);
		}else if(stageIndex == 3){
			addIndex = (Integer) selected4.get(pos4);
		}else if(stageIndex == 4){
			addIndex = (Integer) selected5.get(pos5);
		}else if(stageIndex == 5){
			addIndex = (Integer) selected6.get(pos6);
		}else if(stageIndex == 6){
			addIndex = (Integer) selected7.get(pos7);
		}
		return addIndex + stageIndex * nox;
	}

	//shuffle the question order of every stage
	private void filler(){
		int cc = 0;
		// The refill is needed because the previous stage's loop emptied remaining.
		intilizer();
		//for selected1
		int cc1 = 0;
		// Rejection sampling: draws that are already taken, or -1, are retried until every offset
		// has been placed once. For example, draws 2, 2, 0, 1 give selected1 = {0:2, 1:0, 2:1}.
		while (cc1 < nox) {
			randomIndex = (int) Math.ceil(Math.random() * nox) - 1;
			if (remaining.containsKey(randomIndex)) {
				Integer o = (Integer) remaining.get(randomIndex);
				remaining.remove(Integer.valueOf(randomIndex));
				selected1.put(cc1, o);
				cc1++;
			}
		}
		intilizer();
		//for selected2
		int cc2 = 0;
		while (cc2 < nox) {
			randomIndex = (int) Math.ceil(Math.random() * nox) - 1;
			if (remaining.containsKey(randomIndex)) {
				Integer o = (Integer) remaining.get(randomIndex);
				remaining.remove(Integer.valueOf(randomIndex));
				selected2.put(cc2, o);
				cc2++;
			}
		}
		intilizer();
		//selected3
		int cc3 = 0;
		while (cc3 < nox) {
			randomIndex = (int) Math.ceil(Math.random() * nox) - 1;
			if (remaining.containsKey(randomIndex)) {
				Integer o = (Integer) remaining.get(randomIndex);
				remaining.remove(Integer.valueOf(randomIndex));
				selected3.put(cc3, o);
				cc3++;
			}
		}
		intilizer();
		//selected4
		int cc4 = 0;
		while (cc4 < nox) {
			randomIndex = (int) Math.ceil(Math.random() * nox) - 1;
			if (remaining.containsKey(randomIndex)) {
				Integer o = (Integer) remaining.get(randomIndex);
				remaining.remove(Integer.valueOf(randomIndex));
				selected4.put(cc4, o);
				cc4++;
			}
		}
		intilizer();
		//selected5
		int cc5 = 0;
		while (cc5 < nox) {
			randomIndex = (int) Math.ceil(Math.random() * nox) - 1;
			if (remaining.containsKey(randomIndex)) {
				Integer o = (Integer) remaining.get(randomIndex);
				remaining.remove(Integer.valueOf(randomIndex));
				selected5.put(cc5, o);
				cc5++;
			}
		}
		intilizer();
		//selected6
		int cc6 = 0;
		while (cc6 < nox) {
			randomIndex = (int) Math.ceil(Math.random() * nox) - 1;
			if (remaining.containsKey(randomIndex)) {
				Integer o = (Integer) remaining.get(randomIndex);
				remaining.remove(Integer.valueOf(randomIndex));
				selected6.put(cc6, o);
				cc6++;
			}
		}
		intilizer();
		//selected7
		while (cc < nox) {
			randomIndex = (int) Math.ceil(Math.random() * nox) - 1;
			if (remaining.containsKey(randomIndex)) {
				Integer o = (Integer) remaining.get(randomIndex);
				remaining.remove(Integer.valueOf(randomIndex));
				selected7.put(cc, o);
				cc++;
			}
		}
	}

	private void intilizer(){
		// put on a key that already exists overwrites it, so a refill never duplicates an offset.
		for(int cc=0;cc<nox;cc++){
			remaining.put(cc,cc);
	    }
	}
	
	final void nextQuestion() {
		// Scoring comes first, so the question is scored with the current flags before the stage
		// changes.
		addScore();

		if (stageTrack >= stageCount) {
			closegame(question);
		} else {
			nextStage();
			if (stageTrack < stageCount) {
				stage(stageTrack);
				// Skipped once nextStage has closed the game, since stage 7 would index past the
				// last row.
				update(getQuestionIndex());
			}
		}
	}

	//show the current stage's question again, worth 1 point
	final void retryQuestion() {
		// Set before addScore so this try counts 1, or 0 if a hint was used. nextPosition is not
		// called, so getQuestionIndex returns the same row again.
		partialCredit = true;
		addScore();
		stage(stageTrack);
		update(getQuestionIndex());
	}

	//score: nothing after a hint, 1 point on a retry, 3 points otherwise
	private void addScore() {
		// For example, one wrong pick then a correct one gives 1 + 3 = 4 of 6; a hint then a
		// correct pick gives 0 of 3.
		if (!cheat) {
			if (partialCredit) {
				score += 1;
			} else {
				score += 3;
			}
		}
		// The maximum grows on every try, including hinted and wrong ones.
		maxscore = maxscore + 3;
		cheat = false;
		partialCredit = false;
	}

	final void showAdOrNext(){
		// When the ad is shown, the listener's onAdClosed opens endgame; otherwise endgame opens
		// at once.
		if(interstitial.isLoaded()){
		      interstitial.show();
		}
		else{
		   openendgame();
		}
	}

	public void loadAd(){
		// A new request is made only when no ad is loaded yet.
		if(!(interstitial.isLoaded())){
		    AdRequest adRequest = new AdRequest.Builder().build();
		    interstitial.loadAd(adRequest);
		}
	}
	
	public void openendgame(){
    	startActivityForResult(new Intent(this, endgame.class), 0);
        // finish removes the quiz from the back stack, so leaving endgame does not return to a
        // finished game.
        finish();
	}

	@Override
	public void onBackPressed() {
	  try {
		  // The home button also routes here. Any exception is swallowed, which leaves the quiz
		  // open.
		  startActivityForResult(new Intent(context, MainActivity.class), 0);
	      finish();
	  } catch(Exception e){
	  }
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.game1);
        // Clears any percentage from an earlier game before this one sets its own.
        endgame.scorePercent = 0;
        toast = Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT);
        interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The listener is attached before loading, so closing the ad always leads to endgame.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				openendgame();//show end game activity
			}
		});
		try{
			loadAd();
		}catch(Exception r){}
        context = getApplicationContext();

        hint = (Button) findViewById(R.id.cheat);
        question = (TextView) findViewById(R.id.question);
        //choice
        b1 = (Button) findViewById(R.id.widget2);
        b2 = (Button) findViewById(R.id.widget3);
        b3 = (Button) findViewById(R.id.widget4);
        b4 = (Button) findViewById(R.id.widget5);

        // Must run before getQuestionIndex, which reads selected1.
        filler();
		stageImage = (ImageView) findViewById(R.id.b1);
        //reset level back to 0
		reset();

		// stageTrack and pos1 are 0 here, so the row is selected1's first offset, somewhere from 0
		// to 2.
		int i = getQuestionIndex();
		
		//get question row based on a selected index
	    ques =  stringArray[i][0];
		ans = stringArray[i][1];
		ans2 = stringArray[i][2];
		ans3 = stringArray[i][3];
		ans4 = stringArray[i][4];
		correct = stringArray[i][5];
		
		//display question
		question.setText(ques);
	    
		//display options
		shuffleChoices(ans, ans2, ans3, ans4); 		   			    			
	    b1.setText(choice1);
	    b2.setText(choice2);
	    b3.setText(choice3);
	    b4.setText(choice4);

		homebutton = (Button) findViewById(R.id.midhome);
		soundButton = (Button) findViewById(R.id.sound);

		soundButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleSound();
			}
		});
		// Shows the static setting, which may have been changed on another screen.
		updateSoundButton();
		homebutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
        //start:question click
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resetOptionBackgrounds();
				// Matching is by text equality with ans; the other three handlers repeat this with
				// their own choice.
				if (choice1.equals(ans)) {
					rightans();
					nextQuestion();
				} else {
					wrongans();
					retryQuestion();
				}
			}
		});
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resetOptionBackgrounds();
				if (choice2.equals(ans)) {
					rightans();
					nextQuestion();
				} else {
					wrongans();
					retryQuestion();
				}
			}
		});
		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resetOptionBackgrounds();
				if (choice3.equals(ans)) {
					rightans();
					nextQuestion();
				} else {
					wrongans();
					retryQuestion();
				}
			}
		});
		b4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resetOptionBackgrounds();
				if (choice4.equals(ans)) {
					rightans();
					nextQuestion();
				} else {
					wrongans();
					retryQuestion();
				}
			}
		});
		//end:question click
		//start:hint click
		hint.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//no points for a question answered with a hint
				cheat = true;
				// cheat stays set until the next addScore. If that try is wrong, it scores 0 and
				// the retry that follows can still earn 3.
				Toast.makeText(context, ans, Toast.LENGTH_SHORT).show();
			}
		});
		//end: hint click
		
        //sounds
		rightSound = MediaPlayer.create(this, R.raw.right);
		wrongSound = MediaPlayer.create(this, R.raw.wrong);
    }

	@Override
	protected void onDestroy() {
	  try{
	     // The NullPointerException catch covers a player that failed to be created.
	     rightSound.release();
	     wrongSound.release();
	  }catch(NullPointerException e){
	  }
	  super.onDestroy();
	}
	
    @Override
    protected void onPause() {
        try {
        	// Releasing here means a paused screen holds no players; onResume creates new ones.
        	rightSound.release();
		    wrongSound.release();
        }catch(NullPointerException e){
		}

        super.onPause();
    }
    @Override
    protected void onRestart() {
    	try{
			// Old players are released before new ones replace the references, so their native
			// resources are freed.
			if (rightSound != null) rightSound.release();
			if (wrongSound != null) wrongSound.release();
			rightSound = MediaPlayer.create(this, R.raw.right);	
			wrongSound = MediaPlayer.create(this, R.raw.wrong);	
	 	}catch(NullPointerException e){
		}
        super.onRestart();
    }
    @Override
    protected void onResume() {
    	try{
			if (rightSound != null) rightSound.release();
			if (wrongSound != null) wrongSound.release();
			rightSound = MediaPlayer.create(this, R.raw.right);	
			wrongSound = MediaPlayer.create(this, R.raw.wrong);	
	 	}catch(NullPointerException e){
		}
		super.onResume();
    }
	@Override
	protected void onStart() {
		try{
			// This runs each time the screen becomes visible, including right after onCreate.
			if (rightSound != null) rightSound.release();
			if (wrongSound != null) wrongSound.release();
			rightSound = MediaPlayer.create(this, R.raw.right);	
			wrongSound = MediaPlayer.create(this, R.raw.wrong);	
	 	}catch(NullPointerException e){
		}
		super.onStart();
	}
	@Override
	protected void onStop() {
		try{
			// Releases the players again when the screen is no longer visible.
			rightSound.release();
		    wrongSound.release();
		}catch(NullPointerException e){
		}
		
		super.onStop();
	}
		
}
