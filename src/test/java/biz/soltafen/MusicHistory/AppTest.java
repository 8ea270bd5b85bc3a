/*
 * Shares setup for the screen tests: before each test a fresh StandInStore becomes the binder
 * Robolectric hands to bindService. The helpers write and read the app's preferences and score
 * database, start screens and drive the main looper. Data must be written before a screen starts,
 * since screens read it as they are created.
 */
package biz.soltafen.MusicHistory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.vending.billing.StandInStore;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What every screen test shares: the host's stand-in store, the app's data and the looper. */
@RunWith( RobolectricTestRunner.class )
public abstract class AppTest {

    Application app;
    StandInStore store;

    @Before
    public void host() {
        app = RuntimeEnvironment.getApplication();
        store = new StandInStore();
        shadowOf( app ).setComponentNameAndServiceForBindService(
                new ComponentName( "com.android.vending", "InAppBillingService" ), store );
    }

    SharedPreferences prefs( final String pName ) {
        return app.getSharedPreferences( pName, 0 );
    }

    void choose( final int pCategory ) {
        // Uses commit rather than apply, so the category is stored before the screen under test
        // reads it.
        prefs( "My_PREFERENCE" ).edit().putInt( "current_navigation", pCategory ).commit();
    }

    void setScore( final int pCategory, final int pLevel, final int pScore ) {
        final HashMap<String, String> row = new HashMap<String, String>();
        // The row names the level under "Id" with its score, for updateScore on the category's
        // table and its scorecurrent column, which LevelRecord.getScore returns.
        row.put( "Id", String.valueOf( pLevel ) );
        row.put( "score", String.valueOf( pScore ) );
        new ScoreDatabaseHelper( app, "musichistory.db", "tb_score_" + pCategory, 0, 0 )
                .updateScore( row, "tb_score_" + pCategory, "scorecurrent" );
    }

    int score( final int pCategory, final int pLevel ) {
        final List<LevelRecord> rows = new ScoreDatabaseHelper( app, "musichistory.db", "tb_score_" + pCategory, 0, 0 )
                .getScores();
        // Level n comes from row n minus 1, so this relies on getScores listing rows from level 1
        // up.
        return rows.get( pLevel - 1 ).getScore();
    }

    static void idle( final long pMillis ) {
        // Advances the main looper's clock by pMillis and runs what falls due; idle(0) runs only
        // what is due now.
        shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( pMillis ) );
    }

    static <T extends Activity> T start( final Class<T> pClass, final Intent pIntent ) {
        return Robolectric.buildActivity( pClass, pIntent ).setup().get();
    }

    /** The screen the activity moved to, checked by class. */
    static Intent next( final Activity pFrom, final Class<?> pExpected ) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        final Intent intent = shadowOf( pFrom ).getNextStartedActivity();
        org.junit.Assert.assertNotNull( "no screen started", intent );
        org.junit.Assert.assertEquals( pExpected.getName(), intent.getComponent().getClassName() );
        return intent;
    }
}
