/*
 * Builds the main menu from LevelSettings: theme 0 titles the screen and themes 1 to 6 label the
 * six category buttons, and the licence check starts once that is done. A category press saves its
 * theme in preferences before the next screen starts, so that screen can read it. Every press
 * finishes the menu, which keeps it off the back stack.
 */
package biz.soltafen.MusicHistory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Main menu: the six categories and the settings. The licence is checked when it opens. The
 * chosen category is saved under "current_navigation" in "My_PREFERENCE" for the other screens.
 */
public class MainLiteActivity extends LicenseActivity {

	/**
	 * TempScoreActivity and the tests read this key by its literal text, so renaming it here alone
	 * breaks them.
	 */
	private static String navigationKey = "current_navigation";

	Typeface typefaceRegular,typefaceLight,typefaceBold;

	TextView titleView1,titleView2,titleView3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_activity);

		typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
		typefaceLight = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
		typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");

		titleView1 = (TextView) findViewById(R.id.tV1);
		titleView2 = (TextView) findViewById(R.id.tV2);
		titleView3 = (TextView) findViewById(R.id.tV3);

		titleView1.setTypeface(typefaceBold);
		titleView2.setTypeface(typefaceRegular);
		titleView3.setTypeface(typefaceLight);

		// Theme 0 gives the app-wide title words MUSIC, HISTORY and QUIZ.
		LevelSettings menuSettings = new LevelSettings(0);
		titleView1.setText(menuSettings.category1);
		titleView2.setText(menuSettings.category2);
		titleView3.setText(menuSettings.mode);

		int[] categoryButtons = { R.id.btnCategory1, R.id.btnCategory2, R.id.btnCategory3,
				R.id.btnCategory4, R.id.btnCategory5, R.id.btnCategory6 };
		// Button i gets theme i's words, so theme 5 reads "JAZZ HISTORY" and theme 6 "ROCK ERA";
		// the id array must stay in theme order.
		for (int theme = 1; theme <= 6; theme++) {
			LevelSettings settings = new LevelSettings(theme);
			((Button) findViewById(categoryButtons[theme - 1])).setText(settings.category1 + " " + settings.category2);
		}

		checkLicense();
	}

	public void onMenuPressed(View v) {

		// The settings button and any unlisted id leave theme at 0; an unlisted id still opens
		// LevelsActivity with no category saved.
		int theme = 0;

		Intent intent = new Intent(this, LevelsActivity.class);

		switch (v.getId()) {
		case R.id.btnCategory1:
			theme = 1;
			break;
		case R.id.btnCategory2:
			theme = 2;
			break;
		case R.id.btnCategory3:
			theme = 3;
			break;
		case R.id.btnCategory4:
			theme = 4;
			break;
		case R.id.btnCategory5:
			theme = 5;
			break;
		case R.id.btnCategory6:
			theme = 6;
			break;
		case R.id.btnSettings:
			intent = new Intent(this, SettingsActivity.class);
			break;
		}

		if (theme > 0) {
			SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("My_PREFERENCE", 0).edit();
			editor.putInt(navigationKey, theme);
			// commit writes synchronously, so the choice is stored before LevelsActivity starts
			// and reads it.
			editor.commit();
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();
	}

	// games sign-in: the menu shows no sign-in state
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}
}
