/*
 * Runs the home screen. Taps on its tiles go to the app-list, uninstall, OS and device-info
 * screens, and the menu handles rate, privacy, terms and share. After the notification permission
 * it asks for exact-alarm access before scheduling alarms through Constant.setAllAlarm. It also
 * owns one interstitial ad held in static fields and shared with other screens: LoadAd fills
 * admob_interstitial, BackPressedAd shows it on alternate calls, and BackScreen hands control to
 * the caller's listener and reloads. The static mainContext is set in setBinding and must be set
 * before LoadAd or the alarm checks run. Back presses drive a rating prompt gated by stored
 * preferences and SplashActivity.isRated.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.AdsTwoButtonDialogListener;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;
import com.alvonor.updatesoftwarechecker.Utility.Constant;
import com.alvonor.updatesoftwarechecker.Utility.adBackScreenListener;
import com.alvonor.updatesoftwarechecker.databinding.ActivityMainBinding;
import com.alvonor.updatesoftwarechecker.models.ActivityModel;
import com.alvonor.updatesoftwarechecker.services.VersionChecker;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements  EasyPermissions.PermissionCallbacks {
    ActivityMainBinding binding;
    ActivityModel activityModel = new ActivityModel();
    String title = "Support us by giving rate and your precious review !!\nIt will take few seconds only.";
    /**
     * Empty until init() puts VersionChecker.STORE_URL in front of the package name; used in the
     * share text and in both rating dialogs.
     */
    String playStoreUrl = "";
    /**
     * Static so the loaded ad outlives this activity and BackPressedAd can show it over any
     * activity; null means nothing is ready to show.
     */
    private static InterstitialAd admob_interstitial;
    /**
     * Request code matched in onPermissionsGranted to tell the notification request apart.
     */
    public static final int RC_NOTIFICATION = 1566;
    /**
     * Replaced on each BackPressedAd call; BackScreen invokes it once the ad closes or is skipped.
     */
    private static adBackScreenListener mAdBackScreenListener;
    private static Context mainContext;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Must be assigned before LoadAd below, which reads mainContext statically for the ad-free
        // check and the ad load.
        mainContext = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setElevation(0);
        }


        LoadAd();
        AdConstant.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        // Starts the permission chain; a grant continues to the exact-alarm dialog.
        methodRequiresNotificationPermission();

        // Each tile is routed to onClick on this activity.
        binding.userApps.setOnClickListener(this);
        binding.systemApps.setOnClickListener(this);
        binding.unInstallApps.setOnClickListener(this);
        binding.phoneUpdate.setOnClickListener(this);
        binding.androidOs.setOnClickListener(this);
        binding.deviceOs.setOnClickListener(this);

    }

    /**
     * If notifications are already allowed, this goes straight to the exact-alarm check. Otherwise
     * EasyPermissions shows the rationale and requests the permission, and the answer arrives
     * through onRequestPermissionsResult in onPermissionsGranted or onPermissionsDenied.
     */
    private void methodRequiresNotificationPermission() {
        String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openAlarmPermissionDialog();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.notification_permission),
                    RC_NOTIFICATION, perms);
        }
    }

    void openAlarmPermissionDialog() {
        AlarmManager alarmManager = (AlarmManager) mainContext.getSystemService(Context.ALARM_SERVICE);
        // Runs only on SDK levels above TIRAMISU; on lower levels no dialog appears and nothing is
        // asked.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            if (!alarmManager.canScheduleExactAlarms()) {
                // OK opens the system exact-alarm settings page; Cancel does nothing.
                Constant.openPermissionDialog(mainContext, new AdsTwoButtonDialogListener() {
                    @Override
                    public void onOk(boolean isOkClick) {
                        setExactAlarmPermission();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    void setExactAlarmPermission() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        // The package: URI scopes the settings page to this app rather than to all apps.
        Uri uri = Uri.fromParts("package", mainContext.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Checked on each resume so that returning from the settings page after granting exact
        // alarms schedules them; this can call setAllAlarm many times over the activity's life.
        AlarmManager alarmManager = (AlarmManager) mainContext.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            if (alarmManager.canScheduleExactAlarms()) {
                Constant.setAllAlarm(this);
            }
        }
        super.onResume();
    }

    @Override
    public void init() {

        playStoreUrl = VersionChecker.STORE_URL + getPackageName();

        // While the stored flag is still false, alarms are scheduled once and the flag is stored
        // as true, so later launches skip this block.
        if (!AppPref.isFirstLaunch(this)) {
            Constant.setAllAlarm(this);
            AppPref.setFirstLaunch(this, true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rate_us:
                showDialog();
                break;
            case R.id.privacy_policy:
                uriparse(AppDisclosure.strPrivacyUri);
                break;
            case R.id.terms:
                uriparse(AppDisclosure.strTermsUri);
                break;
            case R.id.shareapp:
                // Any failure building or starting the chooser is only logged.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "AppInfo: App Manager\n\n" +
                            "Check update software, app updates, upgrade for Android app and check android os version" + "\n" +
                            "- Update version of the Apps and OS version information" + "\n" +
                            "- Check Installation date of the app from Google Play Store" + "\n" +
                            "- Remove unwanted apps using Free App Uninstaller" +
                            "\n\n" + playStoreUrl);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    Log.d("", e.toString());
                }
                break;
        }
        // Every item, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }


    public void uriparse(String strUri) {

        Uri parsedUri = Uri.parse(strUri);

        Intent defaultIntent = new Intent(Intent.ACTION_VIEW, parsedUri);
        // Opens the page in its own document task with no history entry here; if no app can view
        // the URI, a toast is shown instead of a crash.
        defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(defaultIntent);

        } catch (ActivityNotFoundException anf) {
            Toast.makeText(this, "No Suitable application found..!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.updateSoftwareChecker:
                startActivity(new Intent(this, VersionCheckerActivity.class));
                break;
            case R.id.userApps:
                // The same model object is reused for each tap. Its type picks the list kind, and
                // title is overwritten each time.
                activityModel.type = ActivityModel.USER_APP;
                activityModel.title = getString(R.string.user_apps);
                startActivity(new Intent(this, AppsListActivty.class).putExtra("ActivityModelFrom", activityModel));
                break;
            case R.id.systemApps:
                activityModel.type = ActivityModel.SYSTEM_APP;
                activityModel.title = getString(R.string.system_apps);
                startActivity(new Intent(this, AppsListActivty.class).putExtra("ActivityModelFrom", activityModel));
                break;
            case R.id.unInstallApps:
                activityModel.type = ActivityModel.UNINSTALL_APP;
                activityModel.title = getString(R.string.uninstall_apps);
                startActivity(new Intent(this, UninstallAppsActivty.class).putExtra("ActivityModelFrom", activityModel));
                break;
            // Opens the system device-info settings page rather than an in-app screen.
            case R.id.phoneUpdate:
                startActivity(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
                break;
            case R.id.androidOs:
                startActivity(new Intent(this, AndroidOsActivity.class));
                break;
            case R.id.deviceOs:
                startActivity(new Intent(this, DeviceOsActivity.class));
                break;
        }
    }

    /**
     * The dialog is built on each call even when it is not shown; when the never-show flag is set
     * only a toast appears. Submitting the feedback form mails the text and records a rate action,
     * which lets later back presses leave at once.
     */
    public void showDialog() {
        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .title(title)
                .threshold(4)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.colorGray)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.colorPrimary)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .ratingBarColor(R.color.ratingBarColor)
                .playstoreUrl(playStoreUrl)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        EmailUs(feedback);
                        AppPref.setIsRateusAction(MainActivity.this, true);
                    }
                }).build();
        if (AppPref.isNeverShowRatting(this)) {
            Toast.makeText(this, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else {
            ratingDialog.show();
        }
    }

    /**
     * Differs from showDialog in threshold 5, in always showing, and in also storing the
     * never-show flag on form submit, so afterwards showDialog only shows the toast.
     */
    public void showDialogAction() {
        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .threshold(5)
                .title(title)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.colorGray)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.colorPrimary)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)

                .playstoreUrl(playStoreUrl)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        EmailUs(feedback);
                        AppPref.setNeverShowRatting(MainActivity.this, true);
                        AppPref.setIsRateusAction(MainActivity.this, true);
                    }
                }).build();

        ratingDialog.show();

    }

    /**
     * The outer SENDTO intent carries recipient, subject and body, while the mailto: selector
     * limits the choice to email apps. The body is the feedback text followed by Device
     * Manufacturer, Device Model and Android Version lines. Any failure, including no mail app, is
     * logged and shown as a toast.
     */
    public void EmailUs(String feedback) {
        try {
            String device_model = Build.MODEL;
            String device_manufacturer = Build.MANUFACTURER;


            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));

            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion would be appreciate" + " - " + getString(R.string.app_name) + "(" + getPackageName() + ")");
            emailIntent.putExtra(Intent.EXTRA_TEXT, feedback + "\n\nDevice Manufacturer : " + device_manufacturer + "\nDevice Model : " + device_model + "\nAndroid Version : " + Build.VERSION.RELEASE);
            emailIntent.setSelector(selectorIntent);
            startActivity(emailIntent);

        } catch (Exception e) {
            Log.d("", e.toString());
            Toast.makeText(this, "No Suitable application found..!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultPermission(requestCode, permissions, grantResults);
    }

    public void ResultPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the notification request continues to the exact-alarm check.
        if (requestCode == RC_NOTIFICATION) {
            openAlarmPermissionDialog();
            Log.d("{TAG}", "onPermissionsGranted: Permission Granted");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial does nothing; only a permanent one offers the app settings screen. Either
        // way the exact-alarm check is skipped.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Static and callable from any screen; returns at once for ad-free users. The callback
     * attached on load clears admob_interstitial once the ad shows, so the same ad is not shown
     * twice. On dismissal or show failure it calls BackScreen, which runs the caller's listener
     * and may start a new load. A failed load leaves the field null, so BackPressedAd skips the ad
     * and goes straight to BackScreen.
     */
    public static void LoadAd() {
        try {
            if (AppPref.getIsAdfree(mainContext)) {
                return;
            }
            Log.d("Loadad", "called");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Ad failed to display.
                            admob_interstitial = null;
                            BackScreen();
                        }


                        @Override
                        public void onAdDismissedFullScreenContent() {
                            //when ad fully dismiss
                            BackScreen();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            //to make sure ad doesn't show twice
                            admob_interstitial = null;
                        }
                    };


            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mainContext, AdConstant.AD_Full, adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    admob_interstitial = interstitialAd;
                                    admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    admob_interstitial = null;
                                    super.onAdFailedToLoad(loadAdError);

                                }
                            }
            );

        } catch (Exception e) {
            // Any exception while setting up the load is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Runs the pending listener first so the caller can continue. It then preloads a new ad only
     * while adCount is under adLimit and no ad is held; once the limit is reached, no more loads
     * start here.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
        }
        if (AdConstant.adCount < AdConstant.adLimit) {
            if (admob_interstitial == null) {
                LoadAd();
            }
        }
    }


    /**
     * Shows the held ad only when adShown is even. For example, adShown 0 shows the ad and becomes
     * 1; the next call sees 1, skips the ad, becomes 2 and calls BackScreen at once. So at most
     * every other call shows an ad. When the ad shows, the listener runs later from the dismiss
     * callback; if show throws, BackScreen runs at once and both counters are still incremented.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener adBackScreenListener) {

        mAdBackScreenListener = adBackScreenListener;
        //show ad
        if (admob_interstitial != null&&AdConstant.adShown%2==0) {
            try {
                admob_interstitial.show(activity);
            } catch (Exception e) {
                BackScreen();
            }
            //increment counter
            AdConstant.adCount++;
            AdConstant.adShown++;
        } else {
            //increment counter
            AdConstant.adShown++;
            BackScreen();
        }
    }


    @Override
    public void onBackPressed() {
        // The first back press ever shows the rating dialog and stores the flag instead of
        // leaving.
        if (!AppPref.IsRateUs(this)) {
            SplashActivity.isRated = false;
            showDialog();
            AppPref.setIsRateUs(this, true);
        } else {
            // Later presses leave when a rate action was recorded or isRated is false. Otherwise
            // isRated is cleared before showDialogAction, so that dialog appears again only after
            // isRated is set true again.
            if (AppPref.isRateAction(this) || !SplashActivity.isRated) {
                super.onBackPressed();
            } else {
                SplashActivity.isRated = false;
                showDialogAction();
            }
        }
    }
}
