/*
 * Two-state result of a configuration check: OK or BAD_CONFIG.
 */
package unnamed;

public enum ConfigStatus {
    OK,
    BAD_CONFIG
}
