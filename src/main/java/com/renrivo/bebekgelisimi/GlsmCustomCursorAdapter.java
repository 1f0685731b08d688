package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * Shows growth rows in glsm_list items. The screens pass (boy, kilo, tarih, ay) to insertData,
 * whose parameters are (g_boy, g_kilo, g_ay, g_gun), so column 3 (g_ay) holds the day and column 4
 * (g_gun) the month text.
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
    public void bindView(View view, Context context, Cursor cursor) {
        TextView tv_boy = view.findViewById(R.id.tv_boy);
        tv_boy.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1))));
        TextView tv_kilo = view.findViewById(R.id.tv_kilo);
        tv_kilo.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(2))));
        TextView tv_gun = view.findViewById(R.id.tv_gun);
        tv_gun.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(3))));
        TextView tv_ay = view.findViewById(R.id.tv_ay);
        tv_ay.setText(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(4))));
    }
}
