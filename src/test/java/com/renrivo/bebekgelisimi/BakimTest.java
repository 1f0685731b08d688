/*
 * Robolectric tests drive the care-log screens for two children through real clicks and dialogs,
 * then check both the list adapter and the rows returned by the SQLite helpers. The static helpers
 * here are shared with BeslenmeTest. Each action is followed by idling the main looper, so posted
 * work and newly shown dialogs settle before assertions. selectChild is called before any screen
 * starts, because it writes the chosen child under "secilenCocukKey" in the "MyPre" preferences.
 */
package com.renrivo.bebekgelisimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The care log: add, list, edit, delete for the selected child. */
@RunWith(RobolectricTestRunner.class)
public class BakimTest {

    static void selectChild(int child) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPre", Context.MODE_PRIVATE)
                .edit().putInt("secilenCocukKey", child).commit();
    }

    /**
     * Runs the activity through create, start and resume with the given intent, then drains the
     * main looper so that work posted during startup has run.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the list row at the given position, as the list would show it. */
    static void clickRow(Activity activity, int position, int buttonId) {
        ListView list = activity.findViewById(R.id.list_data);
        // Asks the adapter for a fresh row view rather than a laid-out child, so it also reaches
        // rows that are off screen.
        list.getAdapter().getView(position, null, list).findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the laid-out view shows on the screen: some of its height, inside the window. */
    static void assertOnScreen(View view) {
        // Idles first so layout has run; getGlobalVisibleRect returns false for a view that is
        // detached or fully clipped.
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(view != null && view.getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    /** Confirms the adapter's delete dialog with its "Evet" button. */
    static void confirmDelete() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirming "Evet" is expected on the negative button, so the assertion fails if the
        // dialog's buttons are swapped.
        assertEquals("Evet", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity, Class<?> expected) {
        // Takes the next intent the activity started; with none started it is null and the
        // getComponent call fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void careIsLoggedListedNewestFirstEditedAndDeleted() {
        selectChild(1);
        BakimDataActivity screen = start(BakimDataActivity.class);

        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_banyo);
        click(screen, R.id.bt_dus);
        click(screen, R.id.tv_gun);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum date must be now, within 5000 ms, so future days cannot be chosen.
        assertEquals(Calendar.getInstance().getTimeInMillis(), picker.getDatePicker().getMaxDate(), 5000);
        // DatePicker months are zero-based, so 4 is May and the field reads "7.5.2026".
        picker.updateDate(2026, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7.5.2026", text(screen, R.id.tv_gun));
        screen.onClickAdd(null);

        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bez);
        click(screen, R.id.bt_kakali);
        screen.onClickAdd(null);

        List<String> types = DatabaseHelpersTest.column(new BakimDatabaseHelper(screen).getAllData(), 1);
        // Column 1 holds the care type, padded to six characters as stored, and the later entry
        // comes first.
        assertEquals(List.of("Bez   ", "Banyo "), types);
        ListView list = screen.findViewById(R.id.list_data);
        assertEquals(2, list.getAdapter().getCount());
        assertOnScreen(list.getChildAt(0));
        assertEquals("Kakalı", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_durum)).getText().toString());

        // Row 1 is the older bath entry; its edit screen opens showing that row's date, and its
        // state column is then changed to "Banyo ".
        clickRow(screen, 1, R.id.listedit);
        Intent edit = nextStarted(screen, editbakim.class);
        editbakim editScreen = start(editbakim.class, edit);
        assertEquals("7.5.2026", text(editScreen, R.id.et_gun));
        ((EditText) editScreen.findViewById(R.id.et_miktar)).setText("Banyo ");
        click(editScreen, R.id.updateBt);
        nextStarted(editScreen, BakimDataActivity.class);
        assertEquals(List.of("Kakalı", "Banyo "),
                DatabaseHelpersTest.column(new BakimDatabaseHelper(screen).getAllData(), 2));

        // Row 0 is the Kakalı entry; after confirmation the screen restarts itself and only the
        // edited bath row remains.
        clickRow(screen, 0, R.id.listesil);
        confirmDelete();
        nextStarted(screen, BakimDataActivity.class);
        assertEquals("Silindi!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Banyo "), DatabaseHelpersTest.column(new BakimDatabaseHelper(screen).getAllData(), 2));
    }

    @Test
    public void anEmptyTypeOrStateShowsItsErrorAndSavesNothing() {
        selectChild(1);
        BakimDataActivity screen = start(BakimDataActivity.class);
        EditText type = screen.findViewById(R.id.et_bakim);
        EditText state = screen.findViewById(R.id.et_durum);

        type.setText("");
        click(screen, R.id.bt_kuru);
        screen.onClickAdd(null);
        assertEquals("Bakim giriniz!", type.getError().toString());

        type.setText("Bez   ");
        state.setText("");
        screen.onClickAdd(null);
        assertEquals("Durum giriniz!", state.getError().toString());
        assertEquals(List.of(), DatabaseHelpersTest.column(new BakimDatabaseHelper(screen).getAllData(), 1));
    }

    @Test
    public void secondChildsCareStaysInItsOwnStoreAndScreens() {
        selectChild(2);
        BakimDataActivity2 screen = start(BakimDataActivity2.class);
        click(screen, R.id.bt_cisli);
        screen.onClickAdd(null);
        assertEquals(List.of("Çişli "), DatabaseHelpersTest.column(new Bakim2DatabaseHelper(screen).getAllData(), 2));
        assertEquals(List.of(), DatabaseHelpersTest.column(new BakimDatabaseHelper(screen).getAllData(), 2));

        clickRow(screen, 0, R.id.listedit);
        editbakim2 editScreen = start(editbakim2.class, nextStarted(screen, editbakim2.class));
        ((EditText) editScreen.findViewById(R.id.et_miktar)).setText("Kuru  ");
        click(editScreen, R.id.updateBt);
        nextStarted(editScreen, BakimDataActivity2.class);
        assertEquals(List.of("Kuru  "), DatabaseHelpersTest.column(new Bakim2DatabaseHelper(screen).getAllData(), 2));

        clickRow(screen, 0, R.id.listesil);
        confirmDelete();
        nextStarted(screen, BakimDataActivity2.class);
        assertEquals(List.of(), DatabaseHelpersTest.column(new Bakim2DatabaseHelper(screen).getAllData(), 2));
        screen.onBackPressed();
        nextStarted(screen, MainActivity.class);
    }
}
