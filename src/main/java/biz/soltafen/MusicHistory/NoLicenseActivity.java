/*
 * Builds its whole screen in code as one TextView with a fixed message, with no layout and no
 * button.
 */
package biz.soltafen.MusicHistory;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shown when the licence check refused this copy.
 */
public class NoLicenseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setText("This copy of MusicHistory is not licensed. Reinstall it from the store.");
		setContentView(message);
	}
}
