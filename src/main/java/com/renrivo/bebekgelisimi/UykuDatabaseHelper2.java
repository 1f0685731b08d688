/*
 * Keeps records in one SQLite table of text columns plus an integer u_saniye column, through an
 * inner SQLiteOpenHelper that creates the table on first open and drops and recreates it when the
 * version changes. Each public method first takes a fresh handle from the helper, so a handle
 * closed by VeriSil or OlmayaniSil is reopened by the next call. Writers insert, update or delete
 * rows by _id or by u_gun. Readers return a boolean for whether rows match, an int sum of
 * u_saniye, or a cursor over all rows.
 */
package com.renrivo.bebekgelisimi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

/**
 * Wraps the single uyku_table2, the second child's twin of UykuDatabaseHelper in its own file.
 * The constructor opens a writable database, so creating this object does disk I/O.
 */
public class UykuDatabaseHelper2 {
/**
 * Owns the connection; every method overwrites the database field from it, so that field only
 * holds the most recent handle.
 */
private DatabaseOpenHelper openHelper;
private  SQLiteDatabase database;
private static final String TAG = UykuDatabaseHelper2.class.getSimpleName();
private static final String DATABASE_NAME = "uykudatabase2.db";
/**
 * Raising this makes onUpgrade drop and recreate the table, so every stored row is lost on that
 * upgrade.
 */
private static final int DATABASE_VERSION = 1;
private static final String TABLE_NAME = "uyku_table2";
    /**
     * _id is INTEGER PRIMARY KEY, so SQLite assigns it when insertData leaves it out; update,
     * delete and DB_bosmu all find rows by it.
     */
    private static final String TABLE_COLUMN_ID = "_id";
    private static final String TABLE_COLUMN_SURE = "u_sure";
    private static final String TABLE_COLUMN_UYUMAS = "u_uyumas";
    private static final String TABLE_COLUMN_UYANMAS = "u_uyanmas";
    private static final String TABLE_COLUMN_GUN = "u_gun";
    private static final String TABLE_COLUMN_SANIYE = "u_saniye";
    String[] aylar = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    public UykuDatabaseHelper2(Context context) {
    openHelper = new DatabaseOpenHelper(context);
    database = openHelper.getWritableDatabase();
}

    private class DatabaseOpenHelper extends SQLiteOpenHelper{
        public DatabaseOpenHelper(Context context) {
            super(context,DATABASE_NAME,null,DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Every column but _id and u_saniye is TEXT, so u_gun is compared as a string and not
            // as a date.
            String CREATE_TABLE= "CREATE TABLE " + TABLE_NAME + "( " + TABLE_COLUMN_ID + " INTEGER PRIMARY KEY, "+ TABLE_COLUMN_SURE + " TEXT, " + TABLE_COLUMN_UYUMAS + " TEXT, " + TABLE_COLUMN_UYANMAS + " TEXT, " + TABLE_COLUMN_GUN + " TEXT, " + TABLE_COLUMN_SANIYE + " INTEGER)";
            Log.d(TAG, "onCreate SQL: " + CREATE_TABLE);
            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
            Log.d(TAG, "onUpgrade SQL: " + DROP_TABLE);
            // The drop must come before onCreate, because CREATE TABLE fails while a table of that
            // name still exists.
            db.execSQL(DROP_TABLE);
            onCreate(db);
        }
    }

        // insert/update data

    public void insertData(String sure, String uyumas, String uyanmas, String gun, int saniye) {
        ContentValues insertvalues = new ContentValues();
        insertvalues.put(TABLE_COLUMN_SURE, sure);
        insertvalues.put(TABLE_COLUMN_UYUMAS, uyumas);
        insertvalues.put(TABLE_COLUMN_UYANMAS, uyanmas);
        insertvalues.put(TABLE_COLUMN_GUN, gun);
        insertvalues.put(TABLE_COLUMN_SANIYE, saniye);
        // The handle is taken again here because VeriSil or OlmayaniSil may have closed the one
        // from the constructor.
        database = openHelper.getWritableDatabase();
        database.insert(TABLE_NAME, null, insertvalues);
    }

