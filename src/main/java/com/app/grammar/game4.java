/*
 * Runs a multiple-choice grammar quiz as an Android activity, with seven levels of three questions
 * each drawn from one fixed bank of 21 rows. onCreate gives each level a random question order,
 * shows the first question, and attaches click listeners built around this activity. The
 * package-visible methods nextQuestion, retryQuestion, playRightAndCount, playWrongAndShowToast,
 * toggleSound and showAdThenNext are the entry points those listeners can call. Every scored step
 * adds 3 possible points. Moving past the last level writes a percentage into endgame's static
 * fields and, after a three-second spinner, hands off through ResultDelayTask.
 * endgame.soundEnabled is the shared sound flag, and the two sound players are recreated and
 * released as the activity starts, resumes, pauses and stops.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class game4 extends Activity {

    /**
     * Application context, set in onCreate and used only to build the Intent in onBackPressed.
     */
    private Context appContext;
    /**
     * Built once in onCreate and shown again on each call to playWrongAndShowToast.
     */
    private Toast toast;
    Button answerButtonOne, answerButtonTwo, answerButtonThree, answerButtonFour;
    private TextView questionView;
    private Button cheatButton;
    ImageView levelImage;
    private Button homeButton, soundButton;

    // Interstitial ad
    public InterstitialAd interstitialAd;

    // Question choices
    private String shuffledChoiceOne, shuffledChoiceTwo, shuffledChoiceThree, shuffledChoiceFour;

    /**
     * Columns of the current bank row before shuffling. onCreate or loadQuestion copies them, and
     * shuffleChoices reads the four choices.
     */
    private String questionText;
    String choiceOne;
    private String choiceTwo;
    private String choiceThree;
    private String choiceFour;
    /**
     * Null until onCreate copies column 5 of the first row. loadQuestion calls equals on it, so it
     * must be set before the first loadQuestion.
     */
    private String answerKey;

    // Sound players
    private MediaPlayer rightSound;
    private MediaPlayer wrongSound;

    // Progress dialog and handlers
    private ProgressDialog progressDialog;
    /**
     * Created during field initialisation, so it posts to the thread that builds the activity.
     * showResults uses it to run ResultDelayTask later.
     */
    private Handler uiHandler = new Handler();
    private int ticks = 0;
    private Handler delayHandler  = new Handler();

    // Game tracking
    private int score = 0;
    /**
     * Set by retryQuestion just before updateScore, so that call earns 1 point instead of 3.
     */
    private boolean partialCredit = false;
    /**
     * Grows by 3 on every updateScore call whether or not points were earned. It is the
     * denominator of the final percentage.
     */
    private int totalAnswers = 0;
    /**
     * When true, the next updateScore earns nothing but still adds 3 to totalAnswers. updateScore
     * then clears it.
     */
    boolean scoreSkipped = false;

    // Question pool and level maps
    private HashMap indexPool = new HashMap();
    /**
     * Each level map takes a position within its level (0 to 2) to a row offset inside that
     * level's block of three rows. shuffleLevelMaps fills all seven with a random order.
     */
    private HashMap level0Map = new HashMap();
    private HashMap level1Map = new HashMap();
    private HashMap level2Map = new HashMap();
    private HashMap level3Map = new HashMap();
    private HashMap level4Map = new HashMap();
    private HashMap level5Map = new HashMap();
    private HashMap level6Map = new HashMap();

    // Level progression
    private int currentLevel = 0;
    private int streak = 0;
    /**
     * Number of levels. Reaching this value ends the game, and times levelCount it is the bank
     * size checked in loadQuestion.
     */
    private int maxLevel = 7;
    /**
     * Reset to 0 on every advanceStep call, because the threshold there is 1.
     */
    private int stepCounter = 0;

    // Level question counters
    private int level0Index = 0;
    /**
     * Like level0Index, each counter is the key looked up in its level's map. Only
     * incrementLevelCounter raises them and only resetGameState clears them.
     */
    private int level1Index = 0;
    private int level2Index = 0;
    private int level3Index = 0;
    private int level4Index = 0;
    private int level5Index = 0;
    private int level6Index = 0;
    private int levelCount = 3; //# of questions per level
    /**
     * Math.random() is in [0,1), so ceil(x*3)-1 is 0, 1 or 2, or -1 when x is exactly 0.
     * shuffleLevelMaps overwrites this starting value.
     */
    private int randomIndex = (int) Math.ceil(Math.random() * levelCount) - 1;

    // Question bank
    private String questionBank[][] = {
            {"Rachel has been in Australia ____ 7 days.", "for", "since", "by", "on", "4"},
            {"The vacuum cleaner was broken, but it's OK now. It _____.", "has been repaired", "has been repairing", "has repaired", "is repairing", "4"},
            {"To apply for this job, you _____ both English and Spanish.", "must know", "may know", "can know", "must", "4"},
            {"The lady ____ came into the room was wearing a beautiful dress.", "who", "which", "what", "whom", "4"},
            {"_____ any messages for me yesterday?", "Were there", "Was there", "Have there", "Were they", "4"},
            {"Kate doesn't live in Seattle, but her parents ____.", "do", "does", "don't", "have", "4"},
            {"Do you know _____?", "where he is", "where is he", "whether he is", "what is he", "4"},
            {"I watch TV almost every day. _____ do you watch TV?", "How often", "How far", "How many", "How long", "4"},
            {"He _____ he was tired.", "said", "told", "spoke", "talked", "4"},
            {"I _____ get up early tomorrow, so I'm going to bed.", "have to", "having", "had to", "must be", "4"},
            {"I heard Tom is going to Hawaii on vacation. Who is he going _____?", "with", "to", "on", "for", "4"},
            {"How long _____ to go cross the Pacific Ocean by ship?", "does it take", "is it", "it does take", "is there", "4"},
            {"Is he already here? I expected him _____ much later.", "to come", "come", "comes", "came", "4"},
            {"It's a nice day. Would you like to go _____ in the park?", "for a walk", "on a walk", "a walk", "to a walk", "4"},
            {"Bob, could you _____?", "do me a favor", "do a favor me", "make me a favor", "have me a favor", "4"},
            {"I went to the movies with a _____.", "friend of mine", "friend of me", "my friend", "friends", "4"},
            {"I'm going to buy _____ for my new apartment.", "some furniture", "some furnitures", "a furniture", "many furniture", "4"},
            {"Paris is _____ of France.", "the capital", "a capital", "capital", "capitals", "4"},
            {"That's not a very good picture. This is _____.", "a better one", "better ones", "better one", "a better", "4"},
            {"I tried to call her yesterday, but there was _____.", "no answer", "any answer", "some answer", "not answering", "4"},
            {"I'm so sorry I can't help you. There's _____ I can do.", "nothing", "no one", "anything", "not something", "4"}
    };

    /**
     * Shows the badge for a level. The 0-based level is shifted by one, so level 0 shows sb1 and
     * level 6 shows sb7. A value outside -1 to 6 matches no branch and leaves the image unchanged.
     * Any exception is swallowed, so a missing view only skips the update.
     */
    private void showLevelImage(int currentLevel){

        try {
            int levelToShow = currentLevel + 1;
            Drawable levelDrawable;

            if (levelToShow==0) {
                levelImage = (ImageView) findViewById(R.id.b1);
                levelDrawable = getResources().getDrawable(R.drawable.sb0);
                levelImage.setBackgroundDrawable(levelDrawable);

            } else if (levelToShow==1) {
                levelImage = (ImageView) findViewById(R.id.b1);
                levelDrawable = getResources().getDrawable(R.drawable.sb1);
                levelImage.setBackgroundDrawable(levelDrawable);

            } else if (levelToShow==2) {

                levelImage = (ImageView) findViewById(R.id.b1);
                levelDrawable = getResources().getDrawable(R.drawable.sb2);
                levelImage.setBackgroundDrawable(levelDrawable);
            } else if (levelToShow==3) {

                levelImage = (ImageView) findViewById(R.id.b1);
                levelDrawable = getResources().getDrawable(R.drawable.sb3);
                levelImage.setBackgroundDrawable(levelDrawable);
            } else if (levelToShow==4) {

                levelImage = (ImageView) findViewById(R.id.b1);
                levelDrawable = getResources().getDrawable(R.drawable.sb4);
                levelImage.setBackgroundDrawable(levelDrawable);
            } else if (levelToShow==5) {

                levelImage = (ImageView) findViewById(R.id.b1);
                levelDrawable = getResources().getDrawable(R.drawable.sb5);
                levelImage.setBackgroundDrawable(levelDrawable);
            } else if (levelToShow==6) {

                levelImage = (ImageView) findViewById(R.id.b1);
                levelDrawable = getResources().getDrawable(R.drawable.sb6);
                levelImage.setBackgroundDrawable(levelDrawable);
            } else if (levelToShow==7) {

                levelImage = (ImageView) findViewById(R.id.b1);
                levelDrawable = getResources().getDrawable(R.drawable.sb7);
                levelImage.setBackgroundDrawable(levelDrawable);
            }
        } catch (NullPointerException e) {
        } catch (Exception e) {
        }
    }
    /**
     * Publishes the game number and rounded percentage through endgame's static fields. It then
     * shows a spinner that cannot be dismissed and posts ResultDelayTask to run three seconds
     * later.
     */
    private void showResults(View v){
        endgame.gameNumber =4;
        // score*100f/totalAnswers keeps the fraction for Math.round: 14 of 21 gives 66.7, so 67.
        // totalAnswers must be nonzero here. This method is reached only through nextQuestion,
        // which runs updateScore first.
        endgame.scorePercent = Math.round(score * 100f / totalAnswers);

        // The button's context is this activity, which a dialog needs. An application context
        // would not do.
        progressDialog = new ProgressDialog(answerButtonOne.getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            progressDialog.setMessage("Please wait...");
        } catch (Exception e) {
        }

        // 3000 ms delay. The spinner stays up until ResultDelayTask runs, because
        // setCancelable(false) blocks the back key.
        uiHandler.postDelayed(new ResultDelayTask(this), 3000);
    }



    /**
     * Deals the four options into the shuffled fields by drawing without replacement, so the
     * result is a random permutation with each choice used once.
     */
    private void shuffleChoices(String optionOne, String optionTwo, String optionThree, String optionFour){

        Random random = new Random();
        List<String> optionList = new ArrayList<>();
        optionList.add(optionOne);
        optionList.add(optionTwo);
        optionList.add(optionThree);
        optionList.add(optionFour);

        for (int counter = 4; counter > 0; counter--) {

            if (counter ==4){
                // The remaining list shrinks from 4 to 1, so the bound goes 4, 3, 2, 1. For
                // example, rand 2 on the first pass puts optionThree in shuffledChoiceOne and
                // drops it from the list.
                int rand = random.nextInt(optionList.size());
                shuffledChoiceOne = optionList.get(rand);
                optionList.remove(rand);
            }
            else if (counter ==3) {
                int rand = random.nextInt(optionList.size());
                shuffledChoiceTwo = optionList.get(rand);
                optionList.remove(rand);
            }
            else if (counter ==2) {
                int rand = random.nextInt(optionList.size());
                shuffledChoiceThree = optionList.get(rand);
                optionList.remove(rand);
            }
            else if (counter ==1) {
                int rand = random.nextInt(optionList.size());
                shuffledChoiceFour = optionList.get(rand);
                optionList.remove(rand);
            }
        }

    }

    /**
     * Fills the question view and the four buttons from bank row qid, with the choices shuffled
     * again on every call.
     */
    private void loadQuestion(int qid){

        // levelCount*maxLevel is the bank size of 21 rows; an index at or past it leaves the
        // screen unchanged.
        if (qid<levelCount*maxLevel) {

            // Every bank row ends in "4", so once onCreate has copied a row this check holds and
            // the new row is copied. If it failed, the previous row's text would be shown again.
            if (answerKey.equals("4")) {
                questionText = questionBank[qid][0];
                choiceOne = questionBank[qid][1];
                choiceTwo = questionBank[qid][2];
                choiceThree = questionBank[qid][3];
                choiceFour = questionBank[qid][4];
                answerKey = questionBank[qid][5];
            }

            questionView.setText(questionText);
            // Reshuffling here means a reload of the same row, as in retryQuestion, can put the
            // choices on different buttons.
            shuffleChoices(choiceOne, choiceTwo, choiceThree, choiceFour);
            answerButtonOne.setText(shuffledChoiceOne);
            answerButtonTwo.setText(shuffledChoiceTwo);
            answerButtonThree.setText(shuffledChoiceThree);
            answerButtonFour.setText(shuffledChoiceFour);
        }
    }
    /**
     * Puts all four answer buttons back to the abox background.
     */
    final void resetButtonBackgrounds(){
        answerButtonOne.setBackgroundResource(R.drawable.abox);
        answerButtonTwo.setBackgroundResource(R.drawable.abox);
        answerButtonThree.setBackgroundResource(R.drawable.abox);
        answerButtonFour.setBackgroundResource(R.drawable.abox);
    }
    /**
     * Restores level progress and per-level question counters to their start. It does not touch
     * score, totalAnswers or the shuffled level maps.
     */
    private void resetGameState(){
        try {
            Drawable imgDrawable = getResources().getDrawable(R.drawable.sb1);
            // This call comes before the counter resets in the same try, so levelImage must
            // already be found. Otherwise the NullPointerException is caught and no counter is
            // reset. onCreate keeps that order.
            levelImage.setBackgroundDrawable(imgDrawable);
            currentLevel = 0; streak = 0; maxLevel = 7; stepCounter = 0; level0Index =0; level6Index=0;  level4Index=0;
            level1Index=0; level5Index=0;level3Index=0; level2Index=0;
        } catch (NullPointerException e) {
        } catch (Exception e) {
        }
    }
    /**
     * Plays the right-answer sound if sound is on, then moves the current level to its next
     * question key.
     */
    final void playRightAndCount(){
        try {
            if(endgame.soundEnabled)
                rightSound.start();
        } catch (NullPointerException e) {
        } catch (Exception e) {
        }
        // Outside the try, so the counter still advances when the player is null or already
        // released.
        incrementLevelCounter();
    }
    /**
     * Plays the wrong-answer sound if enabled, then shows the shared toast.
     */
    final void playWrongAndShowToast(){
        try {
            if(endgame.soundEnabled)
                wrongSound.start();
            // Shares the try with the sound call. An exception from the player therefore skips the
            // toast as well.
            toast.show();
        } catch (NullPointerException e) {
        } catch (Exception e) {
        }
    }
    /**
     * Flips the shared sound flag in endgame and swaps the icon to match. The flag outlives this
     * activity.
     */
    final void toggleSound() {
        if (endgame.soundEnabled) {
            soundButton.setBackgroundResource(R.drawable.off);
            endgame.soundEnabled = false;
        } else {
            soundButton.setBackgroundResource(R.drawable.on);
            endgame.soundEnabled = true;
        }
    }

    /**
     * Makes the icon agree with the flag in endgame. onCreate calls it once the sound button is
     * found.
     */
    private void updateSoundIcon() {
        if (endgame.soundEnabled) {
            soundButton.setBackgroundResource(R.drawable.on);
        } else {
            soundButton.setBackgroundResource(R.drawable.off);
        }
    }

    /**
     * Advances only the counter of currentLevel. For level 7 or above no branch matches and
     * nothing changes.
     */
    private void incrementLevelCounter(){
        if(currentLevel==0) level0Index++;
        else if(currentLevel==1) level1Index++;
        else if (currentLevel==2) level2Index++;
        else if (currentLevel==3) level3Index++;
        else if (currentLevel==4) level4Index++;
        else if (currentLevel==5) level5Index++;
        else if (currentLevel==6) level6Index++;
    }
    /**
     * Moves the game up one level, or ends it. At level 6 the call raises currentLevel to 7 and
     * calls showResults. At 7 or above it calls showResults at once.
     */
    private void advanceStep() {
        if (currentLevel >= maxLevel) {
            showResults(questionView);
        } else {
            stepCounter++;
            // stepCounter was just incremented from 0, so this always holds. Each call therefore
            // advances exactly one level.
            if (stepCounter >= 1) {
                stepCounter= 0;
                if (currentLevel < maxLevel) {
                    currentLevel++;
                    if (currentLevel == maxLevel) showResults(questionView);
                }
                else {
                    currentLevel = maxLevel;
                    showResults(questionView);
                }
            }
        }
    }
    /**
     * Turns the current level and its counter into a bank row. For level 2, with level2Index 0 and
     * level2Map holding 0 to 1, the result is 2*3+1 = 7. The maps must already be filled by
     * shuffleLevelMaps.
     */
    private int getQuestionIndex(){
        int index = 0;
        if(currentLevel==0) index = ((Integer)level0Map.get(level0Index)).intValue();
        else if(currentLevel==1) index = ((Integer)level1Map.get(level1Index)).intValue();
        else if (currentLevel==2) index = ((Integer)level2Map.get(level2Index)).intValue();
        else if (currentLevel==3) index = ((Integer)level3Map.get(level3Index)).intValue();
        else if (currentLevel==4) index = ((Integer)level4Map.get(level4Index)).intValue();
        else if (currentLevel==5) index = ((Integer)level5Map.get(level5Index)).intValue();
        else if (currentLevel==6) index = ((Integer)level6Map.get(level6Index)).intValue();
        // Levels own consecutive blocks of levelCount rows: level 0 has rows 0 to 2 and level 6
        // has rows 18 to 20.
        return currentLevel*levelCount+index;
    }
    /**
     * Builds a random order of 0, 1 and 2 for each of the seven level maps. Draws are rejected and
     * repeated until an unused value comes up.
     */
    private void shuffleLevelMaps(){
        fillIndexPool();
        for(int i=0; i<levelCount; i++){
            randomIndex = (int) Math.ceil(Math.random() * levelCount) - 1;;
            // A repeat, or the rare -1, is not in the pool. The i-- that follows retries the same
            // slot. The loop ends because each success removes one of the three pool values.
            if (indexPool.containsKey(randomIndex)) {
                Integer intQid = (Integer)indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                level0Map.put(i, intQid);
            }
            else i--;

        }
        // The previous loop emptied the pool, so it is refilled before each level.
        fillIndexPool();
        for(int i=0; i<levelCount; i++){
            randomIndex = (int) Math.ceil(Math.random() * levelCount) - 1;;
            if (indexPool.containsKey(randomIndex)) {
                Integer intQid = (Integer)indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                level1Map.put(i, intQid);
            }
            else i--;
        }
        fillIndexPool();
        for(int i=0; i<levelCount; i++){
            randomIndex = (int) Math.ceil(Math.random() * levelCount) - 1;;
            if (indexPool.containsKey(randomIndex)) {
                Integer intQid = (Integer)indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                level2Map.put(i, intQid);
            }
            else i--;
        }
        fillIndexPool();
        for(int i=0; i<levelCount; i++){
            randomIndex = (int) Math.ceil(Math.random() * levelCount) - 1;;
            if (indexPool.containsKey(randomIndex)) {
                Integer intQid = (Integer)indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                level3Map.put(i, intQid);
            }
            else i--;
        }
        fillIndexPool();
        for(int i=0; i<levelCount; i++){
            randomIndex = (int) Math.ceil(Math.random() * levelCount) - 1;;
            if (indexPool.containsKey(randomIndex)) {
                Integer intQid = (Integer)indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                level4Map.put(i, intQid);
            }
            else i--;
        }
        fillIndexPool();
        for(int i=0; i<levelCount; i++){
            randomIndex = (int) Math.ceil(Math.random() * levelCount) - 1;;
            if (indexPool.containsKey(randomIndex)) {
                Integer intQid = (Integer)indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                level5Map.put(i, intQid);
            }
            else i--;
        }
        fillIndexPool();
        for(int i=0; i<levelCount; i++){
            randomIndex = (int) Math.ceil(Math.random() * levelCount) - 1;;
            if (indexPool.containsKey(randomIndex)) {
                Integer intQid = (Integer)indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                level6Map.put(i, intQid);
            }
            else i--;
        }
    }
    /**
     * Puts keys 0 to levelCount-1 back into the pool, each mapped to itself. Existing keys are
     * overwritten, not duplicated.
     */
    private void fillIndexPool(){
        for(int i=0; i< levelCount; i++){
            indexPool.put(i, i);
        }
    }
    /**
     * Scores the step just finished, then moves to the next level and loads its question. Past the
     * last level it shows results instead.
     */
    final void nextQuestion(){
        updateScore();

        // Seven calls from level 0 take the game through levels 1 to 6 and then to 7. That last
        // call shows results with totalAnswers at least 21, so the division in showResults has a
        // nonzero divisor.
        if (currentLevel>=maxLevel) showResults(questionView);
        else {
            advanceStep();
            // advanceStep may have just reached maxLevel and shown results. In that case no
            // further question is loaded.
            if (currentLevel<maxLevel) {
                showLevelImage(currentLevel); loadQuestion(getQuestionIndex());
            }
        }
    }
    /**
     * A wrong answer counts as a scored step on its own. It adds 1 of 3 and reloads the same
     * question, whose later answer through nextQuestion is scored again, so a wrong answer followed
     * by a right one yields 4 of 6.
     */
    final void retryQuestion(){
        partialCredit = true;
        updateScore();

        // currentLevel and the level counter are unchanged, so the same row comes back with its
        // choices reshuffled.
        showLevelImage(currentLevel);
        loadQuestion(getQuestionIndex());
    }
    /**
     * Each call adds 3 to the possible total and 3, 1 or 0 to the score. A plain answer earns 3, a
     * wrong one earns 1, and one after the hint (scoreSkipped) earns 0. Both flags are
     * cleared afterwards, so each applies to one call only.
     */
    private void updateScore() {
        if(!scoreSkipped){

            if (partialCredit) score++;
            else score+=3;
        }
        totalAnswers+= 3;
        scoreSkipped = false; partialCredit = false;
    }
    /**
     * Shows the interstitial if one is ready. Otherwise it goes straight to the end screen.
     */
    final void showAdThenNext(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            openEndGameScreen();
        }
    }

    // Load interstitial advertisement
    public void loadAd(){
        // Requests an ad only when none is already loaded, so a loaded ad is not replaced.
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();

            this.interstitialAd.loadAd(adRequest);
        }

    }

    /**
     * Opens endgame and finishes this activity, so back from the end screen does not return to
     * this quiz.
     */
    public void openEndGameScreen() {
        Intent intent = new Intent (this, endgame.class);
        startActivityForResult(intent, 0);
        finish();
    }

    /**
     * Goes to MainActivity instead of the default back behaviour and closes this quiz. Failures
     * are swallowed, which leaves the user on this screen.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(appContext, MainActivity.class);
            startActivityForResult(intent, 0);
            finish();
        } catch (Exception e) {
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets up the whole game in order: ads, views, question order, reset state, the first
     * question, listeners and sounds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game1);

        // Clears any percentage left from an earlier game before this one can finish.
        endgame.scorePercent = 0;
        toast = Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT);
        interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The listener receives this activity.
        interstitialAd.setAdListener(new AdLoadListener(this));
        // A failure to request an ad is swallowed, so the quiz still starts without one.
        try {
            loadAd();
        } catch (Exception e) {
        }

        appContext = getApplicationContext();
        cheatButton = (Button) findViewById(R.id.cheat);
        questionView = (TextView) findViewById(R.id.question);
        answerButtonOne = (Button) findViewById(R.id.widget2);
        answerButtonTwo = (Button) findViewById(R.id.widget3);
        answerButtonThree = (Button) findViewById(R.id.widget4);
        answerButtonFour = (Button) findViewById(R.id.widget5);

        // Must run before getQuestionIndex below, which reads the level maps.
        shuffleLevelMaps();
        levelImage = (ImageView) findViewById(R.id.b1);
        // levelImage was found just above, so the counter resets inside resetGameState are
        // reached.
        resetGameState();
        // Level 0 with counter 0 gives level0Map's first value, so the first row is 0, 1 or 2.
        int qid = getQuestionIndex();

        questionText = questionBank[qid][0];
        choiceOne = questionBank[qid][1];
        choiceTwo = questionBank[qid][2];
        choiceThree = questionBank[qid][3];
        choiceFour = questionBank[qid][4];
        // The first question is copied here, not through loadQuestion. That call would read
        // answerKey while it is still null.
        answerKey = questionBank[qid][5];
        questionView.setText(questionText);
        shuffleChoices(choiceOne, choiceTwo, choiceThree, choiceFour);
        answerButtonOne.setText(shuffledChoiceOne);
        answerButtonTwo.setText(shuffledChoiceTwo);
        answerButtonThree.setText(shuffledChoiceThree);
        answerButtonFour.setText(shuffledChoiceFour);

        homeButton = (Button) findViewById(R.id.midhome);
        soundButton = (Button) findViewById(R.id.sound);

        // Each listener gets this activity so it can call back into it.
        soundButton.setOnClickListener(new SoundToggleListener(this));
        updateSoundIcon();
        homeButton.setOnClickListener(new HomeClickListener(this));
        answerButtonOne.setOnClickListener(new AnswerOneListener(this));
        answerButtonTwo.setOnClickListener(new AnswerTwoListener(this));
        answerButtonThree.setOnClickListener(new AnswerThreeListener(this));
        answerButtonFour.setOnClickListener(new AnswerFourListener(this));

        cheatButton.setOnClickListener(new CheatClickListener(this));

        // MediaPlayer.create returns null when it fails. The null checks and caught
        // NullPointerExceptions elsewhere cover that case.
        rightSound = MediaPlayer.create(this, R.raw.right);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
    }
    /**
     * Frees both players before the activity is torn down. A null player is caught and skipped.
     */
    @Override
    protected void onDestroy() {
        try {
            rightSound.release();
            wrongSound.release();
        } catch (NullPointerException e) {
        }
        super.onDestroy();
    }
    /**
     * Frees both players when the activity leaves the foreground. The fields keep pointing at the
     * released players until onResume recreates them.
     */
    @Override
    protected void onPause() {
        try {
            rightSound.release();
            wrongSound.release();
        } catch (NullPointerException e) {
        }
        super.onPause();
    }
    /**
     * Frees any existing players and makes a fresh pair. onStart and onResume, which follow, each
     * replace the pair again.
     */
    @Override
    protected void onRestart() {
        try {
            if (rightSound != null) rightSound.release();
            if (wrongSound != null) wrongSound.release();
            rightSound = MediaPlayer.create(this, R.raw.right);
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException e) {
        }
        super.onRestart();
    }
    /**
     * Replaces the players each time the activity comes to the foreground, so sound works after
     * the release in onPause.
     */
    @Override
    protected void onResume() {
        try {
            if (rightSound != null) rightSound.release();
            if (wrongSound != null) wrongSound.release();
            rightSound = MediaPlayer.create(this, R.raw.right);
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException e) {
        }
        super.onResume();
    }
    /**
     * Releases the pair made in onCreate or onRestart before making new ones, so the old players
     * are not kept open.
     */
    @Override
    protected void onStart() {
        try {
            if (rightSound != null) rightSound.release();
            if (wrongSound != null) wrongSound.release();
            rightSound = MediaPlayer.create(this, R.raw.right);
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException e) {
        }
        super.onStart();
    }
    /**
     * Releases both players again when the activity is no longer visible. A null player is caught
     * and skipped.
     */
    @Override
    protected void onStop() {
        try {
            rightSound.release();
            wrongSound.release();
        } catch (NullPointerException e) {
        }
        super.onStop();
    }
}
