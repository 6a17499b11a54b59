/*
 * Carries an int type code and a title between Android components as a Parcelable, with the four
 * public constants as the type codes. The Parcel constructor reads an int then a string, in the
 * same order writeToParcel writes them, and CREATOR rebuilds instances through it, so both methods
 * must change together.
 */
package com.alvonor.updatesoftwarechecker.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityModel implements Parcelable {
    public static final String ActivityModelFrom="ActivityModelFrom";
    public static final int USER_APP=0;
    public static final int SYSTEM_APP=1;
    public static final int UNINSTALL_APP=2;
    public static final int UPDATED_APP=3;
    public int type;
    public String title;

    public ActivityModel(int type,String title) {
        this.type=type;
        this.title=title;
    }

    public ActivityModel() {
    }

    /**
     * Fields are read in write order; reading the string first would misread the int and shift
     * every later read.
     */
    protected ActivityModel(Parcel in) {
        type = in.readInt();
        title = in.readString();
    }

    public static final Creator<ActivityModel> CREATOR = new Creator<ActivityModel>() {
        @Override
        public ActivityModel createFromParcel(Parcel in) {
            return new ActivityModel(in);
        }

        @Override
        public ActivityModel[] newArray(int size) {
            return new ActivityModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
