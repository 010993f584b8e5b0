/*
 * Native ad view that passes display to Flutter. On showAd it takes the stored show info for this
 * view's ad id, emits that info as JSON to the Flutter side, and queues a callback task under the
 * same id. The bridge and the pending-ad map are static singletons, created lazily in the
 * constructor and reused by later instances. Clicks go to the event dispatcher by ad id.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo;
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterBridge;
import ir.tapsell.mediation.core.internal.TapsellException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BillboardFlutterNativeAd extends BaseNativeAdView {
    public final BridgeEvent flutterBridge;
    public final PendingAdMap pendingAds;

    public BillboardFlutterNativeAd(AdViewContext adViewContext, FrameLayout frameLayout) {
        super(adViewContext, frameLayout);
        SingletonProvider singletonProvider = (SingletonProvider) this.adParams;
        // Builds the static bridge once. It reuses or creates the global BillboardFlutterBridge
        // and serializes with the core component's Moshi. If the core component has not been set
        // yet, it throws an uninitialized-property exception.
        if (UiUtils.flutterBridge == null) {
            BillboardFlutterBridge billboardFlutterBridge = AppContextHolder.flutterBridge;
            if (billboardFlutterBridge == null) {
                billboardFlutterBridge = new BillboardFlutterBridge();
                AppContextHolder.flutterBridge = billboardFlutterBridge;
            }
            CoreComponent appComponent = CoreHolder.coreComponent;
            if (appComponent != null) {
                UiUtils.flutterBridge = new BridgeEvent(billboardFlutterBridge, ((CoreComponentImpl) appComponent).getMoshi());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
        }
        this.flutterBridge = UiUtils.flutterBridge;
        SingletonProvider singletonProvider2 = (SingletonProvider) this.adParams;
        // The pending-ad map is shared the same way: it is created on first use and stored in
        // FlutterCache.
        PendingAdMap pendingAdMap = FlutterCache.pendingAdMap;
        if (pendingAdMap == null) {
            pendingAdMap = new PendingAdMap(1);
            FlutterCache.pendingAdMap = pendingAdMap;
        }
        this.pendingAds = pendingAdMap;
    }

    @Override
    public final void onAttach(Context context) {
    }

    @Override
    public final void showAd(Context context) throws TapsellException {
        Unit result;
        String adId = this.viewContext.adId;
        // The code calls remove, not get, so each stored show info can be shown only once. A
        // second showAd for the same id finds nothing and throws.
        BillboardNativeAdShowInfo billboardNativeAdShowInfo = (BillboardNativeAdShowInfo) this.pendingAds.ads.remove(adId);
        if (billboardNativeAdShowInfo != null) {
            BridgeEvent bridgeEvent = this.flutterBridge;
            bridgeEvent.emitter.emitEvent("OnBillboardNativeAdShow", bridgeEvent.moshi.adapter(BillboardNativeAdShowInfo.class).toJson(billboardNativeAdShowInfo));
            // The task is appended to any callbacks already waiting under this ad id in the
            // dispatcher.
            UiUtils.addToMultiMap(this.eventDispatcher.pendingCallbacks, adId, new FlutterCallbackTask(this, 20, billboardNativeAdShowInfo));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // A null result means no pending info existed for the id. This surfaces to the caller as a
        // TapsellException.
        if (result == null) {
            throw new TapsellException("Show initiation was called for Flutter native ad but no ad was found with the provided id.");
        }
    }

    @Override
    public final void onAdClicked() {
        String str = this.viewContext.adId;
        this.eventDispatcher.handleAdClicked(str);
    }
}
