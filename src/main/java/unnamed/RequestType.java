/*
 * Request types passed to RequestClient.send; DEFAULT is the only value.
 */
package unnamed;

public enum RequestType {
    DEFAULT
}
