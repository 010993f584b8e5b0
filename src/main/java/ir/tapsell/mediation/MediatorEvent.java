package ir.tapsell.mediation;

// SDK lifecycle events.
public enum MediatorEvent {
    PRE_INITIALIZED,
    APP_OPENED,
    APP_CLOSED
}
