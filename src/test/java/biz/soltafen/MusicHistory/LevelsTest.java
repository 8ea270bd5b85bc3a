/*
 * Checks LevelsActivity against the chosen category, the stored scores and the unlock state held
 * in the "lstate" preference and the store. Each test writes its data, starts the screen and runs
 * the looper. It then checks button images, enabled states, the blocker over a locked category and
 * the next screen.
 */
package biz.soltafen.MusicHistory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LevelsTest extends AppTest {

    private static int image( final LevelsActivity pLevels, final ImageButton pButton ) {
        // The resource the image was loaded from tells check, ready and lock apart.
        return shadowOf( pButton.getDrawable() ).getCreatedFromResId();
    }

    @Test
    public void scoresDecideWhichLevelsAreCheckedReadyOrLockedAndALevelOpensTheQuiz() {
        choose( 1 );
        setScore( 1, 1, 700 );
        // Levels 1 and 2 have scores and level 3 has none, so 1 and 2 must show checked, 3 ready,
        // and 4 onward locked.
        setScore( 1, 2, 600 );
        final LevelsActivity levels = Robolectric.setupActivity( LevelsActivity.class );
        idle( 0 );
        assertEquals( R.drawable.imgbtnlevel1check, image( levels, levels.levelButton1 ) );
        assertEquals( R.drawable.imgbtnlevel1check, image( levels, levels.levelButton2 ) );
        assertEquals( R.drawable.imgbtnlevel1ready, image( levels, levels.levelButton3 ) );
        assertTrue( levels.levelButton3.isEnabled() );
        assertEquals( R.drawable.imgbtnlevellock, image( levels, levels.levelButton4 ) );
        assertFalse( levels.levelButton4.isEnabled() );
        assertFalse( levels.levelButton20.isEnabled() );
        assertEquals( View.GONE, levels.blockerButton.getVisibility() );

        levels.levelButton3.performClick();
        // The quiz must receive the clicked level as its "level" extra.
        assertEquals( 3, next( levels, QuizActivity.class ).getIntExtra( "level", 0 ) );
    }

    @Test
    public void lockedCategoryShowsTheUnlockAndAnUnpaidPurchaseKeepsItLocked() {
        // Category 6 is the one behind the unlock.
        choose( 6 );
        final LevelsActivity levels = Robolectric.setupActivity( LevelsActivity.class );
        idle( 0 );
        assertEquals( View.VISIBLE, levels.blockerButton.getVisibility() );
        assertEquals( View.GONE, levels.unlockMessageView.getVisibility() );
        levels.blockerButton.performClick();
        assertEquals( View.VISIBLE, levels.unlockMessageView.getVisibility() );

        final Button unlock = (Button) levels.findViewById( R.id.btnsc );
        assertEquals( "UNLOCK", unlock.getText().toString() );
        // Nothing has been put in the store, so the click must start no screen and must leave the
        // category locked.
        unlock.performClick();
        idle( 0 );
        assertNull( shadowOf( levels ).getNextStartedActivity() );
        assertEquals( View.VISIBLE, levels.blockerButton.getVisibility() );
        // A default of -1 would mean the key was never written, so 0 shows the screen stored the
        // locked state.
        assertEquals( 0, prefs( "lstate" ).getInt( "lstate", -1 ) );

        levels.onBackPressed();
        next( levels, MainActivity.class );
    }

    @Test
    public void aStoredPurchaseThatDoesNotVerifyLeavesTheCategoryLocked() {
        // This signature is expected to fail verify, so queryInventory reports a failure and the
        // category must stay locked, with gameState 0.
        store.putPurchase( "unlock", "{\"productId\":\"unlock\",\"purchaseState\":0}", "c2lnbmF0dXJl" );
        choose( 6 );
        final LevelsActivity levels = Robolectric.setupActivity( LevelsActivity.class );
        idle( 0 );
        assertEquals( View.VISIBLE, levels.blockerButton.getVisibility() );
        assertEquals( "UNLOCK", levels.scoreButton.getText().toString() );
        assertEquals( 0, levels.gameState );
    }

    @Test
    public void unlockedStateOpensTheScoreCentreUntilTheStoreSaysNothingIsOwned() {
        prefs( "lstate" ).edit().putInt( "lstate", 1 ).commit();
        choose( 6 );
        setScore( 6, 1, 600 );
        // Only create runs and the looper isn't idled, so these checks see the state that lstate 1
        // gives before the store answers.
        final LevelsActivity levels = Robolectric.buildActivity( LevelsActivity.class ).create().get();
        assertEquals( View.GONE, levels.blockerButton.getVisibility() );
        assertEquals( R.drawable.imgbtnlevelsccheck, image( levels, levels.levelButton1 ) );
        assertEquals( R.drawable.imgbtnlevelscready, image( levels, levels.levelButton2 ) );
        assertEquals( "SCORE CENTRE", levels.scoreButton.getText().toString() );
        levels.scoreButton.performClick();
        next( levels, ScoreMenuActivity.class );

        // Idling lets the store's empty answer through, which must relock the category and write
        // lstate back to 0.
        idle( 0 );
        assertEquals( View.VISIBLE, levels.blockerButton.getVisibility() );
        assertEquals( 0, prefs( "lstate" ).getInt( "lstate", -1 ) );
    }
}
