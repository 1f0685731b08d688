/*
 * Robolectric tests that drive the sleep-log screens of both children through their views,
 * pickers, dialogs, alarms and databases, and check what a freshly opened screen shows afterwards.
 * Before a screen is built, the selected child and its name go into the "MyPre" preferences. The
 * running sleep's state and start time live in the default preferences, which startedAgo rewrites
 * to move the start into the past. Edit and delete flows end by starting a list screen anew, so
 * each test opens a new activity to see the result, reading list rows straight from the adapter.
 */
package com.renrivo.bebekgelisimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The sleep log: timing, manual entry, edit, delete, notification and history, for both children. */
@RunWith(RobolectricTestRunner.class)
public class UykuTest {

    /**
     * Default preferences, shared with the app, where the sleep flag "durum_uyku" and the running
     * start "uykuuZaman" are read and rewritten.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences state = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * commit writes synchronously, so the activity built right after sees the selected child
     * number and its name under the key given.
     */
    private void select(int child, String nameKey, String name) {
        app.getSharedPreferences("MyPre", Context.MODE_PRIVATE).edit()
                .putInt("secilenCocukKey", child).putString(nameKey, name).commit();
    }

    /**
     * Runs every task queued on the main looper, so posted work such as timer ticks or dialog
     * clicks has finished before an assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends AppCompatActivity> ActivityController<T> open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible; the idle
     * that follows lets work it posted run before the caller reads views.
     */
    private <T extends AppCompatActivity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return c;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(AppCompatActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Builds the row at position from the adapter with no view to recycle, so a row can be read
     * and clicked without a layout pass.
     */
    private static View row(AppCompatActivity screen, int position) {
        ListView list = screen.findViewById(R.id.list_data);
        return list.getAdapter().getView(position, null, list);
    }

    private static int rows(AppCompatActivity screen) {
        return ((ListView) screen.findViewById(R.id.list_data)).getAdapter().getCount();
    }

    /** Sets the open picker to h:m (or the date y-m-d) and presses its positive button. */
    private static void pick(int a, int b, int c) {
        // Acts on the dialog shown last: a TimePickerDialog takes a and b as hour and minute and
        // ignores c; any other dialog is taken as a DatePickerDialog, whose month argument is
        // zero-based. Both kinds are platform AlertDialogs, which is why the positive button can
        // be fetched this way.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof TimePickerDialog) {
            ((TimePickerDialog) d).updateTime(a, b);
        } else {
            ((DatePickerDialog) d).updateDate(a, b, c);
        }
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Unlike the pickers, the confirmation dialogs are androidx AlertDialogs, so this cast differs
     * from the one in pick.
     */
    private static void confirm(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Pretends the running sleep was started {@code seconds} ago. */
    private void startedAgo(int seconds) {
        // seconds * 1000L is computed as long, so a large count cannot overflow int; 5400 moves
        // the start 90 minutes back, which the screen then shows as 1:30:0x.
        state.edit().putString("uykuuZaman", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - seconds * 1000L))).commit();
    }

