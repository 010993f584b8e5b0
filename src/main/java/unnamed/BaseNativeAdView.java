/*
 * Holds the state of one drawn ad: the flattened elements and exact-trigger ids of the current
 * page, both cleared whenever a page is replaced or the ad closes. showAd runs once and must come
 * first, since it creates the layout showPage draws into (setBackgroundColor would fail on a null
 * layout) and registers the dismiss hook that calls close. close runs only once and makes every
 * later showPage do nothing. Pause and resume come from the host activity's lifecycle callbacks
 * and also run the cache's onLoad and onRender hooks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerScheduler;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime$Exact;
import ir.tapsell.mediation.billboard.ad.state.IllegalAdStateException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws a loaded billboard ad into a container, page by page: each page's elements are laid out,
 * shown when their appear triggers fire and hidden when their disappear triggers fire; the page's
 * next trigger opens the next page (after the last one the ad is dismissed) and its dismiss
 * trigger dismisses the ad. While the container's activity is paused the ad is paused too.
 */
public abstract class BaseNativeAdView {
    public final AdViewContext viewContext;
    public final FrameLayout container;
    // The billboard component (null before the adapter is built).
    public final ServiceProvider adParams;
    public final AdCache eventDispatcher;
    public ConstraintLayout bannerLayout;
    /**
     * -1 means no page is drawn yet; pause checks for it before looking a page up.
     */
    public int pageIndex = -1;
    private boolean shown;
    private boolean closed;
    /**
     * Every element of the current page, nested children included, in the order collect produces.
     */
    private final List<BillboardElement> pageElements = new ArrayList<>();
    /**
     * Only exact triggers record their target id here, and clearPage cancels the timers of just
     * these ids.
     */
    private final List<String> pageTimers = new ArrayList<>();
    /**
     * Non-null while the pause layout is on screen; it also keeps repeated pauses from stacking
     * overlays.
     */
    private View pauseOverlay;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public BaseNativeAdView(AdViewContext viewContext, FrameLayout container) {
        this.viewContext = viewContext;
        this.container = container;
        this.adParams = ComponentRegistry.get(ServiceProvider.class);
        this.eventDispatcher = SingletonProvider.getAdCache();
    }

