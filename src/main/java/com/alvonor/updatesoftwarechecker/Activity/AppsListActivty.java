/*
 * Lists installed apps for one category chosen by the ActivityModel passed in the intent. Updated
 * apps come ready-made from AppController; any other type is scanned in the background through
 * PackageManager and split into system or non-system apps. A search box builds a filtered copy of
 * the list, and filterFlag tells the click handler which list an adapter position refers to.
 * Tapping an app opens AppDetailActivity, and a result flagged as deleted removes that entry. Sort
 * menu items reorder appList in place, and Back goes through an ad helper before the activity
 * finishes.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.AppController;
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

public class AppsListActivty extends BaseActivity {
    /**
     * Intent extra key with two uses: it carries the selected AppListModel to the detail screen,
     * and it is read back as a boolean "deleted" flag from that screen's result.
     */
    public static final String appListModel = "AppListModel";
    /**
     * Position of the last tapped row, kept because the result callback runs later; it indexes
     * filerList while filtering, otherwise appList.
     */
    int clickPos;
    ActivityUninstallAppsBinding binding;
    PackageManager packageManager;
    AppListAdapter appListAdapter;
    ArrayList<AppListModel> appList;
    ActivityModel activityModel = new ActivityModel();
    /**
     * True while the search text is non-empty, so adapter positions map to filerList rather than
     * appList.
     */
    boolean filterFlag = false;
    /**
     * Replaced by a new list on every query change in perfomFilter.
     */
    ArrayList<AppListModel> filerList = new ArrayList<>();

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uninstall_apps);
        AdConstant.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        // The layout's uninstall controls are hidden because this screen only lists apps.
        binding.unInstallAppsLayout.setVisibility(View.GONE);
        binding.BtnUninstall.setVisibility(View.GONE);
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the field's default instance, so callers must pass the "ActivityModelFrom"
        // extra; its title is read on the next line.
        activityModel = getIntent().getParcelableExtra("ActivityModelFrom");
        getSupportActionBar().setTitle(activityModel.title);
        packageManager = getPackageManager();
        appList = new ArrayList<>();
        binding.recyclerViewList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerViewList.setItemAnimator(null);
        // The adapter receives the same appList instance, so later additions and removals here
        // only need a notify call.
        appListAdapter = new AppListAdapter(AppsListActivty.this, appList, activityModel, new AppListAdapter.RecyclerClick() {
            @Override
            public void onDeleteClick(int i) {

            }

            @Override
            public void onItemClick(int i) {
                // Stored in a field because the result lambda below runs after this method has
                // returned.
                clickPos = i;
                AppListModel listModel;
                if (filterFlag)
                    listModel = filerList.get(i);
                else
                    listModel = appList.get(i);

                activityLauncher.launch(new Intent(AppsListActivty.this, AppDetailActivity.class).putExtra("ActivityModelFrom", activityModel).putExtra(appListModel, listModel), result -> {
                    Intent intent = result.getData();
                    if (intent != null) {
                        boolean isDeleted = intent.getBooleanExtra(appListModel, false);
                        if (isDeleted) {
                            if (filterFlag) {
                                // While filtering, the entry is removed from filerList by position
                                // and then from appList as the same object, so both lists stay in
                                // step. Example: filter "ma" shows [Maps, Gmail]; deleting Gmail
                                // at position 1 removes it from filerList index 1 and from
                                // wherever it sits in appList.
                                AppListModel deletedModel = filerList.remove(clickPos);
                                appList.remove(deletedModel);
                            } else
                                appList.remove(clickPos);
                            // clickPos is the removed row's position in whichever list is on
                            // screen, so the adapter animates the right row.
                            appListAdapter.notifyItemRemoved(clickPos);
                        }
                    }
                });
            }

         });

        binding.recyclerViewList.setAdapter(appListAdapter);

        // Updated apps take their entries ready-made from AppController instead of scanning
        // installed packages, so no progress bar is shown.
        if (activityModel.type == ActivityModel.UPDATED_APP) {
            // The whole list arrives at once, so a full refresh is used instead of a ranged
            // insert.
            appList.addAll(AppController.getNewVersionAppList());
            appListAdapter.notifyDataSetChanged();
            noAppsFound();
        } else {
            // The scan runs off the main thread; appList is only filled in onPostExecute on the UI
            // thread.
            new LoadAppListAsync().execute();
        }
    }

    /**
     * Checks appList, not the filtered list, so the empty message reflects the loaded data rather
     * than search results.
     */
    private void noAppsFound() {
        if (appList.size() > 0) {
            binding.noAppsFound.setVisibility(View.GONE);
        } else {
            binding.noAppsFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Background loader: doInBackground builds a sorted list, and onPostExecute appends it to
     * appList and hides the progress bar.
     */
    public class LoadAppListAsync extends AsyncTask<Void, Void, ArrayList<AppListModel>> {
        @Override
        protected void onCancelled() {
            super.onCancelled();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<AppListModel> doInBackground(Void... voids) {

            return getAllApp();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(ArrayList<AppListModel> appListModels) {
            super.onPostExecute(appListModels);
            appList.addAll(appListModels);
            binding.progressBar.setVisibility(View.GONE);
            // appList is empty before this append, so the range starting at 0 covers exactly the
            // new entries.
            appListAdapter.notifyItemRangeInserted(0, appList.size());
            noAppsFound();
        }


        /**
         * Makes two passes over the installed packages. The first keeps only those with a launcher
         * intent. The second builds a model for each kept package whose system flag matches the
         * requested type.
         */
        private ArrayList<AppListModel> getAllApp() {
            ArrayList<AppListModel> apps = new ArrayList<>();
            ArrayList<ApplicationInfo> applicationInfos = new ArrayList<>();

            List<ApplicationInfo> list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            for (int i = 0; i < list.size(); i++) {
                Intent intent = packageManager.getLaunchIntentForPackage(list.get(i).packageName);
                if (intent != null) {
                    applicationInfos.add(list.get(i));
                }
            }
            // Declared outside the loop and overwritten on every iteration; each model is built
            // only from values set in the same iteration.
            String appName = "";
            Drawable icon;
            String packageName = "", sourceDir = "";
            long appSize = 0, appInstalledDate = 0, appUpdatedDate = 0;
            for (ApplicationInfo applicationInfo : applicationInfos) {
                // getPackageInfo throws if a package disappears mid-scan; the catch skips only
                // that app and the loop continues.
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, 0);
                    appName = applicationInfo.loadLabel(packageManager).toString();
                    icon = applicationInfo.loadIcon(packageManager);
                    packageName = applicationInfo.packageName;
                    sourceDir = applicationInfo.publicSourceDir;
                    String versionName = packageInfo.versionName;
                    appInstalledDate = packageInfo.firstInstallTime;
                    appUpdatedDate = packageInfo.lastUpdateTime;

                    // Size is the length of the package file at sourceDir only, so data and cache
                    // are not counted; File.length returns 0 if the file is missing.
                    File file = new File(packageInfo.applicationInfo.sourceDir);
                    appSize = file.length();
                    Log.i("getAllApp", "getAllApp: " + appSize);
                    // System apps, including updated system apps
                    if ((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {
                        if (activityModel.type == ActivityModel.SYSTEM_APP) {
                            apps.add(new AppListModel(appName, appSize, icon, packageName, sourceDir, versionName, appInstalledDate, appUpdatedDate));
                        }
                    } else {
                        if (activityModel.type != ActivityModel.SYSTEM_APP) {
                            apps.add(new AppListModel(appName, appSize, icon, packageName, sourceDir, versionName, appInstalledDate, appUpdatedDate));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The result is sorted by name before it reaches appList, so the first display is
            // alphabetical.
            Collections.sort(apps, AppListModel.sortByAppName);
            return apps;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow takes the same ad-gated exit as the Back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sort_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setIconified(true);
        // Links the search view to this activity's searchable configuration from SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        search(searchView);
        return super.onCreateOptionsMenu(menu);
    }

    private void search(SearchView searchView) {
        // The inner text field is looked up by the appcompat id so the hint and typed text can be
        // drawn in white.
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.colorWhite));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.colorWhite));
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return false;
            }
        });
        if (searchView != null) {
            try {
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Refilters on every keystroke; returning true marks the change as
                        // handled.
                        perfomFilter(newText);
                        return true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Matches case-insensitive substrings of app names, walking appList so that matches keep the
     * current sort order. Example: "MAP" matches "Google Maps". Empty text clears filter mode and
     * hands the adapter the full appList again.
     */
    private void perfomFilter(String newText) {
        filerList = new ArrayList<>();
        if (!newText.isEmpty()) {
            for (AppListModel appListModel : appList) {
                if (appListModel.getAppName().toLowerCase().contains(newText.toLowerCase())) {
                    filerList.add(appListModel);
                }
            }
            filterFlag = true;
            appListAdapter.setTempList(filerList);
        } else {
            filterFlag = false;
            appListAdapter.setTempList(appList);
        }
        appListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each case sorts appList in place and then refreshes. An existing filerList keeps its own
        // order until the query changes.
        switch (item.getItemId()) {
            case R.id.sort_name_ascending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel listModel, AppListModel t1) {

                        // Both names are lowercased, so the comparison ignores case.
                        return listModel.getAppName().toLowerCase().compareTo(t1.getAppName().toLowerCase());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_name_descending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel listModel, AppListModel t1) {

                        return t1.getAppName().toLowerCase().compareTo(listModel.getAppName().toLowerCase());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_date_ascending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel listModel, AppListModel t1) {

                        // Long.compare orders install timestamps without the overflow risk of
                        // subtracting two longs.
                        return Long.compare(listModel.getAppInstalledDate(), t1.getAppInstalledDate());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_date_descending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel listModel, AppListModel t1) {

                        return Long.compare(t1.getAppInstalledDate(), listModel.getAppInstalledDate());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_size_ascending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel listModel, AppListModel t1) {
                        // Compares the file lengths stored as appSize during the scan.
                        return Long.compare(listModel.getSize(), t1.getSize());
                    }
                });
                notifyAdapter();
                break;
            case R.id.sort_size_descending:
                Collections.sort(appList, new Comparator<AppListModel>() {
                    @Override
                    public int compare(AppListModel listModel, AppListModel t1) {
                        return Long.compare(t1.getSize(), listModel.getSize());
                    }
                });
                notifyAdapter();
                break;
        }
        // Returns the superclass result for every item, including the sort items handled above.
        return super.onOptionsItemSelected(item);
    }

    private void notifyAdapter() {
        // A full refresh is used because a sort can move every position.
        appListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // finish runs only when the ad helper calls BackScreen, so the exit timing depends on
        // MainActivity.BackPressedAd.
        MainActivity.BackPressedAd(this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }


}
