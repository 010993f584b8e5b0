package unnamed;

// Holds the billboard's default preferences (value); the int is the caller's Kotlin defaults mask.
public final class PrefsHolder {
    public final AdPreferences value;

    public PrefsHolder(AdPreferences value, int defaults) {
        this.value = value;
    }
}
