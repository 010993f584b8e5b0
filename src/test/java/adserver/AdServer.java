// Stand-in for the ad server: a local MockWebServer on 127.0.0.1 that answers the SDK's endpoints from each request.
package adserver;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.InetAddress;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

public final class AdServer extends Dispatcher {
    public static final Moshi MOSHI = new Moshi.Builder().build();

    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    // The billboard config, e.g. {"eventDebounceTime": 50}.
    public final Map<String, Object> billboardConfig = new ConcurrentHashMap<>();
    // The networks the config lists, e.g. {"name":"Legacy","appKey":"...","appId":"..."}.
    public final List<Map<String, Object>> networks = new CopyOnWriteArrayList<>();
    // The zones it fills: mediation zone id -> the network that serves it (e.g. "Legacy").
    public final Map<String, String> zones = new ConcurrentHashMap<>();
    // The billboard ads zones serve, as JSON in which {base} and {id} stand for this server's URL and
    // each request's new ad id; any other zone gets a one-page ad.
    public final Map<String, String> ads = new ConcurrentHashMap<>();
    // Files served as they are, by path, e.g. "/media/clip.mp4".
    public final Map<String, byte[]> media = new ConcurrentHashMap<>();

    // Starts on 127.0.0.1 (a free port) and points the SDK's base URL setting at it.
    public static AdServer start() throws IOException {
        AdServer adServer = new AdServer();
        adServer.server.setDispatcher(adServer);
        adServer.server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("tapsell.server.url", "http://127.0.0.1:" + adServer.server.getPort() + "/");
        return adServer;
    }

    public void stop() throws IOException {
        System.clearProperty("tapsell.server.url");
        server.shutdown();
    }

    // The recorded requests to one path, e.g. "/api/v1/sdk/config".
    public List<RecordedRequest> requests(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (path(request).equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    // The request's path; through a proxy (the server is one for itself too) its line names the whole URL.
    private static String path(RecordedRequest request) {
        HttpUrl url = HttpUrl.parse(request.getRequestLine().split(" ")[1]);
        return (url != null ? url : request.getRequestUrl()).encodedPath();
    }

    // The request body as text, un-gzipped when the SDK compressed it.
    public static String body(RecordedRequest request) throws IOException {
        Buffer buffer = request.getBody().clone();
        if (!"gzip".equals(request.getHeader("Content-Encoding"))) {
            return buffer.readUtf8();
        }
        return Okio.buffer(new GzipSource(buffer)).readUtf8();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = path(request);
        try {
            if ("HEAD".equals(request.getMethod())) {
                return time(request);
            }
            switch (path) {
                case "/api/v1/sdk/config": return config(request);
                case "/api/v1/sdk/user-id": return userId(request);
                case "/api/v1/sdk/errors": return error(request);
                case "/api/v1/waterfall": return waterfall(request);
                case "/api/v1/mediation/report/gzip":
                case "/api/v1/ad/events/gzip":
                case "/api/v1/callback/report/gzip": return reports(request);
                default: break;
            }
            if (path.startsWith("/api/v1/billboard/")) {
                return billboard(request, path);
            }
            if (path.startsWith("/callback/")) {
                return callback(request);
            }
            if (media.containsKey(path)) {
                return new MockResponse().setBody(new Buffer().write(media.get(path)));
            }
            return new MockResponse().setResponseCode(404);
        } catch (IOException | RuntimeException e) {
            return json(400, Map.of("error", String.valueOf(e.getMessage())));
        }
    }

    // Time sync: the server's clock in the Date header.
    private MockResponse time(RecordedRequest request) {
        return new MockResponse().setHeader("Date",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
    }

    // The SDK config for the calling app: its networks; the app key is required.
    private MockResponse config(RecordedRequest request) {
        if (request.getHeader("X-App-Key") == null) {
            return json(401, Map.of("error", "No app key"));
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("adNetworks", new ArrayList<>(networks));
        return json(200, config);
    }

    // The waterfall for a zone and ad type: one step on the zone's network; an unknown zone gets none.
    private MockResponse waterfall(RecordedRequest request) throws IOException {
        Map<?, ?> asked = MOSHI.adapter(Map.class).fromJson(body(request));
        String network = zones.get((String) asked.get("zoneId"));
        List<Object> steps = new ArrayList<>();
        if (network != null) {
            steps.add(Map.of("jsonType", asked.get("adType"), "network", network,
                    "zoneId", asked.get("zoneId"), "timeout", 5000));
        }
        return json(200, Map.of("adType", asked.get("adType"), "waterfall", steps));
    }

    // A user id derived from the app key.
    private MockResponse userId(RecordedRequest request) {
        String appKey = request.getHeader("X-App-Key");
        if (appKey == null) {
            return json(401, Map.of("error", "No app key"));
        }
        return json(200, Map.of("userId", UUID.nameUUIDFromBytes(appKey.getBytes()).toString()));
    }

    // An error report: one JSON object.
    private MockResponse error(RecordedRequest request) throws IOException {
        MOSHI.adapter(Map.class).fromJson(body(request));
        return new MockResponse().setResponseCode(204);
    }

    // A batch of reports: a JSON list; the answer counts them.
    private MockResponse reports(RecordedRequest request) throws IOException {
        List<?> reports = MOSHI.adapter(List.class).fromJson(body(request));
        return json(200, Map.of("received", reports.size()));
    }

    // A callback URL: /callback/<status>/... answers with that status (a plain name answers 200).
    private MockResponse callback(RecordedRequest request) {
        String first = request.getRequestUrl().pathSegments().get(1);
        return new MockResponse().setResponseCode(first.matches("\\d{3}") ? Integer.parseInt(first) : 200);
    }

    // The billboard config, or the zone's ad: the one given, else a page of a button opening the zone's
    // landing page and a close icon; its impression and click callbacks call back here.
    private MockResponse billboard(RecordedRequest request, String path) throws IOException {
        if (path.endsWith("/config")) {
            return json(200, billboardConfig);
        }
        String zone = String.valueOf(MOSHI.adapter(Map.class).fromJson(body(request)).get("zoneId"));
        String id = UUID.randomUUID().toString();
        String base = request.getRequestUrl().resolve("/").toString();
        if (ads.containsKey(zone)) {
            return new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(ads.get(zone).replace("{base}", base).replace("{id}", id));
        }
        List<Object> elements = List.of(
                element("BUTTON", "cta", -1, Map.of("kind", "EXTERNAL", "url", base + "landing/" + zone), "text", zone),
                element("ICON", "close", 32, Map.of("kind", "INTERNAL", "action", "DISMISS"), "icon", "dismiss"));
        List<Object> callbacks = List.of(callback("IMPRESSION", "impression", base + "callback/impression/" + id),
                callback("CLICK", "cta", base + "callback/click/" + id));
        return json(200, Map.of("id", id, "callbacks", callbacks, "pages", List.of(
                Map.of("id", "p1", "elements", elements, "background", Map.of("color", -1)))));
    }

    private static Map<String, Object> element(String type, String id, int width, Object onClick, String key, String value) {
        return Map.of("type", type, "id", id, key, value, "onClick", onClick, "mandatory", width < 0,
                "size", Map.of("width", width, "height", 40), "visibility", Map.of("portrait", true, "landscape", true),
                "position", Map.of("horizontal", "END", "vertical", "END", "x", 8, "y", 8));
    }

    private static Map<String, Object> callback(String type, String key, String url) {
        return Map.of("type", type, "key", key, "url", url, "successReport", true, "failureReport", true);
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json")
                .setBody(MOSHI.adapter(Object.class).toJson(body));
    }
}
