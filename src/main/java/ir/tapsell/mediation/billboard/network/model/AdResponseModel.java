package ir.tapsell.mediation.billboard.network.model;

import com.squareup.moshi.Json;

import java.util.List;

import unnamed.ElementModelBase;
import unnamed.TriggerTime;
import ir.tapsell.mediation.billboard.ad.callback.Callback;

/**
 * A billboard ad as the ad server sends it: a = ad id, b = pages, c = URLs to call once the ad is
 * loaded (may be absent), d = callbacks (may be absent).
 */
public final class AdResponseModel {
    @Json(name = "id")
    public final String a;
    @Json(name = "pages")
    public final List<PageModel> b;
    @Json(name = "trackingUrls")
    public final List<String> c;
    @Json(name = "callbacks")
    public final List<Callback> d;

    public AdResponseModel(String a, List<PageModel> b, List<String> c, List<Callback> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * One page: a = id, b = elements, c = background, d = the trigger that moves on to the next
     * page (the last page dismisses the ad), e = the trigger that dismisses the ad, f = the layout
     * shown while the ad is paused (may be absent).
     */
    public static final class PageModel {
        @Json(name = "id")
        public final String a;
        @Json(name = "elements")
        public final List<ElementModelBase> b;
        @Json(name = "background")
        public final Background c;
        @Json(name = "nextTrigger")
        public final TriggerTime d;
        @Json(name = "dismissTrigger")
        public final TriggerTime e;
        @Json(name = "pauseLayout")
        public final PauseLayout f;

        public PageModel(String a, List<ElementModelBase> b, Background c, TriggerTime d, TriggerTime e, PauseLayout f) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
        }

        // The page's background: a = its ARGB colour.
        public static final class Background {
            @Json(name = "color")
            public final int a;

            public Background(int a) {
                this.a = a;
            }
        }

        /**
         * Shown over the page while the ad is paused: a = the colours of its background gradient,
         * b = their stops (0..1), c = the background's opacity, d = its elements.
         */
        public static final class PauseLayout {
            @Json(name = "colors")
            public final List<Integer> a;
            @Json(name = "stops")
            public final List<Float> b;
            @Json(name = "opacity")
            public final float c;
            @Json(name = "elements")
            public final List<ElementModelBase> d;

            public PauseLayout(List<Integer> a, List<Float> b, float c, List<ElementModelBase> d) {
                this.a = a;
                this.b = b;
                this.c = c;
                this.d = d;
            }
        }
    }
}
