/*
 * Stand-in for FirebaseMessaging (com.google.firebase:firebase-messaging), whose token call needs
 * Google's servers. Only the members the app calls: getInstance and getToken, a completed Task
 * holding a registration token made on this machine the first time it is asked for and kept for
 * the life of the process.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging sInstance = new FirebaseMessaging();

    private String mToken;

    public static FirebaseMessaging getInstance() {
        return sInstance;
    }

    public synchronized Task<String> getToken() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString();
        }
        return Tasks.forResult(mToken);
    }
}
