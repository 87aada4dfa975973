package com.soldatix.pms.common.handler;

/**
 * A run calls doBeforeExec first and then either doAfterExec or doCancel.
 */
public interface SimpleMessageHandler {
	
    /**
     * before exec
     */
    public void doBeforeExec();

    /**
     * after exec
     */
    public void doAfterExec();
    
    /**
     * cancel the wso
     */
    public void doCancel();

}
