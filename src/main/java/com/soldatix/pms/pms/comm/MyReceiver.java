/*
 * Receives JPush callbacks and clears the app's local notifications when the user opens a pushed
 * notification; other callbacks keep the base receiver's behaviour.
 */
package com.soldatix.pms.pms.comm;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        JPushInterface.clearLocalNotifications(context);
    }
}
