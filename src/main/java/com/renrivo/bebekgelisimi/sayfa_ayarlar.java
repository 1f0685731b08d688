/*
 * Edits the profile of whichever child "secilenCocukKey" selects, reading and writing the shared
 * preferences named by MainActivity.MyPREFERENCES. onCreate picks a key suffix for that child,
 * fills the name, gender, birth date and photo from the stored values, and sets up the gallery
 * pick, the date picker and the save button. A picked photo arrives in onActivityResult and is
 * scaled down and kept in foto until saving. Saving and back both end in anaSayfa, which opens
 * MainActivity and finishes this screen.
 */
package com.renrivo.bebekgelisimi;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile settings of the selected child (secilenCocukKey): name, gender, birth date and a photo
 * from the gallery. Saving writes that child's keys in MyPre and returns to MainActivity; back
 * returns without saving, to child 1 when it leaves a sibling that was never saved.
 */
public class sayfa_ayarlar extends AppCompatActivity {

    private static final String TAG = sayfa_ayarlar.class.getSimpleName();
    /**
     * Request code that onActivityResult matches to know the result came from the gallery pick.
     */
    private static final int FOTO_SEC = 1;

    private SharedPreferences sharedpreferences;
    private int secilenCocuk;
    private EditText et_isim;
    private RadioButton rb_erkek, rb_kiz;
    private TextView tv_dgmTarihi;
    private CircleImageView profile_image;
    /**
     * Holds only a photo picked during this visit and stays null otherwise, so saving without a
     * new pick keeps the stored photo.
     */
    private Bitmap foto;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sayfa_ayarlar);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();

        et_isim = findViewById(R.id.et_isim);
        rb_erkek = findViewById(R.id.rb_erkek);
        rb_kiz = findViewById(R.id.rb_kiz);
        tv_dgmTarihi = findViewById(R.id.tv_dgmTarihi);
        profile_image = findViewById(R.id.profile_image);

        sharedpreferences = getSharedPreferences(MainActivity.MyPREFERENCES, MODE_PRIVATE);
        // A missing value counts as child 1, and any value other than 2 is handled as child 1 as
        // well.
        secilenCocuk = sharedpreferences.getInt("secilenCocukKey", 1);
        // The suffix turns "isimKey" into "isim2Key" for the second child; the birth date and
        // photo use separate MainActivity constants instead.
        String ek = secilenCocuk == 2 ? "2" : "";
        setTitle(secilenCocuk == 2 ? "Kardeş Profili" : "Bebek Profili");

        // The fields start from what is stored for this child.
        et_isim.setText(sharedpreferences.getString("isim" + ek + "Key", ""));
        String cinsiyet = sharedpreferences.getString("cinsiyet" + ek + "Key", "");
        // Gender is stored as "erkek" or "kiz"; with nothing stored, both buttons stay unchecked.
        rb_erkek.setChecked(cinsiyet.equals("erkek"));
        rb_kiz.setChecked(cinsiyet.equals("kiz"));
        tv_dgmTarihi.setText(sharedpreferences.getString(secilenCocuk == 2 ? MainActivity.dgmTrh2_key : MainActivity.dgmTrh_key, ""));
        String kayitliFoto = sharedpreferences.getString(secilenCocuk == 2 ? MainActivity.key2 : MainActivity.key, null);
        if (kayitliFoto != null) {
            // The stored photo is Base64 text, turned back into a bitmap by
            // MainActivity.decodeBase64.
            profile_image.setImageBitmap(MainActivity.decodeBase64(kayitliFoto));
        }

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galeri = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galeri, FOTO_SEC);
            }
        });

        tv_dgmTarihi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar takvim = Calendar.getInstance();
                // The chosen date is written zero-padded, with the month moved from 0-based to
                // 1-based: day 5 with month index 2 gives "05/03/" followed by the four-digit
                // year.
                DatePickerDialog tarihSeciciDialog = new DatePickerDialog(sayfa_ayarlar.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int yil, int ay, int gun) {
                        // Stored as dd/MM/yyyy, the form MainActivity parses.
                        tv_dgmTarihi.setText(String.format("%02d/%02d/%d", gun, ay + 1, yil));
                    }
                }, takvim.get(Calendar.YEAR), takvim.get(Calendar.MONTH), takvim.get(Calendar.DAY_OF_MONTH));
                // Birth dates later than now cannot be chosen.
                tarihSeciciDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                tarihSeciciDialog.setTitle("Doğum Tarihi Seçiniz");
                tarihSeciciDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", tarihSeciciDialog);
                tarihSeciciDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", tarihSeciciDialog);
                tarihSeciciDialog.show();
            }
        });

        Button bt_kaydet = findViewById(R.id.bt_kaydet);
        bt_kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Each value is written only when present, so an empty name, an empty date or no
                // checked gender leaves the stored value as it was.
                if (et_isim.getText().length() != 0) {
                    editor.putString("isim" + ek + "Key", et_isim.getText().toString());
                }
                if (rb_erkek.isChecked()) {
                    editor.putString("cinsiyet" + ek + "Key", "erkek");
                } else if (rb_kiz.isChecked()) {
                    editor.putString("cinsiyet" + ek + "Key", "kiz");
                }
                if (tv_dgmTarihi.getText().length() != 0) {
                    editor.putString(secilenCocuk == 2 ? MainActivity.dgmTrh2_key : MainActivity.dgmTrh_key, tv_dgmTarihi.getText().toString());
                }
                if (foto != null) {
                    // foto is set only by onActivityResult, so the photo key changes only after a
                    // new pick.
                    editor.putString(secilenCocuk == 2 ? MainActivity.key2 : MainActivity.key, MainActivity.encodeTobase64(foto));
                }
                // ilkgirisKey is set to 1 on every save, whichever child is edited; saving child 2
                // also records that there are two children.
                editor.putInt("ilkgirisKey", 1);
                if (secilenCocuk == 2) {
                    editor.putInt("cocukSayisiKey", 2);
                }
                // commit writes synchronously, so MainActivity, started next, reads the new
                // values.
                editor.commit();
                anaSayfa();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result is ignored, leaving foto as it was.
        if (requestCode == FOTO_SEC && resultCode == RESULT_OK && data != null) {
            Uri secilen = data.getData();
            try {
                InputStream akis = getContentResolver().openInputStream(secilen);
                Bitmap bitmap = BitmapFactory.decodeStream(akis);
                akis.close();
                // A gallery photo is shrunk so its Base64 text stays small in the preferences.
                float oran = Math.min(1f, 300f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                // The longer side is brought to at most 300 pixels and never enlarged: 1200×900
                // gives a ratio of 0.25 and 300×225, while 200×150 keeps its size because the
                // ratio is capped at 1.
                foto = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * oran), Math.round(bitmap.getHeight() * oran), true);
                profile_image.setImageBitmap(foto);
            } catch (IOException e) {
                // A stream that cannot be opened or read is only logged, and the previous photo
                // stays in place.
                Log.e(TAG, "Fotoğraf okunamadı", e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving a sibling that was never saved brings child 1 back to the home screen.
        if (secilenCocuk == 2 && sharedpreferences.getInt("cocukSayisiKey", 1) < 2) {
            // commit stores the switch before MainActivity starts and reads it.
            sharedpreferences.edit().putInt("secilenCocukKey", 1).commit();
        }
        // Back never calls the default handling; anaSayfa opens MainActivity and finishes this
        // screen, with nothing from the form saved.
        anaSayfa();
    }

    private void anaSayfa() {
        Intent intent = new Intent(sayfa_ayarlar.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Screen width in dp, truncated: 1440 pixels at density 3.5 give 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        adView.loadAd(adRequest);
    }
}
