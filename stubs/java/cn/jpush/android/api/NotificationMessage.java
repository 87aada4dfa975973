// Stand-in for JPush's NotificationMessage: the notification a JPushMessageReceiver callback is about.
package cn.jpush.android.api;

/**
 * Has no fields here, unlike JPush's class, which carries the notification's id, title, content
 * and extras.
 */
public class NotificationMessage {
}
