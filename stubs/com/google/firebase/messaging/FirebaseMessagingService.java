/*
 * Stand-in for FirebaseMessagingService (com.google.firebase:firebase-messaging), whose delivery
 * needs Google's servers. A plain Service with the two calls the app overrides; a push message is
 * delivered by calling onMessageReceived on the service, as the platform would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
