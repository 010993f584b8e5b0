/*
 * Enum of four scheduling outcomes with no fields or behaviour; ordinals run from IGNORED at 0 to
 * IMMINENT at 3.
 */
package unnamed;

public enum ScheduleDecision {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
