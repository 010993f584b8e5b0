// Stand-in for the legacy Tapsell SDK's banner view: loads a banner for a zone and shows it in place.
package ir.tapsell.sdk.bannerads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestListener;

public class TapsellBannerView extends FrameLayout {
    private boolean destroyed;

    public TapsellBannerView(Context context) {
        super(context);
    }

    public void loadAd(String zoneId, int bannerType, TapsellAdRequestListener listener) {
        if (destroyed) {
            listener.onError("The banner view was destroyed");
            return;
        }
        Tapsell.requestAd(getContext(), zoneId, listener);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
