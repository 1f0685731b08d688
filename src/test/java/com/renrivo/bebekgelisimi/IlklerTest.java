/*
 * Exercises the "firsts" screens for each child: picking a first from the spinner or typing it,
 * adding it with a note and a day, seeing it in a list with the newest first, editing it in a
 * separate editor, and deleting it after a confirm dialog. The helpers write the selected child
 * into the app's "MyPre" preferences before a screen is built, so each screen reads the right
 * child's store. They also drain the main looper after every step that posts work. The child 1 and
 * child 2 screens, editors and database helpers are checked to stay in their own pairs.
 */
package com.renrivo.bebekgelisimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The firsts log (İlkler): add, list, edit and delete, for each child. */
@RunWith(RobolectricTestRunner.class)
public class IlklerTest {

    /**
     * Every helper and assertion uses this one application, so preferences and stores written here
     * are the ones the screens read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T open(Class<T> screen, int child) {
        // The selected-child key is committed before the activity is built, because the screen
        // reads it while it is being set up.
        app.getSharedPreferences("MyPre", Context.MODE_PRIVATE).edit().putInt("secilenCocukKey", child).commit();
        // Setting the screen up runs it through create, start and resume, so its list is already
        // loaded when it is returned.
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Finds the add button by its visible "Ekle" caption and not by id, and clicks the first
     * match.
     */
    private static void add(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "Ekle", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.list_data);
    }

    /** Row {@code position} of the list as the app's adapter binds it. */
    private static View row(Activity screen, int position) {
        // Each call binds a new row view with no recycled view, so row clicks act on a freshly
        // bound row.
        return list(screen).getAdapter().getView(position, null, list(screen));
    }

    private static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    /**
     * The month is zero-based as in Calendar: year 2025, month 2, day 5 shows as 5.3.2025.
     */
    private static void pickDay(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Confirming sets the chosen day; the looper is idled so the field text updates before the
        // caller reads it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String started(Activity screen) {
        // Returns the class name of the next activity the screen started; this fails when nothing
        // was started.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps delete on row {@code position} and answers the confirm dialog with {@code button}. */
    private static void delete(Activity screen, int position, int button) {
        // Clicking delete on the row opens the confirm dialog, and that dialog is then the latest
        // one.
        row(screen, position).findViewById(R.id.listesil).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void parentRecordsPickedAndTypedFirstsSeesNewestFirstEditsAndDeletes() {
        IlklerDataActivity screen = open(IlklerDataActivity.class, 1);
        assertEquals("", text(screen, R.id.et_ilk));
        ((Spinner) screen.findViewById(R.id.sp)).setSelection(3);
        shadowOf(getMainLooper()).idle();
        assertEquals("İlk Banyosu", text(screen, R.id.et_ilk));
        type(screen, R.id.et_not, "ılık su");
        pickDay(screen.findViewById(R.id.tv_gun), 2025, 2, 5);
        assertEquals("5.3.2025", text(screen, R.id.tv_gun));
        add(screen);
        type(screen, R.id.et_ilk, "İlk Yüzme");
        // An empty note is accepted; only the first itself is required.
        type(screen, R.id.et_not, "");
        add(screen);

        assertEquals(2, list(screen).getAdapter().getCount());
        // The later add is row 0, so the list shows the newest first.
        assertEquals("İlk Yüzme", rowText(screen, 0, R.id.tv_ilk));
        assertEquals("İlk Banyosu", rowText(screen, 1, R.id.tv_ilk));
        assertEquals("ılık su", rowText(screen, 1, R.id.tv_not));
        assertEquals("5.3.2025", rowText(screen, 1, R.id.tv_gun));

        // The edit button on a row starts the editor with an intent that carries that record.
        row(screen, 1).findViewById(R.id.listedit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(editilkler.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the very intent the list produced, so it loads the same record.
        editilkler editor = Robolectric.buildActivity(editilkler.class, edit).setup().get();
        assertEquals("İlk Banyosu", text(editor, R.id.et_ilk));
        assertEquals("ılık su", text(editor, R.id.et_not));
        assertEquals("5.3.2025", text(editor, R.id.et_gun));
        type(editor, R.id.et_not, "köpüklü");
        // Month 3 is April, so the day becomes 6.4.2025.
        pickDay(editor.findViewById(R.id.et_gun), 2025, 3, 6);
        editor.findViewById(R.id.updateBt).performClick();
        assertEquals("Güncelleme Başarılı!", ShadowToast.getTextOfLatestToast());
        assertEquals(IlklerDataActivity.class.getName(), started(editor));
        // After updating, the editor starts the list again and finishes itself.
        assertTrue(editor.isFinishing());

        // Reopening reads the store afresh; the edited record stays in row 1, so editing does not
        // change the order.
        IlklerDataActivity again = open(IlklerDataActivity.class, 1);
        assertEquals("İlk Yüzme", rowText(again, 0, R.id.tv_ilk));
        assertEquals("köpüklü", rowText(again, 1, R.id.tv_not));
        assertEquals("6.4.2025", rowText(again, 1, R.id.tv_gun));

        // The positive button cancels here, so both records are still stored.
        delete(again, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, new IlklerDatabaseHelper(app).getAllData().getCount());
        // The negative button confirms the delete, shows "Silindi!" and restarts the list.
        delete(again, 0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Silindi!", ShadowToast.getTextOfLatestToast());
        assertEquals(IlklerDataActivity.class.getName(), started(again));
        IlklerDataActivity after = open(IlklerDataActivity.class, 1);
        assertEquals(1, list(after).getAdapter().getCount());
        assertEquals("İlk Banyosu", rowText(after, 0, R.id.tv_ilk));
    }

    @Test
    public void anEmptyFirstIsRejectedAndNothingIsSaved() {
        // No spinner item is picked, so the first's field is still empty when the add is tried.
        IlklerDataActivity screen = open(IlklerDataActivity.class, 1);
        type(screen, R.id.et_not, "not");
        add(screen);
        // Only the error is set; the list stays empty, so nothing was stored.
        assertEquals("Bir ilk giriniz!", ((EditText) screen.findViewById(R.id.et_ilk)).getError());
        assertEquals(0, list(screen).getAdapter().getCount());
    }

    @Test
    public void secondChildsFirstsStayInItsOwnLogAndReturnToItsScreen() {
        IlklerDataActivity2 screen = open(IlklerDataActivity2.class, 2);
        type(screen, R.id.et_ilk, "İlk Kelimesi");
        add(screen);
        // The second child's add leaves child 1's store empty.
        assertEquals(0, new IlklerDatabaseHelper(app).getAllData().getCount());

        row(screen, 0).findViewById(R.id.listedit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // Child 2's rows open the child 2 editor.
        assertEquals(editilkler2.class.getName(), edit.getComponent().getClassName());
        editilkler2 editor = Robolectric.buildActivity(editilkler2.class, edit).setup().get();
        type(editor, R.id.et_ilk, "İlk Anne Demesi");
        editor.findViewById(R.id.updateBt).performClick();
        assertEquals(IlklerDataActivity2.class.getName(), started(editor));
        // A second editor is built from the same intent to check that going back also returns to
        // child 2's list.
        editilkler2 left = Robolectric.buildActivity(editilkler2.class, edit).setup().get();
        left.onBackPressed();
        assertEquals(IlklerDataActivity2.class.getName(), started(left));

        IlklerDataActivity2 again = open(IlklerDataActivity2.class, 2);
        assertEquals("İlk Anne Demesi", rowText(again, 0, R.id.tv_ilk));
        // The negative button confirms, and the child 2 list restarts with its store emptied.
        delete(again, 0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(IlklerDataActivity2.class.getName(), started(again));
        assertEquals(0, new IlklerDatabaseHelper2(app).getAllData().getCount());
    }
}
