/*
 * Function1 adapter that subscribes a ReportListener to an event stream. Each event goes to
 * onLifecycleEvent, and Unit is returned as Kotlin expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Hands lifecycle events to the report listener.
public final class ReportSubscriber implements Function1<Object, Unit> {
    public final ReportListener listener;

    public ReportSubscriber(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke(Object event) {
        listener.onLifecycleEvent(event);
        return Unit.INSTANCE;
    }
}
