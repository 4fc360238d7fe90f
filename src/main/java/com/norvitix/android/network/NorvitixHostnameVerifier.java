/*
 * Decides whether a TLS peer is accepted for a host name. When the production flag is set and the
 * host contains "sampleeats", it first requires the leaf certificate's subject CN to be one of two
 * wildcard names. It then turns each string subject alternative name into a regular expression
 * and, on the first one that matches the host, defers to the platform default verifier. An
 * exception on that path yields false. For every other host, or when the flag is off, the platform
 * default verifier decides directly.
 */
package com.norvitix.android.network;

import com.belritec.util.Log;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NorvitixHostnameVerifier implements HostnameVerifier {

    /**
     * Selects the stricter certificate path; when false, only the platform default verifier is
     * consulted.
     */
    private final boolean isProduction;

    public static HostnameVerifier getInstance(final boolean isProduction) {
        Log.i("Apply SE host name verifier.");
        return new NorvitixHostnameVerifier(isProduction);
    }

    @Inject
    public NorvitixHostnameVerifier(final boolean isProduction) {
        this.isProduction = isProduction;
    }

    @Override
    public boolean verify(final String hostname, final SSLSession session) {
        Log.d("HostnameVerifier", "hostname=" + hostname);
        // `contains` is a plain substring test, so any host name with that text anywhere in it
        // takes the stricter path.
        if(hostname.contains("sampleeats") && isProduction)
        {
            // Starts false, so no peer certificates, a non-matching CN, no matching alternative
            // name, or any exception all end in rejection.
            boolean result = false;
            try
            {
                Certificate[] certificates = session.getPeerCertificates();
                if(certificates.length > 0 )
                {
                    // `getPeerCertificates` lists the peer's own certificate first, so only that
                    // leaf certificate is inspected here.
                    X509Certificate cert = (X509Certificate)certificates[0];
                    String str = cert.getSubjectDN().getName();
                    // The subject DN is split on commas and each part on "=". For example,
                    // "CN=abc,O=def" gives `cert_cn` "abc". Keys are compared untrimmed, values
                    // are trimmed. If several CN parts occur, the last one wins; with none,
                    // `cert_cn` stays empty.
                    String[] certSubjects = str.split(",");
                    String cert_cn = "";
                    for (String certSubject : certSubjects) {
                        String[] data = certSubject.split("=");
                        if(data.length > 1)
                        {
                            String key = data[0];
                            String value = data[1];
                            if(key.equals("CN")) {
                                cert_cn = value.trim();
                            }
                        }
                    }


                    // Only these two exact CN values go on to the alternative-name check; any
                    // other CN leaves `result` false.
                    if(cert_cn.equals("*.sampleeats.example") || cert_cn.equals("*.sampleeats-cn.example"))
                    {
                        // Each entry is a list of a type code and a value; the `instanceof String`
                        // test below skips the non-string parts.
                        Collection<List<?>> cols = cert.getSubjectAlternativeNames();
                        if (cols != null){
                            for (List<?> cs:cols){
                                // The outer and inner breaks stop the scan as soon as one name has
                                // produced an accepted result.
                                if(result)
                                    break;
                                for (Object o:cs){
                                    if(result)
                                        break;
                                    if(o instanceof String) {
                                        Log.d("HostnameVerifier", "o=" + o);
                                        // Convert the wildcard name into a regex
                                        String regex = o.toString();
                                        // Dots are escaped before "?" becomes ".", so the new dots
                                        // stay wildcards. For example, "*.a.b" becomes ".*\.a\.b",
                                        // and `matches` must cover the whole host name.
                                        regex = regex.replace(".", "\\.");
                                        regex = regex.replace("?", ".");
                                        regex = regex.replace("*", ".*");
                                        if (hostname.matches(regex))
                                            result = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                                    }
                                }
                            }
                        }
                    }

                    // Logs the host and certificate subject whenever this path rejects, including
                    // CN mismatches.
                    if(!result)
                        Log.e("HostnameVerifier", "unverified host:" + hostname + " invalid cert:" + cert.getSubjectDN());
                }

            } catch (Exception e) {
                Log.e("HostnameVerifier failed", e);
            }


            return result;
        }
        else
        {
            // Outside the stricter path the decision is entirely the platform's default verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
