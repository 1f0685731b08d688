/*
 * Checks the SQLite helpers behind the log screens: care, feeding, feeding history, growth,
 * firsts, sleep and sleep history, each with its second-child counterpart. The static helpers read
 * one column, the first id or the row count from a cursor and close it. Several tests build a new
 * helper after a change to see that the change was stored. Others check that a second-child helper
 * sees none of the first child's rows.
 */
package com.renrivo.bebekgelisimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The rules the log screens rest on, for each helper family and both children. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Column {@code column} of every row, in the order the cursor gives them; closes the cursor. */
    static List<String> column(Cursor cursor, int column) {
        // Reads from wherever the cursor stands, so a cursor that has already been moved would
        // lose rows.
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(column));
        }
        cursor.close();
        return values;
    }

    static long firstId(Cursor cursor) {
        // Takes column 0 as the id and assumes at least one row. Because lists come newest first,
        // this is the newest row's id.
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        cursor.close();
        return id;
    }

    @Test
    public void careRowsListNewestFirstUpdateAndDeleteByIdAndStayPerChild() {
        BakimDatabaseHelper first = new BakimDatabaseHelper(context);
        // Padded strings come back with their padding, so the stored values are compared as
        // written.
        first.insertData("Bez   ", "Kuru  ", "1.5.2026", "09:00");
        first.insertData("Banyo ", "Duş  ", "1.5.2026", "10:00");
        // Column 1 is the first text field, and the later insert is listed first.
        assertEquals(List.of("Banyo ", "Bez   "), column(first.getAllData(), 1));

        long newest = firstId(first.getAllData());
        // DB_bosmu is true while a row with this id exists and false after that row is deleted.
        assertTrue(first.DB_bosmu(String.valueOf(newest)));
        first.KayitGuncelle(newest, "Tırnak", "El   ", "2.5.2026", "11:30");
        assertEquals(List.of("Tırnak", "Bez   "), column(first.getAllData(), 1));
        // Column 4 holds the time; the update kept the row at the top.
        assertEquals(List.of("11:30", "09:00"), column(first.getAllData(), 4));

        first.VeriSil(newest);
        // A new helper confirms that the delete was stored.
        BakimDatabaseHelper reopened = new BakimDatabaseHelper(context);
        assertFalse(reopened.DB_bosmu(String.valueOf(newest)));
        assertEquals(List.of("Bez   "), column(reopened.getAllData(), 1));

        Bakim2DatabaseHelper second = new Bakim2DatabaseHelper(context);
        // The second child's helper starts empty, and its insert does not show in the first
        // child's list.
        assertEquals(List.of(), column(second.getAllData(), 1));
        second.insertData("Banyo ", "Banyo ", "3.5.2026", "08:00");
        assertEquals(List.of("Bez   "), column(new BakimDatabaseHelper(context).getAllData(), 1));
    }

    static int rows(Cursor cursor) {
        int rows = cursor.getCount();
        cursor.close();
        return rows;
    }

    /** A delete closes the helper's handle; the same helper must still list and save. */
    private static void listsAndSavesAfterDelete(Runnable delete, Runnable insert, Supplier<Cursor> all) {
        // Insert, delete, count 1, delete, insert, count 2. Id -1 matches no row here, and
        // OlmayaniSil("1.5") keeps the "1.5" rows these inserts make. The counts therefore show
        // that nothing was removed and that the helper still reads and writes after a delete. The
        // first count also needs the table to be empty at the start.
        insert.run();
        delete.run();
        assertEquals(1, rows(all.get()));
        delete.run();
        insert.run();
        assertEquals(2, rows(all.get()));
    }

    @Test
    public void everyHelperListsAndSavesAfterItsOwnDelete() {
        BakimDatabaseHelper bakim = new BakimDatabaseHelper(context);
        listsAndSavesAfterDelete(() -> bakim.VeriSil(-1), () -> bakim.insertData("Bez   ", "Kuru  ", "1.5", "09:00"), bakim::getAllData);
        Bakim2DatabaseHelper bakim2 = new Bakim2DatabaseHelper(context);
        listsAndSavesAfterDelete(() -> bakim2.VeriSil(-1), () -> bakim2.insertData("Bez   ", "Kuru  ", "1.5", "09:00"), bakim2::getAllData);
        PersonDatabaseHelper person = new PersonDatabaseHelper(context);
        listsAndSavesAfterDelete(() -> person.OlmayaniSil("1.5"), () -> person.insertData("Biberon", "90 ml", "1.5", "08:00"), person::getAllData);
        Person2DatabaseHelper person2 = new Person2DatabaseHelper(context);
        listsAndSavesAfterDelete(() -> person2.VeriSil(-1), () -> person2.insertData("Biberon", "90 ml", "1.5", "08:00"), person2::getAllData);
        GecmisBesDatabaseHelper history = new GecmisBesDatabaseHelper(context);
        listsAndSavesAfterDelete(() -> history.VeriSil(-1), () -> history.insertData("Biberon", "90 ml", "1.5", "08:00"), history::getAllData);
        GecmisBesDatabaseHelper2 history2 = new GecmisBesDatabaseHelper2(context);
        listsAndSavesAfterDelete(() -> history2.VeriSil(-1), () -> history2.insertData("Biberon", "90 ml", "1.5", "08:00"), history2::getAllData);
        GlsmDatabaseHelper growth = new GlsmDatabaseHelper(context);
        listsAndSavesAfterDelete(() -> growth.VeriSil(-1), () -> growth.insertData("50.0", "3.2", "0", "1.1.2026"), growth::getAllData);
        GlsmDatabaseHelper2 growth2 = new GlsmDatabaseHelper2(context);
        listsAndSavesAfterDelete(() -> growth2.VeriSil(-1), () -> growth2.insertData("50.0", "3.2", "0", "1.1.2026"), growth2::getAllData);
        IlklerDatabaseHelper firsts = new IlklerDatabaseHelper(context);
        listsAndSavesAfterDelete(() -> firsts.VeriSil(-1), () -> firsts.insertData("İlk diş", "alt ön", "4.4.2026"), firsts::getAllData);
        IlklerDatabaseHelper2 firsts2 = new IlklerDatabaseHelper2(context);
        listsAndSavesAfterDelete(() -> firsts2.VeriSil(-1), () -> firsts2.insertData("İlk diş", "alt ön", "4.4.2026"), firsts2::getAllData);
        UykuDatabaseHelper sleep = new UykuDatabaseHelper(context);
        listsAndSavesAfterDelete(() -> sleep.OlmayaniSil("1.5"), () -> sleep.insertData("1:00:00", "21:00", "22:00", "1.5", 3600), sleep::getAllData);
        UykuDatabaseHelper2 sleep2 = new UykuDatabaseHelper2(context);
        listsAndSavesAfterDelete(() -> sleep2.VeriSil(-1), () -> sleep2.insertData("1:00:00", "21:00", "22:00", "1.5", 3600), sleep2::getAllData);
        GecmisUykuDbHelper sleepHistory = new GecmisUykuDbHelper(context);
        // Sleep history gets no insert here; only an empty listing after a delete is checked.
        sleepHistory.VeriSil(-1);
        assertEquals(0, rows(sleepHistory.getAllData()));
    }

    @Test
    public void feedingKeepsOnlyTheGivenDayWhileHistoryKeepsEveryDay() {
        PersonDatabaseHelper today = new PersonDatabaseHelper(context);
        GecmisBesDatabaseHelper history = new GecmisBesDatabaseHelper(context);
        // Both the day log and the history get day "1.5" once and day "2.5" twice.
        for (String day : new String[]{"1.5", "2.5", "2.5"}) {
            today.insertData("Biberon", "120 ml", day, "08:00");
            history.insertData("Biberon", "120 ml", day, "08:00");
        }
        assertTrue(today.Sorgula("2.5"));
        assertTrue(history.Sorgula("2.5"));
        // Sorgula with the kept day is true before the drop and false after it. OlmayaniSil drops
        // the "1.5" row from the day log only, leaving "2.5", "2.5", while the history keeps all
        // three rows.
        today.OlmayaniSil("2.5");

        PersonDatabaseHelper reopened = new PersonDatabaseHelper(context);
        assertFalse(reopened.Sorgula("2.5"));
        assertEquals(List.of("2.5", "2.5"), column(reopened.getAllData(), 3));
        assertEquals(List.of("2.5", "2.5", "1.5"), column(history.getAllData(), 3));

        long newest = firstId(reopened.getAllData());
        // An update by id changes the row in place and keeps it at the top.
        reopened.KayitGuncelle(newest, "Sol Göğüs", "12 dk", "2.5", "09:15");
        assertEquals(List.of("Sol Göğüs", "Biberon"), column(reopened.getAllData(), 1));
        reopened.VeriSil(newest);
        assertFalse(new PersonDatabaseHelper(context).DB_bosmu(String.valueOf(newest)));

        // The second child's feeding log and history are both still empty.
        assertEquals(List.of(), column(new Person2DatabaseHelper(context).getAllData(), 1));
        assertEquals(List.of(), column(new GecmisBesDatabaseHelper2(context).getAllData(), 1));
    }

    @Test
    public void feedingHistoryUpdatesDeletesAndDropsOtherDaysByItself() {
        GecmisBesDatabaseHelper2 history = new GecmisBesDatabaseHelper2(context);
        history.insertData("Sağ Göğüs", "5 dk", "1.5", "07:00");
        history.insertData("Biberon", "90 ml", "2.5", "08:00");
        long newest = firstId(history.getAllData());
        // Column 2 holds the second text field, here the amount.
        history.KayitGuncelle(newest, "Biberon", "100 ml", "2.5", "08:00");
        assertEquals(List.of("100 ml", "5 dk"), column(history.getAllData(), 2));
        // This history helper drops the "1.5" row itself; afterwards Sorgula("2.5") is false.
        history.OlmayaniSil("2.5");
        GecmisBesDatabaseHelper2 reopened = new GecmisBesDatabaseHelper2(context);
        assertFalse(reopened.Sorgula("2.5"));
        reopened.VeriSil(newest);
        assertFalse(new GecmisBesDatabaseHelper2(context).DB_bosmu(String.valueOf(newest)));
    }

    @Test
    public void growthAndFirstsListNewestFirstUpdateAndDelete() {
        GlsmDatabaseHelper growth = new GlsmDatabaseHelper(context);
        growth.insertData("50.0", "3.2", "0", "1.1.2026");
        growth.insertData("55.5", "4.1", "1", "1.2.2026");
        assertEquals(List.of("55.5", "50.0"), column(growth.getAllData(), 1));
        long newest = firstId(growth.getAllData());
        growth.KayitGuncelle(newest, "56.0", "4.2", "1", "2.2.2026");
        // An update keeps the id, so the row still exists under it.
        assertTrue(growth.DB_bosmu(String.valueOf(newest)));
        assertEquals(List.of("56.0", "50.0"), column(growth.getAllData(), 1));
        growth.VeriSil(newest);
        assertEquals(List.of("50.0"), column(new GlsmDatabaseHelper(context).getAllData(), 1));
        assertEquals(List.of(), column(new GlsmDatabaseHelper2(context).getAllData(), 1));

        IlklerDatabaseHelper2 firsts = new IlklerDatabaseHelper2(context);
        firsts.insertData("İlk gülümseme", "annesine", "3.3.2026");
        firsts.insertData("İlk diş", "alt ön", "4.4.2026");
        assertEquals(List.of("İlk diş", "İlk gülümseme"), column(firsts.getAllData(), 1));
        newest = firstId(firsts.getAllData());
        // An empty second field is accepted.
        firsts.KayitGuncelle(newest, "İlk adım", "", "5.5.2026");
        assertEquals(List.of("İlk adım", "İlk gülümseme"), column(firsts.getAllData(), 1));
        firsts.VeriSil(newest);
        assertFalse(new IlklerDatabaseHelper2(context).DB_bosmu(String.valueOf(newest)));
        assertEquals(List.of(), column(new IlklerDatabaseHelper(context).getAllData(), 1));
    }

    @Test
    public void sleepTotalSumsSecondsOfTheKeptDayPerChild() {
        UykuDatabaseHelper first = new UykuDatabaseHelper(context);
        // Zero on an empty table.
        assertEquals(0, first.getTotalOfAmount());
        first.insertData("1:00:00", "21:00", "22:00", "1.5", 3600);
        first.insertData("0:30:00", "13:00", "13:30", "2.5", 1800);
        first.insertData("1:30:00", "15:00", "16:30", "2.5", 5400);
        // 3600 + 1800 + 5400 = 10800 seconds, summed across both days.
        assertEquals(10800, first.getTotalOfAmount());
        assertTrue(first.Sorgula("2.5"));
        first.OlmayaniSil("2.5");

        UykuDatabaseHelper reopened = new UykuDatabaseHelper(context);
        assertFalse(reopened.Sorgula("2.5"));
        // After the "1.5" row is dropped, 1800 + 5400 = 7200.
        assertEquals(7200, reopened.getTotalOfAmount());
        long newest = firstId(reopened.getAllData());
        // The newest row, worth 5400, becomes 7200, so the total is 1800 + 7200 = 9000.
        reopened.KayitGuncelle(newest, "2:00:00", "15:00", "17:00", "2.5", 7200);
        assertEquals(9000, reopened.getTotalOfAmount());
        assertEquals(List.of("2:00:00", "0:30:00"), column(reopened.getAllData(), 1));
        reopened.VeriSil(newest);
        // Deleting that row leaves the 1800 from the nap.
        assertEquals(1800, new UykuDatabaseHelper(context).getTotalOfAmount());

        UykuDatabaseHelper2 second = new UykuDatabaseHelper2(context);
        assertEquals(0, second.getTotalOfAmount());
        second.insertData("0:10:00", "10:00", "10:10", "2.5", 600);
        // The second child's 600 seconds are not added to the first child's total.
        assertTrue(second.DB_bosmu(String.valueOf(firstId(second.getAllData()))));
        assertEquals(1800, new UykuDatabaseHelper(context).getTotalOfAmount());
    }

    @Test
    public void sleepHistoryListsDayAndDurationNewestFirstAndDeletesById() {
        GecmisUykuDbHelper history = new GecmisUykuDbHelper(context);
        // Rows go straight into "gecmisuyku.db" through its columns gu_gun and gu_sure. The
        // connection is closed before the helper reads the file.
        SQLiteDatabase db = context.openOrCreateDatabase("gecmisuyku.db", Context.MODE_PRIVATE, null);
        db.execSQL("INSERT INTO guyku_table (gu_gun, gu_sure) VALUES (?, ?)", new Object[]{"1.5", "1:00:00"});
        db.execSQL("INSERT INTO guyku_table (gu_gun, gu_sure) VALUES (?, ?)", new Object[]{"2.5", "0:45:00"});
        db.close();
        // Column 1 is the day and column 2 the duration, with the later row first.
        assertEquals(List.of("2.5", "1.5"), column(history.getAllData(), 1));
        assertEquals(List.of("0:45:00", "1:00:00"), column(history.getAllData(), 2));
        history.VeriSil(firstId(history.getAllData()));
        assertEquals(List.of("1.5"), column(new GecmisUykuDbHelper(context).getAllData(), 1));
    }
}
