package biz.soltafen.MusicHistory;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.TextView;

import com.google.android.gms.common.SignInButton;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.List;

/**
 * This screen holds the sound toggle, the score reset, the store links and the sign-in and
 * sign-out bars for the level saved under current_navigation.
 */
public class SettingsActivity extends BaseGameActivity implements
					View.OnClickListener{

	ImageButton soundButton;
	ImageButton resetScoresButton;
	
	SharedPreferences preferences;
	
	LinearLayout actionBarLayout;
	
	LinearLayout signInBar;
 	LinearLayout signOutBar;
 	
 	Animation fadeInOutAnimation;

	ScoreDatabaseHelper scoreDb;
	
	List scoreList;
	
	/**
	 * deleteScores sets this back to 0 before each reset thread starts, and every level is reset to
	 * zero.
	 */
	int resetScore = 0;
	
	int unusedCounter1 = 0;
	int unusedCounter2 = 0;

	private static String databaseName = "";
	private static String navigationKey = "current_navigation";
	/**
	 * The key string is stored as written. If it is renamed, the saved value is lost and reads
	 * fall back to 0, which means sound on.
	 */
	private static String soundSettingKey = "Sounnd_Settings";

	static String scoreTable = "";
		
	int soundOff;
	
	 SignInButton signInButton;
	 Button signOutButton;
	
	 Typeface fontRegular;
	 Typeface fontLight;
	 Typeface fontBold;

	 TextView titleView1;
	 TextView titleView2;
	 TextView titleView3;
	 
	 
	 boolean signedIn = false;
	 
	 /**
	  * This is static and is only filled in onCreate. Until then it is null and the rate link
	  * falls back to the store search.
	  */
	 public static String packageName;

	 
	 

	final void showDeleteConfirm(){
		new AlertDialog.Builder(this)
				.setTitle("Delete Scores")
		.setMessage("Are you sure you want to delete all scores?")
		.setPositiveButton(android.R.string.yes,
		new SettingsDialogPositiveListener(this))
		.setNegativeButton(android.R.string.no,
		new SettingsDialogNegativeListener(this)).show();
		}

		 /**
		  * The reset runs on its own thread and receives this activity.
		  */
		 final void deleteScores(){
		resetScore=0;
		Thread thread1 = new Thread(new SettingsScoreResetTask(this));
		thread1.start();
		}
	
	/* description of top-left back button component */
		public void btnPressedBack(View v) {
		Intent myIntent = new Intent( SettingsActivity.this,MainActivity.class );
		myIntent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
		startActivity( myIntent );
		finish();
	}
	
	/* configuration of the rate app button */
	public void btnRateAppClicked(View v) {
		
		String uri = "";
		
		if (packageName != null)
			uri = "https://play.google.com/store/apps/details?id=" + packageName;
		
		else 
			
			uri = "market://search?q=pub:Sample+Apps";
		
		Log.d("Sounds", String.valueOf(uri));
		
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
	
	/* configuration of the what's new button */
	public void btnWhatsNewClicked(View v) {
		Intent intent;
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Apps"));
		startActivity(intent);
	}
	
	/* treatment of the phone back button usage */
	@Override
	public void onBackPressed() {
		Intent myIntent = new Intent( SettingsActivity.this,MainActivity.class );
		myIntent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
		startActivity( myIntent );
		finish();
	}
	
		
	 @Override
		public void onClick(View view) {
			
			switch (view.getId()) {
			case R.id.sign_in_button:
				// start the sign in flow
				signIn();
				break;
			case R.id.sign_out_button:
				// sign out.
				signOut();
				break;
			default:
				break;
			}
		}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		
		
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getGameHelper().setMaxAutoSignInAttempts(0);

		fadeInOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animfadinout);
		

		// This is stored in a static field so the rate button can build the store link.
		packageName = getApplicationContext().getPackageName();

		
		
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
		
		resetScoresButton = (ImageButton) findViewById(R.id.btn_score_reset);
		
		soundButton = (ImageButton) findViewById(R.id.btn_1sound);
		
		
	 	signInButton = (SignInButton) findViewById(R.id.sign_in_button);
	 	signOutButton = (Button) findViewById(R.id.sign_out_button);
	 	
	 	signInButton.setOnClickListener(this);
	 	signOutButton.setOnClickListener(this);
	 	
	 	actionBarLayout = (LinearLayout) findViewById(R.id.layout_fakeactionbar);
	 	
	 	signInBar = (LinearLayout) findViewById(R.id.sign_in_bar);
	 	signOutBar = (LinearLayout) findViewById(R.id.sign_out_bar);
	 	
	 	// Both bars stay hidden until onSignInFailed() or onSignInSucceeded() picks one of them.
	 	signInBar.setVisibility(View.GONE);
	 	signOutBar.setVisibility(View.GONE);
	 	
		LevelSettings settings;

		preferences = getApplicationContext().getSharedPreferences(
				"My_PREFERENCE", Context.MODE_PRIVATE);
		preferences.getInt(navigationKey, 0);

		settings = new LevelSettings(preferences.getInt(navigationKey, 0));

		titleView1.setText(String.valueOf(settings.category1));
		titleView2.setText(String.valueOf(settings.category2));
		titleView3.setText(String.valueOf(settings.mode));
	
		// databaseName and scoreTable are both set before the database is opened below.
		databaseName = settings.dbName;
		scoreTable = settings.scoreTable;
		
		// The score list is read once at creation, and the helper is closed right away.
		scoreDb = new ScoreDatabaseHelper(SettingsActivity.this, databaseName, "tb_score_1", 0, 0);
		scoreList = scoreDb.getScores();
		scoreDb.close();
		
		refreshSoundIcon();
		
		resetScoresButton.setOnClickListener(new SettingsButtonClickListener(this));
		
		
	}
	
	/* configuration of the sound button onClick method body */
	public void btnSoundClicked(View v) {

		loadSoundSetting();

		if (soundOff == 1){
			
			soundOff = 0;
			saveSoundSetting();
			soundButton.setImageResource(R.drawable.btnimgsoundon);
		
		}
		
		
		
		else {

			soundOff = 1;
			saveSoundSetting();
			soundButton.setImageResource(R.drawable.btnimgsoundoff);
		}	
		
	}
	
	/* description of refreshSoundIcon method body */
	public void refreshSoundIcon(){
		
		loadSoundSetting();
		

		// Any value other than 1 shows the sound-on icon.
		if (soundOff == 1)
			soundButton.setImageResource(R.drawable.btnimgsoundoff);
		
		else 

			soundButton.setImageResource(R.drawable.btnimgsoundon);
	}
	
	
	/* configuration of the save sound setting method body */
