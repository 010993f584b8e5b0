// Stand-in for Firebase Messaging's FirebaseMessaging with the one-letter members the app build
// names: g() the stored token, m(token) whether it needs refreshing, l whether a sync is scheduled or
// running, l(delay) schedules one.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean l;
    private String token;

    public Object g() {
        return token;
    }

    public boolean m(Object storedToken) {
        return storedToken == null;
    }

    public synchronized void l(long delaySeconds) {
        l = true;
    }
}
