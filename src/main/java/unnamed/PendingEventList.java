package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

// Events raised before the event hub existed, with their sources.
public final class PendingEventList extends CopyOnWriteArrayList<Pair<EventSource, EventData>> {
}