    public void KayitGuncelle(long id, String sure, String uyumas, String uyanmas, String gun, int saniye) {

        ContentValues insertvalues = new ContentValues();
        insertvalues.put(TABLE_COLUMN_SURE, sure);
        insertvalues.put(TABLE_COLUMN_UYUMAS,uyumas);
        insertvalues.put(TABLE_COLUMN_UYANMAS,uyanmas);
        insertvalues.put(TABLE_COLUMN_GUN, gun);
        insertvalues.put(TABLE_COLUMN_SANIYE,saniye);
        database = openHelper.getWritableDatabase();
        // The long id is joined into the clause as digits only; if no row has that _id, nothing
        // changes and no error is raised.
        database.update(TABLE_NAME,insertvalues,"_id=" + id,null);
    }


    public void VeriSil(long id) {
        database = openHelper.getWritableDatabase();
        database.delete(TABLE_NAME,"_id=" + id, null);
        // Closing is harmless for later calls, since each one reopens through the helper.
        database.close();
    }

    public boolean DB_bosmu(String id) {

        database = openHelper.getWritableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        String[] filter = {
                TABLE_COLUMN_ID ,
                TABLE_COLUMN_SURE,
                TABLE_COLUMN_UYUMAS,
                TABLE_COLUMN_UYANMAS,
                TABLE_COLUMN_GUN,
                TABLE_COLUMN_SANIYE


        };

        // The id is bound as a string; SQLite converts a numeric string such as "5" for the
        // INTEGER column, so it matches row 5.
        String kosul = "_id" + "=?";
        String[] kosulDegeri = { id  };

        queryBuilder.setTables(TABLE_NAME);

        Cursor cursor = queryBuilder.query(database,filter,kosul,kosulDegeri,null,null,null,null);

        if (cursor.getCount() > 0){
            // kayıt var
            cursor.close();
            return true;
        }else {
            // kayıt yok
            cursor.close();
            return false;
        }
    }
    public void OlmayaniSil(String gunfiltresi) {
        database = openHelper.getWritableDatabase();
        // Removes every row whose u_gun text differs from the filter, so "5.3" and "05.03" count
        // as different. Rows with NULL u_gun stay, because NULL != ? is never true.
        database.delete(TABLE_NAME, "u_gun != ?", new String[]{gunfiltresi});
        database.close();
    }

    public boolean Sorgula(String gunfiltresi) {

        database = openHelper.getWritableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        String[] filter = {
                TABLE_COLUMN_ID ,
                TABLE_COLUMN_SURE,
                TABLE_COLUMN_UYUMAS,
                TABLE_COLUMN_UYANMAS,
                TABLE_COLUMN_GUN,
                TABLE_COLUMN_SANIYE


        };

        // Same condition as OlmayaniSil, so true here means that call would delete at least one
        // row.
        String kosul = TABLE_COLUMN_GUN + " != ?";
        String[] kosulDegeri = { gunfiltresi  };

        queryBuilder.setTables(TABLE_NAME);

        Cursor cursor = queryBuilder.query(database,filter,kosul,kosulDegeri,null,null,null,null);

        if (cursor.getCount() > 0){
            // başka güne ait kayıt var
            cursor.close();
            return true;
        }else {
            // başka güne ait kayıt yok
            cursor.close();
            return false;
        }


    }

        public int getTotalOfAmount(){
            double amount=0;
            database = openHelper.getReadableDatabase();
            String query = "SELECT SUM(u_saniye) FROM " + TABLE_NAME ;

            Cursor cursor = database.rawQuery(query, null);
            // SUM always yields one row; on an empty table its value is NULL, which getDouble
            // reads as 0, so the result is 0. Rows of 30 and 45 give 75.
            cursor.moveToFirst();
            amount=cursor.getDouble(0);
            cursor.close();

            return (int) amount;
        }


        // get list of all data in database
          public Cursor getAllData() {
              // Highest _id first, so the newest inserted row comes first; the caller must close
              // the returned cursor.
              String SQL="SELECT * FROM " + TABLE_NAME + " ORDER BY " + TABLE_COLUMN_ID + " DESC";
              Log.d(TAG,"getAllData SQL: "+ SQL);
            database = openHelper.getWritableDatabase();
            return database.rawQuery(SQL, null);
          }

}
