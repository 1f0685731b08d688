/*
 * Stores and queries beslenme_table rows through a SQLiteOpenHelper that creates the table the
 * first time mydatabase.db is opened. Writers (insertData, KayitGuncelle), deleters (VeriSil,
 * OlmayaniSil), checks (DB_bosmu, Sorgula) and the listing (getAllData) all share one database
 * field. Each of them refreshes that field from the helper before touching it, which lets a method
 * run right after a deleter has closed the connection. Columns are addressed by the constants
 * below, so a renamed column needs only its constant changed, plus a version bump to rebuild
 * existing files.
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
 * Helper for mydatabase.db and beslenme_table. Person2DatabaseHelper uses the same schema in a
 * separate file, so the two never share rows.
 */
public class PersonDatabaseHelper {

    private final static String TAG = PersonDatabaseHelper.class.getSimpleName();

    private static final int DATABASE_VERSION = 1;
    private final static String DATABASE_NAME = "mydatabase.db";

    private final static String TABLE_NAME = "beslenme_table";
    private final static String TABLE_COLUMN_ID = "_id";
    private final static String TABLE_COLUMN_YON = "c_yon";
    private final static String TABLE_COLUMN_MIKTAR = "c_miktar";
    private final static String TABLE_COLUMN_GUN = "c_gun";
    private final static String TABLE_COLUMN_SAAT= "c_saat";

    /**
     * Shared by all methods and overwritten by each one. getWritableDatabase reuses the open
     * instance, so reassigning creates no new connection while it stays open.
     */
    private SQLiteDatabase database;
    private DatabaseOpenHelper openHelper;

    public PersonDatabaseHelper(Context context) {
        openHelper = new DatabaseOpenHelper(context);
        // Opening the database in the constructor runs onCreate on first use. insertData and
        // getAllData reopen it after OlmayaniSil or VeriSil closed it.
        database = openHelper.getWritableDatabase();

    }

    public void insertData(String yon,String miktar,String gun,String saat){
        ContentValues contentValues=new ContentValues();

        contentValues.put(TABLE_COLUMN_YON,yon);
        contentValues.put(TABLE_COLUMN_MIKTAR,miktar);
        contentValues.put(TABLE_COLUMN_GUN,gun);
        contentValues.put(TABLE_COLUMN_SAAT,saat);
        database = openHelper.getWritableDatabase();
        // The new _id comes from SQLite's rowid, normally the current maximum plus one, and is not
        // returned to the caller.
        database.insert(TABLE_NAME,null,contentValues);
    }

    public void KayitGuncelle(long id,String yon, String miktar, String gun, String saat){
        ContentValues cv = new ContentValues();
        cv.put(TABLE_COLUMN_YON,yon);
        cv.put(TABLE_COLUMN_MIKTAR,miktar);
        cv.put(TABLE_COLUMN_GUN,gun);
        cv.put(TABLE_COLUMN_SAAT,saat);
        database =openHelper.getWritableDatabase();
        // Matches at most one row, since _id is the primary key. A missing id updates zero rows
        // without error.
        database.update(TABLE_NAME,cv,TABLE_COLUMN_ID+"="+id,null);
    }

    public void VeriSil(long id){
        database = openHelper.getWritableDatabase();
        database.delete(TABLE_NAME,TABLE_COLUMN_ID+"="+id, null);
        // Closing here is why later methods must reopen through openHelper first.
        database.close();
    }

    /**
     * Returns true when a row with the given _id exists. The id is passed as a bound argument
     * rather than concatenated.
     */
    public boolean DB_bosmu(String id){

        database = openHelper.getWritableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect ={TABLE_COLUMN_ID,TABLE_COLUMN_YON,TABLE_COLUMN_MIKTAR,TABLE_COLUMN_GUN,TABLE_COLUMN_SAAT};
        String sqlTables=TABLE_NAME;
        qb.setTables(sqlTables);
        Cursor c = qb.query(database, sqlSelect, TABLE_COLUMN_ID+"=?", new String[]{id},null,null,null,null);
        // Only the row count matters, and the cursor is closed on both branches before returning.
        if (c.getCount()>0) {
            c.close();
            return true;
        }
        else {
            c.close();
            return false;
        }
    }

    /**
     * Tells whether any row belongs to a c_gun other than gun. Rows with NULL c_gun are never
     * counted, since NULL != ? does not evaluate to true.
     */
    public boolean Sorgula(String gun){
        database = openHelper.getWritableDatabase();
        SQLiteQueryBuilder qb =new SQLiteQueryBuilder();
        String[] sqlSelect = {TABLE_COLUMN_ID,TABLE_COLUMN_YON,TABLE_COLUMN_MIKTAR,TABLE_COLUMN_GUN,TABLE_COLUMN_SAAT};
        String sqlTables=TABLE_NAME;
        qb.setTables(sqlTables);
        Cursor c = qb.query(database, sqlSelect, TABLE_COLUMN_GUN+" != ?", new String[]{gun},null,null,null,null);
        if(c.getCount()>0) {
            c.close();
            return true;
        }
        else {
            c.close();
            return false;
        }
    }

    public void OlmayaniSil(String gun){
        database = openHelper.getWritableDatabase();
        // Removes every row whose c_gun differs from gun. With c_gun values "a", "b", "b" and gun
        // "b", only the "a" row goes.
        database.delete(TABLE_NAME,TABLE_COLUMN_GUN + " != ?", new String[] {gun});
        database.close();
    }

    public Cursor getAllData(){
        // SELECT * returns columns in table order: _id, c_yon, c_miktar, c_gun, c_saat. Sorting by
        // _id DESC puts the most recently inserted rows first.
        String buildSQL = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + TABLE_COLUMN_ID + " DESC";

        Log.d(TAG,"getAllData SQL: " +buildSQL);

        database = openHelper.getWritableDatabase();
        // The caller owns the returned cursor and must close it.
        return database.rawQuery(buildSQL,null);
    }

    private class DatabaseOpenHelper extends SQLiteOpenHelper{
        public DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // INTEGER PRIMARY KEY makes _id an alias of the rowid, which is what lets insertData
            // omit it.
            String CREATE_TABLE="CREATE TABLE "+TABLE_NAME+"( "+TABLE_COLUMN_ID+" INTEGER PRIMARY KEY, "
                    + TABLE_COLUMN_YON+" TEXT, "+TABLE_COLUMN_MIKTAR+" TEXT, "+TABLE_COLUMN_GUN+" TEXT, "
                    +TABLE_COLUMN_SAAT+" TEXT)";
            Log.d(TAG,"onCreate SQL: " +CREATE_TABLE);

            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
            Log.d(TAG,"onUpgrade SQL: " +DROP_TABLE);

            // Any version increase wipes all data, because the table is dropped before onCreate
            // rebuilds it empty.
            db.execSQL(DROP_TABLE);
            onCreate(db);
        }
    }
}
