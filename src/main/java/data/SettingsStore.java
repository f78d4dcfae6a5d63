package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps Settings2 in SharedPreferences as one JSON string. Each load() is a fresh copy, so a
 * screen's changes reach others only through save().
 */
public class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    public Settings2 load() {
        Settings2 settings = new Gson().fromJson(preferences.getString("settings", null), Settings2.class);
        // Nothing stored yet: the defaults of a fresh install.
        return settings != null ? settings : new Settings2();
    }

    public void save(Settings2 settings) {
        preferences.edit().putString("settings", new Gson().toJson(settings)).apply();
    }
}
