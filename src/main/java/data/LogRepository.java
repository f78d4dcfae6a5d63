package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.brasavel.whatsapp.call.blocker.model.Log;
import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.brasavel.whatsapp.call.blocker.my_services.MainService;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * The stored lists, each a JSON array under its own key: the blacklist (mode C), the whitelist
 * (exceptions), the blocked-call log and, under "data", the repeat-caller records. Lists are read
 * back as LinkedLists, newest first as they were saved.
 */
public class LogRepository {
    // Set by getInstance; MainService reads the "data" records from it directly.
    public static SharedPreferences sharedPreferences;

    public static LogRepository getInstance(Context context) {
        sharedPreferences = context.getSharedPreferences("logs", Context.MODE_PRIVATE);
        return new LogRepository();
    }

    public List<MyContact> getBlacklist() {
        return read("blacklist", MyContact[].class);
    }

    public void saveBlacklist(List<MyContact> contacts) {
        write("blacklist", contacts);
        // MainService keeps each list once loaded: a saved change makes it load the list again.
        MainService.contacts = null;
    }

    public List<MyContact> getContacts() {
        return read("contacts", MyContact[].class);
    }

    public void saveContacts(List<MyContact> contacts) {
        write("contacts", contacts);
        MainService.blockedContacts = null;
    }

    public List<Log> getCallLogs() {
        return read("logs", Log[].class);
    }

    public void saveCallLogs(List<Log> logs) {
        write("logs", logs);
        MainService.callLogs = null;
    }

    public void saveRecentLogs(List<Log> logs) {
        write("data", logs);
        MainService.recentLogs = null;
    }

    private static <T> List<T> read(String key, Class<T[]> type) {
        LinkedList<T> list = new LinkedList<>();
        T[] items = new Gson().fromJson(sharedPreferences.getString(key, null), type);
        if (items != null) {
            list.addAll(Arrays.asList(items));
        }
        return list;
    }

    private static void write(String key, List<?> list) {
        sharedPreferences.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
