// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

public class ApkReport extends getOptimizationLevel {
    public ApkReport(int seed, boolean detected, String detail) { super(seed, detected, detail); }
}
