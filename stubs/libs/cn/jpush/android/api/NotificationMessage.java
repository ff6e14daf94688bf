/* Stand-in for the JPush SDK (not on Maven Central): a notification; extras are a JSON string. */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
