/*
 * Plays the quiz's right-answer animation on the button matching the current question's letter.
 */
package biz.soltafen.MusicHistory;

import android.widget.Button;

/**
 * After a wrong answer, marks the button of the right letter.
 */
class QuizAnswerHighlightRunnable implements Runnable {

    final QuizActivity activity;

    QuizAnswerHighlightRunnable( final QuizActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        final String letter = String.valueOf( activity.currentQuestion.getRightAnswer() );
        // Anything but "A" or "B" marks button 3, even a null letter, which String.valueOf turns
        // into "null".
        final Button right = letter.equals( "A" ) ? activity.answerButton1
                : letter.equals( "B" ) ? activity.answerButton2 : activity.answerButton3;
        activity.rightAnimation.setTarget( right );
        activity.rightAnimation.start();
    }
}
