/*
 * Wraps a SQLite database file that holds one table of id, height, weight, month and day columns,
 * all stored as TEXT exactly as passed. It offers insert, update by id, a check that a row exists
 * by id, delete by id, and a newest-first query. The constructor opens a writable handle at once,
 * so the table is created on first construction. Every method then fetches the handle again from
 * the open helper, which also reopens it after VeriSil closes it.
 */
package com.renrivo.bebekgelisimi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

public class GlsmDatabaseHelper {
    private static final String TAG = GlsmDatabaseHelper.class.getSimpleName();
    private static final String DATABASE_NAME = "glsmdatabase.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "gldm_table";
    private static final String TABLE_COLUMN_ID = "_id";
    private static final String TABLE_COLUMN_BOY = "g_boy";
    private static final String TABLE_COLUMN_KILO = "g_kilo";
    private static final String TABLE_COLUMN_GUN = "g_gun";
    private static final String TABLE_COLUMN_AY = "g_ay";

    private DatabaseOpenHelper openHelper;
    /**
     * Shared handle that each method replaces; the cursor returned by getAllData reads through it.
     */
    private SQLiteDatabase database;

    private class DatabaseOpenHelper extends SQLiteOpenHelper {

        public DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

                // The column order _id, g_boy, g_kilo, g_ay, g_gun is what SELECT * returns, so
                // readers that go by column position depend on it. Because _id is INTEGER PRIMARY
                // KEY, SQLite assigns it when an insert omits it.
                final String CREATE_TABLE_SQL =
                        "CREATE TABLE " + TABLE_NAME + "( "
                                + TABLE_COLUMN_ID + " INTEGER PRIMARY KEY, "
                                + TABLE_COLUMN_BOY + " TEXT, "
                                + TABLE_COLUMN_KILO + " TEXT, "
                                + TABLE_COLUMN_AY + " TEXT, "
                                + TABLE_COLUMN_GUN + " TEXT)";

                Log.d(TAG, "onCreate SQL: " + CREATE_TABLE_SQL);
                db.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;
            Log.d(TAG, "onUpgrade SQL: " + DROP_TABLE_SQL);
            // An upgrade drops every stored row and recreates an empty table.
            sqLiteDatabase.execSQL(DROP_TABLE_SQL);
            onCreate(sqLiteDatabase);
        }
    }

    public GlsmDatabaseHelper(Context context) {

        openHelper = new DatabaseOpenHelper(context);
        // Opening here runs onCreate on the first use of the database file.
        database = openHelper.getWritableDatabase();
    }

    public void insertData(String g_boy,String g_kilo,String g_ay,String g_gun){
        // kayit verilecek paketin hazırlanması
        ContentValues kayit = new ContentValues();
        kayit.put(TABLE_COLUMN_BOY,g_boy);
        kayit.put(TABLE_COLUMN_KILO,g_kilo);
        kayit.put(TABLE_COLUMN_AY,g_ay);
        kayit.put(TABLE_COLUMN_GUN,g_gun);
        database = openHelper.getWritableDatabase();
        // No _id is put, so SQLite gives the row the next rowid.
        database.insert(TABLE_NAME,null,kayit);
    }

    public void KayitGuncelle(long id,String g_boy,String g_kilo,String g_ay,String g_gun){
        ContentValues kayit = new ContentValues();
        kayit.put(TABLE_COLUMN_BOY,g_boy);
        kayit.put(TABLE_COLUMN_KILO,g_kilo);
        kayit.put(TABLE_COLUMN_AY,g_ay);
        kayit.put(TABLE_COLUMN_GUN,g_gun);
        database=openHelper.getWritableDatabase();
        // The id is concatenated as a long, so the clause always holds a numeric literal; if no
        // row matches, nothing changes.
        database.update(TABLE_NAME,kayit,"_id="+id,null);
    }

    /**
     * Returns true when a row with this id exists and false when none does; the id is bound as a ?
     * argument instead of being concatenated.
     */
    public boolean DB_bosmu(String id) {
        database=openHelper.getWritableDatabase();
        boolean bos = true;
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        String sutunlar[] = new String[]{ TABLE_COLUMN_ID, TABLE_COLUMN_BOY, TABLE_COLUMN_KILO, TABLE_COLUMN_AY,TABLE_COLUMN_GUN, };
        queryBuilder.setTables(TABLE_NAME);

        Cursor cursor = queryBuilder.query(database, sutunlar, TABLE_COLUMN_ID + "=?", new String[]{id}, null, null, null, null);

        int sayi = cursor.getCount();

        if (sayi <= 0)
            bos = false;

        cursor.close();

        return bos;
    }

    public void VeriSil(long id){
        database=openHelper.getWritableDatabase();
        database.delete(TABLE_NAME,"_id="+id,null);
        // Closes the shared handle after deleting. Every method reopens it
        // through getWritableDatabase before use.
        database.close();

    }

    public Cursor getAllData() {
        String sortOrder = TABLE_COLUMN_ID+" DESC";
        // Ordering by _id DESC lists the newest insert first. SELECT * includes _id, which
        // CursorAdapter requires. The returned cursor stays open and belongs to the caller.
        String SQL = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + sortOrder;
        Log.d(TAG, "getAllData SQL: " + SQL);
        database = openHelper.getWritableDatabase();
        return database.rawQuery(SQL, null);
    }
}
