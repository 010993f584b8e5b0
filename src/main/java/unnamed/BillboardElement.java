/*
 * Base for one drawable element of a billboard ad. It holds the element's size, position,
 * per-orientation visibility, triggers and click action, plus separate lifecycle and appearance
 * states, and each state change is broadcast by ad id and tag through a shared event registry. The
 * constructor finds or lazily creates that registry, the ad cache and the click handler in static
 * fields, so all elements share one set. show gates on state before delegating to the subclass's
 * appear. destroy runs release once and hides the view. onClick reports the click, then opens a
 * link or performs an internal dismiss or mute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;
import ir.tapsell.mediation.billboard.ad.element.ElementDependencies;
import ir.tapsell.mediation.billboard.ad.element.OnClick$External;
import ir.tapsell.mediation.billboard.ad.element.OnClick$Internal;
import ir.tapsell.mediation.core.internal.TapsellException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BillboardElement {

    /**
     * Set by subclasses when they build their view; destroy hides it and sets it back to null.
     */
    public View view;

    public final ElementType type;

    public final String tag;

    public final String adId;

    public final Size size;

    public final Position position;

    public final Visibility visibility;

    public final TriggerTime appearTrigger;
    public final TriggerTime disappearTrigger;
    public final boolean mandatory;

    public final ClickInfo onClick;

    public final List<BillboardElement> children;
    /**
     * Computed from the tag alone, so two elements with the same tag get the same value.
     */
    public final int zOrder;

    public final ServiceProvider billboardComponent;

    public final ElementEvents stateCallbacks;

    public final AdCache adHost;

    public final ElementDependencies clickHandler;

    public AppearanceState appearance;

    public LifecycleState lifecycle;

    public abstract void appear(Context context, FlutterCallbackTask callback);

    public abstract View createView(Context context);

    public abstract void onAppeared();

    public abstract void onCreate();

    public abstract void onDismiss();

    public BillboardElement(ElementType type, String tag, String adId, Size size, Position position, Visibility visibility, TriggerTime appearTrigger, TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick, List<BillboardElement> children) {
        this.type = type;
        this.tag = tag;
        this.adId = adId;
        this.size = size;
        this.position = position;
        this.visibility = visibility;
        this.appearTrigger = appearTrigger;
        this.disappearTrigger = disappearTrigger;
        this.mandatory = mandatory;
        this.onClick = onClick;
        this.children = children;
        this.zOrder = UiUtils.sumOfChars(tag);
        // With no registered ServiceProvider, a TapsellException is thrown unchecked and the
        // element is never built.
        Object service = ComponentRegistry.get(ServiceProvider.class);
        if (service == null) {
            throw sneakyThrow(new TapsellException("Unable to get billboard component in element class"));
        }
        this.billboardComponent = (ServiceProvider) service;
        // The first element to be built creates the shared event registry, reusing the shared
        // AdCache or creating and storing one. Later elements reuse it, so all of them emit into
        // the same channels.
        ElementEvents events = ViewCache.elementEvents;
        if (events == null) {
            AdCache cache = UiUtils.adCache;
            if (cache == null) {
                cache = new AdCache();
                UiUtils.adCache = cache;
            }
            events = new ElementEvents(cache);
            ViewCache.elementEvents = events;
        }
        this.stateCallbacks = events;
        SingletonProvider component = (SingletonProvider) this.billboardComponent;
        this.adHost = SingletonProvider.getAdCache();
        // The click handler is also built only once, from the shared registry and cache. Either of
        // these is created here if it is still missing.
        ElementDependencies handler = ViewCache.clickHandler;
        if (handler == null) {
            ElementEvents handlerEvents = ViewCache.elementEvents;
            if (handlerEvents == null) {
                AdCache cache = UiUtils.adCache;
                if (cache == null) {
                    cache = new AdCache();
                    UiUtils.adCache = cache;
                }
                handlerEvents = new ElementEvents(cache);
                ViewCache.elementEvents = handlerEvents;
            }
            AdCache cache = UiUtils.adCache;
            if (cache == null) {
                cache = new AdCache();
                UiUtils.adCache = cache;
            }
            handler = new ElementDependencies(handlerEvents, cache);
            ViewCache.clickHandler = handler;
        }
        this.clickHandler = handler;
        // Every element starts active but not yet appeared; show relies on this pair of states.
        this.appearance = AppearanceState.DISAPPEARED;
        this.lifecycle = LifecycleState.ACTIVE;
    }

    /**
     * Identity rests on ad id and tag only, which matches hashCode; elements of one ad with the
     * same tag are treated as duplicates.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BillboardElement) {
            BillboardElement billboardElement = (BillboardElement) obj;
            if (Intrinsics.areEqual(this.adId, billboardElement.adId) && Intrinsics.areEqual(this.tag, billboardElement.tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.adId, this.tag);
    }

    /**
     * Stores the state and logs it, then emits the tag on a channel picked by ordinal. Ordinal 0
     * goes to active events, 1 and 2 both go to inactive events, 3 goes to destroyed events, and
     * any other ordinal emits nothing.
     */
    public final void setLifecycleState(LifecycleState state) {
        this.lifecycle = state;
        String adId = this.adId;
        String elementTag = this.tag;
        Pair[] pairArr = {new Pair("ElementTag", elementTag), new Pair("State", state.name())};
        Logger.INSTANCE.debug("Billboard", "Draw", "Element new state received.", pairArr);
        int ordinal = state.ordinal();
        ElementEvents events = this.stateCallbacks;
        if (ordinal == 0) {
            BillboardUtils.channelFor(adId, (LinkedHashMap) events.activeEvents).emit(elementTag);
            return;
        }
        if (ordinal == 1) {
            BillboardUtils.channelFor(adId, (LinkedHashMap) events.inactiveEvents).emit(elementTag);
            return;
        } else if (ordinal == 2) {
            BillboardUtils.channelFor(adId, (LinkedHashMap) events.inactiveEvents).emit(elementTag);
            return;
        } else {
            if (ordinal != 3) {
                return;
            }
            BillboardUtils.channelFor(adId, (LinkedHashMap) events.destroyedEvents).emit(elementTag);
            return;
        }
    }

    /**
     * The field is assigned before anything is emitted. Ordinal 0 emits on the appeared channel
     * and ordinal 1 on the disappeared channel; other values only log.
     */
    public final void setAppearance(AppearanceState appearance) {
        this.appearance = appearance;
        String adId = this.adId;
        String elementTag = this.tag;
        Pair[] pairArr = {new Pair("ElementTag", elementTag), new Pair("State", appearance.name())};
        Logger.INSTANCE.debug("Billboard", "Draw", "Element new appearance state received.", pairArr);
        int ordinal = appearance.ordinal();
        ElementEvents events = this.stateCallbacks;
        if (ordinal == 0) {
            BillboardUtils.channelFor(adId, (LinkedHashMap) events.appearedEvents).emit(elementTag);
            return;
        }
        if (ordinal == 1) {
            BillboardUtils.channelFor(adId, (LinkedHashMap) events.disappearedEvents).emit(elementTag);
        }
    }

    /**
     * Acts only once. release runs before the state becomes DESTROYED, and the view is set to GONE
     * (8) and then dropped. A second call changes nothing and only logs a warning.
     */
    public final void destroy() {
        if (this.lifecycle != LifecycleState.DESTROYED) {
            release();
            setLifecycleState(LifecycleState.DESTROYED);
            View view = this.view;
            if (view != null) {
                view.setVisibility(8);
            }
            this.view = null;
            return;
        }
        reportInvalidState("Destroy");
    }

    /**
     * An element that is not ACTIVE logs a warning. An active element that is not DISAPPEARED
     * returns silently, so a repeated show does not run appear twice.
     */
    public final void show(Context context) {
        if (this.lifecycle != LifecycleState.ACTIVE) {
            reportInvalidState("Appear");
            return;
        }
        if (this.appearance != AppearanceState.DISAPPEARED) {
            return;
        }
        Logger logger = Logger.INSTANCE;
        Pair[] pairArr = new Pair[2];
        String tag = this.tag;
        View view = this.view;
        pairArr[0] = new Pair("Tag", tag);
        pairArr[1] = new Pair("ViewExists", Boolean.valueOf(view != null));
        logger.debug("Billboard", "Draw", "Appearing element.", pairArr);
        // The subclass gets a callback object built from this element and the same context.
        appear(context, new FlutterCallbackTask(this, 13, context));
    }

    /**
     * The show-failed event is emitted first in every case. A mandatory element turns the failure
     * into an ad-level show failure, carrying the exception's message, and is not destroyed here.
     * Any other element is marked disappeared and destroyed.
     */
    public final void onShowFailed(TapsellException exception) {
        String adId = this.adId;
        String elementTag = this.tag;
        BillboardUtils.channelFor(adId, (LinkedHashMap) this.stateCallbacks.showFailedEvents).emit(elementTag);
        if (this.mandatory) {
            Logger logger = Logger.INSTANCE;
            logger.error("Billboard", "Draw", "Mandatory element show failure was called. Ad will be dismissed.", exception,
                    new Pair("Tag", elementTag));
            String message = "Mandatory element failed to be shown. " + exception.getMessage();
            logger.debug("Billboard", "Show", "Triggering ad show failure");
            this.adHost.showFailures.emit(new FailedAdInfo(adId, message));
            return;
        }
        Logger.INSTANCE.warn("Billboard", "Draw", "Element show failure was invoked. The element will be destroyed.");
        setAppearance(AppearanceState.DISAPPEARED);
        destroy();
    }

    /**
     * Only logs the attempted action with both states, the type and the tag; no state is changed.
     */
    public final void reportInvalidState(String attemptName) {
        Logger logger = Logger.INSTANCE;
        String message = StringHelper.concat("Invalid element state was found when ", attemptName, " method was invoked.");
        Pair[] pairArr = {new Pair("AppearanceState", this.appearance.name()), new Pair("LifecycleState", this.lifecycle.name()), new Pair("Type", this.type.name()), new Pair("Tag", this.tag)};
        logger.warn("Billboard", "Draw", message, pairArr);
    }

    /**
     * Needs both APPEARED and visibility for the current orientation; canShow checks only the
     * orientation.
     */
    public final boolean isShowing(Context context) {
        if (this.appearance == AppearanceState.APPEARED) {
            boolean landscape = UiUtils.isLandscape(context);
            Visibility visibility = this.visibility;
            if (landscape ? visibility.landscape : visibility.portrait) {
                return true;
            }
        }
        return false;
    }

    // Whether the element may be seen in the current orientation.
    public final boolean canShow(Context context) {
        return UiUtils.isLandscape(context) ? this.visibility.landscape : this.visibility.portrait;
    }

    public Size getSize() {
        return this.size;
    }

    /**
     * Does nothing until the subclass has created the view.
     */
    public void attachClickListener(Context context) {
        View view = this.view;
        if (view != null) {
            view.setOnClickListener(new IndexedClickListener(this, 1, context));
        }
    }

    public abstract void layout(Context context, ConstraintSet constraintSet);

    public abstract void release();

    public final void onClick(Context context) {
        // Clicks on an element that is not ACTIVE are ignored, with nothing logged or emitted.
        if (this.lifecycle != LifecycleState.ACTIVE) {
            return;
        }
        ElementDependencies elementDependencies = this.clickHandler;
        AdCache adCache = elementDependencies.store;
        String adId = this.adId;
        String elementTag = this.tag;
        ClickInfo onClick = this.onClick;
        Pair[] pairArr = {new Pair("Tag", elementTag), new Pair("OnClick", onClick.kind)};
        Logger logger = Logger.INSTANCE;
        logger.info("Billboard", "Draw", "Element clicked", pairArr);
        // Every handled click is first emitted on the registry's click channel, whatever kind of
        // action follows.
        BillboardUtils.channelFor(adId, (LinkedHashMap) elementDependencies.registry.clickEvents).emit(elementTag);
        if (onClick instanceof OnClick$External) {
            // An external click is reported to the ad cache as an ad click before any link is
            // opened.
            logger.debug("Billboard", "Show", "Triggering ad click");
            adCache.onClicked.emit(new AdClickEvent(adId, elementTag));
            String intentUrl = ((OnClick$External) onClick).url;
            Uri parse = Uri.parse(intentUrl);
            // For this scheme the view intent is first limited to the store app's package.
            if (Intrinsics.areEqual(parse.getScheme(), "bazaar")) {
                Intent intent = BillboardUtils.viewIntent(parse).setPackage("com.farsitel.bazaar");
                if (BillboardUtils.tryStartActivity(context, intent)) {
                    return;
                }
                // The store app could not be opened, so fall back to the app's web page.
                Set<String> queryParameterNames = parse.getQueryParameterNames();
                // Copies every query parameter into an ordered map sized for at least 16 entries.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(queryParameterNames, 10));
                LinkedHashMap<String, String> params = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (String name : queryParameterNames) {
                    params.put(name, parse.getQueryParameter(name));
                }
                // A web link is built only when the id parameter is present and not blank. It has
                // the form app/<id> on the store's site and carries every other parameter, but not
                // id, as query parameters.
                String str = params.get("id");
                Uri webUri = null;
                if (str != null) {
                    if (StringsKt.isBlank(str)) {
                        str = null;
                    }
                    if (str != null) {
                        Uri.Builder appendPath = new Uri.Builder().scheme("https").authority("cafebazaar.ir").appendPath("app").appendPath(str);
                        LinkedHashMap<String, String> copy = new LinkedHashMap<>(params);
                        Map<String, String> map = copy;
                        map.remove("id");
                        int size = map.size();
                        // With zero or one remaining parameters the map becomes an immutable empty
                        // or singleton map; the entries that are appended stay the same.
                        if (size != 0) {
                            if (size == 1) {
                                Map.Entry<String, String> entry = copy.entrySet().iterator().next();
                                map = Collections.singletonMap(entry.getKey(), entry.getValue());
                            }
                        } else {
                            map = Collections.emptyMap();
                        }
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            appendPath.appendQueryParameter(entry.getKey(), entry.getValue());
                        }
                        webUri = appendPath.build();
                    }
                }
                // If no web link could be built or it fails to open, control falls through to the
                // generic attempt below.
                if (webUri != null && BillboardUtils.tryStartActivity(context, BillboardUtils.viewIntent(webUri))) {
                    return;
                }
            }
            // The last attempt opens the original URL with a plain view intent, used for every
            // external link that is not handled above. A failure here is only logged.
            if (!BillboardUtils.tryStartActivity(context, BillboardUtils.viewIntent(parse))) {
                Logger.INSTANCE.error("Billboard", "Unable to launch intent for url: ".concat(intentUrl));
                return;
            }
        } else if (onClick instanceof OnClick$Internal) {
            // DISMISS asks the ad cache to dismiss the ad and MUTE emits a mute toggle; any other
            // action does nothing.
            OnClick$Internal.Action action = ((OnClick$Internal) onClick).action;
            switch (action) {
                case DISMISS:
                    adCache.dismiss(adId);
                    break;
                case MUTE:
                    logger.debug("Billboard", "Show", "Triggering mute toggle");
                    adCache.muteToggles.emit(adId);
                    return;
                default:
                    break;
            }
        }
    }

    // Rethrows without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the exception propagates unchanged. The
        // RuntimeException return type lets callers write it after throw.
        throw (T) thrown;
    }
}
