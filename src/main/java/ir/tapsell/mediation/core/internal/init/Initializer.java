/*
 * Bootstraps the SDK once per process through ComponentRegistry, the state shared by every step:
 * initialize registers the core components, then builds a list of the mediator and its
 * SdkComponent sub-components and pre-initializes each on the calling thread. Components that
 * pre-initialize without error are kept in postInitComponents; the remaining post-initialization
 * work is queued on the background executor, and postInitialize wraps each component's call. The
 * provider's data methods serve nothing.
 */
package ir.tapsell.mediation.core.internal.init;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import ir.tapsell.mediation.MediatorInitializer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionLambda;
import unnamed.AdEventLogger;
import unnamed.AdRequester;
import unnamed.ComponentReference;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.CoreComponentImpl;
import unnamed.CoreHolder;
import unnamed.Logger;
import unnamed.SdkComponent;
import unnamed.SdkExecutors;

/**
 * The SDK's start, created by Android at app start (declared in the manifest). It registers the
 * Core, Sentry and Clock components, pre-initializes the mediator on the main thread, hands the
 * ad-network adapter initializers found in the app to the mediator, and post-initializes in the
 * background.
 */
public final class Initializer extends ContentProvider {
    @Override
    public boolean onCreate() {
        // getContext can be null when the provider is not attached; initialization is then
        // skipped, but onCreate still reports success.
        Context context = getContext();
        if (context != null) {
            initialize(context);
        }
        return true;
    }

    public void initialize(Context context) {
        // A registered CoreComponent shows setup already ran, so a second call returns without
        // registering anything twice.
        if (ComponentRegistry.get(CoreComponent.class) != null) {
            return;
        }
        // The application context is used instead of the one passed in, so the long-lived
        // components built below get no shorter-lived context.
        Context app = context.getApplicationContext();
        CoreComponentImpl core = new CoreComponentImpl(app);
        ComponentRegistry.register("Core", CoreComponent.class, core);
        ComponentRegistry.register("Sentry", AdRequester.class, new AdRequester(core));
        ComponentRegistry.register("Clock", AdEventLogger.class, new AdEventLogger(core));
        // App opens are followed from the start, before any activity.
        CoreHolder.lifecycleTracker();

        MediatorInitializer mediator = new MediatorInitializer();
        List<SdkComponent> components = new ArrayList<>();
        // The mediator is added first, so it is pre-initialized before any of its sub-components.
        components.add(mediator);
        for (ComponentReference reference : mediator.getSubComponents()) {
            Object component = reference.create();
            // Each created sub-component is sorted: SdkComponents join the init list, other
            // non-null objects are stored as adapter initializers, and null results are dropped.
            if (component instanceof SdkComponent) {
                components.add((SdkComponent) component);
            } else if (component != null) {
                ComponentRegistry.adapterInitializers.add(component);
            }
        }
        // Each preInitialize is isolated: a failing component is logged and left out of
        // postInitComponents while the others continue.
        for (SdkComponent component : components) {
            try {
                component.preInitialize(app);
                ComponentRegistry.postInitComponents.add(component);
            } catch (Exception e) {
                Logger.INSTANCE.error("Initialization", "Initialization of " + component.getClass().getSimpleName() + " failed.", e);
            }
        }
        // Post-initialization runs on the background executor, so onCreate returns without
        // waiting; a RuntimeException there is logged rather than thrown.
        SdkExecutors.background.execute(() -> {
            try {
                new ActionLambda(core, 2, this, app).invoke();
            } catch (RuntimeException e) {
                Logger.INSTANCE.error("Initialization", "Post initialization failed.", e);
            }
        });
    }

    /**
     * Wraps one component's postInitialize so a failure is logged with the component's class name
     * instead of propagating.
     */
    public void postInitialize(SdkComponent component, Context context) {
        try {
            component.postInitialize(context);
        } catch (Exception e) {
            Logger.INSTANCE.error("Initialization", "Post initialization of " + component.getClass().getSimpleName() + " failed.", e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // These methods exist only because ContentProvider requires them: queries and type lookups
        // return null and writes report zero rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
