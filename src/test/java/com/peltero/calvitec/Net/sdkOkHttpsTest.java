/*
 * Builds three certificates with OkHttp's HeldCertificate: a CA, a client certificate signed by
 * it, and a server certificate signed by it that names one host. These are passed to sdkOkHttps
 * through its non-public constructor. The test then asks the client from its private
 * getOkHttpClient for its hostname verifier and checks that verifier against a fake SSL session,
 * with no live connection.
 */
package com.peltero.calvitec.Net;

import org.junit.Test;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.tls.HeldCertificate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The SDK's mutual-TLS client accepts a server of its domains only with a certificate issued for
 * that host.
 */
public class sdkOkHttpsTest {

    @Test
    public void theServerCertificateMustNameTheHost() throws Exception {
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).build();
        HeldCertificate client = new HeldCertificate.Builder().signedBy(ca).build();
        HeldCertificate server = new HeldCertificate.Builder().signedBy(ca)
                .addSubjectAlternativeName("api.payment-server.example").build();

        // The constructor and getOkHttpClient are not public, so they are reached by reflection;
        // renaming them or changing their parameters breaks these lookups at run time, not at
        // compile time.
        Constructor<sdkOkHttps> constructor = sdkOkHttps.class.getDeclaredConstructor(
                String.class, String.class, String.class, String.class, int.class);
        constructor.setAccessible(true);
        sdkOkHttps https = constructor.newInstance(client.certificatePem(), client.privateKeyPkcs8Pem(),
                ca.certificatePem(), "api.payment-server.example", 443);
        Method build = sdkOkHttps.class.getDeclaredMethod("getOkHttpClient");
        build.setAccessible(true);
        HostnameVerifier verifier = ((OkHttpClient) build.invoke(https)).hostnameVerifier();

        assertTrue(verifier.verify("api.payment-server.example", sessionOf(server)));
        // The certificate is the same but the host differs; the certificate's only subject
        // alternative name is api.payment-server.example, so this host must be refused.
        assertFalse(verifier.verify("other.payment-server.example", sessionOf(server)));
    }

    /**
     * A dynamic proxy of SSLSession that answers only getPeerCertificates, returning the server
     * certificate; every other method returns null, so a verifier that relied on any other session
     * data would get null.
     */
    private static SSLSession sessionOf(HeldCertificate peer) {
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, args) -> "getPeerCertificates".equals(method.getName())
                        ? new Certificate[]{peer.certificate()} : null);
    }
}
