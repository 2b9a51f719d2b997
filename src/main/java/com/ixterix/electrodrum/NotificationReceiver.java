/*
 * Builds and posts a promotional notification whenever the broadcast arrives, picking one of four
 * entries at random from parallel icon, title and text arrays. Entries 0 to 2 link to a store page
 * for another package: a market URI is tried first, and a web URL is used when no activity can
 * handle it. Entry 3 opens MainActivity instead. The whole body sits in one try block, so a
 * failure is printed rather than thrown.
 */
package com.ixterix.electrodrum;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * These three arrays are parallel and must stay the same length, because one random index
     * reads from all of them.
     */
    int[] icon = {R.drawable.silhoute_pianoicn, R.drawable.silhoute_tablaicon, R.drawable.silhoute_speed_card, R.drawable.silhoute_drum};
    String[] Appname = {"Piano", "Tabla", "Speed Card", "Electro Drum"};
    String[] AppDesc = {"Install Piano for Enjoy piano on Your Phone!", "Install Tabla-Desi Drum for Enjoy Tabla on Your phone!", "Let's Play Speed Card game and compite your Friend!", "Let's Make Some Beat!"};
    int number = 0;
    /**
     * Package used in the store link. It is only read when number is 0 to 2, and each of those
     * branches sets it first.
     */
    private String appPackageName = "com.ixterix.piano";

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            Random random = new Random();
            // nextInt(4) returns 0 to 3. For example, 3 selects the last entry, which opens
            // MainActivity rather than a store.
            number = random.nextInt(icon.length);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "electrodrum");
            notificationBuilder.setSmallIcon(icon[number]);
            notificationBuilder.setContentTitle(Appname[number]);
            notificationBuilder.setContentText(AppDesc[number]);

            if (number == 0) {
                appPackageName = "com.ixterix.piano";
            } else if (number == 1) {
                appPackageName = "com.ixterix.tabla";
            } else if (number == 2) {
                appPackageName = "com.ixterix.speedcard";
            }

            System.out.println("NOTIFICATION COME :: " + number);
            Intent intentNoti;
            if (number != 3) {
                try {
                    intentNoti = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    // A null result means no installed app handles market URIs. Throwing sends
                    // control to the catch, which builds the web URL intent instead.
                    if (intentNoti.resolveActivity(context.getPackageManager()) == null) {
                        throw new ActivityNotFoundException("no store app");
                    }

                } catch (Exception e) {
                    intentNoti = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    e.printStackTrace();
                }
            } else {
                intentNoti = new Intent(context, MainActivity.class);
                intentNoti.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            // Both branches end up with the same pair of flags, so this call leaves the
            // MainActivity intent's flags unchanged.
            intentNoti.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0,
                    intentNoti, PendingIntent.FLAG_IMMUTABLE));

            notificationBuilder.setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and later the channel must exist before notify is called. Its ID
            // matches the one given to the builder, and creating a channel that already exists has
            // no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("electrodrum", "Electro Drum", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Because the ID 1212 is fixed, each new notification replaces the previous one
            // instead of stacking.
            notificationManager.notify(1212, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
