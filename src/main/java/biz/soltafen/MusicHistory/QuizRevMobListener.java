package biz.soltafen.MusicHistory;

import com.revmob.b_2;

class QuizRevMobListener implements b_2 {

    final QuizActivity activity;

    QuizRevMobListener( final QuizActivity pActivity ) {
        activity = pActivity;
    }
}
