package biz.soltafen.MusicHistory;

/**
 * Shows the next question after an answer.
 */
class QuizRefreshRunnable implements Runnable {

    final QuizActivity activity;

    QuizRefreshRunnable( final QuizActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        activity.nextQuestion();
    }
}
