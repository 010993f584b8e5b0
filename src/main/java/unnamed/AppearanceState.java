package unnamed;

// Whether an element is on screen. The order matters: BillboardElement routes events by ordinal.
public enum AppearanceState {
    APPEARED,
    DISAPPEARED
}
