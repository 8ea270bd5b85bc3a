package biz.soltafen.MusicHistory;

import com.google.android.gms.ads.AdListener;

/**
 * Once an interstitial has loaded, the quiz shows it at its end.
 */
class QuizInterstitialListener extends AdListener {

    final QuizActivity activity;

    QuizInterstitialListener( final QuizActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onAdLoaded() {
        activity.showAdAfterQuiz = true;
    }
}
