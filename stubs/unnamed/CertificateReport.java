// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

public class CertificateReport extends getOptimizationLevel {
    public CertificateReport(int seed, boolean detected, String detail) { super(seed, detected, detail); }
}
