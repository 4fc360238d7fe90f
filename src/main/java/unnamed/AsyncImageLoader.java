/*
 * Downloads images on a fixed-size thread pool and reports each cached file path back on the
 * thread that created the loader. The pool, the set of in-flight URLs and the file cache are
 * static, so every instance shares them, while the success count belongs to each instance. A URL
 * already in flight is ignored. A fetch that yields null is retried by calling download again from
 * the handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.belritec.util.Log;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {
    public interface DownloadCallback {
        void onDownloaded(String cachedPath, String url);
    }

    // 线程池线程数量
    private static int threadCount = 3;
    // 线程池
    private static ExecutorService executor;
    // 下载中的URL
    private static HashSet<String> downloadingUrls = new HashSet<String>();
    // 图片缓存处理类
    private static ImageFileCache cache = new ImageFileCache();
    // 成功下载的任务数
    private int successCount = 0;
    private Handler handler = new Handler();

    public AsyncImageLoader(Context context) {
        ensureExecutor();
        setCacheDir(context.getCacheDir().getAbsolutePath());
    }

    public static void ensureExecutor() {
        // The pool is rebuilt when it is missing or shut down, and threadCount is read only at
        // that moment.
        if (executor == null || executor.isShutdown()
                || executor.isTerminated()) {
            executor = Executors.newFixedThreadPool(threadCount);
        }
    }

    /**
     * 设置线程池线程数，需要在所有的构造函数之前调用才有效
     */
    public static void setThreadCount(int threadNum) {
        threadCount = threadNum;
    }

    /**
     * 设置缓存目录
     */
    public void setCacheDir(String cacheDir) {
        cache.setCacheDir(cacheDir);
    }

    /**
     * 下载文件，失败时重新下载
     */
    public void download(final String url, final DownloadCallback callback) {
        // A second request for an in-flight URL returns at once, and its callback is never called.
        if (downloadingUrls.contains(url)) {
            Log.i("AsyncImageLoader", "## image is downloading.....！");
            return;
        }
        downloadingUrls.add(url);
        executor.submit(() -> {
            String cachedPath = cache.fetch(url);
            handler.post(() -> {
                // The URL is released on the handler thread before any retry, so the recursive
                // download call is not rejected as a duplicate.
                downloadingUrls.remove(url);
                if (cachedPath != null) {
                    successCount++;
                    if (callback != null)
                        callback.onDownloaded(cachedPath, url);
                }else
                    download(url, callback);
            });
        });
    }

    public int getSuccessCount() {
        return successCount;
    }

    /**
     * 销毁线程池
     */
    public void shutdown() {
        // Shuts down the static pool for all instances; a later constructor call recreates it
        // through ensureExecutor.
        executor.shutdown();
    }
}
