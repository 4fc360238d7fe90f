/*
 * Wraps Glide's RequestBuilder so that chained option and load calls can keep the GlideRequest
 * type. Each public override of a base option method forwards to a matching set-prefixed method.
 * That method calls the base implementation through super and casts the returned builder back to
 * GlideRequest; the load, apply and clone overrides do the same cast directly. The class declares
 * no fields, so every setting lives in the base builder, and each cast holds because the base
 * hands back this builder or a copy of it. New instances come from the two package-private
 * constructors or from clone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose option methods keep returning this type, so chained calls
 * do not lose it.
 */
@SuppressWarnings("deprecation")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * The public overrides below keep the base return type RequestBuilder. A caller holding a
     * GlideRequest that calls, say, addListener gets the static type RequestBuilder even though
     * the object is still a GlideRequest; the matching set-prefixed method gives back the narrower
     * type.
     */
    @Override
    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return setAddListener(requestListener);
    }

    /**
     * After autoClone, each later option call in Glide works on a clone and returns it, so callers
     * must keep using the returned builder rather than the receiver.
     */
    @Override
    public RequestBuilder<TranscodeType> autoClone() {
        return setAutoClone();
    }

    @Override
    public RequestBuilder<TranscodeType> centerCrop() {
        return setCenterCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> centerInside() {
        return setCenterInside();
    }

    @Override
    public RequestBuilder<TranscodeType> circleCrop() {
        return setCircleCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return setDecode(resourceClass);
    }

    @Override
    public RequestBuilder<TranscodeType> disallowHardwareConfig() {
        return setDisallowHardwareConfig();
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return setDiskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> dontAnimate() {
        return setDontAnimate();
    }

    @Override
    public RequestBuilder<TranscodeType> dontTransform() {
        return setDontTransform();
    }

    @Override
    public RequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return setDownsample(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return setEncodeFormat(format);
    }

    @Override
    public RequestBuilder<TranscodeType> encodeQuality(int quality) {
        return setEncodeQuality(quality);
    }

    /**
     * The four error overloads each resolve, by the static type of the argument, to the setError
     * with the same parameter type; a builder argument picks the RequestBuilder version over the
     * Object one because it is more specific.
     */
    @Override
    public RequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
        return setError(builder);
    }

    @Override
    public RequestBuilder<TranscodeType> error(Object object) {
        return setError(object);
    }

    @Override
    public RequestBuilder<TranscodeType> error(int resourceId) {
        return setError(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> error(Drawable drawable) {
        return setError(drawable);
    }

    @Override
    public RequestBuilder<TranscodeType> fallback(int resourceId) {
        return setFallback(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return setFallback(drawable);
    }

    @Override
    public RequestBuilder<TranscodeType> fitCenter() {
        return setFitCenter();
    }

    @Override
    public RequestBuilder<TranscodeType> format(DecodeFormat format) {
        return setFormat(format);
    }

    /**
     * Selects the video frame at the given time in microseconds, so 2000000 asks for the frame two
     * seconds in; setFrame marks the value as non-negative.
     */
    @Override
    public RequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        return setFrame(frameTimeMicros);
    }

    /**
     * Widens the base builder's download-only hook to public and returns a File-typed request
     * built by setDownloadOnlyRequest, so base-class download calls that go through this hook get
     * a GlideRequest.
     */
    @Override
    public RequestBuilder<File> getDownloadOnlyRequest() {
        return setDownloadOnlyRequest();
    }

    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return setListener(requestListener);
    }

    /**
     * In Glide, locking freezes the options so that later changes throw unless auto-cloning is on.
     */
    @Override
    public RequestBuilder<TranscodeType> lock() {
        return setLock();
    }

    /**
     * With true, the load fails instead of fetching from the source when the resource is in
     * neither the memory cache nor the disk cache.
     */
    @Override
    public RequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return setOnlyRetrieveFromCache(flag);
    }

    /**
     * The optional variants skip resource types that have no matching transformation, whereas the
     * non-optional forms fail for such types.
     */
    @Override
    public RequestBuilder<TranscodeType> optionalCenterCrop() {
        return setOptionalCenterCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterInside() {
        return setOptionalCenterInside();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCircleCrop() {
        return setOptionalCircleCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalFitCenter() {
        return setOptionalFitCenter();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        return setOptionalTransform(transformation);
    }

    @Override
    public <Y> RequestBuilder<TranscodeType> optionalTransform(Class<Y> resourceClass,
            Transformation<Y> transformation) {
        return setOptionalTransform(resourceClass, transformation);
    }

    /**
     * A single size overrides both dimensions, so override(200) behaves as override(200, 200).
     */
    @Override
    public RequestBuilder<TranscodeType> override(int size) {
        return setOverride(size);
    }

    @Override
    public RequestBuilder<TranscodeType> override(int width, int height) {
        return setOverride(width, height);
    }

    @Override
    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        return setPlaceholder(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return setPlaceholder(drawable);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(Priority priority) {
        return setPriority(priority);
    }

    /**
     * Forwards the typed option and its value to setOption, the one forwarder whose name does not
     * follow the base method name.
     */
    @Override
    public <Y> RequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return setOption(option, value);
    }

    @Override
    public RequestBuilder<TranscodeType> signature(Key signature) {
        return setSignature(signature);
    }

    /**
     * Scales the target size, so a multiplier of 0.5 on a 400 by 300 target loads at 200 by 150.
     */
    @Override
    public RequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return setSkipMemoryCache(flag);
    }

    @Override
    public RequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return setTheme(theme);
    }

    /**
     * Loads the same model at the given fraction of the target size as a thumbnail, shown until
     * the full request finishes.
     */
    @Override
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return setThumbnail(sizeMultiplier);
    }

    @Override
    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
        return setThumbnail(builder);
    }

    @Override
    public RequestBuilder<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> builders) {
        return setThumbnail(builders);
    }

    /**
     * The array argument matches the varargs setThumbnail directly, because a varargs parameter
     * accepts an array of its element type.
     */
    @Override
    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... builders) {
        return setThumbnail(builders);
    }

    /**
     * Sets the request timeout in milliseconds, which Glide applies to its network fetch;
     * setTimeout marks the value as non-negative.
     */
    @Override
    public RequestBuilder<TranscodeType> timeout(int timeout) {
        return setTimeout(timeout);
    }

    @Override
    public RequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return setTransform(transformation);
    }

    @Override
    public <Y> RequestBuilder<TranscodeType> transform(Class<Y> resourceClass,
            Transformation<Y> transformation) {
        return setTransform(resourceClass, transformation);
    }

    /**
     * Several bitmap transformations are combined and applied in the given order; the array
     * resolves to the varargs setTransform.
     */
    @Override
    public RequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return setTransform(transformations);
    }

    /**
     * Deprecated varargs form that forwards to setTransforms, which calls the base transforms
     * rather than transform.
     */
    @Override
    @Deprecated
    public RequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        return setTransforms(transformations);
    }

    /**
     * The transition options may target any supertype of TranscodeType, so a Drawable transition
     * fits a request whose transcode type is a Drawable subclass.
     */
    @Override
    public RequestBuilder<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return setTransition(transitionOptions);
    }

    @Override
    public RequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return setUseAnimationPool(flag);
    }

    @Override
    public RequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return setUseUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Builds a request for a new transcode class that copies the settings of another builder;
     * setDownloadOnlyRequest uses it to derive a File request from this one.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a fresh request bound to a Glide instance, its RequestManager and a Context. The
     * constructor is package-private, so only code in this package can call it.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The download-only options are applied to the new File-typed copy, not to this request.
     * Because apply is the covariant override below, the result stays a GlideRequest<File>.
     */
    protected GlideRequest<File> setDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Each set-prefixed method calls the base method through super, never through this. The public
     * override with the same name forwards back here, so a plain call would recurse until the
     * stack overflowed. The cast relies on the base returning this builder or its auto-cloned
     * copy.
     */
    @CheckResult
    public GlideRequest<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setUseUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setUseAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setOnlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setPriority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * The placeholder is shown while loading, the fallback when the model is null, and the error
     * image when the load fails; each slot takes either a Drawable or a drawable resource id.
     */
    @CheckResult
    public GlideRequest<TranscodeType> setPlaceholder(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setPlaceholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setFallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setFallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setError(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setError(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setTheme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * With true, the in-memory cache is neither read nor written for this load, while the disk
     * cache strategy still applies.
     */
    @CheckResult
    public GlideRequest<TranscodeType> setSkipMemoryCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    /**
     * Sets a fixed pixel size that replaces the target's measured size, so 100 by 50 decodes for a
     * 100 by 50 area whatever size the view reports.
     */
    @CheckResult
    public GlideRequest<TranscodeType> setOverride(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setOverride(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setSignature(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * The Option<Y> key fixes the value type, so a value of a mismatched type fails to compile.
     */
    @CheckResult
    public <Y> GlideRequest<TranscodeType> setOption(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setDecode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setEncodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setEncodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setFrame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setFormat(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setDisallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setDownsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setTimeout(@IntRange(from = 0) int timeout) {
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setOptionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setCenterCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setOptionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setFitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setOptionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setCenterInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setOptionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setCircleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * With a single argument, the non-varargs setTransform is chosen, because overload resolution
     * tries fixed arity before varargs.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequest<TranscodeType> setTransform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequest<TranscodeType> setTransforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setOptionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @CheckResult
    public <Y> GlideRequest<TranscodeType> setOptionalTransform(@NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    public <Y> GlideRequest<TranscodeType> setTransform(@NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setDontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setDontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setLock() {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @CheckResult
    public GlideRequest<TranscodeType> setAutoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * Overridden directly with a narrowed return type, so options merged from another options
     * object keep the GlideRequest type; setDownloadOnlyRequest compiles only because of this.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setTransition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * listener replaces any listeners already set, while addListener appends to them.
     */
    @CheckResult
    public GlideRequest<TranscodeType> setListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setAddListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * An error builder is a whole separate request that is started when this one fails.
     */
    @CheckResult
    public GlideRequest<TranscodeType> setError(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    /**
     * Any other object is taken as a model to load on error, not as a drawable.
     */
    @CheckResult
    public GlideRequest<TranscodeType> setError(@Nullable Object object) {
        return (GlideRequest<TranscodeType>) super.error(object);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setThumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @SafeVarargs
    @CheckResult
    public final GlideRequest<TranscodeType> setThumbnail(
            @Nullable RequestBuilder<TranscodeType>... builders) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setThumbnail(
            @Nullable List<RequestBuilder<TranscodeType>> builders) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @CheckResult
    public GlideRequest<TranscodeType> setThumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The load overloads get a covariant return type directly and need no forwarder. With a null
     * model, Glide shows the fallback, or the error image if no fallback is set.
     */
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * The resource id may name either a raw resource or a drawable resource.
     */
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * The cast holds because the base clone produces an object of the same runtime class, and the
     * copy's options can then change without affecting this builder.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
