package biz.soltafen.MusicHistory;

/**
 * Shows the loaded interstitial, on the UI thread.
 */
class QuizAdRunnable extends QuizLoadRunnable {

    QuizAdRunnable( final QuizActivity pActivity ) {
        super( pActivity );
    }
}
