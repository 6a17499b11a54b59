/*
 * Holds one installed app's details (name, package, source path, version, size, install and update
 * times, icon, selection flag) and passes them between Android components as a Parcelable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, and the icon
 * is not part of the parcel. Three shared static comparators sort lists by name, install time or
 * update time. The label helpers format version, size and date for display.
 */
package com.alvonor.updatesoftwarechecker.models;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvonor.updatesoftwarechecker.Utility.AppController;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public class AppListModel implements Parcelable {



    private String appName;
    private String appPackageName;
    private String appSourceDir;
    private String appVersion;
    private int id;
    private String newUpdate;
    private long size;
    private int appType;
    /**
     * Public, yet also reached through isChecked()/setChecked(); it travels through the parcel as
     * the last byte.
     */
    public boolean isChecked=false;


    private long appInstalledDate;
    private long appUpdateDate;
    private Drawable appIcon;

    /**
     * These comparators are static, so one instance serves every list, and each static setter
     * below swaps it for every caller at once.
     */
    public static Comparator<Object> sortByAppName = new SortByAppName();
    private static Comparator<Object> sortByUpdatePlayStoreDate = new SortByUpdatedStoreDate();
    private static Comparator<Object> sortByAppUpdateDate = new SortByAppUpdateDate();

    /**
     * appType, id and newUpdate keep their defaults (0, 0, null), and isChecked stays false.
     */
    public AppListModel(String appName, long size, Drawable appIcon, String appPackageName,
                        String appSourceDir, String appVersion, long appInstalledDate, long appUpdateDate) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.appPackageName = appPackageName;
        this.appSourceDir = appSourceDir;
        this.appVersion = appVersion;
        this.appInstalledDate = appInstalledDate;
        this.appUpdateDate = appUpdateDate;
        this.size = size;

    }

    public AppListModel() {

    }

    /**
     * No icon is read here because none is written, so an unparcelled instance has a null icon
     * until setAppIcon is called.
     */
    protected AppListModel(Parcel in) {
        appInstalledDate = in.readLong();
        appName = in.readString();
        appPackageName = in.readString();
        appSourceDir = in.readString();
        appType = in.readInt();
        appUpdateDate = in.readLong();
        size = in.readLong();
        appVersion = in.readString();
        id = in.readInt();
        newUpdate = in.readString();
        // Any nonzero byte becomes true, matching the 1/0 written by writeToParcel.
        isChecked=in.readByte() != 0;
    }

    public static final Creator<AppListModel> CREATOR = new Creator<AppListModel>() {
        @Override
        public AppListModel createFromParcel(Parcel in) {
            return new AppListModel(in);
        }

        @Override
        public AppListModel[] newArray(int size) {
            return new AppListModel[size];
        }
    };

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(appInstalledDate);
        parcel.writeString(appName);
        parcel.writeString(appPackageName);
        parcel.writeString(appSourceDir);
        parcel.writeInt(appType);
        parcel.writeLong(appUpdateDate);
        parcel.writeLong(size);
        parcel.writeString(appVersion);
        parcel.writeInt(id);
        parcel.writeString(newUpdate);
        // Written as a byte, 1 for true and 0 for false, and read back by comparing with zero.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static class SortByAppName implements Comparator<Object> {
        @Override
        public int compare(Object o, Object o1) {
            // Upper-casing makes the order ignore case: "zoom" and "Apple" become "ZOOM" and
            // "APPLE", so Apple sorts first. A null name throws NullPointerException, and a
            // non-AppListModel element throws ClassCastException.
            String a = ((AppListModel) o).getAppName().toUpperCase();
            String b = ((AppListModel) o1).getAppName().toUpperCase();
            return a.compareTo(b);
        }
    }

    public static Comparator<Object> getSortByAppName() {
        return sortByAppName;
    }

    /**
     * Replaces the comparator that getSortByAppName hands to every caller, not just this instance.
     */
    public static void setSortByAppName(Comparator<Object> sortByAppName) {
        AppListModel.sortByAppName = sortByAppName;
    }

    public static Comparator<Object> getSortByUpdatePlayStoreDate() {
        return sortByUpdatePlayStoreDate;
    }

    public static void setSortByUpdatePlayStoreDate(Comparator<Object> sortByUpdatePlayStoreDate) {
        AppListModel.sortByUpdatePlayStoreDate = sortByUpdatePlayStoreDate;
    }

    /**
     * Sorts by install date, oldest first
     */
    private static class SortByUpdatedStoreDate implements Comparator<Object> {
        @Override
        public int compare(Object o, Object o1) {
            // Boxing to Long allows compareTo, which cannot overflow the way subtracting two longs
            // can; install times 100 and 200 keep 100 first.
            Long a = ((AppListModel) o).getAppInstalledDate();
            Long b = ((AppListModel) o1).getAppInstalledDate();
            return a.compareTo(b);
        }
    }

    /**
     * Sorts by update date, newest first
     */
    private static class SortByAppUpdateDate implements Comparator<Object> {
        @Override
        public int compare(Object o, Object o1) {
            Long a = ((AppListModel) o).getAppUpdateDate();
            Long b = ((AppListModel) o1).getAppUpdateDate();
            // Operands are swapped to reverse the order, so update times 100 and 200 come out as
            // 200, then 100.
            return b.compareTo(a);
        }
    }

    public static Comparator<Object> getSortByAppUpdateDate() {
        return sortByAppUpdateDate;
    }

    public static void setSortByAppUpdateDate(Comparator<Object> sortByAppUpdateDate) {
        AppListModel.sortByAppUpdateDate = sortByAppUpdateDate;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppSourceDir() {
        return appSourceDir;
    }

    public void setAppSourceDir(String appSourceDir) {
        this.appSourceDir = appSourceDir;
    }

    public long getAppUpdateDate() {
        return appUpdateDate;
    }

    public void setAppUpdateDate(long appUpdateDate) {
        this.appUpdateDate = appUpdateDate;
    }

    public String getAppVersion() {
        return appVersion;
    }
    public String getAppVersionString() {
        // A null version still concatenates, giving "Current Version: null".
        return "Current Version: "+appVersion;
    }
    public String getVersionLabel() {
        return "Version "+appVersion;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public long getAppInstalledDate() {
        return appInstalledDate;
    }

    public void setAppInstalledDate(long appInstalledDate) {
        this.appInstalledDate = appInstalledDate;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewUpdate() {
        return newUpdate;
    }

    public void setNewUpdate(String newUpdate) {
        this.newUpdate = newUpdate;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * The text comes from AppController.getFileSize, applied to the stored size.
     */
    public String getSizeLabel() { return AppController.getFileSize(size); }

    /**
     * An argument of 0 selects the install time; any other value, not just 1, selects the update
     * time.
     */
    public String getDateLabel(int isInstalled) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        if (isInstalled==0) {
            // DateFormat.format(Object) treats a Number as epoch milliseconds, so 0 prints as
            // 01/01/1970 in a UTC time zone.
            return formatter.format(appInstalledDate);
        }else {
            return formatter.format(appUpdateDate);
        }
    }
}
