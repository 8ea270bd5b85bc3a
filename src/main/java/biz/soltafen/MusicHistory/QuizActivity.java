/*
 * Runs one five-question quiz round for the level number passed in the launching intent. onCreate
 * reads the saved theme number, has LevelSettings pick the database, score table and question
 * table, loads that level's questions and shuffles their order, and then nextQuestion shows them
 * one at a time. Each answer tap goes through playAnswerFeedback, which adds 200 for a right
 * answer and posts delayed runnables, while initGame and tickTimer drive a 30-second countdown per
 * question. After the fifth question, submitScores stores the level score, totals all five score
 * tables, and reports to Play Games leaderboards and achievements when signed in. The temp score
 * is then saved and TempScoreActivity opens, unless levelState 0 routes the end through an
 * interstitial.
 */
package biz.soltafen.MusicHistory;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.fullscreen.RevMobFullscreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class QuizActivity extends BaseGameActivity {
	
	/**
	 * Set in onCreate from LevelSettings and then passed to every ScoreDatabaseHelper this class
	 * opens.
	 */
	private static String databaseName="";
	
	/**
	 * Set in onCreate from LevelSettings, but computeAverageScore overwrites it and leaves it as
	 * "tb_score_5", so submitScores must write the level score before that call.
	 */
	private static String scoreTable="";
	private static String levelTable="";
	/**
	 * Preference key holding the category number: 1 to 5 map to their own colours and
	 * leaderboards, and 6 only recolours the action bar.
	 */
	private static String themeKey="current_navigation";
	private static String soundKey="Sounnd_Settings";
	/**
	 * scores holds the rows read from the score table in onCreate; questions holds the current
	 * level's question rows, indexed through questionOrder.
	 */
	List scores,questions;
	LevelData currentQuestion;
	/**
	 * totalScore1..5 are the summed scores of tables tb_score_1..5, averageScore is their mean
	 * percentage, minQuestionId/maxQuestionId bound the level's question ids, and soundOff is 1
	 * when muted and 0 otherwise.
	 */
	int totalScore1,totalScore2,totalScore3,totalScore4,totalScore5,averageScore,minQuestionId,maxQuestionId,soundOff;
	
	
	@SuppressWarnings("rawtypes")
	Typeface typefaceRegular,typefaceLight,typefaceBold;
	//Activity
	TextView questionView,scoreView,levelView,questionCountView,secondsView,headerText1,headerText2,headerText3;
	Button answerButton1,answerButton2,answerButton3;
	LinearLayout actionBarLayout;
	RelativeLayout timerLayout,answerLayout;
	SharedPreferences preferences,levelStatePrefs;
	ImageButton soundButton;	
	/**
	 * finished is set once the round ends, so a later onResume forwards straight to the score
	 * screen; signedIn follows the sign-in callbacks and gates all Play Games calls.
	 */
	boolean finished=false,showAdAfterQuiz=false,signedIn=false;	
	ScoreDatabaseHelper database,levelDatabase;
	/**
	 * score grows by 200 per right answer, so a full round tops out at 1000; answeredCount counts
	 * questions shown so far and runs from 0 to 5.
	 */
	int levelId,score=0,questionIndex=0,answeredCount=0,secondsLeft=30;
	/**
	 * Replaced by a fresh Handler on every initGame call and set to null in onPause.
	 */
	Handler handler;
	//Sound
	private SoundPool soundPool;
	private AudioManager audioManager;
	/**
	 * Keys 1, 2 and 3 map to the pool ids of the correct, wrong and tick sounds; playSound looks
	 * them up by those keys.
	 */
	private HashMap soundIds;
	Animation fadeAnimation;
	public static Paint paint;
	AnimatorSet wrongAnimation,rightAnimation;
	/**
	 * Stream ids returned by the last play of each sound, kept so every new sound can stop all
	 * three before it starts.
	 */
	private int streamId1=0,streamId2=0,streamId3=0;
	
	/**
	 * Static list of the indexes 0 to 4 in random order; nextQuestion reads it by answeredCount to
	 * choose which loaded question comes next.
	 */
	static ArrayList questionOrder;
	
	//AdMob
	AdView adView;
	private InterstitialAd interstitial;	
	//RevMob
	RevMob revMobSession;
	RevMobFullscreen fullscreenAd;
	Activity activity;
	/**
	 * Chooses which branch the three fullscreen ad methods take; it is true in all the code here.
	 */
	boolean useRevMobAds=true;
	/**
	 * Read from the "lstate" preferences in onCreate; 0 means banner and interstitial ads are
	 * loaded and used, and any other value hides the banner.
	 */
	int levelState	;

	RevMobAdsListener adListener = new QuizRevMobListener(this);
	
	
	
	
	
	/**
	 * clickedAnswer 1, 2 or 3 is checked against the question's right-answer letter. A right pick
	 * adds 200, runs the green animation on that button and plays sound 1. A wrong pick runs the
	 * red animation, schedules the highlight runnable and plays sound 2. Example: score 400 and a
	 * right tap on button 2 when the answer is "B" gives 600.
	 */
	private void playAnswerFeedback(int clickedAnswer){
		// The buttons are disabled first so a second tap on the same question cannot add another
		// 200. They come back on only through the runnable that scheduleButtonsEnable posts.
		disableAnswerButtons();
		
		if(clickedAnswer==1){
			// getRightAnswer holds the correct letter: "A" for button 1, "B" for button 2 and
			// "C" for button 3.
			if(String.valueOf(currentQuestion.getRightAnswer()).equals("A")){//right
				score+=200;
				rightAnimation.setTarget(answerButton1);
				rightAnimation.start();
				playSound("1");
			}else{//wrong
				wrongAnimation.setTarget(answerButton1);
				wrongAnimation.start();
				scheduleAnswerHighlight(clickedAnswer);
				playSound("2");
			}
		}
		
		if(clickedAnswer==2){
			if(String.valueOf(currentQuestion.getRightAnswer()).equals("B")){//right
				score+=200;
				rightAnimation.setTarget(answerButton2);
				rightAnimation.start();
				playSound("1");
			}else{//wrong
				wrongAnimation.setTarget(answerButton2);
				wrongAnimation.start();
				scheduleAnswerHighlight(clickedAnswer);
				playSound("2");
			}		
		}
		if(clickedAnswer==3){
			if(String.valueOf(currentQuestion.getRightAnswer()).equals("C")){//right
				score+=200;
				rightAnimation.setTarget(answerButton3);
				rightAnimation.start();
				playSound("1");
			}else{//wrong
				wrongAnimation.setTarget(answerButton3);
				wrongAnimation.start();
				scheduleAnswerHighlight(clickedAnswer);
				playSound("2");
			}		
		}
		
			// Runs for wrong answers too, so the text is rewritten with an unchanged value in that
			// case.
			scoreView.setText(String.valueOf(score));
			// Both runnables go to the main thread after fixed delays: the fade at 550 ms and the
			// refresh at 1000 ms, so the fade starts before the refresh step runs.
			new Handler().postDelayed(new QuizButtonsFadeRunnable(this), 550);
			new Handler().postDelayed(new QuizRefreshRunnable(this), 1000);
		
	}
	
	
	/**
	 * Posts the highlight runnable 100 ms after a wrong tap, so it runs after the red animation
	 * has started on the tapped button.
	 */
	private void scheduleAnswerHighlight(final int clickedAnswer){
		new Handler().postDelayed(new QuizAnswerHighlightRunnable(this), 100);
	}	
	
	/**
	 * Level n covers question ids 5n-4 to 5n; for example, level 7 gives 31 to 35. A level outside
	 * 1 to 20 matches no case and leaves both bounds at their earlier values, which start at 0.
	 */
	private void setLevelRange(int levelID){
		switch (levelID)
		{
		case 1:
			minQuestionId=1;
			maxQuestionId=5;
			break;
		case 2:
			minQuestionId=6;
			maxQuestionId=10;
			break;
		case 3:
			minQuestionId=11;
			maxQuestionId=15;
			break;
		case 4:
			minQuestionId=16;
			maxQuestionId=20;
			break;
		case 5:
			minQuestionId=21;
			maxQuestionId=25;
			break;
		case 6:
			minQuestionId=26;
			maxQuestionId=30;
			break;
		case 7:
			minQuestionId=31;
			maxQuestionId=35;
			break;
		case 8:
			minQuestionId=36;
			maxQuestionId=40;
			break;
		case 9:
			minQuestionId=41;
			maxQuestionId=45;
			break;
		case 10:
			minQuestionId=46;
			maxQuestionId=50;
			break;
		case 11:
			minQuestionId=51;
			maxQuestionId=55;
			break;
		case 12:
			minQuestionId=56;
			maxQuestionId=60;
			break;
		case 13:
			minQuestionId=61;
			maxQuestionId=65;
			break;
		case 14:
			minQuestionId=66;
			maxQuestionId=70;
			break;
		case 15:
			minQuestionId=71;
			maxQuestionId=75;
			break;
		case 16:
			minQuestionId=76;
			maxQuestionId=80;
			break;
		case 17:
			minQuestionId=81;
			maxQuestionId=85;
			break;
		case 18:
			minQuestionId=86;
			maxQuestionId=90;
			break;
		case 19:
			minQuestionId=91;
			maxQuestionId=95;
			break;
		case 20:
			minQuestionId=96;
			maxQuestionId=100;
			break;	
		}
	}
	
	
	/**
	 * Fills the list with exactly five indexes, matching the five ids per level from
	 * setLevelRange. Example: the order [3,0,4,1,2] makes questions.get(3) the first question
	 * shown.
	 */
	public static void shuffleQuestionOrder(){
		  questionOrder = new ArrayList();
		  for (int i=0;i<=4;i ++){
		   questionOrder.add(i);
		  }
		  Collections.shuffle(questionOrder);	 
	}
	
	/**
	 * The preference is read afresh for each comparison. Themes 1 to 5 colour both the action bar
	 * and the timer strip, theme 6 colours only the action bar, and any other value keeps the
	 * layout's own colours.
	 */
	private void applyThemeColors(){
		
		if (preferences.getInt(themeKey, 0)==1){
			actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour1));
			timerLayout.setBackgroundColor(getResources().getColor(R.color.colour1));
		}
		
		if (preferences.getInt(themeKey, 0)==2){
			actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour2));	
			timerLayout.setBackgroundColor(getResources().getColor(R.color.colour2));
		}		
		
		if (preferences.getInt(themeKey, 0)==3){
			actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour3));
			timerLayout.setBackgroundColor(getResources().getColor(R.color.colour3));
			}
		
		if (preferences.getInt(themeKey, 0)==4){
			actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour4));
			timerLayout.setBackgroundColor(getResources().getColor(R.color.colour4));
			}
		
		if (preferences.getInt(themeKey, 0)==5){
			actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour5));
			timerLayout.setBackgroundColor(getResources().getColor(R.color.colour5));
			}
		
		if (preferences.getInt(themeKey, 0)==6){
			actionBarLayout.setBackgroundColor(getResources().getColor(R.color.coloursc));
			}
		
	}	
	
	/**
	 * Writes this round's score into the "scorecurrent" column of the row whose Id is levelId,
	 * closes both helpers, recomputes all totals, and then submits results only when signed in.
	 */
	private void submitScores(){
		
		// store the level score
		HashMap settings = new HashMap();			
			settings.put("Id", String.valueOf(levelId));
			settings.put("score", String.valueOf(score));
			
		// Must run before computeAverageScore, because that method reassigns scoreTable.
		database.updateScore(settings,scoreTable,"scorecurrent");	
		levelDatabase.close();
		database.close();
		
	computeAverageScore();
	if(signedIn){	
		// The nested checks use strict greater-than, and each achievement needs the one before it.
		// An averageScore of 60 unlocks achievement_1_1 and achievement_1_2, while exactly 50
		// unlocks only the first.
		Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_1), averageScore);	
	
		if (averageScore>25){
		Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_1_1));	
			
			if(averageScore>50){
				Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_1_2));	
				
				if(averageScore>75){
					Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_1_3));	
					
						if(averageScore>100){
							Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_1_4));	
						}			
				}			
			}
		}
			
		// Only the current theme's total goes to its leaderboard. A totalScore1 of 12000 unlocks
		// achievement_2_1 and achievement_2_2 (above 5000 and 10000) but not the 15000 step.
		if(preferences.getInt(themeKey, 0)==1){	
			Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_2), totalScore1);	
		
			if (totalScore1>5000){
				Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_2_1));	
				
				if(totalScore1>10000){
					Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_2_2));	
					
					if(totalScore1>15000){
						Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_2_3));	
						
						if(totalScore1>20000){
							Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_2_4));	
						}			
					}			
				}
			}
		}
		
		if(preferences.getInt(themeKey, 0)==2){	
			Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_3), totalScore2);	
			
			if (totalScore2>5000){
				Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_3_1));	
				
				if(totalScore2>10000){
					Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_3_2));	
					
					if(totalScore2>15000){
						Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_3_3));	
						
						if(totalScore2>20000){
							Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_3_4));	
						}			
					}			
				}
			}
		}
		
		if(preferences.getInt(themeKey, 0)==3){	
			Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_4), totalScore3);	
			
			if (totalScore3>5000){
				Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_4_1));	
				
				if(totalScore3>10000){
					Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_4_2));	
					
					if(totalScore3>15000){
						Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_4_3));	
					
						if(totalScore3>20000){
							Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_4_4));	
						}			
					}			
				}
			}
		}
		
		if(preferences.getInt(themeKey, 0)==4){	
			Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_5), totalScore4);	
			
			if (totalScore4>5000){
				Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_5_1));	
				
				if(totalScore4>10000){
					Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_5_2));	
					
					if(totalScore4>15000){
						Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_5_3));	
						
						if(totalScore4>20000){
							Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_5_4));	
						}			
					}			
				}
			}
		}
		
		if(preferences.getInt(themeKey, 0)==5){	
			Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_6), totalScore5);	
			
			if (totalScore5>5000){
				Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_6_1));	
				
				if(totalScore5>10000){
					Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_6_2));	
					
					if(totalScore5>15000){
						Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_6_3));	
						
						if(totalScore5>20000){
							Games.Achievements.unlock(getApiClient(),getString(R.string.achievement_6_4));	
						}			
					}			
				}
			}
		}
		
		
    }
	}

	
 /**
  * Shows a question while answeredCount is 0 to 4, giving five questions; on the sixth call it
  * ends the round. Each question restarts the countdown at 30, picks
  * questions.get(questionOrder.get(answeredCount)), shows the "n of 5" counter using the count
  * before the increment, and has the answer buttons re-enabled 500 ms later.
  */
 final void nextQuestion(){
    if(answeredCount<=4){ 
     resetState();
     secondsLeft=30;
     initGame();

 	currentQuestion = (LevelData) questions.get((Integer) questionOrder.get(answeredCount));
 	questionView.setText(currentQuestion.getQuestion());
	answerButton1.setText(currentQuestion.getAnswer1());
	answerButton2.setText(currentQuestion.getAnswer2());
	answerButton3.setText(currentQuestion.getAnswer3());
	questionCountView.setText(String.valueOf(answeredCount+1)+" of 5");
     answeredCount++;
     scheduleButtonsEnable();
    }else{
     // Scores are submitted and the temp score saved before finished is set and the activity moves
     // on.
     submitScores();
     saveTempScore();
     finished=true;
     if(showAdAfterQuiz){

      // With levelState 0 this branch only asks for the interstitial and starts no activity here;
      // any other value opens the score screen directly.
      if (levelState==0){
       // show the interstitial ad
       showInterstitial(null);
      }else{
       Intent i=new Intent(QuizActivity.this,TempScoreActivity.class);
 	   i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
 	   startActivity(i);	
 	   finish();		   		
      }			
     }
     else{
      Intent i=new Intent(QuizActivity.this,TempScoreActivity.class);
 	  i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
 	  startActivity(i);	
 	  finish();      
     }		   	
     }
    }	

 /**
  * While secondsLeft is positive it is shown, and the tick sound plays from 4 down to 1. At 0 the
  * display shows 0, a new question is loaded, and the trailing decrement then turns its reset 30
  * into 29.
  */
 final void tickTimer(){
  Log.d("timer", "running");
  if (secondsLeft>0){
   secondsView.setText(String.valueOf(secondsLeft));

   if(secondsLeft<5){
    playSound("3");

   }
  }

  if (secondsLeft<=0){ 
   secondsView.setText(String.valueOf(secondsLeft));
   secondsLeft=30;
   nextQuestion();
  }
  secondsLeft=secondsLeft-1;

 }
	
