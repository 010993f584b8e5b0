/*
 * Runs a series of checks before anything is added to the screen, and each failed check logs an
 * error with a shared message and returns. The checks are: the id must have a native fill, the
 * fill's network must have an adapter that can show native views, and the ad must not already be
 * shown. Once they pass, the adapter binds the ad into the holder's container, and the container
 * is given a click handler and recorded in NativeAdManager. It is then added to the activity's
 * content view and the impression is posted.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.tapsell.mediation.ad.AdFillInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows a filled native ad (main thread): the network's provider binds it into the container,
 * which is placed over the bottom of the activity; an ad is shown once. The impression is reported
 * at once, a click on the ad when it happens (NativeAdAction 1 and 0).
 */
public final class LoadTask implements Function0<Unit> {
    private final Mediator mediator;
    private final String adId;
    private final CallbackHolder holder;
    private final Activity activity;

    public LoadTask(Mediator mediator, String adId, CallbackHolder holder, Activity activity, int caseId) {
        this.mediator = mediator;
        this.adId = adId;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // The same detail message follows whichever check fails below.
        String message = "Unable to show " + AdType.NATIVE + " ad.";
        MediatorImpl impl = (MediatorImpl) mediator;
        AdRegistry registry = (AdRegistry) impl.getAdRegistry().value;
        AdFillInfo fill = registry.getFill(adId);
        // An unknown id and an id whose fill is of another ad type are rejected the same way.
        if (fill == null || fill.type != AdType.NATIVE) {
            ServiceProvider.logError("No native ad was found with the provided id.", message);
            return Unit.INSTANCE;
        }
        // The adapter is found by the fill's ad type and network.
        AdAdapter adapter = registry.findAdapter(fill.type, fill.network);
        if (!(adapter instanceof NativeAdViewAdapter)) {
            ServiceProvider.logError("The " + fill.network + " adapter can not show native ads.", message);
            return Unit.INSTANCE;
        }
        // NativeAdManager's map is keyed by ad id, so a second show of the same id is refused
        // here.
        if (NativeAdManager.getInstance().ads.containsKey(adId)) {
            ServiceProvider.logError("The native ad with the provided id was already shown.", message);
            return Unit.INSTANCE;
        }
        // The holder must already contain an AdContainerView; null or another type fails on this
        // cast or on the next call.
        AdContainerView container = (AdContainerView) holder.value;
        ((NativeAdViewAdapter) adapter).show(adId, container);
        // Each click posts a NativeAdAction of kind 0 for this ad.
        container.setOnClickListener(view -> ApiDispatcher.post(new NativeAdAction(adId, 0)));
        // The ad is recorded only after the adapter's show returns, so a show that throws leaves
        // the id free to try again.
        NativeAdManager.getInstance().ads.put(adId, new NativeAdCallbacks(impl, adId));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The impression (kind 1) is posted only after the container is on screen.
        ApiDispatcher.post(new NativeAdAction(adId, 1));
        return Unit.INSTANCE;
    }
}
