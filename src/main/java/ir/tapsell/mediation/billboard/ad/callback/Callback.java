package ir.tapsell.mediation.billboard.ad.callback;

import com.squareup.moshi.Json;

import unnamed.TriggerTime;

/**
 * A URL the ad server wants called when something happens to its ad (CallbackHandler): key = the
 * callback's key (for Click, the tag of the element whose click it follows). successReport and
 * failureReport ask for a UrlCallbackReport of the call's outcome. JSON names the kind in "type".
 */
public abstract class Callback {
    @Json(name = "key")
    public final String key;
    public final String url;
    public final boolean successReport;
    public final boolean failureReport;

    protected Callback(String key, String url, boolean successReport, boolean failureReport) {
        this.key = key;
        this.url = url;
        this.successReport = successReport;
        this.failureReport = failureReport;
    }

    // When the element whose tag is the key is clicked.
    public static final class Click extends Callback {
        public Click(String key, String url, boolean successReport, boolean failureReport) {
            super(key, url, successReport, failureReport);
        }
    }

    // When the ad is closed.
    public static final class Closure extends Callback {
        public Closure(String key, String url, boolean successReport, boolean failureReport) {
            super(key, url, successReport, failureReport);
        }
    }

    // When the ad fails to show.
    public static final class Failure extends Callback {
        public Failure(String key, String url, boolean successReport, boolean failureReport) {
            super(key, url, successReport, failureReport);
        }
    }

    // When the ad makes an impression.
    public static final class Impression extends Callback {
        public Impression(String key, String url, boolean successReport, boolean failureReport) {
            super(key, url, successReport, failureReport);
        }
    }

    // When its trigger fires.
    public static final class Custom extends Callback {
        @Json(name = "trigger")
        public final TriggerTime trigger;

        public Custom(String key, String url, boolean successReport, boolean failureReport, TriggerTime trigger) {
            super(key, url, successReport, failureReport);
            this.trigger = trigger;
        }
    }
}
