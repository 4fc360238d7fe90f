// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

/** A file check's report. */
public class getMaxHeight extends ThreatReport {
    public getMaxHeight(int seed, boolean detected, String detail) { super(seed, detected, detail); }
}
