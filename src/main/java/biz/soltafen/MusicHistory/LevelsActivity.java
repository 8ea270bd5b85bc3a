/*
 * Shows the twenty level buttons for the category stored under "current_navigation" and gates
 * categories 6 and up behind an in-app purchase. onCreate loads the saved purchase state, builds
 * LevelSettings for the category, reads that category's scores, then refreshLevelIcons decides
 * each button's look and enablement through setLevelButtonState. For gated categories,
 * showUnlockState shows or removes a blocker overlay according to gameState, and the score button
 * either starts the purchase flow or opens ScoreMenuActivity. The billing listener objects are
 * built with this activity. Purchase results come back through onActivityResult into
 * billingHelper. gameState is kept in the "lstate" preferences file, which MainActivity also
 * reads.
 */
package biz.soltafen.MusicHistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.soltafen.MusicHistory.billing.BillingHelper;
import biz.soltafen.MusicHistory.billing.BillingListener;
import biz.soltafen.MusicHistory.billing.InventoryListener;
import biz.soltafen.MusicHistory.billing.PurchaseFinishedListener;

import java.util.List;

public class LevelsActivity extends Activity {

	/**
	 * Static, so every instance shares these two values; onCreate overwrites both from
	 * LevelSettings for the current category.
	 */
	private static String databaseName = "";
	private static String tableName = "";
	/**
	 * Preference key holding the chosen category number; every branch on colours, images and
	 * purchase gating reads it.
	 */
	private static String navigationKey = "current_navigation";
	ImageButton levelButton1,levelButton2,levelButton3,levelButton4,levelButton5,
	levelButton6,levelButton7,levelButton8,levelButton9,levelButton10,
	levelButton11,levelButton12,levelButton13,levelButton14,levelButton15,
	levelButton16,levelButton17,levelButton18,levelButton19,levelButton20;
	Button scoreButton;
	/**
	 * Purchase state loaded from "lstate": 0 means locked and 1 means unlocked; handleScoreAction
	 * and showUnlockState act only on these two values.
	 */
	int gameState;
	String skuDescription;

	com.android.vending.billing.IInAppBillingService billingService;

	BillingHelper billingHelper;

	String skuId;
	SharedPreferences preferences, stateStore;

	LinearLayout fakeActionBar;

	ScoreDatabaseHelper levelDatabase;

	List levels;
	LevelRecord currentLevel;

	Animation fadeOutAnimation,fadeInAnimation;

	String skuTitle, skuInfo, skuPrice;

	Typeface typefaceRegular,typefaceLight,typefaceBold;

	TextView titleView1,titleView2,titleView3,unlockMessageView,colourBoxView;

	ImageButton blockerButton;

	int levelCount = 20;

	int firstLevelId = 1;

	int defaultState = 0;
	
	/**
	 * Each listener and the service connection is constructed with this activity, so they can
	 * reach its fields and methods.
	 */
	PurchaseFinishedListener purchaseFinishedListener = new LevelsPurchaseFinishedListener(this); 

	InventoryListener queryListener = new LevelsInventoryListener(this);


	BillingListener billingListener = new LevelsBillingListener(this);

	ServiceConnection serviceConnection = new LevelsServiceConnection(this);

