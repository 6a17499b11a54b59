/*
 * Reads details of installed packages through PackageManager and holds a static list of apps with
 * newer versions, which screens share through its setter and getter. getAppDetailByPackageName
 * packs the app's name, icon, version, install and update times and APK size into an AppListModel.
 * getFileSize formats byte counts for display.
 */
package com.alvonor.updatesoftwarechecker.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.alvonor.updatesoftwarechecker.models.AppListModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class AppController  {

    public static AppController mInstance;
    public PackageManager packageManager;
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    public static String notFound = "Not Found";
    public String TAG = "AppController";
    public static ArrayList<AppListModel> updatedAppsList = null;

    Context context;


    /**
     * Stores the caller's list reference itself, so later changes to that list are seen by every
     * reader; the list is null until first set.
     */
    public static void setNewVersionAppList(ArrayList<AppListModel> resultApps){
        updatedAppsList = resultApps;
    }
    public static ArrayList<AppListModel> getNewVersionAppList(){
        return updatedAppsList;
    }
    public AppController(Context context) {
        this.context = context;
         packageManager = context.getPackageManager();
    }
    public AppListModel getAppDetailByPackageName( String packageName){

        AppListModel app = new AppListModel();
        try {
            // The setters run only after every lookup succeeds, so an unknown package returns an
            // AppListModel with none of these fields set, never null.
            ApplicationInfo theApp = context.getPackageManager().getApplicationInfo(packageName, 0);
            PackageInfo packageInfo = packageManager.getPackageInfo(theApp.packageName, 0);
            String name =  theApp.loadLabel(packageManager).toString();
            Drawable icon = theApp.loadIcon(packageManager);
            String sourceDir = theApp.publicSourceDir;
            String version =  packageInfo.versionName;
            long installDate = packageInfo.firstInstallTime;
            long updateDate = packageInfo.lastUpdateTime;

            long size = 0;

                // Size is the byte length of the APK file at sourceDir.
                File file = new File(packageInfo.applicationInfo.sourceDir);
                size = file.length();



            app.setAppName(name);
            app.setAppPackageName(packageName);
            app.setAppSourceDir(sourceDir);
            app.setAppVersion(version);
            app.setAppInstalledDate(installDate);
            app.setAppUpdateDate(updateDate);
            app.setAppIcon(icon);
            app.setSize(size);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        return   app;
    }

    /**
     * Returns the static mInstance field, which the constructor does not assign.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static String getFileSize(long size) {

        if (size <= 0)
            return "0 byte";
        final String[] units = new String[] { "byte", "KB", "MB", "GB", "TB" };
        // Picks the power of 1024. For example, 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06,
        // which truncates to 1, so 1536/1024 = 1.5 formats as "1.5 KB". The units array covers
        // groups 0 to 4.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups))
                + " " + units[digitGroups];
    }
}
