/*
 * Walks the Android release history screens under Robolectric: the release grid, the family lists,
 * the per-release detail screens, and the screen describing the device's own release. history()
 * clicks every grid tile and every entry of each family, and collects each screen's facts keyed by
 * the version it shows. open() clicks a row's card and starts the intent that click queued.
 * facts() reads the action bar title and five fields, writing "(hidden)" for fields not on show.
 * The h1500dp height qualifier gives the lists room to create rows up to the positions read with
 * getChildAt, which returns only views the RecyclerView has created.
 */
package com.alvonor.updatesoftwarechecker;

import static com.alvonor.updatesoftwarechecker.InstalledApps.text;
import static com.alvonor.updatesoftwarechecker.InstalledApps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.updatesoftwarechecker.Activity.AndroidOsActivity;
import com.alvonor.updatesoftwarechecker.Activity.DeviceOsActivity;
import com.alvonor.updatesoftwarechecker.Activity.VersionActivity;
import com.alvonor.updatesoftwarechecker.Activity.VersionDetailActivity;
import com.alvonor.updatesoftwarechecker.Activity.VersionSubDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class OsHistoryTest {
    /** The releases DeviceOsActivity lists, as Build.VERSION.RELEASE reports them. */
    private static final String[] DEVICE_RELEASES = ("1.0 1.1 1.5 1.6 2.0.1 2.1 2.2 2.2.1 2.2.2 2.2.3 2.3 2.3.1 2.3.2 2.3.3 "
            + "2.3.4 2.3.5 2.3.6 2.3.7 3.0 3.1 3.2.1 3.2.2 3.2.3 3.2.4 3.2.5 3.2.6 4.0 4.0.1 4.0.2 4.0.3 4.0.4 4.1 4.1.1 "
            + "4.1.2 4.2 4.2.1 4.2.2 4.3 4.3.1 4.4 4.4.1 4.4.2 4.4.3 4.4.4 4.4W 4.4W.1 4.4W.2 5.0 5.0.1 5.0.2 5.1 5.1.1 "
            + "6.0 6.0.1 7.0 7.1 7.1.1 7.1.2 8.0 8.0.0 8.1 8.1.0 9 10 11 12 13").split(" ");

    @Test
    public void theGridShowsTheReleasesAndTheirDetails() {
        AndroidOsActivity grid = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AndroidOsActivity.class));
        RecyclerView tiles = grid.findViewById(R.id.osListRecycler);
        // Three columns and 21 tiles; tile 20 is the last.
        assertEquals(3, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        assertEquals(21, tiles.getAdapter().getItemCount());
        // Names are read only after the last tile's icon drawable is set, since that may happen
        // later than the first layout.
        waitFor(() -> ((ImageView) tiles.getChildAt(20).findViewById(R.id.icon)).getDrawable() != null);
        assertEquals("Android 13", text(tiles.getChildAt(0), R.id.name));
        assertEquals("KitKat", text(tiles.getChildAt(9), R.id.name));
        assertEquals("Android", text(tiles.getChildAt(20), R.id.name));

        // Position 0 is the newest release. facts() returns title, name, version, release date,
        // notes and features in that order.
        Activity detail = open(grid, R.id.osListRecycler, 0);
        assertEquals(List.of("Android 13 (API 33)", "Android 13", "13.0", "Aug 15, 2022",
                detail.getString(R.string.android_13_note), detail.getString(R.string.android_13_features)), facts(detail));

        Activity about = open(grid, R.id.osListRecycler, 20);
        // The last tile's screen hides its layoutName group, so facts() marks name, version and
        // date as hidden even if the views themselves are visible.
        assertEquals(List.of("Android", "(hidden)", "(hidden)", "(hidden)", "(hidden)", detail.getString(R.string.aboutandroid)), facts(about));
    }

    @Test
    public void everyReleaseOfTheHistoryShowsItsOwnFacts() {
        Map<String, List<String>> history = history();
        // 66 releases plus the "about" entry from tile 20.
        assertEquals(67, history.size());
        HashSet<String> titles = new HashSet<>();
        for (Map.Entry<String, List<String>> release : history.entrySet()) {
            List<String> facts = release.getValue();
            // No two releases may share a title, so no tile or row may open a screen that belongs
            // to another release.
            assertTrue(release.getKey(), titles.add(facts.get(0)));
            for (int i = 1; i < facts.size(); i++) {
                // Rejects empty fields and text shaped like a resource key name, e.g.
                // "android_13_note" matches \w+_\w+.
                assertFalse(release.getKey() + " " + i, facts.get(i).isEmpty() || facts.get(i).matches("\\w+_\\w+"));
            }
        }
        assertEquals("Feb 22, 2011", history.get("3.0").get(3));
    }

    @Test
    public void deviceOsShowsTheHistoryFactsOfItsOwnRelease() {
        Map<String, List<String>> history = history();
        for (String release : DEVICE_RELEASES) {
            ShadowBuild.setVersionRelease(release);
            Activity device = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), DeviceOsActivity.class));
            List<String> facts = facts(device);
            // facts.get(2) is the version the device screen shows. The failure message names the
            // release that was set.
            assertEquals(release, history.get(facts.get(2)), facts);
        }
        // An unknown release shows the app name as title and empty text in every field; the fields
        // are still visible, so facts() returns "" rather than "(hidden)".
        ShadowBuild.setVersionRelease("15");
        Activity device = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), DeviceOsActivity.class));
        assertEquals(List.of(device.getString(R.string.app_name), "", "", "", "", ""), facts(device));
    }

    /**
     * Walks every tile of the grid, and every release of each family, to the detail screen it
     * opens; returns each release's facts by the version it shows.
     */
    private static Map<String, List<String>> history() {
        AndroidOsActivity grid = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AndroidOsActivity.class));
        Map<String, List<String>> releases = new LinkedHashMap<>();
        for (int tile = 0; tile < 21; tile++) {
            Activity screen = open(grid, R.id.osListRecycler, tile);
            // Tiles 5 to 15 are families that open a version list. All other tiles open a detail
            // screen directly.
            boolean family = tile >= 5 && tile <= 15;
            assertEquals(family ? VersionActivity.class : VersionDetailActivity.class, screen.getClass());
            if (!family) {
                // Tile 20 is stored under "about" rather than under its version field.
                releases.put(tile == 20 ? "about" : text(screen.getWindow().getDecorView(), R.id.version), facts(screen));
                continue;
            }
            RecyclerView versions = screen.findViewById(R.id.versionListRecycler);
            for (int i = 0; i < versions.getAdapter().getItemCount(); i++) {
                // The version is read from the list row before opening it, and the detail screen
                // must show the same version at index 2.
                String version = text(versions.getChildAt(i), R.id.version);
                Activity release = open(screen, R.id.versionListRecycler, i);
                assertEquals(VersionSubDetailActivity.class, release.getClass());
                List<String> facts = facts(release);
                assertEquals(version, facts.get(2));
                releases.put(version, facts);
            }
        }
        return releases;
    }

    private static Activity open(Activity list, int recycler, int position) {
        // Waits until the list has more children than position, so getChildAt(position) is not
        // null when it is clicked.
        waitFor(() -> ((RecyclerView) list.findViewById(recycler)).getChildCount() > position);
        ((RecyclerView) list.findViewById(recycler)).getChildAt(position).findViewById(R.id.cardMain).performClick();
        // Starts the activity the click queued on the list screen's shadow, which also takes that
        // intent off the queue.
        return Launcher.start(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Title, name, version, release date, notes and features as shown.
     */
    private static List<String> facts(Activity detail) {
        List<String> facts = new ArrayList<>();
        facts.add(String.valueOf(((AppCompatActivity) detail).getSupportActionBar().getTitle()));
        View layoutName = detail.findViewById(R.id.layoutName);
        for (int id : new int[]{R.id.name, R.id.version, R.id.releaseDate, R.id.notes, R.id.features}) {
            View field = detail.findViewById(id);
            // Notes and features count as shown on their own visibility. Name, version and date
            // also need layoutName to be visible.
            boolean shown = field.getVisibility() == View.VISIBLE && (id == R.id.notes || id == R.id.features || layoutName.getVisibility() == View.VISIBLE);
            facts.add(shown ? text(field.getRootView(), id) : "(hidden)");
        }
        return facts;
    }
}
