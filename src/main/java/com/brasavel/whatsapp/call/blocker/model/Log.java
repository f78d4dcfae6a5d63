package com.brasavel.whatsapp.call.blocker.model;

/**
 * One call from a notification: the caller shown as title, the notification text, when it came
 * and from which app.
 */
public class Log {

    private String title;
    private String message;
    private long timestamp;
    private WAType waType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public WAType getWaType() {
        return waType;
    }

    public void setWaType(WAType waType) {
        this.waType = waType;
    }
}
