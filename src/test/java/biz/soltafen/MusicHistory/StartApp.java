package biz.soltafen.MusicHistory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches MainActivity as the launcher would, follows the app to the
 * screen it reaches and prints that screen. The host's only part: the stand-in store answers
 * bindService.
 */
@RunWith( RobolectricTestRunner.class )
public class StartApp {

    @Test
    public void start() throws Exception {
        shadowOf( RuntimeEnvironment.getApplication() ).setComponentNameAndServiceForBindService(
                new ComponentName( "com.android.vending", "InAppBillingService" ), new StandInStore() );
        Activity activity = Robolectric.setupActivity( MainActivity.class );
        Intent next;
        // The chain stops at an activity that started nothing, or that started an intent with no
        // component such as a store link, so such an intent is never followed.
        while ( ( next = shadowOf( activity ).getNextStartedActivity() ) != null && next.getComponent() != null ) {
            activity = Robolectric.buildActivity( Class.forName( next.getComponent().getClassName() )
                    .asSubclass( Activity.class ), next ).setup().get();
            // Running the main looper delivers work posted during setup, such as the licence
            // checker's answer, before the next started activity is read.
            shadowOf( Looper.getMainLooper() ).idle();
        }
        System.out.println( "Screen: " + activity.getClass().getSimpleName() );
        print( activity.getWindow().getDecorView() );
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if ( dialog != null && dialog.isShowing() ) {
            System.out.println( "Dialog:" );
            print( dialog.getWindow().getDecorView() );
        }
    }

    /**
     * Walks the views depth-first and prints, two spaces in, each shown TextView with non-empty
     * text. Buttons are TextViews, so their labels print too.
     */
    private static void print( final View pView ) {
        if ( pView instanceof TextView && pView.isShown() && ( (TextView) pView ).getText().length() > 0 )
            System.out.println( "  " + ( (TextView) pView ).getText() );
        if ( pView instanceof ViewGroup )
            for ( int i = 0; i < ( (ViewGroup) pView ).getChildCount(); i++ )
                print( ( (ViewGroup) pView ).getChildAt( i ) );
    }
}
