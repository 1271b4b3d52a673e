/*
 * Tests InstrumentedHttpURLConnection and InstrumentedResponseHandler by checking the
 * NetworkMetricProto fields they record and that RequestMetrics builds once per call. Each test
 * gets its own JDK HttpServer on a free loopback port, started before and stopped after the test.
 * The server copies any request body into received and answers 200 with a plain-text "hello". The
 * wrap helper opens a plain HttpURLConnection and decorates it with a new TimeSource and the given
 * RequestMetrics. The failure test targets a port with no listener, and the handler test needs no
 * server because it feeds Apache HttpCore response objects straight in.
 */
package network.instrumentation;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;

import metrics.RequestMetrics;
import org.apache.http.HttpVersion;
import org.apache.http.client.ResponseHandler;
import org.apache.http.message.BasicHttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import proto.NetworkMetricProto;
import timing.TimeSource;

public class InstrumentationTest {
    private HttpServer server;
    /**
     * JUnit 4 makes a new test instance for each test, so this buffer starts empty every time and
     * holds only that test's request body.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS choose a free port, which the tests read back through
        // server.getAddress().getPort(). A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read in full before any reply is sent, so the POST test can
            // compare it afterwards.
            exchange.getRequestBody().transferTo(received);
            byte[] body = "hello".getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            // Passing the body length of 5 sends Content-Length: 5, which the GET test expects as
            // contentLength. The headers must go out before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, so the port is released before the next test
        // binds a new one.
        server.stop(0);
    }

    private InstrumentedHttpURLConnection wrap(int port, RequestMetrics metrics, boolean output) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/a").openConnection();
        // With doOutput set, HttpURLConnection turns the default GET into a POST once the output
        // stream is opened.
        connection.setDoOutput(output);
        return new InstrumentedHttpURLConnection(connection, new TimeSource(), metrics);
    }

    @Test
    public void getIsRecordedIntoOneMetric() throws IOException {
        RequestMetrics metrics = new RequestMetrics();
        InstrumentedHttpURLConnection connection = wrap(server.getAddress().getPort(), metrics, false);
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertEquals("hello", new String(in.readAllBytes(), UTF_8));
        }
        NetworkMetricProto metric = (NetworkMetricProto) metrics.builder.u;
        // The recorded URL keeps the "/a" path and the port chosen at runtime.
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/a", metric.url);
        assertEquals("GET", metric.httpMethod);
        assertEquals(Integer.valueOf(200), metric.responseCode);
        assertEquals("text/plain", metric.contentType);
        // 5 is the byte length of "hello" in UTF-8, taken from the Content-Length header.
        assertEquals(5, metric.contentLength);
        // Only checks that a start time was set, since real clock values vary.
        assertTrue(metric.requestStartTime > 0);
        assertTrue(metric.responseCompletedTime >= metric.responseInitiatedTime);
        assertFalse(metric.clientError);
        // Reading both the response code and the body still produces a single built metric.
        assertEquals(1, metrics.builds);
    }

    @Test
    public void outputMakesItAPost() throws IOException {
        RequestMetrics metrics = new RequestMetrics();
        InstrumentedHttpURLConnection connection = wrap(server.getAddress().getPort(), metrics, true);
        // The body is written and the stream closed before getResponseCode, which sends the
        // request.
        try (OutputStream out = connection.getOutputStream()) {
            out.write("abc".getBytes(UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        assertEquals("POST", ((NetworkMetricProto) metrics.builder.u).httpMethod);
        assertEquals("abc", received.toString(UTF_8));
    }

    @Test
    public void failedCallIsRecordedAndRethrown() throws IOException {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port with, in all likelihood, no
        // listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RequestMetrics metrics = new RequestMetrics();
        InstrumentedHttpURLConnection connection = wrap(closedPort, metrics, false);
        // The IOException still reaches the caller, and the metric below is recorded before it
        // does.
        assertThrows(IOException.class, connection::getResponseCode);
        NetworkMetricProto metric = (NetworkMetricProto) metrics.builder.u;
        assertNull(metric.responseCode);
        assertTrue(metric.clientError);
        assertEquals(1, metrics.builds);
    }

    @Test
    public void responseHandlerRecordsThenDelegates() throws IOException {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 404, "Not Found");
        // A BasicHttpResponse has no entity, so the 12 can only come from this header.
        response.addHeader("Content-Length", "12");
        response.addHeader("Content-Type", "text/html");
        RequestMetrics metrics = new RequestMetrics();
        ResponseHandler<String> delegate = r -> "handled " + r.getStatusLine().getStatusCode();
        // The delegate's return value comes back unchanged, after the metric has been recorded.
        assertEquals("handled 404", new InstrumentedResponseHandler(delegate, new TimeSource(), metrics).handleResponse(response));
        NetworkMetricProto metric = (NetworkMetricProto) metrics.builder.u;
        assertEquals(Integer.valueOf(404), metric.responseCode);
        assertEquals(12, metric.contentLength);
        assertEquals("text/html", metric.contentType);
        assertEquals(1, metrics.builds);

        // A response without headers leaves contentType null instead of filling in a default.
        RequestMetrics bare = new RequestMetrics();
        new InstrumentedResponseHandler(delegate, new TimeSource(), bare).handleResponse(
                new BasicHttpResponse(HttpVersion.HTTP_1_1, 204, "No Content"));
        assertNull(((NetworkMetricProto) bare.builder.u).contentType);
    }
}
