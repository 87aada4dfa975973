/*
 * Generic reply envelope that pairs an Error with a typed Result payload. Both fields are public
 * and stay null until assigned.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.IEntity;

public class WSODataResponse<T> implements IEntity {
	private static final long serialVersionUID = 1154147354659232936L;
	
	public Error Error;
	
	public T Result;
}
