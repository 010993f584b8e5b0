/*
 * Key event kinds with fixed numeric codes. fromLong maps a code back to its constant.
 */
package unnamed;

public enum KeyEventType {
  kDown(0),
  kUp(1),
  kRepeat(2);

  private long value;

  private KeyEventType(long value) {
    this.value = value;
  }

  public long getValue() {
    return value;
  }

  public static KeyEventType fromLong(long type) {
    switch ((int) type) {
      case 0:
        return KeyEventType.kDown;
      case 1:
        return KeyEventType.kUp;
      case 2:
        return KeyEventType.kRepeat;
      default:
        Logs.error("Unexpected Type value");
    }
    // Reached for codes other than 0 to 2: an error is logged and null is returned.
    return null;
  }
}
