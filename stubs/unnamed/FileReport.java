// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

public class FileReport extends getMaxHeight {
    public FileReport(int seed, boolean detected, String detail) { super(seed, detected, detail); }
}
