// Stand-in for the games calls: keeps the submitted scores and unlocked achievements in memory
// and hands out the intents that would open the games service's screens.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

    public static final class Leaderboards {
        public static final Map<String, Long> submitted = new LinkedHashMap<String, Long>();

        public static void submitScore( final Object pClient, final String pLeaderboardId, final long pScore ) {
            if ( pClient != null )
                submitted.put( pLeaderboardId, pScore );
        }

        public static Intent getAllLeaderboardsIntent( final Object pClient ) {
            return new Intent( "com.google.android.gms.games.SHOW_LEADERBOARDS" );
        }
    }

    public static final class Achievements {
        public static final Set<String> unlocked = new LinkedHashSet<String>();

        public static void unlock( final Object pClient, final String pAchievementId ) {
            if ( pClient != null )
                unlocked.add( pAchievementId );
        }

        public static Intent getAchievementsIntent( final Object pClient ) {
            return new Intent( "com.google.android.gms.games.SHOW_ACHIEVEMENTS" );
        }
    }
}
