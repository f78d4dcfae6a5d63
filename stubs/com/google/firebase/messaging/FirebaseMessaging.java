// Stand-in for Firebase Messaging's FirebaseMessaging: its app, auto-init, and the topics subscriber task; startSyncIfNecessary has no server to sync with, so nothing to do.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;

public class FirebaseMessaging {
    public static final String PREFERENCES = "com.google.firebase.messaging";
    public static final String AUTO_INIT = "auto_init";

    private static FirebaseMessaging instance;

    public final FirebaseApp firebaseApp;
    public final AutoInit autoInit;
    public final Task topicsSubscriberTask;

    public FirebaseMessaging(FirebaseApp app) {
        firebaseApp = app;
        autoInit = new AutoInit(this);
        topicsSubscriberTask = Tasks.forResult(new TopicsSubscriber());
    }

    // One instance per running application, whose context Firebase's start-up would hand it.
    public static synchronized FirebaseMessaging getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.firebaseApp.getApplicationContext() != application) {
            instance = new FirebaseMessaging(new FirebaseApp(application));
        }
        return instance;
    }

    public void startSyncIfNecessary() {
    }

    // initialize() reads the stored choice once and, while there is none, follows the data-collection default
    // through its handler; isEnabled() tells whether auto-init is on (on unless turned off).
    public static class AutoInit {
        public final FirebaseMessaging messaging;
        public final Subscriber subscriber = new Subscriber();
        public EventHandler<DataCollectionDefaultChange> dataCollectionDefaultChangeEventHandler;
        public Boolean autoInitEnabled;
        public boolean initialized;

        public AutoInit(FirebaseMessaging messaging) {
            this.messaging = messaging;
        }

        public synchronized void initialize() {
            if (initialized) return;
            SharedPreferences preferences = messaging.firebaseApp.getApplicationContext().getSharedPreferences(PREFERENCES, 0);
            if (preferences.contains(AUTO_INIT)) {
                autoInitEnabled = preferences.getBoolean(AUTO_INIT, true);
            } else {
                dataCollectionDefaultChangeEventHandler = new EventHandler<DataCollectionDefaultChange>() {
                };
                subscriber.subscribe(DataCollectionDefaultChange.class, dataCollectionDefaultChangeEventHandler);
            }
            initialized = true;
        }

        public synchronized boolean isEnabled() {
            initialize();
            return autoInitEnabled == null || autoInitEnabled;
        }
    }
}
