/*
 * Keeps a separate store of yon, miktar, gun and saat text rows in gbeslenme_table2 of
 * gecmisbeslenme2.db, so its rows never mix with those of GecmisBesDatabaseHelper. Schema and
 * methods match that class, and GcmsBslnmeCustomCursorAdapter picks between the two by
 * secilenCocuk. The private open helper builds the table on first open and rebuilds it empty when
 * the version changes. Each public method fetches the writable handle itself before working,
 * because the delete methods close it.
 */
package com.renrivo.bebekgelisimi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

public class GecmisBesDatabaseHelper2 {


    private static final String TAG = GecmisBesDatabaseHelper2.class.getSimpleName();
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "gecmisbeslenme2.db";
    private static final String TABLE_NAME = "gbeslenme_table2";
    private static final String TABLE_COLUMN_ID = "_id";
    private static final String TABLE_COLUMN_YON = "c_yon";
    private static final String TABLE_COLUMN_MIKTAR = "c_miktar";
    private static final String TABLE_COLUMN_GUN = "c_gun";
    private static final String TABLE_COLUMN_SAAT = "c_saat";

    private DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;
    public GecmisBesDatabaseHelper2(Context context) {
        // Oluşturulan sınıfta bize ait bir metot olan open database metotunu aldık.
        openHelper = new DatabaseOpenHelper(context);
        // Every method reopens this handle first if a delete closed it.
        database = openHelper.getWritableDatabase();
    }

    /**
     * No _id is put, so SQLite hands out the next rowid. A null argument stores SQL NULL in its
     * column.
     */
    public void insertData(String yon, String miktar, String gun, String saat){
        ContentValues contentValues = new ContentValues();

        contentValues.put(TABLE_COLUMN_YON, yon);
        contentValues.put(TABLE_COLUMN_MIKTAR, miktar);
        contentValues.put(TABLE_COLUMN_GUN, gun);
        contentValues.put(TABLE_COLUMN_SAAT, saat);
        database = openHelper.getWritableDatabase();
        database.insert(TABLE_NAME, null , contentValues);
    }

    public void KayitGuncelle(long id,String yon, String miktar, String gun, String saat){

        ContentValues contentValues = new ContentValues();


        contentValues.put(TABLE_COLUMN_YON, yon);
        contentValues.put(TABLE_COLUMN_MIKTAR, miktar);
        contentValues.put(TABLE_COLUMN_GUN, gun);
        contentValues.put(TABLE_COLUMN_SAAT, saat);

        database=openHelper.getWritableDatabase();
        // With id 12 the clause becomes "_id=12". Zero matching rows is not an error; the update
        // just changes nothing.
        database.update(TABLE_NAME,contentValues,"_id="+id,null);

    }


    public void VeriSil(long id){
        database=openHelper.getWritableDatabase();
        // Closes the shared handle after deleting. Later calls reopen it through getWritableDatabase.
        database.delete(TABLE_NAME,"_id="+id,null);
        database.close();
    }



    /**
     * Returns true when a row with this _id exists. The bound text is converted to a number
     * against the INTEGER-affinity column, so "12" matches row 12, while a non-numeric id matches
     * nothing and yields false.
     */
    public boolean DB_bosmu(String id) {

        database=openHelper.getWritableDatabase();


        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"_id", TABLE_COLUMN_YON, TABLE_COLUMN_MIKTAR, TABLE_COLUMN_GUN, TABLE_COLUMN_SAAT};


        qb.setTables(TABLE_NAME);


        Cursor c1 = qb.query(database, sqlSelect, "_id=?", new String[]{id}, null, null, null, null);



        // getCount runs the query, and the cursor is closed on both paths before returning.
        if (c1.getCount() <= 0) {
            c1.close();

            return false;
        }

        c1.close();
        return true;
    }



    public boolean Sorgula(String gun) {

        database=openHelper.getWritableDatabase();


        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"_id", TABLE_COLUMN_YON, TABLE_COLUMN_MIKTAR, TABLE_COLUMN_GUN, TABLE_COLUMN_SAAT};


        qb.setTables(TABLE_NAME);


        // NULL c_gun values never satisfy "!=", so only non-null values different from gun count.
        // For example, rows "1" and "2" give true for Sorgula("1"), and a single row "1" gives
        // false.
        Cursor c2 = qb.query(database, sqlSelect, "c_gun != ?", new String[]{gun}, null, null, null, null);

        if (c2.getCount() <= 0) {
            c2.close();
            return false;
        }

        c2.close();
        return true;
    }


    /**
     * Keeps only rows whose c_gun equals gun, plus rows with a NULL c_gun. With gun "5", all
     * other days are deleted.
     */
    public void OlmayaniSil(String gun) {
        database=openHelper.getWritableDatabase();
        // All matching rows go in one statement; with none, the table is untouched.
        database.delete(TABLE_NAME,"c_gun != ?", new String[]{gun});
        database.close();
    }


    public Cursor getAllData(){

        // Rows come newest first by _id, and the returned cursor stays open and belongs to the
        // caller, who must close it. Its column order is the table order that the adapters read
        // positionally.
        final String SQL_getAllData="SELECT * FROM " + TABLE_NAME  +  " ORDER BY _id DESC";
        Log.d(TAG,"getAllData SQL: " + SQL_getAllData);
        database = openHelper.getWritableDatabase();
        Cursor cursor1=database.rawQuery(SQL_getAllData,null);
        return cursor1;
    }



    private class DatabaseOpenHelper extends SQLiteOpenHelper{
        public DatabaseOpenHelper (Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // _id as INTEGER PRIMARY KEY aliases the rowid, which gives automatic ids and the _id
            // column name that CursorAdapter looks up.
            final String SQL_Create_Table = "CREATE TABLE " + TABLE_NAME + "( "

                    + TABLE_COLUMN_ID + " INTEGER PRIMARY KEY, "
                    + TABLE_COLUMN_YON + " TEXT, "
                    + TABLE_COLUMN_MIKTAR + " TEXT, "

                    + TABLE_COLUMN_GUN + " TEXT, "
                    + TABLE_COLUMN_SAAT + " TEXT)";

            Log.d(TAG,"onCreate SQL: " + SQL_Create_Table);

            sqLiteDatabase.execSQL(SQL_Create_Table);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

            // A version bump discards all stored rows: the table is dropped and onCreate makes a
            // fresh, empty one.
            final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;



            Log.d(TAG,"onUpgrade SQL: " + SQL_DROP_TABLE);

            sqLiteDatabase.execSQL(SQL_DROP_TABLE);

            onCreate(sqLiteDatabase);

        }

    }
}
