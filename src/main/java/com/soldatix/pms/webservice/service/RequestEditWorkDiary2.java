/*
 * Holds only a LogsWorkload list, with no request base class and no getParams.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LogsWorkload;

import java.util.List;

/**
 * 修改自己的工作日志，用于额外指定子对象类型的方式
 * */
class RequestEditWorkDiary2 
{
  public List<LogsWorkload> DZGZL_List;
}
