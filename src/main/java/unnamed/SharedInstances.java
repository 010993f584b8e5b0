package unnamed;

/**
 * The billboard's name for UiUtils's shared holders (adCache, getBillboardComponent), which it
 * inherits, plus its AdTracker.
 */
public abstract class SharedInstances extends UiUtils {
    public static AdTracker tracker;

    private SharedInstances() {
    }
}
