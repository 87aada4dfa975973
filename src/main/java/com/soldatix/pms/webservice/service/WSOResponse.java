/*
 * Base response type carrying the server's Error block and a Result list that starts out empty
 * rather than null.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.IEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 应答对象父类
 * 
 */
public class WSOResponse<T> implements IEntity{
	private static final long serialVersionUID = 1154147354659232936L;
	
	public Error Error;
	
	public List<T> Result = new ArrayList<T>();

}
