/*
 * Shows the last quiz score under the chosen category's titles. Both values come from the
 * "My_PREFERENCE" preferences, where the menu stores the category and the quiz stores its score.
 * Leaving by the on-screen button or by back returns to LevelsActivity and finishes this screen.
 */
package biz.soltafen.MusicHistory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The quiz's result screen: the score the quiz saved under "Temp_Score".
 */
public class TempScoreActivity extends Activity {

	Typeface typefaceRegular,typefaceLight,typefaceBold;

	TextView titleView1,titleView2,titleView3,scoreView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.temp_score_activity);

		typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
		typefaceLight = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
		typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");

		titleView1 = (TextView) findViewById(R.id.tV1);
		titleView2 = (TextView) findViewById(R.id.tV2);
		titleView3 = (TextView) findViewById(R.id.tV3);
		scoreView = (TextView) findViewById(R.id.tvscore);

		titleView1.setTypeface(typefaceBold);
		titleView2.setTypeface(typefaceRegular);
		titleView3.setTypeface(typefaceLight);

		SharedPreferences preferences = getApplicationContext().getSharedPreferences("My_PREFERENCE", 0);
		// With no category saved, the default 0 shows the MUSIC HISTORY title; the saved value
		// must lie in 0 to 6, the range of LevelSettings's word tables, or the lookup throws.
		LevelSettings levelSettings = new LevelSettings(preferences.getInt("current_navigation", 0));

		titleView1.setText(levelSettings.category1);
		titleView2.setText(levelSettings.category2);
		titleView3.setText(levelSettings.mode);
		// A missing Temp_Score shows 0.
		scoreView.setText(String.valueOf(preferences.getInt("Temp_Score", 0)));
	}

	public void btnPressedBack(View v) {
		// Routes the button through onBackPressed so both exits behave alike.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, LevelsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();
	}
}
