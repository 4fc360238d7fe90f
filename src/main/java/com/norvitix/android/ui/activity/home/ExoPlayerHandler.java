/*
 * Keeps one lazily built ExoPlayer and builds progressive media sources that read through a single
 * shared disk cache. getExoPlayer creates the player on first use, and releasePlayer frees it and
 * clears the field so the next call builds a fresh one. createMediaSource places an upstream
 * default data source behind a cache data source over the shared SimpleCache, which is created
 * once and capped at 100 MiB.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.norvitix.android.NorviTixApplication;

import java.io.File;

public class ExoPlayerHandler {

    private static ExoPlayerHandler instance = null;
    private SimpleExoPlayer exoPlayer = null;
    private static SimpleCache MEDIA_CACHE;
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, used both as the eviction limit and as the largest
     * size of a cached fragment file.
     */
    private final static long MAX_CACHE_SIZE = 100L * 1024 * 1024;

    /**
     * Lazy singleton: the instance is created on the first call and then kept in the static field.
     */
    public static ExoPlayerHandler getInstance() {
        if (instance == null) {
            instance = new ExoPlayerHandler();
        }
        return instance;
    }

    public SimpleExoPlayer getExoPlayer(Context context) {
        if (exoPlayer == null) {
            initExoPlayer(context);
        }
        return exoPlayer;
    }

    /**
     * Clears the field even when no player existed, so after this call getExoPlayer always builds
     * a new player.
     */
    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = null;
    }

    /**
     * Adaptive track selection with its own bandwidth meter, which is also given to the player, so
     * each rebuild of the player creates a new meter.
     */
    private void initExoPlayer(Context context) {
        final DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();

        final AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        exoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(defaultBandwidthMeter).build();
    }

    public static MediaSource createMediaSource(Context context, String url) {
        // User agent is built from the name norvitix; the null meter means upstream transfers are
        // not reported to any bandwidth meter.
        DefaultDataSourceFactory defaultDataSourceFactory =
                new DefaultDataSourceFactory(
                        context, Util.getUserAgent(context, "norvitix"), (DefaultBandwidthMeter) null);

        // FLAG_BLOCK_ON_CACHE makes a read wait when the same cached span is locked, instead of
        // going upstream; FLAG_IGNORE_CACHE_ON_ERROR sends the rest of a request upstream after a
        // cache error. Data written to the cache is split into fragments of at most
        // MAX_CACHE_SIZE.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().setCache(getMediaCache())
                .setUpstreamDataSourceFactory(defaultDataSourceFactory).setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setCacheWriteDataSinkFactory(new CacheDataSink.Factory().setCache(getMediaCache()).setFragmentSize(MAX_CACHE_SIZE));

        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(cacheDataSourceFactory);
        return factory.createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }

    /**
     * Synchronized because SimpleCache allows only one instance per directory; the evictor drops
     * the least recently used content once the total passes 100 MiB.
     */
    public static synchronized SimpleCache getMediaCache() {
        if (MEDIA_CACHE == null) {
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE);
            File cacheFile = NorviTixApplication.getInstance().getMediaCacheDir();
            MEDIA_CACHE = new SimpleCache(cacheFile, evictor);
        }

        return MEDIA_CACHE;
    }

}
