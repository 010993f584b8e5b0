package unnamed;

// Starts a polymorphic JSON adapter for a base type whose JSON names its subtype in labelKey.
public final class PolymorphicAdapters {
    private PolymorphicAdapters() {
    }

    public static PolymorphicAdapterBuilder of(Class<?> baseType, String labelKey) {
        return new PolymorphicAdapterBuilder(baseType, labelKey);
    }
}
