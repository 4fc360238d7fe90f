/*
 * Decides whether an HTTPS peer is accepted for a hostname. This custom check runs only for
 * hostnames containing norvitix, and only while the isCommonHostnameVerifyEnabled resource flag is
 * true. verify then reads the CN of the leaf certificate from its subject DN and requires it to be
 * *.norvitix.com. It turns each string subjectAltName into a regular expression and consults the
 * platform default verifier only once one of them matches. Otherwise the result stays false and a
 * warning is logged. Other hostnames, or a disabled flag, go straight to the default verifier. One
 * instance is created when the class loads and is returned by getInstance.
 */
package com.norvitix.android.network.https;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import com.belritec.util.Log;

/**
 * Adds a leaf-certificate CN and subjectAltName check for norvitix hosts on top of the platform
 * default verifier.
 */
public class NorvitixHostnameVerifier implements HostnameVerifier {

    private static final HostnameVerifier defaultNorvitixHostnameVerifier = new NorvitixHostnameVerifier();

    /**
     * Returns a shared NorvitixHostnameVerifier instance.
     */
    public static HostnameVerifier getInstance() {
        return defaultNorvitixHostnameVerifier;
    }

    private NorvitixHostnameVerifier() {
        // No instances.
    }

    /**
     * For norvitix hosts (when enabled), requires the peer certificate's CN to be the common
     * wildcard domain and one of its subjectAltNames to match the hostname, then defers to the
     * default hostname verifier. Other hosts go to the default hostname verifier directly.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        Log.d("HostnameVerifier", "hostname=" + hostname);
        boolean result = false;
        if(hostname.contains("norvitix") && NorviTixApplication.getInstance().getResources().getBoolean(R.bool.isCommonHostnameVerifyEnabled)) {
            // Any exception in this block, such as SSLPeerUnverifiedException from
            // getPeerCertificates, is logged and leaves result false, so the host is rejected.
            try {
                Certificate[] certs = session.getPeerCertificates();
                if(certs.length > 0) {
                    // Only the peer's own certificate is inspected; the rest of the chain is not.
                    X509Certificate peerX509Certificate = (X509Certificate)certs[0];
                    String subjectDN = peerX509Certificate.getSubjectDN().getName();
                    String cn = "";
                    // Splits the DN on commas, then each piece on '=', and the last CN found is
                    // kept. For "CN=*.norvitix.com, O=Example" this gives *.norvitix.com, while a
                    // value containing ',' or '=' is cut at that character.
                    String[] split = subjectDN.split(",");
                    for (String s : split) {
                        String[] split1 = s.split("=");
                        if (split1.length > 1) {
                            String attrName = split1[0];
                            String attrValue = split1[1];
                            if (attrName.equals("CN")) {
                                cn = attrValue.trim();
                            }
                        }
                    }

                    if (cn.equals("*.norvitix.com")) {
                        Collection<List<?>> subjectAltNamesCollection = peerX509Certificate.getSubjectAlternativeNames();
                        if (subjectAltNamesCollection != null) {
                            Iterator<List<?>> iterator = subjectAltNamesCollection.iterator();
                            // Both loops stop as soon as result becomes true.
                            while (iterator.hasNext() && result == false) {
                                List<?> subjectAltNameList = iterator.next();
                                Iterator<?> iteratorSubjectAltNameList = subjectAltNameList.iterator();
                                while (iteratorSubjectAltNameList.hasNext() && result == false) {
                                    Object o = iteratorSubjectAltNameList.next();
                                    // an entry can be of type Integer or String , we are interested in String
                                    if (o instanceof String) {
                                        Log.d("HostnameVerifier", "o=" + o);
                                        String subjectAltName = o.toString();
                                        // Turns the name into a regex: dots are escaped, ? becomes
                                        // any single character and * any run. So *.norvitix.com
                                        // becomes .*\.norvitix\.com, which matches
                                        // api.norvitix.com.
                                        subjectAltName = subjectAltName.replace(".", "\\.");
                                        subjectAltName = subjectAltName.replace("?", ".");
                                        subjectAltName = subjectAltName.replace("*", ".*");
                                        if (hostname.matches(subjectAltName)) {
                                            HostnameVerifier nextVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                                            // A matching name is not enough on its own, because
                                            // the default verifier must also accept the host.
                                            result = nextVerifier.verify(hostname, session);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached with result false when the CN differs, when no subjectAltName
                    // matches, or when the default verifier rejects the host.
                    if(!result){
                        Log.w("HostnameVerifier", "unverified host:" + hostname + " invalid cert:" + peerX509Certificate.getSubjectDN());
                    }
                }
            } catch(Exception ex) {
                Log.e("HostnameVerifier", ex.getMessage(), ex);
            }
        } else {
            HostnameVerifier nextVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            result = nextVerifier.verify(hostname, session);
        }
        return result;
    }
}
