/*
 * A one-argument Kotlin function that, given a JsonSetup, registers six polymorphic JSON adapters
 * and returns Unit. Each adapter maps the string in a discriminator field to a subtype or a preset
 * object. The ad type, ad network config and raw ad network config adapters read "jsonType", the
 * waterfall adapter reads "adType", the impression adapter reads "state" and the report adapter
 * reads "type". Reports nest: a report labelled IMPRESSION resolves to ImpressionReport, whose own
 * adapter then picks the concrete impression class from "state".
 */
package ir.tapsell.mediation;

import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig;
import ir.tapsell.mediation.adnetwork.AdOptions$Native;
import ir.tapsell.mediation.network.model.RawAdNetworkAdConfig;
import ir.tapsell.mediation.network.model.WaterfallResponse;
import ir.tapsell.mediation.report.Report;
import ir.tapsell.mediation.report.Report$Impression$Clicked;
import ir.tapsell.mediation.report.Report$Impression$Closed;
import ir.tapsell.mediation.report.Report$Impression$Failed;
import ir.tapsell.mediation.report.Report$Impression$Initial;
import ir.tapsell.mediation.report.Report$Impression$Rewarded;
import ir.tapsell.mediation.report.Report$Impression$Verified;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.AdOptions;
import unnamed.Errors;
import unnamed.ImpressionReport;
import unnamed.JsonSetup;
import unnamed.PolymorphicAdapterBuilder;
import unnamed.PolymorphicAdapters;
import unnamed.PresetAdOptions;

public final class TypeAdapterRegistry extends Lambda implements Function1 {

    /**
     * Single shared instance; arity 1 matches the Function1 it implements.
     */
    public static final TypeAdapterRegistry instance = new TypeAdapterRegistry(1);

