package unnamed;

// The ad types whose options are fixed; fallback stands for a type this SDK does not know.
public final class PresetAdOptions extends AdOptions {
    public static final PresetAdOptions rewarded = new PresetAdOptions();
    public static final PresetAdOptions interstitial = new PresetAdOptions();
    public static final PresetAdOptions appOpen = new PresetAdOptions();
    public static final PresetAdOptions banner = new PresetAdOptions();
    public static final PresetAdOptions preRoll = new PresetAdOptions();
    public static final PresetAdOptions fallback = new PresetAdOptions();

    private PresetAdOptions() {
    }
}
