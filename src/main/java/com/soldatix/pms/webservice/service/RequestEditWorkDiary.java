/*
 * Carries an edited work log: string fields keyed by D_ID and D_UID, lists of LogsMember, Car and
 * LogsWorkload entries, and strings for trip distance and cost. getParams builds one string from
 * the fields in declaration order.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Car;
import com.soldatix.pms.entity.LogsMember;
import com.soldatix.pms.entity.LogsWorkload;
import com.soldatix.pms.util.GsonUtil;

import java.util.List;

/**
 * 修改自己的工作日志
 * */
class RequestEditWorkDiary extends WSORequest
{
  public String D_ID;
  public String D_RQ;
  public String D_TQ;
  public String D_UID;
  public List<LogsMember> D_DY_List;
  public List<Car> D_CL;
  public String D_WXY;
  public String D_HJYS;
  public String D_YLWT;
  public String D_GTFK;
  public String D_CLXC ;//车辆行程km,精确到小数点后一位 
  public String D_CLFY ;//车辆费用,小数点后两位 
  public List<LogsWorkload> DZGZL_List;

  
  @Override
	protected String getParams() 
	{
		// The member list and the workload list both go through GsonUtil.ser before they are
		// joined.
		return D_ID+D_RQ+D_TQ+D_UID+GsonUtil.ser(D_DY_List)+ D_CL+D_WXY+D_HJYS+D_YLWT+D_GTFK
		+D_CLXC + D_CLFY +GsonUtil.ser(DZGZL_List) ;
	}

}
