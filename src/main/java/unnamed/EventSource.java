/*
 * Abstract base that implements SourceSpec and declares no members of its own.
 */
package unnamed;

public abstract class EventSource implements SourceSpec {}