    @Test
    public void childOneSleepIsTimedAcrossReopeningEnteredByHandEditedAndDeleted() {
        select(1, "isimKey", "Ada");
        ActivityController<UykuDataActivity> first = open(UykuDataActivity.class);
        first.get().findViewById(R.id.bt_uyudu).performClick();
        idle();
        String started = text(first.get(), R.id.tv_uyumasaati);
        // Destroying the screen must also drop the pending timer tick, which the assertion checks
        // through the handler.
        first.pause().stop().destroy();
        assertFalse(first.get().timerHandler.hasCallbacks(first.get().timerRunnable));
        // The start is moved 90 minutes back while no screen is open, so the next screen can only
        // get 1:30 from the stored start time.
        startedAgo(5400);

        UykuDataActivity screen = open(UykuDataActivity.class).get();
        // Reopened while the sleep still runs: the button keeps its stop label and the start time
        // is the one shown before.
        assertEquals("Durdur", text(screen, R.id.bt_durdur));
        assertEquals(started, text(screen, R.id.tv_uyumasaati));
        // Only the prefix is compared, because a few seconds pass between the backdating and the
        // reading.
        assertTrue(text(screen, R.id.uyumasuresi).startsWith("1:30:0"));
        screen.findViewById(R.id.bt_uyandi).performClick();
        // The default true makes this pass only when the flag was actually written as false.
        assertFalse(state.getBoolean("durum_uyku", true));
        assertEquals("Başlat", text(screen, R.id.bt_durdur));
        // With a finished timing and an empty manual field, the timed length is saved; tv_yon
        // shows the duration and tv_miktar the start time.
        screen.onClickAdd(null);
        assertTrue(text(row(screen, 0), R.id.tv_yon).startsWith("1:30:0"));
        assertEquals(started, text(row(screen, 0), R.id.tv_miktar));

        screen.findViewById(R.id.et_uyandi).performClick();
        // Hour 0 and minute 45 are shown unpadded as "0:45".
        pick(0, 45, 0);
        assertEquals("0:45", text(screen, R.id.et_uyandi));
        screen.onClickAdd(null);
        assertEquals(2, rows(screen));
        // The manual entry is now row 0, so the newest row comes first; tv_sn holds its length in
        // seconds, 45 * 60 = 2700.
        assertEquals("2700", text(row(screen, 0), R.id.tv_sn));

        screen = open(UykuDataActivity.class).get();
        // The day's total sums both rows: 1:30 + 0:45 = 2 hours 15 minutes.
        assertEquals("Ada\n bugün 2 saat : 15 dakika uyudu.", text(screen, R.id.toplam_uyku));

        row(screen, 0).findViewById(R.id.listedit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(edituyku.class.getName(), edit.getComponent().getClassName());
        // The editor is started with the exact intent the list row sent, so it gets the row's
        // extras.
        edituyku editor = open(edituyku.class, edit).get();
        assertEquals("0:45", text(editor, R.id.et_sure));
        editor.findViewById(R.id.et_sure).performClick();
        // The duration becomes 1:00, and the date 2024, 4, 3 is zero-based month 4; tv_saat later
        // reads "3.5", day 3 and month 5.
        pick(1, 0, 0);
        editor.findViewById(R.id.et_gun).performClick();
        pick(2024, 4, 3);
        editor.findViewById(R.id.updateBt).performClick();
        assertEquals("Güncelleme Başarılı!", ShadowToast.getTextOfLatestToast());
        assertEquals(UykuDataActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Besides the toast, an update starts the list screen again and finishes the editor.
        assertTrue(editor.isFinishing());

        screen = open(UykuDataActivity.class).get();
        // Total is now 1:30 + 1:00 = 2 hours 30 minutes, and the edited row stays first.
        assertEquals("Ada\n bugün 2 saat : 30 dakika uyudu.", text(screen, R.id.toplam_uyku));
        assertEquals("1:0", text(row(screen, 0), R.id.tv_yon));
        assertEquals("3.5", text(row(screen, 0), R.id.tv_saat));

        row(screen, 0).findViewById(R.id.listesil).performClick();
        // A row is removed by the negative button; the history test shows the positive one keeps
        // it.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Silindi!", ShadowToast.getTextOfLatestToast());
        assertEquals(UykuDataActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen = open(UykuDataActivity.class).get();
        assertEquals(1, rows(screen));
        // Only the 1:30 timing is left, so the total drops to 1 hour 30 minutes.
        assertEquals("Ada\n bugün 1 saat : 30 dakika uyudu.", text(screen, R.id.toplam_uyku));
    }

    @Test
    public void manualEntryNeedsADurationWithAColon() {
        select(1, "isimKey", "Ada");
        UykuDataActivity screen = open(UykuDataActivity.class).get();
        TextView duration = screen.findViewById(R.id.et_uyandi);
        // With no timing and an empty field, the error asks for a duration.
        screen.onClickAdd(null);
        assertEquals("Uyku süresini giriniz!", duration.getError().toString());
        // "130" has no colon, so it is refused with the format error; neither the list nor child
        // 1's table gets a row.
        duration.setText("130");
        screen.onClickAdd(null);
        assertEquals("SS:dd formatında giriniz!", duration.getError().toString());
        assertEquals(0, rows(screen));
        assertEquals(0, new UykuDatabaseHelper(app).getTotalOfAmount());
    }

    @Test
    public void alarmPostsTheSelectedChildsSleepNotificationOpeningItsScreen() {
        // Child 2's name is kept under its own key, isim2Key.
        select(2, "isim2Key", "Can");
        ActivityController<UykuDataActivity2> shown = open(UykuDataActivity2.class);
        UykuDataActivity2 screen = shown.get();
        screen.findViewById(R.id.bt_uyudu).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm that starting the sleep scheduled is fired by hand; the notification it posts
        // is then read under id 0.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        // The text is the child's name, two spaces, then the start time the screen shows.
        assertEquals("Can uykuya daldı.  " + text(screen, R.id.tv_uyumasaati),
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent[] opens = shadowOf(posted.contentIntent).getSavedIntents();
        // The last intent of the notification's PendingIntent opens child 2's own screen.
        assertEquals(UykuDataActivity2.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        shown.pause().stop().destroy();
        assertFalse(screen.timerHandler.hasCallbacks(screen.timerRunnable));
    }

    @Test
    public void childTwoSavesWhileTimingEditsAndDeletesInItsOwnLog() {
        select(2, "isim2Key", "Can");
        UykuDataActivity2 screen = open(UykuDataActivity2.class).get();
        // The timing starts, is backdated 10 minutes and a tick runs, so saving while still timing
        // records 0:10:0x.
        screen.findViewById(R.id.bt_uyudu).performClick();
        startedAgo(600);
        idle();
        screen.onClickAdd(null);
        // Saving during a running timing also clears the stored start.
        assertNull(state.getString("uykuuZaman", null));
        assertTrue(text(row(screen, 0), R.id.tv_yon).startsWith("0:10:0"));

        screen = open(UykuDataActivity2.class).get();
        assertEquals("Can\n bugün 0 saat : 10 dakika uyudu.", text(screen, R.id.toplam_uyku));
        // The entry went to child 2's log: child 1's helper still totals 0.
        assertEquals(0, new UykuDatabaseHelper(app).getTotalOfAmount());

        row(screen, 0).findViewById(R.id.listedit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(edituyku2.class.getName(), edit.getComponent().getClassName());
        edituyku2 editor = open(edituyku2.class, edit).get();
        ((TextView) editor.findViewById(R.id.et_sure)).setText("0:20");
        editor.findViewById(R.id.updateBt).performClick();
        assertEquals(UykuDataActivity2.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // "0:20" is stored as 20 * 60 = 1200 seconds in child 2's table.
        assertEquals(1200, new UykuDatabaseHelper2(app).getTotalOfAmount());

        screen = open(UykuDataActivity2.class).get();
        row(screen, 0).findViewById(R.id.listesil).performClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(UykuDataActivity2.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, rows(open(UykuDataActivity2.class).get()));
    }

    @Test
    public void historyListsItsRowsAndDeletesOnlyAfterEvet() {
        // The inserts below rely on guyku_table existing once this helper has been built.
        new GecmisUykuDbHelper(app);
        SQLiteDatabase db = app.openOrCreateDatabase("gecmisuyku.db", Context.MODE_PRIVATE, null);
        // Bound arguments insert two history rows; the second one inserted is shown first.
        db.execSQL("INSERT INTO guyku_table (gu_gun, gu_sure) VALUES (?, ?)", new Object[]{"1.5", "1:00:00"});
        db.execSQL("INSERT INTO guyku_table (gu_gun, gu_sure) VALUES (?, ?)", new Object[]{"2.5", "0:45:00"});
        db.close();

        GecmisUyku history = open(GecmisUyku.class).get();
        assertEquals(2, rows(history));
        assertEquals("2.5", text(row(history, 0), R.id.tv_gun));
        assertEquals("0:45:00", text(row(history, 0), R.id.tv_sure));

        row(history, 0).findViewById(R.id.listesil).performClick();
        // The positive button keeps the row: a new screen still lists 2.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, rows(open(GecmisUyku.class).get()));

        // The first screen's adapter is used again; its row 0 is still the second inserted row.
        row(history, 0).findViewById(R.id.listesil).performClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Silindi!", ShadowToast.getTextOfLatestToast());
        assertEquals(GecmisUyku.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        history = open(GecmisUyku.class).get();
        assertEquals(1, rows(history));
        // Only the first inserted row is left.
        assertEquals("1.5", text(row(history, 0), R.id.tv_gun));
    }
}
