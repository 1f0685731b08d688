/*
 * Builds one title per class in AYLAR, numbered from 1, and shows them in a plain list. A tap at
 * position i opens AYLAR[i] and closes this list.
 */
package com.renrivo.bebekgelisimi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The month list MainActivity opens for children past twelve months: each entry opens its month's
 * development page. Back returns to MainActivity.
 */
public class gelisimaylar extends AppCompatActivity {

    /**
     * The order of this array sets both the titles and the targets: index 0 opens the first month
     * and index 11 the twelfth.
     */
    private static final Class<?>[] AYLAR = {ay1gelisim.class, ay2gelisim.class, ay3gelisim.class,
            ay4gelisim.class, ay5gelisim.class, ay6gelisim.class, ay7gelisim.class, ay8gelisim.class,
            ay9gelisim.class, ay10gelisim.class, ay11gelisim.class, ay12gelisim.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gelisimaylar);
        String[] basliklar = new String[AYLAR.length];
        for (int i = 0; i < AYLAR.length; i++) {
            // The title comes from the index alone, so a class added to AYLAR gets its numbered
            // title too; index 12 would read "13. Ay Gelişimi".
            basliklar[i] = (i + 1) + ". Ay Gelişimi";
        }
        ListView listView = findViewById(R.id.list_aylar);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, basliklar));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(gelisimaylar.this, AYLAR[position]));
                // Finishing keeps this list off the back stack behind the month page.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // MainActivity is started before the default handling finishes this list.
        super.onBackPressed();
    }
}
