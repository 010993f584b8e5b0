package unnamed;

/**
 * The billboard adapter's component type (built by AbstractBillboardInitializer, implemented by
 * SingletonProvider): registered in ComponentRegistry under this type once the adapter is built.
 */
public interface ServiceProvider {
    // An error of the mediator's public API calls.
    static void logError(String message, String detail) {
        Logger.INSTANCE.error("Mediator", message, new kotlin.Pair<>("Detail", detail));
    }
}
