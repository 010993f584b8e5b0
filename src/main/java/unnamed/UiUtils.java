/*
 * Static helpers shared by the SDK and UI code, plus an abstract list-like contract (item count,
 * item and payload lookup, empty check, enable flag) for subclasses. One group reads and writes
 * 5-int records in a flat int array, where int 1 packs flag bits above a 26-bit count and int 4
 * holds an index. Another group resolves Android attributes and colors, sets tooltips and reads
 * orientation. The static fields hold lazily built components. getBillboardComponent, getAdManager
 * and getAdComponent each build their component on the first call and return the cached one
 * afterwards. The billboard and ad getters need the core component set first; the ad manager
 * getter needs the app context holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.compose.runtime.Anchor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;
import ir.tapsell.mediation.core.moshi.JsonRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public abstract class UiUtils {
    /**
     * Static component slots shared process-wide. billboardComponent, adManager and adComponent
     * are filled by the getters below on their first call.
     */
    public static SdkConfig billboardConfig;
    public static AdapterRegistry adapterRegistry;
    public static AdRequestQueue adRequestQueue;
    public static CoreComponent coreComponent;
    public static ImpressionTracker impressionTracker;
    public static ClickTracker clickTracker;
    public static JsonRegistry moshi;
    public static BridgeEvent flutterBridge;
    public static BillboardComponent billboardComponent;
    public static ActivityHolder activityHolder;
    public static AdPreloader adPreloader;
    public static AdComponent adComponent;
    public static FullScreenAdProvider adLoader;
    public static ShowLogger showLogger;
    public static ClickHandler clickHandler;
    public static AdManager adManager;
    public static ViewBinder viewBinder;
    // Set by the billboard adapter's initializer.
    public static String appKey;
    public static AdCache adCache;
    // The Sentry and Clock components, set when the mediator starts.
    public static AdRequester sentryComponent;
    public static AdEventLogger clockComponent;

    public void onVisibility(boolean visible) {
    }

    public abstract int getItemCount();

    public abstract ListEntry getItemAt(int i);

    public abstract boolean isEmpty();

    public abstract Object getPayloadAt(int i);

    public abstract Object getItemValue(ListEntry listEntry);

    public abstract void setEnabled(boolean enabled);

    public static void appendValue(StringBuilder sb, Object obj, Function1 extras) throws IOException {
        // A non-null extras function takes precedence for every value, null included.
        if (extras != null) {
            sb.append((CharSequence) extras.invoke(obj));
        } else if (obj == null || (obj instanceof CharSequence)) {
            // Null goes through the CharSequence overload, which StringBuilder writes as the text
            // null.
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            // Any other value, numbers included, is appended through toString.
            sb.append((CharSequence) obj.toString());
        }
    }

    // Records are 5 ints wide; int 1 packs flags in its high bits and a count in its low 26 bits.
    public static final boolean hasBit26(int[] iArr, int i) {
        // Mask 0x4000000 is bit 26, the lowest bit above the count field. For example, record 2
        // reads iArr[11].
        return (iArr[(i * 5) + 1] & 0x4000000) != 0;
    }

    public static ComplexColor getNamedComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index) {
        // Presence is checked on the parser in the android namespace, but the value is read from
        // typedArray at index.
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            ComplexColor complexColor = null;
            // Types 28..31 are inline color values.
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                // Inline colors need no inflation; the packed ARGB value in data is used directly.
                return new ComplexColor((Shader) null, (ColorStateList) null, typedValue.data);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            // Any exception from inflate is logged and swallowed. A bad color resource then
            // degrades to the default below instead of failing the caller.
            try {
                complexColor = ComplexColor.inflate(resourceId, theme, resources);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        // This default, with no shader, no state list and color 0, is returned in three cases: the
        // attribute is absent, inflation throws, or inflate returns null.
        return new ComplexColor((Shader) null, (ColorStateList) null, 0);
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        // Counts as present whenever the parser returns a non-null value for the name in the
        // android namespace.
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            return true;
        }
        return false;
    }

    public static final boolean hasBit28(int[] iArr, int i) {
        // Bits 28, 29 and 30 are the flag bits that dataOffset counts. Shifting then masking with
        // 1 reads one bit regardless of the sign bit.
        return ((iArr[(i * 5) + 1] >> 28) & 1) != 0;
    }

    public static final boolean hasBit29(int[] iArr, int i) {
        return ((iArr[(i * 5) + 1] >> 29) & 1) != 0;
    }

    public static final boolean hasBit30(int[] iArr, int i) {
        return ((iArr[(i * 5) + 1] >> 30) & 1) != 0;
    }

    // True for any byte that is not a UTF-8 continuation byte.
    public static boolean isLeadingByte(byte b) {
        // -65 is 0xBF as a signed byte. Continuation bytes 0x80 to 0xBF map to -128 through -65,
        // so every other byte, ASCII included, compares greater.
        if (b > -65) {
            return true;
        }
        return false;
    }

    public static final int findInsertionIndex(ArrayList arrayList, int i, int i2) {
        int index = binarySearch(arrayList, i, i2);
        // Converts binarySearch's -(insertion + 1) back to the insertion point, so both a hit and
        // a miss give where position i belongs. For example, -3 becomes 2.
        return index >= 0 ? index : -(index + 1);
    }

    // Negative positions are counted from the end, using i2 as the total length.
    public static final int binarySearch(ArrayList arrayList, int i, int i2) {
        // The list must be sorted by resolved position for the halving to be valid.
        int size = arrayList.size() - 1;
        int i3 = 0;
        while (i3 <= size) {
            int i4 = (i3 + size) >>> 1;
            int i5 = ((Anchor) arrayList.get(i4)).position;
            if (i5 < 0) {
                // For example, with i2 = 100 an anchor stored at -10 resolves to 90.
                i5 += i2;
            }
            int h = Intrinsics.compare(i5, i);
            if (h < 0) {
                i3 = i4 + 1;
            } else if (h <= 0) {
                return i4;
            } else {
                size = i4 - 1;
            }
        }
        // A miss encodes the insertion point as -(low + 1), which is always negative. This keeps a
        // miss at 0 distinct from a hit at index 0.
        return -(i3 + 1);
    }

    public static final void setRecordField3(int i, int i2, int[] iArr) {
        // Int 3 of the record must be non-negative, asserted through Checks.check.
        Checks.check(i2 >= 0);
        iArr[(i * 5) + 3] = i2;
    }

    public static final void setPackedCount(int i, int i2, int[] iArr) {
        boolean z;
        // The count must lie in 0 to 67108862. 67108863 is the all-ones 26-bit mask itself and is
        // excluded.
        if (i2 < 0 || i2 >= 67108863) {
            z = false;
        } else {
            z = true;
        }
        Checks.check(z);
        // Masking with -67108864 (0xFC000000) keeps the six flag bits. For example, an old value
        // of 0x10000005 with count 7 becomes 0x10000007.
        iArr[(i * 5) + 1] = i2 | (iArr[(i * 5) + 1] & -67108864);
    }

    public static final int packedCount(int[] iArr, int i) {
        // Drops the flag bits and keeps only the low 26-bit count.
        return iArr[(i * 5) + 1] & 67108863;
    }

    /**
     * A non-positive status code completes successfully with result. Otherwise the result fails
     * with a resolvable exception when a resolution is set, and a plain ApiException when not.
     */
    public static void completeWithStatus(Status status, Object result, PendingTask taskResult) {
        if (status.getStatusCode() <= 0) {
            taskResult.setResult(result);
            return;
        }
        taskResult.setException(status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status));
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        // On API 26 and higher the framework tooltip is used through ViewCompatTooltip. Below
        // that, TooltipHandler emulates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ViewCompatTooltip.setTooltipText(view, charSequence);
            return;
        }
        TooltipHandler tooltipHandler = TooltipHandler.pendingHandler;
        // A pending handler anchored to this same view is cleared before the text changes.
        if (tooltipHandler != null && tooltipHandler.anchor == view) {
            TooltipHandler.setPendingHandler((TooltipHandler) null);
        }
        // Null or empty text removes the tooltip. It hides an active tooltip shown for this view,
        // detaches the long-click and hover listeners, and makes the view not long-clickable.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHandler tooltipHandler2 = TooltipHandler.activeHandler;
            if (tooltipHandler2 != null && tooltipHandler2.anchor == view) {
                tooltipHandler2.hide();
            }
            view.setOnLongClickListener((View.OnLongClickListener) null);
            view.setLongClickable(false);
            view.setOnHoverListener((View.OnHoverListener) null);
            return;
        }
        // The handler is created for its side effects on the view; no reference to it is kept
        // here.
        new TooltipHandler(view, charSequence);
    }

    // Adds one for each flag set in the top bits of int 1 to the index held in int 4.
    public static final int dataOffset(int[] iArr, int i) {
        int i1 = i * 5;
        int i2 = iArr[i1 + 4];
        int i3 = 1;
        // The switch counts the set bits among bits 28 to 30. A value of 0 adds 0; 1, 2 and 4 add
        // 1; 3, 5 and 6 add 2; 7 adds 3. For example, flags 0b101 with int 4 of 10 give 12. When
        // bit 31 is set, the shift is negative and also lands in default.
        switch (iArr[i1 + 1] >> 28) {
            case 0:
                i3 = 0;
                break;
            case 1:
            case 2:
            case 4:
                break;
            case 3:
            case 5:
            case 6:
                i3 = 2;
                break;
            default:
                i3 = 3;
                break;
        }
        return i3 + i2;
    }

    public static final int sumOfChars(String str) {
        // Adds the UTF-16 code unit values, boxed through a list. For example, AB gives 65 + 66 =
        // 131. An empty string gives 0, and very long inputs wrap silently on int overflow.
        ArrayList arrayList = new ArrayList(str.length());
        for (int i = 0; i < str.length(); i++) {
            arrayList.add(Integer.valueOf(str.charAt(i)));
        }
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            i2 += ((Number) it.next()).intValue();
        }
        return i2;
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        // Without a theme, attributes are read from the resources alone. With a theme, they are
        // read with no default style attribute and no default style resource (both 0).
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    public static final boolean isLandscape(Context context) {
        // Portrait, square and undefined orientations all return false.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }

    public static final void addToMultiMap(Map map, String str, Object obj) {
        // Appends to the existing list for the key, or creates a one-element mutable list for a
        // new key. Duplicate values are kept in insertion order.
        List list = (List) map.get(str);
        if (list != null) {
            list.add(obj);
            return;
        }
        map.put(str, CollectionsKt.mutableListOf(obj));
    }

    /**
     * Throws if coreComponent has not been set. Also creates and caches
     * billboardConfig when it is absent, so both components share one config.
     */
    public static BillboardComponent getBillboardComponent() {
        // After the first successful call, the cached instance is returned without touching
        // CoreHolder.
        BillboardComponent billboardComponent2 = UiUtils.billboardComponent;
        if (billboardComponent2 == null) {
            if (CoreHolder.coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            // Both scheduler slots get a scheduler from CoreHolder, fetched by two separate calls.
            TaskScheduler activityHolder1 = CoreHolder.getTaskScheduler();
            TaskScheduler activityHolder2 = CoreHolder.getTaskScheduler();
            // The config comes from CoreHolder.billboardConfig when set. Otherwise it is built
            // under the name billboard-config and stored back there, so later builds reuse it.
            SdkConfig config = CoreHolder.billboardConfig;
            if (config == null) {
                if (CoreHolder.coreComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                    throw null;
                }
                AdKeyProvider adKeyProvider = CoreHolder.getAdKeyProvider();
                CoreComponent appComponent = CoreHolder.coreComponent;
                if (appComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                    throw null;
                }
                JsonRegistry moshi1 = ((CoreComponentImpl) appComponent).getMoshi();
                config = new SdkConfig("billboard-config", adKeyProvider, moshi1);
                CoreHolder.billboardConfig = config;
            }
            // Each access to the core component is rechecked; if it is unset, the
            // uninitialized-property exception is thrown before anything is cached.
            CoreComponent appComponent = CoreHolder.coreComponent;
            if (appComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            JsonRegistry moshi2 = ((CoreComponentImpl) appComponent).getMoshi();
            if (CoreHolder.coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            AdKeyProvider adKeyProvider = CoreHolder.getAdKeyProvider();
            BillboardComponent billboardComponent3 = new BillboardComponent();
            billboardComponent3.taskScheduler = activityHolder1;
            billboardComponent3.serviceActivityHolder = activityHolder2;
            billboardComponent3.config = config;
            // LazyKt.lazy defers the MoshiLazyLoader until the adapter is first read.
            billboardComponent3.lazyAdapter = LazyKt.lazy(new MoshiLazyLoader(moshi2, 0));
            // Callback reports are persisted in a store named billboard-callback-reports that
            // holds UrlCallbackReport entries.
            billboardComponent3.callbackReports = AdKeyProvider.createStore(adKeyProvider, "billboard-callback-reports", UrlCallbackReport.class);
            billboardComponent3.callbackRegistry = new CallbackRegistry();
            UiUtils.billboardComponent = billboardComponent3;
            return billboardComponent3;
        }
        return billboardComponent2;
    }

    public static AdManager getAdManager() {
        AdManager adManager2 = UiUtils.adManager;
        if (adManager2 == null) {
            // The context comes from AppContextHolder.context, which is filled from
            // AppContextHolder.instance on first use. A missing instance or a null context inside
            // it throws.
            Context context = AppContextHolder.context;
            if (context == null) {
                AppContext appContext = AppContextHolder.instance;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                context = appContext.context;
                AppContextHolder.context = context;
            }
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // The MoshiBuilder is created once and cached in CoreHolder, so other callers share it
            // with the manager.
            MoshiBuilder moshiBuilder = CoreHolder.moshiBuilder;
            if (moshiBuilder == null) {
                moshiBuilder = new MoshiBuilder(context);
                CoreHolder.moshiBuilder = moshiBuilder;
            }
            adManager2 = new AdManager(context, moshiBuilder);
            UiUtils.adManager = adManager2;
        }
        return adManager2;
    }

    public static AdComponent getAdComponent() {
        AdComponent adComponent2 = UiUtils.adComponent;
        if (adComponent2 == null) {
            // Two NetworkTypeResolvers over the core context are built with arguments 0 and 1.
            // They are cached in FlutterCache and ViewCache so other users share them.
            NetworkTypeResolver networkTypeResolver = FlutterCache.networkTypeResolver;
            if (networkTypeResolver == null) {
                CoreComponent appComponent = UiUtils.coreComponent;
                if (appComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                    throw null;
                }
                Context context = ((CoreComponentImpl) appComponent).getContext();
                networkTypeResolver = new NetworkTypeResolver(context, 0);
                FlutterCache.networkTypeResolver = networkTypeResolver;
            }
            NetworkTypeResolver networkTypeResolver2 = ViewCache.networkTypeResolver;
            if (networkTypeResolver2 == null) {
                CoreComponent appComponent = UiUtils.coreComponent;
                if (appComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                    throw null;
                }
                Context context = ((CoreComponentImpl) appComponent).getContext();
                networkTypeResolver2 = new NetworkTypeResolver(context, 1);
                ViewCache.networkTypeResolver = networkTypeResolver2;
            }
            // Every remaining dependency comes from UiUtils.coreComponent, which is rechecked
            // before each use. An unset core component throws before the AdComponent is cached,
            // but resolvers built above stay cached.
            CoreComponent appComponent = UiUtils.coreComponent;
            if (appComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            MoshiBuilder moshiBuilder = ((CoreComponentImpl) appComponent).moshiBuilder();
            CoreComponent appComponent2 = UiUtils.coreComponent;
            if (appComponent2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            SdkConfig config = ((CoreComponentImpl) appComponent2).coreConfig();
            CoreComponent appComponent3 = UiUtils.coreComponent;
            if (appComponent3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            JsonRegistry moshi1 = ((CoreComponentImpl) appComponent3).getMoshi();
            CoreComponent appComponent4 = UiUtils.coreComponent;
            if (appComponent4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            AdStatsProvider adStatsProvider = ((CoreComponentImpl) appComponent4).getAdStatsProvider();
            AdComponent adComponent3 = new AdComponent(networkTypeResolver, networkTypeResolver2, moshiBuilder, config, moshi1, adStatsProvider);
            // Later calls return this instance; none of its dependencies are fetched again.
            UiUtils.adComponent = adComponent3;
            return adComponent3;
        }
        return adComponent2;
    }
}
