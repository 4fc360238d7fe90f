package unnamed;

import android.content.Context;
import java.io.File;

/**
 * Stand-in for the video template SDK's missing SolutionProvider (outside code, not served by any
 * registry): gives the SDK's working folder under the app's files (TalneNorSolution puts the
 * editor's folder below it).
 */
public class SolutionProvider {
    private final Context context;

    private SolutionProvider(Context context) {
        this.context = context;
    }

    public String getRootDir() {
        return new File(context.getFilesDir(), "talnenor").getAbsolutePath();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SolutionProvider build() {
            return new SolutionProvider(context);
        }
    }
}
