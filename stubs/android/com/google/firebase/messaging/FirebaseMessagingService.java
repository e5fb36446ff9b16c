// Stands in for Firebase Cloud Messaging's FirebaseMessagingService, whose real SDK needs the
// project's Firebase credentials. No push server delivers here: a message reaches the app when
// onMessageReceived is called with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null here; the real service gives a binder.
        return null;
    }
}
