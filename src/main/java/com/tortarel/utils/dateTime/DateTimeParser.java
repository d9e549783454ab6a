/*
 * Converts date-time text between DateTimePattern formats by parsing it with the old pattern into
 * a Date, then formatting that Date with the new one. parseFromISO and parseToISO fix one side to
 * DATE_TIME_ISO.
 */
package com.tortarel.utils.dateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeParser {
    public static String parseFromISO(String text, DateTimePattern pattern) throws ParseException {
        return formatDateTime(text, DateTimePattern.DATE_TIME_ISO, pattern);
    }

    public static String parseToISO(String text, DateTimePattern pattern) throws ParseException {
        return formatDateTime(text, pattern, DateTimePattern.DATE_TIME_ISO);
    }

    public static String formatDateTime(String text, DateTimePattern oldPattern, DateTimePattern newPattern) throws ParseException {
        // A new SimpleDateFormat on each call uses the default locale and time zone. parse throws
        // ParseException when the start of text does not match.
        DateFormat oldFormat = new SimpleDateFormat(oldPattern.getPattern());

        Date date = oldFormat.parse(text);

        DateFormat newFormat = new SimpleDateFormat(newPattern.getPattern());
        return newFormat.format(date);
    }
}
