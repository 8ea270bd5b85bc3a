package biz.soltafen.MusicHistory;

/**
 * One question row: the question (title), the answers on buttons 1 to 3 (subtitle, category,
 * table) and the right letter "A", "B" or "C" (questionTable).
 */
class LevelData {

    private int level;
    private String title;
    private String subtitle;
    private String category;
    private String table;
    private String questionTable;

    void setLevel( final int pLevel ) {
        level = pLevel;
    }

    void setTitle( final String pTitle ) {
        title = pTitle;
    }

    String getTitle() {
        return title;
    }

    void setSubtitle( final String pSubtitle ) {
        subtitle = pSubtitle;
    }

    String getSubtitle() {
        return subtitle;
    }

    void setCategory( final String pCategory ) {
        category = pCategory;
    }

    String getCategory() {
        return category;
    }

    void setTable( final String pTable ) {
        table = pTable;
    }

    String getTable() {
        return table;
    }

    void setQuestionTable( final String pQuestionTable ) {
        questionTable = pQuestionTable;
    }

    String getQuestionTable() {
        return questionTable;
    }
}
