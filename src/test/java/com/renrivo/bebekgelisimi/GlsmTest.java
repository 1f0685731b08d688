/*
 * Drives the growth-log screens through Robolectric, feeding height and weight by dragging the two
 * sliders or typing into their fields, then reading back the list rows and the store for each
 * child. The first child's screen and store must stay apart from the second child's. Each test
 * selects a child with the shared BakimTest helpers before it starts a screen, because the
 * selection decides which store a screen reads and writes. Deletion goes through a confirm dialog
 * and then restarts the screen.
 */
package com.renrivo.bebekgelisimi;

import static com.renrivo.bebekgelisimi.BakimTest.clickRow;
import static com.renrivo.bebekgelisimi.BakimTest.confirmDelete;
import static com.renrivo.bebekgelisimi.BakimTest.nextStarted;
import static com.renrivo.bebekgelisimi.BakimTest.selectChild;
import static com.renrivo.bebekgelisimi.BakimTest.start;
import static com.renrivo.bebekgelisimi.BakimTest.text;
import static com.renrivo.bebekgelisimi.DatabaseHelpersTest.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The growth log: height and weight from the sliders or typed, with day and age in months. */
@RunWith(RobolectricTestRunner.class)
public class GlsmTest {

    /** Drags the slider to its middle and lets go. */
    private static void slideToMiddle(View slider) {
        // The drag ends at half the view's width, so the value the slider reports is the one for
        // its middle position; the test below expects that to be 75.0.
        float x = slider.getWidth() / 2f;
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The press lands at x 0 and the move carries it to the middle, so the slider sees a real
        // drag and not a single tap at the target.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Binds a fresh row through the adapter with no recycled view and returns the text of view id
     * in it.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void heightAndWeightAreRecordedWithDayAndMonthAndListedNewestFirst() {
        // Writes the age in months that the screen reads into et_ay, so 3 here appears as "3.ay".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("aylik_key", 3).commit();
        selectChild(1);
        GlsmDataActivity screen = start(GlsmDataActivity.class);
        // Uses day and month without zero padding, the same form the screen writes into tv_gun; on
        // the fifth of March it gives 5.3.2025.
        String today = new SimpleDateFormat("d.M.yyyy").format(new Date());
        assertEquals("3.ay", text(screen, R.id.et_ay));
        assertEquals(today, text(screen, R.id.tv_gun));

        // Both sliders are dragged before anything is typed, so the fields hold the slider values.
        slideToMiddle(screen.findViewById(R.id.seekBarBoy));
        slideToMiddle(screen.findViewById(R.id.seekBarKilo));
        assertEquals("75.0 cm.", text(screen, R.id.et_boy));
        assertEquals("75.0 kg.", text(screen, R.id.et_kilo));
        ((EditText) screen.findViewById(R.id.et_kilo)).setText("3.4 kg.");
        screen.onClickAdd(null);

        ((EditText) screen.findViewById(R.id.et_boy)).setText("61 cm.");
        ((EditText) screen.findViewById(R.id.et_kilo)).setText("5.9 kg.");
        screen.onClickAdd(null);

        ListView list = screen.findViewById(R.id.list_data);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the second add, which shows that the list puts the newest record first.
        assertEquals("61 cm.", row(list, 0, R.id.tv_boy));
        assertEquals("5.9 kg.", row(list, 0, R.id.tv_kilo));
        assertEquals(today, row(list, 0, R.id.tv_gun));
        assertEquals("3.ay", row(list, 0, R.id.tv_ay));
        assertEquals("75.0 cm.", row(list, 1, R.id.tv_boy));
        assertEquals("3.4 kg.", row(list, 1, R.id.tv_kilo));
        // The second child's store stays empty, so child 1's records went only to its own store.
        assertEquals(List.of(), column(new GlsmDatabaseHelper2(screen).getAllData(), 1));
    }

    @Test
    public void anEmptyHeightOrWeightShowsItsErrorAndSavesNothing() {
        selectChild(1);
        GlsmDataActivity screen = start(GlsmDataActivity.class);
        EditText height = screen.findViewById(R.id.et_boy);
        EditText weight = screen.findViewById(R.id.et_kilo);
        // With no month stored in the preferences, the field shows 0 as its default.
        assertEquals("0.ay", text(screen, R.id.et_ay));

        weight.setText("4 kg.");
        screen.onClickAdd(null);
        // The height is checked first; an empty height sets its error even though the weight is
        // filled.
        assertEquals("Boy giriniz!", height.getError().toString());

        height.setText("55 cm.");
        weight.setText("");
        screen.onClickAdd(null);
        assertEquals("Kilo giriniz!", weight.getError().toString());
        // Neither rejected add reached the first child's store.
        assertEquals(List.of(), column(new GlsmDatabaseHelper(screen).getAllData(), 1));
    }

    @Test
    public void secondChildsGrowthGoesToItsOwnStore() {
        selectChild(2);
        GlsmDataActivity2 screen = start(GlsmDataActivity2.class);
        ((EditText) screen.findViewById(R.id.et_boy)).setText("70 cm.");
        ((EditText) screen.findViewById(R.id.et_kilo)).setText("8 kg.");
        screen.onClickAdd(null);
        assertEquals(List.of("70 cm."), column(new GlsmDatabaseHelper2(screen).getAllData(), 1));
        assertEquals(List.of(), column(new GlsmDatabaseHelper(screen).getAllData(), 1));
        // Going back from the second child's screen returns to the home screen.
        screen.onBackPressed();
        nextStarted(screen, MainActivity.class);
    }

    @Test
    public void aRecordIsDeletedOnlyOnEvetAndOnlyFromTheSelectedChild() {
        GlsmDatabaseHelper first = new GlsmDatabaseHelper(RuntimeEnvironment.getApplication());
        // The records are written straight into child 1's store before the screen opens, so the
        // list loads them on start.
        first.insertData("58 cm.", "5 kg.", "1.11.2026", "1.ay");
        first.insertData("61 cm.", "6 kg.", "1.12.2026", "2.ay");
        selectChild(1);
        GlsmDataActivity screen = start(GlsmDataActivity.class);

        // Row 0 holds the 1.12.2026 record, the one inserted last.
        clickRow(screen, 0, R.id.listesil);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question is built from the row's day, height and weight in that order.
        assertEquals("1.12.2026 61 cm. 6 kg. silinsin mi?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button is labelled "Hayır", so pressing it must leave both records in
        // place.
        assertEquals("Hayır", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the dialog's click handling finishes before the
        // store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("61 cm.", "58 cm."), column(first.getAllData(), 1));

        clickRow(screen, 0, R.id.listesil);
        confirmDelete();
        // After a confirmed delete the screen starts itself again to reload the list.
        nextStarted(screen, GlsmDataActivity.class);
        assertEquals("Silindi!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("58 cm."), column(first.getAllData(), 1));

        // A record is put in the second child's store to show that deleting there leaves child 1's
        // last record alone.
        new GlsmDatabaseHelper2(screen).insertData("70 cm.", "8 kg.", "2.12.2026", "5.ay");
        selectChild(2);
        GlsmDataActivity2 second = start(GlsmDataActivity2.class);
        clickRow(second, 0, R.id.listesil);
        confirmDelete();
        nextStarted(second, GlsmDataActivity2.class);
        assertEquals(List.of(), column(new GlsmDatabaseHelper2(screen).getAllData(), 1));
        assertEquals(List.of("58 cm."), column(first.getAllData(), 1));
    }
}
