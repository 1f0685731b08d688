/*
 * Stores entries through IlklerDatabaseHelper2 and lists them with IlklerCustomCursorAdapter. In
 * onCreate the screen starts an interstitial load and an adaptive banner, and it attaches the list
 * adapter in a posted Runnable. It also fills the spinner from ilkler, whose choice is copied into
 * editTextIlk, and sets tv_gun to today, with a date picker that cannot go past today. onClickAdd
 * inserts the title, note and date and swaps in a new cursor; on about one add in three it then
 * shows the interstitial if it has loaded. Both Up and Back start MainActivity.
 */
package com.renrivo.bebekgelisimi;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class IlklerDataActivity2 extends AppCompatActivity {

    EditText editTextIlk;
    EditText editTextNot;
    TextView tv_gun;

    private Spinner sp;
    private ArrayAdapter<String> dataAdapter;
    private FrameLayout adContainerView;
    private AdView adView;

    private ListView listView;
    /**
     * Helper for this screen's table; the adapter's delete button chooses between
     * IlklerDatabaseHelper and IlklerDatabaseHelper2 from preferences, not from this screen.
     */
    private IlklerDatabaseHelper2 databaseHelper;
    private IlklerCustomCursorAdapter customAdapter;
    private static final int ILKLER_DATA_REQUEST_CODE = 1;
    private static final String TAG = IlklerDataActivity.class.getSimpleName();

    private LinearLayout ll_banyo, ll_tirnak, ll_bez;

    private InterstitialAd mInterstitialAd;

    /**
     * Spinner entries; index 0 is a prompt, and spinner positions equal indices here, so
     * onItemSelected reads ilkler[pos] directly.
     */
    private String ilkler[] = {
            "Bir ilk seçiniz...",
            "İlk Gülümseme",
            "İlk Mırıldanışı",
            "İlk Banyosu",
            "İlk Tırnak Kesimi",
            "İlk Saç Kesimi",
            "İlk Dışarı Çıkışı",
            "İlk Kahkaha",
            "İlk Emeklemesi",
            "Ayağını Ağzına Sokması",
            "Tükürük Saçması",
            "İlk Destekli Oturması",
            "İlk  Oturması",
            "İlk Düşüşü",
            "İlk Adımları",
            "İlk Yürüyüşü",
            "Öpücük Atması",
            "İlk Kelimesi",
            "İlk Diş Çıakrması",
            "Cee – E Oynamak",
            "İlk Anne Demesi",
            "İlk Baba Demesi",
    };




    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ilklerkayit);
        // Requires a theme with an action bar; otherwise getSupportActionBar returns null and this
        // line throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Load an interstitial ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so mInterstitialAd stays null until onAdLoaded runs;
        // showInterstitial checks for that.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        adContainerView = findViewById(R.id.ad_view_container);
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The ad unit id must be set before loadAd runs in loadBanner, and adView must exist
        // before loadBanner is called.
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();

        // Opened here so that the posted Runnable below can query all rows of the second table.
        databaseHelper = new IlklerDatabaseHelper2(IlklerDataActivity2.this);
        listView = (ListView) findViewById(R.id.list_data);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "clicked on item: " + position);
            }
        });

        // A Handler made here uses the main thread's looper, so the adapter is created only after
        // onCreate returns; until then customAdapter is null.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {

                customAdapter = new IlklerCustomCursorAdapter(IlklerDataActivity2.this,
                        databaseHelper.getAllData());
                listView.setAdapter(customAdapter);
            }
        });//handler


        editTextIlk = (EditText) findViewById(R.id.et_ilk);
        editTextNot = (EditText) findViewById(R.id.et_not);
        tv_gun = (TextView) findViewById(R.id.tv_gun);
        sp = (Spinner) findViewById(R.id.sp);


        //adapter dropdown layout
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_row, ilkler);
        // The same row layout serves both the closed spinner and its dropdown.
        adapter.setDropDownViewResource(R.layout.spinner_row);
        sp.setAdapter(adapter);

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // For an ArrayAdapter the item id equals the position, so id 0 is the prompt row
                // and is ignored, including the selection the spinner reports when first laid out.
                // Picking position 2 copies ilkler[2] into editTextIlk, where the user can still
                // edit it.
                if(id != 0){
                    editTextIlk.setText(ilkler[pos]);
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //get date and put it in the textview
        Date date = new Date() ; // today
        // The pattern has no zero-padding, so day 5 of month 3 prints as 5.3. followed by the
        // four-digit year, the same shape that onDateSet builds below.
        SimpleDateFormat df = new SimpleDateFormat("d.M.yyyy");
        tv_gun.setText( df.format(date) + "");


        tv_gun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today's date, not on the date already shown in tv_gun.
                Calendar mcurrentDate = Calendar.getInstance();
                int get_year = mcurrentDate.get(Calendar.YEAR);
                int get_month = mcurrentDate.get(Calendar.MONTH);
                int get_day = mcurrentDate.get(Calendar.DAY_OF_MONTH);



                DatePickerDialog mDatePicker = new DatePickerDialog(IlklerDataActivity2.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                        // Calendar months count from 0, so month + 1 gives the calendar month
                        // number.
                        tv_gun.setText(day + "." + (month + 1) + "." + year);

                    }
                }, get_year, get_month, get_day);


                Calendar cal = Calendar.getInstance();
                // Caps the selectable date at the moment the dialog opens, so future dates cannot
                // be picked.
                mDatePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());

                mDatePicker.setTitle("Tarih Seçiniz");
                // DatePickerDialog is its own click listener: the positive button delivers the
                // chosen date to onDateSet, and the negative one only closes the dialog.
                mDatePicker.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", mDatePicker);
                mDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", mDatePicker);

                mDatePicker.show();



            }
        });


    }

    /**
     * Its View parameter fits a layout onClick binding. An empty title is refused with an error on
     * the field; any other text, even spaces only, is stored together with the note and date text.
     */
    public void onClickAdd(View view) {

        //check if userdata valid or not
        String ilk_str = editTextIlk.getText().toString();
        String not_str = editTextNot.getText().toString();
        String gun_str = tv_gun.getText().toString();

        if(ilk_str.length() != 0){
            try{
                // After the insert the adapter gets a freshly queried cursor, and changeCursor
                // closes the old one. customAdapter must already have been set by the posted
                // Runnable.
                databaseHelper.insertData(ilk_str, not_str, gun_str);
                //adapter not adjusting cursor when new data inserted, so cursor get changed. Can be done in intent as well
                customAdapter.changeCursor(databaseHelper.getAllData());//cursor
            }catch(RuntimeException e) {
                throw e;
            }

            Random random = new Random();
            // nextInt(3) returns 0, 1 or 2 with equal chance, so the ad is attempted on about one
            // successful add in three.
            int rand = random.nextInt(3);
            if(rand == 1) {
                showInterstitial();
            }

        }else if(ilk_str.length()==0){
            // Shows the error on the field and stores nothing.
            editTextIlk.setError("Bir ilk giriniz!");

        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate starts MainActivity before the default handling runs.
        if(id == android.R.id.home){
            Intent goto_mainActivity = new Intent(this, MainActivity.class);
            startActivity(goto_mainActivity);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity, then lets the default handling close this screen.
        Intent goto_mainActivity = new Intent(this, MainActivity.class);
        startActivity(goto_mainActivity);
        super.onBackPressed();
    }

    //ads
    public void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            // Shown only when a load has completed; otherwise nothing happens.
            mInterstitialAd.show(this);
        }
    }

    /**
     * Sets the size from getAdSize before loading, since an adaptive banner needs its size before
     * loadAd.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad container.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent width; for example, 720 px at density 2.0 gives
        // 360, and the cast drops any fraction.
        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
