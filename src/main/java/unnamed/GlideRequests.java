/*
 * Specializes Glide's RequestManager so that request builders and option calls come back typed as
 * this package's GlideRequest and GlideRequests instead of the base types. Each overridden base
 * method forwards to a public counterpart with its own name, and that counterpart calls the super
 * implementation and casts the result, so an override and its super call never loop into each
 * other. The casts to GlideRequest hold only when the builder super returns really is a
 * GlideRequest; any other builder raises ClassCastException. Options stored through
 * setRequestOptions are kept as GlideOptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    @Override
    public RequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return addDefaultListener(listener);
    }

    @Override
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return applyRequestOptions(options);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return asBitmapRequest();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return asDrawableRequest();
    }

    @Override
    public RequestBuilder<File> asFile() {
        return asFileRequest();
    }

    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return asGifRequest();
    }

    @Override
    public RequestBuilder<File> download(@Nullable Object model) {
        return downloadRequest(model);
    }

    @Override
    public RequestBuilder<File> downloadOnly() {
        return downloadOnlyRequest();
    }

    @Override
    @Deprecated
    public RequestBuilder<Drawable> load(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        return setDefaultOptions(options);
    }

    /**
     * The four collaborators go to RequestManager unchanged; glide and context are read back later
     * by asType.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        // Passing this manager in ties the new builder to this instance, so requests it starts are
        // tracked by this manager.
        return new GlideRequest(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    @CheckResult
    public GlideRequests applyRequestOptions(@NonNull RequestOptions toApply) {
        // Holds this manager's monitor for the whole super update, so it cannot interleave with
        // setDefaultOptions, which locks the same monitor.
        synchronized(this) {
            // The cast succeeds only if super returns a GlideRequests, as it does when super
            // returns this manager.
            return (GlideRequests)super.applyDefaultRequestOptions(toApply);
        }
    }

    @NonNull
    @CheckResult
    public GlideRequests setDefaultOptions(@NonNull RequestOptions defaultRequestOptions) {
        synchronized(this) {
            return (GlideRequests)super.setDefaultRequestOptions(defaultRequestOptions);
        }
    }

    @NonNull
    public GlideRequests addDefaultListener(RequestListener<Object> defaultRequestListener) {
        // Unlike the two options methods above, this one takes no lock of its own.
        return (GlideRequests)super.addDefaultRequestListener(defaultRequestListener);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmapRequest() {
        // The cast throws ClassCastException unless super produced a GlideRequest, for example
        // through the overridden as.
        return (GlideRequest)super.asBitmap();
    }

    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGifRequest() {
        return (GlideRequest)super.asGif();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawableRequest() {
        return (GlideRequest)super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest)super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest)super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest)super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest)super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        // Serves the deprecated load(URL) override, which forwards here, so both stay deprecated
        // together.
        return (GlideRequest)super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Catch-all for models that the typed load overloads above do not match at compile time.
        return (GlideRequest)super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnlyRequest() {
        return (GlideRequest)super.downloadOnly();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadRequest(@Nullable Object model) {
        return (GlideRequest)super.download(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFileRequest() {
        return (GlideRequest)super.asFile();
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // GlideOptions are stored as they are; any other RequestOptions are first applied onto a
        // fresh GlideOptions, so both branches hand super options built as GlideOptions.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions((new GlideOptions()).applyOptions(toSet));
        }

    }
}
