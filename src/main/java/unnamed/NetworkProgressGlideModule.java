/*
 * Glide library module that sends GlideUrl loads through an OkHttp client taken from React
 * Native's OkHttpClientProvider, with an interceptor that wraps each response body so every read
 * reports the running byte count. Callers register a ProgressTracker per URL string with expect
 * and drop it with forget. The static ProgressRegistry receives each update, looks up the tracker
 * by the request URL and calls it only when progress reaches a new granularity step or completes.
 * Entries for a URL are removed once the bytes read reach the reported total.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.facebook.react.modules.network.OkHttpClientProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class NetworkProgressGlideModule extends LibraryGlideModule {
	/**
	 * One static registry shared by the interceptor and by the static expect and forget calls.
	 */
	private static ProgressRegistry registry = new ProgressRegistry();

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		// newBuilder derives a separate client, so the progress interceptor is added without
		// changing the provider's own client.
		OkHttpClient client = OkHttpClientProvider.getOkHttpClient().newBuilder().addInterceptor(progressInterceptor(NetworkProgressGlideModule.registry)).build();
		// Replacing Glide's default GlideUrl to InputStream loader makes all URL image loads use
		// this client.
		registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
	}

	static class ProgressRegistry implements ProgressListener {
		private final Map<String, Long> lastPercents;
		private final Map<String, ProgressTracker> trackers;

		private ProgressRegistry() {
			// The tracker map has weak String keys, so an entry can be dropped once no other
			// strong reference to that exact key object remains; both maps are synchronized
			// wrappers so access from different threads is serialized.
			trackers = Collections.synchronizedMap(new WeakHashMap<String, ProgressTracker>());
			lastPercents = Collections.synchronizedMap(new HashMap<String, Long>());
		}

		void remove(String url) {
			trackers.remove(url);
			lastPercents.remove(url);
		}

		void put(String url, ProgressTracker tracker) {
			trackers.put(url, tracker);
		}

		/**
		 * The tracker is held in a local before removal, so the final completing update is still
		 * delivered after the entries are cleared. When the body length is unknown, OkHttp reports
		 * -1, so totalBytes is below bytesRead on the first read and the entries are removed right
		 * away.
		 */
		@Override
		public void update(String url, long bytesRead, long totalBytes) {
			ProgressTracker progReporter = trackers.get(url);
			if (progReporter == null) {
				return;
			}
			if (totalBytes <= bytesRead) {
				remove(url);
			}

			if (shouldNotify(url, bytesRead, totalBytes, progReporter.getGranularityPercentage())) {
				progReporter.onProgress(url, bytesRead, totalBytes);
			}
		}

		// Notifies only when the progress moved to another granularity step
		private boolean shouldNotify(String url, long bytesRead, long totalBytes, float granularity) {
			if (granularity != 0.0f && bytesRead != 0 && totalBytes != bytesRead) {
				// Example with granularity 5 and 10,000 bytes: 2,600 read gives 26 / 5 = step 5
				// and notifies; 2,900 gives 5.8, still step 5, and is suppressed; 3,000 gives step
				// 6 and notifies. A zero granularity, zero bytes or a completed read skip this
				// check and always notify.
				long percent = (long) (bytesRead * 100.0f / totalBytes / granularity);
				Long lastPercent = lastPercents.get(url);
				if (lastPercent == null || percent != ((long) lastPercent)) {
					lastPercents.put(url, percent);
				} else {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Removes both the tracker and the last recorded step for the URL.
	 */
	public static void forget(String url) {
		registry.remove(url);
	}

	/**
	 * A second call for the same URL replaces the earlier tracker.
	 */
	public static void expect(String url, ProgressTracker progReporter) {
		registry.put(url, progReporter);
	}

	static class ProgressResponseBody extends ResponseBody {
		private final ResponseBody responseBody;
		/**
		 * Created on the first source call and reused, so every reader shares one buffer and one
		 * byte counter.
		 */
		private BufferedSource bufferedSource;
		private final String url;
		private final ProgressListener listener;

		ProgressResponseBody(String url, ResponseBody realBody, ProgressListener listener) {
			this.url = url;
			this.responseBody = realBody;
			this.listener = listener;
		}
		
		@Override
		public MediaType contentType() {
			return this.responseBody.contentType();
		}

		@Override
		public long contentLength() {
			return this.responseBody.contentLength();
		}

		@Override
		public BufferedSource source() {
			if (this.bufferedSource == null) {
				this.bufferedSource = Okio.buffer(wrapSource(this.responseBody.source()));
			}
			return this.bufferedSource;
		}

		private Source wrapSource(Source source) {
			return new ForwardingSource(source) {
				long totalBytesRead = 0;

				@Override
				public long read(Buffer sink, long byteCount) throws IOException {
					// At end of stream (-1) the count is set to the content length, so the last
					// update reports bytesRead equal to total, which ends tracking and forces a
					// final notification.
					long bytesRead = super.read(sink, byteCount);
					long contentLength = ProgressResponseBody.this.responseBody.contentLength();
					if (bytesRead == -1) {
						this.totalBytesRead = contentLength;
					} else {
						this.totalBytesRead += bytesRead;
					}
					// Runs after every read, including the end-of-stream read.
					ProgressResponseBody.this.listener.update(ProgressResponseBody.this.url, this.totalBytesRead, contentLength);
					return bytesRead;
				}
			};
		}
	}

	interface ProgressListener {
		void update(String url, long bytesRead, long totalBytes);
	}

	private static Interceptor progressInterceptor(ProgressListener listener) {
		return new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
				Response response = chain.proceed(request);
				// The full URL string is the registry key and has to equal the string given to
				// expect.
				String url = request.url().toString();
				// Only the body is wrapped; status and headers pass through unchanged.
				return response.newBuilder().body(new ProgressResponseBody(url, response.body(), listener)).build();
			}
		};
	}
}