	/**
	 * levelImages is indexed by lockedIn. Indexes 0 and 1 are the lock image, 2 is the category's
	 * "ready" image and 3 its "check" image. So 1 means locked, 2 playable and 3 completed. For
	 * example, category 3 with lockedIn 2 gives imgbtnlevel3ready and enables the button. Buttons
	 * are only ever enabled here, never disabled, so the disabling in onCreate must come first.
	 * The header colours are reapplied on every call, which is once per level during a refresh.
	 */
	private void setLevelButtonState(int levelNumberIn, int lockedIn)
	{

		int [] levelImages = new int[4];

		levelImages[0] = R.drawable.imgbtnlevellock;
		levelImages[1] = R.drawable.imgbtnlevellock;

		if(preferences.getInt(navigationKey, 0) == 1)
		{	
			levelImages[3] = R.drawable.imgbtnlevel1check;
			levelImages[2] = R.drawable.imgbtnlevel1ready;

			fakeActionBar.setBackgroundColor(getResources().getColor(R.color.colour1));
			scoreButton.setBackgroundColor(getResources().getColor(R.color.colour1));
			colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour1));

		}
		if(preferences.getInt(navigationKey, 0) == 2)
		{	
			levelImages[3] = R.drawable.imgbtnlevel2check;
			levelImages[2] = R.drawable.imgbtnlevel2ready;

			fakeActionBar.setBackgroundColor(getResources().getColor(R.color.colour2));
			scoreButton.setBackgroundColor(getResources().getColor(R.color.colour2));
			colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour2));

		}

		if(preferences.getInt(navigationKey, 0) == 3)
		{	
			levelImages[3] = R.drawable.imgbtnlevel3check;
			levelImages[2] = R.drawable.imgbtnlevel3ready;

			fakeActionBar.setBackgroundColor(getResources().getColor(R.color.colour3));
			scoreButton.setBackgroundColor(getResources().getColor(R.color.colour3));
			colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour3));

		}
		if(preferences.getInt(navigationKey, 0) == 4)
		{	
			levelImages[3] = R.drawable.imgbtnlevel4check;
			levelImages[2] = R.drawable.imgbtnlevel4ready;

			fakeActionBar.setBackgroundColor(getResources().getColor(R.color.colour4));
			scoreButton.setBackgroundColor(getResources().getColor(R.color.colour4));
			colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour4));

		}
		if(preferences.getInt(navigationKey, 0) == 5)
		{	
			levelImages[3] = R.drawable.imgbtnlevel5check;
			levelImages[2] = R.drawable.imgbtnlevel5ready;

			fakeActionBar.setBackgroundColor(getResources().getColor(R.color.colour5));
			scoreButton.setBackgroundColor(getResources().getColor(R.color.colour5));
			colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour5));

		}
		// Category 6 leaves the colour box alone.
		if(preferences.getInt(navigationKey, 0) == 6)
		{	
			levelImages[3] = R.drawable.imgbtnlevelsccheck;
			levelImages[2] = R.drawable.imgbtnlevelscready;

			fakeActionBar.setBackgroundColor(getResources().getColor(R.color.coloursc));
			scoreButton.setBackgroundColor(getResources().getColor(R.color.coloursc));

		}				

		// Level numbers outside 1 to 20 match no case and change nothing.
		switch(levelNumberIn)
		{
		case 1:
			levelButton1.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton1.setEnabled(true);
			break;
		case 2:
			levelButton2.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton2.setEnabled(true);
			break;
		case 3:
			levelButton3.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton3.setEnabled(true);
			break;
		case 4:
			levelButton4.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton4.setEnabled(true);
			break;
			case 5:
			levelButton5.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton5.setEnabled(true);
			break;
			case 6:
			levelButton6.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton6.setEnabled(true);
			break;
			case 7:
			levelButton7.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton7.setEnabled(true);
			break;
			case 8:
			levelButton8.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton8.setEnabled(true);
			break;
			case 9:
			levelButton9.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton9.setEnabled(true);
			break;
			case 10:
			levelButton10.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton10.setEnabled(true);
			break;
			case 11:
			levelButton11.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton11.setEnabled(true);
			break;
			case 12:
			levelButton12.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton12.setEnabled(true);
			break;
			case 13:
			levelButton13.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton13.setEnabled(true);
			break;
			case 14:
			levelButton14.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton14.setEnabled(true);
			break;
			case 15:
			levelButton15.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton15.setEnabled(true);
			break;
			case 16:
			levelButton16.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton16.setEnabled(true);
			break;
			case 17:
			levelButton17.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton17.setEnabled(true);
			break;
			case 18:
			levelButton18.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton18.setEnabled(true);
			break;
			case 19:
			levelButton19.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton19.setEnabled(true);
			break;
			case 20:
			levelButton20.setImageResource(levelImages[lockedIn]);
			if(lockedIn>1)levelButton20.setEnabled(true);
			break;
		}

	}

	/**
	 * Updates the state of individual level buttons
	 * based on score records for each level.
	 */
	final void refreshLevelIcons(){

		// Walks the first 20 score records in order, so levels must hold at least 20 entries or
		// get(j) throws. Level 1 is always playable, and it is completed at 600 or more. Any later
		// level opens only when the previous level scored at least 599, and it is completed at 599
		// or more. Example scores 650, 599, 100, 0 give states 3, 3, 2 and 1.
		int currentLevel_record = 0, previousLevel_record = 0;

		for(int j=0;j<=19;j++){

			// The currentLevel field is reused for the previous record below, so after the loop it
			// points at the second-to-last record, not the last.
			currentLevel = (LevelRecord) levels.get(j);

			currentLevel_record = currentLevel.getScore();

			currentLevel.getName();

			// For j = 0 previousLevel_record stays 0, but level 1 never reads it.
			if(j>=1)
			{
				currentLevel = (LevelRecord) levels.get(j-1);
				previousLevel_record = currentLevel.getScore();
			}

			int thisLevel = j+1;

			if(thisLevel == 1){

				if(currentLevel_record >= 600){

					setLevelButtonState(thisLevel,3);

				}

				else{
					setLevelButtonState(thisLevel,2);
				}

			}else{
				if(previousLevel_record >= 599){

					if(currentLevel_record >= 599){

						setLevelButtonState(thisLevel,3);

					}else{

						setLevelButtonState(thisLevel,2);

					}

				}else{ 

					setLevelButtonState(thisLevel,1);

				}

			}

		}

	}	

	/**
	 * Method for handling interaction with the Score button
	 * on UI. Starts the unlock purchase while locked, else
	 * opens the Score Centre.
	 */
	public void handleScoreAction(){

		// In gated categories, a gameState other than 0 or 1 matches neither branch and the tap
		// does nothing.
		if(preferences.getInt(navigationKey, 0) >= 6){ //only for check levels

			if(gameState == 0){
				Log.d("DrMedicalLite", "Try Unlock " + gameState);
				// Request code 10001 ties the purchase result to
				// billingHelper.handleActivityResult in onActivityResult, which then reports to
				// purchaseFinishedListener.
				billingHelper.launchPurchaseFlow(this, "unlock",10001,purchaseFinishedListener,"mypurchasetoken");
			}

			if(gameState == 1){

				Log.d("DrMedicalLite", "Take to Score Centre" + gameState);
				// The activity finishes after starting the score menu, so Back from there does not
				// return here.
				Intent intent = new Intent(LevelsActivity.this,ScoreMenuActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);//take to score menu
				finish();
			}

		}else{

			Log.d("DrMedicalLite", "Take to Score Centre" + gameState);
			Intent intent = new Intent(LevelsActivity.this,ScoreMenuActivity.class); //free stage
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);//take to score menu
			finish();
		}             

	}

	/**
	 * Handles locking/unlocking level buttons based on respective purchase
	 * state.
	 * @param levelState Integer representing purchase state of chosen category.
	 */
	public void showUnlockState(int levelState){

		// Outside gated categories nothing is changed. The overlays stay hidden, as onCreate left
		// them.
		if(preferences.getInt(navigationKey, 0) >= 6){ //only check levels require purchase

			if(levelState == 0){

				Log.d("DrMedicalLite", "Keep Levels Locked " + levelState);
				blockerButton.setVisibility(View.VISIBLE); //keep levels locked
				// Only the first button's image is replaced with the lock image here. The visible
				// blocker is what stops taps on the rest.
				levelButton1.setImageResource(R.drawable.imgbtnlevellock);
				scoreButton.setText("UNLOCK");

				// Shows the per-category price text only when skuInfo is set. Otherwise it
				// shows the general unlock text.
				if(skuInfo!=null){

					unlockMessageView.setText(skuTitle +" only for " + skuPrice);

				}else{

					unlockMessageView.setText("UNLOCK to play all 20 levels and 5 categories and compete in all Leaderboards");

				}
			}

			if(levelState == 1){

				Log.d("DrMedicalLite", "Levels Unlocked " + levelState);
				unlockMessageView.setVisibility(View.GONE);
				colourBoxView.setVisibility(View.GONE);
				blockerButton.setVisibility(View.GONE);  //unlock levels
				scoreButton.setText("SCORE CENTRE");
			}
		}else{
			Log.d("DrMedicalLite", "Free stage");//free stage
		}              
	}     

	/**
	 * The inventory result is delivered asynchronously to queryListener, not returned from this
	 * call.
	 */
	public void queryPurchases(){

		billingHelper.queryInventory(queryListener);

	}        
	
	/**
	 * Returns to MainActivity, which picks the start screen again from the saved purchase state.
	 * onBackPressed does the same.
	 */
	public void btnPressedBack(View v){

		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();    

	}

	/**
	 * The blocker covers the locked levels. Tapping it fades in the unlock message and colour box,
	 * which onCreate hides at first.
	 */
	public void btnPressedBlocker(View v){

		unlockMessageView.setVisibility(View.VISIBLE);
		colourBoxView.setVisibility(View.VISIBLE);
		blockerButton.setVisibility(View.VISIBLE);                                    
		unlockMessageView.startAnimation(fadeInAnimation);
		colourBoxView.startAnimation(fadeInAnimation);
	}

	public void btnPressedScore(View v){

		handleScoreAction();
		//takes to score centre if unlocked, else starts billing process
	}

	/**
	 * Runs the product query task on a background thread.
	 */
	public void connectBilling(){                

		// A new thread is started on every call.
		Thread thread = new Thread(new LevelsProductQueryTask(this));

		thread.start();  
	}

	/**
	 * Saves purchase state (1 = unlocked, 0 = locked)
	 */
	void saveGameState(){

		// Mode 0 is a private file. The file name and the key are both "lstate". MainActivity
		// reads the same pair.
		stateStore = getApplicationContext().getSharedPreferences("lstate", 0);          	
		SharedPreferences.Editor editor = stateStore.edit();    		
		editor.putInt("lstate", gameState); 
		// commit writes synchronously, so the reload below sees the value just stored, and
		// gameState then matches what is on disk.
		editor.commit();    // Apply the edits
		Log.d("DrMedicalLite", "Saved data: game state = "+gameState);
		loadLevelState();              
	}

	/**
	 * Loads purchase state (1 = unlocked, 0 = locked)
	 */
	void loadLevelState(){

		stateStore = getApplicationContext().getSharedPreferences("lstate", 0);
		gameState = stateStore.getInt("lstate", 0);
		Log.d("DrMedicalLite", "Loaded data: game state = " +stateStore.getInt("lstate", 0));   	           
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results that billingHelper does not claim, meaning other request codes, go to the
		// default handling.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			//not handled
			super.onActivityResult(requestCode, resultCode, data);

		}

	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();   

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levels_activity);

		// Binds to the Play Store billing service. onDestroy unbinds only if billingService has
		// been set.
		bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				serviceConnection, Context.BIND_AUTO_CREATE);           
		billingHelper = new BillingHelper(LevelsActivity.this, 
				"YOUR_LICENSE_PUBLIC_KEY");		
		billingHelper.startSetup(new LevelsSetupListener(LevelsActivity.this));        

		// Loaded before the views are built, so gameState is ready for the gating check at the end
		// of onCreate.
		loadLevelState();

		fadeOutAnimation = AnimationUtils.loadAnimation(this,R.anim.animfadeout);
		fadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.animfadin);            	       	

		typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
		typefaceLight = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
		typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");

		titleView1 = (TextView) findViewById(R.id.tV1);
		titleView2 = (TextView) findViewById(R.id.tV2); 
		titleView3 = (TextView) findViewById(R.id.tV3); 	                  

		titleView1.setTypeface(typefaceBold);
		titleView2.setTypeface(typefaceRegular);
		titleView3.setTypeface(typefaceLight);                              

		levelButton1 = (ImageButton) findViewById(R.id.ImageButton00);
		levelButton2 = (ImageButton) findViewById(R.id.ImageButton01);  
		levelButton3 = (ImageButton) findViewById(R.id.ImageButton02);
		levelButton4 = (ImageButton) findViewById(R.id.ImageButton03);
		levelButton5 = (ImageButton) findViewById(R.id.ImageButton04);  
		levelButton6 = (ImageButton) findViewById(R.id.ImageButton05);
		levelButton7 = (ImageButton) findViewById(R.id.ImageButton06);
		levelButton8 = (ImageButton) findViewById(R.id.ImageButton07);  
		levelButton9 = (ImageButton) findViewById(R.id.ImageButton08);
		levelButton10 = (ImageButton) findViewById(R.id.ImageButton09);
		levelButton11 = (ImageButton) findViewById(R.id.ImageButton10);  
		levelButton12 = (ImageButton) findViewById(R.id.ImageButton11);
		levelButton13 = (ImageButton) findViewById(R.id.ImageButton12);
		levelButton14 = (ImageButton) findViewById(R.id.ImageButton13); 
		levelButton15 = (ImageButton) findViewById(R.id.ImageButton14);
		levelButton16 = (ImageButton) findViewById(R.id.ImageButton15);
		levelButton17 = (ImageButton) findViewById(R.id.ImageButton16);  
		levelButton18 = (ImageButton) findViewById(R.id.ImageButton17);
		levelButton19 = (ImageButton) findViewById(R.id.ImageButton18);
		levelButton20 = (ImageButton) findViewById(R.id.ImageButton19); 

		scoreButton=(Button) findViewById(R.id.btnsc);
		unlockMessageView=(TextView) findViewById(R.id.txtUnlockMsg);
		colourBoxView = (TextView) findViewById(R.id.txtColourbox);

		blockerButton=(ImageButton) findViewById(R.id.btnBlocker);


		// Every level starts disabled. refreshLevelIcons later enables only the playable and
		// completed ones.
		levelButton1.setEnabled(false);
		levelButton2.setEnabled(false);
		levelButton3.setEnabled(false);
		levelButton4.setEnabled(false);
		levelButton5.setEnabled(false);
		levelButton6.setEnabled(false);
		levelButton7.setEnabled(false);
		levelButton8.setEnabled(false);
		levelButton9.setEnabled(false);
		levelButton10.setEnabled(false);
		levelButton11.setEnabled(false);
		levelButton12.setEnabled(false);
		levelButton13.setEnabled(false);
		levelButton14.setEnabled(false);
		levelButton15.setEnabled(false);
		levelButton16.setEnabled(false);
		levelButton17.setEnabled(false);
		levelButton18.setEnabled(false);
		levelButton19.setEnabled(false);
		levelButton20.setEnabled(false);

		fakeActionBar = (LinearLayout) findViewById(R.id.layout_fakeactionbar);	

		// preferences must be set before refreshLevelIcons. setLevelButtonState reads the
		// category from it, and also needs fakeActionBar, scoreButton and colourBoxView to be
		// assigned.
		preferences = getApplicationContext().getSharedPreferences(
				"My_PREFERENCE", 0);     

		// The result of this call is discarded. The category is read again on the next line.
		preferences.getInt(navigationKey, 0);

		// LevelSettings maps the category number to the three title texts, the score table and the
		// database name.
		LevelSettings levelSettings = new LevelSettings(preferences.getInt(navigationKey, 0));

		titleView1.setText(String.valueOf(levelSettings.category1));
		titleView2.setText(String.valueOf(levelSettings.category2));

		titleView3.setText(String.valueOf(levelSettings.category3));

		tableName = levelSettings.scoreTable;
		databaseName = levelSettings.dbName;

		// Scores are read into a list before the helper is closed. refreshLevelIcons then uses
		// that list, not the database.
		levelDatabase = new ScoreDatabaseHelper(this, databaseName, tableName, 0, 0);

		levels=levelDatabase.getScores();                        
		levelDatabase.close();

		// Unlock overlays start hidden. showUnlockState(0) shows only the blocker, and the message
		// appears after a tap on it.
		unlockMessageView.setVisibility(View.GONE);
		colourBoxView.setVisibility(View.GONE);
		blockerButton.setVisibility(View.GONE);         

		refreshLevelIcons();

		// Only gated categories need the unlock overlay. gameState 1 removes it and any other
		// value keeps levels locked.
		if(preferences.getInt(navigationKey, 0) >= 6){

			if(gameState == 1){

				showUnlockState(1);
			}else{

				showUnlockState(0);

			}                
		}                                    
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// billingHelper is nulled after disposal, so a later use of it here would throw, not reach
		// a disposed helper.
		if (billingHelper != null) {
			billingHelper.dispose();
		}
		billingHelper = null;

		if (billingService != null) {
			unbindService(serviceConnection);
		}            
	}        
    
	public void onlevelPressed(View v){
		
		int levelNumber = 0;

		Intent intent = new Intent(this,QuizActivity.class);        

		// Button IDs map to levels in order, ImageButton00 to level 1 up to ImageButton19 to level
		// 20. Any other view leaves levelNumber at 0, and that 0 is still sent as the "level"
		// extra.
		switch (v.getId()) {        
		case R.id.ImageButton00: 
			levelNumber = 1;
			break;
		case R.id.ImageButton01:
			levelNumber = 2;
			break;
		case R.id.ImageButton02:
			levelNumber = 3;
			break;
		case R.id.ImageButton03:
			levelNumber = 4;
			break;
		case R.id.ImageButton04:
			levelNumber = 5;
			break;
		case R.id.ImageButton05:
			levelNumber = 6;
			break;
		case R.id.ImageButton06:
			levelNumber = 7;
			break;
		case R.id.ImageButton07:
			levelNumber = 8;
			break;
		case R.id.ImageButton08:
			levelNumber = 9;
			break;
		case R.id.ImageButton09:
			levelNumber = 10;
			break;
		case R.id.ImageButton10:
			levelNumber = 11;
			break;
		case R.id.ImageButton11:
			levelNumber = 12;
			break;
		case R.id.ImageButton12:
			levelNumber = 13;
			break;
		case R.id.ImageButton13:
			levelNumber = 14;
			break;
		case R.id.ImageButton14:
			levelNumber = 15;
			break;
		case R.id.ImageButton15:
			levelNumber = 16;
			break;
		case R.id.ImageButton16:
			levelNumber = 17;
			break;
		case R.id.ImageButton17:
			levelNumber = 18;
			break;
		case R.id.ImageButton18:
			levelNumber = 19;
			break;
		case R.id.ImageButton19:
			levelNumber = 20;
			break;
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		intent.putExtra("level", levelNumber);

		startActivity(intent);
		finish();
	}
	
}
