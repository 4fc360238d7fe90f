/*
 * Adds one int getter for download progress to DownloadStatus.
 */
package unnamed;

public interface DownloadProgress extends DownloadStatus {
    int getPercentDownloaded();
}
