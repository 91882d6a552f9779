/*
 * Declares one abstract set of hooks into OkHttp internals: URL parsing, header building, cache
 * wiring, call creation, TLS setup, connection pools, transmitters and response error codes. The
 * static instance field holds the implementation that callers go through. Because the field is not
 * final and has no initializer, it stays null until some code assigns it, and any later assignment
 * replaces it.
 */
package welveTec;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.connection.Transmitter;

public abstract class ConnectionBridge {

    /**
     * Only constructing a client is needed; the new client is discarded without being used.
     */
    public static void initializeInstanceForTests() {
        // Creates a client so that its class gets initialized.
        new OkHttpClient();
    }

    /**
     * Callers must handle both an unparseable URL and an unresolvable host.
     */
    public abstract HttpUrl parseUrl(String url) throws MalformedURLException, UnknownHostException;

    public abstract void addHeader(Headers.Builder builder, String name, String value);

    public abstract void setName(Headers.Builder builder, String name);

    public abstract void addCallback(OkHttpClient.Builder builder, InternalCache callback);

    public abstract Call newCall(OkHttpClient client, Request request);

    /**
     * The isFallback flag is passed through to the implementation along with the spec and the
     * socket.
     */
    public abstract void applyTls(ConnectionSpec spec, SSLSocket socket, boolean isFallback);

    public abstract Transmitter buildRoute(Call call);

    public abstract RealConnectionPool newPool(ConnectionPool pool);

    /**
     * The pool, address and transmitter are all passed to the implementation, which chooses the
     * socket to return.
     */
    public abstract Socket openSocket(ConnectionPool pool, Address address,
                                      Transmitter transmitter);

    public abstract RealConnection newConnection(ConnectionPool pool, Address address,
                                      Transmitter transmitter, Route route);

    public abstract int errorCode(Response.Builder responseBuilder);

    /** Shared instance. */
    public static ConnectionBridge instance;

    public abstract boolean sameAddress(Address source, Address another);

    /**
     * Returns a boolean for a given pool and connection; the deciding rule lives in the
     * implementation.
     */
    public abstract boolean isEligible(ConnectionPool pool,
                                       RealConnection connection);

    public abstract void release(ConnectionPool pool, RealConnection connection);
}
