/*
 * Returns the present moment as a Date, and a Date shifted by whole years from it using a Calendar
 * in the default time zone.
 */
package com.navercorp.nid.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static Date getCurrentDate() {
        return new Date(System.currentTimeMillis());
    }

    public static Date getDateAfterYears(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getCurrentDate());
        calendar.add(Calendar.YEAR, year);
        return calendar.getTime();
    }
}
