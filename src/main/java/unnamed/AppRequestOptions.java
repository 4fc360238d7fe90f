/*
 * Wraps Glide's RequestOptions so that the builder calls it overrides return AppRequestOptions,
 * and chained calls keep the subclass type. Each overridden setter calls a matching with* method,
 * which runs the superclass version and casts the result back. The static of* factories start a
 * fresh instance and apply one with* call. Six presets are built on first request, stored in
 * static fields and shared; auto-clone is on for them, so a change made through one yields a
 * modified copy and the stored preset stays as it was.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Contains commonly used options extending {@link RequestOptions}.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily filled preset caches read and written only by the matching of* method; each stays
     * null until its first request, then holds an auto-cloned, locked instance.
     */
    private static AppRequestOptions centerCropOptions;
    private static AppRequestOptions fitCenterOptions;
    private static AppRequestOptions centerInsideOptions;
    private static AppRequestOptions circleCropOptions;
    private static AppRequestOptions dontTransformOptions;
    private static AppRequestOptions dontAnimateOptions;

    /**
     * Copies the values that the other options have set onto this object via withApply, so later
     * values win over the ones already set here.
     */
    @Override
    public RequestOptions apply(BaseRequestOptions<?> options) {
        return this.withApply(options);
    }

    /**
     * Turning auto-clone on also locks this object; from then on every setter works on a fresh
     * copy and leaves this one unchanged.
     */
    @Override
    public RequestOptions autoClone() {
        return this.withAutoClone();
    }

    /**
     * The transformation setters below only redirect to their with* counterparts, so the cast and
     * any behaviour added there apply to both entry points.
     */
    @Override
    public RequestOptions centerCrop() {
        return this.withCenterCrop();
    }

    @Override
    public RequestOptions centerInside() {
        return this.withCenterInside();
    }

    @Override
    public RequestOptions circleCrop() {
        return this.withCircleCrop();
    }

    /**
     * Raw Class from the inherited signature is passed to withDecode, which accepts Class<?> and
     * therefore takes any class without a cast.
     */
    @Override
    public RequestOptions decode(Class aClass) {
        return this.withDecode(aClass);
    }

    @Override
    public RequestOptions disallowHardwareConfig() {
        return this.withDisallowHardwareConfig();
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return this.withDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions dontAnimate() {
        return this.withDontAnimate();
    }

    @Override
    public RequestOptions dontTransform() {
        return this.withDontTransform();
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return this.withDownsample(downsampleStrategy);
    }

    @Override
    public RequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return this.withEncodeFormat(compressFormat);
    }

    /**
     * The integer is the compression quality that Glide uses when it encodes the result with
     * encodeFormat.
     */
    @Override
    public RequestOptions encodeQuality(int i) {
        return this.withEncodeQuality(i);
    }

    /**
     * Takes an Android drawable resource id shown when the load fails; the Drawable overload below
     * takes the image directly.
     */
    @Override
    public RequestOptions error(int i) {
        return this.withError(i);
    }

    @Override
    public RequestOptions error(Drawable drawable) {
        return this.withError(drawable);
    }

    @Override
    public RequestOptions fallback(int i) {
        return this.withFallback(i);
    }

    @Override
    public RequestOptions fallback(Drawable drawable) {
        return this.withFallback(drawable);
    }

    @Override
    public RequestOptions fitCenter() {
        return this.withFitCenter();
    }

    @Override
    public RequestOptions format(DecodeFormat decodeFormat) {
        return this.withFormat(decodeFormat);
    }

    /**
     * The long is a time position in microseconds, matching the parameter name of withFrame; for
     * example 2000000 selects the frame two seconds in.
     */
    @Override
    public RequestOptions frame(long l) {
        return this.withFrame(l);
    }

    /**
     * Once locked, a further setter call throws in Glide unless auto-clone is also enabled, in
     * which case it returns a modified copy.
     */
    @Override
    public RequestOptions lock() {
        return this.withLock();
    }

    /**
     * With true, a load that would need to go past the caches fails instead of fetching the
     * source.
     */
    @Override
    public RequestOptions onlyRetrieveFromCache(boolean b) {
        return this.withOnlyRetrieveFromCache(b);
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return this.withOptionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return this.withOptionalCenterInside();
    }

    @Override
    public RequestOptions optionalCircleCrop() {
        return this.withOptionalCircleCrop();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return this.withOptionalFitCenter();
    }

    /**
     * The raw Transformation from the inherited signature reaches withOptionalTransform, which
     * binds it to Transformation<Bitmap> by unchecked conversion.
     */
    @Override
    public RequestOptions optionalTransform(Transformation transformation) {
        return this.withOptionalTransform(transformation);
    }

    @Override
    public RequestOptions optionalTransform(Class aClass, Transformation transformation) {
        return this.withOptionalTransform(aClass, transformation);
    }

    /**
     * A single size is used for both width and height, so override(300) requests a 300 by 300
     * result.
     */
    @Override
    public RequestOptions override(int i) {
        return this.withOverride(i);
    }

    @Override
    public RequestOptions override(int i1, int i2) {
        return this.withOverride(i1, i2);
    }

    @Override
    public RequestOptions placeholder(int i) {
        return this.withPlaceholder(i);
    }

    @Override
    public RequestOptions placeholder(Drawable drawable) {
        return this.withPlaceholder(drawable);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return this.withPriority(priority);
    }

    /**
     * Raw Option and Object are handed to the generic withSet; T is inferred by unchecked
     * conversion, so the value type is not compared with the option here.
     */
    @Override
    public RequestOptions set(Option option, Object o) {
        return this.withSet(option, o);
    }

    @Override
    public RequestOptions signature(Key key) {
        return this.withSignature(key);
    }

    /**
     * The multiplier scales the target size, for example 0.5 loads at half the view size; Glide
     * rejects values outside 0 to 1.
     */
    @Override
    public RequestOptions sizeMultiplier(float v) {
        return this.withSizeMultiplier(v);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean b) {
        return this.withSkipMemoryCache(b);
    }

    @Override
    public RequestOptions theme(Resources.Theme theme) {
        return this.withTheme(theme);
    }

    @Override
    public RequestOptions timeout(int i) {
        return this.withTimeout(i);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return this.withTransform(transformation);
    }

    @Override
    public RequestOptions transform(Class aClass, Transformation transformation) {
        return this.withTransform(aClass, transformation);
    }

    /**
     * The array form forwards to the varargs withTransform, which passes all entries to Glide in
     * the order given.
     */
    @Override
    public RequestOptions transform(Transformation[] transformations) {
        return this.withTransform(transformations);
    }

    @Override
    @Deprecated
    public RequestOptions transforms(Transformation[] transformations) {
        return this.withTransforms(transformations);
    }

    @Override
    public RequestOptions useAnimationPool(boolean b) {
        return this.withAnimationPool(b);
    }

    @Override
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean b) {
        return this.withUnlimitedSourceGeneratorsPool(b);
    }

    /**
     * Unlike the preset methods, every factory without a cache field returns a new, unlocked
     * instance on each call, so the caller may keep chaining setters on it.
     */
    public static AppRequestOptions ofSizeMultiplier(float sizeMultiplier) {
        return new AppRequestOptions().withSizeMultiplier(sizeMultiplier);
    }

    public static AppRequestOptions ofDiskCacheStrategy(DiskCacheStrategy strategy) {
        return new AppRequestOptions().withDiskCacheStrategy(strategy);
    }

    public static AppRequestOptions ofPriority(Priority priority) {
        return new AppRequestOptions().withPriority(priority);
    }

    public static AppRequestOptions ofPlaceholder(Drawable placeholderDrawable) {
        return new AppRequestOptions().withPlaceholder(placeholderDrawable);
    }

    public static AppRequestOptions ofPlaceholder(int placeholderId) {
        return new AppRequestOptions().withPlaceholder(placeholderId);
    }

    public static AppRequestOptions ofError(Drawable errorDrawable) {
        return new AppRequestOptions().withError(errorDrawable);
    }

    public static AppRequestOptions ofError(int errorId) {
        return new AppRequestOptions().withError(errorId);
    }

    public static AppRequestOptions ofSkipMemoryCache(boolean skip) {
        return new AppRequestOptions().withSkipMemoryCache(skip);
    }

    /**
     * Sets an explicit target size, for example ofOverride(200, 100) asks for a result 200 pixels
     * wide and 100 high regardless of the view.
     */
    public static AppRequestOptions ofOverride(int width, int height) {
        return new AppRequestOptions().withOverride(width, height);
    }

    public static AppRequestOptions ofOverride(int size) {
        return new AppRequestOptions().withOverride(size);
    }

    public static AppRequestOptions ofSignature(Key signature) {
        return new AppRequestOptions().withSignature(signature);
    }

    /**
     * The first call builds and stores the preset; later calls return that same object, which is
     * safe to share because auto-clone makes any change produce a copy.
     */
    public static AppRequestOptions ofFitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new AppRequestOptions().withFitCenter().withAutoClone();
        }

        return fitCenterOptions;
    }

    public static AppRequestOptions ofCenterInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new AppRequestOptions().withCenterInside().withAutoClone();
        }

        return centerInsideOptions;
    }

    public static AppRequestOptions ofCenterCrop() {
        if (centerCropOptions == null) {
            centerCropOptions = new AppRequestOptions().withCenterCrop().withAutoClone();
        }

        return centerCropOptions;
    }

    public static AppRequestOptions ofCircleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new AppRequestOptions().withCircleCrop().withAutoClone();
        }

        return circleCropOptions;
    }

    /**
     * Preset that turns off transformations; like the others it is created once, with auto-clone,
     * and reused.
     */
    public static AppRequestOptions ofDontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new AppRequestOptions().withDontTransform().withAutoClone();
        }

        return dontTransformOptions;
    }

    public static AppRequestOptions ofDontAnimate() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new AppRequestOptions().withDontAnimate().withAutoClone();
        }

        return dontAnimateOptions;
    }

    /**
     * Takes only a bitmap transformation; use withTransform(Class, Transformation) on an instance
     * for other resource types.
     */
    public static AppRequestOptions ofTransform(Transformation<Bitmap> transformation) {
        return new AppRequestOptions().withTransform(transformation);
    }

    /**
     * The type parameter ties the value to the option, so a mismatched value type fails to compile
     * at this call.
     */
    public static <T> AppRequestOptions ofSet(Option<T> option, T value) {
        return new AppRequestOptions().withSet(option, value);
    }

    public static AppRequestOptions ofDecode(Class<?> clazz) {
        return new AppRequestOptions().withDecode(clazz);
    }

    public static AppRequestOptions ofFormat(DecodeFormat format) {
        return new AppRequestOptions().withFormat(format);
    }

    /**
     * The argument is in microseconds, so 1000000 selects the frame one second into a video.
     */
    public static AppRequestOptions ofFrame(long frameTimeMicros) {
        return new AppRequestOptions().withFrame(frameTimeMicros);
    }

    public static AppRequestOptions ofDownsample(DownsampleStrategy strategy) {
        return new AppRequestOptions().withDownsample(strategy);
    }

    public static AppRequestOptions ofTimeout(int timeout) {
        return new AppRequestOptions().withTimeout(timeout);
    }

    public static AppRequestOptions ofEncodeQuality(int quality) {
        return new AppRequestOptions().withEncodeQuality(quality);
    }

    public static AppRequestOptions ofEncodeFormat(Bitmap.CompressFormat format) {
        return new AppRequestOptions().withEncodeFormat(format);
    }

    /**
     * Every with* method calls the superclass setter and casts the result; the cast holds because
     * Glide returns either this object or a copy made through clone, which keeps the
     * AppRequestOptions runtime class.
     */
    public AppRequestOptions withSizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    public AppRequestOptions withUnlimitedSourceGeneratorsPool(boolean flag) {
        return (AppRequestOptions)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public AppRequestOptions withAnimationPool(boolean flag) {
        return (AppRequestOptions)super.useAnimationPool(flag);
    }

    public AppRequestOptions withOnlyRetrieveFromCache(boolean flag) {
        return (AppRequestOptions)super.onlyRetrieveFromCache(flag);
    }

    /**
     * Chooses which data the disk cache stores and reads for this load, as defined by the given
     * DiskCacheStrategy.
     */
    public AppRequestOptions withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions)super.diskCacheStrategy(strategy);
    }

    public AppRequestOptions withPriority(Priority priority) {
        return (AppRequestOptions)super.priority(priority);
    }

    /**
     * The Drawable and resource id overloads each set the image shown while the load is running.
     */
    public AppRequestOptions withPlaceholder(Drawable drawable) {
        return (AppRequestOptions)super.placeholder(drawable);
    }

    public AppRequestOptions withPlaceholder(int resourceId) {
        return (AppRequestOptions)super.placeholder(resourceId);
    }

    /**
     * The fallback image is shown when the model being loaded is null, separate from the error
     * image used when a load fails.
     */
    public AppRequestOptions withFallback(Drawable drawable) {
        return (AppRequestOptions)super.fallback(drawable);
    }

    public AppRequestOptions withFallback(int resourceId) {
        return (AppRequestOptions)super.fallback(resourceId);
    }

    public AppRequestOptions withError(Drawable drawable) {
        return (AppRequestOptions)super.error(drawable);
    }

    public AppRequestOptions withError(int resourceId) {
        return (AppRequestOptions)super.error(resourceId);
    }

    public AppRequestOptions withTheme(Resources.Theme theme) {
        return (AppRequestOptions)super.theme(theme);
    }

    /**
     * With true, the load neither reads from nor writes to the memory cache; the disk cache still
     * follows the disk strategy.
     */
    public AppRequestOptions withSkipMemoryCache(boolean skip) {
        return (AppRequestOptions)super.skipMemoryCache(skip);
    }

    public AppRequestOptions withOverride(int width, int height) {
        return (AppRequestOptions)super.override(width, height);
    }

    public AppRequestOptions withOverride(int size) {
        return (AppRequestOptions)super.override(size);
    }

    /**
     * The key becomes part of the cache key, so changing it makes Glide treat the same model as a
     * different entry.
     */
    public AppRequestOptions withSignature(Key key) {
        return (AppRequestOptions)super.signature(key);
    }

    /**
     * Narrows the return type so callers get AppRequestOptions without casting; in Glide the copy
     * comes back unlocked and with auto-clone off.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions)super.clone();
    }

    public <T> AppRequestOptions withSet(Option<T> option, T value) {
        return (AppRequestOptions)super.set(option, value);
    }

    public AppRequestOptions withDecode(Class<?> clazz) {
        return (AppRequestOptions)super.decode(clazz);
    }

    public AppRequestOptions withEncodeFormat(Bitmap.CompressFormat format) {
        return (AppRequestOptions)super.encodeFormat(format);
    }

    public AppRequestOptions withEncodeQuality(int quality) {
        return (AppRequestOptions)super.encodeQuality(quality);
    }

    public AppRequestOptions withFrame(long frameTimeMicros) {
        return (AppRequestOptions)super.frame(frameTimeMicros);
    }

    public AppRequestOptions withFormat(DecodeFormat format) {
        return (AppRequestOptions)super.format(format);
    }

    public AppRequestOptions withDisallowHardwareConfig() {
        return (AppRequestOptions)super.disallowHardwareConfig();
    }

    public AppRequestOptions withDownsample(DownsampleStrategy strategy) {
        return (AppRequestOptions)super.downsample(strategy);
    }

    public AppRequestOptions withTimeout(int timeout) {
        return (AppRequestOptions)super.timeout(timeout);
    }

    /**
     * The optional* variants apply the transformation only for resource types that have one
     * registered and skip the others instead of failing.
     */
    public AppRequestOptions withOptionalCenterCrop() {
        return (AppRequestOptions)super.optionalCenterCrop();
    }

    public AppRequestOptions withCenterCrop() {
        return (AppRequestOptions)super.centerCrop();
    }

    public AppRequestOptions withOptionalFitCenter() {
        return (AppRequestOptions)super.optionalFitCenter();
    }

    public AppRequestOptions withFitCenter() {
        return (AppRequestOptions)super.fitCenter();
    }

    public AppRequestOptions withOptionalCenterInside() {
        return (AppRequestOptions)super.optionalCenterInside();
    }

    public AppRequestOptions withCenterInside() {
        return (AppRequestOptions)super.centerInside();
    }

    public AppRequestOptions withOptionalCircleCrop() {
        return (AppRequestOptions)super.optionalCircleCrop();
    }

    public AppRequestOptions withCircleCrop() {
        return (AppRequestOptions)super.circleCrop();
    }

    public AppRequestOptions withTransform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions)super.transform(transformation);
    }

    /**
     * Several transformations are combined and applied in order, so the output of the first is the
     * input of the second.
     */
    @SafeVarargs
    public final AppRequestOptions withTransform(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions)super.transform(transformations);
    }

    @Deprecated
    @SafeVarargs
    public final AppRequestOptions withTransforms(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions)super.transforms(transformations);
    }

    public AppRequestOptions withOptionalTransform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions)super.optionalTransform(transformation);
    }

    /**
     * The class limits the transformation to resources of that type, for example Bitmap, leaving
     * other decoded types untouched.
     */
    public <T> AppRequestOptions withOptionalTransform(Class<T> clazz, Transformation<T> transformation) {
        return (AppRequestOptions)super.optionalTransform(clazz, transformation);
    }

    public <T> AppRequestOptions withTransform(Class<T> clazz, Transformation<T> transformation) {
        return (AppRequestOptions)super.transform(clazz, transformation);
    }

    public AppRequestOptions withDontTransform() {
        return (AppRequestOptions)super.dontTransform();
    }

    public AppRequestOptions withDontAnimate() {
        return (AppRequestOptions)super.dontAnimate();
    }

    /**
     * Merges the other options into this one and returns the cast result, which is a copy when
     * auto-clone is on.
     */
    public AppRequestOptions withApply(BaseRequestOptions<?> options) {
        return (AppRequestOptions)super.apply(options);
    }

    public AppRequestOptions withLock() {
        return (AppRequestOptions)super.lock();
    }

    /**
     * Used by every preset factory so that the cached object is locked and hands out copies on
     * change.
     */
    public AppRequestOptions withAutoClone() {
        return (AppRequestOptions)super.autoClone();
    }
}
