package unnamed;

/**
 * What an exact trigger's clock follows: the page (TimingMode.PAGE), the ad's video
 * (VideoTimingMode.VIDEO) or one element (ElementSource).
 */
public abstract class TriggerKind {
}
