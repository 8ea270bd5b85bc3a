/*
 * Manages a prebuilt SQLite database shipped in the app's assets, and reads and writes level and
 * score rows in it. The constructor stores the path, names and id range in static fields, then
 * opens the database. If the file is missing, it is first copied from assets. Each query method
 * gets a database through SQLiteOpenHelper, reads columns by position, and calls close() before
 * returning, so the next call reopens it. onCreate and onUpgrade are empty; the schema comes from
 * the copied file.
 */
package biz.soltafen.MusicHistory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreDatabaseHelper extends SQLiteOpenHelper {

    /**
     * These are static, so constructing another helper replaces the range, names and path seen by
     * every existing instance.
     */
    public static int maxId;
    public static int minId;
    public static String databaseName;
    public static String tableName;
    public static String databasePath;
    /**
     * Read-write handle set once by openDatabase. close() closes it but does not clear the field.
     */
    public SQLiteDatabase database;
    public final Context context;

    @Override
    public void onCreate( final SQLiteDatabase pDb ) {

    }

    @Override
    public void onUpgrade( final SQLiteDatabase pDb,
            final int pI,
            final int pNewVersion ) {

    }

    public ScoreDatabaseHelper( final Context pContext,
            final String pDB_NAME,
            final String pTableName,
            final int pMinIndex,
            final int pMaxIndex ) {
        // Uses version 1 and a null cursor factory. The version is fixed, so onUpgrade is not
        // triggered by a version change.
        super( pContext, pDB_NAME, null, 1 );
        context = pContext;
        // Example: getDatabasePath("scores.db") gives ".../databases/scores.db", and getParent()
        // plus "/" gives ".../databases/". The database name is appended to this path later.
        databasePath = pContext.getDatabasePath( pDB_NAME ).getParent() + "/";
        databaseName = pDB_NAME;
        tableName = pTableName;
        minId = pMinIndex;
        maxId = pMaxIndex;
        // Opening here ensures the asset copy happens before any query runs.
        openDatabase();
    }

    private boolean checkDatabaseExists() {
        SQLiteDatabase db = null;
        try {
            // The read-only open only probes whether a valid database file exists. A missing or
            // unreadable file throws SQLException, which is logged and treated as absent.
            db = SQLiteDatabase.openDatabase( databasePath + databaseName, null,
                    SQLiteDatabase.OPEN_READONLY );
        }
        catch ( final SQLException e ) {
            Log.e( getClass().toString(), "Error while checking db" );
        }

        if ( db != null )
            db.close();

        // db is still non-null after close(), so this returns whether the open succeeded.
        return db != null;
    }

    private void copyDatabaseFromAssets() throws IOException {
        // The asset file must have exactly the same name as the database.
        final InputStream inputStream = context.getAssets().open( databaseName );
        final String path = databasePath + databaseName;
        final OutputStream outputStream = new FileOutputStream( path );
        final byte[] buffer = new byte[1024];

        int length;
        // Copies in 1024-byte chunks until read returns -1 at end of stream. Example: a 2500-byte
        // asset is written as 1024, 1024 and 452 bytes.
        while ( (length = inputStream.read( buffer )) > 0 )
            outputStream.write( buffer, 0, length );

        outputStream.close();
        inputStream.close();
    }

    public int getTotalScore( final String pTable ) {
        // pTable is concatenated into the SQL. SUM over an empty table yields NULL, and getInt
        // reads NULL as 0.
        final String selectQuery = "SELECT  SUM(scorecurrent) FROM " + pTable;

        int score;

        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery( selectQuery, null );

        if ( cursor.moveToFirst() )
            score = cursor.getInt( 0 );
        else
            score = 0;

        cursor.close();

        // Because close() is overridden, this also closes the handle kept by openDatabase.
        close();

        return score;
    }

    public int updateScore( final HashMap<String, String> pScoreMap,
            final String pTable,
            final String pColumn ) {
        final SQLiteDatabase database = getWritableDatabase();

        final ContentValues values = new ContentValues();

        // The map's "score" value must parse as an int, or NumberFormatException is thrown before
        // any write. The map's "Id" value selects the row through the id column.
        values.put( pColumn, Integer.parseInt( pScoreMap.get( "score" ) ) );

        database.update( pTable, values, "id = ?", new String[] { pScoreMap.get( "Id" ) } );

        close();

        // Returns 0 in every case.
        return 0;
    }

    public void createDatabaseIfMissing() {
        final boolean dbExist = checkDatabaseExists();
        if ( !dbExist ) {
            // Overwrite database with the version provided from assets folder
            getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            }
            catch ( final IOException e ) {
                Log.e( getClass().toString(), "Copying error" );
                // A failed copy is turned into an Error, which handlers that catch Exception do
                // not catch.
                throw new Error( "Error copying database!" );
            }
        }
        else
            Log.i( getClass().toString(), "Database already exists" );
    }

    public SQLiteDatabase openDatabase() {
        final String dbPath = databasePath + databaseName;

        if ( database == null ) {
            createDatabaseIfMissing();
            database = SQLiteDatabase.openDatabase( dbPath, null, SQLiteDatabase.OPEN_READWRITE );

            Log.d( "score", "new database" );
        }

        return database;
    }

    public List<LevelData> getLevels() {
        final List<LevelData> levelList = new ArrayList<LevelData>();
        // BETWEEN is inclusive. Example: minId 1 and maxId 20 return up to 20 rows, with ids 1
        // through 20.
        final String selectQuery = "SELECT  * FROM " + tableName + " WHERE id BETWEEN " + minId + " AND " + maxId;

        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery( selectQuery, null );

        if ( cursor.moveToFirst() ) {
            do {
                final LevelData level = new LevelData();

                // Columns are read by position, so the table's columns must be, in order: level
                // number, question, three answers, right answer.
                level.setLevel( cursor.getInt( 0 ) );
                level.setQuestion( cursor.getString( 1 ) );
                level.setAnswer1( cursor.getString( 2 ) );
                level.setAnswer2( cursor.getString( 3 ) );
                level.setAnswer3( cursor.getString( 4 ) );
                level.setRightAnswer( cursor.getString( 5 ) );

                levelList.add( level );
            }
            while ( cursor.moveToNext() );
        }
        cursor.close();
        close();

        return levelList;
    }

    @Override
    public synchronized void close() {
        Log.d( "score", "close()" );
        if ( database != null )
            database.close();

        super.close();
    }

    public List<LevelRecord> getScores() {
        final List<LevelRecord> levelList = new ArrayList<LevelRecord>();

        // Reads the whole table with no id filter, unlike getLevels.
        final String selectQuery = "SELECT  * FROM " + tableName;

        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery( selectQuery, null );

        if ( cursor.moveToFirst() ) {
            do {
                final LevelRecord level = new LevelRecord();

                // The expected column order is id, level, maximum score, current score, best
                // score.
                level.setId( cursor.getInt( 0 ) );
                level.setLevel( cursor.getInt( 1 ) );
                level.setScoreMax( cursor.getInt( 2 ) );
                level.setScoreCurrent( cursor.getInt( 3 ) );
                level.setScoreBest( cursor.getInt( 4 ) );

                levelList.add( level );
            }
            while ( cursor.moveToNext() );
        }
        cursor.close();
        close();
        return levelList;
    }
}
