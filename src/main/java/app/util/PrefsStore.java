/*
 * Keeps the login token, device id and other settings in one private SharedPreferences file
 * through static methods. init must run first, since every call reads the prefs field it sets.
 * Numbers go through the string methods, and the clear methods rewrite the values that must
 * outlive a logout.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The app's key-value store (SharedPreferences). Values are kept as strings, so a number written
 * with {@link #putString} reads back with {@link #getInt}.
 */
public class PrefsStore {
    public static final String KEY_PHONENUMBER = "phoneNumber";
    private static final String KEY_TOKEN = "apiToken";
    private static final String KEY_DEVICE_ID = "deviceId";

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("merchant", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, never null.
        return prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        try {
            // Example: "12" gives 12, while a missing key ("") or text such as "abc" gives 0.
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getString(KEY_TOKEN));
    }

    public static void clearToken() {
        remove(KEY_TOKEN);
    }

    /** Logs out: forgets everything but this device's id and the last phone number. */
    public static void clear() {
        // Read before clearAll, because clearing wipes it; a missing number comes back as an empty
        // string.
        String phone = getString(KEY_PHONENUMBER);
        clearAll();
        putString(KEY_PHONENUMBER, phone);
    }

    /** Forgets everything but this device's id. */
    public static void clearAll() {
        // getDeviceId runs before the wipe, so if no id existed one is created now and survives
        // the clear.
        String deviceId = getDeviceId();
        prefs.edit().clear().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    /**
     * Synchronized, so two threads cannot each create and store a different id.
     */
    public static synchronized String getDeviceId() {
        String id = getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            // A random UUID without dashes: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            putString(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
