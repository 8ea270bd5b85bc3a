package biz.soltafen.MusicHistory;

/**
 * Enables the three answer buttons again once a question shows.
 */
class QuizEnableButtonsRunnable implements Runnable {

    final QuizActivity activity;

    QuizEnableButtonsRunnable( final QuizActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        activity.answerButton1.setEnabled( true );
        activity.answerButton2.setEnabled( true );
        activity.answerButton3.setEnabled( true );
    }
}
