/*
 * Stores records of three text fields (ilk, not, gun) in one SQLite table in its own database
 * file, keyed by an integer _id. The constructor builds the inner SQLiteOpenHelper subclass and
 * opens a writable database, and every public method fetches the writable database from that
 * helper again before using it, so the shared database field is refreshed on each call. Inserts
 * and updates write all three columns through ContentValues, DB_bosmu tests whether an id exists,
 * VeriSil deletes by id, and getAllData returns every row, highest id first. The inner helper
 * creates the table on first open and, on a version change, drops and rebuilds it, losing stored
 * rows.
 */
package com.renrivo.bebekgelisimi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

/* SQLite ile ilk list databasesi oluşturuyoruz.*/
public class IlklerDatabaseHelper {

    private static final String TAG = IlklerDatabaseHelper.class.getSimpleName(); // Loglama için etiket

    /**
     * Separate from the file used by IlklerDatabaseHelper2, so the two classes never see each
     * other's rows.
     */
    private static final String DATABASE_NAME = "ilklerdatabase.db"; // Veritabanı adı
    /**
     * Raising this makes onUpgrade run on the next open, which drops the table with all its rows.
     */
    private static final int DATABASE_VERSION = 1; // Veritabanı sürümü
    private static final String TABLE_NAME = "ilkler_table"; // Tablo adı
    //Table Columns names
    private static final String TABLE_COLUMN_ID = "_id";
    private static final String TABLE_COLUMN_ILK = "i_ilk";
    private static final String TABLE_COLUMN_NOT = "i_not";
    private static final String TABLE_COLUMN_GUN = "i_gun";

    private DatabaseOpenHelper openHelper;
    /**
     * Holds whichever connection the most recent method call obtained.
     */
    private SQLiteDatabase database;

    // constructor
    public IlklerDatabaseHelper(Context context) {
        openHelper = new DatabaseOpenHelper(context); // database helper nesnesi oluşturuyoruz
        database = openHelper.getWritableDatabase();// yazılabilir bir veritabanı nesnesi döndürüyoruz.
    }

    // veri tabanın kaydetme
    public void insertData(String ilk, String not, String gun){
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_COLUMN_ILK, ilk);
        contentValues.put(TABLE_COLUMN_NOT, not);
        contentValues.put(TABLE_COLUMN_GUN, gun);
        // Fetched again here because VeriSil may have closed the connection held in database.
        database = openHelper.getWritableDatabase();
        // No _id is supplied, so SQLite assigns the row key itself, for example 1 on an empty
        // table and then 2.
        database.insert(TABLE_NAME, null, contentValues);
    }

    // verilen id'ye ait kaydı günceller
    public void KayitGuncelle(long id,String ilk, String not, String gun){
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_COLUMN_ILK, ilk);
        contentValues.put(TABLE_COLUMN_NOT, not);
        contentValues.put(TABLE_COLUMN_GUN, gun);
        database = openHelper.getWritableDatabase();
        // The id is concatenated into the where clause, so id 5 gives "_id=5" and changes only
        // that row; an id with no row changes nothing, and whereArgs is null since there are no
        // placeholders.
        database.update(TABLE_NAME, contentValues, "_id=" + id, null);
    }
    // verilen id'ye ait bir kayıt olup olmadığını kontrol ediyor
    public boolean DB_bosmu(String id){
        database = openHelper.getWritableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] select1 = {
                TABLE_COLUMN_ID,
                TABLE_COLUMN_ILK,
                TABLE_COLUMN_NOT,
                TABLE_COLUMN_GUN
        };
        qb.setTables(TABLE_NAME);
        // The id is bound to the ? placeholder; because _id is the primary key the cursor holds
        // zero or one row, and only its count is used.
        Cursor cursor = qb.query(database, select1, "_id=?", new String[]{id}, null, null, null, null);
        // The cursor is closed on both branches before the result is returned.
        if (cursor.getCount() > 0) {
            // Veri tabanında eşleşme var
            cursor.close();
            return true;
        } else {
            // Veri tabanında eşleşme yok
            cursor.close();
            return false;
        }
    }
    public void VeriSil(long id) {
        database = openHelper.getWritableDatabase();
        // Deleting an id that has no row removes nothing and raises no error.
        database.delete(TABLE_NAME, "_id=" + id, null);
        // Closes the shared connection; every other method reopens it through openHelper.
        database.close();
    }
    //get all data
    public Cursor getAllData(){
        // Descending _id order means rows with ids 1, 2, 3 come back as 3, 2, 1.
        String buildSQL = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + TABLE_COLUMN_ID + " DESC";
        Log.d(TAG, "getAllData SQL: " + buildSQL);
        database = openHelper.getWritableDatabase();
        // The cursor is returned open, so the caller is responsible for closing it.
        return database.rawQuery(buildSQL, null);
    }


    // veritabanını oluşturan ve açan yardımcı sınıf
    private class DatabaseOpenHelper extends SQLiteOpenHelper{

        public DatabaseOpenHelper(Context context) {
            // A null factory selects the default cursor; the version given here is compared with
            // the one stored in the file to choose between onCreate and onUpgrade.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Called by SQLiteOpenHelper when the file is first created; _id is INTEGER PRIMARY
            // KEY, which makes it the row id that SQLite fills in on insert.
            String buildSQL = "CREATE TABLE " +
                    TABLE_NAME +
                    "( " +
                    TABLE_COLUMN_ID + " INTEGER PRIMARY KEY, " +
                    TABLE_COLUMN_ILK + " TEXT, " +
                    TABLE_COLUMN_NOT + " TEXT, " +
                    TABLE_COLUMN_GUN + " TEXT" +
                    ")";
            Log.d(TAG, "onCreate SQL: " + buildSQL);
            sqLiteDatabase.execSQL(buildSQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // All rows are lost here, since the table is dropped before onCreate rebuilds it
            // empty.
            String buildSQL = "DROP TABLE IF EXISTS " + TABLE_NAME;
            Log.d(TAG, "onUpgrade SQL: " + buildSQL);
            sqLiteDatabase.execSQL(buildSQL);

            // Create tables again
            onCreate(sqLiteDatabase);
        }
    }
}
