package unnamed;

// A colour of the ad model, as an ARGB value (JSON: {"value": -16777216}).
public final class Dimension {
    public final int value;

    public Dimension(int value) {
        this.value = value;
    }
}
