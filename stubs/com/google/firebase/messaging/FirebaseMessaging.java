// Stand-in for Firebase Messaging's FirebaseMessaging: c = getInstance, a = the app, g = auto-init, i = the topic subscriber task, h = start the sync (no server, so nothing to do).
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;

import e8.Subscriber;
import sync.TopicSync;
import tasks.PendingTask;
import tasks.TaskResults;

public class FirebaseMessaging {
    public static final String PREFERENCES = "com.google.firebase.messaging";
    public static final String AUTO_INIT = "auto_init";

    private static FirebaseMessaging instance;

    public final f7.c_2 a;
    public final a_2 g;
    public final PendingTask i;

    public FirebaseMessaging(f7.c_2 app) {
        a = app;
        g = new a_2(this);
        i = TaskResults.forValue(new TopicSync());
    }

    // One instance per running application, whose context Firebase's start-up would hand it.
    public static synchronized FirebaseMessaging c() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.a.a != application) {
            instance = new FirebaseMessaging(new f7.c_2(application));
        }
        return instance;
    }

    public void h() {
    }

    // Auto-init: a() reads the stored choice once and, while there is none, follows the data-collection default
    // through handler c; d = the choice; b() = whether auto-init is on (on unless turned off).
    public static class a_2 {
        public final FirebaseMessaging this$0;
        public final Subscriber a = new Subscriber();
        public e8.b_2 c;
        public Boolean d;
        public boolean initialized;

        public a_2(FirebaseMessaging messaging) {
            this$0 = messaging;
        }

        public synchronized void a() {
            if (initialized) return;
            SharedPreferences preferences = this$0.a.a.getSharedPreferences(PREFERENCES, 0);
            if (preferences.contains(AUTO_INIT)) {
                d = preferences.getBoolean(AUTO_INIT, true);
            } else {
                c = new e8.b_2() {
                };
                a.subscribe(f7.a_2.class, c);
            }
            initialized = true;
        }

        public synchronized boolean b() {
            a();
            return d == null || d;
        }
    }
}
