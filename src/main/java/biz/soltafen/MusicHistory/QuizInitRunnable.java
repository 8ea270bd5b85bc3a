/*
 * Starts an interstitial load on the quiz activity.
 */
package biz.soltafen.MusicHistory;

import android.os.Looper;

/**
 * Loads the interstitial, on the UI thread.
 */
class QuizInitRunnable implements Runnable {

    final QuizActivity activity;

    QuizInitRunnable( final QuizActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        // Off the UI thread it reposts itself with runOnUiThread, and that second run does the
        // load.
        if ( Looper.myLooper() != Looper.getMainLooper() )
            activity.runOnUiThread( this );
        else
            activity.loadInterstitial( null );
    }
}
