/*
 * Records a baby's sleep sessions. A start/stop toggle stores the start timestamp in default
 * shared preferences, and a one-second Handler tick recomputes the elapsed time from that stored
 * value. Stopping copies the shown duration into the duration field so onClickAdd can save it
 * through UykuDatabaseHelper2. Because the running state and start time live in preferences,
 * reopening the activity during a sleep restarts the tick and keeps counting from the original
 * start. A manual path lets the user type a duration and pick times before saving, and banner and
 * interstitial ads load alongside.
 */
package com.renrivo.bebekgelisimi;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class UykuDataActivity2 extends AppCompatActivity {

    private static final int UYKU_DATA_REQUEST_CODE = 1;
    private UykuDatabaseHelper2 databaseHelper;
    private ListView listView;
    private UykuCustomCursorAdapter customAdapter;
    private TextView toplam_uyku;
    public static final String MyPREFERENCES = "MyPre";
    /**
     * uyumaSaati holds the start time text: it starts as the current full timestamp and is
     * replaced by the stored HH:mm value when a running sleep is restored. bebekisim is the text
     * placed at the start of the daily total line, with a fixed fallback.
     */
    private String uyumaSaati, uyanmaSaati,uyumazamani, bebekisim;
    /**
     * preferences is the default store holding the running state (durum_uyku), the full start
     * timestamp (uykuuZaman) and the HH:mm start (saatUyuma); sharedpreferences is the separate
     * MyPre store, read for isim2Key and written with saatUyku.
     */
    private SharedPreferences preferences;
    SharedPreferences sharedpreferences;
    /**
     * In-memory copy of durum_uyku; every start and stop path checks it first so a repeated press
     * does nothing, and writes the new value back to preferences.
     */
    private boolean uyuyor;
    TextView tv_uykusuresi, tv_uyumasaati, tv_gun, tv_uyanmasaati, editTextsUyuma;
    private TextView tv_bilgi;
    private Button bt_uyudu, bt_uyandi;
    TextView bt_durdur;
    PendingIntent broadcast; 
    int kronometre = 0;
    private long pauseOfset = 0;
    /**
     * Reset on each start or restore; the tick derives millis from it, while the displayed
     * duration comes from the stored timestamp.
     */
    long startTime = 0;
    long millis;

    private static final String TAG = UykuDataActivity.class.getSimpleName();
    private GecmisUykuDbHelper gu_databaseHelper;

    // Handler nesnesi oluşturduk, bunu kullanarak ileride Runnable nesnemizi çalıştıracağız.
    Handler timerHandler = new Handler();
    // Runnable nesnemizi oluşturduk.
    Runnable timerRunnable = new Runnable() {
        /**
         * Burada işlemleri yapacağız.
         * 1 saniye sonra burayı tekrar çalıştıracak
         */
        @Override
        public void run() {
            millis = System.currentTimeMillis() - startTime;

            // The shown duration is recomputed from the persisted start time, not from millis, so
            // it stays correct after the activity is recreated.
            uyuduguSure();
            timerHandler.postDelayed(this, 1000); // Runnable'i tekrar çalıştıracak.
        }
    };



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.uykukayit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        databaseHelper = new UykuDatabaseHelper2(this);

        // The interstitial loads asynchronously; mInterstitialAd stays null until onAdLoaded runs
        // and is reset to null on failure, which showInterstitial checks before showing.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
        // The banner view is built in code and attached to the container before loadBanner sizes
        // it and requests an ad.
        adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();

        tv_uykusuresi = (TextView) findViewById(R.id.uyumasuresi);
        tv_uyumasaati = (TextView) findViewById(R.id.tv_uyumasaati);
        editTextsUyuma = (TextView) findViewById(R.id.et_uyandi); //EditText
        tv_gun = (TextView) findViewById(R.id.tv_gun);
        tv_uyanmasaati = (TextView) findViewById(R.id.tv_uyanmasaati);
        bt_uyudu = (Button) findViewById(R.id.bt_uyudu);
        bt_uyandi = (Button) findViewById(R.id.bt_uyandi);
        bt_durdur = (TextView) findViewById(R.id.bt_durdur);
        kronometre = 0;


        Date date = new Date();
        final SimpleDateFormat uykuFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        final SimpleDateFormat dayFormat = new SimpleDateFormat("d.M");
        final SimpleDateFormat saat = new SimpleDateFormat("HH:mm");
        tv_gun.setText(""+dayFormat.format(date));
        tv_uyumasaati.setText(""+saat.format(date));
        // Default start timestamp in the same pattern that uyuduguSure parses; it is overwritten
        // below if a sleep is already running.
        uyumaSaati =uykuFormat.format(date);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A missing isim2Key falls back to the fixed text, so the total line never starts with
        // null.
        if (sharedpreferences.getString("isim2Key", null) == null){
            bebekisim = "Bebeğiniz";
        }
        else {
            bebekisim = sharedpreferences.getString("isim2Key", null);

        }

        // Sleep state lives in the default preferences, separate from the MyPre store used for the
        // name.
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        uyuyor = preferences.getBoolean("durum_uyku", false);

        // Restoring a running sleep: the tick starts at once with delay 0, and the label shows the
        // stored HH:mm start instead of the current time.
        if (uyuyor == true) {

                // Uyku sürüyorsa sayacı yeniden başlatıyoruz.
                startTime = System.currentTimeMillis();
                timerHandler.postDelayed(timerRunnable, 0);
                uyumaSaati = preferences.getString("saatUyuma", null);
                tv_uyumasaati.setText(uyumaSaati);
                bt_durdur.setText("Durdur");


        }

        editTextsUyuma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(UykuDataActivity2.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Minutes are not zero-padded, so 9 h 5 min becomes "9:5"; this field's
                        // text is later saved as the duration and passed to
                        // UykuDataActivity.saniye.
                        editTextsUyuma.setText(selectedHour + ":" + selectedMinute);

                    }
                }, hour, minute, true);
                // Both buttons use the dialog itself as listener, so the positive button applies
                // the picked time through onTimeSet and the negative one dismisses the dialog.
                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, "Tamam", mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", mTimePicker);
                mTimePicker.show();



            }
        });


        tv_gun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(UykuDataActivity2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yil, int ay, int gun) {
                      
                        // DatePicker months are zero-based, hence ay+1: 3 May arrives as ay 4 and
                        // shows as "3.5", matching the d.M pattern used at startup.
                        tv_gun.setText(gun+"."+(ay+1));

                    }
                }, yil, ay, gun);
               
                Calendar calendar1 = Calendar.getInstance();
                // The maximum date is now, so no future day can be picked.
                datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });


        // Starts only from the stopped state; a press while a sleep is running is ignored.
        bt_uyudu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              
                if (uyuyor == false) {
                    uyuyor = true;
                    // Butona basıldığında bildirim gönderilmesini başlatıyoruz.
                    BildirimGoster();
                    Date date = new Date();
                    // The full timestamp is what uyuduguSure parses each second, and saatUyuma is
                    // what onCreate restores; commit is synchronous, so both are stored before the
                    // tick is posted.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("durum_uyku", uyuyor);
                    editor.putString("uykuuZaman", uykuFormat.format(date));
                    editor.putString("saatUyuma", saat.format(date));
                    editor.commit();
                    bt_durdur.setText("Durdur");
                    startTime = System.currentTimeMillis(); //Zamanı baştan tetiklemesi için burada bunu kullanıyoruz. RunnableTimer kolaylık olması için buraya yazdık.
                    timerHandler.postDelayed(timerRunnable, 0); 


                }

            }
        });

        bt_uyandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                                                                             
                // Stops only while running. A null token removes every pending post on
                // timerHandler, which cancels the tick, and the stored start is cleared so
                // uyuduguSure no longer updates.
                if (uyuyor == true) {  
                    uyuyor = false;
                    timerHandler.removeCallbacksAndMessages(null);
                    Date date = new Date();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("durum_uyku", uyuyor);
                    editor.putString("uykuuZaman", null);
                    editor.putString("saatUyuma", null);
                    editor.commit();
                    bt_durdur.setText("Başlat");
                    tv_uyanmasaati.setText(""+saat.format(date));
                    // The final H:mm:ss duration is copied into the duration field so a following
                    // onClickAdd saves it.
                    editTextsUyuma.setText(tv_uykusuresi.getText().toString());

                }
            }
        });

        // Toggle for bt_durdur that combines the start steps of bt_uyudu and the stop steps of
        // bt_uyandi, picking the branch from uyuyor; its label flips between Durdur and Başlat.
        View.OnClickListener listener = new View.OnClickListener() {
             @Override
            public void onClick (View view){

            if (uyuyor == false) {
                uyuyor = true;
                // Butona basıldığında bildirim gönderilmesini başlatıyoruz.
                BildirimGoster();
                Date date = new Date();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("durum_uyku", uyuyor);
                editor.putString("uykuuZaman", uykuFormat.format(date));
                editor.putString("saatUyuma", saat.format(date));
                editor.commit();
                bt_durdur.setText("Durdur");
                startTime = System.currentTimeMillis(); //Zamanı baştan tetiklemesi için burada bunu kullanıyoruz. RunnableTimer kolaylık olması için buraya yazdık.
                timerHandler.postDelayed(timerRunnable, 0);
            }
                else if (uyuyor == true) {
                    uyuyor = false;


                    Date date = new Date();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("durum_uyku", uyuyor);
                    editor.putString("uykuuZaman", null);
                    editor.putString("saatUyuma", null);
                    editor.commit();
                    bt_durdur.setText("Başlat");
                    tv_uyanmasaati.setText(""+saat.format(date));
                    timerHandler.removeCallbacksAndMessages(null);
                    editTextsUyuma.setText(tv_uykusuresi.getText().toString());

                }}
        };
                    bt_durdur.setOnClickListener(listener);

        tv_uyumasaati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(UykuDataActivity2.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Uses a dot separator, so 22:07 shows as "22.7"; this text is what gets
                        // saved as the start time.
                        tv_uyumasaati.setText(selectedHour + "." + selectedMinute);


                    }
                }, hour, minute, true);
                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", mTimePicker);
                mTimePicker.show();


            }
        });


        listView = findViewById(R.id.list_data);
        toplam_uyku = findViewById(R.id.toplam_uyku);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Item clicks are only logged with their position.
                Log.d(TAG, "clicked on item: " + position);
            }
        });

        Handler mHandler = new Handler();
        // Posting defers building the cursor adapter until after onCreate returns on the main
        // thread; any exception is only printed, and customAdapter then stays null.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    customAdapter = new UykuCustomCursorAdapter(UykuDataActivity2.this, databaseHelper.getAllData());
                    listView.setAdapter(customAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The total is in seconds: 5400 gives hour 5400/3600 = 1 and minutes (5400 % 3600)/60 =
        // 30, shown as 1 saat : 30 dakika.
        int totalOfAmount = databaseHelper.getTotalOfAmount();
        int hour= totalOfAmount / 3600;
        int minutes= (totalOfAmount % 3600)/60;

        toplam_uyku.setText(bebekisim+"\n bugün "+hour + " saat : "+minutes + " dakika uyudu.");


    }

    /**
     * Save handler. While a sleep is running it first stops it exactly as the toggle does, then
     * saves the measured duration with the start, wake and day texts. Otherwise it validates a
     * manually typed duration before saving. After either insert, the list cursor is replaced so
     * the new row appears.
     */
    public void onClickAdd(View view) {
if (uyuyor == true) {
    uyuyor = false;
    Date date = new Date();
    final SimpleDateFormat saat = new SimpleDateFormat("HH:mm");
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("durum_uyku", uyuyor);
    editor.putString("uykuuZaman", null);
    editor.putString("saatUyuma", null);
    editor.commit();
    bt_durdur.setText("Başlat");
    tv_uyanmasaati.setText("" + saat.format(date));
    timerHandler.removeCallbacksAndMessages(null);
    editTextsUyuma.setText(tv_uykusuresi.getText().toString());




    // Runs after the stop steps so the duration and wake time fields hold their final values.
    databaseHelper.insertData(editTextsUyuma.getText().toString(), tv_uyumasaati.getText().toString(), tv_uyanmasaati.getText().toString(), tv_gun.getText().toString(), UykuDataActivity.saniye(editTextsUyuma.getText().toString()));
    customAdapter.changeCursor(databaseHelper.getAllData());
    Random rnd = new Random();
    // nextInt(3) yields 0, 1 or 2, so the interstitial is attempted on about one in three timed
    // saves.
    int number = rnd.nextInt(3);
    if (number == 1) {
        showInterstitial();
    }
} else {
    String sure = editTextsUyuma.getText().toString();
    String uyuma = tv_uyumasaati.getText().toString();
    String uyanma = tv_uyanmasaati.getText().toString();
    String gun = tv_gun.getText().toString();

    // Checks run in order: empty text first, then a missing colon; only text containing ":"
    // reaches the insert.
    if (sure.length() == 0) {
        editTextsUyuma.setError("Uyku süresini giriniz!");
    } else if (!editTextsUyuma.getText().toString().contains(":")) {
        editTextsUyuma.setError("SS:dd formatında giriniz!");
    } else if (sure.length() != 0) {
        // The inner catch rethrows unchanged; only an ArrayIndexOutOfBoundsException from the
        // insert path is caught and printed, so other exceptions still propagate.
        try {
            try {

                databaseHelper.insertData(sure, uyuma, uyanma, gun, UykuDataActivity.saniye(sure));
                customAdapter.changeCursor(databaseHelper.getAllData());
            } catch (Exception e) {
                throw e;
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("Error processing file: " + e);
        }

    }}
    }


    @Override
    protected void onDestroy() {
        // The ticker reposts itself; onCreate restarts it while a sleep is still running.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {


        // Home starts MainActivity as a new activity and still hands the item to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            startActivity(new Intent(UykuDataActivity2.this, MainActivity.class));

        }
        return super.onOptionsItemSelected(menuItem);
        
    }

    public void fonksiyonUyudu(){

    }

    /**
     * Elapsed time since the stored start, formatted as H:mm:ss; it does nothing when no start is
     * stored. Both dates go through the same second-precision pattern, so milliseconds are
     * dropped. Example: 3725 s gives minutes 62 and seconds 5, then hour 1 and minutes 2, shown as
     * "1:02:05". Hours are not wrapped, so 25 hours shows as 25:00:00.
     */
    public void uyuduguSure() {
        uyumazamani = preferences.getString("uykuuZaman", null);
        if ( uyumazamani !=  null) {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String now = dateFormat.format(new Date());

            DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            Date d1 = null;
            Date d2 = null;
            try {
                d1 = simpleDateFormat.parse(uyumazamani);
                d2 = simpleDateFormat.parse(now);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long difference = d2.getTime() - d1.getTime();
            int seconds = (int) (difference / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;  // Milisaniye'den dakikaya çevirmemizden kalan birkaç saniyeyi almak için
            int hour = minutes / 60;
            minutes = minutes % 60;
            tv_uykusuresi.setText(String.format("%d:%02d:%02d", hour, minutes, seconds));

        }
    }

    public void uyandi(){

    }





    boolean isNotificActive = false;
    int notifID = 33;
    NotificationManager notificationManager;

    /**
     * Saves the shown start time to MyPre under saatUyku, then uses AlarmManager to schedule
     * AlarmReceiver for the current moment, so the broadcast fires right away.
     */
    public void BildirimGoster() {

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("saatUyku", tv_uyumasaati.getText().toString() );
            editor.commit();

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(UykuDataActivity2.this, AlarmReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Request code 100 is fixed, so each call gets a PendingIntent that matches the
            // earlier one, and setExact replaces any alarm already set with it.
            broadcast = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_IMMUTABLE);

        } else {
            broadcast = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Calendar calendar = Calendar.getInstance();
         // Adding zero seconds leaves the trigger time at now.
         calendar.add(Calendar.SECOND, 0);

        // On API levels below KitKat no alarm is scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
        }
    }

    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(UykuDataActivity2.this, MainActivity.class));
        showInterstitial();
        super.onBackPressed();
    }

    /**
     * Does nothing until an ad has loaded.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

        }
    }
    /**
     * The adaptive size must be set on the view before loadAd is called.
     */
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The anchored adaptive banner width in dp is screen pixels divided by density, e.g. 1080
        // px at density 3.0 gives 360.
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }
}
