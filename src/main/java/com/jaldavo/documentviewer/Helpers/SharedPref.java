/*
 * Wraps the app's default SharedPreferences in static typed getters and setters plus a clear-all,
 * keyed by the string constants declared here. Every method re-fetches the default preferences for
 * the passed Context into one shared static field before using it, so no call depends on an
 * earlier one. Setters write through commit(), which blocks until the value is saved.
 */
package com.jaldavo.documentviewer.Helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPref {
    /**
     * Every method overwrites this before reading it, so it holds only the last store fetched and
     * carries no state from one call to the next.
     */
    static SharedPreferences sharedPreferences;


    /**
     * Key names for stored values; they are public and not final, so reassigning one changes which
     * entry every later call reads or writes.
     */
    public static String PURCHASE_CHECKER = "purchase_checker";

    public static String ISDARK = "isDark";
    public static String ISEXITNATIVE = "isexitnative";


    public static String FIRST_SORT = "first_sort";
    public static String SECOND_SORT = "second_sort";

    public SharedPref() {
    }

    /**
     * On SharedPreferences, putString with a null Value removes the key, so a later getString
     * returns its DefValue.
     */
    public static void setString(final Context cnt, final String Key, final String Value) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Key, Value);
        editor.commit();
    }

    public static String getString(final Context cnt, final String Key, final String DefValue) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        return sharedPreferences.getString(Key, DefValue);
    }
    /**
     * Always returns 0, whatever commit() reports. A null Value throws NullPointerException when
     * it is unboxed for putInt.
     */
    public static int setInteger(final Context cnt, final String Key, final Integer Value) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(Key, Value);
        editor.commit();
        return 0;
    }

    /**
     * Returns 0 when the key is absent; a value of another type stored under the key makes getInt
     * throw ClassCastException.
     */
    public static Integer getInteger(final Context cnt, final String Key) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        return sharedPreferences.getInt(Key, 0);
    }

    public static Integer getInteger(final Context cnt, final String Key, final int DefValue) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        return sharedPreferences.getInt(Key, DefValue);
    }

    /**
     * A null Value throws NullPointerException when it is unboxed for putBoolean.
     */
    public static void setBoolean(final Context cnt, final String Key, final Boolean Value) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Key, Value);
        editor.commit();
    }

    public static Boolean getBoolean(final Context cnt, final String Key) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        return sharedPreferences.getBoolean(Key, false);
    }

    public static Boolean getBoolean(final Context cnt, final String Key, final Boolean DefValue) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        return sharedPreferences.getBoolean(Key, DefValue);
    }

    public static void setLong(final Context context, final String key, final long value) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(final Context context, final String key, final long defaultValue) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getLong(key, defaultValue);
    }


    /**
     * Removes every entry in the default store, not only the keys named here, including entries
     * written by other code through the default preferences.
     */
    public static void clearSharedPreferences(final Context cnt) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cnt);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
}
