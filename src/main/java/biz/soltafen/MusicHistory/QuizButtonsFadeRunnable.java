package biz.soltafen.MusicHistory;

/**
 * Fades the answers out and in after an answer.
 */
class QuizButtonsFadeRunnable implements Runnable {

    final QuizActivity activity;

    QuizButtonsFadeRunnable( final QuizActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        activity.answerLayout.startAnimation( activity.fadeAnimation );
    }
}
