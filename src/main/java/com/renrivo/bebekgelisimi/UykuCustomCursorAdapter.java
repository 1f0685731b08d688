/*
 * Binds each row of a cursor to an inflated uyku_list view. Columns 1 to 5 fill five TextViews,
 * and column 0, parsed as a long, identifies the row for the edit and delete buttons. The
 * secilenCocuk preference decides where both buttons act. A value of 1 sends edits to edituyku and
 * deletes through UykuDatabaseHelper, 2 uses edituyku2 and UykuDatabaseHelper2, and any other
 * value makes the edit button do nothing. Each bind also starts an interstitial ad load whose
 * result is stored in mInterstitialAd.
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

public class UykuCustomCursorAdapter extends CursorAdapter{
    private static final String TAG=BeslenmeDataActivity.class.getSimpleName();
    private UykuCustomCursorAdapter customAdapter;
    /**
     * A field rather than a local, so the click listeners read its value when clicked, which is
     * whatever the most recent bindView of any row stored.
     */
    private int secilenCocuk;
    private InterstitialAd mInterstitialAd;

    private static final int UYKU_DATA_REQUEST_CODE=1;

    private UykuDatabaseHelper databaseHelper;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPre";

    public UykuCustomCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The item is inflated against parent without attaching it, and the list attaches it
        // itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.uyku_list,parent,false);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        // bindView runs for every row shown and for every recycled view, so each one starts a
        // fresh ad request.
        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Cleared on failure, so the field is null until some later load succeeds.
                        mInterstitialAd = null;
                    }
                });

        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Defaults to 1 when the key is absent, so the edituyku and UykuDatabaseHelper branch is
        // taken.
        secilenCocuk=sharedpreferences.getInt("secilenCocukKey",1);

        TextView tv_yon = (TextView)view.findViewById(R.id.tv_yon);
        TextView tv_miktar = (TextView)view.findViewById(R.id.tv_miktar);
        TextView tv_saat = (TextView)view.findViewById(R.id.tv_saat);
        TextView tv_gun = (TextView)view.findViewById(R.id.tv_gun);
        TextView tv_sn = (TextView)view.findViewById(R.id.tv_sn);
        // Looking up the name at position n and then its index reads column n by position,
        // assuming column names are unique. The cursor therefore needs at least six columns, 0 to
        // 5.
        tv_yon.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1))));
        tv_miktar.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2))));
        // tv_saat shows column 4 and tv_gun shows column 3, while the gun extra below is taken
        // from column 4.
        tv_saat.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4))));
        tv_gun.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3))));
        tv_sn.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(5))));
        // Column 0 is read as a string and parsed. A null or non-numeric value throws
        // NumberFormatException while binding.
        final long id=Long.parseLong(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0))));
        final String sure= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        final String uyumaS = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        final String uyanmaS = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
        final String gun = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));

        Button editButton =(Button)view.findViewById(R.id.listedit);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches pass the same five extras and differ only in the target activity,
                // so the two edit screens must read the same keys.
                if(secilenCocuk==1) {
                    Intent i = new Intent(context, edituyku.class);
                    i.putExtra("u_id", id);
                    i.putExtra("u_sure", sure);
                    i.putExtra("u_uyumaS", uyumaS);
                    i.putExtra("u_uyanmaS", uyanmaS);
                    i.putExtra("u_gun", gun);
                    context.startActivity(i);
                }
                else if (secilenCocuk==2) {
                    Intent i = new Intent(context, edituyku2.class);
                    i.putExtra("u_id", id);
                    i.putExtra("u_sure", sure);
                    i.putExtra("u_uyumaS", uyumaS);
                    i.putExtra("u_uyanmaS", uyanmaS);
                    i.putExtra("u_gun", gun);
                    context.startActivity(i);
                }
            }
        };
        editButton.setOnClickListener(listener);

        Button del= (Button)view.findViewById(R.id.listesil);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder= new AlertDialog.Builder(context);
                builder.setTitle("Kayıt Sil");
                // The prompt shows column 1 (sure) and column 4 (gun) of this row.
                builder.setMessage( sure+" "+ gun + " silinsin mi?");
                // The confirming "Evet" action sits in the negative-button slot, and "Hayır" in
                // the positive slot does nothing but close the dialog.
                builder.setNegativeButton("Evet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(secilenCocuk==1) {
                            UykuDatabaseHelper databaseHelper = new UykuDatabaseHelper(context);
                            // The helper is built from context on each click, and VeriSil receives
                            // the long parsed from column 0.
                            databaseHelper.VeriSil(id);
                            Intent intent = new Intent(context, UykuDataActivity.class);
                            // Restarting UykuDataActivity gives a fresh list, because this
                            // adapter's cursor is not requeried after the delete.
                            context.startActivity(intent);
                        }
                        else if (secilenCocuk==2) {
                            UykuDatabaseHelper2 databaseHelper= new UykuDatabaseHelper2(context);
                            databaseHelper.VeriSil(id);
                            Intent intent = new Intent(context, UykuDataActivity2.class);
                            context.startActivity(intent);
                        }
                        // The toast appears after either branch, and also for any other
                        // secilenCocuk value.
                        Toast.makeText(context,"Silindi!",Toast.LENGTH_LONG).show();
                    }
                });
                builder.setPositiveButton("Hayır", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                (builder.create()).show();
            }

        });
    }
}
