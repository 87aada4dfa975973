/*
 * Routes a SimpleMessage to the matching callback of a SimpleMessageHandler through an Android
 * Handler. BEFORE_EXEC, AFTER_EXEC and CANCELED map to doBeforeExec, doAfterExec and doCancel.
 */
package com.soldatix.pms.common.handler;

import android.os.Handler;
import android.os.Message;

/**
 * 简单处理器，用于分发消息
 * 
 */
public final class SimpleHandler implements IMessage{
    private static class MySimpleHandler extends Handler {
        private SimpleMessageHandler smh = null;

        public MySimpleHandler(SimpleMessageHandler smh) {
            this.smh = smh;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_BEFORE_EXEC:
                    smh.doBeforeExec();
                    break;
                case MESSAGE_AFTER_EXEC:
                    smh.doAfterExec();
                    break;
                // Falls through to the empty default; any other code is ignored.
                case MESSAGE_CANCELED:
                	smh.doCancel();
                default:
                    break;
            }
        }
    }

    private MySimpleHandler handler = null;

    public SimpleHandler(SimpleMessageHandler closeHandler) {
        // The Handler is built with the no-argument constructor, so this constructor must run on a
        // thread that has a Looper.
        handler = new MySimpleHandler(closeHandler);
    }

    public void sendMessage(SimpleMessage msg) {
        // dispatchMessage calls handleMessage directly on the calling thread instead of queueing
        // the message, so the callback has finished when sendMessage returns.
        handler.dispatchMessage(msg.getMessage());
    }
}
