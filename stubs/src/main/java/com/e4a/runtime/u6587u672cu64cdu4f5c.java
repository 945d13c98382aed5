package com.e4a.runtime;

import java.util.ArrayList;
import java.util.List;

/** Host stand-in: the host's text helpers (文本操作). */
public final class u6587u672cu64cdu4f5c {
    /** The last count characters (the whole text when it is shorter). */
    public static String 取文本右边(String text, int count) {
        return text.substring(Math.max(0, text.length() - count));
    }

    /** Every text that stands between start and the next end, in order. */
    public static String[] 取指定文本(String text, String start, String end) {
        List<String> found = new ArrayList<>();
        for (int from = text.indexOf(start); from >= 0; from = text.indexOf(start, from)) {
            int to = text.indexOf(end, from + start.length());
            if (to < 0) {
                break;
            }
            found.add(text.substring(from + start.length(), to));
            from = to + end.length();
        }
        return found.toArray(new String[0]);
    }

    public static String[] 分割文本(String text, String separator) {
        return text.split(java.util.regex.Pattern.quote(separator), -1);
    }

    public static String 子文本替换(String text, String old, String replacement) {
        return text.replace(old, replacement);
    }

    private u6587u672cu64cdu4f5c() {
    }
}
