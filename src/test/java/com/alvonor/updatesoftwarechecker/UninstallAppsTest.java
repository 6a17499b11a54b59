/*
 * Drives the uninstall screen with five apps installed, of which the list shows three: Maps, Sync
 * service and zebra. Setup opens the screen from home, waits for the progress bar to go, and
 * drains start requests made so far. The tests cover ticking rows, the "n of m selected" count,
 * the header check that ticks all, the uninstall intents and their results, and the sort menu.
 * row() idles the main looper before reading a child, so adapter changes are laid out first. The
 * h1000dp qualifier gives the list room to create all its rows.
 */
package com.alvonor.updatesoftwarechecker;

import static com.alvonor.updatesoftwarechecker.InstalledApps.FEB_1_2024;
import static com.alvonor.updatesoftwarechecker.InstalledApps.install;
import static com.alvonor.updatesoftwarechecker.InstalledApps.rows;
import static com.alvonor.updatesoftwarechecker.InstalledApps.text;
import static com.alvonor.updatesoftwarechecker.InstalledApps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.updatesoftwarechecker.Activity.UninstallAppsActivty;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class UninstallAppsTest {
    @Rule
    public TemporaryFolder apks = new TemporaryFolder();
    private UninstallAppsActivty screen;

    @Before
    public void openUninstallApps() throws Exception {
        install(apks.getRoot(), "zebra", "com.example.zebra", "1.1", false, true, FEB_1_2024, FEB_1_2024, 512);
        install(apks.getRoot(), "Maps", "com.example.maps", "2.0", false, true, FEB_1_2024, FEB_1_2024, 1536);
        install(apks.getRoot(), "Sync service", "com.example.sync", "1.0", false, false, FEB_1_2024, FEB_1_2024, 2048);
        install(apks.getRoot(), "Settings", "com.example.settings", "14", true, true, FEB_1_2024, FEB_1_2024, 4096);
        install(apks.getRoot(), "Browser", "com.android.browser", "14", false, true, FEB_1_2024, FEB_1_2024, 4096);
        AppPref.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        Activity home = Launcher.launchApp();
        home.findViewById(R.id.unInstallApps).performClick();
        screen = Launcher.start(shadowOf(home).getNextStartedActivity());
        waitFor(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Drains earlier starts so each later getNextStartedActivityForResult sees only starts the
        // test itself triggers.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // only the starts that follow count
        }
    }

    @Test
    public void tickedAppsAreUninstalledAndOnlyTheGoneRowsLeave() {
        // Sizes are shown by magnitude: 1536 bytes as "1.5 KB", 2048 as "2 KB", and 512 as "512
        // byte".
        assertEquals(List.of("Maps|Version 2.0|1.5 KB · 02/01/2024", "Sync service|Version 1.0|2 KB · 02/01/2024",
                "zebra|Version 1.1|512 byte · 02/01/2024"), rows(screen));
        // Ticks Maps (row 0) and zebra (row 2).
        tick(0);
        tick(2);
        assertEquals("2 of 3 selected", text(screen.getWindow().getDecorView(), R.id.txtCount));
        assertEquals(R.drawable.check, icon(screen.findViewById(R.id.imgCheck)));
        assertEquals(R.drawable.check, icon(row(0).findViewById(R.id.deleteApp)));
        assertEquals(R.drawable.un_check, icon(row(1).findViewById(R.id.deleteApp)));

        screen.findViewById(R.id.Btn_uninstall).performClick();
        // One uninstall request per ticked app is queued, Maps first and then zebra.
        ShadowActivity.IntentForResult maps = shadowOf(screen).getNextStartedActivityForResult();
        ShadowActivity.IntentForResult zebra = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("package:com.example.zebra", zebra.intent.getDataString());
        assertEquals("package:com.example.maps", maps.intent.getDataString());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // zebra is removed from the package manager before its result arrives, while Maps is
        // cancelled and stays installed.
        shadowOf(screen.getPackageManager()).deletePackage("com.example.zebra");
        shadowOf(screen).receiveResult(zebra.intent, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(maps.intent, Activity.RESULT_CANCELED, null);
        // Only zebra's row leaves. The remaining ticks are cleared, so the count drops to "0 of 2
        // selected".
        assertEquals(List.of("Maps|Version 2.0|1.5 KB · 02/01/2024", "Sync service|Version 1.0|2 KB · 02/01/2024"), rows(screen));
        assertEquals(R.drawable.un_check, icon(row(0).findViewById(R.id.deleteApp)));
        assertEquals("0 of 2 selected", text(screen.getWindow().getDecorView(), R.id.txtCount));
        assertEquals(R.drawable.un_check, icon(screen.findViewById(R.id.imgCheck)));
    }

    @Test
    public void uninstallWithNothingTickedAsksForASelection() {
        screen.findViewById(R.id.Btn_uninstall).performClick();
        assertEquals("Select apps to uninstall", ShadowToast.getTextOfLatestToast());
        // No uninstall intent is started when nothing is ticked.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void theHeaderTicksAndUnticksEveryApp() {
        tick(1);
        // With one row ticked, the header check ticks all three rows. A second click unticks every
        // row, row 1 included.
        screen.findViewById(R.id.imgCheck).performClick();
        assertEquals("3 of 3 selected", text(screen.getWindow().getDecorView(), R.id.txtCount));
        screen.findViewById(R.id.imgCheck).performClick();
        assertEquals("0 of 3 selected", text(screen.getWindow().getDecorView(), R.id.txtCount));
        assertEquals(R.drawable.un_check, icon(row(1).findViewById(R.id.deleteApp)));
    }

    @Test
    public void theSortMenuReordersTheApps() {
        shadowOf(screen).clickMenuItem(R.id.sort_size_descending);
        // Sync service is the largest listed app at 2048 bytes; Settings and Browser are bigger
        // but not listed.
        assertEquals("Sync service", rows(screen).get(0).split("\\|")[0]);
        shadowOf(screen).clickMenuItem(R.id.sort_name_descending);
        assertEquals("zebra", rows(screen).get(0).split("\\|")[0]);
    }

    @Test
    public void theTicksFollowTheirAppsThroughASort() {
        tick(0);
        tick(2);
        shadowOf(screen).clickMenuItem(R.id.sort_size_descending);
        // After sorting, row 0 is Sync service, which stays unticked; the ticks stay with Maps and
        // zebra, not with row positions.
        assertEquals(R.drawable.un_check, icon(row(0).findViewById(R.id.deleteApp)));
        screen.findViewById(R.id.Btn_uninstall).performClick();
        // Uninstall follows the new size order: Maps (1536 bytes) before zebra (512 bytes).
        assertEquals("package:com.example.maps", shadowOf(screen).getNextStartedActivityForResult().intent.getDataString());
        assertEquals("package:com.example.zebra", shadowOf(screen).getNextStartedActivityForResult().intent.getDataString());
    }

    private void tick(int row) {
        row(row).findViewById(R.id.deleteApp).performClick();
    }

    private View row(int row) {
        // Idles first so pending adapter changes, such as a sort or tick, are laid out before
        // getChildAt.
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) screen.findViewById(R.id.recyclerViewList)).getChildAt(row);
    }

    private static int icon(View image) {
        // Identifies an image by the drawable resource it was created from, e.g. check or
        // un_check.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
