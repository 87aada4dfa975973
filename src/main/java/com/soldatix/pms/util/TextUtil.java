/*
 * Text helpers: colour spans, HTML summaries and conversion, checks on phone number and e-mail
 * formats, file-size text, pinyin transliteration and lenient integer parsing. Each method is
 * static and works only on its own arguments and constants.
 */
package com.soldatix.pms.util;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 文本工具类
 */
public final class TextUtil {

    /** 列表中内容摘要的最大字数 */
    private static final int SUB_CONTENT_LENGTH = 30;

    /** 手机号：1开头的11位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 固定电话：可带区号（0开头3-4位，可加"-"），号码7-8位，可带分机号 */
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private TextUtil() {
    }

    /**
     * 整段文字设为指定颜色
     */
    public static SpannableString getSpannableString(String text, int color) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 内容摘要：去掉HTML标记，超过30字时截断并加"..."。
     */
    public static String getSubContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // fromHtml strips tags and decodes entities before the length check, so markup does not
        // count toward the 30 characters.
        String text = Html.fromHtml(content).toString().trim();
        // Length counts UTF-16 chars, so 31 characters become the first 30 plus "...".
        if (text.length() > SUB_CONTENT_LENGTH) {
            return text.substring(0, SUB_CONTENT_LENGTH) + "...";
        }
        return text;
    }

    /**
     * HTML转换为可显示的带格式文本
     */
    public static Spanned convertHtmlToText(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * 带格式文本转换为HTML
     */
    public static String textTOHtml(Spanned text) {
        return Html.toHtml(text);
    }

    public static boolean isMobileNumber(String number) {
        // MOBILE requires "1", then a digit 3–9, then nine more digits: exactly 11.
        return number != null && MOBILE.matcher(number).matches();
    }

    public static boolean isTelephoneNumber(String number) {
        return number != null && TELEPHONE.matcher(number).matches();
    }

    public static boolean isEMailAddress(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 文件大小格式化，保留两位小数，例如 0 为"0.00字节"，1536 为"1.50KB"。
     */
    public static String FormetFileSize(long size) {
        // Locale.US fixes the decimal separator as "." whatever the device language.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (size < 1024) {
            return df.format((double) size) + "字节";
        } else if (size < 1024 * 1024) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            // The thresholds step by 1024; for example, 5,242,880 bytes is not below 1024 * 1024 *
            // 1024, so it goes to the MB branch as "5.00MB".
            return df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
    }

    /**
     * 汉字转换为小写拼音（不带声调和空格），其他字符不变，例如"水泥"为"shuini"。
     * 系统低于Android 10时没有转换器，原样返回。
     */
    public static String toPingYin(String text) {
        // android.icu.text.Transliterator is available only from API 29, so older systems get the
        // input back.
        if (text == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        // Han-Latin gives syllables with tone marks separated by spaces; Latin-ASCII then strips
        // the marks.
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text);
        // Removing spaces joins the syllables, so "水泥" becomes "shuini".
        return latin.replace(" ", "").toLowerCase();
    }

    /**
     * 字符串转整数，为空或不是整数时返回默认值
     */
    public static int parseInt(String value, int defaultValue) {
        try {
            // Catching Exception covers null (from trim) as well as bad text: " 42 " gives 42,
            // while "4.2" and null give defaultValue.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
