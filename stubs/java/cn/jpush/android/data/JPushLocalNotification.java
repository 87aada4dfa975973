// Stand-in for JPush's JPushLocalNotification: a notification to post at a set time.
package cn.jpush.android.data;

import java.util.Calendar;

public class JPushLocalNotification {

    /**
     * Only the content, title, id and time are kept; JPush's class also stores the builder id,
     * which setBuilderId drops here.
     */
    private String content;
    private String title;
    private long notificationId;
    private long broadcastTime;

    /** Only the default notification style (builder 0) exists in the stand-in. */
    public void setBuilderId(long builderId) {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    /** Month is 1-12; values past the end roll over (month 13 is January of the next year). */
    public void setBroadcastTime(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        broadcastTime = c.getTimeInMillis();
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public long getNotificationId() {
        return notificationId;
    }

    /** Epoch milliseconds; 0 when no time was set (post at once). */
    public long getBroadcastTime() {
        return broadcastTime;
    }
}
