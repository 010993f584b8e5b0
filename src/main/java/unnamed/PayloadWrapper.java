/*
 * Immutable holder for one TraceData whose string form is the payload's own; a null payload makes
 * toString throw NullPointerException.
 */
package unnamed;

public final class PayloadWrapper {
    public final TraceData payload;

    public PayloadWrapper(TraceData traceData) {
        this.payload = traceData;
    }

    @Override
    public final String toString() {
        return this.payload.toString();
    }
}
