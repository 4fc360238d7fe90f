/*
 * Sends JSON POST requests over mutual TLS to a configured server and wraps the outcome in an
 * HttpReturn. getInstance reads the client certificate, private key, server CA and server URL from
 * SdkContext, choosing between the registered and default credential pairs. Each requestPostData
 * call builds a fresh OkHttpClient through getOkHttpClient. That client trusts only the configured
 * CA, presents the client certificate, and accepts only hosts under three fixed domains. Every
 * failure is returned as an error HttpReturn with a negative code instead of being thrown.
 */
package com.peltero.calvitec.Net;

import com.peltero.calvitec.Security.SdkContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONException;

public class sdkOkHttps{
    private final static String TAG = "HTTPS";
    private static okhttp3.OkHttpClient client = new OkHttpClient.Builder().build();
    private OkHttpClient sdkClient=null;
    private String clientCert="";
    private String clientKey="";
    private String serverCA="";

    private String serverurl = "";
    private int port = -1;

    /**
     * Removes the PEM header, footer and "\n" characters, Base64-decodes what remains and parses
     * the bytes as one X.509 certificate. Only "\n" is removed, so any other character left in the
     * body, such as "\r", makes the basic decoder throw IllegalArgumentException.
     */
    public static X509Certificate convertPemToX509Certificate(String pemCert) throws CertificateException, IOException {
        StringReader reader = new StringReader(pemCert);
        String strCert = pemCert.replace("-----BEGIN CERTIFICATE-----", "")
                .replace("-----END CERTIFICATE-----", "")
                .replace("\n", "");
        ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64.getDecoder().decode(strCert));
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        X509Certificate ca = (X509Certificate) certificateFactory.generateCertificate(inputStream);
        return ca;
    }

    /**
     * Reached only through getInstance; the port is stored but requestPostData does not use it
     * when building the URL.
     */
    private sdkOkHttps(String ccert,String ckey,String caCert,String url,int port ){
        this.clientCert=ccert;
        this.clientKey=ckey;
        this.serverCA=caCert;
        this.serverurl=url;
        this.port=port;
    }
    /**
     * Returns a new instance on every call. A registered flag of exactly 1 selects the SDK's own
     * certificate and key, and any other value selects the default pair. The CA, URL and port come
     * from the same SdkContext getters in both branches.
     */
    public static sdkOkHttps getInstance() {
        if(SdkContext.getSt_ro_is_registered()==1)              //registered
            return new sdkOkHttps(
                    SdkContext.getSt_ro_sdk_cert_pem(),
                    SdkContext.getSt_ro_sdk_cert_priv_pem(),
                    SdkContext.getSt_ro_server_ca_pem(),
                    SdkContext.getSt_ro_server_url(),
                    SdkContext.getSt_ro_server_port());
        else
            return new sdkOkHttps(
                    SdkContext.getSt_ro_sdk_cert_default_pem() ,
                    SdkContext.getSt_ro_sdk_cert_default_priv_pem() ,
                    SdkContext.getSt_ro_server_ca_pem(),
                    SdkContext.getSt_ro_server_url(),
                    SdkContext.getSt_ro_server_port() );
    }
    /**
     * Matches the domain itself or any subdomain. The leading dot stops look-alike names:
     * "api.card-center.example" passes, while "xcard-center.example" fails because it does not end
     * with ".card-center.example".
     */
    private static boolean isHostInDomain(String hostname, String domain) {
        if (hostname == null)
            return false;
        return hostname.equals(domain) || hostname.endsWith("." + domain);
    }

    /**
     * Builds a new client on each call from the stored PEM strings. HeldCertificate.decode
     * receives the certificate and key concatenated into one string, and the trust side holds only
     * the single server CA, so server chains that do not lead to that CA fail the handshake.
     */
    private OkHttpClient getOkHttpClient() {
        try {
            // Rewrites the "RSA PRIVATE KEY" BEGIN/END labels to "PRIVATE KEY", the label
            // HeldCertificate.decode reads. The key bytes are unchanged, and the field keeps the
            // new label, so later calls skip this step.
            if (clientKey.contains("RSA PRIVATE KEY"))
                clientKey = clientKey.replace("RSA PRIVATE KEY", "PRIVATE KEY");
            HeldCertificate clientCertificate = HeldCertificate.decode(clientCert+clientKey);
            HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                        .addTrustedCertificate(convertPemToX509Certificate(serverCA))
                        .heldCertificate(clientCertificate)
                        .build();
                sdkClient = new OkHttpClient.Builder()
                        .sslSocketFactory(certificates.sslSocketFactory(),certificates.trustManager())
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                // A host must lie under one of the three listed domains and must
                                // also pass OkHttp's standard certificate-name check; a matching
                                // domain alone is not enough.
                                return  (isHostInDomain(hostname, "payment-server.example") ||
                                         isHostInDomain(hostname, "card-center.example") ||
                                         isHostInDomain(hostname, "pos-gateway.example")) &&
                                        OkHostnameVerifier.INSTANCE.verify(hostname, session);
                            }
                        })
                        .addInterceptor(new HttpRetryInterceptor(3))
                        .build();
        }catch (Exception ex){
        }
        // If any step above throws, the exception is swallowed and the previous sdkClient is
        // returned. On a first call that value is null, so newCall in requestPostData throws
        // NullPointerException, which ends in the generic catch with code -5.
        return sdkClient;
    }

    public HttpReturn requestPostData( String pathurl, String json )
    {
        HttpReturn ret;
        try {

            okhttp3.OkHttpClient client = getOkHttpClient();

            final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .url(String.format("https://%s%s", serverurl, pathurl))
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            // A non-2xx status becomes code -1 carrying the HTTP status. A null body gives -2, and
            // the catches below map JSON, I/O and any other exceptions to -3, -4 and -5.
            if (!response.isSuccessful())
                return HttpReturn.CreateErrorMsg(String.format(Locale.US, "Network Error code=%d", response.code()) , -1);
            ResponseBody data = response.body();
            if( data != null) {
                json = data.string();
                response.close();
                ret = new HttpReturn(json);
            }
            else
                ret = HttpReturn.CreateErrorMsg("Response Empty", -2);
        }catch (JSONException e) {
            ret = HttpReturn.CreateErrorMsg("JSON Exception " + e.getMessage() , -3);
        } catch (IOException e) {
            ret = HttpReturn.CreateErrorMsg("IOException "+ e.getMessage(), -4);
        }catch (Exception e) {
            ret = HttpReturn.CreateErrorMsg("Excpetions "+ e.getMessage(), -5);
        }

        return ret;
    }

}
