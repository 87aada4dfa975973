/*
 * Carries nine public String fields with no behaviour; each starts null until assigned.
 */
package com.soldatix.pms.pms.receipt.bean;

public class DeviceAndLine {
    public String CableLaying;
    public String Connection;
    public String Inspected;
    public String Installation;
    public String Open;
    public String PipeJacking;
    public String Power;
    public String RopeRelease;
    public String Test;
}
