/*
 * Scans the installed launchable apps against their store versions and hands the ones whose
 * versions differ to the app list screen. init starts GetAllApps, which builds the sorted app list
 * off the main thread and then starts a plain thread running updateUI. That thread fetches each
 * app's store version in turn and posts the result to handler, which updates the progress, icon
 * and counters on the main thread and calls stopScan once every app has reported. Repeating ring
 * animations are posted on rlayout for the whole scan, and the back and up buttons ask for
 * confirmation before cancelScan sets the shared cancel flag and leaves after an ad.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.AppController;
import com.alvonor.updatesoftwarechecker.Utility.CircleView;
import com.alvonor.updatesoftwarechecker.Utility.adBackScreenListener;
import com.alvonor.updatesoftwarechecker.databinding.ActivityVersionCheckerBinding;
import com.alvonor.updatesoftwarechecker.models.ActivityModel;
import com.alvonor.updatesoftwarechecker.models.AppListModel;
import com.alvonor.updatesoftwarechecker.services.VersionChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VersionCheckerActivity extends BaseActivity {

    private String TAG = "VersionCheckerActivity";

    ActivityVersionCheckerBinding binding;

    /**
     * Overwritten for every app in getAllAppList, so after the listing it holds the icon of the
     * last app processed; each model keeps its own icon.
     */
    public Drawable appIcon;
    ActivityModel activityModel = new ActivityModel();
    /**
     * Replaced in doInBackground, and AsyncTask makes the new list visible to onPostExecute and to
     * later main-thread code; its size is both the progress bar maximum and the count that ends
     * the scan.
     */
    List<AppListModel> lstAppList = new ArrayList<>();
    /**
     * Apps whose store version differs from the installed one, filled only in handleMessage and
     * handed to AppController in stopScan.
     */
    ArrayList<AppListModel> updatedAppsList = new ArrayList<>();
    public PackageManager packageManager;

    Animation zoomIn, blink, botUp, topDown, fadeIn;

    /**
     * Pause in milliseconds that the scan thread sleeps after each app, on top of the lookup time:
     * 40 apps spend at least 40 × 500 ms = 20 s asleep.
     */
    public int timeScan = 500;
    /**
     * Both counters are changed only in handleMessage, so only the main thread writes them.
     */
    int appCount = 0;
    int updateCount = 0;
    AppController appController;

    StartAnimationRunnable startAnimationRunnable = new StartAnimationRunnable();
    EndAnimationRunnable endAnimationRunnable = new EndAnimationRunnable();

    GetAllApps getAllApps;


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it is bound to the main looper and handleMessage runs there, where it may touch
     * views that the scan thread must not.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Counted before the version test, so every reported app advances the progress whether
            // or not it needs an update.
            appCount++;
            binding.remainingScan.setText(String.format(getString(R.string.update_remaing), appCount, lstAppList.size()));
            binding.progressBar.setProgress(appCount);


            Bundle bundle = msg.getData();
            String onlineVersion = bundle.getString("onlineVersion");

            String packageName = bundle.getString("packageName");
            // The message carries only the package name, so the full model is looked up again
            // through AppController rather than taken from lstAppList.
            AppListModel appListModel = appController.getAppDetailByPackageName(packageName);

            binding.imageIcon.setImageDrawable(appListModel.getAppIcon());
            binding.imageIcon.startAnimation(zoomIn);

            binding.appName.setText(appListModel.getAppName());
            binding.appName.startAnimation(fadeIn);

            Log.i(TAG, "handleMessage: " + onlineVersion);
            Log.i(TAG, "handleMessage: " + appListModel.getAppVersion());
            Log.i(TAG, "handleMessage: " + (!onlineVersion.isEmpty() && !onlineVersion.equals(getString(R.string.variesWithDevice)) && !onlineVersion.equals(AppController.notFound)));

            // A usable store version that differs from the installed one means an update is available
            if (!onlineVersion.isEmpty() && !onlineVersion.equals(getString(R.string.variesWithDevice)) && !onlineVersion.equals(AppController.notFound) && !onlineVersion.equalsIgnoreCase(appListModel.getAppVersion())) {

                // Any difference counts, not only a higher version: installed 2.3.1 with store
                // 2.4.0 is added, and so is store 2.2.0, while store 2.3.1 is not, and letter case
                // is ignored.
                updatedAppsList.add(appListModel);
                updateCount++;
                binding.updatedAppCount.startAnimation(blink);
                binding.updatedAppCount.setText(String.format(getString(R.string.update_count), updateCount));
            }

            // Equality with the list size is the only trigger for stopScan, so it runs when the
            // message for the last app arrives.
            if (appCount == lstAppList.size()) {
                stopScan();
            }
        }
    };

    /**
     * Body of the scan thread started in startScan; updateUI runs off the main thread because it
     * blocks on each VersionChecker result and sleeps between apps.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            updateUI();
        }
    };

    boolean isCancelled = false;

    /**
     * Synchronized because the scan thread reads the flag while the main thread sets it in
     * cancelScan or onDestroy.
     */
    private synchronized boolean isCancelled() {
        return isCancelled;

    }
    private synchronized void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }


    /**
     * Repeats every 500 ms until removed. Every run is posted through rlayout, which is where
     * stopScan, cancelScan and onDestroy remove it.
     */
    class StartAnimationRunnable implements Runnable {
        @Override
        public void run() {
            circleAnimationStart();
            binding.rlayout.postDelayed(this, 500);
        }
    }

    /**
     * Repeats every 500 ms like the start rings, but is first posted 1000 ms later in
     * onPreExecute, so the two kinds of rings run offset from each other.
     */
    class EndAnimationRunnable implements Runnable {
        @Override
        public void run() {
            circleAnimationEnd();
            binding.rlayout.postDelayed(this, 500);
        }
    }

    private void circleAnimationStart() {
        CircleView cv = new CircleView(getApplicationContext());
        // The center is the midpoint of imageIconLayout's current bounds, read again for every
        // ring: for example, left 100 and right 300 give x = 200.
        cv.setCenter((binding.imageIconLayout.getLeft() + binding.imageIconLayout.getRight()) / 2, (binding.imageIconLayout.getTop() + binding.imageIconLayout.getBottom()) / 2);
        // The ring view covers rlayout.
        binding.rlayout.addView(cv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The first four arguments are multiplied by the screen density, converting dp to pixels:
        // 74 at density 3.0 becomes 222.
        final float scale = getResources().getDisplayMetrics().density;
        cv.animateCircle((int) (15 * scale), (int) (74 * scale), (int) (3 * scale), (int) (6 * scale), 204, 0, 1000);
    }

    private void circleAnimationEnd() {
        // A new CircleView is added to rlayout on every call, which happens every 500 ms while the
        // rings are posted.
        CircleView cv = new CircleView(getApplicationContext());
        cv.setCenter((binding.imageIconLayout.getLeft() + binding.imageIconLayout.getRight()) / 2, (binding.imageIconLayout.getTop() + binding.imageIconLayout.getBottom()) / 2);
        binding.rlayout.addView(cv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final float scale = getResources().getDisplayMetrics().density;
        cv.animateCircle((int) (74 * scale), (int) (180 * scale), (int) (2 * scale), (int) (2 * scale), 77, 0, 2000);
    }

    /**
     * Builds the app list in the background and starts the per-app scan only from onPostExecute,
     * so the scan never sees a partial list.
     */
    public class GetAllApps extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            binding.updatedAppCount.setText("Scanning...");
            // The rings start as soon as listing begins, before any app is checked, and keep
            // repeating until stopScan, cancelScan or onDestroy removes them.
            binding.rlayout.post(startAnimationRunnable);
            binding.rlayout.postDelayed(endAnimationRunnable, 1000);

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            lstAppList = getAllAppList();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            binding.progressBar.setVisibility(View.VISIBLE);
            // The maximum is the app count, matching the single step appCount takes per message:
            // with 40 apps, each message moves the bar by one fortieth.
            binding.progressBar.setMax(lstAppList.size());
            binding.updatedAppCount.setText(String.format(getString(R.string.update_count), updateCount));
            binding.remainingScan.setText(String.format(getString(R.string.update_remaing), appCount, lstAppList.size()));
            startScan();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // cancel(true) also interrupts doInBackground if the listing is still running;
            // cancelScan calls this method directly to stop the task.
            getAllApps.cancel(true);
        }
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_version_checker);

        SplashActivity.isRated = true;
        AdConstant.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle(getApplicationContext().getResources().getString(R.string.txt_scanupdates));

        initAnimation();
    }

    @Override
    public void init() {
        appController = new AppController(this);
        packageManager = getPackageManager();

        // A fresh task is created here because an AsyncTask instance can be executed only once.
        getAllApps = new GetAllApps();
        getAllApps.execute();

    }

    // Checks each app's store version in turn, pausing between requests
    public void updateUI() {

        // Cancellation is checked only between apps, so a cancel waits for the current lookup and
        // its pause to finish before the loop breaks.
        for (AppListModel listModel : lstAppList) {
            if (!isCancelled()) {
                try {
                    versionCall(listModel);
                    Thread.sleep(timeScan);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
    }

    public void versionCall(AppListModel listModel) {
        try {
            VersionChecker versionChecker = new VersionChecker();
            // get() blocks the scan thread until VersionChecker returns its result, which keeps
            // the lookups strictly one at a time.
            String versionNumber = versionChecker.execute(listModel.getAppPackageName()).get();

            // handleMessage reads both values back under the same two keys, so the key strings
            // here and there must stay in step.
            Message sendMessage = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("onlineVersion", versionNumber);
            bundle.putString("packageName", listModel.getAppPackageName());
            sendMessage.setData(bundle);
            handler.sendMessage(sendMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the five animations and hides the top and bottom views, which stay hidden until
     * startAnimation begins their alternation.
     */
    public void initAnimation() {

        zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        botUp = AnimationUtils.loadAnimation(this, R.anim.bot_up);
        topDown = AnimationUtils.loadAnimation(this, R.anim.top_down);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        binding.top.setVisibility(View.GONE);
        binding.bottom.setVisibility(View.GONE);

    }


    public void startAnimation() {
        binding.top.startAnimation(botUp);
        // The two listeners chain the animations into an endless loop: botUp on top ends by
        // starting topDown on bottom, whose end restarts botUp, and each start shows one view and
        // hides the other.
        botUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.top.setVisibility(View.VISIBLE);
                binding.bottom.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.bottom.startAnimation(topDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        topDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.top.setVisibility(View.GONE);
                binding.bottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.top.startAnimation(botUp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The scan runs on a plain thread rather than on the handler, which is why its results come
     * back as handler messages.
     */
    public void startScan() {
        new Thread(runnable).start();
    }

    public void stopScan() {
        binding.imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
        handler.removeCallbacks(runnable);
        binding.rlayout.removeCallbacks(startAnimationRunnable);
        binding.rlayout.removeCallbacks(endAnimationRunnable);
        // The result screen opens 500 ms after the check icon is set; the updated list goes
        // through AppController's static setter, while the intent carries only the ActivityModel.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityModel.type = ActivityModel.UPDATED_APP;
                activityModel.title = "Updated Apps";
                Intent i = new Intent(VersionCheckerActivity.this, AppsListActivty.class);
                i.putExtra("ActivityModelFrom", activityModel);
                AppController.setNewVersionAppList(updatedAppsList);
                startActivity(i);
                finish();
            }
        }, 500);
    }

    /**
     * Runs on the AsyncTask's background thread. It keeps the installed apps that have a launch
     * intent and builds a model for each with size 0, its version name and its install and update
     * times. Any app whose package info cannot be found is skipped, and the result is sorted by
     * app name.
     */
    private List<AppListModel> getAllAppList() {
        List<ApplicationInfo> applicationInfos;
        List<AppListModel> appList = new ArrayList<>();
        List<ApplicationInfo> packages = new ArrayList<>();

        applicationInfos = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for (int j = 0; j < applicationInfos.size(); j++) {
            // A null launch intent drops the app, so packages with no launcher entry are never
            // checked.
            if (packageManager.getLaunchIntentForPackage(applicationInfos.get(j).packageName) != null) {
                packages.add(applicationInfos.get(j));
            }
        }

        for (ApplicationInfo packageInfo : packages) {

            try {
                PackageInfo pInfo = packageManager.getPackageInfo(packageInfo.packageName, 0);

                String appName = packageInfo.loadLabel(packageManager).toString();
                long appSize = 0;
                appIcon = packageInfo.loadIcon(packageManager);

                AppListModel appListModel = new AppListModel(appName, appSize, appIcon, packageInfo.packageName, packageInfo.publicSourceDir, pInfo.versionName, pInfo.firstInstallTime, pInfo.lastUpdateTime);
                appList.add(appListModel);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        Collections.sort(appList, AppListModel.sortByAppName);
        return appList;
    }


    @Override
    public void onBackPressed() {

        // Shows a confirmation dialog instead of leaving: its cancel button only dismisses it and
        // the scan continues, while OK runs cancelScan. The up button reaches here too through
        // onSupportNavigateUp.
        Dialog dialog = new Dialog(VersionCheckerActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_confirm);
        final TextView txtTitle = dialog.findViewById(R.id.Txt_title);
        final TextView txtHead = dialog.findViewById(R.id.Txt_head);
        final TextView txtOk = dialog.findViewById(R.id.Txt_ok);
        txtTitle.setText("Stop Scan");

        txtHead.setText("Do You want to stop scan application?");

        txtOk.setText("YES");

        dialog.findViewById(R.id.Btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.Btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelScan();

            }
        });
        dialog.show();
    }

    /**
     * Sets the flag that the scan thread reads between apps, cancels the listing task and stops
     * the rings, then finishes only when the ad helper calls BackScreen; a lookup already in
     * progress still completes and posts its message.
     */
    private void cancelScan() {
        setCancelled(true);
        getAllApps.onCancelled();
        handler.removeCallbacks(runnable);
        binding.rlayout.removeCallbacks(startAnimationRunnable);
        binding.rlayout.removeCallbacks(endAnimationRunnable);
        MainActivity.BackPressedAd(VersionCheckerActivity.this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    /**
     * Leaving without stopScan or cancelScan, as on rotation, still ends the scan thread at its
     * next app and stops the repeating rings.
     */
    @Override
    protected void onDestroy() {
        setCancelled(true);
        binding.rlayout.removeCallbacks(startAnimationRunnable);
        binding.rlayout.removeCallbacks(endAnimationRunnable);
        super.onDestroy();
    }
}