    @Override
    public final Object invoke(Object schemeBuilder) {

        // The cast throws ClassCastException for any argument that is not a JsonSetup.
        JsonSetup scheme = (JsonSetup) schemeBuilder;
        PolymorphicAdapterBuilder adTypeBuilder;
        PolymorphicAdapterBuilder adNetworkConfigBuilder;
        PolymorphicAdapterBuilder rawAdNetworkConfigBuilder;
        PolymorphicAdapterBuilder waterfallResponseBuilder;
        PolymorphicAdapterBuilder impressionStateBuilder;
        PolymorphicAdapterBuilder reportBuilder;
        // Throws NullPointerException on a null setup before any adapter is built.
        scheme.getClass();
        adTypeBuilder = PolymorphicAdapters.of(AdOptions.class, "jsonType");
        // Most ad type labels map to fixed preset objects rather than classes; NATIVE is the only
        // one registered as a subtype class.
        adTypeBuilder.withObject("REWARDED", PresetAdOptions.rewarded);
        adTypeBuilder.withObject("INTERSTITIAL", PresetAdOptions.interstitial);
        adTypeBuilder.withObject("APP_OPEN", PresetAdOptions.appOpen);
        adTypeBuilder.withObject("BANNER", PresetAdOptions.banner);
        adTypeBuilder.withSubtype(AdOptions$Native.class, "NATIVE");
        adTypeBuilder.withObject("PRE_ROLL", PresetAdOptions.preRoll);
        PresetAdOptions fallback = PresetAdOptions.fallback;
        // The fallback object must not already be registered under a label
        if (adTypeBuilder.objectsByLabel.containsValue(fallback)) {
            Errors.fail("Subtypes and labels must be unique.");
            return null;
        }
        // The fallback is set only after the uniqueness check, so it never matches an object
        // already registered under a label.
        adTypeBuilder.fallbackObject = fallback;
        scheme.add(adTypeBuilder);

        adNetworkConfigBuilder = PolymorphicAdapters.of(AdNetworkAdConfig.class, "jsonType");
        adNetworkConfigBuilder.withSubtype(AdNetworkAdConfig.Rewarded.class, "REWARDED");
        adNetworkConfigBuilder.withSubtype(AdNetworkAdConfig.Interstitial.class, "INTERSTITIAL");
        adNetworkConfigBuilder.withSubtype(AdNetworkAdConfig.AppOpen.class, "APP_OPEN");
        adNetworkConfigBuilder.withSubtype(AdNetworkAdConfig.Banner.class, "BANNER");
        adNetworkConfigBuilder.withSubtype(AdNetworkAdConfig.Native.class, "NATIVE");
        adNetworkConfigBuilder.withSubtype(AdNetworkAdConfig.PreRoll.class, "PRE_ROLL");
        scheme.add(adNetworkConfigBuilder);

        rawAdNetworkConfigBuilder = PolymorphicAdapters.of(RawAdNetworkAdConfig.class, "jsonType");
        rawAdNetworkConfigBuilder.withSubtype(RawAdNetworkAdConfig.Rewarded.class, "REWARDED");
        rawAdNetworkConfigBuilder.withSubtype(RawAdNetworkAdConfig.Interstitial.class, "INTERSTITIAL");
        rawAdNetworkConfigBuilder.withSubtype(RawAdNetworkAdConfig.AppOpen.class, "APP_OPEN");
        rawAdNetworkConfigBuilder.withSubtype(RawAdNetworkAdConfig.Banner.class, "BANNER");
        rawAdNetworkConfigBuilder.withSubtype(RawAdNetworkAdConfig.Native.class, "NATIVE");
        rawAdNetworkConfigBuilder.withSubtype(RawAdNetworkAdConfig.PreRoll.class, "PRE_ROLL");
        scheme.add(rawAdNetworkConfigBuilder);

        // Unlike the two config adapters, the waterfall adapter registers no APP_OPEN subtype and
        // reads its label from "adType".
        waterfallResponseBuilder = PolymorphicAdapters.of(WaterfallResponse.class, "adType");
        waterfallResponseBuilder.withSubtype(WaterfallResponse.Rewarded.class, "REWARDED");
        waterfallResponseBuilder.withSubtype(WaterfallResponse.Interstitial.class, "INTERSTITIAL");
        waterfallResponseBuilder.withSubtype(WaterfallResponse.Banner.class, "BANNER");
        waterfallResponseBuilder.withSubtype(WaterfallResponse.Native.class, "NATIVE");
        waterfallResponseBuilder.withSubtype(WaterfallResponse.PreRoll.class, "PRE_ROLL");
        scheme.add(waterfallResponseBuilder);

        impressionStateBuilder = PolymorphicAdapters.of(ImpressionReport.class, "state");
        impressionStateBuilder.withSubtype(Report$Impression$Initial.class, "INITIAL");
        impressionStateBuilder.withSubtype(Report$Impression$Verified.class, "VERIFIED");
        impressionStateBuilder.withSubtype(Report$Impression$Failed.class, "FAILED");
        impressionStateBuilder.withSubtype(Report$Impression$Closed.class, "CLOSED");
        impressionStateBuilder.withSubtype(Report$Impression$Clicked.class, "CLICKED");
        impressionStateBuilder.withSubtype(Report$Impression$Rewarded.class, "REWARDED");
        scheme.add(impressionStateBuilder);

        reportBuilder = PolymorphicAdapters.of(Report.class, "type");
        reportBuilder.withSubtype(Report.Fill.class, "FILL");
        reportBuilder.withSubtype(Report.Refill.class, "REFILL");
        // IMPRESSION points at ImpressionReport, which has its own adapter keyed on "state", so
        // choosing an impression's class takes two lookups: first "type", then "state".
        reportBuilder.withSubtype(ImpressionReport.class, "IMPRESSION");
        reportBuilder.withSubtype(Report.Revenue.class, "REVENUE");
        scheme.add(reportBuilder);

        // Unit is the Kotlin empty result that a Function1 used as a configuration block returns.
        return Unit.INSTANCE;
    }

    public TypeAdapterRegistry(int arity) {
        super(arity);
    }
}
