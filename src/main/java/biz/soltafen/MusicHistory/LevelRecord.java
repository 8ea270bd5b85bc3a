/*
 * Holds one level's score row, filled through setters. Only the current score and a display name
 * are read back, and getName builds its text from the level number, so level 3 reads "Level 3".
 */
package biz.soltafen.MusicHistory;

/**
 * One level's score row.
 */
class LevelRecord {

    private int id;
    private int level;
    private int scoreMax;
    private int scoreCurrent;
    private int scoreBest;

    void setId( final int pId ) {
        id = pId;
    }

    void setLevel( final int pLevel ) {
        level = pLevel;
    }

    void setScoreMax( final int pScoreMax ) {
        scoreMax = pScoreMax;
    }

    void setScoreCurrent( final int pScoreCurrent ) {
        scoreCurrent = pScoreCurrent;
    }

    void setScoreBest( final int pScoreBest ) {
        scoreBest = pScoreBest;
    }

    /** The level's current score, the column the quiz writes. */
    int getScore() {
        return scoreCurrent;
    }

    String getName() {
        return "Level " + level;
    }
}
