/*
 * Handles alarm broadcasts by request code: the set-alarm code posts a reminder notification that
 * opens SplashActivity, and the two reminder codes call Constant's scheduling helpers.
 * setNotification builds the launch PendingIntent, registers a low-importance channel on Android O
 * and later, and posts one notification under a fixed id. requestCode, notificationMsg and
 * nBuilder are instance fields overwritten on each call rather than shared state.
 */
package com.alvonor.updatesoftwarechecker.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alvonor.updatesoftwarechecker.Activity.SplashActivity;
import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.Constant;

public class DailyAlarmReceiver extends BroadcastReceiver {
    int requestCode=0;
    String notificationMsg="";

    public static final String NOTIFICATION_CHANNEL_ID = "com.alvonor.updatesoftwarechecker";
    public static final String NOTIFICATION_CHANNEL_NAME = "UPDATECHECKER";
    Notification.Builder nBuilder;
    @Override
    public void onReceive(Context context, Intent intent) {

        // A broadcast without this extra yields 0 and only acts if 0 equals one of the three
        // codes.
        requestCode=intent.getIntExtra(Constant.REQUEST_CODE_ALARM_NAME,0);
        Log.i("AlarmUtil", "" + requestCode);

        // The set-alarm code shows the reminder; the other two reschedule the alarms
        if (requestCode==Constant.REQUEST_CODE_SET_ALARM) {
            setNotification(context);
        }else if (requestCode==Constant.REQUEST_CODE_REMIND_3) {
            // The reminder codes cross over: the 3-hour code calls remind24, and the 24-hour code
            // calls remind3hour and setAlarmNotification.
            Constant.remind24(context);
        }else if (requestCode==Constant.REQUEST_CODE_REMIND_24) {
            Constant.remind3hour(context);
            Constant.setAlarmNotification(context);
        }

    }


    private void setNotification(Context context) {

        notificationMsg=Constant.DEFAULT_NOTIFICATION_DETAIL_TEXT;

        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent1 = new Intent(context, SplashActivity.class);
        intent1.putExtra(Constant.REQUEST_CODE_ALARM_NAME_ID,Constant.REQUEST_CODE_ALARM_ID);
        // If SplashActivity is already in the task, the activities above it are finished and it
        // comes to the front instead of stacking a new copy.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending_intent;
        // FLAG_IMMUTABLE exists from API 23, so older versions omit it. FLAG_UPDATE_CURRENT with
        // request code 0 replaces the extras of a matching PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            pending_intent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else {
            pending_intent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Channels are required from Android O. Creating the same id again on each alarm keeps any
        // importance the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel nChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            nChannel.setLightColor(Color.BLUE);
            nChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            nManager.createNotificationChannel(nChannel);

            // On O and later the channel's low importance governs the notification, and
            // setPriority has effect only on older versions.
            nBuilder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.notification_small)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(notificationMsg)
                        .setStyle(new Notification.BigTextStyle().bigText(notificationMsg))
                        .setPriority(Notification.PRIORITY_LOW)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setAutoCancel(true)
                        .setContentIntent(pending_intent)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher));
        } else {
            // This chain is identical to the one above except for the channel id, so any change
            // must be made in both.
            nBuilder = new Notification.Builder(context)
                        .setSmallIcon(R.drawable.notification_small)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(notificationMsg)
                        .setStyle(new Notification.BigTextStyle().bigText(notificationMsg))
                        .setPriority(Notification.PRIORITY_LOW)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setAutoCancel(true)
                        .setContentIntent(pending_intent)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher));
        }
        // The fixed id makes each new reminder replace the previous one instead of adding another.
        nManager.notify(Constant.REQUEST_CODE_ALARM_ID, nBuilder.build());
    }


}
