/*
 * Holds one question row of the quiz: setters fill each field and getters read it back with no
 * checks, so a field stays null until it is set. The level number can be written but isn't read
 * back here. The right letter picks the button to mark: "A" the first, "B" the second and anything
 * else the third.
 */
package biz.soltafen.MusicHistory;

/**
 * One question row: the question, the answers on buttons 1 to 3 and the right letter "A", "B" or
 * "C".
 */
class LevelData {

    private int level;
    private String question;
    private String answer1;
    private String answer2;
    private String answer3;
    private String rightAnswer;

    void setLevel( final int pLevel ) {
        level = pLevel;
    }

    void setQuestion( final String pQuestion ) {
        question = pQuestion;
    }

    String getQuestion() {
        return question;
    }

    void setAnswer1( final String pAnswer1 ) {
        answer1 = pAnswer1;
    }

    String getAnswer1() {
        return answer1;
    }

    void setAnswer2( final String pAnswer2 ) {
        answer2 = pAnswer2;
    }

    String getAnswer2() {
        return answer2;
    }

    void setAnswer3( final String pAnswer3 ) {
        answer3 = pAnswer3;
    }

    String getAnswer3() {
        return answer3;
    }

    void setRightAnswer( final String pRightAnswer ) {
        rightAnswer = pRightAnswer;
    }

    String getRightAnswer() {
        return rightAnswer;
    }
}
