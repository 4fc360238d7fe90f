/*
 * Binds an ImageTextButton.UiState to a row made of a root layout, a separator, an image, and a
 * text inside a container, and sends root clicks to the state's onClick. Setting the view model or
 * invalidating records bits in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reads the state once, and pushes visibility, image, text, colour and ripple
 * background to the views. The click listener is attached only after a full invalidation and reads
 * the current view model at click time, so replacing the state needs no new listener.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public class ImageTextButtonBindingImpl extends ImageTextButtonBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final View separatorView;
    @NonNull
    private final TextView textView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final View.OnClickListener callback;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation; starting at -1
     * sets every bit before the constructor resets it.
     */
    private long dirtyFlags = -1;

    public ImageTextButtonBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five views are mapped from the inflated root; this layout has no included layouts and no
        // views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageTextButtonBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // bindings[2] is the text container, handed to the base class, which exposes it as
        // textContainer; zero observed fields are declared.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each mapped view's tag is cleared once it has been assigned to its field.
        this.rootLayout.setTag(null);
        this.separatorView = (View) bindings[1];
        this.separatorView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[4];
        this.textView.setTag(null);
        this.textContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickCallback(this, 1);
        // Calling this last ensures the first bind pass sets every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with the full-invalidation bit, which covers
            // both the view checks (0x3) and the listener check (0x2).
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 186 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (186 == variableId) {
            setViewModel((ImageTextButton.UiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageTextButton.UiState Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // The same id 186 is used here to notify observers of this binding.
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so a setter that runs during
        // binding leaves new bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // vm
        final ImageTextButton.UiState vm = this.viewModel;
        int dividerVisibility = 0;
        // batch flag
        final long vmFlag0 = dirtyFlags & 0x3L;
        String text;
        int textColor;
        int imageWidth;
        int imageHeight;
        String imageUrl;
        Integer backgroundColor;
        int imageVisibility;
        int textVisibility;
        if (vmFlag0 != 0) {
            Integer imageWidthBoxed;
            Integer textColorBoxed;
            Integer imageHeightBoxed;
            boolean isDividerVisible;
            if (vm != null) {
                imageWidthBoxed = vm.getImageWidth();
                textColorBoxed = vm.getTextColor();
                imageHeightBoxed = vm.getImageHeight();
                isDividerVisible = vm.isDividerVisible();
                imageUrl = vm.getImageUrl();
                backgroundColor = vm.getBackgroundColor();
                text = vm.getText();
            } else {
                text = null;
                imageWidthBoxed = null;
                textColorBoxed = null;
                imageHeightBoxed = null;
                imageUrl = null;
                backgroundColor = null;
                isDividerVisible = false;
            }
            if (vmFlag0 != 0) {
                dirtyFlags |= isDividerVisible ? 0x20L : 0x10L;
            }
            // safeUnbox turns a null Integer into 0, so a missing width, height or colour becomes
            // 0.
            imageWidth = ViewDataBinding.safeUnbox(imageWidthBoxed);
            textColor = ViewDataBinding.safeUnbox(textColorBoxed);
            imageHeight = ViewDataBinding.safeUnbox(imageHeightBoxed);
            dividerVisibility = isDividerVisible ? View.VISIBLE : View.GONE;
            // TextUtils.isEmpty treats null and "" alike. For example, text "" or a null state
            // hides the text container, and a null imageUrl hides the image.
            boolean hasImageUrl = !TextUtils.isEmpty(imageUrl);
            boolean hasText = !TextUtils.isEmpty(text);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasImageUrl ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasText ? 0x8L : 0x4L;
            }
            imageVisibility = hasImageUrl ? View.VISIBLE : View.GONE;
            textVisibility = hasText ? View.VISIBLE : View.GONE;
        } else {
            text = null;
            imageUrl = null;
            backgroundColor = null;
            imageVisibility = 0;
            textColor = 0;
            textVisibility = 0;
            imageWidth = 0;
            imageHeight = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setVisibility(imageVisibility);
            // Only the URL and the unboxed width and height are supplied; every other loader
            // option is passed as null, zero or false.
            ImageBindingAdapter.loadImage(this.imageView, imageUrl, null, null, 0.0F, 0.0F, false, null, imageWidth, imageHeight, null, null);
            this.separatorView.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.textView, text);
            this.textView.setTextColor(textColor);
            this.textContainer.setVisibility(textVisibility);
            // The colour resource is resolved from the container's context and passed along with
            // the state's background colour, which may be null.
            BindingAdapters.setRippleBackground(this.textContainer, 0, 0,
                    getColorFromResource(this.textContainer, com.norvitix.mpsdk.R.color.w), backgroundColor, 1, 6);
        }
        // The listener is set only on full invalidation, because it reads the view model lazily
        // and does not depend on state changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(final int sourceId, final View callbackArg_0) {
        // vm
        final ImageTextButton.UiState vm = this.viewModel;
        // vm != null
        final boolean vmIsNotNull = vm != null;
        // Clicks do nothing if there is no state or its onClick is null; sourceId and the clicked
        // view are ignored.
        if (vmIsNotNull) {
            // vm.getOnClick()
            final Function0<kotlin.Unit> vmOnClick = vm.getOnClick();
            if (vmOnClick != null) {
                final kotlin.Unit invokeJavaLangObjectNull = vmOnClick.invoke();
            }
        }
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
