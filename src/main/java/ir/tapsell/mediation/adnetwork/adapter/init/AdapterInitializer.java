/*
 * Common base for starting a network adapter. start builds the adapter's component, registers it
 * in ComponentRegistry under the network's name and component type, and then calls initialize with
 * the server's config and callback. getComponent throws while no component has been built.
 */
package ir.tapsell.mediation.adnetwork.adapter.init;

import android.content.Context;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;

import unnamed.AdapterContext;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.InitializationCallback;

/**
 * Starts one network adapter: buildComponent first, then initialize with the network's config
 * from the ad server. The adapter hands its registry of providers to the callback.
 */
public abstract class AdapterInitializer<T> {
    private T component;

    public abstract T buildComponent(CoreComponent coreComponent, AdapterContext context) throws Exception;

    public abstract void initialize(Context context, AdNetworkConfig config, InitializationCallback callback);

    public abstract AdNetworkType getAdNetwork();

    public abstract Class<T> getComponentType();

    public final T getComponent() {
        if (component == null) {
            throw new IllegalStateException("The " + getAdNetwork() + " adapter component is not built yet");
        }
        return component;
    }

    public final void start(CoreComponent coreComponent, Context context, AdNetworkConfig config,
                            InitializationCallback callback) throws Exception {
        // The component is stored before it is registered and before initialize runs, so
        // initialize can already call getComponent. If buildComponent throws, nothing is
        // registered and the exception reaches start's caller.
        component = buildComponent(coreComponent, new AdapterContext());
        ComponentRegistry.register(getAdNetwork().name(), getComponentType(), component);
        initialize(context, config, callback);
    }
}
