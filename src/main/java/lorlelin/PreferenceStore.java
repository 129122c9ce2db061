/*
 * Keeps the app's settings in one private SharedPreferences file, opened once in the constructor
 * and reused by typed put and get overloads. Every write opens its own editor and ends with apply,
 * so the value is readable at once while the disk write happens in the background.
 */
package lorlelin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app's preferences, kept in one SharedPreferences file. Putting null removes
 * the key.
 */
public class PreferenceStore {
    public static final String NAME = "app_preferences";
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // Removing the key, rather than storing null, makes both getString overloads fall back to
        // their default.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives null.
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        // A missing key gives false.
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
