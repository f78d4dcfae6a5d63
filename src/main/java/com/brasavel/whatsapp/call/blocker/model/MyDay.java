package com.brasavel.whatsapp.call.blocker.model;

import java.util.Calendar;
import java.util.List;

/**
 * The days of the schedule, each tied to its java.util.Calendar DAY_OF_WEEK value.
 */
public enum MyDay {
    MON(Calendar.MONDAY),
    TUE(Calendar.TUESDAY),
    WED(Calendar.WEDNESDAY),
    THU(Calendar.THURSDAY),
    FRI(Calendar.FRIDAY),
    SAT(Calendar.SATURDAY),
    SUN(Calendar.SUNDAY);

    private final int dayOfWeek;

    MyDay(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * True when the list holds the day with this Calendar DAY_OF_WEEK value.
     */
    public static boolean haveDay(List<MyDay> days, int dayOfWeek) {
        for (MyDay day : days) {
            if (day.dayOfWeek == dayOfWeek) {
                return true;
            }
        }
        return false;
    }
}
