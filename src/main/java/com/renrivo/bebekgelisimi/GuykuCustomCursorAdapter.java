/*
 * Binds each cursor row to a guyku_list item that shows the values of the cursor's second and
 * third columns, and gives every item a delete button. The button opens a confirmation dialog.
 * Confirming passes the row's first-column value to GecmisUykuDbHelper.VeriSil, starts GecmisUyku
 * and shows a "Silindi!" toast. Every bindView call also starts an interstitial load whose result
 * lands in mInterstitialAd.
 */
package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class GuykuCustomCursorAdapter extends CursorAdapter {

    private static final int GECMIS_DATA_REQUEST_CODE = 1;
    private GuykuCustomCursorAdapter customAdapter;
    private GecmisUykuDbHelper databaseHelper;
    private InterstitialAd mInterstitialAd;

    public GuykuCustomCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the ListView adds the returned view itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.guyku_list, parent, false);
        return listItem;
    }
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // bindView runs whenever a row is bound, including reused views during scrolling, so one
        // load request is issued per bind.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
        TextView tv_gun =(TextView) view.findViewById(R.id.tv_gun);
        // Mapping column 1 to its name and back to an index reads by position, here the cursor's
        // second column.
        tv_gun.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1))));

        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2))));

        // The first column is read as text and parsed; a non-numeric value throws
        // NumberFormatException.
        final long id= Long.parseLong(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0))));
        // Copied into finals because the cursor moves on to other rows; the click listener cannot
        // read it later.
        final String gun= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        final String sure= cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));


        Button btn_listSil = (Button)view.findViewById(R.id.listesil);
        btn_listSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Kayıt Sil");
                alert.setMessage(sure+" "+gun+" silinsin mi?");
                // "Evet" sits in the negative-button slot and is the choice that deletes; "Hayır"
                // in the positive slot only closes the dialog.
                alert.setNegativeButton("Evet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A new helper is built on each confirmation, using the context captured
                        // from bindView.
                        final GecmisUykuDbHelper database=new GecmisUykuDbHelper(context);
                        database.VeriSil(id);
                        // This adapter's cursor is not changed here; starting GecmisUyku shows the
                        // list again after the delete.
                        Intent intent = new Intent(context,GecmisUyku.class);
                        context.startActivity(intent);
                        Toast.makeText(context,"Silindi!", Toast.LENGTH_LONG).show();
                    }
                });
                alert.setPositiveButton("Hayır", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                alert.create().show();
            }
        });
    }
}
