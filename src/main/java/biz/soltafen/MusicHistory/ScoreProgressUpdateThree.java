/*
 * One step of the fourth score bar's animation, run on the activity's handler. While shownScore4
 * is at most score4, it sets the bar and a percent label, then increments shownScore4. Example:
 * counting from 0 to a target of 2 shows 0%, 1% and 2%; posts after that stop at the guard.
 */
package biz.soltafen.MusicHistory;

class ScoreProgressUpdateThree implements Runnable {

    final ScoreProgressLoopThree loop;

    ScoreProgressUpdateThree( final ScoreProgressLoopThree pScoreProgressLoopThree ) {
        loop = pScoreProgressLoopThree;
    }

    @Override
    public void run() {
        if ( loop.activity.shownScore4 > loop.activity.score4 )
            return;
        loop.activity.scoreBar4.setProgress( loop.activity.shownScore4 );
        loop.activity.scoreText4.setText( String.valueOf( loop.activity.shownScore4 ) + "%" );
        loop.activity.shownScore4++;
    }
}
