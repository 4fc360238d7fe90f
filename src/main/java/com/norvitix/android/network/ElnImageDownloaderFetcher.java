package com.norvitix.android.network;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

/** The network fetcher NetworkImageView gives Fresco: images are fetched over HttpURLConnection. */
public class ElnImageDownloaderFetcher extends HttpUrlConnectionNetworkFetcher {
}
