/*
 * Builds the Legacy network's registry, which maps rewarded, interstitial, banner and native ad
 * types to their handlers. The first three managers are created on first use and cached in static
 * holders. Each is built from the context of the core component that buildComponent stored. The
 * native provider comes from ViewCache. Later calls reuse the cached managers, so every registry
 * built this way shares the same manager instances.
 */
package ir.tapsell.mediation.adapter.legacy;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AdType;
import unnamed.AdapterRegistry;
import unnamed.AppContextHolder;
import unnamed.BannerAdManager;
import unnamed.ContextProvider;
import unnamed.CoreComponent;
import unnamed.CoreComponentImpl;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialManagerHolder;
import unnamed.LegacyComponent;
import unnamed.RewardedAdManager;
import unnamed.ViewCache;

public final class LegacyInitializer extends AbstractLegacyInitializer {
    @Override
    public AdapterRegistry createAdapterRegistry() {
        AdapterRegistry registry = new AdapterRegistry(getAdNetwork());
        AdType adType = AdType.REWARDED;
        LegacyComponent component = (LegacyComponent) getComponent();
        RewardedAdManager rewardedAdManager = ContextProvider.rewardedAdManager;
        // A manager is created only when none is cached. Later calls register the existing
        // instance.
        if (rewardedAdManager == null) {
            CoreComponent coreComponent = AppContextHolder.coreComponent;
            // Reached only when no manager is cached yet. It then requires buildComponent to have
            // stored a core component, or it throws UninitializedPropertyAccessException.
            if (coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            // The stored core component must be a CoreComponentImpl for this cast to succeed.
            Context context = ((CoreComponentImpl) coreComponent).getContext();
            rewardedAdManager = new RewardedAdManager(context);
            // The rewarded manager is cached in ContextProvider, the interstitial manager in
            // InterstitialManagerHolder, and the banner manager in AppContextHolder next to the
            // core component.
            ContextProvider.rewardedAdManager = rewardedAdManager;
        }
        registry.register(adType, rewardedAdManager);

        adType = AdType.INTERSTITIAL;
        component = (LegacyComponent) getComponent();
        InterstitialAdManager interstitialManager = InterstitialManagerHolder.interstitialManager;
        if (interstitialManager == null) {
            CoreComponent coreComponent = AppContextHolder.coreComponent;
            if (coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            Context context = ((CoreComponentImpl) coreComponent).getContext();
            interstitialManager = new InterstitialAdManager(context);
            InterstitialManagerHolder.interstitialManager = interstitialManager;
        }
        registry.register(adType, interstitialManager);

        adType = AdType.BANNER;
        component = (LegacyComponent) getComponent();
        // The same create-once pattern as the rewarded and interstitial managers, with the cache
        // kept in AppContextHolder.
        BannerAdManager bannerManager = AppContextHolder.bannerManager;
        if (bannerManager == null) {
            CoreComponent coreComponent = AppContextHolder.coreComponent;
            if (coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            Context context = ((CoreComponentImpl) coreComponent).getContext();
            bannerManager = new BannerAdManager(context);
            AppContextHolder.bannerManager = bannerManager;
        }
        registry.register(adType, bannerManager);

        adType = AdType.NATIVE;
        component = (LegacyComponent) getComponent();
        // The native provider is fetched from ViewCache on every call, with no null check or
        // caching here.
        registry.register(adType, ViewCache.getNativeAdProvider());
        return registry;

    }
}
