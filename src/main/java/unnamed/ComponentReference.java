package unnamed;

// A component initializer named by class, started only when its module is part of the app.
public final class ComponentReference {
    public final String className;

    public ComponentReference(String className) {
        this.className = className;
    }

    // The initializer, or null when the class is absent or cannot be built.
    public Object create() {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
