/*
 * Keeps one SQLite table of sleep-history rows and offers two operations: delete one row by id,
 * and list every row newest first. The constructor opens a writable handle right away, so
 * SQLiteOpenHelper runs DatabaseOpenHelper.onCreate the first time the file is missing. Each
 * method fetches the handle again from openHelper before using it, so the handle is usable again
 * after VeriSil has closed it.
 */
package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Wraps gecmisuyku.db, the sleep history: an integer _id, the day and the duration, in that column
 * order, which GuykuCustomCursorAdapter reads by position.
 */
public class GecmisUykuDbHelper {

    private static final String TAG = GecmisUykuDbHelper.class.getSimpleName();
    /**
     * Raising this number makes onUpgrade drop guyku_table with every stored row and rebuild it
     * empty.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "gecmisuyku.db";
    private static final String TABLE_NAME = "guyku_table";
    private static final String TABLE_COLUMN_ID = "_id";
    private static final String TABLE_COLUMN_GUN = "gu_gun";
    private static final String TABLE_COLUMN_SURE = "gu_sure";

    private DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;

    public GecmisUykuDbHelper(Context context) {
        openHelper = new DatabaseOpenHelper(context);
        database = openHelper.getWritableDatabase();
    }

    public void VeriSil(long id) {
        database = openHelper.getWritableDatabase();
        // The id is a long, so the concatenated WHERE clause holds only digits. An id that matches
        // no row deletes nothing.
        database.delete(TABLE_NAME, "_id=" + id, null);
        // Closes the shared handle. getAllData reopens it through getWritableDatabase.
        database.close();
    }

    public Cursor getAllData() {
        // Newest rows come first because _id rises with each insert. The caller owns the cursor.
        final String SQL_getAllData = "SELECT * FROM " + TABLE_NAME + " ORDER BY _id DESC";
        Log.d(TAG, "getAllData SQL: " + SQL_getAllData);
        database = openHelper.getWritableDatabase();
        return database.rawQuery(SQL_getAllData, null);
    }

    private class DatabaseOpenHelper extends SQLiteOpenHelper {
        public DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // _id as INTEGER PRIMARY KEY aliases the rowid, so each insert gets a rising id, which
            // the DESC listing relies on. Day and duration are both stored as TEXT.
            final String SQL_Create_Table = "CREATE TABLE " + TABLE_NAME + "( "
                    + TABLE_COLUMN_ID + " INTEGER PRIMARY KEY, "
                    + TABLE_COLUMN_GUN + " TEXT, "
                    + TABLE_COLUMN_SURE + " TEXT)";
            Log.d(TAG, "onCreate SQL: " + SQL_Create_Table);
            sqLiteDatabase.execSQL(SQL_Create_Table);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            Log.d(TAG, "onUpgrade SQL: " + SQL_DROP_TABLE);
            sqLiteDatabase.execSQL(SQL_DROP_TABLE);
            // Rebuilds the table with the same schema after the drop.
            onCreate(sqLiteDatabase);
        }
    }
}
