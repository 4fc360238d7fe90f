/*
 * Declares the abstract binding for the item_short_review_dish_photo layout. It keeps final
 * references to the root ConstraintLayout, a caption TextView, a photo ImageView and a RatingBar,
 * and it holds bindable variables that a concrete subclass writes through the abstract setters and
 * that the getters here read back. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads that
 * take no component argument pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShortReviewDishPhotoBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns the three caption strings or the three counts. Each stays null
     * until the matching abstract setter, implemented by a subclass, stores a value, and the
     * getters at the bottom return exactly that stored value.
     */
    @Bindable
    protected String captionFirst;

    @Bindable
    protected String captionSecond;

    @Bindable
    protected String captionThird;

    @Bindable
    protected Integer countFirst;

    @Bindable
    protected Integer countSecond;

    @Bindable
    protected Integer countThird;

    public final TextView captionView;

    public final ConstraintLayout root;

    public final ImageView photoView;

    public final RatingBar ratingBar;

    @Bindable
    protected Object mCaption;

    @Bindable
    protected Object mHeight;

    @Bindable
    protected Object mPrice;

    @Bindable
    protected Object mRating;

    @Bindable
    protected Object mUrl;

    @Bindable
    protected Object mWidth;

    /**
     * Passes obj, view and i to the ViewDataBinding constructor unchanged, then keeps the four
     * child views so callers can reach them without findViewById.
     */
    protected ItemShortReviewDishPhotoBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, RatingBar ratingBar) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.captionView = textView;
        this.photoView = imageView;
        this.ratingBar = ratingBar;
    }

    public abstract void setCaption(@Nullable Object caption);

    @Nullable
    public Object getCaption() {
      return mCaption;
    }

    public abstract void setHeight(@Nullable Object height);

    @Nullable
    public Object getHeight() {
      return mHeight;
    }

    public abstract void setPrice(@Nullable Object price);

    @Nullable
    public Object getPrice() {
      return mPrice;
    }

    public abstract void setRating(@Nullable Object rating);

    @Nullable
    public Object getRating() {
      return mRating;
    }

    public abstract void setUrl(@Nullable Object url);

    @Nullable
    public Object getUrl() {
      return mUrl;
    }

    public abstract void setWidth(@Nullable Object width);

    @Nullable
    public Object getWidth() {
      return mWidth;
    }

    /**
     * Inflates with no parent and with attachToParent false, so the root gets no layout params
     * from a parent and the caller has to add it to a hierarchy itself.
     */
    public static ItemShortReviewDishPhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCaptionFirst(String str);

    public abstract void setCaptionSecond(String str);

    public abstract void setCaptionThird(String str);

    public abstract void setCountFirst(Integer num);

    public abstract void setCountSecond(Integer num);

    public abstract void setCountThird(Integer num);

    /**
     * z is the attachToParent flag handed through to inflateInternal; when it is true, the
     * inflated root is added to viewGroup.
     */
    public static ItemShortReviewDishPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShortReviewDishPhotoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemShortReviewDishPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_short_review_dish_photo, null, false, obj);
    }

    @Deprecated
    public static ItemShortReviewDishPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemShortReviewDishPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_short_review_dish_photo, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemShortReviewDishPhotoBinding bind(View view, Object obj) {
        return (ItemShortReviewDishPhotoBinding) bind(obj, view, com.norvitix.android.R.layout.item_short_review_dish_photo);
    }

    /**
     * Wraps a view that already came from this layout instead of inflating a new one, using the
     * default binding component.
     */
    public static ItemShortReviewDishPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public String getCaptionFirst() {
        return this.captionFirst;
    }

    public String getCaptionSecond() {
        return this.captionSecond;
    }

    public String getCaptionThird() {
        return this.captionThird;
    }

    public Integer getCountFirst() {
        return this.countFirst;
    }

    public Integer getCountSecond() {
        return this.countSecond;
    }

    public Integer getCountThird() {
        return this.countThird;
    }
}
