/*
 * Robolectric tests for the feeding log of both children, reusing BakimTest's helpers. Each feed
 * is written both to today's list store and to a history store. The tests check three things:
 * edits and deletes on today's screen touch only today's store, history deletes touch only
 * history, and rows from earlier days leave today's list when the screen starts. Breast-feed
 * timing is driven by making the window visible and then idling the main looper for set durations.
 */
package com.renrivo.bebekgelisimi;

import static com.renrivo.bebekgelisimi.BakimTest.click;
import static com.renrivo.bebekgelisimi.BakimTest.clickRow;
import static com.renrivo.bebekgelisimi.BakimTest.confirmDelete;
import static com.renrivo.bebekgelisimi.BakimTest.nextStarted;
import static com.renrivo.bebekgelisimi.BakimTest.selectChild;
import static com.renrivo.bebekgelisimi.BakimTest.start;
import static com.renrivo.bebekgelisimi.BakimTest.text;
import static com.renrivo.bebekgelisimi.DatabaseHelpersTest.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/** The feeding log: bottle and breast entries, today's list, edit, delete and history. */
@RunWith(RobolectricTestRunner.class)
public class BeslenmeTest {

    /**
     * Selects a bottom-navigation tab and lets the tab's listener run before returning.
     */
    private static void tab(BeslenmeDataActivity screen, int item) {
        ((BottomNavigationView) screen.findViewById(R.id.navigation))
                .setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the dial at its right edge, a quarter turn from the top. */
    private static void turnDialQuarter(View dial) {
        // x sits one pixel inside the smaller of width and height, and y at half height, which on
        // a square dial is the three o'clock point; the test expects this to move the amount from
        // 30 to 75 ml.
        float x = Math.min(dial.getWidth(), dial.getHeight()) - 1;
        float y = dial.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap rather than a drag.
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void bottleAndBreastFeedsAreLoggedEditedDeletedAndKeptInHistory() {
        selectChild(1);
        BeslenmeDataActivity screen = start(BeslenmeDataActivity.class);

        tab(screen, R.id.navigation_besleme);
        assertEquals("30 ml.", text(screen, R.id.et_miktar));
        turnDialQuarter(screen.findViewById(R.id.sb_mama));
        assertEquals("75 ml.", text(screen, R.id.et_miktar));
        click(screen, R.id.bt_mama);
        screen.onClickAdd(null);

        tab(screen, R.id.navigation_emzirme);
        click(screen, R.id.bt_sol);
        // Robolectric never reports the window as shown, which the chronometer waits for to tick.
        screen.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        click(screen, R.id.bt_durdur);
        // Idling 66 seconds is expected to read 01:05, one second below the idled time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        click(screen, R.id.bt_durdur);
        assertEquals("01:05dk.", text(screen, R.id.et_miktar));
        screen.onClickAdd(null);

        // Both stores list newest first, and the bottle-feed type is stored padded with spaces.
        assertEquals(List.of("Sol Göğüs", "Mama      "), column(new PersonDatabaseHelper(screen).getAllData(), 1));
        assertEquals(List.of("01:05dk.", "75 ml."), column(new GecmisBesDatabaseHelper(screen).getAllData(), 2));
        assertEquals(2, ((ListView) screen.findViewById(R.id.list_data)).getAdapter().getCount());

        // Editing row 1, the bottle feed, changes only today's store; history keeps 75 ml, as
        // checked after the history delete.
        clickRow(screen, 1, R.id.listedit);
        editbslnme edit = start(editbslnme.class, nextStarted(screen, editbslnme.class));
        assertEquals("75 ml.", text(edit, R.id.et_miktar));
        ((EditText) edit.findViewById(R.id.et_miktar)).setText("90 ml.");
        click(edit, R.id.updateBt);
        nextStarted(edit, BeslenmeDataActivity.class);
        assertEquals(List.of("01:05dk.", "90 ml."), column(new PersonDatabaseHelper(screen).getAllData(), 2));

        // Deleting row 0 removes the breast feed from today's list, while history still holds both
        // entries.
        clickRow(screen, 0, R.id.listesil);
        confirmDelete();
        nextStarted(screen, BeslenmeDataActivity.class);
        assertEquals(List.of("90 ml."), column(new PersonDatabaseHelper(screen).getAllData(), 2));

        shadowOf(screen).clickMenuItem(R.id.action_liste);
        gecmisBeslenme history = start(gecmisBeslenme.class, nextStarted(screen, gecmisBeslenme.class));
        assertEquals(2, ((ListView) history.findViewById(R.id.list_data)).getAdapter().getCount());
        // History row 0 is the breast feed; deleting it leaves today's store untouched.
        clickRow(history, 0, R.id.listesil);
        confirmDelete();
        assertEquals(List.of("75 ml."), column(new GecmisBesDatabaseHelper(screen).getAllData(), 2));
        assertEquals(List.of("90 ml."), column(new PersonDatabaseHelper(screen).getAllData(), 2));
    }

    @Test
    public void savingWhileTimingStopsTheTimerAndTheNextFeedIsTimedFromZero() {
        selectChild(2);
        BeslenmeDataActivity2 screen = start(BeslenmeDataActivity2.class);
        click(screen, R.id.bt_sag);
        screen.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        click(screen, R.id.bt_durdur);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        screen.onClickAdd(null);
        // Saving while timing returns the button to "Başlat", showing the timer was stopped.
        assertEquals("Başlat", text(screen, R.id.bt_durdur));
        click(screen, R.id.bt_durdur);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        click(screen, R.id.bt_durdur);
        // The next 11 seconds read 00:10 rather than a total that includes the first 66, so timing
        // restarted from zero.
        assertEquals("00:10dk.", text(screen, R.id.et_miktar));
    }

    @Test
    public void anEmptySideOrAmountShowsItsErrorAndSavesNothing() {
        selectChild(1);
        BeslenmeDataActivity screen = start(BeslenmeDataActivity.class);
        EditText side = screen.findViewById(R.id.et_yon);
        EditText amount = screen.findViewById(R.id.et_miktar);

        // The side is checked first, so with nothing chosen the save stops at the side error.
        screen.onClickAdd(null);
        assertEquals("Yön giriniz!", side.getError().toString());

        click(screen, R.id.bt_sag);
        amount.setText("");
        screen.onClickAdd(null);
        assertEquals("Miktar giriniz!", amount.getError().toString());
        assertEquals(List.of(), column(new GecmisBesDatabaseHelper(screen).getAllData(), 1));
    }

    @Test
    public void aNewDayEmptiesTodaysListButNotTheHistory() {
        // Seeds both stores with one row dated 1.1.2020 and one dated today, in the d.M.yyyy form
        // the entries carry.
        String today = new SimpleDateFormat("d.M.yyyy").format(new Date());
        PersonDatabaseHelper list = new PersonDatabaseHelper(RuntimeEnvironment.getApplication());
        GecmisBesDatabaseHelper history = new GecmisBesDatabaseHelper(RuntimeEnvironment.getApplication());
        list.insertData("Sağ Göğüs", "10 dk.", "1.1.2020", "08:00");
        history.insertData("Sağ Göğüs", "10 dk.", "1.1.2020", "08:00");
        list.insertData("Mama      ", "60 ml.", today, "09:00");
        history.insertData("Mama      ", "60 ml.", today, "09:00");

        selectChild(1);
        BeslenmeDataActivity screen = start(BeslenmeDataActivity.class);
        // Starting the screen moves old rows out of today's list and shows this toast; history
        // keeps both, with today's row first.
        assertEquals("Geçmiş kayıtlar kaydedildi.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) screen.findViewById(R.id.list_data)).getAdapter().getCount());
        assertEquals(List.of(today, "1.1.2020"), column(new GecmisBesDatabaseHelper(screen).getAllData(), 3));

        // A second start finds no old rows left and shows the no-history toast instead.
        start(BeslenmeDataActivity.class);
        assertEquals("Geçmiş kayıt yok!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondChildsFeedsUseItsOwnStoresAndScreens() {
        // The second child writes to Person2DatabaseHelper and GecmisBesDatabaseHelper2 while the
        // first child's stores stay empty; both the history delete and back return to the second
        // child's feeding screen.
        selectChild(2);
        BeslenmeDataActivity2 screen = start(BeslenmeDataActivity2.class);
        click(screen, R.id.bt_sag);
        ((EditText) screen.findViewById(R.id.et_miktar)).setText("12 dk.");
        screen.onClickAdd(null);
        assertEquals(List.of("Sağ Göğüs"), column(new Person2DatabaseHelper(screen).getAllData(), 1));
        assertEquals(List.of(), column(new PersonDatabaseHelper(screen).getAllData(), 1));

        clickRow(screen, 0, R.id.listedit);
        editbslnme2 edit = start(editbslnme2.class, nextStarted(screen, editbslnme2.class));
        ((EditText) edit.findViewById(R.id.et_miktar)).setText("15 dk.");
        click(edit, R.id.updateBt);
        nextStarted(edit, BeslenmeDataActivity2.class);
        assertEquals(List.of("15 dk."), column(new Person2DatabaseHelper(screen).getAllData(), 2));

        shadowOf(screen).clickMenuItem(R.id.action_liste);
        gecmisBeslenme2 history = start(gecmisBeslenme2.class, nextStarted(screen, gecmisBeslenme2.class));
        clickRow(history, 0, R.id.listesil);
        confirmDelete();
        nextStarted(history, BeslenmeDataActivity2.class);
        assertEquals(List.of(), column(new GecmisBesDatabaseHelper2(screen).getAllData(), 1));
        history.onBackPressed();
        nextStarted(history, BeslenmeDataActivity2.class);
    }
}
