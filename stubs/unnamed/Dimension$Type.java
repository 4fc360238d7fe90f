// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
// The file checker over the app's files: DexGuard embeds their digests at build time; there are
// none here, so no file can be verified and each is reported as tampered.
package unnamed;

import android.content.Context;

public class Dimension$Type extends FileCheck {
    private final Context context;

    public Dimension$Type(Context context) {
        this.context = context;
    }

    @Override
    public FileReport check(int seed) {
        return new FileReport(seed, true, "no reference digests for " + context.getPackageName());
    }

    public FileReport read(String fileName, int seed) {
        return new FileReport(seed, true, "no reference digest for " + fileName);
    }
}
