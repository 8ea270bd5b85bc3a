/*
 * Keeps the quiz activity for RevMob ad callbacks but overrides none of them.
 */
package biz.soltafen.MusicHistory;

import com.revmob.RevMobAdsListener;

class QuizRevMobListener implements RevMobAdsListener {

    final QuizActivity activity;

    QuizRevMobListener( final QuizActivity pActivity ) {
        activity = pActivity;
    }
}
