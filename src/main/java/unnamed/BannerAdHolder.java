/*
 * Builds a centered, fixed-size banner slot inside an ad container and forwards showing and
 * eviction to the shared base view. The constructor gets one AdPreferences instance that is shared
 * through a static field on ContextProvider, creating it and its AdCache on first use.
 * addBannerView then reads the ad's size from that shared object by ad id.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.tapsell.mediation.billboard.ad.state.IllegalAdStateException;

public final class BannerAdHolder extends BaseNativeAdView {

    /**
     * Shared across holders: every instance after the first reuses the object stored in
     * ContextProvider.cachedPreferences.
     */
    public final AdPreferences bannerCache;

    public BannerAdHolder(AdViewContext viewContext, FrameLayout container) {
        super(viewContext, container);
        AdPreferences prefs = ContextProvider.cachedPreferences;
        // Lazy shared init: the first holder creates the AdCache, if UiUtils has none yet, and the
        // preferences; later holders take the cached object as is.
        if (prefs == null) {
            AdCache adCache = UiUtils.adCache;
            if (adCache == null) {
                adCache = new AdCache();
                UiUtils.adCache = adCache;
            }
            prefs = new AdPreferences(adCache, 2);
            ContextProvider.cachedPreferences = prefs;
        }
        bannerCache = prefs;
    }

    @Override
    public void addBannerView(Context context) {
        ConstraintLayout layout = new ConstraintLayout(container.getContext());
        layout.setId(View.generateViewId());
        // -1 is MATCH_PARENT, so the layout fills the sized frame created below.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        bannerLayout = layout;

        // The container is cleared first, so a repeated call replaces the previous banner instead
        // of stacking a second one.
        container.removeAllViews();
        FrameLayout root = new FrameLayout(context);
        
        AdSize size = (AdSize) bannerCache.adSizes.get(viewContext.adId);
        // An ad id with no recorded size falls back to the 320 by 50 dp banner.
        if (size == null) {
            size = AdSize.BANNER_320_50;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            LayoutUtils.dpToPx(context, size.getWidth()),
            LayoutUtils.dpToPx(context, size.getHeight()),
            Gravity.CENTER
        );

        root.setLayoutParams(params);
        root.addView(bannerLayout);
        container.addView(root);
    }

    @Override
    public void show(Context context) throws IllegalAdStateException {
        showAd(context);
    }

    @Override
    public void evictBanner() {
        // Drops the dispatcher entry keyed by this ad's id.
        eventDispatcher.remove(viewContext.adId);
    }
}
