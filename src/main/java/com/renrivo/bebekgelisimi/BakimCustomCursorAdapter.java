/*
 * Fills each row of a list from a cursor of care records, showing four text fields and wiring an
 * edit and a delete button per row. The selected child number, read from shared preferences during
 * binding, decides whether edits open the first or second edit screen and whether deletes go to
 * the first or second care database. After a confirmed delete the matching list activity is
 * started again so the list is rebuilt from fresh data. Each bind also requests an interstitial ad
 * and keeps the last one loaded.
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

public class BakimCustomCursorAdapter extends CursorAdapter {
    private BakimCustomCursorAdapter customAdapter;
    private BakimDatabaseHelper databaseHelper;
    private static final int BAKIM_DATA_REQUEST_CODE = 1;
    public static final String MyPREFERENCES = "MyPre";
    private int secilenCocuk;
    SharedPreferences sharedpreferences;

    /**
     * Written from the ad load callback, which may run after bindView returns; a failed load sets
     * it back to null.
     */
    private InterstitialAd mInterstitialAd;

    public BakimCustomCursorAdapter(Context context, Cursor c){
        super(context,c);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Rows are inflated without attaching to the parent, leaving the list to add them.
        return inflater.inflate(R.layout.bakim_list,parent,false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        sharedpreferences = context.getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        // Read on every bind with 1 as the default; the click handlers below read this field when
        // clicked, not at bind time.
        secilenCocuk = sharedpreferences.getInt("secilenCocukKey",1);

        AdRequest adRequest = new AdRequest.Builder().build();

        // A new load request starts for each bound row, so scrolling a long list issues one
        // request per bind.
        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000000"
                , adRequest, new InterstitialAdLoadCallback() {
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

        TextView tv_b_bakim = view.findViewById(R.id.tv_bakim);
        // Columns are read by position, assuming the cursor holds the id followed by the four text
        // columns in table order; getColumnIndex of getColumnName(n) resolves back to n.
        tv_b_bakim.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1))));
        TextView tv_b_durum = view.findViewById(R.id.tv_durum);
        tv_b_durum.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2))));
        TextView tv_b_gun = view.findViewById(R.id.tv_gun);
        tv_b_gun.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3))));
        TextView tv_b_saat = view.findViewById(R.id.tv_saat);
        tv_b_saat.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4))));

        // The id arrives as text and is parsed, for example "12" gives 12L, then is captured for
        // the click handlers below.
        long id = Long.parseLong(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0))));
        final String bakim = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        final String durum = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        final String gun = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
        final String saat = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));

        Button editButton = view.findViewById(R.id.listedit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (secilenCocuk == 1) {
                    Intent intent = new Intent(context, editbakim.class);
                    // The care item and state travel under the keys b_yon and b_miktar, which the
                    // edit screen must read under the same names.
                    intent.putExtra("b_id", id);
                    intent.putExtra("b_yon", bakim);
                    intent.putExtra("b_miktar", durum);
                    intent.putExtra("b_gun", gun);
                    intent.putExtra("b_saat", saat);
                    context.startActivity(intent);
                } else if (secilenCocuk ==2){
                    Intent intent = new Intent(context, editbakim2.class);
                    intent.putExtra("b_id", id);
                    intent.putExtra("b_yon", bakim);
                    intent.putExtra("b_miktar", durum);
                    intent.putExtra("b_gun", gun);
                    intent.putExtra("b_saat", saat);
                    context.startActivity(intent);
                }
            }
        });

        Button deleteButton = view.findViewById(R.id.listesil);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Kayıt Sil");
                builder.setMessage(bakim + " " + durum + " silinsin mi?");
                // The button labelled "Evet" performs the delete; the one labelled "Hayır" only
                // closes the dialog.
                builder.setNegativeButton("Evet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (secilenCocuk==1) {
                            final BakimDatabaseHelper helper = new BakimDatabaseHelper(context);
                            helper.VeriSil(id);
                            // Restarting the list activity rebuilds the list from the database so
                            // the removed row disappears.
                            Intent intent = new Intent(context, BakimDataActivity.class);
                            context.startActivity(intent);
                        } else if (secilenCocuk==2){
                            final Bakim2DatabaseHelper helper = new Bakim2DatabaseHelper(context);
                            helper.VeriSil(id);
                            Intent intent = new Intent(context, BakimDataActivity2.class);
                            context.startActivity(intent);
                        }
                        // Shown for any selected child value, including one other than 1 or 2
                        // where nothing was deleted.
                        Toast.makeText(context, "Silindi!",Toast.LENGTH_LONG).show();
                    }
                });

                builder.setPositiveButton("Hayır", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.create().show();

            }
        });
    }
}
