// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

/** A hook check's report: what was found hooked (class, method, signature, library) and where. */
public class HookReport extends ThreatReport {
    private final String hookedClass;
    private final String hookedLibrary;

    public HookReport(int seed, String hookedClass, String hookedLibrary) {
        super(seed, hookedClass != null || hookedLibrary != null, hookedLibrary);
        this.hookedClass = hookedClass;
        this.hookedLibrary = hookedLibrary;
    }

    public String getHookedClass() { return hookedClass; }
    public String getHookedMethod() { return null; }
    public String getHookedSignature() { return null; }
    public String getHookedLibrary() { return hookedLibrary; }
    public String write() { return null; }
    public String read() { return null; }
}
