// Stand-in for Firebase Messaging's TopicsSubscriber: topic operations still to sync.
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;

public final class TopicsStore {
    public final FirebaseMessaging messaging;
    public final ArrayDeque<String> operations = new ArrayDeque<>();

    public TopicsStore(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public synchronized boolean hasPendingOperations() {
        return !operations.isEmpty();
    }
}
