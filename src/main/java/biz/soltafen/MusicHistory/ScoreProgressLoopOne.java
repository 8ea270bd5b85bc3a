/*
 * Background loop for the second score bar. While shownScore2 has not passed score2, it posts a
 * ScoreProgressUpdateOne to the activity's handler every 40 ms.
 */
package biz.soltafen.MusicHistory;

class ScoreProgressLoopOne implements Runnable {

    final ScoreActivity activity;

    ScoreProgressLoopOne( final ScoreActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        while ( (activity.shownScore2 <= activity.score2) ) {
            activity.handler.post( new ScoreProgressUpdateOne(this) );
            try {
                // A 40 ms sleep paces the bar at about 25 steps per second. An interrupt is
                // printed and the loop keeps going.
                Thread.sleep( 40 );
            }
            catch ( final InterruptedException e ) {
                e.printStackTrace();
            }
        }
    }
}
