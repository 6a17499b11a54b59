/*
 * Robolectric tests of the user and system app lists and the app detail screen. Before each test,
 * five packages are installed into the shadow package manager, a local StoreServer is started on a
 * versions file, its URL goes into the store.url system property, and the home screen is launched.
 * Tests open a list by tapping a home tile, then read rows, search, sort, open a detail and
 * uninstall. The open and openDetail helpers poll with waitFor until background loading ends.
 * Detail results are handed back to the list by hand through receiveResult.
 */
package com.alvonor.updatesoftwarechecker;

import static com.alvonor.updatesoftwarechecker.InstalledApps.DAY;
import static com.alvonor.updatesoftwarechecker.InstalledApps.FEB_1_2024;
import static com.alvonor.updatesoftwarechecker.InstalledApps.install;
import static com.alvonor.updatesoftwarechecker.InstalledApps.rows;
import static com.alvonor.updatesoftwarechecker.InstalledApps.text;
import static com.alvonor.updatesoftwarechecker.InstalledApps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.updatesoftwarechecker.Activity.AppDetailActivity;
import com.alvonor.updatesoftwarechecker.Activity.AppsListActivty;
import com.alvonor.updatesoftwarechecker.Activity.BaseActivity;
import com.alvonor.updatesoftwarechecker.Activity.MainActivity;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    /**
     * Holds the fake apk files, whose lengths become the app sizes the screens show.
     */
    @Rule
    public TemporaryFolder apks = new TemporaryFolder();
    private MainActivity home;
    /**
     * Started fresh in each test's setup and stopped afterwards, so each test gets its own server.
     */
    private StoreServer store;

    @Before
    public void installApps() throws Exception {
        // Worked values: Maps is 1536 bytes, installed Feb 1 and updated 9 days later. zebra is
        // 512 bytes on Feb 3. Sync and Telephony are not launchable, so no list shows them.
        // Settings is the one launchable system app, 4096 bytes, installed a day before Feb 1.
        install(apks.getRoot(), "Maps", "com.example.maps", "2.0", false, true, FEB_1_2024, FEB_1_2024 + 9 * DAY, 1536);
        install(apks.getRoot(), "zebra", "com.example.zebra", "1.1", false, true, FEB_1_2024 + 2 * DAY, FEB_1_2024 + 2 * DAY, 512);
        install(apks.getRoot(), "Sync service", "com.example.sync", "1.0", false, false, FEB_1_2024, FEB_1_2024, 100);
        install(apks.getRoot(), "Settings", "com.example.settings", "14", true, true, FEB_1_2024 - DAY, FEB_1_2024, 4096);
        install(apks.getRoot(), "Telephony", "com.example.telephony", "14", true, false, FEB_1_2024, FEB_1_2024, 100);
        // Gives the store a newer version, 2.1, for Maps than the installed 2.0.
        File versions = apks.newFile("versions.txt");
        Files.write(versions.toPath(), List.of("com.example.maps=2.1"));
        store = new StoreServer(versions.toPath(), 0);
        // The app's store requests follow this property. One test points it at a silent socket
        // instead.
        System.setProperty("store.url", store.detailsUrl());
        AppPref.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        home = (MainActivity) Launcher.launchApp();
    }

    @After
    public void stopStore() {
        store.stop();
        // Cleared so no test inherits another test's store address.
        System.clearProperty("store.url");
    }

    @Test
    public void userAppsListsTheLaunchableUserAppsByName() {
        Activity list = open(R.id.userApps);
        // The cast is needed to reach the support action bar, whose title names the list.
        assertEquals("User Apps", ((AppsListActivty) list).getSupportActionBar().getTitle());
        List<String> rows = rows(list);
        // Row size and date: 1536 bytes shows as "1.5 KB" and 512 as "512 byte". The date is the
        // install date, so Maps shows 02/01/2024 even though it was updated on the 10th.
        assertEquals("Maps|Version 2.0|1.5 KB · 02/01/2024", rows.get(0));
        assertEquals("zebra|Version 1.1|512 byte · 02/03/2024", rows.get(2));
        assertEquals(3, rows.size());
        // Row 1 is the app under test itself. Only its name is checked, because its size and date
        // come from the real build.
        assertEquals("Update Software Checker", rows.get(1).split("\\|")[0]);
    }

    @Test
    public void systemAppsListsTheLaunchableSystemApps() {
        // Telephony is missing because it is not launchable. Settings shows 4096 bytes as "4 KB"
        // and its install date, one day before Feb 1, as 01/31/2024.
        assertEquals(List.of("Settings|Version 14|4 KB · 01/31/2024"), rows(open(R.id.systemApps)));
    }

    @Test
    public void anEmptyListSaysNoAppsFound() {
        // Removing Settings leaves no launchable system app, so the list is empty and the no-apps
        // label shows.
        shadowOf(home.getPackageManager()).deletePackage("com.example.settings");
        Activity list = open(R.id.systemApps);
        assertEquals(List.of(), rows(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.noAppsFound).getVisibility());
    }

    @Test
    public void searchFiltersByNameAndClearsBack() {
        Activity list = open(R.id.userApps);
        // The search box is the action view of the list's search menu item.
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.menu_search).getActionView();
        // "MA" matches "Maps" although the case differs, so the filter ignores case. No other user
        // app name contains "ma".
        search.setQuery("MA", false);
        assertEquals(List.of("Maps"), names(list));
        // An empty query brings back the full list in its name order.
        search.setQuery("", false);
        assertEquals(List.of("Maps", "Update Software Checker", "zebra"), names(list));
    }

    @Test
    public void eachSortItemReordersTheRows() {
        Activity list = open(R.id.userApps);
        // The expected orders place the app under test above Maps by size and before Maps by
        // install date. Maps and zebra follow from their 1536/512 bytes and Feb 1/Feb 3 dates.
        sortAndAssert(list, R.id.sort_name_descending, "zebra", "Update Software Checker", "Maps");
        sortAndAssert(list, R.id.sort_name_ascending, "Maps", "Update Software Checker", "zebra");
        sortAndAssert(list, R.id.sort_size_descending, "Update Software Checker", "Maps", "zebra");
        sortAndAssert(list, R.id.sort_size_ascending, "zebra", "Maps", "Update Software Checker");
        sortAndAssert(list, R.id.sort_date_ascending, "Update Software Checker", "Maps", "zebra");
        sortAndAssert(list, R.id.sort_date_descending, "zebra", "Maps", "Update Software Checker");
    }

    @Test
    public void theDetailShowsTheAppAndItsActions() {
        AppDetailActivity detail = openDetail(open(R.id.userApps), 0);
        assertEquals("Maps", detail.getSupportActionBar().getTitle());
        View content = detail.findViewById(R.id.allView);
        // The update date is FEB_1_2024 + 9 * DAY, shown as 02/10/2024.
        assertEquals(List.of("Maps", "com.example.maps", "Current Version: 2.0", "1.5 KB", "Installed on 02/01/2024", "Updated on 02/10/2024"),
                List.of(text(content, R.id.appName), text(content, R.id.packageName), text(content, R.id.appVersion),
                        text(content, R.id.appSize), text(content, R.id.installDate), text(content, R.id.updateDate)));
        assertNotNull(((ImageView) detail.findViewById(R.id.imgIcon)).getDrawable());

        detail.findViewById(R.id.launchApp).performClick();
        // Launching starts the package's launcher activity, the com.example.maps.Main component
        // that install registered.
        assertEquals("com.example.maps.Main", shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Both buttons open the same Play Store details page for the package.
        for (int button : new int[]{R.id.checkUpdateButton, R.id.openApp}) {
            detail.findViewById(button).performClick();
            Intent store = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.maps", store.getDataString());
        }
        shadowOf(detail).clickMenuItem(R.id.share);
        // The share goes through a chooser, so the link is in the wrapped intent's EXTRA_TEXT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.maps", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The default passed is true, so reading false proves the detail set the extra to false
        // when leaving by back.
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra(AppsListActivty.appListModel, true));
    }

    @Test
    public void theDetailStaysResponsiveWhileTheStoreIsSlow() throws Exception {
        Activity list = open(R.id.userApps);
        AppDetailActivity detail;
        // A loopback socket that is bound but never accepts, so a store request to it gets no
        // reply while the block is open.
        try (ServerSocket silentStore = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("store.url", "http://127.0.0.1:" + silentStore.getLocalPort() + "/?id=");
            ((RecyclerView) list.findViewById(R.id.recyclerViewList)).getChildAt(0).performClick();
            detail = Launcher.start(shadowOf(list).getNextStartedActivity());
            // One second of looper time passes and the looper still returns. The progress bar is
            // still showing and the content is hidden, so the main thread is not stuck waiting on
            // the store.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, detail.findViewById(R.id.progressBar).getVisibility());
            assertEquals(View.GONE, detail.findViewById(R.id.allView).getVisibility());
        }
        // Leaving the try closes the silent socket. After that the test expects the detail to
        // finish loading and swap the progress bar for the content.
        waitFor(() -> detail.findViewById(R.id.allView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void systemAppsCannotBeUninstalledFromTheDetail() {
        AppDetailActivity detail = openDetail(open(R.id.systemApps), 0);
        // The detail of a system app hides the uninstall button.
        assertEquals(View.GONE, detail.findViewById(R.id.unInstallApps).getVisibility());
    }

    @Test
    public void anAppUninstalledFromItsDetailLeavesTheList() {
        Activity list = open(R.id.userApps);
        // With the default name order, row 2 is zebra.
        uninstallFromDetail(list, 2, "com.example.zebra");
        assertEquals(List.of("Maps", "Update Software Checker"), names(list));
    }

    @Test
    public void anAppUninstalledFromASearchLeavesBothLists() {
        Activity list = open(R.id.userApps);
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.menu_search).getActionView();
        // The filter leaves zebra as the only row, which is why it is uninstalled from row 0.
        search.setQuery("zeb", false);
        uninstallFromDetail(list, 0, "com.example.zebra");
        assertEquals(List.of(), names(list));
        search.setQuery("", false);
        // Clearing the query shows zebra has also left the unfiltered list, not just the filtered
        // one.
        assertEquals(List.of("Maps", "Update Software Checker"), names(list));
    }

    @Test
    public void aCancelledUninstallKeepsTheDetailOpen() {
        AppDetailActivity detail = openDetail(open(R.id.userApps), 0);
        detail.findViewById(R.id.unInstallApps).performClick();
        // Delivering RESULT_CANCELED for the uninstall request must leave the detail open.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(detail.isFinishing());
    }

    /**
     * Taps the row, uninstalls its app from the detail screen and hands the detail's result back
     * to the list.
     */
    private void uninstallFromDetail(Activity list, int row, String packageName) {
        // Checks the uninstall request's action, package URI and request code before the result is
        // delivered.
        AppDetailActivity detail = openDetail(list, row);
        detail.findViewById(R.id.unInstallApps).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals("package:" + packageName, uninstall.intent.getDataString());
        assertEquals(BaseActivity.UNINSTALL_REQ_CODE, uninstall.requestCode);

        // The package is removed before RESULT_OK arrives, so anything the screen checks on that
        // result already sees it gone.
        shadowOf(detail.getPackageManager()).deletePackage(packageName);
        shadowOf(detail).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        // Robolectric does not pass a finished activity's result to the one that started it. The
        // detail's result code and intent are delivered to the list by hand.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    private AppDetailActivity openDetail(Activity list, int row) {
        // Idling first lets the list lay out its rows before one is tapped.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.findViewById(R.id.recyclerViewList);
        rows.getChildAt(row).performClick();
        AppDetailActivity detail = Launcher.start(shadowOf(list).getNextStartedActivity());
        // The content view becomes visible only once the detail finishes loading, store lookup
        // included.
        waitFor(() -> detail.findViewById(R.id.allView).getVisibility() == View.VISIBLE);
        return detail;
    }

    private void sortAndAssert(Activity list, int item, String... names) {
        shadowOf(list).clickMenuItem(item);
        // The menu item id is the failure message, so a failing run shows which sort broke.
        assertEquals(item + "", List.of(names), names(list));
    }

    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        for (String row : rows(list)) {
            // The name is the first field of each "name|version|size and date" row.
            names.add(row.split("\\|")[0]);
        }
        return names;
    }

    private Activity open(int tile) {
        // Tapping a home tile starts the list. The activity is then started from the recorded
        // intent, and the helper waits until the progress bar is gone, meaning the list has
        // loaded.
        home.findViewById(tile).performClick();
        Activity list = Launcher.start(shadowOf(home).getNextStartedActivity());
        waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return list;
    }
}
