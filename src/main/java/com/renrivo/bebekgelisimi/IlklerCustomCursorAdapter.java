/*
 * Turns each row of a database cursor into a list item that shows columns 1 to 3 and offers edit
 * and delete buttons. On every bind it reads an int under secilenCocukKey from the MyPre
 * preferences, defaulting to 1. When a button is clicked, 1 routes to editilkler,
 * IlklerDatabaseHelper and IlklerDataActivity, and 2 routes to editilkler2, IlklerDatabaseHelper2
 * and IlklerDataActivity2. Row values are copied into final locals, so each button acts on its own
 * row after the cursor has moved on.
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

public class IlklerCustomCursorAdapter extends CursorAdapter{

    private static final int ILKLER_DATA_REQUEST_CODE = 1;
    private static final String TAG = BeslenmeDataActivity.class.getSimpleName();
    SharedPreferences sharedpreferences;

    private InterstitialAd mInterstitialAd;

    private IlklerDatabaseHelper2 databaseHelper;
    private IlklerCustomCursorAdapter customAdapter;

    /**
     * Shared by all rows and reassigned on each bind; the click listeners read this field at click
     * time, so they use the value from the most recent bind rather than one captured per row.
     */
    private int secilenCocuk;

    public static final String MyPREFERENCES = "MyPre";


    /**
     * CursorAdapter needs an _id column in the cursor; bindView then reads the columns by
     * position.
     */
    public IlklerCustomCursorAdapter(Context context, Cursor c) {
        super(context, c);

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates against the parent so the row gets its layout params, but does not attach it,
        // since the ListView adds the row itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ilkler_list, parent, false);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {

        // Load an interstitial ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Starts an interstitial load on every bind and keeps the result only in this adapter's
        // mInterstitialAd.
        InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000000", adRequest,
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

        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A missing key yields 1, so the first set of screens and helpers is chosen.
        secilenCocuk = sharedpreferences.getInt("secilenCocukKey", 1);

        TextView tv_ilk = view.findViewById(R.id.tv_ilk);
        // Columns are taken by position: 0 id, 1 ilk, 2 not, 3 gun. getColumnIndex of a column's
        // own name returns that same position unless an earlier column has the same name.
        tv_ilk.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1))));

        TextView tv_not = view.findViewById(R.id.tv_not);
        tv_not.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2))));

        TextView tv_gun = view.findViewById(R.id.tv_gun);
        tv_gun.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3))));

        // Column 0 is read as text and parsed, so a null or non-numeric value throws
        // NumberFormatException here.
        final long  id = Long.parseLong(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0))));
        final String ilk = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        final String not = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        final String gun = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));

        Button listedit = view.findViewById(R.id.listedit);
        listedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any stored value other than 1 or 2 makes this button do nothing.
                if(secilenCocuk == 1) {
                    Intent intent = new Intent(context, editilkler.class);
                    // The four row values travel under the keys i_id, i_ilk, i_not and i_gun, and
                    // the edit screen must read them by the same names.
                    intent.putExtra("i_id", id);
                    intent.putExtra("i_ilk", ilk);
                    intent.putExtra("i_not", not);
                    intent.putExtra("i_gun", gun);
                    context.startActivity(intent);
                } else if(secilenCocuk == 2) {
                    Intent intent = new Intent(context, editilkler2.class);
                    intent.putExtra("i_id", id);
                    intent.putExtra("i_ilk", ilk);
                    intent.putExtra("i_not", not);
                    intent.putExtra("i_gun", gun);
                    context.startActivity(intent);
                }


            }
        });

        final Button listesil = view.findViewById(R.id.listesil);
        listesil.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Kayıt Sil");
                builder.setMessage(ilk + " silinsin mi?");
                // The deleting listener sits in the negative-button slot and the empty one in the
                // positive slot, so only the labels show the user which choice deletes.
                builder.setNegativeButton("Evet", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(secilenCocuk == 1) {
                            // Deletes by the row id captured at bind time, then starts the list
                            // screen again so that it shows a fresh cursor; this adapter is not
                            // refreshed itself.
                            IlklerDatabaseHelper sql = new IlklerDatabaseHelper(context);
                            sql.VeriSil(id);
                            Intent intent = new Intent(context, IlklerDataActivity.class);
                            context.startActivity(intent);
                        } else if(secilenCocuk == 2) {
                            IlklerDatabaseHelper2 sql2 = new IlklerDatabaseHelper2(context);
                            sql2.VeriSil(id);
                            Intent intent = new Intent(context, IlklerDataActivity2.class);
                            context.startActivity(intent);
                        }
                        // Runs after the branch whatever the value of secilenCocuk.
                        Toast.makeText(context, "Silindi!", Toast.LENGTH_LONG).show();
                    }
                });
                // An empty listener, so the dialog just closes.
                builder.setPositiveButton("Hayır", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }


}
