/*
 * Posts a sleep-tracking notification when the broadcast arrives, naming whichever child is
 * selected in shared preferences along with a stored sleep time. The selected child number picks
 * both the name key and the activity the notification opens. A back stack is built so that
 * pressing back from that activity follows its declared parent chain. On Android 8 and later the
 * notification is tied to a channel that is created just before posting.
 */
package com.renrivo.bebekgelisimi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "com.renrivo.notificationDemo.channelId";
    Intent notificationIntent;
    PendingIntent pendingIntent;
    public static final String MyPREFERENCES = "MyPre" ;
    public static final String key = "nameKey";
    private int secilenCocuk;
    String bebekisim;
    String uyumaSaati;

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationIntent = new Intent(context, UykuDataActivity.class);
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Defaults to child 1 when no selection has been saved; any value other than 1 or 2 keeps
        // the intent set above and reads no name.
        secilenCocuk = sharedpreferences.getInt("secilenCocukKey",1);
        if(secilenCocuk == 1)
        {
            notificationIntent = new Intent(context, UykuDataActivity.class);
            bebekisim = (sharedpreferences.getString("isimKey",null));
        } else if(secilenCocuk == 2)
        {
            notificationIntent = new Intent(context, UykuDataActivity2.class);
            bebekisim = (sharedpreferences.getString("isim2Key",null));
        }
        // Missing values come back null and appear as the text "null" in the message once
        // concatenated.
        uyumaSaati = (sharedpreferences.getString("saatUyku",null));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        if(secilenCocuk == 1)
        {
            stackBuilder.addParentStack(UykuDataActivity.class);
        } else if(secilenCocuk == 2)
        {
            stackBuilder.addParentStack(UykuDataActivity2.class);
        }

        stackBuilder.addNextIntent(notificationIntent);
        // From Android 10 the pending intent is immutable; on earlier versions an existing pending
        // intent with request code 0 has its extras updated.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }
           android.app.Notification.Builder builder = new Notification.Builder(context);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
           builder.setChannelId(CHANNEL_ID);

        Notification notification = builder.setContentTitle("Uyku Takibi")
                .setContentText((bebekisim) + " uykuya daldı.  "+uyumaSaati).setTicker("")
                .setSmallIcon(R.drawable.ic_uyuduu)
                .setAutoCancel(true).setContentIntent(pendingIntent).build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "NotificationDemo", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed ID 0 means each new alarm replaces the previous notification instead of adding
        // another.
        notificationManager.notify(0, notification);
    }
}
