/*
 * Receives one network adapter's initialization outcome for the mediator. On success the adapter's
 * registry is stored in the mediator's ad registry under the network the registry itself reports,
 * and a follow-up step is run with it. On failure the mediator is told which network failed and a
 * warning is logged with the reason.
 */
package unnamed;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

import kotlin.Pair;

/**
 * The mediator's side of one adapter's initialization: a registry that arrives makes the
 * adapter's providers available for waterfalls.
 */
public final class InitializationCallbackImpl implements InitializationCallback {
    private final MediatorImpl mediator;
    private final AdNetworkType network;

    public InitializationCallbackImpl(MediatorImpl mediator, AdNetworkType network) {
        this.mediator = mediator;
        this.network = network;
    }

    @Override
    public void onSuccess(AdapterRegistry registry) {
        ((AdRegistry) mediator.getAdRegistry().value).networks.put(registry.network, registry);
        new MultiCaseLambda(registry, 11).invoke();
    }

    @Override
    public void onFailure(String message) {
        // The mediator is told of the failure before the warning is written.
        mediator.adapterFailed(network);
        Logger.INSTANCE.warn("Mediator", "Adapter", "Adapter initialization failed.", new Pair<>("Network", network),
                new Pair<>("Reason", message));
    }
}
