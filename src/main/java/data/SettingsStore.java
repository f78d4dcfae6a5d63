package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps Settings2 in SharedPreferences as one JSON string. One store, holding one Settings2, per
 * application: every part sees what another saved.
 */
public class SettingsStore {
    public static SettingsStore instance;

    public final Context application;
    public final SharedPreferences preferences;
    public Settings2 settings;

    public SettingsStore(Context context) {
        application = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) instance = new SettingsStore(application);
        return instance;
    }

    public synchronized Settings2 load() {
        if (settings == null) {
            settings = new Gson().fromJson(preferences.getString("settings", null), Settings2.class);
            // Nothing stored yet: the defaults of a fresh install.
            if (settings == null) settings = new Settings2();
        }
        return settings;
    }

    public synchronized void save(Settings2 settings) {
        this.settings = settings;
        preferences.edit().putString("settings", new Gson().toJson(settings)).apply();
    }
}
