/*
 * Reformats server date text and gives today's date. getCommonFormatDate trims the input and hands
 * it to parse, which tries the .NET JSON form first and then each fixed pattern in order. It
 * formats the first successful result in the requested format, and falls back to the input text
 * when nothing matches.
 */
package com.soldatix.pms.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期工具类
 */
public final class DateUtil {

    /** .NET JSON日期，例如 "/Date(1420070400000+0800)/" */
    private static final Pattern JSON_DATE = Pattern.compile("^/Date\\((-?\\d+)([+-]\\d{4})?\\)/$");

    /** 服务器和本地可能使用的日期格式，按顺序尝试 */
    private static final String[] PATTERNS = { "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd" };

    private DateUtil() {
    }

    /**
     * 把服务器返回的日期文本转换为指定格式，例如 "2015-01-02T08:30:00" 按 "yyyy-MM-dd HH:mm" 为
     * "2015-01-02 08:30"。无法识别时原样返回。
     */
    public static String getCommonFormatDate(String date, String format) {
        // Null gives an empty string rather than null, so callers can put the result straight into
        // a view.
        if (date == null) {
            return "";
        }
        Date d = parse(date.trim());
        // Unrecognised text is returned untrimmed, exactly as passed in.
        return d == null ? date : new SimpleDateFormat(format, Locale.CHINA).format(d);
    }

    /**
     * 今天的日期，格式 yyyy-MM-dd
     */
    public static String getCurrentDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static Date parse(String date) {
        // The JSON form is checked before the patterns because none of them could match a string
        // that starts with "/Date(".
        Matcher m = JSON_DATE.matcher(date);
        if (m.matches()) {
            // The optional offset group is matched but not applied, because the number is already
            // milliseconds since the epoch and needs no time zone adjustment.
            return new Date(Long.parseLong(m.group(1)));
        }
        // Order matters: DateFormat.parse accepts a leading match and ignores trailing text, so
        // "yyyy-MM-dd" listed first would turn "2015-01-02 08:30" into midnight. Longer patterns
        // therefore come first, and that text falls through to "yyyy-MM-dd HH:mm".
        for (String pattern : PATTERNS) {
            try {
                // A new formatter is built on each attempt because SimpleDateFormat is not
                // thread-safe and these methods are static.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // Reached only when every pattern fails.
        return null;
    }
}
