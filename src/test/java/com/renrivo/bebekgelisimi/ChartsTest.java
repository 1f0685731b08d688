/*
 * Exercises the vaccine and tooth chart activities, with a child chosen through "secilenCocukKey"
 * in the "MyPre" preferences before each open. rowLifecycle takes one row of child 1 through
 * unticked, ticked with today's date, reopened, re-dated with the picker, and unticked again. It
 * asserts the label, the visibility of the edit button and the stored mark. The last test checks
 * that first-child and second-child charts never share a tick. Each open builds a fresh activity,
 * so any state seen after a reopen must have been saved.
 */
package com.renrivo.bebekgelisimi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The vaccine and tooth charts: ticking, dating, unticking, and each child's own marks. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Child 1's charts keep each row's mark here under its key. The mark is either the tick date
     * or the row's marker text, as rowLifecycle asserts.
     */
    private final SharedPreferences marks = PreferenceManager.getDefaultSharedPreferences(context);

    /** Opens a chart the way MainActivity does, with {@code child} selected in MyPre. */
    private Activity open(Class<? extends Activity> chart, int child) {
        // commit() writes synchronously, so the chart built on the next line reads the chosen
        // child.
        context.getSharedPreferences("MyPre", Context.MODE_PRIVATE).edit()
                .putInt("secilenCocukKey", child).commit();
        return Robolectric.buildActivity(chart, new Intent(context, chart)).setup().get();
    }

    private static CheckBox box(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** One row of child 1's chart through tick, reopen, picked date and untick. */
    private void rowLifecycle(Class<? extends Activity> chart, int cb, int tv, int edit, String key, String marker) {
        // Day and month carry no leading zero, so 5 March 2024 gives "5.3.2024".
        String today = new SimpleDateFormat("d.M.yyyy").format(new Date());
        Activity a = open(chart, 1);
        assertFalse(box(a, cb).isChecked());
        assertEquals(marker, text(a, tv));
        // The edit button is invisible, not gone, while the row is unticked.
        assertEquals(View.INVISIBLE, a.findViewById(edit).getVisibility());

        box(a, cb).performClick();
        assertEquals(today, text(a, tv));
        assertEquals(today, marks.getString(key, null));

        a = open(chart, 1);
        assertTrue(box(a, cb).isChecked());
        assertEquals(today, text(a, tv));
        assertEquals(View.VISIBLE, a.findViewById(edit).getVisibility());

        a.findViewById(edit).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March and the label becomes "5.3.2024".
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Flushes work queued by the picker's button before the label is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("5.3.2024", text(a, tv));
        assertTrue(box(a, cb).isChecked());

        a = open(chart, 1);
        assertEquals("5.3.2024", text(a, tv));
        box(a, cb).performClick();
        assertEquals(marker, text(a, tv));
        assertEquals(View.INVISIBLE, a.findViewById(edit).getVisibility());

        a = open(chart, 1);
        assertFalse(box(a, cb).isChecked());
        // Unticking stores the marker text back under the key; it does not remove the key.
        assertEquals(marker, marks.getString(key, null));

        // Back is expected to start MainActivity explicitly, and the recorded intent shows it.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vaccineChartTicksDatesAndUnticksARow() {
        // Row 17 of the vaccine chart, whose unticked label is "Yapılmadı".
        rowLifecycle(asitakibi.class, R.id.asiCb17, R.id.asiTv17, R.id.asiEdit17, "k_asiDurum17", "Yapılmadı");
    }

    @Test
    public void toothChartTicksDatesAndUnticksARow() {
        rowLifecycle(distakibi.class, R.id.disCb20, R.id.disTv20, R.id.disEdit20, "k_disDurum20", "Çıkmadı");
    }

    /** Row 2 of child 2 and row 2 of child 1 never see each other's tick, on either chart. */
    @Test
    public void secondChildsMarksStayApartFromFirstChilds() {
        Activity second = open(asitakibi2.class, 2);
        box(second, R.id.asiCb2).performClick();
        // A tick on child 2's chart leaves child 1's key for that row unset in the default
        // preferences.
        assertNull(marks.getString("k_asiDurum2", null));
        assertFalse(box(open(asitakibi.class, 1), R.id.asiCb2).isChecked());
        assertTrue(box(open(asitakibi2.class, 2), R.id.asiCb2).isChecked());
        box(open(asitakibi.class, 1), R.id.asiCb1).performClick();
        assertFalse(box(open(asitakibi2.class, 2), R.id.asiCb1).isChecked());

        second = open(distakibi2.class, 2);
        box(second, R.id.disCb2).performClick();
        assertNull(marks.getString("k_disDurum2", null));
        assertFalse(box(open(distakibi.class, 1), R.id.disCb2).isChecked());
        assertTrue(box(open(distakibi2.class, 2), R.id.disCb2).isChecked());
        box(open(distakibi.class, 1), R.id.disCb1).performClick();
        assertFalse(box(open(distakibi2.class, 2), R.id.disCb1).isChecked());
    }
}
