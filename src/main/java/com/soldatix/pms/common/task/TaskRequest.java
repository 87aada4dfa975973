/*
 * Named parameter bag that a task carries from execute() to executeTask, backed by a HashMap keyed
 * by string.
 */
package com.soldatix.pms.common.task;

import java.util.HashMap;

/**
 * 任务请求
 */
public class TaskRequest {

	/**
	 * Created by every constructor, so put and get never see a null map.
	 */
	private HashMap<String, Object> params = null;
	
	public TaskRequest() {
		super();
		params = new HashMap<String, Object>();
	}
	
	/**
	 * 初始化构造
	 */
	public TaskRequest(String key, Object value) {
		this();
		put(key, value);
	}

	/**
	 * 放入任务请求
	 */
	public void put(String key, Object argument) {
		// Putting the same key again replaces the earlier value.
		params.put(key, argument);
	}
	
	/**
	 * 根据主键获取任务请求
	 */
	public Object get(String key) {
		return params.get(key);
	}
}
