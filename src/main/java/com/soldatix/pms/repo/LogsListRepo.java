/*
 * Builds an in-memory list of 20 sample Logs, each with a Log_Name ending in its 1-based index,
 * from 1 through 20.
 */
package com.soldatix.pms.repo;

import com.soldatix.pms.entity.Logs;

import java.util.ArrayList;
import java.util.List;

public class LogsListRepo {

    public static List<Logs> getLogs()
    {
        List<Logs> logs=new ArrayList<Logs>();
        for (int i=0;i<20;i++)
        {
            Logs log=new Logs();
            log.Log_Name="测试工程日志"+ (i+1);
            logs.add(log);
        }
        return logs;
    }
}