    // Puts the layout the pages are drawn in into the container.
    public void addBannerView(Context context) {
        bannerLayout = new ConstraintLayout(context);
        bannerLayout.setId(View.generateViewId());
        // Clears the container so that only the new page layout is in it.
        container.removeAllViews();
        container.addView(bannerLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void show(Context context) throws IllegalAdStateException {
        showAd(context);
    }

    public void onAttach(Context context) {
    }

    // Draws the first page; an ad is shown once.
    public void showAd(Context context) {
        // A second show of the same view throws IllegalAdStateException.
        if (shown) {
            throw new IllegalAdStateException("The billboard ad " + viewContext.adId + " was already shown.");
        }
        shown = true;
        String adId = viewContext.adId;
        onAttach(context);
        addBannerView(context);
        // Registered under the ad id in onDismiss, so running that multimap's hooks for this ad,
        // as BillboardAdEvents does on a show failure, closes this view.
        UiUtils.addToMultiMap(eventDispatcher.onDismiss, adId, (Function0<Unit>) () -> {
            close();
            return Unit.INSTANCE;
        });
        // Pause, resume and destroy are followed only when the context is an Activity.
        watchActivity(context);
        showPage(context, 0);
        // Shown and impression are emitted only after the first page is drawn.
        eventDispatcher.onShown.emit(adId);
        eventDispatcher.onImpression.emit(adId);
    }

    public void showPage(Context context, int index) {
        // Once closed, triggers still pending that call showPage do nothing.
        if (closed) {
            return;
        }
        String adId = viewContext.adId;
        // Going past the last page dismisses the ad: with 3 pages, the next trigger of page index
        // 2 calls showPage with 3 and dismisses.
        if (index >= viewContext.pages.size()) {
            eventDispatcher.dismiss(adId);
            return;
        }
        // The previous page's timers, elements and views go before pageIndex moves.
        clearPage();
        pageIndex = index;
        PageElement page = viewContext.pages.get(index);
        bannerLayout.setBackgroundColor(page.backgroundColor);
        collect(page.elements, pageElements);
        for (BillboardElement element : pageElements) {
            element.onCreate();
            View view = element.createView(context);
            view.setId(View.generateViewId());
            // Views start hidden; an element appears only through show, at once or on its appear
            // trigger.
            view.setVisibility(View.GONE);
            element.view = view;
            if (element.onClick != null) {
                element.attachClickListener(context);
            }
            bannerLayout.addView(view);
        }
        // Cloned only after every view is added, so the set holds all children and an element's
        // layout can refer to the ids of the others.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(bannerLayout);
        for (BillboardElement element : pageElements) {
            element.layout(context, constraints);
        }
        constraints.applyTo(bannerLayout);

        TriggerScheduler scheduler = HandlerHolder.getTriggerScheduler();
        for (BillboardElement element : pageElements) {
            // Each element's disappear trigger is scheduled before its appear trigger.
            if (element.disappearTrigger != null) {
                schedule(scheduler, element.disappearTrigger, element::onDismiss);
            }
            if (element.appearTrigger != null) {
                schedule(scheduler, element.appearTrigger, () -> element.show(context));
            }
        }
        if (page.nextTrigger != null) {
            schedule(scheduler, page.nextTrigger, () -> showPage(context, index + 1));
        }
        if (page.dismissTrigger != null) {
            schedule(scheduler, page.dismissTrigger, () -> eventDispatcher.dismiss(adId));
        }
        // Iterates a copy, so pageElements can change during a show without a
        // ConcurrentModificationException.
        for (BillboardElement element : new ArrayList<>(pageElements)) {
            if (element.appearTrigger == null) {
                element.show(context);
            }
        }
        // The page hooks run after every page drawn, the first included.
        AdCache.runHooks(eventDispatcher.pages, adId);
    }

    private void schedule(TriggerScheduler scheduler, TriggerTime trigger, Runnable action) {
        if (trigger instanceof TriggerTime$Exact) {
            pageTimers.add(trigger.targetId);
        }
        // Every trigger is scheduled in PAGE mode under the ad id.
        scheduler.scheduleTrigger(trigger, viewContext.adId, TimingMode.PAGE, action);
    }

    /**
     * Depth-first, each parent before its children: A with children B and C, then D, gives A, B,
     * C, D.
     */
    private static void collect(List<BillboardElement> elements, List<BillboardElement> into) {
        for (BillboardElement element : elements) {
            into.add(element);
            collect(element.children, into);
        }
    }

    private void clearPage() {
        TriggerScheduler scheduler = HandlerHolder.getTriggerScheduler();
        for (String targetId : pageTimers) {
            scheduler.timers.cancel(targetId);
        }
        pageTimers.clear();
        for (BillboardElement element : pageElements) {
            element.destroy();
        }
        pageElements.clear();
        // The layout is null when close comes before showAd.
        if (bannerLayout != null) {
            bannerLayout.removeAllViews();
        }
    }

    // A back press while a device back button element shows runs its click; true when handled.
    public boolean onBackPressed(Context context) {
        for (BillboardElement element : pageElements) {
            // The first device back button element that has appeared takes the press; the rest are
            // not asked.
            if (element instanceof DeviceBackButtonElement && element.appearance == AppearanceState.APPEARED) {
                element.onClick(context);
                return true;
            }
        }
        return false;
    }

    public void onAdClicked() {
        eventDispatcher.handleAdClicked(viewContext.adId);
    }

    public void pause() {
        for (BillboardElement element : pageElements) {
            element.setLifecycleState(LifecycleState.PAUSED);
            // A video element with no holder yet is only paused and has no player to stop.
            if (element instanceof VideoElement && ((VideoElement) element).holder != null) {
                ((VideoElement) element).holder.player.setPlayWhenReady(false);
            }
        }
        AdCache.runHooks(eventDispatcher.onLoad, viewContext.adId);
        PageElement page = pageIndex >= 0 ? viewContext.pages.get(pageIndex) : null;
        // The overlay is built from the current page's pause layout and only when none is on
        // screen.
        if (page != null && page.pauseLayout != null && pauseOverlay == null) {
            Context context = container.getContext();
            ConstraintLayout overlay = new ConstraintLayout(context);
            overlay.setBackground(page.pauseLayout.createBackground());
            ConstraintSet constraints = new ConstraintSet();
            for (BillboardElement element : page.pauseLayout.elements) {
                View view = element.createView(context);
                view.setId(View.generateViewId());
                element.view = view;
                overlay.addView(view);
                element.layout(context, constraints);
            }
            constraints.applyTo(overlay);
            // Added after the page layout, so in the FrameLayout it draws over the page.
            container.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            pauseOverlay = overlay;
        }
    }

    public void resume() {
        // The overlay goes first, then the elements become active again.
        if (pauseOverlay != null) {
            container.removeView(pauseOverlay);
            pauseOverlay = null;
        }
        for (BillboardElement element : pageElements) {
            element.setLifecycleState(LifecycleState.ACTIVE);
            // Only videos that have appeared start playing again.
            if (element instanceof VideoElement && element.appearance == AppearanceState.APPEARED) {
                ((VideoElement) element).holder.player.setPlayWhenReady(true);
            }
        }
        AdCache.runHooks(eventDispatcher.onRender, viewContext.adId);
    }

    private void watchActivity(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity host = (Activity) context;
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                // The callbacks are app-wide, so each one acts only for the host activity.
                if (activity == host) {
                    pause();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity == host) {
                    resume();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == host) {
                    // Destroying the host activity closes the ad.
                    destroy();
                }
            }
        };
        host.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // The ad was dismissed: its views go, then the ad is forgotten (evictBanner).
    public void close() {
        // Later calls, from a dismiss or a destroy, do nothing.
        if (closed) {
            return;
        }
        closed = true;
        clearPage();
        if (lifecycleCallbacks != null && container.getContext() instanceof Activity) {
            ((Activity) container.getContext()).getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // The container is removed from its parent only when it is tagged with this view, as
        // BillboardFullScreenAd tags it; any other container is only emptied.
        if (container.getParent() instanceof ViewGroup && container.getTag() == this) {
            ((ViewGroup) container.getParent()).removeView(container);
        } else {
            container.removeAllViews();
        }
        // onSession is emitted once per ad, on its first close.
        eventDispatcher.onSession.emit(viewContext.adId);
        // After the dismiss in progress has told the ad's listeners it closed.
        MainThread.post(() -> {
            evictBanner();
            return Unit.INSTANCE;
        });
    }

    // Destroyed by the app: closed without a dismiss.
    public void destroy() {
        // Runs close without emitting a dismiss.
        close();
    }

    public void evictBanner() {
        // Drops the ad from the cache under its id.
        eventDispatcher.remove(viewContext.adId);
    }
}
