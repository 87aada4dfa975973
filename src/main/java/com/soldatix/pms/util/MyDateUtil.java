/*
 * Parses and formats dates with a caller-supplied pattern, building a new formatter for each call
 * since SimpleDateFormat is not thread-safe.
 */
package com.soldatix.pms.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互相转换
 */
public final class MyDateUtil {

    private MyDateUtil() {
    }

    /**
     * 字符串按格式转为日期，无法解析时返回null
     */
    public static Date StrToDate(String str, String format) {
        try {
            // Like DateFormat.parse, this matches only a leading part, so trailing extra text is
            // ignored rather than rejected.
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 日期按格式转为字符串
     */
    public static String DateToStr(Date date, String format) {
        // A null date throws NullPointerException.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 当前时间按格式转为字符串
     */
    public static String getCurrentTime(String format) {
        return DateToStr(new Date(), format);
    }
}
