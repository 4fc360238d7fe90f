/*
 * Answers the JpegRewriter.getJSHierarchy check by passing it straight through to the argument it
 * receives.
 */
package unnamed;

import org.apache.sanselan.formats.jpeg.xmp.JpegRewriter;

public final class AuthRequestCheck implements JpegRewriter.getJSHierarchy {

    @Override
    public boolean isCompatVectorFromResourcesEnabled(JpegRewriter.getPercentDownloaded downloaded) {
        // Holds no state; the result is whatever the argument reports.
        return downloaded.getAuthRequestContext();
    }

}
