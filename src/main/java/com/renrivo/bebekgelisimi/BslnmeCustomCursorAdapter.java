/*
 * Binds each cursor row into a beslenme_list item showing four text columns, with an edit button
 * and a delete button for that row. Both buttons branch on secilenCocuk, which is read from the
 * "MyPre" preferences on every bind. A value of 1 targets editbslnme and PersonDatabaseHelper, and
 * 2 targets editbslnme2 and Person2DatabaseHelper. Row values are captured into final locals at
 * bind time, so the click handlers use the row as it was bound, not the cursor's later position.
 * The cursor must expose _id as column 0, followed by yon, miktar, gun and saat.
 */
package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BslnmeCustomCursorAdapter extends CursorAdapter {
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    private static final String TAG = BeslenmeDataActivity.class.getSimpleName();
    private InterstitialAd mInterstitialAd;
    private PersonDatabaseHelper databaseHelper;
    private BslnmeCustomCursorAdapter customAdapter;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPre";
    private int secilenCocuk;


    /**
     * CursorAdapter later hands this context to bindView, so it must be an Activity context. The
     * AlertDialog built from it needs an AppCompat theme, and startActivity is called without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public BslnmeCustomCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beslenme_list, viewGroup, false);
        return view;
    }


    @Override
    public void bindView(View view, final Context context, Cursor cursor) {


        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    // The field is shared by all rows, so a failed load clears any ad stored by an
                    // earlier bind.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });




        // The value is re-read on each bind into a field shared by every row, so a click uses
        // whatever the most recent bind of any row stored. An absent key reads as 1.
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        secilenCocuk = sharedpreferences.getInt("secilenCocukKey", 1);


        TextView tv_yon = view.findViewById(R.id.tv_yon);
        // Passing getColumnName(1) back to getColumnIndex yields 1 again when column names are
        // distinct, so reads are positional: 1 yon, 2 miktar, 3 gun, 4 saat.
        String yon=cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        tv_yon.setText(yon);
        TextView tv_miktar = (TextView) view.findViewById(R.id.tv_miktar);
        String miktar = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        tv_miktar.setText(miktar);
        TextView tv_gun = view.findViewById(R.id.tv_gun);
        String gun = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
        tv_gun.setText(gun);
        TextView tv_saat = view.findViewById(R.id.tv_saat);
        String saat = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));
        tv_saat.setText(saat);

        // Column 0 is read as text and parsed. A stored _id of 42 comes back as "42" and becomes
        // 42, while a null or non-numeric value throws NumberFormatException during binding.
        final long id2=Long.parseLong(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0))));
        final String yon2= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        final String miktar2= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        final String gun2= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
        final String saat2= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));
        Button kayitEdit= view.findViewById(R.id.listedit);
        kayitEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                            // Any secilenCocuk other than 1 or 2 makes this click do nothing.
                            if (secilenCocuk == 1) {
                                // The row id goes as a long under g_id, and the four bound values
                                // go as strings under g_yon, g_miktar, g_gun and g_saat. The
                                // branch for 2 sends the same keys to editbslnme2.
                                final Intent intent = new Intent(context, editbslnme.class);
                                // İd yi ver
                                intent.putExtra( "g_id",id2);

                                // önceki değerleri gönder
                                intent.putExtra( "g_yon", yon2);
                                intent.putExtra( "g_miktar",miktar2);
                                intent.putExtra( "g_gun",gun2);
                                intent.putExtra( "g_saat",saat2);

                                context.startActivity(intent);

                            } else if (secilenCocuk == 2) {
                                final Intent intent = new Intent(context, editbslnme2.class);
                                // İd yi ver
                                intent.putExtra("g_id", id2);
                                intent.putExtra("g_yon", yon2);
                                intent.putExtra("g_miktar", miktar2);
                                intent.putExtra("g_gun", gun2);
                                intent.putExtra("g_saat", saat2);

                                context.startActivity(intent);

                            }


            }
        });

        Button kayitSil = view.findViewById(R.id.listesil);
        kayitSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Kayıt Sil");
                alert.setMessage(yon2+" "+miktar2+" silinsin mi?");
                // The deleting "Evet" choice sits in the negative-button slot and "Hayır" in the
                // positive slot, so on-screen placement follows the slots rather than the labels.
                alert.setNegativeButton("Evet", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (secilenCocuk == 1) {
                                    PersonDatabaseHelper persondb = new PersonDatabaseHelper(context);
                                    persondb.VeriSil(id2);
                                    // Starting the data activity again is what shows the removal.
                                    // This adapter's own cursor is not requeried here.
                                    Intent intent = new Intent(context, BeslenmeDataActivity.class);
                                    context.startActivity(intent);
                                } else if (secilenCocuk == 2) {
                                    Person2DatabaseHelper persondb = new Person2DatabaseHelper(context);
                                    persondb.VeriSil(id2);
                                    Intent intent = new Intent(context, BeslenmeDataActivity2.class);
                                    context.startActivity(intent);
                                }
                                // This runs after either branch, and also for a secilenCocuk
                                // outside 1 and 2, where nothing was deleted.
                                Toast.makeText(context, "Silindi!", Toast.LENGTH_LONG).show();
                            }
                        });

                        alert.setPositiveButton("Hayır", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                 alert.create().show();
            }
        });

    }

}
