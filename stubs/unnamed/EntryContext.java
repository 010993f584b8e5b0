// Stand-in for the Firebase Messaging context handed to the topics-sync task; the task does not use it.
package unnamed;

public final class EntryContext {
}
