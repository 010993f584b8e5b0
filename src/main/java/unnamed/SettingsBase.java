package unnamed;

// A listener that is told why an ad failed.
public abstract class SettingsBase {
    public abstract void reportFailure(String reason);
}
