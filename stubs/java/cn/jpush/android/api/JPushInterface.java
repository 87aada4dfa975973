// Stand-in for JPush's JPushInterface: there is no push service, so init does nothing; local
// notifications are posted through NotificationManager at their broadcast time (a main-thread
// Handler, so only while the process lives) and clearLocalNotifications cancels them.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {

    private static final String CHANNEL_ID = "jpush_local";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /** Scheduled and posted local notifications by id, with the runnable that posts them. */
    private static final Map<Integer, Runnable> LOCAL = new HashMap<Integer, Runnable>();

    private JPushInterface() {
    }

    /**
     * The context is ignored; JPush's real init starts its SDK and the connection to the push
     * service, so no device registration happens here.
     */
    public static void init(Context context) {
    }

    public static void addLocalNotification(Context context, JPushLocalNotification ln) {
        final Context app = context.getApplicationContext();
        final int id = (int) ln.getNotificationId();
        final String title = ln.getTitle();
        final String content = ln.getContent();
        Runnable old = LOCAL.remove(id);
        if (old != null) {
            HANDLER.removeCallbacks(old);
        }
        Runnable post = new Runnable() {
            @Override
            public void run() {
                post(app, id, title, content);
            }
        };
        LOCAL.put(id, post);
        long delay = ln.getBroadcastTime() - System.currentTimeMillis();
        HANDLER.postDelayed(post, Math.max(0, delay));
    }

    public static void clearLocalNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Map.Entry<Integer, Runnable> e : LOCAL.entrySet()) {
            HANDLER.removeCallbacks(e.getValue());
            nm.cancel(e.getKey());
        }
        LOCAL.clear();
    }

    @SuppressWarnings("deprecation")
    private static void post(Context context, int id, String title, String content) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, flags));
        }
        nm.notify(id, builder.build());
    }
}
