/*
 * Runs one ad action for a given ad id, chosen by the action code. Codes 0 and 1 report a native
 * click or impression; 2, 3 and 4 show an interstitial, native or rewarded ad; 5 and 6 only log.
 * Code 7 destroys a native ad through its native adapter, and any other code does so through its
 * native view adapter. Each path needs the mediator and only logs when it is missing. Throwables
 * are rethrown unchanged through sneakyThrow, so a checked AdNotFoundException can escape a
 * Function0.
 */
package unnamed;

import android.app.Activity;

import ir.tapsell.mediation.ad.AdFillInfo;
import ir.tapsell.mediation.adnetwork.AdNetwork;
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeAdAction extends Lambda implements Function0 {
    public final int action;
    public final String adId;

    @Override
    public final Object invoke() {
        try {
            int action = this.action;
            String adId = this.adId;
            Unit result = Unit.INSTANCE;
            // Every case returns Unit; results reach callers only through callbacks, posted tasks
            // and logs.
            switch (action) {
                case 0: {
                    // The click is reported to the registered callbacks before the cached view is
                    // checked, so a missing view still counts the click but then throws
                    // AdNotFoundException instead of posting the Flutter callback.
                    Mediator holder = ContextProvider.getOrLog("Unable to notify native ad click.");
                    if (holder != null) {
                        // Callbacks come from the NativeAdManager singleton's map keyed by ad id;
                        // a missing entry skips the click notification.
                        AdCallbacks callbacks = (NativeAdCallbacks) NativeAdManager.getInstance().ads.get(adId);
                        if (callbacks != null) {
                            callbacks.notifyClick();
                        }
                        ViewCache viewCache = ViewCache.getNativeAdProvider();
                        CachedAdView view = (CachedAdView) viewCache.views.get(adId);
                        if (view == null) {
                            throw new AdNotFoundException(AdNetwork.AdNetworkType.Legacy, AdType.NATIVE, adId);
                        }
                        // The view event goes to the main thread as task code 5 on the native ad
                        // view cache.
                        MainThread.post(new FlutterCallbackTask(viewCache, 5, view));
                    }
                    return result;
                }
                case 1: {
                    // Impression reporting touches only the callbacks; no cached view is needed,
                    // and an unknown id is ignored silently.
                    Mediator holder = ContextProvider.getOrLog("Unable to notify native ad impression.");
                    if (holder != null) {
                        AdCallbacks callbacks = (NativeAdCallbacks) NativeAdManager.getInstance().ads.get(adId);
                        if (callbacks != null) {
                            callbacks.notifyImpression();
                        }
                    }
                    return result;
                }
                case 2: {
                    AdType interstitial = AdType.INTERSTITIAL;
                    String message = "Unable to show " + interstitial + " ad.";
                    // The mediator is looked up twice, and a missing one logs the error twice,
                    // once per message; the second lookup only serves to read the current activity
                    // from its holder.
                    Mediator mediator = ComponentRegistry.get(Mediator.class);
                    if (mediator == null) {
                        // The message names the ad type, here INTERSTITIAL, so the log shows which
                        // show failed.
                        ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                                message);
                    }
                    if (mediator != null) {
                        String showMessage = "Unable to show " + interstitial + " ad.";
                        Mediator activityMediator = ComponentRegistry.get(Mediator.class);
                        if (activityMediator == null) {
                            ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                                    showMessage);
                        }
                        Activity currentActivity;
                        // Without a mediator or a current activity, the show is dropped after
                        // logging that an activity is required.
                        if (activityMediator == null || (currentActivity = ((MediatorImpl) activityMediator).getHolder().activity) == null) {
                            ServiceProvider.logError("Activity instance is required", showMessage);
                            currentActivity = null;
                        }
                        if (currentActivity != null) {
                            ActivityHolder registry = ((MediatorImpl) mediator).getAdRegistry();
                            // Interstitial shows use callback mode 0 and request mode 0; the
                            // rewarded path below uses 2 and 1 with the same registry flow.
                            ShowCallback callback = new ShowCallback(mediator, adId, 0);
                            registry.request(adId, new ShowRequest(registry, adId, currentActivity, callback, 0));
                        }
                    }
                    return result;
                }
                case 3: {
                    AdType nativeType = AdType.NATIVE;
                    String message = "Unable to show " + nativeType + " ad.";
                    Mediator mediator = ComponentRegistry.get(Mediator.class);
                    if (mediator == null) {
                        ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                                message);
                    }
                    if (mediator != null) {
                        String showMessage = "Unable to show " + nativeType + " ad.";
                        Mediator activityMediator = ComponentRegistry.get(Mediator.class);
                        if (activityMediator == null) {
                            ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                                    showMessage);
                        }
                        Activity currentActivity = null;
                        Activity holderActivity;
                        // Same activity resolution as the interstitial path, written with an
                        // explicit else branch.
                        if (activityMediator != null && (holderActivity = ((MediatorImpl) activityMediator).getHolder().activity) != null) {
                            currentActivity = holderActivity;
                        } else {
                            ServiceProvider.logError("Activity instance is required", showMessage);
                        }
                        if (currentActivity != null) {
                            // Native ads are not requested through the registry here; an
                            // ActionLambda in mode 1 is posted to the main thread with the
                            // activity, id and mediator.
                            MainThread.post(new ActionLambda(currentActivity, adId, 1, mediator));
                        }
                    }
                    return result;
                }
                case 4: {
                    AdType rewarded = AdType.REWARDED;
                    String message = "Unable to show " + rewarded + " ad.";
                    Mediator mediator = ComponentRegistry.get(Mediator.class);
                    if (mediator == null) {
                        ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                                message);
                    }
                    if (mediator != null) {
                        String showMessage = "Unable to show " + rewarded + " ad.";
                        Mediator activityMediator = ComponentRegistry.get(Mediator.class);
                        if (activityMediator == null) {
                            ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                                    showMessage);
                        }
                        Activity currentActivity;
                        if (activityMediator == null || (currentActivity = ((MediatorImpl) activityMediator).getHolder().activity) == null) {
                            ServiceProvider.logError("Activity instance is required", showMessage);
                            currentActivity = null;
                        }
                        if (currentActivity != null) {
                            ActivityHolder registry = ((MediatorImpl) mediator).getAdRegistry();
                            ShowCallback callback = new ShowCallback(mediator, adId, 2);
                            // The request is keyed by adId in the registry and carries the
                            // activity the ad will show on.
                            registry.request(adId, new ShowRequest(registry, adId, currentActivity, callback, 1));
                        }
                    }
                    return result;
                }
                case 5:
                    // Here the adId string is logged under the key Message as the failure text.
                    Logger.INSTANCE.error("Billboard", "Javascript", "Failure called from JS.", new Pair<>("Message", adId));
                    return result;
                case 6:
                    // Logs the unknown id as a warning; nothing else happens.
                    Logger.INSTANCE.warn("No onboard ad was found with the provided id.", new Pair<>("adId", adId));
                    return result;
                case 7: {
                    Mediator mediator = ComponentRegistry.get(Mediator.class);
                    if (mediator == null) {
                        // Destroy paths log a fixed message and skip all work when the mediator is
                        // absent.
                        ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                                "Unable to destroy native ad.");
                    }
                    if (mediator != null) {
                        // Fills are stored in a LinkedHashMap keyed by ad id; an id without a fill
                        // is ignored.
                        AdRegistry registry = (AdRegistry) ((MediatorImpl) mediator).getAdRegistry().value;
                        LinkedHashMap fills = (LinkedHashMap) registry.store.fills;
                        AdFillInfo info = (AdFillInfo) fills.get(adId);
                        if (info != null) {
                            String fillId = info.id;
                            // The adapter is found by the fill's ad type and network; if it is not
                            // a NativeAdAdapter, nothing is destroyed and the fill stays stored.
                            AdAdapter adAdapter = registry.findAdapter(info.type, info.network);
                            NativeAdAdapter adapter = null;
                            if (adAdapter instanceof NativeAdAdapter) {
                                adapter = (NativeAdAdapter) adAdapter;
                            }
                            if (adapter != null) {
                                adapter.destroy(fillId);
                                // The entry is removed under the fill's own id after the adapter
                                // destroys it.
                                fills.remove(fillId);
                            }
                        }
                    }
                    return result;
                }
                default: {
                    Mediator mediator = ComponentRegistry.get(Mediator.class);
                    if (mediator == null) {
                        ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                                "Unable to destroy native ad.");
                    }
                    if (mediator != null) {
                        AdRegistry registry = (AdRegistry) ((MediatorImpl) mediator).getAdRegistry().value;
                        LinkedHashMap fills = (LinkedHashMap) registry.store.fills;
                        AdFillInfo info = (AdFillInfo) fills.get(adId);
                        if (info != null) {
                            String fillId = info.id;
                            // Same as case 7 but requires a NativeAdViewAdapter, so each destroy
                            // path frees ads only from its own adapter kind.
                            AdAdapter adAdapter = registry.findAdapter(info.type, info.network);
                            NativeAdViewAdapter adapter = null;
                            if (adAdapter instanceof NativeAdViewAdapter) {
                                adapter = (NativeAdViewAdapter) adAdapter;
                            }
                            if (adapter != null) {
                                adapter.destroy(fillId);
                                fills.remove(fillId);
                            }
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable throwable) {
            // Catches everything, runtime exceptions included, and rethrows the same object;
            // nothing is wrapped or logged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * action selects the case in invoke; super(0) gives the lambda an arity of zero.
     */
    public NativeAdAction(String adId, int action) {
        super(0);
        this.action = action;
        this.adId = adId;
    }
}
