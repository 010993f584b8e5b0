/*
 * Single callback taking a value and a ResultCallback to report through.
 */
package unnamed;

public interface ValueConsumer {

    void onValue(Object value, ResultCallback callback);

}
