/*
 * Saves and reads boolean flags in the default SharedPreferences; an unsaved key reads as false.
 */
package org.gs.customlist.module.classess;

import android.content.Context;
import android.preference.PreferenceManager;

public class AdPrernceManager {

    public static void SavebooleanData(Context context, String key, boolean value) {
        // apply writes to disk later, but GetbooleanData sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean GetbooleanData(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
