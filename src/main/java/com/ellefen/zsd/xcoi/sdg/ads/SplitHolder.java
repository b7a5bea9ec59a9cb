/*
 * Keeps the results of splitting rule strings in shared static fields: two independent arrays,
 * each with its length.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.text.TextUtils;

public class SplitHolder {
    public static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static int splitTokenCount = 0;
    public static String[] splitTokens = null;
    public static int splitPartCount = 0;
    public static String[] splitParts = null;

    /**
     * Null or empty input leaves the previous tokens and count untouched. String.split treats
     * SEPARATOR as a regular expression and drops trailing empty strings.
     */
    public static void splitTokens(String rules) {
        if (!TextUtils.isEmpty(rules)) {
            splitTokens = rules.split(SEPARATOR);
            splitTokenCount = splitTokens.length;
        }
    }

    /**
     * Follows the same rules as splitTokens but writes to separate fields.
     */
    public static void splitParts(String rules) {
        if (!TextUtils.isEmpty(rules)) {
            splitParts = rules.split(SEPARATOR);
            splitPartCount = splitParts.length;
        }
    }
}
