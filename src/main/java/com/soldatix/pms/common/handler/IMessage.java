package com.soldatix.pms.common.handler;

/**
 * Message codes carried in Message.what. SimpleHandler acts only on BEFORE_EXEC, AFTER_EXEC and
 * CANCELED.
 */
public interface IMessage {
	
	public  static final int MESSAGE_SUCCCESS=0;
	public  static final int MESSAGE_ERROR=1;
	public  static final int MESSAGE_CANCELED=2;
	public  static final int MESSAGE_BEFORE_EXEC=3;
	public  static final int MESSAGE_AFTER_EXEC=4;

}
