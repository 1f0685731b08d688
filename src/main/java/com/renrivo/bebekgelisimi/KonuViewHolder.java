/*
 * Fills one topic row in a RecyclerView: the title at a text size taken from the user's
 * preferences, the author name, the answer count and a formatted posting time, and it keeps the
 * topic id. Taps and long presses on the whole row are passed, with the adapter position, to a
 * Clicklistener supplied through setOnClickListener. Because the listener is read only when a
 * touch happens, it must be set before the user can touch a row; setData rereads the preferences
 * on every bind.
 */
package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

public class KonuViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by setData to the topic id of the row currently shown.
     */
    String konuBasllikId;
    Button btBegen;
    SharedPreferences preferences;
    int boyut;
    public KonuViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while the item is being removed or
                // laid out, and that value is passed on unchanged.
                mClicklistener.onItemClick(v, getAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                mClicklistener.onItemLongPressed(v, getAdapterPosition());
                // Returning true consumes the long press so the normal click does not also fire.
                return true;
            }
        });
    }

    private Clicklistener mClicklistener;
    public void setData(Context context, String baslik, String aciklama, String username, String konuId, String sayi, String timestamp) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context); // Kullanıcı tercihlerini depolamak için SharedPreferences sınıfını kullanıyoruz.

        // Kullanıcı tercihlerinden boyutu alıyoruz.
        boyut = preferences.getInt("boyutKey", 17);
        //kullanıcı adını ve tarihi değişkenlere atıyoruz.
        TextView tbtarih = itemView.findViewById(R.id.tarihtv);
        TextView tbbaslik = itemView.findViewById(R.id.tvKbaslik);
        TextView tbkisi = itemView.findViewById(R.id.tvKullaniciAdi);
        TextView tbcevap = itemView.findViewById(R.id.yrmSayitv);

        // timestamp must be decimal epoch milliseconds; a null or non-numeric string makes
        // Long.parseLong throw.
        String userTarih= timestampToString(Long.parseLong(timestamp));// tarih değişkenine karşılık gelir, ancak zaman damgası ile aynısıdır, sadece düzenli bir formatta dönüştürülmüştür.
        tbtarih.setText(userTarih);
        tbbaslik.setText(baslik);
        tbbaslik.setTextSize(boyut);
        tbkisi.setText(username);
        // A count of "4" is shown as "4 cevap".
        tbcevap.setText(sayi +" cevap");
        this.konuBasllikId = konuId;
    }
    public void setOnClickListener(KonuViewHolder.Clicklistener clicklistener){
        mClicklistener = clicklistener;
    }

    private String timestampToString(long time) { // zaman damgasını tarih haline dönüştürüyoruz.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The milliseconds are read as an epoch instant and shown in the device's default time
        // zone.
        calendar.setTimeInMillis(time);
        String date = DateFormat.format("dd.MM.yy HH:mm", calendar).toString(); // dd->gün, MM->ay, yy->yıl, HH->saat, mm->dakika
        return date;
    }

    /**
     * Implemented by the adapter's owner to react to taps and long presses on a row.
     */
    public interface Clicklistener{
        public void onItemClick(View view, int position);
        public void onItemLongPressed(View view, int position);
    }
}
