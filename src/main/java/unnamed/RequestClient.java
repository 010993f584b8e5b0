package unnamed;

import java.util.Map;

// Sends an ad request for a zone with its parameters.
public interface RequestClient {
    void send(RequestType type, String zoneId, Map<String, ?> params, Object body);

    // The Kotlin defaults form: bit 3 of defaults leaves the body out.
    static void request(RequestClient client, RequestType type, String zoneId, Map<String, ?> params, Object body, int defaults) {
        client.send(type, zoneId, params, (defaults & 8) != 0 ? null : body);
    }
}
