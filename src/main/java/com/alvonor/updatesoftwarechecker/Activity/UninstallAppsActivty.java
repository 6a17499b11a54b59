/*
 * Lists the user-installed apps other than this one, lets the user tick some, uninstalls the
 * ticked ones, then prunes the list. LoadAppListAsync builds the list off the main thread through
 * getAllApp and appends it to appList on the main thread. The adapter and every handler here share
 * appList and selectedPos, whose entries are indexes into appList. deleteAllApp starts one
 * uninstall per selected index, highest index first, and onActivityResult counts the results that
 * come back, pruning apps that are gone only once that count matches the selection. Each menu sort
 * reorders appList in place and then rebuilds selectedPos from the ticks.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.adBackScreenListener;
import com.alvonor.updatesoftwarechecker.adapter.AppListAdapter;
import com.alvonor.updatesoftwarechecker.databinding.ActivityUninstallAppsBinding;
import com.alvonor.updatesoftwarechecker.models.ActivityModel;
import com.alvonor.updatesoftwarechecker.models.AppListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UninstallAppsActivty extends BaseActivity {
    public static final String appListModel = "AppListModel";
    ActivityUninstallAppsBinding binding;
    PackageManager packageManager;
    ActivityModel activityModel = new ActivityModel();
    ArrayList<AppListModel> appList;
    AppListAdapter appListAdapter;
    int clickPos;
    /**
     * Holds indexes into appList, not package names. They point at the same apps only while
     * appList keeps its order and length, so each sort rebuilds them.
     */
    ArrayList<Integer> selectedPos = new ArrayList<>();

    /**
     * State of the select-all toggle on imgCheck: false means the next tap ticks every app, true
     * means it clears them; it flips on each tap and is never derived from selectedPos.
     */
    boolean ischecked = false;
    /**
     * Uninstall results received since the last deleteAllApp, which resets it to zero;
     * onActivityResult compares it with selectedPos.size() to tell when the batch is complete.
     */
    int uninstallCount = 0 ;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uninstall_apps);
        binding.BtnUninstall.setOnClickListener(this);
        // The banner frame stays hidden on this screen, and nothing here loads an ad into it.
        binding.frmMainBannerView.setVisibility(View.GONE);
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default ActivityModel with the one sent under "ActivityModelFrom"; that
        // instance is the one handed to the adapter below.
        activityModel = getIntent().getParcelableExtra("ActivityModelFrom");
        packageManager = getPackageManager();
        appList = new ArrayList<>();
        binding.recyclerViewList.setLayoutManager(new LinearLayoutManager(UninstallAppsActivty.this.getApplicationContext()));
        // With no item animator, the notifyItemChanged call made on each tick redraws the row
        // without a change animation.
        binding.recyclerViewList.setItemAnimator(null);

        appListAdapter = new AppListAdapter(UninstallAppsActivty.this, appList, activityModel, new AppListAdapter.RecyclerClick() {
            @Override
            public void onItemClick(int Position) {
            }

            @Override
            public void onDeleteClick(int pos) {
                // Toggles the tick at pos: selectedPos and the model's checked flag change
                // together, so notifyAdapter can rebuild the index list from the flags after a
                // sort.
                if (!selectedPos.contains(pos)) {
                    selectedPos.add(pos);
                    appList.get(pos).setChecked(true);
                } else {
                    // The cast makes remove match the value pos instead of treating it as an
                    // index: with selectedPos [5, 3], remove((Integer) 3) leaves [5], while
                    // remove(3) would ask for a fourth element and throw.
                    selectedPos.remove((Integer) pos);
                    appList.get(pos).setChecked(false);
                }
                appListAdapter.notifyItemChanged(pos);
                setImageCount();
            }
        });
        binding.recyclerViewList.addItemDecoration(new MemberItemDecoration());
        binding.recyclerViewList.setAdapter(appListAdapter);
        // Sets the counter and check icon for the still-empty list before loading starts.
        setImageCount();
        // The load runs in the background, and appList stays empty until onPostExecute appends to
        // it.
        new LoadAppListAsync().execute();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgCheck:
                if (!ischecked) {
                    selectAll();
                } else {
                    deselectAll();
                }
                ischecked = !ischecked;
                break;
            case R.id.Btn_uninstall:
                deleteAllApp();
                break;
        }
    }

    private void selectAll() {
        // Clearing first keeps duplicates out, so each index is added exactly once: with 4 apps,
        // selectedPos becomes [0, 1, 2, 3].
        selectedPos.clear();
        for (int i = 0; i < appList.size(); i++) {
            selectedPos.add(i);
            appList.get(i).setChecked(true);
        }
        setImageCount();
        // Every row's tick may have changed, so the whole list is rebound.
        appListAdapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        selectedPos.clear();
        for (int i = 0; i < appList.size(); i++) {
            appList.get(i).setChecked(false);
        }
        setImageCount();
        appListAdapter.notifyDataSetChanged();
    }

    public class LoadAppListAsync extends AsyncTask<Void, Void, ArrayList<AppListModel>> {

        @Override
        protected ArrayList<AppListModel> doInBackground(Void... voids) {
            // Runs on a background thread; getAllApp fills its own local list, so the shared
            // appList is not touched here.
            return getAllApp();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(ArrayList<AppListModel> appModelArrayList) {
            super.onPostExecute(appModelArrayList);
            // Runs on the main thread, so the append and the adapter notice happen on the thread
            // the RecyclerView reads from.
            appList.addAll(appModelArrayList);
            setImageCount();

            binding.progressBar.setVisibility(View.GONE);
            // appList was empty before the append, so the range from 0 covers exactly the new
            // rows; with 12 apps loaded, this reports 12 insertions starting at index 0.
            appListAdapter.notifyItemRangeInserted(0, appList.size());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... valueas) {
            super.onProgressUpdate(valueas);
        }
    }

    public class MemberItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the last row gets 75 pixels of extra space below it; every other row keeps zero
            // offsets.
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = 75;
            }
        }
    }

    private ArrayList<AppListModel> getAllApp() {
        ArrayList<AppListModel> appList = new ArrayList<>();
        List<PackageInfo> appPacakageList = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : appPacakageList) {
            // Keeps only packages without FLAG_SYSTEM, excluding this app itself and any package
            // whose name starts with "com.android".
            if (!isSystemPackage(packageInfo) && !packageInfo.packageName.equals(getApplicationContext().getPackageName()) && !packageInfo.packageName.startsWith("com.android")) {
                // The label and icon are loaded here, while still off the main thread.
                String appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                Drawable appIcon = packageInfo.applicationInfo.loadIcon(packageManager);
                String appPackageName = packageInfo.packageName;
                String appSourceDir = packageInfo.applicationInfo.publicSourceDir;
                String appVersionName = packageInfo.versionName;
                long appInstalledDate = packageInfo.firstInstallTime;
                long appUpdatedDate = packageInfo.lastUpdateTime;
                // The size is the byte length of the base APK at sourceDir, so app data is not
                // counted; a missing file gives 0.
                File file = new File(packageInfo.applicationInfo.sourceDir);
                long apkSize = file.length();
                appList.add(new AppListModel(appName, apkSize
                        , appIcon, appPackageName, appSourceDir, appVersionName, appInstalledDate, appUpdatedDate));
            }
        }
        // This sets the initial order, before any menu sort is chosen.
        Collections.sort(appList, AppListModel.sortByAppName);
        return appList;
    }

    private void setImageCount() {
        // The checked image shows whenever at least one app is selected, not only when all of them
        // are.
        binding.imgCheck.setImageDrawable(selectedPos.size() > 0 ? getResources().getDrawable(R.drawable.check) : getResources().getDrawable(R.drawable.un_check));
        // Fills R.string.txtcount with the selected count and then the total, for example 3 and 20
        // after ticking three of twenty apps.
        binding.txtCount.setText(String.format(getString(R.string.txtcount), selectedPos.size(), appList.size()));
    }

    private void deleteAllApp() {
        SplashActivity.isRated = true;
        // Restarts the result count for this batch.
        uninstallCount = 0 ;
        // Descending order matters for onActivityResult, which removes by index: [2, 7, 4] becomes
        // [7, 4, 2], and removing 7 first leaves indexes 4 and 2 pointing at the same apps.
        Collections.sort(selectedPos);
        Collections.reverse(selectedPos);
        Log.i("deleteAllApp", "onActivityResult: "+selectedPos);
        if (selectedPos.size() > 0)
        {
            for (Integer pos : selectedPos) {
                // Makes one uninstall request per selected app; onActivityResult waits for as many
                // results as there are entries.
                unInstallApp(appList.get(pos).getAppPackageName(),pos);
            }
        }
        else {
            Toast.makeText(UninstallAppsActivty.this, "Select apps to uninstall", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same ad-then-finish path as the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UNINSTALL_REQ_CODE) {
            // Every result with this request code is counted, whatever resultCode says; whether an
            // app was actually removed is decided afterwards by asking whether its package is
            // still present.
            uninstallCount++ ;
            Log.i("onActivityResult", "onActivityResult: "+ selectedPos.size() +"//"+uninstallCount );
            // The list is pruned only once, after the whole batch. An app the user chose to keep
            // is unticked but stays in the list.
            if(uninstallCount == selectedPos.size()){
                for(int i=0 ; i<selectedPos.size();i++){
                    int pos = selectedPos.get(i);
                    appList.get(pos).setChecked(false);
                    if (!isAppPresent(appList.get(pos).getAppPackageName(),getApplicationContext())){
                        Log.i("deleteAllApp", "onActivityResult: "+selectedPos);
                        // This removes by int index. In the descending order set by deleteAllApp,
                        // a removal shifts only entries after pos, and those have already been
                        // handled.
                        appList.remove(pos);
                    }
                }
                // Rows may have been removed anywhere, so the whole list is rebound before the
                // selection is cleared.
                appListAdapter.notifyDataSetChanged();
                selectedPos.clear();
                setImageCount();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sort_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The sort menu includes a search item, which this screen hides.
        searchItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sort_name_ascending:
                // Names are compared in lower case so letter case does not split the order:
                // "apple" sorts before "Banner", whereas a raw compareTo would put "Banner" first.
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel app1, AppListModel app2) {
                        return app1.getAppName().toLowerCase().compareTo(app2.getAppName().toLowerCase());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_name_descending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel app1, AppListModel app2) {
                        return app2.getAppName().toLowerCase().compareTo(app1.getAppName().toLowerCase());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_date_ascending:
                // Date sorts use the first-install time, not the last-update time.
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel app1, AppListModel app2) {
                        return Long.compare(app1.getAppInstalledDate(), app2.getAppInstalledDate());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_date_descending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel app1, AppListModel app2) {
                        return Long.compare(app2.getAppInstalledDate(), app1.getAppInstalledDate());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_size_ascending:
                // Size sorts use the APK length recorded by getAllApp.
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel app1, AppListModel app2) {
                        return Long.compare(app1.getSize(), app2.getSize());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_size_descending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel app1, AppListModel app2) {
                        return Long.compare(app2.getSize(), app1.getSize());
                    }
                });
                notifyAdapter();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void notifyAdapter() {
        // A sort moves the ticked apps, so their indexes are read again from the ticks.
        selectedPos.clear();
        for (int i = 0; i < appList.size(); i++) {
            if (appList.get(i).isChecked())
                selectedPos.add(i);
        }
        appListAdapter.notifyDataSetChanged();
    }

    private boolean isSystemPackage(PackageInfo pkgInfo) {
        // True when FLAG_SYSTEM is set, which also covers preinstalled apps that have since been
        // updated.
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    @Override
    public void onBackPressed() {
        // finish runs only when MainActivity.BackPressedAd calls this listener back, so closing
        // the screen waits on that callback.
        MainActivity.BackPressedAd(this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }
}
