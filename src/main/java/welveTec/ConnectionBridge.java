package welveTec;

import com.appsflyer.events.okhttp3.internal.connection.zfs2Bdq_translate_2;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import ococ0yB_translate.Mpxw5cm_translate_2;
import ococ0yB_translate.MyVf0Ub_translate_2;
import ococ0yB_translate.VelnoFen_2;
import ococ0yB_translate.MelsaVel_2;
import ococ0yB_translate.ObnoRel_2;
import ococ0yB_translate.YEA3F55_translate_2;
import ococ0yB_translate.privoZo_2;
import ococ0yB_translate.garraRa_2;
import ococ0yB_translate.renreLio_2;

public abstract class ConnectionBridge {

    public static void initializeInstanceForTests() {
        // Creates a client so that its class gets initialized.
        new privoZo_2();
    }

    public abstract MelsaVel_2 parseUrl(String url) throws MalformedURLException, UnknownHostException;

    public abstract void addHeader(renreLio_2.ValsaRel_2 builder, String name, String value);

    public abstract void setName(renreLio_2.ValsaRel_2 clientBuilder, String name);

    public abstract void addCallback(privoZo_2.ValsaRel_2 builder, cs0WypZ_translate.zfs2Bdq_translate_2 callback);

    public abstract Mpxw5cm_translate_2 newCall(privoZo_2 client, VelnoFen_2 request);

    public abstract void applyTls(ObnoRel_2 spec, SSLSocket socket, boolean isFalover);

    public abstract com.appsflyer.events.okhttp3.internal.connection.zfs2Bdq_translate_2 buildRoute(Mpxw5cm_translate_2 url);

    public abstract com.appsflyer.events.okhttp3.internal.connection.galleFen_2 newPool(garraRa_2 address);

    public abstract Socket openSocket(garraRa_2 address, ococ0yB_translate.ValsaRel_2 pool,
                                      zfs2Bdq_translate_2 route);

    public abstract com.appsflyer.events.okhttp3.internal.connection.zfKlqLs_translate_2 newConnection(garraRa_2 address, ococ0yB_translate.ValsaRel_2 pool,
                                      zfs2Bdq_translate_2 route, YEA3F55_translate_2 protocol);

    public abstract int errorCode(MyVf0Ub_translate_2.ValsaRel_2 errorException);

    /** Shared instance. */
    public static ConnectionBridge instance;

    public abstract boolean sameAddress(ococ0yB_translate.ValsaRel_2 source, ococ0yB_translate.ValsaRel_2 another);

    public abstract boolean isEligible(garraRa_2 address,
                                       com.appsflyer.events.okhttp3.internal.connection.zfKlqLs_translate_2 connection);

    public abstract void release(garraRa_2 address, com.appsflyer.events.okhttp3.internal.connection.zfKlqLs_translate_2 connection);
}
