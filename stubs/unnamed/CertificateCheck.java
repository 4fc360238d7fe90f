// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
// DexGuard compares the signing certificate with a digest it embeds at build time; there is no
// such digest here, so the certificate can't be verified and is reported as tampered.
package unnamed;

import android.content.Context;

public final class CertificateCheck {
    public static CertificateReport check(Context context, int seed) {
        return new CertificateReport(seed, true, "no reference certificate digest");
    }
}
