/*
 * Looks up the registered core component and returns its config provider, and throws a
 * TapsellException when no core has been registered yet.
 */
package unnamed;

import ir.tapsell.mediation.core.internal.TapsellException;

// The config provider of the registered core component.
public final class ConfigProviderInjector {
    private ConfigProviderInjector() {
    }

    public static ConfigProvider get() {
        CoreComponentImpl core = (CoreComponentImpl) ComponentRegistry.get(CoreComponent.class);
        if (core == null) {
            throw new TapsellException("Tapsell core is not initialized");
        }
        return core.configProvider;
    }
}
