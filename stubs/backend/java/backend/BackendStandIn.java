package backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend (and for the outside HTTP services the app calls: Baidu OCR,
 * error upload). It is not the backend: an HTTP server on 127.0.0.1 that answers each request
 * from a data folder and records every request.
 *
 * The answer to {@code METHOD /bm-api/a/b/c?x=1} is the file {@code <data>/METHOD/a/b/c.json}
 * (the {@code /bm-api/} prefix and the query are left out of the look-up). A request with no
 * file gets the backend's error envelope. Tests write their own data folder; the start command
 * uses stubs/backend/sample.
 */
public class BackendStandIn {

    /** What the app sent: method, path (without the query), query parameters, headers, body. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new TreeMap<>();
        public final Headers headers;
        public final String body;

        Call(RecordedRequest request) {
            method = request.getMethod();
            HttpUrl url = request.getRequestUrl();
            path = strip(url.encodedPath());
            for (String name : url.queryParameterNames()) {
                query.put(name, url.queryParameter(name));
            }
            headers = request.getHeaders();
            body = request.getBody().readString(StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, Integer> failures = new TreeMap<>();
    private final Map<String, Long> delays = new TreeMap<>();
    private final File data;

    public BackendStandIn(File data) {
        this.data = data;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Call call = new Call(request);
                synchronized (calls) {
                    calls.add(call);
                    calls.notifyAll();
                }
                Long delay = delays.get(call.method + " " + call.path);
                if (delay != null) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                Integer status = failures.get(call.method + " " + call.path);
                if (status != null) {
                    return json(status, "");
                }
                File file = new File(new File(data, call.method), call.path + ".json");
                try {
                    if (file.isFile()) {
                        return json(200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    return json(500, error(500, e.getMessage()));
                }
                return json(200, error(404, "no data for " + call.method + " " + call.path));
            }
        });
    }

    /** Starts on 127.0.0.1 and returns the base URL the app is to use (ends with /bm-api/). */
    public String start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return baseUrl();
    }

    public String baseUrl() {
        return server.url("/bm-api/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Every request so far, in order. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Forgets the requests recorded so far. */
    public void clearCalls() {
        synchronized (calls) {
            calls.clear();
        }
    }

    /** The last request to {@code METHOD path} (path without /bm-api/), or null. */
    public Call last(String method, String path) {
        List<Call> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) {
            Call c = all.get(i);
            if (c.method.equals(method) && c.path.equals(path)) {
                return c;
            }
        }
        return null;
    }

    /** Writes the answer to {@code METHOD path}: {@code body} as it stands. */
    public BackendStandIn answer(String method, String path, String body) throws IOException {
        File file = new File(new File(data, method), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Writes the answer to {@code METHOD path} as the backend's success envelope around {@code dataJson}. */
    public BackendStandIn ok(String method, String path, String dataJson) throws IOException {
        return answer(method, path, "{\"code\":200,\"msg\":\"操作成功\",\"data\":" + dataJson + "}");
    }

    /** Makes {@code METHOD path} fail with the HTTP status given (0 clears it). */
    public BackendStandIn fail(String method, String path, int status) {
        if (status == 0) {
            failures.remove(method + " " + path);
        } else {
            failures.put(method + " " + path, status);
        }
        return this;
    }

    /** Holds the answers to {@code METHOD path} back for the milliseconds given (0 clears it). */
    public BackendStandIn delay(String method, String path, long millis) {
        if (millis == 0) {
            delays.remove(method + " " + path);
        } else {
            delays.put(method + " " + path, millis);
        }
        return this;
    }

    /** The backend's error envelope. */
    public static String error(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg.replace("\"", "'") + "\",\"data\":null}";
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
    }

    private static String strip(String path) {
        String p = path.startsWith("/bm-api/") ? path.substring("/bm-api/".length()) : path.substring(1);
        return HttpUrl.parse("http://x/" + p).pathSegments().stream()
                .reduce((a, b) -> a + "/" + b).orElse("");
    }
}
