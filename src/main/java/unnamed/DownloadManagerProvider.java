/*
 * Supplies the DownloadManager to use for a given DownloadSource.
 */
package unnamed;

public interface DownloadManagerProvider {

    DownloadManager provide(DownloadSource source);

}
