/*
 * Stand-in for the JPush SDK's JPushInterface (the push service can't be had here): it keeps the
 * registration id and alias on this device instead of registering with the push servers.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    private static String registrationId = "";
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) registrationId = UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * Sets the alias at once and sends no callback, unlike JPush, which reports the result to the
     * receiver's onAliasOperatorResult.
     */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias this device is registered under, or null. */
    public static synchronized String getAlias() {
        return alias;
    }
}
