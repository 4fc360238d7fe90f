// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class DebugCheck {
    public static DebugReport isDebuggable(Context context, int seed) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new DebugReport(seed, debuggable, "FLAG_DEBUGGABLE");
    }

    public static DebugReport isDebuggerConnected(int seed) {
        boolean connected = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
        return new DebugReport(seed, connected, "debugger");
    }

    /** Signed with the SDK's debug key (CN=Android Debug), or with no readable signature at all. */
    public static DebugReport isSignedWithDebugKey(Context context, int seed) {
        String subject = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                subject = cert.getSubjectX500Principal().getName();
            }
        } catch (Exception e) {
            subject = null;
        }
        boolean debugKey = subject == null || subject.contains("CN=Android Debug");
        return new DebugReport(seed, debugKey, subject);
    }
}
