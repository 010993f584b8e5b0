// Stand-in for androidx.core's ActivityRecreator: the main handler and the framework members, found
// by reflection, that recreate an activity where recreate() misbehaves. Each is null when not found.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Class<?> activityThreadClass = find();
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    // ActivityThread.requestRelaunchActivity, needed on API 26 and 27 only.
    public static final Method stopMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;
    // ActivityThread.performStopActivity with and without the reason argument.
    public static final Method relaunchMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method legacyRelaunchMethod = method("performStopActivity", IBinder.class, boolean.class);

    private RecreateHelper() {
    }

    private static Class<?> find() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    // Stops the activity behind token if the activity thread still has it; true when a stop was sent.
    static boolean queueStop(Object token, Activity activity) {
        try {
            Object activityThread = mainThreadField.get(activity);
            if (token != tokenField.get(activity) || activityThread == null) {
                return false;
            }
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (relaunchMethod != null) {
                        relaunchMethod.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        legacyRelaunchMethod.invoke(activityThread, token, false);
                    }
                } catch (Throwable ignored) {
                    // The activity is already gone.
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
