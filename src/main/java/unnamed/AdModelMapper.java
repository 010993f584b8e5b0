/*
 * Turns a parsed billboard ad response into the element tree used to draw it. createPage walks the
 * response's pages in order, converts every element model and every pause-layout element model
 * through createElement, wraps each page in a PageElement and returns them together in one
 * AdViewContext with the response's ad id and the given options. createElement picks the element
 * class from the runtime subclass of the model, copies the fields shared by all models, and
 * supplies defaults where optional values are null. The class keeps no state between calls.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.MediaSize;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;
import ir.tapsell.mediation.billboard.network.model.AdResponseModel;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Button;
import ir.tapsell.mediation.billboard.network.model.ElementModel$DeviceBackButton;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Icon;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Image;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Progress;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Rectangle;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Video;
import ir.tapsell.mediation.billboard.network.model.ElementModel$Webview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdModelMapper {
    /**
     * Tests the model against each subclass in turn and returns on the first match, passing adId
     * into every element built. A model of none of these subclasses reaches Errors.unreachable
     * and, if that returns, yields null.
     */
    public static BillboardElement createElement(String adId, ElementModelBase currentElement) {
        if (currentElement instanceof ElementModel$Webview) {
            ElementModel$Webview webview = (ElementModel$Webview) currentElement;
            // The shared fields are bundled into one WebViewConfig that both web-view classes
            // accept.
            WebViewConfig params = new WebViewConfig(adId, webview.id, webview.margin, webview.padding, webview.clickable, webview.clickInfo, webview.size, webview.position, webview.visibility, webview.children);
            ElementModel$Webview.a type = webview.l;
            // Switching on a null type throws NullPointerException. BILLBOARD and both legacy
            // banner types build a BillboardWebView that differs only in the final 0 or 1, while
            // PLAYABLE builds a PlayableWebView without field k.
            switch (type) {
                case BILLBOARD:
                    return new BillboardWebView(params, webview.j, webview.k, 0);
                case PLAYABLE:
                    return new PlayableWebView(params, webview.j);
                case LEGACY_PLAY_BANNER:
                case LEGACY_PLAY_DEFAULT_BANNER:
                    return new BillboardWebView(params, webview.j, webview.k, 1);
                default:
                    Errors.unreachable();
                    return null;
            }
        }
        if (currentElement instanceof ElementModel$Image) {
            String id = currentElement.id;
            Size size = currentElement.size;
            Position position = currentElement.position;
            Visibility visibility = currentElement.visibility;
            TriggerTime margin = currentElement.margin;
            TriggerTime padding = currentElement.padding;
            boolean clickable = currentElement.clickable;
            ClickInfo clickInfo = currentElement.clickInfo;
            List children = currentElement.children;
            ElementModel$Image image = (ElementModel$Image) currentElement;
            String source = image.j;
            Scale scale = image.k;
            Style style = image.l;
            ScaleType scaleType = image.m;
            // An absent scale type defaults to FIT_XY.
            if (scaleType == null) {
                scaleType = ScaleType.FIT_XY;
            }
            return new ImageElement(id, adId, size, position, visibility, margin, padding, clickable, clickInfo, children, source, scaleType, style, scale);
        }
        if (currentElement instanceof ElementModel$Button) {
            String id = currentElement.id;
            Size size = currentElement.size;
            Position position = currentElement.position;
            Visibility visibility = currentElement.visibility;
            TriggerTime margin = currentElement.margin;
            TriggerTime padding = currentElement.padding;
            boolean clickable = currentElement.clickable;
            ClickInfo clickInfo = currentElement.clickInfo;
            List children = currentElement.children;
            ElementModel$Button button = (ElementModel$Button) currentElement;
            String text = button.j;
            Dimension primary = button.k;
            // A null primary value falls back to ViewCompat.MEASURED_STATE_MASK, 0xFF000000; a
            // null secondary value falls back to -1, 0xFFFFFFFF.
            int primaryValue = primary == null ? ViewCompat.MEASURED_STATE_MASK : primary.value;
            Dimension secondary = button.l;
            int secondaryValue = secondary == null ? -1 : secondary.value;
            String extraText = button.m;
            Alignment alignment = button.n;
            Animation animation = button.o;
            Integer limitValue = button.p;
            // A null limit becomes Integer.MAX_VALUE, so no smaller bound is applied.
            int limit = limitValue == null ? Integer.MAX_VALUE : limitValue.intValue();
            Decoration decoration = button.q;
            Boolean flag = button.r;
            // ButtonElement takes adId first and the element id fifth, unlike most constructors
            // here, and its secondary value before the primary; a null flag becomes false.
            return new ButtonElement(adId, size, position, visibility, id, margin, padding, clickable, clickInfo, children, text, secondaryValue, extraText, animation, alignment, limit, primaryValue, flag == null ? false : flag.booleanValue(), decoration, button.s);
        }
        if (currentElement instanceof ElementModel$Video) {
            String id = currentElement.id;
            Position position = currentElement.position;
            TriggerTime margin = currentElement.margin;
            Visibility visibility = currentElement.visibility;
            TriggerTime padding = currentElement.padding;
            boolean clickable = currentElement.clickable;
            ClickInfo clickInfo = currentElement.clickInfo;
            List children = currentElement.children;
            ElementModel$Video video = (ElementModel$Video) currentElement;
            MediaSize mediaSize = video.j;
            String source = video.n;
            Scale scale = video.o;
            Dimension background = video.k;
            // Video elements take the MediaSize from field j in place of the shared size, and a
            // null background value becomes 0.
            return new VideoElement(id, adId, position, margin, visibility, padding, clickable, clickInfo, children, mediaSize, source, scale, background == null ? 0 : background.value, video.l, video.m);
        }
        if (currentElement instanceof ElementModel$Icon) {
            String id = currentElement.id;
            Size size = currentElement.size;
            Position position = currentElement.position;
            Visibility visibility = currentElement.visibility;
            TriggerTime margin = currentElement.margin;
            TriggerTime padding = currentElement.padding;
            boolean clickable = currentElement.clickable;
            ClickInfo clickInfo = currentElement.clickInfo;
            List children = currentElement.children;
            ElementModel$Icon icon = (ElementModel$Icon) currentElement;
            String text = icon.j;
            String extraText = icon.k;
            Dimension primary = icon.l;
            int primaryValue = primary == null ? ViewCompat.MEASURED_STATE_MASK : primary.value;
            Dimension secondary = icon.m;
            // Same primary default as buttons, but a null secondary value becomes 0 here, not -1.
            return new IconElement(id, adId, size, position, visibility, margin, padding, clickable, clickInfo, children, text, extraText, primaryValue, secondary == null ? 0 : secondary.value, icon.n);
        }
        if (currentElement instanceof ElementModel$Rectangle) {
            String id = currentElement.id;
            Size size = currentElement.size;
            Position position = currentElement.position;
            Visibility visibility = currentElement.visibility;
            TriggerTime margin = currentElement.margin;
            TriggerTime padding = currentElement.padding;
            boolean clickable = currentElement.clickable;
            ClickInfo clickInfo = currentElement.clickInfo;
            List children = currentElement.children;
            ElementModel$Rectangle rectangle = (ElementModel$Rectangle) currentElement;
            Dimension fill = rectangle.j;
            // A null fill value becomes 0.
            return new RectangleElement(id, adId, size, position, visibility, margin, padding, clickable, clickInfo, children, fill == null ? 0 : fill.value, rectangle.k);
        }
        if (currentElement instanceof ElementModel$Progress) {
            String id = currentElement.id;
            Size size = currentElement.size;
            Position position = currentElement.position;
            Visibility visibility = currentElement.visibility;
            TriggerTime margin = currentElement.margin;
            TriggerTime padding = currentElement.padding;
            boolean clickable = currentElement.clickable;
            ClickInfo clickInfo = currentElement.clickInfo;
            ElementModel$Progress progress = (ElementModel$Progress) currentElement;
            Dimension primary = progress.j;
            int primaryValue = primary == null ? ViewCompat.MEASURED_STATE_MASK : primary.value;
            Dimension secondary = progress.k;
            // Progress elements take no children; a null secondary value becomes -1, and areEqual
            // turns a null flag n into false.
            return new ProgressElement(id, adId, size, position, visibility, margin, padding, clickable, clickInfo, primaryValue, secondary != null ? secondary.value : -1, progress.l, progress.m, Intrinsics.areEqual(progress.n, Boolean.TRUE));
        }
        if (currentElement instanceof ElementModel$DeviceBackButton) {
            // Only the shared fields are used, in the same adId-first order as ButtonElement.
            return new DeviceBackButtonElement(adId, currentElement.size, currentElement.position, currentElement.visibility, currentElement.id, currentElement.margin, currentElement.padding, currentElement.clickable, currentElement.clickInfo);
        }
        // Reached by any model subclass not matched above.
        Errors.unreachable();
        return null;
    }

    /**
     * Pages keep the order of response.b and elements the order of each page's model list; every
     * element gets the response's ad id.
     */
    public static AdViewContext createPage(AdResponseModel response, AdOptions adOptions) {
        String adId = response.a;
        Iterable iterable = response.b;
        // The list is presized to the iterable's size when it is a Collection and to 10 otherwise.
        ArrayList pages = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            AdResponseModel.PageModel pageModel = (AdResponseModel.PageModel) it.next();
            String pageId = pageModel.a;
            // The page's int value is read from the nested field a of field c.
            int pageValue = pageModel.c.a;
            TriggerTime margin = pageModel.d;
            TriggerTime padding = pageModel.e;
            Iterable elementModels = pageModel.b;
            ArrayList elements = new ArrayList(CollectionsKt.collectionSizeOrDefault(elementModels, 10));
            Iterator elementIterator = elementModels.iterator();
            while (elementIterator.hasNext()) {
                elements.add(createElement(adId, (ElementModelBase) elementIterator.next()));
            }
            AdResponseModel.PageModel.PauseLayout pauseLayout = pageModel.f;
            PauseLayoutElement pauseLayoutElement;
            // A page without a pause layout gets a null PauseLayoutElement.
            if (pauseLayout == null) {
                pauseLayoutElement = null;
            } else {
                List firstList = pauseLayout.a;
                List secondList = pauseLayout.b;
                float ratio = pauseLayout.c;
                Iterable pauseModels = pauseLayout.d;
                ArrayList pauseElements = new ArrayList(CollectionsKt.collectionSizeOrDefault(pauseModels, 10));
                Iterator pauseIterator = pauseModels.iterator();
                while (pauseIterator.hasNext()) {
                    // Pause-layout elements go through the same createElement with the same ad id
                    // as the page's own elements.
                    pauseElements.add(createElement(adId, (ElementModelBase) pauseIterator.next()));
                }
                pauseLayoutElement = new PauseLayoutElement(firstList, secondList, ratio, pauseElements);
            }
            pages.add(new PageElement(pageId, adId, elements, pageValue, margin, pauseLayoutElement, padding));
        }
        List list = response.c;
        List list2 = response.d;
        // Only d gets a default: null becomes an empty list, while c is passed on as received.
        if (list2 == null) {
            list2 = CollectionsKt.emptyList();
        }
        return new AdViewContext(adId, adOptions, pages, list, list2);
    }
}
