/*
 * Displays remote, local and resource images through Fresco, and also fetches standalone bitmaps
 * outside any view. The static init(Context) must run before any view loads or loadBitmap is
 * called, because it initializes Fresco with a size-capped disk cache and a custom network
 * fetcher. Each view is set up with chained setters (resize, fit, uriType, placeholder, error and
 * retry drawables, callback). Their fields are read when loadImageUrl, loadImageRes or load builds
 * an ImageRequest and controller, and the callback then reports success or failure. The static
 * loadBitmap path instead subscribes to the pipeline on a shared background pool and hands a
 * copied bitmap to a Builder's callback on the UI thread. getUrlByType picks which size from a
 * Urls object each screen slot uses.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.ByteConstants;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ElnImageDownloaderFetcher;
import com.norvitix.android.network.models.Urls;
import com.belritec.util.Log;

import java.io.File;
import java.net.URLDecoder;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

/**
 * Setter fields are read only at the moment a load method builds its request. Configure the view
 * first, then load; a change made afterwards only affects the next load call.
 */
public class NetworkImageView extends SimpleDraweeView {

    /**
     * These are the disk cache caps handed to DiskCacheConfig: MAX_CACHE_SIZE normally, this value
     * when disk space is low, and the very-low value when space is critical. ByteConstants.MB is
     * 1024*1024, so 1000 MB is 1,048,576,000 bytes. That product is computed in int and still fits
     * below Integer.MAX_VALUE before widening to long.
     */
    private static final long MAX_CACHE_SIZE_ON_LOW = 500 * ByteConstants.MB;
    private static final long MAX_CACHE_SIZE_ON_VERY_LOW = 250 * ByteConstants.MB;
    private static final long MAX_CACHE_SIZE = 1000 * ByteConstants.MB;
    private static final String TAG = "NetworkImageView";
    /**
     * Being static, one supplier is built when the class loads and is reused by every loadBitmap
     * subscription from every caller.
     */
    private static final DefaultExecutorSupplier BITMAP_EXECUTOR_SUPPLIER = new DefaultExecutorSupplier(3);
    /**
     * These are pushed into the drawee hierarchy on each load. The load methods replace a null
     * placeholder or error drawable with a default, while the retry drawable stays null unless a
     * setter or the XML attribute supplies one.
     */
    protected Drawable placeholderDrawable;
    protected Drawable errorDrawable;
    protected Drawable retryDrawable;
    /**
     * Holds the last value passed to setScaleType; init(attrs) applies CENTER_CROP only while this
     * is still null.
     */
    protected ScaleType scaleType;
    /**
     * Decode target from resize(). Both width and height must be positive for ResizeOptions to be
     * attached, otherwise the request carries no resize.
     */
    protected int width;
    protected int height;
    /**
     * Closed in onDetachedFromWindow if it is still open at that time.
     */
    protected DataSource<CloseableReference<CloseableImage>> dataSource;
    protected String url;
    /**
     * Both load methods call this with true once a final image is set and with false when the
     * final load fails.
     */
    protected ImageLoadingTimeControllerListener<Boolean> callback;
    /**
     * Static, so it is shared by every instance and overwritten each time init(Context) runs.
     */
    protected static int color;
    /**
     * When true, the postprocessors reset the view's aspect ratio to the decoded bitmap's width
     * divided by its height.
     */
    private boolean isFit = false;
    /**
     * Prefix that getUri prepends to URLs that do not already start with it; while null, URLs are
     * parsed as given.
     */
    private UriType uriType = null;
    private boolean full = false;

