/*
 * Holds a download's progress as a whole-number percentage.
 */
package unnamed;

public class DownloadProgress {
    public int percentDownloaded;
}
