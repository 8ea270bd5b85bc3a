/*
 * One step of the third score bar's animation, run on the activity's handler. While shownScore3 is
 * at most score3, it sets the bar and a percent label, then increments shownScore3. Example:
 * counting from 0 to a target of 2 shows 0%, 1% and 2%; posts after that stop at the guard.
 */
package biz.soltafen.MusicHistory;

class ScoreProgressUpdateTwo implements Runnable {

    final ScoreProgressLoopTwo loop;

    ScoreProgressUpdateTwo( final ScoreProgressLoopTwo pScoreProgressLoopTwo ) {
        loop = pScoreProgressLoopTwo;
    }

    @Override
    public void run() {
        if ( loop.activity.shownScore3 > loop.activity.score3 )
            return;
        loop.activity.scoreBar3.setProgress( loop.activity.shownScore3 );
        loop.activity.scoreText3.setText( String.valueOf( loop.activity.shownScore3 ) + "%" );
        loop.activity.shownScore3++;
    }
}
