/*
 * One step of the fifth score bar's animation, run on the activity's handler. If shownScore5 is
 * still at most score5, it sets the bar and a percent label, then increments shownScore5. Example:
 * counting from 0 to a target of 3 shows 0%, 1%, 2% and 3%; posts after that stop at the guard.
 */
package biz.soltafen.MusicHistory;

class ScoreProgressUpdateFour implements Runnable {

    final ScoreProgressLoopFour loop;

    ScoreProgressUpdateFour( final ScoreProgressLoopFour pScoreProgressLoopFour ) {
        loop = pScoreProgressLoopFour;
    }

    @Override
    public void run() {
        if ( loop.activity.shownScore5 > loop.activity.score5 )
            return;
        loop.activity.scoreBar5.setProgress( loop.activity.shownScore5 );
        loop.activity.scoreText5.setText( String.valueOf( loop.activity.shownScore5 ) + "%" );
        loop.activity.shownScore5++;
    }
}
