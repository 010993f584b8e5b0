package unnamed;

// The platform the app is built with, reported to the server.
public final class PlatformHolder {
    public static volatile FlutterPlatform current = FlutterPlatform.Android;

    private PlatformHolder() {
    }
}
