/*
 * Runs the home screen through Robolectric: the first launch sends the user to the profile
 * settings, and saved profiles for one or two children drive the name, age text, theme colours and
 * photo shown. It also checks where every button leads. The tests share the app's "MyPre"
 * preferences with the screens: they write profile keys there before a launch and read back what
 * the settings screen saved. Each launch uses the package's launcher intent, so it goes through
 * the same entry a user would, and the screens are set up with the BakimTest helpers.
 */
package com.renrivo.bebekgelisimi;

import static com.renrivo.bebekgelisimi.BakimTest.click;
import static com.renrivo.bebekgelisimi.BakimTest.nextStarted;
import static com.renrivo.bebekgelisimi.BakimTest.selectChild;
import static com.renrivo.bebekgelisimi.BakimTest.start;
import static com.renrivo.bebekgelisimi.BakimTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The home screen: the start, the profiles of one or two children and every way out of it. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MainActivityTest {

    /**
     * The preferences below are the same file the app reads, so profile keys written by a test are
     * seen by the next launch.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences myPre = app.getSharedPreferences("MyPre", Context.MODE_PRIVATE);

    private MainActivity launch() {
        // The launcher intent resolves the package's main entry; launch then sets that screen up.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(MainActivity.class, launcher);
    }

    private void profile(int daysOld) {
        // The birth date is counted back from today, so the shown age stays at daysOld days
        // whenever the test runs.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.DAY_OF_MONTH, -daysOld);
        // Setting the first-launch key to 1 makes the home screen show the profile instead of
        // sending the user to settings.
        myPre.edit().putInt("ilkgirisKey", 1).putString("isimKey", "Ada")
                .putString("dgmTarihiKey", new SimpleDateFormat("dd/MM/yyyy").format(birth.getTime())).commit();
    }

    private static int background(View view) {
        // The cast works only while the view's background is a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Picks a photo as the gallery would hand it back. */
    private void pickPhoto(sayfa_ayarlar settings) throws IOException {
        // Tapping the photo must start a pick request; its intent is kept so the result can be
        // sent back to it.
        click(settings, R.id.profile_image);
        Intent gallery = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File file = new File(app.getCacheDir(), "foto.png");
        // A 600 by 400 solid red image is written as PNG to the cache and handed back as a file
        // URI with an OK result.
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Native graphics mode decodes and scales real pixels, which the photo colour and size checks
     * need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLaunchAsksForTheProfileAndTheHomeScreenThenShowsIt() throws IOException {
        MainActivity first = launch();
        // With no profile saved, the home screen finishes and starts settings.
        assertTrue(first.isFinishing());
        sayfa_ayarlar settings = start(sayfa_ayarlar.class, nextStarted(first, sayfa_ayarlar.class));

        ((EditText) settings.findViewById(R.id.et_isim)).setText("Ada");
        ((RadioButton) settings.findViewById(R.id.rb_erkek)).setChecked(true);
        click(settings, R.id.tv_dgmTarihi);
        Calendar birth = Calendar.getInstance();
        // The birth date is set 45 days back, which the home screen shows as "45 günlük oldu.", "1
        // aylık" and the 2. Ay button.
        birth.add(Calendar.DAY_OF_MONTH, -45);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickPhoto(settings);
        click(settings, R.id.bt_kaydet);
        nextStarted(settings, MainActivity.class);
        // The birth date is saved as dd/MM/yyyy, and saving marks the first launch as done.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(birth.getTime()), myPre.getString("dgmTarihiKey", null));
        assertEquals("erkek", myPre.getString("cinsiyetKey", null));
        assertEquals(1, myPre.getInt("ilkgirisKey", 0));

        MainActivity home = launch();
        assertEquals("Ada", text(home, R.id.bebekismi));
        assertEquals("45 günlük oldu.", text(home, R.id.bebekgun));
        assertEquals("1 aylık", text(home, R.id.deneme));
        assertEquals("2. Ay Gelişimi", text(home, R.id.ayGelisim));
        // Launching home stores the completed months, 1 here, in the default preferences that the
        // growth screen reads.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("aylik_key", -1));
        assertEquals(app.getColor(R.color.temaerkek_bg), background(home.findViewById(R.id.tema)));
        assertEquals(app.getColor(R.color.renkerkek_bg), background(home.findViewById(R.id.rl_ana)));
        Bitmap shown = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(0, 0));
        // The 600 by 400 photo is scaled so its longer side is 300, which gives 300 by 200.
        assertEquals(300, Math.max(shown.getWidth(), shown.getHeight()));
    }

    @Test
    public void aProfileWithoutNameOrBirthDateShowsTheDefaults() {
        // Only the first-launch key is set, so the name and birth date are missing.
        myPre.edit().putInt("ilkgirisKey", 1).commit();
        MainActivity home = launch();
        assertEquals("Bebek İsmi", text(home, R.id.bebekismi));
        assertEquals("tarih girilmedi", text(home, R.id.bebekgun));
        // With no birth date, the month button opens the first month's page.
        click(home, R.id.ayGelisim);
        nextStarted(home, ay1gelisim.class);

        home = launch();
        click(home, R.id.ayarlar);
        sayfa_ayarlar settings = start(sayfa_ayarlar.class, nextStarted(home, sayfa_ayarlar.class));
        // Leaving settings with back saves neither a name nor a gender.
        settings.onBackPressed();
        nextStarted(settings, MainActivity.class);
        assertEquals(null, myPre.getString("isimKey", null));
        assertEquals(null, myPre.getString("cinsiyetKey", null));
    }

    @Test
    public void aSiblingIsAddedAndTheHomeScreenSwitchesBetweenTheChildren() {
        profile(10);
        MainActivity home = launch();
        // With one child, adding a sibling is offered and switching children is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.kardesEkle).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cocukDegis).getVisibility());
        click(home, R.id.kardesEkle);
        // Adding a sibling selects child 2 before settings opens, and the name field starts blank.
        assertEquals(2, myPre.getInt("secilenCocukKey", 1));
        sayfa_ayarlar settings = start(sayfa_ayarlar.class, nextStarted(home, sayfa_ayarlar.class));
        assertEquals("", text(settings, R.id.et_isim));
        ((EditText) settings.findViewById(R.id.et_isim)).setText("Deniz");
        ((RadioButton) settings.findViewById(R.id.rb_kiz)).setChecked(true);
        click(settings, R.id.bt_kaydet);
        // Saving the sibling raises the child count to 2 and leaves child one's name as it was.
        assertEquals(2, myPre.getInt("cocukSayisiKey", 1));
        assertEquals("Ada", myPre.getString("isimKey", null));

        home = launch();
        assertEquals("Deniz", text(home, R.id.bebekismi));
        assertEquals(app.getColor(R.color.temakiz_bg), background(home.findViewById(R.id.tema)));
        // With two children the add button is gone; the switch button changes the selection and
        // restarts home, which then shows Ada.
        assertEquals(View.GONE, home.findViewById(R.id.kardesEkle).getVisibility());
        click(home, R.id.cocukDegis);
        nextStarted(home, MainActivity.class);
        assertEquals("Ada", text(launch(), R.id.bebekismi));
    }

    @Test
    public void backFromAnUnsavedSiblingBringsChildOneBackButASavedSiblingStaysSelected() {
        profile(10);
        MainActivity home = launch();
        click(home, R.id.kardesEkle);
        sayfa_ayarlar settings = start(sayfa_ayarlar.class, nextStarted(home, sayfa_ayarlar.class));
        ((EditText) settings.findViewById(R.id.et_isim)).setText("Deniz");
        // Going back without saving drops the sibling: home shows child one again and can still
        // add a sibling.
        settings.onBackPressed();
        home = start(MainActivity.class, nextStarted(settings, MainActivity.class));
        assertEquals("Ada", text(home, R.id.bebekismi));
        assertEquals("10 günlük oldu.", text(home, R.id.bebekgun));
        assertEquals(View.VISIBLE, home.findViewById(R.id.kardesEkle).getVisibility());
        assertEquals(null, myPre.getString("isim2Key", null));

        click(home, R.id.kardesEkle);
        settings = start(sayfa_ayarlar.class, nextStarted(home, sayfa_ayarlar.class));
        ((EditText) settings.findViewById(R.id.et_isim)).setText("Deniz");
        click(settings, R.id.bt_kaydet);
        home = start(MainActivity.class, nextStarted(settings, MainActivity.class));
        click(home, R.id.ayarlar);
        settings = start(sayfa_ayarlar.class, nextStarted(home, sayfa_ayarlar.class));
        // Once the sibling is saved, going back from settings keeps it selected.
        settings.onBackPressed();
        assertEquals("Deniz", text(start(MainActivity.class, nextStarted(settings, MainActivity.class)), R.id.bebekismi));
    }

    @Test
    public void eachTrackerOpensTheSelectedChildsScreen() {
        int[] buttons = {R.id.asiTakibi, R.id.bslnmeTakibi, R.id.disTakibi, R.id.bakimTakibi,
                R.id.gelisimTakibi, R.id.bebekIlkleri, R.id.uykuTakibi};
        // Row child minus 1 lists the screens for that child, in the same order as the buttons.
        Class<?>[][] screens = {
                {asitakibi.class, BeslenmeDataActivity.class, distakibi.class, BakimDataActivity.class,
                        GlsmDataActivity.class, IlklerDataActivity.class, UykuDataActivity.class},
                {asitakibi2.class, BeslenmeDataActivity2.class, distakibi2.class, BakimDataActivity2.class,
                        GlsmDataActivity2.class, IlklerDataActivity2.class, UykuDataActivity2.class}};
        // Only child one's profile is written; the selection alone decides which screen each
        // button opens.
        profile(10);
        for (int child = 1; child <= 2; child++) {
            selectChild(child);
            MainActivity home = launch();
            for (int i = 0; i < buttons.length; i++) {
                click(home, buttons[i]);
                Class<Activity> screen = (Class<Activity>) screens[child - 1][i];
                // Each started screen is also set up, which checks that it opens for that child.
                start(screen, nextStarted(home, screen));
            }
        }
    }

    @Test
    public void theMonthButtonRoutesByAgeAndTheMonthListOpensEachMonth() {
        // At 29 days old the button opens month 1, and at 335 days it opens month 12, with the
        // page title to match.
        Object[][] ages = {{29, ay1gelisim.class, "1. Ay Gelişimi"}, {335, ay12gelisim.class, "12. Ay Gelişimi"}};
        for (Object[] age : ages) {
            profile((Integer) age[0]);
            MainActivity home = launch();
            click(home, R.id.ayGelisim);
            Class<Activity> month = (Class<Activity>) age[1];
            Activity page = start(month, nextStarted(home, month));
            assertEquals(age[2], page.getTitle().toString());
            BakimTest.assertOnScreen(page.findViewById(R.id.tv_metin));
            page.onBackPressed();
            nextStarted(page, MainActivity.class);
        }

        // At 365 days the age reads 12 months and the button opens the list of all 12 months
        // instead of a single month.
        profile(365);
        MainActivity home = launch();
        assertEquals("12 aylık", text(home, R.id.deneme));
        assertEquals("Aylık Gelişim", text(home, R.id.ayGelisim));
        click(home, R.id.ayGelisim);
        gelisimaylar months = start(gelisimaylar.class, nextStarted(home, gelisimaylar.class));
        ListView list = months.findViewById(R.id.list_aylar);
        assertEquals(12, list.getAdapter().getCount());
        // Item 6 is counted from zero, so it opens the seventh month.
        list.performItemClick(null, 6, 6);
        nextStarted(months, ay7gelisim.class);

        home = launch();
        click(home, R.id.bt_persantil);
        persantil page = start(persantil.class, nextStarted(home, persantil.class));
        assertEquals("Persantil", page.getTitle().toString());
    }

    @Test
    public void theBoardOpensOnlyOnline() {
        profile(10);
        MainActivity home = launch();
        click(home, R.id.anneBlog);
        nextStarted(home, sorucevap.class);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the board does not open and a toast explains why.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(home, R.id.anneBlog);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertEquals("Bu sayfa internet bağlantısı gerektiriyor! Lütfen internet bağlantınızı kontrol ediniz.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareMailRateFollowAndPrivacySendTheirIntents() {
        profile(10);
        MainActivity home = launch();
        int[] choosers = {R.id.fab, R.id.fabi, R.id.fabs, R.id.bt_politika};
        // The actions pair by index with the buttons: the first two send and the last two view,
        // each wrapped in a chooser.
        String[] actions = {Intent.ACTION_SEND, Intent.ACTION_SEND, Intent.ACTION_VIEW, Intent.ACTION_VIEW};
        for (int i = 0; i < choosers.length; i++) {
            click(home, choosers[i]);
            Intent chooser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(actions[i], inner.getAction());
        }
        click(home, R.id.fab_follow);
        AlertDialog follow = (AlertDialog) ShadowDialog.getLatestDialog();
        // The follow dialog's positive button opens a view intent.
        follow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void theAppOpenAdManagerHearsTheAppComeToTheForeground() {
        profile(10);
        // The log is cleared so only messages from this launch count.
        ShadowLog.clear();
        // Android creates the lifecycle-process provider declared in the manifest before the app
        // starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.renrivo.bebekgelisimi.lifecycle-process");
        // Bringing the app to the foreground makes the ad manager try to load; a load-failure log
        // entry shows it reacted.
        launch();
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.startsWith("App-open ad failed to load")));
        // The application object is the app's own class, which holds that manager.
        assertTrue(app instanceof MyApplication);
    }
}
