package biz.soltafen.MusicHistory;

import android.os.Looper;

/**
 * Counts the average shown on the screen up to averageScore: the loop runs on its own thread and
 * posts itself to the UI thread, where each run is one step.
 */
class ScoreCountUpRunnable implements Runnable {

    final ScoreActivity activity;

    ScoreCountUpRunnable( final ScoreActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        if ( Looper.myLooper() == Looper.getMainLooper() ) {
            if ( activity.shownAverage > activity.averageScore )
                return;
            activity.titleText.setText( String.valueOf( activity.shownAverage ) );
            activity.shownAverage++;
            return;
        }
        while ( (activity.shownAverage <= activity.averageScore) ) {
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
