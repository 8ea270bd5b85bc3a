/*
 * One step of the second score bar's animation, run on the activity's handler. While shownScore2
 * is at most score2, it sets the bar and a percent label, then increments shownScore2. Example:
 * counting from 0 to a target of 2 shows 0%, 1% and 2%; posts after that stop at the guard.
 */
package biz.soltafen.MusicHistory;

class ScoreProgressUpdateOne implements Runnable {

    final ScoreProgressLoopOne loop;

    ScoreProgressUpdateOne( final ScoreProgressLoopOne pScoreProgressLoopOne ) {
        loop = pScoreProgressLoopOne;
    }

    @Override
    public void run() {
        if ( loop.activity.shownScore2 > loop.activity.score2 )
            return;
        loop.activity.scoreBar2.setProgress( loop.activity.shownScore2 );
        loop.activity.scoreText2.setText( String.valueOf( loop.activity.shownScore2 ) + "%" );
        loop.activity.shownScore2++;
    }
}
