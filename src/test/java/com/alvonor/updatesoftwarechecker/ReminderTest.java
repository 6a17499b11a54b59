/*
 * Tests the reminder alarms. It checks what is armed on the first home launch, by
 * Constant.setAllAlarm, by DailyAlarmReceiver for each reschedule code, and by BootReceiver for
 * system broadcasts, and it checks the notification the daily alarm posts. Tests that depend on
 * the clock fix the local hour by moving the default time zone, so the 19:00 cut-off does not
 * depend on when they run. restoreZone then puts the zone back. scheduled() reads the shadow
 * AlarmManager into a map from request code to trigger time, and expected() builds the map the
 * test wants for the same clock.
 */
package com.alvonor.updatesoftwarechecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.alvonor.updatesoftwarechecker.Activity.SplashActivity;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;
import com.alvonor.updatesoftwarechecker.Utility.Constant;
import com.alvonor.updatesoftwarechecker.receiver.BootReceiver;
import com.alvonor.updatesoftwarechecker.receiver.DailyAlarmReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Application app;
    private AlarmManager alarmManager;

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void allowExactAlarms() {
        app = RuntimeEnvironment.getApplication();
        alarmManager = app.getSystemService(AlarmManager.class);
        // Exact alarms are allowed by default; only withoutExactAlarmAccessNothingIsArmed turns
        // this off.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @Test
    public void theFirstLaunchOfHomeArmsTheReminders() {
        setLocalHour(10);
        AppPref.setIsTermsAccept(app, true);
        Launcher.launchApp();
        assertTrue(AppPref.isFirstLaunch(app));
        // At 10:00 all three alarms are armed: REMIND_24 for next midnight, the other two for
        // 19:00 today.
        assertEquals(expected(Constant.REQUEST_CODE_REMIND_24, Constant.REQUEST_CODE_REMIND_3, Constant.REQUEST_CODE_SET_ALARM), scheduled());
    }

    @Test
    public void after7pmOnlyTheMidnightAlarmIsArmed() {
        setLocalHour(21);
        Constant.setAllAlarm(app);
        // At 21:00 today's 19:00 has passed, so expected() drops the 19:00 alarms and only
        // midnight remains.
        assertEquals(expected(Constant.REQUEST_CODE_REMIND_24), scheduled());
    }

    @Test
    public void theDailyAlarmPostsTheReminder() {
        app.sendBroadcast(new Intent(app, DailyAlarmReceiver.class).putExtra(Constant.REQUEST_CODE_ALARM_NAME, Constant.REQUEST_CODE_SET_ALARM));
        // Runs the main looper so the broadcast reaches the receiver before the notification is
        // read.
        ShadowLooper.idleMainLooper();

        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notificationManager).getNotification(Constant.REQUEST_CODE_ALARM_ID);
        assertEquals(DailyAlarmReceiver.NOTIFICATION_CHANNEL_ID, notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Constant.DEFAULT_NOTIFICATION_DETAIL_TEXT, notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Posting the reminder arms no further alarm.
        assertEquals(Map.of(), scheduled());
    }

    @Test
    public void eachRescheduleAlarmArmsTheOthers() {
        setLocalHour(10);
        new DailyAlarmReceiver().onReceive(app, new Intent().putExtra(Constant.REQUEST_CODE_ALARM_NAME, Constant.REQUEST_CODE_REMIND_3));
        assertEquals(expected(Constant.REQUEST_CODE_REMIND_24), scheduled());

        // Cleared so the next check sees only what the REMIND_24 reschedule arms, not the alarm
        // left from REMIND_3.
        clearAlarms();
        new DailyAlarmReceiver().onReceive(app, new Intent().putExtra(Constant.REQUEST_CODE_ALARM_NAME, Constant.REQUEST_CODE_REMIND_24));
        assertEquals(expected(Constant.REQUEST_CODE_REMIND_3, Constant.REQUEST_CODE_SET_ALARM), scheduled());
    }

    @Test
    public void bootTimeChangeAndUpdateReArmTheReminders() {
        setLocalHour(10);
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            // Cleared each round so every action must arm all three alarms itself.
            clearAlarms();
            app.sendBroadcast(new Intent(action));
            ShadowLooper.idleMainLooper();
            assertEquals(action, expected(Constant.REQUEST_CODE_REMIND_24, Constant.REQUEST_CODE_REMIND_3, Constant.REQUEST_CODE_SET_ALARM), scheduled());
        }
    }

    @Test
    public void aDateChangeOrNoActionArmsNothing() {
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        ShadowLooper.idleMainLooper();
        // An empty action and a missing action must both arm nothing.
        new BootReceiver().onReceive(app, new Intent(""));
        new BootReceiver().onReceive(app, new Intent());
        assertEquals(Map.of(), scheduled());
    }

    @Test
    public void withoutExactAlarmAccessNothingIsArmed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        Constant.setAllAlarm(app);
        assertEquals(Map.of(), scheduled());
    }

    /**
     * Moves the default time zone so that the local time now falls in the given hour.
     */
    private static void setLocalHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Keeps the offset in -12..11. Example: with the UTC hour at 3 and hour 21, (21 - 3 + 12)
        // mod 24 = 6 and 6 - 12 = -6. With hour 10, (10 - 3 + 12) mod 24 = 19, so the offset is 7.
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        // %+03d gives a sign and two digits, e.g. -6 becomes "GMT-06:00" and 7 becomes
        // "GMT+07:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private void clearAlarms() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
    }

    /**
     * Request code to trigger time of the alarms now set.
     */
    private Map<Integer, Long> scheduled() {
        Map<Integer, Long> alarms = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Every alarm must target DailyAlarmReceiver, and its PendingIntent request code must
            // equal the code in its extra. A missing extra reads as 0.
            assertEquals(DailyAlarmReceiver.class.getName(), intent.getComponent().getClassName());
            int code = intent.getIntExtra(Constant.REQUEST_CODE_ALARM_NAME, 0);
            assertEquals(code, shadowOf(alarm.operation).getRequestCode());
            // Keyed by code in a TreeMap, so the order is stable for comparison; a second alarm
            // with the same code would replace the first.
            alarms.put(code, alarm.getTriggerAtMs());
        }
        return alarms;
    }

    /**
     * The given alarms as they should be set now: midnight for the 24 h one, 19:00 today for the
     * others, which are left out once 19:00 has passed.
     */
    private static Map<Integer, Long> expected(int... codes) {
        Calendar seven = Calendar.getInstance();
        seven.set(Calendar.HOUR_OF_DAY, 19);
        seven.set(Calendar.MINUTE, 0);
        seven.set(Calendar.SECOND, 0);
        seven.set(Calendar.MILLISECOND, 0);
        Calendar midnight = (Calendar) seven.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        // Cloned from 19:00 today with the hour set to 0 and one day added, which gives
        // 00:00:00.000 tomorrow.
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        Map<Integer, Long> alarms = new TreeMap<>();
        for (int code : codes) {
            if (code == Constant.REQUEST_CODE_REMIND_24) {
                alarms.put(code, midnight.getTimeInMillis());
            } else if (System.currentTimeMillis() <= seven.getTimeInMillis()) {
                alarms.put(code, seven.getTimeInMillis());
            }
        }
        return alarms;
    }
}
