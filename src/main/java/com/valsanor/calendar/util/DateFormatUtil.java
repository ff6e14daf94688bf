/*
 * Formats epoch milliseconds with the given pattern in the device's time zone, using a new
 * formatter on each call.
 */
package com.valsanor.calendar.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatUtil {

    private DateFormatUtil() {}

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
