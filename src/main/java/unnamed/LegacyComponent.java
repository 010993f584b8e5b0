package unnamed;

/**
 * The legacy network adapter's component.
 */
public final class LegacyComponent extends AdapterComponent {
}
