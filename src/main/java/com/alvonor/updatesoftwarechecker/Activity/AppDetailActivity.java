/*
 * Shows details for one installed app passed in by the caller, along with a native ad, and lets
 * the user uninstall, launch, share or open the app's store page. setBinding inflates the layout
 * and starts the ad request, which needs binding. init reads the intent extras and schedules
 * setData half a second later; setData loads the icon from PackageManager and starts a background
 * version lookup that reveals the content when it finishes. When the screen closes, the caller
 * gets RESULT_OK with a boolean telling whether the app was uninstalled while this screen was
 * open.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.AppController;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;
import com.alvonor.updatesoftwarechecker.databinding.ActivityAppDetailBinding;
import com.alvonor.updatesoftwarechecker.models.ActivityModel;
import com.alvonor.updatesoftwarechecker.models.AppListModel;
import com.alvonor.updatesoftwarechecker.services.VersionChecker;

public class AppDetailActivity extends BaseActivity {

    ActivityAppDetailBinding binding;
    AppListModel appListModel;
    /**
     * Holds the ad currently shown, so it can be destroyed when a newer ad replaces it or when the
     * activity is destroyed.
     */
    public NativeAd nativeAd;
    AppController appController;
    /**
     * Assigned in onCreateOptionsMenu and stays null until the menu has been created.
     */
    MenuItem shareMenu;
    /**
     * Becomes true only after an uninstall flow returns and the package is gone. onBackPressed
     * sends it back to the caller.
     */
    boolean uninstallFlag = false;

    VersionChecker versionChecker;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_detail);
        // Writes a static flag on SplashActivity that other screens share.
        SplashActivity.isRated = true;
        // Must run after setContentView, because both the ad-free path and the ad callbacks use
        // views from binding.
        refreshAd();
    }

    @Override
    public void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0f);
        ActivityModel activityModelTemp = getIntent().getParcelableExtra("ActivityModelFrom");
        appListModel = getIntent().getParcelableExtra("AppListModel");
        // Both the "ActivityModelFrom" and "AppListModel" extras are required, and a missing one
        // throws here or when the title is set. System apps hide the uninstall button.
        if (activityModelTemp.type == ActivityModel.SYSTEM_APP) {
            binding.unInstallApps.setVisibility(View.GONE);
        }
        getSupportActionBar().setTitle(appListModel.getAppName());
        appController = new AppController(this);
        // setData runs on the main thread after 500 ms, once init has returned and the first
        // layout has drawn.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        }, 500);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void setData() {
        if (appListModel != null) {
            // If the package is no longer installed, getApplicationInfo throws, the trace is
            // printed and icon stays null, so setImageDrawable clears the image view. The launcher
            // icon is used only when loadIcon itself returns null.
            Drawable icon = null;
            try {
                PackageManager pm = getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(appListModel.getAppPackageName(), PackageManager.GET_META_DATA);
                icon = ai.loadIcon(pm);
                if (icon == null)
                    icon = getResources().getDrawable(R.mipmap.ic_launcher);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Hands the model to the layout's data-binding variable so its text views show the
            // app's fields.
            binding.setModel(appListModel);
            binding.imgIcon.setImageDrawable(icon);


            // A fresh instance is needed each time, because an AsyncTask can be executed only
            // once. Its result arrives in onPostExecute on the main thread, which stays free
            // while the lookup runs; the result is only logged.
            versionChecker = new VersionChecker() {
                @Override
                protected void onPostExecute(String tempVersion) {
                    // This is the only place the spinner is hidden and the content shown, so the
                    // details stay hidden until the lookup completes.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.allView.setVisibility(View.VISIBLE);
                    Log.d("tempVersion", tempVersion + "");
                    binding.checkUpdateButton.setText(String.format(getString(R.string.check_update)));
                }
            };
            // The share item is shown only if the menu already exists when setData runs.
            if (shareMenu != null)
                shareMenu.setVisible(true);
            versionChecker.execute(appListModel.getAppPackageName());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_app_menu, menu);
        // Kept so setData can make the share item visible once the data is bound.
        shareMenu = menu.findItem(R.id.share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            shareApp(appListModel.getAppPackageName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The update button and the open-app view share one case and both open the app's store
        // page.
        switch (v.getId()) {
            case R.id.unInstallApps:
                unInstallApp(appListModel.getAppPackageName(), 0);
                break;
            case R.id.launchApp:
                launchApp(appListModel.getAppPackageName());
                break;
            case R.id.checkUpdateButton:
            case R.id.openApp:
                openAppInPlayStore(appListModel.getAppPackageName());
                break;
        }
    }

    private class GetAppInfo extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            appListModel = appController.getAppDetailByPackageName(getIntent().getStringExtra("AppListModel"));
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check ignores resultCode, so a cancelled uninstall is told apart only by whether the
        // package is still installed. If the package is gone, the flag is set and the screen
        // closes at once.
        if (requestCode == UNINSTALL_REQ_CODE) {
            if (!isAppPresent(appListModel.getAppPackageName(), getApplicationContext())) {
                uninstallFlag = true;
                onBackPressed();
            }
        }
    }

    public void refreshAd() {
        // With the ad-free preference on, the ad card is hidden and no request is made.
        if (AppPref.getIsAdfree(this)) {
            binding.cardNative.setVisibility(View.GONE);
            return;
        }
        try {
            // The loader targets the native ad unit from AdConstant. Its success callback fills
            // the placeholder, and its failure listener hides the card.
            AdLoader.Builder builder = new AdLoader.Builder(this, AdConstant.AD_Native);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd ad) {
                    // If this callback occurs after the activity is destroyed, you must call
                    // destroy and return or you may get a memory leak.
                    if (isDestroyed()) {
                        ad.destroy();
                        return;
                    }
                    // You must call destroy on old ads when you are done with them,
                    // otherwise you will have a memory leak.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = ad;
                    if (nativeAd != null) {
                        try {
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_admob_native_medium, null);
                            AdConstant.populateMedium(nativeAd, adView);
                            // Stops the loading shimmer and swaps whatever the placeholder held
                            // for the new ad view, so a second loaded ad replaces the first
                            // instead of stacking below it.
                            binding.shimmerLayout.setVisibility(View.GONE);
                            binding.flPlaceHolder.removeAllViews();
                            binding.flPlaceHolder.addView(adView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
            // Video ads start muted, and the AdChoices badge is placed in the top right corner.
            VideoOptions videoOptions =
                    new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions =
                    new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader =
                    builder
                            .withAdListener(
                                    new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            // A failed load hides the whole card, so no empty
                                            // shimmer is left on screen.
                                            binding.cardNative.setVisibility(View.GONE);
                                        }
                                    })
                            .build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        } catch (Exception e) {
            // Any exception while building or starting the request also hides the card.
            binding.cardNative.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result. The boolean put under "AppListModel"
        // replaces the parcelable that arrived under the same key, so the returned intent carries
        // false after a plain back and true after an uninstall.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("AppListModel", uninstallFlag);
        // RESULT_OK is sent in both cases; only the flag differs.
        setResult(AppCompatActivity.RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The last native ad loaded is released with the screen.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
