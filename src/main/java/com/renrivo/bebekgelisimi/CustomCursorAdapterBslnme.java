package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * A display-only adapter over the same layout, with no button handlers. Its column mapping differs
 * from BslnmeCustomCursorAdapter: column 2 goes to tv_gun, 3 to tv_saat and 4 to tv_miktar.
 */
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

        TextView id = view.findViewById(R.id.tv_yon);
        // The getColumnName/getColumnIndex round trip gives back index 1, so columns are read
        // purely by position.
        String tw_id = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        id.setText(tw_id);

        TextView yon = view.findViewById(R.id.tv_gun);
        String tw_yon = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2)));
        yon.setText(tw_yon);

        TextView miktar = view.findViewById(R.id.tv_saat);
        String tw_miktar = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3)));
        miktar.setText(tw_miktar);

        TextView dakika = view.findViewById(R.id.tv_miktar);
        String tw_dakika = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4)));
        dakika.setText(tw_dakika);
    }
}
