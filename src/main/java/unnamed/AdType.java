/*
 * The ad types by which providers are registered and impressions are counted.
 */
package unnamed;

public enum AdType {
    REWARDED,
    INTERSTITIAL,
    BANNER,
    NATIVE
}
