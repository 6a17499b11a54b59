/*
 * Persists app flags as booleans in the SharedPreferences file "userPref". These flags cover the
 * ad-free purchase, terms acceptance, rating state, first launch and never-show-rating. Each
 * getter and setter opens that file through the application context, so any Context reaches the
 * same store. Every getter returns false for a key that was never written.
 */
package com.alvonor.updatesoftwarechecker.Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {

    /**
     * These strings are the file and key names stored on disk; renaming any of them makes
     * previously saved values unreachable, so the getters fall back to false.
     */
    static final String MyPref = "userPref";
    static final String IS_ADFREE = "IS_ADFREE";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String IS_RATE_US = "IS_RATE_US";
    static final String IS_FIRST_LUNCH = "IS_FIRST_LUNCH";
    static final String IS_RATEUS_ACTION = "IS_RATEUS_ACTION";
    static final String NEVER_SHOW_RATTING_DIALOG = "NEVER_SHOW_RATTING_DIALOG";

    public static boolean getIsAdfree(Context c) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        return pref.getBoolean(IS_ADFREE, false);
    }

    public static void setIsAdfree(Context c, boolean isPurchased) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_ADFREE, isPurchased);
        // commit writes synchronously and blocks until the value is stored, unlike apply.
        editor.commit();
    }

    public static boolean IsTermsAccept(Context c) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        return pref.getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context c, boolean isTermsAccept) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_TERMS_ACCEPT, isTermsAccept);
        editor.commit();
    }

    public static boolean IsRateUs(Context c) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        return pref.getBoolean(IS_RATE_US, false);
    }

    public static void setIsRateUs(Context c, boolean isRateUs) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_RATE_US, isRateUs);
        editor.commit();
    }

    public static boolean isFirstLaunch(Context c) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        // Also reads false when never written, so this flag carries meaning only after
        // setFirstLaunch has stored a value.
        return pref.getBoolean(IS_FIRST_LUNCH, false);
    }

    public static void setFirstLaunch(Context c, boolean isLaunch) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_FIRST_LUNCH, isLaunch);
        editor.commit();
    }
    public static boolean isRateAction(Context c) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        return pref.getBoolean(IS_RATEUS_ACTION, false);
    }

    public static void setIsRateusAction(Context c, boolean isRated) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_RATEUS_ACTION, isRated);
        editor.commit();
    }
    public static void setNeverShowRatting(Context c, boolean isNeverShow) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(NEVER_SHOW_RATTING_DIALOG, isNeverShow);
        editor.commit();
    }
    public static boolean isNeverShowRatting(Context c) {
        SharedPreferences pref = c.getApplicationContext().getSharedPreferences(MyPref, 0);
        return pref.getBoolean(NEVER_SHOW_RATTING_DIALOG, false);
    }


}
