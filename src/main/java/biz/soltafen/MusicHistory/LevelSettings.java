package biz.soltafen.MusicHistory;

/**
 * Titles, database and tables of one category. Themes 1 to 6 are the categories (6 stays behind
 * the unlock); 0 means none has been chosen yet.
 */
class LevelSettings {

    private static final String[] FIRST_WORDS = { "MUSIC", "BAROQUE", "CLASSICAL", "ROMANTIC", "MODERN", "JAZZ", "ROCK" };
    private static final String[] SECOND_WORDS = { "HISTORY", "ERA", "ERA", "ERA", "ERA", "HISTORY", "ERA" };

    final String category1;
    final String category2;
    final String category3 = "LEVELS";
    final String mode = "QUIZ";
    final String dbName = "musichistory.db";
    final String scoreTable;
    final String questionTable;

    LevelSettings( final int pTheme ) {
        category1 = FIRST_WORDS[pTheme];
        category2 = SECOND_WORDS[pTheme];
        scoreTable = "tb_score_" + pTheme;
        questionTable = "tb_level_" + pTheme;
    }
}
