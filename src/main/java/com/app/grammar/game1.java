/*
 * Runs a grammar quiz of 21 fill-in-the-blank sentences split into seven categories of three,
 * showing one sentence with four shuffled options at a time. onCreate builds a random order for
 * each category with random(), then tag() turns the current category and its position into a row
 * of maz, and showQuestion puts that row's text on the screen and buttons. onCorrectAnswer scores
 * full credit and moves to the next category, while onWrongAnswer scores partial credit and stays
 * in the current one. Once the category count reaches qcolumns, showEndDialog ends the game. Sound
 * follows the shared endgame.soundEnabled flag, and the two players are released and recreated
 * across the lifecycle callbacks.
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

public class game1 extends Activity
{

    /**
     * Shows the stage image for a category. The index is raised by one first, so category 0 shows
     * sb1, category 6 shows sb7 and -1 shows sb0. Values outside -1 to 6 leave the image as it is,
     * and lookup or drawable errors are swallowed.
     */
    private void showStage(int i)
    { 

	i=i+1; 
	try {
	if(i==0)
	{ stage=(ImageView) this.findViewById(R.id.b1);
	  Drawable img2 = getResources().getDrawable(R.drawable.sb0);
	  stage.setBackgroundDrawable(img2);
	}
	else if(i==1)
	{ stage=(ImageView) this.findViewById(R.id.b1);
	  Drawable img = getResources().getDrawable(R.drawable.sb1);
	  stage.setBackgroundDrawable(img);
	}
	else if(i==2)
	{ stage=(ImageView) this.findViewById(R.id.b1);
	 Drawable img2 = getResources().getDrawable(R.drawable.sb2);
	  stage.setBackgroundDrawable(img2);
	}
	else if(i==3)
	{ stage=(ImageView) this.findViewById(R.id.b1);
	  Drawable img2 = getResources().getDrawable(R.drawable.sb3);
	  stage.setBackgroundDrawable(img2);
	}
	else if(i==4)
	{ stage=(ImageView) this.findViewById(R.id.b1);
	  Drawable img2 = getResources().getDrawable(R.drawable.sb4);
	  stage.setBackgroundDrawable(img2);
	}
	else if(i==5)
	 { stage=(ImageView) this.findViewById(R.id.b1);
	  Drawable img2 = getResources().getDrawable(R.drawable.sb5);
	  stage.setBackgroundDrawable(img2);
	}
	else if(i==6)
	{ stage=(ImageView) this.findViewById(R.id.b1);
	  Drawable img2 = getResources().getDrawable(R.drawable.sb6);
	  stage.setBackgroundDrawable(img2);
	  
	}
	else if(i==7)
	{ stage=(ImageView) this.findViewById(R.id.b1);
	  Drawable img2 = getResources().getDrawable(R.drawable.sb7);
	  stage.setBackgroundDrawable(img2);

	 
	}
	}catch(NullPointerException e){}
    
    catch(Exception e)
	{
	}
      		
    }
    
    /**
     * question and op2 to op4 hold the current row's text, choice1 to choice4 hold the same four
     * options in button order after shuffling, and res holds the row's last field.
     */
    private String question,choice1,choice2,choice3,choice4,op2,op3,op4,res;
    String option1Text;
    Button choiceButton1,choiceButton2,choiceButton3,choiceButton4;
    /**
     * Created with the activity on the main thread, so work posted to it runs there.
     */
    private Handler handler=new Handler();
    private  int seconds=0;
    private Handler handler2=new Handler();
    private MediaPlayer rightSound,wrongSound;
    /**
     * This flag and skipScoring only affect the next addScore call, which clears both.
     */
    private boolean partialCredit=false;
    /**
     * total counts points earned and maxScore counts 3 for each scored answer. Their ratio becomes
     * the end percentage.
     */
    private int total=0;
    private int maxScore=0;
    boolean skipScoring=false;
    /**
     * Pool of indexes 0 to 2, each key mapped to the same number. random() draws from it until it
     * is empty, once per category.
     */
    private HashMap unusedIndexes=new HashMap();
    /**
     * Question orders for categories 0 to 6 in turn. Each maps positions 0 to 2 to a shuffled
     * index within that category's three rows.
     */
    private HashMap qlist7=new HashMap();
    private HashMap qlist8=new HashMap();
    private HashMap qlist9=new HashMap();
    private HashMap qlist10=new HashMap();
    private HashMap qlist11=new HashMap();
    private HashMap qlist12=new HashMap();
    private HashMap qlist13=new HashMap();
    /**
     * Current category. It is 0 to 6 while playing, and 7 (qcolumns) once the game has ended.
     */
    private int category=0;
    private int qrows=0;
  
    /**
     * Number of categories. With three questions each, this matches the 21 rows of maz.
     */
    private int qcolumns=7;
    private int stepCounter=0;
    /**
     * Position within each category. tag() looks it up in that category's list, and nextInCategory
     * raises the one for the current category.
     */
    private int position0=0;
    private int position1=0;
    private int position2=0;
    private int position3=0;
    private int position4=0;
    private int position5=0;
    private int position6=0;
    private int questionsPerCategory=3;
    
    
    /**
     * Math.random() lies in [0, 1), so this yields 0 to 2, or -1 only when it returns exactly 0.0.
     * random() overwrites it on each draw.
     */
    private int randomIndex=(int) Math.ceil(Math.random()*(questionsPerCategory))-1; 
	  /**
	   * Each row holds a sentence with a blank, four options and a last field that showQuestion
	   * tests for "1". Rows 3c to 3c+2 form category c, so row 7 belongs to category 2.
	   */
	  private String[][] maz={
    	{"My name _____ Lucy. I'm 24.","is","are","am","being","1"},		//0
    	{"Please be quiet. Mike _____ now.","is working","working","works","worked","1"},
    	{"We often _____ late on weekends.","sleep","sleeping","sleeps","to sleep","1"},
    	{"The weather is usually nice. It _____ very often.","doesn't rain","not rain","don't rain","doesn't raining","1"},
    	{"I like coffee. How about you? _____ you like coffee?","Do","Has","Are","Is","1"},
        {"Maria is very tired. She _____ to go home now.","wants","want","wanting","to want","1"},  //5   
        {"Julie wants to go to the concert, but she _____ have a ticket.","doesn't","isn't","don't","wasn't","1"},
        {"How is your new job? Are you _____ it?","enjoying","enjoy","enjoyed","to enjoy","1"},
        {"Jason's birthday is next week. We _____ give him a present.","are going to","is going to","are going","going to","1"},
        {"My brother _____ the piano.","can play","can plays","can playing","to play","1"},
        {"What time _____ now?","is it","does it","is there","do it","1"},  //10
        {"_____ do you like, tea or coffee?","Which","Why","Who","Where","1"},
        {"Hi, my name is Mike. _____ is your name?","What","Who","Where","How","1"},
        {"_____ quiet!","Be","Not","Don't","Haven't","1"},
        {"I don't want this book. You can have _____.","it","them","me","its","1"},
        {"I _____ ice cream.","like","likes","is liking","has liking","1"},  //15
        {"I don't know that man. Do you know _____?","him","he","to him","his","1"},
        {"This letter is for you. It's not for _____.","me","I","my","mine","1"},
        {"I like tennis. It's _____ favorite sport.","my","I","me","mine","1"},
        {"Can I ask _____?","a question","question","a questions","an question","1"},
        {"There are _____ in the basket.","three apples","apple","some apple","an apple","1"}};  //20

    		
