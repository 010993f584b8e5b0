/*
 * The single shared OkHttpClient sends every request through intercept, which adds headers and
 * optional compression based on the Retrofit method that made the call. retrofit builds a new
 * Retrofit on that client with a Moshi converter, reading the base URL at each call. A Retrofit
 * already built keeps its address if the property changes later. enqueue turns Retrofit's two
 * callbacks into one success function and one failure function.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import ir.tapsell.mediation.core.network.NoStandardHeaders;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The SDK's HTTP setup. The server's base URL is the setting tapsell.server.url (a system property);
 * without it no request is made. Calls carry the app key and platform unless marked
 * NoStandardHeaders, and GzipBody calls send a gzip-compressed body.
 */
public final class NetworkSettings {
    public static final String BASE_URL_PROPERTY = "tapsell.server.url";

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(NetworkSettings::intercept)
            .eventListener(new EventListener() {
                // OkHttp 4 no longer tells the proxy selector of a proxy that refused the connection.
                @Override
                public void connectFailed(okhttp3.Call call, InetSocketAddress address, Proxy proxy,
                                          Protocol protocol, IOException failure) {
                    if (proxy.type() != Proxy.Type.DIRECT) {
                        // Tells the selector which proxy failed so it can deprioritise that proxy
                        // for the URI; direct connections have no proxy to report.
                        client.proxySelector().connectFailed(call.request().url().uri(), proxy.address(), failure);
                    }
                }
            })
            .build();

    private NetworkSettings() {
    }

    public static HttpUrl baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A blank value is rejected like a missing one, and the IllegalStateException reaches
        // whoever builds the Retrofit.
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("The server address is not set (" + BASE_URL_PROPERTY + ")");
        }
        // Retrofit requires a base URL that ends in a slash, so one is added, e.g. a value ending
        // in /api becomes /api/.
        return HttpUrl.get(url.endsWith("/") ? url : url + "/");
    }

    public static Retrofit retrofit(Moshi moshi) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build();
    }

    // Runs the call in the background: a 2xx response body goes to onSuccess, anything else to onFailure.
    public static void enqueue(Call<ResponseBody> call, Function1<Object, ?> onSuccess, Function1<Object, ?> onFailure) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    // An empty body is used in place of null, so onSuccess never receives null.
                    onSuccess.invoke(body != null ? body : ResponseBody.create("", null));
                } else {
                    // A non-2xx response is wrapped so the failure handler can read its status
                    // code.
                    onFailure.invoke(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable failure) {
                // Transport errors and cancellations are passed through unchanged.
                onFailure.invoke(failure);
            }
        });
    }

    private static okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Retrofit tags the requests it builds with an Invocation; requests without one have no
        // method and get the standard headers.
        Invocation invocation = request.tag(Invocation.class);
        Method method = invocation != null ? invocation.method() : null;
        Request.Builder builder = request.newBuilder();
        if (method == null || !method.isAnnotationPresent(NoStandardHeaders.class)) {
            String appKey = ComponentRegistry.appKey;
            // The app key header is left off until a key is set, while the platform header is
            // always added.
            if (appKey != null) {
                builder.header("X-App-Key", appKey);
            }
            builder.header("X-Platform", String.valueOf(PlatformHolder.current));
        }
        RequestBody body = request.body();
        // Only bodies of methods marked GzipBody are compressed; requests with no body are
        // untouched.
        if (method != null && method.isAnnotationPresent(GzipBody.class) && body != null) {
            builder.header("Content-Encoding", "gzip").method(request.method(), gzip(body));
        }
        return chain.proceed(builder.build());
    }

    private static RequestBody gzip(RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // The compressed size is unknown until the body is written, so -1 makes OkHttp
                // send it chunked.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer and flushes the compressed bytes;
                // without it the body would be cut short.
                gzipSink.close();
            }
        };
    }
}
