package unnamed;

// An ad's event listener; failures reach it through reportFailure.
public abstract class AdEventListener extends SettingsBase {
}