private Button midhomebutton,sb;
	private Button cheat;
	private TextView question_text;	 
	ImageView stage;
	private ProgressDialog pDialog;
	/**
	 * Shows a spinner that can't be cancelled. After 3 seconds it shows the ad if one is loaded,
	 * else closes this screen and opens endgame.
	 */
	private void showEndDialog(View view)
	{
		 // The game number and rounded percentage are written to endgame's static fields before
		 // the dialog appears.
		 endgame.gameNumber=1;
		  // This is a rounded percentage: a total of 10 with maxScore 21 gives 1000/21 = 47.6, so 48.
		  // maxScore is at least 3 here, since every caller runs addScore first.
		  endgame.scorePercent=Math.round((total*100f)/maxScore);
	   	  pDialog = new ProgressDialog(choiceButton1.getContext(),R.style.AppCompatAlertDialogStyle);
		  pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		  // Without this, a back press could dismiss the spinner during the three-second wait.
		  pDialog.setCancelable(false);
		  pDialog.show();
		  try{pDialog.setMessage("Please wait...");}catch(Exception e){}
	      
			handler.postDelayed(new Game1RefreshRunnable(this),3000);
			
	}
	
	
	/**
	 * Application context, set in onCreate and used by onBackPressed to build its intent.
	 */
	private Context appContext;
	/**
	 * Loads row t into the fields and shows it with freshly shuffled options. Values of t at or
	 * past 21 are ignored. The reload runs only when res holds "1", which every row sets, so res
	 * must already be filled by onCreate's first load.
	 */
	private void showQuestion(int t)
	  {
		  if (t<questionsPerCategory*qcolumns)
		  {
		  
			 if(res.equals("1"))
		     {
			     question=maz[t][0];
			     option1Text=maz[t][1];
			     op2 = maz[t][2];
			     op3 = maz[t][3];
			     op4 = maz[t][4];
			     res = maz[t][5];
		     }
		    
			  question_text.setText(question);
		     shuffleChoices(option1Text,op2,op3,op4);
		     
			  choiceButton1.setText(choice1);
			  choiceButton2.setText(choice2);
			  choiceButton3.setText(choice3);
			  choiceButton4.setText(choice4);
		}
		  
	  }
	
    /**
     * Draws the four options without replacement: each pass picks a random index from the ones
     * left and removes it. For example, draws 2, 0, 1, 0 from [a, b, c, d] give choice1 c, choice2
     * a, choice3 d and choice4 b. Each of the 24 orders is equally likely.
     */
    private void shuffleChoices(String option1,String option2,String option3,String option4)
    {
    	Random rand = new Random();
    	int t=0;
    	ArrayList l=new ArrayList();
   		l.add(option1);
   		l.add(option2);
   		l.add(option3);
   		l.add(option4);
   		int r=0;
   		while(t<4)
   		{
   			// r counts the slots still to fill, from 4 down to 1, and picks which choice field
   			// this pass sets. After t is raised, 4 - t + 1 equals the list's current size.
   			r=(4-t);
   			if(r==4)
   			{ t=t+1;
   				r=rand.nextInt(4-t+1);
   				choice1=(String) l.get(r);
   				l.remove(r);
   			}
   			else if(r==3)
   			{ t=t+1;
   				r=rand.nextInt(4-t+1);
   				choice2=(String) l.get(r);
   				l.remove(r);
   				
   			}
   			else if(r==2)
   			{ t=t+1;
   				r=rand.nextInt(4-t+1);
   				choice3=(String) l.get(r);
   				l.remove(r);
   			}
   			else if(r==1)
   			{
   				t=t+1;
   				r=rand.nextInt(4-t+1);
   				choice4=(String) l.get(r);
   				l.remove(r);
   				
   			}
   	
   		}
    }
    
    /**
     * Puts the abox background back on all four choice buttons.
     */
    final void resetOptionBackgrounds()
    {
    	choiceButton1.setBackgroundResource(R.drawable.abox);
    	choiceButton2.setBackgroundResource(R.drawable.abox);
    	choiceButton3.setBackgroundResource(R.drawable.abox);
    	choiceButton4.setBackgroundResource(R.drawable.abox);
    	
    }
    /**
     * Plays the right-answer sound, then advances the current category's position. The catches end
     * before nextInCategory, so the position moves even when starting the sound throws. For
     * example, start on a released player throws IllegalStateException, which the general catch
     * absorbs.
     */
    final void playRightSound()
    {	 
    	// Sounds play only while the shared endgame.soundEnabled flag is on. A null or released
    	// player is ignored.
    	try {if (endgame.soundEnabled==true)rightSound.start();}catch(NullPointerException e){}
      catch(Exception e)
		{
		}
         nextInCategory();
    	
    }
    /**
     * Plays the wrong-answer sound and shows the wrong-answer toast. The toast sits in the same
     * try, so it is skipped when starting the sound throws. With sound off, the toast still shows.
     */
    final void playWrongSound()
    {	
    	
    	try {
    	if (endgame.soundEnabled==true)wrongSound.start();
    	wrongAnswerToast.show();}catch(NullPointerException e){}
    catch(Exception e)
	{
	}
      
    }
    
   	
    /**
     * Toggles the sound flag shared through endgame.soundEnabled and swaps the button image to
     * match.
     */
    final void mute()
    {
    	
    	if(endgame.soundEnabled==true)
    	{sb.setBackgroundResource(R.drawable.off);
    	endgame.soundEnabled=false;}
    	else {
    	sb.setBackgroundResource(R.drawable.on);
    	endgame.soundEnabled=true;}
    }
    
    /**
     * Sets the image from the shared flag without changing it, so at startup the button matches
     * the current value.
     */
    private void updateSoundButton()
    {
    	if(endgame.soundEnabled==true)
    	{sb.setBackgroundResource(R.drawable.on);}
    	else
    	{sb.setBackgroundResource(R.drawable.off);}
    }
    
    // moves to the next question within the current category
    private void nextInCategory()
    {
    	// Only the counter for the current category moves. At category 7, no counter changes.
    	if(category==0){position0++;}
    	else if(category==1){position1++;}
    	else if(category==2){position2++;}
    	else if(category==3){position3++;}
    	else if(category==4){position4++;}
    	else if(category==5){position5++;}
    	else if(category==6){position6++;}
    }
    
    
    /**
     * With j fixed at 1, stepCounter resets on every call, so each call moves to the next
     * category. Reaching qcolumns (7) ends the game.
     */
    private void nextCategory()
  	{
 		   
    	// A call after the game has ended only opens the end dialog again. It does not change
    	// category.
    	if (category>=qcolumns){showEndDialog(question_text);}
   		else
   		{int j;
   			j=1;
   			stepCounter=stepCounter+1;
   			if(stepCounter>=j)
   			{ stepCounter=0;
      			if(category<qcolumns)
      			{
      			category=category+1;
      			// Moving from category 6 to 7 ends the game here. Callers check category before
      			// showing another question.
      			if(category==qcolumns)
      				{showEndDialog(question_text);}
      			}
      			else
      			{category=qcolumns;
      				showEndDialog(question_text);} 
      			
      			}
    	}
   	}  
    
    
    /**
     * Maps the current category and its counter to a row of maz. For example, category 2 with list
     * entry 1 gives 2 × 3 + 1 = 7. Each positionN must stay below questionsPerCategory, since the
     * lists only hold keys 0 to 2 and a missing key unboxes null.
     */
    private int tag()//return tag
    {
    	int cnum=category;
    	int t=0;
    	if(cnum==0)
    	{
    	t=(Integer)qlist7.get(position0);
    	}
    	else if(cnum==1)
    	{
    		t=(Integer)qlist8.get(position1);
    	}
    	else if(cnum==2)
    	{
    		t=(Integer)qlist9.get(position2);
    	}
    	else if(cnum==3)
    	{
    		t=(Integer)qlist10.get(position3);
    	}
    	else if(cnum==4)
    	{
    		t=(Integer)qlist11.get(position4);
    	}
    	else if(cnum==5)
    	{
    		t=(Integer)qlist12.get(position5);
    	}
    	else if(cnum==6)
    	{
    		t=(Integer)qlist13.get(position6);
    	}
    	
    	// For category 7 no list is read and t stays 0, so the result is 21, which showQuestion's
    	// bound rejects.
    	t=(cnum*questionsPerCategory)+t;
    	return t;
    }
    

    /**
     * Builds a random order for each of the seven categories. It keeps drawing an index and keeps
     * it only while it is still in the pool, so each list gets 0, 1 and 2 once each. For example,
     * draws 2, 2, 0, 1 give {0:2, 1:0, 2:1}, because the second 2 is already gone. The pool is
     * refilled between categories and left empty after the last one.
     */
    private void random()
	{
    	//------------------------------------//CATEGORY 7//
    	unusedl();
    	int x=0;
    	while(x<questionsPerCategory)
    	{
    		randomIndex=(int) Math.ceil(Math.random()*questionsPerCategory)-1;
    		if(unusedIndexes.containsKey(randomIndex))
    		{
    		Integer I=(Integer) unusedIndexes.get(randomIndex);
    		unusedIndexes.remove(randomIndex);
    		qlist7.put(x, I);
        	x++;
    		}
    	}
    	unusedl();
    	
    	//------------------------------------//CATEGORY 8//
    	x=0;
    	while(x<questionsPerCategory)
    	{
    		randomIndex=(int) Math.ceil(Math.random()*questionsPerCategory)-1;
    		if(unusedIndexes.containsKey(randomIndex))
    		{
    		Integer I=(Integer) unusedIndexes.get(randomIndex);
    		unusedIndexes.remove(randomIndex);
    		qlist8.put(x, I);
        	x++;
    		}
    	}
     	unusedl();
    	
    	//------------------------------------//CATEGORY 9//
    	x=0;
    	while(x<questionsPerCategory)
    	{
    		randomIndex=(int) Math.ceil(Math.random()*questionsPerCategory)-1;
    		if(unusedIndexes.containsKey(randomIndex))
    		{
    		Integer I=(Integer) unusedIndexes.get(randomIndex);
    		unusedIndexes.remove(randomIndex);
    		qlist9.put(x, I);
        	x++;
    		}
    	}
    	unusedl();
    	
    	//------------------------------------//CATEGORY 10//
    	x=0;
    	while(x<questionsPerCategory)
    	{
    		randomIndex=(int) Math.ceil(Math.random()*questionsPerCategory)-1;
    		if(unusedIndexes.containsKey(randomIndex))
    		{
    		Integer I=(Integer) unusedIndexes.get(randomIndex);
    		unusedIndexes.remove(randomIndex);
    		qlist10.put(x, I);
        	x++;
    		}
    	}
    	unusedl();
    	
    	//------------------------------------//CATEGORY 11//
    	x=0;
    	while(x<questionsPerCategory)
    	{
    		randomIndex=(int) Math.ceil(Math.random()*questionsPerCategory)-1;
    		if(unusedIndexes.containsKey(randomIndex))
    		{
    		Integer I=(Integer) unusedIndexes.get(randomIndex);
    		unusedIndexes.remove(randomIndex);
    		qlist11.put(x, I);
        	x++;
    		}
    	}
    	unusedl();
    	//------------------------------------//CATEGORY 12//
    	x=0;
    	while(x<questionsPerCategory)
    	{
    		randomIndex=(int) Math.ceil(Math.random()*questionsPerCategory)-1;
    		if(unusedIndexes.containsKey(randomIndex))
    		{
    		Integer I=(Integer) unusedIndexes.get(randomIndex);
    		unusedIndexes.remove(randomIndex);
    		qlist12.put(x, I);
        	x++;
    		}
    	}
    	unusedl();
    	//------------------------------------//CATEGORY 13//
    	x=0;
    	while(x<questionsPerCategory)
    	{
    		randomIndex=(int) Math.ceil(Math.random()*questionsPerCategory)-1;
    		if(unusedIndexes.containsKey(randomIndex))
    		{
    		Integer I=(Integer) unusedIndexes.get(randomIndex);
    		unusedIndexes.remove(randomIndex);
    		qlist13.put(x, I);
        	x++;
    		}
    	}
    	
    }
    
    /**
     * Fills the pool with keys 0 to questionsPerCategory-1, each mapped to itself. It does
     * not clear the pool, and callers run it only when the pool is already empty.
     */
    private void unusedl()
    {
    	int x=0;
    	while(x<(questionsPerCategory))
    	{
    	unusedIndexes.put(x, x);
    	x++;
    	}
    	
    }
    
    
    // scores the answer and moves on to the next category
    final void onCorrectAnswer()
    {
    	// Scores before advancing, so maxScore is above zero if nextCategory ends the game.
    	addScore();
    	// A call after the game has ended only opens the end dialog again.
    	if (category>=qcolumns){showEndDialog(question_text);}
    	else
    	{
    		nextCategory();
    		// nextCategory may have ended the game, so the next question is shown only while a
    		// category remains.
    		if(category<qcolumns)
    		{
    			showStage(category);
    			showQuestion(tag());
    		}
    	}
    }
    
    // scores the answer with partial credit and stays in the current category
    final void onWrongAnswer()
    {
    	// This method doesn't move the position, so unless it changed since the last question, the
    	// same row comes back with its options shuffled again.
    	partialCredit=true;
    	addScore();
    	showStage(category);
    	showQuestion(tag());
    }
    
    // 3 points for a full answer, 1 point for partial credit, none if skipScoring is set
    private void addScore()
    {
    	// A wrong answer followed by a right one in the same category adds 1 and then 3, giving a
    	// total of 4 out of a maxScore of 6.
    	if(!skipScoring)
    	{
    		if(partialCredit){total=total+1;}
    		else{total=total+3;}
    	}
    	maxScore=maxScore+3;
    	skipScoring=false;
    	partialCredit=false;
    }
    
    /**
     * Opens endgame and finishes this activity, so going back from endgame does not return to this
     * quiz.
     */
    public void openEndgame()
    {
      startActivityForResult(new Intent(this,endgame.class),0); 	
      finish();
    }
    
    /**
     * Created once in onCreate and shown again on each wrong answer.
     */
    private Toast wrongAnswerToast;
    public InterstitialAd interstitial;
    
    /**
     * Shows the interstitial when one has finished loading, and otherwise goes straight to
     * endgame. Once the ad is shown, the onAdClosed set in onCreate only calls the base method.
     */
    final void finishOrShowAd()
    {
    	if(interstitial.isLoaded())
    	{interstitial.show();}
    	else
    	{openEndgame();}	
    }

    /**
     * Requests an ad only when none is loaded, so repeated calls never replace one that is ready.
     */
    public void loadInter()
    {
    	 if (!interstitial.isLoaded())  
    	 {
    		 AdRequest adRequest = new AdRequest.Builder().build();
    	 interstitial.loadAd(adRequest);}
    }
    
    
    
	@Override
	public void onBackPressed()
	{
		// Returns to MainActivity and finishes this screen. Any exception is swallowed, which
		// leaves the quiz open.
		try{startActivityForResult(new Intent(appContext,MainActivity.class),0);
	   	finish();}catch(Exception e){}
	}
	

	@Override    
	public void onConfigurationChanged(Configuration config) 
	{ 
	    super.onConfigurationChanged(config); 
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game1);
		
		
		// Clears the shared percentage left over from an earlier game.
		endgame.scorePercent=0;
		wrongAnswerToast=Toast.makeText(this,R.string.wrong_answer,Toast.LENGTH_SHORT);
		interstitial=new InterstitialAd(this);

		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		
		// Both callbacks add nothing beyond the base behaviour, so loading or closing an ad starts
		// no extra step here.
		interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

			    @Override
			public void onAdClosed() {
				super.onAdClosed();
			}



        });
		    // A failed ad request is ignored so the quiz still starts.
		    try{
			loadInter();
		    }catch(Exception e){}

			  appContext=getApplicationContext();
	      
	 cheat=(Button) this.findViewById(R.id.cheat);
		question_text=(TextView) this.findViewById(R.id.question);
		    choiceButton1 = (Button)findViewById(R.id.widget2);
		    choiceButton2 = (Button)findViewById(R.id.widget3);
		    choiceButton3 = (Button)findViewById(R.id.widget4);
		    choiceButton4 = (Button)findViewById(R.id.widget5);
		    
		    // random() must run before tag(), because tag() unboxes entries from the lists that
		    // random() fills.
		    random();
		    int tag=tag();
		    // res is still null at this point, and showQuestion calls res.equals, so the first row
		    // is loaded here directly.
		    question=maz[tag][0];
		    option1Text=maz[tag][1];
		     op2 = maz[tag][2];
		     op3 = maz[tag][3];
		     op4 = maz[tag][4];
		     res = maz[tag][5];
	    
		    question_text.setText(question);
	        shuffleChoices(option1Text,op2,op3,op4);
	     
	        choiceButton1.setText(choice1);
	        choiceButton2.setText(choice2);
	        choiceButton3.setText(choice3);
	        choiceButton4.setText(choice4);
	            
            showStage(category);//category=0 at beginning
        
            stage=(ImageView) this.findViewById(R.id.b1);
            
            midhomebutton=(Button) this.findViewById(R.id.midhome);
	        sb=(Button) this.findViewById(R.id.sound);
	        // The sound button toggles the shared flag through mute().
	        sb.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {mute();}});
	    
	        updateSoundButton();
	        // Home finishes this screen and opens MainActivity.
	        midhomebutton.setOnClickListener(new View.OnClickListener() {public void onClick(View v) 
	        {finish();startActivityForResult(new Intent(getApplicationContext(),MainActivity.class),0);}});
	
	   
	     choiceButton1.setOnClickListener(new Game1Choice1Listener(this));
	     choiceButton2.setOnClickListener(new Game1Choice2Listener(this));
	     choiceButton3.setOnClickListener(new Game1Choice3Listener(this));
	     choiceButton4.setOnClickListener(new Game1Choice4Listener(this));
	     cheat.setOnClickListener(new Game1HighlightAnswerListener(this));
	     // The players are created last. onStart and onResume run after onCreate and replace them.
	     rightSound = MediaPlayer.create(this,R.raw.right);
  	     wrongSound = MediaPlayer.create(this,R.raw.wrong);
  }
	 @Override
    protected void onDestroy() {
		 // Both players are released. A missing player only skips the second release.
		 try{rightSound.release();
    	wrongSound.release();}catch(NullPointerException e){}
		 super.onDestroy();
    }
	 
	@Override
	protected void onPause() {
		// Releasing keeps the released objects in the fields, so start calls fail and are caught
		// until onStart or onResume creates new ones.
		try{rightSound.release();
    	wrongSound.release();}catch(NullPointerException e){}
		super.onPause();
		
	}
	@Override
	protected void onRestart() {
		// Coming back to the screen runs onRestart, onStart and onResume in turn, and each
		// replaces both players. The null checks cover a player that failed to create.
		try{
		if(rightSound!=null)rightSound.release();
		if(wrongSound!=null)wrongSound.release();
		rightSound = MediaPlayer.create(this,R.raw.right);
  	    wrongSound = MediaPlayer.create(this,R.raw.wrong);}catch(NullPointerException e){}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		try{
		if(rightSound!=null)rightSound.release();
		if(wrongSound!=null)wrongSound.release();
		rightSound = MediaPlayer.create(this,R.raw.right);
  	    wrongSound = MediaPlayer.create(this,R.raw.wrong);}catch(NullPointerException e){}
		super.onResume();
	}

	@Override
	protected void onStart() {
		try{
		if(rightSound!=null)rightSound.release();
		if(wrongSound!=null)wrongSound.release();
		rightSound = MediaPlayer.create(this,R.raw.right);
  	    wrongSound = MediaPlayer.create(this,R.raw.wrong);}catch(NullPointerException e){}
		super.onStart();
	}
	@Override
	protected void onStop() {
		try{rightSound.release();
    	wrongSound.release();}catch(NullPointerException e){}
		super.onStop();
		
	}

}
