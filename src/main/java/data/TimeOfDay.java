package data;

/**
 * A time of day for the schedule window. Seconds are stored too, but only hour and minute are
 * shown and compared.
 */
public class TimeOfDay {
    public int hour;
    public int minute;
    public int second;

    public TimeOfDay(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }
}
