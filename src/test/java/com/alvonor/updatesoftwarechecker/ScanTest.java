/*
 * Runs the update scan against a local StoreServer. startStore writes a package=version file,
 * starts the server on it, points the store.url system property at its details URL, and installs
 * five apps from APKs in a temporary folder. The tests check the scan result and the updated-apps
 * list, the stop confirmation with its ring animation, and VersionChecker lookups made directly.
 * stopStore stops the server and clears the property so later tests do not reach it.
 */
package com.alvonor.updatesoftwarechecker;

import static com.alvonor.updatesoftwarechecker.InstalledApps.FEB_1_2024;
import static com.alvonor.updatesoftwarechecker.InstalledApps.install;
import static com.alvonor.updatesoftwarechecker.InstalledApps.rows;
import static com.alvonor.updatesoftwarechecker.InstalledApps.text;
import static com.alvonor.updatesoftwarechecker.InstalledApps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alvonor.updatesoftwarechecker.Activity.AppsListActivty;
import com.alvonor.updatesoftwarechecker.Activity.VersionCheckerActivity;
import com.alvonor.updatesoftwarechecker.Utility.AppController;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;
import com.alvonor.updatesoftwarechecker.Utility.CircleView;
import com.alvonor.updatesoftwarechecker.models.ActivityModel;
import com.alvonor.updatesoftwarechecker.services.VersionChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public TemporaryFolder apks = new TemporaryFolder();
    private StoreServer store;

    @Before
    public void startStore() throws Exception {
        Path versions = apks.newFile("versions.txt").toPath();
        // Maps is 2.1 in the store against 2.0 installed, zebra is equal, notes has an empty
        // value, and chat has a non-numeric one. com.example.unknown has no line.
        Files.write(versions, List.of("com.example.maps=2.1", "com.example.zebra=1.1", "com.example.notes=",
                "com.example.chat=Varies with device", "com.alvonor.updatesoftwarechecker=1.0"));
        store = new StoreServer(versions, 0);
        System.setProperty("store.url", store.detailsUrl());
        install(apks.getRoot(), "Maps", "com.example.maps", "2.0", false, true, FEB_1_2024, FEB_1_2024, 100);
        install(apks.getRoot(), "zebra", "com.example.zebra", "1.1", false, true, FEB_1_2024, FEB_1_2024, 100);
        install(apks.getRoot(), "Notes", "com.example.notes", "3.0", false, true, FEB_1_2024, FEB_1_2024, 100);
        install(apks.getRoot(), "Chat", "com.example.chat", "5.0", false, true, FEB_1_2024, FEB_1_2024, 100);
        install(apks.getRoot(), "Unknown", "com.example.unknown", "1.0", false, true, FEB_1_2024, FEB_1_2024, 100);
    }

    @After
    public void stopStore() {
        store.stop();
        System.clearProperty("store.url");
    }

    @Test
    public void theScanListsJustTheAppsWithANewerStoreVersion() {
        AppPref.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        Activity home = Launcher.launchApp();
        home.findViewById(R.id.updateSoftwareChecker).performClick();
        VersionCheckerActivity scan = Launcher.start(shadowOf(home).getNextStartedActivity());

        // The scan finishes its own screen when done; the intent it started is read only after
        // that.
        waitFor(scan::isFinishing);
        Intent next = shadowOf(scan).getNextStartedActivity();
        View screen = scan.getWindow().getDecorView();
        assertEquals("Scanned 6 of 6 apps", text(screen, R.id.remainingScan));
        assertEquals(6, ((ProgressBar) scan.findViewById(R.id.progressBar)).getProgress());
        // Only Maps, whose store 2.1 is above its installed 2.0, counts as an update.
        assertEquals("1 updates found", text(screen, R.id.updatedAppCount));
        assertEquals(R.drawable.ic_check, shadowOf(((ImageView) scan.findViewById(R.id.imageIcon)).getDrawable()).getCreatedFromResId());

        // The ActivityModel extra's type tells the list screen which list to show.
        assertEquals(ActivityModel.UPDATED_APP, ((ActivityModel) next.getParcelableExtra(ActivityModel.ActivityModelFrom)).type);
        AppsListActivty updated = Launcher.start(next);
        assertEquals("Updated Apps", updated.getSupportActionBar().getTitle());
        // rows() joins each row's name, version and size/date line with "|"; the 100-byte size
        // shows as "100 byte".
        assertEquals(List.of("Maps|Version 2.0|100 byte · 02/01/2024"), rows(updated));
    }

    @Test
    public void stoppingTheScanLeavesWithoutAList() {
        ShadowChoreographer.setPaused(true);
        VersionCheckerActivity scan = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), VersionCheckerActivity.class));
        scan.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = dialog.getWindow().getDecorView();
        assertEquals(List.of("Stop Scan", "Do You want to stop scan application?", "YES"),
                List.of(text(confirm, R.id.Txt_title), text(confirm, R.id.Txt_head), text(confirm, R.id.Txt_ok)));
        // After a second of looper time with the dialog up, the scan screen must have added
        // CircleView rings.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(rings(scan) > 0);
        dialog.findViewById(R.id.Btn_ok).performClick();
        // Confirming YES finishes the scan screen.
        assertTrue(scan.isFinishing());

        // The rings are removed after finishing, and no result list is started.
        waitFor(() -> rings(scan) == 0);
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    /**
     * Counts the CircleView children of rlayout, the rings the scan animation adds.
     */
    private static int rings(Activity scan) {
        ViewGroup layout = scan.findViewById(R.id.rlayout);
        int rings = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            rings += layout.getChildAt(i) instanceof CircleView ? 1 : 0;
        }
        return rings;
    }

    @Test
    public void theLookupReadsTheVersionBesideTheLabel() throws Exception {
        assertEquals("2.1", new VersionChecker().execute("com.example.maps").get(10, TimeUnit.SECONDS));
        // An empty store value, a package missing from the store, and a stopped server all yield
        // AppController.notFound.
        assertEquals(AppController.notFound, new VersionChecker().execute("com.example.notes").get(10, TimeUnit.SECONDS));
        assertEquals(AppController.notFound, new VersionChecker().execute("com.example.unknown").get(10, TimeUnit.SECONDS));
        store.stop();
        assertEquals(AppController.notFound, new VersionChecker().execute("com.example.maps").get(10, TimeUnit.SECONDS));
    }
}
