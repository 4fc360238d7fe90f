/*
 * Binds one loyalty point row to its views. Each setter stores its variable in the base class,
 * sets that variable's bit in dirtyFlags under the lock, notifies observers and asks for a rebind.
 * executeBindings then takes and clears the flags and writes only the views whose variables
 * changed. Every view write is gated by a mask of the variable's bit together with 256, so a full
 * invalidation rewrites every view. The remark, points and point remark each decide what is
 * visible by whether they are empty. A click on the root goes through ClickCallback to
 * onItemClick, which hands the current loyalty point to the item click listener.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

public class MembershipPointItemBindingImpl extends MembershipPointItemBinding implements ClickCallback.Listener {

    /**
     * Maps two view ids to array slots 9 and 10, so mapBindings puts point_icon_layout and
     * prompt_text there. A null includes table means the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes; private static final SparseIntArray sViewsWithIds; static { includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.point_icon_layout, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.prompt_text, 10);
    }

    private final ImageView imageView;

    /**
     * Created with source id 1 and this binding as its listener, so root clicks arrive in
     * onItemClick.
     */
    private final View.OnClickListener itemClickCallback;

    private final TextView pointRemarkView;

    private final LinearLayout pointsLayout;

    // One bit per bound variable; 0x100 requests a full rebind
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    public MembershipPointItemBindingImpl(final DataBindingComponent bindingComponent, final View root)   {
        // mapBindings collects the layout's 11 views into an array indexed by slot, and the
        // private constructor casts each slot to its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }

    private MembershipPointItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[]  objects)   {
        // Slot 1 is the icon, 9 the point icon layout, 5, 7, 4 and 8 the points, date, value and
        // description texts, and 10 the prompt. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (ImageView) objects[1], (LinearLayout) objects[9], (TextView) objects[5], (TextView) objects[7], (TextView) objects[4], (TextView) objects[8], (TextView) objects[10]);
        // Starts with every bit set. invalidateAll at the end of the constructor narrows this to
        // 256 and schedules the first bind.
        dirtyFlags = -1L;

        // Clearing the tags that mapBindings used to find the views leaves them untagged.
        icon.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        pointsLayout = (LinearLayout) objects[2];
        pointsLayout.setTag(null);
        imageView = (ImageView) objects[3];
        imageView.setTag(null);
        pointRemarkView = (TextView) objects[6];
        pointRemarkView.setTag(null);
        pointsText.setTag(null);
        dateText.setTag(null);
        valueText.setTag(null);
        descriptionText.setTag(null);

        setRootTag(root);
        itemClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // 256 on its own is enough, because every block in executeBindings tests its own bit
            // together with 256.
            dirtyFlags = 256L;
        }  requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            boolean pending;
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Routes a variable id to its typed setter and returns false for an unknown id. A value of
        // the wrong type throws ClassCastException at the cast.
        if (117 == variableId) {
            setPlaceholderHeight((Integer) variable);
        } else if (157 == variableId) {
            setLoyaltyPoint((LoyaltyPoint) variable);
        } else if (263 == variableId) {
            setItemClickListener((ItemClickListener) variable);
        } else if (119 == variableId) {
            setPlaceholderWidth((Integer) variable);
        } else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (8 == variableId) {
            setText((String) variable);
        } else if (259 == variableId) {
            setDescription((String) variable);
        } else if (261 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Each setter that schedules work follows the same order: store, set its bit (1 here; 2
     * loyalty point, 4 item listener, 8 width, 16 click listener, 64 description, 128 image URL),
     * notify the property id, then request a rebind.
     */
    @Override
    public void setPlaceholderHeight(final Integer placeholderHeight) {
        super.placeholderHeight = placeholderHeight;
        synchronized(this){
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setLoyaltyPoint(final LoyaltyPoint loyaltyPoint) {
        super.mLoyaltyPoint = loyaltyPoint;
        synchronized(this){
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(157);

        super.requestRebind();
    }

    @Override
    public void setItemClickListener(final ItemClickListener itemClickListener) {
        super.mItemClickListener = itemClickListener;
        synchronized(this){
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void setPlaceholderWidth(final Integer placeholderWidth) {
        super.placeholderWidth = placeholderWidth;
        synchronized(this){
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        super.mClickListener = clickListener;
        synchronized(this){
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setText(final String text) {
        super.text = text;
    }

    @Override
    public void setDescription(final String description) {
        super.description = description;
        synchronized(this){
            dirtyFlags |= 64L;
        }

        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(final String imageUrl) {
        super.imageUrl = imageUrl;
        synchronized(this){
            dirtyFlags |= 128L;
        }

        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying the flags and zeroing them in one synchronized step means a setter that runs
        // during this pass sets bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The variables are read after the flags are cleared, so a value set after the copy is
        // still bound on the next pass.
        Integer placeholderHeight = this.placeholderHeight;
        LoyaltyPoint loyaltyPoint = this.mLoyaltyPoint;
        ItemClickListener itemClickListener = this.mItemClickListener;
        Integer placeholderWidth = this.placeholderWidth;
        View.OnClickListener clickListener = this.mClickListener;
        String description_0 = this.description;
        String imageUrl_0 = this.imageUrl;

        int androidxDatabindingViewDataBindingSafeUnboxPlaceholderHeight_0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPlaceholderWidth_0 = 0;
        // 393 is 256|128|8|1, meaning a full rebind or a change to the image URL, width or height.
        // safeUnbox turns a null Integer into 0.
        if ((dirtyFlags & 393L) != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxPlaceholderHeight_0 = safeUnbox(placeholderHeight);

            androidxDatabindingViewDataBindingSafeUnboxPlaceholderWidth_0 = safeUnbox(placeholderWidth);
        }

        String loyaltyPointTitle_0 = null;
        String loyaltyPointRemark_0 = null;
        String loyaltyPointPointRemark_0 = null;
        boolean loyaltyPointPointsEmpty0 = false;
        boolean textPointRemarkEmpty0 = false;
        int RemarkVisibility_0 = View.VISIBLE;
        int PointsVisibility_0 = View.VISIBLE;
        int PointsRemarkVisibility_0 = View.VISIBLE;
        // 258 is 256|2, meaning a full rebind or a new loyalty point.
        if ((dirtyFlags & 258L) != 0L) {
            String loyaltyPointPoints_0 = null;
            // A null loyalty point leaves all four strings null, so remark and points count as
            // empty. The remark and points are then hidden and the point remark view is shown with
            // no text.
            if (loyaltyPoint != null) {
                loyaltyPointRemark_0 = loyaltyPoint.getRemark();
                loyaltyPointPoints_0 = loyaltyPoint.getPoints();
                loyaltyPointPointRemark_0 = loyaltyPoint.getPointRemark();
                loyaltyPointTitle_0 = loyaltyPoint.getTitle();
            }

            boolean loyaltyPointRemarkEmpty0 = TextUtils.isEmpty(loyaltyPointRemark_0);
            loyaltyPointPointsEmpty0 = TextUtils.isEmpty(loyaltyPointPoints_0);
            textPointRemarkEmpty0 = TextUtils.isEmpty(loyaltyPointPointRemark_0);

            if ((dirtyFlags & 258L) != 0L) {
                if (loyaltyPointRemarkEmpty0) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }

            if ((dirtyFlags & 258L) != 0L) {
                if (loyaltyPointPointsEmpty0) {
                    dirtyFlags |= 16384L | 65536L;
                } else {
                    dirtyFlags |= 8192L | 32768L;
                }
            }

            if ((dirtyFlags & 258L) != 0L) {
                if (textPointRemarkEmpty0) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            if (loyaltyPointRemarkEmpty0) {
                RemarkVisibility_0 = View.GONE;
            } else {
                RemarkVisibility_0 = View.VISIBLE;
            }

            // The points layout and the point remark view are opposites. With points "120" the
            // layout is VISIBLE and the remark view GONE. With empty points it is the other way
            // round.
            if (loyaltyPointPointsEmpty0) {
                PointsVisibility_0 = View.GONE;
            } else {
                PointsVisibility_0 = View.VISIBLE;
            }

            if (loyaltyPointPointsEmpty0) {
                PointsRemarkVisibility_0 = View.VISIBLE;
            } else {
                PointsRemarkVisibility_0 = View.GONE;
            }
        }

        int itemClickListenerNullSize0 = View.VISIBLE;
        boolean itemClickListenerNullBoolean0 = false;
        // 260 is 256|4, meaning a full rebind or a new item click listener.
        if ((dirtyFlags & 260L) != 0L) {
            itemClickListenerNullBoolean0 = itemClickListener != null;
            boolean itemClickListenerIsNull = itemClickListener == null;
            if ((dirtyFlags & 260L) != 0L) {
                if (itemClickListenerNullBoolean0) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }

            if ((dirtyFlags & 260L) != 0L) {
                if (itemClickListenerIsNull) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // The icon is hidden when there is no item click listener.
            if (itemClickListenerIsNull) {
                itemClickListenerNullSize0 = View.GONE;
            } else {
                itemClickListenerNullSize0 = View.VISIBLE;
            }
        }

        int TextRemarkVisibility_0;
        if ((dirtyFlags & 258L) != 0L) {
            // The sub remark shows only when both points and point remark are present
            if (textPointRemarkEmpty0) {
                // This reuses the points-empty flag to mean "points or point remark empty".
                // PointsVisibility_0 and PointsRemarkVisibility_0 were already computed above, so
                // they do not change. With points "120" and an empty point remark, the flag
                // becomes true and the text below is GONE.
                loyaltyPointPointsEmpty0 = true;
            }

            if ((dirtyFlags & 258L) != 0L) {
                if (loyaltyPointPointsEmpty0) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            if (loyaltyPointPointsEmpty0) {
                TextRemarkVisibility_0 = View.GONE;
            } else {
                TextRemarkVisibility_0 = View.VISIBLE;
            }
        } else {
            // This default is never applied, because pointsText is only written inside the 258
            // block below.
            TextRemarkVisibility_0 = View.VISIBLE;
        }

        if ((dirtyFlags & 260L) != 0L) {
            icon.setVisibility(itemClickListenerNullSize0);
            // Sets the root's listener and makes the root clickable only when an item click
            // listener is present.
            ViewBindingAdapter.setOnClick(rootLayout, itemClickCallback, itemClickListenerNullBoolean0);
        }

        if ((dirtyFlags & 258L) != 0L) {
            pointsLayout.setVisibility(PointsVisibility_0);
            pointRemarkView.setVisibility(PointsRemarkVisibility_0);
            TextViewBindingAdapter.setText(pointRemarkView, loyaltyPointPointRemark_0);
            TextViewBindingAdapter.setText(pointsText, loyaltyPointPointRemark_0);
            pointsText.setVisibility(TextRemarkVisibility_0);
            TextViewBindingAdapter.setText(dateText, loyaltyPointTitle_0);
            TextViewBindingAdapter.setText(descriptionText, loyaltyPointRemark_0);
            descriptionText.setVisibility(RemarkVisibility_0);
        }

        if ((dirtyFlags & 393L) != 0L) {
            // Only the URL and the unboxed placeholder width and height vary here. Every other
            // argument to the loader is fixed.
            ImageBindingAdapter.loadImage(imageView, imageUrl_0, null, null, 0.0F, 0.0F, false, null, androidxDatabindingViewDataBindingSafeUnboxPlaceholderWidth_0, androidxDatabindingViewDataBindingSafeUnboxPlaceholderHeight_0, null, null);
        }

        // 320 is 256|64, meaning a full rebind or a new description.
        if ((dirtyFlags & 320L) != 0L) {
            TextViewBindingAdapter.setText(valueText, description_0);
        }

        // 272 is 256|16, meaning a full rebind or a new click listener.
        if ((dirtyFlags & 272L) != 0L) {
            descriptionText.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // The variables are read at click time, so the listener gets the loyalty point bound most
        // recently. Without a listener the click does nothing.
        ItemClickListener itemClickListener = super.mItemClickListener;
        LoyaltyPoint loyaltyPoint = super.mLoyaltyPoint;
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(loyaltyPoint, view);
        }
    }


    /**
     * These setters and the ones that follow only store their values. They set no dirty bit and
     * request no rebind. iconUrl and point also notify observers.
     */
    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    @Override
    public void setTrackingNumber(String trackingNumber) {
        this.mTrackingNumber = trackingNumber;
    }

    @Override
    public void setPointsSpent(Integer pointsSpent) {
        this.mPointsSpent = pointsSpent;
    }

    @Override
    public void setPointsEarned(Integer pointsEarned) {
        this.mPointsEarned = pointsEarned;
    }

    @Override
    public void setIconSize(@Nullable Integer iconSize) {
        this.mIconSize = iconSize;
    }

    @Override
    public void setIconUrl(@Nullable Object iconUrl) {
        this.mIconUrl = iconUrl;
        notifyPropertyChanged(com.norvitix.android.BR.iconUrl);
    }

    @Override
    public void setLabelSize(@Nullable Integer labelSize) {
        this.mLabelSize = labelSize;
    }

    @Override
    public void setPoint(@Nullable LoyaltyPoint point) {
        this.mPoint = point;
        notifyPropertyChanged(com.norvitix.android.BR.point);
    }
}
