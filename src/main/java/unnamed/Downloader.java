/*
 * Declares download methods taking a task, a URL or a request, each returning a DownloadTask.
 */
package unnamed;

public interface Downloader {
    public DownloadTask download(DownloadTask task);
    public DownloadTask download(String url);
    public DownloadTask download(DownloadRequest request);
}
