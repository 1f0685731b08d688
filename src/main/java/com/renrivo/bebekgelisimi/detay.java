/*
 * Shows one blog topic and its comments from Firebase Realtime Database, lets a signed-in user
 * post comments and delete their own, and hosts a banner ad and an interstitial ad. onCreate reads
 * the topic id from the launching intent and builds references under BlogKonular and KonuYorumlar
 * for that id. It shows either the sign-up/login panel or the comment panel, depending on whether
 * a user name is stored in the default shared preferences. onStart attaches a live comment adapter
 * plus value listeners for the topic's title, text, author, timestamp and comment count, and
 * onStop detaches them. The yorumSay field mirrors the stored comment count: its listener
 * overwrites it, and each post or delete moves it by one and writes it back as a string.
 */
package com.renrivo.bebekgelisimi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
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
import android.widget.TextView;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class detay extends AppCompatActivity {

    /**
     * konuDatabase points at BlogKonular/<konuId>, and yorumDatabase points at
     * KonuYorumlar/<konuId>, whose children are comments keyed by their generated id. users points
     * at the user table, keyed by user name.
     */
    DatabaseReference konuDatabase, yorumDatabase, users;
    FirebaseDatabase database;
    private TextView tvBaslik, tvMetin, tvTarih, tvKullanici;
    /**
     * Child references of the topic node, set once in onCreate; onStart gives each a value
     * listener and onStop removes it.
     */
    private DatabaseReference mChildMetin, mChildTarih, mChildUser, mChildBaslik, mChildYorumSayisi;
    private EditText etYorum;
    private LinearLayout ll_kayit, ll_yorum;
    private Button btSave, btKayit, btGiris;
    /**
     * yorumId is overwritten on each save click, while bugunTarih is fixed once in onCreate, so
     * every comment id and sign-up made during one screen instance carries the same stamp.
     */
    private String yorumId, kullaniciAdi, bugunTarih, konuId, passwordUser;
    private RecyclerView rvYorumlar;
    /**
     * Local copy of the topic's yorumSayisi value, kept current by yorumSayisiListener and changed
     * by one on each post or delete before being written back.
     */
    int yorumSay;
    private SharedPreferences preferences;
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;
    private AdView adView;
    // Veritabanı anahtarında bulunamayan karakterler
    static final String GECERSIZ_KARAKTER = ".*[.#$\\[\\]].*";
    /**
     * Kept so onStop can stop it; it stays null until the first onStart read succeeds, which is
     * why onStop checks it.
     */
    private FirebaseRecyclerAdapter<BlogYorum, YorumViewHolder> yorumAdapter;
    /**
     * Handles returned by addValueEventListener, kept so onStop can hand the same instances to
     * removeEventListener.
     */
    private ValueEventListener baslikListener, metinListener, userListener, tarihListener, yorumSayisiListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detay);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.sorucevap_ab)));

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; until onAdLoaded runs, mInterstitialAd stays null and
        // showInterstitial does nothing.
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

        // The banner view is created in code and added to the container before loadBanner runs,
        // because loadBanner sets the size and starts the load on this adView field.
        adContainerView = findViewById(R.id.ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();

        tvBaslik = findViewById(R.id.tv_konuBaslik);
        tvMetin = findViewById(R.id.tv_konuMetin);
        tvTarih = findViewById(R.id.tv_konuTarih);
        tvKullanici = findViewById(R.id.tv_kullanici);
        etYorum = findViewById(R.id.etYorum);
        btSave = findViewById(R.id.btSave);
        btKayit = findViewById(R.id.btKayit);
        btGiris = findViewById(R.id.btGiris);
        ll_kayit = findViewById(R.id.ll_kayit);
        ll_yorum = findViewById(R.id.ll_yorum);

        // The pattern yields fourteen digits: two-digit day, two-digit month, four-digit year,
        // then 24-hour hour, minute and second.
        bugunTarih = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());//Tarih ve saat

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); //kullanıcı bilgilerini çekebilmek için ve oturum açık kalması için
        // getString returns null when the key was never saved, so a first-time user gets null
        // here.
        kullaniciAdi = preferences.getString("nameKey", null); //string değer olan kullanıcı adını alır
        passwordUser = preferences.getString("passwordKey", null);

        // A missing or empty stored name shows the sign-up/login panel and hides the comment
        // input; any other value is taken as signed in.
        if (kullaniciAdi == null || kullaniciAdi.equals("")) {
            ll_kayit.setVisibility(LinearLayout.VISIBLE);
            ll_yorum.setVisibility(LinearLayout.GONE);
        } else {
            ll_kayit.setVisibility(LinearLayout.GONE);
            ll_yorum.setVisibility(LinearLayout.VISIBLE);
        }

        rvYorumlar = findViewById(R.id.rvYorumlar);
        rvYorumlar.setHasFixedSize(true); //sabit bir değerde özellik ekler
        // With reverse layout, adapter position 0 sits at the bottom and later positions stack
        // above it; stackFromEnd keeps a short list anchored to the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(detay.this); //reyclerview listesine verileri yükler. verileri tersten dizer
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rvYorumlar.setLayoutManager(layoutManager); //ve bu verileri çeken değişkeni yükler

        database = FirebaseDatabase.getInstance();

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The launching intent must carry key_konuId, because the topic and comment references
        // below are built from it.
        konuId = extras.getString("key_konuId");
        konuDatabase = database.getReference("BlogKonular").child(konuId);
        yorumDatabase = database.getReference("KonuYorumlar").child(konuId);
        users = database.getReference("BbkGlsmUsers"); //kullanıcı tablosu
        mChildBaslik = konuDatabase.child("konuBasligi");
        mChildMetin = konuDatabase.child("konuText");
        mChildUser = konuDatabase.child("konuKullanici");
        mChildTarih = konuDatabase.child("timestamp");
        mChildYorumSayisi = konuDatabase.child("yorumSayisi");

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("TAGGGGG", "--------------------------" + (rvYorumlar.getAdapter() == null ? 0 : rvYorumlar.getAdapter().getItemCount()));

                // The id is "yorum", then the fourteen-digit stamp, then a random 36-character
                // UUID; the UUID keeps ids distinct even though the stamp repeats for every
                // comment in this session.
                yorumId = "yorum" + bugunTarih + UUID.randomUUID().toString();
                // The comment text is captured at click time, before the database read below
                // completes.
                final BlogYorum eYorum = new BlogYorum(etYorum.getText().toString(), kullaniciAdi, yorumId);

                // The single read is used only as a callback: its snapshot is never inspected, and
                // the validation and write both happen inside it.
                yorumDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // The empty check runs only after the read returns, so an empty field
                        // shows its error with that delay and nothing is written.
                        if (etYorum.length() == 0) {
                            etYorum.requestFocus();
                            etYorum.setError("Lütfen cevabınızı yazınız.");
                        } else {
                            yorumDatabase.child(yorumId).setValue(eYorum);
                            // The count is stored as a string because its listener parses a
                            // string; for example, a stored "4" makes yorumSay 4, and one post
                            // writes "5".
                            yorumSay++;
                            mChildYorumSayisi.setValue(yorumSay + "");
                            etYorum.setText("");
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // When the read is cancelled, nothing is written and the count is left
                        // unchanged.
                        Toast.makeText(detay.this, "Cevabınız kaydedilemedi!", Toast.LENGTH_SHORT).show();
                    }
                });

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


    @Override
    public void onStart() {
        super.onStart();
        // Reads a fixed child path once and builds the comment adapter in the success callback
        // without looking at the snapshot. If that read is cancelled, only a log line is written
        // and the list gets no adapter.
        FirebaseDatabase.getInstance().getReference().child("child node").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // The query is the whole comment node of this topic, with each child mapped to
                // BlogYorum.
                FirebaseRecyclerOptions<BlogYorum> options = new FirebaseRecyclerOptions.Builder<BlogYorum>().setQuery(yorumDatabase, BlogYorum.class).build();
                FirebaseRecyclerAdapter<BlogYorum, YorumViewHolder> adapter = new FirebaseRecyclerAdapter<BlogYorum, YorumViewHolder>(options) {
                    @Override
                    protected void onBindViewHolder(@NonNull YorumViewHolder yorumViewHolder, int position, @NonNull final BlogYorum model) {

                        // The timestamp is passed as its String.valueOf form; the formatting is
                        // left to the view holder.
                        yorumViewHolder.setData(getApplicationContext(), model.getYorum(), model.getYorumUname(), model.getYorumUuid(), String.valueOf(model.getTimestamp()));

                        yorumViewHolder.setOnClickListener(new YorumViewHolder.Clicklistener() {
                            @Override
                            public void onItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemLongPressed(View view, final int position) {

                                // Yorumu sadece yorum sahibi silebilir
                                if (kullaniciAdi != null) {
                                    // Only the comment's author gets the delete dialog, matched by
                                    // comparing the stored user name with the comment's
                                    // yorumUname.
                                    if (kullaniciAdi.equals(getItem(position).getYorumUname())) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(detay.this);

                                        builder.setTitle("Yorumu Sil");
                                        builder.setMessage("Yorumunuz silmek istediğinize emin misiniz?");
                                        builder.setPositiveButton("Sil", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // getItem is called again when the button is
                                                // pressed, using the position captured at the long
                                                // press, and the comment is removed by its yorumUuid
                                                // key.
                                                yorumDatabase.child(getItem(position).getYorumUuid()).removeValue();
                                                // Mirrors the increment on posting; for example, a
                                                // count of 5 becomes "4" after one delete.
                                                yorumSay--;
                                                mChildYorumSayisi.setValue(yorumSay + "");
                                            }
                                        });
                                        // A neutral button with a null listener just closes the
                                        // dialog without deleting.
                                        builder.setNeutralButton("Kapat", null);
                                        builder.show();

                                    }
                                }
                            }
                        });

                    }

                    @NonNull
                    @Override
                    public YorumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yorum_item, parent, false);
                        return new YorumViewHolder(view);
                    }
                };

                // startListening makes the adapter begin receiving child events from the query,
                // and the field keeps it so onStop can stop it.
                adapter.startListening();
                yorumAdapter = adapter;
                adapter.notifyDataSetChanged();
                rvYorumlar.setAdapter(adapter);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d("TAGGGGG", "--------------------------" + databaseError);

            }
        });

        // Each topic field listener converts the snapshot to a String and puts it in its TextView;
        // it fires once with the current value and again on every change.
        baslikListener = mChildBaslik.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                String sDegerBaslik = dataSnapshot.getValue(String.class);
                tvBaslik.setText(sDegerBaslik);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        metinListener = mChildMetin.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                String sDegerMetin = dataSnapshot.getValue(String.class);
                tvMetin.setText(sDegerMetin);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        userListener = mChildUser.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                String sDegerUser = dataSnapshot.getValue(String.class);
                tvKullanici.setText(sDegerUser);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        tarihListener = mChildTarih.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // The timestamp is read as a Long and passed to timestampToString as milliseconds
                // since the epoch.
                Long sDegerTarih = dataSnapshot.getValue(Long.class);
                tvTarih.setText(timestampToString(Long.parseLong(String.valueOf(sDegerTarih))));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        yorumSayisiListener = mChildYorumSayisi.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                String sDegerYrmSayi = dataSnapshot.getValue(String.class);
                // The count is stored as a numeric string; parsing it here keeps yorumSay equal to
                // the server value before the next post or delete.
                yorumSay = Integer.parseInt(sDegerYrmSayi);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart listens again when the screen comes back.
        if (yorumAdapter != null) {
            yorumAdapter.stopListening();
        }
        // removeEventListener must receive the same instances that addValueEventListener returned
        // in onStart, which is why they are kept in fields.
        mChildBaslik.removeEventListener(baslikListener);
        mChildMetin.removeEventListener(metinListener);
        mChildUser.removeEventListener(userListener);
        mChildTarih.removeEventListener(tarihListener);
        mChildYorumSayisi.removeEventListener(yorumSayisiListener);
    }

    /**
     * Formats epoch milliseconds as "dd.MM.yy HH:mm", a two-digit day, month and year followed by
     * 24-hour time, using a calendar in the default time zone.
     */
    private String timestampToString(long time) {

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(time);
        String date = DateFormat.format("dd.MM.yy HH:mm", calendar).toString();
        return date;
    }


    /**
     * Called from the home menu action; it shows the ad only if the load callback has already
     * stored one.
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
     * Computes the banner width in density-independent pixels as the screen width in pixels
     * divided by density; for example, 1080 px at density 2.75 gives 392.7, which truncates to
     * 392.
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
     * Opens a sign-up dialog. On success it saves the new user under their name, stores the name
     * and password in preferences, and switches this screen to the comment panel.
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
                // The user object is built from the fields at click time, with "0" as its third
                // value and this screen's fixed stamp as the last one.
                final UserBebekGelisimi userAnne = new UserBebekGelisimi(edtUserName.getText().toString(), edtPassword.getText().toString(), "0",bugunTarih); //bu oturumu açmak için yani kullanıcı bilgilerini almak için gereklidir

                //Kullanıcı adı-şifresi boş alanları komple engellemek için
                users.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (edtUserName.getText().toString().trim().length() == 0) {

                            edtUserName.setError(getResources().getString(R.string.userempty));

                        } else if (edtPassword.getText().toString().trim().length() == 0) {
                            edtPassword.setError(getResources().getString(R.string.passwordexists));

                        } else if (edtUserName.getText().toString().contains(" ")//kullanıcı adından boşluk olmaması için
                                || edtUserName.getText().toString().contains(" ")) {
                            edtUserName.setError(getResources().getString(R.string.spaceallowed));

                        } else if (edtUserName.getText().toString().matches(GECERSIZ_KARAKTER)) {
                            edtUserName.setError(getResources().getString(R.string.charallowed));

                        } else if (dataSnapshot.child(userAnne.getUserName()).exists()) {
                            Toast.makeText(detay.this, getResources().getString(R.string.userdolu), Toast.LENGTH_SHORT).show();
                        } else if (!edtPassword.getText().toString().equals(edtPassword2.getText().toString())) {
                            edtPassword.setError("Parolalar eşleşmiyor!");
                            edtPassword2.setError("Parolalar eşleşmiyor!");
                        } else {
                            // The user is stored under their user name as the key, which is the
                            // same key the taken-name check and the login lookup use.
                            users.child(userAnne.getUserName()).setValue(userAnne);
                                kullaniciAdi = edtUserName.getText().toString();

                                // Saving the name lets a later onCreate open this screen straight
                                // into the comment panel.
                                SharedPreferences.Editor editor = preferences.edit(); //kullanıcı bilgilerini saklamak yani oturum açık kalması için kullanılır.
                                editor.putString("nameKey", edtUserName.getText().toString()); //name key bir değişken olarak tutulur.
                                editor.putString("passwordKey", edtPassword.getText().toString());
                                // commit writes synchronously, so the values are stored before the
                                // panels switch.
                                editor.commit();

                                Toast.makeText(detay.this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
                                ll_kayit.setVisibility(LinearLayout.GONE);
                                ll_yorum.setVisibility(LinearLayout.VISIBLE);

                                dialog.dismiss();

                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Toast.makeText(detay.this, "Kayıt yapılamadı!", Toast.LENGTH_SHORT).show();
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

        // The width is set after show so the dialog spans the screen width, with its height fitted
        // to the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Opens a login dialog that looks up the typed name in the user table and compares the stored
     * password with the typed one.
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

                        // Because of short-circuit evaluation, the lookup in the users snapshot
                        // runs only for names that pass the forbidden-character check.
                        if (!grsUserName.getText().toString().matches(GECERSIZ_KARAKTER)
                                && dataSnapshot.child(grsUserName.getText().toString()).exists())
                        {

                            if (!grsUserName.getText().toString().isEmpty()) {
                                UserBebekGelisimi login= dataSnapshot.child(grsUserName.getText().toString()).getValue(UserBebekGelisimi.class);
                                // The password check is a plain string comparison between the
                                // stored user's password and the typed text.
                                if (login.getPassword().equals(grsPassword.getText().toString())) {
                                    // Stores the loaded user object in the static field
                                    // Common.currentUserBbkGlsm, then saves the name and password
                                    // to preferences just as sign-up does.
                                    Common.currentUserBbkGlsm=login; //kullanıcı bilgilerini sınıfa taşıdık
                                    Toast.makeText(detay.this, "Kullanıcı girişi yapıldı.", Toast.LENGTH_SHORT).show();
                                    kullaniciAdi = grsUserName.getText().toString();

                                    SharedPreferences.Editor editor = preferences.edit(); //kullanıcı bilgilerini saklamak yani oturum açık kalması için kullanılır.
                                    editor.putString("nameKey", grsUserName.getText().toString()); //name key bir değişken olarak tutulur.
                                    editor.putString("passwordKey", grsPassword.getText().toString());
                                    editor.commit();
                                    ll_kayit.setVisibility(LinearLayout.GONE);
                                    ll_yorum.setVisibility(LinearLayout.VISIBLE);
                                    dialog.dismiss();

                                } else {
                                    Toast.makeText(detay.this, getResources().getString(R.string.wrongpassword), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(detay.this, getResources().getString(R.string.userempty), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // A name that fails the character check and a name that does not exist
                            // both get this same message.
                            Toast.makeText(detay.this, getResources().getString(R.string.userexists), Toast.LENGTH_SHORT).show();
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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returns to MainActivity, with CLEAR_TOP removing the activities above it if it is
        // already in the stack, and then shows the interstitial if one has loaded.
        if (id == R.id.action_home) {
            Intent form = new Intent(this, MainActivity.class);
            form.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(form);
            showInterstitial();
            return true;
        }

        // The action bar up arrow starts sorucevap without flags, then falls through to the
        // superclass handling.
        if (id == android.R.id.home) { //Use of home icon
            Intent form = new Intent(this, sorucevap.class);
            startActivity(form);
        }

        return super.onOptionsItemSelected(item);
    }
}
