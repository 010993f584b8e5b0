/*
 * Supplies the fixed table from the ad model's icon names to the SDK's drawable resource ids, as a
 * Function0 that builds a fresh map on each call.
 */
package unnamed;

import ir.tapsell.mediation.billboard.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

// Builds IconResolver's map from the icon names of the ad model to the SDK's drawables.
public final class IconIdMapFactory implements Function0<Map<String, Integer>> {
    /**
     * Shared single instance; the constructor is private.
     */
    public static final IconIdMapFactory INSTANCE = new IconIdMapFactory();

    private IconIdMapFactory() {
    }

    @Override
    public Map<String, Integer> invoke() {
        // LinkedHashMap keeps the insertion order below; a name missing from the table has no
        // entry, and get returns null for it.
        Map<String, Integer> ids = new LinkedHashMap<>();
        ids.put("chevron_left", R.drawable._tpsl_ic_chevron_left);
        ids.put("circle", R.drawable._tpsl_ic_circle);
        ids.put("dismiss", R.drawable._tpsl_ic_dismiss);
        ids.put("drag", R.drawable._tpsl_ic_drag);
        ids.put("speaker_off", R.drawable._tpsl_ic_speaker_off);
        ids.put("speaker_on", R.drawable._tpsl_ic_speaker_on);
        ids.put("star", R.drawable._tpsl_ic_star);
        return ids;
    }
}
