/*
 * Holds one comment item in a RecyclerView. setData fills the comment text, the user name and a
 * formatted time, and stores the comment id in yorumId. A click or long press anywhere on the item
 * is forwarded, together with the item's adapter position, to the Clicklistener.
 * setOnClickListener must have been called before any tap reaches the item.
 */
package com.renrivo.bebekgelisimi;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

public class YorumViewHolder extends RecyclerView.ViewHolder {
    String yorumId;
    public YorumViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, and that value is passed on unchanged.
                mClicklistener.onItemClick(v, getAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                mClicklistener.onItemLongPressed(v, getAdapterPosition());
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    private Clicklistener mClicklistener;
    public void setData(Context context, String yorum, String userName, String yorumUuid, String timestamp) {
        TextView tvYorum = itemView.findViewById(R.id.tvYorum);
        TextView tvKullanici = itemView.findViewById(R.id.tvYorumKullanici);
        TextView tvTarih = itemView.findViewById(R.id.tvYorumTarih);

        tvYorum.setText(yorum);
        tvKullanici.setText(userName);
        // timestamp must be epoch milliseconds written as decimal text. Long.parseLong throws
        // NumberFormatException on anything else.
        tvTarih.setText(timestampToString(Long.parseLong(timestamp)));
        this.yorumId = yorumUuid;
    }
    public void setOnClickListener(YorumViewHolder.Clicklistener clicklistener){
        mClicklistener = clicklistener;
    }

    private String timestampToString(long time) { // zaman damgasını tarih haline dönüştürüyoruz.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The Calendar uses the device's default time zone, so the hour shown depends on that
        // zone.
        calendar.setTimeInMillis(time);
        String date = DateFormat.format("dd.MM.yy HH:mm", calendar).toString(); // dd->gün, MM->ay, yy->yıl, HH->saat, mm->dakika
        return date;
    }

    /**
     * Both callbacks receive the tapped item view and its adapter position.
     */
    public interface Clicklistener{
        public void onItemClick(View view, int position);
        public void onItemLongPressed(View view, int position);
    }
}
