/*
 * Runs the screen shown after launch. onCreate reads the selected child (1 or 2), the child count
 * and that child's name, gender, birth date and base64 photo from the "MyPre" preferences, fills
 * the header and tints the layout by gender, then gives each button a click handler that opens a
 * screen. Child-specific buttons choose between two screen classes using secilenCocuk, so that
 * field and the stored "secilenCocukKey" must agree. gunlukOldu turns the birth date into a day
 * count and into bebekAy, which the month button reads when tapped. An interstitial ad is loaded
 * during create and shown by showInterstitial after some navigations.
 */
package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Click handlers registered in onCreate read these fields when tapped, so they see the values
 * loaded by the last onCreate, not fresh preference values; changing the selection therefore means
 * restarting the activity.
 */
public class MainActivity extends AppCompatActivity{
    private TextView bebekismi,bebekgun,deneme;
    Bitmap btmap;
    SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file that holds the first-launch flag, selected child, child
     * count and each child's name, gender, birth date and photo.
     */
    public static final String MyPREFERENCES = "MyPre";
    /**
     * These values equal the literal keys read for each child's birth date below, so renaming a
     * constant without the matching literal, or the reverse, splits the two lookups apart.
     */
    public static final String dgmTrh_key = "dgmTarihiKey";
    public static final String dgmTrh2_key = "dgmTarihi2Key";
    /**
     * Keys of the first and second child's base64 photo in "MyPre"; key is also read from the
     * default preferences into savedPhoto, which is a separate file.
     */
    public static final String key = "nameKey";
    public static final String key2 = "name2Key";

