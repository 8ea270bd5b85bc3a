/*
 * A Runnable whose run does nothing; it only keeps the quiz activity.
 */
package biz.soltafen.MusicHistory;

/**
 * Does nothing.
 */
class QuizNoOpRunnable implements Runnable {

    final QuizActivity activity;

    QuizNoOpRunnable( final QuizActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {

    }
}
