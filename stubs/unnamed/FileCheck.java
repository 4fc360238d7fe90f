// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

/** Checks the app's files against their reference digests. */
public abstract class FileCheck {
    public abstract FileReport check(int seed);
}
