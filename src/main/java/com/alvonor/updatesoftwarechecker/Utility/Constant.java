/*
 * Holds the app's shared date formats, notification text and alarm request codes, and schedules
 * the three daily broadcasts to DailyAlarmReceiver. remind3hour, remind24 and setAlarmNotification
 * each build a PendingIntent keyed by its own request code and schedule it with an exact wake-up
 * alarm chosen by API level. setAllAlarm runs all three in turn. Because each alarm keeps a fixed
 * request code, calling these again replaces the pending alarm instead of adding a second one.
 * openPermissionDialog reuses a confirm layout to ask for the alarm permission and reports the
 * choice through a listener.
 */
package com.alvonor.updatesoftwarechecker.Utility;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.receiver.DailyAlarmReceiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Constant{
    /**
     * Read only once, when DATE_FORMAT_PROGRESS is built during class initialisation, so changing
     * it later does not change that formatter.
     */
    public static String DATE_FORMATE = "MMMM dd";

    /**
     * Shared by the alarm methods' log lines to print the computed trigger time in full.
     */
    public final static SimpleDateFormat SIMPLE_DATE_FORMAT_DATE_TIME =
            new SimpleDateFormat("dd, MMMM, yyyy,EEE - HH:mm:ss.SSS a");
    /**
     * Month name and two-digit day, so March 5 becomes "March 05" in an English default locale.
     */
    public final static DateFormat DATE_FORMAT_PROGRESS = new SimpleDateFormat(DATE_FORMATE);

    public static final String DEFAULT_NOTIFICATION_DETAIL_TEXT = "Check installed app information and manage your apps!";

    public static final int REQUEST_CODE_REMIND_24 = 1124;
    public static final int REQUEST_CODE_REMIND_3 = 1103;

    public static final int REQUEST_CODE_SET_ALARM = 1111;
    public static final int REQUEST_CODE_ALARM_ID = 11104;

    public static final String REQUEST_CODE_ALARM_NAME = "REQUEST_CODE_ALARM_NAME";
    public static final String REQUEST_CODE_ALARM_NAME_ID = "REQUEST_CODE_ALARM_NAME_ID";

    /**
     * Wraps the epoch milliseconds in a Date and formats it with the given pattern, so the output
     * depends only on that format and the default time zone.
     */
    public static String getFormattedDate(long milliSeconds, DateFormat dateFormat) {
        Date date = new Date(milliSeconds);
        return dateFormat.format(date);
    }

    /**
     * Schedules a one-shot alarm for 19:00 today. If it is called at 18:30 the alarm is set for
     * 19:00, but at 20:00 nothing is scheduled and no alarm is moved to tomorrow.
     */
    public static void remind3hour(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, DailyAlarmReceiver.class);
        // The int request code rides in the intent under REQUEST_CODE_ALARM_NAME, so the three
        // broadcasts sent to the same receiver can be told apart.
        alarmIntent.putExtra(REQUEST_CODE_ALARM_NAME, REQUEST_CODE_REMIND_3);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23 and must be given on API 31 and later.
        // FLAG_UPDATE_CURRENT lets a repeated call reuse the same PendingIntent and refresh its
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_REMIND_3, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_REMIND_3, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Starts from the current time and overwrites only the time fields, so the date stays
        // today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);
        Log.i("AlarmUtil", "Remind 3: " + Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.SIMPLE_DATE_FORMAT_DATE_TIME) + " context: " + context.getClass().getSimpleName());
        long currentTime = System.currentTimeMillis();
        long selectedTime = calendar.getTimeInMillis();
        // Only schedule if today's reminder time has not passed yet
        if (currentTime <= selectedTime) {
            // Before KitKat set() fires exactly. From KitKat it may be deferred, so setExact is
            // used. From M setExactAndAllowWhileIdle also fires in Doze.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                // On API 31 and later exact alarms need the user's permission. Without it this
                // branch schedules nothing and does not fall back to an inexact alarm.
                if (alarmManager.canScheduleExactAlarms()) {
                    Log.i("AlarmUtil 31", "setAlarmNotification: " + Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.SIMPLE_DATE_FORMAT_DATE_TIME) + " context: " + context.getClass().getSimpleName());
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }

    /**
     * Schedules the midnight alarm. Unlike the 19:00 alarms it has no past-time check, because the
     * rolled-over time is always later than now. For example, a call at 15:00 on a Monday fires at
     * 00:00 on Tuesday.
     */
    public static void remind24(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, DailyAlarmReceiver.class);
        alarmIntent.putExtra(REQUEST_CODE_ALARM_NAME, REQUEST_CODE_REMIND_24);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_REMIND_24, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_REMIND_24, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Calendar calendar = Calendar.getInstance();
        // Hour 24 rolls over to midnight of the next day
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);
        Log.i("AlarmUtil", "Remind 24: " + Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.SIMPLE_DATE_FORMAT_DATE_TIME) + " context: " + context.getClass().getSimpleName());
        // Uses the same API-level ladder as remind3hour, including the silent skip on API 31 and
        // later when exact alarms are not allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            if (alarmManager.canScheduleExactAlarms()) {
                Log.i("AlarmUtil 31", "setAlarmNotification: " + Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.SIMPLE_DATE_FORMAT_DATE_TIME) + " context: " + context.getClass().getSimpleName());
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }
    }

    /**
     * Also targets 19:00 today, but under REQUEST_CODE_SET_ALARM, so it sits alongside the
     * remind3hour alarm at the same moment instead of replacing it.
     */
    public static void setAlarmNotification(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, DailyAlarmReceiver.class);
        alarmIntent.putExtra(REQUEST_CODE_ALARM_NAME, REQUEST_CODE_SET_ALARM);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_SET_ALARM, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_SET_ALARM, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);
        Log.i("AlarmUtil", "setAlarmNotification: " + Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.SIMPLE_DATE_FORMAT_DATE_TIME) + " context: " + context.getClass().getSimpleName());
        long currentTime = System.currentTimeMillis();
        long selectedTime = calendar.getTimeInMillis();
        // Only schedule if today's reminder time has not passed yet
        if (currentTime <= selectedTime) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                if (alarmManager.canScheduleExactAlarms()) {
                    Log.i("AlarmUtil 31", "setAlarmNotification: " + Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.SIMPLE_DATE_FORMAT_DATE_TIME) + " context: " + context.getClass().getSimpleName());
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }

    /**
     * Each call schedules on its own and does not depend on the others. The two 19:00 alarms are
     * skipped once that time has passed, while the midnight one is always set.
     */
    public static void setAllAlarm(Context context) {
        remind3hour(context);
        remind24(context);
        setAlarmNotification(context);
    }

    /**
     * Shows the permission prompt. Both buttons dismiss the dialog before calling the listener,
     * and Allow reports onOk(false). Closing it with back or a tap outside calls neither callback.
     */
    public static void openPermissionDialog(Context context, AdsTwoButtonDialogListener listener) {
        Dialog dialog = new Dialog(context);
        // The transparent background lets the layout's own shape show, and the width is widened to
        // fill the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_confirm);

        TextView textViewTitle = dialog.findViewById(R.id.Txt_title);
        textViewTitle.setText("Please Allow Notification Permission");
        TextView textViewHead = dialog.findViewById(R.id.Txt_head);
        textViewHead.setText("Allow Alarm and reminder permission in setting. Otherwise, you might not receive reminders on time.");
        TextView textViewOk = dialog.findViewById(R.id.Txt_ok);
        textViewOk.setText("Allow");

        dialog.findViewById(R.id.Btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        dialog.findViewById(R.id.Btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOk(false);
            }
        });
        dialog.show();
    }
}
