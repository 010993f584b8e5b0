/*
 * Base initializer for the Legacy ad network. initialize starts the Tapsell SDK with the
 * configured app key, asks the subclass for a registry of ad-type handlers, and reports that
 * registry through the callback. buildComponent stores the core component in the static
 * AppContextHolder. LegacyInitializer reads it from there when it has to create managers, so
 * buildComponent must run first in that case.
 */
package ir.tapsell.mediation.adapter.legacy;

import android.app.Application;
import android.content.Context;

import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.sdk.Tapsell;

import kotlin.Unit;

import unnamed.AdapterComponent;
import unnamed.AdapterContext;
import unnamed.AdapterRegistry;
import unnamed.AppContextHolder;
import unnamed.CoreComponent;
import unnamed.InitializationCallback;
import unnamed.InitializationCallbackImpl;
import unnamed.LegacyComponent;

public abstract class AbstractLegacyInitializer extends AdapterInitializer<AdapterComponent> {
    public final AdNetworkType adNetwork = AdNetworkType.Legacy;
    public final Class<AdapterComponent> componentType = AdapterComponent.class;

    @Override
    public final void initialize(Context context, AdNetworkConfig request, InitializationCallback callback) {
        // Stays null unless the success path runs, so it works as the flag for reporting failure
        // below.
        Unit result = null;
        Context applicationContext = context.getApplicationContext();
        // Only a Context whose application context is an Application can proceed. Any other kind
        // ends in onFailure.
        Application app =
                applicationContext instanceof Application ? ((Application) applicationContext) : null;
        if (app != null) {
            // Tapsell is initialized with the app key before createAdapterRegistry runs and before
            // success is reported.
            Tapsell.initialize(app, request.appKey);
            AdapterRegistry registry = createAdapterRegistry();
            ((InitializationCallbackImpl) callback).onSuccess(registry);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            ((InitializationCallbackImpl) callback).onFailure("Could not get application context needed to initialize.");
        }
    }


    @Override
    public final AdapterComponent buildComponent(CoreComponent coreComponent, AdapterContext context) {
        // A static assignment, so each later call replaces the core component that the managers
        // are created from.
        AppContextHolder.coreComponent = coreComponent;
        return new LegacyComponent();
    }

    public abstract AdapterRegistry createAdapterRegistry();

    @Override
    public final AdNetworkType getAdNetwork() {
        return adNetwork;
    }

    @Override
    public final Class<AdapterComponent> getComponentType() {
        return componentType;
    }
}
