package unnamed;

// How a button draws attention once it has appeared: not at all, or by pulsing its scale.
public enum Animation {
    NONE,
    PULSE
}
