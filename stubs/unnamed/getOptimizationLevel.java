// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

/** A report with one line of detail. */
public class getOptimizationLevel extends ThreatReport {
    public getOptimizationLevel(int seed, boolean detected, String detail) { super(seed, detected, detail); }
}
