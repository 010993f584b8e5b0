package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// The SDK's components by type, the app key and the components waiting for post-initialization.
public final class ComponentRegistry {
    public static volatile String appKey;
    public static final List<SdkComponent> postInitComponents = new CopyOnWriteArrayList<>();
    // Ad-network adapter initializers found at start-up, for the mediator to initialize.
    public static final List<Object> adapterInitializers = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private ComponentRegistry() {
    }

    public static void register(String name, Class<?> type, Object component) {
        components.put(type, component);
        Logger.INSTANCE.debug("Initialization", "Component " + name + " registered.");
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) components.get(type);
    }

    public static Object getComponent(Class<?> type) {
        return components.get(type);
    }
}
