/*
 * Shows the quiz's interstitial; QuizAdRunnable inherits this run unchanged.
 */
package biz.soltafen.MusicHistory;

import android.os.Looper;

/**
 * Shows the interstitial once loaded, on the UI thread.
 */
class QuizLoadRunnable implements Runnable {

    final QuizActivity activity;

    QuizLoadRunnable( final QuizActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        // From another thread it reposts itself to the UI thread, where the second run shows the
        // ad.
        if ( Looper.myLooper() != Looper.getMainLooper() )
            activity.runOnUiThread( this );
        else
            activity.showInterstitial( null );
    }
}
