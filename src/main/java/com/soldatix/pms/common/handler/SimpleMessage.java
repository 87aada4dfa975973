/*
 * Wraps an Android Message taken from the shared pool by Message.obtain(). Static factories fill
 * what plus any of arg1, arg2 and obj.
 */
package com.soldatix.pms.common.handler;

import android.os.Message;

public class SimpleMessage implements IMessage {
	private Message msg = null;

	public SimpleMessage(int what) {
		// obtain() reuses a pooled Message when one is free, and the fields below are set on that
		// instance.
		this.msg = Message.obtain();
		msg.what = what;
	}

	public Message getMessage() {
		return msg;
	}

	/**
	 * Example: generateMessage(IMessage.MESSAGE_AFTER_EXEC) yields a message with what set to 4,
	 * and arg1, arg2 and obj left at their defaults.
	 */
	public static SimpleMessage generateMessage(int what) {
		return new SimpleMessage(what);
	}

	public static SimpleMessage generateMessage(int what, int arg1) {
		SimpleMessage msg = new SimpleMessage(what);
		msg.getMessage().arg1 = arg1;
		return msg;
	}

	public static SimpleMessage generateMessage(int what, int arg1, int arg2) {
		SimpleMessage msg = new SimpleMessage(what);
		msg.getMessage().arg1 = arg1;
		msg.getMessage().arg2 = arg2;
		return msg;
	}

	public static SimpleMessage generateMessage(int what, Object obj) {
		SimpleMessage msg = new SimpleMessage(what);
		msg.getMessage().obj = obj;
		return msg;
	}

	public static SimpleMessage generateMessage(int what, int arg1, Object obj) {
		SimpleMessage msg = new SimpleMessage(what);
		msg.getMessage().arg1 = arg1;
		msg.getMessage().obj = obj;
		return msg;
	}

	public static SimpleMessage generateMessage(int what, int arg1, int arg2,
			Object obj) {
		SimpleMessage msg = new SimpleMessage(what);
		msg.getMessage().arg1 = arg1;
		msg.getMessage().arg2 = arg2;
		msg.getMessage().obj = obj;
		return msg;
	}
}
