/*
 * Stores care records for the second child in their own SQLite database, one row per entry with
 * text fields for the care item, its state, the day and the time. The constructor opens the
 * database through a nested open helper that creates the table on first use. Every method asks
 * that helper for a writable handle again before working, so operations still run after VeriSil
 * has closed it. Rows are keyed by an integer _id that the edit and delete paths pass back in.
 */
package com.renrivo.bebekgelisimi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

public class Bakim2DatabaseHelper {

    private  static  final  String TAG = Bakim2DatabaseHelper.class.getSimpleName();
    private static final  String DATABASE_NAME = "bakim2database.db";
    private  static final  int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "bakim_table2";
    private static final String TABLE_COLUMN_ID = "_id";
    private static final String TABLE_COLUMN_BAKIM = "b_bakim";
    private static final String TABLE_COLUMN_DURUM = "b_durum";
    private static final String TABLE_COLUMN_GUN = "b_gun";
    private static final String TABLE_COLUMN_SAAT = "b_saat";

    private DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;

    public Bakim2DatabaseHelper(Context context){
        openHelper = new DatabaseOpenHelper(context);
        // Opening here at construction triggers onCreate the first time the database file does not
        // exist.
        database = openHelper.getWritableDatabase();
    }

    public void insertData(String b_bakim, String b_durum, String b_gun, String b_saat){
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_COLUMN_BAKIM,b_bakim);
        contentValues.put(TABLE_COLUMN_DURUM,b_durum);
        contentValues.put(TABLE_COLUMN_GUN,b_gun);
        contentValues.put(TABLE_COLUMN_SAAT,b_saat);
        database = openHelper.getWritableDatabase();
        database.insert(TABLE_NAME,null,contentValues);
    }

    public void KayitGuncelle(long b_id, String b_bakim, String b_durum, String b_gun, String b_saat) {
        ContentValues values = new ContentValues();
        values.put(TABLE_COLUMN_BAKIM,b_bakim);
        values.put(TABLE_COLUMN_DURUM,b_durum);
        values.put(TABLE_COLUMN_GUN,b_gun);
        values.put(TABLE_COLUMN_SAAT,b_saat);
        database = openHelper.getWritableDatabase();
        // Matches by row id only; an id with no row changes nothing and raises no error.
        database.update(TABLE_NAME,values,"_id="+b_id, null);
    }

    public void VeriSil(long id) {
        database = openHelper.getWritableDatabase();
        database.delete(TABLE_NAME, "_id="+id, null);
        // Closes the shared handle, so later calls depend on reopening it through
        // getWritableDatabase.
        database.close();
    }

    /**
     * Returns true when a row with the given _id exists and false when the query finds none; the
     * id is passed as a bound argument rather than joined into the SQL.
     */
    public boolean DB_bosmu(String id)
    {
        boolean deger = false;
        database = openHelper.getWritableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        String[] sqlSelect = {"_id","b_bakim","b_durum","b_gun","b_saat"};
        String tables = "bakim_table2";
        queryBuilder.setTables(tables);
        String where = "_id=?";
        Cursor cursor = queryBuilder.query(database,sqlSelect,where,new String[]{id},null,null,null,null);

        if(cursor.getCount() <= 0)
        {
            cursor.close();
            deger = false;
        }
        else
        {
            cursor.close();
            deger = true;
        }

        return deger;
    }

    /**
     * Returns a cursor over every row, highest id first; the caller owns the cursor and must close
     * it.
     */
    public Cursor getAllData(){
        String query = "SELECT * FROM " +TABLE_NAME + " ORDER BY _id DESC";

        Log.d(TAG,"getAllData SQL: " + query);
        database = openHelper.getWritableDatabase();
        return database.rawQuery(query,null);
    }

    private class  DatabaseOpenHelper extends SQLiteOpenHelper {

         public DatabaseOpenHelper(Context context ) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Declaring _id as INTEGER PRIMARY KEY makes it the row id, so inserts that omit it
            // get a value assigned by SQLite.
            final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"( "+
                    TABLE_COLUMN_ID+" INTEGER PRIMARY KEY, "+
                    TABLE_COLUMN_BAKIM+" TEXT, "+
                    TABLE_COLUMN_DURUM+" TEXT, "+
                    TABLE_COLUMN_GUN+" TEXT, "+
                    TABLE_COLUMN_SAAT+" TEXT"+")";

            Log.d(TAG, "onCreate SQL: " +CREATE_TABLE_SQL);
            db.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            final String DELETE_TABLE_SQL = "DROP TABLE IF EXISTS "+TABLE_NAME;
            Log.d(TAG, "onUpgrade SQL: " +DELETE_TABLE_SQL);
            // Dropping and recreating the table discards every stored record on a version change.
            db.execSQL(DELETE_TABLE_SQL);
            onCreate(db);
        }
    }


}
