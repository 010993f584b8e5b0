// Stand-in for Play services' GoogleApiAvailability singleton.
package unnamed;

public final class ApiAvailability extends ApiAvailabilityBase {
    public static final ApiAvailabilityBase INSTANCE = new ApiAvailability();
}
