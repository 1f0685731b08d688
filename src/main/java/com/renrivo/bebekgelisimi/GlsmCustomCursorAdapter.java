/*
 * Binds each growth row into a list item by reading its columns by position, and gives the row a
 * delete button that asks for confirmation first. The database and the screen it returns to depend
 * on the secilenCocukKey preference, read at bind time. A value of 1 means GlsmDatabaseHelper and
 * GlsmDataActivity, and 2 means GlsmDatabaseHelper2 and GlsmDataActivity2. After a delete it
 * starts that data screen again, so the list is queried afresh.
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

/**
 * Shows growth rows in glsm_list items. The screens pass (boy, kilo, tarih, ay) to insertData,
 * whose parameters are (g_boy, g_kilo, g_ay, g_gun), so column 3 (g_ay) holds the day and column 4
 * (g_gun) the month text. Each row's Sil button deletes it from the selected child's database.
 */
public class GlsmCustomCursorAdapter extends CursorAdapter {

    public GlsmCustomCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.glsm_list, parent, false);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        // Read on every bind. A missing key defaults to 1, the first child. Any value other than 1
        // or 2 makes the Evet button delete nothing.
        final int secilenCocuk = context.getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .getInt("secilenCocukKey", 1);
        TextView tv_boy = view.findViewById(R.id.tv_boy);
        // getColumnIndex(getColumnName(1)) resolves back to index 1, so every field is read purely
        // by position: 1 height, 2 weight, 3 day, 4 month.
        tv_boy.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1))));
        TextView tv_kilo = view.findViewById(R.id.tv_kilo);
        tv_kilo.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2))));
        TextView tv_gun = view.findViewById(R.id.tv_gun);
        tv_gun.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3))));
        TextView tv_ay = view.findViewById(R.id.tv_ay);
        tv_ay.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4))));

        // Column 0 is _id, read as text and parsed into the long that VeriSil takes.
        final long id = Long.parseLong(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0))));
        // Captured at bind time from this row's shown day, height and weight, joined by spaces,
        // for the confirmation message.
        final String kayit = tv_gun.getText() + " " + tv_boy.getText() + " " + tv_kilo.getText();
        Button listesil = view.findViewById(R.id.listesil);
        listesil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Kayıt Sil");
                builder.setMessage(kayit + " silinsin mi?");
                // Evet sits on the negative button and Hayır on the positive one, so the delete
                // runs from the negative callback. Hayır's empty listener only lets the dialog
                // dismiss.
                builder.setNegativeButton("Evet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (secilenCocuk == 1) {
                            new GlsmDatabaseHelper(context).VeriSil(id);
                            // Starting the data screen again is what refreshes the list. This
                            // adapter's own cursor is left unchanged.
                            context.startActivity(new Intent(context, GlsmDataActivity.class));
                        } else if (secilenCocuk == 2) {
                            new GlsmDatabaseHelper2(context).VeriSil(id);
                            context.startActivity(new Intent(context, GlsmDataActivity2.class));
                        }
                        // Shown after either branch, and also when neither branch ran.
                        Toast.makeText(context, "Silindi!", Toast.LENGTH_LONG).show();
                    }
                });
                builder.setPositiveButton("Hayır", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        });
    }
}
