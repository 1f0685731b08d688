/*
 * Binds cursor rows into beslenme_list items as plain text, with no buttons or click handling. Its
 * column positions differ from the other adapters over that layout: 1 goes to tv_yon, 2 to tv_gun,
 * 3 to tv_saat and 4 to tv_miktar. The cursor given here must order its columns that way for each
 * value to land in its view.
 */
package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class CustomCursorAdapterBslnme extends CursorAdapter {

    public CustomCursorAdapterBslnme(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beslenme_list, viewGroup, false);
        return view;
    }


    @Override
    public void bindView(View view, final Context context, Cursor cursor) {

        TextView tv_yon = view.findViewById(R.id.tv_yon);
        // Each getColumnName/getColumnIndex pair resolves back to the same position when column
        // names are distinct, so these reads are positional.
        String yon = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        tv_yon.setText(yon);

        TextView tv_gun = view.findViewById(R.id.tv_gun);
        String gun = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        tv_gun.setText(gun);

        TextView tv_saat = view.findViewById(R.id.tv_saat);
        String saat = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
        tv_saat.setText(saat);

        TextView tv_miktar = view.findViewById(R.id.tv_miktar);
        String miktar = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));
        tv_miktar.setText(miktar);
    }
}
