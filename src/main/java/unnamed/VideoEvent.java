package unnamed;

// Events of an ad's video that triggers can follow.
public enum VideoEvent {
    STARTED,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETED,
    PAUSED,
    RESUMED
}
