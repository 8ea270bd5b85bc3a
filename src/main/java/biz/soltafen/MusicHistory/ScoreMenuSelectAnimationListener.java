/*
 * When the selection animation ends, hides the button container and runs the action stored in
 * pendingAction. A value of 1 opens the local scores, 2 shows leaderboards and 3 shows
 * achievements. Any other value runs nothing.
 */
package biz.soltafen.MusicHistory;

import android.util.Log;
import android.view.animation.Animation;

class ScoreMenuSelectAnimationListener implements Animation.AnimationListener {

    final ScoreMenuActivity activity;

    ScoreMenuSelectAnimationListener( final ScoreMenuActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onAnimationEnd( final Animation pAnimation ) {
        Log.d( "score", " end()" );
        // Alpha 0 makes the buttons invisible but keeps them in the layout.
        activity.buttonContainer.setAlpha( 0 );

        if ( activity.pendingAction == 1 )
            activity.openScores();

        if ( activity.pendingAction == 2 )
            activity.showLeaderboards();

        if ( activity.pendingAction == 3 )
            activity.showAchievements();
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
