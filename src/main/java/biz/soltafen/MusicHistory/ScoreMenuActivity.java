/*
 * Menu that offers local scores, leaderboards and achievements, built on BaseGameActivity's
 * sign-in handling. Tapping a button stores a pendingAction code and plays pressedAnimation. The
 * listener attached to that animation in onCreate receives this activity, and openScores,
 * showLeaderboards and showAchievements open the matching screen. Automatic sign-in is switched
 * off, so sign-in starts only from the sign-in button. The sign-in callbacks then show or hide the
 * sign-in bar. Back, Up and the on-screen back button all return to MainActivity.
 */
package biz.soltafen.MusicHistory;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.SignInButton;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class ScoreMenuActivity extends BaseGameActivity implements
		 View.OnClickListener, Animation.AnimationListener {
	
	Animation onLoadAnimation;
	Animation vanishAnimation;
	Animation pressedAnimation;
	Animation fadeOutAnimation;

	Typeface fontRegular;
	Typeface fontLight;
	Typeface fontBold;

	TextView titleView1;
	TextView titleView2;
	TextView titleView3;

	ImageButton localScoreButton;
	ImageButton leaderboardsButton;
	ImageButton achievementsButton;

	RelativeLayout buttonContainer;
	
	LinearLayout signInBar;
	SignInButton signInButton;
	/**
	 * Tracks the sign-in bar's visibility; the two sign-in callbacks set it.
	 */
	boolean signInBarHidden = false;
	
	/**
	 * 0 means nothing chosen, 1 local scores, 2 leaderboards and 3 achievements; it is set before
	 * the animation starts, so its listener sees the choice.
	 */
	int pendingAction = 0;

	final int firstRequestCode = 5000;
	/**
	 * Both startActivityForResult calls use this code, so a leaderboard result and an achievements
	 * result arrive with the same request code.
	 */
	final int gamesRequestCode = 5001;
	
	/**
	 * Left empty; onCreate gives pressedAnimation and vanishAnimation their own listener objects
	 * instead of this activity.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	/**
	 * Finishing after starting MainActivity removes this menu from the back stack.
	 */
	public void btnPressedBack(View v) {
		Intent myIntent = new Intent(ScoreMenuActivity.this,
				MainActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
		finish();
	}
	

	@Override
	public void onBackPressed() {
		Intent myIntent = new Intent(ScoreMenuActivity.this,
				MainActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
		finish();
	}

	@Override
	public void onClick(View view) {
		
		// Only the sign-in button has this activity registered as its click listener.
		switch (view.getId()) {
		case R.id.sign_in_button:
			// start the sign in flow
			signIn();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shows the sign-in bar.
	 */
	@Override
    public void onSignInFailed() {
		
		// BaseGameActivity calls this when sign-in does not complete; showing the bar lets the
		// user retry by hand.
		signInBarHidden = false;
		signInBar.setVisibility(View.VISIBLE);
        
		
	}

	/**
	 * Hides the sign-in bar.
	 */
	@Override
	public void onSignInSucceeded() {
		
		signInBarHidden = true;
		signInBar.setVisibility(View.GONE);
        
	}

	/**
	 * Starts the base class's interactive sign-in; the outcome arrives through onSignInSucceeded
	 * or onSignInFailed.
	 */
	public void signIn() {

		beginUserInitiatedSignIn();

	}
	
	 public void localScoreClicked(View v) {

		 // Local scores need no sign-in, so this path has no isSignedIn check.
		 pendingAction = 1;
		 
		 localScoreButton.startAnimation(pressedAnimation);
		 
		
	 }
	 
	 public void gamePlayClicked(View v) {

	        // When isSignedIn() is false, no action is recorded and the button does not animate.
	        if (isSignedIn()) {
				
				pendingAction = 2;
				leaderboardsButton.startAnimation(pressedAnimation);
								
	        } else {
	            showAlert(getString(R.string.leaderboards_not_available));
	        }
	        
	        
	    }
	 
	 /**
	  * Same pattern as gamePlayClicked: code 3 is recorded and the button animates only when
	  * signed in; otherwise an alert is shown.
	  */
	 public void achievementsClicked(View v) {

	        if (isSignedIn()) {
				
				pendingAction = 3;
				
				achievementsButton.startAnimation(pressedAnimation);
				
								
	        } else {
	            showAlert(getString(R.string.achievements_not_available));
	        }
	        
		 
	    }
	 
	 @Override
	 public void onAnimationRepeat(Animation _animation) {

	 
	 
	 }


	 @Override
	 public void onAnimationStart(Animation _animation) {


	 }
	 
	 /**
	  * This menu finishes itself; ScoreActivity's back handling starts a new instance of it.
	  */
	 public void openScores(){
			
			Intent myIntent = new Intent(ScoreMenuActivity.this,ScoreActivity.class);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(myIntent);
				finish();
		}

		public void showLeaderboards() {

			// The sign-in check is repeated here, so calling this method directly without a
			// session shows the alert instead of asking the API client for an intent.
			if (isSignedIn()) {
				
				// Leaderboards and achievements both use gamesRequestCode, so the two results share
				// one code.
				startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),gamesRequestCode);
				
			} else {
				showAlert(getString(R.string.leaderboards_not_available));
			}
			
		}

		//Show achievements activity
		public void showAchievements() {

			if (isSignedIn()) {
				
				startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()),gamesRequestCode);
				
			} else {
				showAlert(getString(R.string.achievements_not_available));
			}
			
		}
		

		@Override
		protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.score_menu_activity);
			
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// With zero automatic attempts, the game helper does not sign in by itself on start;
			// the user must tap the sign-in button.
			getGameHelper().setMaxAutoSignInAttempts(0);

			
			// All four animations are loaded here, before onStart plays onLoadAnimation on the
			// buttons.
			pressedAnimation = AnimationUtils.loadAnimation(this,
					R.anim.buttonpressed);
			
			vanishAnimation = AnimationUtils.loadAnimation(this,
					R.anim.vanish);
			
			onLoadAnimation = AnimationUtils.loadAnimation(this,
					R.anim.buttononload);
			
			fadeOutAnimation = AnimationUtils.loadAnimation(this,
					R.anim.animfadeout);
			
			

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
			
			localScoreButton = (ImageButton) findViewById(R.id.btn_local_score);
			leaderboardsButton = (ImageButton) findViewById(R.id.btn_leaderboards);
			achievementsButton = (ImageButton) findViewById(R.id.btn_achievements);
			
			buttonContainer = (RelativeLayout) findViewById(R.id.relative_button_countainer);
			
			signInBar = (LinearLayout) findViewById(R.id.sign_in_bar);
			
		 	signInButton = (SignInButton) findViewById(R.id.sign_in_button);
		 	
		 	// The sign-in bar stays hidden until onSignInFailed() shows it.
		 	signInBar.setVisibility(View.GONE);
		 	
			signInButton.setOnClickListener(this);
		 	
			
			// Both listeners receive this activity, so they can read pendingAction and call the
			// open methods.
			pressedAnimation.setAnimationListener(new ScoreMenuLoopAnimationListener(this));
			vanishAnimation.setAnimationListener(new ScoreMenuSelectAnimationListener(this));

		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
			
			
		}
		
		@Override
		public void onStart() {

			super.onStart();

			// The same Animation instance runs on all three buttons, so they animate together.
			localScoreButton.startAnimation(onLoadAnimation);
			leaderboardsButton.startAnimation(onLoadAnimation);
			achievementsButton.startAnimation(onLoadAnimation);
			
			
			// Opacity is reset to fully visible here, in onResume and when focus returns, so the
			// buttons are visible each time the screen reappears.
			buttonContainer.setAlpha(1f);
			
			

		}
		
		
		@Override
		public void onResume() {
		
			super.onResume();

			buttonContainer.setAlpha(1f);

		}

		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			
			super.onWindowFocusChanged(hasFocus);
			
			if (hasFocus) {
			 
				
				buttonContainer.setAlpha(1f);
				
				
			}
			
			
		}
		
		/* treatment of the back button at the top of the application */
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Only the Up/Home item is handled here; any other item goes to the superclass.
			switch (item.getItemId()) {
			// Respond to the action bar's Up/Home button
			case android.R.id.home:
				Intent myIntent = new Intent(ScoreMenuActivity.this,MainActivity.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(myIntent);
				finish();
				return true;
			}
			return super.onOptionsItemSelected(item);
		}

	
}
