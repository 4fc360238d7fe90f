/*
 * Binds a related-offer card from an OfferSr1RelatedOfferItemUiState: an image, title, tag area,
 * price, content text and a click target. setViewModel sets bit 0x1 of the dirty flags and
 * invalidateAll sets 0x2, and both request a rebind. executeBindings takes and clears the flags,
 * reads every field of the state, and derives three visibilities from whether the price and tag
 * are null. A click on shadowLayout goes through ClickCallback to onItemClick, which reads the
 * current state at click time and runs its onClick function.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.lihang.ShadowLayout;
public class LayoutOfferSr1RelatedOfferItemBindingImpl extends LayoutOfferSr1RelatedOfferItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
		null;
    private static final android.util.SparseIntArray sViewsWithIds
		= new android.util.SparseIntArray();
    static {
        // Slots 9 and 10 are found by these view ids; the other slots come from binding tags.
        sViewsWithIds.put(R.id.iv_voucher_offer_tag_start, 9);
        sViewsWithIds.put(R.id.iv_voucher_offer_tag_end, 10);
    }
    
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout tagContainer;
    // listeners
    private final android.view.View.OnClickListener onClickListener;

    public LayoutOfferSr1RelatedOfferItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
		mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutOfferSr1RelatedOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
        // Ten views go to the superclass. Slot 7 is also kept below as tagContainer so its
        // visibility can be set here.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // views
        this.shadowLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconLeft.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Holds the same view as the slot 7 argument above.
        this.tagContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.detailView.setTag(null);
        this.actionView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set; this narrows it to 0x2, which still passes
                // every 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 347 sets the state; other ids return false.
        if (347 == variableId) {
            setViewModel((OfferSr1RelatedOfferItemUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable OfferSr1RelatedOfferItemUiState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks only the state bit; the click listener is not reattached on this path.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setViewModel during this pass set fresh bits for the
            // next one.
            mDirtyFlags = 0;
        }
        int viewModelTagStyle = 0;
        java.lang.CharSequence viewModelOfferText = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTagText = null;
        java.lang.String viewModelImageUrl = null;
        int offerTextVisibility = 0;
        int offerPlaceholderVisibility = 0;
        int tagContainerVisibility = 0;
        OfferSr1RelatedOfferItemUiState viewModel = this.viewModel;
        boolean viewModelOfferTextNotNull = false;
        boolean viewModelTagTextNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null state leaves every text and the URL null and the timer icon 0. That then
                // hides the tag container and swaps the price for the placeholder.
                if (viewModel != null) {
                    viewModelTagStyle = viewModel.getTimerIcon();
                    viewModelOfferText = viewModel.getPrice();
                    viewModelTitle = viewModel.getTitle();
                    viewModelSubtitle = viewModel.getContent();
                    viewModelTagText = viewModel.getTag();
                    viewModelImageUrl = viewModel.getIcon();
                }
            viewModelOfferTextNotNull = viewModelOfferText != null;
            viewModelTagTextNotNull = viewModelTagText != null;

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelOfferTextNotNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelTagTextNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // With a price of "5.00", detailView is VISIBLE and badgeView GONE. With a null price
            // they are INVISIBLE and VISIBLE, so the badge shows while the price view keeps its
            // space.
            offerTextVisibility = viewModelOfferTextNotNull ? View.VISIBLE : View.INVISIBLE;
            offerPlaceholderVisibility = viewModelOfferTextNotNull ? View.GONE : View.VISIBLE;
            // A null tag hides the whole tag container (GONE), not just its text.
            tagContainerVisibility = viewModelTagTextNotNull ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is set only on a full rebind. It still sees each new state, because
            // onItemClick reads viewModel when clicked.
            this.shadowLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // Loads the image by URL with a top-rounded placeholder drawable and the
            // image_corner_8dp radius, rounding only the top corners.
            ImageBindingAdapter.loadImage(
                    this.iconLeft,
                    viewModelImageUrl,
                    null,
                    AppCompatResources.getDrawable(iconLeft.getContext(), R.drawable.shape_dgy_top_radius8),
                    this.iconLeft.getResources().getDimension(R.dimen.image_corner_8dp),
                    0F,
                    false,
                    null,
                    0,
                    0,
                    RoundedCornersTransformation.CornerType.TOP,
                    null
            );
            // subtitleView carries the tag text; its style is applied in the next call.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTagText);
            // hands the tag text view and its style to an indirect call
            TextBindingDispatcher.dispatch(new Object[]{this.subtitleView, Integer.valueOf(viewModelTagStyle), null, null},
                    -80551372, 80551375, (int) java.lang.System.currentTimeMillis());
            this.tagContainer.setVisibility(tagContainerVisibility);
            // The price is a CharSequence, so any spans it carries reach detailView.
            TextViewBindingAdapter.setText(this.detailView, viewModelOfferText);
            this.detailView.setVisibility(offerTextVisibility);
            // actionView shows the state's content text.
            TextViewBindingAdapter.setText(this.actionView, viewModelSubtitle);
            this.badgeView.setVisibility(offerPlaceholderVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        // Reads the field at click time, so a click after setViewModel runs the newest state's
        // handler. A null state or a null onClick makes the click do nothing.
        OfferSr1RelatedOfferItemUiState viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            Function0<Unit> onClick = viewModel.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setMediaPeriodHolder(OfferSr1RelatedOfferItemUiState relatedOfferItem) {
        // Only stores the value; it sets no dirty flag and requests no rebind.
        this.mediaPeriodHolder = relatedOfferItem;
    }
}
