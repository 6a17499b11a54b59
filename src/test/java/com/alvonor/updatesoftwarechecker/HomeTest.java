/*
 * Robolectric tests of the home screen. They cover where each tile leads and what it passes, the
 * notification and exact-alarm permission flow, the menu links and share, the rating dialog, and
 * the two-step back press. Terms are accepted before each launch. The tests then click views or
 * menu items and read the next started activity from the shadow.
 */
package com.alvonor.updatesoftwarechecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.alvonor.updatesoftwarechecker.Activity.AndroidOsActivity;
import com.alvonor.updatesoftwarechecker.Activity.AppDisclosure;
import com.alvonor.updatesoftwarechecker.Activity.AppsListActivty;
import com.alvonor.updatesoftwarechecker.Activity.DeviceOsActivity;
import com.alvonor.updatesoftwarechecker.Activity.MainActivity;
import com.alvonor.updatesoftwarechecker.Activity.UninstallAppsActivty;
import com.alvonor.updatesoftwarechecker.Activity.VersionCheckerActivity;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;
import com.alvonor.updatesoftwarechecker.models.ActivityModel;
import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void openHome() {
        // Must be set before the launch so the home screen opens with the terms already accepted.
        AppPref.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        home = (MainActivity) Launcher.launchApp();
    }

    @Test
    public void eachTileOpensItsScreen() {
        // The three list tiles pass an ActivityModel with a type and title. The other tiles are
        // checked only by target class or, for phone update, by action.
        assertList(R.id.userApps, AppsListActivty.class, ActivityModel.USER_APP, "User Apps");
        assertList(R.id.systemApps, AppsListActivty.class, ActivityModel.SYSTEM_APP, "System Apps");
        assertList(R.id.unInstallApps, UninstallAppsActivty.class, ActivityModel.UNINSTALL_APP, "Uninstall Apps");
        assertEquals(AndroidOsActivity.class.getName(), click(R.id.androidOs).getComponent().getClassName());
        assertEquals(DeviceOsActivity.class.getName(), click(R.id.deviceOs).getComponent().getClassName());
        assertEquals(VersionCheckerActivity.class.getName(), click(R.id.updateSoftwareChecker).getComponent().getClassName());
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, click(R.id.phoneUpdate).getAction());
    }

    @Test
    public void grantedNotificationsLeadToTheExactAlarmDialog() {
        // Launching the home screen requests POST_NOTIFICATIONS first.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // The grant is simulated by calling the result handler directly. It leads to the app's own
        // dialog, not straight to settings.
        home.onRequestPermissionsResult(MainActivity.RC_NOTIFICATION, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please Allow Notification Permission", ((TextView) dialog.findViewById(R.id.Txt_title)).getText().toString());
        assertEquals("Allow", ((TextView) dialog.findViewById(R.id.Txt_ok)).getText().toString());
        // Confirming opens this package's exact-alarm settings page and dismisses the dialog.
        dialog.findViewById(R.id.Btn_ok).performClick();

        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPermanentDenialOffersTheAppSettings() {
        // The test expects a single denial to reach EasyPermissions' app-settings holder activity.
        home.onRequestPermissionsResult(MainActivity.RC_NOTIFICATION, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensTheLinksAndSharesTheApp() {
        shadowOf(home).clickMenuItem(R.id.privacy_policy);
        assertEquals(AppDisclosure.strPrivacyUri, shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(home).clickMenuItem(R.id.terms);
        assertEquals(AppDisclosure.strTermsUri, shadowOf(home).getNextStartedActivity().getDataString());

        shadowOf(home).clickMenuItem(R.id.shareapp);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending is checked: a details link that carries this package's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
    }

    @Test
    public void lowRatingFeedbackIsMailed() {
        shadowOf(home).clickMenuItem(R.id.rate_us);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Support us by giving rate and your precious review !!\nIt will take few seconds only.",
                dialog.getTitleTextView().getText().toString());

        // A 2-star rating with feedback makes submit start a SENDTO mail whose text begins with
        // the feedback, followed by device details. It also sets the rate-action flag.
        dialog.getRatingBarView().setRating(2);
        ((EditText) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Needs a dark theme");
        dialog.getFormSumbitTextView().performClick();

        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Needs a dark theme\n\nDevice Manufacturer : "));
        assertTrue(AppPref.isRateAction(home));
    }

    @Test
    public void rateUsOnlyToastsOnceNeverShowIsSet() {
        // With never-show set, rate us gives a toast and shows no dialog.
        AppPref.setNeverShowRatting(home, true);
        shadowOf(home).clickMenuItem(R.id.rate_us);
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstBackShowsTheRatingDialogAndTheNextExits() {
        // The first back shows the rating dialog and keeps home open. After the dialog is
        // dismissed, the next back finishes.
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertFalse(home.isFinishing());

        ShadowDialog.getLatestDialog().dismiss();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private void assertList(int tile, Class<?> screen, int type, String title) {
        Intent intent = click(tile);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The ActivityModel travels as a parcelable extra under ActivityModelFrom. Both its type
        // and title are checked.
        ActivityModel model = intent.getParcelableExtra(ActivityModel.ActivityModelFrom);
        assertEquals(type, model.type);
        assertEquals(title, model.title);
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        // Idling lets any start the click posts to the main looper happen before the next started
        // activity is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity();
    }
}
