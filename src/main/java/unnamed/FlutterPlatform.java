package unnamed;

// The platforms the SDK can be built into; Invalid when the build names none of them.
public enum FlutterPlatform {
    Android,
    Flutter,
    Invalid
}