    /**
     * Skips init(attrs), so neither the CENTER_CROP default nor the XML retry drawable is applied
     * through this constructor.
     */
    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Must run before any drawee view is inflated or any load happens, since Fresco's pipeline has
     * to exist first. Running it again re-reads the static color.
     */
    public static void init(final Context context) {

        // The disk cache lives in a folder named image_cache under the application cache
        // directory. The path comes from a supplier that Fresco calls when it needs the directory.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPathSupplier(new Supplier<File>() {
                    @Override
                    public File get() {
                        return context.getApplicationContext().getCacheDir();
                    }
                })

                .setBaseDirectoryName("image_cache")
                .setMaxCacheSize(MAX_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_CACHE_SIZE_ON_LOW)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_CACHE_SIZE_ON_VERY_LOW)
                .build();

        // Network loads go through ElnImageDownloaderFetcher instead of Fresco's default fetcher.
        // Enabling downsampling and network resize lets the ResizeOptions set via resize() shrink
        // network images at decode time too.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context.getApplicationContext())
                .setNetworkFetcher(new ElnImageDownloaderFetcher())
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build());
        color = context.getResources().getColor(R.color.transparent_bk_50);
    }

    /**
     * Evicts only Fresco's in-memory caches; files in the image_cache disk folder stay.
     */
    public static void clearMemoryCaches() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Empties the disk cache; decoded images already held in memory are not touched here.
     */
    public static void clearDiskCaches() {
        Fresco.getImagePipeline().clearDiskCaches();
    }

    /**
     * Fetches a decoded bitmap without a view and delivers a mutable copy to builder.callback on
     * the UI thread, or null on any failure. A null builder or an empty URL returns at once and
     * never calls back.
     */
    public static void loadBitmap(final Builder builder) {
        if (builder != null) {
            if (!StringUtils.isEmpty(builder.url)) {
                // Kept as the fallback so that a parse exception is only logged and the request is
                // still built.
                Uri uri = Uri.parse("");
                try {
                    uri = Uri.parse(builder.url);
                } catch (Exception e) {
                    Log.w(TAG, e);
                }

                ImageRequestBuilder builderResize = ImageRequestBuilder.
                        newBuilderWithSource(uri)
                        .setRotationOptions(RotationOptions.autoRotate());
                // Both sizes must be positive; for example, resize(200, 0) decodes without any
                // resize option.
                if ((builder.width > 0 && builder.height > 0)) {
                    builderResize.setResizeOptions(new
                            ResizeOptions(builder.width, builder.height));
                }

                final ImageRequest request = builderResize.build();
                // The pipeline returns a data source that holds the decoded image until it is
                // closed. Each subscriber callback below closes it when done.
                final DataSource<CloseableReference<CloseableImage>> dataSource =
                        Fresco.getImagePipeline().
                                fetchDecodedImage(request,
                                        (NorviTixApplication) NorviTixApplication.
                                                getJSHierarchy(new Object[]{},
                                                        -2146534999, 2146535001,
                                                        (int) System.currentTimeMillis()));
                final DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber =
                        new BaseBitmapDataSubscriber() {

                            @Override
                            public void onNewResultImpl(Bitmap bitmap) {
                                // A progressive load can deliver intermediate results while the
                                // source is unfinished; only the final result is handled.
                                if (!dataSource.isFinished()) {
                                    return;
                                }
                                // getResult hands out its own reference that must be closed, which
                                // the finally block does even when an exception is thrown.
                                CloseableReference<CloseableImage> imageReference =
                                        dataSource.getResult();
                                try {
                                    // A non-bitmap result or a null reference throws here, and the
                                    // catch below turns that into a null callback.
                                    CloseableBitmap bmp = (CloseableBitmap) imageReference.get();
                                    final Bitmap underlyingBitmap = bmp.getUnderlyingBitmap();
                                    if ((underlyingBitmap != null) && !underlyingBitmap.isRecycled()) {
                                        if (underlyingBitmap.getConfig() != null) {
                                            // The pipeline may reuse its bitmap once the reference
                                            // is closed in finally, so a mutable copy is made for
                                            // the caller to keep. A bitmap with no config is
                                            // reported as null instead.
                                            final Bitmap copy = underlyingBitmap.copy(underlyingBitmap.getConfig(), true);
                                            // The request callback runs before the bitmap
                                            // callback, and only on this success path.
                                            UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (builder.requestCallback != null) {
                                                        builder.requestCallback.onCallback(request);
                                                    }
                                                    if (builder.callback != null) {
                                                        builder.callback.onCallback(copy);
                                                    }
                                                }
                                            });

                                        } else {
                                            UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (builder.callback != null) {
                                                        builder.callback.onCallback(null);
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (builder.callback != null) {
                                                    builder.callback.onCallback(null);
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Any exception above, including a failed copy, ends in a null
                                    // bitmap for the caller rather than propagating.
                                    UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (builder.callback != null) {
                                                builder.callback.onCallback(null);
                                            }
                                        }
                                    });
                                } finally {
                                    CloseableReference.closeSafely(imageReference);
                                }
                                // Runs after the reference is closed, releasing the source's own
                                // hold on the result.
                                dataSource.close();
                            }

                            @Override
                            protected void onFailureImpl(DataSource dataSource) {
                                UiThreadImmediateExecutorService.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (builder.callback != null) {
                                            builder.callback.onCallback(null);
                                        }
                                    }
                                });
                                dataSource.close();
                            }
                        };
                // All calls subscribe on one shared background pool of three threads.
                dataSource.subscribe(dataSubscriber,
                        BITMAP_EXECUTOR_SUPPLIER.forBackgroundTasks());
            }
        }
    }

    /**
     * Kept for the next load call; both load methods call it with the outcome.
     */
    public NetworkImageView setCallback(ImageLoadingTimeControllerListener<Boolean> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        super.setScaleType(scaleType);
    }

    public NetworkImageView setPlaceholderDrawable(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
        return this;
    }

    public NetworkImageView setErrorDrawable(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
        return this;
    }

    public NetworkImageView setRetryDrawable(Drawable retryDrawable) {
        this.retryDrawable = retryDrawable;
        return this;
    }

    /**
     * A ratio of zero is replaced by 1, so setAspectRatio(0) gives a square view instead of a
     * zero-sized dimension.
     */
    @Override
    public void setAspectRatio(float aspectRatio) {
        super.setAspectRatio(aspectRatio == 0 ? 1 : aspectRatio);
    }

    /**
     * Called from the attribute-taking constructors: it defaults the scale type and checks the
     * layout for a retry image.
     */
    private void init(AttributeSet attrs) {
        if (this.scaleType == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }

        // Reads Fresco's GenericDraweeHierarchy attributes from the layout. The TypedArray is
        // recycled right after the single lookup.
        TypedArray gdhAttrs = getContext().obtainStyledAttributes(attrs,
                com.facebook.drawee.R.styleable.GenericDraweeHierarchy);
        int retryImageId = gdhAttrs.getResourceId(
                12,
                0);
        gdhAttrs.recycle();
        // Any nonzero retry reference in the layout selects the fixed write_review_retry_white
        // drawable, which later turns on tap to retry.
        if (retryImageId > 0) {
            this.retryDrawable = getResources().getDrawable(R.drawable.write_review_retry_white);
        }
    }

    protected Uri getUri(String url) {
        Uri uri = Uri.parse("");
        if (!StringUtils.isEmpty(url)) {
            try {
                // Decoding turns escapes such as %20 in local paths back into real characters. A
                // decode error is swallowed and the URL stays as it was.
                if (url.contains("file:///")) {
                    url = URLDecoder.decode(url, "UTF-8");
                }
            } catch (Exception e) {
            }

            try {
                if (!(uriType == null) && !url.startsWith(uriType.toString())) {
                    url = uriType.toString() + url;
                }
                uri = Uri.parse(url);
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        }
        return uri;
    }

    /**
     * Load image by res file
     *
     * @param res image res
     */
    public void loadImageRes(int res) {
        // Use the default placeholder and error drawables if none were set
        if (this.placeholderDrawable == null) {
            this.placeholderDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.placeholder_lgy);
        }
        if (this.errorDrawable == null) {
            this.errorDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.placeholder_lgy);
        }

        // All three drawables are set on every call, so a setter change takes effect at the next
        // load. Each one is scaled CENTER_INSIDE regardless of the view's scale type.
        if (this.errorDrawable != null) {
            getHierarchy().setFailureImage(this.errorDrawable, ScalingUtils.ScaleType.CENTER_INSIDE);
        }
        if (this.placeholderDrawable != null) {
            getHierarchy().setPlaceholderImage(this.placeholderDrawable, ScalingUtils.ScaleType.CENTER_INSIDE);
        }
        if (this.retryDrawable != null) {
            getHierarchy().setRetryImage(this.retryDrawable, ScalingUtils.ScaleType.CENTER_INSIDE);
        }

        // Resource images follow the same auto-rotate and resize rules as URL loads.
        final ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(res)
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions((width > 0 && height > 0) ? new ResizeOptions(width, height) : null)
                .setPostprocessor(new BasePostprocessor() {
                    @Override
                    public void process(final Bitmap bitmap) {
                        if (bitmap != null) {
                            // Marks the bitmap as possibly transparent, so its transparent pixels
                            // are blended rather than drawn opaque.
                            bitmap.setHasAlpha(true);

                            // Postprocessing runs off the UI thread, so the aspect change is
                            // posted to the view. The size checks rule out a zero divisor; for
                            // example, 800x400 gives ratio 2.0, which makes the view twice as wide
                            // as tall.
                            if (isFit && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                                        setAspectRatio(ratio);
                                    }
                                });
                            }

                        }

                        super.process(bitmap);
                    }
                })
                .build();

        // Passing the old controller lets Fresco reuse it. Tap to retry is on only when a retry
        // drawable exists, and on failure the last image stays on screen.
        PipelineDraweeController controller = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setTapToRetryEnabled(this.retryDrawable != null)
                        .setRetainImageOnFailure(true)
                        .setAutoPlayAnimations(true)
                        .setOldController(getController())
                        .setControllerListener(new ControllerListener<ImageInfo>() {
                            @Override
                            public void onSubmit(String id, Object callerContext) {
                            }

                            @Override
                            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                                // Animated results start playing once shown, then the callback
                                // reports success.
                                if (animatable != null) {
                                    animatable.start();
                                }
                                if (callback != null) {
                                    callback.onCallback(true);
                                }
                            }

                            @Override
                            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                            }

                            @Override
                            public void onIntermediateImageFailed(String id, Throwable throwable) {
                            }

                            @Override
                            public void onFailure(String id, Throwable throwable) {
                                // Reports false only for a final failure; intermediate failures
                                // are ignored above.
                                if (callback != null) {
                                    callback.onCallback(false);
                                }
                            }

                            @Override
                            public void onRelease(String id) {

                            }
                        })
                        .build();

        // Replaces the current controller; the request is submitted when the view is attached to a
        // window.
        setController(controller);

    }

    /**
     * Load image by url
     *
     * @param url
     */
    public void loadImageUrl(String url) {

        // Use the default placeholder and error drawables if none were set
        if (this.placeholderDrawable == null) {
            this.placeholderDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.placeholder_lgy);
        }
        if (this.errorDrawable == null) {
            this.errorDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.placeholder_lgy);
        }

        // Like loadImageRes, this installs the hierarchy drawables on every call, so drawables set
        // since the last load apply now.
        if (this.errorDrawable != null) {
            getHierarchy().setFailureImage(this.errorDrawable, ScalingUtils.ScaleType.CENTER_INSIDE);
        }
        if (this.placeholderDrawable != null) {
            getHierarchy().setPlaceholderImage(this.placeholderDrawable, ScalingUtils.ScaleType.CENTER_INSIDE);
        }
        if (this.retryDrawable != null) {
            getHierarchy().setRetryImage(this.retryDrawable, ScalingUtils.ScaleType.CENTER_INSIDE);
        }

        // getUri applies the file decoding and the uriType prefix; resize, rotation and the fit
        // postprocessor match loadImageRes.
        final ImageRequest request = ImageRequestBuilder.
                newBuilderWithSource(getUri(url))
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions((width > 0 && height > 0) ? new ResizeOptions(width, height) : null)
                .setPostprocessor(new BasePostprocessor() {
                    @Override
                    public void process(final Bitmap bitmap) {
                        if (bitmap != null) {
                            bitmap.setHasAlpha(true);

                            // Same fit rule as loadImageRes: the ratio is set on the UI thread
                            // from the decoded width over height.
                            if (isFit && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                                        setAspectRatio(ratio);
                                    }
                                });
                            }

                        }

                        super.process(bitmap);
                    }
                })
                .build();

        // Unlike loadImageRes, auto-play is not enabled here, so animated images start only
        // through onFinalImageSet.
        PipelineDraweeController controller = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)

                        .setTapToRetryEnabled(this.retryDrawable != null)
                        .setRetainImageOnFailure(true)
                        .setOldController(getController())
                        .setControllerListener(new ControllerListener<ImageInfo>() {
                            @Override
                            public void onSubmit(String id, Object callerContext) {
                            }

                            @Override
                            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                                // Starting the animatable here is what plays animated URL images,
                                // since this controller does not auto-play.
                                if (animatable != null) {
                                    animatable.start();
                                }
                                if (callback != null) {
                                    callback.onCallback(true);
                                }
                            }

                            @Override
                            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                            }

                            @Override
                            public void onIntermediateImageFailed(String id, Throwable throwable) {
                            }

                            @Override
                            public void onFailure(String id, Throwable throwable) {
                                // Callers see false only after the final attempt fails, not after
                                // an intermediate one.
                                if (callback != null) {
                                    callback.onCallback(false);
                                }
                            }

                            @Override
                            public void onRelease(String id) {
                            }
                        })
        .build();

        // Swapping the controller cancels nothing by itself; the old controller was handed to the
        // builder for reuse.
        setController(controller);
    }

    /**
     * Maps each screen slot to one of the four sizes from Urls: thumbnail, standard, full or icon.
     * A null type throws NullPointerException at the switch, and every listed case dereferences
     * urls, so it must not be null.
     */
    public static String getUrlByType(Urls urls, ORImageType type) {
        String url;
        switch (type) {
            case Boost_Item:
                url = urls.getThumbnail();
                break;
            case Chart_SR1_Door_Photo:
                url = urls.getThumbnail();
                break;
            case Chart_SR1_Dish_Photo:
                url = urls.getThumbnail();
                break;
            case Coupon_SR1_Photo:
                url = urls.getFull();
                break;
            case Coupon_SR2_Photo:
                url = urls.getFull();
                break;
            case EMenu_SR1_Photo:
                url = urls.getIcon();
                break;
            case EMenu_SR2_Photo:
                url = urls.getFull();
                break;
            case Enlarge_Photo_Photo:
                url = urls.getFull();
                break;
            case Enlarge_Photo_User_Photo:
                url = urls.getIcon();
                break;
            // All five carousel slots share the full-size image.
            case Home_Caurosel_Best_Rated:
            case Home_Caurosel_Coupon:
            case Home_Caurosel_MKT1:
            case Home_Caurosel_MKT2:
            case Home_Caurosel_TM:
                url = urls.getFull();
                break;
            case Home_Cuisine:
                url = urls.getStandard();
                break;
            case Home_Editor:
                url = urls.getStandard();
                break;
            case Home_EATicle:
                url = urls.getThumbnail();
                break;
            case Home_Location:
                url = urls.getStandard();
                break;
            case Home_Offer:
                url = urls.getStandard();
                break;
            case Home_Restaurant_Chart1:
                url = urls.getStandard();
                break;
            case Home_Restaurant_Chart2:
                url = urls.getIcon();
                break;
            case Home_icon:
                url = urls.getIcon();
                break;
            case Job_Attachment_Photo:
                url = urls.getThumbnail();
                break;
            case Notify_User_Icon:
                url = urls.getIcon();
                break;
            case POI_SR1_POI:
                url = urls.getThumbnail();
                break;
            case POI_SR1_POI_Header:
                url = urls.getFull();
                break;
            case POI_SR1_Guided_Search:
                url = urls.getStandard();
                break;
            case POI_SR2_Door_Photo:
                url = urls.getThumbnail();
                break;
            case POI_SR2_Notice_Detail:
                url = urls.getStandard();
                break;
            case POI_SR2_Notice_Preview:
                url = urls.getStandard();
                break;
            case POI_SR2_Overview_Coupons:
                url = urls.getThumbnail();
                break;
            case POI_SR2_Overview_Notice:
                url = urls.getThumbnail();
                break;
            case POI_SR2_Overview_Official_Dish_Photo:
                url = urls.getThumbnail();
                break;
            case POI_SR2_Overview_Popular_Dish:
                url = urls.getThumbnail();
                break;
            case POI_SR2_Overview_RMS_Intro:
                url = urls.getStandard();
                break;
            case POI_SR2_RMS_Door_Photo:
                url = urls.getStandard();
                break;
            case POI_SR2_Special_Header:
                url = urls.getFull();
                break;
            case POI_SR2_Suggested_Offer:
                url = urls.getStandard();
                break;
            case POI_SR2_Suggested_POI:
                url = urls.getStandard();
                break;
            case Photo_SR1:
                url = urls.getStandard();
                break;
            case Popular_Dish_SR1:
                url = urls.getIcon();
                break;
            case Popular_Dish_SR2_Dish_Photo:
                url = urls.getThumbnail();
                break;
            case RMS_SR1_Photo:
                url = urls.getIcon();
                break;
            case Review_SR1_Photo_Preview:
                url = urls.getIcon();
                break;
            case Review_SR1_User_Photo:
                url = urls.getIcon();
                break;
            case Review_SR2_Photo:
                url = urls.getStandard();
                break;
            case Review_SR2_User_Photo:
                url = urls.getIcon();
                break;
            case Special_Listing_SR1_Door_Photo:
                url = urls.getThumbnail();
                break;
            // A type without a case yields an empty URL rather than throwing.
            default:
                url = "";
                break;

        }
        return url;
    }

    /**
     * Picks the size for the slot and loads it as a URL, so the uriType, resize and fit settings
     * still apply.
     */
    public void load(Urls urls, ORImageType type) {
        String url = getUrlByType(urls, type);
        this.loadImageUrl(url);
    }

    /**
     * Resize image resolution
     *
     * @param w width
     * @param h height
     */
    public NetworkImageView resize(int w, int h) {
        // Takes effect at the next load; zero or a negative value in either dimension turns
        // resizing off.
        this.width = w;
        this.height = h;

        return this;
    }

    public NetworkImageView uriType(UriType uriType) {
        // A null argument leaves the current prefix in place, so a prefix cannot be cleared once
        // set.
        if (uriType != null) {
            this.uriType = uriType;
        }
        return this;
    }

    public NetworkImageView fit() {

        // There is no way to turn this off again on the same instance; every later load resets the
        // aspect ratio from its bitmap.
        isFit = true;

        return this;
    }

    public NetworkImageView full() {

        this.full = true;
        return this;
    }

    /**
     * Checks only the decoded-bitmap memory cache for the URL exactly as given, without getUri's
     * decoding or prefix. Images held only on disk report false, and an empty URL gives false.
     */
    public boolean isCached(final String url) {
        if (!StringUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            return Fresco.getImagePipeline().isInBitmapMemoryCache(uri);
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        // Closes the data source held in this field if it is still open, before the view leaves
        // the window.
        if (dataSource != null && !dataSource.isClosed()) {
            dataSource.close();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Builder Bitmap
     */

    public static class Builder {
        /**
         * Decode target for loadBitmap; both values must be positive for a resize to be applied.
         */
        private int width;
        private int height;
        /**
         * Receives the mutable bitmap copy, or null on any failure; it always runs on the UI
         * thread.
         */
        private ImageLoadingTimeControllerListener<Bitmap> callback;
        /**
         * Called with the built request just before the bitmap callback, and only when a bitmap is
         * delivered.
         */
        private ImageLoadingTimeControllerListener<ImageRequest> requestCallback;
        /**
         * Must be non-empty, or loadBitmap returns without fetching or calling back.
         */
        private String url;

        public Builder resize(int w, int h) {
            this.width = w;
            this.height = h;
            return this;
        }

        public Builder setCallback(ImageLoadingTimeControllerListener<Bitmap> callback) {
            this.callback = callback;
            return this;
        }

        public Builder setRequestCallback(ImageLoadingTimeControllerListener<ImageRequest> callback) {
            this.requestCallback = callback;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

    }

    /**
     * Each constant's toString returns the prefix that getUri prepends. The base64 constant
     * prefixes a PNG data URI header rather than a scheme.
     */
    public enum UriType {
        http("http://"), https("https://"), file("file://"), content("content://"), asset("asset://"), res("res://"), base64("data:image/png;base64,"), ;

        private final String text;

        UriType(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Screen slots that getUrlByType maps to an image size; the order of the constants has no
     * effect on that mapping.
     */
    public enum ORImageType {

        Home_Caurosel_TM,
        Home_Caurosel_Coupon,
        Home_Caurosel_MKT1,
        Home_Caurosel_Best_Rated,
        Home_Caurosel_MKT2,
        Home_icon,
        Home_Editor,
        Home_Location,
        Home_Cuisine,
        Home_Offer,
        Home_EATicle,
        Home_Restaurant_Chart1,
        Home_Restaurant_Chart2,
        POI_SR1_Guided_Search,
        POI_SR1_POI,
        POI_SR1_POI_Header,
        RMS_SR1_Photo,
        Special_Listing_SR1_Door_Photo,
        Chart_SR1_Door_Photo,
        Chart_SR1_Dish_Photo,
        POI_SR2_Door_Photo,
        POI_SR2_RMS_Door_Photo,
        POI_SR2_Overview_Official_Dish_Photo,
        POI_SR2_Overview_RMS_Intro,
        POI_SR2_Overview_Popular_Dish,
        POI_SR2_Overview_Notice,
        POI_SR2_Notice_Detail,
        POI_SR2_Notice_Preview,
        POI_SR2_Overview_Coupons,
        POI_SR2_Suggested_POI,
        POI_SR2_Suggested_Offer,
        POI_SR2_Special_Header,
        Photo_SR1,
        Enlarge_Photo_User_Photo,
        Enlarge_Photo_Photo,
        Review_SR1_User_Photo,
        Review_SR1_Photo_Preview,
        Review_SR2_User_Photo,
        Review_SR2_Photo,
        Popular_Dish_SR1,
        Popular_Dish_SR2_Dish_Photo,
        Coupon_SR1_Photo,
        Coupon_SR2_Photo,
        Notify_User_Icon,
        EMenu_SR1_Photo,
        EMenu_SR2_Photo,
        Job_Attachment_Photo,
        Boost_Item,
    }
}