/**
 * This is the only place the answer buttons are turned back on after disableAnswerButtons.
 */
private void scheduleButtonsEnable(){
	new Handler().postDelayed(new QuizEnableButtonsRunnable(this), 500);
	}
	
private void disableAnswerButtons(){
	answerButton1.setEnabled(false);
	answerButton2.setEnabled(false);
	answerButton3.setEnabled(false);
	}

/**
 * Starts a new unpooled thread for each call, so the runnable must not touch views directly.
 */
void runInBackground(Runnable runnable) {
    new Thread(runnable).start();
}

/**
 * sound must be the text "1", "2" or "3"; other digits do nothing and non-numeric text makes
 * parseInt throw NumberFormatException. Stopping all three stored streams first means at most one
 * quiz sound plays at a time.
 */
public void playSound(String sound){
	
	Log.d("Sound", " Sound playing");
	
if (soundOff==0){

switch (Integer.parseInt(sound)){
case 1:
	soundPool.stop(streamId1);
	soundPool.stop(streamId2);
	soundPool.stop(streamId3);
	streamId1 = soundPool.play((Integer) soundIds.get(1), 1F, 1F, 1, 0, 1.0F);
	break;
case 2:
	soundPool.stop(streamId1);
	soundPool.stop(streamId2);
	soundPool.stop(streamId3);
	streamId2 = soundPool.play((Integer) soundIds.get(2), 1F, 1F, 1, 0, 1.0F);
	break;
case 3:
	soundPool.stop(streamId1);
	soundPool.stop(streamId2);
	soundPool.stop(streamId3);
	streamId3 = soundPool.play((Integer) soundIds.get(3), 1F, 1F, 1, 0, 1.0F);
	break;	
}	
}
}


    /**
     * finish() removes the quiz from the back stack, so the round is abandoned without submitting
     * scores.
     */
    public void btnPressedBack(View v){
        Intent i=new Intent(QuizActivity.this,LevelsActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();   		
    }    

    
    /**
     * Reloads the saved value first, so the toggle flips what is stored rather than a stale field,
     * then saves the new value and swaps the icon.
     */
    public void btnSoundClicked (View v){
 	   loadSoundSetting();
 	   
 	   if(soundOff==1) {

 	    	soundOff=0;  	
 	     	saveSoundSetting();	   
 	       	soundButton.setImageResource(R.drawable.imgbtnsoundon);

 	   }else{
 		   soundOff=1;   	
 	     	saveSoundSetting(); 	
 	       	soundButton.setImageResource(R.drawable.imgbtnsoundoff);
 	   }	   
    }
    
    void showToastMessage(final String message) {
    	runOnUiThread( new QuizNoOpRunnable(this));
    }
    

    /**
     * Opens the helper once, reads the totals of tb_score_1 to tb_score_5, and closes it at j==5.
     * Each total becomes a truncated percentage of 12000, and the five are then averaged. Example:
     * totals 6000, 12000, 0, 0, 0 give 50, 100, 0, 0, 0 and an average of 30.
     */
    public void computeAverageScore(){
    	
    	database= new ScoreDatabaseHelper(this , databaseName,scoreTable, 0, 0);
    	
    	for(int j=0;j<=6;j++){
    	 if (j==0){
    	   scoreTable="tb_score_1";
    	   totalScore1=database.getTotalScore(scoreTable);
    	  }
    	  if (j==1){
    	   scoreTable="tb_score_2";
    	   totalScore2=database.getTotalScore(scoreTable);
    	  }
    	  if (j==2){
    	   scoreTable="tb_score_3";
    	   totalScore3=database.getTotalScore(scoreTable);
    	  }
    	  if (j==3){
    	   scoreTable="tb_score_4";
    	   totalScore4=database.getTotalScore(scoreTable);
    	  }
    	  if (j==4){
    	   scoreTable="tb_score_5";
    	   totalScore5=database.getTotalScore(scoreTable);
    	  }
    	  if (j==5){
    	    database.close();
    	  }	  
    	}
    	
    	// The cast truncates, so 11999 gives 99; totals above 12000 give more than 100, which the
    	// >100 achievement check in submitScores depends on.
    	int ts1=(int) (((double)totalScore1/12000)*100);
    	int ts2=(int) (((double)totalScore2/12000)*100);
    	int ts3=(int) (((double)totalScore3/12000)*100);
    	int ts4=(int) (((double)totalScore4/12000)*100);
    	int ts5=(int) (((double)totalScore5/12000)*100);

    	averageScore=(int) (((double)ts1+ts2+ts3+ts4+ts5)/5);
    	
    	Log.d("Average Score", String.valueOf(averageScore));
    	
    	}

	public void resetState(){
	}

    // games sign-in succeeded
    @Override
    public void onSignInSucceeded() {

    	// Read by submitScores to decide whether any leaderboard or achievement call is made.
    	signedIn=true;
    }

    // games sign-in failed
    @Override
    public void onSignInFailed() {
    	signedIn=false;

    	
    }
    

    
    /**
     * Replaces the handler and runs the timer runnable once at once, on the calling thread. It is
     * called from onStart, onResume and every nextQuestion.
     */
    public void initGame(){
        // start the question timer
    	 handler=new Handler();
    	 new QuizTimerRunnable(this).run();
    }


        public void saveSoundSetting(){

    		// "My_PREFERENCE" is the same file that loadSoundSetting and saveTempScore use; commit
    		// writes synchronously before returning.
    		SharedPreferences pref = getApplicationContext().getSharedPreferences("My_PREFERENCE", 0); // 0 - for private mode
    		SharedPreferences.Editor editor = pref.edit();  		
   		editor.putInt(soundKey, soundOff);
        editor.commit(); // commit changes  		   		
        }
    
    
        public void saveTempScore(){

    		SharedPreferences pref = getApplicationContext().getSharedPreferences("My_PREFERENCE", 0); // 0 - for private mode
    		SharedPreferences.Editor editor = pref.edit();  		
   		// Stores the finished round's score under "Temp_Score" just before the score screen or ad
   		// is opened.
   		editor.putInt("Temp_Score", score);
        editor.commit(); // commit changes  		   		
        }        
        
    //Ad methods
        
    public void loadFullscreen(View v) {
    	Log.d("score", " loading full screen");

        // With useRevMobAds set, this creates the fullscreen ad and reports through adListener;
        // otherwise the load runs on a new background thread.
        if(useRevMobAds){
        fullscreenAd = revMobSession.createFullscreen(activity, adListener);
        }else{
        Runnable runnable = new QuizInitRunnable(this);
        runInBackground(runnable);        	
        }
        
        }
    
    /**
     * Called from onCreate only when levelState is 0, so the ad has the whole round to load before
     * showInterstitial checks it.
     */
    public void loadInterstitial(View v) {   
        // Request ad
    	AdRequest adRequest = new AdRequest.Builder().build();
    	interstitial.loadAd(adRequest);
    }   
    
    /**
     * Also reassigns the shared preferences field; since it reads the same file, the theme lookups
     * keep working.
     */
    public void loadSoundSetting(){
    	preferences = getApplicationContext().getSharedPreferences("My_PREFERENCE", 0); // 0 - for private mode
    	soundOff=preferences.getInt(soundKey, 0);   		   		
   	}
   
    
    public void updateSoundIcon(){
  	   loadSoundSetting();
  	   
  	   if(soundOff==1) {
  		   
  	    	soundButton.setImageResource(R.drawable.imgbtnsoundoff);	  	

  	   }else{
  		   
  		   soundButton.setImageResource(R.drawable.imgbtnsoundon);
  	   }	   
     }
       
     /**
      * Both the file name and the key are "lstate"; a missing value reads as 0, which enables ads.
      */
     void loadLevelState(){
 	   levelStatePrefs = getApplicationContext().getSharedPreferences("lstate", 0); // 0 - for private mode
       levelState=levelStatePrefs.getInt("lstate", 0);   	
 	   
     }

    /**
     * Same navigation as btnPressedBack, so the system back key also leaves without saving scores.
     */
    @Override
     public void onBackPressed() {
             Intent i=new Intent(QuizActivity.this,LevelsActivity.class);
             i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
             startActivity(i);
             finish();
     }

	/**
	 * Order matters: the level state is read before the ad decision at the end, the views are
	 * found before applyThemeColors, and the questions and shuffled order must exist before
	 * nextQuestion shows the first one.
	 */
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=this;
		setContentView(R.layout.quiz_activity);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,         
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//play games and ads
		loadLevelState();
		// With zero automatic attempts, no sign-in starts on its own, so signedIn stays false
		// unless a sign-in callback sets it.
		getGameHelper().setMaxAutoSignInAttempts(0);
		 
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        interstitial.setAdListener(new QuizInterstitialListener(this));
		//sound
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);		   
        soundIds = new HashMap();
        soundIds.put(1, soundPool.load(this, R.raw.correctmp3, 1));
        soundIds.put(2, soundPool.load(this, R.raw.wrongmp3, 1));
        soundIds.put(3, soundPool.load(this, R.raw.tickmp3, 1));
        
		//animation
		wrongAnimation=(AnimatorSet) AnimatorInflater.loadAnimator(getBaseContext(), R.anim.redwrong);
		rightAnimation=(AnimatorSet) AnimatorInflater.loadAnimator(getBaseContext(), R.anim.greenright);
		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.animfadinout);

		typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
		typefaceLight = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
		typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");
		headerText1= (TextView) findViewById (R.id.tV1);
		headerText2= (TextView) findViewById (R.id.tV2);
		headerText3= (TextView) findViewById (R.id.tV3);
		headerText1.setTypeface(typefaceBold);
		headerText2.setTypeface(typefaceRegular);
		headerText3.setTypeface(typefaceLight);		
		questionView=(TextView) findViewById(R.id.tvquestion);
		questionView.setTypeface(typefaceRegular);
		scoreView=(TextView) findViewById(R.id.tvscore);
		levelView=(TextView) findViewById(R.id.tvlevel);
		questionCountView=(TextView) findViewById(R.id.tvnoquestions);
		secondsView=(TextView) findViewById(R.id.tvseconds);
		answerButton1=(Button) findViewById(R.id.AnswerBtn1);
		answerButton2=(Button) findViewById(R.id.AnswerBtn2);
		answerButton3=(Button) findViewById(R.id.AnswerBtn3);
		soundButton=(ImageButton) findViewById(R.id.imgbtnSound);
		actionBarLayout=(LinearLayout) findViewById(R.id.layout_fakeactionbar);
		timerLayout=(RelativeLayout) findViewById(R.id.relative_LTimer);
		answerLayout=(RelativeLayout) findViewById(R.id.relative_answerbuttons);
		
		paint= new Paint(); 
		preferences = getApplicationContext().getSharedPreferences("My_PREFERENCE", 0); // 0 - for private mode
		
		// The saved theme number picks the header texts, the database name and both table names
		// for this round.
		LevelSettings levelSettings = new LevelSettings(preferences.getInt(themeKey, 0));
		
		headerText1.setText(String.valueOf(levelSettings.category1));
		headerText2.setText(String.valueOf(levelSettings.category2));
		headerText3.setText(String.valueOf(levelSettings.mode));
		databaseName=levelSettings.dbName;
		scoreTable=levelSettings.scoreTable;
		levelTable=levelSettings.questionTable;

        database= new ScoreDatabaseHelper(this , databaseName,scoreTable, 0, 0);
	    scores= database.getScores();
	    database.close();
		
		 // get the level from the intent
        levelId=getIntent().getExtras().getInt("level");  
		levelView.setText(String.valueOf(levelId));
		setLevelRange(levelId);
	    // The helper is limited to the id range from setLevelRange, so getLevels returns that
	    // level's rows, which questionOrder indexes as 0 to 4.
	    levelDatabase= new ScoreDatabaseHelper(this , databaseName,
	    		levelTable, minQuestionId, maxQuestionId);
	    questions= levelDatabase.getLevels();
	 	// A placeholder only; nextQuestion replaces it with the first shuffled question.
	 	currentQuestion = (LevelData) questions.get(questionIndex);
	 	levelDatabase.close();
	 	updateSoundIcon();  
	 	shuffleQuestionOrder();
	 	
		// Look up the AdView as a resource and build a request.
	    adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .build();  
	    
	    
	    // Layout params of the answer area, kept so that when ads are off it can be re-anchored to
	    // the bottom after the banner is hidden.
	    RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) answerLayout
				.getLayoutParams();
		
		applyThemeColors();
		nextQuestion();
		
		 if (levelState==0){	
        	 adView.loadAd(adRequest);
        	 loadInterstitial(null);
         }else{
        	 // A subject of 0 clears the "above" rule, and ALIGN_PARENT_BOTTOM then pins the
        	 // answers where the banner would have been.
        	 rll.addRule(RelativeLayout.ABOVE, 0);
        	 adView.setVisibility(RelativeLayout.GONE);
        	 rll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);        	 
         } 	
	}
	

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		// The sound pool is released here, so playSound must not run after destruction.
		soundPool.release();
		super.onDestroy();
		com.revmob.c.l.a("onDestroy");
	}  
	
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

      switch (item.getItemId()) {
        // Respond to the action bar's Up/Home button
        case android.R.id.home:
        	
        	Intent i=new Intent(QuizActivity.this,MainActivity.class);
        	i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        	startActivity(i);
        	finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }  
    
	@Override
	public void onPause() {
		// Clears the timer handler field, and the banner is paused while the activity is in the
		// background.
		handler=null;
		// Pause the AdView.
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}
    
	/**
	 * Maps the tapped button's id to answer number 1 to 3; other ids are ignored.
	 */
	public void onQuizAnswerClicked(View v){

		switch(v.getId()){
			case R.id.AnswerBtn1:
				playAnswerFeedback(1);
				break;
			case R.id.AnswerBtn2:
				playAnswerFeedback(2);
				break;
			case R.id.AnswerBtn3:
				playAnswerFeedback(3);
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		com.revmob.c.l.a("onResume");
		super.onResume();
        // Restarts the timer runnable on every resume, and if the round already ended, forwards to
        // the score screen instead of staying.
        initGame();
        // Resume the AdView.
		if (adView != null) {
			adView.resume();
		}
		if (finished){
   		   Intent i=new Intent(QuizActivity.this,TempScoreActivity.class);
   		   i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
   		   startActivity(i);	
   		   finish();
		}		
	}

	@Override
	public void onStart() {
        // Called before super.onStart, so on launch the timer runnable is started from
        // nextQuestion in onCreate, from here and again from onResume.
        initGame();
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		com.revmob.c.l.a("onStop");
	}	

	/**
	 * Shows the fullscreen ad directly when useRevMobAds is set; otherwise the work runs on a
	 * background thread.
	 */
	public void showFullscreen(View v) {

        if(useRevMobAds){
        	revMobSession.showFullscreen(activity);
        }else{
        Runnable runnable = new QuizLoadRunnable(this);
        runInBackground(runnable);        	
        }
        
        }
    /**
     * When the ad is not loaded, only a log line is written, so the end-of-round ad branch opens
     * nothing from here.
     */
    public void showInterstitial(View v) {
        // Show the ad if it's ready.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {	
            Log.d("InterstitialSample", "Interstitial ad was not ready to be shown.");
        }
    }	
    
    /**
     * Shows the ad created by loadFullscreen, only when one exists; otherwise the background
     * runnable handles it.
     */
    public void showLoadedFullscreen(View v) {

        if(useRevMobAds){
        	if (fullscreenAd!=null){
        		fullscreenAd.show();
        		}
        		
        		
        }else{
        Runnable runnable = new QuizAdRunnable(this);
        runInBackground(runnable);        	
        }
        
        }    


}
