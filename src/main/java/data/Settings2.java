package data;

import com.brasavel.whatsapp.call.blocker.model.MyDay;

import java.util.ArrayList;
import java.util.List;

/**
 * Every value the screens and MainService share. SettingsStore keeps it whole, so the initial
 * values below are what a fresh install starts with.
 */
public class Settings2 {
    public boolean darkTheme;
    public boolean premium;
    public boolean rated;
    // 0 until the theme is chosen, then counts launches (StartAppActivity stops at 9).
    public int step;
    public boolean introDone;

    // Both apps start off: the main screen's locker covers the options until one is switched on.
    public boolean whatsAppEnabled;
    public boolean businessEnabled;

    // Caller filter: ALL, PN, UN or C.
    public String mode = "ALL";
    // Call type: AL, VO or VI.
    public String callType = "AL";

    public boolean timerEnabled;
    public List<MyDay> timerDays = new ArrayList<>();
    public TimeOfDay startTime = new TimeOfDay(22, 0, 0);
    public TimeOfDay endTime = new TimeOfDay(6, 0, 0);

    // Repeat callers: graceCount calls pass within graceDuration units (M, H or D).
    public boolean graceEnabled;
    public int graceCount = 2;
    public int graceDuration = 3;
    public String graceUnit = "M";

    public boolean whiteListEnabled;
    public boolean configLoaded;
    public boolean configPending;

    public String getMode() {
        return mode;
    }

    public String getCallType() {
        return callType;
    }

    public List<MyDay> getTimerDays() {
        return timerDays;
    }

    public TimeOfDay getTimeStart() {
        return startTime;
    }

    public TimeOfDay getTimeEnd() {
        return endTime;
    }

    public int getGraceCount() {
        return graceCount;
    }

    public int getGraceDuration() {
        return graceDuration;
    }

    public String getGraceUnit() {
        return graceUnit;
    }

    /**
     * The service runs while either app is switched on.
     */
    public boolean isServiceEnabled() {
        return whatsAppEnabled || businessEnabled;
    }
}
