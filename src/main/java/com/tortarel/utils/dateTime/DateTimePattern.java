/*
 * Each constant wraps one fixed pattern string, read through getPattern; the ISO form quotes the T
 * as a literal and has no time zone part.
 */
package com.tortarel.utils.dateTime;

/**
 * The SimpleDateFormat patterns that DateTimeParser converts between.
 */
public enum DateTimePattern {
    DATE_TIME_ISO("yyyy-MM-dd'T'HH:mm:ss"),
    dd_MM_yyy_with_dots("dd.MM.yyyy"),
    YYYY_MM_DD("yyyy-MM-dd");

    private final String pattern;

    DateTimePattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
