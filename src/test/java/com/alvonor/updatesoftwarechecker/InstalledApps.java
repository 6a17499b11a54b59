/*
 * Test helpers for the list tests. install writes a fake apk file of the given size, registers its
 * package info in Robolectric's package manager and, if launchable, adds a launcher activity. The
 * list screens are tested against these entries. waitFor polls the main looper until background
 * loading shows on screen, and rows and text turn the list's RecyclerView children into comparable
 * strings.
 */
package com.alvonor.updatesoftwarechecker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Installs apps in Robolectric's package manager, and reads the app rows a screen shows.
 */
final class InstalledApps {
    /** Noon UTC of 1 Feb 2024: the same date in every time zone within 11 hours of UTC. */
    static final long FEB_1_2024 = 1706788800000L;
    /**
     * One day in milliseconds. For example, FEB_1_2024 + 2 * DAY is 3 Feb.
     */
    static final long DAY = 86400000L;

    private InstalledApps() {
    }

    static void install(File dir, String label, String packageName, String version, boolean system,
                        boolean launchable, long installed, long updated, int size) throws IOException {
        // The apk file is only given a length. Its size in bytes is what the screens report, e.g.
        // 1536 shows as "1.5 KB".
        File apk = new File(dir, packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(size);
        }
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packageName;
        applicationInfo.nonLocalizedLabel = label;
        // Only FLAG_SYSTEM or no flags at all, which decides whether the app goes to the system
        // list or the user list.
        applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        applicationInfo.sourceDir = applicationInfo.publicSourceDir = apk.getPath();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = version;
        packageInfo.firstInstallTime = installed;
        packageInfo.lastUpdateTime = updated;
        packageInfo.applicationInfo = applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        // Only launchable apps get a MAIN/LAUNCHER activity, named packageName + ".Main". The
        // lists leave out packages without one.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    /**
     * Runs the main looper 50 ms at a time, letting background work finish, until the condition
     * holds.
     */
    static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds. Each advances looper time by 50 ms and sleeps 20 ms of real time so
        // background threads can progress, giving up after about 25 s of looper time and 10 s of
        // real time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check, so a condition met during the final round still passes.
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * The rows of the app list, top to bottom, each as "name|version|size and date".
     */
    static List<String> rows(Activity activity) {
        // Idles first so pending adapter updates are laid out. Only rows currently attached as
        // children are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerViewList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.appName) + "|" + text(row, R.id.appVersion) + "|" + text(row, R.id.appSizeDate));
        }
        return rows;
    }

    /**
     * Expects the id to name a TextView inside the given view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
