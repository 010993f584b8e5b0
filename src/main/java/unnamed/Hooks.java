/*
 * Registers with Moshi how to read and write the billboard's polymorphic JSON. It covers five
 * families: elements, click actions, trigger times, callbacks and events. Each family gets a
 * builder made from its base class and the name of the JSON field whose value picks the concrete
 * subtype. Each subtype is then added with the value that selects it, and the finished builder is
 * added to the JsonSetup, which forwards it to its Moshi.Builder. Labels only need to be unique
 * within one family, so "VIDEO" and "IMPRESSION" each appear in two families without clashing.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime$ElementRelative;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime$Exact;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime$VideoRelative;
import ir.tapsell.mediation.billboard.ad.element.OnClick$External;
import ir.tapsell.mediation.billboard.ad.element.OnClick$Internal;
import ir.tapsell.mediation.billboard.ad.event.Event;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Button;
import ir.tapsell.mediation.billboard.network.model.ElementModel$DeviceBackButton;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Icon;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Image;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Progress;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Rectangle;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Video;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The billboard's JSON registration: its polymorphic types, by the label each names its kind with.
public final class Hooks {
    /**
     * Run once per JsonSetup, it adds five adapter builders to that setup's Moshi.Builder; the
     * Unit result exists only because this is a Kotlin Function1.
     */
    public static final Function1<JsonSetup, Unit> billboardAdapters = setup -> {
        // Elements pick their subtype by the "type" field, e.g. {"type":"ICON", ...} is read as
        // ElementModel$Icon.
        PolymorphicAdapterBuilder elements = PolymorphicAdapters.of(ElementModelBase.class, "type");
        elements.withSubtype(ElementModel$Webview.class, "WEBVIEW");
        elements.withSubtype(ElementModel$Image.class, "IMAGE");
        elements.withSubtype(ElementModel$Button.class, "BUTTON");
        elements.withSubtype(ElementModel$Video.class, "VIDEO");
        elements.withSubtype(ElementModel$Icon.class, "ICON");
        elements.withSubtype(ElementModel$Rectangle.class, "RECTANGLE");
        elements.withSubtype(ElementModel$Progress.class, "PROGRESS");
        elements.withSubtype(ElementModel$DeviceBackButton.class, "DEVICE_BACK_BUTTON");
        // Each family must be added after all of its subtypes are registered, since the builder is
        // handed over at this point.
        setup.add(elements);

        // Click actions use the field "kind" rather than "type".
        PolymorphicAdapterBuilder clicks = PolymorphicAdapters.of(ClickInfo.class, "kind");
        // The labels come from ClickType's constant names, so renaming a ClickType constant
        // changes the JSON label this adapter expects.
        clicks.withSubtype(OnClick$External.class, ClickType.EXTERNAL.name());
        clicks.withSubtype(OnClick$Internal.class, ClickType.INTERNAL.name());
        setup.add(clicks);

        PolymorphicAdapterBuilder triggers = PolymorphicAdapters.of(TriggerTime.class, "type");
        triggers.withSubtype(TriggerTime$ElementRelative.class, "ELEMENT");
        // The same "VIDEO" label as the video element is fine here because it only has to be
        // distinct among TriggerTime subtypes.
        triggers.withSubtype(TriggerTime$VideoRelative.class, "VIDEO");
        triggers.withSubtype(TriggerTime$Exact.class, "EXACT");
        setup.add(triggers);

        PolymorphicAdapterBuilder callbacks = PolymorphicAdapters.of(Callback.class, "type");
        callbacks.withSubtype(Callback.Click.class, "CLICK");
        callbacks.withSubtype(Callback.Closure.class, "CLOSURE");
        callbacks.withSubtype(Callback.Failure.class, "FAILURE");
        // "IMPRESSION" is also used in the events family below; the two are kept apart by their
        // different base classes.
        callbacks.withSubtype(Callback.Impression.class, "IMPRESSION");
        callbacks.withSubtype(Callback.Custom.class, "CUSTOM");
        setup.add(callbacks);

        PolymorphicAdapterBuilder events = PolymorphicAdapters.of(Event.class, "type");
        events.withSubtype(Event.Fill.class, "FILL");
        events.withSubtype(Event.Impression.class, "IMPRESSION");
        events.withSubtype(Event.Reward.class, "REWARD");
        events.withSubtype(Event.Session.class, "SESSION");
        setup.add(events);
        return Unit.INSTANCE;
    };

    /**
     * Not instantiable; only the static field is used.
     */
    private Hooks() {
    }
}
