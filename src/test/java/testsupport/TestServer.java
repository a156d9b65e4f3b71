/*
 * Keeps one RestServer per JVM in a static field. The first call creates it from the seed file;
 * later calls call load on the same server. Any call starts it if it isn't running, on the port
 * parsed from ApiConfig.BASE_URL. The method is synchronized so concurrent callers can't create or
 * start two servers.
 */
package testsupport;

import app.ads.ApiConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Paths;

import restserver.RestServer;

/** The REST server stand-in (stubs/restserver) for tests: one per JVM, on the port of ApiConfig.BASE_URL. */
public final class TestServer {

    private static RestServer server;

    private TestServer() {
    }

    /**
     * Starts the server if it is not running and restores its seeded data; call it first in @Before.
     * Unless api.base.url is set, a free port is chosen and set first, so that parallel test runs
     * don't meet on one port (this holds when nothing has touched ApiConfig before).
     */
    public static synchronized RestServer ensureStarted() {
        try {
            if (System.getProperty("api.base.url") == null) {
                try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                    System.setProperty("api.base.url", "http://localhost:" + free.getLocalPort() + "/");
                }
            }
            if (server == null) {
                server = new RestServer(Paths.get("stubs/restserver/seed.txt"));
            } else {
                server.load();
            }
            if (!server.isRunning()) {
                // The port comes from BASE_URL. That matches the property set above only if
                // ApiConfig was first read after it.
                server.start(URI.create(ApiConfig.BASE_URL).getPort());
            }
            return server;
        } catch (IOException e) {
            // The IOException is wrapped unchecked so callers in @Before need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
