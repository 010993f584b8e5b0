package unnamed;

import ir.tapsell.mediation.MediatorEvent;

// Turns the app's opening and closing into the start and end of a report session.
public final class ReportListener {
    public enum Session {
        STARTED,
        ENDED
    }

    public final EventHub hub;

    public ReportListener(EventHub hub) {
        this.hub = hub;
    }

    public void onLifecycleEvent(Object event) {
        if (event == MediatorEvent.APP_OPENED) {
            hub.events.sessionEvents.emit(Session.STARTED);
        } else if (event == MediatorEvent.APP_CLOSED) {
            hub.events.sessionEvents.emit(Session.ENDED);
        }
    }
}
