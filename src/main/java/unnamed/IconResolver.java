/*
 * Maps an icon name to a drawable resource id through a lazily built name-to-id map and loads it
 * from the context's resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import ir.tapsell.mediation.billboard.R;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class IconResolver {

    /**
     * The map is built by IconIdMapFactory on the first getValue call and reused on every later
     * lookup.
     */
    public static final Lazy iconIdsByName = LazyKt.lazy(IconIdMapFactory.INSTANCE);

    public static Drawable getIconDrawable(Context context, String name) {
        Resources resources = context.getResources();
        int resId;
        Object boxedId = ((Map) iconIdsByName.getValue()).get(name);
        if (boxedId != null) {
            resId = ((Number) boxedId).intValue();
        } else {
            // An unknown or null-mapped name falls back to the circle icon instead of failing.
            resId = R.drawable._tpsl_ic_circle;
        }

        // A null theme loads the drawable without applying any theme attributes.
        Resources.Theme theme = null;
        Drawable drawable = resources.getDrawable(resId, theme);
        if (drawable != null) {
            return drawable;
        }
        throw new NullPointerException(); 
    }

}
