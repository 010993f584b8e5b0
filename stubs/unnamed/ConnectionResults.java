// Stand-in for Play services' ConnectionResult status names.
package unnamed;

public final class ConnectionResults {
    private ConnectionResults() {
    }

    public static String describe(int statusCode) {
        switch (statusCode) {
            case 0:
                return "SUCCESS";
            case 1:
                return "SERVICE_MISSING";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            // Codes above 3 fall here; ConnectionResult names many more.
            default:
                return "UNKNOWN_ERROR_CODE(" + statusCode + ")";
        }
    }
}
