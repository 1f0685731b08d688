/*
 * Drives the question-and-answer board (sorucevap) and its topic screen (detay) under Robolectric,
 * against the in-process Firebase database. Each test checks both what the screens show and what
 * lands in the store. Small helpers build an activity and flush the main looper, fill and press
 * dialogs, read store paths, and find list rows by their text. The tests chain these helpers into
 * user journeys. The logged-in user is the "nameKey" entry in default shared preferences. Tests
 * set or clear that entry before building the screen they check, and rebuild a screen after
 * changing it.
 */
package com.renrivo.bebekgelisimi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mothers' board over the in-process database. The store lives as long as the test JVM, so
 * each test uses its own user names and finds its rows by their text.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    /**
     * Application context, shared by the preference edits, the intents and the string-resource
     * lookups that the assertions compare against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the tasks queued on Robolectric's paused main looper, such as database callbacks and
     * posted view work. Any state that depends on them is only up to date after this call.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void logInAs(String name) {
        // The same key that a successful login writes, as the full journey test asserts. commit()
        // is synchronous, so a screen built right after sees the name.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("nameKey", name).commit();
    }

    private sorucevap board() {
        // setup() takes the activity through create, start and resume. The idle that follows lets
        // the first store reads arrive before the test inspects the lists.
        sorucevap board = Robolectric.buildActivity(sorucevap.class).setup().get();
        idle();
        return board;
    }

    private detay topic(String konuId) {
        // "key_konuId" is the extra that the board puts on the intent it starts when a topic row
        // is clicked; the full journey test reuses that value here.
        Intent intent = new Intent(context, detay.class).putExtra("key_konuId", konuId);
        detay topic = Robolectric.buildActivity(detay.class, intent).setup().get();
        idle();
        return topic;
    }

    /** A topic written straight to the store, as another device would. */
    private static String storedTopic(String title) {
        // The id is built from the title, so "Uyku" becomes "konuUyku". Calling this twice with
        // one title writes the same child again.
        String konuId = "konu" + title;
        FirebaseDatabase.getInstance().getReference("BlogKonular").child(konuId)
                .setValue(new BlogKonu(title, konuId, "nur", "Metin", "0"));
        return konuId;
    }

    /** The child at {@code path} in the store, read through the app's own model classes. */
    private static DataSnapshot stored(String path) {
        // A one-element array lets the anonymous listener hand its snapshot out, because a
        // captured local must be effectively final.
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener only fires while the looper idles. Without this step result[0] would still
        // be null; it also stays null if the read is cancelled.
        idle();
        return result[0];
    }

    /** The laid-out row whose TextView {@code id} shows {@code text}, or null. */
    private static View row(RecyclerView list, int id, String text) {
        // Idling first applies pending adapter updates. Measuring and laying out at 1000 by 8000
        // pixels makes the RecyclerView create child views for the rows that fit. Only those
        // children are searched, and the first match wins.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Assumes every row holds a TextView with this id; a row without one would throw here.
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Dialog open(Activity activity, int button) {
        // If the click shows no dialog, the call hands back whatever dialog was shown last.
        activity.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the dialog's fields (ids, texts in pairs) and presses {@code button}. */
    private static void submit(Dialog dialog, int button, Object... fields) {
        // Fields come in id and text pairs. For example, (R.id.edtUserName, "ayse",
        // R.id.edtPassword, "gizli") fills two fields. An odd count throws on the missing text,
        // and swapped order fails the casts.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        dialog.findViewById(button).performClick();
        // Pressing may start store reads, such as a check for an existing user. Idling lets those
        // callbacks run before the caller asserts.
        idle();
    }

    @Test
    public void registerLogInAskOpenAnswerAndDeleteAnAnswer() {
        sorucevap board = board();
        // With nobody logged in, the registration panel ll_kayit is shown.
        assertEquals(View.VISIBLE, board.findViewById(R.id.ll_kayit).getVisibility());
        Dialog signUp = open(board, R.id.btKayit);
        // The name has no space or dot and both passwords match, so registration is expected to
        // succeed and write BbkGlsmUsers/ayse.
        submit(signUp, R.id.btn_sign_up, R.id.edtUserName, "ayse", R.id.edtPassword, "gizli", R.id.edtPassword2, "gizli");
        assertEquals(context.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertTrue(stored("BbkGlsmUsers/ayse").exists());

        // Another device: nobody is logged in there until ayse logs in.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().putInt("boyutKey", 24).commit();
        board = board();
        // The question panel stays hidden until someone logs in.
        assertEquals(View.GONE, board.findViewById(R.id.ll_soru).getVisibility());
        submit(open(board, R.id.btGiris), R.id.btn_sign_in, R.id.grsUserName, "ayse", R.id.grsPassword, "gizli");
        assertEquals("Kullanıcı girişi yapıldı.", ShadowToast.getTextOfLatestToast());
        assertEquals("ayse", PreferenceManager.getDefaultSharedPreferences(context).getString("nameKey", null));
        assertEquals(View.VISIBLE, board.findViewById(R.id.ll_soru).getVisibility());

        ((EditText) board.findViewById(R.id.etBaslik)).setText("Ateş");
        ((EditText) board.findViewById(R.id.etSoru)).setText("Bebeğim ateşlendi, ne yapmalıyım?");
        // Posting is asynchronous; row() idles before it searches, so the new topic is in the list
        // by then.
        board.findViewById(R.id.btSor).performClick();
        RecyclerView topics = board.findViewById(R.id.rvKonular);
        View topicRow = row(topics, R.id.tvKbaslik, "Ateş");
        assertEquals("ayse", text(topicRow, R.id.tvKullaniciAdi));
        assertEquals("0 cevap", text(topicRow, R.id.yrmSayitv));
        // Follows the "boyutKey" value of 24 written above; the topic title is expected at that
        // size.
        assertEquals(24f, ((TextView) topicRow.findViewById(R.id.tvKbaslik)).getTextSize(), 0.01f);
        // Two-digit day, month and year, then hours and minutes, for example "05.03.24 14:07".
        assertTrue(text(topicRow, R.id.tarihtv).matches("\\d\\d\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d"));

        topicRow.performClick();
        // Robolectric records the started intent instead of launching the screen, so the test
        // builds detay itself from the recorded extra.
        Intent opened = shadowOf(board).getNextStartedActivity();
        assertEquals(detay.class.getName(), opened.getComponent().getClassName());
        detay topic = topic(opened.getStringExtra("key_konuId"));
        assertEquals("Ateş", text(topic.getWindow().getDecorView(), R.id.tv_konuBaslik));
        assertEquals("Bebeğim ateşlendi, ne yapmalıyım?", text(topic.getWindow().getDecorView(), R.id.tv_konuMetin));
        assertEquals("ayse", text(topic.getWindow().getDecorView(), R.id.tv_kullanici));
        assertEquals(text(topicRow, R.id.tarihtv), text(topic.getWindow().getDecorView(), R.id.tv_konuTarih));

        ((EditText) topic.findViewById(R.id.etYorum)).setText("Ilık duş iyi gelir.");
        topic.findViewById(R.id.btSave).performClick();
        RecyclerView answers = topic.findViewById(R.id.rvYorumlar);
        View answerRow = row(answers, R.id.tvYorum, "Ilık duş iyi gelir.");
        assertEquals("ayse", text(answerRow, R.id.tvYorumKullanici));
        // The board is still resumed, and its row is expected to show the new answer count without
        // being rebuilt.
        assertEquals("1 cevap", text(row(topics, R.id.tvKbaslik, "Ateş"), R.id.yrmSayitv));

        answerRow.performLongClick();
        // A long press on one's own answer offers a delete dialog; its positive button removes the
        // answer and brings the count back to "0 cevap".
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, answers.getAdapter().getItemCount());
        assertEquals("0 cevap", text(row(topics, R.id.tvKbaslik, "Ateş"), R.id.yrmSayitv));
    }

    private static String error(Dialog dialog, int id) {
        // The error set on the field, or null when none is set.
        CharSequence error = ((EditText) dialog.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Each refusal of the register and login dialogs of {@code screen}, for the new user {@code name}. */
    private void signUpAndLogInErrors(Activity screen, String name) {
        Dialog signUp = open(screen, R.id.btKayit);
        // A name made only of a space is refused as empty.
        submit(signUp, R.id.btn_sign_up, R.id.edtUserName, " ", R.id.edtPassword, "1", R.id.edtPassword2, "1");
        assertEquals(context.getString(R.string.userempty), error(signUp, R.id.edtUserName));
        submit(signUp, R.id.btn_sign_up, R.id.edtUserName, name, R.id.edtPassword, " ", R.id.edtPassword2, " ");
        assertEquals(context.getString(R.string.passwordexists), error(signUp, R.id.edtPassword));
        submit(signUp, R.id.btn_sign_up, R.id.edtUserName, name + " x", R.id.edtPassword, "1", R.id.edtPassword2, "1");
        assertEquals(context.getString(R.string.spaceallowed), error(signUp, R.id.edtUserName));
        submit(signUp, R.id.btn_sign_up, R.id.edtUserName, name + ".x", R.id.edtPassword, "1", R.id.edtPassword2, "1");
        assertEquals(context.getString(R.string.charallowed), error(signUp, R.id.edtUserName));
        submit(signUp, R.id.btn_sign_up, R.id.edtUserName, name, R.id.edtPassword, "1", R.id.edtPassword2, "2");
        assertEquals("Parolalar eşleşmiyor!", error(signUp, R.id.edtPassword));
        assertEquals("Parolalar eşleşmiyor!", error(signUp, R.id.edtPassword2));
        // None of the refusals may close the dialog, log anyone in or write a user row.
        assertTrue(signUp.isShowing());
        assertNull(PreferenceManager.getDefaultSharedPreferences(context).getString("nameKey", null));
        assertFalse(stored("BbkGlsmUsers/" + name).exists());

        submit(signUp, R.id.btn_sign_up, R.id.edtUserName, name, R.id.edtPassword, "1", R.id.edtPassword2, "1");
        assertEquals(View.GONE, screen.findViewById(R.id.ll_kayit).getVisibility());
        Dialog again = open(screen, R.id.btKayit);
        // Registering the same name again, even with another password, is refused with a toast,
        // and the dialog stays open.
        submit(again, R.id.btn_sign_up, R.id.edtUserName, name, R.id.edtPassword, "3", R.id.edtPassword2, "3");
        assertEquals(context.getString(R.string.userdolu), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isShowing());

        // Logs out and rebuilds the same screen class with the same intent, so on a topic screen
        // the "key_konuId" extra carries over.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        screen = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
        idle();
        Dialog logIn = open(screen, R.id.btGiris);
        // An unknown name and a name with a dot both get the same userexists toast.
        submit(logIn, R.id.btn_sign_in, R.id.grsUserName, name + "yok", R.id.grsPassword, "1");
        assertEquals(context.getString(R.string.userexists), ShadowToast.getTextOfLatestToast());
        submit(logIn, R.id.btn_sign_in, R.id.grsUserName, name + ".x", R.id.grsPassword, "1");
        assertEquals(context.getString(R.string.userexists), ShadowToast.getTextOfLatestToast());
        submit(logIn, R.id.btn_sign_in, R.id.grsUserName, name, R.id.grsPassword, "3");
        assertEquals(context.getString(R.string.wrongpassword), ShadowToast.getTextOfLatestToast());
        // An empty login name is reported by toast, unlike sign-up, which sets a field error.
        submit(logIn, R.id.btn_sign_in, R.id.grsUserName, "", R.id.grsPassword, "1");
        assertEquals(context.getString(R.string.userempty), ShadowToast.getTextOfLatestToast());
        assertTrue(logIn.isShowing());
        assertNull(PreferenceManager.getDefaultSharedPreferences(context).getString("nameKey", null));
        // Password "1" is the one used in the successful registration above.
        submit(logIn, R.id.btn_sign_in, R.id.grsUserName, name, R.id.grsPassword, "1");
        assertEquals(View.GONE, screen.findViewById(R.id.ll_kayit).getVisibility());
    }

    @Test
    public void registerAndLogInRefuseBadInputOnTheBoardAndOnATopic() {
        signUpAndLogInErrors(board(), "fatma");
        // The first call ends logged in as fatma; without this clear, the second call's check that
        // nameKey is null would fail.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        signUpAndLogInErrors(topic(storedTopic("Uyku")), "hatice");
    }

    @Test
    public void emptyQuestionsAndAnswersAreRefused() {
        logInAs("emine");
        sorucevap board = board();
        // The topic count is taken before the refused posts, so it can be compared afterwards.
        int topics = ((RecyclerView) board.findViewById(R.id.rvKonular)).getAdapter().getItemCount();
        board.findViewById(R.id.btSor).performClick();
        // With both fields empty, only the title error is expected; the question error shows once
        // a title is filled in.
        assertEquals("Lütfen sorunuzun başlığını yazınız.", ((EditText) board.findViewById(R.id.etBaslik)).getError().toString());
        ((EditText) board.findViewById(R.id.etBaslik)).setText("Diş");
        board.findViewById(R.id.btSor).performClick();
        assertEquals("Lütfen sorunuzu yazınız.", ((EditText) board.findViewById(R.id.etSoru)).getError().toString());
        idle();
        assertEquals(topics, ((RecyclerView) board.findViewById(R.id.rvKonular)).getAdapter().getItemCount());

        String konuId = storedTopic("Kolik");
        detay topic = topic(konuId);
        topic.findViewById(R.id.btSave).performClick();
        idle();
        assertEquals("Lütfen cevabınızı yazınız.", ((EditText) topic.findViewById(R.id.etYorum)).getError().toString());
        // A refused answer writes nothing under KonuYorumlar and leaves the stored count at "0".
        assertFalse(stored("KonuYorumlar/" + konuId).exists());
        assertEquals("0", stored("BlogKonular/" + konuId + "/yorumSayisi").getValue(String.class));
    }

    @Test
    public void anAnswerSavedBeforeTheListLoadsIsKeptAndAStoppedTopicHearsChangesOnlyOnceStarted() {
        logInAs("sevgi");
        String konuId = storedTopic("Gaz");
        // create() only: the screen is neither started nor resumed when the answer is saved, and
        // the save must still reach the store.
        ActivityController<detay> shown = Robolectric.buildActivity(detay.class,
                new Intent(context, detay.class).putExtra("key_konuId", konuId)).create();
        ((EditText) shown.get().findViewById(R.id.etYorum)).setText("Karnına masaj yapın.");
        shown.get().findViewById(R.id.btSave).performClick();
        idle();
        assertTrue(stored("KonuYorumlar/" + konuId).exists());

        shown.start().resume();
        idle();
        // After pause and stop, a title change in the store is expected not to reach the screen;
        // after restart and resume it is.
        shown.pause().stop();
        FirebaseDatabase.getInstance().getReference("BlogKonular/" + konuId + "/konuBasligi").setValue("Gaz sancısı");
        idle();
        View screen = shown.get().getWindow().getDecorView();
        assertEquals("Gaz", text(screen, R.id.tv_konuBaslik));
        shown.restart().resume();
        idle();
        assertEquals("Gaz sancısı", text(screen, R.id.tv_konuBaslik));
    }

    @Test
    public void onlyTheAuthorMayDeleteAnAnswer() {
        String konuId = storedTopic("Emzik");
        logInAs("zeynep");
        detay topic = topic(konuId);
        ((EditText) topic.findViewById(R.id.etYorum)).setText("Kullanmıyoruz.");
        topic.findViewById(R.id.btSave).performClick();
        idle();

        logInAs("elif");
        topic = topic(konuId);
        row(topic.findViewById(R.id.rvYorumlar), R.id.tvYorum, "Kullanmıyoruz.").performLongClick();
        // Only a dialog shown by another user's long press could be found here, since this test
        // opens no AlertDialog before.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        topic = topic(konuId);
        row(topic.findViewById(R.id.rvYorumlar), R.id.tvYorum, "Kullanmıyoruz.").performLongClick();
        // The logged-out case also gets no dialog, and the answer count stays "1".
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("1", stored("BlogKonular/" + konuId + "/yorumSayisi").getValue(String.class));
    }
}
