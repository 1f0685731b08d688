/*
 * Shows a question-and-answer board backed by Firebase Realtime Database: the children under
 * "BlogKonular" are listed in reverse query order, and tapping a row opens detay with that row's
 * konuId. A user counts as signed in when default SharedPreferences hold a non-empty "nameKey". A
 * signed-in user can post a new topic. Otherwise registration and login dialogs are offered; each
 * reads the whole "BbkGlsmUsers" node once, validates, saves the session and calls oturumGoster to
 * swap the visible panel. kullaniciAdi links these paths: it is read from preferences at start,
 * replaced after sign-up or login, and stored as the author of each new topic. Banner and
 * interstitial ads are requested in onCreate, and the interstitial is shown only when leaving
 * through the home menu item.
 */
package com.renrivo.bebekgelisimi;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class sorucevap extends AppCompatActivity {

    /**
     * konuDatabase points at the topic node and users at the user node; both are assigned in
     * onCreate before any click listener is set, and every handler below relies on them.
     */
    DatabaseReference konuDatabase, users;
    FirebaseDatabase database;
    private EditText etBaslik, etSoru;
    private LinearLayout ll_kayit, ll_soru;
    private Button btSor, btKayit, btGiris;
    /**
     * kullaniciAdi is the signed-in name or null; bugunTarih is fixed once per onCreate and reused
     * both as a topic-key prefix and as the date given to new users.
     */
    private String konuId, kullaniciAdi, bugunTarih;
    private RecyclerView rvKonular;
    private SharedPreferences preferences;
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails;
     * showInterstitial checks it before use.
     */
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorucevap);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.sorucevap_ab)));

        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial is requested as soon as the screen is created so it may be ready when
        // the user leaves through the home menu item; the result arrives later on one of the two
        // callbacks below.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        adContainerView = findViewById(R.id.ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The banner's unit id comes from string resources; the view is added to its container
        // before loadBanner sizes it and starts the request.
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();

        etBaslik = findViewById(R.id.etBaslik);
        etSoru = findViewById(R.id.etSoru);
        btSor = findViewById(R.id.btSor);
        btKayit = findViewById(R.id.btKayit);
        btGiris = findViewById(R.id.btGiris);
        ll_kayit = findViewById(R.id.ll_kayit);
        ll_soru = findViewById(R.id.ll_soru);

        // Day, month, year, hour, minute and second with no separators, e.g. 7 May 2026 14:03:09
        // gives "07052026140309"; it is captured once here, so every topic posted in this session
        // shares the same prefix.
        bugunTarih = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());//Tarih ve saat

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); //kullanıcı bilgilerini çekebilmek için ve oturum açık kalması için
        // Must run after ll_kayit, ll_soru and preferences are assigned, since it reads the stored
        // name and toggles those two panels.
        oturumGoster();

        rvKonular = findViewById(R.id.rvKonular);
        rvKonular.setHasFixedSize(true); //sabit bir değerde özellik ekler
        LinearLayoutManager layoutManager = new LinearLayoutManager(sorucevap.this); //reyclerview listesine verileri yükler. verileri tersten dizer
        // With reverse layout and stack-from-end together, the last adapter item is drawn at the
        // top, so children later in the query order appear first.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rvKonular.setLayoutManager(layoutManager); //ve bu verileri çeken değişkeni yükler

        database = FirebaseDatabase.getInstance();
        konuDatabase = database.getReference("BlogKonular"); //konu tablosu
        users = database.getReference("BbkGlsmUsers"); //kullanıcı tablosu

        // The query is the bare topic reference, so rows arrive in the database's default key
        // order and each child is mapped onto BlogKonu.
        FirebaseRecyclerOptions<BlogKonu> options = new FirebaseRecyclerOptions.Builder<BlogKonu>().setQuery(konuDatabase, BlogKonu.class).build();
        FirebaseRecyclerAdapter<BlogKonu, KonuViewHolder> adapter = new FirebaseRecyclerAdapter<BlogKonu, KonuViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull KonuViewHolder konuViewHolder, int position, @NonNull final BlogKonu model) {

                // The timestamp is handed over as its string form, and the holder receives the
                // application context rather than the activity.
                konuViewHolder.setData(getApplicationContext(), model.getKonuBasligi(), model.getKonuText(), model.getKonuKullanici(), model.getKonuId(), model.getYorumSayisi(), String.valueOf(model.getTimestamp()));

                konuViewHolder.setOnClickListener(new KonuViewHolder.Clicklistener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(sorucevap.this, detay.class);
                        // The row's konuId is looked up at click time and passed under the extra
                        // name "key_konuId", which the receiving screen has to read by that same
                        // name.
                        intent.putExtra("key_konuId", getItem(position).getKonuId());
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongPressed(View view, int position) {
                    }
                });

            }

            @NonNull
            @Override
            public KonuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.konu_item, parent, false);
                return new KonuViewHolder(view);
            }
        };

        // Listening starts before the adapter is attached, so rows begin filling in as soon as
        // Firebase delivers the first snapshot.
        adapter.startListening();
        rvKonular.setAdapter(adapter);

        btSor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title is checked before the question text, so with both empty only the title
                // gets focus and an error; nothing is written until both are non-empty.
                if (etBaslik.length() == 0) {
                    etBaslik.requestFocus();
                    etBaslik.setError("Lütfen sorunuzun başlığını yazınız.");
                } else if (etSoru.length() == 0) {
                    etSoru.requestFocus();
                    etSoru.setError("Lütfen sorunuzu yazınız.");
                } else {
                    // The key joins "konu", the session timestamp and a random UUID, e.g.
                    // "konu07052026140309" followed by the UUID; the UUID keeps keys distinct even
                    // though bugunTarih stays the same between posts.
                    konuId = "konu" + bugunTarih + UUID.randomUUID().toString();
                    // This panel is visible only when a session name exists, so kullaniciAdi
                    // supplies the author. The fields are cleared right after setValue is issued,
                    // while the write completes asynchronously and its outcome is not observed.
                    konuDatabase.child(konuId).setValue(new BlogKonu(etBaslik.getText().toString(), konuId, kullaniciAdi, etSoru.getText().toString(), "0"));
                    etBaslik.setText("");
                    etSoru.setText("");
                }
            }
        });

        btGiris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showGiris();

            }
        });

        btKayit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showKayit();
            }
        });

    }

    // Oturum açıksa soru sorma alanı, değilse kayıt ve giriş düğmeleri görünür.
    private void oturumGoster() {
        // A missing key yields null; both null and an empty string count as signed out.
        kullaniciAdi = preferences.getString("nameKey", null); //string değer olan kullanıcı adını alır

        if (kullaniciAdi == null || kullaniciAdi.equals("")) {
            ll_kayit.setVisibility(LinearLayout.VISIBLE);
            ll_soru.setVisibility(LinearLayout.GONE);
        } else {
            ll_kayit.setVisibility(LinearLayout.GONE);
            ll_soru.setVisibility(LinearLayout.VISIBLE);
        }
    }

    /**
     * Does nothing if no ad has loaded yet or the last load failed.
     */
    public void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad view.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, e.g. 1080 px at density
     * 3.0 gives 360 dp; the int cast drops any fraction.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    /**
     * Opens the registration dialog. Pressing sign-up reads the whole user node once and validates
     * only inside the callback, so the duplicate-name check sees the server's current children;
     * the first failed rule leaves the dialog open with an error.
     */
    private void showKayit() {
        //Init Dialog
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_kayit);

        MaterialEditText edtUserName = dialog.findViewById(R.id.edtUserName);
        MaterialEditText edtPassword = dialog.findViewById(R.id.edtPassword);
        MaterialEditText edtPassword2 = dialog.findViewById(R.id.edtPassword2);

        Button btn_sign_up = dialog.findViewById(R.id.btn_sign_up);
        final Button btn_kapat = dialog.findViewById(R.id.btn_kapat);

        btn_sign_up.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The user object is built from the field values at click time, before any
                // validation, and bugunTarih is reused as its date.
                final UserBebekGelisimi userAnne = new UserBebekGelisimi(edtUserName.getText().toString(), edtPassword.getText().toString(), "0",bugunTarih); //bu oturumu açmak için yani kullanıcı bilgilerini almak için gereklidir

                //Kullanıcı adı-şifresi boş alanları komple engellemek için
                users.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Checks run in order: empty name, empty password, a space in the name, a
                        // name that wholly matches detay.GECERSIZ_KARAKTER (String.matches needs
                        // the entire string to fit), an existing child with that name, then
                        // unequal passwords.
                        if (edtUserName.getText().toString().trim().length() == 0) {

                            edtUserName.setError(getResources().getString(R.string.userempty));

                        } else if (edtPassword.getText().toString().trim().length() == 0) {
                            edtPassword.setError(getResources().getString(R.string.passwordexists));

                        } else if (edtUserName.getText().toString().contains(" ")//kullanıcı adından boşluk olmaması için
                                || edtUserName.getText().toString().contains(" ")) {
                            edtUserName.setError(getResources().getString(R.string.spaceallowed));

                        } else if (edtUserName.getText().toString().matches(detay.GECERSIZ_KARAKTER)) {
                            edtUserName.setError(getResources().getString(R.string.charallowed));

                        } else if (dataSnapshot.child(userAnne.getUserName()).exists()) {
                            Toast.makeText(sorucevap.this, getResources().getString(R.string.userdolu), Toast.LENGTH_SHORT).show();
                        } else if (!edtPassword.getText().toString().equals(edtPassword2.getText().toString())) {
                            edtPassword.setError("Parolalar eşleşmiyor!");
                            edtPassword2.setError("Parolalar eşleşmiyor!");
                        } else {
                            // Writes the user under its name, then stores name and password with
                            // commit, which writes synchronously, so oturumGoster immediately sees
                            // the new name and shows the question panel.
                            users.child(userAnne.getUserName()).setValue(userAnne);
                                kullaniciAdi = edtUserName.getText().toString();

                                SharedPreferences.Editor editor = preferences.edit(); //kullanıcı bilgilerini saklamak yani oturum açık kalması için kullanılır.
                                editor.putString("nameKey", edtUserName.getText().toString()); //name key bir değişken olarak tutulur.
                                editor.putString("passwordKey", edtPassword.getText().toString());
                                editor.commit();

                                Toast.makeText(sorucevap.this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
                                oturumGoster();

                                dialog.dismiss();

                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // A cancelled read leaves the dialog open with nothing written.
                        Toast.makeText(sorucevap.this, "Kayıt yapılamadı!", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        btn_kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Show Dialog
        dialog.show();

        // Sized after show(), so the dialog spans the screen width and is as tall as its content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Opens the login dialog; each press of sign-in reads the user node once and checks the
     * entered name and password against it.
     */
    private void showGiris() {
        //Init Dialog
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_giris);

        final MaterialEditText grsUserName = dialog.findViewById(R.id.grsUserName);
        final MaterialEditText grsPassword = dialog.findViewById(R.id.grsPassword);

        Button btn_sign_in = dialog.findViewById(R.id.btn_sign_in);
        final Button grs_kapat = dialog.findViewById(R.id.grs_kapat);


        btn_sign_in.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                users.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // The name must not wholly match detay.GECERSIZ_KARAKTER and must exist as
                        // a child key; otherwise the userexists message is shown.
                        if (!grsUserName.getText().toString().matches(detay.GECERSIZ_KARAKTER)
                                && dataSnapshot.child(grsUserName.getText().toString()).exists())
                        {

                            if (!grsUserName.getText().toString().isEmpty()) {
                                UserBebekGelisimi login= dataSnapshot.child(grsUserName.getText().toString()).getValue(UserBebekGelisimi.class);
                                // Passwords are compared as exact strings. On a match the loaded
                                // record becomes Common.currentUserBbkGlsm, and the session is
                                // saved the same way as after sign-up, so oturumGoster swaps the
                                // panels.
                                if (login.getPassword().equals(grsPassword.getText().toString())) {
                                    Common.currentUserBbkGlsm=login; //kullanıcı bilgilerini sınıfa taşıdık
                                    Toast.makeText(sorucevap.this, "Kullanıcı girişi yapıldı.", Toast.LENGTH_SHORT).show();
                                    kullaniciAdi = grsUserName.getText().toString();

                                    SharedPreferences.Editor editor = preferences.edit(); //kullanıcı bilgilerini saklamak yani oturum açık kalması için kullanılır.
                                    editor.putString("nameKey", grsUserName.getText().toString()); //name key bir değişken olarak tutulur.
                                    editor.putString("passwordKey", grsPassword.getText().toString());
                                    editor.commit();
                                    oturumGoster();
                                    dialog.dismiss();

                                } else {
                                    Toast.makeText(sorucevap.this, getResources().getString(R.string.wrongpassword), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(sorucevap.this, getResources().getString(R.string.userempty), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(sorucevap.this, getResources().getString(R.string.userexists), Toast.LENGTH_SHORT).show();
                        }

                    }


                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

            }
        });

        grs_kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Show Dialog
        dialog.show();

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The menu's home item clears activities above MainActivity, shows the interstitial if one
        // has loaded, and consumes the event.
        if (id == R.id.action_home) {
            Intent form = new Intent(this, MainActivity.class);
            form.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(form);
            showInterstitial();
            return true;
        }

        // The action-bar up arrow starts MainActivity without flags and then still falls through
        // to the superclass handler.
        if (id == android.R.id.home) { //Use of home icon
            Intent form = new Intent(this, MainActivity.class);
            startActivity(form);
        }

        return super.onOptionsItemSelected(item);
    }
}
