/*
 * Wraps one private preferences file named "SaveSet" with typed static reads and writes. Every
 * method reopens it through the application context, so the Context argument is not used; writes
 * use commit and return whether the synchronous save succeeded.
 */
package com.alnora.visionGuardianStar.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnora.visionGuardianStar.MyApplication;

import java.util.HashSet;
import java.util.Set;

// 储存数据
public class SharedPreferencesHelp {
    public static SharedPreferences share(Context context) {
        return MyApplication.getAppContext().getSharedPreferences("SaveSet", Context.MODE_PRIVATE);
    }

    public static boolean setValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean setIntValue(Context context, String key, int value) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean setValues(Context context, String key, HashSet<String> value) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putStringSet(key, value);
        return editor.commit();
    }

    /**
     * A missing key reads as the empty string.
     */
    public static String getValue(Context context, String key) {
        return share(context).getString(key, "");
    }

    /**
     * A missing key returns defaultN, boxed as an Integer.
     */
    public static Integer getIntValue(Context context, String key, int defaultN) {
        return share(context).getInt(key, defaultN);
    }

    /**
     * A missing key returns a new empty set; a stored set comes back as SharedPreferences holds it
     * and must not be modified.
     */
    public static Set<String> getValues(Context context, String key) {
        return share(context).getStringSet(key, new HashSet<>());
    }

    public static void cleanData(Context context, String key) {
        share(context).edit().remove(key).commit();
    }

    /**
     * Unlike getValue, a missing key reads as "5".
     */
    public static String getSetting(Context context, String key) {
        return share(context).getString(key, "5");
    }
}
