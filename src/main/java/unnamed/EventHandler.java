/*
 * Single callback that receives an event's source and its data.
 */
package unnamed;

public interface EventHandler {
	void handle(EventSource source, EventData data);
}
