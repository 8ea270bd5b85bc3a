/*
 * Plays QuizActivity levels and checks the question counter, countdown, score, the marking of the
 * right answer after a wrong pick, the stored scores and the games submissions. Answers are picked
 * through answer(), which finds the right letter's button, or the next button round for a wrong
 * pick. Submissions land in static collections of the Games class, and sign-in is a static flag of
 * BaseGameActivity. So quiz() clears the collections, and the signed-in test signs out in a
 * finally block.
 */
package biz.soltafen.MusicHistory;

import static org.junit.Assert.*;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import java.util.HashSet;

import org.junit.Test;

public class QuizTest extends AppTest {

    /**
     * The level reaches the quiz through the intent extra "level". Clearing the collections first
     * lets the asserts see only this quiz's submissions.
     */
    private QuizActivity quiz( final int pCategory, final int pLevel ) {
        choose( pCategory );
        Games.Leaderboards.submitted.clear();
        Games.Achievements.unlocked.clear();
        return start( QuizActivity.class, new Intent( app, QuizActivity.class ).putExtra( "level", pLevel ) );
    }

    private static Button answer( final QuizActivity pQuiz, final boolean pRight ) {
        // Letters map to buttons by position: "A" is 0, "B" is 1 and "C" is 2, so the answer must
        // be one of these letters. A wrong pick takes the next button round, so for "C" it is (2 +
        // 1) % 3 = 0, the first button.
        final int right = "ABC".indexOf( pQuiz.currentQuestion.getRightAnswer() );
        final Button[] buttons = { pQuiz.answerButton1, pQuiz.answerButton2, pQuiz.answerButton3 };
        return buttons[pRight ? right : ( right + 1 ) % 3];
    }

    private static void play( final QuizActivity pQuiz, final boolean pRight ) {
        answer( pQuiz, pRight ).performClick();
        idle( 1000 );
    }

    @Test
    public void aLevelPlaysFiveTimedQuestionsThenStoresAndShowsTheScore() {
        final QuizActivity quiz = quiz( 2, 1 );
        assertEquals( "1 of 5", quiz.questionCountView.getText().toString() );
        final int shown = Integer.parseInt( quiz.secondsView.getText().toString() );
        idle( 1000 );
        assertEquals( String.valueOf( shown - 1 ), quiz.secondsView.getText().toString() );
        idle( 1000 );
        assertEquals( String.valueOf( shown - 2 ), quiz.secondsView.getText().toString() );

        // A right answer is worth 200 here, and three of them later give the 600 stored below.
        play( quiz, true );
        assertEquals( "200", quiz.scoreView.getText().toString() );
        assertEquals( "2 of 5", quiz.questionCountView.getText().toString() );

        final Button right = answer( quiz, true );
        answer( quiz, false ).performClick();
        // A wrong click disables the right button. 200 ms later that button is the target of the
        // first animator in rightAnimation, which marks it, and the score stays 200.
        assertFalse( right.isEnabled() );
        idle( 200 );
        assertSame( right, ( (ObjectAnimator) quiz.rightAnimation.getChildAnimations().get( 0 ) ).getTarget() );
        idle( 800 );
        assertEquals( "200", quiz.scoreView.getText().toString() );
        assertEquals( "3 of 5", quiz.questionCountView.getText().toString() );

        // Idling 31 seconds without an answer lets the question run out: the counter moves on and
        // no points are added.
        idle( 31000 );
        assertEquals( "4 of 5", quiz.questionCountView.getText().toString() );
        assertEquals( "200", quiz.scoreView.getText().toString() );

        play( quiz, true );
        play( quiz, true );
        next( quiz, TempScoreActivity.class );
        assertEquals( 600, score( 2, 1 ) );
        assertEquals( 600, prefs( "My_PREFERENCE" ).getInt( "Temp_Score", 0 ) );
        // While signed out, getApiClient gives null and Games skips the submission.
        assertTrue( Games.Leaderboards.submitted.isEmpty() );

        final TempScoreActivity result = start( TempScoreActivity.class, new Intent() );
        assertEquals( "600", ( (TextView) result.findViewById( R.id.tvscore ) ).getText().toString() );
        result.onBackPressed();
        next( result, LevelsActivity.class );
    }

    @Test
    public void theFirstAndLastLevelOfEveryCategoryHoldFiveDistinctQuestions() {
        for ( int category = 1; category <= 6; category++ )
            for ( final int level : new int[] { 1, 20 } ) {
                final QuizActivity quiz = quiz( category, level );
                final HashSet<String> questions = new HashSet<String>();
                for ( final Object question : quiz.questions ) {
                    assertTrue( "ABC".contains( ( (LevelData) question ).getRightAnswer() ) );
                    questions.add( ( (LevelData) question ).getQuestion() );
                }
                // The message, such as "4/20", names the failing category and level.
                assertEquals( category + "/" + level, 5, questions.size() );
            }
    }

    @Test
    public void soundToggleIsKeptAndBackReturnsToTheLevels() {
        final QuizActivity quiz = quiz( 1, 1 );
        quiz.soundButton.performClick();
        // Each default passed to getInt is the opposite of the expected value, so a preference
        // that was never written fails the assert.
        assertEquals( 1, prefs( "My_PREFERENCE" ).getInt( "Sounnd_Settings", 0 ) );
        quiz.soundButton.performClick();
        assertEquals( 0, prefs( "My_PREFERENCE" ).getInt( "Sounnd_Settings", 1 ) );
        quiz.btnPressedBack( null );
        next( quiz, LevelsActivity.class );
    }

    @Test
    public void aQuizFinishedWhileSignedInSendsTheAverageTheCategoryTotalAndAchievements() {
        // Levels 2 to 10 are preset at 600, and level 1 is played with three right answers out of
        // five, also 600. That makes ten levels at 600, the 6000 expected on leaderboard_2.
        for ( int level = 2; level <= 10; level++ )
            setScore( 1, level, 600 );
        final QuizActivity quiz = quiz( 1, 1 );
        quiz.beginUserInitiatedSignIn();
        try {
            for ( int question = 0; question < 5; question++ )
                play( quiz, question < 3 );
            next( quiz, TempScoreActivity.class );
            assertEquals( Long.valueOf( 6000 ), Games.Leaderboards.submitted.get( app.getString( R.string.leaderboard_2 ) ) );
            assertEquals( Long.valueOf( 10 ), Games.Leaderboards.submitted.get( app.getString( R.string.leaderboard_1 ) ) );
            assertTrue( Games.Achievements.unlocked.contains( app.getString( R.string.achievement_2_1 ) ) );
            assertFalse( Games.Achievements.unlocked.contains( app.getString( R.string.achievement_2_2 ) ) );
            assertFalse( Games.Achievements.unlocked.contains( app.getString( R.string.achievement_1_1 ) ) );
        }
        finally {
            quiz.signOut();
        }
    }
}
