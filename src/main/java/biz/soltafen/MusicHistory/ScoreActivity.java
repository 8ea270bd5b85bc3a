/*
 * Shows the player's results for five categories as labelled progress bars. onCreate sets up fonts
 * and views and builds each category label from LevelSettings(1) to LevelSettings(5). It then
 * reads the current navigation index from shared preferences to pick the database name, and calls
 * loadScores. loadScores reads one total from each of five score tables, turns each total into a
 * percentage and averages them. It then calls setScoreBars, which starts six background threads
 * that are each given this activity. The back button and the phone back key both return to
 * ScoreMenuActivity.
 */
package biz.soltafen.MusicHistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ScoreActivity extends Activity {


	Typeface fontRegular;
	Typeface fontLight;
	Typeface fontBold;

	TextView titleView1;
	TextView titleView2;
	TextView titleView3;

	TextView categoryView1;
	TextView categoryView2;
	TextView categoryView3;
	TextView categoryView4;
	TextView categoryView5;
	
	String categoryText;


	SharedPreferences preferences;

	/**
	 * Static, so it is shared by every instance of this class; onCreate sets it from
	 * LevelSettings.dbName.
	 */
	private static String databaseName = "";

	LinearLayout actionBarLayout;

	ProgressBar scoreBar1;
	ProgressBar scoreBar2;
	ProgressBar scoreBar3;
	ProgressBar scoreBar4;
	ProgressBar scoreBar5;

	int score1;
	int score2;
	int score3;
	int score4;
	int score5;
	
	int averageScore;

	TextView scoreText1;
	TextView scoreText2;
	TextView scoreText3;
	TextView scoreText4;
	TextView scoreText5;
	TextView titleText;

	/**
	 * Static; loadScores points it at each score table in turn, and it is still empty when the
	 * helper is first constructed.
	 */
	private static String scoreTable = "";
	private static String navigationKey = "current_navigation";

	ScoreDatabaseHelper scoreDb;

	boolean scoresLoaded = false;
	boolean scoresReady = false;

	/**
	 * These fields are volatile, so a value written on one thread is seen by the others;
	 * setScoreBars starts the threads that receive this activity.
	 */
	volatile int shownScore1 = 0;
	volatile int shownAverage = 0;
	int unusedCounter3 = 0;
	int unusedCounter4 = 0;
	int unusedCounter5 = 0;
	int unusedCounter6 = 0;
	
	volatile int shownScore2 = 0;
	volatile int shownScore3 = 0;
	volatile int shownScore4 = 0;
	volatile int shownScore5 = 0;
	int unusedCounter11 = 0;

	/**
	 * Created during construction, so it is bound to the main thread's Looper; other threads can
	 * post UI work through it.
	 */
	Handler handler = new Handler();

	int maxScore = 20;



	/**
	 * Opens the helper for databaseName, reads the five totals, closes the helper, scales the
	 * totals to percentages, averages them and starts the bar threads; databaseName must already
	 * be set.
	 */
	public void loadScores() {

		int i = 0;

		// The table argument is whatever scoreTable holds now; each later getTotalScore call names
		// its table explicitly.
		scoreDb = new ScoreDatabaseHelper(ScoreActivity.this, databaseName, scoreTable, 0, 0);


		// Passes 0 to 4 each read one table and pass 5 closes the helper, so every read happens
		// before the close; pass 6 matches no branch.
		for (i=0; i<= 6; i++){

			if (i == 0) {

				scoreTable = "tb_score_1";
				score1 = scoreDb.getTotalScore(scoreTable);

			}

			if (i == 1) {

				scoreTable = "tb_score_2";
				score2 = scoreDb.getTotalScore(scoreTable);
			}

			if (i == 2) {

				scoreTable = "tb_score_3";
				score3 = scoreDb.getTotalScore(scoreTable);
			}

			if (i == 3) {

				scoreTable = "tb_score_4";
				score4 = scoreDb.getTotalScore(scoreTable);
			}

			if (i == 4) {

				scoreTable = "tb_score_5";
				score5 = scoreDb.getTotalScore(scoreTable);
			}

			if (i == 5) {

				
				scoreDb.close();
			}
		}

		// convert each total into a percentage of the maximum of 12000 points
		score1 = (int) (score1 / 12000.0 * 100.0);
		// The division is in double, so nothing is truncated before scaling; the int cast then
		// truncates, so a total of 7999 gives 66.65 and becomes 66, and a total above 12000 gives
		// more than 100.
		score2 = (int) (score2 / 12000.0 * 100.0);
		score3 = (int) (score3 / 12000.0 * 100.0);
		score4 = (int) (score4 / 12000.0 * 100.0);
		score5 = (int) (score5 / 12000.0 * 100.0);
		
		// Averages the already-truncated percentages, so 50, 33, 0, 100 and 20 sum to 203, and 203
		// / 5 = 40.6 becomes 40.
		averageScore = (int) ((double)(score1+score2+score3+score4+score5)/5);
		
		Log.d("score1", String.valueOf(score1));
		Log.d("score2", String.valueOf(score2));
		Log.d("score3", String.valueOf(score3));
		Log.d("score4", String.valueOf(score4));
		Log.d("score5", String.valueOf(score5));

		// setScoreBars does not read its view argument, so null is passed.
		setScoreBars(null);		

	}

	/* description of top-left back button component */
	public void btnPressedBack(View v) {
		// Finishing after starting the menu keeps this screen off the back stack; the flag
		// suppresses the transition animation.
		Intent myIntent = new Intent(ScoreActivity.this,ScoreMenuActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
		finish();
	}

	/* treatment of the phone back button usage */
	@Override
	public void onBackPressed() {
		// Same navigation as btnPressedBack, so the hardware back key and the on-screen button
		// behave alike.
		Intent myIntent = new Intent(ScoreActivity.this,ScoreMenuActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
		finish();
	}

	/* component initially loaded upon application creation */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		getWindow()
		.setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.score_activity);


		fontRegular = Typeface.createFromAsset(getAssets(),
				"fonts/Lato-Reg.otf");
		fontLight = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");



		titleView1 = (TextView) findViewById(R.id.tV1);
		titleView2 = (TextView) findViewById(R.id.tV2);
		titleView3 = (TextView) findViewById(R.id.tV3);

		titleView1.setTypeface(fontBold);
		titleView2.setTypeface(fontRegular);
		titleView3.setTypeface(fontLight);		
		
		actionBarLayout = (LinearLayout) findViewById(R.id.layout_fakeactionbar);
		
		categoryView1 = (TextView) findViewById(R.id.TextView01);
		categoryView2 = (TextView) findViewById(R.id.TextView02);
		categoryView3 = (TextView) findViewById(R.id.TextView03);
		categoryView4 = (TextView) findViewById(R.id.TextView04);
		categoryView5 = (TextView) findViewById(R.id.TextView05);
		
		
		StringBuilder sb1 = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		StringBuilder sb3 = new StringBuilder();
		StringBuilder sb4 = new StringBuilder();
		StringBuilder sb5 = new StringBuilder();
		
	
		
		// Each label joins category1 and category2 with a space, lower-cases the result and
		// upper-cases the first character, so "BAROQUE ERA" becomes "Baroque era"; the space keeps
		// the string non-empty, so setCharAt(0) always has a character to change.
		LevelSettings settings1 = new LevelSettings(1);
		categoryText = settings1.category1 + " " + settings1.category2;
		
		sb1.append(categoryText.toLowerCase());
		sb1.setCharAt(0, Character.toUpperCase(sb1.charAt(0)));
		categoryText = sb1.toString();	
		categoryView1.setText(String.valueOf(categoryText));	
		
		
		LevelSettings settings2 = new LevelSettings(2);
		categoryText = settings2.category1 + " " + settings2.category2;
		
		sb2.append(categoryText.toLowerCase());
		sb2.setCharAt(0, Character.toUpperCase(sb2.charAt(0)));
		categoryText = sb2.toString();	
		categoryView2.setText(String.valueOf(categoryText));	
		
		
		LevelSettings settings3 = new LevelSettings(3);
		categoryText = settings3.category1 + " " + settings3.category2;
		
		sb3.append(categoryText.toLowerCase());
		sb3.setCharAt(0, Character.toUpperCase(sb3.charAt(0)));
		categoryText = sb3.toString();	
		categoryView3.setText(String.valueOf(categoryText));	
		
		
		LevelSettings settings4 = new LevelSettings(4);
		categoryText = settings4.category1 + " " + settings4.category2;
		
		sb4.append(categoryText.toLowerCase());
		sb4.setCharAt(0, Character.toUpperCase(sb4.charAt(0)));
		categoryText = sb4.toString();	
		categoryView4.setText(String.valueOf(categoryText));	
		
		
		LevelSettings settings5 = new LevelSettings(5);
		categoryText = settings5.category1 + " " + settings5.category2;
		
		sb5.append(categoryText.toLowerCase());
		sb5.setCharAt(0, Character.toUpperCase(sb5.charAt(0)));
		categoryText = sb5.toString();	
		categoryView5.setText(String.valueOf(categoryText));	



		// The same private "My_PREFERENCE" file is used by SettingsActivity; getInt returns 0 when
		// the navigation key is absent.
		preferences = getApplicationContext().getSharedPreferences(
				"My_PREFERENCE", Context.MODE_PRIVATE);
		preferences.getInt(navigationKey, 0);			

		LevelSettings settings;

		// LevelSettings for the stored navigation index supplies dbName, which selects the
		// database that loadScores opens.
		settings = new LevelSettings(preferences.getInt(navigationKey, 0));	

		// databaseName must be set before loadScores runs below, because loadScores passes it to the
		// database helper.
		databaseName = settings.dbName;


		// Set up the progress bars
		scoreBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		scoreBar2 = (ProgressBar) findViewById(R.id.progressBar2);
		scoreBar3 = (ProgressBar) findViewById(R.id.progressBar3);
		scoreBar4 = (ProgressBar) findViewById(R.id.progressBar4);
		scoreBar5 = (ProgressBar) findViewById(R.id.progressBar5);

		scoreText1 = (TextView) findViewById(R.id.stv1);
		scoreText2 = (TextView) findViewById(R.id.stv2);
		scoreText3 = (TextView) findViewById(R.id.stv3);
		scoreText4 = (TextView) findViewById(R.id.stv4);
		scoreText5 = (TextView) findViewById(R.id.stv5);

		titleText = (TextView) findViewById(R.id.textView1);

		// Runs last, after every bar and text view is found, because the threads started from here
		// receive this activity.
		loadScores();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	/**
	 * Starts six threads, each given this activity, and returns at once without waiting for them,
	 * so they run alongside the UI thread.
	 */
	public void setScoreBars(View view) {

		Thread thread1 = new Thread(new ScoreCountUpRunnable(this));
		thread1.start();
		
		Thread thread2 = new Thread(new ScoreProgressRunnable(this));
		thread2.start();

		Thread thread3 = new Thread(new ScoreProgressLoopOne(this));
		thread3.start();

		Thread thread4 = new Thread(new ScoreProgressLoopTwo(this));
		thread4.start();		

		Thread thread5 = new Thread(new ScoreProgressLoopThree(this));
		thread5.start();			

		Thread thread6 = new Thread(new ScoreProgressLoopFour(this));
		thread6.start();

	}
	
	


}
