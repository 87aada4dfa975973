/*
 * Converts between a delimited string and a mutable list of strings, treating the separator as
 * literal text.
 */
package com.soldatix.pms.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 列表与字符串互相转换
 */
public final class ListUtil {

    private ListUtil() {
    }

    /**
     * 按分隔符拆分为列表，例如 "A,B,C" 按 "," 为 [A, B, C]；空串为空列表。
     */
    public static List<String> stringToList(String str, String separator) {
        // Null or "" gives an empty list, avoiding a list that holds one empty string.
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<String>();
        }
        // Pattern.quote keeps separators such as "." or "|" literal; split drops trailing empty
        // parts, so "A,B," gives [A, B] while "A,,B" gives [A, "", B].
        return new ArrayList<String>(Arrays.asList(str.split(Pattern.quote(separator))));
    }

    /**
     * 用分隔符连接列表，例如 [A, B] 按 "→" 为 "A→B"。
     */
    public static String listToString(List<String> list, String separator) {
        // An empty list gives "".
        return TextUtils.join(separator, list);
    }
}
