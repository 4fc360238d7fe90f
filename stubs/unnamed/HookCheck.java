// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;

public final class HookCheck {
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"};
    private static final String[] HOOK_LIBRARIES = {"frida", "xposed", "substrate"};

    /** Hooking frameworks loaded in the process: their classes, or their libraries in the memory map. */
    public static HookReport check(int seed, int flags) {
        String hookedClass = null;
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name);
                hookedClass = name;
                break;
            } catch (ClassNotFoundException | LinkageError e) {
                // not loaded
            }
        }
        String hookedLibrary = null;
        try (BufferedReader maps = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while (hookedLibrary == null && (line = maps.readLine()) != null) {
                for (String library : HOOK_LIBRARIES) {
                    if (line.toLowerCase().contains(library)) {
                        hookedLibrary = line.trim();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // no memory map to read
        }
        return new HookReport(seed, hookedClass, hookedLibrary);
    }
}
