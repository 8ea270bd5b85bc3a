/*
 * Writes resetScore into the scorecurrent column of rows with ids 1 to 20, in each of the tables
 * tb_score_1 to tb_score_5, and then closes the database helper. The table name passes through the
 * static SettingsActivity.scoreTable field. That field is left holding the last table written.
 */
package biz.soltafen.MusicHistory;

import android.util.Log;

import java.util.HashMap;

class SettingsScoreResetTask implements Runnable {

    final SettingsActivity activity;

    SettingsScoreResetTask( final SettingsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        final HashMap<String, String> scoreMap = new HashMap<String, String>();

        // c runs from 0 to 5, six passes. For c = 5 no branch matches, so scoreTable is still
        // "tb_score_5" and that table is written again.
        for ( int c = 0; c <= 5; c++ ) {
            if ( c == 0 )
                SettingsActivity.scoreTable = "tb_score_1";

            if ( c == 1 )
                SettingsActivity.scoreTable = "tb_score_2";

            if ( c == 2 )
                SettingsActivity.scoreTable = "tb_score_3";

            if ( c == 3 )
                SettingsActivity.scoreTable = "tb_score_4";

            if ( c == 4 )
                SettingsActivity.scoreTable = "tb_score_5";

            for ( int i = 0; i <= 19; i++ ) {
                Log.d( "score", String.valueOf( c + " " + i ) );
                // Ids are 1-based: i = 0 to 19 updates ids 1 to 20.
                scoreMap.put( "Id", String.valueOf( i + 1 ) );
                scoreMap.put( "score", String.valueOf( activity.resetScore ) );
                // Each updateScore call opens and closes the database, so the six passes make 120
                // separate updates.
                activity.scoreDb.updateScore( scoreMap, SettingsActivity.scoreTable, "scorecurrent" );
            }
        }

        activity.scoreDb.close();
    }

}
