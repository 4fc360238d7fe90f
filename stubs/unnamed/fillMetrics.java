// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

public class fillMetrics extends getOptimizationLevel {
    public fillMetrics(int seed, boolean detected, String detail) { super(seed, detected, detail); }
}
