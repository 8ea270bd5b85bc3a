/*
 * When the watched animation ends, starts the activity's vanishAnimation on the local score,
 * leaderboards and achievements buttons. Start and repeat events are only logged. All three
 * buttons are given the same Animation object, so they animate together.
 */
package biz.soltafen.MusicHistory;

import android.util.Log;
import android.view.animation.Animation;

class ScoreMenuLoopAnimationListener implements Animation.AnimationListener {

    final ScoreMenuActivity activity;

    ScoreMenuLoopAnimationListener( final ScoreMenuActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onAnimationEnd( final Animation pAnimation ) {
        Log.d( "score", " end()" );
        activity.localScoreButton.startAnimation( activity.vanishAnimation );
        activity.leaderboardsButton.startAnimation( activity.vanishAnimation );
        activity.achievementsButton.startAnimation( activity.vanishAnimation );
    }

    @Override
    public void onAnimationRepeat( final Animation pAnimation ) {
        Log.d( "score", " repeat()" );
    }

    @Override
    public void onAnimationStart( final Animation pAnimation ) {
        Log.d( "score", " start()" );
    }
}
