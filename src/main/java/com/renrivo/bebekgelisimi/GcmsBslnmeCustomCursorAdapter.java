/*
 * Renders rows whose column order (_id, c_yon, c_miktar, c_gun, c_saat) matches the tables kept by
 * GecmisBesDatabaseHelper and GecmisBesDatabaseHelper2. Each bind refreshes secilenCocuk from the
 * "MyPre" preferences and captures the row's id, yon and miktar in finals for the delete dialog.
 * Confirming a delete goes through the matching helper, starts the matching data activity again to
 * redisplay the list, and shows a toast.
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

/**
 * Binds five-column rows into gcmsbeslenme_list with only a delete button. The delete goes to
 * GecmisBesDatabaseHelper or GecmisBesDatabaseHelper2, chosen by secilenCocuk.
 */
public class GcmsBslnmeCustomCursorAdapter extends CursorAdapter {
    private static final String TAG = BeslenmeDataActivity.class.getSimpleName();
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    private InterstitialAd mInterstitialAd;
    private GecmisBesDatabaseHelper databaseHelper;
    private GcmsBslnmeCustomCursorAdapter customAdapter;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPre";
    private int secilenCocuk;


    /**
     * Must be given an AppCompat-themed Activity context. CursorAdapter passes this context to
     * bindView, where it builds the AlertDialog and calls startActivity.
     */
    public GcmsBslnmeCustomCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gcmsbeslenme_list, viewGroup, false);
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

                    // A failed load sets the shared field back to null, dropping any ad stored by
                    // an earlier bind.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });




        // This is re-read on every bind into a field shared by all rows, so a click uses the value
        // from the most recent bind. An absent key reads as 1.
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        secilenCocuk = sharedpreferences.getInt("secilenCocukKey", 1);

        TextView tv_yon = view.findViewById(R.id.tv_yon);
        // getColumnName(n) passed to getColumnIndex returns n for distinct names. For the helper
        // tables this gives 1 c_yon, 2 c_miktar, 3 c_gun, 4 c_saat.
        String yon = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        tv_yon.setText(yon);

        TextView tv_miktar = view.findViewById(R.id.tv_miktar);
        String miktar = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        tv_miktar.setText(miktar);

        TextView tv_gun = view.findViewById(R.id.tv_gun);
        String gun = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
        tv_gun.setText(gun);

        TextView tv_saat = view.findViewById(R.id.tv_saat);
        String saat = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));
        tv_saat.setText(saat);

        // _id is read as text and parsed: an INTEGER PRIMARY KEY value of 7 comes back as "7" and
        // parses to 7, while a null would throw during binding.
        final long id2=Long.parseLong(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0))));
        final String yon2= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        final String miktar2= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));


        Button kayitSil = view.findViewById(R.id.listesil);
        kayitSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Kayıt Sil");
                // The prompt names the row by yon and miktar only, so two rows with the same pair
                // show identical prompts.
                alert.setMessage(yon2+" "+miktar2+" silinsin mi?");
                // Deleting is attached to the negative-button slot labelled "Evet". The positive
                // slot labelled "Hayır" only closes the dialog.
                alert.setNegativeButton("Evet", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {



                                if (secilenCocuk == 1) {
                                    GecmisBesDatabaseHelper gecmisdb = new GecmisBesDatabaseHelper(context);
                                    // The helper is created locally for each confirmation, and its
                                    // VeriSil closes that helper's database after deleting.
                                    gecmisdb.VeriSil(id2);
                                    // Starting the data activity again is what refreshes the
                                    // display. This adapter's own cursor is not requeried here.
                                    Intent intent = new Intent(context, BeslenmeDataActivity.class);
                                    context.startActivity(intent);
                                } else if (secilenCocuk == 2) {
                                    GecmisBesDatabaseHelper2 gecmisdb = new GecmisBesDatabaseHelper2(context);
                                    gecmisdb.VeriSil(id2);
                                    Intent intent = new Intent(context, BeslenmeDataActivity2.class);
                                    context.startActivity(intent);
                                }
                                // This runs for any secilenCocuk, including values other than 1
                                // and 2, where neither helper is called.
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
