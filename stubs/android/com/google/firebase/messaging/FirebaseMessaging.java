// Stands in for Firebase Cloud Messaging's FirebaseMessaging, whose real SDK needs the project's
// Firebase credentials. The push token is an id made once per install and kept in
// SharedPreferences; no push server is asked.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFS = "firebase_messaging_standin";
    private static final String TOKEN = "token";
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Completes with this install's id, made and stored on the first call. */
    public synchronized Task<String> getToken() {
        // getInstance() takes no context, so the application's own is used.
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(TOKEN, token).apply();
        }
        // Tasks.forResult gives a task that is already complete, while the real token task
        // completes only later.
        return Tasks.forResult(token);
    }
}