public void saveSoundSetting() {

		SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(
				"My_PREFERENCE", Context.MODE_PRIVATE).edit();

		editor.putInt(soundSettingKey, soundOff);

		// commit writes the value before returning.
		editor.commit();

	}

/* configuration of the load sound setting method body */
public void loadSoundSetting() {

		
		preferences = getApplicationContext().getSharedPreferences(
				"My_PREFERENCE", Context.MODE_PRIVATE);
		
		Log.d("Sounds", String.valueOf(preferences.getInt(soundSettingKey,
				0)));

		// A value that has never been saved reads as 0, which means sound on.
		soundOff = preferences.getInt(soundSettingKey, 0);

		}

/**
 * Marks the user as signed out and shows the sign-in bar.
 */
@Override
public void onSignInFailed() {
	
	signedIn = false;

	// update button visiblity
	updateSignInViews();
}

/**
 * Marks the user as signed in and shows the sign-out bar.
 */
@Override
public void onSignInSucceeded() {
	
	signedIn = true;

	// update button visibility
	updateSignInViews();
	
}

 public void signIn() {

	 beginUserInitiatedSignIn();

	}

 /** Called when the "Sign out" button is clicked. */
 public void signOut() {
 	// signedIn is cleared and the bars are switched straight away, without waiting for super.signOut() to
 	// report back.
 	super.signOut();
     signedIn = false;
     
     // Update the button visibility
     updateSignInViews();
 }


 /**
 * Show the sign-in or sign-out bar depending on the sign-in state.
 */
void updateSignInViews() {
	// Exactly one of the two bars is visible at any time.
	findViewById(R.id.sign_in_bar).setVisibility(signedIn ? View.GONE : View.VISIBLE);
	findViewById(R.id.sign_out_bar).setVisibility(signedIn ? View.VISIBLE : View.GONE);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.main, menu);
	return true;
}

/* treatment of the back button at the top of the application */

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	switch (item.getItemId()) {
	// Respond to the action bar's Up/Home button
	case android.R.id.home:
		Intent myIntent = new Intent(SettingsActivity.this,MainActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
		finish();
		return true;
	}
	return super.onOptionsItemSelected(item);
}

}
