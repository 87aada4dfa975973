/*
 * Polls a web service once a minute for the logged-in user and raises a status-bar notification
 * when it reports a message or to-do code not yet stored locally. onStartCommand restores global
 * app state if needed, reads the user code, builds the request object and its success callback,
 * then starts a Timer whose ticks send the request. The callback stores each new code through
 * DBInbox or DBTodo before calling showNotification. userCode is static and shared by the timer
 * thread and the callback. onDestroy cancels the timer.
 */
package com.soldatix.pms.pms;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.BackgroundHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.entity.LastCE;
import com.soldatix.pms.entity.Todo;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.local.DBInbox;
import com.soldatix.pms.local.DBTodo;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.mail.ActMail;
import com.soldatix.pms.pms.message.ActMessage;
import com.soldatix.pms.pms.todo.ActTodo;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOGetLastCE;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 通知服务
 */
public class PushService extends Service {

    /**
     * Timer period in milliseconds: 1000 * 60 = 60000, so one poll per minute.
     */
    private static final int GET_NEW_TASK_TIME = 1000 * 60;// 1分钟循环一次

    /**
     * Read once, when the class is first loaded, from the App singleton, and used as the context
     * for the notification intent and the vibrator.
     */
    private static Context context            = App.getInstance().getApplicationContext();
    /**
     * One request object, reused by every timer tick; the success callback reads the latest reply
     * from it through getLastCE. Rebuilt on each onStartCommand.
     */
    WSOGetLastCE                   wsoUpLoadLngGetNewTask  = null;
    /**
     * Static, so it outlives a single service instance; a timer tick fills it from DBUser while it
     * is still null.
     */
    private static String userCode = null;
    SimpleHandler handler = null;
    private Timer timer = null;

    /**
     * The request object must exist first: the BackgroundHandler is built around it, and
     * setHandler then links it back to the handler.
     */
    private void initHandler() {
        wsoUpLoadLngGetNewTask = new WSOGetLastCE();
        handler = new SimpleHandler(new BackgroundHandler(wsoUpLoadLngGetNewTask) {
            @Override
            protected void doSuccess(WSOResponse<?> result) {
                LastCE ce = wsoUpLoadLngGetNewTask.getLastCE();
                //新消息
                if (!"0".equals(ce.getRCode()) && DBInbox.isNewRCode(ce.getRCode(), userCode)) {
                    Inbox inbox = new Inbox();
                    inbox.setUserCode(userCode);
                    inbox.setRCode(ce.getRCode());
                    DBInbox.insertPush(inbox);
                    // The type doubles as the notification id, so a later new message replaces
                    // this notification instead of adding another.
                    showNotification(7);
                }
                //新待办
                if (!"0".equals(ce.getCCode()) && DBTodo.isNewRCode(ce.getCCode(), userCode)) {
                    Todo todo = new Todo();
                    todo.setC_DUser(userCode);
                    todo.setCCode(ce.getCCode());
                    DBTodo.insertPush(todo);
                    showNotification(5);
                }
            }
        });
        wsoUpLoadLngGetNewTask.setHandler(handler);
    }


    /**
     * 重置系统运行环境
     */
    private void resetSystemEnv() {
        App app = (App) getApplication();
        // Runs when the application object is missing or App.isInit is false. It reinstalls the
        // instance, rebuilds WEBSERVICEURL from the saved host and logs in the user stored in
        // DBUser.
        if (app == null || !App.isInit) {
            App.setInstance(app);
            App.isInit = true;
            SystemEnv.setWebServiceURL();
            User user = DBUser.find();
            App.getInstance().login(user);
            Log.e(ActBase.class.getSimpleName(), "系统资源被回收,App恢复");
        }
    }


    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Must run before getLoginUser, which depends on the login done here.
        resetSystemEnv();
        userCode = App.getInstance().getLoginUser().getUserCode();
        initHandler();
        // Cancelling the previous timer means repeated start requests leave only one polling loop
        // running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Delay 0 makes the first poll immediate; later ones follow every GET_NEW_TASK_TIME on the
        // Timer's own thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // With no stored user the tick returns quietly and the next tick tries again.
                if (userCode == null) {
                    User loginUser = DBUser.find();
                    if (loginUser == null) return;
                    userCode = loginUser.getUserCode();
                }
                // Rebuilds the URL from the saved host when it is empty, so the request always has
                // an address.
                if (TextUtils.isEmpty(WSOBase.WEBSERVICEURL)) {
                    SystemEnv.setWebServiceURL();
                }
                wsoUpLoadLngGetNewTask.request(userCode);
            }
        }, 0, GET_NEW_TASK_TIME);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * type selects ticker text, target activity and content text: 5 to-do, 6 mail, 7 message. Any
     * other value sets none of them and leaves the intent without a target class.
     */
    private void showNotification(int type) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        int icon = R.drawable.logo_32;

        notification.icon = icon;

        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // 将此通知选中后自动消失
        notification.when = System.currentTimeMillis();
        if (type == 6) {
            notification.tickerText = "您有新邮件";
        } else if (type == 5) {
            notification.tickerText = "您有新待办";
        } else if (type == 7) {
            notification.tickerText = "您收到新的消息";
        }


        notification.sound = Uri.parse("android.resource://"
                + App.getInstance().getPackageName() + "/2131558400");

        Intent mNotificationIntent = new Intent();
        if (type == 6) {
            mNotificationIntent.setClass(context, ActMail.class);
        } else if (type == 5) {
            mNotificationIntent.setClass(context, ActTodo.class);
        } else if (type == 7) {
            mNotificationIntent.setClass(context, ActMessage.class);
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a non-activity
        // context. CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target.
        mNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        mNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is used for every type. The intents differ by target class, so they stay
        // distinct. FLAG_UPDATE_CURRENT refreshes an existing one for the same class.
        PendingIntent mContentIntent = PendingIntent.getActivity(
                context, 0, mNotificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        //震动
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern {0, 300}: no delay, then 300 ms of vibration; -1 means no repeat.
        long[] pattern = { 0, 300 };
        vibrator.vibrate(pattern, -1);

        if (type == 6) {
            notification.setLatestEventInfo(context, "邮件提醒", "您有新邮件", mContentIntent);
        } else if (type == 5) {
            notification.setLatestEventInfo(context, "待办提醒", "您有新待办", mContentIntent);
        } else if (type == 7) {
            notification.setLatestEventInfo(context, "消息提醒", "您收到新的消息，点击进行查看", mContentIntent);
        }
        nm.notify(type, notification);
    }


}
