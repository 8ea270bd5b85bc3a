package biz.soltafen.MusicHistory;

import android.os.Looper;

/**
 * Counts bar 1 and its text up to score1: the loop runs on its own thread and posts itself to the
 * UI thread, where each run is one step.
 */
class ScoreProgressRunnable implements Runnable {

    final ScoreActivity activity;

    ScoreProgressRunnable( final ScoreActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        if ( Looper.myLooper() == Looper.getMainLooper() ) {
            if ( activity.shownScore1 > activity.score1 )
                return;
            activity.scoreBar1.setProgress( activity.shownScore1 );
            activity.scoreText1.setText( String.valueOf( activity.shownScore1 ) + "%" );
            activity.shownScore1++;
            return;
        }
        while ( (activity.shownScore1 <= activity.score1) ) {
            activity.handler.post( this );
            try {
                Thread.sleep( 40 );
            }
            catch ( final InterruptedException e ) {
                e.printStackTrace();
            }
        }
    }
}