    /**
     * secilenCocuk is expected to be 1 or 2 and picks both the key set and the screen classes;
     * ilkgiris defaults to 0 when absent, and 0 sends the user to sayfa_ayarlar.
     */
    private int secilenCocuk, ilkgiris;
    /**
     * 1 shows kardesEkle and hides cocukDegis, 2 does the opposite; any other value leaves both
     * buttons as the layout defines them.
     */
    private int cocukSayisi;
    private String bebekisim;
    private String dgmTarihi;
    private String savedPhoto;
    private String cinsiyet;
        /**
         * Today's date as a dd/MM/yyyy string, written by gunlukOldu just before it is parsed
         * back.
         */
        private String simdikiZaman;
    /**
     * Number of whole 30-day periods since birth, set by gunlukOldu; it stays 0 when no birth date
     * is stored, so the month button then opens the first-month screen.
     */
    private int bebekAy;
    /**
     * Default preferences, a different file from sharedpreferences; savedPhoto is read from it and
     * "aylik_key" is written to it.
     */
    private SharedPreferences preferences;
    private Button ayGelisim,asiTakibi,bakimTakibi,glsmTakibi,disTakibi,bslnmeTakibi,uykuTakibi,ilkler,cocukDegis,kardesEkle,ayarlar,anneBlog,bt_persantil;
    private RelativeLayout rl_ana;
    private LinearLayout tema;
    /**
     * Null until the load callback fires, and set back to null if the load fails; showInterstitial
     * checks this before showing.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // Starts the ads SDK; the completion callback is empty, so nothing waits on it and the ad
        // load below is issued right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loads one interstitial per activity instance; since several buttons restart or finish
        // this activity, each new instance loads its own ad.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    mInterstitialAd = null;
                }
            });
        TextView bt_politika = findViewById(R.id.bt_politika);// gizlilik politikası sayfasına gönderdi..
        bt_politika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy page through a chooser, so the user picks which installed app
                // handles the view intent.
                Uri webpage = Uri.parse("http://www.apps.example/PrivacyPolicy.php");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(Intent.createChooser(intent, "Gizlilik Politikası"));
            }
        });


        // Every button is found before gunlukOldu can run, because gunlukOldu writes ayGelisim's
        // text and would fail on a null field.
        ayGelisim = findViewById(R.id.ayGelisim);
        asiTakibi = findViewById(R.id.asiTakibi);
        bslnmeTakibi = findViewById(R.id.bslnmeTakibi);
        disTakibi = findViewById(R.id.disTakibi);
        bakimTakibi = findViewById(R.id.bakimTakibi);
        glsmTakibi = findViewById(R.id.gelisimTakibi);
        uykuTakibi = findViewById(R.id.uykuTakibi);
        bt_persantil = findViewById(R.id.bt_persantil);
        ilkler = findViewById(R.id.bebekIlkleri);
        ayarlar = findViewById(R.id.ayarlar);
        cocukDegis = findViewById(R.id.cocukDegis);
        kardesEkle = findViewById(R.id.kardesEkle);
        anneBlog = findViewById(R.id.anneBlog);

        // The settings screen replaces this one: finish keeps this activity off the back stack, so
        // Back from settings does not return to this instance.
        ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, sayfa_ayarlar.class);
                startActivity(intent);
                MainActivity.this.finish();
            }
        });
        // deneme first shows savedPhoto and is overwritten with the month count whenever
        // gunlukOldu runs.
        deneme= (TextView) findViewById(R.id.deneme);
        bebekismi = (TextView) findViewById(R.id.bebekismi);
        bebekgun = (TextView) findViewById(R.id.bebekgun);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedPhoto = preferences.getString(key, null);    //string formatına çevirdiğimiz resmi sistemden aldık...
        // String concatenation turns a missing photo (null) into the text "null" instead of
        // throwing.
        deneme.setText(""+savedPhoto);
        final CircleImageView profile_image = (CircleImageView) findViewById(R.id.profile_image);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        // Missing keys default to ilkgiris 0, secilenCocuk 1 and cocukSayisi 1, so a fresh install
        // is treated as a first launch with one child.
        ilkgiris=sharedpreferences.getInt("ilkgirisKey",0);
        secilenCocuk =sharedpreferences.getInt("secilenCocukKey",1);
        cocukSayisi =sharedpreferences.getInt("cocukSayisiKey",1);
        // finish only schedules the close, so the rest of onCreate still runs once on this
        // instance after the settings screen is started.
        if(ilkgiris==0) {
            Intent iIlk = new Intent(MainActivity.this, sayfa_ayarlar.class);
            startActivity(iIlk);
            MainActivity.this.finish();
        }
        // Child 1 uses key, "isimKey", "cinsiyetKey" and "dgmTarihiKey"; child 2 uses key2 and the
        // "2Key" names. Any other selection leaves name, gender and date null, which gives the
        // default texts below.
        if(secilenCocuk==1){
             // Decoding runs only when a photo is stored, so a child without one keeps the image
             // set in the layout.
             if (sharedpreferences.contains(key)) {
                 btmap=decodeBase64(sharedpreferences.getString(key,""));
                 profile_image.setImageBitmap(btmap);
             }
             bebekisim=sharedpreferences.getString("isimKey",null);
             cinsiyet=sharedpreferences.getString("cinsiyetKey",null);
             dgmTarihi=sharedpreferences.getString("dgmTarihiKey",null);

        }
        else if(secilenCocuk ==2){
            if (sharedpreferences.contains(key2)) {
                btmap=decodeBase64(sharedpreferences.getString(key2,""));
                profile_image.setImageBitmap(btmap);
            }
            bebekisim=sharedpreferences.getString("isim2Key",null);
            cinsiyet=sharedpreferences.getString("cinsiyet2Key",null);
            dgmTarihi=sharedpreferences.getString("dgmTarihi2Key",null);
        }
        // Only two children are handled: with one, the user can add a sibling; with two, the user
        // can switch between them instead.
        if(cocukSayisi==1){
            kardesEkle.setVisibility(View.VISIBLE);
            cocukDegis.setVisibility(View.GONE);
        }
        else if(cocukSayisi==2){
            kardesEkle.setVisibility(View.GONE);
            cocukDegis.setVisibility(View.VISIBLE);
        }

        if (bebekisim == null){
            bebekismi.setText("Bebek İsmi");  //isim tanımlanmamışsa varsayılan metin gösterilir.
        }
        else{
            bebekismi.setText(bebekisim);
        }
        if(dgmTarihi==null){
            bebekgun.setText("tarih girilmedi");//doğum tarihi tanımlanmamışsa bebeğin kaç günlük olduğu gösterilmez.
        }
        else{
            // Runs only with a non-null birth date; it needs bebekgun, deneme and ayGelisim, all
            // found above.
            gunlukOldu(); // fonksiyonunu çağırdık.
        }


//kardeş ekleme işlemi yapılıyor.
        kardesEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so child 2 is already selected when the settings
                // screen starts and reads the preferences.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt("secilenCocukKey", 2);
                editor.commit();
                Intent intent = new Intent(MainActivity.this, sayfa_ayarlar.class);
                startActivity(intent);
                MainActivity.this.finish();
            }
        });
//çocuk seçim değiştiriliyor.
        cocukDegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between 1 and 2; relaunching MainActivity and finishing this one makes
                // onCreate reread every value for the newly selected child.
                if(secilenCocuk ==1){
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("secilenCocukKey", 2);
                    editor.commit();

                }
                else if(secilenCocuk ==2){
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("secilenCocukKey", 1);
                    editor.commit();
                }
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
                MainActivity.this.finish();
                showInterstitial();
            }
        });
//*********fAB button************
        FloatingActionButton fabShare = (FloatingActionButton)findViewById(R.id.fab);
        fabShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The shared text is a fixed description followed by the app's store page address.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Bebeğinizin aylık gelişimi ve beslenme, bakım, uyku, aşı, diş takibi ve dahası..\n\n"+"https://play.google.com/store/apps/details?id=com.renrivo.bebekgelisimi");
                shareIntent.setType("text/plain");
                shareIntent.setAction(android.content.Intent.ACTION_SEND);
                startActivity(Intent.createChooser(shareIntent, "Uygulamayı paylaş!"));}
        });
        FloatingActionButton fabEmail= (FloatingActionButton)findViewById(R.id.fabi);
        fabEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // create the send intent
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                // set the type
                shareIntent.setType("text/email");

                // add the recipient
                shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] {"contact@apps.example"});

                // add a subject and the body of the message
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bebek Gelişimi ve Takibi");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Sayın Geliştirici,");

                // start the chooser for sharing
                startActivity(Intent.createChooser(shareIntent, "İletişim için e-posta gönderebilirsiniz."));}
        });
        FloatingActionButton fabRate= (FloatingActionButton)findViewById(R.id.fabs);
        fabRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the app's store page through a chooser so the user can leave a rating.
                Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.renrivo.bebekgelisimi");
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(Intent.createChooser(rateIntent, "Uygulamaya puan ver!"));

            }
        });
        FloatingActionButton fabFollow= findViewById(R.id.fab_follow);
        fabFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only opens the profile page when the positive button is pressed; the
                // negative button just dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setTitle("Bizi Takip Edin!");
                builder.setMessage("İnstagram Sayfamızı takip ederek hem uygulamalarımızdan haberdar olabilir hem de bize destek olabilirsiniz...");
                builder.setNegativeButton("Kapat", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("Takip Et", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Uri uri = Uri.parse("https://www.instagram.com/example_apps/");

// create new intent with intent action and also pass data(url) to it
                        Intent likeInstagram = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(likeInstagram);
                    }
                });
                AlertDialog dialog = builder.create();
                // show the AlertDialog
                dialog.show();
            }
        });

//tema ayarlarının yapıldığı bölüm
        tema = (LinearLayout)findViewById(R.id.tema);
        rl_ana = findViewById(R.id.rl_ana);
        // Theming needs the stored gender to be exactly "erkek" or "kiz"; null or any other string
        // keeps the layout's colors on the background panels and all four floating buttons.
        if(cinsiyet!=null) {
            if (cinsiyet.equals("erkek")) {
                tema.setBackgroundResource(R.color.temaerkek_bg);
                rl_ana.setBackgroundResource(R.color.renkerkek_bg);
                fabShare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.renkerkek_bg)));
                fabEmail.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.renkerkek_bg)));
                fabRate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.renkerkek_bg)));
                fabFollow.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.renkerkek_bg)));
            } else if(cinsiyet.equals("kiz")) {
                tema.setBackgroundResource(R.color.temakiz_bg);
                rl_ana.setBackgroundResource(R.color.renkkiz_bg);
                fabShare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.renkkiz_bg)));
                fabEmail.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.renkkiz_bg)));
                fabRate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.renkkiz_bg)));
                fabFollow.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.renkkiz_bg)));
            }
        }

        // Picks a month screen from bebekAy: 0 to 11 open ay1gelisim to ay12gelisim, so a
        // 45-day-old baby (bebekAy 1) gets ay2gelisim, and values above 11 open gelisimaylar. A
        // birth date 30 or more days after today gives a negative value, which matches no branch,
        // so the tap does nothing.
        ayGelisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(bebekAy==0)
                {
                    Intent intent = new Intent(MainActivity.this,ay1gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==1)
                {
                    Intent intent = new Intent(MainActivity.this,ay2gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==2)
                {
                    Intent intent = new Intent(MainActivity.this,ay3gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==3)
                {
                    Intent intent = new Intent(MainActivity.this,ay4gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==4)
                {
                    Intent intent = new Intent(MainActivity.this,ay5gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==5)
                {
                    Intent intent = new Intent(MainActivity.this,ay6gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==6)
                {
                    Intent intent = new Intent(MainActivity.this,ay7gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==7)
                {
                    Intent intent = new Intent(MainActivity.this,ay8gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==8)
                {
                    Intent intent = new Intent(MainActivity.this,ay9gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==9)
                {
                    Intent intent = new Intent(MainActivity.this,ay10gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==10)
                {
                    Intent intent = new Intent(MainActivity.this,ay11gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy==11)
                {
                    Intent intent = new Intent(MainActivity.this,ay12gelisim.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }
                else if(bebekAy>11)
                {
                    Intent intent = new Intent(MainActivity.this,gelisimaylar.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                }

            }
        });

        // The first class is used for child 1 and the second for child 2; other values start
        // nothing. Unlike the month screens, this activity stays open underneath, and an
        // interstitial is shown after the start call.
        asiTakibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(secilenCocuk ==1){
                    Intent intent = new Intent(MainActivity.this, asitakibi.class);
                    startActivity(intent);
                }
                else if(secilenCocuk ==2){
                    Intent intent = new Intent(MainActivity.this, asitakibi2.class);
                    startActivity(intent);
                }
                showInterstitial();
            }
        });
        // Same child-based choice as the vaccine button, but without an ad.
        bslnmeTakibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(secilenCocuk ==1){
                    Intent intent = new Intent(MainActivity.this, BeslenmeDataActivity.class);
                    startActivity(intent);
                }
                else if(secilenCocuk ==2){
                    Intent intent = new Intent(MainActivity.this, BeslenmeDataActivity2.class);
                    startActivity(intent);
                }
            }
        });
        // Chooses the screen for the selected child, then shows an ad if one has loaded.
        disTakibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(secilenCocuk ==1){
                    Intent intent = new Intent(MainActivity.this, distakibi.class);
                    startActivity(intent);
                }
                else if(secilenCocuk ==2){
                    Intent intent = new Intent(MainActivity.this, distakibi2.class);
                    startActivity(intent);
                }
                showInterstitial();
            }
        });
        // Chooses the screen for the selected child; no ad is shown and this activity stays open.
        bakimTakibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(secilenCocuk ==1){
                    Intent intent = new Intent(MainActivity.this, BakimDataActivity.class);
                    startActivity(intent);
                }
                else if(secilenCocuk ==2){
                    Intent intent = new Intent(MainActivity.this, BakimDataActivity2.class);
                    startActivity(intent);
                }
            }
        });
        // Same child-based choice; the selected child decides which of the two classes opens.
        glsmTakibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(secilenCocuk ==1){
                    Intent intent = new Intent(MainActivity.this, GlsmDataActivity.class);
                    startActivity(intent);
                }
                else if(secilenCocuk ==2){
                    Intent intent = new Intent(MainActivity.this, GlsmDataActivity2.class);
                    startActivity(intent);
                }
            }
        });
        // Same child-based choice, again with no ad.
        ilkler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(secilenCocuk ==1){
                    Intent intent = new Intent(MainActivity.this, IlklerDataActivity.class);
                    startActivity(intent);
                }
                else if(secilenCocuk ==2){
                    Intent intent = new Intent(MainActivity.this, IlklerDataActivity2.class);
                    startActivity(intent);
                }
            }
        });
        // Same child-based choice, again with no ad and this activity left open.
        uykuTakibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(secilenCocuk ==1){
                    Intent intent = new Intent(MainActivity.this, UykuDataActivity.class);
                    startActivity(intent);
                }
                else if(secilenCocuk ==2){
                    Intent intent = new Intent(MainActivity.this, UykuDataActivity2.class);
                    startActivity(intent);
                }
            }
        });
        // This screen is the same for both children, and this activity is finished before the ad
        // is shown.
        bt_persantil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Intent intent = new Intent(MainActivity.this,persantil.class);
                    startActivity(intent);
                    MainActivity.this.finish();
                    showInterstitial();

            }
        });

        // Checks connectivity before starting the screen; without a network only a long toast
        // appears and no ad is shown.
        anneBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(internetKontrol()){
                    Intent intent = new Intent(MainActivity.this,sorucevap.class);
                    startActivity(intent);
                    showInterstitial();}
                else Toast.makeText(getApplicationContext(), "Bu sayfa internet bağlantısı gerektiriyor! Lütfen internet bağlantınızı kontrol ediniz.",Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Returns true when the active network reports connected or connecting; no active network
     * gives null and therefore false. It does not test whether any server is reachable.
     */
    protected boolean internetKontrol() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    /**
     * Uses PNG, which is lossless, so the quality argument 100 has no effect on the output; the
     * result can be passed to decodeBase64 and decoded back.
     */
    public static String encodeTobase64(Bitmap image)  //Resmi String (base64) formatına çevirdik.....
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // DEFAULT inserts line breaks every 76 characters. Decoding with DEFAULT accepts them.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        Log.d("Image Log:", imageEncoded);return imageEncoded;
    }

    public static Bitmap decodeBase64(String input)  //String (base64) formatındaki resmi tekrar bitmap yaptık...
    {
        // A string that is not valid base64 makes Base64.decode throw IllegalArgumentException;
        // valid base64 that is not an image makes decodeByteArray return null.
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT); return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Counts whole days from dgmTarihi to today, shows them in bebekgun, derives bebekAy by
     * integer division by 30 and saves it under "aylik_key" in the default preferences.
     */
    public void gunlukOldu() // date olayını çalıştırıyor...
    {
        // This format is lenient by default, so a day outside the month's range rolls into the
        // next month instead of raising ParseException.
        SimpleDateFormat dateformatJava = new SimpleDateFormat("dd/MM/yyyy");
        // Today is formatted and then parsed back, which truncates it to midnight in the same way
        // as the stored birth date.
        simdikiZaman = dateformatJava.format(new Date());Date d1=null;Date d2=null;try
    {
        d1 = dateformatJava.parse(dgmTarihi);d2 = dateformatJava.parse(simdikiZaman);}

    catch (ParseException e)
    {
        e.printStackTrace(); }

        // Both dates are parsed from dd/MM/yyyy, so each sits at midnight, and a daylight-saving
        // shift between them moves the difference by an hour at most. Rounding it to 86,400,000 ms
        // then gives whole days. For example, 45 days gives 45.
        long diff = d2.getTime()-d1.getTime();long diffGün =Math.round(diff / (24 * 60 * 60 * 1000.0));bebekgun.setText(diffGün+" günlük oldu.");
        // The cast applies before the division, so this is integer division that truncates toward
        // zero: 45 days gives 1, 29 gives 0, 360 gives 12, and minus 10 gives 0.
        bebekAy =(int)diffGün/30;deneme.setText(bebekAy+" aylık");
        SharedPreferences.Editor editor = preferences.edit();
        // Stored in the default preferences file, not in "MyPre", so readers of this value must
        // open the same file.
        editor.putInt("aylik_key",bebekAy);
        editor.commit();
        // The label names the current month of life: bebekAy 1 shows "2. Ay Gelişimi". From
        // bebekAy 12 on, the layout's own text is kept.
        if((bebekAy+1)<13)
            ayGelisim.setText((bebekAy+1)+". Ay Gelişimi");
    }
    /**
     * Does nothing while the load is still pending or after it failed, so callers can call it at
     * any time without checking.
     */
    public void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }
}
