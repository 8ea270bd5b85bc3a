/*
 * Checks the opening flow. MainActivity routes to the lite or pro menu by the stored purchase
 * state. The licence checker's refusal brings up a failed dialog whose buttons lead to the
 * no-licence screen or the store page. The menu's buttons save the chosen category and open its
 * screens.
 */
package biz.soltafen.MusicHistory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTest {

    @Test
    public void startOpensLiteOrProMenuByPurchaseState() {
        next( Robolectric.setupActivity( MainActivity.class ), MainLiteActivity.class );
        // With no "lstate" stored, the lite menu opens. Storing 1 with commit(), which writes
        // before returning, switches MainActivity to the pro menu.
        prefs( "lstate" ).edit().putInt( "lstate", 1 ).commit();
        next( Robolectric.setupActivity( MainActivity.class ), MainProActivity.class );
    }

    @Test
    public void refusedLicenceShowsFailedDialogWhoseNoOpensNoLicenceScreen() {
        final MainLiteActivity menu = Robolectric.setupActivity( MainLiteActivity.class );
        // idle(0) lets the licence checker's answer, posted to the main looper, arrive. That
        // checker always refuses, so the failed dialog is showing.
        idle( 0 );
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue( dialog.isShowing() );
        assertEquals( "License Acquisition Failed", shadowOf( dialog ).getTitle() );
        dialog.getButton( DialogInterface.BUTTON_NEGATIVE ).performClick();
        idle( 0 );
        next( menu, NoLicenseActivity.class );
        assertTrue( menu.isFinishing() );
    }

    @Test
    public void failedDialogYesOpensTheStorePageToReinstall() {
        final MainProActivity menu = Robolectric.setupActivity( MainProActivity.class );
        idle( 0 );
        ShadowAlertDialog.getLatestAlertDialog().getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
        idle( 0 );
        final Intent store = shadowOf( menu ).getNextStartedActivity();
        assertEquals( Intent.ACTION_VIEW, store.getAction() );
        assertEquals( "market://details?id=biz.soltafen.MusicHistory", store.getDataString() );
        assertTrue( menu.isFinishing() );
    }

    @Test
    public void menuSavesTheChosenCategoryAndOpensItsLevelsOrTheSettings() {
        MainLiteActivity menu = Robolectric.setupActivity( MainLiteActivity.class );
        menu.findViewById( R.id.btnCategory3 ).performClick();
        assertEquals( 3, prefs( "My_PREFERENCE" ).getInt( "current_navigation", 0 ) );
        next( menu, LevelsActivity.class );

        menu = Robolectric.setupActivity( MainLiteActivity.class );
        menu.findViewById( R.id.btnSettings ).performClick();
        next( menu, SettingsActivity.class );
        // Opening the settings from a second menu leaves the category saved by the first menu
        // unchanged.
        assertEquals( 3, prefs( "My_PREFERENCE" ).getInt( "current_navigation", 0 ) );
    }
}
