/*
 * Checks the score screens and the settings from preset level scores. It covers the percentages
 * the score screen counts up to, the score menu's sign-in gate on leaderboards and achievements,
 * the confirmation before all scores are deleted, and the settings' sound toggle, store links and
 * sign-in bars. Sign-in is a static flag of BaseGameActivity that outlives each screen, so the
 * test that signs in through the menu signs out in a finally block.
 */
package biz.soltafen.MusicHistory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScoreTest extends AppTest {

    private static String text( final android.app.Activity pActivity, final int pId ) {
        return ( (TextView) pActivity.findViewById( pId ) ).getText().toString();
    }

    private static String dialogMessage() {
        return shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).getMessage().toString();
    }

    @Test
    public void scoreScreenCountsEachCategoryAndTheAverageUpToTheirPercentages() throws Exception {
        for ( int level = 1; level <= 10; level++ )
            setScore( 1, level, 600 );
        for ( int level = 1; level <= 5; level++ )
            setScore( 2, level, 600 );
        final ScoreActivity scores = Robolectric.setupActivity( ScoreActivity.class );
        // The screen counts up over real time, so the loop alternates a 10 ms sleep with idle(0)
        // until category 1 shows 50%. It gives up after 1000 rounds, about 10 s, and the extra 100
        // ms gives the other counters time to finish.
        for ( int wait = 0; wait < 1000 && !"50%".equals( text( scores, R.id.stv1 ) ); wait++ ) {
            Thread.sleep( 10 );
            idle( 0 );
        }
        Thread.sleep( 100 );
        idle( 0 );
        // The asserts imply a full category is worth 12000: 10 × 600 = 6000 shows 50%, and 5 × 600
        // = 3000 shows 25%. "15" matches the mean over five categories, (50 + 25 + 0 + 0 + 0) / 5.
        assertEquals( "50%", text( scores, R.id.stv1 ) );
        assertEquals( 50, scores.scoreBar1.getProgress() );
        assertEquals( "25%", text( scores, R.id.stv2 ) );
        assertEquals( 25, scores.scoreBar2.getProgress() );
        assertEquals( "0%", text( scores, R.id.stv5 ) );
        assertEquals( "15", text( scores, R.id.textView1 ) );
        assertEquals( "Baroque era", text( scores, R.id.TextView01 ) );

        scores.btnPressedBack( null );
        next( scores, ScoreMenuActivity.class );
    }

    @Test
    public void scoreMenuOpensLocalScoresAndNeedsSignInForLeaderboardsAndAchievements() {
        ScoreMenuActivity menu = Robolectric.setupActivity( ScoreMenuActivity.class );
        // While signed out, both buttons answer with a not-available dialog instead of opening a
        // games screen.
        assertEquals( View.VISIBLE, menu.signInBar.getVisibility() );
        menu.leaderboardsButton.performClick();
        assertEquals( app.getString( R.string.leaderboards_not_available ), dialogMessage() );
        menu.achievementsButton.performClick();
        assertEquals( app.getString( R.string.achievements_not_available ), dialogMessage() );

        menu.signInButton.performClick();
        try {
            assertEquals( View.GONE, menu.signInBar.getVisibility() );
            menu.leaderboardsButton.performClick();
            idle( 1000 );
            // Once signed in, the leaderboards button starts the Games class's SHOW_LEADERBOARDS
            // intent for a result, with request code 5001.
            final ShadowActivity.IntentForResult leaderboards = shadowOf( menu ).getNextStartedActivityForResult();
            assertEquals( 5001, leaderboards.requestCode );
            assertEquals( "com.google.android.gms.games.SHOW_LEADERBOARDS", leaderboards.intent.getAction() );

            // A fresh menu hides the sign-in bar too, since BaseGameActivity's onStart reports the
            // static sign-in state to each new screen.
            menu = Robolectric.setupActivity( ScoreMenuActivity.class );
            assertEquals( View.GONE, menu.signInBar.getVisibility() );
            menu.achievementsButton.performClick();
            idle( 1000 );
            assertEquals( "com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                    shadowOf( menu ).getNextStartedActivityForResult().intent.getAction() );
        }
        finally {
            menu.signOut();
        }
        menu = Robolectric.setupActivity( ScoreMenuActivity.class );
        menu.localScoreButton.performClick();
        idle( 1000 );
        next( menu, ScoreActivity.class );
    }

    @Test
    public void deletingScoresAsksFirstAndYesZeroesEveryLevelOfTheFiveCategories() throws Exception {
        for ( int category = 1; category <= 5; category++ ) {
            setScore( category, 1, 600 );
            setScore( category, 20, 800 );
        }
        final SettingsActivity settings = Robolectric.setupActivity( SettingsActivity.class );
        settings.resetScoresButton.performClick();
        // No keeps the scores, as the last slot, category 5 level 20, still reads 800.
        ShadowAlertDialog.getLatestAlertDialog().getButton( DialogInterface.BUTTON_NEGATIVE ).performClick();
        idle( 0 );
        assertEquals( 800, score( 5, 20 ) );

        settings.resetScoresButton.performClick();
        assertEquals( "Are you sure you want to delete all scores?", dialogMessage() );
        ShadowAlertDialog.getLatestAlertDialog().getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
        idle( 0 );
        // The loop waits up to 100 × 50 ms, about 5 s, for the last slot to reach 0. After that,
        // both preset levels of all five categories must read 0.
        for ( int wait = 0; wait < 100 && score( 5, 20 ) != 0; wait++ )
            Thread.sleep( 50 );
        for ( int category = 1; category <= 5; category++ ) {
            assertEquals( 0, score( category, 1 ) );
            assertEquals( 0, score( category, 20 ) );
        }
    }

    @Test
    public void settingsKeepSoundOpenStoreLinksAndFollowTheSignInState() {
        final SettingsActivity settings = Robolectric.setupActivity( SettingsActivity.class );
        settings.soundButton.performClick();
        assertEquals( 1, prefs( "My_PREFERENCE" ).getInt( "Sounnd_Settings", 0 ) );
        // The drawable's resource id shows that the button switched to the sound-off image.
        assertEquals( R.drawable.btnimgsoundoff, shadowOf( settings.soundButton.getDrawable() ).getCreatedFromResId() );

        settings.btnRateAppClicked( null );
        assertEquals( "https://play.google.com/store/apps/details?id=biz.soltafen.MusicHistory",
                shadowOf( settings ).getNextStartedActivity().getDataString() );
        settings.btnWhatsNewClicked( null );
        assertEquals( Intent.ACTION_VIEW, shadowOf( settings ).getNextStartedActivity().getAction() );

        assertEquals( View.VISIBLE, settings.signInBar.getVisibility() );
        settings.signInButton.performClick();
        // Signing in swaps the two bars, and signing out swaps them back.
        assertEquals( View.GONE, settings.signInBar.getVisibility() );
        assertEquals( View.VISIBLE, settings.signOutBar.getVisibility() );
        settings.signOutButton.performClick();
        assertEquals( View.VISIBLE, settings.signInBar.getVisibility() );
        assertEquals( View.GONE, settings.signOutBar.getVisibility() );

        settings.onOptionsItemSelected( new RoboMenuItem( android.R.id.home ) );
        next( settings, MainActivity.class );
    }
}
