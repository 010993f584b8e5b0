/*
 * Builds the billboard adapter's registry, with one BillboardAdProvider for each AdType value,
 * registered under that type.
 */
package ir.tapsell.mediation.adapter.billboard;

import ir.tapsell.mediation.billboard.AbstractBillboardInitializer;

import unnamed.AdType;
import unnamed.AdapterRegistry;

// The billboard network adapter: its providers of every ad type.
public final class BillboardInitializer extends AbstractBillboardInitializer {
    @Override
    public AdapterRegistry createAdapterRegistry() {
        AdapterRegistry registry = new AdapterRegistry(getAdNetwork());
        for (AdType type : AdType.values()) {
            registry.register(type, new BillboardAdProvider(type));
        }
        return registry;
    }
}
