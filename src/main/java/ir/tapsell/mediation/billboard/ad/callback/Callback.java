package ir.tapsell.mediation.billboard.ad.callback;

import com.squareup.moshi.Json;

import unnamed.TriggerTime;

/**
 * A URL the ad server wants called when something happens to its ad (CallbackHandler): a = the
 * callback's key (for Click, the tag of the element whose click it follows). successReport and
 * failureReport ask for a UrlCallbackReport of the call's outcome. JSON names the kind in "type".
 */
public abstract class Callback {
    @Json(name = "key")
    public final String a;
    public final String url;
    public final boolean successReport;
    public final boolean failureReport;

    protected Callback(String a, String url, boolean successReport, boolean failureReport) {
        this.a = a;
        this.url = url;
        this.successReport = successReport;
        this.failureReport = failureReport;
    }

    // When the element a is clicked.
    public static final class Click extends Callback {
        public Click(String a, String url, boolean successReport, boolean failureReport) {
            super(a, url, successReport, failureReport);
        }
    }

    // When the ad is closed.
    public static final class Closure extends Callback {
        public Closure(String a, String url, boolean successReport, boolean failureReport) {
            super(a, url, successReport, failureReport);
        }
    }

    // When the ad fails to show.
    public static final class Failure extends Callback {
        public Failure(String a, String url, boolean successReport, boolean failureReport) {
            super(a, url, successReport, failureReport);
        }
    }

    // When the ad makes an impression.
    public static final class Impression extends Callback {
        public Impression(String a, String url, boolean successReport, boolean failureReport) {
            super(a, url, successReport, failureReport);
        }
    }

    // When its trigger f fires.
    public static final class Custom extends Callback {
        @Json(name = "trigger")
        public final TriggerTime f;

        public Custom(String a, String url, boolean successReport, boolean failureReport, TriggerTime f) {
            super(a, url, successReport, failureReport);
            this.f = f;
        }
    }
}
