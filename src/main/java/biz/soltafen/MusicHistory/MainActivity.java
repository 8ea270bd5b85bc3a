/*
 * Routes the app start: it reads the purchase state from the "lstate" preferences that
 * LevelsActivity saves, then opens MainProActivity when that state is 1 and MainLiteActivity
 * otherwise. It finishes itself, so it never stays in the back stack.
 */
package biz.soltafen.MusicHistory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

public class MainActivity extends Activity {
	
	int gameState;
	SharedPreferences preferences;

void loadGameState(){
		
		preferences = getApplicationContext().getSharedPreferences("lstate", 0);         	
   	
		// A missing value reads as 0, so a fresh install opens the lite screen.
		gameState = preferences.getInt("lstate", 0);
		
		Log.d("SingleApps", "Loaded data: game state = " +preferences.getInt("lstate", 0));
   	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		loadGameState();

		// Only the exact value 1 counts as purchased. Any other stored number takes the lite path.
		if(gameState == 1){
			
			setContentView(R.layout.tempstart_activity);
			Intent intent = new Intent(MainActivity.this,MainProActivity.class);		    	 
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);                     
			startActivity(intent);
			finish();
			
		}else{
			
			setContentView(R.layout.tempstart_activity);
			Intent intent = new Intent(MainActivity.this,MainLiteActivity.class);		    	 
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);                     
			startActivity(intent);
			finish();
			
		}
	

	}
}
