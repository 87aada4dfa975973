/*
 * Contract for an operation that exposes a status and a typed Result and can be cancelled.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleStatus;

public interface IWSO<Result> {

	SimpleStatus getStatus();

	Result getResult();

	void cancel();

}
