package biz.soltafen.MusicHistory;

import android.os.Handler;

/**
 * One timer tick a second on the handler it started on. A chain stops as soon as initGame has
 * started a newer one or onPause has cleared the handler.
 */
class QuizTimerRunnable implements Runnable {

    final QuizActivity activity;

    private final Handler handler;

    QuizTimerRunnable( final QuizActivity pActivity ) {
        activity = pActivity;
        handler = pActivity.handler;
    }

    @Override
    public void run() {
        if ( handler == null || handler != activity.handler )
            return;
        activity.tickTimer();
        handler.postDelayed( this, 1000 );
    }
}
