/*
 * Builds a file name from a path by appending to its base name an extension of up to four
 * characters found after the last slash.
 */
package unnamed;

import android.text.TextUtils;

public class ExtensionFileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String s) {
        String s1 = getExtension(s);
        String s2 = FileNameUtils.getBaseName(s);
        // With no extension, the base name is returned without a dot.
        if (!TextUtils.isEmpty(s1))
            return s2 + '.' + s1;
        return s2;
    }

    private String getExtension(String s) {
        int i = s.lastIndexOf('.');
        int j = s.lastIndexOf('/');
        String s1 = "";
        if (i != -1 && i > j) {
            // only extensions of at most MAX_EXTENSION_LENGTH characters are kept
            int k = i + MAX_EXTENSION_LENGTH + 2;
            int l = s.length();
            if (k > l) {
                s1 = s.substring(1 + i, s.length());
            }
        }
        return s1;
    }
}
