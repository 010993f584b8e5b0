/*
 * Two transparency modes named in lowercase: opaque and transparent.
 */
package unnamed;

public enum Transparency {
    opaque,
    transparent
}
