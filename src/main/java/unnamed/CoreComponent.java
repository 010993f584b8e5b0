package unnamed;

// The SDK core, registered as component "Core".
public interface CoreComponent {
    InitTracker getTracker();
}
