/*
 * Turns a trigger description into event subscriptions that later run a given action for an ad.
 * scheduleTrigger picks a path by the trigger's runtime subtype. Element-relative triggers
 * subscribe to the ad's appeared, click or disappeared channel, video-relative triggers subscribe
 * to one video's event stream, and exact triggers go through scheduleExact. scheduleExact keeps
 * one timer record per target id in the shared TimerManager. It then hangs callbacks on the
 * AdCache multimaps or the trigger channels, keyed by ad id.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AdCache;
import unnamed.AdPreferences;
import unnamed.BillboardUtils;
import unnamed.ElementSubscriber;
import unnamed.ExactCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListFactory;
import unnamed.ListSubscriber;
import unnamed.TimeSource;
import unnamed.TimerManager;
import unnamed.TimerObserver;
import unnamed.TimerRecord;
import unnamed.TriggerCallback;
import unnamed.TriggerKind;
import unnamed.TriggerMapHolder;
import unnamed.TriggerTime;
import unnamed.UiUtils;
import unnamed.VideoEntry;
import unnamed.VideoEvent;
import unnamed.VideoSubscriber;
import unnamed.CoreHolder;
import unnamed.TimingMode;
import unnamed.VideoTimingMode;
import unnamed.ElementSource;

public final class TriggerScheduler {
    /**
     * config supplies the per-ad callback multimaps, triggerMaps the per-ad event channels,
     * videoRegistry the videos listed by ad id, and timers the records and observers keyed by
     * target id.
     */
    public final AdCache config;
    public final TriggerMapHolder triggerMaps;
    public final AdPreferences videoRegistry;
    public final TimerManager timers;

    public TriggerScheduler(AdCache config, TriggerMapHolder triggerMaps, AdPreferences videoRegistry, TimerManager timers) {
        this.config = config;
        this.triggerMaps = triggerMaps;
        this.videoRegistry = videoRegistry;
        this.timers = timers;
    }

    /**
     * Dispatches on the runtime subtype of trigger. Any other subtype, or an element event whose
     * ordinal is past 2, registers nothing and returns silently. Each TriggerCallback gets the
     * same trigger, kind, action and ad id, plus a trailing integer that differs per path: 0 to 2
     * for the element events and 3 for video.
     */
    public final void scheduleTrigger(TriggerTime trigger, String adId, TriggerKind triggerKind, Runnable action) {
        if (trigger instanceof TriggerTime$ElementRelative) {
            TriggerTime$ElementRelative elementRel = (TriggerTime$ElementRelative) trigger;
            String elementId = elementRel.elementId;
            int i = elementRel.event.ordinal();
            // Ordinal 0 listens on the ad's appeared channel. Apart from the channel, the
            // ElementSubscriber's last argument (0 here, 1 for ordinal 2) is what sets it apart
            // from the disappeared path.
            if (i == 0) {
                ElementSubscriber subscriber = new ElementSubscriber(
                        elementId,
                        new TriggerCallback(this, trigger, triggerKind, action, adId, 0),
                        0
                );
                ListFactory.subscribe(BillboardUtils.channelFor(adId, triggerMaps.appearedEvents), subscriber);
                return;
            } else if (i == 1) {
                ListSubscriber subscriber = new ListSubscriber(
                        elementId,
                        11,
                        new TriggerCallback(this, trigger, triggerKind, action, adId, 1)
                );
                ListFactory.subscribe(BillboardUtils.channelFor(adId, triggerMaps.clickEvents), subscriber);
                return;
            } else if (i == 2) {
                ElementSubscriber subscriber = new ElementSubscriber(elementId, new TriggerCallback(this, trigger, triggerKind, action, adId, 2), 1);
                ListFactory.subscribe(BillboardUtils.channelFor(adId, triggerMaps.disappearedEvents), subscriber);
                return;
            } else {
                return;
            }
        } else if (trigger instanceof TriggerTime$VideoRelative) {
            TriggerTime$VideoRelative videoRel = (TriggerTime$VideoRelative) trigger;
            String videoId = videoRel.elementId;
            VideoEvent videoEvent = videoRel.event;
            // Videos are looked up by ad id. If the ad has no list, or no entry whose videoId
            // equals the trigger's element id, no subscription is made and the caller is not told.
            List<VideoEntry> videos = (List<VideoEntry>) this.videoRegistry.videos.get(adId);
            if (videos != null) {
                Iterator<VideoEntry> iterator = videos.iterator();
                VideoEntry entry = null;
                while (iterator.hasNext()) {
                    VideoEntry element = iterator.next();
                    // Intrinsics.areEqual accepts nulls, so a null videoId matches a null element
                    // id; if ids repeat, the first match wins.
                    if (Intrinsics.areEqual(element.videoId, videoId)) {
                        entry = element;
                        break;
                    }
                }
                if (entry != null) {
                    entry.events.subscribe(new VideoSubscriber(new TriggerCallback(this, trigger, triggerKind, action, adId, 3), videoEvent, entry, 1));
                    return;
                }
            }
            return;
        } else if (trigger instanceof TriggerTime$Exact) {
            // Exact triggers use the base targetId as the timer key, so two exact triggers sharing
            // a target id replace each other's timer record.
            scheduleExact(trigger.targetId, triggerKind, adId, ((TriggerTime$Exact) trigger).timeSource, action);
            return;
        }
    }

    // Starts a timer for the target and hooks its callbacks to the events of the given trigger kind.
    public final void scheduleExact(String targetId, TriggerKind triggerKind, String adId, TimeSource timeSource, Runnable action) {
        AdCache openPageStore = this.config;
        LinkedHashMap activePublications = openPageStore.pages;
        // Cancelling before storing the new record means cancel only sees what was registered
        // earlier under targetId. The put that follows then overwrites any leftover entry for that
        // key.
        this.timers.cancel(targetId);
        // The record keeps the action, the scheduling moment from CoreHolder.now() and the time
        // source. The observer registered next watches that same time source for this targetId.
        this.timers.records.put(targetId, new TimerRecord(action, CoreHolder.now(), timeSource));
        this.timers.observers.observe(timeSource, new TimerObserver(timers, targetId, 1));
        // PAGE hooks callbacks with codes 0, 1 and 2 into the pages, onLoad and onRender multimaps
        // under adId.
        if (triggerKind.equals(TimingMode.PAGE)) {
            ExactCallback openPageCallback = new ExactCallback(this, targetId, 0);
            UiUtils.addToMultiMap(activePublications, adId, openPageCallback);
            ExactCallback onPageLoadCallback = new ExactCallback(this, targetId, 1);
            UiUtils.addToMultiMap(openPageStore.onLoad, adId, onPageLoadCallback);
            ExactCallback onPageRenderCallback = new ExactCallback(this, targetId, 2);
            UiUtils.addToMultiMap(openPageStore.onRender, adId, onPageRenderCallback);
            return;
        }
        // VIDEO uses codes 6 to 9 on the pages, adPaused, onMute and onDismiss multimaps.
        if (triggerKind.equals(VideoTimingMode.VIDEO)) {
            ExactCallback openPageCallback = new ExactCallback(this, targetId, 6);
            UiUtils.addToMultiMap(activePublications, adId, openPageCallback);
            ExactCallback onVideoPauseCallback = new ExactCallback(this, targetId, 7);
            UiUtils.addToMultiMap(openPageStore.adPaused, adId, onVideoPauseCallback);
            ExactCallback onVideoMuteCallback = new ExactCallback(this, targetId, 8);
            UiUtils.addToMultiMap(openPageStore.onMute, adId, onVideoMuteCallback);
            ExactCallback onVideoDismissCallback = new ExactCallback(this, targetId, 9);
            UiUtils.addToMultiMap(openPageStore.onDismiss, adId, onVideoDismissCallback);
            return;
        }
        // An element source subscribes by the kind's elementName, not the target id, using codes 3
        // to 5 on the appeared, inactive and active channels. A kind matching none of the three
        // branches keeps the timer record and observer with no callback hooked.
        if (triggerKind instanceof ElementSource) {
            String elementName = ((ElementSource) triggerKind).elementName;
            ExactCallback openPageCallback = new ExactCallback(this, targetId, 3);
            ListFactory.subscribe(BillboardUtils.channelFor(adId, triggerMaps.appearedEvents), new ElementSubscriber(elementName, openPageCallback, 2));
            ExactCallback onElementClickCallback = new ExactCallback(this, targetId, 4);
            ListFactory.subscribe(BillboardUtils.channelFor(adId, triggerMaps.inactiveEvents), new ListSubscriber(elementName, 12, onElementClickCallback));
            ExactCallback onElementTouchCallback = new ExactCallback(this, targetId, 5);
            ListFactory.subscribe(BillboardUtils.channelFor(adId, triggerMaps.activeEvents), new ListSubscriber(elementName, 13, onElementTouchCallback));
            return;
        }
    }
}
